/*
 * Beginner package row for StoreAdapter2 using layout_beginner_package_2. Unlike
 * StoreBeginnerPackageProvider, it sets no strike-through and listens on the view with id content.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent

import org.greenrobot.eventbus.EventBus

class StoreBeginnerPackageProvider2 : BaseItemProvider<String>() {


    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.layout_beginner_package_2

    override fun convert(helper: BaseViewHolder, item: String) {

        // Posts to the default EventBus the same beginner_package inapp event that the first
        // provider sends through c_2.
        helper.getView<View>(R.id.content).setOnClickListener {
            EventBus.getDefault().post(LaunchBillingEvent("beginner_package", "inapp"))
        }

    }

}
