/*
 * Initialises the layout with a non-null loaded bitmap through doInit; a null bitmap reports
 * error(false).
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.graphics.Bitmap

/**
 * 控制器加载拼图bitmap执行
 */
internal fun PuzzleRelativeLayout.onLoadedBitmap(bitmap: Bitmap?) {
    if (bitmap != null) {
        doInit(rootView, imgId!!, name, rows, thumbnail, bitmap)
    } else {
        onFinishListener.error(false)
    }
}
