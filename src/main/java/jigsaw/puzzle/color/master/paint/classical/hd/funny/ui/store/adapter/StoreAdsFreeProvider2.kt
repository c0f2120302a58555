/*
 * Ads-free row for StoreAdapter2, view type 4, with layout_store_ads_free_2. A tap on the view
 * with id content posts a LaunchBillingEvent for remove_ads_2 as inapp to the default EventBus.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent

import org.greenrobot.eventbus.EventBus

class StoreAdsFreeProvider2 : BaseItemProvider<String>() {


    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.layout_store_ads_free_2

    /**
     * Ignores the bound string; setOnClickListener replaces any listener from an earlier bind of
     * the same holder.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<View>(R.id.content).setOnClickListener {
            EventBus.getDefault().post(LaunchBillingEvent("remove_ads_2", "inapp"))
        }

    }


}
