/*
 * DialogFragment that offers the daily reward and sends a claim to the store screen. onCreateView
 * inflates the binding, onViewCreated turns off cancellation and wires the clicks, and onStart
 * resizes the window once the dialog exists. The per-day received flag is written when the content
 * is set up, not when claim is tapped.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import dateutil.DateUtils2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogDailyRewardBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import java.text.SimpleDateFormat

class DailyRewardDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogDailyRewardBinding


    /**
     * Dismisses first, reports the claim event, then opens StoreActivity with the coins and
     * daily_reward arguments, but only if the fragment still has a context.
     */
    private fun onClaimClicked(view: View) {
        dismiss()

        DataReportUtil.getInstance().report("dailyRewards_claim")

        context?.let { StoreActivity.startActivity(it, "coins", "daily_reward") }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onLoseClicked(view: View) {
        dismiss()
    }

    private fun initContentView() {
        // The key is is_daily_reward_received plus today's yyyyMMdd, so the flag only covers the
        // current calendar day; it is set merely by showing the dialog, whichever button is used
        // afterwards.
        AppSpUtil.getIntance().putBoolean("is_daily_reward_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")),true)
        mBinding.tvClaim.setOnClickListener { onClaimClicked(it) }
        mBinding.tvLose.setOnClickListener {  onLoseClicked(it) }
        mBinding.ivClose.setOnClickListener { onCloseClicked(it) }
    }


    private fun setWindow() {
        // Called from onStart, after the dialog and its window exist; the width is 75% of the
        // screen, so 1440 px gives 1080.
        dialog?.run {
            window?.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                setGravity(Gravity.CENTER)
                val params = attributes
                params.width = (ScreenUtil.getScreenWidthPx(context) * 0.75f).toInt()
                attributes = params
            }
        }
    }

    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogDailyRewardBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close this dialog, so the user must pick claim,
        // lose or close.
        dialog?.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        initContentView()
    }
}
