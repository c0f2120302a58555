/*
 * Mutable box state whose defaults are progress 0 of a max of 20, openTime 0 and not yet received.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class SurpriseBoxBean(var progress: Int = 0, var max: Int = 20, var openTime: Long = 0L,
                      var isReceived: Boolean = false)
