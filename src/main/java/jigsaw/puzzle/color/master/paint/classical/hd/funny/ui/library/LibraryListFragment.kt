/*
 * Shows one category's image library as a paged staggered grid, or the main library when the
 * category id is empty. On the first resume the grid, scroll listeners and load-more are set up,
 * and the first page comes either from a cached JSON string or from a presenter request. Pages
 * arrive through showLibrary, and a failed request before any success falls back to JSON bundled
 * in the assets. The flags isLibraryListLoading and isListRequested control overlapping requests
 * and the offset each request sends. EventBus subscribers then change or redraw single rows in
 * place for progress, favorites, deletions, mystery unlocks and the remove-ads row.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import base.MvpFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeSquareManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentLibraryListV2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.AddRemoveAdsItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.DeleteImageEvent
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AssetsUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ImageImpressionHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.MyStaggeredGridLayoutManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter comes from createPresenter and reports back through the MainContract.View
 * callbacks below, chiefly showLibrary and onLibraryListError.
 */
class LibraryListFragment() : MvpFragment<MainContract.View, MainContract.Presenter>(), MainContract.View {
    /**
     * Assigned in attachContentView, so it may be read only after the view has been created.
     */
    lateinit var rootView: FragmentLibraryListV2Binding
    /**
     * Stays null until initDataOnFirstResume, which is why addRemoveAdsItem falls back to position
     * 0 when it is missing.
     */
    var staggeredGridLayoutManager: MyStaggeredGridLayoutManager? = null
    /**
     * Sent unchanged as the "skip" query value; refreshHomeList resets it to 0 for a full reload.
     */
    var skip = 0
    /**
     * Becomes true on the first onResume, so the one-time setup in initDataOnFirstResume never
     * runs twice.
     */
    private var isViewLoaded = false
    /**
     * Receives the adapter's live data list in initDataOnFirstResume, so it sees rows added later
     * as well.
     */
    val imageImpressionHelper = ImageImpressionHelper("library")
    /**
     * Set to true by refreshHomeList just before it requests the first page again.
     */
    var isCacheDataShowing = false
    var isDataCached = false
    /**
     * Holds the value from the sticky RefreshLibraryMysteryEvent even when no mystery row exists
     * yet, so a mystery row built later by addDailyMysteryItem still gets it.
     */
    private var dailyBean: DailyBean? = null
    val adapter: LibraryListAdapter by lazy { LibraryListAdapter() }
    val userJigsawManager: UserJigsawManager by lazy { UserJigsawManager() }
    /**
     * Once any page has arrived, onLibraryListError no longer loads the bundled asset list.
     */
    private var isImageListResponse = false
    /**
     * Stops a second request from starting while one is in flight; it is cleared in showLibrary
     * and in onLibraryListError.
     */
    private var isLibraryListLoading = false

    /**
     * The first request sends offset 0; each later one counts the library rows already shown.
     */
    private var isListRequested = false
    /**
     * Set to 5 on tablets and 3 otherwise when the grid is built.
     */
    var dailyMysteryIndex: Int = 3
    /**
     * The category is kept in the arguments, so a page the system re-creates keeps it. A page made
     * with the no-arg constructor alone has a null category. The main-library checks compare
     * `== true`, so they stay false for it.
     */
    val categoryBean: CategoryBean? get() = arguments?.getSerializable("category") as CategoryBean?

    constructor(category: CategoryBean) : this() {
        // Puts the category into a fresh Bundle, which replaces any arguments set before.
        arguments = Bundle().apply { putSerializable("category", category) }
    }

    /**
     * Runs only for vipLevel below 1. It inserts a "remove_ads" row two positions after the first
     * fully visible item of span 0. For example, if that item is at 4, the row goes in at 6; with
     * no layout manager it goes in at 2.
     */
    private fun addRemoveAdsItem() {
        if (App.vipLevel < 1) {
            val libraryBeans = ArrayList<String>()
            val libraryBean = LibraryBean(
                "",
                0,
                "remove_ads",
                false,
                "",
                false,
                "",
                libraryBeans
            )
            val firstPosition = if (staggeredGridLayoutManager != null) {
                val positions = staggeredGridLayoutManager!!.findFirstCompletelyVisibleItemPositions(null)
                if (positions != null) {
                    positions[0]
                } else {
                    0
                }
            } else {
                0
            }
            adapter.addData(firstPosition + 2, libraryBean)
        }
    }

    /**
     * Only one request runs at a time. It asks for the next page with categoryId, skip, offset and
     * label. A category page always uses getLibrary. The main library uses getLibraryV3 only when
     * personalizedRecommend is negative and countryRecommendJp is set, getLibrary for a negative
     * value without countryRecommendJp or for a value of 1, and getLibraryV2 for any other value,
     * such as 0 or 2.
     */
    private fun getLibraryList() {
        if (isLibraryListLoading) return

        isLibraryListLoading = true

        val stringStringHashMap = LinkedHashMap<String, String>()
        val id = categoryBean?.id ?: ""
        stringStringHashMap["categoryId"] = id
        stringStringHashMap["skip"] = skip.toString()

        var offset = 0
        if (isListRequested) {
            // Only rows of type "library" are counted, so inserted ad, mystery and remove_ads rows
            // do not shift the offset. With 40 rows that include one ad and one mystery row, the
            // offset is 38.
            offset = adapter.data.count { it.type == "library" }
        }
        isListRequested = true

        stringStringHashMap["offset"] = offset.toString()
        stringStringHashMap["label"] = LibraryActivity.label.toString()

        if (id.isNotEmpty()) {
            mPresenter?.getLibrary(stringStringHashMap)
        } else {
            if (LibraryActivity.personalizedRecommend < 0) {
                if (!LibraryActivity.countryRecommendJp) {
                    mPresenter?.getLibrary(stringStringHashMap)
                } else {
                    mPresenter?.getLibraryV3(stringStringHashMap)
                }
            } else {
                if (LibraryActivity.personalizedRecommend == 1) {
                    mPresenter?.getLibrary(stringStringHashMap)
                } else {
                    mPresenter?.getLibraryV2(stringStringHashMap)
                }
            }
        }
    }

    /**
     * Called only from onResume while isViewLoaded is false, so the listeners and decoration are
     * added once.
     */
    private fun initDataOnFirstResume() {
        isViewLoaded = true

        dailyMysteryIndex = if (App.isTab()) 5 else 3
        // Tablets get 3 columns and phones 2. The impression helper and the scroll listeners below
        // read this same manager.
        staggeredGridLayoutManager = MyStaggeredGridLayoutManager(if (App.isTab()) 3 else 2, 1)
        rootView.recyclerView.addItemDecoration(GridSpaceItemDecoration(Dp2Px.convert(context, 6f), false))
        rootView.recyclerView.layoutManager = staggeredGridLayoutManager
        adapter.collectionSource = "library"
        adapter.setDataReportParams("library")
        rootView.recyclerView.adapter = adapter
        adapter.categoryKey = categoryBean?.key ?: ""
        imageImpressionHelper.setCategoryKey(categoryBean?.key)
        // The helper is given adapter.data itself, not a copy, so it reports on whatever rows the
        // list holds at the time.
        imageImpressionHelper.reportRecyclerViewImpression(rootView.recyclerView, staggeredGridLayoutManager!!, adapter.data)

        rootView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Each time scrolling settles with the last fully visible item of span 0 at 60 or
                // more, the host is asked to show the reward dialog. The cast means this page must
                // sit in a LibraryActivity.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastPosition = staggeredGridLayoutManager!!.findLastCompletelyVisibleItemPositions(null)[0]
                    if (lastPosition >= 60) {
                        (activity as LibraryActivity).showLibraryRewardDialog()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The back-to-top button stays visible only on upward scroll events while the
                // first visible item of span 0 is at 18 or more. Any other scroll event hides it.
                if (dy < 0) {
                    if (staggeredGridLayoutManager!!.findFirstVisibleItemPositions(null)[0] >= 18) {
                        rootView.ivBack2Top.visibility = View.VISIBLE
                        return
                    }
                }
                rootView.ivBack2Top.visibility = View.GONE
            }
        })
        rootView.ivBack2Top.setOnClickListener {
            rootView.recyclerView.scrollToPosition(0)
        }
        Log.d("LibraryListFragment", "lazyLoad ${categoryBean?.key}")

        // Loading starts when the user is within 10 items of the end. It does not start when the
        // first page is too short to fill the screen.
        adapter.loadMoreModule.setOnLoadMoreListener { getLibraryList() }
        adapter.loadMoreModule.preLoadNumber = 10
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        (rootView.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The `== true` check keeps the mystery slot off for category pages and for a page with no
        // category.
        if (categoryBean?.id?.isEmpty() == true) {
            adapter.showMystery(true)
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // For the main library the key is "json_library_". With no category, Kotlin string
            // concatenation gives "json_library_null".
            val json = JsonCache.getJson("json_library_" + categoryBean?.id)
            if (TextUtils.isEmpty(json)) {
                // With nothing cached, the first page is requested straight away from this
                // background coroutine.
                getLibraryList()
            } else {
                val libraryData = Gson().fromJson(json, LibraryData::class.java)
                val libraryBeans = libraryData.galleryList
                // Rows are converted off the main thread, using the user's saved progress, and
                // only the display step moves to Main.
                val list = ConvertImageBeanUtil.convertImageBean(libraryBeans, userJigsawManager, true, true)
                withContext(Dispatchers.Main) {
                    showCachedLibraryItems(list.toMutableList())
                }
            }
        }
        // Retry hides the error view and requests the same page again.
        rootView.errorStateLayout.llError.clickWithTrigger {
            rootView.errorStateLayout.llError.visibility = View.GONE
            getLibraryList()
        }

        // For native ad type 2, one ad row is inserted at position 10, or at the end of a shorter
        // list. This happens only
        // while the last visible position of span 1 is between 1 and 11, no "ad" row exists yet
        // and an ad is loaded. Reading positions[1] needs at least two spans, which both the
        // 2-column and 3-column layouts give.
        if (LibraryActivity.nativeAdType == 2) {
            NativeSquareManager.setOnAdLoadedCallback(object : NativeSquareManager.AdLoadedCallback {
                override fun onLoaded() {
                    if (adapter.data.size > 0) {
                        val positions = staggeredGridLayoutManager?.findLastVisibleItemPositions(null)
                        val index = if (staggeredGridLayoutManager != null && positions != null) positions[1] else 0
                        if (index in 1 until 12) {
                            if (adapter.data.any { it.type == "ad" }) {
                                return
                            }

                            val nativeAd = NativeSquareManager.getNativeAd() ?: return

                            val libraryBean = LibraryBean("", 0, "ad", false, "", false, "", ArrayList())
                            libraryBean.nativeAd = nativeAd

                            adapter.addData(minOf(10, adapter.data.size), libraryBean)
                            Log.d(NativeSquareManager.tag, "adapter.addData")
                        }
                    }
                }
            })
        }
    }

    private fun showHigherLevel(showBonusReward: Boolean) {
        // A snapshot is taken on the main thread, so the background loop does not read the adapter
        // list while it changes.
        val beans = adapter.data.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            val puzzleManager = PuzzleManager()
            val userJigsawManager = UserJigsawManager()
            // Only the first "library" row with no saved progress is used, and the break below
            // means at most one jigsaw is started.
            for (bean in beans) {
                if (!(TextUtils.equals("library", bean.type) &&
                            userJigsawManager.queryById(bean.id) == null)
                ) {
                    continue
                }
                // First library image that has not been started yet
                var rows = 10
                var svgName = "jigsaw_10.svg"
                // A saved row count above 10 is kept, and anything else becomes 10. For example, a
                // saved 15 gives 15 rows, "jigsaw_15.svg" and 225 blocks, while a saved 8 gives 10
                // rows and "jigsaw_10.svg".
                val savedRows = AppSpUtil.intance.getInt("difficulty_rows", 0)
                if (savedRows > 10) {
                    rows = savedRows
                }
                when (rows) {
                    12 -> svgName = "jigsaw_12.svg"
                    15 -> svgName = "jigsaw_15.svg"
                    20 -> svgName = "jigsaw_20.svg"
                }
                val progressBean = UserJigsawProgressBean()
                progressBean.imageId = bean.id
                progressBean.imagePath = bean.resource
                progressBean.blocks = rows * rows
                progressBean.thumbnail = bean.thumbnail
                progressBean.updateTs = System.currentTimeMillis()
                progressBean.isDaily = false
                // If the value returned for the new progress differs from rows, the image's puzzle
                // data is deleted. If it matches, the data is deleted only when the stored
                // progress is already finished.
                if (userJigsawManager.updatePuzzleOffset(progressBean) != rows) {
                    puzzleManager.deleteById(bean.id)
                } else {
                    val savedProgress = userJigsawManager.queryById(bean.id)
                    if (savedProgress != null && savedProgress.isFinished) {
                        puzzleManager.deleteById(bean.id)
                    }
                }
                AppSpUtil.intance.putInt("difficulty_rows", rows)
                // This fragment also receives this event in refreshHomeList, because the id is not
                // empty.
                EventBus.getDefault().post(RefreshHomeListEvent(bean.id))
                withContext(Dispatchers.Main) {
                    startHigherLevelJigsaw(bean, rows, svgName, showBonusReward)
                }
                break
            }
        }
    }

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to the container; the base fragment gets the root view back.
        rootView = FragmentLibraryListV2Binding.inflate(inflater, container, false)
        return rootView.root
    }

    /**
     * Redraws only the first row whose id matches the deleted image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteImageEvent(deleteImageEvent: DeleteImageEvent) {
        for (i in 0 until adapter.data.size) {
            val bean = adapter.data[i]
            if (TextUtils.equals(bean.id, deleteImageEvent.libraryBean.id)) {
                adapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Only the main library (empty category id) responds, and it always asks for the bonus reward.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: ShowHigherLevelJigsawEvent) {
        if (categoryBean?.id?.isEmpty() == true) {
            showHigherLevel(true)
        }
    }

    /**
     * View models made through the default factory get no creation extras, so the fragment's
     * arguments and saved state do not reach them.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    /**
     * Left empty because the first-time setup runs from onResume instead.
     */
    override fun lazyLoad() {
    }

    override fun onCategoryError() {
        super<MainContract.View>.onCategoryError()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSubsDialogEvent) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            Log.d("ssss----", "onHiddenChanged")
        }
    }

    /**
     * Clears the loading flag so load-more can try again. Until a first page has arrived, it reads
     * a bundled list instead. The main library, or a page with no category, reads
     * "cache/img_d<installDays>.json"; for example, 3 install days gives cache/img_d3.json. A
     * category page reads "cache/<key>/list.json". Nothing is loaded if the fragment has no
     * context or the asset text is empty.
     */
    override fun onLibraryListError() {
        super<MainContract.View>.onLibraryListError()

        isLibraryListLoading = false

        if (!isImageListResponse) {
            if ((categoryBean?.id ?: "").isEmpty()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    val path = "cache/img_d" + LibraryActivity.installDays + ".json"
                    context?.let { context ->
                        val json: String = AssetsUtil.readStringFromAssets(context, path)
                        if (json.isNotEmpty()) {
                            val listType: Type = object : TypeToken<LibraryData?>() {}.getType()
                            val libraryData: LibraryData = Gson().fromJson(json, listType)
                            withContext(Dispatchers.Main) {
                                prependMissingGalleryItems(libraryData)
                            }
                        }
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    val path = "cache/" + categoryBean?.key + "/list.json"
                    context?.let { context ->
                        val json: String = AssetsUtil.readStringFromAssets(context, path)
                        if (json.isNotEmpty()) {
                            val listType: Type = object : TypeToken<LibraryData?>() {}.getType()
                            val libraryData: LibraryData = Gson().fromJson(json, listType)
                            withContext(Dispatchers.Main) {
                                prependMissingGalleryItems(libraryData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The first resume builds the grid and starts loading; later resumes only log.
     */
    override fun onResume() {
        super.onResume()
        if (!isViewLoaded) {
            initDataOnFirstResume()
        }
        Log.d("LibraryListFragment", "onResume ${categoryBean?.key}")
    }

    /**
     * With an id, the first matching row gets the event's progress and finished state and is
     * redrawn. When a collection id is present and the image was finished or deleted, saved
     * progress is queried off the main thread and the collection counts are refreshed on Main.
     * Without an id, the whole list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        if (!TextUtils.isEmpty(event.id)) {
            val count = adapter.data.size
            for (i in 0 until count) {
                val bean = adapter.data[i]
                if (TextUtils.equals(bean.id, event.id)) {
                    bean.progress = event.progress
                    bean.isFinished = event.isFinish

                    adapter.notifyItemChanged(i)
                    break
                }
            }
            if (!TextUtils.isEmpty(event.collectionId) && (event.isFinish || event.isDelete)) {
                lifecycleScope.launch(Dispatchers.Default) {
                    val userJigsawProgressBeans = userJigsawManager.queryProgress(false)
                    withContext(Dispatchers.Main) {
                        refreshCollectionFinishedCount(userJigsawProgressBeans, event)
                    }
                }
            }
        } else {
            // A reload restarts at skip 0, but isListRequested stays true, so offset is still
            // counted from the rows already in the adapter. The first page replaces those rows, as
            // it replaces a cached list.
            skip = 0
            isCacheDataShowing = true
            getLibraryList()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            Log.d("ssss----", "isVisibleToUser")
        }
    }

    override fun showCategoty(banners: CategoryData) {
    }

    /**
     * Both failure callbacks mark the load-more footer as failed, so the user can tap it to retry.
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
     * Records that a page arrived and frees the loading flag before the data is handed to
     * showLibraryData on the IO dispatcher.
     */
    override fun showLibrary(data: LibraryData) {
        isImageListResponse = true
        isLibraryListLoading = false
        lifecycleScope.launch(Dispatchers.IO) {
            showLibraryData(data)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): MainContract.Presenter {
        return MainPresenter()
    }

    // Mystery item of the main library (empty category id), shown once the app was installed for a day
    fun addDailyMysteryItem(): LibraryBean? {
        if (categoryBean?.id?.isEmpty() == true && LibraryActivity.installDays > 0) {
            val libraryBean = LibraryBean(
                "", 0, "mystery", false, "", false, "",
                ArrayList(), "", false, -1
            )
            libraryBean.dailyBean = dailyBean
            return libraryBean
        }
        return null
    }

    /**
     * With no thread mode this runs on the thread that posts the event. It saves the opened flag
     * first, then inserts the shared mystery row at its stored index. It does nothing when there
     * is no row or the index is negative.
     */
    @Subscribe
    fun onEvent(event: UnlockMysteryEvent) {
        if (categoryBean?.id?.isEmpty() == true) {
            AppSpUtil.intance.putBoolean("is_secret_opened", true)
            val mysteryBean = ConvertImageBeanUtil.mysteryBean
            if (mysteryBean == null || ConvertImageBeanUtil.mystertIndex < 0) return
            adapter.addData(ConvertImageBeanUtil.mystertIndex, mysteryBean)
        }
    }

    /**
     * Unlike the other row updates, this one redraws every row with the matching id, not just the
     * first.
     */
    @Subscribe
    fun onEvent(event: RefreshFavoriteEvent) {
        for (i in adapter.data.indices) {
            val bean = adapter.data[i]
            if (event.id == bean.id) {
                adapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * For the main library only, the remove-ads row is skipped when any "magic" row is present.
     * Otherwise addRemoveAdsItem applies its own vipLevel check.
     */
    @Subscribe
    fun onEvent(event: AddRemoveAdsItem) {
        if (categoryBean?.id?.isEmpty() == true) {
            for (i in 0 until adapter.data.size) {
                val bean = adapter.data[i]
                if (bean.type == "magic") {
                    return
                }
            }
            addRemoveAdsItem()
        }
    }

    /**
     * Being sticky, the last posted event is also delivered when the fragment registers. Only the
     * first mystery row is updated. A null dailyBean leaves the row's current one in place, and an
     * unlocked flag is set on whichever dailyBean the row then has.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: RefreshLibraryMysteryEvent) {
        if (categoryBean?.id?.isEmpty() == true) {
            dailyBean = event.dailyBean
            val bean = adapter.data
            for (i in bean.indices) {
                val libraryBean = bean[i]
                if (TextUtils.equals("mystery", libraryBean.type)) {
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
}
