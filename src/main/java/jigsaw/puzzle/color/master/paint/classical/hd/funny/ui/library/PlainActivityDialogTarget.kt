package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.drawable.Drawable

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PopupBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.MainDialog

import x1.h_2

import y1.b_2

/**
 * Shows the activity dialog once its image is loaded.
 */

 class PlainActivityDialogTarget(
    private val bean: PopupBean,
    private val fragment: LibraryFragment
) : h_2<Drawable>() {
    /**
     * Unlike the other targets, this stores no flag, so the dialog shows each time the image
     * loads.
     */
    override fun onResourceReady(resource: Drawable, transition: b_2<in Drawable>?) {
        DataReportUtil.getInstance().reportFloatShow(bean.type, true)
        val dialog = MainDialog()
        dialog.setBean(bean)
        dialog.showNowAllowingStateLoss(fragment.getChildFragmentManager(), "main_dialog")
    }
}
