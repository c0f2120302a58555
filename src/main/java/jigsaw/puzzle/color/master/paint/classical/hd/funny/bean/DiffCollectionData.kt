/*
 * Wraps a mutable list of series records.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class DiffCollectionData(
    val seriesList: MutableList<DiffCollectionBean>
)
