/*
 * Loads each item's rounded thumbnail through a custom Glide target that sets the drawable itself
 * and counts completed loads across all rows. Once the count reaches nine, the target calls
 * onImageReady a single time. The counter and flag are adapter-wide and this class never resets
 * them, so the callback fires at most once per adapter instance.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

class ShareAdapter(val onImageReady: () -> Unit) : 
    BaseQuickAdapter<LibraryBean, BaseViewHolder>(R.layout.item_collection_mysterious_share) {
    
    /**
     * Counts every finished load, including reloads when a recycled row is bound again, so it can
     * reach nine with fewer than nine distinct items.
     */
    var imageLoadedCount = 0
    var isShared = false

    public override fun convert(holder: BaseViewHolder, item: LibraryBean) {
        val thumbView: ImageView = holder.getView(R.id.iv_thumb)
        val transformation = RoundTransformation(context, true, 8)
        
        Glide.with(context)
            .load(item.thumbnail)
            .transform(transformation)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    thumbView.setImageDrawable(resource)
                    imageLoadedCount++
                    // Notify only once, after nine thumbnails have loaded
                    if (imageLoadedCount >= 9 && !isShared) {
                        isShared = true
                        onImageReady()
                    }
                }
            })
    }
}
