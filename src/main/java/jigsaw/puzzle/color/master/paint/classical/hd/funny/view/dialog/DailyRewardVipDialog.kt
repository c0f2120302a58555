/*
 * DialogFragment for the VIP daily reward that links to the collection tab. The binding is
 * inflated in onCreateView, clicks are wired in onViewCreated and the window width is set in
 * onStart. Every dismissal, whether by close, collection, back or outside touch, runs onDismiss.
 * That callback calls DiamondUtil.consumeDiamond(50), marks today's VIP reward as received and
 * posts SetMainTabEvent(2).
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import dateutil.DateUtils2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogDailyRewardVipBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetMainTabEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

class DailyRewardVipDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogDailyRewardVipBinding


    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Reports the jump and posts SetMainTabEvent(2); the dismiss() that follows triggers
     * onDismiss, which posts the same event a second time.
     */
    private fun onCollectionClicked(view: View) {
        DataReportUtil.getInstance().report("collection_jump")
        EventBus.getDefault().post(SetMainTabEvent(2))
        dismiss()
    }

    private fun initContentView() {
        mBinding.ivClose.setOnClickListener { onCloseClicked(it) }
        // LinkMovementMethod makes any link spans in the description text respond to taps.
        mBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvCollection.setOnClickListener { onCollectionClicked(it) }
    }


    private fun setWindow() {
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
        mBinding = DialogDailyRewardVipBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike DailyRewardDialog, this dialog can be closed by back or an outside touch, and
        // those paths still reach onDismiss.
        dialog?.setCanceledOnTouchOutside(true)
        this.setCancelable(true)
        initContentView()
    }

    /**
     * Runs once per dismissal; the flag key is is_daily_reward_vip_received plus today's yyyyMMdd,
     * so it only covers the current day.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DiamondUtil.consumeDiamond(50)
        AppSpUtil.getIntance().putBoolean("is_daily_reward_vip_received" + DateUtils2.getNowString(SimpleDateFormat("yyyyMMdd")),true)
        EventBus.getDefault().post(SetMainTabEvent(2))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
