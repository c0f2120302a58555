package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import a9.g_2
import logging.LogUtil

/**
 * 加载图片失败的回调
 */
internal class LoadBitmapErrorConsumer(private val layout: PuzzleRelativeLayout): g_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // A null message is logged as the text "null".
        LogUtil.log(2, "FileLoadManager", throwable.message.toString())
        layout.isInited = false
        layout.onFinishListener.error(false)
    }
}
