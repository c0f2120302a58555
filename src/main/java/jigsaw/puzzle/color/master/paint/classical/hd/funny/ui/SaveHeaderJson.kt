/*
 * Saves the avatar list as JSON in app preferences, but only when its serialization differs from
 * the stored one. A change also sets the red-dot expiry timestamp.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import com.google.gson.Gson

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HeaderBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil

class SaveHeaderJson(private val avatarList: List<HeaderBean>) {
    fun run() {
        val oldAvatarListJson: String = AppSpUtil.getIntance().getString("header_json", "")
        val newAvatarListJson: String = Gson().toJson(avatarList)
        // A missing key gives an empty string, which never equals Gson's list output, so the first
        // run always writes.
        if (oldAvatarListJson != newAvatarListJson) {
            // The offset is 3600000 * 24 * 3 = 259200000 ms. It fits in an Int before it is added
            // to the Long time.
            AppSpUtil.getIntance().putString("header_json", newAvatarListJson)
            // Red dot stays until three days from now
            AppSpUtil.getIntance().putLong("header_red_dot_ts", System.currentTimeMillis() + 3600000 * 24 * 3)
        }
    }
}
