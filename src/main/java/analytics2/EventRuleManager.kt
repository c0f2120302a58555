/*
 * Loads per-event rules from the fetched app settings JSON and answers which rule type applies to
 * an event parameter. loadRules must run before getMatchedRuleType can return anything, since both
 * use the shared rules list. Each method returns early once CrashShieldHandler marks this object
 * as crashing.
 */
package analytics2

import android.util.Log

import androidx.annotation.RestrictTo

import com.facebook.internal.u0_2
import com.facebook.internal.w_2
import com.facebook.u_2

import crashshield.CrashShieldHandler

import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONObject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object EventRuleManager {
    private val TAG = EventRuleManager::class.java.canonicalName
    var enabled = false

    class Rule(val eventName: String, var restrictiveParams: Map<String, String>)

    private val rules: MutableList<Rule> = ArrayList()
    private val processEventNames: MutableSet<String> = CopyOnWriteArraySet()

    fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) return

        try {
            val appID: String = u_2.c()
            val fetchedAppSettings = w_2.f(appID, false) ?: return

            val jsonStr = fetchedAppSettings.o
            if (jsonStr == null || jsonStr.length == 0) {
                return
            }

            // Both collections are cleared only after the JSON parses, so missing settings or an
            // empty or malformed string leave the previous rules in place; an error while
            // iterating leaves them partly filled.
            val jsonObject = JSONObject(jsonStr)
            rules.clear()
            processEventNames.clear()
            val it = jsonObject.keys()

            while (it.hasNext()) {
                val key = it.next()
                val value: JSONObject? = jsonObject.getJSONObject(key)
                if (value != null) {
                    val restrictiveParams: JSONObject? = value.optJSONObject("restrictive_param")
                    // Only entries that carry restrictive_param become rules, while
                    // process_event_name is recorded separately, so an event can be in either
                    // collection or in both.
                    val rule = Rule(key, HashMap())
                    if (restrictiveParams != null) {
                        val restrictiveParamMap: Map<String, String> = u0_2.h(restrictiveParams)
                        rule.restrictiveParams = restrictiveParamMap
                        rules.add(rule)
                    }

                    if (value.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // swallow
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(this, e)
        }


    }

    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) return null

        try {
            // Iterates a copy of the shared list, and the first matching rule wins; for example, a
            // rule for event "e" that maps "p" to "x" makes ("e", "p") return "x" and ("e", "q")
            // return null.
            val rulesCopy = ArrayList(rules)

            for (rule in rulesCopy) {
                if (eventName == rule.eventName) {
                    for (restrictiveParamKey: String in rule.restrictiveParams.keys) {
                        if (paramName == restrictiveParamKey) {
                            return rule.restrictiveParams[restrictiveParamKey]
                        }
                    }
                }
            }

            return null
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
            return null
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(this, e)
            return null
        }
    }

}
