package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The story description in item_story; StoryAdapter sets its text, movement method and click action.
 */
class TextViewReadMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
