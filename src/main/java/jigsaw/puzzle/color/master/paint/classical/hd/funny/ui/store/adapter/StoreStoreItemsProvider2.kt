/*
 * Builds one store row containing two three-column grids, one for hint items and one for jigsort
 * items. Each grid gets a fresh StoreCoinsAdapter2 over a fixed list of three StoreCoinsBean
 * entries. Taps on either grid go to a companion handler, which reads the tapped icon's window
 * position and posts EventBus events. Position 0 is a daily free item whose claimed flag is stored
 * in AppSpUtil under a prefix plus a day stamp; once claimed, it shows a rewarded ad instead, but
 * only while the adapter's video flag is on. Higher positions post a reward animation event and
 * then an in-app billing launch.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreCoinsBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowStoreRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreRewardHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import org.greenrobot.eventbus.EventBus

class StoreStoreItemsProvider2 : BaseItemProvider<String>() {
    /**
     * View type 3 tells the multi-type parent adapter to route rows of this type here, so it must
     * not collide with another provider registered on the same adapter.
     */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.layout_store_tools_2


    /**
     * The handlers keep no state of their own; everything arrives as arguments or is read from
     * AppSpUtil.
     */
    companion object {

        // Position 0 is the daily free item (or a rewarded video once claimed); other positions are purchases.
        private fun onHintRewardClick(
            tipList: MutableList<StoreCoinsBean>,
            adapter: StoreCoinsAdapter2,
            coinAdapter: BaseQuickAdapter<*, *>,
            view: View,
            pos: Int
        ) {
            // The `!!` throws if the tapped cell's layout has no iv_reward view; the icon's window
            // x and y become the origin carried by ShowStoreRewardEvent.
            val contentView = view.findViewById<ImageView>(R.id.iv_reward)!!
            val location = intArrayOf(0, 0)
            contentView.getLocationInWindow(location)

            // Any position above 0 is a paid pack: the animation event is posted before the
            // billing request, with the final argument false.
            if (pos > 0) {
                EventBus.getDefault().post(
                    ShowStoreRewardEvent(
                        location[0],
                        location[1],
                        tipList[pos].rewardRes,
                        false
                    )
                )
                // The product id comes from the tapped entry, so index 1 requests hint_1 and index
                // 2 requests hint_2.
                EventBus.getDefault().post(LaunchBillingEvent(tipList[pos].id, "inapp"))
            } else {
                // The yyyyMMdd pattern yields an eight-digit day stamp, so each calendar day gets
                // its own key; on a new day the lookup finds no entry and defaults to false.
                val todayDateString = dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
                var dailyRewardIsReceived: Boolean = AppSpUtil.getIntance()
                    .getBoolean("is_daily_reward_hint_received$todayDateString", false)
                // First tap of the day: the flag is written before the item is granted, and the
                // event's last argument is true only on this branch.
                if (!dailyRewardIsReceived) {
                    EventBus.getDefault().post(
                        ShowStoreRewardEvent(
                            location[0],
                            location[1],
                            tipList[pos].rewardRes,
                            true
                        )
                    )
                    AppSpUtil.getIntance()
                        .putBoolean("is_daily_reward_hint_received$todayDateString", true)
                    TipsUtil.consumeTips(1)
                    EventBus.getDefault().post(RefreshTipEvent())
                    // Rebinds every cell of the grid so that cell 0 is redrawn after its stored
                    // flag changes.
                    coinAdapter.notifyDataSetChanged()
                } else {
                    // When the daily item is already claimed and video is not activated, the tap
                    // does nothing.
                    if (adapter.isVideoActivated) {
                        EventBus.getDefault().post(
                            ShowStoreRewardEvent(
                                location[0],
                                location[1],
                                tipList[pos].rewardRes,
                                false
                            )
                        )
                        // Records which grid asked for the ad (1 for hints, 2 for jigsort). It is
                        // written before the ad starts, so the value is already stored when the
                        // completion lambda runs.
                        AppSpUtil.getIntance().putInt("type_temp_reward", 1)
                        // The ad is shown on whatever activity is currently on top, not on a
                        // context held by this provider.
                        MyAdHelper.showRewardAd(
                            activitystack.TopActivityHelper.getTopActivity(),
                            "store"
                        ) {
                            // Runs as the ad's completion callback; it is not called if
                            // showRewardAd never invokes the lambda.
                            StoreRewardHelper.setReward()
                        }
                    }
                }
            }


        }

        // Position 0 is the daily free item (or a rewarded video once claimed); other positions are purchases.
        private fun onJigsortRewardClick(
            tipList: MutableList<StoreCoinsBean>,
            adapter: StoreCoinsAdapter2,
            coinAdapter: BaseQuickAdapter<*, *>,
            view: View,
            pos: Int
        ) {
            val contentView = view.findViewById<ImageView>(R.id.iv_reward)!!
            val location = intArrayOf(0, 0)
            contentView.getLocationInWindow(location)

            if (pos > 0) {
                EventBus.getDefault().post(
                    ShowStoreRewardEvent(
                        location[0],
                        location[1],
                        tipList[pos].rewardRes,
                        false
                    )
                )
                EventBus.getDefault().post(LaunchBillingEvent(tipList[pos].id, "inapp"))
            } else {
                // Uses the same day-stamp scheme as the hint handler but a different prefix, so
                // the two daily items are claimed independently of each other.
                val todayDateString = dateutil.DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
                val dailyRewardIsReceived: Boolean = AppSpUtil.getIntance()
                    .getBoolean("is_daily_reward_jigsort_received$todayDateString", false)
                if (!dailyRewardIsReceived) {
                    EventBus.getDefault().post(
                        ShowStoreRewardEvent(
                            location[0],
                            location[1],
                            tipList[pos].rewardRes,
                            true
                        )
                    )
                    AppSpUtil.getIntance()
                        .putBoolean("is_daily_reward_jigsort_received$todayDateString", true)
                    // Calls SimplifyAccountUtil.consume(1) and posts RefreshSimplifyCountEvent, in
                    // place of the tips calls made in the hint handler.
                    SimplifyAccountUtil.consume(1)
                    EventBus.getDefault().post(RefreshSimplifyCountEvent())
                    coinAdapter.notifyDataSetChanged()
                } else {
                    if (adapter.isVideoActivated) {
                        EventBus.getDefault().post(
                            ShowStoreRewardEvent(
                                location[0],
                                location[1],
                                tipList[pos].rewardRes,
                                false
                            )
                        )
                        // Stores 2 here so StoreRewardHelper.setReward can tell this request apart
                        // from a hint request, which stores 1.
                        AppSpUtil.getIntance().putInt("type_temp_reward", 2)
                        MyAdHelper.showRewardAd(
                            activitystack.TopActivityHelper.getTopActivity(),
                            "store"
                        ) {
                            StoreRewardHelper.setReward()
                        }
                    }
                }
            }


        }
    }

    /**
     * Every bind rebuilds both lists and creates new adapters, so any per-adapter state from an
     * earlier bind is discarded.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        val recyclerViewTips =
            helper.getView<RecyclerView>(R.id.recyclerViewHint)

        // Three spans with three entries fit in a single row.
        recyclerViewTips.layoutManager = GridLayoutManager(context, 3)
        val tipList: MutableList<StoreCoinsBean> = ArrayList()
        // Index 0 is the daily or video cell; it shares the id hint_1 with index 1, but only
        // indexes above 0 pass their id to billing.
        tipList.add(
            StoreCoinsBean(
                "hint_1",
                R.drawable.ic_hint_item_new,
                1,
                "",
                "$0.99",
                "$1.99",
                R.drawable.ic_hint_item_new
            )
        )
        tipList.add(
            StoreCoinsBean(
                "hint_1",
                R.drawable.ic_hint_item_new,
                10,
                "",
                "$0.99",
                "$3.33",
                R.drawable.ic_hint_item_new
            )
        )
        tipList.add(
            StoreCoinsBean(
                "hint_2",
                R.drawable.ic_hint_item_new,
                30,
                "80%",
                "$1.99",
                "$9.99",
                R.drawable.ic_hint_item_new
            )
        )
        val adapter = StoreCoinsAdapter2(tipList, R.layout.item_store_coins_2)
        adapter.contentBg = R.drawable.ic_item_tools_new
        adapter.dailyBg = R.drawable.ic_item_tools_new_free
        adapter.extraBg = R.drawable.bg_off_red
        // freeKey repeats the prefix that onHintRewardClick reads and writes; if one string
        // changes without the other, they point at different stored flags.
        adapter.rewardType = 1
        adapter.freeKey = "is_daily_reward_hint_received"
        recyclerViewTips.adapter = adapter
        // The lambda captures this bind's tipList and adapter, and the library passes coinAdapter
        // as the clicked adapter under a wildcard type.
        adapter.setOnItemClickListener { coinAdapter, view, position ->
            onHintRewardClick(tipList, adapter, coinAdapter, view, position)
        }

        val recyclerViewSimplify =
            helper.getView<RecyclerView>(R.id.recyclerViewJigsort)
        recyclerViewSimplify.layoutManager = GridLayoutManager(context, 3)
        val simplifyList: MutableList<StoreCoinsBean> = ArrayList()
        // Same layout as the hint list, with ids jigsort_1 and jigsort_2; index 0 is again handled
        // as the daily item and never reaches billing.
        simplifyList.add(
            StoreCoinsBean(
                "jigsort_1",
                R.drawable.ic_hint_jigsort_new,
                1,
                "",
                "$0.99",
                "$1.99",
                R.drawable.ic_hint_jigsort_new
            )
        )
        simplifyList.add(
            StoreCoinsBean(
                "jigsort_1",
                R.drawable.ic_hint_jigsort_new, 10,
                "",
                "$0.99",
                "$3.33",
                R.drawable.ic_hint_jigsort_new

            )
        )
        simplifyList.add(
            StoreCoinsBean(
                "jigsort_2",
                R.drawable.ic_hint_jigsort_new,
                30,
                "80%",
                "$1.99",
                "$9.99",
                R.drawable.ic_hint_jigsort_new

            )
        )
        val adapterSimplify = StoreCoinsAdapter2(simplifyList, R.layout.item_store_coins_2)
        adapterSimplify.contentBg = R.drawable.ic_item_tools_new
        adapterSimplify.dailyBg = R.drawable.ic_item_tools_new_free
        adapterSimplify.extraBg = R.drawable.bg_off_red
        // rewardType 2 and this prefix pair with onJigsortRewardClick, in the same way that 1 and
        // the hint prefix pair with the hint handler.
        adapterSimplify.rewardType = 2
        adapterSimplify.freeKey = "is_daily_reward_jigsort_received"
        recyclerViewSimplify.adapter = adapterSimplify
        // Captures this bind's simplifyList and adapterSimplify, so each grid's taps act only on
        // its own list.
        adapterSimplify.setOnItemClickListener { coinAdapter, view, position ->
            onJigsortRewardClick(simplifyList, adapterSimplify, coinAdapter, view, position)
        }
    }

}
