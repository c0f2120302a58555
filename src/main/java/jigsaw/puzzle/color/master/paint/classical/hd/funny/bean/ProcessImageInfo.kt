/*
 * Mutable data class with ten constructor properties describing one image; equality, hashCode and
 * copy all cover every one of them.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

data class ProcessImageInfo(var fixedCount: Int, var id: String, var svgName: String, var rows: Int,
                            var imgPath: String, var thumbnail: String, var source: String,
                            var categoryId: String, var isDaily: Boolean, var onlineDate: String)
