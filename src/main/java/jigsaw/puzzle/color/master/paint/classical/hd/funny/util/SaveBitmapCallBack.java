package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import java.io.File;

/** Outcome of SaveImgUtils saving a bitmap; called on the UI thread. */
public interface SaveBitmapCallBack {
    void onCreateDirFailed();

    void onIOFailed(Exception e);

    void onSuccess(File file);
}
