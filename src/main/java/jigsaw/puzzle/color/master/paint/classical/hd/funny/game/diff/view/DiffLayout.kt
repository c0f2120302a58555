/*
 * Hosts DiffImageView children and turns touches on the layout into the same zoom, pan and tap on
 * each of them, so the images move together. onTouchEvent feeds each event to a
 * FillScaleGestureDetector and then to a GestureDetectorCompat. Their listeners call
 * scaleDispatch, translateDispatch and onTapUp, which loop over the children. mCurrentScale holds
 * the shared zoom, kept between MIN_SCALE and MAX_SCALE, and resetDefaultCenter and resetMatrix
 * set it back to 1. onCheckLoaded fires the OnLoadedCallback once the children report that they
 * have loaded, and the region map is only stored here.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs

class DiffLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * A pinch that would take mCurrentScale above 2 is dropped.
         */
        const val MAX_SCALE = 2f
        /**
         * A pinch that would bring mCurrentScale to 1 or below is dropped, so zooming out stops
         * just above this value.
         */
        const val MIN_SCALE = 1f
        /**
         * onScroll ignores scroll steps of one pixel or less on both axes.
         */
        const val MIN_DISTANCE = 1f
    }


    private var regionMap: Map<String, DiffRegion>? = null
    private var onLoadedCallback: OnLoadedCallback? = null

    /**
     * Product of all accepted pinch factors, shared by every child image.
     */
    var mCurrentScale = 1f

    interface OnLoadedCallback {
        fun onLoaded()
    }

    private val gestureListener = object : ColorGestureListener() {

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            Log.d("onScroll", "onScroll")
            // GestureDetector reports distance as the previous position minus the current one. The
            // value is negated so the images follow the finger, and damped by 0.9: a distanceX of
            // 10 becomes a shift of -9.
            if (abs(distanceX) > MIN_DISTANCE || abs(distanceY) > MIN_DISTANCE) {
                Log.d("onScroll", "translateDispatch")
                translateDispatch(-distanceX * 0.9f, -distanceY * 0.9f)
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // The first two children must be DiffImageView, or these casts throw.
            val imageView0 = getChildAt(0) as DiffImageView
            val imageView1 = getChildAt(1) as DiffImageView
            // The tap may land on the lower image; map it into the first image's coordinates
            val y = if (e.y > imageView1.top) {
                // With child 1 at top 800, a tap at y 950 becomes 150, the matching spot on the
                // upper image.
                e.y - imageView1.top
            } else {
                e.y
            }
            Log.d("onSingleTapUp", "eventY:${e.y} ,y:$y")
            // invertPoint leaves its result in mPoint, and onTapUp then passes mPoint's x and y to
            // every child.
            imageView0.invertPoint(e.x, y)
            Log.d("onSingleTapUp", "${imageView0.mPoint.x},${imageView0.mPoint.y}")
            onTapUp(imageView0.mPoint.x.toFloat(), imageView0.mPoint.y.toFloat())
            return true
        }
    }

    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, gestureListener)
    }

    /**
     * Sends the same point to each DiffImageView child and skips other views.
     */
    internal fun onTapUp(x: Float, y: Float) {
        for (i in 0 until childCount) {
            val imageView = getChildAt(i)
            if (imageView is DiffImageView) {
                imageView.onSingleTapUp(x, y)
            } else {
                continue
            }
        }
    }

    /**
     * Applies one pinch factor around the same focus point to each DiffImageView, so their zoom
     * stays equal.
     */
    internal fun scaleDispatch(scaleFactor: Float, px: Float, py: Float) {
        for (i in 0 until childCount) {
            val imageView = getChildAt(i)
            if (imageView is DiffImageView) {
                imageView.scaleMatrix(scaleFactor, px, py);
            } else {
                continue
            }

        }
    }

    internal fun translateDispatch(distanceX: Float, distanceY: Float) {
        for (i in 0 until childCount) {
            val imageView = getChildAt(i)
            if (imageView is DiffImageView) {
                imageView.translate(distanceX, distanceY);
            } else {
                continue
            }

        }
    }


    /**
     * Counts loaded DiffImageView children in order and stops at the first one that is not loaded.
     * The callback fires when the count equals childCount, which counts every child view, and it
     * fires again on each later call.
     */
    fun onCheckLoaded() {
        var loadedCount = 0
        for (i in 0 until childCount) {
            val imageView = getChildAt(i)
            if (imageView is DiffImageView) {
                if (imageView.isInitSuccess) {
                    loadedCount += 1
                    if (loadedCount == childCount) {
                        onLoadedCallback?.onLoaded()
                    }
                } else {
                    break
                }
            } else {
                continue
            }

        }
    }

    private val scaleGestureListener = object : FillScaleGestureDetector.OnScaleGestureListener {
        // The begin, scale and end events all run scale, so the factors they carry are applied
        // too.
        override fun onScale(detector: FillScaleGestureDetector?): Boolean {
            scale(detector)
            return true
        }

        override fun onScaleBegin(detector: FillScaleGestureDetector?): Boolean {
            scale(detector)
            return true
        }

        override fun onScaleEnd(detector: FillScaleGestureDetector?) {
            scale(detector)
        }

        fun scale(detector: FillScaleGestureDetector?) {
            if (detector != null) {
                val scaleFactor = detector.scaleFactor
                // A factor of exactly 1 changes nothing, so it is skipped.
                if (scaleFactor != 1f) {
                    val newScale = mCurrentScale * scaleFactor
                    mCurrentScale = newScale
                    // An out-of-range result is undone by dividing back. At 1.5, a factor of 1.5
                    // gives 2.25, so mCurrentScale returns to 1.5 and no child is scaled. At 1, a
                    // factor of 0.9 gives 0.9 and is undone in the same way.
                    if (mCurrentScale > MAX_SCALE || mCurrentScale <= MIN_SCALE) {
                        mCurrentScale /= scaleFactor
                        return
                    }

                    val px = detector.focusX
                    val py = detector.focusY

                    scaleDispatch(scaleFactor, px, py)
                }
            }
        }

    }

    private val scaleGestureDetector: FillScaleGestureDetector by lazy {
        // Built lazily on the first touch, with quick scale turned off.
        FillScaleGestureDetector(context, scaleGestureListener).apply {
            isQuickScaleEnabled = false
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Every non-null event goes to both detectors, scale first. Returning true keeps the
            // layout receiving the rest of the gesture after ACTION_DOWN.
            scaleGestureDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
        }
        return true
    }


    /**
     * Sets the zoom back to 1 and asks each DiffImageView to recenter over duration. Only child 0
     * receives endCallback, so it is handed to a single image and not to each one.
     */
    fun resetDefaultCenter(duration: Int = 500, endCallback: (() -> Unit)? = null) {
        mCurrentScale = 1f
        for (i in 0 until childCount) {
            val imageView = getChildAt(i)
            if (imageView is DiffImageView) {
                if (i == 0) {
                    imageView.resetDefaultCenter(duration, endCallback)
                } else {
                    imageView.resetDefaultCenter(duration)
                }
            }
        }


    }

    /**
     * Sets mCurrentScale to 1 and has each DiffImageView restore its default matrix, with no
     * duration passed.
     */
    fun resetMatrix() {
        mCurrentScale = 1f
        for (i in 0 until childCount) {
            val imageView = getChildAt(i)
            if (imageView is DiffImageView) {
                imageView.defaultScaleMatrix()
            }

        }

    }


    fun setOnLoadedCallback(onLoadedCallback: OnLoadedCallback) {
        this.onLoadedCallback = onLoadedCallback
    }

    /**
     * Null until setRegionMap is called.
     */
    fun getRegionMap(): Map<String, DiffRegion>? {
        return regionMap
    }

    fun setRegionMap(map: Map<String, DiffRegion>) {
        regionMap = map
    }


}
