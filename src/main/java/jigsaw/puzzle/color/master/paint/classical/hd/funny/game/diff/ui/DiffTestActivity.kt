/*
 * Shows every level of one diff collection in a two-column grid so each can be opened directly.
 * The collection id arrives as the "collectionId" extra, and initView asks the presenter for its
 * images. The presenter answers through showDiffImage, which fills a DiffTestAdapter. A tap loads
 * that level's stored data off the main thread and opens DiffGameActivity. A long press copies the
 * level id, and the switch saves the "diff_piece_optimization" preference.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.MvpActivity
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityDiffTestBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.DiffTestActivityFinishEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DiffLevelManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view.DiffLevelConvert
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.contract.DiffContract
import jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.presenter.DiffPresenter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiffTestActivity : MvpActivity<DiffContract.View, DiffContract.Presenter>(), DiffContract.View {
    private lateinit var rootView: ActivityDiffTestBinding

    override fun attachContentView(): View {
        rootView = ActivityDiffTestBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        super.initView()
        // Without this extra no request is sent and the grid stays empty.
        intent.getStringExtra("collectionId")?.let {
            getLevelList(it)
        }

        rootView.ivBack.clickWithTrigger {
            finish()
        }
        // The preference defaults to true until saved. The checked state is set before the
        // listener is attached, so restoring it does not write the preference back.
        val enableOptimization = AppSpUtil.getIntance().getBoolean("diff_piece_optimization", true)
        rootView.switchBtn.isChecked = enableOptimization
        rootView.switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            onOptimizationSwitchChanged(buttonView, isChecked)
        }
    }

    private fun getLevelList(collectionId: String) {
        // Asks for one page from offset 0, capped at 1000 items.
        val map = linkedMapOf<String, String>()
        map["skip"] = "0"
        map["limit"] = "1000"
        map["includeAll"] = "true"
        mPresenter?.getDiffImage(collectionId, map)
    }

    /**
     * 显示获取到的diff图片数据
     */
    override fun showDiffImage(respdata: List<DiffImageBean>) {
        // Lists with two or more items are reversed, so [A, B, C] is shown as [C, B, A]. The same
        // data list is captured by the click handler, so a position always indexes the shown
        // order.
        val data = when {
            respdata.size <= 1 -> respdata.toList()
            else -> respdata.toMutableList().apply {
                reverse()
            }
        }
        // Each call builds a new layout manager and adapter, replacing whatever the grid showed
        // before.
        rootView.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val adapter = DiffTestAdapter()
        rootView.recyclerView.adapter = adapter
        adapter.setList(data)
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onDiffItemClick(this, data, baseAdapter, view, position)
        }
        // Returning true marks the long press as handled.
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val id = item.id
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("diffId", id)
            clipboard.setPrimaryClip(clipData)
            ToastUtils.showShort("已复制到剪切板")
            true
        }
    }

    /**
     * The level is read on the IO dispatcher. If getLevelBean returns null, the tap does nothing.
     * The level number is the grid position plus one, so the first cell is level 1. The activity
     * is started back on Main.
     */
    private fun onDiffItemClick(activity: DiffTestActivity, data: List<DiffImageBean>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            DiffLevelManager().getLevelBean(data[position].id)?.let {
                val covert = DiffLevelConvert.convert2ImageBean(it)
                covert.level = position + 1
                withContext(Dispatchers.Main) {
                    DiffGameActivity.start(activity, covert, true)
                }
            }
        }
    }

    override fun showDiffCollection(data: List<DiffCollectionBean>) {
    }

    /**
     * A failed load gives no feedback and leaves the grid as it was.
     */
    override fun onDiffImageError() {
    }

    override fun createPresenter(): DiffPresenter {
        return DiffPresenter()
    }

    override fun start() {
    }

    /**
     * Registers this activity on the event bus so onEvent can close it when a
     * DiffTestActivityFinishEvent is posted.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(event: DiffTestActivityFinishEvent) {
        finish()
    }

    /**
     * The new value is read back from preferences the next time initView runs.
     */
    private fun onOptimizationSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppSpUtil.getIntance().putBoolean("diff_piece_optimization", isChecked)
    }

}
