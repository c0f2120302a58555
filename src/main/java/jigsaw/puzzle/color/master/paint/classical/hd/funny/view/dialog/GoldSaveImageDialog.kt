/*
 * Builds a plain Dialog, three quarters of the screen wide, offering a reward ad or a diamond
 * payment. When diamonds run short, it hands the player to a separate fragment dialog. The
 * constructor inflates the layout, sets it as content, sizes the window and then binds the
 * clickable views. The ad path and the diamond path both end by posting the same event and closing
 * this dialog.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import activitystack.TopActivityHelper
import com.fenlazo.ad.AdManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Two ways to save without a watermark: a reward video or 20 diamonds. Both post OnSaveImageEvent
 * through EventBus.getDefault().post(...).
 */
class GoldSaveImageDialog(context: Context) : BaseDialog(context, R.style.UpdateDialog) {
    private var onDialogClickListener: OnDialogClickListener? = null

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.layout_dialog_gold_save_image, null)
        setContentView(contentView)
        setWindowSize(context)
        initView(contentView)
    }


    private fun initView(view: View) {
        // Outside touches and the back key both close this dialog without posting any event.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val layoutVideo: View = view.findViewById<View>(R.id.layoutVideo)!!
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
        layoutVideo.setOnClickListener {
            // Ad availability for the "watermark" placement is checked first; if nothing is ready,
            // a long toast is shown and the dialog stays open.
            if (AdManager.getInstance().canShow("watermark")) {
                // The ad is shown on whichever activity is on top rather than on this dialog's
                // context. The event and dismiss run only inside the reward lambda, so the dialog
                // stays open until that lambda runs.
                MyAdHelper.showRewardAd(
                    TopActivityHelper.getTopActivity(),
                    "watermark"
                ) {
                    EventBus.getDefault().post(OnSaveImageEvent())
                    dismiss()
                }
            } else {
                ToastUtils.showLong(context.resources.getString(R.string.string_ads_loading_desc))
            }
        }
        view.findViewById<View>(R.id.layoutUnlock)!!.setOnClickListener {
            // A total of exactly 20 is enough: with 20 diamonds the check passes, and with 19 the
            // player is sent to the no-watermark dialog instead.
            if (DiamondUtil.getTotalDiamond() >= 20) {
                // The diamond call comes before the event is posted, and this path closes the
                // dialog itself right after posting.
                DiamondUtil.consumeDiamond(-20)
                EventBus.getDefault().post(OnSaveImageEvent())
                dismiss()
            } else {
                showGetNoWaterMarkDialog()
            }
        }
    }

    private fun setWindowSize(context: Context) {
        val window = window!!
        val layoutParams = window.attributes
        // For a 1080 px wide screen this gives 810 px; the height is left as the layout requests.
        layoutParams.width = (ScreenUtil.getScreenWidthPx(context) * 0.75).toInt()
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams
    }

    private fun showGetNoWaterMarkDialog() {
        val dialog = JigsawGetNoWatermarkDialog(false)
        val activity = TopActivityHelper.getTopActivity()
        // If no activity is on top, nothing is shown; otherwise the top activity must be an
        // AppCompatActivity or the cast throws.
        if (activity != null) {
            activity as AppCompatActivity
            // showNowAllowingStateLoss adds the fragment right away and does not throw if the
            // activity state was already saved.
            dialog.showNowAllowingStateLoss(activity.supportFragmentManager, "get_no_watermark")
        }
    }

    fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener
    }

    interface OnDialogClickListener {
        fun onUnlockClick(fill: LibraryBean)
    }

}
