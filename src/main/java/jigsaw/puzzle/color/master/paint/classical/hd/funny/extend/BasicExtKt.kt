/*
 * Unrelated Android helpers. They give a main-thread Handler, find the most recently added
 * fragment, and read status and navigation bar heights from platform resources. They also build
 * fixed cubic-Bezier easing curves, check for a display cutout, and show or hide an added fragment
 * in a transaction. Each function stands alone, except that hasInScreen relies on isUpAndroidP.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.extend

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Bound to the main looper, so any Runnable posted here runs on the UI thread, whichever thread
 * posts it.
 */
val mHandler: Handler = Handler(Looper.getMainLooper())
@SuppressLint("RestrictedApi")
fun FragmentActivity.getFragmentTopInStack():Fragment? {
    val fragments = supportFragmentManager.fragments
    // The manager's list is in the order fragments were added, so the last entry is treated as the
    // top; an empty list gives null.
    return if (fragments.isNotEmpty()){
        fragments.last()
    }else{
        null
    }
}
fun Context.getNavigationBarHeight(): Int {
    var navigationBarHeight = 0
    // getIdentifier returns 0 when the resource is missing. The height is read only when the
    // platform flag exists and is true, so otherwise the result stays 0.
    val resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    if (resourceId != 0 && resources.getBoolean(resourceId)) {
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        navigationBarHeight = resources.getDimensionPixelSize(id)
    }
    return navigationBarHeight
}

/**
 * Each getPathInterpolatorN function returns a cubic Bezier easing curve from (0,0) to (1,1). Its
 * four arguments are the two control points, as x1, y1, x2, y2.
 */
fun getPathInterpolator(): Interpolator {
    return PathInterpolatorCompat.create(0.1f,0.3f,0.2f,1.0f)
}
fun getPathInterpolator2(): Interpolator {
    return PathInterpolatorCompat.create(0.45f,0.0f,0.55f,1.0f)
}
fun getPathInterpolator3(): Interpolator {
    return PathInterpolatorCompat.create(0.5f,0.0f,0.4f,1.0f)
}
fun getPathInterpolator4(): Interpolator {
    return PathInterpolatorCompat.create(0.7f,0.0f,0.8f,0.2f)
}
fun getPathInterpolator5(): Interpolator {
    return PathInterpolatorCompat.create(0.2f,0.8f,0.3f,1.0f)
}

fun getPathInterpolator(controlX1:Float, controlY1:Float, controlX2:Float, controlY2:Float): Interpolator {
    return PathInterpolatorCompat.create(controlX1,controlY1,controlX2, controlY2)
}
fun Activity.hasInScreen(): Boolean {
    // rootWindowInsets and displayCutout exist only from API 28. The insets are also null while
    // the decor view is not attached, and in either case the result is false.
    if (isUpAndroidP()) {
        if (window.decorView.rootWindowInsets?.displayCutout != null) {
            return true
        }
    }
    return false
}

fun Activity.getStatusBarHeight():Int {
    // A missing resource gives 0 rather than an exception; the Context version below does the
    // same.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

fun Context.getStatusBarHeight():Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

fun isUpAndroidP() : Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
}

/**
 * 显示隐藏
 * 此方法只能在对应的fragment  add之后才能调用show和hidden
 */
fun FragmentActivity.showOrHidden(show:Boolean, fragment:Fragment?) {
    // A null fragment does nothing. commit() only schedules the transaction on the main thread,
    // and calling it after the activity's state is saved throws IllegalStateException.
    fragment?.also {
        supportFragmentManager.beginTransaction().apply {
            if (show) {
                show(it)
            } else {
                hide(it)
            }
            commit()
        }
    }
}
