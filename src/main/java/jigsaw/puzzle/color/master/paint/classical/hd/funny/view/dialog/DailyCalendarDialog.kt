/*
 * Shows a month calendar that marks every stored daily sign-in date and lets the user pick an
 * unmarked earlier day of the current month to sign in for. The constructor inflates the layout,
 * sizes the window and wires the views, in that order. Stored records are read on a background
 * dispatcher and turned into scheme Calendars keyed by their string form. That map and a select
 * listener are then handed to the CalendarView on the main thread. A valid click posts a
 * ToSingInEvent carrying a yyyy-MM-dd string over EventBus and closes the dialog.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import dateutil.DateUtils2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DailyStampManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.ToSingInEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class DailyCalendarDialog(context: Context) : BaseDialog(context, R.style.UpdateDialog) {

    init {
        init(context)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Builds a CalendarView Calendar for one day with the given scheme color and text; two calls
     * with the same arguments give two instances with equal fields, which is how the map key and
     * value are produced.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.scheme = text
        return calendar
    }

    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_daily_calendar, null)
        setContentView(view)
        setWindowSize(context)
        initView(view)
    }

    private fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        val ivClose = view.findViewById<View>(R.id.iv_close)!!
        ivClose.setOnClickListener { onCloseClicked(it) }

        val calendarView = view.findViewById<CalendarView>(R.id.calendarView)!!
        // getAll() runs on Dispatchers.Default so the stamp lookup stays off the main thread; the
        // CalendarView is only touched after switching back to Main.
        MainScope().launch(Dispatchers.Default) {
            val map: MutableMap<String, Calendar> = HashMap()
            val dailyStampManager = DailyStampManager()
            val allSign = dailyStampManager.getAll()
            val temp = "假"
            if (allSign != null) {
                val iterator = allSign.iterator()
                while (iterator.hasNext()) {
                    val dailySignBean = iterator.next()
                    // Each record's date string is parsed as yyyy-MM-dd and formatted back into
                    // separate year, month and day strings, so a month field "07" becomes 7 after
                    // toInt().
                    val calendarDate = DateUtils2.parseDate(dailySignBean.date, "yyyy-MM-dd")
                    val curYear = DateUtils2.formatDate("yyyy", calendarDate)
                    val curMonth = DateUtils2.formatDate("MM", calendarDate)
                    val curDay = DateUtils2.formatDate("dd", calendarDate)
                    // Entries are keyed by the Calendar's string form, so two records for the same
                    // day collapse into one entry.
                    map[getSchemeCalendar(curYear.toInt(), curMonth.toInt(), curDay.toInt(), -0xbf24db, temp).toString()] =
                        getSchemeCalendar(curYear.toInt(), curMonth.toInt(), curDay.toInt(), -0xbf24db, temp)
                }
            }

            withContext(Dispatchers.Main) {
                calendarView.setSchemeDate(map)
                calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {

                    override fun onCalendarOutOfRange(calendar: Calendar?) {}
                    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                        // Only user clicks on days without a mark count; programmatic selections
                        // and days already signed are ignored.
                        if (isClick && !calendar.hasScheme()) {
                            val curMonth = calendarView.curMonth
                            val curDay = calendarView.curDay

                            val selectedMonth = calendar.month
                            val selectedDay = calendar.day
                            // Accepts a day only in the current month and not after today; the
                            // year of the clicked cell is not compared.
                            if (selectedMonth == curMonth && selectedDay <= curDay) {

                                var monthString = selectedMonth.toString()
                                monthString = if (monthString.length == 1) "0$monthString" else monthString
                                var dayString = selectedDay.toString()
                                dayString = if (dayString.length == 1) "0$dayString" else dayString

                                // Month and day are zero-padded to two digits, so month 3 and day
                                // 9 give curYear-03-09; the year always comes from curYear.
                                val date = "${calendarView.curYear}-$monthString-$dayString"
                                EventBus.getDefault().post(ToSingInEvent(date))
                                dismiss()
                            }
                        }
                    }
                })
            }
        }
    }

    private fun setWindowSize(context: Context) {
        val window = window!!
        val layoutParams = window.attributes
        // Width is 80% of the screen width, so 1080 px gives 864; height fills the screen and the
        // content is pinned to the top.
        layoutParams.width = (ScreenUtil.getScreenWidthPx(context) * 0.8).toInt()
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.gravity = Gravity.TOP
        window.attributes = layoutParams
    }
}
