/*
 * Records objects whose exceptions were handled while shielding is enabled. It also reports the
 * exception when p0_2.c() is true. Because the set is weakly keyed, callbacks drop out once they
 * are garbage-collected.
 */
package app.crash.shield

import com.facebook.p0_2
import java.util.Collections
import java.util.WeakHashMap
import crash.CrashLogger
import crash.CrashReport

/**
 * CrashShield 工具类：记录已处理过异常的对象，启用时上报该异常
 */
object CrashShieldHelper {
    @JvmField
    val shielded: MutableSet<Any> = Collections.newSetFromMap<Any>(WeakHashMap())

    @JvmField
    var enabled = false

    fun reportCrash(callback: Any, throwable: Throwable) {
        // While disabled, nothing is recorded, so isShielded stays false for new callbacks.
        if (!enabled) return

        // The callback is marked shielded even when the report below is skipped.
        shielded.add(callback)
        if (p0_2.c()) {
            CrashLogger.log(throwable)
            val report = CrashReport(throwable, CrashReport.CrashType.CrashShield)
            report.save()
        }
    }

    fun isShielded(callback: Any): Boolean {
        return shielded.contains(callback)
    }
}
