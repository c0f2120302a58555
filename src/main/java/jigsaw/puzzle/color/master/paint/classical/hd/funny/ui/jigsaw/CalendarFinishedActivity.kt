/*
 * A screen that shows a description and a blurred copy of a thumbnail, then marks every stored
 * daily stamp date on a calendar. A background coroutine reads all stamps, fills the shared map,
 * hands the map to the calendar on the main thread, and then stores today's date. When an
 * OnTodaySchemeInitedEvent arrives, a stamp image is placed at the event's point and scaled down.
 * When that animation ends, the calendar's current date is added to the same map and the map is
 * applied again. onDestroy detaches and cancels that animation.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.haibin.calendarview.CalendarView
import com.safedk.android.utils.Logger
import base.BaseActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityFinishedCalendarBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.DailyStampManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnTodaySchemeInitedEvent
import dateutil.DateUtils2
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import java.util.HashMap
import com.haibin.calendarview.Calendar

class CalendarFinishedActivity : BaseActivity() {
    /**
     * Makes the stamp animation run at most once per activity instance, even if the event arrives
     * again.
     */
    private var isAnimed = false;

    /**
     * Kept in a field so onDestroy can detach and stop it.
     */
    private var rewardAnimSet: AnimatorSet? = null

    lateinit var rootView: ActivityFinishedCalendarBinding

    private val dailyStampManager = DailyStampManager()
    /**
     * Keys are the Calendar's toString(), so adding the same day twice overwrites one entry
     * instead of adding a second mark. The whole map is passed to setSchemeDate each time.
     */
    @JvmField
    val map: MutableMap<String, Calendar> = HashMap()

    /**
     * Builds a calendar day that carries a scheme color and text. Key and value are built from the
     * same arguments, so equal days give equal keys.
     */
    fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)
        calendar.setSchemeColor(color)
        calendar.setScheme(text)
        return calendar
    }

    private fun showRewardAnim(view: View) {
        // Both axes shrink from 8x to 1.2x together over 1000 ms, so the stamp starts large and
        // settles near its normal size.
        val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 8f, 1.2f)
        val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 8f, 1.2f)

        rewardAnimSet = AnimatorSet().apply {
            play(scaleXAnim).with(scaleYAnim)
            duration = 1000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The stamp shows only once scaling begins, so it is not seen at its old
                    // position first.
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Marks the calendar view's current day with the same color and text as the
                    // loaded stamps, re-applies the map, then hides the animated stamp.
                    map[(getSchemeCalendar(rootView.calendarView.curYear, rootView.calendarView.curMonth, rootView.calendarView.curDay, -12526811, "假").toString())] = getSchemeCalendar(rootView.calendarView.curYear, rootView.calendarView.curMonth, rootView.calendarView.curDay, -12526811, "假")
                    rootView.calendarView.setSchemeDate(this@CalendarFinishedActivity.map)
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }
    override fun attachContentView(): View {
        rootView = ActivityFinishedCalendarBinding.inflate(layoutInflater)
        return rootView.root
    }
    companion object {
        /**
         * The "desc" and "thumbnail" extras set here are read back by initView.
         */
        fun startActivity(context: Context, desc: String, thumbnail: String) {
            val intent = Intent(context, CalendarFinishedActivity::class.java)
            intent.putExtra("desc", desc)
            intent.putExtra("thumbnail", thumbnail)
            startActivitySafely(context,intent)
        }

        /**
         * Logs before the null check. A null intent starts nothing.
         */
        fun startActivitySafely(`this`: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return

            `this`.startActivity(intent)
        }
    }


    override fun initView() {
        val desc = intent.getStringExtra("desc")
        rootView.tvDesc.text = desc

        val thumbnail = intent.getStringExtra("thumbnail")
        // The thumbnail is loaded as a bitmap first, then loaded again with a blur of radius 25
        // into the background view.
        Glide.with(this).asBitmap().load(thumbnail).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                bitmap: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                Glide.with(this@CalendarFinishedActivity)
                    .load(bitmap)
                    .transform(BlurTransformation(25))
                    .into(rootView.ivBg)
            }
        })
        val calendarView: CalendarView = rootView.calendarView
        lifecycleScope.launch(Dispatchers.Default) {
            val dailyStampBeans = dailyStampManager.getAll()
            dailyStampBeans?.forEach {
                // Each stored date is parsed as yyyy-MM-dd and split by formatting. For example,
                // month "07" becomes 7 through toInt().
                val date = DateUtils2.parseDate(it.date, "yyyy-MM-dd")
                val year = DateUtils2.formatDate("yyyy", date)
                val month = DateUtils2.formatDate("MM", date)
                val day = DateUtils2.formatDate("dd", date)
                this@CalendarFinishedActivity.map[(getSchemeCalendar(year.toInt(), month.toInt(), day.toInt(), -12526811, "假").toString())] = getSchemeCalendar(year.toInt(), month.toInt(), day.toInt(), -12526811, "假")
            }
            // The calendar view must be updated on the main thread, so only this step switches
            // dispatcher.
            withContext(Dispatchers.Main) {
                calendarView.setSchemeDate(this@CalendarFinishedActivity.map)
            }

            // Today is stored only after the read above, so today is marked by this load only if
            // it was stored on an earlier visit.
            val today = DateUtils2.formatDate("yyyy-MM-dd", Date())
            dailyStampManager.insert(today)
        }

        rootView.tvContinue.setOnClickListener { finish() }

    }

    override fun start() {

    }

    override fun useEventBus(): Boolean {
        return true
    }
    override fun onDestroy() {
        super.onDestroy()

        // Listeners are removed before cancel. Cancelling calls onAnimationEnd, and that would
        // otherwise update the calendar during teardown.
        rewardAnimSet?.removeAllListeners()
        rewardAnimSet?.cancel()
    }

    @Subscribe
    fun onTodaySchemeInitedEvent(onTodaySchemeInitedEvent: OnTodaySchemeInitedEvent) {
        if(isAnimed)
            return
        isAnimed = true
        // Posting waits for layout, so the stamp's width and height are known when it is centered.
        rootView.ivStamp.post {
            val location = IntArray(2)
            rootView.root.getLocationOnScreen(location)
            // Screen y of the root view. This is subtracted to turn the event's screen y into
            // root-relative y.
            val statusBarHeight: Int = location[1] // 竖屏情况下,如果根布局不是全屏,有状态栏的高度

            val x = onTodaySchemeInitedEvent.x
            val y = onTodaySchemeInitedEvent.y - statusBarHeight

            // Centers the stamp on the point. For example, x 500 with a width of 100 gives
            // translationX 450.
            rootView.ivStamp.translationX = (x - rootView.ivStamp.width / 2).toFloat()
            rootView.ivStamp.translationY = (y - rootView.ivStamp.height / 2).toFloat()
            showRewardAnim(rootView.ivStamp)
        }
    }
}
