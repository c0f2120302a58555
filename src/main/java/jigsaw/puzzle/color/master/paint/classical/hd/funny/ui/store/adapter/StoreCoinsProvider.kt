/*
 * Supplies the coins section, view type 2, of a multi-type store list; each bind builds a 3-column
 * grid of six fixed coin packs. Clicks on positions 1 to 5 post a reward-animation event and a
 * billing launch for that pack's id. Position 0 is the daily slot: the first claim of the day
 * posts the reward, stores the dated flag and refreshes gold, and later clicks show a rewarded ad
 * only while the adapter reports the video as active. The dated preference key here must match the
 * adapter's freeKey, because both sides read the same flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import activitystack.TopActivityHelper
import org.greenrobot.eventbus.EventBus
import dateutil.DateUtils2

class StoreCoinsProvider : BaseItemProvider<String>() {
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.layout_store_coins

    override fun convert(helper: BaseViewHolder, item: String) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // A new layout manager, list and adapter are created on every bind.
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        val goldList = mutableListOf<StoreCoinsBean>()
        // The first entry fills the daily slot; its id is never billed, because position 0 never
        // posts LaunchBillingEvent.
        goldList.add(StoreCoinsBean("diamond_1", R.drawable.ic_gold_item_1, 10, "50%\nOFF", "$0.99", "$1.99", R.drawable.ic_gold_reward_1))
        goldList.add(StoreCoinsBean("diamond_1", R.drawable.ic_gold_item_2, 200, "50%\nOFF", "$0.99", "$1.99", R.drawable.ic_gold_reward_2))
        goldList.add(StoreCoinsBean("diamond_2", R.drawable.ic_gold_item_3, 500, "60%\nOFF", "$1.99", "$4.99", R.drawable.ic_gold_reward_3))
        goldList.add(StoreCoinsBean("diamond_3", R.drawable.ic_gold_item_4, 1000,"70%\nOFF", "$2.99", "$9.99", R.drawable.ic_gold_reward_4))
        goldList.add(StoreCoinsBean("diamond_4", R.drawable.ic_gold_item_5, 3000, "80%\nOFF", "$5.99", "$29.99", R.drawable.ic_gold_reward_5))
        goldList.add(StoreCoinsBean("diamond_5", R.drawable.ic_gold_item_6, 10000, "90%\nOFF", "$9.99", "$99.99", R.drawable.ic_gold_reward_6))
        val goldAdapter = StoreCoinsAdapter(goldList, R.layout.item_store_coins)
        goldAdapter.rewardType = 0
        goldAdapter.freeKey = "is_daily_reward_coin_received"
        val space = context.resources.getDimensionPixelSize(R.dimen.qb_px_16)
        // Rebinding the same holder would otherwise stack one more spacing decoration each time.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridviewItemDecoration(3, space, false))
        }
        recyclerView.adapter = goldAdapter
        goldAdapter.setOnItemClickListener { adapter, view, position ->
            val imageView = view.findViewById<ImageView>(R.id.iv_res)
            // Receives the icon's window x and y, which are the start point of the reward
            // animation.
            val rect = intArrayOf(0, 0)
            imageView.getLocationInWindow(rect)
            if (position > 0) {
                EventBus.getDefault().post(ShowStoreRewardEvent(rect[0], rect[1], goldList[position].rewardRes,false))
                EventBus.getDefault().post(LaunchBillingEvent(goldList[position].id, "inapp"))
            } else {
                // Same key as freeKey plus today's date, so the claim resets each day.
                val hasReceived = AppSpUtil.getIntance().getBoolean(
                    "is_daily_reward_coin_received"
                            + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")),
                    false
                )
                if (!hasReceived) {
                    EventBus.getDefault().post(ShowStoreRewardEvent(rect[0], rect[1], goldList[position].rewardRes,true))
                    AppSpUtil.getIntance().putBoolean(
                        "is_daily_reward_coin_received"
                                + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), true
                    )
                    DiamondUtil.consumeDiamond(10)
                    EventBus.getDefault().post(RefreshGoldEvent())
                    // Rebinds every item of the grid so it reads the flag that was just stored.
                    adapter.notifyDataSetChanged()
                } else {
                    // While the countdown is still running, a click on the daily slot does
                    // nothing.
                    if (goldAdapter.isVideoActivated) {
                        EventBus.getDefault().post(
                            ShowStoreRewardEvent(
                                rect[0],
                                rect[1],
                                goldList[position].rewardRes,false
                            )
                        )
                        // Records reward type 0 before the ad is shown;
                        // StoreRewardHelper.setReward runs in the ad callback.
                        AppSpUtil.getIntance().putInt("type_temp_reward", 0)
                        MyAdHelper.showRewardAd(
                            TopActivityHelper.getTopActivity(),
                            "store"
                        ) { StoreRewardHelper.setReward() }
                    }
                }
            }
        }
    }
}
