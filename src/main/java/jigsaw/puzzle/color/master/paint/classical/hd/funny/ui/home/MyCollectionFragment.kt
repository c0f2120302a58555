/*
 * Shows the user's saved collections in a grid. Entries are read from UserCollectionManager on an
 * IO coroutine, turned into LibraryBean rows, and handed to a HomeCollectionAdapter on the main
 * thread. Each load either replaces the whole list or puts one new entry at the top. EventBus
 * events keep the grid in step with other screens. A collection refresh always reloads everything,
 * while a home-list refresh redraws a matching row, adds one saved collection, or reloads.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import base.AppBaseFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentCollectionBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserCollectionManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCollectionListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetMainTabEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridSpaceItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyCollectionFragment: AppBaseFragment() {
    /**
     * Reached from coroutines after they switch back to Main, so it must be inflated before any
     * load finishes.
     */
    lateinit var rootView: FragmentCollectionBinding
    var progressAdapter: HomeCollectionAdapter? = null
    /**
     * Refilled in place on each full load and passed to setList. addCollection changes only the
     * adapter, not this list.
     */
    var progressList = mutableListOf<LibraryBean>()
    private var source: String = "collection"
    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentCollectionBinding.inflate(inflater, container, false)
        return rootView.root
    }

    /**
     * Gives the default ViewModel factory no creation extras.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun initView(view: View) {
        progressAdapter = HomeCollectionAdapter().apply {
            collectionSource = "mine"
        }
        val gridLayoutManager = GridLayoutManager(context, 2)
        // Rows typed "collection" fill both columns and all others fill one. Every row built in
        // this fragment uses that type, so each shows at full width.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val bean = progressAdapter!!.data?.get(position)
                return if (bean?.type.equals("collection")) 2 else 1
            }
        }
        rootView.recyclerView.setLayoutManager(gridLayoutManager)
        rootView.recyclerView.addItemDecoration(GridSpaceItemDecoration(
            resources.getDimensionPixelSize(
                R.dimen.qb_px_24
            )
        ))
        rootView.recyclerView.adapter = progressAdapter
        rootView.tvLibrary.setOnClickListener {
            // Posts tab index 2 for the main screen to handle.
            EventBus.getDefault().post(SetMainTabEvent(2))
        }
    }

    override fun initData() {
        super.initData()
        initCollectionList()
    }
    private fun initCollectionList() {
        lifecycleScope.launch(Dispatchers.IO){
            // A null result leaves the current rows and the empty placeholder as they were.
            val list = UserCollectionManager().getAll()
            list?.run {
                // The items are built off the main thread; the shared list is refilled and handed
                // to the adapter on Main.
                val newList = mutableListOf<LibraryBean>()
                for (item in list) {
                    // Images are stored as one comma-separated string. For example, "a,b" becomes
                    // ["a", "b"], which refreshHomeList later searches for an image id.
                    val strings: List<String> = item.images.split(",")
                    val libraryBean = LibraryBean(item.collectionId, item.cost, "collection", false, item.resource, false, item.resource, strings, item.name, false)
                    newList.add(libraryBean)
                }
                withContext(Dispatchers.Main){
                    progressList.clear()
                    progressList.addAll(newList)
                    // Shows the empty placeholder only when the load returned no rows.
                    if (progressList.size > 0) {
                        rootView.llEmpty.visibility = View.GONE
                    } else {
                        rootView.llEmpty.visibility = View.VISIBLE
                    }
                    progressAdapter?.setList(progressList)
                }
            }
        }
    }

    private fun addCollection(collectionId: String){
        lifecycleScope.launch(Dispatchers.IO){
            val item = UserCollectionManager().queryById(collectionId)
            item?.run {
                val strings = images.split(",")
                // The explicit this makes the entity's id win over the collectionId parameter,
                // which would otherwise shadow it inside run.
                val libraryBean = LibraryBean(this.collectionId, cost, "collection", false, resource, false, resource, strings, name, false)
                withContext(Dispatchers.Main) {
                    rootView.llEmpty.visibility = View.GONE
                    // Inserting at position 0 puts the new collection first without reloading the
                    // rest.
                    progressAdapter?.addData(0, libraryBean)
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCollectionListEvent) {
        initCollectionList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(refreshHomeListEvent: RefreshHomeListEvent) {
        // Stays true unless an item containing the event's image is found
        var isNoRefresh = true
        if (null != progressAdapter) {
            // A linear scan that stops at the first row whose image list holds the event's id.
            for (i in 0 until progressAdapter!!.data.size) {
                val images: List<String?>? = progressAdapter!!.data.get(i).images
                if (images != null && images.isNotEmpty()) {
                    if (images.any { TextUtils.equals(it, refreshHomeListEvent.id) }) {
                        // The matched row is redrawn only for finish or delete events, but any
                        // match still ends the search.
                        if (refreshHomeListEvent.isFinish || refreshHomeListEvent.isDelete) progressAdapter?.notifyItemChanged(i)
                        isNoRefresh = false
                        break
                    }
                }
            }
        }
        // For example, if no row matches and collectionId is "c1", only c1 is added. If a row
        // matched, or the id is empty, the whole list is reloaded, even after the redraw above.
        if (isNoRefresh && refreshHomeListEvent.collectionId.isNotEmpty()) {
            addCollection(refreshHomeListEvent.collectionId)
        } else {
            initCollectionList()
        }
    }

    override fun lazyLoad() {

    }

    override fun useEventBus(): Boolean {
        return true
    }
}
