/*
 * Binds the single "magic" row of the library list. Its title, thumbnail URL and collection id
 * come from AppSpUtil preferences, not from the bound LibraryBean. The row's height follows the
 * owning LibraryListAdapter2's itemWidth. A tap reports "magic_item_click" and opens
 * MysteriousCollectionActivity for the stored collection id.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

class LibraryMagicItemProvider2 : BaseItemProvider<LibraryBean>() {

    override val itemViewType: Int
        get() = 300

    override val layoutId: Int
        get() = R.layout.item_library_magic_2

    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        // The cast throws ClassCastException if this provider is added to any adapter other than
        // LibraryListAdapter2.
        val mysteryAdapter = (getAdapter() as LibraryListAdapter2)
        val iv = helper.getView<ImageView>(R.id.iv)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val layoutParams = itemLayout.layoutParams
        // The row height equals the adapter's itemWidth, which stays 0 until a caller sets it.
        layoutParams.height = mysteryAdapter.itemWidth
        itemLayout.layoutParams = layoutParams
        val roundTransformation =
            RoundTransformation(context, true, 12)
        // These preferences are read on every bind, and a missing key yields an empty string for
        // the id, the URL and the title.
        val id = AppSpUtil.getIntance().getString("library_list_magic_collection_id", "")
        val thumbnail = AppSpUtil.getIntance().getString("library_list_magic_collection_url", "")
        tvTitle.text = AppSpUtil.getIntance().getString("library_list_magic_collection_name", "")

        Glide.with(context)
            .load(thumbnail)
            .transform(roundTransformation)
            .into(iv)

        // The id is captured at bind time, so a tap opens the collection that was stored when this
        // row was last bound.
        itemLayout.setOnClickListener {
            DataReportUtil.getInstance().reportEvent("magic_item_click")
            val jigsawIntentBean = JigsawIntentBean()

            jigsawIntentBean.id = id
            jigsawIntentBean.collectionSource = "library"
            MysteriousCollectionActivity.start(context, jigsawIntentBean)

        }
    }

}
