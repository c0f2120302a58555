/*
 * Measures free and total disk space and resolves app-specific directories, preferring external
 * storage when it is mounted and falling back to internal storage. getDiskFileDir(Context) and
 * getDiskBackupFileDir(Context) keep their first non-null base path in static fields for the life
 * of the process. The sub-directory helpers build on those stored paths. fakeStorage, when
 * positive, replaces the reading of the no-argument getAvailableStorage.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import common.AppContextHolder;

import java.io.File;

/**
 * 存储空间与目录相关工具
 */
public class StorageUtils {
    private static final String TAG = "StorageUtils";

    /**
     * A null lookup result leaves the field null, so the lookup runs again on the next call.
     */
    private static String backupResult;
    private static String cachedResult;

    /**
     * Any positive value replaces the real reading; e.g. 5 * 1024 * 1024 makes
     * checkAvailableStorage return false. Zero or a negative value turns the override off.
     */
    public static long fakeStorage = -1; // 假磁盘剩余空间大小

    // 10M
    private static final long CHECK_AVAILABLE_STORAGE_MAX_SIZE = 10 * 1024 * 1024;

    // 检测磁盘空间是否足够
    public static boolean checkAvailableStorage() {
        // A reading of 0, returned when the context or directory is unavailable, also counts as
        // not enough space.
        if (getAvailableStorage() < CHECK_AVAILABLE_STORAGE_MAX_SIZE) {
            return false;
        }
        return true;
    }

    // 获取磁盘剩余空间
    public static long getAvailableStorage() {
        if (fakeStorage > 0) {
            return fakeStorage;
        }

        // 优先使用外存,外存不可用时使用内存
        if (isSdCardWriteAble()) {
            try {
                Context context = AppContextHolder.getContext();
                if (context != null) {
                    // getExternalFilesDir may return null, in which case getAvailableStorage(File)
                    // returns 0.
                    return getAvailableStorage(context.getExternalFilesDir("")); // 获取外存目录
                } else {
                    // Thrown only to be caught and logged just below, so a missing context ends in
                    // the final return of 0.
                    throw new RuntimeException("base library not init exception");
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            try {
                Context context = AppContextHolder.getContext();
                if (context != null) {
                    return getAvailableStorage(context.getFilesDir()); // 获取内存目录
                } else {
                    throw new RuntimeException("base library not init exception");
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static long getAvailableStorage(File path) {
        if (path != null && path.exists()) {
            String root = path.getAbsolutePath();
            StatFs stat = new StatFs(root);
            // Free bytes equal available blocks times block size; e.g. 1,000,000 blocks of 4096
            // bytes give 4,096,000,000 bytes.
            return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        }
        return 0;
    }

    public static boolean isSdCardWriteAble() {
        try {
            // Any exception from the state query is treated as not writable.
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {

        }
        return false;
    }

    // 获取缓存目录下的子目录,外存不可用时使用内部cache目录
    public static File getDiskCacheDir(Context context, String dirName) {
        String cachePath = null;
        if (isSdCardWriteAble()) {
            try {
                // If getExternalCacheDir returns null, getPath throws and the catch leaves
                // cachePath null, so the internal cache is used instead. The returned
                // sub-directory is not created here.
                cachePath = context.getExternalCacheDir().getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cachePath == null) {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath, dirName);
    }

    // 获取备份目录(obb目录)下的子目录
    public static File getDiskBackupFileDir(Context context, String dirName) {
        return getDiskBackupFileDir(context, dirName, true);
    }

    public static File getDiskBackupFileDir(Context context, String dirName, boolean mkdir) {
        String basePath = getDiskBackupFileDir(context);
        // When no obb path was found, basePath is null and File treats dirName alone as the path,
        // which is relative.
        File dir = new File(basePath, dirName);

        if (mkdir && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * 获取obb目录 (/storage/emulated/0/Android/obb/PackageName)
     * @param context
     * @return
     */
    public static String getDiskBackupFileDir(Context context) {
        if (backupResult != null) {
            return backupResult;
        }

        String result = null;
        if (isSdCardWriteAble()) {
            try {
                // The obb directory is used only when external storage is mounted. There is no
                // internal fallback, so the result stays null otherwise.
                result = context.getObbDir().getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        backupResult = result;
        return result;
    }

    // 根据结合文件名获取files目录下的子目录
    public static File getDiskFileDir(Context context, String dirName) {
        return getDiskFileDir(context, dirName, true);
    }

    public static File getDiskFileDir(Context context, String dirName, boolean mkdir) {
        String basePath = getDiskFileDir(context);
        File dir = new File(basePath, dirName);

        if (mkdir && !dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Path of the named directory under the files dir (created unless mkdir is false). */
    public static String getDirPath(Context context, String dirName) {
        return getDirPath(context, dirName, true);
    }

    public static String getDirPath(Context context, String dirName, boolean mkdir) {
        return getDiskFileDir(context, dirName, mkdir).getPath();
    }

    // 获取files路径,外存不可用时使用内部files目录
    public static String getDiskFileDir(Context context) {
        if (cachedResult != null) {
            return cachedResult;
        }

        String result = null;
        if (isSdCardWriteAble()) {
            try {
                result = context.getExternalFilesDir("").getPath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The internal files directory is used whenever the external lookup gave no path.
        if (result == null && context != null && context.getFilesDir() != null) {
            result = context.getFilesDir().getPath();
        }

        cachedResult = result;
        return result;
    }

    /**
     * 获取磁盘总空间(GB)
     * @return
     */
    public static long getTotalStorage() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            // Total bytes are divided by 1000 three times, giving truncated decimal gigabytes for
            // the partition that holds the data directory; e.g. 63,900,000,000 bytes yield 63.
            return statFs.getBlockSizeLong() * statFs.getBlockCountLong() / 1000 / 1000 / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
