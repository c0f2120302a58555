/*
 * Pins the default zone to Asia/Tokyo and checks that DateUtils2.daysBetween counts local
 * calendar-date changes, for both its Date and its millisecond overloads. The saved zone is
 * restored in finally because the default is JVM-wide.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import dateutil.DateUtils2
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/** Install-day windows ("days 0 to 2 after install") count calendar days, not 24-hour spans. */
class DateUtils2Test {
    @Test
    fun daysBetweenCountsCalendarDaysInLocalZone() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val lateEvening = DateUtils2.parseDate("2024-03-01 23:30", "yyyy-MM-dd HH:mm")!!
            val nextMorning = DateUtils2.parseDate("2024-03-02 00:10", "yyyy-MM-dd HH:mm")!!
            val sameNight = DateUtils2.parseDate("2024-03-01 00:05", "yyyy-MM-dd HH:mm")!!
            val threeDaysOn = DateUtils2.parseDate("2024-03-04 08:00", "yyyy-MM-dd HH:mm")!!
            assertEquals(0, DateUtils2.daysBetween(sameNight, lateEvening))
            // 23:30 to 00:10 is only 40 minutes yet crosses one midnight, so the result is 1.
            assertEquals(1, DateUtils2.daysBetween(lateEvening, nextMorning))
            // 56.5 hours is only two full 24-hour spans, but the end is three dates later, so the
            // result is 3.
            assertEquals(3, DateUtils2.daysBetween(lateEvening, threeDaysOn))
            assertEquals(3, DateUtils2.daysBetween(lateEvening.time, threeDaysOn.time))
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
