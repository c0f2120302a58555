/*
 * Holds a nullable collection id that defaults to an empty string, so null appears only when
 * passed explicitly.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshCollectionListEvent(val collectionId: String? = "")
