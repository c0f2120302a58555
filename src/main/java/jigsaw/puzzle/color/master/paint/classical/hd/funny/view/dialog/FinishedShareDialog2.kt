/*
 * Shows a centered completion dialog with the finished puzzle image, a difficulty badge picked
 * from the row count, and buttons to close, share with a watermark, or ask for a share without
 * one. The secondary constructor stores the image path, rows, play time and activity, then builds
 * the view at once. Plain sharing waits for Glide to load the image, renders an off-screen share
 * layout, and writes it to share.png on an IO coroutine. It then returns to the main thread to
 * open a chooser. The no-watermark share is handed off to an event, a reward ad or another dialog,
 * depending on VIP level and whether an ad can be shown.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import com.fenlazo.ad.AdManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnShareOriginImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTopTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.io.FileOutputStream

/**
 * The primary constructor only applies the dialog style and inflates nothing, so content exists
 * only when the secondary constructor runs initView.
 */
class FinishedShareDialog2(context: Context) : BaseDialog(context, R.style.UpdateDialog) {
    private var imgPath: String = ""
    private var rows: Int = 0
    private var playTime: String = ""
    private var activity: Activity? = null
    private var id: String = ""

    constructor(activity: Activity, id: String, path: String, rows: Int, playTime: String) : this(
        activity
    ) {
        // The fields are assigned before initView because its Glide load and badge choice read
        // imgPath and rows.
        imgPath = path
        this.rows = rows
        this.playTime = playTime
        this.activity = activity
        this.id = id
        initView(activity)
    }

    private fun initView(activity: Activity) {
        Log.d("FinishedShareDialog", "$rows")
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_finished_share_2, null)
        setContentView(view)
        // The window width is set right after the content view, so the layout is sized to 75
        // percent of the screen rather than to its own width.
        setWindowSize(context)

        setCanceledOnTouchOutside(true)
        setCancelable(true)
        val blockTransformation = RoundTopTransformation(
            context, false,
            context.resources.getDimensionPixelSize(R.dimen.qb_px_42)
        )
        val ivBg = view.findViewById<ImageView>(R.id.iv_bg)!!
        val ivBlock = view.findViewById<ImageView>(R.id.iv_block)!!
        Glide.with(context).load(imgPath).transform(blockTransformation)
            .into(ivBg)

        // The row count selects the badge, e.g. 8 rows gives ic_difficulty_64. Any unlisted count,
        // such as 7, falls back to the 36 badge. The same res is reused in the share layout.
        var res = when (rows) {
            6 -> R.drawable.ic_difficulty_36
            8 -> R.drawable.ic_difficulty_64
            10 -> R.drawable.ic_difficulty_100
            12 -> R.drawable.ic_difficulty_144
            15 -> R.drawable.ic_difficulty_225
            20 -> R.drawable.ic_difficulty_400
            else -> R.drawable.ic_difficulty_36
        }
        ivBlock.setImageResource(res)
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            this.dismiss()
        }
        // This dialog is dismissed before share runs. Share then shows its own loading dialog on
        // the activity while the image loads and renders.
        view.findViewById<View>(R.id.tv_share)!!.setOnClickListener {
            this.dismiss()
            DataReportUtil.getInstance().reportShare(false)
            this.share(activity, res)
        }
        // At vipLevel 2 or above, the original-image event is posted directly. Other users first
        // watch a "watermarkShare" reward ad when one can be shown, and the event is posted from
        // the ad callback.
        view.findViewById<View>(R.id.ll_removeWater)!!.setOnClickListener {
            this.dismiss()
            DataReportUtil.getInstance().reportShare(true)
            if (App.vipLevel >= 2) {
                EventBus.getDefault().post(OnShareOriginImageEvent())
            } else {
                if (AdManager.getInstance().canShow("watermarkShare")) {
                    MyAdHelper.showRewardAd(activity, "watermarkShare") {
                        EventBus.getDefault().post(OnShareOriginImageEvent())
                    }
                } else {
                    // When no ad is available, this dialog is shown instead. The cast means the
                    // activity must be an AppCompatActivity, or a ClassCastException is thrown.
                    JigsawGetNoWatermarkDialog(
                        true
                    ).showNowAllowingStateLoss(
                        (activity as AppCompatActivity).supportFragmentManager,
                        "get_no_watermark"
                    )
                }

            }

        }

        // The icon and its size switch on VIP level. layoutParams is assigned back afterward so
        // the changed width and height take effect.
        val ivVideo: ImageView = view.findViewById<ImageView>(R.id.iv_video)!!
        val layoutParams = ivVideo.layoutParams
        if (App.vipLevel >= 2) {
            ivVideo.setImageResource(R.drawable.ic_vip_dialog)
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.qb_px_60)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.qb_px_34)
        } else {
            ivVideo.setImageResource(R.drawable.ic_video_btn_white)
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.qb_px_29)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.qb_px_26)
        }
        ivVideo.layoutParams = layoutParams
    }

    private fun setWindowSize(context: Context) {
        val dialogWindow = this.window!!
        val lp = dialogWindow.attributes
        // For example, a 1080 px wide screen gives an 810 px wide dialog. The height is left as
        // the window attributes already had it.
        lp.width = (ScreenUtil.getScreenWidthPx(context) * 0.75).toInt() // 宽度
        lp.gravity = Gravity.CENTER
        dialogWindow.attributes = lp
    }

    private fun share(activity: Activity, res: Int) {


        // The loading dialog is dismissed in only two places: in onLoadFailed, or on the main
        // thread just before the chooser opens.
        val dialog = LoadingDialog.LoadingDialogs.show(activity, true)
        val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_share, null)
        val ivBlock = inflate.findViewById<ImageView>(R.id.iv_block)!!
        val ivBg = inflate.findViewById<ImageView>(R.id.iv_bg)!!
        val tvTime = inflate.findViewById<TextView>(R.id.tv_time)!!
        val tvName = inflate.findViewById<View>(R.id.tv_name)!!
        val ivLogo = inflate.findViewById<View>(R.id.iv_logo)!!
        val ivPath = inflate.findViewById<ImageView>(R.id.iv_path)!!
        val ivGp: ImageView = inflate.findViewById<ImageView>(R.id.iv_gp)!!
        // VIP users get a share image without the store badge, logo and name, and a different path
        // icon.
        if (App.vipLevel >= 2) {
            ivGp.visibility = View.GONE
            ivLogo.visibility = View.GONE
            tvName.visibility = View.GONE
            ivPath.setImageResource(R.drawable.jigsaw_64)
        }
        tvTime.text = playTime
        ivBlock.setImageResource(res)

        // The activity's display width is used for both dimensions, so the image is requested and
        // the layout rendered as a square.
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val screenWidthInPixels = displayMetrics.widthPixels
        // The Glide target requests the image at width by width pixels, matching the size the
        // layout is later measured to.
        Glide.with(this.context).load(imgPath)
            .into(object : SimpleTarget<Drawable>(
                screenWidthInPixels,
                screenWidthInPixels
            ) {
                // On a failed load, only the loading dialog is closed, and only while the activity
                // is alive, so nothing is shared.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dialog?.dismiss()
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {

                    ivBg.setImageDrawable(resource)
                    // A new MainScope is created for each successful load and is not kept or
                    // cancelled here.
                    MainScope().launch(Dispatchers.IO) {
                        // Render the share layout off-screen and save it as an image
                        inflate.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        // The view is never attached to a window, so it is measured with EXACTLY
                        // specs and laid out by hand to get a real size. For example, a 1080 px
                        // width gives a 1080 by 1080 view.
                        inflate.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                screenWidthInPixels, View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                screenWidthInPixels,
                                View.MeasureSpec.EXACTLY
                            )
                        )
                        inflate.layout(
                            0, 0, inflate.measuredWidth,
                            inflate.measuredHeight
                        )
                        // The drawing cache turns the laid-out view into the Bitmap that gets
                        // compressed.
                        inflate.isDrawingCacheEnabled = true
                        inflate.buildDrawingCache()
                        val drawingCache: Bitmap = inflate.getDrawingCache()
                        val dirPath =
                            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                        // A fixed file name is used, so each share overwrites the previous
                        // share.png.
                        val file = File("$dirPath/share.png")
                        val out = FileOutputStream(file)
                        drawingCache.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.close()

                        // From Android N on, a content Uri from FileProvider is used, with the
                        // package name plus ".fileprovider" as the authority. Older versions use a
                        // plain file Uri.
                        val contentUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(
                                activity,
                                activity.packageName + ".fileprovider", file
                            )
                        } else {
                            Uri.fromFile(file)
                        }
                        // Dialogs and activity launches must run on the main thread, so the
                        // coroutine switches back before touching them.
                        withContext(Dispatchers.Main) {
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                dialog?.dismiss()
                                val shareIntent = ShareCompat.IntentBuilder(activity)
                                    .setType("image/*")
                                    .setText(activity.getString(R.string.app_name))
                                    .addStream(contentUri)
                                    .intent
                                // The grant flags let the app that receives the share open the
                                // content Uri.
                                shareIntent.addFlags(
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                )
                                // The action and stream extras are set again on top of what
                                // ShareCompat built.
                                shareIntent.action = Intent.ACTION_SEND
                                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                                shareIntent.putExtra(
                                    Intent.EXTRA_TEXT,
                                    activity.getString(R.string.app_name)
                                )
                                // The chooser opens, with request code 100, only if some activity
                                // can handle the intent. App.isSkipForegroundAd is set just before
                                // it launches.
                                if (shareIntent.resolveActivity(activity.packageManager) != null) {
                                    App.isSkipForegroundAd = true
                                    activity.startActivityForResult(
                                        Intent.createChooser(shareIntent, "share"),
                                        100
                                    )
                                }
                                // This runs whether or not the chooser opened, as long as the
                                // activity is still alive.
                                this@FinishedShareDialog2.dismiss()
                            }
                        }
                    }
                }
            })
    }
}
