/*
 * ImageView base that catches and drops any Exception thrown while drawing or assigning a bitmap,
 * so such failures never propagate to the caller.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

open class PuzzleImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Widened from protected to public, so code outside the view hierarchy can invoke it.
     */
    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        }catch (e:Exception){
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        try {
            super.setImageBitmap(bm)
        } catch (e: Exception) {
        }
    }
}
