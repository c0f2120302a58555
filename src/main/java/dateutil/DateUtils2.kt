package dateutil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Date helpers the app keys its daily flags with ("is_xxx" + today in "yyyyMMdd") and shows its
 * timers with.
 */
object DateUtils2 {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    /** Today in the given format, e.g. "20240105" for SimpleDateFormat("yyyyMMdd"). */
    fun getNowString(format: SimpleDateFormat): String = format.format(Date())

    fun getDateFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern)

    /** An empty string for a null date. */
    fun formatDate(pattern: String, date: Date?): String =
        if (date == null) "" else SimpleDateFormat(pattern).format(date)

    /** Null when the text is null or does not match the pattern. */
    fun parseDate(text: String?, pattern: String): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Calendar days from start to end in the local time zone: 0 on the same day, 1 from one day
     * to the next even when less than 24 hours apart.
     */
    fun daysBetween(start: Date, end: Date): Int = daysBetween(start.time, end.time)

    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        val zone = TimeZone.getDefault()
        val startDay = (startMillis + zone.getOffset(startMillis)).floorDiv(DAY_MILLIS)
        val endDay = (endMillis + zone.getOffset(endMillis)).floorDiv(DAY_MILLIS)
        return (endDay - startDay).toInt()
    }

    /** Seconds as a clock: "mm:ss", or "HH:mm:ss" from one hour on; negative counts as 0. */
    fun formatTime(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val h = s / 3600
        val m = s % 3600 / 60
        val sec = s % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, sec) else String.format("%02d:%02d", m, sec)
    }
}
