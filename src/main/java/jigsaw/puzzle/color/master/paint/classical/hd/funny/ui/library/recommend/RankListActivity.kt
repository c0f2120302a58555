/*
 * Shows a paged grid of puzzle images for one library entry, fetched through the presenter and
 * appended page by page. initView reads the title, id and type extras, connects load-more to
 * getImageList and requests the first page. showLibraryDetail converts the images on a background
 * dispatcher. It then switches to the main thread to update the load-more state, blur the first
 * image into the header, tag the items, advance skip and append them. skip is the shared paging
 * offset that each request sends and each response advances. EventBus progress events update the
 * matching item in place.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.MvpActivity
import com.bumptech.glide.Glide
import com.safedk.android.utils.Logger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryRecommendData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityRankListBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.LibraryContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.LibraryPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ConvertImageBeanUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ImageImpressionHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankListActivity: MvpActivity<LibraryContract.View, LibraryContract.Presenter>(), LibraryContract.View {
    lateinit var rootView: ActivityRankListBinding
    var layoutManager: GridLayoutManager?=null
    /**
     * Offset of the next page, equal to the number of images appended so far; after pages of 20
     * and 20 it is 40.
     */
    var skip = 0
    private val userJigsawManager by lazy { UserJigsawManager() }
    private val adapter by lazy { RecommendRankAdapter() }
    private val source = "library_more"
    /**
     * The same source string goes to the impression helper and to the adapter's report params, so
     * both report under one source.
     */
    private val imageImpressionHelper = ImageImpressionHelper(source)
    private var itemType:String=""
    private var itemId:String=""
    companion object{
        /**
         * Puts the three extras that initView reads; a missing id or type later becomes an empty
         * string there.
         */
        fun startActivity(context: Context, title:String, id:String, type:String){
            val intent = Intent(context, RankListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            loggedStartActivity(context,intent)
        }

        /**
         * Logs the call, then starts the activity; a null intent is ignored after logging.
         */
        fun loggedStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    override fun attachContentView(): View {
        rootView = ActivityRankListBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        super.initView()
        itemId = intent.getStringExtra("id")?:""
        itemType = intent.getStringExtra("type")?:""
        rootView.tvTitle.text = intent.getStringExtra("title")
        // Load-more reuses getImageList, which sends the current skip; because each response
        // advances skip, this fetches the following page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            // 这里监听到加载更多后的事件，会主动回调这里来，然后进行数据加载
            getImageList(itemType, itemId)
        }
        // The first request goes out with skip still 0, which is what showLibraryDetail uses to
        // detect the first page.
        getImageList(itemType, itemId)
        // Three columns on tablets and two otherwise; the decoration gets the same count so its
        // spacing matches the columns.
        val spanCount = if (App.isTab()) 3 else 2
        val recyclerView=rootView.recyclerView
        layoutManager=GridLayoutManager(this, spanCount)
        //创建 GridviewItemDecoration 装饰类
        if(recyclerView.itemDecorationCount==0){
            recyclerView.addItemDecoration(GridviewItemDecoration(spanCount,resources.getDimensionPixelSize(R.dimen.sw_14dp),true))
        }
        recyclerView.layoutManager=layoutManager
        adapter.setDataReportParams(source)
        rootView.recyclerView.adapter=adapter
        imageImpressionHelper.reportRecyclerViewImpression(recyclerView, layoutManager!!, adapter.data)

        rootView.ivBack.clickWithTrigger {
            finish()
        }
    }

    override fun onLibraryError() {
        // Puts the load-more module into its failed state, so the next page can be requested
        // again.
        adapter.loadMoreModule.loadMoreFail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHomeList(event : RefreshHomeListEvent) {
        // Linear scan for the item whose id matches the event; only the first match is updated and
        // redrawn. TextUtils.equals tolerates null ids.
        for (i in 0 until adapter.data.size) {
            val libraryBean = adapter.data[i] as LibraryBean?
            if (TextUtils.equals(libraryBean?.id, event.id)) {
                libraryBean?.progress = event.progress
                libraryBean?.isFinished = event.isFinish
                adapter.notifyItemChanged(i)
                return
            }
        }
    }

    override fun start() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Builds the query in insertion order: type when non-null, the current skip, and the label
     * held by LibraryActivity. No request is sent when id is null.
     */
    private fun getImageList(type: String?, id: String?) {
        val map: MutableMap<String, String> = LinkedHashMap()
        if(type!=null){
            map["type"]=type
        }
        map["skip"]=skip.toString()
        map["label"]=LibraryActivity.label.toString()
        if (id != null) {
            mPresenter?.getLibraryDetail(id,map)
        }
    }

    override fun showLibrary(data: List<LibraryRecommendData>) {

    }

    override fun showLibraryDetail(data: LibraryRecommendData) {
        // Image conversion runs off the main thread; every adapter and view change below is made
        // inside the switch to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            if(data.images!=null){
                ConvertImageBeanUtil.convertImageBean(
                    data.images.toMutableList(),
                    userJigsawManager, true
                )
            }
            withContext(Dispatchers.Main){
                // An empty page ends paging; any other page completes this load so more can be
                // requested.
                if (data.images.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // Must be read before skip is advanced below, otherwise the header blur and the
                // first impression report would never run.
                val firstPage = skip ==0
                if (firstPage&&data.images.isNotEmpty()) {
                    // 创建模糊效果的 RequestOptions
                    Glide.with(this@RankListActivity)
                        .load(data.images[0].thumbnail)
                        .transform(BlurTransformation(25,4))
                        .into(rootView.ivTop)
                }

                // Items without a source default to "normal", and each item is tagged with this
                // list's type and id.
                data.images.forEach { obj ->
                    if (obj.source.isNullOrEmpty()){
                        obj.source="normal"
                    }
                    obj.itemType=itemType
                    obj.itemId=itemId
                }
                skip += data.images.size
                adapter.addData(data.images)
                if(firstPage){
                    // Posting defers the report until the RecyclerView has processed the newly
                    // added items, so visible positions refer to them.
                    rootView.recyclerView.post { reportImpressions() }
                }
            }
        }
    }

    override fun createPresenter(): LibraryPresenter {
        return LibraryPresenter()
    }

    private fun reportImpressions() { // 在适配器更新后调用此方法
        // The defaults 0 and 3 apply only when layoutManager is null; otherwise both positions
        // come from the grid.
        val first = layoutManager?.findFirstCompletelyVisibleItemPosition()?: 0
        val last = layoutManager?.findLastCompletelyVisibleItemPosition()?:3
        imageImpressionHelper.reportImageImpressionByIndex(adapter.data, first, last)
    }

}
