/*
 * Declares an empty class; instances carry no data beyond their type.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class OnMatchAdsBackEvent
