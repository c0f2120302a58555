/*
 * Supplies the rounded remove-ads tile for the multi-type library list: the adapter routes items
 * whose view type is 103 to this provider, which inflates item_ads and binds it in convert.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import com.chad.library.adapter.base.provider.BaseItemProvider

class AdsItemProvider : BaseItemProvider<LibraryBean>() {
    override val itemViewType: Int get() {
        return 103
    }

    override val layoutId: Int get() {
        return R.layout.item_ads
    }

    /**
     * The image is always the bundled ic_remove_ads drawable, so the bound LibraryBean does not
     * change what appears. A tap logs remove_ads_item_click and then opens StoreActivity.
     */
    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {
        val iv = holder.getView<ImageView>(R.id.iv)
        val transformation = RoundTransformation(context, true, 12)
        Glide.with(context)
            .load(R.drawable.ic_remove_ads)
            .transform(transformation)
            .into(iv)
        iv.setOnClickListener {
            DataReportUtil.getInstance().reportEvent("remove_ads_item_click")
            StoreActivity.startActivity(this.context, "removeAds", "library_remove_ads")
        }
    }
}
