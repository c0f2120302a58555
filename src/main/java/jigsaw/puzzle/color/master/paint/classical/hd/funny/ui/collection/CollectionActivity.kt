/*
 * Shows one jigsaw collection as a grid of images and sells the whole pack for diamonds. start()
 * reads the JigsawIntentBean from the intent, sets up the grid and the scroll-reactive title bar,
 * and asks the presenter for the detail. showCollectionDetail then marks each image locked or
 * unlocked from AppSpUtil flags, fills galleryAdapter and calls setPrice, which stores the
 * discounted price in packagedPrice. unlockClick charges that price after a confirmation dialog,
 * persists flags, saves the collection record and posts EventBus refresh events.
 * isCollectionUnlocked, packagedPrice and collectionIds are shared by these steps, so setPrice and
 * insertCollection only give full results after showCollectionDetail has run.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityCollectionListV2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserCollectionManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnCollectionUnlockClickEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCollectionListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.scaleAnim
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ConfirmPurchaseDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

import base.MvpActivity

class CollectionActivity : MvpActivity<CollectionContract.View, CollectionContract.Presenter>(),
    CollectionContract.View {
    /**
     * Extra passed by startActivity and read in start(); later code assumes it is non-null where
     * it uses !!.
     */
    private var intentBean: JigsawIntentBean? = null
    /**
     * True once the whole pack is unlocked, whether from the persisted flag, auto-unlock or a
     * purchase; when true, setPrice hides the package panel and every image is shown unlocked.
     */
    private var isCollectionUnlocked = false
    private lateinit var rootView: ActivityCollectionListV2Binding
    val galleryAdapter = CollectionImageAdapter()
    /**
     * Discounted package price from the latest setPrice call; unlockClick checks the balance
     * against this amount and charges it.
     */
    private var packagedPrice = 0
    private var source = "collection"
    /**
     * Image ids in list order, rebuilt by showCollectionDetail and joined by insertCollection into
     * the stored record.
     */
    private val collectionIds = ArrayList<String>()

    companion object {
        fun startActivity(
            context: Context,
            intentBean: JigsawIntentBean
        ) {
            val intent = Intent(context, CollectionActivity::class.java)
            // The extra key must match the one read in start().
            intent.putExtra("intentBean", intentBean)
            context.startActivity(intent)
        }
    }

    /**
     * Saves the current collection through UserCollectionManager.update. It is suspend and always
     * called on Dispatchers.IO here. Missing intentBean fields fall back to empty strings, and if
     * collectionIds is still empty the images string is empty.
     */
    private suspend fun insertCollection() {
        UserCollectionManager().update(UserCollectionBean().apply {
            val sb = StringBuffer()
            collectionIds.forEach {
                sb.append(",")
                sb.append(it)
            }
            // Each id is prefixed with a comma, so dropping the leading one keeps them
            // comma-separated; ids ["a1", "b2"] give ",a1,b2" and then "a1,b2".
            images = sb.toString().removePrefix(",")
            collectionId = intentBean?.id ?: ""
            resource = intentBean?.thumbnail ?: ""
            name = intentBean?.name ?: ""
        })
    }

    /**
     * Recomputes the package offer from galleryAdapter.data, so it must run after setList.
     * Example: costs 0, 20, 30 and 40, with only the 40 image already unlocked, give packagePrice
     * 50, count 2 and packagedPrice 25; the panel shows 25 with 50 struck through. Integer
     * division rounds down, so a total of 45 gives 22.
     */
    private fun setPrice() {
        if (isCollectionUnlocked) {
            rootView.rlPackagedUnlock.visibility = View.GONE
            return
        }
        var packagePrice = 0
        var count = 0

        // Sum the cost of paid images that are still locked; free images are marked unlocked
        for (jigsawBean in galleryAdapter.data) {
            if (jigsawBean.cost > 0) {
                if (!AppSpUtil.getIntance().getBoolean("unlock_image_id_" + jigsawBean.id, false)) {
                    count++
                    packagePrice += jigsawBean.cost
                }
            } else {
                // Free images get their per-image flag written here, so later reads of that key
                // treat them as unlocked.
                AppSpUtil.getIntance().putBoolean("unlock_image_id_" + jigsawBean.id, true)
            }
        }

        // The package costs half of the original total
        packagedPrice = packagePrice / 2
        rootView.tvPrice.text = packagedPrice.toString()
        rootView.tvOriginPrice.text = packagePrice.toString()

        // With zero or one locked paid image no package is offered; instead the collection flag is
        // persisted and the record is saved in the background.
        if (count <= 1) {
            rootView.rlPackagedUnlock.visibility = View.GONE
            if (!isCollectionUnlocked) {
                AppSpUtil.getIntance()
                    .putBoolean("unlock_collection_id" + intentBean?.id, true)
                galleryAdapter.isCollectionUnlocked = isCollectionUnlocked
                lifecycleScope.launch(Dispatchers.IO) {
                    insertCollection()
                }
            }
        } else {
            rootView.rlPackagedUnlock.visibility = View.VISIBLE
        }
    }

    private fun unlockClick() {
        // Keeps the price seen at click time for the success report.
        val pkPrice = packagedPrice
        DataReportUtil.getInstance().reportCollectionPurchase(
            "collection_purchase_click",
            DiamondUtil.getTotalDiamond(), packagedPrice
        )
        // The dialog is shown only when the balance covers packagedPrice; its lambda runs when the
        // user confirms.
        if (DiamondUtil.getTotalDiamond() >= packagedPrice) {
            ConfirmPurchaseDialog(
                this@CollectionActivity,
                packagedPrice.toString()
            ) {
                // The record is saved on IO first; the unlock state, flags, diamond change,
                // reports and events are then applied on the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    insertCollection()
                    withContext(Dispatchers.Main) {
                        this@CollectionActivity.isCollectionUnlocked = true
                        galleryAdapter.isCollectionUnlocked = isCollectionUnlocked
                        AppSpUtil.getIntance()
                            .putBoolean("unlock_collection_id" + intentBean?.id, true)
                        DiamondUtil.consumeDiamond(-packagedPrice)
                        DataReportUtil.getInstance().reportDiamondUse(
                            "unlock_collection_package",
                            packagedPrice
                        )
                        EventBus.getDefault().post(RefreshGoldEvent())
                        // Every image in the pack also gets its own flag, so each one reads as
                        // unlocked through the per-image key.
                        galleryAdapter.data.forEach {
                            AppSpUtil.getIntance()
                                .putBoolean("unlock_image_id_" + it.id, true)
                        }
                        // Subscribers include refreshHomeList(RefreshCollectionListEvent) below,
                        // which rebinds this grid as unlocked.
                        EventBus.getDefault()
                            .post(RefreshCollectionListEvent(intentBean?.id))
                        // The balance reported here is read after the diamond change.
                        DataReportUtil.getInstance().reportCollectionPurchase(
                            "collection_purchase_success",
                            DiamondUtil.getTotalDiamond(), pkPrice
                        )
                    }
                }

            }.show()
        } else {
            // Not enough diamonds: a short toast and a failure report, with no dialog.
            val string =
                resources.getString(R.string.insufficient_gold)
            ToastUtils.showShort(string)
            DataReportUtil.getInstance().reportCollectionPurchase(
                "collection_purchase_failure",
                DiamondUtil.getTotalDiamond(), packagedPrice
            )
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun attachContentView(): View {
        // rootView is lateinit and first assigned here, so other members may use it only after
        // this runs.
        rootView = ActivityCollectionListV2Binding.inflate(layoutInflater)
        return rootView.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the repeating header zoom started at the end of start().
        rootView.ivTopBg.clearAnimation()
    }

    /**
     * Unlock requests posted as OnCollectionUnlockClickEvent go through the same purchase path as
     * the package panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnCollectionUnlockClickEvent) {
        unlockClick()
    }

    /**
     * Updates the progress and finish state of the first grid item whose id matches and rebinds
     * just that row; an empty id, or one not in the list, changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        if (!TextUtils.isEmpty(event.id)) {
            for (i in 0 until galleryAdapter.data.size) {
                val item = galleryAdapter.data[i]
                if (TextUtils.equals(item.id, event.id)) {
                    item.progress = event.progress
                    item.isFinished = event.isFinish
                    galleryAdapter.notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * The header image loads first. On IO the auto-unlock flag is persisted and the images are
     * passed through ConvertImageBeanUtil with isConvertAll; UI updates then run back on Main.
     */
    override fun showCollectionDetail(data: CollectionDetailData) {
        Glide.with(this).load(data.resource).into(rootView.ivTopBg)
        lifecycleScope.launch(Dispatchers.IO) {
            if (intentBean?.isAutoUnlockCollection == true) {
                AppSpUtil.getIntance().putBoolean("unlock_collection_id" + intentBean?.id, true)
                isCollectionUnlocked = true
            }
            ConvertImageBeanUtil.convertImageBean(
                data.images,
                UserJigsawManager(), isConvertAll = true
            )
            withContext(Dispatchers.Main) {
                // The enter report is sent only when the detail has a key.
                data.key?.let {
                    DataReportUtil.getInstance()
                        .reportCollectionEnter(intentBean!!.collectionSource, it)
                }
                rootView.tvTitle.text = data.name
                rootView.tvTitleScroll.text = data.name
                // Unlock state and collectionIds are rebuilt only when the detail has an id;
                // otherwise the images keep whatever isUnlocked value they arrived with.
                if (!data.id.isNullOrEmpty()) {
                    collectionIds.clear()
                    data.images.forEach {
                        if (isCollectionUnlocked) {
                            it.isUnlocked = true
                        } else {
                            it.isUnlocked =
                                AppSpUtil.getIntance()
                                    .getBoolean("unlock_image_id_" + it.id, false)
                        }
                        collectionIds.add(it.id)
                    }
                }
                rootView.tvCount.text = data.images.size.toString()
                // setList must come before setPrice, which reads galleryAdapter.data.
                galleryAdapter.setList(data.images)
                setPrice()
                // An auto-unlocked pack shows a toast and posts the refresh event, which also
                // reaches this activity's own handler.
                if (intentBean?.isAutoUnlockCollection == true) {
                    ToastUtils.showLong(getString(R.string.this_collection_has_been_unlocked))
                    EventBus.getDefault().post(RefreshCollectionListEvent(intentBean?.id))
                }
            }
        }
    }

    override fun showCollectionList(data: CollectionData) {}

    override fun start() {
        intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        // The collection key has no underscore before the id, unlike unlock_image_id_; every read
        // and write must use the same spelling.
        isCollectionUnlocked =
            AppSpUtil.getIntance().getBoolean("unlock_collection_id" + intentBean?.id)
        rootView.layoutGold.tvGold.text = DiamondUtil.getTotalDiamond().toString()

        rootView.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中间横线
        rootView.tvOriginPrice.paint.isAntiAlias = true //抗锯齿

        // The adapter gets the initial unlock state before any data arrives.
        galleryAdapter.isCollectionUnlocked = isCollectionUnlocked
        galleryAdapter.setDataReportParams(source)

        Glide.with(this).load(intentBean?.thumbnail ?: "")
            .into(rootView.ivTopBg)

        // Three columns on tablets, two otherwise; the decoration gets the same count so its 6 dp
        // gaps match the grid.
        val spanCount = if (App.isTab()) 3 else 2
        rootView.recyclerView.layoutManager =
            GridLayoutManager(this, spanCount)
        rootView.recyclerView.addItemDecoration(
            GridviewItemDecoration(
                spanCount,
                Dp2Px.convert(this, 6f),
                false
            )
        )
        rootView.recyclerView.adapter = galleryAdapter
        rootView.ivBack.setOnClickListener {
            finish()
        }

        // Asks the presenter for the detail; showCollectionDetail is the view callback that fills
        // the grid.
        mPresenter?.getCollectionDetail(intentBean!!.id, false)

        // Window y of the list; the title bar switches style once scrolled past it
        var recyclerTop = 0
        // Measured after layout via post; until it runs, recyclerTop is 0, so any scroll position
        // counts as past the list.
        rootView.recyclerView.post {
            val location = intArrayOf(0, 0)
            rootView.recyclerView.getLocationInWindow(location)
            recyclerTop = location[1]
        }

        // With nested scrolling off, the NestedScrollView handles all scrolling, and its listener
        // below sees every position.
        rootView.recyclerView.isNestedScrollingEnabled = false
        rootView.recyclerView.isFocusable = false

        // The initial gold badge style matches the unscrolled branch of the scroll listener.
        rootView.layoutGold.tvGold.setTextColor(Color.WHITE)
        rootView.layoutGold.tvGold.setBackgroundResource(R.drawable.shape_gold_bg_new_2)

        // Past the list top, the bar turns white with a dark title, gold badge and back icon;
        // above it the bar is transparent and the scroll title shows in white. The two titles swap
        // by setting one of them to transparent text.
        rootView.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY >= recyclerTop) {
                rootView.tvTitle.setTextColor(resources.getColor(R.color.black_43))
                rootView.tvTitleScroll.setTextColor(resources.getColor(R.color.transparent))
                rootView.rlTitle.setBackgroundColor(resources.getColor(R.color.white))
                rootView.layoutGold.tvGold.setTextColor(Color.BLACK)
                rootView.layoutGold.tvGold.setBackgroundResource(R.drawable.shape_gold_bg_new)
                rootView.ivBack.setImageResource(R.drawable.ic_back_round)
            } else {
                rootView.tvTitle.setTextColor(resources.getColor(R.color.transparent))
                rootView.tvTitleScroll.setTextColor(resources.getColor(R.color.white))
                rootView.rlTitle.setBackgroundColor(resources.getColor(R.color.transparent))
                rootView.layoutGold.tvGold.setTextColor(Color.WHITE)
                rootView.layoutGold.tvGold.setBackgroundResource(R.drawable.shape_gold_bg_new_2)
                rootView.ivBack.setImageResource(R.drawable.ic_back_white_has_bg)
            }
        }

        rootView.rlPackagedUnlock.setOnClickListener {
            unlockClick()
        }
        rootView.layoutGold.ivAdd.visibility = View.VISIBLE

        rootView.layoutGold.llGoldGroup.setOnClickListener {
            StoreActivity.startActivity(this, "")
        }
        // Repeating 6 second zoom of the header image, from 1 to 1.1, stopped in onDestroy.
        rootView.ivTopBg.scaleAnim(
            1f, 1.1f, 1f, 1.1f, 1, 0.5f, 1, 0.5f,
            isFillafter = true, duration = 6000L, isRepeat = true
        )
    }

    override fun createPresenter(): CollectionContract.Presenter {
        return CollectionPresenter()
    }

    /**
     * Shares its name with the handler above; EventBus picks the method by event type. It
     * recomputes the offer, then marks every item unlocked and rebinds the whole grid, whatever
     * collection id the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshCollectionListEvent) {
        setPrice()
        galleryAdapter.data?.forEach {
            it.isUnlocked = true
        }
        galleryAdapter.notifyDataSetChanged()
    }
}
