/*
 * Shows the saved progress of one jigsaw puzzle and lets the user continue, restart, delete or
 * close it. initView reads the JigsawIntentBean extra, loads the artwork, then initJigsawInfo
 * counts the fixed pieces on the IO dispatcher and posts labels, grid size and level back on the
 * main thread. Those results feed the buttons: startJigsawActivity passes rows and svgName on, and
 * the delete and restart handlers report level and progressValue. Delete and restart remove the
 * puzzle's rows from both managers and post a RefreshHomeListEvent so the home list drops the
 * entry.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityJigsawProgress2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import base.BaseActivity

class JigsawProgressActivity2 : BaseActivity() {
    var id = ""
    /**
     * Full-size image source; on low devices only the thumbnail is loaded.
     */
    private var imgPath = ""
    private var thumbnail = ""
    private val userJigsawManager = UserJigsawManager()
    val puzzleManager = PuzzleManager()
    /**
     * Grid side length, the integer square root of the block count; stays 0 until initJigsawInfo
     * has finished.
     */
    var rows = 0
    private var svgName = ""
    lateinit var rootView: ActivityJigsawProgress2Binding
    /**
     * Clamped fraction of fixed pieces, used for the percent label and the delete and reset
     * reports.
     */
    var progressValue = 0f

    /**
     * Difficulty level derived from rows; stays -1 when rows matches none of the known grid sizes.
     */
    var level = -1


    override fun attachContentView(): View {
        rootView = ActivityJigsawProgress2Binding.inflate(this.layoutInflater)
        return rootView.root
    }

    override fun start() {

    }

    override fun initView() {
        // The cast throws if the activity was started without this extra, so callers should go
        // through the companion startActivity.
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean
        id = intentBean.id
        imgPath = intentBean.resource
        thumbnail = intentBean.thumbnail

        val roundTransformation = RoundTransformation(this, true, 12)

        // On capable devices the full image loads with the thumbnail shown first; both requests
        // use the same 12-radius rounding so the swap is not visible.
        if (!App.isLowDevice) {
            Glide.with(this)
                .load(imgPath)
                .thumbnail(
                    Glide.with(this)
                        .load(thumbnail)
                        .transform(roundTransformation)
                )
                .transform(roundTransformation)
                .into(rootView.imageBg)
        } else {
            Glide.with(this)
                .load(thumbnail)
                .transform(roundTransformation)
                .into(rootView.imageBg)
        }


        initJigsawInfo()


        rootView.btnContinue.setOnClickListener { startJigsawActivity(intentBean) }
        rootView.ivClose.setOnClickListener { closeActivity() }
        rootView.llRestart.setOnClickListener { resetImage(intentBean) }
        rootView.llDelete.setOnClickListener { deleteImage(intentBean) }
        val sw_marging = resources.getDimensionPixelSize(R.dimen.sw_image_min_padding)
        // Posted so it runs after layout, when clContent's top position is known.
        rootView.rlCenterImg.post { adjustCenterMargin(sw_marging) }
    }

    private fun adjustCenterMargin(sw_marging: Int) {
        val titleTop = rootView.clContent.top
        Log.d("titleTop", titleTop.toString())
        val rufLayoutParams = rootView.rlCenterImg.layoutParams as ConstraintLayout.LayoutParams
        // For example, a top of 80 gives a missing space of 40, so each side margin becomes 20
        // plus the dimension value.
        if (titleTop > 120) {
            rufLayoutParams.leftMargin = sw_marging
            rufLayoutParams.rightMargin = sw_marging
        } else {
            // Less room above the content: widen the side margins by half of the missing space
            val obtainedTop = 120 - titleTop
            val finalMargin = obtainedTop / 2 + sw_marging
            rufLayoutParams.leftMargin = finalMargin
            rufLayoutParams.rightMargin = finalMargin
        }
        rootView.rlCenterImg.layoutParams = rufLayoutParams
    }


    private fun initJigsawInfo() {
        lifecycleScope.launch(Dispatchers.IO) {

            val bean = userJigsawManager.queryById(id)
            // A missing user record counts as zero progress.
            val localCurrentProgress: Number = bean?.currentProgress ?: 0
            val list = puzzleManager.queryById(id)
            var canMove = 0
            // Pieces whose canMove is false are counted as placed.
            list!!.forEach {
                if (it.canMove == false) {
                    canMove++
                }
            }
            val totalCount = bean?.blocks ?: 0
            // For example, 9 placed out of 36 blocks gives 0.25.
            progressValue = (canMove / totalCount.toFloat())
            val curProgress = progressValue
            // Clamping keeps the label between 1% and 99% unless the puzzle is complete, so
            // partial progress never shows 0% or 100%; for example, 0.004 becomes 0.01 and shows
            // "1%".
            if (progressValue < 0.01f) {
                progressValue = 0.01f
            } else if (progressValue > 0.99 && progressValue < 1f) {
                progressValue = 0.99f

            } else if (progressValue > 1) {
                progressValue = 1f
            }


            // The percent pattern multiplies by 100 and drops decimals, so 0.25 formats as "25%".
            val df = DecimalFormat("#%")
            val percent = df.format(progressValue)

            var updateProgress = false

            // The stored progress is compared with the clamped value, but the unclamped ratio in
            // curProgress is what gets saved and posted.
            if (localCurrentProgress != progressValue) {
                updateProgress = true
                userJigsawManager.updatePuzzleProgress(
                    id,
                    curProgress,
                    bean?.timeCount ?: 0
                )
            }
            withContext(Dispatchers.Main) {
                rootView.tvBlocks.text = "x$totalCount"
                rootView.tvProgress.text = percent
                // Grids are square, so 36 blocks give 6 rows, which maps to level 1 and the
                // jigsaw_36 drawable.
                rows = Math.sqrt(totalCount.toDouble()).toInt()
                level = when (rows) {
                    6 -> 1
                    8 -> 2
                    10 -> 3
                    12 -> 4
                    15 -> 5
                    20 -> 6
                    else -> level
                }
                Log.d("blocks-rows", "$totalCount,$rows")
                setSvgBitmap(rows)

                // The home list refreshes only when the stored progress was rewritten.
                if (updateProgress) {
                    EventBus.getDefault().post(RefreshHomeListEvent(id, progress = curProgress))
                }
            }
        }
    }

    /**
     * Maps the grid size to a preview drawable and the svg name later passed to the puzzle screen;
     * any other size keeps the 36-piece drawable and leaves svgName unchanged.
     */
    fun setSvgBitmap(cols: Int) {
        var resId = R.drawable.jigsaw_36
        when (cols) {
            6 -> {
                resId = R.drawable.jigsaw_36
                svgName = "jigsaw_6.svg"
            }
            8 -> {
                resId = R.drawable.jigsaw_64
                svgName = "jigsaw_8.svg"
            }
            10 -> {
                resId = R.drawable.jigsaw_100
                svgName = "jigsaw_10.svg"
            }
            12 -> {
                resId = R.drawable.jigsaw_144
                svgName = "jigsaw_12.svg"
            }
            15 -> {
                resId = R.drawable.jigsaw_225
                svgName = "jigsaw_15.svg"
            }
            20 -> {
                resId = R.drawable.jigsaw_400
                svgName = "jigsaw_20.svg"
            }
        }
        val roundTransformation = RoundTransformation(this, true, 12)
        Glide.with(this)
            .load(resId)
            .transform(roundTransformation)
            .into(rootView.imageSvg)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Uses rows and svgName as set by initJigsawInfo; a tap before that coroutine posts its result
     * passes 0 and an empty name.
     */
    private fun startJigsawActivity(intentBean: JigsawIntentBean) {
        intentBean.svgName = svgName
        intentBean.rows = rows
        JigsawActivity.startActivity(this, intentBean)
        this.finish()
    }
    private fun closeActivity(){
        this.finish()
    }
    /**
     * Reports the event first, while level and progressValue still describe the puzzle, then
     * deletes its pieces and its user record.
     */
    private fun deleteImage(intentBean: JigsawIntentBean){
        lifecycleScope.launch(Dispatchers.IO) {
            DataReportUtil.getInstance().reportImageDeleteEvent(id, level,progressValue)
            val userJigsawManager = UserJigsawManager()
            puzzleManager.deleteById(id)
            userJigsawManager.deleteById(id)
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(
                    RefreshHomeListEvent(
                        id,
                        intentBean.collectionId,
                        isDelete = true
                    )
                )
                // Finishes only after the event is posted on the main thread, so the list update
                // is sent before this screen closes.
                this@JigsawProgressActivity2.finish()

            }
        }
    }
    /**
     * Restart deletes all saved data like delete does, then opens the difficulty chooser with the
     * same intent bean so the puzzle can be started again from scratch.
     */
    private fun resetImage(intentBean: JigsawIntentBean){
        lifecycleScope.launch(Dispatchers.IO) {
            DataReportUtil.getInstance()
                .reportImageResetEvent(id, level,progressValue)
            val userJigsawManager = UserJigsawManager()
            puzzleManager.deleteById(id)
            userJigsawManager.deleteById(id)
            withContext(Dispatchers.Main) {
                ChoiceDifficultyActivity.startActivity(
                    this@JigsawProgressActivity2,
                    intentBean
                )
                // Posted as a delete so the home list removes the old entry until a new game saves
                // fresh progress.
                EventBus.getDefault().post(
                    RefreshHomeListEvent(
                        id,
                        intentBean.collectionId,
                        isDelete = true
                    )
                )
                this@JigsawProgressActivity2.finish()
            }
        }
    }

    companion object {
        /**
         * Packs the bean under the key that initView reads back.
         */
        fun startActivity(context: Context, intentBean: JigsawIntentBean) {
            val intent = Intent(context, JigsawProgressActivity2::class.java)
            intent.putExtra("intentBean", intentBean)
            context.startActivity(intent)
        }
    }
}
