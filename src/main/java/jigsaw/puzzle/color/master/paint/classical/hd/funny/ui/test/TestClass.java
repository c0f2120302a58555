/*
 * Decodes a bitmap from an app asset and repaints every pixel whose alpha is exactly 3 as opaque
 * red. It then writes the array back into the bitmap and logs, whether the run succeeds or fails
 * on I/O.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class TestClass {

    public static void test(Context context) {
        Bitmap b = null;
        try {
            // Try-with-resources closes the asset stream as soon as decoding ends, before any
            // pixels are read.
            try (InputStream in = context.getAssets().open("piece/atlas-36.webp")) {
                b = BitmapFactory.decodeStream(in);
            }
            int w = b.getWidth();
            int h = b.getHeight();
            int size = w * h;
            int[] pixels = new int[size];
            // Pixels are filled row by row with stride w, so index i is x = i % w, y = i / w; for
            // w = 4, i = 9 gives x 1, y 2.
            b.getPixels(pixels, 0, w, 0, 0, w, h);
            for(int i=0;i < size;i++){
                int color = pixels[i];
                int alpha = Color.alpha(color);
                // Only alpha of exactly 3 matches. Color.RED is fully opaque, so matched pixels
                // lose their original alpha.
                if(alpha == 3){
                    pixels[i] = Color.RED;
                }
            }
            b.setPixels(pixels, 0,w,0, 0, w, h);
            Log.d("--", "---");
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("--", "---");
        }
    }
}
