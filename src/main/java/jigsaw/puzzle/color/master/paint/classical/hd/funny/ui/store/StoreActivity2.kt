/*
 * Shows a scrollable store whose rows come from a JSON store config, along with three counters
 * read from DiamondUtil, TipsUtil and SimplifyAccountUtil, and reacts to EventBus events and
 * purchase callbacks. initView loads the config from JsonCache key "json_store", or from assets
 * "store.json" when that is empty, parses it into StoreData and passes its iapList to addItem,
 * which turns each item style into a string key for StoreAdapter2. A LaunchBillingEvent forwards a
 * product id and type to googlePayHelper.e. onPurchase then matches each id it receives, changes
 * the counters, posts refresh events and plays the reward animation. That animation reads the
 * position and image that the last ShowStoreRewardEvent stored, and adapterList must stay
 * index-aligned with storeAdapter.data whenever a row is removed.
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
import com.android.billingclient.api.Purchase
import com.fenlazo.firebase.pay.b_2
import com.google.gson.Gson
import base.MvpActivity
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.BusHelper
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

/**
 * The activity itself is assigned to googlePayHelper.a in initView and before every billing
 * launch, and that reference is set back to null in onDestroy.
 */
class StoreActivity2 : MvpActivity<StoreContract.View, StoreContract.Presenter>(), StoreContract.View,
    b_2.c {
    /**
     * Stays -1 until a ShowStoreRewardEvent sets it; showRewardAnim passes it to setImageResource
     * inside a try, so any exception there is swallowed and the previous image stays.
     */
    private var rewardRes: Int = -1
    lateinit var rootView: ActivityStore2Binding
    /**
     * Kept so that a new reward animation can cancel the one still running, and so that onDestroy
     * can cancel it and drop its listeners.
     */
    private var showStoreRewardAnim: AnimatorSet? = null
    /**
     * One string key per adapter row, in the same order as storeAdapter.data; onPurchase removes
     * the same index from both lists so that lookups by key still match the rows on screen.
     */
    private val adapterList = ArrayList<String>()
    private val storeAdapter = StoreAdapter2()

    override fun attachContentView(): View {
        rootView = ActivityStore2Binding.inflate(layoutInflater)
        return rootView.root
    }

    private var googlePayHelper: b_2? = null

    /**
     * Rebuilds the keys from scratch. Style 1 adds "banner" and stores its image URL in the
     * companion bannerUrl, or "" when data or img is null. Style 5 is added only when it has not
     * been dismissed and App.vipLevel is below 1, and style 6 only when the beginner package has
     * not been dismissed. Unknown styles are skipped. Example: styles [1, 3, 5, 6] with remove-ads
     * dismissed give ["banner", "coins", "beginner", ""].
     */
    fun addItem(list: List<IapBean>) {
        adapterList.clear()
        val isDismissBeginner = AppSpUtil.getIntance().getBoolean("is_dismiss_beginner_package", false)
        val isDismissRemoveAds = AppSpUtil.getIntance().getBoolean("is_dismiss_remove_ads", false)
        list.forEach {
            when (it.style) {
                1 -> {
                    adapterList.add("banner")
                    bannerUrl = it.data?.img ?: ""
                }
                2 -> adapterList.add("premium")
                3 -> adapterList.add("coins")
                4 -> adapterList.add("items")
                5 -> if (!isDismissRemoveAds && App.vipLevel < 1) adapterList.add("ads_free")
                6 -> if (!isDismissBeginner) adapterList.add("beginner")
            }
        }
        // An empty key is always appended, so even an empty input list produces one row.
        adapterList.add("")
        storeAdapter.setList(adapterList)
    }

    override fun initView() {
        super.initView()
        // If the cast yields null, every later googlePayHelper call in this class is skipped
        // through the safe calls.
        googlePayHelper = b_2.h.value as b_2?
        googlePayHelper?.a = this
        // Created once and reused by every reward, then released in onDestroy.
        mediaPlayer = MediaPlayer.create(this@StoreActivity2, R.raw.reward_store)

        val scrollType = intent?.getStringExtra("scrollType")
        // The source falls back to NORMAL when the extra is missing, and it is reported below as
        // the store entry source.
        val source = intent.getStringExtra("source") ?: NORMAL

        rootView.recyclerView.adapter = storeAdapter
        rootView.recyclerView.isFocusableInTouchMode = false
        rootView.recyclerView.isNestedScrollingEnabled = false
        // "coins" and "items" search for the key with the same name, while "removeAds" searches
        // for "ads_free". Only the first match is scrolled to, and a null, unknown or unmatched
        // type leaves the position unchanged.
        when(scrollType)
        {
            "coins" -> {
                for (i in 0 until adapterList.size) {
                    if ("coins" == adapterList[i]) {
                        rootView.recyclerView.scrollToPosition(i)
                        break;
                    }
                }
            }

            "items" -> {
                for (i in 0 until adapterList.size) {
                    if ("items" == adapterList[i]) {
                        rootView.recyclerView.scrollToPosition(i)
                        break;
                    }
                }
            }

            "removeAds" -> {
                for (i in 0 until adapterList.size) {
                    if ("ads_free" == adapterList[i]) {
                        rootView.recyclerView.scrollToPosition(i)
                        break;
                    }
                }
            }
        }
        setAssetsView()
        rootView.ivClose.setOnClickListener {
            finish()
        }
        DataReportUtil.getInstance().reportStoreEnterEvent(source)

        // The read and the parse run on the IO dispatcher. Any exception from the cache, the asset
        // read or Gson is caught and ignored, which leaves the adapter list as it was.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                try {
                    var json = JsonCache.getJson("json_store")
                    if (TextUtils.isEmpty(json)) {
                        json =
                            AssetsUtil.readStringFromAssets(this@StoreActivity2, "store.json")
                    }
                    if (!TextUtils.isEmpty(json)) {
                        val store = Gson().fromJson(json, StoreData::class.java)
                        addItem(store.iapList)
                    }
                } catch (_: Exception) {

                }
            }
        }
    }

    /**
     * Waits the given number of milliseconds off the main thread, then starts the counter
     * animation on Main toward the current diamond total. Purchase handlers pass 500, while event
     * handlers and single-tier purchases use the default of 1000.
     */
    private fun goldTextViewAnim(delayed: Long = 1000) {
        lifecycleScope.launch(Dispatchers.Default) {
            delay(delayed)
            withContext(Dispatchers.Main) {
                AnimHelper.addTextNumber(rootView.tvGold, DiamondUtil.getTotalDiamond()).start()
            }
        }

    }

    private fun hintTextViewAnim(delayed: Long = 1000) {
        lifecycleScope.launch(Dispatchers.Default) {
            delay(delayed)
            withContext(Dispatchers.Main) {
                // Unlike the gold and jigsort variants, this result is started through a safe
                // call, so a null animator is skipped.
                AnimHelper.addTextNumber(rootView.tvHint, TipsUtil.getTotalTips())?.start()
            }
        }
    }

    private fun jigsortTextViewAnim(delayed: Long = 1000) {
        lifecycleScope.launch(Dispatchers.Default) {
            delay(delayed)
            withContext(Dispatchers.Main) {
                AnimHelper.addTextNumber(rootView.tvJigsort, SimplifyAccountUtil.getTotal()).start()
            }
        }
    }

    /**
     * Sets all three counters at once without animation, from the same totals that the animated
     * variants read.
     */
    private fun setAssetsView() {
        rootView.tvJigsort.text = "${SimplifyAccountUtil.getTotal()}"
        rootView.tvHint.text = "${TipsUtil.getTotalTips()}"
        rootView.tvGold.text = "${DiamondUtil.getTotalDiamond()}"
    }

    override fun start() {

    }

    override fun createPresenter(): StoreContract.Presenter {
        return StorePresenter()
    }

    override fun onIap(data: StoreData) {

    }

    /**
     * Left and top margins for ivReward, copied from the last ShowStoreRewardEvent; both stay 0
     * until such an event arrives.
     */
    private var rewardViewLeft = 0
    private var rewardViewTop = 0
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Clearing googlePayHelper.a drops the helper's reference to this destroyed activity. The
     * animation is cancelled before its listeners are removed, and the player is released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        googlePayHelper?.a = null
        showStoreRewardAnim?.cancel()
        showStoreRewardAnim?.removeAllListeners()
        mediaPlayer?.release()
    }

    /**
     * Always stores the position and image. The animation plays at once only when showAnim is
     * true; otherwise a later purchase or ShowStoreAnimEvent reuses these stored values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowStoreRewardEvent) {
        rewardViewLeft = event.left
        rewardViewTop = event.top
        rewardRes=event.res
        if (event.showAnim) showRewardAnim()
    }

    /**
     * Handles each string that purchase.a() yields and logs it. Most branches do their UI work in
     * a Main coroutine. jigsort_1, jigsort_2, diamond_1, diamond_4 and diamond_5 call their util
     * before that coroutine starts, while the others call it inside. Unmatched ids are ignored.
     */
    override fun onPurchase(purchase: Purchase) {
        purchase.a().forEach {
            Log.d("onPurchase", "onPurchase: $it")
            when (it) {
                "beginner_package" -> {
                    // Written first so that any later addItem call leaves the "beginner" row out.
                    AppSpUtil.getIntance().putBoolean("is_dismiss_beginner_package", true)
                    lifecycleScope.launch(Dispatchers.Main) {
                        DiamondUtil.consumeDiamond(1000)
                        TipsUtil.consumeTips(20)
                        SimplifyAccountUtil.consume(20)
                        BusHelper.refresh(EventBus.getDefault())
                        mediaPlayer?.start()
                        hintTextViewAnim(500)
                        goldTextViewAnim(500)
                        jigsortTextViewAnim(500)
                        // Removes position 0 from adapterList and from the adapter data, then
                        // notifies row 0 so the list animates the removal.
                        adapterList.removeAt(0)
                        storeAdapter.data.removeAt(0)
                        storeAdapter.notifyItemRemoved(0)
                        BusHelper.refresh(EventBus.getDefault())
                    }
                }
                "remove_ads_2" -> {
                    // Both the flag and a vipLevel of at least 1 make addItem skip "ads_free". A
                    // vipLevel above 1 is left unchanged.
                    AppSpUtil.getIntance().putBoolean("is_dismiss_remove_ads", true)
                    if (App.vipLevel <= 1)
                        App.vipLevel = 1
                    lifecycleScope.launch(Dispatchers.Main) {
                        EventBus.getDefault().post(RefreshHomeListEvent())
                        // The row is found by key rather than by a fixed index. indexOf returns -1
                        // when the row is absent, so a repeated purchase removes nothing.
                        val index = adapterList.indexOf("ads_free")
                        if (index >= 0) {
                            adapterList.removeAt(index)
                            storeAdapter.data.removeAt(index)
                            storeAdapter.notifyItemRemoved(index)
                        }
                    }
                }
                "hint_1" -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        TipsUtil.consumeTips(10)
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
                "jigsort_1" -> {
                    SimplifyAccountUtil.consume(10)
                    lifecycleScope.launch(Dispatchers.Main) {
                        EventBus.getDefault().post(RefreshSimplifyCountEvent())
                        showRewardAnim()
                        jigsortTextViewAnim()
                    }
                }
                "jigsort_2" -> {
                    SimplifyAccountUtil.consume(30)
                    lifecycleScope.launch(Dispatchers.Main) {
                        EventBus.getDefault().post(RefreshSimplifyCountEvent())
                        showRewardAnim()
                        jigsortTextViewAnim()
                    }
                }
                "diamond_1" -> {
                    DiamondUtil.consumeDiamond(200)
                    lifecycleScope.launch(Dispatchers.Main) {
                        BusHelper.refresh(EventBus.getDefault())
                        showRewardAnim()
                        goldTextViewAnim()
                    }
                }
                "diamond_2" -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        DiamondUtil.consumeDiamond(500)
                        BusHelper.refresh(EventBus.getDefault())
                        showRewardAnim()
                        goldTextViewAnim()
                    }
                }
                "diamond_3" -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        DiamondUtil.consumeDiamond(1000)
                        BusHelper.refresh(EventBus.getDefault())
                        showRewardAnim()
                        goldTextViewAnim()
                    }

                }
                "diamond_4" -> {
                    DiamondUtil.consumeDiamond(3000)
                    lifecycleScope.launch(Dispatchers.Main) {
                        BusHelper.refresh(EventBus.getDefault())
                        showRewardAnim()
                        goldTextViewAnim()
                    }
                }
                "diamond_5" -> {
                    DiamondUtil.consumeDiamond(10000)
                    lifecycleScope.launch(Dispatchers.Main) {
                        BusHelper.refresh(EventBus.getDefault())
                        showRewardAnim()
                        goldTextViewAnim()
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Runs on Main. It moves ivReward by setting its left and top margins from the stored values,
     * for example left=120 and top=340 from the last event. It then sets the image, reassigns
     * layoutParams so the new margins take effect, shows the view, cancels any running animation
     * before starting a new one, and plays the sound.
     */
    private fun showRewardAnim() {
        lifecycleScope.launch(Dispatchers.Main) {
            val params = rootView.ivReward.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = rewardViewLeft
            params.topMargin = rewardViewTop
            try {
                rootView.ivReward.setImageResource(rewardRes)
            }catch (e: Exception){

            }
            rootView.ivReward.layoutParams = params
            rootView.ivReward.visibility = View.VISIBLE
            showStoreRewardAnim?.cancel()
            showStoreRewardAnim = AnimRewardUtil.showStoreRewardAnim(rootView.ivReward)
            mediaPlayer?.start()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowStoreAnimEvent) {
        showRewardAnim()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshStoreVideoItemEvent) {
        // Rebinds every row, because the event does not say which item changed.
        storeAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshSimplifyCountEvent) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LaunchBillingEvent) {
        DataReportUtil.getInstance().reportPurchaseClickEvent(event.productId)
        googlePayHelper?.a = this
        googlePayHelper?.let {
            it.e(this, event.productId, event.productType, false)
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * The source constants are values for the "source" extra; within this class only NORMAL is
     * used, as the default. bannerUrl is shared through the companion object and written by
     * addItem.
     */
    companion object {
        const val NORMAL = "normal"
        const val CHALLENGE_TOOLS = "challenge_tools"
        const val LIBRARY_REMOVE_ADS = "library_remove_ads"
        const val TOOLS_PURCHASE = "tools_purchase"
        const val DAILY_REWARD = "daily_reward"
        var bannerUrl = ""
        /**
         * Writes the two extras, "scrollType" and "source", that initView reads back.
         */
        fun startActivity(context: Context, scrollType: String, source: String = NORMAL) {
            context.startActivity(Intent(context, StoreActivity2::class.java).apply {
                putExtra("scrollType",scrollType)
                putExtra("source", source)
            })
        }

    }
}
