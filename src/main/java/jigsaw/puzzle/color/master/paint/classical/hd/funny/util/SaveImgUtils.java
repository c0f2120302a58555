/*
 * Writes bitmaps to shared storage as PNG or JPEG files and reports the outcome through callbacks
 * run on the activity's UI thread. On API levels above 28, the directory-based saves switch to a
 * MediaStore insert under DCIM, in a folder named by the last segment of the given directory path.
 * On older levels they write a PNG with a generated name straight into that directory and can
 * trigger a media scan afterwards. A separate path renders a view into its drawing cache and
 * stores it as a timestamped JPEG in the public Pictures directory. view2Bitmap draws a view,
 * sized to the screen, onto a white bitmap. No state is kept between calls.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SaveImgUtils {

    /**
     * 支持分区储存目录的方式
     */
    public static void saveBitmapToDirScoped(Activity act,String dirPath,String namePrefix, Bitmap bitmap, boolean notifyMedia, SaveBitmapCallBack callBack) {

        // Runs on the caller's thread. saveBitmapToDir calls it from its worker thread, so in that
        // route the MediaStore write stays off the UI thread.
        saveBitmapToDirQ(act,dirPath,namePrefix,bitmap,notifyMedia,callBack);
    }

    /**
     * Inserts a MediaStore row under Pictures and streams the bitmap into it as JPEG at quality
     * 95. On any IOException it deletes the row and then rethrows, so no empty entry is left
     * behind. The stream is closed in finally on both paths.
     */
    private void saveBitmap(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull String fileName) throws IOException {

        String relativePath = Environment.DIRECTORY_PICTURES;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        OutputStream fos = null;
        ContentResolver resolver = context.getContentResolver();
        Uri imageUri = null;

        try {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageUri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            fos = resolver.openOutputStream(imageUri);
            if (fos == null) {
                throw new IOException("Failed to get output stream.");
            }

            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos) == false) {
                throw new IOException("Failed to save bitmap.");
            }
        } catch (IOException e) {
            if (imageUri != null) {
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(imageUri, null, null);
            }

            throw e;
        }finally {
            if(fos != null){
                fos.close();
            }
        }

    }

    /**
     * @param act
     * @param dirPath      路径 /storage/emulated/0/files/save  ，则生成有一个临时的png文件，到指定的目录中去
     * @param namePrefix   生成的临时文件的前缀
     * @param bitmap       要保存的图片
     * @param notifyMedia  是否刷新媒体库，将图片显示到相册中
     * @param saveCallBack 保存图片回调
     */
    public static void saveBitmapToDir(final Activity act, final String dirPath,final String namePrefix, final Bitmap bitmap, final boolean notifyMedia, final SaveBitmapCallBack saveCallBack) {
        // A null bitmap returns with no callback at all, so the caller gets no signal in that
        // case.
        if (bitmap == null) {
            return;
        }
        // Everything below, including compression and file I/O, runs on a new thread. Every result
        // reaches saveCallBack through runOnUiThread, and saveCallBack is called without a null
        // check, so it must be supplied.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // SDK_INT > 28 means API 29 and up, where the MediaStore route replaces writing
                // into dirPath directly.
                if (android.os.Build.VERSION.SDK_INT > 28){
                    saveBitmapToDirScoped(act,dirPath,namePrefix, bitmap, notifyMedia,saveCallBack);
                    return;
                }
                final File fileDir = new File(dirPath);
                // Proceeds when dirPath already is a directory or mkdirs creates it. && binds
                // tighter than ||, so an existing plain file at dirPath falls through to mkdirs,
                // which returns false and leads to onCreateDirFailed.
                if (fileDir.exists() && fileDir.isDirectory() ||  fileDir.mkdirs()) {
                    try {
                        // createTempFile builds the name from namePrefix, a generated number and
                        // .png, so repeated saves do not overwrite each other. namePrefix must
                        // have at least three characters, or createTempFile throws
                        // IllegalArgumentException.
                        final File file = File.createTempFile(namePrefix, ".png", fileDir);
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            fos.flush();
                        } finally {
                            // Closing in finally releases the stream even when compress or flush
                            // throws, and the IOException still reaches the catch below.
                            fos.close();
                        }
                        if (notifyMedia) {
                            // The scan is requested only after the stream is closed, so the
                            // scanner sees the complete file.
                            MediaScannerConnectionUtils.refresh(act, file);
                        }
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveCallBack.onSuccess(file);
                            }
                        });

                    } catch (final IOException e) {
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                saveCallBack.onIOFailed(e);
                            }
                        });
                    }
                } else {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveCallBack.onCreateDirFailed();
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * @param activity
     * @param dirPath      路径 /storage/emulated/0/files/save
     * @param namePrefix   生成的临时文件的前缀
     * @param bitmap       要保存的图片
     * @param notifyMedia  是否刷新媒体库，将图片显示到相册中
     * @param saveCallBack 保存图片回调
     */
    public static void saveBitmapToDir2(Activity activity, String dirPath, String namePrefix, Bitmap bitmap, boolean notifyMedia, SaveBitmapCallBack saveCallBack) {
        if (android.os.Build.VERSION.SDK_INT > 28){
            saveBitmapToDirQ(activity,dirPath,namePrefix,bitmap,notifyMedia,saveCallBack);
            return;
        }
        // Final copies let the anonymous Runnables below capture the non-final parameters.
        final Activity act = activity;
        final SaveBitmapCallBack callBack = saveCallBack;
        final File fileDir = new File(dirPath);
        if (fileDir.exists() && fileDir.isDirectory() || fileDir.mkdirs()) {
            try {
                final File file = File.createTempFile(namePrefix, ".png", fileDir);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                if (notifyMedia) {
                    MediaScannerConnectionUtils.refresh(act, file);
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(file);
                    }
                });

            } catch (final IOException e) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onIOFailed(e);
                    }
                });

            }
        } else {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callBack.onCreateDirFailed();
                }
            });

        }
    }

    /**
     * Creates a MediaStore image row named namePrefix + current milliseconds + .png and writes the
     * bitmap into it as PNG. Any exception is caught, logged and turned into onIOFailed on the UI
     * thread. A null callBack is allowed on every path.
     */
    private static void saveBitmapToDirQ(Activity act,String dirPath,String namePrefix, Bitmap bitmap, boolean notifyMedia, SaveBitmapCallBack callBack){
        try {
            String fileName = namePrefix + System.currentTimeMillis() + ".png";
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

            int idx = dirPath.lastIndexOf("/");
            // 截取最后一个 "/" 之后的所有字符串
            if(idx > 0 && idx == dirPath.length() - 1){
                idx = dirPath.substring(0,idx-1).lastIndexOf("/");
            }
            String tempDir = dirPath.substring(idx+1);

            // The entry lands in the DCIM collection, e.g. DCIM/save for the path above.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,"DCIM/"+tempDir);
            final ContentResolver resolver = act.getContentResolver();

            // Inserts into the external images collection when external storage is mounted,
            // otherwise into the internal one.
            final Uri insertUri = resolver.insert(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
            // A failed insert is reported as onCreateDirFailed rather than as an I/O failure.
            if (insertUri == null) {
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null){
                            callBack.onCreateDirFailed();
                        }
                    }
                });
                return;
            }
            OutputStream outputStream = resolver.openOutputStream(insertUri);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                if (outputStream != null){
                    outputStream.flush();
                }
            } catch (Exception e) {
                // Deleting the row before rethrowing avoids leaving a partial entry. The outer
                // catch then reports onIOFailed.
                resolver.delete(insertUri, null, null);
                throw e;
            } finally {
                if (outputStream != null){
                    outputStream.close();
                }
            }
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The content URI is turned into a file path for the File-based callback. When
                    // no path can be resolved, the image has still been written, but the caller
                    // receives onCreateDirFailed.
                    String path = UriUtils.getPathByUri(act, insertUri);

                    if (path == null){
                        if (callBack != null){
                            callBack.onCreateDirFailed();
                        }
                        return;
                    }
                    if (callBack != null){
                        callBack.onSuccess(new File(path));
                    }
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null){
                        callBack.onIOFailed(e);
                    }
                }
            });
        }
    }


    /**
     * 同步保存一张图片到指定目录
     *
     * @param activity
     * @param dirPath
     * @param namePrefix
     * @param bitmap
     */
    public static void saveBitmapToDirSync(Activity activity, String dirPath, String namePrefix, Bitmap bitmap) {
        // Blocks until the PNG is written. On API 29 and up it uses the MediaStore route with no
        // callback, so neither route returns an outcome to the caller.
        if (android.os.Build.VERSION.SDK_INT > 28){
            saveBitmapToDirQ(activity,dirPath,namePrefix,bitmap,false,null);
            return;
        }
        final File fileDir = new File(dirPath);
        if (fileDir.exists() && fileDir.isDirectory() || fileDir.mkdirs()) {
            try {
                // Same naming as saveBitmapToDir, so namePrefix needs at least three characters
                // here too.
                final File file = File.createTempFile(namePrefix, ".png", fileDir);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }

            } catch (final IOException e) {

            }
        }
    }


    /**
     * 保存图片到相册
     *
     * @param context
     * @param bmp
     * @return
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Writes a JPEG at quality 60, named with the current time in milliseconds, into the
        // public Pictures directory, then broadcasts a media scan for it. Returns the result of
        // compress, or false on an IOException. The broadcast is sent even when compress returns
        // false.
        String savePath;
        File filePic;
        //保存路径
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        File file = new File(savePath);
        if (!file.exists()) {
            // mkdir creates only the last path level, so this step depends on the parent of
            // Pictures already existing.
            file.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpeg";
        filePic = new File(file, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            boolean res;
            try {
                res = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            // Broadcasts a media scan so galleries pick the file up.
            Uri uri = Uri.fromFile(filePic);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return res;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param context
     * @param view
     * @param longScreenshot
     * @param saveImgCallBack
     * @Description: 将当前布局转化为图片
     */
    public static void saveLayoutByDrawing(Activity context, View view, boolean longScreenshot, SaveImgCallBack saveImgCallBack) {
        // The whole capture runs on the UI thread, as measuring, layout and drawing a view
        // require, so the file write in saveImageToGallery happens there too. A runOnUiThread call
        // made from the UI thread runs at once, so the callback fires before destroyDrawingCache.
        context.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 开启硬件加速
                            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                            // UNSPECIFIED in both directions lets the view take its full content
                            // size, so content beyond the screen is included in the capture.
                            view.measure(
                                    View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED));
                            // 设置实际大小
                            view.layout(0, 0, view.getMeasuredWidth(),
                                    view.getMeasuredHeight());
                            view.setDrawingCacheEnabled(true);
                            view.buildDrawingCache();
                            Bitmap bitmap = view.getDrawingCache();
                            // A null drawing cache is reported to the callback as false, and
                            // nothing is saved.
                            if (bitmap == null) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (saveImgCallBack != null) {
                                            saveImgCallBack.onSaveImgCallBack(false);
                                        }
                                    }
                                });
                                return;
                            }
                            final boolean isSuccess = saveImageToGallery(context, bitmap);
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (saveImgCallBack != null) {
                                        saveImgCallBack.onSaveImgCallBack(isSuccess);
                                    }
                                }
                            });
                            view.destroyDrawingCache();
                        } catch (Exception e) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (saveImgCallBack != null) {
                                        saveImgCallBack.onSaveImgCallBack(false);
                                    }
                                }
                            });
                        }

                    }
                }
        );
    }


    /**
     * view转图片
     *
     * @param activity
     * @param view
     * @return
     */
    public static Bitmap view2Bitmap(Activity activity, View view) {
        // Width is forced to the screen width (EXACTLY) and height is capped at the screen height
        // (AT_MOST), so taller content is cut at that height. On a 1080x2340 display the bitmap is
        // at most 1080x2340.
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // RGB_565 has no alpha and uses 2 bytes per pixel, so transparent areas show the white
        // fill drawn below. A 1080x2340 bitmap takes 5,054,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Receives the result of saveLayoutByDrawing, always on the UI thread.
     */
    public interface SaveImgCallBack {
        void onSaveImgCallBack(boolean isOk);
    }
}
