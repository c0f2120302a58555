/*
 * Implements the permission callback with empty grant and deny handlers, so neither result
 * triggers anything here.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import com.hjq.permissions.OnPermissionCallback

class NotificationPermissionCallback : OnPermissionCallback {
    override fun onGranted(granted: List<String?>, all: Boolean) {
    }

    override fun onDenied(denied: List<String?>, never: Boolean) {
    }
}
