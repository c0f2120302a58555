/*
 * Throttles calls made through a dynamic proxy. A call is forwarded to thisThrottle only if more
 * than `during` ms have passed since the last accepted call.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ThrottleInvocationHandler(
    private val combine: Boolean,
    private val during: Long,
    private val thisThrottle: Any,
    private val fragment: ChallengeFragment
) :
    InvocationHandler {

    private val map = HashMap<Method?, Long>()

    override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        val curTime = System.currentTimeMillis()
        // With combine, all methods share the null key and one timer; otherwise each method has
        // its own.
        val tKey = if (combine) null else method
        val lastTime = map.get(tKey) ?: 0L
        val timeSpan = curTime - lastTime
        return if (timeSpan > during) {
            val mKey = if (!combine) method else null
            map.put(mKey, curTime)

            method.invoke(thisThrottle, *(args ?: emptyArray()))
        } else fragment.resolveDefaultReturnValue(method)
    }

}
