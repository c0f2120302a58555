/*
 * Binds the coin-store section. Each bind builds a fixed list of six StoreCoinsBean entries and
 * shows them through a StoreCoinsAdapter2 in a three-column grid with one click handler. The first
 * cell is a free daily grant, gated by a date-suffixed boolean in AppSpUtil. Once it has been
 * claimed, a further tap can show a rewarded ad if the adapter allows it. Every other cell posts a
 * reward-animation event and a billing request for its id over EventBus.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import activitystack.TopActivityHelper
import android.app.Activity
import android.graphics.Color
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowStoreRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreRewardHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import org.greenrobot.eventbus.EventBus

class StoreCoinsProvider2 : BaseItemProvider<String>() {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.layout_store_coins_2

    /**
     * The String item is never read. The list, adapter and listener are rebuilt from constants on
     * every bind, so a recycled view gets fresh ones each time.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        val recyclerView: RecyclerView = helper.getView(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val adapterList = ArrayList<StoreCoinsBean>()
        // Index 0 must stay the free entry, because the click handler treats position 0 as the
        // daily claim. Its amount of 10 matches the 10 passed to DiamondUtil.consumeDiamond.
        adapterList.add(StoreCoinsBean("diamond_1", R.drawable.ic_gold_item_new_1, 10, "", "0", "", R.drawable.ic_gold_item_new_1))
        adapterList.add(StoreCoinsBean("diamond_1", R.drawable.ic_gold_item_new_2, 200, "", "\$0.99", "\$1.99", R.drawable.ic_gold_item_new_2))
        adapterList.add(StoreCoinsBean("diamond_2", R.drawable.ic_gold_item_new_3, 500, "25%", "\$1.99", "\$4.99", R.drawable.ic_gold_item_new_3))
        adapterList.add(StoreCoinsBean("diamond_3", R.drawable.ic_gold_item_new_4, 1000, "66%", "\$2.99", "\$9.99", R.drawable.ic_gold_item_new_4))
        adapterList.add(StoreCoinsBean("diamond_4", R.drawable.ic_gold_item_new_4, 3000, "150%", "\$5.99", "\$29.99", R.drawable.ic_gold_item_new_4))
        adapterList.add(StoreCoinsBean("diamond_5", R.drawable.ic_gold_item_new_4, 10000, "500%", "\$9.99", "\$99.99", R.drawable.ic_gold_item_new_4))
        val adapter = StoreCoinsAdapter2(adapterList, R.layout.item_store_coins_2)
        adapter.contentBg = R.drawable.ic_item_coin_new
        adapter.dailyBg = R.drawable.ic_item_coin_new_free
        adapter.extraBg = R.drawable.bg_off_yellow
        adapter.extraColor = Color.parseColor("#FF9D3E")
        // Reward type 0 equals the type_temp_reward value written before the ad below, and freeKey
        // equals the prefix the handler reads, so change them together.
        adapter.rewardType = 0
        adapter.freeKey = "is_daily_reward_coin_received"
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            val iv_reward = view.findViewById<ImageView>(R.id.iv_reward)!!
            // Window coordinates of the tapped cell's reward image, passed as x and y in
            // ShowStoreRewardEvent.
            val location = intArrayOf(0, 0)
            iv_reward.getLocationInWindow(location)
            // Paid cell: the reward event carries false, then the id is sent as an "inapp" billing
            // request. No balance changes here.
            if (position > 0) {
                EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterList[position].rewardRes, false))
                EventBus.getDefault().post(LaunchBillingEvent(adapterList[position].id, "inapp"))
            } else {
                // The prefix plus today's date as yyyyMMdd makes a per-day flag. A claim writes
                // today's key, and on the next calendar day the lookup hits a new key that
                // defaults to false.
                val todayIsRewardCoinReceived = AppSpUtil.intance.getBoolean("is_daily_reward_coin_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false)
                if (!todayIsRewardCoinReceived) {
                    EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterList[position].rewardRes, true))
                    // Setting today's flag is what sends later taps today into the ad branch.
                    AppSpUtil.intance.putBoolean("is_daily_reward_coin_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), true)
                    // Calls consumeDiamond with 10, then posts RefreshGoldEvent, and
                    // notifyDataSetChanged rebinds the cells.
                    DiamondUtil.consumeDiamond(10)
                    EventBus.getDefault().post(RefreshGoldEvent())
                    baseAdapter.notifyDataSetChanged()
                } else {
                    // An already-claimed tap does nothing unless isVideoActivated is true.
                    if (adapter.isVideoActivated) {
                        EventBus.getDefault().post(ShowStoreRewardEvent(location[0], location[1], adapterList[position].rewardRes, false))
                        //标识当前道具类型,用于在看完广告后接收奖励
                        AppSpUtil.intance.putInt("type_temp_reward", 0)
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
    }


}
