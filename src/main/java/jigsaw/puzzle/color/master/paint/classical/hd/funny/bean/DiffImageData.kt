/*
 * Wraps a read-only list of image records.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class DiffImageData(
    val imageList:List<DiffImageBean>
)
