package usertags

import com.fenlazo.AppPreferences
import com.google.gson.Gson

/**
 * Keeps the A/B test's value-to-tag map of the latest config, which AbTestManager reads back
 * to drop a tag whose test has left the config.
 */
object UserTagStore {
    fun save(map: Map<String, String>) {
        AppPreferences.instance.putString("sp_old_tags_map_key", Gson().toJson(map))
    }
}
