package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.download.FileLoadManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogUtil
import y6.AssetSvgParser
import y6.PieceActionListener
import y6.SvgParser
import io.reactivex.rxjava3.disposables.Disposable

// Board view that loads the source image (from disk or download), parses the piece SVG,
// places pool pieces and moves, drops and fixes jigsaw pieces.
class PuzzleRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), TouchListener.OnActionCallBackListener, PieceActionListener,
    ScaleGestureDetector.OnScaleGestureListener {
    private lateinit var rootView: FragmentJigsawBinding
    private var touchTrX = 0f
    private var touchTrY = 0f

    private var inPoolPieceList: ArrayList<PuzzlePiece> = ArrayList()
    private var groupRemoveList: ArrayList<PuzzlePiece> = ArrayList()
    private var topHeight = 0
    private var imgId = ""
    private var mainScope: LifecycleCoroutineScope? = null
    private lateinit var puzzleListAdapter: PuzzleListAdapter
    private lateinit var puzzleManager: PuzzleManager
    private var screenWidth = 0
    private var screenHeight = 0
    private lateinit var imgPath: String
    private var downLoadSubscribe: Disposable? = null
    private var ivLeft = 40
    private var ivTop = 0
    private var imgWidth = 0
    private var fileLoadManager: FileLoadManager? = null
    private var initedWidth = 0
    private var scale = 0f
    private var currentRemoveIndex = 0
    private var touchX = 0f
    private var touchY = 0f
    private var zoomFactor = 0f
    private lateinit var onFinishListener: OnFinishListener

    private fun loadBitmap() {
        mainScope?.launch(Dispatchers.IO) {
            // Local paths are loaded directly; http paths go through a cached copy in App.imgPath
            // named after the last URL segment.
            if (!imgPath.startsWith("http")) {
                loadImg(imgPath)
                return@launch
            }
            val imgName = imgPath.substringAfterLast("/")
            val imgDir = App.imgPath
            val imgFile = File(imgDir, imgName)
            if (!imgFile.exists()) {
                LogUtil.log(Log.VERBOSE, "FileLoadManager", "load")
                downLoadSubscribe =
                    fileLoadManager?.load(imgPath, imgDir, imgName)
                        ?.subscribe(
                            { loadImg(imgFile.absolutePath) },
                            { onFinishListener.error(true) }
                        )
            } else {
                // If hashing throws, fileMD5 stays empty and the cached file is loaded without the
                // name check.
                var fileMD5 = ""
                try {
                    fileMD5 = calculateMD5(imgFile)
                } catch (e: java.lang.Exception) {
                }
                // A cached file whose name does not contain its MD5 is corrupt: delete and download again
                if (fileMD5.isEmpty() || imgName.contains(fileMD5)) {
                    loadImg(imgFile.absolutePath)
                } else {
                    imgFile.delete()
                    // The file was just deleted, so this call takes the download branch.
                    loadBitmap()
                }
            }
        }
    }

    internal fun loadImg(path: String) {
        val piecePosition = "assets/activity_main"
        mainScope?.launch(Dispatchers.IO) {
            Glide
                .with(context)
                .load(path)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        onFinishListener.error(true)
                        // Returning false leaves Glide's own failure handling in place after the
                        // error is reported.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Glide reports on a background thread, so view work is moved to Main.
                        // Margins and scale are set before the drawable is shown, and SVG parsing
                        // starts only after both.
                        mainScope?.launch(Dispatchers.Main) {
                            setImageViewParams()
                            resource?.let { rootView.imageView.setImageDrawable(it) }
                            parsSvg(piecePosition)
                        }
                        return false
                    }
                })
                .submit()
        }
    }

    private fun parsSvg(path: String) {
        try {
            mainScope?.launch(Dispatchers.IO) {
                try {
                    val assetSvgParser: SvgParser =
                        AssetSvgParser(this@PuzzleRelativeLayout.context.assets, path)
                    assetSvgParser.listener = this@PuzzleRelativeLayout
                    assetSvgParser.parse()
                } catch (t: java.lang.Exception) {
                    t.toString()
                }
            }

        } catch (t: java.lang.Exception) {
            onFinishListener.onGroupJigsawFinished()
        }

    }

    private fun pieceViewMove(piece: PuzzlePiece?, event: MotionEvent) {
        piece?.apply {
            // The finger's screen delta is divided by zoomFactor to get content units, then added
            // to the translation captured at touch down. For example, a 100 px drag at zoom 2
            // moves the piece 50.
            translationX = ((event.rawX - touchX) / zoomFactor + touchTrX)
            translationY = ((event.rawY - touchY) / zoomFactor + touchTrY)
            actionMove(this, translationX, translationY, true)
        }
    }

    private fun pieceViewUp(piece: PuzzlePiece?, event: MotionEvent) {
        piece?.apply {
            // Clamp to the board first so the fix check uses the final position.
            checkPuzzleBound(this)
            val translationDeltaX = abs(xCord - translationX)
            val translationDeltaY = abs(yCord - translationY)
            var isFixed = false
            // A piece fixes only when both axes are within fixTolerance of its target (xCord,
            // yCord) and canFixed agrees. Once fixed, it can no longer be dragged.
            if (translationDeltaX <= fixTolerance && translationDeltaY <= fixTolerance) {
                if (canFixed(this)) {
                    isFixed = true
                    canMove = false
                }
            }
            actionUp(
                this,
                event.rawX,
                event.rawY,
                translationX.toInt(),
                translationY.toInt(),
                isFixed,
                max(translationDeltaX, translationDeltaY).toLong()
            )
        }
    }

    private fun recyclerBitmap(pieces: ArrayList<PuzzlePiece>?) {
        pieces?.apply {
            for (piece in pieces) {
                // Each piece bitmap is recycled, so these pieces must not be drawn afterwards.
                piece.piece.recycle()
            }
        }
    }

    private fun removeAdapterItem(index: Int) {
        currentRemoveIndex = index
        if (puzzleListAdapter.itemCount == 0) {
            return
        }
        // An index past the end is ignored, but currentRemoveIndex still keeps it.
        if (currentRemoveIndex >= puzzleListAdapter.itemCount) {
            return
        }
        val puzzlePiece = puzzleListAdapter.getItem(currentRemoveIndex) as PuzzlePiece
        val touchListener = TouchListener()
        touchListener.setTopMargin(topHeight)
        touchListener.setScreenSize(screenWidth, screenHeight)
        touchListener.setOnActionCallBackListener(this)
        puzzlePiece.setOnTouchListener(touchListener)
        rootView.contentLayout.addView(puzzlePiece)
        val recyclerViewPoint = intArrayOf(0, 0)
        rootView.recyclerView.getLocationInWindow(recyclerViewPoint)
        // A piece taken from the list appears at mid screen, level with the list's top in window
        // coordinates.
        puzzlePiece.translationX = screenWidth / 2.0f
        puzzlePiece.translationY = recyclerViewPoint[1].toFloat()
        inPoolPieceList.add(puzzlePiece)
        // The item is read before it is removed from the adapter. The stored row is then deleted
        // so the piece is not listed again.
        puzzleListAdapter.removeAt(currentRemoveIndex)
        mainScope?.launch(Dispatchers.IO) {
            puzzleManager.deleteByIndex(imgId, puzzlePiece.imgIndex)
        }
    }

    private fun removeGroupItem(index: Int) {
        if (groupRemoveList.size == 0) {
            return
        }
        // Only the empty case is guarded; index must be within groupRemoveList.
        val puzzlePiece = groupRemoveList.removeAt(index)
        val touchListener = TouchListener()
        touchListener.setTopMargin(topHeight)
        touchListener.setScreenSize(screenWidth, screenHeight)
        touchListener.setOnActionCallBackListener(this)
        puzzlePiece.setOnTouchListener(touchListener)
        rootView.contentLayout.addView(puzzlePiece)
        val recyclerViewPoint = intArrayOf(0, 0)
        rootView.recyclerView.getLocationInWindow(recyclerViewPoint)
        puzzlePiece.translationX = screenWidth / 2.0f
        puzzlePiece.translationY = recyclerViewPoint[1].toFloat()
        inPoolPieceList.add(puzzlePiece)

        mainScope?.launch(Dispatchers.IO) {
            puzzleManager.deleteByIndex(imgId, puzzlePiece.imgIndex)
        }
    }

    private fun setImageViewParams() {
        val layoutWidth = rootView.contentLayout.width
        val layoutHeight = rootView.contentLayout.height
        val viewHeight = rootView.settingLayout.height
        Log.d("contentLayout---", "" + layoutWidth + "," + layoutHeight + "," + viewHeight)
        val layoutParams = rootView.imageView.layoutParams as LayoutParams
        if (layoutWidth > 0 && layoutHeight > 0) {
            // If the height left after half the settings bar is less than the width, the side
            // margin grows so the square image fits. For example, with width 1080, height 900 and
            // bar 200: 900 - 100 = 800, so ivLeft becomes 40 + 280 = 320.
            if ((layoutHeight - viewHeight / 2) < layoutWidth) {
                ivLeft += (layoutWidth - (layoutHeight - viewHeight / 2))
            }
        }
        layoutParams.leftMargin = ivLeft
        layoutParams.rightMargin = ivLeft
        layoutParams.topMargin = layoutParams.topMargin + viewHeight

        rootView.imageView.layoutParams = layoutParams
        rootView.imageViewBg.layoutParams = layoutParams
        rootView.ivImgStroke.layoutParams = layoutParams

        val imgWidth = screenWidth - ivLeft * 2
        // Centres the square image vertically with the bar offset. With the numbers above, width
        // 1080 - 640 = 440 and top (900 - 440 + 200) / 2 = 330.
        val imgTop = (rootView.contentLayout.height - imgWidth + viewHeight) / 2
        ivTop = imgTop
        this.imgWidth = imgWidth
        AppSpUtil.getIntance()
            .putString("jigsaw_origin_params$imgId", "$ivLeft,$ivTop,$imgWidth")
        // Ratio of the shown width to initedWidth.
        scale = imgWidth.toFloat() / initedWidth
    }

    interface OnFinishListener {
        fun onGroupJigsawFinished()
        fun error(isError: Boolean)
        fun onLoadSuccess()
        fun onGroup(isVibrate: Boolean)
        fun onHintEnd()
        fun onFixed()
        fun onJigsawFinish()
    }
}
