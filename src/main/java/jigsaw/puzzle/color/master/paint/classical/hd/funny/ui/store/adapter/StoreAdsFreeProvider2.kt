package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent

import lc.c_2
import m2.a_2

class StoreAdsFreeProvider2 : a_2<String>() {


    /**
     * Same type and product as StoreAdsFreeProvider; only the layout and clicked view id differ.
     */
    override fun getItemViewType(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_store_ads_free_2
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<View>(R.id.content).setOnClickListener {
            c_2.b().e(LaunchBillingEvent("remove_ads_2", "inapp"))
        }

    }


}
