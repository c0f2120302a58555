// Stand-in for ShapeView (com.hjq.shape), which no registry serves: a rectangle of the given size
// filled with one colour, or with a top-to-bottom gradient of several.
package com.hjq.shape.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class ShapeDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width = -1;
    private int height = -1;
    private int[] solidColors = new int[0];

    public ShapeDrawable setWidth(int width) {
        this.width = width;
        return this;
    }

    public ShapeDrawable setHeight(int height) {
        this.height = height;
        return this;
    }

    public ShapeDrawable setSolidColor(int... colors) {
        solidColors = colors.clone();
        invalidateSelf();
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (solidColors.length == 0) {
            return;
        }
        Rect bounds = getBounds();
        if (solidColors.length == 1) {
            paint.setShader(null);
            paint.setColor(solidColors[0]);
        } else {
            paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom, solidColors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
