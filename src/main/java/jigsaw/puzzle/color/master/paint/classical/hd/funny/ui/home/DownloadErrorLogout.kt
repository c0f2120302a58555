/*
 * Writes the stored user_id and user_header values through AppSpUtil and logs the call; it takes a
 * nullable Void argument.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.home

import android.util.Log
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil

internal object DownloadErrorLogout : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        Log.d("Logout", "OnSuccess")
        AppSpUtil.getIntance().putString("user_id", "")
        AppSpUtil.getIntance().putString("user_header", "")
    }
}
