package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

import m2.a_2

class EmptyProvider : a_2<String>() {


    /**
     * 99 is what both store adapters return for an unknown key, so this blank row renders such
     * entries.
     */
    override fun getItemViewType(): Int {
        return 99
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_store_empty
    }

    override fun convert(helper: BaseViewHolder, item: String) {
    }


}
