/*
 * Binds the premium subscription card. Each bind shows or hides the off tag according to
 * XmasTimeHelper.isXmasSubsTimeAndNotVIP and makes the ll_content area open SubscriptionActivity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.XmasTimeHelper

class StoreJigsawPremiumProvider : BaseItemProvider<String>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.layout_jigsaw_premium

    override fun convert(helper: BaseViewHolder, item: String) {

        val ivTagOff = helper.getView<View>(R.id.iv_tag_off)
        // Both branches set visibility explicitly, so a recycled view never keeps the tag state
        // from an earlier bind.
        if (XmasTimeHelper.isXmasSubsTimeAndNotVIP()) {
            ivTagOff.visibility = View.VISIBLE
        } else {
            ivTagOff.visibility = View.GONE
        }

        // The listener is reattached on every bind.
        helper.getView<View>(R.id.ll_content).setOnClickListener { SubscriptionActivity.startActivity(context) }
    }
}
