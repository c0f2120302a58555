/*
 * Declares a class with an empty body; instances hold no data or behavior.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class AddRemoveAdsItem {
}
