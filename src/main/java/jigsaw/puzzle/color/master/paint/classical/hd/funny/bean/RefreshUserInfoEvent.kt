/*
 * Marker class with no fields, so an instance carries meaning only through its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class RefreshUserInfoEvent
