/*
 * Reads entries of an android.graphics.Matrix through getValues, which copies its nine values into
 * a float array.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.view

import android.graphics.Matrix

object MatrixUtil {
    /**
     * Returns the x and y scale, or two zeros for a null matrix.
     */
    fun getMatrixScale(matrix: Matrix?): FloatArray {
        if (matrix != null) {
            val values = FloatArray(9)
            matrix.getValues(values)
            return floatArrayOf(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y])
        }
        return floatArrayOf(0f, 0f)
    }


    fun getMatrixTranslate(matrix: Matrix?): FloatArray {
        if (matrix != null) {
            val values = FloatArray(9)
            matrix.getValues(values)
            return floatArrayOf(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y])
        }
        return floatArrayOf(0f, 0f)
    }

    /**
     * Unlike the overload above, this one fills the caller's array with all nine values and
     * returns it, so the array needs room for nine. A null matrix leaves the array unchanged.
     */
    fun getMatrixTranslate(matrix: Matrix?, float: FloatArray):FloatArray {
        matrix?.getValues(float)
        return float
    }
}
