/*
 * Shows a dialog after a puzzle is finished, with the finished image, a difficulty badge chosen
 * from the row count, and buttons to close, share, or save without a watermark. The five-argument
 * constructor stores the puzzle data and then calls init, which inflates the layout, sizes the
 * window and wires up the views in initView. Sharing renders a second, off-screen layout to a
 * square PNG on an IO coroutine, turns the file into a shareable URI, and opens the system chooser
 * back on the main thread. The watermark-free save depends on App.vipLevel: level 2 or higher
 * posts OnSaveImageEvent directly, while lower levels go through a rewarded ad or
 * GoldSaveImageDialog first.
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
import android.view.Window
import android.view.WindowManager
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTopTransformation

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils

class FinishedShareDialog : BaseDialog {
    /**
     * Source that Glide loads for both the preview and the shared render; it stays empty unless
     * the five-argument constructor runs.
     */
    private var imgPath = ""
    /**
     * Pieces per side, used only to pick the badge; values outside the mapped set fall back to the
     * 36-piece badge.
     */
    private var rows = 0
    /**
     * Shown unchanged as the time text in the shared image.
     */
    private var playTime = ""
    /**
     * Set only by the full constructor; it stays null when the one-argument constructor is used
     * alone.
     */
    private var activity: Activity? = null
    private var id = ""

    /**
     * Applies the dialog style only and inflates no content, so this constructor on its own yields
     * an empty dialog.
     */
    constructor(context: Context) : super(context, R.style.UpdateDialog)

    /**
     * The fields are assigned before init because initView and share read imgPath, rows and
     * playTime while building views.
     */
    constructor(activity: Activity, id: String, path: String, rows: Int, playTime: String) : this(activity) {
        this.imgPath = path
        this.rows = rows
        this.playTime = playTime
        this.activity = activity
        this.id = id
        init(activity)
    }

    private fun init(activity: Activity) {
        Log.d("FinishedShareDialog", rows.toString())
        val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_finished_share, null)
        setContentView(view)
        // Runs after setContentView, so the window exists by the time its attributes are changed.
        setWindowSize(context)

        initView(view, activity)
    }

    private fun initView(view: View, activity: Activity) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Rounds only the top corners of the preview, with a radius taken from qb_px_42.
        val roundTopTransformation =
            RoundTopTransformation(context, false, context.resources.getDimensionPixelSize(R.dimen.qb_px_42))
        val ivBg: ImageView = view.findViewById<ImageView>(R.id.iv_bg)!!
        val ivBlock: ImageView = view.findViewById<ImageView>(R.id.iv_block)!!
        Glide.with(context).load(imgPath).transform(roundTopTransformation).into(ivBg)
        // Difficulty badge by number of rows (rows x rows pieces)
        val resId = when (rows) {
            // For example, rows 8 gives 8 x 8 = 64 pieces and the 64 badge, while rows 7 matches
            // no branch and shows the 36 badge.
            6 -> R.drawable.ic_difficulty_36
            8 -> R.drawable.ic_difficulty_64
            10 -> R.drawable.ic_difficulty_100
            12 -> R.drawable.ic_difficulty_144
            15 -> R.drawable.ic_difficulty_225
            20 -> R.drawable.ic_difficulty_400
            else -> R.drawable.ic_difficulty_36
        }
        ivBlock.setImageResource(resId)
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }
        // The same badge id is passed to share, so the rendered image matches the preview.
        view.findViewById<View>(R.id.tv_share)!!.setOnClickListener {
            dismiss()
            DataReportUtil.getInstance().reportShare(false)
            share(activity, resId)
        }
        view.findViewById<View>(R.id.ll_removeWater)!!.setOnClickListener {
            dismiss()
            DataReportUtil.getInstance().reportShare(true)
            // VIP level 2 or higher skips ads entirely. Below that, if the "watermark" ad can't be
            // shown, the gold dialog is offered; otherwise the save event is posted only from the
            // rewarded-ad callback.
            if (App.vipLevel >= 2) {
                EventBus.getDefault().post(OnSaveImageEvent())
            } else if (!AdManager.instance.canShow("watermark")) {
                GoldSaveImageDialog(activity).show()
            } else {
                MyAdHelper.showRewardAd(activity, "watermark") {
                    EventBus.getDefault().post(OnSaveImageEvent())
                }
            }
        }
        val ivVideo: ImageView = view.findViewById<ImageView>(R.id.iv_video)!!
        val layoutParams = ivVideo.layoutParams
        // The button icon and its size switch together, so changing the icon also means updating
        // both dimensions.
        if (App.vipLevel >= 2) {
            ivVideo.setImageResource(R.drawable.ic_vip_dialog)
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.qb_px_60)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.qb_px_34)
        } else {
            ivVideo.setImageResource(R.drawable.ic_video_btn_white)
            layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.qb_px_29)
            layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.qb_px_26)
        }
        // Reassigning the params makes the view request a new layout with the changed size.
        ivVideo.layoutParams = layoutParams

    }

    private fun setWindowSize(context: Context) {
        val window: Window = getWindow()!!
        val params: WindowManager.LayoutParams = window.attributes
        // The dialog is three quarters of the screen width, so 1080 px gives 810 px; the height is
        // left as the window already has it.
        params.width = (ScreenUtil.getScreenWidthPx(context) * 0.75).toInt()
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    private fun share(activity: Activity, resId: Int) {
        // The loading indicator stays up until the image fails to load or the share file is ready.
        val dialog = LoadingDialog.LoadingDialogs.show(activity, true)
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_share,null)
        val ivBlock : ImageView = view.findViewById<ImageView>(R.id.iv_block)!!
        val ivBg : ImageView = view.findViewById<ImageView>(R.id.iv_bg)!!
        val tvTime : TextView = view.findViewById<TextView>(R.id.tv_time)!!
        val tvName : View = view.findViewById<View>(R.id.tv_name)!!
        val ivLogo : View = view.findViewById<View>(R.id.iv_logo)!!
        val ivJigsaw : ImageView = view.findViewById<ImageView>(R.id.iv_path)!!
        val ivGP : ImageView = view.findViewById<ImageView>(R.id.iv_gp)!!
        // For VIP level 2 or higher, the store badge, logo and name are hidden and the path image
        // is swapped, so the shared picture carries no branding.
        if (App.vipLevel >= 2){
            ivGP.visibility = View.GONE
            ivLogo.visibility = View.GONE
            tvName.visibility =View.GONE
            ivJigsaw.setImageResource(R.drawable.jigsaw_64)
        }
        tvTime.text = playTime
        ivBlock.setImageResource(resId)
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // The screen width in pixels is used for both sides of the render, so the shared image is
        // square.
        val width: Int = dm.widthPixels
        Glide.with(context).load(imgPath)
            .into(object : SimpleTarget<Drawable>(width, width) {
                // On failure only the loading indicator is closed, and nothing is written or
                // shared.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    dialog?.dismiss()
                }

                override fun onResourceReady(
                    resource: Drawable, transition: Transition<in Drawable>?
                ) {
                    ivBg.setImageDrawable(resource)
                    // Render the share layout off-screen to a PNG, then share it from the main thread
                    MainScope().launch(Dispatchers.IO) {
                        // The view is never attached to a window, so it is measured and laid out
                        // by hand at exactly width x width before its drawing cache is captured.
                        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        view.measure(widthMeasureSpec, heightMeasureSpec)
                        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                        view.isDrawingCacheEnabled = true
                        view.buildDrawingCache()
                        val drawingCache: Bitmap = view.getDrawingCache()
                        // The file name is fixed, so each share overwrites the previous share.png
                        // in the app's pictures directory.
                        val shareFile = File(StorageUtils.getDirPath(activity, Environment.DIRECTORY_PICTURES) + "/share.png")
                        val fos = FileOutputStream(shareFile)
                        drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.close()
                        val uriForShareFile: Uri
                        // From Android N onward, a content URI comes from the FileProvider whose
                        // authority is the package name plus ".fileprovider"; older versions get a
                        // plain file URI.
                        uriForShareFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileProvider.getUriForFile(
                            activity, activity.packageName + ".fileprovider", shareFile
                        ) else Uri.fromFile(shareFile)
                        withContext(Dispatchers.Main) {
                            // If the activity is finishing or destroyed once the file is written,
                            // the chooser is not started and the loading indicator is left as it
                            // is.
                            if (activity == null || activity.isFinishing || activity.isDestroyed){
                                return@withContext
                            }
                            dialog?.dismiss()
                            val shareIntent = ShareCompat.IntentBuilder(activity).apply {
                                setType("image/*")
                                setChooserTitle(activity.getString(R.string.app_name))
                                setStream(uriForShareFile)
                            }.intent
                            // The read and write grants let the receiving app open the content
                            // URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uriForShareFile)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
                            if (shareIntent.resolveActivity(activity.packageManager) != null) {
                                // The flag is set just before leaving for the chooser, and only
                                // when some app can handle the intent.
                                App.isSkipForegroundAd = true
                                // Request code 100 is what the activity receives back when the
                                // chooser returns.
                                activity.startActivityForResult(Intent.createChooser(shareIntent, "share"),100)
                            }
                            dismiss()
                        }
                    }
                }
            })
    }

    /**
     * Shows JigsawGetNoWatermarkDialog through the support fragment manager, allowing state loss;
     * it does nothing when activity is null, and the cast requires an AppCompatActivity.
     */
    private fun showGetNoWaterMarkDialog(){
        val dialog = JigsawGetNoWatermarkDialog(false)
        activity?.let { dialog.showNowAllowingStateLoss((it as AppCompatActivity).supportFragmentManager,"get_no_watermark") }
    }
}
