/*
 * Supplies the fixed country codes US, JP, CA and TW as a list.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

object DailyVideoCountryList : () -> List<String> {
    override fun invoke(): List<String> = listOf("US", "JP", "CA", "TW")
}
