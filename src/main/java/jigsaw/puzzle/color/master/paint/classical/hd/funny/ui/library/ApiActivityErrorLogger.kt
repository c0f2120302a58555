/*
 * Error callback that logs a failed request's message at debug level under the tag "getactivity";
 * one shared INSTANCE is exposed for reuse.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.util.Log

import io.reactivex.rxjava3.functions.Consumer

class ApiActivityErrorLogger : Consumer<Throwable> {
    companion object {
        @JvmField
        val INSTANCE = ApiActivityErrorLogger()
    }

    override fun accept(error: Throwable) {
        // A null message is logged as the text "null", because toString is called on the nullable
        // value.
        Log.d("getactivity", error.message.toString())
    }
}
