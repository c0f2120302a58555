/*
 * Carries a required collection id and finished count, both read-only after construction.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class RefreshDiffCollectionProgressEvent(val collectionId: String, val finishedCount: Int)
