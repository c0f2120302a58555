/*
 * Holds a provider that returns a new two-element IntArray on each call.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

private val AdLayoutLocationProvider: () -> IntArray = { IntArray(2) }
