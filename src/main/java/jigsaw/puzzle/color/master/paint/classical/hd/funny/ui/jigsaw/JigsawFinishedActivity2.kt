/*
 * Shows the finished-puzzle screen for one puzzle id. initView reads the id, image path and
 * thumbnail from a JigsawIntentBean extra and draws the thumbnail rounded, plus a blurred copy on
 * devices that are not low-end. It then loads the saved progress and piece list on the IO
 * dispatcher and fills in the timer, difficulty icon and grid overlay on the main thread. Saving
 * and sharing the original picture run from EventBus events (OnSaveImageEvent,
 * OnShareOriginImageEvent), which onSaveClick posts directly only for VIP level 2 or above. Delete
 * and restart both remove the stored pieces and progress for the id, post RefreshHomeListEvent and
 * finish the activity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.annotation.SuppressLint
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
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import base.BaseActivity

import java.io.File
import java.io.FileOutputStream

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityJigsawFinished2Binding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnShareOriginImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MyBitmapUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveBitmapCallBack
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveImgUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedShareDialog2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.JigsawGetNoWatermarkDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.sqrt

import org.greenrobot.eventbus.Subscribe

import com.fenlazo.ad.AdManager

import dateutil.DateUtils2

import org.greenrobot.eventbus.EventBus
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

//拼图完成通用完成页面
class JigsawFinishedActivity2 :BaseActivity(){

    /**
     * Set in initJigsawInfo from the grid size: 1 to 6 for 6, 8, 10, 12, 15 or 20 rows. It stays
     * -1 for any other size, or if delete or restart runs before the IO load has finished, and
     * that value is what gets reported.
     */
    private var level = -1
    /**
     * Puzzle id from the intent bean, used as the key for every query and deletion in both
     * managers.
     */
    private var id: String = ""
    private val userJigsawManager = UserJigsawManager()
    private var puzzleManager = PuzzleManager()
    /**
     * Filled on the IO dispatcher in initView and null until that load completes.
     */
    private var puzzleList: List<PuzzleDataBean>? = null
    private var userJigsaw: UserJigsawProgressBean? = null
    /**
     * Side length of the square grid, derived from the saved block count; it stays 0 until
     * initJigsawInfo runs and is passed to the share dialog.
     */
    private var rows: Int = 0
    /**
     * Full-image path from the intent bean, read by both saveImage and shareOriginPic.
     */
    private var imgPath = ""
    /**
     * Asset name chosen from the row count in setSvgBitmap.
     */
    private var svgName = ""

    /**
     * Assigned in attachContentView; initView and every click handler read it, so it has to be set
     * before any of them run.
     */
    private lateinit var rootView: ActivityJigsawFinished2Binding

    companion object {
        /**
         * Stores the bean under the "intentBean" key, which initView reads back.
         */
        fun startActivity(context: Context, intentBean: JigsawIntentBean) {
            val starter = Intent(context, JigsawFinishedActivity2::class.java)
            starter.putExtra("intentBean", intentBean)
            context.startActivity(starter)
        }
    }

    override fun initView() {
        // A missing extra finishes the activity and returns before any view is bound or any query
        // starts.
        val intentBean = intent.getSerializableExtra("intentBean") as JigsawIntentBean? ?: let {
            finish()
            return
        }
        id = intentBean.id
        imgPath = intentBean.resource
        // Assigned here, before the Glide loads below use it, even though the field is declared
        // further down the class.
        thumbnail = intentBean.thumbnail
        // Both database reads run off the main thread. initJigsawInfo runs only after both have
        // returned, and timeCount falls back to 0 when no progress row exists.
        lifecycleScope.launch(Dispatchers.IO) {
            userJigsaw = userJigsawManager.queryById(id)
            puzzleList = puzzleManager.queryById(id)
            timeCount = userJigsaw?.timeCount ?: 0
            withContext(Dispatchers.Main) {
                initJigsawInfo()
            }
        }
        // Rounds the corners by the qb_px_12 dimension.
        val transformation = RoundTransformation(
            this, false,
            this.resources.getDimensionPixelSize(R.dimen.qb_px_12)
        )
        Glide.with(this)
            .load(thumbnail)
            .transform(transformation)
            .into(rootView.imageBg)

        // The blurred background (radius 25, downsampling 4) is skipped on low-end devices, which
        // leaves ivBg without an image.
        if (!App.isLowDevice) {
            Glide.with(this)
                .load(thumbnail)
                .transform(BlurTransformation(25, 4))
                .into(rootView.ivBg)
        }

        rootView.ivClose.setOnClickListener { onCloseClick(this, it) }
        rootView.llSave.setOnClickListener { onSaveClick(this, it) }
        // Share, restart and delete take the bean because they need its resource path or
        // collectionId.
        rootView.llShare.setOnClickListener { onShareClick(this, intentBean, it) }
        rootView.btnRestart.setOnClickListener { onRestartClick(this, intentBean, it) }
        rootView.llDelete.setOnClickListener { onDeleteClick(this, intentBean, it) }

        val rightMargin = resources.getDimensionPixelSize(R.dimen.sw_image_min_padding)
        // Posted so that clContent has been laid out and its top value is measured; read any
        // earlier, it would still be 0.
        rootView.rlCenterImg.post { adjustCenterImageMargin(this, rightMargin) }
    }

    /**
     * Runs on the main thread after the IO load and derives the timer text, difficulty icon, level
     * and grid overlay from the saved progress.
     */
    private fun initJigsawInfo(){
        puzzleList!!.also { list ->
            for (item in list){
                if(item.canMove){

                }
            }

            // A missing progress row counts as 36 blocks, which gives 6 rows and level 1.
            val blocksNumber = userJigsaw?.blocks ?: 36
            rootView.tvTimer.text = DateUtils2.formatTime(timeCount)

            // The integer square root picks the branch. For example, 100 blocks gives 10 rows, the
            // difficulty_100 icon and level 3. A non-square count such as 50 gives 7, matches no
            // branch, keeps the 36 icon and leaves level at -1.
            rows = sqrt(blocksNumber.toDouble()).toInt()
            var difficulty = R.drawable.ic_difficulty_36
            when(rows){
                6 -> {difficulty = R.drawable.ic_difficulty_36; level = 1}
                8 -> {difficulty = R.drawable.ic_difficulty_64; level = 2}
                10 -> {difficulty = R.drawable.ic_difficulty_100; level = 3}
                12 -> {difficulty = R.drawable.ic_difficulty_144; level = 4}
                15 ->{difficulty = R.drawable.ic_difficulty_225; level = 5}
                20 ->{difficulty = R.drawable.ic_difficulty_400; level =6}
            }
            Glide.with(this)
                .load(difficulty)
                .into(rootView.icDifficulty)

            setSvgBitmap(rows)
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override  fun attachContentView(): View {
        rootView = ActivityJigsawFinished2Binding.inflate(layoutInflater)
        return rootView.root
    }

    override fun start() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Elapsed play time from the progress row (0 if there is none), formatted into tvTimer.
     */
    private var timeCount = 0

    @Subscribe
    fun onEvent(event: OnSaveImageEvent) {
        saveImage()
    }

    /**
     * Continues only when every requested permission is granted. It shows a loading dialog,
     * decodes the image on IO and then hands the bitmap to SaveImgUtils on the main thread,
     * writing into the public Pictures directory under a "jp-" plus current-millis name.
     */
    private fun saveImage() {

        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request { permissions, all ->
                if (all) {
                    val activity = this
                    val dialog = LoadingDialog.LoadingDialogs.show(activity, true)

                    val dm = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(dm)
                    val screenWidth = dm.widthPixels
                    activity.lifecycleScope.launch(Dispatchers.IO) {

                        val fmsp = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ).absolutePath

                        // A path that already contains the package name is used as a full local
                        // path. Any other path keeps only the part after its last "/", resolved
                        // under App.imgPath, so "a/b/cat.jpg" becomes App.imgPath/cat.jpg.
                        val filePath = if(activity.imgPath.contains(activity.packageName)){
                            activity.imgPath
                        }else{
                            File(App.imgPath, activity.imgPath.substringAfterLast("/")).absolutePath
                        }


                        // Decodes the image bounded by a screenWidth by screenWidth box.
                        val bmp = MyBitmapUtil.getBitmapFromFile(filePath, screenWidth, screenWidth)
                        withContext(Dispatchers.Main) {
                            SaveImgUtils.saveBitmapToDir(activity, fmsp, "jp-" + System.currentTimeMillis(), bmp, true, object : SaveBitmapCallBack{
                                override fun onCreateDirFailed() {
                                    // Each callback returns early if the activity is finishing or
                                    // destroyed, so the dialog and toast are never touched after
                                    // teardown.
                                    if (activity.isFinishing || activity.isDestroyed) return
                                    dialog?.dismiss()
                                    ToastUtils.showShort(activity.getString(R.string.failed));
                                }

                                override fun onIOFailed(e: Exception?) {
                                    if (activity.isFinishing || activity.isDestroyed) return
                                    dialog?.dismiss()
                                    ToastUtils.showShort(activity.getString(R.string.failed));
                                }

                                override fun onSuccess(file: File?) {
                                    if (activity.isFinishing || activity.isDestroyed) return
                                    dialog?.dismiss()
                                    ToastUtils.showShort(activity.getString(R.string.success));
                                }

                            })
                        }

                    }
                }
            }

    }

    @Subscribe
    fun onEvent(event: OnShareOriginImageEvent) {
        // Shares the full image, not the thumbnail.
        shareOriginPic(this)
    }

    private var thumbnail: String = ""

    //分享原图
    private fun shareOriginPic(activity: Activity) {
        val dialog = LoadingDialog.LoadingDialogs.show(activity, true)

        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels

        Glide.with(this)
            .asBitmap()
            .load(imgPath)
            .into(object : SimpleTarget<Bitmap>(screenWidth, screenWidth) {

                // A failed load dismisses the loading dialog and shows a failure toast, and no
                // file is written.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dialog?.dismiss()
                    ToastUtils.showShort(activity.getString(R.string.failed))
                }

                @SuppressLint("CheckResult")
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    // Compressing and writing the file happen on the IO dispatcher; only the
                    // dialog and the intent go back to the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val path =
                            StorageUtils.getDirPath(activity, Environment.DIRECTORY_PICTURES)
                        // The fixed name means each share overwrites the previous share.png.
                        val fjt = File("$path/share.png")
                        val fos = FileOutputStream(fjt)
                        resource?.also {
                            it.compress(Bitmap.CompressFormat.PNG, 100, fos)
                            fos.close()
                            var uri: Uri
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(
                                    activity,
                                    activity.packageName + ".fileprovider", fjt
                                )

                            } else {
                                uri = Uri.fromFile(fjt)
                            }
                            withContext(Dispatchers.Main) {
                                dialog?.dismiss()
                                val builder = ShareCompat.IntentBuilder(activity)
                                    .setType("image/*")
                                    .setChooserTitle(activity.getString(R.string.app_name))
                                    .setStream(uri).intent

                                // These flags let the receiving app read through the content URI.
                                builder.addFlags(
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                )
                                builder.action = Intent.ACTION_SEND
                                builder.putExtra(Intent.EXTRA_STREAM, uri)
                                builder.putExtra(
                                    Intent.EXTRA_TEXT,
                                    activity.getString(R.string.app_name)
                                )
                                // The chooser opens only when some activity can handle the send
                                // intent; otherwise the dialog is already dismissed and nothing
                                // further happens. The flag is set before leaving, and the request
                                // code is 100.
                                if (builder.resolveActivity(activity.packageManager) != null) {
                                    App.isSkipForegroundAd = true
                                    activity.startActivityForResult(
                                        Intent.createChooser(
                                            builder,
                                            "share"
                                        ), 100
                                    )
                                }
                            }
                        }
                    }
                }
            })

    }

    /**
     * Picks the grid overlay drawable and svgName from the row count. An unmatched count keeps the
     * jigsaw_36 overlay and leaves svgName unchanged.
     */
    private fun setSvgBitmap(rows: Int) {
        var backGroundImage = R.drawable.jigsaw_36
        when (rows) {
            6 -> {
                svgName = "jigsaw_6.svg"
                backGroundImage = R.drawable.jigsaw_36
            }
            8 -> {
                svgName = "jigsaw_8.svg"
                backGroundImage = R.drawable.jigsaw_64
            }
            10 -> {
                svgName = "jigsaw_10.svg"
                backGroundImage = R.drawable.jigsaw_100
            }
            12 -> {
                svgName = "jigsaw_12.svg"
                backGroundImage = R.drawable.jigsaw_144
            }
            15 -> {
                svgName = "jigsaw_15.svg"
                backGroundImage = R.drawable.jigsaw_225
            }
            20 -> {
                svgName = "jigsaw_20.svg"
                backGroundImage = R.drawable.jigsaw_400
            }
        }

        val transformation = RoundTransformation(
            this@JigsawFinishedActivity2, false,
            this@JigsawFinishedActivity2.resources.getDimensionPixelSize(R.dimen.qb_px_12)
        )
        Glide.with(this)
            .load(backGroundImage)
            .transform(transformation)
            .into(rootView.imageSvg)

    }

    /**
     * When clContent starts more than 120 px down, both side margins equal rightMargin. Otherwise
     * each side gets half the shortfall added: a top of 80 with rightMargin 20 gives (120 - 80) /
     * 2 + 20 = 40 on each side, narrowing the image.
     */
    private fun adjustCenterImageMargin(activity: JigsawFinishedActivity2, rightMargin: Int) {
        val contentTop = activity.rootView.clContent.top
        Log.d("titleTop", "$contentTop")

        val params = activity.rootView.rlCenterImg.layoutParams as ConstraintLayout.LayoutParams
        if (contentTop > 120) {
            params.leftMargin = rightMargin
            params.rightMargin = rightMargin
        } else {
            params.leftMargin = (120 - contentTop) / 2 + rightMargin
            params.rightMargin = params.leftMargin
        }
        activity.rootView.rlCenterImg.layoutParams = params
    }

    /**
     * Reports the save first. VIP level 2 or above posts OnSaveImageEvent straight to this
     * activity's subscriber. Otherwise it shows the no-watermark dialog if the "watermark" ad
     * cannot be shown, or the reward ad if it can.
     */
    private fun onSaveClick(activity: JigsawFinishedActivity2, view: View?) {
        DataReportUtil.getInstance()?.reportSave(true)

        if (App.vipLevel >= 2) {
            EventBus.getDefault().post(OnSaveImageEvent())
        } else {

            if (!AdManager.getInstance().canShow("watermark")) {
                JigsawGetNoWatermarkDialog(false).showNowAllowingStateLoss(
                    activity.supportFragmentManager,
                    "get_no_watermark"
                )

            } else {
                MyAdHelper.showRewardAd(activity,"watermark")
            }
        }
    }

    /**
     * Passes the current rows and timer text, which are still 0 and the initial text if the IO
     * load has not finished.
     */
    private fun onShareClick(activity: JigsawFinishedActivity2, intentBean: JigsawIntentBean, view: View?) {
        FinishedShareDialog2(
            activity, intentBean.id, intentBean.resource, rows, rootView.tvTimer.text.toString()
        )
            .show()
    }

    /**
     * Reports the delete with the current level, then removes the pieces and the progress row for
     * the id on IO. Back on the main thread it posts RefreshHomeListEvent and finishes.
     */
    private fun onDeleteClick(activity: JigsawFinishedActivity2, intentBean: JigsawIntentBean, view: View?) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val userJigsawManager = UserJigsawManager()
            DataReportUtil.getInstance()
                ?.reportImageDeleteEvent(activity.id, level, 1f)

            activity.puzzleManager.deleteById(activity.id)
            userJigsawManager.deleteById(activity.id)
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(
                    RefreshHomeListEvent(
                        id,
                        intentBean.collectionId,
                        false,
                        true
                    )
                )
                activity.finish()
            }
        }
    }

    /**
     * Clears the same stored pieces and progress as delete, then opens ChoiceDifficultyActivity
     * with the same bean before posting the refresh event and finishing, so the puzzle starts
     * again from difficulty selection.
     */
    private fun onRestartClick(activity: JigsawFinishedActivity2, intentBean: JigsawIntentBean, view: View?) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val userJigsawManager = UserJigsawManager()

            DataReportUtil.getInstance()
                ?.reportImageResetEvent(activity.id, level, 1f)

            activity.puzzleManager.deleteById(activity.id)
            userJigsawManager.deleteById(activity.id)
            withContext(Dispatchers.Main) {
                ChoiceDifficultyActivity.startActivity(
                   activity, intentBean
                )
                EventBus.getDefault().post(
                    RefreshHomeListEvent(
                        activity.id,
                        intentBean.collectionId,
                        false, true
                    )
                )
                activity.finish()
            }
        }
    }

    /**
     * Closes the screen without changing any stored data.
     */
    private fun onCloseClick(activity: JigsawFinishedActivity2, view: View?) {
        activity.finish()
    }
}
