/*
 * Wraps BitmapFactory and bitmap creation with static helpers: pass-through decoders, blank
 * bitmaps in three pixel formats, a header-only size probe, an alpha check based on Glide's image
 * header parser, a bottom-right watermark compositor and a matrix rescale. No state is shared, and
 * each method works on its own.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

public class BitmapUtil {
    /**
     * ARGB_8888 uses 4 bytes per pixel, so 100x100 costs 40,000 bytes. The RGB_565 factory below
     * uses 2 bytes and has no alpha, and ALPHA_8 stores only an 8-bit alpha channel.
     */
    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap createBitmap565(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    public static Bitmap createBitmap8(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
    }

    /**
     * The stream is closed on both the success and the failure path, and a failure while closing
     * is attached as a suppressed exception. An IOException from opening or closing is printed and
     * turned into null, and BitmapFactory also returns null for data it cannot decode.
     */
    public static Bitmap decodeAsset(Context context, String fileName) {
        try {
            InputStream is = context.getAssets().open(fileName);
            try {
                Bitmap decodeStream = decodeStream(is);
                is.close();
                return decodeStream;
            } catch (Throwable th) {
                try {
                    is.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options opts) {
        return BitmapFactory.decodeByteArray(data, offset, length, opts);
    }

    public static Bitmap decodeFile(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    public static Bitmap decodeStream(InputStream is, Rect outPadding, BitmapFactory.Options opts) {
        return BitmapFactory.decodeStream(is, outPadding, opts);
    }

    public static class Size {
        public int h;
        public int w;
    }

    /**
     * With inJustDecodeBounds set, only the header is read and no pixels are allocated. If the
     * file cannot be decoded, BitmapFactory sets both dimensions to -1, so callers check for that
     * rather than for null.
     */
    public static Size getBitmapSize(String picPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picPath, options);
        Size size = new Size();
        size.w = options.outWidth;
        size.h = options.outHeight;
        return size;
    }

    /**
     * Only the PNG_A and WEBP_A header types count as having alpha, so JPEG, opaque PNG and
     * unknown types return false. An IOException, such as a missing file, is printed and leaves
     * the type UNKNOWN, which also returns false.
     */
    public static boolean hasAlpha(String picPath) {
        // Reads the image header to find out whether the file carries an alpha channel
        DefaultImageHeaderParser headerParser = new DefaultImageHeaderParser();
        ImageHeaderParser.ImageType t = ImageHeaderParser.ImageType.UNKNOWN;
        try {
            InputStream is = new FileInputStream(picPath);
            try {
                ImageHeaderParser.ImageType t2 = headerParser.getType(is);
                is.close();
                t = t2;
            } catch (Throwable th) {
                try {
                    is.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (t == ImageHeaderParser.ImageType.PNG_A || t == ImageHeaderParser.ImageType.WEBP_A) {
            return true;
        }
        return false;
    }

    /**
     * Draws the watermark so that its bottom-right corner sits marginRight and marginBottom pixels
     * in from the base's bottom-right corner. For a 1000x800 base, a 200x100 mark and margins 20
     * and 10, the mark is drawn at (780, 690). Neither input is recycled.
     */
    public static Bitmap makeWaterBitmap(Bitmap bitmap, Bitmap bitmapWater, int marginRight, int marginBottom) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        int ww = bw - bitmapWater.getWidth();
        int wh = bh - bitmapWater.getHeight();
        int startX = ww - marginRight;
        int startY = wh - marginBottom;
        Bitmap result = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(bitmapWater, startX, startY, (Paint) null);
        return result;
    }

    /**
     * A source that already has the requested size is returned as the same instance, so origin
     * must not be recycled while the result is in use. Otherwise each axis is scaled on its own;
     * for example, 400x200 to 200x200 gives factors 0.5 and 1.0, so the aspect ratio is not kept.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        if (origin == null || origin.isRecycled()) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        if (height == newHeight && width == newWidth) {
            return origin;
        }
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }

    public static Bitmap decodeFile(String pathName, BitmapFactory.Options opts) {
        return BitmapFactory.decodeFile(pathName, opts);
    }

    public static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options opts) {
        return BitmapFactory.decodeResource(res, id, opts);
    }

    public static Bitmap decodeStream(InputStream is) {
        return BitmapFactory.decodeStream(is);
    }
}
