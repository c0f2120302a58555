/*
 * Shows a subscription screen with three plan cards (week, month, year) above a list of perks, and
 * starts a Play Billing subscription for the selected plan. initView builds the perks and click
 * handlers, then initSubsItems fills the cards with built-in defaults, overrides them from cached
 * or bundled store JSON, picks a card, and asks BillingManager for live store prices. switchTab
 * writes subsId, the shared state that doSub reads when buying. The activity adds itself to
 * BillingManager's callbacks in initView and removes itself in onDestroy, and onSuccess confirms a
 * purchase through a subscription query before marking the user as VIP.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.fenlazo.firebase.pay.BillingManager
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.IapBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.VipItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivitySubscription2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnNewerSubsPlanAEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter.VipItemAdapter2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AssetsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.RepeatSubscriptionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import base.BaseActivity

/**
 * Implements BillingManager.PurchaseCallback so that, while registered, BillingManager can hand
 * completed purchases to onSuccess.
 */
class SubscriptionActivity : BaseActivity(), BillingManager.PurchaseCallback {
    companion object {
        /**
         * The sku extra becomes normalSku, which preselects the configured plan with the same sku;
         * when no plan matches, the last configured plan is selected instead.
         */
        fun startActivity(context: Context, sku: String = "") {
            val intent = Intent(context, SubscriptionActivity::class.java)
            intent.putExtra("sku", sku)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in attachContentView; every other method reaches the views through it.
     */
    lateinit var rootView: ActivitySubscription2Binding

    /**
     * Written on the IO dispatcher in initSubsItems from store entries of style 2; when several
     * such entries exist, the last one wins.
     */
    var subscriptionList: List<IapBean.SubsItem>? = null

    private val itemList = ArrayList<VipItem>()
    /**
     * Sku of the checked card; switchTab overwrites it, and doSub passes it to buyProduct and the
     * click report.
     */
    var subsId = "jigsaw_weekly_vip"
    private var normalSku = ""
    /**
     * Sku of the configured plan whose start field is "0" (the last one if several); onSuccess
     * posts OnNewerSubsPlanAEvent when a bought product equals it.
     */
    var newerPlanASku = ""

    override fun attachContentView(): View {
        rootView = ActivitySubscription2Binding.inflate(layoutInflater)
        return rootView.root
    }

    override fun start() {}

    override fun initView() {
        // Inserted at index 0 so this screen comes first in the callback list; onDestroy removes
        // it again.
        BillingManager.callbacks.add(0, this)
        normalSku = intent.getStringExtra("sku") ?: ""
        itemList.clear()
        itemList.add(
            VipItem(
                R.drawable.ic_subs_item_no_ads,
                getString(R.string.remove_all_ads),
                ""
            )
        )
        itemList.add(
            VipItem(
                R.drawable.ic_subs_item_no_mark,
                getString(R.string.free_watermark_removal),
                ""
            )
        )
        itemList.add(
            VipItem(
                R.drawable.ic_subs_item_hint_free,
                getString(R.string.unlimited_tips),
                ""
            )
        )
        itemList.add(
            VipItem(
                R.drawable.ic_subs_item_jigsort_free,
                getString(R.string.unlimited_jigsorts),
                getString(R.string.jigsort_subs_item_desc)
            )
        )
        itemList.add(
            VipItem(
                R.drawable.ic_subs_item_gold_free,
                getString(R.string.coins_store_item),
                ""
            )
        )
        itemList.add(
            VipItem(
                R.drawable.ic_subs_item_image_free,
                getString(R.string.unlock_all_video_pictures),
                ""
            )
        )
        // The perks list is static: six rows built above, with only the jigsort row carrying a
        // description.
        val adapter = VipItemAdapter2(itemList)
        rootView.recyclerView.run {
            this.adapter = adapter
        }
        rootView.ivClose.setOnClickListener {
            finish()
        }
        rootView.itemWeek.setOnClickListener {
            switchTab(0)
        }
        rootView.itemMonth.setOnClickListener {
            switchTab(1)
        }
        rootView.itemYear.setOnClickListener {
            switchTab(2)
        }
        // An active VIP (level 2 or more) buying the same period again must confirm in
        // RepeatSubscriptionDialog. Example: subsId "jigsaw_monthly_vip" while subsProducts holds
        // "jigsaw_monthly_vip" gives "month" in both strings, so the dialog opens and doSub runs
        // only from its click. The test is a substring match on the period word, so that word
        // anywhere in the subscribed JSON counts.
        rootView.clBtn.setOnClickListener {
            if (App.vipLevel >= 2) {
                //it means Repeat subscription when already has active subscription
                val subscribedJson = Gson().toJson(LibraryActivity.subsProducts)
                var isAllowed = true //default true no restriction
                if (subsId.contains("week") && subscribedJson.contains("week")) {
                    isAllowed = false
                } else if (subsId.contains("month") && subscribedJson.contains("month")) {
                    isAllowed = false
                } else if (subsId.contains("year") && subscribedJson.contains("year")) {
                    isAllowed = false
                }
                if (isAllowed) {
                    doSub()
                } else {
                    //show repeat subscription dialog
                    val dialog = RepeatSubscriptionDialog()
                    dialog.setOnSubClickListener(object : RepeatSubscriptionDialog.OnSubClickListener {
                        override fun onSubClick() {
                            doSub()
                        }
                    })
                    // The state-loss variant lets the dialog appear even if the activity state was
                    // already saved.
                    dialog.showNowAllowingStateLoss(supportFragmentManager, "repeat_sub")
                }

            } else {
                doSub()
            }
        }
        initSubsItems()
    }

    /**
     * buyProduct is started only from the block passed to initialize, on the IO dispatcher, so
     * subsId is read when that block runs rather than at the click.
     */
    private fun doSub() {
        DataReportUtil.getInstance().reportPurchaseClickEvent(subsId)
        BillingManager.initialize(this, lifecycleScope) {
            lifecycleScope.launch(Dispatchers.IO) {
                BillingManager.buyProduct(
                    this@SubscriptionActivity,
                    subsId,
                    "subs",
                    false
                )
            }
        }
    }

    private fun initSubsItems() {
        // The block starts once the activity is created, and the code after its first suspension
        // resumes on the main thread, where the card views are updated.
        lifecycleScope.launchWhenCreated {
            // Product ids for queryProductDetails: the three default skus plus every configured
            // sku, so duplicates are possible.
            val l = arrayListOf<String>(
                "jigsaw_weekly_vip",
                "jigsaw_monthly_vip",
                "jigsaw_sub_yearly_2"
            )
            withContext(Dispatchers.IO) {
                // The cached store JSON is preferred, and the bundled assets file store.json is
                // read only when the cache is empty; if both are empty, the defaults below stay.
                var json = JsonCache.getJson("json_store")
                if (TextUtils.isEmpty(json)) {
                    json = AssetsUtil.readStringFromAssets(this@SubscriptionActivity, "store.json")
                }
                if (!TextUtils.isEmpty(json)) {
                    val storeData = Gson().fromJson(json, StoreData::class.java)
                    // Only store entries with style 2 carry the subscription plans.
                    storeData.iapList?.forEach { item ->
                        if (item.style == 2) {
                            item.data?.subscriptionList?.let {
                                subscriptionList = it
                                it.forEach {
                                    l.add(it.sku)
                                }
                            }
                        }
                    }
                }
            }
            // selected2Sel is the card whose sku equals normalSku; defSel is the card of the last
            // configured plan handled. Example: periods 1, 3, 2 with no match give defSel 1, the
            // month card; with no configuration, defSel stays 0, the week card.
            var selected2Sel = -1
            var defSel = 0
            // Built-in prices and skus, shown whenever the configuration lacks a plan for that
            // period.
            rootView.itemWeek.setContentText("$4.99", "", "", "Weekly", "", "jigsaw_weekly_vip", "")
            rootView.itemMonth.setContentText("$9.99", "", "", "Monthly", "", "jigsaw_monthly_vip", "")
            rootView.itemYear.setContentText(
                "$69.99",
                "",
                "",
                "Yearly",
                getString(R.string.free_trail_desc_3_day, "$69.99", getString(R.string.year)),
                "jigsaw_sub_yearly_2",
                ""
            )
            subscriptionList?.forEach {
                // A start value of "0" marks the plan checked in onSuccess before posting
                // OnNewerSubsPlanAEvent.
                if (TextUtils.equals(it.start, "0")) {
                    newerPlanASku = it.sku
                }
                // Period 1, 2 and 3 fill the week, month and year cards; any other period is
                // ignored.
                when (it.period) {
                    1 -> {
                        val week = getString(R.string.week)
                        // An empty or "0" free_trial picks the discount-only text, anything else
                        // the trial-plus-discount text; free_trial is then overwritten with that
                        // formatted text before it reaches the card.
                        if (TextUtils.isEmpty(it.free_trial) || TextUtils.equals("0", it.free_trial)) {
                            it.free_trial = getString(
                                R.string.first_period_discount_description,
                                week,
                                it.price,
                                it.discard,
                                week
                            )
                        } else {
                            it.free_trial = getString(
                                R.string.trial_and_first_period_discount_description,
                                week,
                                it.price,
                                it.discard,
                                week
                            )
                        }
                        // This replaces the week defaults with the configured price, discount,
                        // tip, name, text and sku.
                        rootView.itemWeek.setContentText(
                            it.price,
                            it.discard,
                            it.tip,
                            it.name,
                            it.free_trial,
                            it.sku,
                            it.desc
                        )
                        if (it.sku == normalSku) {
                            selected2Sel = 0
                        }
                        defSel = 0
                    }

                    // Same steps as the week branch, for the month card.
                    2 -> {
                        val month = getString(R.string.month)
                        if (TextUtils.isEmpty(it.free_trial) || TextUtils.equals("0", it.free_trial)) {
                            it.free_trial = getString(
                                R.string.first_period_discount_description,
                                month,
                                it.price,
                                it.discard,
                                month
                            )
                        } else {
                            it.free_trial = getString(
                                R.string.trial_and_first_period_discount_description,
                                month,
                                it.price,
                                it.discard,
                                month
                            )
                        }
                        rootView.itemMonth.setContentText(
                            it.price,
                            it.discard,
                            it.tip,
                            it.name,
                            it.free_trial,
                            it.sku,
                            it.desc
                        )
                        if (it.sku == normalSku) {
                            selected2Sel = 1
                        }
                        defSel = 1
                    }

                    // Same steps again, for the year card.
                    3 -> {
                        val year = getString(R.string.year)
                        if (TextUtils.isEmpty(it.free_trial) || TextUtils.equals("0", it.free_trial)) {
                            it.free_trial = getString(
                                R.string.first_period_discount_description,
                                year,
                                it.price,
                                it.discard,
                                year
                            )
                        } else {
                            it.free_trial = getString(
                                R.string.trial_and_first_period_discount_description,
                                year,
                                it.price,
                                it.discard,
                                year
                            )
                        }
                        rootView.itemYear.setContentText(
                            it.price,
                            it.discard,
                            it.tip,
                            it.name,
                            it.free_trial,
                            it.sku,
                            it.desc
                        )
                        if (it.sku == normalSku) {
                            selected2Sel = 2
                        }
                        defSel = 2
                    }
                }
            }
            // A plan matching the sku given to startActivity wins over the default choice.
            switchTab(if (selected2Sel < 0) defSel else selected2Sel)
            // The configured prices shown so far are replaced below by the store's live formatted
            // prices, where available.
            BillingManager.initialize(this@SubscriptionActivity, lifecycleScope) {
                lifecycleScope.launch(Dispatchers.IO) {
                    BillingManager.queryProductDetails({ list ->
                        Log.d("querySubsInfo", Thread.currentThread().name.toString())
                        // An exception while reading the result is caught, which ends the loop, so
                        // products after the failing one keep their earlier prices.
                        runCatching {
                            list?.forEach {
                                val sku = it.productId
                                if (it.subscriptionOfferDetails != null) {
                                    // Only the first subscription offer of each product is priced.
                                    val selectedOfferDetails = it.subscriptionOfferDetails!![0]
                                    selectedOfferDetails?.let {
                                        val pricingPhaseList = it.pricingPhases.pricingPhaseList
                                        if (pricingPhaseList.size > 0) {
                                            var selectedIndex = 0
                                            val firstPricingPhaseItem = pricingPhaseList[selectedIndex]
                                            val firstPrice = firstPricingPhaseItem.priceAmountMicros
                                            var phasePrice = ""
                                            var p2 = ""
                                            // only phases with a non-zero price are shown
                                            var l = ArrayList<ProductDetails.PricingPhase>()
                                            pricingPhaseList.forEach {
                                                if (it.priceAmountMicros > 0) {
                                                    l.add(it)
                                                }
                                            }
                                            // Example: phases priced 0, 1.99 and 4.99 keep the
                                            // last two, so the card gets setPrice("$1.99",
                                            // "$4.99"); a single 4.99 phase gives
                                            // setPrice("$4.99", ""). With none, or three or more,
                                            // non-zero phases, phasePrice stays empty and the card
                                            // is left as it was.
                                            if (l.size == 1) {
                                                phasePrice = l[0].formattedPrice
                                            } else if (l.size == 2) {
                                                phasePrice = l[0].formattedPrice
                                                p2 = l[1].formattedPrice
                                            }
                                            if (phasePrice.isNotEmpty()) {
                                                // The store product is matched to a card by the sku
                                                // set through setContentText; products with no card
                                                // are skipped.
                                                val s = when (sku) {
                                                    rootView.itemWeek.sku -> rootView.itemWeek
                                                    rootView.itemMonth.sku -> rootView.itemMonth
                                                    rootView.itemYear.sku -> rootView.itemYear
                                                    else -> {
                                                        null
                                                    }
                                                }
                                                s?.setPrice(phasePrice, p2)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }, products = l)
                }
            }
        }
        // This runs right away, without waiting for the coroutine above, which suspends at its IO
        // step.
        setVipStatus()
        // Posted so the gradient is built after layout, when tvVip has a measured width; before
        // layout the width would be 0.
        rootView.tvVip.post {
            //设置渐变
            val colors: IntArray = intArrayOf(
                Color.parseColor("#5B3100"),
                Color.parseColor("#5B3100"),
                Color.parseColor("#FF8B03")
            )
            // The first color holds until 80% of the text width, then blends into the third color
            // at the right edge; CLAMP repeats the edge colors beyond the gradient.
            val position: FloatArray = floatArrayOf(0f, 0.8f, 1f)
            val shader = LinearGradient(
                0f,
                0f,
                rootView.tvVip.width.toFloat(),
                0f,
                colors,
                position,
                Shader.TileMode.CLAMP
            )
            rootView.tvVip.paint.shader = shader
            rootView.tvVip.invalidate()
        }
    }

    /**
     * Level 2 or more counts as VIP, the same threshold the buy button uses; onSuccess sets level
     * 2 and calls this again.
     */
    fun setVipStatus() {
        if (App.vipLevel >= 2) {
            rootView.tvVipDesc.setText(getString(R.string.vip_status_desc))
        } else {
            rootView.tvVipDesc.setText(getString(R.string.not_yet_purchased_vip))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun switchTab(position: Int) {
        var des: String? = ""
        var s1: String? = ""
        when (position) {
            0 -> {
                subsId = rootView.itemWeek.sku
                des = rootView.itemWeek.freeTrial
                s1 = rootView.itemWeek.desc
                rootView.itemWeek.setChecked(true)
                rootView.itemMonth.setChecked(false)
                rootView.itemYear.setChecked(false)
            }

            1 -> {
                subsId = rootView.itemMonth.sku
                des = rootView.itemMonth.freeTrial
                s1 = rootView.itemMonth.desc
                rootView.itemWeek.setChecked(false)
                rootView.itemMonth.setChecked(true)
                rootView.itemYear.setChecked(false)
            }

            2 -> {
                subsId = rootView.itemYear.sku
                des = rootView.itemYear.freeTrial
                s1 = rootView.itemYear.desc
                rootView.itemWeek.setChecked(false)
                rootView.itemMonth.setChecked(false)
                rootView.itemYear.setChecked(true)
            }
        }
        // With no trial or discount text for the plan, the description line is removed from the
        // layout, not just left blank.
        if (TextUtils.isEmpty(des)) {
            rootView.tvSubsDesc.visibility = View.GONE
        } else {
            rootView.tvSubsDesc.text = des
            rootView.tvSubsDesc.visibility = View.VISIBLE
        }
        // Without a plan-specific description, the bottom text joins two generic strings with a
        // space.
        if (TextUtils.isEmpty(s1)) {
            rootView.tvDescBottom.text = getString(R.string.free_trial_desc_append) + " " + getString(
                R.string.subs_bottom_desc
            )
        } else {
            rootView.tvDescBottom.text = "$s1"
        }
    }

    /**
     * Removing the callback stops BillingManager from calling onSuccess on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        BillingManager.callbacks.remove(this)
    }

    /**
     * The purchase alone is not taken as proof: the code queries auto-renewing subscriptions on
     * the IO dispatcher and upgrades only when that result is non-empty. It then refreshes the
     * home list and records the bought products in LibraryActivity.subsProducts, which the
     * repeat-purchase check reads.
     */
    override fun onSuccess(purchase: Purchase) {
        //查询是否成功
        lifecycleScope.launch(Dispatchers.IO) {
            BillingManager.queryAutoRenewingSubs {
                if (!it.isNullOrEmpty()) {
                    App.vipLevel = 2
                    EventBus.getDefault().post(RefreshHomeListEvent())
                    setVipStatus()
                    ToastUtils.showShort(getString(R.string.success))
                    purchase?.products?.forEach {
                        LibraryActivity.subsProducts.add(it)
                        Log.d("onPurchase", it)
                        // Only a purchase of the plan whose start was "0" sends the newer-plan
                        // event; an empty newerPlanASku means no plan was marked.
                        if (newerPlanASku.length > 0 && newerPlanASku == it) {
                            EventBus.getDefault().post(OnNewerSubsPlanAEvent())
                        }
                    }
                }
            }
        }
    }

}
