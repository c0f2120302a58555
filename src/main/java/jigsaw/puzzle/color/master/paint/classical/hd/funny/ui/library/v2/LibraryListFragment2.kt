package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.MvpFragment

import com.google.gson.Gson

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

import analytics.EventUtils

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentLibraryListV3Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.AddRemoveAdsItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.DeleteImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCollectionListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshFavoriteEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshLibraryMysteryEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowHigherLevelJigsawEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowSubsDialogEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.UnlockMysteryEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.MainPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ImageImpressionHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MagicTimeHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.Collections

class LibraryListFragment2() : MvpFragment<MainContract.View, MainContract.Presenter>(), MainContract.View {

    /**
     * Set on the first onResume so the list, layout manager and listeners are built once; later
     * resumes only log.
     */
    private var isViewLoaded = false
    /**
     * True while the list on screen came from the local JSON cache or a reload is pending, so the
     * next server page replaces the list instead of being appended to it.
     */
    var isCacheDataShowing = false
    /**
     * Only the first server response of this fragment is compared with and written to the cache;
     * later pages skip that step.
     */
    var isDataCached = false
    lateinit var rootView: FragmentLibraryListV3Binding

    /**
     * Paging cursor sent as "skip" with each request and taken from each non-empty response.
     */
    var skip = 0
    val imageImpressionHelper = ImageImpressionHelper("library")

    /**
     * Lazy, so the same adapter survives until the view is first built on the first resume.
     */
    val adapter by lazy { LibraryListAdapter2() }
    var gridLayoutManager: GridLayoutManager? = null
    val userJigsawManager by lazy { UserJigsawManager() }

    /**
     * Blocks overlapping requests; it is cleared in showLibrary and onLibraryListError.
     */
    private var isLibraryListLoading = false
    private var dailyBean: DailyBean? = null
    /**
     * Position where the mystery item is inserted; initDataOnFirstResume resets it to 5 for three
     * columns and 3 for two.
     */
    var dailyMysteryIndex = 3
    /**
     * Counted after the mystery item has been inserted, because that insertion happens first and
     * shifts the later items.
     */
    var magicItemIndex = 8
    /**
     * False until the first request, so the first request always sends offset 0 even when cached
     * items are already listed.
     */
    private var isListRequested = false
    /**
     * Column count, fixed for the fragment's life: 3 on tablets, 2 otherwise.
     */
    private val spanCount by lazy {
        if (App.isTab()) {
            3
        } else {
            2
        }
    }

    /**
     * The category is kept in the arguments, so a page the system re-creates keeps it.
     */
    val categoryBean: CategoryBean? get() = arguments?.getSerializable("category") as CategoryBean?

    constructor(category: CategoryBean) : this() {
        // Stores the category in the arguments, where categoryBean reads it back.
        arguments = Bundle().apply { putSerializable("category", category) }
    }

    /**
     * Builds a placeholder item of type "mystery" only for the list whose category id is empty and
     * only after the first install day; a null category gives null because null?.isEmpty() is not
     * true.
     */
    private fun addDailyMysteryItem(): LibraryBean? {
        if ((categoryBean?.id?.isEmpty() == true) && LibraryActivity.installDays > 0) {
            // The new item takes the latest dailyBean, which may already have been set by a sticky
            // RefreshLibraryMysteryEvent.
            return LibraryBean("", 0, "mystery", false, "", false, "", ArrayList(), "", false, -1).apply {
                dailyBean = this@LibraryListFragment2.dailyBean
            }
        }
        return null
    }

    /**
     * Builds a placeholder "magic" item only when the activity allows the magic collection, the
     * category id is empty and MagicTimeHelper reports it enabled; otherwise returns null and
     * nothing is inserted.
     */
    private fun addMagicItem(): LibraryBean? {
        if (LibraryActivity.showMagicCollection) {
            if ((categoryBean?.id?.isEmpty() == true) && MagicTimeHelper.isEnable()) {
                return LibraryBean("", 0, "magic", false, "", false, "", ArrayList(), "", false, -1).apply {
                    dailyBean = this@LibraryListFragment2.dailyBean
                }
            }
        }
        return null
    }

    /**
     * Sends one page request, choosing the presenter call from the category and the activity's
     * recommendation settings; the reply arrives in showLibrary or onLibraryListError.
     */
    private fun getLibraryList() {
        if (isLibraryListLoading) return
        isLibraryListLoading = true
        val map = mutableMapOf<String, String>()
        val categoryId = categoryBean?.id ?: ""
        map["categoryId"] = categoryId
        map["skip"] = "$skip"

        // The offset is the number of "library" items already listed, so mystery, magic and
        // collection items are not counted; e.g. 20 images plus one mystery item send offset 20.
        var offset = 0
        if (isListRequested) {
            offset = adapter.data.count {
                it.type == "library"
            }
        }
        isListRequested = true
        map["offset"] = "$offset"
        map["label"] = LibraryActivity.label.toString()
        // A real category always uses getLibrary; the empty-category list picks by
        // personalizedRecommend: below 0 uses getLibraryV3 when countryRecommendJp is set and
        // getLibrary otherwise, 1 uses getLibrary, and any other value uses getLibraryV2.
        if (categoryId.isNotEmpty()) {
            mPresenter?.getLibrary(map)
        } else {
            if (LibraryActivity.personalizedRecommend < 0) {
                if (!LibraryActivity.countryRecommendJp) {
                    mPresenter?.getLibrary(map)
                } else {
                    // country
                    mPresenter?.getLibraryV3(map)
                }
            } else if (LibraryActivity.personalizedRecommend == 1) {
                mPresenter?.getLibrary(map)
            } else {
                mPresenter?.getLibraryV2(map)
            }
        }
    }

    /**
     * Builds the grid, listeners and paging, then shows cached data if present and requests fresh
     * data.
     */
    private fun initDataOnFirstResume() {
        isViewLoaded = true

        dailyMysteryIndex = if (spanCount == 3) {
            5
        } else {
            3
        }

        // Item width is the screen width minus the side padding and the gaps between columns,
        // split evenly; e.g. 1080 px with 90 px padding, 42 px gaps and two columns gives (1080 -
        // 90 - 42) / 2 = 474 px. A zero width leaves the adapter's own value.
        val screenWidth = context?.let { ScreenUtil.getScreenWidthPx(it) } ?: 0
        if (screenWidth > 0) {
            val padding = resources.getDimensionPixelSize(R.dimen.sw_30dp)
            val margin = resources.getDimensionPixelSize(R.dimen.sw_14dp)
            val itemWidth = (screenWidth - padding - (spanCount - 1) * margin) / spanCount
            adapter.itemWidth = itemWidth
            Log.d("item-width", "main $itemWidth")
        }

        gridLayoutManager = GridLayoutManager(context, spanCount)
        // Collection and magic items take two cells; all others take one. On a three-column tablet
        // they still span two cells, which is why changeCollectionItemIndex moves them.
        gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = adapter.data[position].type
                if (itemType == "collection" || itemType == "magic") return 2
                return 1
            }
        }

        rootView.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.sw_14dp),
                false
            )
        )

        rootView.recyclerView.layoutManager = gridLayoutManager
        adapter.collectionSource = "library"
        adapter.setDataReportParams("library")
        rootView.recyclerView.adapter = adapter

        adapter.categoryKey = categoryBean?.key ?: ""
        imageImpressionHelper.setCategoryKey(categoryBean?.key)

        // Registers impression reporting on the list and its current data before any items are
        // loaded.
        imageImpressionHelper.reportRecyclerViewImpression(
            rootView.recyclerView,
            gridLayoutManager!!,
            adapter.data
        )

        rootView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 上拉页面是小于0
                // 向上滑动  不在最顶部   显示回到顶部按钮
                if (dy < 0 && gridLayoutManager!!.findFirstCompletelyVisibleItemPosition() >= 18) {
                    rootView.ivBack2Top.visibility = View.VISIBLE
                } else {
                    rootView.ivBack2Top.visibility = View.GONE
                }

                // Called on every scroll event once item 60 or beyond is fully visible; the cast
                // needs this fragment to be hosted by LibraryActivity.
                if (gridLayoutManager!!.findLastCompletelyVisibleItemPosition() >= 60) {
                    (activity as LibraryActivity).showLibraryRewardDialog()
                }
            }
        })

        rootView.ivBack2Top.setOnClickListener {
            rootView.recyclerView.scrollToPosition(0)
        }

        Log.d("LibraryListFragment", "lazyLoad ${categoryBean?.key}")
        // Pages load only through this listener; with auto-load off, loading starts when the
        // adapter's load-more view is triggered or when loadMoreToLoading is called after the
        // cache is shown.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getLibraryList()
        }
        adapter.loadMoreModule.preLoadNumber = 10
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = false

        (rootView.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // The adapter's mystery display is switched on only for the empty-category list, matching
        // where mystery items are inserted.
        if (categoryBean?.id?.isEmpty() == true) {
            adapter.showMystery(true)
        }

        // The cache is read and parsed off the main thread; an empty cache skips straight to a
        // network request.
        lifecycleScope.launch(Dispatchers.Default) {
            val localData = JsonCache.getJson("json_library_" + categoryBean?.id)
            if (TextUtils.isEmpty(localData)) {
                getLibraryList()
                return@launch
            }
            // 显示本地的关卡缓存
            val libraryData = Gson().fromJson(localData, LibraryData::class.java)
            // Cached entries go through the same conversion as server data, so saved progress from
            // userJigsawManager is applied to them.
            val convertLibraryList = ConvertImageBeanUtil.convertImageBean(libraryData.galleryList, userJigsawManager, true, true).toMutableList()
            withContext(Dispatchers.Main) {
                if (!convertLibraryList.isEmpty()) {
                    // Marks the list as cache-backed, so the first fresh page replaces it rather
                    // than appending.
                    isCacheDataShowing = true
                }
                // Special items are inserted only when the list is long enough to reach their
                // index; e.g. with index 3, a list of three items gets no mystery item.
                if (convertLibraryList.size > dailyMysteryIndex) {
                    addDailyMysteryItem()?.let {
                        convertLibraryList.add(dailyMysteryIndex, it)
                    }
                }
                if (convertLibraryList.size > magicItemIndex) {
                    addMagicItem()?.let {
                        convertLibraryList.add(magicItemIndex, it)
                    }
                }
                adapter.setList(convertLibraryList)
                // Runs after setList so wide items are moved to row starts in the final list.
                changeCollectionItemIndex()
                // Posted so the layout manager has laid out the new items before visible positions
                // are read.
                rootView.recyclerView.post {
                    reportImpressions(this@LibraryListFragment2)
                }
                // 缓存显示后触发加载，请求最新数据
                adapter.loadMoreModule.loadMoreToLoading()
            }
        }

        // Tapping the error view hides it and retries the request.
        rootView.errorStateLayout.llError.clickWithTrigger {
            rootView.errorStateLayout.llError.visibility = View.GONE
            getLibraryList()
        }
    }

    /**
     * Walks the list counting grid cells and, when a two-cell item would start in the last column
     * and wrap, swaps it with the item before it so it starts a row.
     */
    fun changeCollectionItemIndex() {
        var currentPosition = 0
        for (i in 0 until adapter.data.size) {
            val libraryBean = adapter.data[i]
            if (libraryBean.type == "collection"
                || libraryBean.type == "magic"
            ) {
                // collection/magic 项占两格
                Log.d("collection_item", "$i,${currentPosition++},${currentPosition % spanCount}")
                if (currentPosition % spanCount == 0) {
                    Collections.swap(adapter.data, i, i - 1)
                    adapter.notifyItemRangeChanged(i - 1, i)
                }
            }
            // Every item adds one cell; together with the increment above a wide item adds two.
            currentPosition++
        }
    }

    companion object {
        /**
         * Reports impressions for the fully visible range; without a layout manager it falls back
         * to positions 0 to 3.
         */
        private fun reportImpressions(fragment: LibraryListFragment2) {
            val firstVisiblePosition = fragment.gridLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
            val lastVisiblePosition = fragment.gridLayoutManager?.findLastCompletelyVisibleItemPosition() ?: 3

            fragment.imageImpressionHelper.reportImageImpressionByIndex(
                fragment.adapter.data,
                firstVisiblePosition,
                lastVisiblePosition
            )
        }
    }

    /**
     * Opens the first library item that has no saved progress at the saved difficulty, preparing
     * its stored progress first, and does nothing when every library item has progress.
     */
    private fun showHigherLevel(isShowRewardFlag: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val puzzleManager = PuzzleManager()
            val userJigsawManager = UserJigsawManager()

            val item = adapter.data.find { libraryBean ->
                TextUtils.equals("library", libraryBean.type) &&
                        userJigsawManager.queryById(libraryBean.id) == null
            } ?: return@launch

            var rows = 10
            var svgName = "jigsaw_10.svg"

            // A saved row count above 10 replaces the default; 0 or 10 and below keep 10 rows.
            val savedRows = AppSpUtil.getIntance().getInt("difficulty_rows", 0)
            if (savedRows > 10) {
                rows = savedRows
            }

            // Only 12, 15 and 20 have their own svg names; any other row count keeps
            // jigsaw_10.svg.
            when (rows) {
                12 -> {
                    svgName = "jigsaw_12.svg"
                }

                15 -> {
                    svgName = "jigsaw_15.svg"
                }

                20 -> {
                    svgName = "jigsaw_20.svg"
                }
            }

            val progressBean = UserJigsawProgressBean()
            progressBean.imageId = item.id
            progressBean.imagePath = item.resource
            // Blocks are the square of the rows, e.g. 12 rows give 144 pieces.
            progressBean.blocks = rows * rows
            progressBean.thumbnail = item.thumbnail
            progressBean.updateTs = System.currentTimeMillis()
            progressBean.isDaily = false

            // When the stored offset result differs from the chosen rows, the saved puzzle is
            // deleted; when they match, it is deleted only if that progress is already finished.
            val offsetValue = userJigsawManager.updatePuzzleOffset(progressBean)
            if (offsetValue != rows) {
                puzzleManager.deleteById(item.id)
            } else {
                val userJigsawProgressBean = userJigsawManager.queryById(item.id)
                if (userJigsawProgressBean?.isFinished == true) {
                    puzzleManager.deleteById(item.id)
                }
            }

            // Writes the chosen rows back, so the next call uses the same difficulty.
            AppSpUtil.getIntance().putInt("difficulty_rows", rows)

            // A non-empty id makes refreshHomeList update just this item instead of reloading the
            // list.
            EventBus.getDefault().post(RefreshHomeListEvent(item.id))

            // The activity is started on the main thread and only while the fragment still has a
            // context.
            withContext(Dispatchers.Main) {
                val jigsawIntentBean = JigsawIntentBean()
                jigsawIntentBean.id = item.id
                jigsawIntentBean.resource = item.resource
                jigsawIntentBean.thumbnail = item.thumbnail
                jigsawIntentBean.source = "library"
                jigsawIntentBean.rows = rows
                jigsawIntentBean.svgName = svgName
                jigsawIntentBean.isShowBonusReward = isShowRewardFlag

                context?.let { JigsawActivity.startActivity(it, jigsawIntentBean) }

                EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
            }
        }
    }

    /**
     * Keeps the binding in rootView, which every later view access uses.
     */
    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentLibraryListV3Binding.inflate(inflater, container, false)
        return rootView.root
    }

    /**
     * Left empty; setup happens in onResume through initDataOnFirstResume instead.
     */
    override fun lazyLoad() {

    }

    /**
     * Redraws only the first item whose id matches the deleted image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImageEvent(deleteImageEvent: DeleteImageEvent) {
        for (i in 0 until adapter.data.size) {
            if (TextUtils.equals(adapter.data[i].id, deleteImageEvent.libraryBean.id)) {
                adapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Only the empty-category list reacts, opening the next puzzle with the bonus reward flag set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ShowHigherLevelJigsawEvent) {
        if (categoryBean?.id?.isEmpty() == true) {
            showHigherLevel(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSubsDialogEvent) {
    }

    /**
     * Has no thread mode, so it runs on whichever thread posts the event; the stored mystery item
     * is inserted only when it exists and has a non-negative index.
     */
    @Subscribe
    fun onEvent(event: UnlockMysteryEvent) {
        if (categoryBean?.id?.isEmpty() == true) {
            AppSpUtil.getIntance().putBoolean("is_secret_opened", true)
            if (ConvertImageBeanUtil.mysteryBean != null && ConvertImageBeanUtil.mystertIndex >= 0) {
                adapter.addData(ConvertImageBeanUtil.mystertIndex, ConvertImageBeanUtil.mysteryBean!!)
            }
        }
    }

    /**
     * Redraws every item with the matching id, not just the first.
     */
    @Subscribe
    fun onEvent(event: RefreshFavoriteEvent) {
        for ((index, _) in adapter.data.withIndex()) {
            if (adapter.data[index].id == event.id) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Sticky, so the last posted event is delivered as soon as the fragment registers; the
     * dailyBean stored here is used by mystery items created later.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: RefreshLibraryMysteryEvent) {
        if (categoryBean?.id?.isEmpty() == true) {
            dailyBean = event.dailyBean
            for (i in adapter.data.indices) {
                val libraryBean = adapter.data[i]
                if (libraryBean.type == "mystery") {
                    // A null dailyBean in the event keeps the item's current one, while the
                    // unlocked flag can still be set on it.
                    if (event.dailyBean != null) {
                        libraryBean.dailyBean = event.dailyBean
                    }
                    if (event.isUnlocked == true) {
                        libraryBean.dailyBean?.isUnlocked = true
                    }
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: AddRemoveAdsItem) {
    }

    /**
     * An empty or null collection id does nothing; otherwise every matching item is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCollectionListEvent) {
        if (event.collectionId?.isNotEmpty() == true) {
            for (i in 0 until adapter.data.size) {
                if (adapter.data[i].id == event.collectionId) {
                    adapter.notifyItemChanged(i)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        // An empty id means a full reload with skip reset to 0, whose first page replaces the
        // listed items. The offset is still counted from the library items currently listed.
        if (TextUtils.isEmpty(event.id)) {
            skip = 0
            isCacheDataShowing = true
            getLibraryList()
            return
        }
        // Copies the new progress onto the first item with the same id.
        for (i in adapter.data.indices) {
            val libraryBean = adapter.data[i]
            if (TextUtils.equals(libraryBean.id, event.id)) {
                libraryBean.progress = event.progress
                libraryBean.isFinished = event.isFinish
                adapter.notifyItemChanged(i)
                break
            }
        }
        // Collection progress is recounted only when a finished or deleted image belongs to a
        // collection.
        if (!TextUtils.isEmpty(event.collectionId) && (event.isFinish || event.isDelete)) {
            // update collection progress
            lifecycleScope.launch(Dispatchers.Default) {
                val allJigsawProgress = userJigsawManager.queryProgress(false)

                withContext(Dispatchers.Main) {
                    // Progress records are keyed by image id so each collection image is looked up
                    // directly; images without a record count as unfinished.
                    val map = ArrayMap<String, UserJigsawProgressBean>()
                    allJigsawProgress?.forEach {
                        map[it.imageId] = it
                    }
                    for ((index, value) in adapter.data.withIndex()) {
                        if (TextUtils.equals(value.id, event.collectionId)) {
                            var finishedCount = 0
                            value.images?.forEach {
                                val bean = map[it]
                                if (bean?.isFinished == true) finishedCount++
                            }

                            value.collectionFinishedCount = finishedCount
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the loading guard so a retry can send again; the error view appears only when the
     * activity allows it and nothing is listed, so a failed later page keeps the list visible.
     */
    override fun onLibraryListError() {
        super.onLibraryListError()
        isLibraryListLoading = false
        if (LibraryActivity.isShowErrorStateLayout) {
            if (adapter.data.isEmpty()) {
                rootView.errorStateLayout.llError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both message callbacks mark the pending page as failed so the load-more view can retry.
     */
    override fun showDefaultMsg(msg: String) {
        super.showDefaultMsg(msg)
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * Handles each page reply: fills in missing sources, compares the first reply with the cache,
     * converts items off the main thread, then replaces or appends on the main thread.
     */
    override fun showLibrary(data: LibraryData) {
        isLibraryListLoading = false
        lifecycleScope.launch(Dispatchers.IO) {
            val galleryList = data.galleryList
            for (galleryBean in galleryList) {
                // Items without a source are treated as "normal".
                if (galleryBean.source.isNullOrEmpty()) {
                    galleryBean.source = "normal"
                }
            }
            if (!isDataCached) {
                isDataCached = true
                val localDataStr = JsonCache.getJson("json_library_" + categoryBean?.id)
                val newDataStr = Gson().toJson(data)
                // A first reply that differs from the cache is saved and then shown in place of
                // the cached list.
                if (!TextUtils.equals(localDataStr, newDataStr)) {
                    JsonCache.putJson("json_library_" + categoryBean?.id, newDataStr)
                } else {
                    // A first reply identical to the cache keeps the cached list on screen, only
                    // taking the new skip, and later pages append.
                    skip = data.skip

                    withContext(Dispatchers.Main) {
                        isCacheDataShowing = false
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                    return@launch
                }
            }

            val convertLibraryList = ConvertImageBeanUtil.convertImageBean(galleryList, userJigsawManager, true, true).toMutableList()

            withContext(Dispatchers.Main) {
                Log.d("isCacheDataShowing", isCacheDataShowing.toString())
                // Appends when items are listed and none of them come from the cache; an empty
                // list or a cache-backed list is replaced, with mystery and magic items inserted
                // again.
                if (!adapter.data.isEmpty() && !isCacheDataShowing) {
                    adapter.addData(convertLibraryList)
                } else {
                    isCacheDataShowing = false
                    addDailyMysteryItem()?.let {
                        if (convertLibraryList.size > dailyMysteryIndex) {
                            convertLibraryList.add(dailyMysteryIndex, it)
                        }
                    }
                    if (convertLibraryList.size > magicItemIndex) {
                        addMagicItem()?.let {
                            convertLibraryList.add(magicItemIndex, it)
                        }
                    }

                    adapter.setList(convertLibraryList)
                    rootView.recyclerView.post {
                        reportImpressions(this@LibraryListFragment2)
                    }
                }
                // Runs after both append and replace, so wide items in newly added pages are also
                // moved to row starts.
                changeCollectionItemIndex()

                // An empty page ends paging and leaves skip unchanged; a non-empty page completes
                // loading and advances skip.
                if (data.galleryList.size > 0) {
                    adapter.loadMoreModule.loadMoreComplete()
                    skip = data.skip
                } else {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }
        }
    }

    override fun showCategoty(banners: CategoryData) {
    }

    /**
     * Registers this fragment with EventBus, which the subscriber methods above need.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): MainContract.Presenter {
        return MainPresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    /**
     * The first resume builds the list; every resume logs the category key.
     */
    override fun onResume() {
        super.onResume()
        if (!isViewLoaded) {
            initDataOnFirstResume()
        }
        Log.d("LibraryListFragment", "onResume ${categoryBean?.key}")
    }

    /**
     * Returns empty creation extras instead of the fragment's default ones.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.d("ssss----", "isVisibleToUser")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Log.d("ssss----", "onHiddenChanged")
        }
    }
}
