/*
 * Declares an empty class with no members, state or behavior.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.hook

class AspectjHook
