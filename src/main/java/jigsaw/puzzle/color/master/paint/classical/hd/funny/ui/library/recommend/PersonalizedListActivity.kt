/*
 * Shows a paged grid of puzzle images for one personalized list, and stores every page fetched
 * today in a JSON cache kept per day. initView reads the intent extras and sets up the grid, the
 * back button and the load-more listener. It then reads today's cache on a background coroutine:
 * cached rows are shown first and skip is set to their count, after which the next page is
 * requested. Pages that reach showLibraryDetail are added to the cache, tagged with the list's
 * type and id, and appended to the adapter on the main thread while skip grows by the page size.
 * EventBus handlers redraw rows whose favorite state or play progress has changed.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.MvpActivity
import com.google.gson.Gson
import com.safedk.android.utils.Logger
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityImageListBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshFavoriteEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.LibraryContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.LibraryPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2.LibraryListAdapter2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ImageImpressionHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import dateutil.DateUtils2

class PersonalizedListActivity : MvpActivity<LibraryContract.View, LibraryContract.Presenter>(), LibraryContract.View {
    var layoutManager: GridLayoutManager?=null
    lateinit var rootView:ActivityImageListBinding
    /**
     * Offset sent as the "skip" request parameter; it equals the number of rows already loaded,
     * whether cached or fetched, and a value of 0 marks the first load.
     */
    var skip = 0
    internal val adapter: LibraryListAdapter2 by lazy {
        LibraryListAdapter2()
    }
    private val userJigsawManager: UserJigsawManager by lazy {
        UserJigsawManager()
    }
    var itemType = ""
    var itemId = ""
    /**
     * Shared by the adapter's collection source, its data-report params and the impression helper,
     * so all three report under the same source.
     */
    private val source: String = "library_more"
    val imageImpressionHelper = ImageImpressionHelper(source)




    /**
     * Builds the request for the page that starts at skip, e.g. skip 20 sends "skip"="20". The
     * "label" parameter comes from LibraryActivity.label, not from the label argument. The
     * argument is passed as the presenter's first value, and a null label means no request is
     * sent.
     */
    internal fun getImageList(type: String?, label: String?) {
        var params = mutableMapOf<String, String>()
        type?.let { params["type"] = it }
         params["skip"] = skip.toString()
        params["label"] = LibraryActivity.label.toString()
        label?.let {
            mPresenter?.getLibraryDetail(label,params)
        }
    }

    override fun attachContentView(): View {
        rootView = ActivityImageListBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        super.initView()
        itemId = intent.getStringExtra("id")?:""
        itemType = intent.getStringExtra("type")?:""
        rootView.tvTitle.text =  intent.getStringExtra("title")
        // Each load-more trigger asks for the next page at the current skip value.
        adapter.loadMoreModule.setOnLoadMoreListener { getImageList(itemType, itemId) }
        // Three columns when App.isTab() returns true, otherwise two; the item decoration uses the
        // same count.
        val spanCount = if (App.isTab()) 3 else 2
        rootView.recyclerView.apply {
            this@PersonalizedListActivity.layoutManager = GridLayoutManager(this@PersonalizedListActivity, spanCount)
            // Keeps spacing from being added a second time if a decoration is already attached.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridviewItemDecoration(
                        spanCount,
                        resources.getDimensionPixelSize(R.dimen.sw_14dp), true
                    )
                )
            }
            layoutManager = this@PersonalizedListActivity.layoutManager
            this@PersonalizedListActivity.adapter.collectionSource = source
            this@PersonalizedListActivity.adapter.setDataReportParams(source)
            this.adapter = this@PersonalizedListActivity.adapter
            // Given the adapter's live data list, so rows added later are also available for
            // impression reporting.
            imageImpressionHelper.reportRecyclerViewImpression(this,this@PersonalizedListActivity.layoutManager!!,this@PersonalizedListActivity.adapter.data)
        }
        rootView.ivBack.clickWithTrigger {
            finish()
        }
        // Show today's cached list first, then load the next page
        lifecycleScope.launch(Dispatchers.Default) {
            // The key ends in the yyyyMMdd day string, so each calendar day has its own cache and
            // a new day starts with no cached rows.
            val jsonData = JsonCache.getJson(StringBuilder().append("json_personalized_list_").append(dayString).toString())
            if (TextUtils.isEmpty(jsonData)) {
                // No cached rows, so skip is still 0 and the first page is requested at once.
                getImageList(itemType, itemId)
                return@launch
            }
            val dataBean = Gson().fromJson(jsonData, LibraryRecommendData::class.java)
            if (dataBean.images != null) {
                // The new ArrayList holds the same LibraryBean objects as dataBean.images; only
                // the list itself is copied.
                val images: MutableList<LibraryBean> = ArrayList(dataBean.images)
                ConvertImageBeanUtil.convertImageBean(
                    images,
                    userJigsawManager,
                    true
                )
            }
            // Rows with an empty source are marked "normal", and every row is tagged with this
            // list's type and id.
            for (item in dataBean.images) {
                if (TextUtils.isEmpty(item.source)) {
                    item.source = "normal"
                }
                item.itemType = itemType
                item.itemId = itemId
            }

            // Adapter changes must happen on the main thread; the next request starts only after
            // the cached rows are in place, and after them.
            withContext(Dispatchers.Main) {
                adapter.setList(dataBean.images)
                // The next request continues after the cached rows, e.g. 40 cached rows give skip
                // 40.
                skip = dataBean.images.size
                getImageList(itemType, itemId)
            }
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * Without a threadMode, EventBus delivers this on the thread that posted the event; every row
     * with a matching id is redrawn.
     */
    @Subscribe
    fun onEvent(event: RefreshFavoriteEvent) {
        adapter.data.forEachIndexed{index, libraryBean ->
            if (libraryBean.id == event.id) {
                adapter.notifyItemChanged(index)
            }
        }
    }



    override fun onLibraryError() {
        // Marks the load-more as failed, which leaves the next page open to another load.
        adapter.loadMoreModule.loadMoreFail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        // Copies the event's progress and finished flag into the first row whose id matches, then
        // stops searching.
        val size = adapter.data.size
        for (i in 0 until size) {
            val item = adapter.data[i]
            if (TextUtils.equals(item.id, event.id)) {
                item.progress = event.progress
                item.isFinished = event.isFinish
                adapter.notifyItemChanged(i)
                break
            }
        }
    }


    override fun showLibrary(list: List<LibraryRecommendData>) {

    }

    override fun showLibraryDetail(data: LibraryRecommendData) {
        // Today's cache grows by each page, kept in order: for example, 40 cached rows plus a
        // 20-row page are stored as 60 rows under the same key.
        lifecycleScope.launch(Dispatchers.Default) {
            val jsonData = JsonCache.getJson(StringBuilder().append("json_personalized_list_").append(dayString).toString())
            if (!TextUtils.isEmpty(jsonData)) {
                val dataBean = Gson().fromJson(jsonData, LibraryRecommendData::class.java)
                val images: MutableList<LibraryBean> = ArrayList()
                images.addAll(dataBean.images)
                images.addAll(data.images)
                dataBean.images = images
                JsonCache.putJson(StringBuilder().append("json_personalized_list_").append(dayString).toString(), Gson().toJson(dataBean))
            } else {
                // No cache yet today, so the page is stored as received.
                JsonCache.putJson(StringBuilder().append("json_personalized_list_").append(dayString).toString(), Gson().toJson(data))
            }
            if (data.images != null) {
                val images: MutableList<LibraryBean> = ArrayList(data.images)
                ConvertImageBeanUtil.convertImageBean(
                    images,
                    userJigsawManager,
                    true
                )
            }
            for (item in data.images) {
                item.itemType = itemType
                item.itemId = itemId
            }
            withContext(Dispatchers.Main){
                // Captured before skip advances, so only a first page fetched with no cached rows
                // shown triggers the impression report.
                val firstLoad = skip == 0
                skip += data.images.size
                adapter.addData(data.images)
                if (firstLoad) rootView.recyclerView.post {
                    val firstCompletelyVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                    // If no layout manager is set, the visible range falls back to 0 through 3.
                    val lastCompletelyVisibleItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 3
                    imageImpressionHelper.reportImageImpressionByIndex(adapter.data,firstCompletelyVisibleItemPosition,lastCompletelyVisibleItemPosition)
                }
                // An empty page means there are no more rows, so load-more is ended; otherwise it
                // is reset for the next trigger.
                if (data.images.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    override fun start() {
    }

    override fun createPresenter(): LibraryPresenter {
        return LibraryPresenter()
    }

    /**
     * Worked out once per activity instance, so every cache read and write in this screen uses the
     * same day key, even if the date changes while the screen is open.
     */
    private val dayString: String by lazy {
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        DateUtils2.getNowString(simpleDateFormat)
    }

    companion object {
        /**
         * The extra names "title", "id" and "type" match the names that initView reads.
         */
        fun startActivity(context: Context, title: String, id: String, type: String) {
            val intent = Intent(context, PersonalizedListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
        }

        /**
         * Logs the call and then starts the activity; a null intent returns without starting
         * anything.
         */
        public fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context,intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if(intent == null) return;
            context.startActivity(intent);
        }
    }
}
