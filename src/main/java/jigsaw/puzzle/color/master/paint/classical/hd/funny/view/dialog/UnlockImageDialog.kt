/*
 * Shows a centered dialog that offers two ways to unlock a library image: watching a reward ad, or
 * paying the image's cost in diamonds. The bean constructors store their arguments before calling
 * init, which then inflates the layout, sizes the window and wires the views. Paying stores an
 * unlock flag, posts a RefreshGoldEvent and passes the bean to OnDialogClickListener. The video
 * route unlocks through JigsawEnterHelper in the ad callback.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import activitystack.TopActivityHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DiamondUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.JigsawEnterHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import org.greenrobot.eventbus.EventBus
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshGoldEvent

class UnlockImageDialog: BaseDialog {
    var libraryBean: LibraryBean? = null
    /**
     * setOnDialogClickListener must be called before a successful diamond unlock, because that
     * path calls onUnlockClick on this lateinit field.
     */
    private lateinit var onDialogClickListener: OnDialogClickListener
    private var isSupportVideoUnlock = true

    constructor(context: Context): super(context, R.style.UpdateDialog)
    constructor(context: Context,bean: LibraryBean): this(context) {
        this.libraryBean = bean
        init(context)
    }

    constructor(context: Context, bean: LibraryBean,isSupportVideoUnlock: Boolean): this(context) {
        this.libraryBean = bean
        this.isSupportVideoUnlock = isSupportVideoUnlock
        init(context)
    }

    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_unlock_image, null)
        setContentView(view)
        setWindowSize(context)
        initView(view)
    }

    private fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        var layoutVideo = view.findViewById<View>(R.id.layoutVideo)!!
        // The VIP level overrides the constructor argument, so the video row is hidden at level 2
        // or higher.
        if(App.vipLevel >= 2) {
            isSupportVideoUnlock = false
        }
        if(isSupportVideoUnlock) {
            layoutVideo.visibility = View.VISIBLE
        }else {
            layoutVideo.visibility = View.GONE
        }
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }

        // The dialog closes before the ad is requested. The unlock lambda looks up the top
        // activity again, and does nothing when no bean was given.
        layoutVideo.setOnClickListener {
            dismiss()
            val topActivity = TopActivityHelper.getTopActivity()
            MyAdHelper.showRewardAd(topActivity,"imageUnlock"){
                libraryBean?.let { it1 -> JigsawEnterHelper.unlockLibraryImage(TopActivityHelper.getTopActivity(), unlockBean = it1) }
            }
        }

        val imageView = view.findViewById<ImageView>(R.id.imageView)!!
        val tvGold = view.findViewById<TextView>(R.id.tv_gold)!!
        view.findViewById<View>(R.id.layoutUnlock)!!.setOnClickListener {
            val totalDiamond = DiamondUtil.getTotalDiamond()
            // A missing bean counts as cost 0. For example, a balance of 50 against a cost of 30
            // unlocks, while a balance of 20 shows the toast.
            if (totalDiamond >= (libraryBean?.cost ?: 0)) {
                DiamondUtil.consumeDiamond(-(libraryBean?.cost ?: 0))
                libraryBean?.run { DataReportUtil.instance.reportDiamondUse("unlock_image", this.cost) }
                // The key is built from the bean id, so id 7 gives "unlock_image_id_7".
                AppSpUtil.getIntance().putBoolean("unlock_image_id_"+this.libraryBean?.id,true)
                EventBus.getDefault().post(RefreshGoldEvent())
                libraryBean?.also {
                    onDialogClickListener.onUnlockClick(it)
                }

                this.dismiss()
            } else {
                this.dismiss()
                ToastUtils.showShort(context.resources.getString(R.string.insufficient_gold))
            }
        }

        // Glide loads the thumbnail through a RoundTransformation built with the qb_px_12
        // dimension in pixels.
        val roundTransformation = RoundTransformation(context, false, context.resources.getDimensionPixelSize(R.dimen.qb_px_12))
        val with = Glide.with(context)
        with.load(libraryBean?.thumbnail)
            .transform(roundTransformation)
            .into(imageView)
        tvGold.text = libraryBean?.cost.toString()
    }

    fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener
    }

    /**
     * Makes the dialog three quarters of the screen width and centers it, so a 1080 px screen
     * gives 810 px.
     */
    private fun setWindowSize(context: Context) {
        val window = window!!
        val attributes = window.attributes
        val width = ScreenUtil.getScreenWidthPx(context)
        attributes.width = (width * 0.75).toInt()
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }

    interface OnDialogClickListener {
        fun onUnlockClick(bean: LibraryBean)
    }
}
