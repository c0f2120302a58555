/*
 * On a true result this loads the image at the file's absolute path into the layout; on false it
 * marks the layout uninitialised and reports error(false).
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * 加载图片成功的回调
 */
internal class LoadBitmapSuccessConsumer(
    private val layout: PuzzleRelativeLayout,
    private val file: File
): Consumer<Boolean> {
    override fun accept(rows: Boolean) {
        if (rows) {
            layout.loadImg(file.absolutePath)
        } else {
            layout.isInited = false
            layout.onFinishListener.error(false)
        }
    }
}
