/*
 * Checks whether a heap allocation of a given size fits under the JVM maximum while leaving a
 * fractional margin free.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

object MemoryUtil{

    class JvmMemoryAllocException:Exception{
        constructor():super()
        constructor(msg:String):super(msg)
    }

    fun checkMemoryAllocSafe(require:Long,threshHold:Double):Boolean{
        val runtime:Runtime = Runtime.getRuntime()
        val maxBytes:Long = runtime.maxMemory()
        val totalBytes:Long = runtime.totalMemory()
        val requireBytes:Long = require

        // For example, with a max of 1000 MB and a threshold of 0.2, 700 MB claimed plus a 100 MB
        // request is 800, which is not under 800, so the result is false.
        return totalBytes + requireBytes < maxBytes * (1.0-threshHold)
    }
}
