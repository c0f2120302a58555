package activitystack

import android.app.Activity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

/**
 * The activity App last saw created or started; callers reach it from a click in a shown screen.
 */
object TopActivityHelper {
    fun getTopActivity(): Activity = App.topActivity?.get()!!
}
