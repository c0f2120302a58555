/*
 * Binds the "more" row at the end of a library section and opens that section's full list when
 * tapped. The section's type string picks the screen: "recommend" goes to the personalized list
 * and "rank" to the ranking list. Any other type goes to the image list, which is told how many
 * images the section already shows.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import android.util.Log
import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.ImageListActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.PersonalizedListActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.RankListActivity
import com.chad.library.adapter.base.provider.BaseItemProvider

class ItemMore : BaseItemProvider<MultiLibraryBean>() {

    override val itemViewType: Int get() = 10

    override val layoutId: Int get() = R.layout.layout_provider_library_more

    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        helper.getView<View>(R.id.cl_more).setOnClickListener {
            if (bean.type == "recommend") {
                PersonalizedListActivity.startActivity(
                    context,
                    bean.name,
                    bean.id,
                    bean.type
                )
            } else if (bean.type == "rank") {
                RankListActivity.startActivity(context, bean.name, bean.id, bean.type)
            } else {
                // Starts just above this row. Example: rows 0 more, 1 image, 2 image, 3 image and
                // 4 this row give index 3; the loop counts rows 3, 2 and 1 and stops at row 0, so
                // skipSize is 3. "picks" sections and rows at position 1 or lower pass 0.
                var index = helper.bindingAdapterPosition - 1
                var skipSize = 0
                // Count the image items above this one, back to the previous "more" entry
                if (bean.type != "picks" && index > 0) {
                    while (index > -1) {
                        // Null entries, and entries that are neither image nor more, are passed
                        // over without counting while the index keeps moving back.
                        val item = getAdapter()?.data?.get(index)
                        if (item != null) {
                            if ("image" == item.itemType) {
                                skipSize++
                            } else if ("more" == item.itemType) {
                                break
                            }
                        }
                        index--
                    }
                }
                Log.i("ImageListActivity", "skip $skipSize")
                ImageListActivity.startActivity(
                    context,
                    bean.name,
                    bean.id,
                    bean.type,
                    skipSize
                )
            }
        }
    }

}
