/*
 * Shows a list whose first row holds daily puzzles and whose other rows are collections fetched
 * through the presenter. lazyLoad sets up the RecyclerView, adds a placeholder daily row, then
 * requests the collection list and the current month's daily data. showCollectionList and
 * onDailyResponse convert results off the main thread and change adapter rows only on the main
 * thread. The last CollectionData is kept so EventBus handlers can rebuild the rows or unlock
 * collections. Progress events patch matching items in place, and unlock state lives in AppSpUtil
 * under keys built from collection ids.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CollectionDetailData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ExploreBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentCollectionListBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserCollectionManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnNewerSubsPlanAEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCollectionListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshLibraryMysteryEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ShowManCollectionDotEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.collection.CollectionPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily.DailyContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily.DailyPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import base.MvpFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for two presenters: CollectionContract through mPresenter, and DailyContract
 * through a separate dailyPresenter that this fragment creates and detaches itself.
 */
class CollectionListFragment : MvpFragment<CollectionContract.View, CollectionContract.Presenter>(), CollectionContract.View, DailyContract.View {
    private lateinit var rootView: FragmentCollectionListBinding
    /**
     * Offset sent as the "skip" request parameter; reset to 0 before each list request and set
     * from data.skip after a non-empty result.
     */
    var skip = 0

    internal val adapter: CollectionListAdapter by lazy { CollectionListAdapter() }
    /**
     * Used only in lazyLoad to hand the daily placeholder row to the adapter.
     */
    private val adapterList = ArrayList<ExploreBean>()

    companion object {
        // Id of the first collection in the latest result, written by setAdapterList and used to
        // build the MMKV key for the new-collection dot; as a companion field it is shared by all
        // instances.
        var newCollectionId = ""
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): CollectionContract.Presenter {
        return CollectionPresenter()
    }

    override fun attachContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        rootView = FragmentCollectionListBinding.inflate(
            inflater,
            container,
            false
        )
        return rootView.root
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun lazyLoad() {
        context?.let {
            DiamondUtil.setDiamondText(it, rootView.layoutGold.tvGold)
        }

        rootView.recyclerView.layoutManager = LinearLayoutManager(context)
        rootView.recyclerView.adapter = adapter

        (rootView.recyclerView.itemAnimator as DefaultItemAnimator).apply {
            supportsChangeAnimations = false
        }

        // Load-more starts disabled; setAdapterList only completes it or disables it again.
        adapter.loadMoreModule.isEnableLoadMore = false

        // This placeholder must sit at index 0 before any result arrives, because setAdapterList
        // keeps row 0 and onDailyResponse writes into adapter.data[0].
        val daily = ExploreBean()
        daily.isDailyList = true
        adapterList.add(daily)
        adapter.setList(adapterList)

        getCollectionList()

        rootView.layoutGold.llGoldGroup.setOnClickListener {
            context?.let { ctx -> StoreActivity.startActivity(ctx, "") }
        }
        // This presenter is attached here and detached in onDestroyView.
        dailyPresenter = DailyPresenter().also { it.attachView(this@CollectionListFragment) }
        // Only year and month are sent, formatted as a four-digit year, a dash and a two-digit
        // month with ASCII digits.
        val pattern = "yyyy-MM"
        val format = SimpleDateFormat(pattern, Locale.US)
        val date = format.format(Date())
        dailyPresenter?.getDailyInfo(date)
    }

    /**
     * 获取合集列表
     */
    private fun getCollectionList() {
        // Every call requests from the start, so the offset from any earlier result is discarded.
        skip = 0
        val params = LinkedHashMap<String, String>()
        with(params) {
            put("skip", skip.toString())
            // Each flag from LibraryActivity adds its parameter only when true; when false the key
            // is left out entirely rather than sent as "false".
            if (LibraryActivity.showMagicCollection) {
                put("includeMagic", "true")
            }
            if (LibraryActivity.showStoryCollection) {
                put("includeStory", "true")
            }
            if (LibraryActivity.collectionRookie) {
                put("rookie", "true")
            }
        }
        mPresenter?.getCollectionList(params)
    }

    override fun showCollectionList(data: CollectionData) {
        collectionData = data
        // Only the first collection is checked, and an empty list leaves the stored values
        // untouched. For a magic first entry the stored URL is its resource when libraryType is 1
        // and its cover otherwise.
        if (!data.collectionList.isNullOrEmpty()) {
            if (data.collectionList[0].magic) {
                val magicCollectionUrl =
                    if (LibraryActivity.libraryType == 1) data.collectionList[0].resource else data.collectionList[0].cover
                AppSpUtil.getIntance().putString(
                    "library_list_magic_collection_id",
                    data.collectionList[0].id
                )
                AppSpUtil.getIntance().putString(
                    "library_list_magic_collection_url",
                    magicCollectionUrl
                )
                AppSpUtil.getIntance().putString(
                    "library_list_magic_collection_name",
                    data.collectionList[0].name
                )
            } else {
                // When the first collection is not magic, the id and URL are cleared but its name
                // is still stored.
                AppSpUtil.getIntance().putString(
                    "library_list_magic_collection_id", ""
                )
                AppSpUtil.getIntance().putString(
                    "library_list_magic_collection_url", ""
                )
                AppSpUtil.getIntance().putString(
                    "library_list_magic_collection_name",
                    data.collectionList[0].name
                )
            }
        }
        setAdapterList(data)
    }

    /**
     * Last list result, read by the unlock and refresh handlers; while it is null both handlers
     * return without doing anything.
     */
    private var collectionData: CollectionData? = null

    override fun showCollectionDetail(data: CollectionDetailData) {

    }

    /**
     * Builds a comma-joined image string by prefixing every image with a comma and then dropping
     * everything up to the first comma. For images a and b the buffer is ",a,b" and the stored
     * value is "a,b". With no images the buffer has no comma, so the default "" is stored. The
     * record is saved through update.
     */
    private suspend fun insertCollection(collectionBean: LibraryBean) {
        val images = collectionBean.images
        val userCollectionManager = UserCollectionManager()
        val userCollectionBean = UserCollectionBean()
        val buffer = StringBuffer()
        for (image in images) {
            buffer.append(",")
            buffer.append(image)
        }
        val imageStr = buffer.toString()
        userCollectionBean.images = imageStr.substringAfter(",", "")
        userCollectionBean.collectionId = collectionBean.id ?: ""
        userCollectionBean.resource = collectionBean.resource ?: ""
        userCollectionBean.name = collectionBean.name ?: ""
        userCollectionManager.update(userCollectionBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnNewerSubsPlanAEvent) {
        var rewardCollectionCount = 0 // 免费合集计数
        // Runs on the Default dispatcher; the counter declared above is captured and changed
        // inside the coroutine.
        lifecycleScope.launch(Dispatchers.Default) {
            val collectionData = collectionData ?: return@launch
            for (collection in collectionData.collectionList) {
                // The two fixed collection ids are unlocked first, wherever they appear in the
                // list.
                if (collection.id == "645ccd62fe12a2f05ca5213f" || collection.id == "6257e203353905215cd0444e") {
                    rewardCollectionCount += 1
                    AppSpUtil.getIntance().putBoolean(
                        "unlock_collection_id" + collection.id,
                        true
                    )
                    insertCollection(collection)
                }
            }
            // Tops the count up to two from the start of the list. For example, if one fixed id
            // matched, the count is 1, the first listed collection is unlocked, the count reaches
            // 2 and the loop breaks. If none matched, the first two collections are unlocked.
            if (rewardCollectionCount < 2) {
                for (collection in collectionData.collectionList) {
                    rewardCollectionCount += 1
                    AppSpUtil.getIntance().putBoolean(
                        "unlock_collection_id" + collection?.id,
                        true
                    )
                    insertCollection(collection)
                    if (rewardCollectionCount >= 2) {
                        break
                    }
                }
            }
            // The refresh event is posted from the main thread after every flag and database write
            // above has finished.
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(RefreshCollectionListEvent())
            }
        }
    }

    private fun setAdapterList(data: CollectionData, isRefresh: Boolean? = false) {
        if (data.collectionList.isNotEmpty()) {
            newCollectionId = data.collectionList[0].id
        }
        // Conversion and the preference reads run on the IO dispatcher; adapter changes are made
        // later on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // 显示New波点
            if (!MMKV.defaultMMKV().decodeBool("new_collection_dot_showed" + newCollectionId)) {
                EventBus.getDefault().post(ShowManCollectionDotEvent())
            }
            val ids = data.collectionList
            val list = ConvertImageBeanUtil.convertCollection(ids)
            val listData: MutableList<ExploreBean> = arrayListOf()
            list.forEach {
                it.type = "collection"
                val collectionIsUnlock =
                    AppSpUtil.getIntance().getBoolean("unlock_collection_id" + it.id, false)
                it.isCollectionUnlocked = collectionIsUnlock
                val detailList = it.details?.toMutableList()
                val details = detailList?.let { it1 ->
                    ConvertImageBeanUtil.convertAndSortCollectionImage(
                        it1
                    )
                }
                it.details = details
                listData.add(ExploreBean().also { bean -> bean.collection = it })
                try {
                    // Collections that are neither magic nor unlocked are appended to the shared
                    // LibraryActivity list on every call, without clearing it first; any exception
                    // from the append is ignored.
                    if (!it.magic && !collectionIsUnlock) {
                        LibraryActivity.allUnlockCollectionList.add(it)
                    }
                } catch (e: Exception) {
                }
            }
            withContext(Dispatchers.Main) {
                // Removes from the end down to index 1 so the remaining indices stay valid and the
                // daily row at index 0 survives; with size 4 it removes 3, 2, then 1.
                for (i in adapter.data.size - 1 downTo 1) adapter.data.removeAt(i)
                adapter.data.addAll(listData)
                adapter.notifyDataSetChanged()
                // A non-empty result finishes the load-more state and stores the next offset; an
                // empty one turns load-more off.
                if (data.collectionList.size > 0) {
                    adapter.loadMoreModule.loadMoreComplete()
                    skip = data.skip
                } else {
                    adapter.loadMoreModule.isEnableLoadMore = false
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshCollectionListEvent) {
        // Acts only when the event carries a non-empty collectionId, then rebuilds all rows from
        // the cached data so new unlock flags are read again.
        if (event.collectionId?.isNotEmpty() == true) {
            collectionData?.let { setAdapterList(it, true) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event: RefreshHomeListEvent) {
        if (!TextUtils.isEmpty(event.id)) {
            // Scans every row; matching daily items are also marked unlocked, while collection
            // details get only progress and finish state. notifyItemChanged runs once for each
            // matching item, so a row can be notified more than once.
            adapter.data.forEachIndexed { index, bean ->
                if (bean.isDailyList) {
                    bean.dailyList?.forEach { item ->
                        if (TextUtils.equals(item.id, event.id)) {
                            item.isUnlocked = true
                            item.progress = event.progress
                            item.isFinished = event.isFinish
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
                if (bean.collection != null) {
                    bean.collection?.details?.forEach { item ->
                        if (TextUtils.equals(item.id, event.id)) {
                            item.progress = event.progress
                            item.isFinished = event.isFinish
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private var dailyPresenter: DailyPresenter? = null

    override fun onDailyResponse(data: DailyData) {
        // Conversion uses UserJigsawManager on the Default dispatcher; only the adapter update
        // switches back to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val dailyList = data.dailyList
            val list = ConvertImageBeanUtil.convertImageBean(
                dailyList,
                UserJigsawManager()
            )
            // An empty converted list leaves row 0 as it was.
            if (list.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    adapter.data[0].dailyList = list
                    // The first daily item is posted as a sticky event, so subscribers that
                    // register later still receive it.
                    adapter.data[0].dailyList?.get(0)?.let {
                        EventBus.getDefault().postSticky(RefreshLibraryMysteryEvent(it))
                    }
                    adapter.notifyItemChanged(0)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here and clearing the field stops daily callbacks after the view, and the
        // adapter rows they write, are gone.
        dailyPresenter?.let {
            it.detachView()
        }
        dailyPresenter = null
    }
}
