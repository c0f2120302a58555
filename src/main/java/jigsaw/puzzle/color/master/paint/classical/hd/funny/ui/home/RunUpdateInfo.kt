/*
 * Shows a LoadingDialog on the fragment unless one is already showing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import com.lanvibex.kotlin.baselibs.widget.LoadingDialog

internal fun runUpdateInfo(fragment: HomeFragment) {
    if (fragment.loadingDialog == null || fragment.loadingDialog?.isShowing == false) {
        // With no context, loadingDialog becomes null.
        fragment.loadingDialog = fragment.context?.let {
            LoadingDialog.LoadingDialogs.show(
                it, false
            )
        }
    }
}
