/*
 * Fetches at most ten recent process exit records for the named package, covering all of its
 * processes because pid 0 is passed.
 */
package app.dispatch;

import android.app.ActivityManager;

import java.util.List;

public final class ExitReasonsHelper {
    public static List getHistoricalExitReasons(ActivityManager activityManager, String privName) {
        return activityManager.getHistoricalProcessExitReasons(privName, 0, 10);
    }
}
