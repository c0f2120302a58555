/*
 * Parses a cached in-progress puzzle from JSON and loads its pieces and saved progress by id. If
 * the puzzle is unfinished, it inflates a banner with the thumbnail and percent done on the main
 * thread. The banner view is stored in processLayout, which the caller shares. Tapping the banner
 * reopens the puzzle in JigsawActivity and hides it. About five seconds later, a second
 * main-thread block hides the banner if it exists.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import com.google.gson.Gson

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ProcessImageInfo
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the progress banner of the cached unfinished puzzle and hides it again after 5 seconds.
 */

  suspend fun CoroutineScope.showProcessView(
    fragment: LibraryFragment,
    cacheBean: String,
    processLayout: Ref.ObjectRef<View?>
) {
    val manager: PuzzleManager = PuzzleManager()
    val info = Gson().fromJson(cacheBean, ProcessImageInfo::class.java)
    val jigsawRecordBeanList: List<PuzzleDataBean>? = manager.queryById(info.id)
    val imageBean: UserJigsawProgressBean? = UserJigsawManager().queryById(info.id)

    // Cancelling the receiver scope makes the launches below start already cancelled, so their
    // blocks do not run and no banner appears.
    if (imageBean == null || imageBean.isFinished) {
        this.cancel()
    }

    launch(Dispatchers.Main) {
        // An inflated ViewStub is removed from the view tree, so this succeeds only once per root
        // view.
        fragment.rootView.groupView.findViewById<ViewStub>(R.id.viewStub_process)!!.inflate()
        processLayout.element =
            fragment.rootView.groupView.findViewById(R.id.processLayout)
        val ivProcess = fragment.rootView.groupView.findViewById<ImageView>(R.id.iv_process)!!
        val tvProcess = fragment.rootView.groupView.findViewById<TextView>(R.id.tv_process)!!
        Glide.with(fragment)
            .load(info.thumbnail)
            .into(ivProcess)
        // Counts the pieces that can no longer move, out of rows × rows pieces in total.
        var movable_rows = 0
        if (jigsawRecordBeanList != null) {
            for (it in jigsawRecordBeanList) {
                if (!it.canMove) {
                    movable_rows++
                }
            }
        }
        // This is float division, clamped to the range 1% to 99%. With rows 6 there are 36 pieces,
        // and 9 fixed pieces give 0.25, which the "#%" pattern shows as "25%". Zero fixed pieces
        // show "1%", and all 36 show "99%".
        var finalProgress = movable_rows / (info.rows.toFloat() * info.rows)
        if (finalProgress < 0.01f) {
            finalProgress = 0.01f
        } else if (finalProgress > 0.99) {
            finalProgress = 0.99f
        }
        tvProcess.setText("${DecimalFormat("#%").format(finalProgress)}")
        // Copies the saved fields into the intent bean with the source "process_dialog". It starts
        // the activity only while the fragment still has a context.
        processLayout.element?.setOnClickListener(View.OnClickListener {
            val bean = JigsawIntentBean()
            bean.id = info.id
            bean.svgName = info.svgName
            bean.rows = info.rows
            bean.resource = info.imgPath
            bean.thumbnail = info.thumbnail
            bean.source = "process_dialog"
            bean.categoryId = info.categoryId
            bean.isDaily = info.isDaily
            bean.onlineDate = info.onlineDate
            fragment.context?.let { JigsawActivity.startActivity(it, bean) }
            processLayout.element!!.visibility = View.GONE
        })
    }
    delay(5000)
    launch(Dispatchers.Main) {
        // This is null when the first block never ran, so the hide is skipped.
        if (processLayout.element != null) {
            processLayout.element!!.visibility = View.GONE
        }

    }


}
