/*
 * Saves the image path under "imgUrl" in preferences, decodes that file to a bitmap using
 * initedWidth for both size arguments, and passes the bitmap to onLoadedBitmap.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MyBitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PuzzleRelativeLayout.loadImgTask(file: String?) {
    AppSpUtil.getIntance().putString("imgUrl", file)
    val bitmap =
        MyBitmapUtil.getBitmapFromFile(file, initedWidth, initedWidth)
    // Decoding runs in the caller's context, and only the callback switches to the main
    // dispatcher.
    withContext(Dispatchers.Main){
        onLoadedBitmap(bitmap = bitmap)
    }
}
