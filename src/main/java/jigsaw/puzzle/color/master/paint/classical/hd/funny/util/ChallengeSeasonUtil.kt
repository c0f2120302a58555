/*
 * Computes a month-based season number counted from a fixed start year and month, and logs it
 * before returning.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.util.Log
import java.util.Calendar

class ChallengeSeasonUtil {

    companion object{

        // Number of months since the first season, starting at 1
        fun getSeasonCount():Int{
            val currentCalendar = Calendar.getInstance()

            val currentYear = currentCalendar.get(Calendar.YEAR)
            val currentMonth = currentCalendar.get(Calendar.MONTH) + 1

            val givenYear = "2023".toInt()
            val givenMonth = "03".toInt()

            // Example: fourteen months after the start month gives 1*12 + 2 + 1 = 15, and the
            // start month itself gives 1; earlier months give 0 or less.
            val newCount = (currentYear - givenYear) * 12 + (currentMonth - givenMonth) + 1

            Log.d("getSeasonCount", "$newCount")
            return newCount
        }
    }

}
