package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.drawable.Drawable

import java.text.SimpleDateFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PopupBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.MainDialog

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

import dateutil.DateUtils2

/**
 * Shows the activity dialog once its image is loaded and remembers that it was shown today.
 */

 class DailyActivityDialogTarget(
    private val bean: PopupBean,
    private val fragment: LibraryFragment
) : SimpleTarget<Drawable>() {

    /**
     * Reporting and showing both wait for the image, so the dialog never opens without it.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        DataReportUtil.getInstance().reportFloatShow(bean.type, true)
        val dialog = MainDialog()
        dialog.setBean(bean)
        dialog.showNowAllowingStateLoss(fragment.getChildFragmentManager(), "main_dialog")
        // The key also holds the DateUtils2.getNowString result for a "yyyyMMdd" pattern, so the
        // flag is kept separately for each such string.
        AppSpUtil.getIntance()
            .putBoolean(
                "activity_dialog_tag" + bean.id + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")),
                true
            )
    }
}
