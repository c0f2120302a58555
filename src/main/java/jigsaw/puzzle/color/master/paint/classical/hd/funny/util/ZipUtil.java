package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.util.Log;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class  ZipUtil {


    /**
     * Returns false when the archive is not a valid zip or when a ZipException is thrown. It returns true after extractAll(outputDir)
     * completes.
     */
    public static boolean unzip(File archive, String outputDir, char[] passcode) {
        try {
            ZipFile zipArchive = new ZipFile(archive, passcode);
            //check is validate
            if (!zipArchive.isValidZipFile()) {
                return false;
            }
            File destination = new File(outputDir);
            if (destination.isDirectory() && !destination.exists()) {
                destination.mkdir();
            }
            zipArchive.extractAll(outputDir);
            Log.d("~~~", "unzip finished.");
            return true;
        } catch (ZipException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same flow with a null passcode. result stays false unless extractAll(outputDir) is reached.
     */
    public static boolean unzip(File archive, String outputDir) {
        boolean result = false;
        try {
            ZipFile zipArchive = new ZipFile(archive, null);
            File destination = new File(outputDir);

            if (zipArchive.isValidZipFile()) {
                if (destination.isDirectory() && !destination.exists()) {
                    destination.mkdir();
                }
                zipArchive.extractAll(outputDir);

                result = true;
            }
        } catch (ZipException e) {
            e.printStackTrace();
        }
        return result;
    }
}
