/*
 * Shows a seven-day sign-in grid as a full-screen dialog, lets the user claim today's entry,
 * grants a reward chosen by the entry's position and shows a countdown of the remaining
 * unlimited-reward time. onViewCreated calls initContentView, which loads the stored sign-ins on
 * the IO dispatcher, pads them to seven, computes timerTs with initTs and starts initTimer. A
 * claim writes a reward end timestamp or calls DiamondUtil, then recomputes timerTs. The click
 * handler and the countdown loop share timerTs and isTimerStop. onStart sizes the window after the
 * dialog exists.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogSignInBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserSignManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetSignRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement.SignInAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import dateutil.DateUtils2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent

class SignInDialog : BaseDialogFragment() {

    lateinit var mBinding: DialogSignInBinding
    /**
     * Milliseconds left on the active unlimited reward; the timer loop lowers it each second and a
     * claim resets it from initTs.
     */
    private var timerTs = 0L
    /**
     * True once a countdown has reached zero or started at zero, so a claim starts a new loop only
     * when none is running.
     */
    private var isTimerStop = false

    private val userSignManager by lazy {
        UserSignManager()
    }

    private fun initContentView() {
        LibraryActivity.isShowSinDialog = false
        // The click check compares this string to bean.dayString as plain text, so both must use
        // the same yyyy-MM-dd pattern.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val today = DateUtils2.getNowString(format)

        // Three columns give two rows of three for days one to six.
        val layoutManager = GridLayoutManager(this@SignInDialog.context, 3)
        // The seventh day fills the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == 6) {
                    return 3
                } else {
                    return 1
                }
            }
        }

        mBinding.recyclerView.layoutManager = layoutManager
        val signInAdapter = SignInAdapter()
        mBinding.recyclerView.adapter = signInAdapter
        signInAdapter.setOnItemClickListener { _, _, position ->
            val bean = signInAdapter.data[position]
            // Marking the bean signed here, before the coroutine runs, makes a second quick tap
            // fail this check, so the reward is not granted twice; taps on other entries do
            // nothing.
            if (!bean.isSigned && !bean.isOverdue && bean.dayString == today) {
                bean.isSigned = true
                lifecycleScope.launch(Dispatchers.IO) {
                    userSignManager.sign(today)
                    // Reports the day number from 1 to 7 rather than the zero-based position.
                    DataReportUtil.instance.signRewardClaim(position + 1)
                    // Each position maps to one reward; for example position 4 stores now plus
                    // 3600 * 1000 * 2 = 7,200,000 ms, two hours, and position 6 stores now plus
                    // 86,400,000 ms, one day.
                    when (position) {
                        0 -> {
                            DiamondUtil.consumeDiamond(100)
                            EventBus.getDefault().post(RefreshGoldEvent())
                        }

                        1 -> {
                            // The end time is set to now plus one hour and is not added to any
                            // earlier end time under the same key.
                            AppSpUtil.intance.putLong(
                                "unlimited_hint_end_ts",
                                System.currentTimeMillis() + 3600 * 1000
                            )
                        }

                        2 -> {
                            AppSpUtil.intance.putLong(
                                "unlimited_jigsort_end_ts",
                                System.currentTimeMillis() + 3600 * 1000
                            )
                        }

                        3 -> {
                            DiamondUtil.consumeDiamond(300)
                            EventBus.getDefault().post(RefreshGoldEvent())
                        }

                        4 -> {
                            AppSpUtil.intance.putLong(
                                "unlimited_hint_end_ts",
                                System.currentTimeMillis() + 3600 * 1000 * 2
                            )
                        }

                        5 -> {
                            AppSpUtil.intance.putLong(
                                "unlimited_jigsort_end_ts",
                                System.currentTimeMillis() + 3600 * 1000 * 2
                            )
                        }

                        6 -> {
                            AppSpUtil.intance.putLong(
                                "unlimited_reward_end_ts",
                                System.currentTimeMillis() + 3600 * 1000 * 24
                            )
                        }
                    }
                    // The new end time may be later than the running countdown; a loop still
                    // running reads the new value on its next tick, and a stopped one is
                    // restarted.
                    timerTs = initTs()
                    if (isTimerStop) {
                        initTimer()
                    }

                    withContext(Dispatchers.Main) {
                        bean.isSigned = true
                        signInAdapter.notifyItemChanged(position)
                        EventBus.getDefault().post(SetSignRewardEvent())
                    }
                }
            }
        }

        // Loading and the timer setup run off the main thread; only the adapter and listener
        // changes switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = userSignManager.getList()
            // Pad the list to a full week
            val count = 7 - list.size
            for (i in 0 until count) {
                list.add(UserSignBean())
            }

            timerTs = initTs()
            initTimer()

            withContext(Dispatchers.Main) {
                signInAdapter.setList(list)

                // The close button only responds after the list has loaded.
                mBinding.ivClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    /**
     * Hides the timer when nothing is active; otherwise it shows the value at once, then subtracts
     * 1000 every second, clamping at 0. For example, 2500 shows formatTime(2), then 1500 shows 1,
     * then 500 shows 0 while still visible, and the next tick clamps to 0, hides the row and ends
     * the loop.
     */
    private fun initTimer() {
        if (timerTs <= 0) {
            isTimerStop = true
            lifecycleScope.launch(Dispatchers.Main) {
                mBinding.llTimer.visibility = View.INVISIBLE
            }
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                mBinding.tvTimer.text = DateUtils2.formatTime((timerTs / 1000).toInt())
            }
            if (timerTs > 0) {
                delay(1000)
            } else {
                return@launch
            }
            while (true) {
                timerTs -= 1000
                if (timerTs < 0) {
                    timerTs = 0
                }
                withContext(Dispatchers.Main) {
                    if (timerTs > 0) {
                        mBinding.llTimer.visibility = View.VISIBLE
                        mBinding.tvTimer.text =
                            DateUtils2.formatTime((timerTs / 1000).toInt())
                    } else {
                        isTimerStop = true
                        mBinding.llTimer.visibility = View.INVISIBLE
                    }
                }
                if (timerTs > 0) {
                    delay(1000)
                } else {
                    return@launch
                }
            }
        }
    }

    // Remaining time of the first still active unlimited reward, or 0
    private fun initTs(): Long {
        val endReward = AppSpUtil.intance.getLong("unlimited_reward_end_ts", 0L)
        val endHint = AppSpUtil.intance.getLong("unlimited_hint_end_ts", 0L)
        val endJigsaw = AppSpUtil.intance.getLong("unlimited_jigsort_end_ts", 0L)
        val now = System.currentTimeMillis()
        // The order is reward, then jigsaw, then hint, not the longest one; if the reward has
        // expired, jigsaw ends in ten minutes and hint in two hours, ten minutes is returned.
        return if (endReward > now) {
            endReward - now
        } else if (endJigsaw > now) {
            endJigsaw - now
        } else if (endHint > now) {
            endHint - now
        } else {
            0L
        }
    }

    /**
     * Runs from onStart because the dialog's window exists by then; if either the dialog or its
     * window is null, it returns without changes.
     */
    private fun setWindow() {
        val dialog = dialog ?: return
        val window: Window = dialog.window ?: return
        val layoutParams = DialogWindow.transparentDim(window, android.R.color.transparent, 2)
        layoutParams.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window.attributes = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog window provides the container.
        mBinding = DialogSignInBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside or pressing back dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
        // Needs mBinding, which onCreateView sets before this callback.
        initContentView()
    }
}
