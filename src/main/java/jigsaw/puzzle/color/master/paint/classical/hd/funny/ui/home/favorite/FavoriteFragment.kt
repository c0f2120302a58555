/*
 * Shows the user's favorite library items in a two-column grid and keeps that list in step with
 * events sent over EventBus. The first time lazyLoad runs, it reads the stored favorites off the
 * main thread. Favorite events add a new item at the top or remove every row with a matching id,
 * and progress events update one matching row in place. attachContentView must have run before
 * lazyLoad, because lazyLoad reads the binding it sets.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home.favorite

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.AppBaseFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentFavoriteBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.FavoriteImageManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshFavoriteEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.LibraryListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteFragment : AppBaseFragment() {
    private lateinit var rootView: FragmentFavoriteBinding
    internal val adapter by lazy { LibraryListAdapter() }

    override fun initView(view: View) {}

    override fun lazyLoad() {
        val layoutManager = GridLayoutManager(context, 2)
        rootView.recyclerView.layoutManager = layoutManager
        rootView.recyclerView.adapter = adapter
        adapter.setDeleteWhenCancelFavorite(true)
        adapter.setFavoritePage(true)
        adapter.setDataReportParams("favorite")

        // The stored list is read on the IO dispatcher, and only the adapter update switches back
        // to Main, because the adapter drives the RecyclerView.
        lifecycleScope.launchWhenCreated {
            launch(Dispatchers.IO) {
                val favoriteImageManager = FavoriteImageManager()
                val list = ArrayList<LibraryBean>()
                // If getList returns null, the list stays empty and the adapter is given no items.
                favoriteImageManager.getList()?.forEach {
                    //这里必须new一个新的对象放入list，并设置isFavorite为true
                    val libraryBean = LibraryBean(
                        id = it.id, resource = it.resource, thumbnail = it.thumb, images = ArrayList()
                    )
                    libraryBean.isFavorite = true
                    list.add(libraryBean)

                }
                withContext(Dispatchers.Main) {
                    adapter.setList(list)
                }
            }
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(event: RefreshFavoriteEvent) {
        if (event.isFavorite) adapter.addData(0, event.libraryBean)
        else {
            // Walking backwards keeps the remaining indices valid after each removeAt, so every
            // row with the id goes. For example, with ids [a, b, a], removing a takes out index 2
            // and then index 0.
            for (index in adapter.data.indices.reversed()) {
                if (adapter.data[index].id == event.id) adapter.removeAt(index)
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        for (index in adapter.data.indices) {
            val libraryBean = adapter.data[index]
            if (TextUtils.equals(libraryBean.id, event.id)) {
                // A negative progress leaves the stored progress as it is, but the finished flag
                // is always copied from the event.
                if (event.progress >= 0) {
                    libraryBean.progress = event.progress
                }
                libraryBean.isFinished = event.isFinish
                adapter.notifyItemChanged(index)
                // Only the first row with a matching id is updated.
                break
            }
        }
    }


    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = FragmentFavoriteBinding.inflate(inflater, container, false)
        return rootView.root
    }

}
