package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/** Tells the media scanner about a saved file so galleries show it. */
public class MediaScannerConnectionUtils {
    public static void refresh(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
