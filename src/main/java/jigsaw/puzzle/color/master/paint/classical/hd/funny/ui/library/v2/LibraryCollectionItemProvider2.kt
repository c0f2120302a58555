/*
 * Binds one collection tile in the library list. It sizes the tile from the owning adapter's
 * itemWidth, shows the original price struck through beside half of it, hides the premium badge
 * once the collection is unlocked, and loads a rounded thumbnail. A tap logs a click report and
 * opens the collection screen with an intent bean. The provider reads itemWidth, categoryKey and
 * collectionSource from its adapter, so it only works when registered on a LibraryListAdapter2.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import com.chad.library.adapter.base.provider.BaseItemProvider

class LibraryCollectionItemProvider2 : BaseItemProvider<LibraryBean>() {
    override val layoutId: Int
        get() = R.layout.item_library_collection_2
    /**
     * The multi-type adapter sends rows of type 1 to this provider.
     */
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        // This cast throws ClassCastException if the provider is attached to any other adapter
        // type.
        val listAdapter = getAdapter() as LibraryListAdapter2
        val ivCollection = helper.getView<ImageView>(R.id.iv)
        val tvPriceOrigin = helper.getView<TextView>(R.id.tv_price_origin)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val tvCollectionName = helper.getView<TextView>(R.id.tv_title)
        val primumLayout = helper.getView<View>(R.id.ll_gold)
        val llayout = helper.getView<View>(R.id.itemLayout)
        val layoutParams = llayout.layoutParams

        // The height is set to the adapter's itemWidth on every bind, so recycled views never keep
        // a stale size.
        layoutParams.height = listAdapter.itemWidth
        llayout.layoutParams = layoutParams

        // Assigning flags replaces all paint flags, which drops anti-aliasing, so the next line
        // turns it back on.
        tvPriceOrigin?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvPriceOrigin?.paint?.isAntiAlias = true

        // The unlock key joins the prefix and the id; for example, id 7 checks
        // "unlock_collection_id7".
        if (AppSpUtil.getIntance().getBoolean("unlock_collection_id" + item.id)) {
            primumLayout.visibility = View.GONE
        } else {
            primumLayout.visibility = View.VISIBLE
        }
        // If cost is an integer, the division truncates; for example, a cost of 15 shows 7 with 15
        // struck through.
        tvPrice.text = (item.cost / 2).toString()
        tvPriceOrigin.text = item.cost.toString()
        tvCollectionName.text = item.name
        val transformation = RoundTransformation(context, true, 12)
        // The cover is used when resource is empty, so tiles without a resource still show an
        // image.
        val thumbnail = if (item.resource.isEmpty()) item.cover else item.resource
        Glide.with(context)
            .load(thumbnail)
            .transform(transformation)
            .into(ivCollection)

        llayout.setOnClickListener {
            // The reported position is read at tap time, so it reflects the row's current place in
            // the adapter.
            DataReportUtil.getInstance().reportImageClick(
                item.id,
                (getAdapter() as LibraryListAdapter2).categoryKey,
                item.`is_new`,
                item.source,
                helper.bindingAdapterPosition
            )
            val jigsawIntentBean = JigsawIntentBean().apply {
                id = item.id
                // The intent carries item.resource as it is, without the cover fallback used for
                // the tile image.
                this.thumbnail = item.resource
                isSpecial = item.`is_special`
                collectionImages = item.images
                collectionSource = listAdapter.collectionSource
            }
            CollectionActivity.startActivity(context, jigsawIntentBean)
        }
    }
}
