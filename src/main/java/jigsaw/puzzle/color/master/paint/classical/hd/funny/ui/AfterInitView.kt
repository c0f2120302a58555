/*
 * Finishes library screen startup. It stores the VIP level and may show the achievement-unlock and
 * sign-in dialogs, then builds the fragments, the tab indicator and the VIP reward dialog, and for
 * users who are not new it reports assets and starts the main timer.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BaseDialogFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.NewSignInDialog

internal fun LibraryActivity.afterInitView(vipLevel: Int, isShowAchUnlockDialog: Boolean) {
    App.vipLevel = vipLevel

    if (isShowAchUnlockDialog) {
        LibraryActivity.isDismissActivityDialog = true
        showUnlockAchDialog()
    }
    if (LibraryActivity.isShowSinDialog && LibraryActivity.installDays > 0) {
        LibraryActivity.isDismissActivityDialog = true
        // Clearing the flag before the dialog is shown keeps later calls from opening the sign-in
        // dialog again.
        LibraryActivity.isShowSinDialog = false
        val fragment: BaseDialogFragment = NewSignInDialog()
        fragment.showNowAllowingStateLoss(supportFragmentManager, "sign_in")
    }

    testCode()
    initFragments()
    initMagicIndicator()
    showVipRewardDialog()
    if (LibraryActivity.installDays > 0) {
        initNotificationPermissions()
    }

    if (!App.isNewUser) {
        DataReportUtil.getInstance().reportUserAssetsEvent()
        startMainTimer()
    }
}
