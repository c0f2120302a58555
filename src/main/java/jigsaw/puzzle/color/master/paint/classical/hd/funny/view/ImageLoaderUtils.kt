package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.app.Activity
import android.content.Context

object ImageLoaderUtils {
    /** An image may be loaded for this context unless it is an activity that is finishing or gone. */
    fun assertValidRequest(context: Context?): Boolean {
        if (context is Activity) {
            return !(context.isFinishing || context.isDestroyed)
        }
        return context != null
    }
}
