/*
 * Binds LibraryBean items to list cells. Each cell plays a looping Lottie loading animation while
 * Glide loads the thumbnail with rounded corners. A video badge marks paid items for users at VIP
 * level 1 or below. The loading view is tagged with the adapter position, and
 * GlideItemThumbRequestListener receives the same view and position.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.GlideItemThumbRequestListener
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class RecommendAdapter(layoutResId: Int, data: MutableList<LibraryBean>) :
    BaseQuickAdapter<LibraryBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: LibraryBean) {
        // The corner radius comes from the qb_px_7 dimension resource, and a new transformation is
        // built on every bind.
        val transformation =
            RoundTransformation(context, false, context.resources.getDimensionPixelSize(R.dimen.qb_px_7))
        val imageView = holder.getView<ImageView>(R.id.imageView)
        val loadingView = holder.getView<LottieAnimationView>(R.id.anim_loading)
        val layoutVideo = holder.getView<ImageView>(R.id.layoutVideo)
        loadingView.visibility = View.VISIBLE
        // A repeat count of -1 is Lottie's infinite repeat, so the animation runs until something
        // else stops it.
        loadingView.repeatCount = -1
        loadingView.playAnimation()

        loadingView.tag = holder.adapterPosition

        // For example, cost 5 with vipLevel 1 shows the badge, while cost 0 or vipLevel 2 hides
        // it.
        if (item.cost > 0 && App.vipLevel <= 1) {
            layoutVideo.visibility = View.VISIBLE
        } else {
            layoutVideo.visibility = View.GONE
        }

        Glide.with(context)
            .load(item.thumbnail)
            .transform(transformation)
            .listener(GlideItemThumbRequestListener(loadingView, holder.adapterPosition))
            .into(imageView)
    }
}
