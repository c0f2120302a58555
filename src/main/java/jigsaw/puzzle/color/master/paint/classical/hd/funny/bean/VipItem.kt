/*
 * Read-only holder of an Int res with title and desc text.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class VipItem(val res: Int, val title: String, val desc: String)
