/*
 * Shows the screen for a finished jigsaw. It reads a JigsawIntentBean from the launching intent,
 * loads the stored progress and pieces for that id on the IO dispatcher, then on the main thread
 * shows the elapsed time, a difficulty badge and a grid overlay, all chosen from the square root
 * of the block count. The thumbnail is drawn with rounded corners and, unless App.isLowDevice is
 * set, again as a blurred background. Click handling lives in static companion functions that take
 * the activity as an argument. Saving to the gallery starts from an OnSaveImageEvent received over
 * EventBus and goes through a permission request, an IO-thread decode and a main-thread write.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.view.View

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.lanvibex.kotlin.baselibs.widget.LoadingDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import java.io.File
import java.io.FileOutputStream

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivityJigsawFinishedBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.UserJigsawManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.UserJigsawProgressBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnSaveImageEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshHomeListEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.MyBitmapUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveBitmapCallBack
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.SaveImgUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog.FinishedShareDialog
import jp.wasabeef.glide.transformations.BlurTransformation
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import base.BaseActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.StorageUtils
import dateutil.DateUtils2

class JigsawFinishedActivity : BaseActivity() {

    /**
     * Assigned in attachContentView. Every later read, including tvTimer in onShareClick, depends
     * on that having run first.
     */
    private lateinit var rootView: ActivityJigsawFinishedBinding

    /**
     * Filled by the coroutine in initView. initJigsawInfo dereferences it with !!, so it must be
     * non-null by the time that method runs.
     */
    private var puzzleList: List<PuzzleDataBean>? = null
    var id = ""
    var imgPath = ""
    /**
     * Elapsed time taken from the progress record, or 0 when no record exists.
     * DateUtils2.formatTime turns it into the timer text.
     */
    private var timeCount = 0
    private var userJigsaw: UserJigsawProgressBean? = null
    private var svgName = ""
    /**
     * Stays -1 until initJigsawInfo maps the row count to 1..6, and stays -1 for any other row
     * count. onRestartClick reports whatever value is held at tap time.
     */
    var level = -1
    /**
     * Side length of the square grid, set in initJigsawInfo. Until then it is 0, and onShareClick
     * passes that 0 if tapped early.
     */
    private var rows = 0
    private var thumbnail: String = ""
    private val userJigsawManager = UserJigsawManager()
    var puzzleManager = PuzzleManager()

    companion object {
        // The bean travels under the key "intentBean", which initView reads back with
        // getSerializableExtra and casts, so both sides must use the same key. When
        // LibraryActivity.useNewProgressUi is true, JigsawFinishedActivity2 opens instead of this
        // class.
        fun startActivity(context: Context, intentBean: JigsawIntentBean) {
            val intent = if (LibraryActivity.useNewProgressUi) {
                Intent(context, JigsawFinishedActivity2::class.java)
            } else {
                Intent(context, JigsawFinishedActivity::class.java)
            }
            intent.putExtra("intentBean", intentBean)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onSaveImagePermissionResult(
            activity: JigsawFinishedActivity,
            permissions: MutableList<String>,
            all: Boolean
        ) {
            // When all is false nothing happens at all: no dialog, no toast and no save.
            if (all) {
                val dialog = LoadingDialog.LoadingDialogs.show(activity, true)

                // The screen width is passed as both bounds to MyBitmapUtil.getBitmapFromFile, so
                // a 1080-px-wide screen asks for an image bounded by 1080 by 1080.
                val outMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(outMetrics)
                val windowWidth = outMetrics.widthPixels

                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // The target is the shared public Pictures directory. The file name is "jp-"
                    // plus the current millis, so each save gets a new name.
                    val compressDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                    // Paths inside the app's own storage are used directly, others are resolved by file name under App.imgPath
                    val path = if (activity.imgPath.startsWith(activity.packageName)) {
                        activity.imgPath
                    } else {
                        // For example, a resource of "a/b/c.png" becomes App.imgPath/c.png.
                        File(App.imgPath, activity.imgPath.substringAfterLast("/")).absolutePath
                    }
                    val bitmap = MyBitmapUtil.getBitmapFromFile(path, windowWidth, windowWidth)

                    // saveBitmapToDir and the callbacks below run on the main thread, where the
                    // dialog and toasts can be touched.
                    withContext(Dispatchers.Main) {
                        SaveImgUtils.saveBitmapToDir(activity, compressDir, "jp-${System.currentTimeMillis()}", bitmap, true, object : SaveBitmapCallBack {
                            override fun onSuccess(file: File) {
                                // All three callbacks check isFinishing and isDestroyed first
                                // because the save can end after the screen is gone. In that case
                                // the dialog is not dismissed here.
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    dialog?.dismiss()
                                    ToastUtils.showShort(activity.getString(R.string.success))
                                }
                            }

                            override fun onIOFailed(e: Exception) {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    dialog?.dismiss()
                                    ToastUtils.showShort(activity.getString(R.string.failed))
                                }
                            }

                            override fun onCreateDirFailed() {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    dialog?.dismiss()
                                    ToastUtils.showShort(activity.getString(R.string.failed))
                                }
                            }
                        })
                    }
                }
            }
        }

        @JvmStatic
        fun onShareClick(activity: JigsawFinishedActivity, intentBean: JigsawIntentBean, view: View) {
            // Passes the current rows and the timer text exactly as displayed, so the values
            // depend on initJigsawInfo having finished.
            FinishedShareDialog(
                activity,
                intentBean.id,
                intentBean.resource,
                activity.rows,
                activity.rootView.tvTimer.text.toString()
            ).show()
        }

        @JvmStatic
        fun onRestartClick(activity: JigsawFinishedActivity, intentBean: JigsawIntentBean, view: View) {
            // The event report and both deletes run on IO before anything on the main thread. The
            // difficulty screen and the home list refresh therefore start with no stored pieces or
            // progress for this id.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // Creates a new manager instance instead of using the activity's private
                // userJigsawManager.
                val userJigsawManager = UserJigsawManager()
                DataReportUtil.getInstance().reportImageResetEvent(activity.id, activity.level, 1.0f)
                activity.puzzleManager.deleteById(activity.id)
                userJigsawManager.deleteById(activity.id)
                withContext(Dispatchers.Main) {
                    // 跳转到选择难度的页面
                    ChoiceDifficultyActivity.startActivity(activity, intentBean)
                    // The arguments are the puzzle id, the collection id, false, true and 0.0f,
                    // posted after the new screen has been started and before this one finishes.
                    EventBus.getDefault().post(RefreshHomeListEvent(activity.id, intentBean.collectionId, false, true, 0.0f))
                    activity.finish()
                }
            }
        }

        @JvmStatic
        fun onCloseClick(activity: JigsawFinishedActivity, view: View) {
            activity.finish()
        }

    }

    /**
     * The binding is created here, and rootView is assigned before its root is handed back as the
     * content view.
     */
    override fun attachContentView(): View {
        rootView = ActivityJigsawFinishedBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun initView() {
        val intentBean = intent.getSerializableExtra("intentBean")
        // Without the extra the activity finishes at once and returns, so no loading or listeners
        // are set up.
        if (intentBean == null) {
            finish()
            return
        }
        val jigsawIntentBean = intentBean as JigsawIntentBean
        id = jigsawIntentBean.id
        imgPath = jigsawIntentBean.resource
        thumbnail = jigsawIntentBean.thumbnail

        // Both queries run one after the other on IO, and initJigsawInfo runs on Main only after
        // both have returned.
        lifecycleScope.launch(Dispatchers.IO) {
            userJigsaw = userJigsawManager.queryById(id)
            puzzleList = puzzleManager.queryById(id)
            timeCount = userJigsaw?.timeCount ?: 0
            withContext(Dispatchers.Main) {
                initJigsawInfo()
            }
        }

        // These image loads start at once, in parallel with the database coroutine. The corner
        // radius comes from the qb_px_12 dimension.
        val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))
        Glide.with(this)
            .load(thumbnail)
            .transform(mTransformation)
            .into(rootView.imageBg)

        // BlurTransformation(25, 4) is blur radius 25 at a sampling factor of 4. Low devices skip
        // it and keep ivBg as laid out.
        if (!App.isLowDevice) {
            Glide.with(this)
                .load(thumbnail)
                .transform(BlurTransformation(25, 4))
                .into(rootView.ivBg)
        }
        // Listeners are attached before loading finishes, so taps can arrive while rows is 0 and
        // level is -1.
        rootView.ivClose.setOnClickListener { onCloseClick(this, it) }
        rootView.ivShare.setOnClickListener { onShareClick(this, jigsawIntentBean, it) }
        rootView.btnRestart.setOnClickListener { onRestartClick(this, jigsawIntentBean, it) }
    }

    fun initJigsawInfo() {
        puzzleList!!.map {
            it.canMove
        }
        // Defaults to 36 blocks when there is no progress record, which gives 6 rows.
        val puzzleNum = userJigsaw?.blocks ?: 36
        rootView.tvTimer.text = DateUtils2.formatTime(timeCount)

        // Floor of the square root: 64 blocks gives 8 rows, the ic_difficulty_64 badge and level
        // 2. 50 blocks gives 7 rows, which matches no branch, so the badge stays ic_difficulty_36
        // and level keeps its previous value.
        rows = sqrt(puzzleNum.toDouble()).toInt()
        var levelRes = R.drawable.ic_difficulty_36
        when (rows) {
            6 -> {
                levelRes = R.drawable.ic_difficulty_36
                level = 1
            }
            8 -> {
                levelRes = R.drawable.ic_difficulty_64
                level = 2
            }
            10 -> {
                levelRes = R.drawable.ic_difficulty_100
                level = 3
            }
            12 -> {
                levelRes = R.drawable.ic_difficulty_144
                level = 4
            }
            15 -> {
                levelRes = R.drawable.ic_difficulty_225
                level = 5
            }
            20 -> {
                levelRes = R.drawable.ic_difficulty_400
                level = 6
            }

        }
        Glide.with(this)
            .load(levelRes)
            .into(rootView.icDifficulty)

        // The same rows value selects the grid overlay drawn over the picture.
        setSvgBitmap(rows)
    }

    override fun start() {

    }

    /**
     * Returning true opts this activity into EventBus delivery, which onEvent relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Each OnSaveImageEvent received while registered starts a new permission request and save.
     */
    @Subscribe
    fun onEvent(event: OnSaveImageEvent) {
        saveImage()
    }

    private fun saveImage() {
        // onSaveImagePermissionResult receives the outcome of this request.
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES)
            .request { permissions, all -> onSaveImagePermissionResult(this, permissions, all) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each supported row count picks a matching overlay drawable and svgName. Any other count
     * falls back to jigsaw_36 and leaves svgName unchanged. Every branch applies the same rounded
     * transform with the qb_px_12 radius.
     */
    private fun setSvgBitmap(rows: Int) {
        when (rows) {
            6 -> {
                svgName = "jigsaw_6.svg"
                val drawResource = R.drawable.jigsaw_36
                val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))

                Glide.with(this)
                    .load(drawResource)
                    .transform(mTransformation)
                    .into(rootView.imageSvg)
            }

            8 -> {
                svgName = "jigsaw_8.svg"
                val drawResource = R.drawable.jigsaw_64
                val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))

                Glide.with(this)
                    .load(drawResource)
                    .transform(mTransformation)
                    .into(rootView.imageSvg)
            }

            10 -> {
                svgName = "jigsaw_10.svg"
                val drawResource = R.drawable.jigsaw_100
                val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))

                Glide.with(this)
                    .load(drawResource)
                    .transform(mTransformation)
                    .into(rootView.imageSvg)
            }

            12 -> {
                svgName = "jigsaw_12.svg"
                val drawResource = R.drawable.jigsaw_144
                val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))

                Glide.with(this)
                    .load(drawResource)
                    .transform(mTransformation)
                    .into(rootView.imageSvg)
            }

            15 -> {
                svgName = "jigsaw_15.svg"
                val drawResource = R.drawable.jigsaw_225
                val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))

                Glide.with(this)
                    .load(drawResource)
                    .transform(mTransformation)
                    .into(rootView.imageSvg)
            }

            20 -> {
                svgName = "jigsaw_20.svg"
                val drawResource = R.drawable.jigsaw_400
                val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))

                Glide.with(this)
                    .load(drawResource)
                    .transform(mTransformation)
                    .into(rootView.imageSvg)
            }

            else -> {
                val drawResource = R.drawable.jigsaw_36
                val mTransformation = RoundTransformation(this, false, resources.getDimensionPixelSize(R.dimen.qb_px_12))

                Glide.with(this)
                    .load(drawResource)
                    .transform(mTransformation)
                    .into(rootView.imageSvg)
            }

        }
    }

    /**
     * Loads imgPath through Glide as a bitmap bounded by the screen width on both sides. It then
     * writes it as PNG at quality 100 to share.png under StorageUtils' Pictures directory on IO,
     * and opens a share chooser with request code 100 on the main thread.
     */
    private fun shareOriginPic(activity: Activity) {
        val dialog = LoadingDialog.LoadingDialogs.show(activity, true)
        val outMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(outMetrics)
        val windowWidth = outMetrics.widthPixels

        Glide.with(this)
            .asBitmap()
            .load(imgPath)
            .into(object : SimpleTarget<Bitmap>(windowWidth, windowWidth) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    lifecycleScope.launch(Dispatchers.IO) {
                        // The name is fixed, so each share overwrites the previous share.png.
                        val fileName = "share.png"
                        val savePicPath = StorageUtils.getDirPath(activity, Environment.DIRECTORY_PICTURES) + "/$fileName"
                        val imageFile = File(savePicPath)
                        val fos = FileOutputStream(imageFile)
                        resource.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.close()

                        val uri = if (Build.VERSION.SDK_INT >= 24) {
                            val authority = activity.packageName + ".fileprovider"
                            FileProvider.getUriForFile(activity, authority, imageFile)
                        } else {
                            Uri.fromFile(imageFile)
                        }
                        withContext(Dispatchers.Main) {
                            dialog?.dismiss()
                            val intentBuilder = ShareCompat.IntentBuilder(activity)
                            intentBuilder.setType("image/*")
                            intentBuilder.setChooserTitle(activity.getString(R.string.app_name))
                            intentBuilder.addStream(uri)
                            val shareIntent = intentBuilder.intent
                            // The grant flags let the receiving app open the content URI through
                            // the chooser.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            shareIntent.setAction(Intent.ACTION_SEND)
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                            shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name))
                            // If no activity can handle the send intent, the dialog is still
                            // dismissed but no chooser opens and the flag below stays untouched.
                            if (shareIntent.resolveActivity(activity.packageManager) != null) {
                                // Set just before the chooser opens; App reads this flag
                                // elsewhere.
                                App.isSkipForegroundAd = true
                                activity.startActivityForResult(Intent.createChooser(shareIntent, "share"), 100)
                            }
                        }
                    }
                }
            })
    }
}
