/*
 * Decides whether a fixed seasonal subscription window is open and formats a countdown to its end.
 * isXmasSubsTime parses both bounds as local-time dates and compares them with the current clock.
 * isXmasSubsTimeAndNotVIP puts a VIP-level gate in front of that check. getTimerString recomputes
 * the time left until the same end day from a fresh Calendar on each call, so callers refresh the
 * display by calling it again.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App

class XmasTimeHelper {
    companion object {

        fun isXmasSubsTime():Boolean{
            // With no time zone set, the pattern parses in the default zone, so both bounds are
            // local midnights.
            val format = SimpleDateFormat("yyyy-MM-dd")
            var xmasStartTimeMills : Long = -1
            var xmasEndTimeMills : Long = -1
            xmasStartTimeMills = try {
                val date = format.parse("2023-12-23")
                date.time
            } catch (e: ParseException) {
                e.printStackTrace()
                -1
            }
            xmasEndTimeMills = try {
                val date = format.parse("2024-01-03")
                date.time
            } catch (e: ParseException) {
                e.printStackTrace()
                -1
            }
            val currentTime = System.currentTimeMillis()
            // The window is open from one millisecond after the start midnight until just before
            // the end midnight; if the end fails to parse it is -1 and the check returns false.
            if (xmasStartTimeMills+1<= currentTime && currentTime< xmasEndTimeMills){
                return true
            }
            return false
        }

        fun isXmasSubsTimeAndNotVIP():Boolean{
            // Any vipLevel above 1 hides the offer; levels of 1 or less fall through to the date
            // check.
            if(App.vipLevel>1){
                return false
            }
            if(isXmasSubsTime()){
                return true
            }
            return false
        }

        fun getTimerString(context: Context): String {
            val tmpDate = Calendar.getInstance()
            val calendar = Calendar.getInstance()
            // The end moment is local midnight at the start of the end day, matching the upper
            // bound in isXmasSubsTime; milliseconds are cleared because getInstance keeps the
            // current ones.
            calendar.set(2024, Calendar.JANUARY, 3, 0, 0, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            if (tmpDate.before(calendar)) {
                var totalMills = calendar.timeInMillis - tmpDate.timeInMillis

                // Whole days are removed first, then hours, minutes and seconds come from the
                // remainder; for example, 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1
                // second.
                val day = TimeUnit.MILLISECONDS.toDays(totalMills)
                totalMills = totalMills - TimeUnit.DAYS.toMillis(day)

                var hour = TimeUnit.MILLISECONDS.toHours(totalMills)
                totalMills = totalMills - TimeUnit.HOURS.toMillis(hour)

                var minute = TimeUnit.MILLISECONDS.toMinutes(totalMills)

                var second = TimeUnit.MILLISECONDS.toSeconds(
                    totalMills - TimeUnit.MINUTES.toMillis(minute)
                )

                // Hours, minutes and seconds are zero-padded to two digits while days are not,
                // giving for example "1" plus the day label plus " 01:01:01".
                var hourStr = hour.toString()
                hourStr = if (hour < 10) {
                    "0$hourStr"
                } else {
                    hourStr
                }

                var minuteStr = minute.toString()
                minuteStr = if (minute < 10) {
                   "0$minuteStr"
                } else {
                    minuteStr
                }

                var secondStr = second.toString()
                secondStr = if (second < 10) {
                    "0$secondStr"
                } else {
                    secondStr
                }

                return day.toString() + context.resources.getString(R.string.day) + " " + hourStr + ":" + minuteStr + ":" + secondStr
            }
            // At or after the end moment, the result is the limited-time label followed by zero
            // days and a zeroed clock.
            return context.resources.getString(R.string.limited_time) + " 0" + context.resources.getString(R.string.day) + " 00:00:00"
        }
    }
}
