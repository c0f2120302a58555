/*
 * Stores each received A/B test configuration as JSON in preferences and rebuilds the user tag map
 * from it.
 */
package abtest

import android.text.TextUtils

import com.fenlazo.AppPreferences
import com.fenlazo.abtest.bean.TestInfo
import com.google.gson.Gson

import io.reactivex.rxjava3.functions.Consumer

import logging.LogUtil

import usertags.UserTagStore

object AbTestInfoConsumer : Consumer<TestInfo> {
    override fun accept(t: TestInfo) {
        LogUtil.log(5, "abtest---", t.toString())
        val jsonString: String = Gson().toJson(t)
        if (!TextUtils.isEmpty(jsonString)) {
            // The current key lags one delivery behind latest: with A and then B, the first call
            // stores A as both, and the second keeps current as A and sets latest to B, so a new
            // configuration only applies on the next delivery.
            val lastInfo: String = AppPreferences.instance.getString("sp_latest_ab_test_key")
            val holdInfo: String = AppPreferences.instance.getString("sp_curr_ab_test_key")
            if (!TextUtils.isEmpty(lastInfo)) {
                //hold抽到之后，不实时应用
                AppPreferences.instance.putString("sp_curr_ab_test_key", lastInfo)
            } else if (TextUtils.isEmpty(holdInfo)) {
                //保持启动后首次应用
                AppPreferences.instance.putString("sp_curr_ab_test_key", jsonString)
            }
            AppPreferences.instance.putString("sp_latest_ab_test_key", jsonString)
            val map = hashMapOf<String, String>()
            // Inverts tags, which must be non-null here, so each listed value maps to its tag; a
            // value listed under two tags keeps the last one iterated.
            t.tags!!.forEach { (tag, list) ->
                list.forEach {
                    map.put(it, tag)
                }

            }
            UserTagStore.save(map)
        }
    }
}
