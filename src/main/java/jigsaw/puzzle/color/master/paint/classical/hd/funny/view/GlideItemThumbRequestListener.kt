package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides a cell's thumbnail placeholder once its picture has loaded. The placeholder's tag holds the
 * adapter position it was bound for, so a recycled cell bound to another position keeps its own.
 */
class GlideItemThumbRequestListener(private val thumbView: View, private val position: Int) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Log.d("ItemReqListener-failed", position.toString())
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (thumbView.tag == position) {
            thumbView.visibility = View.GONE
        }
        return false
    }
}
