package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.RectF
import android.media.SoundPool
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import java.io.File
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PieceFrameBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.download.FileLoadManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

import logging.LogUtil
import listener.PieceActionListener
import io.reactivex.rxjava3.disposables.Disposable

// A custom layout that lays out and moves jigsaw pieces.
class PuzzleRelativeLayout @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    TouchListener.OnActionCallBackListener,
    PieceActionListener,
    ScaleGestureDetector.OnScaleGestureListener {

  private var useSpiralSort = false
  internal lateinit var onFinishListener: OnFinishListener
  private var isItemTouchRemoved = false
  internal var currentRemoveIndex = -1

  internal var soundPool: SoundPool? = null
  internal var soundID = 0
  private var groupRemoveList = ArrayList<PuzzlePiece>()
  private var simplifyRemoveList = ArrayList<PuzzlePiece>()

  internal var puzzleListAdapter: PuzzleListAdapter? = null
  internal var puzzleManager: PuzzleManager? = null
  private var isCanDrag = false
  private var movePieceView: PuzzlePiece? = null
  private var pathList = ArrayList<MyPathBean>()
  private var pathRectList = ArrayList<RectF>()

  private var topHeight = 0
  internal var screenWidth = 0
  internal var screenHeight = 0

  private var imgWidth = 0
  private var contentBottomHeight = 0
  internal var inPoolPieceList = ArrayList<PuzzlePiece>()


  private var touchX = 0f
  private var touchY = 0f
  private var svgMatrix = Matrix()
  private var ivLeft = 40

  private var ivTop = 0

  internal var imgId = ""
  private var isSimplify = false
  private var simplifyIndex = -1
  private var moveList = ArrayList<PuzzlePiece>()
  private var beginEdgeBitmapList = ArrayList<PuzzlePiece>()
  internal var thumbnail: String? = null
  internal var name: String? = null
  private var isToleranceZoom = false
  private var isTipMode = false
  private var defaultTolerance = 30
  private var currentTolerance = 30
  private var toleranceAdjustment = 1.0f
  private var touchTolerance = 50
  private var imgPath: String? = null
  private var tx = 0f
  private var ty = 0f
  private var sx = 0f
  private var sy = 0f
  internal var mainScope: LifecycleCoroutineScope? = null
  internal var isInited = false
  private var isGroupOpen = false
  internal var isFirstPieceDrag = false
  private var mMaxScale = 0f
  private var mInitScale = 0f
  private var mClickScale = 0f
  private var mTouchSlop = 0
  private var isFixedPuzzleAlphaed = false

  private var isSvgLoaded = false

  private var isOnce = false
  private var maxPieceWidth = 0f
  private var maxPieceHeight = 0f
  private var touchTrX = 0f
  private var touchTrY = 0f
  internal var isSoundOpen = true
  private var isIgonreProgress = false
  internal var isVibrationOpen = true
  private var frontLevel = 0
  private var downLoadSubscribe: Disposable? = null
  private var mScaleGesture: ScaleGestureDetector? = null
  private var fileLoadManager: FileLoadManager? = null
  private var isBoundGroup = false
  private var isBoundPathShowing = false

  /**
   * The two threads back saveDbScope, so at most two of its coroutines run at once.
   */
  private val threadPool: ExecutorService = Executors.newFixedThreadPool(2)
  private val saveDbScope = CoroutineScope(threadPool.asCoroutineDispatcher())
  internal var initedWidth = 2048
  private var gestureDetector: GestureDetector? = null

  internal lateinit var rootView: FragmentJigsawBinding

  private var originScale = 1

  private val simplifySort4 = HashMap<Int, ArrayList<Int>>()
  private val simplifySort6 = HashMap<Int, ArrayList<Int>>()
  private val simplifySort8 = HashMap<Int, ArrayList<Int>>()
  private var currentSimplifySortList = ArrayList<Int>()
  private val currentSimplifyIndexList = ArrayList<Int>()

  internal var isAniming = false

  interface OnFinishListener {
    fun onLoadSuccess()
    fun onFixed()
    fun onGroup(isOpen: Boolean)
    fun onJigsawFinish()
    fun onGroupJigsawFinished()
    fun onHintEnd()
    fun error(error: Boolean)
  }


  /**
   * Collects the imgIndex of each in-pool piece that falls in the block chosen by simplifyIndex.
   * Row and column both come from dividing by rows, so rows is used as the row width. Only rows
   * values 10, 12, 15 and 20 are handled; any other value, including the default 6, adds nothing.
   * The list is appended to, not cleared, and pieces are visited from the end of inPoolPieceList.
   */
  private fun addCurrentSimplifyIndexList() {
    when (rows) {
      // Four 5x5 blocks split at column 5 and row 5. For example, imgIndex 57 gives row 5, column
      // 7, so it belongs to block 3.
      10 -> {
        for (i in inPoolPieceList.indices.reversed()) {
          val currentRow: Int = inPoolPieceList[i].imgIndex / rows
          val currentColumn: Int = inPoolPieceList[i].imgIndex % rows
          when (simplifyIndex) {
            0 -> {
              if (currentColumn < 5 && currentRow < 5) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            1 -> {
              if (currentColumn in 5..9) {
                if (currentRow < 5) {
                  currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
                }
              }
            }

            2 -> {
              if (currentColumn < 5 && currentRow >= 5) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            3 -> {
              if (currentColumn >= 5 && currentRow >= 5) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }
          }
        }
      }

      // Four blocks split at column 6 and row 6.
      12 -> {
        for (i in inPoolPieceList.indices.reversed()) {
          val currentRow = inPoolPieceList[i].imgIndex / rows
          val currentColumn = inPoolPieceList[i].imgIndex % rows
          when (simplifyIndex) {
            0 -> {
              if (currentRow < 6 && currentColumn < 6) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            1 -> {
              if (currentRow < 6 && currentColumn >= 6) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            2 -> {
              if (currentRow >= 6 && currentColumn < 6) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            3 -> {
              if (currentRow >= 6 && currentColumn >= 6) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }
          }
        }
      }

      // Six blocks: column bands 0-4, 5-9 and 10 and up, each split at row 7. Indexes 0-2 are the
      // upper bands and 3-5 the lower ones.
      15 -> {
        for (i in inPoolPieceList.indices.reversed()) {
          val currentRow = inPoolPieceList[i].imgIndex / rows
          val currentColumn = inPoolPieceList[i].imgIndex % rows
          when (simplifyIndex) {
            0 -> {
              if (currentColumn < 5 && currentRow < 7) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            1 -> {
              if (currentColumn in 5..9) {
                if (currentRow < 7) {
                  currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
                }
              }
            }

            2 -> {
              if (currentColumn >= 10 && currentRow < 7) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            3 -> {
              if (currentColumn < 5 && currentRow >= 7) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            4 -> {
              if (currentColumn in 5..9) {
                if (currentRow >= 7) {
                  currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
                }
              }
            }

            5 -> {
              if (currentColumn >= 10 && currentRow >= 7) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }
          }
        }
      }

      // Eight blocks: column bands 0-4, 5-9, 10-14 and 15 and up, each split at row 10. Indexes
      // 0-3 are upper and 4-7 lower.
      20 -> {
        for (i in inPoolPieceList.indices.reversed()) {
          val currentRow = inPoolPieceList[i].imgIndex / rows
          val currentColumn = inPoolPieceList[i].imgIndex % rows
          when (simplifyIndex) {
            0 -> {
              if (currentColumn < 5 && currentRow < 10) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            1 -> {
              if (currentColumn in 5..9) {
                if (currentRow < 10) {
                  currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
                }
              }
            }

            2 -> {
              if (currentColumn in 10..14) {
                if (currentRow < 10) {
                  currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
                }
              }
            }

            3 -> {
              if (currentColumn >= 15 && currentRow < 10) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            4 -> {
              if (currentColumn < 5 && currentRow >= 10) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }

            5 -> {
              if (currentColumn in 5..9) {
                if (currentRow >= 10) {
                  currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
                }
              }
            }

            6 -> {
              if (currentColumn in 10..14) {
                if (currentRow >= 10) {
                  currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
                }
              }
            }

            7 -> {
              if (currentColumn >= 15 && currentRow >= 10) {
                currentSimplifyIndexList.add(inPoolPieceList[i].imgIndex)
              }
            }
          }
        }
      }
    }
  }

  private val fixedAnimDuration = 40L

  internal var scale = 1.0f
  internal var zoomFactor = 1.0f
  private var recyclerViewScreenLocation = intArrayOf(0, 0)
  private var recyclerViewWindowLocation = intArrayOf(0, 0)
  internal var rows = 6

  private var jsonMap = HashMap<String, PieceFrameBean>()
  private fun calculateMD5(file: File): String {
    // Gives 32 lowercase hex characters, two per digest byte, read in 4 KiB chunks so large files
    // are never loaded whole.
    val digest: MessageDigest = MessageDigest.getInstance("MD5")
    file.inputStream()
      .use { input ->
        val buffer = ByteArray(4 * 1024)
        var read: Int
        while (input.read(buffer)
            .also({ read = it }) != -1
        ) {
          digest.update(buffer, 0, read)
        }
      }

    val md5Bytes = digest.digest()
    return md5Bytes.joinToString("") {
      "%02x".format(it)
    }
  }

  // Checks whether the candidate bitmap is large enough to be reused for the decoded image.
  private fun canUseForInBitmap(candidate: Bitmap, targetOptions: BitmapFactory.Options): Boolean {
    // inSampleSize must be at least 1 here, or this divides by zero. For example, an outWidth of
    // 2000 with inSampleSize 2 gives a decoded width of 1000.
    val width = targetOptions.outWidth / targetOptions.inSampleSize
    val height = targetOptions.outHeight / targetOptions.inSampleSize
    // The decoded size is measured with the candidate's own config, so reuse is judged on what the
    // candidate would need to hold.
    val byteCount = width * height * getBytesPerPixel(candidate.config)
    return byteCount <= candidate.allocationByteCount
  }

  private fun changeLight(imageView: ImageView, scale: Float) {
    val colorMatrix = ColorMatrix()
    // Scales red, green and blue by the same factor and leaves alpha alone. A value of 1 leaves
    // the image unchanged and 0.5 halves each channel.
    colorMatrix.setScale(scale, scale, scale, 1f)
    imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
  }

  private fun checkFixedPuzzleAlpha() {
    // Runs only once per time the flag is set; the flag is cleared before the loop.
    if (isFixedPuzzleAlphaed) {
      isFixedPuzzleAlphaed = false
      LogUtil.log(2, "checkFixedPuzzleAlpha", "----")
      for (it in inPoolPieceList) {
        // Only pieces that can no longer move get their full opacity back.
        if (!it.canMove) {
          it.alpha = 1.0f
        }
      }
    }
  }

  internal fun checkPuzzleBound(it: PuzzlePiece) {
    // x and y are read before any clamping, so each of the four checks tests the original
    // position.
    val x = it.translationX
    val y = it.translationY
    if (x < 0) {
      it.translationX = 0f
      // A tag of 0 or more marks a group. Every member moves by the same offset from its xCord as
      // the clamped piece, which keeps the group's shape. The clamped piece is also in the list
      // and ends up at the same value.
      if (it.combinationTag >= 0) {
        for (piece in inPoolPieceList) {
          if (piece.combinationTag == it.combinationTag) {
            val subX = it.translationX - it.xCord
            piece.translationX = piece.xCord + subX
          }
        }
      }
    }
    if (y < 0) {
      it.translationY = 0f
      if (it.combinationTag >= 0) {
        for (it2 in inPoolPieceList) {
          if (it2.combinationTag == it.combinationTag) {
            val subY = it.translationY - it.yCord
            it2.translationY = it2.yCord + subY
          }
        }
      }
    }
    // The right limit uses the scaled width. For example, a width of 1080, a pieceWidth of 200 and
    // a scale of 1.5 give a maximum x of 780.
    if (x > width - it.pieceWidth * scale) {
      it.translationX = width - it.pieceWidth * scale
      if (it.combinationTag >= 0) {
        for (piece in inPoolPieceList) {
          if (piece.combinationTag == it.combinationTag) {
            val subX = it.translationX - it.xCord
            piece.translationX = piece.xCord + subX
          }
        }
      }
    }
    // The bottom limit is the list's on-screen top minus topHeight, so pieces stay above the list.
    if (y > recyclerViewScreenLocation[1] - topHeight - it.pieceHeight * scale) {
      it.translationY = recyclerViewScreenLocation[1] - topHeight - it.pieceHeight * scale
      if (it.combinationTag >= 0) {
        for (piece in inPoolPieceList) {
          if (piece.combinationTag == it.combinationTag) {
            val subY = it.translationY - it.yCord
            piece.translationY = piece.yCord + subY
          }
        }
      }
    }
  }

  private val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      // Only one-finger scrolls pan; multi-finger moves are left to scale handling. The distances
      // are negated because GestureDetector reports the previous position minus the current one,
      // and the matrix must follow the finger.
      if (e2.pointerCount == 1) {
        mMatrix?.postTranslate(-distanceX, -distanceY)
      }
      return true
    }
  }

  private var mMatrix: Matrix? = null

  /**
   * Holds the nine entries of a 3x3 Matrix.
   */
  private var matrixValue = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

  private var preMatrix = Matrix()
  /**
   * showPieceAnim runs from 0 to 1 and hidePieceAnim from 1 to 0.
   */
  private val showPieceAnim = ValueAnimator.ofFloat(0f, 1f)
  private val hidePieceAnim = ValueAnimator.ofFloat(1f, 0f)
  private var hintPathList = ArrayList<PuzzlePiece>()

  init {
    initView()
  }
}
