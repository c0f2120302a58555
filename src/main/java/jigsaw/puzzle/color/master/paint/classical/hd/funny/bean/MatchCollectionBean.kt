/*
 * Immutable record of one match collection item's id, category, resource and name.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class MatchCollectionBean(val id: String, val category: String, val resource: String, val name: String)
