package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import m2.a_2

/**
 * Provider for view type 0. convert binds nothing, so the row shows only its layout.
 */
class TestProvider : a_2<LibraryRecommendData>() {

    override fun getItemViewType(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_provider_library_recommend_test
    }

    override fun convert(helper: BaseViewHolder, item: LibraryRecommendData) {

    }
}
