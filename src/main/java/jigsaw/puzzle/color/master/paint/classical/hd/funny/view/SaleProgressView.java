/*
 * Draws a pill-shaped progress bar: a rounded outline in a configurable color and width, with a
 * foreground image clipped to a rounded bar whose right edge grows with the progress fraction.
 * Construction reads the outline attributes and then builds paints from them. onSizeChanged
 * records the size, corner radius and inset bounds that both drawing steps use. setProgress stores
 * the fraction and schedules a redraw, and onDraw paints the outline before compositing the
 * foreground over it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R;

public class SaleProgressView extends View {
    private RectF bgRectF;
    private Bitmap fgSrc;
    private int height;
    private PorterDuffXfermode mPorterDuffXfermode;
    private float radius;
    private float scale;
    private int sideColor;
    private Paint sidePaint;
    private float sideWidth;
    private Paint srcPaint;
    private int width;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; 2dp at density 1.75 is 3.5, plus
     * 0.5 gives 4.
     */
    private int dp2px(float value) {
        return (int) ((value * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }

    private void drawFg(Canvas canvas) {
        if (this.scale == 0.0f) {
            return;
        }
        // A fresh offscreen bitmap lets SRC_IN composite against the bar shape alone rather than
        // against the outline already on the view's canvas.
        Bitmap copy = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas offscreen = new Canvas(copy);
        if (this.fgSrc == null) {
            this.fgSrc = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pb_easter);
        }
        // The bar starts at twice the outline width and its right edge scales the inner width; for
        // sideWidth 4, a 200x40 view and scale 0.5, this gives left 8, top 6, right 96 and bottom
        // 34.
        RectF rectF = new RectF(this.sideWidth * 2.0f, this.sideWidth + (this.sideWidth / 2.0f), (this.width - (this.sideWidth * 2.0f)) * this.scale, (this.height - this.sideWidth) - (this.sideWidth / 2.0f));
        float cornerRadius = this.radius;
        offscreen.drawRoundRect(rectF, cornerRadius, cornerRadius, this.srcPaint);
        // SRC_IN keeps the foreground image only inside the progress shape
        this.srcPaint.setXfermode(this.mPorterDuffXfermode);
        offscreen.drawBitmap(this.fgSrc, null, this.bgRectF, this.srcPaint);
        canvas.drawBitmap(copy, 0.0f, 0.0f, null);
        // The reset lets the next frame's bar shape draw normally; left as SRC_IN, it would draw
        // nothing onto the empty bitmap.
        this.srcPaint.setXfermode(null);
    }

    private void drawSide(Canvas canvas) {
        RectF rectF = this.bgRectF;
        float cornerRadius = this.radius;
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, this.sidePaint);
    }

    private void initAttrs(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.SaleProgressView);
        this.sideColor = obtainStyledAttributes.getColor(3, -25187);
        this.sideWidth = obtainStyledAttributes.getDimension(4, (float) dp2px(2.0f));
        obtainStyledAttributes.recycle();
    }

    private void initPaint() {
        this.sidePaint = new Paint(1);
        this.sidePaint.setStyle(Paint.Style.STROKE);
        this.sidePaint.setStrokeWidth(this.sideWidth);
        this.sidePaint.setColor(this.sideColor);
        this.srcPaint = new Paint(1);
        this.mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    private int sp2px(float value) {
        return (int) ((value * getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSide(canvas);
        drawFg(canvas);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        this.radius = ((float) this.height) / 2.0f;
        // bgRectF is created on the first size change and set to the current bounds on every
        // size change.
        if (this.bgRectF == null) {
            this.bgRectF = new RectF();
        }
        // The bounds are inset by the outline width, and drawFg scales the foreground image into
        // these same bounds.
        this.bgRectF.set(this.sideWidth, this.sideWidth, ((float) this.width) - this.sideWidth, ((float) this.height) - this.sideWidth);
    }

    public void setProgress(float progress, float max) {
        // For example, 30 of 60 gives 0.5; a result of zero makes drawFg skip the foreground.
        this.scale = progress / max;
        postInvalidate();
    }

    public SaleProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Attributes are read before initPaint, which copies sideColor and sideWidth into the
        // outline paint.
        initAttrs(context, attributeSet);
        initPaint();
    }

    public SaleProgressView(Context context) {
        this(context, (AttributeSet) null);
    }
}
