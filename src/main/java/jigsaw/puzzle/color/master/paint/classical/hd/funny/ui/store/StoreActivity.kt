/*
 * Runs the in-app store screen, which lists purchasable offers and shows the player's hint,
 * diamond and jigsort balances. Startup follows one path: initView registers the screen for
 * billing results, fills the balances and calls initItemData. initItemData reads the store JSON
 * from the cache or from assets and passes the parsed list to addItem, which builds row keys for
 * StoreAdapter2. A LaunchBillingEvent starts a purchase, and BillingManager reports it back
 * through onSuccess. onSuccess credits the balance, plays the reward animation and sound, and
 * posts refresh events. The reward image's position and drawable come from the last
 * ShowStoreRewardEvent.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import base.MvpActivity
import com.fenlazo.firebase.pay.BillingManager
import com.google.gson.Gson
import com.android.billingclient.api.Purchase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.IapBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityStore2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.LaunchBillingEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshSimplifyCountEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshStoreVideoItemEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshTipEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowStoreAnimEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowStoreRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.StoreContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.StorePresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter.StoreAdapter2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AnimRewardUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AssetsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.TipsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreActivity : MvpActivity<StoreContract.View, StoreContract.Presenter>(), StoreContract.View,
    BillingManager.PurchaseCallback {
    private lateinit var rootView: ActivityStore2Binding
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Row keys in display order, the same list handed to storeAdapter; later removals update both
     * this list and storeAdapter.data at one index so their positions stay matched.
     */
    private val adapterList: MutableList<String> = mutableListOf()
    private var rewardViewLeft = 0
    private var rewardViewTop = 0
    /**
     * Drawable id for the reward image; it stays -1 until a ShowStoreRewardEvent arrives.
     */
    private var rewardRes = -1

    private val storeAdapter = StoreAdapter2()
    private var showStoreRewardAnim: AnimatorSet? = null

    companion object {
        /**
         * Shared by every instance through the companion object; addItem overwrites it, so when
         * several style-1 entries exist the last one's image wins.
         */
        var bannerUrl: String = ""
        const val CHALLENGE_TOOLS = "challenge_tools"
        const val LIBRARY_REMOVE_ADS = "library_remove_ads"
        const val TOOLS_PURCHASE = "tools_purchase"
        const val DAILY_REWARD = "daily_reward"
        const val NORMAL = "normal"
        /**
         * The extras are read back in initView and addItem; a null source is stored as null, and
         * initView then falls back to NORMAL.
         */
        fun startActivity(context: Context, scrollType: String, source: String? = NORMAL) {
            val intent = Intent(context, StoreActivity::class.java)
            intent.putExtra("scrollType", scrollType)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }


    /**
     * Maps each entry's style to a row key and drops styles without a branch. For example, styles
     * [1, 5, 3] with vipLevel 0 and no dismiss flag give ["banner", "ads_free", "coins", ""].
     */
    private fun addItem(list: List<IapBean>) {
        adapterList.clear()
        // Both flags are set in onSuccess after the matching purchase, so a bought beginner
        // package or ad removal is left out of later lists.
        val isDismissBeginnerPackage = AppSpUtil.getIntance().getBoolean("is_dismiss_beginner_package", false)
        val isDismissRemoveAds = AppSpUtil.getIntance().getBoolean("is_dismiss_remove_ads", false)
        list.forEach {
            when (it.style) {
                1 -> {
                    adapterList.add("banner")
                    bannerUrl = it.data?.img ?: ""
                }

                2 -> {
                    adapterList.add("premium")
                }

                3 -> {
                    adapterList.add("coins")
                }

                4 -> {
                    adapterList.add("items")
                }

                5 -> {
                    // With vipLevel 0 the row is shown; with vipLevel 1 or higher it is hidden, as
                    // it is once the remove-ads flag is stored.
                    if (!isDismissRemoveAds && App.vipLevel < 1) {
                        adapterList.add("ads_free")
                    }
                }

                6 -> {
                    if (!isDismissBeginnerPackage) {
                        adapterList.add("beginner")
                    }
                }
            }
        }
        // Appends one entry after all mapped styles, so the list always has one more row than the
        // matched entries.
        adapterList.add("")
        // addItem is reached from the IO context in initItemData, so the adapter update and scroll
        // are moved to the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            storeAdapter.setList(adapterList)
            // Translates the requested scrollType into a row key. For "removeAds" the key is
            // "ads_free"; if that row was filtered out, indexOf returns -1 and no scroll happens.
            val scrollKey = when (intent?.getStringExtra("scrollType")) {
                "removeAds" -> "ads_free"
                "coins" -> "coins"
                "items" -> "items"
                else -> null
            }
            val i = if (scrollKey == null) -1 else adapterList.indexOf(scrollKey)
            if (i >= 0) {
                rootView.recyclerView.scrollToPosition(i)
            }
        }
    }

    // delayed number animation
    private fun goldTextViewAnim(startTime: Long = 1000) {
        // The delay runs on the Default dispatcher, and only the view update switches to Main;
        // lifecycleScope drops the pending animation if the screen is destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(startTime)
            withContext(Dispatchers.Main) {
                // The target value is read when the delay ends, so the animation shows the balance
                // as it stands after any purchase that changed it in the meantime.
                AnimHelper.addTextNumber(
                    rootView.tvGold,
                    DiamondUtil.getTotalDiamond()
                ).start()
            }
        }
    }

    // delayed number animation
    private fun hintTextViewAnim(startTime: Long = 1000) {
        lifecycleScope.launch(Dispatchers.Default) {
            delay(startTime)
            withContext(Dispatchers.Main) {
                AnimHelper.addTextNumber(
                    rootView.tvHint,
                    TipsUtil.getTotalTips()
                )
                    ?.start()
            }
        }
    }

    // delayed number animation
    private fun jigsortTextViewAnim(startTime: Long = 1000) {
        lifecycleScope.launch(Dispatchers.Default) {
            delay(startTime)
            withContext(Dispatchers.Main) {
                AnimHelper.addTextNumber(
                    rootView.tvJigsort,
                    SimplifyAccountUtil.getTotal()
                )
                    .start()
            }
        }
    }


    private fun initItemData() {
        // The cached copy "json_store" is preferred, and the bundled store.json is read only when
        // the cache is empty.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                try {
                    var json = JsonCache.getJson("json_store")
                    if (TextUtils.isEmpty(json)) {
                        json = AssetsUtil.readStringFromAssets(this@StoreActivity, "store.json")
                    }
                    if (!TextUtils.isEmpty(json)) {
                        val storeData = Gson().fromJson(json, StoreData::class.java)
                        addItem(storeData.iapList)
                    }
                } catch (e: Exception) {
                    JsonCache.putJson("json_store", "")
                    initItemData()
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }


    /**
     * Sets the three balances as plain text with no animation, giving later number animations a
     * starting display.
     */
    private fun setAssetsView() {
        rootView.tvJigsort.text = SimplifyAccountUtil.getTotal().toString()
        rootView.tvHint.text = TipsUtil.getTotalTips().toString()
        rootView.tvGold.text = DiamondUtil.getTotalDiamond().toString()
    }

    override fun attachContentView(): View {
        // rootView is lateinit and assigned only here; every other member reads it.
        rootView = ActivityStore2Binding.inflate(
            layoutInflater
        )
        return rootView.root
    }

    override fun initView() {
        super.initView()
        // Inserting at index 0 puts this screen first among the billing callbacks; onDestroy
        // removes it again.
        BillingManager.callbacks.add(0, this)
        val scrollType = intent?.getStringExtra("scrollType")
        val source = intent.getStringExtra("source") ?: NORMAL
        // Reward sound played by showRewardAnim and by the beginner-package branch; it is released
        // in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.reward_store)
        rootView.recyclerView.adapter = storeAdapter
        rootView.recyclerView.isFocusableInTouchMode = false
        rootView.recyclerView.isNestedScrollingEnabled = false
        // adapterList holds whatever addItem last built. addItem repeats the same scroll after it
        // fills the list, so the requested row is reached once the data arrives.
        when (scrollType) {
            "removeAds" -> {
                val i = adapterList.indexOf("ads_free")
                if (i >= 0) {
                    rootView.recyclerView.scrollToPosition(i)
                }
            }

            "coins" -> {
                val i = adapterList.indexOf("coins")
                if (i >= 0) {
                    rootView.recyclerView.scrollToPosition(i)
                }
            }

            "items" -> {
                val i = adapterList.indexOf("items")
                if (i >= 0) {
                    rootView.recyclerView.scrollToPosition(i)
                }
            }

            else -> {

            }
        }
        setAssetsView()
        rootView.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        // Reports the screen entry with the source extra, or NORMAL when none was passed.
        DataReportUtil.getInstance()
            .reportStoreEnterEvent(source)
        initItemData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the running reward animation and removes its listeners before the player is
        // released and billing callbacks stop arriving.
        showStoreRewardAnim?.cancel()
        showStoreRewardAnim?.removeAllListeners()
        mediaPlayer?.release()
        BillingManager.callbacks.remove(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }


    //播放奖励view动画
    private fun showRewardAnim() {
        // Places ivReward using the margins stored by the last ShowStoreRewardEvent; before any
        // event, both margins are 0.
        lifecycleScope.launch(Dispatchers.Main) {
            val layoutParams: ConstraintLayout.LayoutParams =
                rootView.ivReward.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = rewardViewLeft
            layoutParams.topMargin = rewardViewTop
            // If setImageResource throws, for example while rewardRes is still -1, the error is
            // swallowed and the image keeps its previous drawable.
            try {
                rootView.ivReward.setImageResource(rewardRes)
            } catch (e: Exception) {

            }
            rootView.ivReward.layoutParams = layoutParams
            rootView.ivReward.visibility = View.VISIBLE
            // The previous animator is cancelled first, so only one reward animation runs on
            // ivReward at a time.
            showStoreRewardAnim?.cancel()
            showStoreRewardAnim = AnimRewardUtil.showStoreRewardAnim(rootView.ivReward)
            mediaPlayer?.start()
        }
    }


    override fun createPresenter(): StoreContract.Presenter = StorePresenter()

    override fun start() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowStoreRewardEvent) {
        // Stores where and what to show; with showAnim false nothing plays yet, and a later
        // purchase or ShowStoreAnimEvent uses these values.
        rewardViewLeft = event.left
        rewardViewTop = event.top
        rewardRes = event.res
        if (event.showAnim) {
            showRewardAnim()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowStoreAnimEvent) {
        showRewardAnim()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshStoreVideoItemEvent) {
        // Rebinds every row, since the event does not say which row changed.
        storeAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSimplifyCountEvent) {
        // Each of these three refresh handlers runs its delayed animation with the default 1000 ms
        // wait.
        jigsortTextViewAnim()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshGoldEvent) {
        goldTextViewAnim()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshTipEvent) {
        hintTextViewAnim()
    }

    override fun onSuccess(purchases: Purchase) {
        // Every product id in the purchase is handled in turn, and ids not listed below are ignored.
        purchases?.let {
            it.products.forEach { product ->
                Log.d("onPurchase", "onPurchase: $product")
                // Each known product credits a fixed amount. For example, "diamond_3" adds 1000
                // through DiamondUtil.consumeDiamond, and "hint_2" adds 30 through
                // TipsUtil.consumeTips.
                when (product) {
                    "hint_1" -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            TipsUtil.consumeTips(10)
                            // The posted refresh event goes to every subscriber, including this
                            // activity's own RefreshTipEvent handler.
                            EventBus.getDefault().post(RefreshTipEvent())
                            showRewardAnim()
                            hintTextViewAnim()
                        }
                    }

                    "hint_2" -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            TipsUtil.consumeTips(30)
                            EventBus.getDefault().post(RefreshTipEvent())
                            showRewardAnim()
                            hintTextViewAnim()
                        }
                    }

                    "diamond_1" -> {
                        // Here the credit runs right away on the callback's thread, before the
                        // coroutine; the diamond_2 and diamond_3 branches credit inside the
                        // main-thread coroutine instead.
                        DiamondUtil.consumeDiamond(200)
                        lifecycleScope.launch(Dispatchers.Main) {
                            EventBus.getDefault()
                                .post(RefreshGoldEvent())
                            showRewardAnim()
                            goldTextViewAnim()
                        }
                    }

                    "diamond_2" -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            DiamondUtil.consumeDiamond(500)
                            EventBus.getDefault()
                                .post(RefreshGoldEvent())
                            showRewardAnim()
                            goldTextViewAnim()
                        }
                    }

                    "diamond_3" -> {
                        lifecycleScope.launch(Dispatchers.Main) {
                            DiamondUtil.consumeDiamond(1000)
                            EventBus.getDefault()
                                .post(RefreshGoldEvent())
                            showRewardAnim()
                            goldTextViewAnim()
                        }
                    }

                    "diamond_4" -> {
                        DiamondUtil.consumeDiamond(3000)
                        lifecycleScope.launch(Dispatchers.Main) {
                            EventBus.getDefault()
                                .post(RefreshGoldEvent())
                            showRewardAnim()
                            goldTextViewAnim()
                        }

                    }

                    "diamond_5" -> {
                        DiamondUtil.consumeDiamond(10000)
                        lifecycleScope.launch(Dispatchers.Main) {
                            EventBus.getDefault()
                                .post(RefreshGoldEvent())
                            showRewardAnim()
                            goldTextViewAnim()
                        }
                    }

                    "jigsort_1" -> {
                        SimplifyAccountUtil.consume(10)
                        lifecycleScope.launch(Dispatchers.Main) {
                            EventBus.getDefault()
                                .post(RefreshSimplifyCountEvent())
                            showRewardAnim()
                            jigsortTextViewAnim()
                        }
                    }

                    "jigsort_2" -> {
                        SimplifyAccountUtil.consume(30)
                        lifecycleScope.launch(Dispatchers.Main) {
                            EventBus.getDefault()
                                .post(RefreshSimplifyCountEvent())
                            showRewardAnim()
                            jigsortTextViewAnim()
                        }
                    }

                    "remove_ads_2" -> {
                        // The stored flag keeps the ads_free row out of later lists built by
                        // addItem.
                        AppSpUtil.getIntance().putBoolean("is_dismiss_remove_ads", true)
                        // Raises vipLevel to 1 only when it is 1 or lower. A level of 0 becomes 1,
                        // and a level of 2 is left unchanged.
                        if (App.vipLevel <= 1) {
                            App.vipLevel = 1
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            EventBus.getDefault()
                                .post(RefreshHomeListEvent())
                            // Looks up the row by key rather than by position, and removes it from
                            // both lists at the same index before notifying the adapter.
                            val i = adapterList.indexOf("ads_free")
                            if (i >= 0) {
                                adapterList.removeAt(i)
                                storeAdapter.data.removeAt(i)
                                storeAdapter.notifyItemRemoved(i)
                            }
                        }
                    }

                    "beginner_package" -> {
                        AppSpUtil.getIntance().putBoolean("is_dismiss_beginner_package", true)
                        lifecycleScope.launch(Dispatchers.Main) {
                            // One purchase credits three balances: 1000 diamonds, 20 tips and 20
                            // jigsort. All three counters animate after a shorter 500 ms delay.
                            DiamondUtil.consumeDiamond(1000)
                            TipsUtil.consumeTips(20)
                            SimplifyAccountUtil.consume(20)
                            EventBus.getDefault().post(RefreshGoldEvent())
                            mediaPlayer?.start()
                            hintTextViewAnim(500)
                            goldTextViewAnim(500)
                            jigsortTextViewAnim(500)
                            // Removes whatever row sits at position 0 from adapterList and the
                            // adapter data together, then notifies the adapter of that removal.
                            adapterList.removeAt(0)
                            storeAdapter.data.removeAt(0)
                            storeAdapter.notifyItemRemoved(0)
                            EventBus.getDefault().post(RefreshGoldEvent())
                        }
                    }

                }
            }
        }
    }

    override fun onIap(data: StoreData) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LaunchBillingEvent) {
        // Records the click before billing starts, whether or not the purchase later completes.
        DataReportUtil.getInstance().reportPurchaseClickEvent(event.productId)
        // The purchase is launched inside BillingManager.initialize's completion block. buyProduct
        // runs on the IO dispatcher, and the result comes back through onSuccess because this
        // screen is registered in BillingManager.callbacks.
        BillingManager.initialize(this, lifecycleScope) {
            lifecycleScope.launch(Dispatchers.IO) {
                BillingManager.buyProduct(
                    this@StoreActivity,
                    event.productId,
                    event.productType,
                    true
                )
            }
        }
    }


}
