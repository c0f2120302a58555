/*
 * Shows the library feed as a six-span grid of section headers, image, rank, activity and
 * collection cells, and "more" footers. getLibraryList sends the presenter a "previous" cursor,
 * and showLibrary builds each page's rows on the IO dispatcher before appending them on the main
 * thread. An empty page switches paging to getOtherImage, which loads the images of the last
 * "daily" section by a growing skip and feeds showLibraryDetail. A failed request on an empty list
 * fills it from a bundled asset JSON, and the next real page clears that list. Native ads are
 * spliced in while rows are built and again whenever NativeSquareManager reports a loaded ad, and
 * EventBus events re-bind single rows.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import base.MvpFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeSquareManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentRecommendBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCollectionListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshFavoriteEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshLibraryMysteryEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.LibraryContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.LibraryPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter.MultiLibraryAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AssetsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ImageImpressionHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A presenter-backed fragment. Presenter callbacks land in showLibrary, showLibraryDetail and
 * onLibraryError, and each of them grows the one adapter list.
 */
class LibraryRecommendFragment : MvpFragment<LibraryContract.View, LibraryContract.Presenter>(),
    LibraryContract.View {

    /**
     * Assigned in attachContentView, so any access before the view is inflated throws.
     */
    lateinit var rootView: FragmentRecommendBinding
    private val userJigsawManager by lazy { UserJigsawManager() }
    private val adapter by lazy { MultiLibraryAdapter() }
    var layoutManager: GridLayoutManager? = null
    /**
     * Chooses which request load-more sends. showLibrary sets it to true on the first empty
     * library page.
     */
    private var isLoadOtherImage = false
    /**
     * This and otherImageType are copied from the most recent "daily" section. They become the id
     * and type of every detail request and of the "recently update" header.
     */
    private var otherImageId = ""
    private var otherImageType = ""
    /**
     * Paging cursor sent as "previous". It takes the id of each processed section, so the next
     * request continues after the last section received, and it is empty for the first page.
     */
    private var previousId = ""
    /**
     * Image column count, derived as 6 / span size. Phone cells take 3 spans, giving 2 columns;
     * tablet cells take 2 spans, giving 3 columns. Sections are trimmed to a multiple of this
     * value.
     */
    private var imageSpan = 2
    /**
     * Rank cells always take 2 of 6 spans, giving 3 per row, so rank sections are trimmed to a
     * multiple of 3.
     */
    private var rankSpan = 3
    /**
     * Makes the first-screen impression report run once, after the first successful page.
     */
    var isLibraryResponseReported = false
    /**
     * The mystery cell goes right after the image at this 1-based position in the running
     * imageCount. With 3, it lands after the third image built across all pages.
     */
    var dailyMysteryIndex: Int = 3
    private var adLoadedCallback: NativeSquareManager.AdLoadedCallback? = null
    /**
     * Set by the sticky RefreshLibraryMysteryEvent and copied into every new mystery placeholder.
     * It stays null until that event arrives.
     */
    private var dailyBean: DailyBean? = null
    val imageImpressionHelper = ImageImpressionHelper("library")
    /**
     * Skip sent with detail requests. It starts at the daily section's untrimmed image count and
     * grows by each detail page's size.
     */
    private var otherImageSkip = 0

    /**
     * Running total of image cells built in showLibrary, kept across pages so that
     * dailyMysteryIndex counts the whole feed.
     */
    private var imageCount = 0
    /**
     * Limits the feed to a single mystery cell.
     */
    var isMysteryAdded = false

    /**
     * Marks that the list holds the asset fallback, so the next non-empty showLibrary clears it
     * first.
     */
    private var isErrorList = false

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentRecommendBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun lazyLoad() {
    }

    override fun initView(view: View) {
        super.initView(view)
        // Six spans are used because both 2 and 3 divide 6. Each row type claims a divisor, which
        // lets phone and tablet differ without a second layout manager.
        layoutManager = GridLayoutManager(context, 6)
        if (App.isTab()) {
            imageSpan = 3
        }
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Reads adapter.data directly, so the lookup always reflects the current list.
                // Rows that have no matching type, such as headers and "more" footers, span the
                // full width.
                val item = adapter.data[position].itemType
                return when (item) {
                    "collection" -> if (App.isTab()) 6 / 2 else 6
                    "activity" -> 6
                    "ad_1" -> if (App.isTab()) 6 / 3 else 6 / 2
                    "rank" -> 6 / 3
                    "image" -> if (App.isTab()) 6 / 3 else 6 / 2
                    "mystery" -> if (App.isTab()) 6 / 3 else 6 / 2
                    else -> 6
                }
            }

        }
        rootView.recyclerView.layoutManager = layoutManager
        rootView.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.sw_14dp),
                false
            )
        )
        // The reporting context is set before the first request, so every bound cell reports under
        // "library" and the all-category key.
        adapter.collectionSource = "library"
        adapter.setDataReportParams("library")
        adapter.categoryKey = DataReportUtil.KEY_ALL
        imageImpressionHelper.setCategoryKey(DataReportUtil.KEY_ALL)

        // The helper receives the live adapter list and layout manager, so later appends are
        // covered without re-registering.
        imageImpressionHelper.reportRecommendRecyclerViewImpression(
            rootView.recyclerView,
            layoutManager!!,
            adapter.data
        )

        rootView.recyclerView.adapter = adapter
        // One listener serves both paging phases. Before the switch it continues the library
        // cursor; after it, it continues the daily-detail skip.
        adapter.loadMoreModule.setOnLoadMoreListener {
            if (!isLoadOtherImage) {
                getLibraryList()
            } else {
                // 其他图片的加载更多
                getOtherImage()
            }
        }
        getLibraryList()
        // Retry hides the error layout and resends the request with the current previousId. Any
        // pages already loaded are not requested again.
        rootView.errorStateLayout.llError.clickWithTrigger {
            rootView.errorStateLayout.llError.visibility = View.GONE
            getLibraryList()
        }
        rootView.ivBack2Top.setOnClickListener {
            rootView.recyclerView.scrollToPosition(0)
        }
        rootView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The back-to-top button shows only while scrolling up with the first fully
                // visible position at 18 or more. Scrolling down, or moving near the top, hides
                // it.
                if (dy < 0 && layoutManager!!.findFirstCompletelyVisibleItemPosition() >= 6 * 3) {
                    rootView.ivBack2Top.visibility = View.VISIBLE
                } else {
                    rootView.ivBack2Top.visibility = View.GONE
                }
                // When the last fully visible position reaches 60, the host is asked to show its
                // reward dialog. The cast assumes the fragment is hosted by LibraryActivity.
                if (layoutManager!!.findLastCompletelyVisibleItemPosition() >= 6 * 10) {
                    (activity as LibraryActivity).showLibraryRewardDialog()
                }
            }
        })
        // Ads are only inserted after they load when native ad type 2 is active. Otherwise only
        // rows built with an ad already on hand carry one.
        if (LibraryActivity.nativeAdType == 2) {
            adLoadedCallback = object : NativeSquareManager.AdLoadedCallback {
                override fun onLoaded() {
                    Log.d(NativeSquareManager.tag, "thread ${Thread.currentThread().name}")
                    val data = adapter.data
                    if (data.size > 0) {
                        // Places an ad that arrives late into one section that lacks one. The walk
                        // counts image and mystery cells up to each "more" footer. The target
                        // section needs no ad_1 cell, at least 12 counted cells, and a 9th or 10th
                        // counted cell (chosen at random) that is not on screen.
                        val temp = if (Random.nextBoolean()) 9 else 10
                        val firstVisibleIndex = layoutManager?.findFirstVisibleItemPosition() ?: -1
                        val lastVisibleIndex = layoutManager?.findLastVisibleItemPosition() ?: -1
                        Log.d(NativeSquareManager.tag, "index $firstVisibleIndex,$lastVisibleIndex")
                        var index = 0
                        var said = false
                        var insertIndex = -1
                        for (i in data.indices) {
                            // Stops where the detail rows begin. otherImageStartIndex stays -1
                            // until then, so the range check fails and the whole list is walked.
                            if ((otherImageStartIndex in 1..i)) {
                                break
                            }
                            val bean = data[i]
                            if ("ad_1" == bean.itemType) {
                                said = true
                            }
                            if (bean.itemType == "image" || bean.itemType == "mystery") {
                                index++
                                if (index == temp) {
                                    insertIndex = i
                                }
                            } else if (bean.itemType == "more") {
                                Log.d(
                                    NativeSquareManager.tag,
                                    "currentTypeHasAd:$said , imageLength:$index , insertIndex:$insertIndex"
                                )
                                // insertIndex > 0 also requires that the section reached the
                                // random count. Sections with too few cells are skipped even when
                                // 12 or more are counted.
                                if (!said && index >= 12 && insertIndex > 0) {
                                    // An ad is never put at a visible position, so content already
                                    // on screen does not jump.
                                    val inWindow =
                                        (insertIndex in firstVisibleIndex..lastVisibleIndex)
                                    val nativeAd =
                                        if (inWindow) null else NativeSquareManager.getNativeAd()
                                    if (nativeAd != null) {
                                        Log.d(
                                            NativeSquareManager.tag,
                                            "add@ $insertIndex  index $i  size " + adapter.data.size
                                        )
                                        val item = MultiLibraryBean()
                                        item.itemType = "ad_1"
                                        item.nativeAd = nativeAd
                                        // Inserting shifts the footer to i + 1, which puts the
                                        // section's last image at i. Removing it keeps the cell
                                        // count even. Example: header at 0, images at 1 to 14,
                                        // footer at 15, temp 9. The ad goes to 9, the old image 14
                                        // moves to 15 and is removed, and the section keeps 14
                                        // cells.
                                        adapter.addData(insertIndex, item)
                                        adapter.removeAt(i)
                                        // One ad is placed per load notification.
                                        break
                                    }
                                }
                                // Counters reset at every footer, so each section is judged on its
                                // own cells.
                                index = 0
                                insertIndex = -1
                                said = false
                            }
                        }
                    }
                }
            }
            // Registered here and unregistered in onDestroyView. The callback reads layoutManager
            // and adapter, which belong to this view.
            NativeSquareManager.setOnAdLoadedCallback(adLoadedCallback!!)
        }
    }

    /**
     * Sends the cursor and the activity label. The response arrives in showLibrary, or in
     * onLibraryError on failure.
     */
    private fun getLibraryList() {
        Log.d("getLibraryList-", "request")
        val map = LinkedHashMap<String, String>()
        map["previous"] = previousId
        map["label"] = "${LibraryActivity.label}"
        mPresenter?.getLibrary(map)
    }

    /**
     * Requests the next slice of the daily section by id, type, skip and label. The response
     * arrives in showLibraryDetail.
     */
    private fun getOtherImage() {
        val map = LinkedHashMap<String, String>()
        otherImageType?.let {
            map["type"] = it
        }
        map["skip"] = "$otherImageSkip"
        map["label"] = "${LibraryActivity.label}"
        otherImageId?.let { mPresenter?.getLibraryDetail(it, map) }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Re-binds every row whose library bean id equals the event's collection id. Events with an
     * empty or null id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCollectionListEvent) {
        if (event.collectionId?.isNotEmpty() == true) {
            for (i in 0 until adapter.data.size) {
                val itemBean = adapter.data[i]
                if (itemBean.libraryBean?.id == event.collectionId) {
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * The callback is removed before the view goes away, so a later ad load cannot reach a
     * destroyed layout manager.
     */
    override fun onDestroyView() {
        adLoadedCallback?.let { NativeSquareManager.removeOnAdLoadedCallback(it) }
        super.onDestroyView()
    }

    override fun createPresenter(): LibraryPresenter {
        return LibraryPresenter()
    }

    /**
     * An empty page means the library sections are used up, so paging switches to the daily detail
     * feed. Otherwise rows are built off the main thread. The cursor, counters and mystery flag
     * are updated from that IO coroutine.
     */
    override fun showLibrary(data: List<LibraryRecommendData>) {
        if (data.isEmpty()) {
            isLoadOtherImage = true
            getOtherImage()
        } else {
            // Runs on the main thread before the IO work, so the fallback rows are gone before the
            // real rows are appended.
            if (isErrorList) {
                isErrorList = false
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
            lifecycleScope.launch(Dispatchers.IO) {
                val multiBeans = ArrayList<MultiLibraryBean>()
                data.forEach {
                    val type = it.type
                    if (type == "daily") {
                        otherImageId = it.id
                        otherImageType = it.type
                        // Taken before the alignment trim below, so the skip counts every image
                        // the server sent for this section, not only those shown.
                        otherImageSkip = it.images.size
                    }
                    // Sections whose type is not in the adapter's TYPE_LIST produce no rows and do
                    // not move the cursor.
                    if (MultiLibraryAdapter.TYPE_LIST.contains(type)) {
                        if (it.images != null) {
                            ConvertImageBeanUtil.convertImageBean(
                                it.images.toMutableList(),
                                userJigsawManager,
                                true
                            )
                        }
                        previousId = it.id

                        // A header row for sections that have images. Its itemType is left unset,
                        // so the span lookup gives it the full width.
                        if (it.images.isNotEmpty()) {
                            if (type == "rookie" ||
                                type == "hot" ||
                                type == "rank" ||
                                type == "daily" ||
                                type == "picks" ||
                                type == "recommend"
                            ) {
                                val itemBean = MultiLibraryBean().apply {
                                    this.id = it.id
                                    this.name = it.name
                                    this.type = type
                                }
                                multiBeans.add(itemBean)
                            }
                        }
                        when (type) {
                            "rookie", "hot", "daily", "picks", "recommend" -> {
                                // The mystery placeholder is built for every section of these
                                // types, but it is added only where imageCount reaches
                                // dailyMysteryIndex.
                                val mysteryMultiLibraryBean = addDailyMysteryItem()
                                val adItem =
                                    if (LibraryActivity.nativeAdType == 2 && it.images.size >= 12) {
                                        NativeSquareManager.getNativeAd()
                                    } else null

                                // Counts the pending mystery cell and ad cell so the section fills
                                // whole rows, then drops the extra from the front. Example: on a
                                // phone with imageSpan 2, 15 images, mystery pending and an ad
                                // available gives 17 % 2 = 1, so one image is dropped.
                                val offset = (it.images.size + (if (mysteryMultiLibraryBean != null && !isMysteryAdded) 1 else 0) + (if (adItem == null) 0 else 1)) % imageSpan

                                if (offset > 0) {
                                    it.images = it.images.drop(offset).toMutableList()
                                }
                                val newDaily = (type == "daily")
                                var insertIndex = -1
                                // The ad goes right before the cell at zero-based image index 9 or
                                // 10. The 12-image minimum above leaves room for that index.
                                val temp = if (Random.nextBoolean()) 9 else 10
                                it.images?.forEachIndexed { index, libraryBean ->

                                    if (libraryBean.source.isNullOrEmpty()) {
                                        libraryBean.source = "normal"
                                    }
                                    val item = MultiLibraryBean().apply {
                                        this.itemType = "image"
                                    }
                                    libraryBean.is_new = newDaily
                                    libraryBean.itemType = it.type
                                    libraryBean.itemId = it.id
                                    item.libraryBean = libraryBean
                                    multiBeans.add(item)
                                    imageCount++
                                    if (imageCount == dailyMysteryIndex && !isMysteryAdded && mysteryMultiLibraryBean != null) {
                                        isMysteryAdded = true
                                        val mysteryItem = MultiLibraryBean().apply {
                                            this.itemType = "mystery"
                                            this.libraryBean = mysteryMultiLibraryBean
                                        }
                                        multiBeans.add(mysteryItem)
                                    }
                                    if (insertIndex < 0 && index == temp) {
                                        Log.d(
                                            NativeSquareManager.tag,
                                            "temp $temp listSize ${multiBeans.size}"
                                        )
                                        insertIndex = multiBeans.size - 1
                                    }
                                }
                                // An ad fetched for a section whose trimmed list never reaches
                                // temp is not placed.
                                if (insertIndex > 0 && adItem != null) {
                                    Log.d(NativeSquareManager.tag, "add* $insertIndex")
                                    val item = MultiLibraryBean().apply {
                                        this.itemType = "ad_1"
                                        this.nativeAd = adItem
                                    }
                                    multiBeans.add(insertIndex, item)
                                }
                            }
                        }

                        if (type == "rank") {
                            var index = 0
                            // Trims rank items from the front to a multiple of 3. rankIndex then
                            // numbers the kept items from 1.
                            val offset = it.images.size % rankSpan

                            if (offset > 0) {
                                it.images = it.images.drop(offset).toMutableList()
                            }
                            it?.images?.forEach { libraryBean ->
                                index++
                                val item = MultiLibraryBean().apply {
                                    this.rankIndex = index
                                    this.itemType = "rank"
                                }
                                libraryBean.itemType = it.type
                                libraryBean.itemId = it.id
                                item.libraryBean = libraryBean
                                multiBeans.add(item)
                            }
                        }
                        if (type == "activity") {
                            val banner = it.data
                            // Only banner types 5, 6 and 8 get an activity row. Other activity
                            // sections add nothing.
                            if (banner?.type == 5 || banner?.type == 6 || banner?.type == 8) {
                                multiBeans.add(MultiLibraryBean().apply {
                                    this.itemType = "activity"
                                    this.bannerBean = it.data
                                })
                            }
                        }
                        if (type == "collection") {
                            it?.images?.forEach {
                                // Only nested items of type collection, magic or story become
                                // collection cells.
                                if (it.type == "collection" || it.type == "magic" || it.type == "story") {
                                    multiBeans.add(MultiLibraryBean().apply {
                                        this.itemType = "collection"
                                        this.libraryBean = it
                                    })
                                }
                            }
                        }
                        // The footer mirrors the header condition. The ad callback relies on these
                        // footers as section boundaries.
                        if (it.images.isNotEmpty()) {
                            if (type == "rookie" ||
                                type == "hot" ||
                                type == "rank" ||
                                type == "daily" ||
                                type == "picks" ||
                                type == "recommend"
                            ) {
                                val itemBean = MultiLibraryBean().apply {
                                    this.id = it.id
                                    this.itemType = "more"
                                    this.name = it.name
                                    this.type = type
                                }
                                multiBeans.add(itemBean)
                            }
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    adapter.addData(multiBeans)
                    // Load-more is completed only after the rows are in, so the next page cannot
                    // be requested against a stale list.
                    adapter.loadMoreModule.loadMoreComplete()
                    if (!isLibraryResponseReported) {
                        isLibraryResponseReported = true
                        // Posted so that visible positions are read after the new rows are laid
                        // out. If there is no layout manager, the range falls back to 0 through 3.
                        rootView.recyclerView.post {
                            val firstVisibleIndex = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                            val lastVisibleIndex = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 3
                            imageImpressionHelper.reportRecommendImageImpressionByIndex(
                                adapter.data, firstVisibleIndex, lastVisibleIndex
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A failure with an empty list loads cache/img_d<installDays>.json from assets and shows it as
     * one rookie section. A failure with rows already shown only marks load-more as failed, so the
     * user can retry.
     */
    override fun onLibraryError() {
        if (adapter.data.isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val fileName = "cache/img_d${LibraryActivity.installDays}.json"
                context?.let {
                    val stringFromAsset = AssetsUtil.readStringFromAssets(it, fileName)
                    // An empty asset string adds nothing and leaves load-more as it was.
                    if (stringFromAsset.isNotEmpty()) {
                        val data = Gson().fromJson<LibraryData>(
                            stringFromAsset,
                            object : TypeToken<LibraryData>() {}.type
                        )
                        val multiBeans = ArrayList<MultiLibraryBean>()
                        val galleryData =
                            ConvertImageBeanUtil.convertImageBean(data.galleryList, userJigsawManager, true)

                        val itemBean = MultiLibraryBean().apply {
                            this.id = ""
                            this.name = getString(R.string.newbie_s_adventure)
                            this.type = "rookie"
                        }
                        multiBeans.add(itemBean)

                        galleryData.forEach {
                            val item = MultiLibraryBean().apply {
                                this.itemType = "image"
                            }
                            it.itemType = "rookie"
                            it.itemId = ""
                            item.libraryBean = it
                            multiBeans.add(item)
                        }

                        withContext(Dispatchers.Main) {
                            adapter.addData(multiBeans)
                            // Marks load-more as failed even though rows are now shown.
                            // isErrorList is set only if the append left rows, so the next real
                            // page replaces them.
                            adapter.loadMoreModule.loadMoreFail()
                            if (adapter.data.size > 0) {
                                isErrorList = true
                            }
                        }
                    }
                }
            }
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Updates progress and finished state on the first row with the event's id, then re-binds only
     * that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        for (i in 0 until adapter.data.size) {
            val itemBean = adapter.data[i]
            if (TextUtils.equals(itemBean.libraryBean?.id, event.id)) {
                itemBean.libraryBean?.progress = event.progress
                itemBean.libraryBean?.isFinished = event.isFinish
                adapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Appends one slice of the daily section. An empty slice ends load-more, and the skip advances
     * by the slice size either way.
     */
    override fun showLibraryDetail(data: LibraryRecommendData) {

        if (data.images.isNotEmpty()) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(false)
        }
        this.otherImageSkip += data.images.size
        val multiBeans = ArrayList<MultiLibraryBean>()

        // The first slice adds the "recently update" header and records the list size before this
        // append as otherImageStartIndex. That index is where the ad callback stops its walk.
        if (!isOtherTitleAdded) {
            otherImageStartIndex = adapter.data.size
            isOtherTitleAdded = true
            multiBeans.add(MultiLibraryBean().apply {
                this.id = otherImageId
                this.name = resources.getString(R.string.recently_update)
                this.type = otherImageType
            })
        }

        data.images.forEach {
            val item = MultiLibraryBean().apply {
                this.itemType = "image"
            }
            it.itemType = "recently"
            it.itemId = ""
            item.libraryBean = it
            multiBeans.add(item)
        }

        // the ad goes in at index 12, so the list must already reach that index
        if (LibraryActivity.nativeAdType == 2 && multiBeans.size >= 12) {
            val adItem = NativeSquareManager.getNativeAd()
            if (adItem != null) {
                multiBeans.add(12, MultiLibraryBean().apply {
                    this.itemType = "ad_1"
                    this.nativeAd = adItem
                })
            }
        }

        adapter.addData(multiBeans)
    }

    /**
     * Returns null before install day 1. Otherwise it returns a placeholder mystery bean carrying
     * the current dailyBean, which may still be null.
     */
    fun addDailyMysteryItem(): LibraryBean? {
        if (LibraryActivity.installDays < 1) {
            return null
        }
        val bean = LibraryBean("", 0, "mystery", false, "", false, "", ArrayList(), "", false, -1)
        bean.dailyBean = dailyBean
        return bean
    }

    /**
     * Because the event is sticky, it is also delivered on registration. The stored dailyBean
     * serves future placeholders, while only the first mystery row is updated and re-bound.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: RefreshLibraryMysteryEvent) {
        Log.d("RefreshLibraryMystery", event.dailyBean?.id.toString())
        dailyBean = event.dailyBean
        for (item in adapter.data) {
            if (item.itemType == "mystery") {
                // A null dailyBean keeps the row's existing bean. The unlock flag is still applied
                // to whatever bean the row holds.
                if (event.dailyBean != null) {
                    item.libraryBean?.dailyBean = event.dailyBean
                }
                if (event.isUnlocked == true) {
                    item.libraryBean?.dailyBean?.let { it.isUnlocked = true }
                }
                val position = adapter.data.indexOf(item)
                adapter.notifyItemChanged(position)
                break
            }
        }
    }

    /**
     * Stays -1 until showLibraryDetail adds its header. Together with isOtherTitleAdded, it
     * ensures that header is added only once.
     */
    private var otherImageStartIndex = -1
    private var isOtherTitleAdded = false
    /**
     * Re-binds every row whose library bean id matches, so favorite state shows again wherever
     * that image appears.
     */
    @Subscribe
    fun onEvent(event: RefreshFavoriteEvent) {
        adapter.data.forEachIndexed { index, itemBean ->
            if (itemBean.libraryBean?.id == event.id) {
                adapter.notifyItemChanged(index)
            }
        }
    }
}
