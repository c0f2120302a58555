/*
 * Wraps the read-only list of match collection items.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class MatchCollectionData(val matchList: List<MatchCollectionBean>)
