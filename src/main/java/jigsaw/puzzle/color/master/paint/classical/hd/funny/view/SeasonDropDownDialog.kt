/*
 * Declares an empty class with no members, constructor logic or behaviour.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

class SeasonDropDownDialog
