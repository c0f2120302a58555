package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.util.Log;

import java.io.File;

import qb.a_2;

public class  ZipUtil {


    /**
     * Returns false when d() is false or when ub.a_2 is thrown. It returns true after a(outputDir)
     * completes.
     */
    public static boolean unzip(File archive, String outputDir, char[] passcode) {
        try {
            a_2 zipArchive = new a_2(archive, passcode);
            //check is validate
            if (!zipArchive.d()) {
                return false;
            }
            File destination = new File(outputDir);
            if (destination.isDirectory() && !destination.exists()) {
                destination.mkdir();
            }
            zipArchive.a(outputDir);
            Log.d("~~~", "unzip finished.");
            return true;
        } catch (ub.a_2 e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same flow with a null passcode. result stays false unless a(outputDir) is reached.
     */
    public static boolean unzip(File archive, String outputDir) {
        boolean result = false;
        try {
            a_2 zipArchive = new a_2(archive, null);
            File destination = new File(outputDir);

            if (zipArchive.d()) {
                if (destination.isDirectory() && !destination.exists()) {
                    destination.mkdir();
                }
                zipArchive.a(outputDir);

                result = true;
            }
        } catch (ub.a_2 e) {
            e.printStackTrace();
        }
        return result;
    }
}
