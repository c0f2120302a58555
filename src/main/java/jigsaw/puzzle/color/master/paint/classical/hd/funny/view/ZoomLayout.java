/*
 * Scales its first child through the view scale properties instead of a relayout, and keeps the
 * scroll within the scaled child's bounds. Touches pass through dispatchTouchEvent, which reports
 * ACTION_UP and piece-fix marks to the listener, then onInterceptTouchEvent, which takes
 * multi-finger gestures away from children, then onTouchEvent, where the scale detector drives
 * setScale and the gesture detector drives scrolling. smoothScale animates through the same
 * setScale. setScale keeps zoomFactor equal to the child's scale, and both the pivot math and the
 * scroll bounds depend on that.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Zoom and pan container of the board. Its child is scaled by zoomFactor from its top-left corner
 * and the layout scrolls over it, so a point on screen maps to content as
 * (screen + scroll) / zoomFactor (getDrawingRect gives the scroll). Two fingers zoom, one finger on
 * the empty board pans while zoomed in.
 */
public class ZoomLayout extends FrameLayout {

    public interface OnZoomListener {
        void onScroll(float dx, float dy);

        void onTouchUp();

        void onTouchFixPiece();

        void onZoom(float zoom);
    }

    private static final float MIN_ZOOM = 1.0f;
    private static final long SMOOTH_DURATION = 300L;

    public float zoomFactor = 1.0f;
    private float maxZoom = 4.0f;
    private boolean isTouchFixPiece = false;
    private OnZoomListener onZoomListener;
    private ValueAnimator zoomAnimator;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is relative to the previous event, so it multiplies the current
                // zoom. The fingers' focus point is the part that stays fixed.
                setScale(zoomFactor * detector.getScaleFactor(), (int) detector.getFocusX(), (int) detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e2.getPointerCount() == 1) {
                    // distanceX and distanceY are the previous position minus the current one.
                    // Adding them scrolls opposite to the finger, so the content follows it.
                    scrollWithin(getScrollX() + distanceX, getScrollY() + distanceY);
                    if (onZoomListener != null) {
                        onZoomListener.onScroll(distanceX, distanceY);
                    }
                }
                return true;
            }
        });
    }

    public float getZoomFactor() {
        return zoomFactor;
    }

    public void setMaxZoomValue(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setIsTouchFixPiece(boolean touchFixPiece) {
        isTouchFixPiece = touchFixPiece;
    }

    public void setOnZoomListener(OnZoomListener onZoomListener) {
        this.onZoomListener = onZoomListener;
    }

    /**
     * Sets the zoom at once, keeping the content point under (pivotX, pivotY) in place.
     */
    public void setScale(float scale, int pivotX, int pivotY) {
        // For example, with maxZoom 4 a requested 5 gives 4, and anything below 1 gives 1.
        float zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, scale));
        // This is the content point under the pivot at the old zoom, read before zoomFactor
        // changes. For example, scroll 100, pivot 200 and zoom 2 give 150.
        float contentX = (getScrollX() + pivotX) / zoomFactor;
        float contentY = (getScrollY() + pivotY) / zoomFactor;
        zoomFactor = zoom;
        View child = getChildAt(0);
        if (child != null) {
            // A top-left pivot makes the child grow only right and down, which the scroll math and
            // scrollWithin's bounds assume.
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setScaleX(zoom);
            child.setScaleY(zoom);
        }
        // Brings that content point back under the pivot. In the example, zoom 3 gives 150 × 3 −
        // 200 = 250.
        scrollWithin(contentX * zoom - pivotX, contentY * zoom - pivotY);
        if (onZoomListener != null) {
            onZoomListener.onZoom(zoomFactor);
        }
    }

    public void smoothScale(float scale, int pivotX, int pivotY) {
        smoothScale(scale, pivotX, pivotY, SMOOTH_DURATION);
    }

    public void smoothScale(float scale, int pivotX, int pivotY, long duration) {
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        // Starts from the current zoom, so a restart mid-animation continues from where the last
        // one stopped. The target is clamped in each setScale call, not here.
        zoomAnimator = ValueAnimator.ofFloat(zoomFactor, scale);
        zoomAnimator.setDuration(duration);
        zoomAnimator.addUpdateListener(animation -> setScale((float) animation.getAnimatedValue(), pivotX, pivotY));
        zoomAnimator.start();
    }

    private void scrollWithin(float x, float y) {
        View child = getChildAt(0);
        // The largest scroll is the scaled child size minus the viewport, never negative. For
        // example, a 1000 px child at zoom 2 in a 1000 px view allows 1000.
        int maxX = child == null ? 0 : Math.max(0, (int) (child.getWidth() * zoomFactor) - getWidth());
        int maxY = child == null ? 0 : Math.max(0, (int) (child.getHeight() * zoomFactor) - getHeight());
        scrollTo((int) Math.max(0, Math.min(maxX, x)), (int) Math.max(0, Math.min(maxY, y)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Two fingers always zoom, even over a piece.
        return ev.getPointerCount() >= 2 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // A fixed piece turns the touch down (TouchListener) and marks it here instead.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isTouchFixPiece) {
            // Checked after dispatch, so a mark set while this ACTION_DOWN reached the children
            // counts. Clearing it fires onTouchFixPiece once per mark.
            isTouchFixPiece = false;
            if (onZoomListener != null) {
                onZoomListener.onTouchFixPiece();
            }
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && onZoomListener != null) {
            onZoomListener.onTouchUp();
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always true, so the rest of the gesture keeps arriving for both detectors.
        return true;
    }
}
