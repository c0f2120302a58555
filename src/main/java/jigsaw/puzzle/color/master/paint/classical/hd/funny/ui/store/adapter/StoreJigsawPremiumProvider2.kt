/*
 * Binds the second premium card layout, with the same logic as the first. The off tag follows
 * XmasTimeHelper.isXmasSubsTimeAndNotVIP, and a tap on the content view opens
 * SubscriptionActivity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.XmasTimeHelper

class StoreJigsawPremiumProvider2 : BaseItemProvider<String>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.layout_jigsaw_premium_2

    override fun convert(helper: BaseViewHolder, item: String) {
        val ivTagOff = helper.getView<View>(R.id.iv_tag_off)
        // Visibility is set in both cases, so a reused view cannot keep a stale tag.
        if (XmasTimeHelper.isXmasSubsTimeAndNotVIP()) {
            ivTagOff.visibility = View.VISIBLE
        } else {
            ivTagOff.visibility = View.GONE
        }
        // The listener is set on each bind, replacing any earlier one.
        helper.getView<View>(R.id.content).setOnClickListener { SubscriptionActivity.startActivity(context) }
    }
}
