/*
 * Resolves the user's avatar resource from a saved icon choice in shared preferences. The saved
 * "user_icon" JSON is parsed into a UserIcon, and its id is matched against a header list. That
 * list is either the one passed in or the one from getHeaderCacheList, which reads "header_json"
 * and falls back to a built-in list of six headers. The first matching header's resource wins;
 * with no saved icon or no match, a fixed default resource is returned. getUserHeader gives the
 * parsed icon alone, without the lookup.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HeaderBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.UserIcon

class UserHeaderUtil {
    companion object {
        /**
         * headerArr only replaces the cached list when it has at least one entry; null and empty
         * both fall back to getHeaderCacheList.
         */
        fun getUserHeaderRes(headerArr: List<HeaderBean>? = null): String {
            // The default result is the same resource as the header with id "1" in the built-in
            // list, so a missing or unmatched choice shows that avatar.
            var headerUrl =
                "https://jigsaw-cdn.example/avatar/a36e6d5f07fe12f83832dad505b4b2f2.webp"
            val json = AppSpUtil.getIntance().getString("user_icon", "")
            // An empty string, the preference default, means nothing was saved, so the lookup is
            // skipped.
            if (json.isNotEmpty() && json.length > 0) {
                // Gson can return null here, for example for the JSON literal null, which is why
                // the loop checks userIcon for null.
                val userIcon = Gson().fromJson(json, UserIcon::class.java)
                val headerList = if (headerArr.isNullOrEmpty()) {
                    getHeaderCacheList()
                } else {
                    headerArr
                }
                for (header in headerList) {
                    // The saved id must equal the header's id; a saved id "12" matches no header
                    // of the default list 6..1.
                    if (userIcon != null && userIcon.id == header.id) {
                        headerUrl = header.resource
                        break
                    }
                }
            }
            return headerUrl
        }

        /**
         * Uses the same first-match lookup as getUserHeaderRes, but both inputs are supplied, so
         * no preferences are read; an empty list gives the default.
         */
        fun getUserHeaderResFromBean(userIcon: UserIcon, headerList: List<HeaderBean>): String {
            var headerUrl =
                "https://jigsaw-cdn.example/avatar/a36e6d5f07fe12f83832dad505b4b2f2.webp"
            for (header in headerList) {
                if (userIcon.id == header.id) {
                    headerUrl = header.resource
                    break
                }
            }
            return headerUrl
        }

        fun getHeaderCacheList(): List<HeaderBean> {
            // This is the cached header list JSON; when absent or empty, the embedded list is
            // used, with ids 6 down to 1, cost 1000 for ids 6 to 4 and 0 for ids 3 to 1.
            var cacheJson = AppSpUtil.getIntance().getString("header_json", "")
            if (cacheJson.isNullOrEmpty()) {
                cacheJson =
                    "[{\"id\":\"6\",\"resource\":\"https:\\/\\/jigsaw-cdn.example\\/avatar\\/4166f0d906a1ec198fd64c6950695676.webp\",\"cost\":1000},{\"id\":\"5\",\"resource\":\"https:\\/\\/jigsaw-cdn.example\\/avatar\\/d1a8ba724bfc5fb720cb5eac5abcf9c8.webp\",\"cost\":1000},{\"id\":\"4\",\"resource\":\"https:\\/\\/jigsaw-cdn.example\\/avatar\\/867c91fe9802cffd096cd88347650fec.webp\",\"cost\":1000},{\"id\":\"3\",\"resource\":\"https:\\/\\/jigsaw-cdn.example\\/avatar\\/7234545542f04dc4e9281a09184c27da.webp\",\"cost\":0},{\"id\":\"2\",\"resource\":\"https:\\/\\/jigsaw-cdn.example\\/avatar\\/da6d9c18176c42427c25618573f7be05.webp\",\"cost\":0},{\"id\":\"1\",\"resource\":\"https:\\/\\/jigsaw-cdn.example\\/avatar\\/a36e6d5f07fe12f83832dad505b4b2f2.webp\",\"cost\":0}]"
            }
            // The TypeToken keeps the generic element type, so Gson builds HeaderBean objects
            // rather than maps.
            val listType = object : TypeToken<List<HeaderBean>>() {}.type
            // Malformed cached JSON makes Gson throw, and nothing here catches it.
            return Gson().fromJson<List<HeaderBean>>(cacheJson, listType)
        }

        /**
         * Returns null when no icon is saved; otherwise it parses the same preference as
         * getUserHeaderRes.
         */
        fun getUserHeader(): UserIcon? {
            var userIcon: UserIcon? = null
            val json = AppSpUtil.getIntance().getString("user_icon", "")
            if (json.isNotEmpty() && json.length > 0) {
                userIcon = Gson().fromJson(json, UserIcon::class.java)
            }
            return userIcon
        }
    }
}
