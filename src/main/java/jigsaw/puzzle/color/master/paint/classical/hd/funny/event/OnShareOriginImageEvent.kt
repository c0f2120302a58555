/*
 * Declares an empty class whose instances hold nothing but their type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class OnShareOriginImageEvent
