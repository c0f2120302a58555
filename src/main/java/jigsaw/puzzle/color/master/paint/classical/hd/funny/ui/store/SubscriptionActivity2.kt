/*
 * Shows a subscription paywall with weekly, monthly and yearly plan tabs above a list of perks,
 * and starts a Google Play subscription for the selected plan. initView wires the clicks and calls
 * initSubsItems, which loads the store JSON on an IO thread, fills the tabs and selects one
 * through switchTab. switchTab sets subsId, the sku that doSub later pays for. The pay helper
 * reports back through onPurchase, which raises the VIP level, posts events and records the bought
 * products in LibraryActivity.subsProducts. That list is what the buy button checks to warn about
 * a repeat subscription.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.fenlazo.firebase.pay.GooglePayHelper
import com.google.gson.Gson
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import base.BaseActivity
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

/**
 * Implements GooglePayHelper.Listener so that the helper delivers finished purchases to
 * onPurchase.
 */
class SubscriptionActivity2 : BaseActivity(), GooglePayHelper.Listener {

    /**
     * This is the sku the buy button pays for, and only switchTab replaces it. A tap before
     * initSubsItems has finished selecting a tab pays for this default.
     */
    private var subsId = "jigsaw_weekly_vip"
    private val itemList: ArrayList<VipItem> = ArrayList()
    private lateinit var googlePayHelper: GooglePayHelper
    private lateinit var rootView: ActivitySubscription2Binding

    /**
     * Holds the "sku" extra from the starting intent, or an empty string when there is none. In
     * that case no plan matches it, and the selection falls back to the last recognised plan.
     */
    private var normalSku = ""
    /**
     * Written on the IO thread from store entries with style 2. When several such entries have a
     * list, the last one wins.
     */
    var subscriptionList: List<IapBean.SubsItem>? = null
    /**
     * Holds the sku of the plan whose start is "0", or an empty string if none has it. onPurchase
     * compares bought products against it.
     */
    private var newerPlanASku: String = ""

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the shared helper instance stops calling back into this destroyed
        // activity.
        googlePayHelper.listener = null
    }

    override fun start() {
    }

    override fun attachContentView(): View {
        rootView = ActivitySubscription2Binding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        googlePayHelper = GooglePayHelper.instance.value

        googlePayHelper.listener = this

        normalSku = intent.getStringExtra("sku") ?: ""
        itemList.clear()
        val item1 = VipItem(R.drawable.ic_subs_item_hint_free,
            getString(R.string.unlimited_tips), "")
        val item2 = VipItem(R.drawable.ic_subs_item_jigsort_free,
            getString(R.string.unlimited_jigsorts), getString(R.string.jigsort_subs_item_desc))
        val item5 = VipItem(R.drawable.ic_subs_item_image_free,
            getString(R.string.unlock_all_video_pictures), "")
        val item6 = VipItem(R.drawable.ic_subs_item_no_ads,
            getString(R.string.remove_all_ads), "")
        val item7 = VipItem(R.drawable.ic_subs_item_no_mark,
            getString(R.string.free_watermark_removal), "")
        val item8 = VipItem(R.drawable.ic_subs_item_gold_free,
            getString(R.string.coins_store_item), "")
        // Perks are added in this order, not the order they are built in: no ads, watermark,
        // hints, jigsorts, coins, video pictures. The adapter receives the list in this order.
        itemList.add(item6)
        itemList.add(item7)
        itemList.add(item1)
        itemList.add(item2)
        itemList.add(item8)
        itemList.add(item5)

        val vipItemAdapter = VipItemAdapter2(itemList)
        rootView.recyclerView.adapter = vipItemAdapter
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

        rootView.clBtn.setOnClickListener {
            // A vipLevel of 2 or more counts as subscribed, the same threshold setVipStatus uses.
            // Owned products are serialised to JSON and matched by substring. For example, subsId
            // "jigsaw_monthly_vip" together with any owned id containing "month" shows the repeat
            // dialog, and the purchase only goes ahead if the user confirms there.
            if (App.vipLevel >= 2) {
                val json = Gson().toJson(LibraryActivity.subsProducts)
                if ((subsId.contains("week") && json.contains("week")) ||
                    (subsId.contains("month") && json.contains("month")) ||
                    (subsId.contains("year") && json.contains("year"))
                ) {
                    RepeatSubscriptionDialog().apply {
                        setOnSubClickListener(object : RepeatSubscriptionDialog.OnSubClickListener {
                            override fun onSubClick() {
                                doSub()
                            }
                        })
                    }.showNowAllowingStateLoss(supportFragmentManager, "repeat_sub")
                } else {
                    doSub()
                }
            } else {
                doSub()
            }
        }

        initSubsItems()
    }

    /**
     * The listener is reassigned before paying, so this purchase's callback reaches this activity
     * even if the shared helper's listener was changed after initView.
     */
    fun doSub() {
        DataReportUtil.instance.reportPurchaseClickEvent(subsId)
        googlePayHelper.listener = this
        googlePayHelper.pay(this, subsId, BillingClient.SkuType.SUBS)
    }

    private fun initSubsItems() {
        // The block inside withContext runs on IO. The code after it resumes in the lifecycle
        // scope, where it touches the views.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                // The cached JSON is preferred and the bundled store.json is used when the cache
                // is empty. If both are empty, subscriptionList stays null and the default tab
                // texts remain.
                var storeJson = JsonCache.getJson("json_store")
                if (TextUtils.isEmpty(storeJson)) {
                    storeJson = AssetsUtil.readStringFromAssets(this@SubscriptionActivity2, "store.json")
                }
                if (!TextUtils.isEmpty(storeJson)) {
                    val storeData: StoreData = Gson().fromJson(storeJson, StoreData::class.java)
                    if (storeData.iapList != null) {
                        for (i in storeData.iapList) {
                            // Only style-2 entries carry subscription plans, and a later matching
                            // entry overwrites an earlier one.
                            if (i.style == 2) {
                                i.data?.subscriptionList?.also {
                                    subscriptionList = it
                                }
                            }
                        }
                    }
                }
            }

            // Prefer the tab of the sku passed in; otherwise fall back to the last plan listed
            var selectIndex = -1
            var lastIndex = 0

            // Hard-coded prices and skus are shown first, so the tabs have content even when the
            // store data has no plan for a period.
            rootView.itemWeek.setContentText(
                "\$4.99", "", "",
                "Weekly", "", "jigsaw_weekly_vip")
            rootView.itemMonth.setContentText(
                "\$9.99", "", "",
                "Monthly", "", "jigsaw_monthly_vip")
            rootView.itemYear.setContentText(
                "\$69.99", "", "",
                "Yearly", resources.getString(R.string.free_trail_desc_3_day, "\$69.99",
                    resources.getString(R.string.year)), "jigsaw_sub_yearly_2")

            subscriptionList?.apply {
                for (item in this) {
                    // A start of "0" marks the plan whose purchase triggers OnNewerSubsPlanAEvent.
                    if (TextUtils.equals(item.start, "0")) {
                        newerPlanASku = item.sku
                    }
                    // Period 1, 2 and 3 fill the week, month and year tabs; any other period is
                    // skipped. Two plans with the same period overwrite each other, so the later
                    // one is shown.
                    when (item.period) {
                        1 -> {
                            // A real trial value is replaced with text built from item.discard and
                            // the period unit. An empty value or "0" is passed to the tab
                            // unchanged.
                            if (!TextUtils.isEmpty(item.free_trial)
                                && !TextUtils.equals("0", item.free_trial)) {
                                item.free_trial = resources.getString(R.string.free_trail_desc_3_day, item.discard,
                                    resources.getString(R.string.week))
                            }
                            rootView.itemWeek.setContentText(
                                item.price, item.discard, item.tip,
                                item.name, item.free_trial, item.sku)
                            if (item.sku == normalSku) {
                                selectIndex = 0
                            }
                            // lastIndex follows the last recognised plan. For example, plans
                            // [year, week] with no matching sku leave selectIndex at -1 and
                            // lastIndex at 0, so the weekly tab is selected.
                            lastIndex = 0
                        }
                        2 -> {
                            if (!TextUtils.isEmpty(item.free_trial)
                                && !TextUtils.equals("0", item.free_trial)) {
                                item.free_trial = resources.getString(R.string.free_trail_desc_3_day, item.discard,
                                    resources.getString(R.string.month))
                            }
                            rootView.itemMonth.setContentText(
                                item.price, item.discard, item.tip, item.name,
                                item.free_trial, item.sku)
                            if (item.sku == normalSku) {
                                selectIndex = 1
                            }
                            lastIndex = 1
                        }
                        3 -> {
                            if (!TextUtils.isEmpty(item.free_trial)
                                && !TextUtils.equals("0", item.free_trial)) {
                                item.free_trial = resources.getString(R.string.free_trail_desc_3_day, item.discard,
                                    resources.getString(R.string.year))
                            }
                            rootView.itemYear.setContentText(
                                item.price, item.discard, item.tip, item.name,
                                item.free_trial, item.sku)
                            if (item.sku == normalSku) {
                                selectIndex = 2
                            }
                            lastIndex = 2

                        }
                    }

                }
            }

            if (selectIndex < 0) {
                selectIndex = lastIndex
            }
            // Selecting the tab here is what first replaces the default subsId with a sku from the
            // loaded data.
            switchTab(selectIndex)

        }
        // This runs at once and does not wait for the store data, because it only reads
        // App.vipLevel.
        setVipStatus()
        // Posting waits for layout, so tvVip has a real width. The gradient stays dark brown up to
        // 80% of that width, then turns to orange.
        rootView.tvVip.post {
            val shader = LinearGradient(
                0f, 0f,
                rootView.tvVip.width.toFloat(), 0f,
                intArrayOf(Color.parseColor("#5B3100"), Color.parseColor("#5B3100"),
                    Color.parseColor("#FF8B03")),
                floatArrayOf(0f, 0.8f, 1f), Shader.TileMode.CLAMP
            )
            rootView.tvVip.paint.shader = shader
            rootView.tvVip.invalidate()
        }
    }

    private fun setVipStatus() {
        if (App.vipLevel >= 2) {
            rootView.tvVipDesc.text = getString(R.string.vip_status_desc)
        } else {
            rootView.tvVipDesc.text = resources.getString(R.string.not_yet_purchased_vip)
        }
    }

    /**
     * Index 1 selects month and 2 selects year; any other value, -1 included, selects week.
     * Exactly one tab ends up checked, and subsId takes that tab's sku.
     */
    private fun switchTab(index: Int) {
        var desc: String? = ""
        when (index) {
            1 -> {
                subsId = rootView.itemMonth.sku
                desc = rootView.itemMonth.freeTrial
                rootView.itemWeek.setChecked(false)
                rootView.itemMonth.setChecked(true)
                rootView.itemYear.setChecked(false)
            }
            2 -> {
                subsId = rootView.itemYear.sku
                desc = rootView.itemYear.freeTrial
                rootView.itemWeek.setChecked(false)
                rootView.itemMonth.setChecked(false)
                rootView.itemYear.setChecked(true)
            }
            else -> {
                subsId = rootView.itemWeek.sku
                desc = rootView.itemWeek.freeTrial
                rootView.itemWeek.setChecked(true)
                rootView.itemMonth.setChecked(false)
                rootView.itemYear.setChecked(false)
            }
        }
        // An empty trial text hides the description line rather than leaving a blank gap.
        if (TextUtils.isEmpty(desc)) {
            rootView.tvSubsDesc.visibility = View.GONE
        } else {
            rootView.tvSubsDesc.text = desc
            rootView.tvSubsDesc.visibility = View.VISIBLE
        }
    }

    override fun onPurchase(purchase: Purchase) {
        // The level is set to 2, the same value setVipStatus and the buy button test for. The home
        // list is asked to refresh.
        App.vipLevel = 2
        EventBus.getDefault().post(RefreshHomeListEvent())
        // The view updates are launched on the Main dispatcher, so they run on the UI thread
        // whatever thread the helper calls from.
        lifecycleScope.launch(Dispatchers.Main) {
            setVipStatus()

            // Each product is added to subsProducts, so the repeat check on the buy button sees
            // it. The loop stops at the first product equal to newerPlanASku after posting the
            // event, so any products after it in this purchase are not added.
            for (it in purchase.products) {
                LibraryActivity.subsProducts.add(it)
                Log.d("onPurchase", it)
                if ((newerPlanASku.isNotEmpty()) && (newerPlanASku == it)) {
                    EventBus.getDefault().post(OnNewerSubsPlanAEvent())
                    break
                }
            }

            // The toast runs after the loop, whether or not the event was posted.
            ToastUtils.showShort(resources.getString(R.string.success))
        }
    }

}
