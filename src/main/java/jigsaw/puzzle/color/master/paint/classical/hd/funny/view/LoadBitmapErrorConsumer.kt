/*
 * Acts as the RxJava error consumer for a bitmap load: it logs the message at level 2, marks the
 * layout uninitialised, and reports error(false).
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import io.reactivex.rxjava3.functions.Consumer
import logging.LogUtil

/**
 * 加载图片失败的回调
 */
internal class LoadBitmapErrorConsumer(private val layout: PuzzleRelativeLayout): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LogUtil.log(2, "FileLoadManager", throwable.message.toString())
        layout.isInited = false
        layout.onFinishListener.error(false)
    }
}
