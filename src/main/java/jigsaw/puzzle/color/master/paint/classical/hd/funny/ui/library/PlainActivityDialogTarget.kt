/*
 * A Glide target that, after the popup image loads, reports the popup as shown and displays
 * MainDialog for the bean in the fragment's child fragment manager; unlike the flagging targets,
 * it writes no shown flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.drawable.Drawable

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PopupBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.MainDialog

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

/**
 * Shows the activity dialog once its image is loaded.
 */

 class PlainActivityDialogTarget(
    private val bean: PopupBean,
    private val fragment: LibraryFragment
) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        DataReportUtil.getInstance().reportFloatShow(bean.type, true)
        val dialog = MainDialog()
        dialog.setBean(bean)
        // showNowAllowingStateLoss adds the dialog at once and does not throw if the fragment's
        // state was already saved.
        dialog.showNowAllowingStateLoss(fragment.getChildFragmentManager(), "main_dialog")
    }
}
