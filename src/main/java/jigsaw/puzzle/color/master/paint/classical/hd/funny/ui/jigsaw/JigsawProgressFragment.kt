/*
 * Shows the progress page of a saved jigsaw, reached through a serialized JigsawIntentBean. It
 * loads the picture, and on an IO coroutine it reads the saved history and the puzzle pieces to
 * work out the fraction done. Back on the main thread it shows that fraction and the piece count,
 * and derives the grid rows, difficulty level and template from the piece count. Continue copies
 * svgName and rows into the bean before the activity starts the puzzle. Reset deletes both stored
 * records and returns to difficulty selection.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.AppBaseFragment
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityJigsawProgressBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.sqrt
import org.greenrobot.eventbus.EventBus

class JigsawProgressFragment : AppBaseFragment() {

    lateinit var rootView: ActivityJigsawProgressBinding
    /**
     * Side of the square grid, derived as the square root of blocks; it stays 0 until
     * initJigsawInfo reaches the main thread.
     */
    var rows = 0
    private var id: String = ""
    /**
     * Fraction of pieces fixed in place, clamped for display; reset reports this clamped value.
     */
    var progressValue = 0F
    private var imgPath: String = ""
    private var thumbnail: String = ""
    /**
     * Stays -1 unless rows is one of the six supported grid sizes.
     */
    private var level = -1

    private var svgName = ""
    private var userJigsawManager = UserJigsawManager()
    var puzzleManager = PuzzleManager()

    override fun attachContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        rootView = ActivityJigsawProgressBinding.inflate(inflater, container, false)
        return rootView.root
    }

    override fun initView(root: View) {
        val intentBean = arguments?.getSerializable("intentBean") as JigsawIntentBean
        id = intentBean.id
        imgPath = intentBean.resource
        thumbnail = intentBean.thumbnail;

        // 埋点 - 模拟拼图进度页面停留时间
        val currentTimeMillis = System.currentTimeMillis()
        val transformation =
            RoundTransformation(context, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))
        // Low devices load only the thumbnail; other devices load the full image and show the
        // rounded thumbnail while it loads.
        if (!App.isLowDevice) {
            Glide.with(this).load(imgPath)
                .thumbnail(Glide.with(this).load(thumbnail).transform(transformation))
                .transform(transformation)
                .into(rootView.imageBg)
        } else {
            Glide.with(this).load(thumbnail).transform(transformation)
                .into(rootView.imageBg)
        }

        initJigsawInfo()
        // svgName and rows are set only after initJigsawInfo's main-thread block has run, so an
        // earlier tap passes "" and 0.
        rootView.btnContinue.setOnClickListener {
            intentBean.svgName = svgName
            intentBean.rows = rows

            // 埋点 - 模拟拼图进度页面停留时间
            val duration = System.currentTimeMillis() - currentTimeMillis
            DataReportUtil.getInstance().reportStayDuration("jigsaw_progress_stay", duration)
            //开始拼图
            (activity as JigsawActivity).startPuzzle()

        }
        rootView.ivClose.setOnClickListener {
            if (activity != null) {
                activity!!.finish()
            }
        }
        rootView.ivReset.setOnClickListener {
            // Deletes the piece records and the user history off the main thread, then switches to
            // Main for the fragment change and the home-list event.
            lifecycleScope.launch(Dispatchers.IO) {
                DataReportUtil.getInstance().reportImageResetEvent(id, level, progressValue)
                val userManager = UserJigsawManager()
                puzzleManager.deleteById(id)
                userManager.deleteById(id)

                withContext(Dispatchers.Main) {
                    (activity as JigsawActivity).showSelectDifficultyFragment()
                    EventBus.getDefault().post(RefreshHomeListEvent(id, intentBean.collectionId, false, true))
                }
            }
        }
    }

    override fun lazyLoad() {
    }

    private fun initJigsawInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val jigsawHistory = userJigsawManager.queryById(id)

            val oldProgress = jigsawHistory?.currentProgress ?: 0

            // Pieces with canMove false are counted as placed.
            var unLockedPieces = puzzleManager.queryById(id)!!
                .count { !it.canMove }

            val blocks = jigsawHistory?.blocks ?: 0
            // For example, 72 placed of 144 blocks gives 0.5, which shows as "50%".
            progressValue = unLockedPieces.toFloat() / blocks
            val newProgress = progressValue
            // Clamping keeps a started puzzle from showing 0%. It also stops a nearly finished one
            // from rounding up to 100%: 398/400 = 0.995 becomes 0.99 and shows "99%".
            if (progressValue < 0.01f) {
                progressValue = 0.01f
            } else if (progressValue > 0.99 && progressValue < 1.0f) {
                progressValue = 0.99f;
            } else if (progressValue > 1.0f) {
                progressValue = 1f;
            }
            // The "#%" pattern multiplies by 100 and drops the decimals, so 0.5 becomes "50%".
            var numberFormat = java.text.DecimalFormat("#%")

            var needUpdateEvent = false
            // The clamped value is compared with the stored progress, but the unclamped
            // newProgress is what gets saved and posted.
            if (oldProgress != progressValue) {
                needUpdateEvent = true
                userJigsawManager.updatePuzzleProgress(
                    id,
                    newProgress,
                    jigsawHistory?.timeCount ?: 0
                )
            }

            withContext(Dispatchers.Main) {
                rootView.tvBlocks.text = "x${blocks}"
                rootView.tvProgress.text = numberFormat.format(progressValue).toString()
                // The integer square root maps the piece count to grid rows, for example 144
                // blocks to 12 rows, which gives level 4.
                rows = sqrt(blocks.toDouble()).toInt();
                when (rows) {
                    6 -> level = 1
                    8 -> level = 2
                    10 -> level = 3
                    12 -> level = 4
                    15 -> level = 5
                    20 -> level = 6
                }
                Log.d("blocks-rows", "$blocks,$rows")
                setSvgBitmap(rows)

                // 需要放在主线程执行
                if (needUpdateEvent) {
                    EventBus.getDefault().post(
                        RefreshHomeListEvent(
                            id = id, progress = newProgress
                        )
                    )
                }
            }
        }
    }


    /**
     * Picks the template file name and preview drawable for a grid side. For 6 and for any
     * unsupported size, the preview stays jigsaw_36. For unsupported sizes, svgName also keeps its
     * previous value, which is "" until a supported size has been set.
     */
    fun setSvgBitmap(rows: Int) {
        var imgRes = R.drawable.jigsaw_36
        when (rows) {
            6 -> {
                svgName = "jigsaw_6.svg"
            }

            8 -> {
                svgName = "jigsaw_8.svg"
                imgRes = R.drawable.jigsaw_64
            }

            10 -> {
                svgName = "jigsaw_10.svg"
                imgRes = R.drawable.jigsaw_100
            }

            12 -> {
                svgName = "jigsaw_12.svg"
                imgRes = R.drawable.jigsaw_144
            }

            15 -> {
                svgName = "jigsaw_15.svg"
                imgRes = R.drawable.jigsaw_225
            }

            20 -> {
                svgName = "jigsaw_20.svg"
                imgRes = R.drawable.jigsaw_400
            }
        }
        val transformation = RoundTransformation(context, false, resources.getDimensionPixelSize(
            jigsaw.puzzle.color.master.paint.classical.hd.funny.R.dimen.qb_px_12))

        // The preview uses the same 12px rounded corners as the background image.
        Glide.with(this).load(imgRes).transform(transformation)
        .into(rootView.imageSvg);
    }
}
