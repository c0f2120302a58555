/*
 * Holds the current level bean, a test flag, and a result bitmap with its x and y position, all
 * kept across configuration changes.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffImageBean

class DiffViewModel : ViewModel() {
    var diffImageBean: DiffImageBean? = null
    var isTestMode = false
    var resultBitmap: Bitmap? = null
    var resultBitmapX: Int = 0
    var resultBitmapY: Int = 0
}
