/*
 * Supplies the item layout for view type 0 in the recommend list and leaves convert empty, so the
 * layout shows only its inflated, static content.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import com.chad.library.adapter.base.provider.BaseItemProvider

class TestProvider : BaseItemProvider<LibraryRecommendData>() {

    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.layout_provider_library_recommend_test
    }

    override fun convert(helper: BaseViewHolder, item: LibraryRecommendData) {

    }
}
