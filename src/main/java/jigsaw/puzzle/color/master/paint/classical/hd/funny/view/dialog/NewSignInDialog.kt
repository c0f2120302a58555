/*
 * Shows a dialog with a seven-cell daily sign-in grid and a countdown for the longest-priority
 * active unlimited reward. On view creation, the sign-in list is loaded on an IO coroutine and
 * padded to seven entries. The countdown starts from initTs, and the list is handed to the adapter
 * on the main thread. Tapping today's unclaimed cell records the sign-in and stores a reward by
 * position, either a diamond call or an end timestamp in AppSpUtil. It then recomputes timerTs,
 * restarts the countdown only if the previous loop had ended, and posts SetSignRewardEvent. The
 * timer loop and the click coroutine share timerTs and isTimerStop.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import dateutil.DateUtils2
import java.text.SimpleDateFormat
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogSignInNewBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserSignManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserSignBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetSignRewardEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.achievement.NewSignInAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.GridviewItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent

class NewSignInDialog : BaseDialogFragment() {
    lateinit var mBinding: DialogSignInNewBinding
    private val signInAdapter: NewSignInAdapter = NewSignInAdapter()
    private val userSignManager by lazy {
        UserSignManager()
    }
    /**
     * Remaining milliseconds shown by the countdown; the running loop reads and decrements this
     * field each tick, so a reward claim that reassigns it is picked up without a new loop.
     */
    private var timerTs = 0L
    /**
     * Set once initTimer finds no time left; the click handler uses it to decide whether a fresh
     * countdown loop must be launched.
     */
    private var isTimerStop = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogSignInNewBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Stops any adapter animation so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        signInAdapter.stopAnim()
    }

    /**
     * Window size is applied in onStart, after the dialog window exists.
     */
    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.attributes?.dimAmount = 0f
        // Window attributes are edited in place above, so they are written back here for dimAmount
        // 0 to take effect.
        dialog?.window?.setAttributes(dialog?.window?.attributes)
        setCancelable(true)
        initContentView()
    }

    private fun initContentView() {
        LibraryActivity.isShowSinDialog = false
        // Today's date as year-month-day text; only the cell whose dayString equals it can be
        // claimed.
        val day = DateUtils2.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        mBinding.recyclerView.layoutManager =
            GridLayoutManager(context, 3).apply {
                // The seventh day takes a whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (position) {
                            // Positions 0 to 5 fill two rows of three; position 6 spans all three
                            // columns on its own row.
                            6 -> 3
                            else -> 1
                        }
                    }
                }
            }
        // Guards against stacking a second decoration if the content is initialised again on the
        // same RecyclerView.
        if (mBinding.recyclerView.itemDecorationCount <= 0) {
            mBinding.recyclerView.addItemDecoration(
                GridviewItemDecoration(
                    3,
                    Dp2Px.convert(context, 10f),
                    false
                )
            )
        }
        mBinding.recyclerView.adapter = signInAdapter
        signInAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = signInAdapter.data[position]
            // A cell is claimable only if it is unsigned, not overdue and dated today; any other
            // tap does nothing.
            if (!bean.isSigned && !bean.isOverdue && bean.dayString == day) {
                // Marked signed before the coroutine starts, so a second quick tap fails the check
                // above and cannot claim twice.
                bean.isSigned = true
                signInAdapter.stopAnim()
                lifecycleScope.launch(Dispatchers.IO) {
                    userSignManager.sign(day)
                    DataReportUtil.getInstance().signRewardClaim(position + 1)
                    // Reward depends on grid position: 0 and 3 call DiamondUtil.consumeDiamond
                    // with 100 and 300 and refresh gold; 1 and 4 extend hints by 1 and 2 hours; 2
                    // and 5 do the same for jigsort; 6 sets a 24-hour reward.
                    when (position) {
                        0 -> {
                            DiamondUtil.consumeDiamond(100)
                            EventBus.getDefault().post(RefreshGoldEvent())
                        }

                        1 -> {
                            // Stores an end time rather than a duration; for example, 60 * 60 *
                            // 1000 = 3,600,000 ms, one hour from now.
                            AppSpUtil.getIntance().putLong(
                                "unlimited_hint_end_ts",
                                System.currentTimeMillis() + 60 * 60 * 1000
                            )
                        }

                        2 -> {
                            AppSpUtil.getIntance().putLong(
                                "unlimited_jigsort_end_ts",
                                System.currentTimeMillis() + 60 * 60 * 1000
                            )
                        }

                        3 -> {
                            DiamondUtil.consumeDiamond(300)
                            EventBus.getDefault().post(RefreshGoldEvent())
                        }

                        4 -> {
                            AppSpUtil.getIntance().putLong(
                                "unlimited_hint_end_ts",
                                System.currentTimeMillis() + 60 * 60 * 1000 * 2
                            )
                        }

                        5 -> {
                            AppSpUtil.getIntance().putLong(
                                "unlimited_jigsort_end_ts",
                                System.currentTimeMillis() + 60 * 60 * 1000 * 2
                            )
                        }

                        6 -> {
                            AppSpUtil.getIntance().putLong(
                                "unlimited_reward_end_ts",
                                System.currentTimeMillis() + 24 * 60 * 60 * 1000
                            )
                        }
                    }
                    // Recomputed so the countdown reflects the reward just granted.
                    timerTs = initTs()
                    // If a loop is still running it already reads the new timerTs; a loop is
                    // started only when the previous one has ended.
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

        lifecycleScope.launch(Dispatchers.IO) {
            val list = userSignManager.getList()
            // Pad the list up to a full week
            for (index in 0 until 7 - list.size) {
                list.add(UserSignBean())
            }
            timerTs = initTs()
            initTimer()
            withContext(Dispatchers.Main) {
                signInAdapter.setList(list)
                // The close listener is set only after the list is shown.
                mBinding.ivClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    /**
     * May be called from an IO coroutine, which is why the early-exit branch posts its view change
     * to the view instead of touching it directly.
     */
    private fun initTimer() {
        if (timerTs <= 0) {
            isTimerStop = true
            mBinding.llTimer.post { mBinding.llTimer.visibility = View.INVISIBLE }
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                mBinding.tvTimer.text =
                    DateUtils2.formatTime((timerTs / 1000).toInt())
            }
            // Stops here if timerTs dropped to zero before the first update.
            if (timerTs <= 0) {
                return@launch
            }
            delay(1000)
            while (true) {
                timerTs -= 1000
                // Clamps to zero so a last partial second never goes negative; for example, 2500
                // ms shows 2, then 1, then 0 at 500 ms, then hides.
                if (timerTs < 0) {
                    timerTs = 0
                }
                withContext(Dispatchers.Main) {
                    // The timer row is made visible here because an earlier run may have hidden
                    // it.
                    if (timerTs > 0) {
                        mBinding.llTimer.visibility = View.VISIBLE
                        mBinding.tvTimer.text =
                            DateUtils2.formatTime((timerTs / 1000).toInt())
                    } else {
                        isTimerStop = true
                        mBinding.llTimer.visibility = View.INVISIBLE
                    }
                }
                if (timerTs <= 0) {
                    return@launch
                }
                delay(1000)
            }
        }
    }

    /**
     * Returns milliseconds left on the first active end time, checked in the order reward,
     * jigsort, then hint. For example, a reward ending 5,000 ms from now and a hint ending 10,000
     * ms from now gives 5,000. It returns 0 when none is in the future.
     */
    private fun initTs(): Long {
        val unlimitedRewardTs =
            AppSpUtil.getIntance().getLong("unlimited_reward_end_ts", 0)
        val unlimitedHintTs =
            AppSpUtil.getIntance().getLong("unlimited_hint_end_ts", 0)
        val unlimitedJigSortTs =
            AppSpUtil.getIntance().getLong("unlimited_jigsort_end_ts", 0)
        val ts = System.currentTimeMillis()
        return when {
            unlimitedRewardTs > ts -> {
                unlimitedRewardTs - ts
            }

            unlimitedJigSortTs > ts -> {
                unlimitedJigSortTs - ts
            }

            unlimitedHintTs > ts -> {
                unlimitedHintTs - ts
            }

            else -> {
                0
            }
        }
    }

    private fun setWindow() {
        dialog?.window?.apply {
            val params = DialogWindow.transparentDim(
                this,
                android.R.color.transparent,
                2
            )
            // Overrides the size from transparentDim so the dialog window covers the whole screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            setAttributes(params)
        }
    }
}
