/*
 * Declares an empty marker class carrying no data beyond its type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class ShowJigsawBackVideo
