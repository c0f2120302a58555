/*
 * Ads-free store row using layout_store_ads_free. A tap on ll_content hands c_2.b().e a
 * LaunchBillingEvent for product remove_ads_2 of type inapp.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent

import lc.c_2
import m2.a_2

class StoreAdsFreeProvider : a_2<String>() {


    override fun getItemViewType(): Int {
        return 4
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_store_ads_free
    }

    /**
     * The row's string is not used. Each bind sets a fresh listener, which replaces the one left
     * by a recycled holder.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<View>(R.id.ll_content).setOnClickListener {
            c_2.b().e(LaunchBillingEvent("remove_ads_2", "inapp"))
        }

    }


}
