/*
 * Returns the current date as a year-month-day string, using DateUtils2 with a new formatter on
 * each call.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import java.text.SimpleDateFormat

import dateutil.DateUtils2

object DayString : () -> String {
    override fun invoke(): String = DateUtils2.getNowString(SimpleDateFormat("yyyy-MM-dd"))
}
