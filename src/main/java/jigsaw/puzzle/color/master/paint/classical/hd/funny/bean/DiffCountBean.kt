/*
 * Holds one mutable finished flag.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class DiffCountBean(
    var isFinished :Boolean
)
