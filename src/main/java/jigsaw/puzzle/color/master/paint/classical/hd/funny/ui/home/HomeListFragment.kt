/*
 * Shows the player's saved puzzle progress as a grid and keeps that grid in step with EventBus
 * events. The view binding is inflated in attachContentView and the adapter is built in initView.
 * initData then loads every saved progress record off the main thread and hands the rebuilt list
 * to the adapter on the main thread. After that, refreshHomeList applies single changes without a
 * full reload: it removes a deleted item, moves an updated item to its place among unfinished and
 * finished items, or fetches and inserts one it has not seen. An empty-state layout is shown or
 * hidden as the list empties or fills.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import base.MvpFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentHomeListBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetSelectLibraryIndexEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.MainContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.MainPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryListAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeListFragment() : MvpFragment<MainContract.View, MainContract.Presenter>(), MainContract.View {

    constructor(index: Int) : this()

    /**
     * Cleared and rebuilt on each full load, then handed to the adapter with setList; addItem
     * clears it too.
     */
    private var progressList = ArrayList<LibraryBean>()
    /**
     * Null until initView runs; refreshHomeList returns early while it is null, so it ignores
     * events that arrive before then.
     */
    var progressAdapter: LibraryListAdapter? = null
    /**
     * Assigned in attachContentView; reading it before then throws.
     */
    lateinit var rootView: FragmentHomeListBinding
    /**
     * Passed to the adapter as its data report parameter.
     */
    private var source = "mine"

    /**
     * Reads the records on Dispatchers.Default, then switches to the main thread for every change
     * to the list, the adapter and the views.
     */
    private fun initProgressList(isGetAbtest: Boolean? = false) {
        lifecycleScope.launch(Dispatchers.Default) {
            val progressDataList = UserJigsawManager().getHomeListSortByIsFinished()
            // Keyed by image id; if two records share an id, the later one wins, and every item
            // with that id takes its progress and finished flag.
            val progressMap = ArrayMap<String, UserJigsawProgressBean?>()
            progressDataList?.forEach {
                progressMap[it.imageId] = it
            }
            withContext(Dispatchers.Main) {
                progressList.clear()
                progressDataList?.forEach {
                    val tiem = LibraryBean(
                        it.imageId, 0, "library", false,
                        it.imagePath, false, it.thumbnail, ArrayList(), "", false,
                    )
                    tiem.isCollectionType = it.isCollectionType
                    // A record with no progress counts as 0 and as unfinished.
                    tiem.progress = progressMap[tiem.id]?.currentProgress ?: 0f
                    tiem.isFinished = progressMap[tiem.id]?.isFinished ?: false
                    progressList.add(tiem)
                }
                if (progressList.isNotEmpty()) {
                    rootView.emptyLayout.llEmpty.visibility = View.GONE
                } else {
                    rootView.emptyLayout.llEmpty.visibility = View.VISIBLE
                }
                // setList replaces the adapter's whole data set, and the full notify then redraws
                // every row.
                progressAdapter?.setList(progressList)
                progressAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentHomeListBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun initData() {
        super.initData()
        // Loads the full list once at startup; later changes arrive through refreshHomeList.
        initProgressList(true)
    }

    override fun createPresenter(): MainContract.Presenter {
        return MainPresenter()
    }

    override fun lazyLoad() {

    }

    override fun initView(view: View) {
        super.initView(view)
        // Tablets get three columns and other devices two; the same count goes to the spacing
        // decoration so the gaps match the columns.
        val index = if (App.isTab()) 3 else 2
        progressAdapter = LibraryListAdapter().apply {
            setDataReportParams(source)
        }
        rootView.recyclerView.layoutManager = GridLayoutManager(context, index)
        rootView.recyclerView.addItemDecoration(
            GridviewItemDecoration(
                index, Dp2Px.convert(context, 6f), false
            )
        )
        rootView.recyclerView.adapter = progressAdapter
        // The empty-state button only posts SetSelectLibraryIndexEvent for its subscribers to act
        // on.
        rootView.emptyLayout.tvLibrary.setOnClickListener {
            EventBus.getDefault().post(SetSelectLibraryIndexEvent())
        }
        progressAdapter?.setOnDeleteClickListener(object : LibraryListAdapter.OnDeleteClickListener {
            override fun onDeleteClick(position: Int, bean: LibraryBean, deleteView: View) {
                // The row is removed through the same event path that refreshHomeList handles.
                // Because the post comes from the main thread to a MAIN-mode subscriber, the list
                // and empty state update before the stored records are deleted.
                EventBus.getDefault().post(RefreshHomeListEvent(bean.id, "", false, true, 0f))
                DataReportUtil.getInstance().reportJigsawDeleteEvent(bean.id)
                // Both database deletes run on Dispatchers.IO so the click handler returns at
                // once.
                lifecycleScope.launch(Dispatchers.IO) {
                    val userJigManager = UserJigsawManager()
                    PuzzleManager().deleteById(bean.id)
                    userJigManager.deleteById(bean.id)
                }
            }
        })

        // Any touch on the grid closes an open delete button; returning false leaves the touch to
        // the RecyclerView so scrolling still works.
        rootView.recyclerView.setOnTouchListener { v, event ->
            progressAdapter?.hideDeleteView()
            false
        }

    }

    override fun showCategoty(banners: CategoryData) {
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes any open delete button, so it is not still open when the user
        // comes back.
        progressAdapter?.hideDeleteView()
    }

    override fun showLibrary(data: LibraryData) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. An empty id reloads everything, isDelete removes one item, and
     * any other event updates and repositions one item or fetches it if the list lacks it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(info: RefreshHomeListEvent) {
        if (progressAdapter == null) {
            return
        }
        if (TextUtils.isEmpty(info.id)) {
            initProgressList()
            return
        }
        if (info.isDelete) {
            var index = -1
            if (progressAdapter != null) {
                val size = progressAdapter!!.data.size
                for (i in 0 until size) {
                    if (TextUtils.equals(progressAdapter!!.data[i].id, info.id)) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    if (progressAdapter?.data?.size!! > index) {
                        progressAdapter!!.removeAt(index)
                    }
                }
            }
            // This path only shows the empty state; full reloads and addItem are what hide it
            // again.
            if (progressAdapter?.data?.size == 0) {
                rootView.emptyLayout.llEmpty.visibility = View.VISIBLE
            }
            return
        }
        var isContains = false
        var index = -1
        val size = progressAdapter!!.data.size
        for (i in 0 until size) {
            val objectBean = progressAdapter!!.data[i]
            if (TextUtils.equals(objectBean.id, info.id)) {
                isContains = true
                // The item is updated in place before it moves, so its new finished flag is
                // already set when it is reinserted.
                objectBean.progress = info.progress
                objectBean.isFinished = info.isFinish
                index = i
                break
            }
        }
        if (index >= 0) {
            // Removing the item before calling getInsertIndex keeps it from counting itself.
            // Example: for [A open, B open, C done] with B now done, removal leaves [A, C], the
            // first done item is at 1, and the result is [A, B, C].
            val bean: LibraryBean = progressAdapter?.data?.removeAt(index) as LibraryBean
            val insertIndex = getInsertIndex(info.isFinish)
            progressAdapter?.data?.add(insertIndex, bean)
            // A full notify redraws every row, since both the old and the new position have
            // changed.
            progressAdapter?.notifyDataSetChanged()
        }
        // An id missing from the list is loaded from the store and inserted.
        if (!isContains) {
            addItem(info.id)
        }
    }

    // A finished item goes before the first finished item in the list; an unfinished one goes to the top.
    private fun getInsertIndex(isItemFinished: Boolean): Int {
        // With no finished item in the list, a finished item goes to the end.
        var insertIndex = 0
        // Example: for [open, done, done] a finished item gets index 1; for [open, open] it gets
        // 2, the end.
        if (isItemFinished) {
            progressAdapter?.data?.size?.let {
                insertIndex = it
                for (i in 0 until it) {
                    val isFinished = progressAdapter?.data?.get(i)?.isFinished ?: false
                    if (isFinished) {
                        insertIndex = i
                        break
                    }
                }
            }
        }
        return insertIndex
    }

    /**
     * Looks up one stored record off the main thread and inserts it where getInsertIndex places
     * items with its finished flag.
     */
    private fun addItem(id: String) {
        lifecycleScope.launch(Dispatchers.Default) {
            val bean = UserJigsawManager().queryById(id)
            withContext(Dispatchers.Main) {
                progressList.clear()
                // The index is computed on the main thread against the adapter's current data; if
                // the record is missing, nothing is inserted.
                val insertIndex = getInsertIndex(bean?.isFinished ?: false)
                bean?.apply {
                    val item = LibraryBean(
                        imageId, 0, "library", false,
                        imagePath, false, thumbnail, ArrayList(), "", false,
                    )
                    item.progress = currentProgress
                    item.isFinished = isFinished
                    item.isCollectionType = isCollectionType

                    rootView.emptyLayout.llEmpty.visibility = View.GONE
                    progressAdapter?.addData(insertIndex, item)
                    // Scrolls to the top, where unfinished items land; a finished item may be
                    // placed further down.
                    rootView.recyclerView.smoothScrollToPosition(0)
                }
            }
        }
    }
}
