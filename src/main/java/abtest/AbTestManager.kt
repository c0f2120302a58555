/*
 * Resolves A/B test values from the configuration that AbTestInfoConsumer promoted to the current
 * key, and holds the singleton's subscription handles. getTestValue reads and parses that stored
 * JSON on each call and looks the tag up in its data. It keeps a sorted, semicolon-terminated list
 * of group tags in preferences, adding the tag's group or blanking one the configuration no longer
 * lists. It then pushes that list to Firebase Analytics as a user property.
 */
package abtest

import analytics.Analytics

import android.os.Build
import android.text.TextUtils

import com.fenlazo.AppPreferences
import com.fenlazo.ad.GenericTypeToken
import com.fenlazo.abtest.bean.TestInfo
import com.google.gson.Gson

import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList

class AbTestManager {
    /**
     * DisposeOnErrorConsumer and DisposeOnCompleteAction check this handle and dispose it once the
     * subscription fails or completes.
     */
    var disposable: Disposable? = null
    var subscriber: Disposable? = null

    companion object {

        @Volatile
        private var instance: AbTestManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * the second check inside synchronized stops two threads from each creating an instance.
         */
        fun getInstance(): AbTestManager {

            return instance ?: synchronized(this) {

                instance ?: AbTestManager().also { instance = it }
            }
        }

        @JvmStatic
        fun getTestValue(tag: String): Any? {
            val currJson = AppPreferences.instance.getString("sp_curr_ab_test_key")
            val info: TestInfo? = if (!TextUtils.isEmpty(currJson)) {
                try {
                    Gson().fromJson(currJson, TestInfo::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (info == null) {
                return null
            }
            var value: Any = ""
            if (info.data!!.containsKey(tag)) {
                value = info.data!!.get(tag)!!
                //存入用户的版本分组
                var groupTags: String = AppPreferences.instance.getString("sp_test_tags_key")
                // A non-empty group tag is added to the stored list unless it is already there; an
                // empty one means the tag has left the configuration, so its old group is removed.
                val curTag = info.getTag(tag)
                if (!TextUtils.isEmpty(curTag)) {
                    if (TextUtils.isEmpty(groupTags)) {
                        AppPreferences.instance.putString("sp_test_tags_key", curTag)
                    } else if (!groupTags.split(";").contains(curTag.replace(";", ""))) {
                        try {
                            val tmpList: MutableList<String> = ArrayList()
                            val array = groupTags.split(";".toRegex()).toTypedArray()
                            for (tmp in array) {
                                if (!TextUtils.isEmpty(tmp)) {
                                    tmpList.add(tmp)
                                }
                            }
                            tmpList.add(curTag.replace(";", ""))
                            // Sorting keeps the stored order independent of the order in which
                            // tags are met; for example, stored "b;" splits to b and an empty
                            // entry that is dropped, and adding "a" then gives "a;b;".
                            java.util.Collections.sort(tmpList)
                            var builder: java.lang.StringBuilder
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                builder = java.lang.StringBuilder()
                                groupTags = java.lang.StringBuilder().let {
                                    tmpList.forEachIndexed { index, s ->
                                        if (index == tmpList.lastIndex) {
                                            it.append(s)
                                        } else {
                                            it.append(s)
                                            it.append(";")
                                        }
                                    }
                                    it.toString()
                            }
                                // builder is still empty at this point, so this only adds the
                                // trailing separator, giving the same "a;b;" form as the branch
                                // for older API levels.
                                groupTags = builder.append(groupTags).append(";").toString()
                            } else {
                                builder = StringBuilder()
                                for (tmp in tmpList) {
                                    if (TextUtils.isEmpty(tmp)) {
                                        continue
                                    }
                                    builder.append(tmp)
                                    builder.append(";")
                                }
                                groupTags = builder.toString()
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // If building the list throws before groupTags is reassigned, the previous
                        // string is written back.
                        AppPreferences.instance.putString("sp_test_tags_key", groupTags)
                    }
                } else {
                    //如果在配置中不存在，需要移除之前的配置
                    if (!TextUtils.isEmpty(groupTags)) {
                        val tagsJson: String = AppPreferences.instance.getString("sp_old_tags_map_key")
                        val gson = Gson()
                        var tmpTag: String?
                        try {
                            val tagsMap =
                                gson.fromJson<MutableMap<String, String>>(
                                    tagsJson,
                                    GenericTypeToken().getType()
                                )
                            // Removes the tag's old group from the saved tag-to-group map and
                            // writes the map back; any failure reading or parsing it leaves tmpTag
                            // empty, so the stored list stays as it is.
                            tmpTag = tagsMap.remove(tag)
                            AppPreferences.instance.putString("sp_old_tags_map_key", gson.toJson(tagsMap))
                        } catch (e: java.lang.Exception) {
                            tmpTag = ""
                        }
                        if (!tmpTag.isNullOrEmpty()) {
                            // Empties every entry equal to tmpTag and leaves the
                            // separators in place. For example, "a;b;c;" without "b" becomes
                            // "a;;c;". Empty entries are skipped on the next split.
                            groupTags = groupTags.split(";").joinToString(";") { if (it == tmpTag) "" else it }
                            AppPreferences.instance.putString("sp_test_tags_key", groupTags)
                        }
                    }
                }
            }
            // This is read again from preferences so the property reflects any update above; it is
            // sent after every parsed lookup, whether the tag was found or not.
            val groupTags: String = AppPreferences.instance.getString("sp_test_tags_key")
            if (!TextUtils.isEmpty(groupTags)) {
                if (Analytics.instance.isEnabled()) {
                    Analytics.instance.firebaseAnalytics
                        .setUserProperty("abTestTag", groupTags)
                }
            }
            return value
        }
    }
}
