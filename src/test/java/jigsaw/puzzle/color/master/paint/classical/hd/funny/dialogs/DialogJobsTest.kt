/*
 * Runs under StartRunner with the database cleared before each test. Helpers do the shared work:
 * inBuild resolves app classes by name relative to the app package, and io runs Room calls on
 * Dispatchers.IO. idleUntil pumps the main looper until a condition holds or 5 s pass, startTheDay
 * starts LibraryActivity against a GameServer named through ServerUrl's property, and signIn opens
 * the sign-in dialog and taps a day. The tests drive dialogs, activities, alarms, a receiver and a
 * messaging service through Robolectric shadows, then check preferences, currency totals and the
 * intents that notifications carry.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.dialogs

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import dateutil.DateUtils2
import java.text.SimpleDateFormat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.net.ServerUrl
import com.google.firebase.messaging.RemoteMessage
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserSignManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.home.waitFor
import jigsaw.puzzle.color.master.paint.classical.hd.funny.start.StartRunner
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement.AchievementAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement.NewSignInAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AchievementManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SimplifyAccountUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SwitchView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.AchRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.BaseDialogFragment
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.DailyTaskDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.ExitGameDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawGetNoWatermarkDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.MagicCollectionRewardDialog
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.StoryContentDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messaging.BaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.GameServer

/**
 * Sign-in, achievements, settings, the reminder and the push message through the app's own
 * screens and receivers. A class still out of the build is looked up by name, and its test is
 * skipped until it is in.
 */
@RunWith(StartRunner::class)
class DialogJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun <T> inBuild(name: String): Class<out T> = try {
        // name is relative to the app package, for example ui.LibraryActivity.
        Class.forName("jigsaw.puzzle.color.master.paint.classical.hd.funny.$name") as Class<out T>
    } catch (e: ClassNotFoundException) {
        // assumeTrue(false) throws AssumptionViolatedException, which JUnit reports as a skipped
        // test; the throw below is never reached and only gives the catch branch a type.
        assumeTrue("$name is not in the build yet", false)
        throw e
    }

    /**
     * Room calls must leave the main thread, and runBlocking holds the test until the block
     * finishes.
     */
    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Each round drains the main looper, then sleeps 10 ms so background threads can move on.
     * After 5 s of wall time it stops, and the final check fails the test if done still does not
     * hold.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Empty tables for each test keep sign-in rows from another test out of the counts.
     */
    @Before
    fun clear() = io { AppDatabase.sIntance.clearAllTables() }

    /** Opens the sign-in dialog as LibraryActivity does on the day's first start and taps a day. */
    private fun signIn(position: Int, taps: Int = 1) {
        // A plain AppCompatActivity supplies the fragment manager the dialog is shown in.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialog is created through its no-argument constructor.
        val dialog = inBuild<BaseDialogFragment>("view.dialog.NewSignInDialog").newInstance()
        dialog.showNowAllowingStateLoss(activity.supportFragmentManager, "sign")
        // A lambda, so each poll looks the adapter up again; it is null until the dialog's view
        // and list adapter exist.
        val list = { dialog.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as NewSignInAdapter? }
        // Waits until all seven days are in the adapter before tapping.
        idleUntil { list()?.data?.size == 7 }
        val adapter = list()!!
        // The tapped day's bean is kept so its dayString can be matched in the database.
        val bean = adapter.data[position]
        // With taps above 1, the listener fires back to back with no looper turn in between, as a
        // quick double tap would.
        repeat(taps) { adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), position) }
        // The day's row is stored signed just before the reward is granted.
        idleUntil { runBlocking(Dispatchers.IO) { UserSignManager().getList() }.any { it.dayString == bean.dayString && it.isSigned } }
        // 200 ms of real time and a looper drain let the work after the stored row run before the
        // dialog is dismissed.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dismiss()
    }

    /** The day's first start of LibraryActivity, on the game-server stand-in, stores the day's sign-in row. */
    private fun startTheDay() {
        // The server's URL goes into the ServerUrl property before LibraryActivity starts; finally
        // clears it and stops the server even when the wait fails.
        val server = GameServer.start().also { System.setProperty(ServerUrl.PROPERTY, it.baseUrl) }
        try {
            // Re-read on each call, so waitFor sees rows written after the activity started.
            val count = { runBlocking(Dispatchers.IO) { UserSignManager().getList().size } }
            val before = count()
            Robolectric.buildActivity(inBuild<Activity>("ui.LibraryActivity")).setup()
            // The start is expected to add exactly one row.
            waitFor("the day's sign-in row") { count() == before + 1 }
        } finally {
            System.clearProperty(ServerUrl.PROPERTY)
            server.stop()
        }
    }

    @Test
    fun signInGrantsTheDaysRewardOncePerDay() {
        startTheDay()
        val coins = DiamondUtil.getTotalDiamond()
        signIn(0)
        // Signing the same day again must not pay a second time: the total rises by 100 once.
        signIn(0)
        assertEquals(coins + 100, DiamondUtil.getTotalDiamond())

        // the next day: yesterday's reward was claimed, the second one is an hour of free hints
        io {
            // A signed row for a past day serves as the claimed day one, so the next startTheDay
            // stores today's row as day two.
            AppDatabase.sIntance.clearAllTables()
            UserSignManager().insert(UserSignBean().apply { dayString = "1970-01-01"; isSigned = true })
        }
        startTheDay()
        signIn(1)
        // Day two pays no coins, so the total stays at coins + 100.
        assertEquals(coins + 100, DiamondUtil.getTotalDiamond())
        // The end time must lie more than 50 minutes ahead: an hour granted moments ago passes,
        // with room left for the test's own run time.
        assertTrue(AppSpUtil.getIntance().getLong("unlimited_hint_end_ts", 0) > System.currentTimeMillis() + 50 * 60_000)
    }

    @Test
    fun aQuickDoubleTapOnTodaysSignInGrantsTheRewardOnce() {
        startTheDay()
        val coins = DiamondUtil.getTotalDiamond()
        // Both taps land before the looper runs, and the total still rises by 100 only once.
        signIn(0, taps = 2)
        assertEquals(coins + 100, DiamondUtil.getTotalDiamond())
    }

    @Test
    fun aReachedAchievementIsClaimedOnce() {
        AchievementManager.setAchProgress(1, 3) // check-in: level 1 needs 2 days, level 2 needs 5
        val activity = Robolectric.buildActivity(inBuild<AppCompatActivity>("ui.achievement.AchievementActivity")).setup().get()
        // Draining the looper lets the list fill before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Finds the check-in row (type 1) wherever the list puts it.
        val checkIn = (list.adapter as AchievementAdapter).data.indexOfFirst { it.type == 1 }
        // Scrolls the row into view so its view holder exists, clicks its receive button and
        // drains the looper.
        val claim = {
            list.scrollToPosition(checkIn)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(checkIn)!!.itemView.findViewById<View>(R.id.ll_receive)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The reward is counted through the account_tip_consume preference, read afresh each time.
        val tips = { AppSpUtil.getIntance().getInt("account_tip_consume", 0) }
        val before = tips()

        claim()
        // The first claim opens the ach_reward dialog; its tv_claim grants one tip and records
        // level 1 as received.
        val dialog = activity.supportFragmentManager.findFragmentByTag("ach_reward") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tv_claim)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, tips())
        assertEquals(1, AchievementManager.getAchReceivedLevel(1))

        claim()
        // At the same progress, a second claim opens no dialog and grants nothing.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ach_reward"))
        assertEquals(before + 1, tips())
    }

    @Test
    fun theMonthlyChallengeAchievementIsListedFirstAndClaimable() {
        AchievementManager.setAchProgress(0, 1) // one monthly challenge played: level 1 reached
        val activity = Robolectric.buildActivity(inBuild<AppCompatActivity>("ui.achievement.AchievementActivity")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 is the monthly challenge row, on screen without scrolling, so its view holder
        // exists.
        val row = activity.findViewById<RecyclerView>(R.id.recyclerView)!!.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.ll_receive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ach_reward") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tv_claim)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, AchievementManager.getAchReceivedLevel(0))
    }

    @Test
    fun dialogsOpenDuringARotationComeBackShowingTheSame() {
        // The controller is kept so recreate() can rebuild the activity; manager() reads the
        // fragment manager of whichever instance is current.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val manager = { controller.get().supportFragmentManager }
        // each built as its screen builds it
        AchRewardDialog(2).showNowAllowingStateLoss(manager(), "ach_reward")
        StoryContentDialog("Spring", "A walk in the park", "").showNowAllowingStateLoss(manager(), "story_content")
        ExitGameDialog(null, true).showNowAllowingStateLoss(manager(), "exit")
        MagicCollectionRewardDialog("5").showNowAllowingStateLoss(manager(), "magic_reward")
        JigsawGetNoWatermarkDialog(false).showNowAllowingStateLoss(manager(), "watermark")
        // Drains the looper so all five dialogs are showing before the rotation.
        shadowOf(Looper.getMainLooper()).idle()

        // recreate saves state and builds a new activity. Fragments come back through their
        // no-argument constructors, so each dialog keeps its constructor values only if it saved
        // them.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val text = { tag: String, id: Int ->
            (manager().findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<TextView>(id)!!.text.toString()
        }
        assertEquals("+2", text("ach_reward", R.id.tv_reward))
        assertEquals("Spring", text("story_content", R.id.tv_title))
        assertEquals(app.getString(R.string.exit_game_), text("exit", R.id.tv_title))
        (manager().findFragmentByTag("magic_reward") as DialogFragment).dialog!!.findViewById<View>(R.id.tv_get)!!.performClick()
        // The restored dialog still records its reward under the key ending in the 5 it was built
        // with.
        assertTrue(AppSpUtil.getIntance().getBoolean("is_magic_reward_received5", false))
        assertTrue(manager().findFragmentByTag("watermark") is JigsawGetNoWatermarkDialog)
    }

    @Test
    fun theDailyTaskRewardIsKeptWhenTheDialogClosesDuringItsFadeIn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val before = SimplifyAccountUtil.getTotal()
        // as ChallengeFragment opens it once the day's three tasks are done
        val dialog = DailyTaskDialog().apply { setItemList(mutableListOf(), 3, true) }
        dialog.showNowAllowingStateLoss(activity.supportFragmentManager, "daily_task")
        // up to the moment the day's reward is marked received and the badge starts fading in
        val received = { AppSpUtil.intance.getBoolean("is_daily_task_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")), false) }
        // runOneTask steps the looper one task at a time and stops as soon as the day's received
        // flag is set, before the fade-in has played.
        while (!received()) shadowOf(Looper.getMainLooper()).runOneTask()
        // commitNow removes the dialog at once, in the middle of its fade-in.
        activity.supportFragmentManager.beginTransaction().remove(dialog).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 3, SimplifyAccountUtil.getTotal())
    }

    @Test
    fun soundAndVibrationSwitchesPersist() {
        val settings = inBuild<Activity>("ui.setting.SettingActivity")
        val first = Robolectric.buildActivity(settings).setup()
        for (id in listOf(R.id.sw_sound, R.id.sw_vibration)) {
            val switch = first.get().findViewById<SwitchView>(id)!!
            // Both switches start open, and one click closes each at once.
            assertTrue(switch.isOpened())
            switch.performClick()
            assertFalse(switch.isOpened())
        }
        // The first activity is ended before a new one reads the stored settings.
        first.pause().stop().destroy()

        // A fresh instance shows both switches closed, so the state was stored, not just held by
        // the old views.
        val again = Robolectric.buildActivity(settings).setup().get()
        assertFalse(again.findViewById<SwitchView>(R.id.sw_sound)!!.isOpened())
        assertFalse(again.findViewById<SwitchView>(R.id.sw_vibration)!!.isOpened())
    }

    @Test
    fun theUnfinishedPuzzleReminderOpensTheApp() {
        // as JigsawFragment schedules it when a puzzle is left half done
        val reminder = inBuild<Any>("push.InCompleteNotification").newInstance()
        // Called by reflection because the class is resolved only at run time; animal-1 is the
        // puzzle id the notification must carry.
        reminder.javaClass.getMethod("scheduleAlarmDef", Context::class.java, String::class.java)
            .invoke(reminder, app, "animal-1")
        // The shadow AlarmManager returns the alarm just scheduled, and its PendingIntent's saved
        // intent is the broadcast to deliver.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        val broadcast = shadowOf(alarm.operation).savedIntent

        // The receiver class comes from the broadcast's component, trimmed to the app-relative
        // name inBuild expects, and onReceive is called directly, as the alarm would.
        inBuild<BroadcastReceiver>(broadcast.component!!.className.substringAfter("funny.")).newInstance()
            .onReceive(app, broadcast)
        // single() fails unless exactly one notification was posted.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        // The notification's content intent must open SplashActivity with the puzzle id as
        // color_id.
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals("SplashActivity", open.component!!.className.substringAfterLast('.'))
        assertEquals("animal-1", open.getStringExtra("color_id"))
    }

    @Test
    fun theUnfinishedPuzzleReminderShowsItsTitle() {
        val reminder = inBuild<Any>("push.InCompleteNotification").newInstance()
        // Invoked with an empty Bundle and a null last argument; the posted title is expected to
        // be the app name.
        reminder.javaClass.getMethod("showNotification", Context::class.java, Bundle::class.java, Int::class.java, Any::class.java)
            .invoke(reminder, app, Bundle(), 1005, null)
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .allNotifications.single()
        assertEquals(app.getString(R.string.app_name), posted.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
    }

    @Test
    fun aPushMessageShowsANotification() {
        // create() runs the service's onCreate before the message is delivered.
        val service = Robolectric.buildService(inBuild<BaseMessagingService>("service.MyFirebaseMessagingService")).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("id", "n1"); putString("title", "New pictures"); putString("body", "Come and play")
        }))
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val end = System.currentTimeMillis() + 5_000
        // Polls with plain sleeps, without pumping the looper, for up to 5 s until a notification
        // is posted.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        val open = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        assertEquals("SplashActivity", open.component!!.className.substringAfterLast('.'))
        assertEquals("n1", open.getStringExtra("id"))
    }
}
