/*
 * Draws a banner indicator as a horizontal row of same-size circles, one per page, filling the
 * current page's circle with the selected color and the rest with the normal color. onMeasure
 * sizes the view to fit the row and refreshes the radius from the shared config, and onDraw lays
 * the circles out using the same width and spacing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class SeasonCircleIndicator extends BaseIndicator {
    private int mSelectedRadius;

    public SeasonCircleIndicator(Context context) {
        this(context, null);
    }

    public SeasonCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeasonCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mSelectedRadius = config.getNormalWidth() / 2;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count > 1) {
            float left = 0.0f;
            int i = 0;
            while (i < count) {
                int paintColor;
                if (config.getCurrentPosition() == i) {
                    paintColor = config.getSelectedColor();
                } else {
                    paintColor = config.getNormalColor();
                }
                this.mPaint.setColor(paintColor);
                int normalWidth = config.getNormalWidth();
                // Every circle uses the normal width as its diameter; with width 10 and spacing 6,
                // the centers fall at x = 5, 21 and 37.
                canvas.drawCircle(((float) this.mSelectedRadius) + left, (float) this.mSelectedRadius, (float) this.mSelectedRadius, this.mPaint);
                left += (float) (config.getIndicatorSpace() + normalWidth);
                i++;
            }
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count > 1) {
            this.mSelectedRadius = config.getNormalWidth() / 2;
            // The width is count circle widths plus the gaps between them, so 3 circles of width
            // 10 with spacing 6 give 42; the height is the circle width. With one page or none,
            // the superclass's size stands.
            setMeasuredDimension(((count - 1) * config.getNormalWidth()) + config.getNormalWidth() + ((count - 1) * config.getIndicatorSpace()), Math.max(config.getNormalWidth(), config.getNormalWidth()));
        }
    }
}
