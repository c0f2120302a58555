/*
 * Binds the store's item section, which holds two independent three-column grids: one for hints
 * and one for jigsort items. For each grid, convert builds a fixed list of three StoreCoinsBean
 * entries and a StoreCoinsAdapter with its reward type and daily key. It also adds a one-time
 * spacing decoration and a click handler. Index 0 is a free daily grant tracked by a date-suffixed
 * AppSpUtil flag, and once it is used it can trigger a rewarded ad. Higher indices post a
 * reward-animation event and an in-app billing request. The two handlers differ only in key
 * prefix, reward type, counter call and refresh event.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import activitystack.TopActivityHelper
import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dateutil.DateUtils2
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import org.greenrobot.eventbus.EventBus

class StoreStoreItemsProvider : BaseItemProvider<String>() {

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.layout_store_items

    /**
     * The String item is unused. Both grids, their adapters and their listeners are rebuilt from
     * constants on every bind.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        val recyclerViewHint: RecyclerView = helper.getView(R.id.recyclerViewHint)
        recyclerViewHint.layoutManager = GridLayoutManager(context, 3)
        val adapterListHint = ArrayList<StoreCoinsBean>()
        // Index 0 must stay the free entry, since the handler treats position 0 as the daily
        // claim. Its amount of 1 matches the 1 passed to TipsUtil.consumeTips.
        adapterListHint.add(StoreCoinsBean("hint_1", R.drawable.ic_hint_item_1, 1, "50%\nOFF", "\$0.99", "\$1.99", R.drawable.ic_hint_reward_1))
        adapterListHint.add(StoreCoinsBean("hint_1", R.drawable.ic_hint_item_1, 10, "70%\nOFF", "\$0.99", "\$3.33", R.drawable.ic_hint_reward_1))
        adapterListHint.add(StoreCoinsBean("hint_2", R.drawable.ic_hint_item_1, 30, "80%\nOFF", "\$1.99", "\$9.99", R.drawable.ic_hint_reward_1))
        val adapterHint = StoreCoinsAdapter(adapterListHint, R.layout.item_store_hint)
        // Reward type 1 equals the type_temp_reward value written before the hint ad, and the free
        // key equals the prefix the hint handler reads, so change them together.
        adapterHint.setRewardType(1)
        adapterHint.setFreeKey("is_daily_reward_hint_received")
        // One spacing value is shared by the decorations of both grids.
        val marginRight: Int = context.resources.getDimensionPixelSize(R.dimen.qb_px_25)
        //用于提示的items区域
        if (recyclerViewHint.itemDecorationCount == 0) {
            recyclerViewHint.addItemDecoration(GridviewItemDecoration(3, marginRight, false))
        }
        recyclerViewHint.adapter = adapterHint
        adapterHint.setOnItemClickListener { baseAdapter, view, position ->
            val iv_res = view.findViewById<ImageView>(R.id.iv_res)
            // Window coordinates of the tapped cell's icon, carried as x and y in
            // ShowStoreRewardEvent.
            val location = intArrayOf(0, 0)
            iv_res.getLocationInWindow(location)
            // Paid cell: the reward event is posted with false, then the entry id goes to billing
            // as an "inapp" product. No counter changes locally.
            if (position > 0) {
                EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterListHint[position].rewardRes, false))
                EventBus.getDefault().post(LaunchBillingEvent(adapterListHint[position].id, "inapp"))
            } else {
                // The prefix plus today's date in yyyyMMdd makes a per-day flag. A claim writes
                // today's key, and on the next calendar day the lookup hits a new key that
                // defaults to false.
                val todayIsHintReceived = AppSpUtil.intance.getBoolean("is_daily_reward_hint_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false)
                if (!todayIsHintReceived) {
                    EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterListHint[position].rewardRes, true))
                    // Setting today's flag routes later taps today to the ad branch. Then
                    // TipsUtil.consumeTips(1) runs, RefreshTipEvent is posted and the cells
                    // rebind.
                    AppSpUtil.intance.putBoolean("is_daily_reward_hint_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), true)
                    TipsUtil.consumeTips(1)
                    EventBus.getDefault().post(RefreshTipEvent())
                    baseAdapter.notifyDataSetChanged()
                } else {
                    // An already-claimed tap does nothing unless the adapter reports
                    // isVideoActivated.
                    if (adapterHint.isVideoActivated()) {
                        EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterListHint[position].rewardRes, false))
                        //标识当前道具类型,用于在看完广告后接收奖励
                        AppSpUtil.intance.putInt("type_temp_reward", 1)
                        // The ad runs on the top activity, and StoreRewardHelper.setReward is
                        // called only from its completion callback.
                        val topActivity: Activity = TopActivityHelper.getTopActivity()
                        MyAdHelper.showRewardAd(topActivity, "store") {
                            StoreRewardHelper.setReward()
                        }
                    }
                }
            }
        }


        // The second grid has the same structure as the hint grid, with jigsort ids, layout and
        // reward images.
        val recyclerViewJigsort: RecyclerView = helper.getView(R.id.recyclerViewJigsort)
        recyclerViewJigsort.layoutManager = GridLayoutManager(context, 3)
        val adapterListJigsort = ArrayList<StoreCoinsBean>()
        // The free entry is again at index 0, and its amount of 1 matches the 1 passed to
        // SimplifyAccountUtil.consume.
        adapterListJigsort.add(StoreCoinsBean("jigsort_1", R.drawable.ic_jigsort_item_1, 1, "50%\nOFF", "\$0.99", "\$1.99", R.drawable.ic_jigsort_reward_1))
        adapterListJigsort.add(StoreCoinsBean("jigsort_1", R.drawable.ic_jigsort_item_1, 10, "70%\nOFF", "\$0.99", "\$3.33", R.drawable.ic_jigsort_reward_1))
        adapterListJigsort.add(StoreCoinsBean("jigsort_2", R.drawable.ic_jigsort_item_1, 30, "80%\nOFF", "\$1.99", "\$9.99", R.drawable.ic_jigsort_reward_1))
        val adapterJigsort = StoreCoinsAdapter(adapterListJigsort, R.layout.item_store_jigsort)
        // Reward type 2 matches the type_temp_reward value written before the jigsort ad, and the
        // free key matches this handler's prefix.
        adapterJigsort.setRewardType(2)
        adapterJigsort.setFreeKey("is_daily_reward_jigsort_received")
        //用于拼图复杂度简化的items区域
        if (recyclerViewJigsort.itemDecorationCount == 0) {
            recyclerViewJigsort.addItemDecoration(GridviewItemDecoration(3, marginRight, false))
        }
        recyclerViewJigsort.adapter = adapterJigsort
        adapterJigsort.setOnItemClickListener { baseAdapter, view, position ->
            val iv_res = view.findViewById<ImageView>(R.id.iv_res)
            val location = intArrayOf(0, 0)
            iv_res.getLocationInWindow(location)
            // Paid jigsort cells follow the same path as paid hint cells, using their own ids.
            if (position > 0) {
                EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterListJigsort[position].rewardRes, false))
                EventBus.getDefault().post(LaunchBillingEvent(adapterListJigsort[position].id, "inapp"))
            } else {
                // This per-day flag is separate from the hint flag, so each grid's free claim is
                // tracked on its own.
                val todayIsJigsortReceived = AppSpUtil.intance.getBoolean("is_daily_reward_jigsort_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false)
                if (!todayIsJigsortReceived) {
                    EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterListJigsort[position].rewardRes, true))
                    AppSpUtil.intance.putBoolean("is_daily_reward_jigsort_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), true)
                    // Passes 1 to SimplifyAccountUtil.consume, then posts
                    // RefreshSimplifyCountEvent and rebinds the cells.
                    SimplifyAccountUtil.consume(1)
                    EventBus.getDefault().post(RefreshSimplifyCountEvent())
                    baseAdapter.notifyDataSetChanged()
                } else {
                    // As with hints, a second tap on the same day only acts when isVideoActivated
                    // is true.
                    if (adapterJigsort.isVideoActivated()) {
                        EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterListJigsort[position].rewardRes, false))
                        //标识当前道具类型,用于在看完广告后接收奖励
                        AppSpUtil.intance.putInt("type_temp_reward", 2)
                        // Same ad path as the hint grid; only the stored type value differs.
                        val topActivity: Activity = TopActivityHelper.getTopActivity()
                        MyAdHelper.showRewardAd(topActivity, "store") {
                            StoreRewardHelper.setReward()
                        }
                    }
                }
            }
        }
    }


}
