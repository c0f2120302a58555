/*
 * Shows a paged grid of images for one library category. The category's id, type, title and
 * starting offset arrive as intent extras. initView reads the extras and requests the first page
 * through the presenter, and load-more requests each following page. The presenter answers through
 * showLibraryDetail on success or onLibraryError on failure. The skip field is the paging cursor
 * they share: each page that arrives moves it forward by that page's size. Event bus handlers
 * redraw rows in place when favorite or progress state changes elsewhere.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.MvpActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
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

class ImageListActivity : MvpActivity<LibraryContract.View, LibraryContract.Presenter>(),
    LibraryContract.View {
    companion object {
        /**
         * The extra keys written here must match the ones initView reads. skip is the offset the
         * first request starts from.
         */
        fun startActivity(
            context: Context,
            title: String,
            id: String,
            type: String,
            skip: Int
        ) {
            val intent = Intent(context, ImageListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("skip", skip)
            context.startActivity(intent)
        }
    }

    /**
     * Kept as a field so showLibraryDetail can find which rows are fully visible after new data is
     * added.
     */
    var layoutManager: GridLayoutManager? = null
    lateinit var rootView: ActivityImageListBinding
    /**
     * This is the offset sent as the skip parameter. For example, starting at 0, after two pages
     * of 20 images each, the next request sends 40.
     */
    var skip: Int = 0
    private val adapter by lazy { LibraryListAdapter2() }
    var itemType = ""
    var itemId = ""
    private val source: String = "library_more"
    val imageImpressionHelper = ImageImpressionHelper(source)
    private val userJigsawManager: UserJigsawManager by lazy {
        UserJigsawManager()
    }

    /**
     * Parameters keep insertion order: type if present, then skip, then LibraryActivity's label.
     * Nothing is requested when id is null. initView always passes non-null strings, so an empty
     * id still sends a request.
     */
    private fun getImageList(type: String?, id: String?) {
        val map = LinkedHashMap<String, String>()
        type?.let {
            map["type"] = it
        }
        map["skip"] = "${skip}"
        map["label"] = "${LibraryActivity.label}"
        id?.let {
            mPresenter?.getLibraryDetail(it, map)
        }
    }

    override fun attachContentView(): View {
        rootView = ActivityImageListBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        super.initView()
        val id = intent.getStringExtra("id")
        // A missing or empty extra becomes "", so neither field is ever null.
        itemId = if (id.isNullOrEmpty()) "" else id
        val type = intent.getStringExtra("type")
        this.itemType = if (type.isNullOrEmpty()) "" else type
        val title = intent.getStringExtra("title")
        skip = intent.getIntExtra("skip", 0)
        rootView.tvTitle.text = title
        // Load-more repeats the same request. Because skip has moved forward, it fetches the next
        // page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getImageList(itemType, itemId)
        }
        getImageList(itemType, itemId)
        // Tablets get three columns and phones two. The spacing decoration uses the same count so
        // the gaps line up with the grid.
        val column = if (App.isTab()) 3 else 2
        val recyclerView = rootView.recyclerView
        layoutManager = GridLayoutManager(this, column)
        // This check keeps a second spacing decoration from being stacked onto the same
        // RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridviewItemDecoration(
                    column,
                    this.resources.getDimensionPixelSize(R.dimen.sw_14dp),
                    true
                )
            )
        }
        recyclerView.layoutManager = layoutManager
        adapter.collectionSource = source
        adapter.setDataReportParams(source)
        rootView.recyclerView.adapter = adapter
        // The impression helper receives the adapter's own data list, which is the list later
        // pages are appended to.
        imageImpressionHelper.reportRecyclerViewImpression(
            rootView.recyclerView,
            layoutManager!!,
            adapter.data
        )
        rootView.ivBack.clickWithTrigger {
            finish()
        }
    }

    @Subscribe
    fun onEvent(response: RefreshFavoriteEvent) { //更新收藏状态
        // Every row whose id matches is rebound.
        adapter.data.forEachIndexed { index, imageBean ->
            if (imageBean?.id == response.id) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun showLibrary(data: List<LibraryRecommendData>) {

    }

    override fun showLibraryDetail(data: LibraryRecommendData) {
        // Conversion runs off the main thread. The adapter and skip are touched only after
        // switching back to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            data.images?.let { ConvertImageBeanUtil.convertImageBean(it.toMutableList(), userJigsawManager = userJigsawManager, true) }
            withContext(Dispatchers.Main) {
                // An empty page ends paging, so no further load-more fires. Any other page resets
                // the load-more state for the next request.
                if (data.images.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // An empty page leaves skip unchanged.
                skip += data.images.size
                // Each image gets "normal" as its source when it has none, and is stamped with
                // this category's type and id.
                data.images.forEach {
                    if (it.source.isNullOrEmpty()) {
                        it.source = "normal"
                    }
                    it.itemType = itemType
                    it.itemId = itemId
                }
                adapter.addData(data.images)
                // Posted so that layout has run with the new rows before visible positions are
                // read. Without a layout manager, the range falls back to 0..3.
                rootView.recyclerView.post {
                    val startPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                    val endPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 3
                    imageImpressionHelper.reportImageImpressionByIndex(adapter.data, startPosition, endPosition)
                }
            }
        }
    }

    override fun start() {
    }

    override fun useEventBus() = true
    /**
     * The pending load-more is marked as failed and skip does not move, so a retry asks for the
     * same page.
     */
    override fun onLibraryError() {
        adapter.loadMoreModule.loadMoreFail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        // Only the first matching row is updated, because return leaves refreshHomeList as soon as
        // it is found.
        adapter.data.forEachIndexed { index, imageBean ->
            if (TextUtils.equals(imageBean?.id, event.id)) {
                imageBean?.progress = event.progress
                imageBean?.isFinished = event.isFinish
                adapter.notifyItemChanged(index)
                return
            }
        }
    }

    override fun createPresenter(): LibraryPresenter {
        return LibraryPresenter()
    }
}
