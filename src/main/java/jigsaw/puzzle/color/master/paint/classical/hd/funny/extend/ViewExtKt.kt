/*
 * Extension functions for any View that wrap Android animations, margin and padding edits, and
 * click throttling. The animation helpers build either a legacy view Animation, which only changes
 * how the view is drawn, or an ObjectAnimator or AnimatorSet, which changes the real property.
 * Each applies the optional offset, interpolator and repeat settings, attaches a listener that
 * forwards to the caller's callbacks, and returns the animation so it can be cancelled or started
 * elsewhere. The layout helpers edit the view's current LayoutParams in place and then reassign
 * them so the change is applied. Click throttling keeps its last-click time and delay in two view
 * tags, so that state lives on the view itself.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.extend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Builds a view Animation that fades between the two values without touching View.alpha, so with
 * isFillafter false the view is drawn at its real alpha again when it ends. With isNeedStart =
 * false the animation comes back configured but idle, and its callbacks only fire once something
 * starts it.
 */
fun <T : View> T.alphaAnim(
    fromAlpha: Float = 0f,
    toAlpha: Float = 1f,
    duration: Long,
    startOffsetTime : Long? = null,
    isFillafter: Boolean = false,
    interpolator: Interpolator? = null,
    isNeedStart: Boolean = true,
    startCallback: (() -> Unit)? = null,
    endCallback: (() -> Unit)? = null,
): AlphaAnimation {
    val anim = AlphaAnimation(fromAlpha, toAlpha)
    anim.duration = duration
    anim.fillAfter = isFillafter
    startOffsetTime?.let {
        anim.startOffset = it
    }
    interpolator?.let {
        anim.interpolator = it
    }
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            endCallback?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            startCallback?.invoke()
        }
    })
    if (isNeedStart) this.startAnimation(anim)
    return anim
}

/**
 * Animates the real alpha property, so the final value stays on the view afterwards, and returns
 * the already running animator.
 */
fun <T : View> T.alphaValueVAnim(
    fromAlpha: Float = 0f,
    toAlpha: Float = 1f,
    duration: Long,
    startOffsetTime : Long? = null,
    interpolator: Interpolator = getPathInterpolator(),
    repeatCount: Int = 0,
    startCallback: (() -> Unit)? = null,
    endCallback: (() -> Unit)? = null
): Animator {
    val alphaFloat = ObjectAnimator.ofFloat(this, "alpha", fromAlpha, toAlpha)
    // Android calls onAnimationEnd after onAnimationCancel, so the cancelled flag keeps
    // endCallback to one call per run: a cancel fires it and the following end is ignored. The
    // flag is cleared on each start so a restarted animator reports normally.
    alphaFloat.addListener(object : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            cancelled = false
            startCallback?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!cancelled) endCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            cancelled = true
            endCallback?.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
        }
    })
    startOffsetTime?.let {
        alphaFloat.startDelay = it
    }
    // repeatCount 0 runs once and 1 runs twice, e.g. a 300 ms duration gives 600 ms in all;
    // onAnimationRepeat does nothing extra, so startCallback fires only at the first start.
    alphaFloat.repeatCount = repeatCount
    alphaFloat.duration = duration
    alphaFloat.interpolator = interpolator
    alphaFloat.start()
    return alphaFloat
}


/**
 * The four-float constructor treats the values as absolute pixel offsets from the view's laid-out
 * position. The nullable repeat settings are copied only when given, otherwise the Animation
 * defaults stay.
 */
fun <T : View> T.translateAnim(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    duration: Long,
    isFillafter: Boolean = false,
    interpolator: Interpolator? = null,
    repeatCount: Int? = null,
    repeatMode: Int? = null,
    startOffsetTime : Long? = null,
    isNeedStart: Boolean = true,
    endCallback: (() -> Unit)? = null,
): TranslateAnimation {
    val anim = TranslateAnimation(fromX, toX, fromY, toY)
    anim.duration = duration
    anim.fillAfter = isFillafter
    interpolator?.let {
        anim.interpolator = it
    }
    repeatCount?.let {
        anim.repeatCount = it
    }
    repeatMode?.let {
        anim.repeatMode = it
    }
    startOffsetTime?.let {
        anim.startOffset = it
    }
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationEnd(animation: Animation?) {
            endCallback?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) = Unit
    })
    if (isNeedStart) this.startAnimation(anim)
    return anim
}

/**
 * pivotXType and pivotYType take Animation.ABSOLUTE, RELATIVE_TO_SELF or RELATIVE_TO_PARENT; e.g.
 * RELATIVE_TO_SELF with 0.5f for both scales around the view's centre.
 */
fun <T : View> T.scaleAnim(
    fromX: Float,
    toX: Float,
    fromY: Float,
    toY: Float,
    pivotXType: Int,
    pivotXValue: Float,
    pivotYType: Int,
    pivotYValue: Float,
    startOffsetTime : Long? = null,
    isFillafter: Boolean = false,
    duration: Long,
    isNeedStart : Boolean = true,
    interpolator: Interpolator? = null,
    isRepeat: Boolean = false,
    endCallback: (() -> Unit)? = null,
): ScaleAnimation {
    val anim = ScaleAnimation(
        fromX, toX,
        fromY, toY,
        pivotXType, pivotXValue,
        pivotYType, pivotYValue
    )
    anim.duration = duration
    anim.fillAfter = isFillafter
    // Repeating runs back and forth until the view's animation is cleared.
    if (isRepeat) {
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
    }
    interpolator?.let {
        anim.interpolator = it
    }
    startOffsetTime?.let {
        anim.startOffset = it
    }
    // The listener is attached only when endCallback is given; with isRepeat set, onAnimationEnd
    // is reached only after the animation is stopped.
    endCallback?.let {
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                it.invoke()
            }

            override fun onAnimationStart(animation: Animation?) = Unit
        })
    }
    if (isNeedStart) this.startAnimation(anim)
    return anim
}

/**
 * Rotates the real rotation property in degrees around the view's current pivot; with the default
 * values it turns from 0 to 1 degree.
 */
fun <T : View> T.rotationAnim(
    fromRotation: Float = 0f,
    toRotation: Float = 1f,
    duration: Long,
    startOffsetTime : Long? = null,
    interpolator: Interpolator = getPathInterpolator(),
    startCallback: (() -> Unit)? = null,
    endCallback: (() -> Unit)? = null
): Animator {
    val rotationFloat = ObjectAnimator.ofFloat(this, View.ROTATION, fromRotation, toRotation)
    rotationFloat.duration = duration
    rotationFloat.interpolator = interpolator
    startOffsetTime?.let {
        rotationFloat.startDelay = it
    }
    // endCallback also runs after a cancel, because Android calls onAnimationEnd after
    // onAnimationCancel.
    rotationFloat.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            startCallback?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            endCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    })
    rotationFloat.start()
    return rotationFloat
}

/**
 * Scales both axes together, with the duration and interpolator set on the set so it passes them
 * to both children. repeatCount goes on each child because AnimatorSet has no repeat count of its
 * own.
 */
fun <T : View> T.scaleValueVAnim(
    fromScale: Float = 0f,
    toScale: Float = 1f,
    duration: Long,
    startOffsetTime : Long? = null,
    interpolator: Interpolator = getPathInterpolator(),
    repeatCount: Int = 0,
    startCallback: (() -> Unit)? = null,
    endCallback: (() -> Unit)? = null
): AnimatorSet {
    val scaleX = ObjectAnimator.ofFloat(this, "scaleX", fromScale, toScale)
    val scaleY = ObjectAnimator.ofFloat(this, "scaleY", fromScale, toScale)
    scaleX.repeatCount = repeatCount
    scaleY.repeatCount = repeatCount

    val scaleAnimationSet = AnimatorSet()
    scaleAnimationSet.playTogether(scaleX, scaleY)
    scaleAnimationSet.duration = duration
    scaleAnimationSet.interpolator = interpolator
    startOffsetTime?.let {
        scaleAnimationSet.startDelay = it
    }
    scaleAnimationSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            startCallback?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            endCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    })
    scaleAnimationSet.start()
    return scaleAnimationSet
}

/**
 * Moves the real translationY property in pixels relative to the layout position; as in
 * rotationAnim, endCallback also fires after a cancel.
 */
fun <T : View> T.translateYAnim(
    fromY: Float = 0f,
    toY: Float = 1f,
    duration: Long,
    startOffsetTime : Long? = null,
    interpolator: Interpolator = getPathInterpolator(),
    repeatCount: Int = 0,
    startCallback: (() -> Unit)? = null,
    endCallback: (() -> Unit)? = null
): Animator {
    val translateYFloat = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, fromY, toY)
    translateYFloat.duration = duration
    translateYFloat.interpolator = interpolator
    startOffsetTime?.let {
        translateYFloat.startDelay = it
    }
    translateYFloat.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            startCallback?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            endCallback?.invoke()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    })
    translateYFloat.repeatCount = repeatCount
    translateYFloat.start()
    return translateYFloat
}

/**
 * Adds the status bar height on top of the existing top padding, and only when
 * activity.hasInScreen() is true. Each call adds it again, e.g. 16 px padding and a 24 px bar give
 * 40, then 64 on a second call.
 */
fun <T : View> T.setPaddingStatusH(activity: Activity) {
    if (activity.hasInScreen()) {
        this.setPadding(
            this.paddingLeft,
            this.paddingTop + context.getStatusBarHeight(),
            this.paddingRight,
            this.paddingBottom
        )
    }
}

/**
 * Uses the same additive rule for the bottom padding with getNavigationBarHeight, but with no
 * hasInScreen check.
 */
fun <T : View> T.setPaddingNaviH() {
    this.setPadding(
        this.paddingLeft,
        this.paddingTop,
        this.paddingRight,
        this.paddingBottom + context.getNavigationBarHeight()
    )
}

/**
 * The cast gives null when the parent's params carry no margins, and then the margin is left
 * unchanged. The params are reassigned either way, which makes the view request a new layout.
 */
fun <T : View> T.setMarginTop(margin:Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = margin
    }
    this.layoutParams = layoutParams
}

fun <T : View> T.setMarginBottom(margin:Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        bottomMargin = margin
    }
    this.layoutParams = layoutParams
}




/**
 * marginLeft and marginRight go to marginStart and marginEnd, so in a right-to-left layout they
 * land on the right and left sides.
 */
fun <T : View> T.setMargin(marginLeft:Int,marginTop: Int, marginRight:Int, marginBottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        topMargin = marginTop
        marginStart = marginLeft
        marginEnd = marginRight
        bottomMargin = marginBottom
    }
    this.layoutParams = layoutParams
}

fun <T : View> T.setMarginStart(margin:Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        marginStart = margin
    }
    this.layoutParams = layoutParams
}

fun <T : View> T.setMarginEnd(margin:Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        marginEnd = margin
    }
    this.layoutParams = layoutParams
}

fun <T : View> T.setMarginStatusH(activity: Activity) {
    if (activity.hasInScreen()) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Adds to the current top margin, so repeated calls accumulate, whereas
            // setMarginOnlyStatusH below replaces the margin.
            topMargin += context.getStatusBarHeight()
        }
        this.layoutParams = layoutParams
    }
}

fun <T : View> T.setMarginOnlyStatusH(activity: Activity) {
    if (activity.hasInScreen()) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = context.getStatusBarHeight()
        }
        this.layoutParams = layoutParams
    }
}

/**
 * Sets the given margin only when hasInScreen() is true; otherwise the margin stays as it was.
 */
fun <T : View> T.setStatusMarginTop(activity: Activity,margin: Int) {
    if (activity.hasInScreen()) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = margin
        }
        this.layoutParams = layoutParams
    }
}

/**
 * Takes effect only when the parent is a ConstraintLayout, and the cap limits a width set to match
 * constraint (0dp).
 */
fun <T : View> T.setConMaxWidth(maxWidth: Int) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
        matchConstraintMaxWidth = maxWidth
    }
    this.layoutParams = layoutParams
}


// Click throttling state is kept in view tags.
private fun <T : View> T.getTriggerLastTime(): Long {
    // A missing tag reads as 0, so the first click always passes the time check.
    return if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
}

private fun <T : View> T.getTriggerDelay(): Long {
    // A missing delay reads as -1, so any elapsed time passes until a delay is stored.
    return if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
}

private fun <T : View> T.setTriggerLastTime(lastTime: Long) {
    setTag(1123460103, lastTime)
}

private fun <T : View> T.setTriggerDelay(delay: Long) {
    setTag(1123461123, delay)
}

/**
 * The last-click time is updated on every click, rejected ones too. With a 300 ms delay and taps
 * at 1000, 1200 and 1450 ms, the first passes, the second is 200 ms after it and is dropped, and
 * the third is only 250 ms after the dropped tap, so it is dropped as well.
 */
private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val isEnable = currentClickTime - getTriggerLastTime() >= getTriggerDelay()
    setTriggerLastTime(currentClickTime)
    return isEnable
}

// Ignores clicks arriving less than [time] ms after the previous one.
fun <T : View> T.clickWithTrigger(time: Long = 300, block: (T) -> Unit) {
    // Storing the delay and setting the listener replace any earlier delay and click listener on
    // this view.
    setTriggerDelay(time)
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}

fun <T : View> T.changeState(state:Boolean){
    isSelected = state
}

/**
 * Pops the view in from its top-left corner: it starts hidden, then OvershootInterpolator scales
 * it from 0 past 1 and back to 1 over 1000 ms. Alpha jumps to 1 once the value reaches 0.2, so the
 * view stays hidden while tiny, and isFirst makes that happen once per call. The pivot and alpha
 * stay changed afterwards.
 */
fun <T : View> T.completeAnim(startDelay:Long = 0) {
    pivotX = 0f
    pivotY = 0f
    alpha = 0f
    var isFirst = false
    ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = OvershootInterpolator()
        addUpdateListener {
            val animatedValue = it.animatedValue as Float
            if (animatedValue >= 0.2f && !isFirst) {
                isFirst = true
                alpha = 1f
            }
            scaleX = animatedValue
            scaleY = animatedValue
        }
        duration = 1000L
        this.startDelay = startDelay
        start()
    }
}
