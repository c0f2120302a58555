package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.app.ActivityManager
import android.content.Context

/** Weak devices, which skip the heavy start animation and blurred backgrounds. */
object BlackListManager {
    fun isBlack(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.isLowRamDevice == true
    }
}
