/*
 * Lists spot-the-difference collections and opens the next unfinished level of whichever one is
 * tapped. The presenter fills the list through showDiffCollection. A tap first looks for levels
 * stored locally through DiffLevelManager. If there are none, it asks the presenter for more, and
 * showDiffImage then reads the local levels again. The isExecuting flag and currentCollectionId
 * link the tap handler and the later callbacks, so only one level lookup runs at a time. EventBus
 * events update each row's progress.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.MvpActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityDiffCollectionListBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DiffLevelManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshDiffCollectionProgressEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffLevelConvert
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.DiffContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.DiffPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.DiffGameItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe

class DiffCollectionActivity : MvpActivity<DiffContract.View, DiffContract.Presenter>(),
    DiffContract.View {

    private val diffCollectionAdapter by lazy {
        DiffCollectionItemAdapter()
    }

    // 存于 key_diff_level_skip[collection id]，向服务器拉取关卡列表时的skip值
    private var skip = 0
    /**
     * Created on the first item click, then reused; the callbacks below hide it.
     */
    var loadingDialog: LoadingDialog? = null
    private lateinit var rootView: ActivityDiffCollectionListBinding

    /**
     * Set on a tap and cleared when a level opens or the request ends, so repeated taps cannot
     * start a second lookup.
     */
    var isExecuting: Boolean = false
    /**
     * Holds the collection id for the request in flight, because showDiffImage receives only the
     * image list.
     */
    var currentCollectionId = ""
    /**
     * Reads the stored paging offset for this collection (default 0) and sends it to the presenter
     * as the string value of "skip".
     */
    fun getLevelList(id: String) {
        skip = AppSpUtil.getIntance().getInt("key_diff_level_skip" + id, 0)
        val skipMap = mutableMapOf<String, String>()
        skipMap["skip"] = skip.toString()
        mPresenter?.getDiffImage(id, skipMap)
    }

    override fun attachContentView(): View {
        rootView = ActivityDiffCollectionListBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        rootView.recyclerView.layoutManager = LinearLayoutManager(this)
        // The decoration receives the item width from sw_100dp and the button margin, both in
        // pixels.
        val margin = resources.getDimensionPixelSize(R.dimen.game_btn_margin)
        val itemWidth = resources.getDimensionPixelSize(R.dimen.sw_100dp)
        val itemDecoration = DiffGameItemDecoration(itemWidth, margin)
        rootView.recyclerView.addItemDecoration(itemDecoration)
        rootView.recyclerView.adapter = diffCollectionAdapter
        rootView.ivBack.clickWithTrigger {
            finish()
        }
        // These locals are captured by the listeners below, so their state lasts as long as this
        // view setup.
        var debugClickCount = 0
        var isTestMode = false
        rootView.tvTitle.setOnClickListener {
            debugClickCount++
        }
        rootView.tvTitle.setOnLongClickListener {
            // A long press unlocks test mode only after at least five taps on the title, counted
            // over the screen's life. It then turns the title red and sets
            // LibraryActivity.isAdFree.
            if (debugClickCount >= 5) {
                rootView.tvTitle.setTextColor(Color.RED)
                LibraryActivity.isAdFree = true
                isTestMode = true
            }
            true
        }
        // In test mode, a long press on a row with a non-empty id opens DiffTestActivity for that
        // collection.
        diffCollectionAdapter.setOnItemLongClickListener { _, _, position ->
            if (isTestMode) {
                val item = diffCollectionAdapter.data[position]
                if (item.id.isNotEmpty()) {
                    val intent = Intent(this@DiffCollectionActivity, DiffTestActivity::class.java)
                    intent.putExtra("collectionId", item.id)
                    startActivity(intent)
                }
            }
            false
        }
        diffCollectionAdapter.setOnItemClickListener { _, _, position ->
            val item = diffCollectionAdapter.data[position]
            // The blank entry added in showDiffCollection has an empty id, so taps on it do
            // nothing.
            if (item.id.isEmpty()) {
                return@setOnItemClickListener
            }
            if (isExecuting) {
                return@setOnItemClickListener
            }
            isExecuting = true
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.get(this)
            }
            // Database and preference work runs on the IO dispatcher. Adapter changes and activity
            // starts switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                currentCollectionId = item.id
                // 为了在点击关卡时切换到新没有new标签的状态，一旦点击主题后，清除这个主题是否完成所有关卡的标签
                AppSpUtil.getIntance().putBoolean("diff_all_level_finished" + item.id, false)
                withContext(Dispatchers.Main) {
                    diffCollectionAdapter.data[position].newTag = false
                    diffCollectionAdapter.notifyItemChanged(position)
                }
                // When no levels are stored locally yet, the dialog is shown and the server is
                // asked for levels. showDiffImage then carries the flow on.
                DiffLevelManager().getAllLevel(item.id, false).also {
                    if (it.isNullOrEmpty()) {
                        withContext(Dispatchers.Main) {
                            loadingDialog?.show()
                            getLevelList(item.id)
                        }
                        return@launch
                    }
                }?.firstOrNull {
                    !it.isFinished
                }?.let { localImage ->
                    val diffImageBean = DiffLevelConvert.convert2ImageBean(localImage)
                    // The level shown is the finished count plus one. For example, 3 finished
                    // gives level 4, and a null count gives level 1.
                    diffImageBean.level = (DiffLevelManager()
                        .getFinishedCount(currentCollectionId) ?: 0) + 1
                    withContext(Dispatchers.Main) {
                        isExecuting = false
                        DiffGameActivity.start(this@DiffCollectionActivity, diffImageBean)
                    }
                }
            }

        }
        mPresenter?.getDiffCollection()
    }


    /**
     * Clears the busy flag so the user can tap a collection again.
     */
    override fun onDiffImageError() {
        isExecuting = false
        loadingDialog?.hide()
    }

    @Subscribe
    fun onEvent(event: RefreshDiffCollectionProgressEvent) {
        // Every row whose id matches the event is updated, not only the first one.
        val size = diffCollectionAdapter.data.size
        for (i in 0 until size) {
            val item = diffCollectionAdapter.data[i]
            if (item.id == event.collectionId) {
                item.progress = event.finishedCount
                diffCollectionAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun showDiffCollection(data: List<DiffCollectionBean>) {
        val list = mutableListOf<DiffCollectionBean>()
        list.addAll(data)
        // Appends an empty DiffCollectionBean as the last row, so the list always ends with one
        // blank entry.
        list.add(DiffCollectionBean())
        diffCollectionAdapter.setList(list)
    }

    override fun showDiffImage(data: List<DiffImageBean>) {
        // An empty reply means the server has no more levels for this collection. The user gets
        // the last-level message and the tap lock is released.
        if (data.isEmpty()) {
            isExecuting = false
            loadingDialog?.hide()
            val content = getString(R.string.last_level_desc)
            ToastUtils.showLong(content)
            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Ignores the list it received and reloads the stored levels for currentCollectionId.
            // If none is unfinished, it returns without opening a game.
            val diffImageBean: DiffImageBean =
                DiffLevelManager().getAllLevel(currentCollectionId, false)?.firstOrNull {
                    !it.isFinished
                }?.let { localImage ->
                    DiffLevelConvert.convert2ImageBean(localImage)
                } ?: return@launch
            diffImageBean.level = (DiffLevelManager()
                .getFinishedCount(currentCollectionId) ?: 0) + 1

            withContext(Dispatchers.Main) {
                isExecuting = false
                loadingDialog?.hide()
                DiffGameActivity.start(this@DiffCollectionActivity, diffImageBean)
            }
        }
    }

    override fun start() {
    }

    /**
     * Gives MvpActivity the DiffPresenter that serves the DiffContract.View callbacks above.
     */
    override fun createPresenter(): DiffPresenter {
        return DiffPresenter()
    }

}
