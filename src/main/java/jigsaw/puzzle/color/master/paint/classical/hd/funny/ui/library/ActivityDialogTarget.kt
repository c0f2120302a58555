/*
 * A Glide target that waits for the popup image to load. It then reports the popup as shown and
 * opens MainDialog with the bean under the fragment's child fragment manager. Last, it writes a
 * true flag keyed by the popup id. Glide calls onResourceReady only after a successful load, so a
 * failed load shows nothing and stores nothing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.graphics.drawable.Drawable

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PopupBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.MainDialog

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

/**
 * Shows the activity dialog once its image is loaded and remembers that it was shown.
 */

 class ActivityDialogTarget(private val bean: PopupBean, private val fragment: LibraryFragment) :
    SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        DataReportUtil.getInstance().reportFloatShow(bean.type, true)
        val dialog = MainDialog()
        dialog.setBean(bean)
        dialog.showNowAllowingStateLoss(fragment.getChildFragmentManager(), "main_dialog")
        // The key has no date part, so the flag is kept per popup id alone; for example, id 7
        // gives "activity_dialog_tag7".
        AppSpUtil.getIntance()
            .putBoolean(
                "activity_dialog_tag" + bean.id,
                true
            )
    }
}
