/*
 * A custom view that draws a full grey ring with an amber arc over it, the arc's length being
 * progress out of maxProgress. setProgress either jumps to the value or animates through a
 * ValueAnimator whose updates rewrite progress and redraw. Only one animator is kept, and each
 * setProgress call cancels it first, so the latest call decides the final value.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around a surprise box: the arc from the top covers progress / maxProgress of the circle.
 * setProgress(progress, duration) runs the arc there over duration ms.
 */
public class CircularProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    private int progress;
    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4 dp converted to pixels; for example, 12 px at density 3.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(Color.parseColor("#FFE0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // Round caps make each end of the arc extend half a stroke past the sweep.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#FFFFC107"));
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * The value is not checked; onDraw skips the arc when maxProgress is 0 or less.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, 0);
    }

    /**
     * The animation starts from the current progress. In the middle of a running animation that is
     * the last animated value, so the arc continues from where it is drawn.
     */
    public void setProgress(int progress, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        // A duration of 0 or less sets the value at once, without animation.
        if (duration <= 0) {
            this.progress = progress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            this.progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half a stroke so the stroke, which is centred on the path, is not
        // clipped at the view's edges. For example, a 12 px stroke in a 100 px view gives an oval
        // from 6 to 94.
        float half = progressPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        if (maxProgress > 0) {
            // Progress above max is capped at a full circle. For example, 30 of 100 gives 108
            // degrees, drawn clockwise from -90, which is 12 o'clock.
            float sweep = 360f * Math.min(progress, maxProgress) / maxProgress;
            canvas.drawArc(rect, -90, sweep, false, progressPaint);
        }
    }
}
