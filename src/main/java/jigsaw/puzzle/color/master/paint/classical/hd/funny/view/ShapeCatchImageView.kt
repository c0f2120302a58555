package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The card images of the flip-card dialog (iv_anim_view, iv_thumb, iv_thumb_point); the dialog loads
 * them and reads their size and place on screen.
 */
class ShapeCatchImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
