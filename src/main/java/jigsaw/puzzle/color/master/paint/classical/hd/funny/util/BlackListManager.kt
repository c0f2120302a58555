package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.app.ActivityManager
import android.content.Context

object BlackListManager {
    /** True on devices the system marks as low on memory; they get the light-weight paths. */
    fun isBlack(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.isLowRamDevice
    }
}
