/*
 * Returns the current date from DateUtils2 as one yyyyMMdd string.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import java.text.SimpleDateFormat

import dateutil.DateUtils2

object NowStringProvider : () -> String {
    override fun invoke(): String = DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd"))
}
