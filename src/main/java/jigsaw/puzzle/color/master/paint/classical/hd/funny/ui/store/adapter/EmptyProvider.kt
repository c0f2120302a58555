/*
 * Row provider that inflates layout_store_empty and binds nothing; both store adapters send every
 * unrecognised key to it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R


class EmptyProvider : BaseItemProvider<String>() {


    /**
     * 99 is the fallback code that getItemType returns for unknown keys.
     */
    override val itemViewType: Int
        get() = 99

    override val layoutId: Int
        get() = R.layout.layout_store_empty

    override fun convert(helper: BaseViewHolder, item: String) {
    }


}
