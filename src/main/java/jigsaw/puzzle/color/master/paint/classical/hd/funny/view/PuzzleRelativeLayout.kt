package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.SoundPool
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PieceFrameBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.SimplifyItem
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.download.FileLoadManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogUtil
import org.json.JSONObject
import y6.AssetSvgParser
import y6.PieceActionListener
import y6.SvgParser




// A custom layout that lays out and moves jigsaw pieces.
class PuzzleRelativeLayout @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr),
    TouchListener.OnActionCallBackListener,
    PieceActionListener,
    ScaleGestureDetector.OnScaleGestureListener {

  /**
   * When true, splitPuzzle and the end of edge grouping order the list with spiralSort, outer ring
   * first, instead of keeping or reshuffling a random order. Only useSpiralSort sets it.
   */
  private var useSpiralSort = false
  /**
   * Receives load, fix, group, hint and finish events. It is lateinit, so setOnFinishListener must
   * run before any piece is dropped or any mode is toggled, or the first call throws.
   */
  internal lateinit var onFinishListener: OnFinishListener
  internal var isItemTouchRemoved = false
  /**
   * The adapter position that removeAdapterItem last took a piece from. It is stored before the
   * range checks, so it can hold a position that was then rejected.
   */
  internal var currentRemoveIndex = -1

  /**
   * Plays the snap sound. initView loads R.raw.fixed into it, and destroyView releases it and sets
   * it to null, so later uses pass through the ?. call.
   */
  internal var soundPool: SoundPool? = null
  /**
   * The sound id returned by SoundPool.load, or -1 when the pool is null.
   */
  internal var soundID = 0
  /**
   * Non-edge pieces taken out of the list while edge grouping is on. They return to the adapter,
   * shuffled or spiral-sorted, when grouping is toggled off or every edge piece on the board is
   * fixed.
   */
  private var groupRemoveList = ArrayList<PuzzlePiece>()
  /**
   * Pieces outside the current simplify section, kept out of the list until another section is
   * chosen or simplify mode is turned off; both paths merge them back and shuffle.
   */
  private var simplifyRemoveList = ArrayList<PuzzlePiece>()

  internal lateinit var puzzleListAdapter: PuzzleListAdapter
  /**
   * The store for saved piece rows, keyed by imgId and imgIndex. Saves run on saveDbScope, and
   * deletes run on mainScope with the IO dispatcher.
   */
  internal lateinit var puzzleManager: PuzzleManager
  private var isCanDrag = false
  /**
   * The piece grabbed by the last ACTION_DOWN in onTouchEvent. ACTION_MOVE drags it and ACTION_UP
   * releases it; it is not reset after the release.
   */
  private var movePieceView: PuzzlePiece? = null
  /**
   * One entry per SVG path, in parse order. onSvgEnd fills each entry's grid index, and
   * splitBitmap reads the entries by position alongside pathRectList, so the two lists must keep
   * the same length and order.
   */
  private var pathList = ArrayList<MyPathBean>()
  /**
   * Bounds of each parsed path after svgMatrix, in the same order as pathList. splitBitmap shifts
   * each path by its bound's top-left and stores the rect on the piece.
   */
  private var pathRectList = ArrayList<RectF>()

  /**
   * The screen Y of this layout, taken in initAdapter. Subtracting it turns screen coordinates
   * such as the list's top into layout coordinates for the bound check; TouchListener receives it
   * as well.
   */
  internal var topHeight = 0
  /**
   * Display size in pixels, read once in initView. Pieces taken from the list start at half of
   * screenWidth, and setImageViewParams derives the board width from it.
   */
  internal var screenWidth = 0
  internal var screenHeight = 0

  /**
   * Side of the square board image in pixels: screenWidth minus ivLeft on both sides.
   */
  private var imgWidth = 0
  /**
   * Height used by the list, its bottom margin and the ad container. The front background is sized
   * to the screen height minus this value.
   */
  private var contentBottomHeight = 0
  /**
   * Pieces on the board, fixed or not, each one a child of contentLayout. Fixing, merging, hints
   * and finish checks all scan this list.
   */
  internal var inPoolPieceList = ArrayList<PuzzlePiece>()


  /**
   * Raw pointer position at ACTION_DOWN; pieceViewMove measures the drag from this point.
   */
  private var touchX = 0f
  private var touchY = 0f
  /**
   * Scales every parsed path by 1 over originScale so the outlines match a half-size atlas when
   * one is used. initPuzzle sets it once, before parsing.
   */
  private var svgMatrix = Matrix()
  /**
   * Left and right margin of the board image. It starts at 40 px and grows in setImageViewParams
   * when the content area is too short to fit a square image.
   */
  private var ivLeft = 40

  /**
   * Top of the board image in layout pixels, added to each piece's scaled home Y.
   */
  private var ivTop = 0

  /**
   * Key for saved progress in PuzzleManager, and part of the shared-preference key for the board
   * geometry.
   */
  internal var imgId = ""
  private var isSimplify = false
  /**
   * The current simplify section, or -1 when simplify mode is off. It selects the section tests
   * and the row of the visiting-order tables.
   */
  private var simplifyIndex = -1
  /**
   * Other movable members of the dragged group. It is filled on the first actionMove of a drag and
   * cleared in actionUp, so the group scan runs once per drag.
   */
  private var moveList = ArrayList<PuzzlePiece>()
  /**
   * Up to two edge pieces moved near the head of a fresh list. destroyView recycles their bitmaps.
   */
  private var beginEdgeBitmapList = ArrayList<PuzzlePiece>()
  internal var thumbnail: String? = null
  internal var name: String? = null
  /**
   * When true, onZoom rescales currentTolerance by the zoom factor; otherwise the tolerance set in
   * doInit stays.
   */
  private var isToleranceZoom = false
  /**
   * Set while hint outlines are shown. onTouchEvent ignores taps and canOperation returns false
   * until cancelHint runs.
   */
  private var isTipMode = false
  /**
   * Snap distance in board pixels, chosen by difficulty in doInit. currentTolerance starts from
   * this value and may be rescaled on zoom.
   */
  private var defaultTolerance = 30
  private var currentTolerance = 30
  /**
   * Multiplier applied to the per-difficulty snap distances; at 1.0 the table values are used as
   * they are.
   */
  private var toleranceAdjustment = 1.0f
  /**
   * Extra pixels around a piece's hit rect that still count as touching it, divided by the zoom
   * factor at ACTION_DOWN. doInit sets 40 for difficulty 20 and 50 otherwise.
   */
  private var touchTolerance = 50
  private var imgPath: String? = null
  /**
   * Translation and scale read back from mMatrix by getMatrixValue after each pinch step.
   */
  private var tx = 0f
  private var ty = 0f
  private var sx = 0f
  private var sy = 0f
  /**
   * Lifecycle scope for loading, cutting and database deletes. While it is null, those launches
   * are skipped by the ?. call.
   */
  internal var mainScope: LifecycleCoroutineScope? = null
  /**
   * Guards onSvgEnd so that grid indices are computed and loadBitmap is started only once per
   * view.
   */
  internal var isInited = false
  /**
   * When true, simplifyGroup turns edge grouping back on after it switches section.
   */
  private var isGroupOpen = false
  internal var isFirstPieceDrag = false
  private var mMaxScale = 0f
  private var mInitScale = 0f
  private var mClickScale = 0f
  private var mTouchSlop = 0
  /**
   * True while touchFixedPuzzle has dimmed fixed pieces to half alpha. checkFixedPuzzleAlpha
   * restores them and clears the flag.
   */
  private var isFixedPuzzleAlphaed = false

  /**
   * Set together with isInited after the first parse; a later initPuzzle then skips the SVG and
   * goes straight to loadBitmap.
   */
  private var isSvgLoaded = false

  private var isOnce = false
  /**
   * Largest unscaled piece width and height found while cutting. They are passed to the adapter so
   * list cells can fit any piece.
   */
  private var maxPieceWidth = 0f
  private var maxPieceHeight = 0f
  /**
   * Piece translation at ACTION_DOWN, the base that raw pointer deltas are added to.
   */
  private var touchTrX = 0f
  private var touchTrY = 0f
  internal var isSoundOpen = true
  /**
   * When set by setIgnoreProgress, splitPuzzle ignores saved rows and lays out a new game.
   */
  private var isIgonreProgress = false
  internal var isVibrationOpen = true
  /**
   * Counter bumped by each combination check and stamped on every piece that check touches.
   */
  private var frontLevel = 0
  /**
   * The download subscription, kept so destroyView can dispose it if it is still active.
   */
  private var downLoadSubscribe: Disposable? = null
  private var mScaleGesture: ScaleGestureDetector? = null
  private var fileLoadManager: FileLoadManager? = null
  /**
   * True while edge grouping is on. groupPuzzle flips it; checkFinishState, checkSimplifyState and
   * simplifyOff clear it when they release groupRemoveList.
   */
  private var isBoundGroup = false
  private var isBoundPathShowing = false

  /**
   * Two worker threads backing saveDbScope. destroyView cancels the scope before it shuts the pool
   * down, so launches made after that are cancelled instead of reaching a stopped executor.
   */
  private val threadPool: ExecutorService = Executors.newFixedThreadPool(2)
  private val saveDbScope = CoroutineScope(threadPool.asCoroutineDispatcher())
  /**
   * Full board width in atlas and SVG units: 2048, halved to 1024 by initPuzzle when originScale
   * becomes 2. Both scale and the grid cell size divide by it.
   */
  internal var initedWidth = 2048
  private var gestureDetector: GestureDetector? = null

  /**
   * The fragment's view binding, lateinit and set by initPuzzle. Every list, zoom and image call
   * goes through it.
   */
  internal lateinit var rootView: FragmentJigsawBinding

  /**
   * Either 1 or 2. It is the atlas inSampleSize and the divisor of every JSON frame value, so
   * pieces are cut at half resolution on low devices and on grids of 8 rows or fewer.
   */
  private var originScale = 1

  /**
   * Visiting order of sections for each starting section, filled by initSimplifyIndex: four
   * sections for 10 and 12 rows, six for 15 and eight for 20.
   */
  private val simplifySort4 = HashMap<Int, ArrayList<Int>>()
  private val simplifySort6 = HashMap<Int, ArrayList<Int>>()
  private val simplifySort8 = HashMap<Int, ArrayList<Int>>()
  /**
   * The order in effect. simplifyGroup copies it from one of the tables when called with sort, and
   * simplifyGroupNext steps through it.
   */
  private var currentSimplifySortList = ArrayList<Int>()
  /**
   * imgIndex values of the current section's pieces, from the list and the board together. When it
   * is not empty, doJigsawHint offers only these pieces.
   */
  private val currentSimplifyIndexList = ArrayList<Int>()

  /**
   * True while a hint, zoom or section-change animation runs. doJigsawHint returns at once and
   * canOperation reports false.
   */
  internal var isAniming = false

  /**
   * Callbacks to the host screen. onFixed fires when pieces snap, onGroup when edge grouping
   * changes, onJigsawFinish when no piece can move, onGroupJigsawFinished when the edge stage ends
   * or launching the parse throws, and error(true) when the download fails.
   */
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
   * Adds the imgIndex of every board piece in the current section to currentSimplifyIndexList, so
   * hints can be limited to that section. It does not clear the list; simplifyGroup clears it
   * first. With 10 and 12 rows the sections are quarters; with 15 rows, three 5-column bands split
   * at row 7; with 20 rows, four 5-column bands split at row 10. With 15 rows, index 112 is row 7,
   * column 7, which falls in section 4.
   */
  private fun addCurrentSimplifyIndexList() {
    when (rows) {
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
              // With 10 rows, the range 5..9 covers every column from 5 to the last.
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

      // Rows 0 to 6 form the upper band and rows 7 to 14 the lower one, so upper sections hold 35
      // pieces and lower sections 40.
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

      // Rows 0 to 9 and 10 to 19 split the grid into two bands of four 5-column sections, each
      // holding 50 pieces.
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

  /**
   * Base snap animation time in ms. doFixedAnim runs for five times this (200 ms), and
   * showFixedAudio is passed the base value.
   */
  private val fixedAnimDuration = 40L

  /**
   * Board pixels per atlas unit: imgWidth divided by initedWidth. With screen width 1080 and
   * ivLeft 40, this is 1000 / 2048 ≈ 0.488. Piece sizes and home positions are multiplied by it.
   */
  internal var scale = 1.0f
  /**
   * The current ZoomLayout factor. Drag deltas and the touch margin are divided by it so a piece
   * follows the finger in scaled content, and touchFixedPuzzle dims only at a factor of 1 or less.
   */
  internal var zoomFactor = 1.0f
  /**
   * Screen position of the list, captured in initAdapter. Its Y is the line below which a dropped
   * loose piece returns to the list, and the bound check keeps pieces above it.
   */
  internal var recyclerViewScreenLocation = intArrayOf(0, 0)
  private var recyclerViewWindowLocation = intArrayOf(0, 0)
  /**
   * Pieces per side. A piece's imgIndex is row * rows + column, so with 6 rows index 14 is row 2,
   * column 2.
   */
  internal var rows = 6

  /**
   * Frame data from the piece JSON, keyed "jigsaw-N", where N is a path's grid index plus one.
   */
  private var jsonMap = HashMap<String, PieceFrameBean>()
  /**
   * Hashes the file in 4 KiB reads and returns 32 lowercase hex digits. IO errors propagate, and
   * loadBitmap catches them.
   */
  private fun calculateMD5(file: File): String {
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
    // Compares the size the decoded image would need after subsampling with the candidate's
    // allocation. Example: outWidth 1000 with inSampleSize 2 gives 500 px, so 500 × 500 × 4 bytes
    // for ARGB_8888 must fit.
    val width = targetOptions.outWidth / targetOptions.inSampleSize
    val height = targetOptions.outHeight / targetOptions.inSampleSize
    val byteCount = width * height * getBytesPerPixel(candidate.config)
    return byteCount <= candidate.allocationByteCount
  }

  /**
   * Multiplies red, green and blue by the factor and leaves alpha alone. A factor of 2.0
   * brightens, with channels clamped at 255, and 1.0 restores the normal look, which is where the
   * flicker animations end.
   */
  private fun changeLight(imageView: ImageView, scale: Float) {
    val colorMatrix = ColorMatrix()
    colorMatrix.setScale(scale, scale, scale, 1f)
    imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
  }

  /**
   * Restores full alpha on fixed board pieces once after touchFixedPuzzle dimmed them. Because the
   * flag is cleared, repeated calls do nothing.
   */
  private fun checkFixedPuzzleAlpha() {
    if (isFixedPuzzleAlphaed) {
      isFixedPuzzleAlphaed = false
      LogUtil.log(2, "checkFixedPuzzleAlpha", "----")
      for (it in inPoolPieceList) {
        if (!it.canMove) {
          it.alpha = 1.0f
        }
      }
    }
  }

  /**
   * Keeps a dropped piece on the board: X within [0, width − scaled piece width] and Y within [0,
   * list top − topHeight − scaled piece height]. When the piece is grouped, every member with its
   * tag, the piece included, is moved so its offset from home equals the clamped piece's, which
   * keeps the group's shape. Example: width 1080, pieceWidth 200 and scale 0.5 give a maximum X of
   * 980.
   */
  internal fun checkPuzzleBound(it: PuzzlePiece) {
    val x = it.translationX
    val y = it.translationY
    if (x < 0) {
      it.translationX = 0f
      if (it.combinationTag >= 0) {
        for (piece in inPoolPieceList) {
          if (piece.combinationTag == it.combinationTag) {
            // The clamped piece's offset from its home; adding it to each member's home moves the
            // whole group together.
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
    // Example: list top at screen Y 1800, topHeight 100, pieceHeight 200 and scale 0.5 cap Y at
    // 1600, so the piece's bottom stays at the list's top.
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

  /**
   * A one-finger scroll moves mMatrix by the negative of the scroll distance, which is the
   * finger's own movement.
   */
  private val simpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      if (e2.pointerCount == 1) {
        mMatrix?.postTranslate(-distanceX, -distanceY)
      }
      return true
    }
  }

  /**
   * Pan and pinch transform built by the gesture listeners. getMatrixValue copies its scale and
   * translation into sx, sy, tx and ty.
   */
  private var mMatrix: Matrix? = null

  private var matrixValue = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)

  private var preMatrix = Matrix()
  /**
   * Fade-in and fade-out shared by showCenterPieces and hideCenterPieces. Each of those cancels
   * both animators and replaces the update listeners before starting, so only the latest set of
   * pieces is animated.
   */
  private val showPieceAnim = ValueAnimator.ofFloat(0f, 1f)
  private val hidePieceAnim = ValueAnimator.ofFloat(1f, 0f)
  /**
   * Pieces whose outlines showHintPath draws; the list is rebuilt on each call.
   */
  private var hintPathList = ArrayList<PuzzlePiece>()

  /**
   * initView needs only resources and the context, so it can run during construction, before any
   * binding is set.
   */
  init {
    initView()
  }

    /**
     * 组合块
     *
     * @param piece 需要被判断的块
     */
    internal fun checkPuzzleCombination(piece: PuzzlePiece) {
        // Bumping the level first marks this drop as the newest; every member, and every piece
        // joined to them, takes the new value.
        frontLevel++
        val combinationPiece = ArrayList<PuzzlePiece>()
        combinationPiece.add(piece)

        // Collects the dropped piece plus every other board piece with the same non-negative tag,
        // so a group is tested as one unit.
        for (i in 0 until inPoolPieceList.size) {
            val temp = inPoolPieceList[i]
            if (temp.combinationTag >= 0 && temp.imgIndex != piece.imgIndex &&
                temp.combinationTag == piece.combinationTag
            ) {
                combinationPiece.add(temp)
            }
        }

        var isCombination = false
        val adsorbPieces = ArrayList<PuzzlePiece>()
        var temp: PuzzlePiece
        // For each member, compares its offset from home (dx, dy) with the offset of each grid
        // neighbour: same row one column apart, or same column one row apart. Neighbours are found
        // by imgIndex, not by screen distance, so only true neighbours can join. Example with
        // tolerance 32: member offset (120, 40) and neighbour offset (135, 30) differ by 15 and
        // 10, so the neighbour is adsorbed.
        for (i in 0 until combinationPiece.size) {
            temp = combinationPiece[i]
            temp.frontLevel = frontLevel
            val centerX = temp.translationX
            val centerY = temp.translationY
            val dx = centerX - temp.xCord
            val dy = centerY - temp.yCord
            val pieceX = temp.imgIndex % rows
            val pieceY = temp.imgIndex / rows

            for (j in 0 until inPoolPieceList.size) {
                val otherPiece = inPoolPieceList[j]
                // Skips the member itself and pieces already in its group. Loose pieces have tag
                // -1, so they never count as the same group here.
                if (otherPiece.imgIndex == temp.imgIndex ||
                    (otherPiece.combinationTag != -1 && otherPiece.combinationTag == temp.combinationTag)
                ) {
                    continue
                }
                val otherX = otherPiece.imgIndex % rows
                val otherY = otherPiece.imgIndex / rows

                if (pieceY == otherY) {
                    if (pieceX == otherX - 1 || pieceX == otherX + 1) { // 水平相邻的两个块
                        // 组合操作
                        val otherCenterX = otherPiece.translationX
                        val otherCenterY = otherPiece.translationY
                        val dx1 = otherCenterX - otherPiece.xCord
                        val dy1 = otherCenterY - otherPiece.yCord
                        val diffX = Math.abs(dx - dx1)
                        val diffY = Math.abs(dy - dy1)
                        if (diffX <= fixTolerance && diffY <= fixTolerance) {
                            isCombination = true
                            adsorbPieces.add(otherPiece)
                        }
                    }
                } else if (pieceY == otherY - 1 || pieceY == otherY + 1) {
                    if (pieceX == otherX) {
                        val otherCenterX = otherPiece.translationX
                        val otherCenterY = otherPiece.translationY
                        val dx1 = otherCenterX - otherPiece.xCord
                        val dy1 = otherCenterY - otherPiece.yCord
                        val diffX = Math.abs(dx - dx1)
                        val diffY = Math.abs(dy - dy1)
                        if (diffX <= fixTolerance && diffY <= fixTolerance) {
                            isCombination = true
                            adsorbPieces.add(otherPiece)
                        }
                    }
                }
            }
        }

        // No neighbour joined, so each member's new place is only saved.
        if (!isCombination) {
            for (i in 0 until combinationPiece.size) {
                savePuzzle2db(combinationPiece[i])
            }
        } else {
            // tempList holds the tags of the adsorbed pieces. -1 is added once per loose piece, so
            // two loose neighbours give a size of 2.
            val adsorbTotalPieces = ArrayList<PuzzlePiece>()
            val tempList = ArrayList<Int>()
            for (i in 0 until adsorbPieces.size) {
                val tempPiece = adsorbPieces[i]
                if (!tempList.contains(tempPiece.combinationTag) || tempPiece.combinationTag == -1) {
                    tempList.add(tempPiece.combinationTag)
                }
            }

            // Pulls in every other member of the adsorbed groups so whole groups snap together,
            // skipping loose pieces and pieces already listed.
            for (i in 0 until inPoolPieceList.size) {
                val tempPiece = inPoolPieceList[i]
                if (tempPiece.combinationTag == -1) {
                    continue
                }
                if (tempList.contains(tempPiece.combinationTag)) {
                    if (!adsorbPieces.contains(tempPiece) && !combinationPiece.contains(tempPiece)) {
                        adsorbPieces.add(tempPiece)
                    }
                }
            }

            // 优先以已固定（不可移动）的块作为基准
            var standardPiece: PuzzlePiece? = null
            for (i in 0 until adsorbPieces.size) {
                val tempPiece = adsorbPieces[i]
                if (!tempPiece.canMove) {
                    standardPiece = tempPiece
                    break
                }
            }

            // With no fixed piece available, a single tag entry means one group or one loose piece
            // was hit, and the dragged pieces move to it. With several entries, the dropped piece
            // stays where it is and the others come to it.
            if (standardPiece == null) {
                standardPiece =
                    if (tempList.size == 1) adsorbPieces[0] else combinationPiece[0]
            }

            if (standardPiece != null) {
                adsorbTotalPieces.addAll(combinationPiece)
                adsorbTotalPieces.addAll(adsorbPieces)
                onFinishListener.onFixed()
                // A loose anchor gives its own imgIndex as the new tag, so tags are non-negative
                // grid indices and -1 means ungrouped.
                if (standardPiece.combinationTag < 0) {
                    standardPiece.combinationTag = standardPiece.imgIndex
                }

                Log.d("showFixedAudio", "checkPuzzleCombination")
                showFixedAudio(fixedAnimDuration)
                // Each piece goes to its home plus the anchor's offset. Example: anchor home (300,
                // 400), now at (350, 420), gives offset (50, 20), so a piece with home (400, 400)
                // goes to (450, 420). A fixed anchor whose snap animation has ended sits at its
                // home, so the offset is zero and the pieces land at home.
                for (i in 0 until adsorbTotalPieces.size) {
                    val tempPiece = adsorbTotalPieces[i]
                    tempPiece.frontLevel = frontLevel
                    tempPiece.combinationTag = standardPiece.combinationTag
                    val standardPieceCenterX = standardPiece.translationX
                    val standardPieceCenterY = standardPiece.translationY
                    val deltaX = standardPieceCenterX - standardPiece.xCord
                    val deltaY = standardPieceCenterY - standardPiece.yCord
                    val targetX = tempPiece.xCord + deltaX
                    val targetY = tempPiece.yCord + deltaY
                    doFixedAnim(
                        tempPiece,
                        fixedAnimDuration,
                        tempPiece.translationX,
                        tempPiece.translationY,
                        targetX,
                        targetY
                    )
                }
            }

        }
        // Reorders the board list and restacks the views after every drop.
        sortAndBring2Front()
    }

    /**
     * 吸附拼图块，不检测是否可以固定
     *
     * @param piece 需要吸附的拼图块
     */
    internal fun combinationAndFixedPiece(piece: PuzzlePiece) {
        // Builds the same group and neighbour set as checkPuzzleCombination, but fixes all of it
        // at home instead of merging. actionUp calls it after pieceViewUp has judged the piece
        // fixable. Unlike checkPuzzleCombination, it does not change frontLevel.
        val combinationPiece = ArrayList<PuzzlePiece>()
        combinationPiece.add(piece)

        for (i in 0 until inPoolPieceList.size) {
            val temp = inPoolPieceList[i]
            if (temp.combinationTag >= 0 && temp.imgIndex != piece.imgIndex &&
                temp.combinationTag == piece.combinationTag
            ) {
                combinationPiece.add(temp)
            }
        }

        val adsorbPieces = ArrayList<PuzzlePiece>()
        var temp: PuzzlePiece
        for (i in 0 until combinationPiece.size) {
            temp = combinationPiece[i]
            val centerX = temp.translationX
            val centerY = temp.translationY
            val dx = centerX - temp.xCord
            val dy = centerY - temp.yCord
            val pieceX = temp.imgIndex % rows
            val pieceY = temp.imgIndex / rows

            for (j in 0 until inPoolPieceList.size) {
                val otherPiece = inPoolPieceList[j]
                if (otherPiece.imgIndex == temp.imgIndex ||
                    (otherPiece.combinationTag != -1 && otherPiece.combinationTag == temp.combinationTag)
                ) {
                    continue
                }
                val otherX = otherPiece.imgIndex % rows
                val otherY = otherPiece.imgIndex / rows

                if (pieceY == otherY) {
                    if (pieceX == otherX - 1 || pieceX == otherX + 1) { // 水平相邻的两个块
                        // 组合操作
                        val otherCenterX = otherPiece.translationX
                        val otherCenterY = otherPiece.translationY
                        val dx1 = otherCenterX - otherPiece.xCord
                        val dy1 = otherCenterY - otherPiece.yCord
                        val diffX = Math.abs(dx - dx1)
                        val diffY = Math.abs(dy - dy1)
                        if (diffX <= fixTolerance && diffY <= fixTolerance) {
                            adsorbPieces.add(otherPiece)
                        }
                    }
                } else if (pieceY == otherY - 1 || pieceY == otherY + 1) {
                    if (pieceX == otherX) {
                        val otherCenterX = otherPiece.translationX
                        val otherCenterY = otherPiece.translationY
                        val dx1 = otherCenterX - otherPiece.xCord
                        val dy1 = otherCenterY - otherPiece.yCord
                        val diffX = Math.abs(dx - dx1)
                        val diffY = Math.abs(dy - dy1)
                        if (diffX <= fixTolerance && diffY <= fixTolerance) {
                            adsorbPieces.add(otherPiece)
                        }
                    }
                }
            }
        }

        // Tags of the adsorbed pieces, used next to pull in their whole groups.
        val tempList = ArrayList<Int>()
        for (i in 0 until adsorbPieces.size) {
            val tempPiece = adsorbPieces[i]
            if (!tempList.contains(tempPiece.combinationTag) || tempPiece.combinationTag == -1) {
                tempList.add(tempPiece.combinationTag)
            }
        }

        // The dropped group joins the set here, after the tag scan.
        adsorbPieces.addAll(combinationPiece)

        for (i in 0 until inPoolPieceList.size) {
            val tempPiece = inPoolPieceList[i]
            if (tempPiece.combinationTag == -1) {
                continue
            }
            if (tempList.contains(tempPiece.combinationTag)) {
                if (!adsorbPieces.contains(tempPiece)) {
                    adsorbPieces.add(tempPiece)
                }
            }
        }

        Log.d("showFixedAudio", "combinationAndFixedPiece")
        showFixedAudio(fixedAnimDuration)
        // Every piece in the set becomes fixed and ungrouped (tag -1) and slides to its home;
        // onFixed fires once per piece.
        for (i in 0 until adsorbPieces.size) {
            val tempPiece = adsorbPieces[i]
            tempPiece.canMove = false
            onFinishListener.onFixed()
            tempPiece.combinationTag = -1
            doFixedAnim(
                tempPiece,
                fixedAnimDuration,
                tempPiece.translationX,
                tempPiece.translationY,
                tempPiece.xCord,
                tempPiece.yCord
            )
        }

        sortAndBring2Front()
    }

    /**
     * Runs when simplify mode holds pieces back and the list has none from the current section. If
     * edge grouping is also holding pieces, those return first and grouping ends. Otherwise the
     * next section starts once every board piece of this section is fixed.
     */
    private fun checkSimplifyState() {
        if (isBoundGroup && groupRemoveList.size > 0) {
            puzzleListAdapter.addData(groupRemoveList)
            Collections.shuffle(puzzleListAdapter.data)
            puzzleListAdapter.notifyDataSetChanged()
            groupRemoveList.clear()
            isBoundGroup = false
            showCenterPieces()
            onFinishListener.onGroup(isBoundGroup)
        } else {
            if (isCurrentPartFinished()) {
                simplifyGroupNext()
            }
        }
    }

    // 属于当前分区的块放回列表，其余的暂存
    private fun cleanSimplify(it: PuzzlePiece) {
        // Routes one piece leaving the board: pieces in the current section go to the head of the
        // list, others to simplifyRemoveList, using the same section split as
        // addCurrentSimplifyIndexList. Example with 12 rows, section 1: index 20 is row 1, column
        // 8, so it goes back to the list.
        when (rows) {
            10 -> {
                val y = it.imgIndex / rows
                val x = it.imgIndex % rows
                when (simplifyIndex) {
                    0 -> {
                        if (x < 5 && y < 5) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    1 -> {
                        if (x >= 5 && y < 5) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    2 -> {
                        if (x < 5 && y >= 5) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    3 -> {
                        if (x >= 5 && y >= 5) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                }
            }
            12 -> {
                val y = it.imgIndex / rows
                val x = it.imgIndex % rows
                when (simplifyIndex) {
                    0 -> {
                        if (y < 6 && x < 6) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    1 -> {
                        if (y < 6 && x >= 6) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    2 -> {
                        if (y >= 6 && x < 6) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    3 -> {
                        if (y >= 6 && x >= 6) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                }

            }
            15 -> {
                val y = it.imgIndex / rows
                val x = it.imgIndex % rows
                when (simplifyIndex) {
                    0 -> {
                        if (y < 7 && x < 5) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    1 -> {
                        if (y < 7 && x < 10 && x >= 5) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    2 -> {
                        if (y < 7 && x >= 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    3 -> {
                        if (x < 5 && y >= 7) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    4 -> {
                        if (x < 10 && x >= 5 && y >= 7) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    5 -> {
                        if (x >= 10 && y >= 7) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                }
            }
            20 -> {
                val y = it.imgIndex / rows
                val x = it.imgIndex % rows
                when (simplifyIndex) {
                    0 -> {
                        if (x < 5 && y < 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    1 -> {
                        if (x < 10 && x >= 5 && y < 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    2 -> {
                        if (x < 15 && x >= 10 && y < 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    3 -> {
                        if (x >= 15 && y < 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    4 -> {
                        if (x < 5 && y >= 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    5 -> {
                        if (x < 10 && x >= 5 && y >= 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    6 -> {
                        if (x < 15 && x >= 10 && y >= 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                    7 -> {
                        if (x >= 15 && y >= 10) {
                            puzzleListAdapter.addData(0, it)
                        } else {
                            simplifyRemoveList.add(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any list piece is an edge piece; an empty list gives false.
     */
    private fun containsBoundPiece(): Boolean {
        for (i in 0 until puzzleListAdapter.data.size) {
            val temp = puzzleListAdapter.data[i]
            if (temp.isEdge) {
                return true
            }
        }

        return false
    }

    /**
     * Copies the matrix into the shared array; the index constants pick out the scale and
     * translation entries.
     */
    private fun getMatrixValue() {
        mMatrix?.getValues(matrixValue)
        sx = matrixValue[Matrix.MSCALE_X]
        sy = matrixValue[Matrix.MSCALE_Y]
        tx = matrixValue[Matrix.MTRANS_X]
        ty = matrixValue[Matrix.MTRANS_Y]
    }

    /**
     * Looks up the platform's status bar dimension by name and returns 0 when the resource is
     * absent.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    /**
     * Sets the touch margin and snap distance for the difficulty, then posts board sizing and
     * cutting to contentLayout instead of running them at once. setImageViewParams reads the
     * layout's width and height, which stay 0 until layout. It must run before splitPuzzle because
     * it sets ivLeft, ivTop and scale, which every home position uses. The type, category and tag
     * arguments are not read.
     */
    fun doInit(
        binding: FragmentJigsawBinding,
        unusedType: String,
        unusedCategory: String?,
        difficulty: Int,
        unusedTag: String?,
        sourceBitmap: Bitmap
    ) {
        // Example: difficulty 12 gives a 50 px touch margin and a snap distance of 32 × 1.0 = 32
        // px. Difficulties not listed keep the previous snap distance, which is 30 at first.
        touchTolerance = when (difficulty) {
            20 -> 40
            else -> 50
        }
        when (difficulty) {
            6 -> {
                defaultTolerance = (65 * toleranceAdjustment).toInt()
            }
            8 -> {
                defaultTolerance = (52 * toleranceAdjustment).toInt()
            }
            10 -> {
                defaultTolerance = (40 * toleranceAdjustment).toInt()
            }
            12 -> {
                defaultTolerance = (32 * toleranceAdjustment).toInt()
            }
            15 -> {
                defaultTolerance = (25 * toleranceAdjustment).toInt()
            }
            20 -> {
                defaultTolerance = (18 * toleranceAdjustment).toInt()
            }
        }
        currentTolerance = defaultTolerance
        // An empty click listener makes the board image clickable, so taps on it are consumed
        // there.
        binding.imageView.setOnClickListener { }
        binding.contentLayout.post {
            setImageViewParams()
            splitPuzzle(sourceBitmap)
        }
    }

    /**
     * Bytes per pixel for the three common configs; any other config, including null, counts as 1.
     */
    private fun getBytesPerPixel(config: Bitmap.Config?): Int {
        return if (config == Bitmap.Config.ARGB_8888) {
            4
        } else if (config == Bitmap.Config.RGB_565) {
            2
        } else if (config == Bitmap.Config.ARGB_4444) {
            2
        } else {
            // 这里作为默认值, 认为应该算是最小的.
            1
        }
    }

    /**
     * All pieces of the current section, from the board and the list together. Pieces held in
     * groupRemoveList or simplifyRemoveList are not included, so simplifyGroup reads this right
     * after merging the held pieces back.
     */
    private val simplifyPath: MutableList<PuzzlePiece> get() {
        val resList = ArrayList<PuzzlePiece>()
        val list = ArrayList<PuzzlePiece>()
        inPoolPieceList.forEach {
            list.add(it)
        }
        puzzleListAdapter.data.forEach {
            list.add(it)
        }
        // 取出位于当前 simplifyIndex 对应区域的碎片
        when (rows) {
            10 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 5 && column < 5) resList.add(list[i])
                        1 -> if (row < 5 && column >= 5) resList.add(list[i])
                        2 -> if (row >= 5 && column < 5) resList.add(list[i])
                        3 -> if (row >= 5 && column >= 5) resList.add(list[i])
                    }
                }
            }
            12 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 6 && column < 6) resList.add(list[i])
                        1 -> if (row < 6 && column >= 6) resList.add(list[i])
                        2 -> if (row >= 6 && column < 6) resList.add(list[i])
                        3 -> if (row >= 6 && column >= 6) resList.add(list[i])
                    }
                }
            }
            15 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 7) resList.add(list[i])
                        1 -> if (column < 10 && column >= 5 && row < 7) resList.add(list[i])
                        2 -> if (column >= 10 && row < 7) resList.add(list[i])
                        3 -> if (column < 5 && row >= 7) resList.add(list[i])
                        4 -> if (column < 10 && column >= 5 && row >= 7) resList.add(list[i])
                        5 -> if (column >= 10 && row >= 7) resList.add(list[i])
                    }
                }
            }
            20 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 10) resList.add(list[i])
                        1 -> if (column < 10 && column >= 5 && row < 10) resList.add(list[i])
                        2 -> if (column >= 10 && column < 15 && row < 10) resList.add(list[i])
                        3 -> if (column >= 15 && row < 10) resList.add(list[i])
                        4 -> if (column < 5 && row >= 10) resList.add(list[i])
                        5 -> if (column < 10 && column >= 5 && row >= 10) resList.add(list[i])
                        6 -> if (column >= 10 && column < 15 && row >= 10) resList.add(list[i])
                        7 -> if (column >= 15 && row >= 10) resList.add(list[i])
                    }
                }
            }
        }
        return resList
    }

    private fun containsCurrentPiece(): Boolean {
        // Checks the list only and stops at the first piece in the current section. Board pieces
        // are ignored, and an empty list gives false.
        val list = puzzleListAdapter.data
        // 列表中是否有碎片位于当前 simplifyIndex 对应的区域
        when (rows) {
            10 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 5 && column < 5) return true
                        1 -> if (row < 5 && column >= 5) return true
                        2 -> if (row >= 5 && column < 5) return true
                        3 -> if (row >= 5 && column >= 5) return true
                    }
                }
            }
            12 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (row < 6 && column < 6) return true
                        1 -> if (row < 6 && column >= 6) return true
                        2 -> if (row >= 6 && column < 6) return true
                        3 -> if (row >= 6 && column >= 6) return true
                    }
                }
            }
            15 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 7) return true
                        1 -> if (column < 10 && column >= 5 && row < 7) return true
                        2 -> if (column >= 10 && row < 7) return true
                        3 -> if (column < 5 && row >= 7) return true
                        4 -> if (column < 10 && column >= 5 && row >= 7) return true
                        5 -> if (column >= 10 && row >= 7) return true
                    }
                }
            }
            20 -> {
                for (i in 0 until list.size) {
                    val imgIndex = list[i].imgIndex
                    val row = imgIndex / rows
                    val column = imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (column < 5 && row < 10) return true
                        1 -> if (column < 10 && column >= 5 && row < 10) return true
                        2 -> if (column >= 10 && column < 15 && row < 10) return true
                        3 -> if (column >= 15 && row < 10) return true
                        4 -> if (column < 5 && row >= 10) return true
                        5 -> if (column < 10 && column >= 5 && row >= 10) return true
                        6 -> if (column >= 10 && column < 15 && row >= 10) return true
                        7 -> if (column >= 15 && row >= 10) return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Slides a hinted piece or group home. The duration is the first piece's larger axis distance
     * in pixels, used as ms and capped at 800: a piece 300 px away takes 300 ms, and the sound
     * call receives 30. Each piece is marked fixed before it moves, so onTouchEvent cannot grab it
     * mid-flight.
     */
    private fun doHintAnim(pieceList: List<PuzzlePiece>) {
        if (pieceList.isEmpty()) {
            return
        }
        val totalTask = Ref.IntRef().apply { element = pieceList.size }
        // Blocks further hints and operations until the listener's end handling runs.
        isAniming = true;
        val piece = pieceList[0]
        val duration = max(
            abs(piece.xCord - piece.translationX),
            abs(piece.yCord - piece.translationY)
        )

        var realDuration = duration.toLong()
        if (realDuration > 800) {
            realDuration = 800
        }
        Log.d("showFixedAudio", "doHintAnim")
        showFixedAudio(realDuration / 10)
        for (p in pieceList) {
            p.canMove = false;
            val pieceAnim = ValueAnimator.ofObject(
                PiecePointEvaluator(),
                PiecePoint(p.translationX, p.translationY),
                PiecePoint(p.xCord, p.yCord)
            )
            pieceAnim.addUpdateListener {
                val point = it.animatedValue as PiecePoint
                p.translationX = point.x
                p.translationY = point.y
            }
            pieceAnim.duration = realDuration
            // The piece stays fixed; each end counts it, saves it and checks the finish.
            pieceAnim.addListener(HintAnimListener(totalTask, this, p))
            pieceAnim.start()
        }
    }

    /**
     * Hides the middle of the board while edge grouping is on. The first pass collects the tags of
     * groups that contain an edge piece; the second hides every movable group without one, and
     * every loose movable non-edge piece. Fixed pieces stay visible. The fade takes 500 ms when
     * showCelebration is true and 0 ms otherwise.
     */
    private fun hideCenterPieces(showCelebration: Boolean) {
        val hidePieceList = ArrayList<PuzzlePiece>()
        val validCombinationTags = ArrayList<Int>()
        inPoolPieceList.forEach {
            if (it.combinationTag >= 0) {
                if (it.isEdge && !validCombinationTags.contains(it.combinationTag)) {
                    validCombinationTags.add(it.combinationTag)
                }
            }
        }
        inPoolPieceList.forEach {
            if (it.combinationTag >= 0 && it.canMove) {
                if (!validCombinationTags.contains(it.combinationTag)) {
                    // isHide makes onTouchEvent skip the piece and lets showCenterPieces find it
                    // again.
                    it.isHide = true
                    hidePieceList.add(it)
                }
            } else if (!it.isEdge && it.canMove) {
                it.isHide = true
                hidePieceList.add(it)
            }
        }
        if (hidePieceList.size > 0) {
            showPieceAnim.cancel()
            hidePieceAnim.cancel()
            val duration = (if (showCelebration) 500 else 0).toLong()
            // Dropping the old listener keeps a previous hide set from being faded again along
            // with this one.
            hidePieceAnim.removeAllUpdateListeners()
            hidePieceAnim.duration = duration
            hidePieceAnim.addUpdateListener {
                val alpha = it.animatedValue as Float
                hidePieceList.forEach { piece ->
                    piece.alpha = alpha
                }
            }
            hidePieceAnim.start()
        }
    }

    /**
     * Animates a piece from (startX, startY) to (range, range1) with deceleration; when the
     * animation ends, the piece flashes and is saved.
     */
    private fun doFixedAnim(
        piece: PuzzlePiece,
        duration: Long,
        startX: Float,
        startY: Float,
        range: Float,
        range1: Float
    ) {
        val pieceAnim = ValueAnimator.ofObject(
            PiecePointEvaluator(),
            PiecePoint(startX, startY),
            PiecePoint(range, range1)
        )
        pieceAnim.addUpdateListener {
            val point = it.animatedValue as PiecePoint
            piece.translationX = point.x
            piece.translationY = point.y
        }
        pieceAnim.interpolator = DecelerateInterpolator()
        // Five times the base, so 40 ms becomes 200 ms.
        pieceAnim.duration = duration * 5
        pieceAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
                // Saving after the animation stores the final translation, because the save reads
                // the piece only when its coroutine runs.
                startFlickerAnim(piece)
                savePuzzle2db(piece)
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {
            }

        })
        pieceAnim.start()
    }

    /**
     * Converts dp to pixels with the display density; at density 3, 10 dp is 30 px.
     */
    private fun dip2px(dpValue: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            resources.displayMetrics
        )
    }

    /**
     * 初始化数据UI相关
     */
    fun initAdapter(
        discardedPieceList: ArrayList<PuzzlePiece>
    ) {
        // Needs the binding laid out, since it measures the list height and margin, the ad height,
        // this layout's screen Y, and the list's screen and window positions. It then builds the
        // adapter over the given leftover pieces and hooks up the zoom and item-drag listeners.
        contentBottomHeight = rootView.recyclerView.height +
                ((rootView.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                rootView.adViewLayout.height
        val drawRect = Rect()
        val vLocation = intArrayOf(0, 0)
        getLocationOnScreen(vLocation)
        rootView.recyclerView.getLocationOnScreen(recyclerViewScreenLocation)
        rootView.recyclerView.getLocationInWindow(recyclerViewWindowLocation)
        topHeight = vLocation[1]
        rootView.viewFrontBg.setTopMargin(topHeight)
        rootView.viewFrontBg.setContentParams(width, screenHeight - contentBottomHeight)
        rootView.recyclerView.layoutManager =
            MyLinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        // puzzleListAdapter is lateinit, so every list operation in this class depends on this
        // assignment having run.
        puzzleListAdapter = PuzzleListAdapter(R.layout.layout_img, discardedPieceList)
        puzzleListAdapter.run {
            setPieceMaxWidthAndHeight(maxPieceWidth, maxPieceHeight)
            setRows(rows)
            rootView.recyclerView.adapter = this
        }
        // drawRect is refreshed on scroll and zoom, and the same object reaches the item move
        // listener through the ObjectRef, so the listener reads the latest visible rect.
        rootView.zoomLayout.setOnZoomListener(object : ZoomLayout.OnZoomListener{
            override fun onScroll(dx: Float, dy: Float) {
                rootView.zoomLayout.getDrawingRect(drawRect)
            }
            override fun onTouchUp() {
                checkFixedPuzzleAlpha()
            }

            override fun onTouchFixPiece() {
                touchFixedPuzzle()
            }

            override fun onZoom(zoom: Float) {
                zoomFactor = zoom
                rootView.zoomLayout.getDrawingRect(drawRect)
                if (isToleranceZoom) {
                    // v = 1 + 0.7 × (1 − zoom) / 3. Zoom 1 keeps the base; zoom 2 gives about
                    // 0.767, so a base of 32 becomes 24.
                    val v = (1 - zoomFactor) * -0.7F / -3F + 1
                    currentTolerance = (defaultTolerance * v).toInt()
                    Log.d("onZoomLayout", "zoomFactor:$zoomFactor,v:$v,currentTolerance:$currentTolerance")
                }
            }
        })
        // The item move listener receives this view and the shared rect.
        rootView.recyclerView.itemMoveListener =
            PuzzleRelativeLayoutItemMoveListener(this, Ref.ObjectRef<Rect>().apply { element = drawRect })
    }

    /**
     * Reads the frame table for the piece count, for example piece-json/jigsaw-100.json for 10
     * rows. Each frame gives the piece's rectangle in the atlas (frame) and its place in the full
     * picture (spriteSourceSize). From 15 rows up, every value is halved and then truncated, so
     * 301 becomes 150.
     */
    private fun initPieceJson(gridSize: Int) {
        val json = context.assets.open("piece-json/jigsaw-${gridSize * gridSize}.json").bufferedReader().use {
            it.readText()
        }
        var zoomScale = 1f
        if (gridSize >= 15) {
            zoomScale = 0.5f
        }
        val jsonObject = JSONObject(json)
        val frames = jsonObject.getJSONObject("frames")
        val keys = frames.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val itemObj = frames.getJSONObject(key)
            val frameObj = itemObj.getJSONObject("frame")
            val fX = frameObj.getInt("x") * zoomScale
            val fY = frameObj.getInt("y") * zoomScale
            val fW = frameObj.getInt("w") * zoomScale
            val fH = frameObj.getInt("h") * zoomScale
            val sourceObj = itemObj.getJSONObject("spriteSourceSize")
            val sX = sourceObj.getInt("x") * zoomScale
            val sY = sourceObj.getInt("y") * zoomScale
            val sW = sourceObj.getInt("w") * zoomScale
            val sH = sourceObj.getInt("h") * zoomScale
            val frameBean = PieceFrameBean()
            frameBean.x = fX.toInt()
            frameBean.y = fY.toInt()
            frameBean.w = fW.toInt()
            frameBean.h = fH.toInt()
            frameBean.sx = sX.toInt()
            frameBean.sy = sY.toInt()
            frameBean.sw = sW.toInt()
            frameBean.sh = sH.toInt()
            jsonMap.put(key, frameBean)
        }
    }

    /**
     * Grid edge test: first or last row or column. With 6 rows, index 11 is column 5 and counts as
     * an edge; index 14 does not.
     */
    private fun isPieceEdge(puzzlePiece: PuzzlePiece): Boolean {
        return puzzlePiece.imgIndex % rows == rows - 1
                || puzzlePiece.imgIndex / rows == rows - 1
                || puzzlePiece.imgIndex % rows == 0
                || puzzlePiece.imgIndex / rows == 0
    }

    /**
     * True when no movable board piece lies in the current section. List pieces are not checked,
     * and grids other than 10, 12, 15 and 20 rows always give true. In the 10 and 12 branches x
     * holds the row and y the column, the reverse of the 15 and 20 branches.
     */
    private fun isCurrentPartFinished(): Boolean {
        var isAllFinished = true
        when (rows) {
            10 -> {
                for (i in inPoolPieceList.indices) {
                    val x = inPoolPieceList[i].imgIndex / rows
                    val y = inPoolPieceList[i].imgIndex % rows
                    when (simplifyIndex) {
                        0 -> {
                            if (x < 5 && y < 5 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        1 -> {
                            if (x < 5 && y >= 5 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        2 -> {
                            if (x >= 5 && y < 5 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        3 -> {
                            if (x >= 5 && y >= 5 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }
                    }
                }
            }

            12 -> {
                for (i in inPoolPieceList.indices) {
                    val x = inPoolPieceList[i].imgIndex / rows
                    val y = inPoolPieceList[i].imgIndex % rows
                    when (simplifyIndex) {
                        0 -> {
                            if (x < 6 && y < 6 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        1 -> {
                            if (x < 6 && y >= 6 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        2 -> {
                            if (x >= 6 && y < 6 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        3 -> {
                            if (x >= 6 && y >= 6 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }
                    }
                }
            }

            15 -> {
                for (i in inPoolPieceList.indices) {
                    val x = inPoolPieceList[i].imgIndex % rows
                    val y = inPoolPieceList[i].imgIndex / rows
                    when (simplifyIndex) {
                        0 -> {
                            if (x < 5 && y < 7 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        1 -> {
                            if (x >= 5 && x < 10 && y < 7 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        2 -> {
                            if (x >= 10 && y < 7 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        3 -> {
                            if (x < 5 && y >= 7 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        4 -> {
                            if (x >= 5 && x < 10 && y >= 7 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        5 -> {
                            if (x >= 10 && y >= 7 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }
                    }
                }
            }

            20 -> {
                for (i in inPoolPieceList.indices) {
                    val x = inPoolPieceList[i].imgIndex % rows
                    val y = inPoolPieceList[i].imgIndex / rows
                    when (simplifyIndex) {
                        0 -> {
                            if (x < 5 && y < 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        1 -> {
                            if (x >= 5 && x < 10 && y < 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        2 -> {
                            if (x >= 10 && x < 15 && y < 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        3 -> {
                            if (x >= 15 && y < 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        4 -> {
                            if (x < 5 && y >= 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        5 -> {
                            if (x >= 5 && x < 10 && y >= 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        6 -> {
                            if (x >= 10 && x < 15 && y >= 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }

                        7 -> {
                            if (x >= 15 && y >= 10 && inPoolPieceList[i].canMove) {
                                isAllFinished = false
                                break
                            }
                        }
                    }
                }
            }
        }
        return isAllFinished
    }

    /**
     * For each starting section, the order in which the sections follow. With six or eight
     * sections, the top band is numbered left to right and the bottom band continues below it, and
     * each order walks around the ring: simplifySort6[1] visits top middle, top right, bottom
     * right, bottom middle, bottom left, then top left.
     */
    private fun initSimplifyIndex() {
        simplifySort4[0] = arrayListOf(0, 1, 3, 2)//左上 右上 右下 左下
        simplifySort4[1] = arrayListOf(1, 3, 2, 0)//右上 右下 左下 左上
        simplifySort4[2] = arrayListOf(2, 3, 1, 0)//左下 右下 右上 左上
        simplifySort4[3] = arrayListOf(3, 1, 0, 2)//右下 右上 左上 左下

        simplifySort6[0] = arrayListOf(0, 1, 2, 5, 4, 3)
        simplifySort6[1] = arrayListOf(1, 2, 5, 4, 3, 0)
        simplifySort6[2] = arrayListOf(2, 5, 4, 3, 0, 1)
        simplifySort6[3] = arrayListOf(3, 4, 5, 2, 1, 0)
        simplifySort6[4] = arrayListOf(4, 5, 2, 1, 0, 3)
        simplifySort6[5] = arrayListOf(5, 2, 1, 0, 3, 4)

        simplifySort8[0] = arrayListOf(0, 1, 2, 3, 7, 6, 5, 4)
        simplifySort8[1] = arrayListOf(1, 2, 3, 7, 6, 5, 4, 0)
        simplifySort8[2] = arrayListOf(2, 3, 7, 6, 5, 4, 0, 1)
        simplifySort8[3] = arrayListOf(3, 7, 6, 5, 4, 0, 1, 2)
        simplifySort8[4] = arrayListOf(4, 5, 6, 7, 3, 2, 1, 0)
        simplifySort8[5] = arrayListOf(5, 6, 7, 3, 2, 1, 0, 4)
        simplifySort8[6] = arrayListOf(6, 7, 3, 2, 1, 0, 4, 5)
        simplifySort8[7] = arrayListOf(7, 3, 2, 1, 0, 4, 5, 6)
    }

    /**
     * Called from init, so it touches only resources, system services and preferences. The sound
     * and vibration flags come from saved settings and default to on.
     */
    private fun initView() {
        val dm = resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        puzzleManager = PuzzleManager()
        mMatrix = Matrix()
        mScaleGesture = ScaleGestureDetector(context, this)
        soundPool = SoundPool.Builder().build()
        soundID = soundPool?.load(context, R.raw.fixed, 1) ?: -1
        gestureDetector =
            GestureDetector(context, simpleOnGestureListener)
        gestureDetector?.setIsLongpressEnabled(false)
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
        isSoundOpen = AppSpUtil.getIntance().getBoolean("is_sound_open", true)
        isVibrationOpen = AppSpUtil.getIntance().getBoolean("is_vibration_open", true)
        initSimplifyIndex()
    }

    /**
     * Loads the picture on IO. A path that does not start with "http" is decoded directly. A URL
     * maps to a cached file named after its last path segment under App.imgPath. A missing file is
     * downloaded and then decoded, with error(true) reported on failure; an existing file is
     * checked against its MD5 first.
     */
    private fun loadBitmap() {
        mainScope?.launch(Dispatchers.IO) {
            val imgPath = imgPath.orEmpty()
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
                    // Calling itself after the delete finds the file missing, so it takes the
                    // download branch.
                    loadBitmap()
                }
            }
        }
    }

    internal fun loadImg(path: String) {
        // Decodes the picture and goes on to cut it: loadImgTask -> onLoadedBitmap -> doInit ->
        // splitPuzzle.
        mainScope?.launch(Dispatchers.IO) {
            loadImgTask(path)
        }
    }

    /**
     * Parses the SVG asset at path on IO with this view as the listener, so onSvgElement fires for
     * each element and onSvgEnd at the end. An exception inside the coroutine is caught there and
     * no further callbacks come. The outer catch only sees exceptions thrown while launching.
     */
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

    /**
     * New translation = translation at ACTION_DOWN + raw pointer delta / zoom. Example: down at
     * rawX 500 with translation 100, pointer now at 560 with zoom 2, gives 130. actionMove then
     * drags the rest of the group along.
     */
    private fun pieceViewMove(piece: PuzzlePiece?, event: MotionEvent) {
        piece?.apply {
            translationX = ((event.rawX - touchX) / zoomFactor + touchTrX)
            translationY = ((event.rawY - touchY) / zoomFactor + touchTrY)
            actionMove(this, translationX, translationY, true)
        }
    }

    /**
     * Clamps the piece, then fixes it when its distance from home is within the snap distance on
     * both axes and canFixed allows it. actionUp receives the result, with the larger axis
     * distance as the cost value.
     */
    private fun pieceViewUp(piece: PuzzlePiece?, event: MotionEvent) {
        piece?.apply {
            checkPuzzleBound(this)
            val translationDeltaX = abs(xCord - translationX)
            val translationDeltaY = abs(yCord - translationY)
            var isFixed = false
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

    /**
     * Recycles each piece's bitmap; those piece views cannot be drawn afterwards.
     */
    private fun recyclerBitmap(pieces: ArrayList<PuzzlePiece>?) {
        pieces?.apply {
            for (piece in pieces) {
                piece.piece.recycle()
            }
        }
    }

    /**
     * Moves list item index onto the board for a hint. The piece gets a TouchListener, is placed
     * at mid-screen X and the list's window Y, joins inPoolPieceList, and its saved row is
     * deleted. An empty list or an out-of-range index returns before anything moves.
     */
    private fun removeAdapterItem(index: Int) {
        currentRemoveIndex = index
        if (puzzleListAdapter.itemCount == 0) {
            return
        }
        if (currentRemoveIndex >= puzzleListAdapter.itemCount) {
            return
        }
        val puzzlePiece = puzzleListAdapter.getItem(currentRemoveIndex)
        val touchListener = TouchListener()
        touchListener.setTopMargin(topHeight)
        touchListener.setScreenSize(screenWidth, screenHeight)
        touchListener.setOnActionCallBackListener(this)
        puzzlePiece.setOnTouchListener(touchListener)
        rootView.contentLayout.addView(puzzlePiece)
        val recyclerViewPoint = intArrayOf(0, 0)
        rootView.recyclerView.getLocationInWindow(recyclerViewPoint)
        // The start spot is horizontal screen centre at the list's window top, so the piece
        // appears just above the list.
        puzzlePiece.translationX = screenWidth / 2.0f
        puzzlePiece.translationY = recyclerViewPoint[1].toFloat()
        inPoolPieceList.add(puzzlePiece)
        puzzleListAdapter.removeAt(currentRemoveIndex)
        mainScope?.launch(Dispatchers.IO) {
            puzzleManager.deleteByIndex(imgId, puzzlePiece.imgIndex)
        }
    }

    /**
     * The same move onto the board, for a piece held by edge grouping; index must be a valid
     * position in groupRemoveList.
     */
    private fun removeGroupItem(index: Int) {
        if (groupRemoveList.size == 0) {
            return
        }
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

    /**
     * Sizes the board image and the views stacked on it. When the content height minus half the
     * settings bar height is smaller than the content width, the difference is added to ivLeft:
     * width 1080, height 1000 and bar 200 give 1000 − 100 = 900, so ivLeft grows by 180 to 220.
     * imgWidth uses the screen width, and the result is saved as "ivLeft,ivTop,imgWidth".
     */
    private fun setImageViewParams() {
        val layoutWidth = rootView.contentLayout.width
        val layoutHeight = rootView.contentLayout.height
        val viewHeight = rootView.settingLayout.height
        Log.d("contentLayout---", "" + layoutWidth + "," + layoutHeight + "," + viewHeight)
        val layoutParams = rootView.imageView.layoutParams as LayoutParams
        if (layoutWidth > 0 && layoutHeight > 0) {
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
        val imgTop = (rootView.contentLayout.height - imgWidth + viewHeight) / 2
        ivTop = imgTop
        this.imgWidth = imgWidth
        AppSpUtil.getIntance()
            .putString("jigsaw_origin_params$imgId", "$ivLeft,$ivTop,$imgWidth")
        // scale converts atlas units to board pixels; splitBitmap multiplies source coordinates
        // and sizes by it.
        scale = imgWidth.toFloat() / initedWidth
    }

    /**
     * Cuts one PuzzlePiece per path. Each piece bitmap has its atlas frame's size: the shifted
     * outline path is filled, the matching region of the picture is drawn with SRC_IN so it shows
     * only inside the outline, and the atlas region is drawn on top. A missing frame stops the
     * loop and returns the pieces made so far, and any exception returns an empty list. On
     * success, the source and atlas bitmaps are recycled.
     */
    private fun splitBitmap(bitmap: Bitmap): ArrayList<PuzzlePiece> {
        val rectWidth = initedWidth / rows
        val imagePieceList = ArrayList<PuzzlePiece>(rows * rows)
        val fileName = "piece/atlas-${rows * rows}.webp"
        val atlasBitmap: Bitmap?
        try {
            val options = BitmapFactory.Options()
            options.inSampleSize = originScale
            val tempTime = System.currentTimeMillis()
            // inSampleSize set to originScale decodes the atlas at half size when originScale is
            // 2, matching the divided frame values.
            atlasBitmap = context.assets.open(fileName).use { BitmapFactory.decodeStream(it, null, options) }
            if(atlasBitmap==null){
                return ArrayList()
            }

            Log.d("splitbitmap---", "decodeStream ${System.currentTimeMillis()-tempTime}")

            val pieceCount = rows * rows
            for (i in 0 until pieceCount) {
                val pieceFrameKey = "jigsaw-${pathList[i].index + 1}"
                // Frames are keyed by grid index plus one, so a path with index 0 reads
                // "jigsaw-1".
                val frameBean = jsonMap[pieceFrameKey] ?: return imagePieceList
                // A fresh ARGB_8888 bitmap is mutable with a transparent start, so the Canvas can
                // draw the mask and both images into it.
                val piecCord = Bitmap.createBitmap(frameBean.w / originScale, frameBean.h / originScale, Bitmap.Config.ARGB_8888)
                val tempCanvas = Canvas(piecCord)
                val paint: Paint? = Paint()
                paint!!.color = Color.BLACK
                paint.style = Paint.Style.FILL //实心
                paint.isFilterBitmap = true
                paint.isAntiAlias = true
                paint.isDither = true
                bitmap.density = atlasBitmap.density
                val rectPath: Path? = pathList[i].path
                val bound: RectF = pathRectList[i]
                val matrix: Matrix = Matrix()
                val dx = -bound.left
                val dy = -bound.top
                // Translating by minus the bound's top-left puts the outline at the bitmap's
                // origin. The path is changed in place, and the same object is stored on the
                // piece.
                matrix.postTranslate(dx, dy)

                rectPath?.transform(matrix)//包含负片误差，需要对path轨迹进行修正
                tempCanvas.drawPath(rectPath!!, paint)
                // SRC_IN keeps the picture only where the filled outline already has pixels; the
                // paint's xfermode is cleared before the atlas is drawn.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                //在tempCanvas，源文件不变，只是画出来其中部分,左闭右开
                tempCanvas.drawBitmap(
                    bitmap, Rect(
                        frameBean.sx / originScale,
                        frameBean.sy / originScale,
                        frameBean.sx / originScale + frameBean.sw / originScale,
                        frameBean.sy / originScale + frameBean.sh / originScale
                    ),
                    Rect(0, 0, frameBean.w / originScale, frameBean.h / originScale), paint
                )
                paint.setXfermode(null)
                tempCanvas.drawBitmap(
                    atlasBitmap, Rect(
                        frameBean.x / originScale,
                        frameBean.y / originScale,
                        frameBean.x / originScale + frameBean.w / originScale,
                        frameBean.y / originScale + frameBean.h / originScale
                    ),
                    Rect(0, 0, frameBean.w / originScale, frameBean.h / originScale), null
                )
                val imagePiece = PuzzlePiece(context)
                imagePiece.piece = piecCord
                imagePiece.setImageBitmap(piecCord)
                //设置碎片初始坐标
                val tempX = frameBean.sx / originScale * scale + ivLeft
                val tempY = frameBean.sy / originScale * scale + ivTop
                //保存碎片位置坐标
                imagePiece.xCord = tempX
                imagePiece.yCord = tempY
                //保存碎片宽高
                imagePiece.pieceWidth = frameBean.sw.toFloat()/originScale
                imagePiece.pieceHeight = frameBean.sh.toFloat()/originScale
                //设置图片编号
                imagePiece.imgIndex = pathList[i].index
                imagePiece.path = pathList[i].path!!
                imagePiece.rect = pathRectList[i]
                //设置碎片id
                imagePiece.id = pathList[i].index + 10
                //设置碎片最大宽高
                if (maxPieceHeight < imagePiece.pieceHeight) {
                    maxPieceHeight = imagePiece.pieceHeight
                }
                if (maxPieceWidth < imagePiece.pieceWidth) {
                    maxPieceWidth = imagePiece.pieceWidth
                }
                //设置碎片是否是边界碎片
                val cols = imagePiece.imgIndex % rows
                val rowss = imagePiece.imgIndex / rows
                // Edge pieces are those in the first or last row or column; groupPuzzle,
                // hideCenterPieces and the hint logic read this flag.
                if (cols == rows - 1 || rowss == rows - 1 || cols == 0 || rowss == 0) {
                    imagePiece.isEdge = true
                }
                //左边
                val leftBounceWidth = rectWidth / 4
                if (frameBean.sx  <= cols * rectWidth - leftBounceWidth) {
                    imagePiece.leftBulge = true
                }
                //右边
                if ((frameBean.sx + frameBean.sw ) > (cols + 1) * rectWidth + leftBounceWidth) {
                    imagePiece.rightBulge = true
                }
                //上边
                if (frameBean.sy  <= rowss * rectWidth  - leftBounceWidth) {
                    imagePiece.topBulge = true
                }
                //下边
                if ((frameBean.sy + frameBean.sh  ) > (rowss + 1) * rectWidth  + leftBounceWidth) {
                    imagePiece.bottomBulge = true
                }
                //设置碎片页布局参数
                val imagePieceLayoutParams = LayoutParams(
                    (imagePiece.pieceWidth * scale).toInt(),
                    (imagePiece.pieceHeight * scale).toInt()
                )
                imagePiece.layoutParams = imagePieceLayoutParams
                imagePieceList.add(imagePiece)
            }
            // Both large bitmaps are freed once every piece holds its own copy.
            bitmap.recycle()
            atlasBitmap.recycle()
            return imagePieceList
        } catch (e: Exception) {
            return ArrayList()
        }

    }

    /**
     * Cuts the same way as splitBitmap, but decodes each atlas frame on its own with
     * BitmapRegionDecoder instead of decoding the whole atlas. The source bitmap is not recycled
     * here.
     */
    private fun splitBitmap2(bitmap: Bitmap): ArrayList<PuzzlePiece> {
        val rectWidth = initedWidth / rows
        val imagePieceList = ArrayList<PuzzlePiece>(rows * rows)
        val fileName = "piece/atlas-${rows * rows}.webp"
        try {
            val options = BitmapFactory.Options()
            options.inSampleSize = originScale
            //使用BitmapRegionDecoder，每次选择一部分
            val inputStream = context.assets.open(fileName)

            val tempTime = System.currentTimeMillis()
            val decoder: BitmapRegionDecoder? = BitmapRegionDecoder.newInstance(
                inputStream,
                false
            )
            Log.d("splitbitmap---", "initDecoder ${System.currentTimeMillis()-tempTime}")


            val pieceCount = rows * rows
            for (i in 0 until pieceCount) {
                val pieceFrameKey = "jigsaw-${pathList[i].index + 1}"
                val frameBean = jsonMap[pieceFrameKey] ?: return imagePieceList
                val assistRect = Rect(
                    frameBean.x / originScale,
                    frameBean.y / originScale,
                    frameBean.x / originScale + frameBean.w / originScale,
                    frameBean.y / originScale + frameBean.h / originScale
                )
                val tempTime = System.currentTimeMillis()
                // c_gallery_test is null only when no decoder was created.
                val c_gallery_test = if(decoder!=null) decoder.decodeRegion(
                    assistRect,
                    null
                ) else null
                Log.d("splitbitmap---", "decodeRegion ${System.currentTimeMillis()-tempTime}")
                //不可变的Bitmap，无法作为canvas的bitmap
                val startTime = System.currentTimeMillis()
                val piecCord = Bitmap.createBitmap(
                    frameBean.w / originScale,
                    frameBean.h / originScale,
                    Bitmap.Config.ARGB_8888
                )

                val tempCanvas = Canvas(piecCord)

                val paint: Paint? = Paint()
                paint!!.color = Color.BLACK
                paint.style = Paint.Style.FILL //实心
                paint.isFilterBitmap = true
                paint.isAntiAlias = true
                paint.isDither = true

                bitmap.density = c_gallery_test?.density!!

                val rectPath = pathList[i].path
                val bound = pathRectList[i]
                //去除负片误差
                val matrix = Matrix()
                val dx = 0f-bound.left
                val dy = 0f-bound.top
                matrix.postTranslate(dx, dy)
                rectPath?.transform(matrix)//包含负片误差，需要对path轨迹进行修正
                tempCanvas.drawPath(rectPath!!, paint)
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                //在tempCanvas，源文件不变，只是画出来其中部分,左闭右开
                tempCanvas.drawBitmap(
                    bitmap, Rect(
                        frameBean.sx / originScale,
                        frameBean.sy / originScale,
                        frameBean.sx / originScale + frameBean.sw / originScale,
                        frameBean.sy / originScale + frameBean.sh / originScale
                    ),
                    Rect(0, 0, frameBean.w / originScale, frameBean.h / originScale), paint
                )
                paint.setXfermode(null)
                tempCanvas.drawBitmap(
                    c_gallery_test!!,
                    null,
                    Rect(0, 0, frameBean.w/originScale,  frameBean.h /originScale),
                    null
                )

                val imagePiece = PuzzlePiece(context)
                imagePiece.piece = piecCord
                imagePiece.setImageBitmap(piecCord)
                //设置碎片初始坐标
                val tempX = frameBean.sx/originScale * scale+ ivLeft
                val tempY = frameBean.sy/originScale* scale+ ivTop
                //保存碎片位置坐标
                imagePiece.xCord = tempX
                imagePiece.yCord = tempY
                //保存碎片宽高
                imagePiece.pieceWidth = frameBean.sw.toFloat()/originScale
                imagePiece.pieceHeight = frameBean.sh.toFloat()/originScale
                //设置图片编号
                imagePiece.imgIndex = pathList[i].index
                imagePiece.path = pathList[i].path!!
                imagePiece.rect = pathRectList[i]
                //设置碎片id
                imagePiece.id = pathList[i].index+10
                //设置碎片最大宽高
                if (maxPieceHeight < imagePiece.pieceHeight) {
                    maxPieceHeight = imagePiece.pieceHeight
                }
                if (maxPieceWidth < imagePiece.pieceWidth) {
                    maxPieceWidth = imagePiece.pieceWidth
                }
                //设置碎片是否是边界碎片
                val cols = imagePiece.imgIndex%rows
                val rowss = imagePiece.imgIndex/rows
                if(cols ==rows-1||rowss ==rows-1 || cols==0 || rowss==0){
                    imagePiece.isEdge=true
                }
                //左边
                val leftBounceWidth = rectWidth/4
                if (frameBean.sx  <=
                    cols * rectWidth - leftBounceWidth) {
                    imagePiece.leftBulge = true
                }
                //右边
                if ((frameBean.sx + frameBean.sw ) > (cols + 1) * rectWidth + leftBounceWidth) {
                    imagePiece.rightBulge = true
                }
                //上边
                if (frameBean.sy <=
                    rowss *  rectWidth -leftBounceWidth) {
                    imagePiece.topBulge = true
                }
                //下边
                if ((frameBean.sy + frameBean.sh ) > (rowss + 1) * rectWidth  + leftBounceWidth) {
                    imagePiece.bottomBulge = true
                }

                //设置碎片页布局参数
                val imagePieceLayoutParams =
                    LayoutParams(
                        (imagePiece.pieceWidth * scale).toInt(),
                        (imagePiece.pieceHeight * scale).toInt()
                    )
                imagePiece.layoutParams = imagePieceLayoutParams
                imagePieceList.add(imagePiece)

                Log.d("splitbitmap---", "other  ${System.currentTimeMillis()-startTime}")
            }
        } catch (e: Exception) {
            return ArrayList()
        }
        return imagePieceList
    }

    /**
     * Reverses hideCenterPieces: clears isHide on board pieces and fades them in over 500 ms,
     * after cancelling any fade already running.
     */
    private fun showCenterPieces() {
        val tempPieceList = mutableListOf<PuzzlePiece>()
        for (puzzlePiece in inPoolPieceList) {
            if(puzzlePiece.isHide==true){
                puzzlePiece.isHide = false
                tempPieceList.add(puzzlePiece)
            }
        }
        if(tempPieceList.size>0){
            showPieceAnim.cancel()
            hidePieceAnim.cancel()
            showPieceAnim.duration = 500
            showPieceAnim.removeAllUpdateListeners()
            showPieceAnim.addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                for (puzzlePiece in tempPieceList) {
                    puzzlePiece.alpha = alpha
                }
            }
            showPieceAnim.start()
        }
    }

    /**
     * Flashes the given pieces from double brightness back to normal over 300 ms; cleanPoolPuzzle
     * passes the grouped pieces that stayed on the board.
     */
    private fun showCleanAnim(puzzlePieces:List<PuzzlePiece>){
        if(puzzlePieces.isEmpty()) return
        val cleanAniam = ValueAnimator.ofFloat(2f, 1f)
        cleanAniam.addUpdateListener { animation ->
            for (puzzlePiece in puzzlePieces) {
                changeLight(puzzlePiece, animation.animatedValue as Float)
            }
        }
        val set = AnimatorSet()
        set.play(cleanAniam)
        set.duration = 300
        set.addListener(object : AnimatorListenerAdapter() {})
        set.start()
    }

    /**
     * Hands the call to showFixedAudioTask on the main thread. Callers pass a duration value: 40,
     * or a tenth of the hint duration.
     */
    private fun showFixedAudio(soundId:Long){
        mainScope?.launch(Dispatchers.Main) { showFixedAudioTask(soundId) }
    }

    /**
     * Vibrates for 20 ms, through VibrationEffect from API 26 and the older call below that;
     * failures are printed and ignored.
     */
    fun showVibrate() {
        try {
            // Get instance of Vibrator from current Context
            val  vibrator=getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                // Vibrate for 20 milliseconds
                if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O){
                    val effect = VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE)
                    if(effect!=null)  vibrator.vibrate(effect)
                }else vibrator.vibrate(20)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Orders board pieces visible first, then hidden, and within each set unselected before
     * selected, then brings each to the front in that order. The last piece raised is drawn on
     * top.
     */
    private fun sortAndBring2Front() {
        inPoolPieceList.sortWith(compareBy<PuzzlePiece> { it.isHide }.thenBy {
            it.isSelected
        })
        for (puzzlePiece in inPoolPieceList) {
            puzzlePiece.bringToFront()
        }
    }

    /**
     * Orders pieces ring by ring from the border inward: ring k holds the pieces whose row or
     * column equals k or rows − 1 − k. With 4 rows, ring 0 is the 12 border pieces and ring 1 the
     * 4 middle ones. Input order is kept within a ring, and the loop stops once every piece is
     * placed or the inner bound drops below 0.
     */
    private fun spiralSort(dataList: List<PuzzlePiece>): List<PuzzlePiece> {
        val spiralList = mutableListOf<PuzzlePiece>()
        if(dataList.isEmpty()) return spiralList
        // 当前圈的起始与结束行列
        var top1 = 0
        var bottom1 = rows - 1
        dataList.forEach {
            it.isSpiralSorted = false
        }
        // 由外向内逐圈遍历，直到遍历完所有元素
        while (true) {
            Log.d("spiralSort", "第 $top1 圈  ， startIndex $top1,endIndex $bottom1")

            for (puzzlePiece in dataList) {
                val left = puzzlePiece.imgIndex % rows
                val top = puzzlePiece.imgIndex / rows
                if (top1 < 0 || bottom1 < 0) return spiralList
                // isSpiralSorted keeps a piece from being added again by an inner ring that also
                // matches it.
                if((left==top1||left==bottom1||top==top1||top==bottom1) && !puzzlePiece.isSpiralSorted){
                    Log.d("spiralSort", "index ${puzzlePiece.imgIndex}")
                    puzzlePiece.isSpiralSorted=true
                    spiralList.add(puzzlePiece)
                    if(spiralList.size == dataList.size) return spiralList
                }

            }

            // 更新边界
            top1++
            bottom1--
        }
    }

    /**
     * Flashes one view from double brightness back to normal over 300 ms; doFixedAnim calls it
     * when a piece lands.
     */
    internal fun startFlickerAnim(view: ImageView?){
        if(view==null) return
        val flickerAniam = ValueAnimator.ofFloat(2f, 1f)
        flickerAniam.addUpdateListener { animation -> changeLight(view, animation.animatedValue as Float) }
        val set = AnimatorSet()
        set.play(flickerAniam)
        set.duration = 300
        set.addListener(object : AnimatorListenerAdapter() {})
        set.start()
    }

    /**
     * Sets the zoom back to 1, animated unless it is already 1, measures the image's offset inside
     * the content area, and passes these values with the section index to the other zoomAnim on
     * Default. Example: content 1080 × 1600 with a 1000 × 1000 image gives offsets 40 and 300.
     */
    private fun zoomAnim(index: Int) {
        isAniming = true
        val animate: Boolean = if (rootView.zoomLayout.zoomFactor != 1f) {
            rootView.zoomLayout.smoothScale(
                1f, rootView.zoomLayout.pivotX.toInt(), rootView.zoomLayout.pivotY.toInt()
            )
            true
        } else {
            rootView.zoomLayout.setScale(
                1f, rootView.zoomLayout.pivotX.toInt(), rootView.zoomLayout.pivotY.toInt()
            )
            false
        }
        val width = rootView.contentLayout.width
        val height = rootView.contentLayout.height
        val imageWidth = rootView.imageView.width
        val imageHeight = rootView.imageView.height
        val yOffset = (height - imageHeight) / 2
        val xOffset = (width - imageWidth) / 2

        mainScope?.launch(Dispatchers.Default) {
            zoomAnim(Ref.BooleanRef().apply { element = animate }, imageWidth, index, xOffset, yOffset, imageHeight)
        }

    }

    /**
     * Drags a grouped, movable piece's partners along. On the first move of a drag, the other
     * movable members are raised and cached in moveList; on each move, every cached piece takes
     * the same offset from home as the dragged one. Example: with the dragged piece 30 px right of
     * its home, each partner sits 30 px right of its own home.
     */
    override fun actionMove(puzzleView: PuzzlePiece, touchX: Float, touchY: Float, boolean: Boolean) {
        rootView.imageView.drawGroupFirstGuide(puzzleView, scale)
        Log.d("actionMove---","1111")
        if (puzzleView.combinationTag!=-1&&puzzleView.canMove){

            Log.d("actionMove---","2222")
            if (moveList.size==0) {
                LogUtil.log(2, "moveList-add","---")
                for (piece in inPoolPieceList) {
                    if (puzzleView.imgIndex==piece.imgIndex){
                        continue
                    }
                    if (piece.canMove&&piece.combinationTag ==puzzleView.combinationTag ){
                        piece.bringToFront()
                        moveList.add(piece)
                    }
                }
            }
            for (piece in moveList) {
                piece.translationX=piece.xCord+(puzzleView.translationX-puzzleView.xCord)
                piece.translationY=piece.yCord+(puzzleView.translationY-puzzleView.yCord)
            }
        }

    }

    /**
     * Handles a release. A loose piece dropped below the list's top returns to the list at the
     * position of the cell under the finger (position 0 when there is none), and its board view
     * and saved row are removed. Otherwise a movable piece is merged with its neighbours, and a
     * piece judged fixed is fixed together with its neighbours. The finish check runs in every
     * case.
     */
    override fun actionUp(p: PuzzlePiece, px: Float, py: Float, w: Int, h: Int, isGap: Boolean, costTime: Long) {
        rootView.imageView.hideGroupGuide()
        Log.d("actionUp-test", "actionUp")
        moveList.clear()
        checkFixedPuzzleAlpha()
        // 当前移动拼图回到拼块栏
        if (py > recyclerViewScreenLocation[1] && p.combinationTag == -1) {
            var index = 0
            // The cell is looked up at the finger's X and 50 px into the list.
            rootView.recyclerView.findChildViewUnder(px, 50f)?.let {
                val holder = rootView.recyclerView.getChildViewHolder(it)
                holder?.let { index = if (holder.adapterPosition >= 0) holder.adapterPosition else 0 }
            }
            if (index < puzzleListAdapter.itemCount) {
                rootView.contentLayout.removeView(p)
                inPoolPieceList.remove(p)
                puzzleListAdapter.addData(index, p)
                mainScope?.launch(Dispatchers.IO, block = { puzzleManager.deleteByIndex(imgId, p.imgIndex) })

            }
        } else {
            if (p.canMove) {
                checkPuzzleCombination(p)
            } else {
                p.canMove=false
                onFinishListener.onFixed()
                combinationAndFixedPiece(p)
            }
        }
        checkFinishState()
    }

    /**
     * A piece, or its whole group, may be fixed when any member is an edge piece or any member has
     * a grid neighbour that is already fixed. Edge members return early, so the ±1 index
     * arithmetic only runs for inner pieces and does not wrap into another row.
     */
    override fun canFixed(draggedPiece: PuzzlePiece): Boolean {
        val piecesList = ArrayList<PuzzlePiece>()
        draggedPiece.apply {
            if (combinationTag<0) {
                piecesList.add(this)
            }else{
                for (piece in inPoolPieceList) {
                    if (combinationTag == piece.combinationTag) {
                        piecesList.add(piece)
                    }
                }
            }
            // Grid indices of the four neighbours of every member; a hash set drops duplicates
            // shared between members.
            val needIndexList = HashSet<Int>()
            for (piece in piecesList) {
                if (isPieceEdge(piece)) {
                    return true
                }
                val x = piece.imgIndex % rows
                val y = piece.imgIndex / rows
                needIndexList.add(x - 1 + y * rows)
                needIndexList.add(x + 1 + y * rows)
                needIndexList.add(x + (y - 1) * rows)
                needIndexList.add(x + (y + 1) * rows)
            }
            for (child in inPoolPieceList) {
                if (needIndexList.contains(child.imgIndex) && !child.canMove) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * False while an animation runs or hint outline mode is on.
     */
    fun canOperation(): Boolean {
        return !isAniming && !isTipMode
    }

    /**
     * Leaves hint outline mode: list touch is restored, movable board pieces become visible again,
     * and the image view drops the outlines.
     */
    fun cancelHint() {
        rootView.recyclerView.setTouchMode(true)
        isAniming = false
        onFinishListener.onHintEnd()
        for (piece in inPoolPieceList) {
            if (piece.canMove) {
                piece.visibility = VISIBLE
            }
        }
        isTipMode = false
        rootView.imageView.isTipMode(isTipMode)
        rootView.imageView.postInvalidate()

    }

    override fun checkBound(puzzle: PuzzlePiece) {
        Log.d("pieceUp-test","${puzzle.imgIndex}, x:${puzzle.imgIndex%rows} ,y:${puzzle.imgIndex/rows}")
        checkPuzzleBound(puzzle)
    }

    /**
     * Decides progress after each drop, in order. In simplify mode it first moves on or releases
     * held pieces. Edge grouping waits until the list has no edge pieces and every board edge
     * piece is fixed, then releases the held pieces, reorders the list and reports that the edge
     * stage is done. Otherwise it returns true, and reports completion, only when no board or list
     * piece can move.
     */
    fun checkFinishState():Boolean{

        val remainPieceList = puzzleListAdapter.data
        if (isSimplify && simplifyRemoveList.size > 0 && (remainPieceList.size == 0 || !containsCurrentPiece())) {
            checkSimplifyState()
            return false
        }
        // While edge grouping holds pieces, the method ends here, so the final completion check
        // runs only when grouping is off.
        if (isBoundGroup && groupRemoveList.size > 0) {
            if (remainPieceList.size != 0 && containsBoundPiece()) {
                return false
            }
            var isFinished = true
            for (i in inPoolPieceList.indices) {
                val row = inPoolPieceList[i].imgIndex / rows
                val colum = inPoolPieceList[i].imgIndex % rows
                if ((row == rows - 1 || colum == rows - 1
                            || row == 0 || colum == 0) && inPoolPieceList[i].canMove
                ) {
                    isFinished = false
                    break
                }
            }
            if (isFinished) {
                isBoundGroup = false
                puzzleListAdapter.addData(groupRemoveList)
                groupRemoveList.clear()
                // Spiral order puts border pieces first; otherwise the merged list is shuffled.
                if (useSpiralSort) {
                    puzzleListAdapter.run {
                        val temData: List<PuzzlePiece> = spiralSort(data)
                        if (temData.isNotEmpty()) {
                            data.clear()
                            addData(temData)
                        }
                    }
                } else {
                    Collections.shuffle(puzzleListAdapter.data)
                }
                puzzleListAdapter.notifyDataSetChanged()
                showCenterPieces()
                isBoundGroup = false
                onFinishListener.onGroupJigsawFinished()
            }
            return false
        }
        for (i in inPoolPieceList.indices) {
            if (inPoolPieceList[i].canMove) {
                return false
            }
        }
        for (i in remainPieceList.indices) {
            val temp = remainPieceList[i]
            if (temp.canMove) {
                return false
            }
        }
        onFinishListener.onJigsawFinish()
        return true
    }

    fun checkPuzzleState(){
        for (piece in inPoolPieceList) {
            if (!piece.canMove && piece.combinationTag>-1){

            }
        }

    }

    /**
     * Sends every loose, movable, visible board piece back to the head of the list (through
     * cleanSimplify in simplify mode) and deletes its saved row; grouped pieces stay and flash.
     * Example: board [A loose, B grouped, C loose] removes A at step 0, reads B at position 0 at
     * step 1, and removes C from position 1 at step 2.
     */
    fun cleanPoolPuzzle() {

        val tempList = ArrayList<PuzzlePiece>()
        var removeCount = 0

        for (i in 0 until inPoolPieceList.size) {
            // removed pieces shift the remaining ones towards the front of the list
            val puzzlePiece = inPoolPieceList[i - removeCount]
            if (puzzlePiece.isHide || !puzzlePiece.canMove) continue
            if (puzzlePiece.combinationTag == -1) {
                removeCount++
                if (isSimplify) {
                    cleanSimplify(puzzlePiece)
                } else {
                    puzzleListAdapter.addData(0, puzzlePiece)
                }
                inPoolPieceList.remove(puzzlePiece)
                rootView.contentLayout.removeView(puzzlePiece)
                mainScope?.launch(Dispatchers.IO) {
                    puzzleManager.deleteByIndex(imgId, puzzlePiece.imgIndex)
                }

            } else {
                tempList.add(puzzlePiece)
            }
        }
        showCleanAnim(tempList)
        // Scrolls to the head of the list, where the returned pieces were inserted.
        rootView.recyclerView.scrollToPosition(0)
    }

    /**
     * Tears everything down: the save scope and pool, the download, the fade listeners, the piece
     * bitmaps on the board, in the start-edge list and in groupRemoveList, the list view, the path
     * data and the sound pool. The recycled pieces cannot be drawn afterwards.
     */
    fun destroyView() {
        Log.d("prl-test", "destroyView")
        saveDbScope.cancel()
        threadPool.shutdown()
        if (downLoadSubscribe != null && !downLoadSubscribe!!.isDisposed) {
            downLoadSubscribe!!.dispose()
        }
        hidePieceAnim.removeAllUpdateListeners()
        showPieceAnim.removeAllUpdateListeners()
        recyclerBitmap(inPoolPieceList)
        recyclerBitmap(beginEdgeBitmapList)
        recyclerBitmap(groupRemoveList)
        // The binding is lateinit, so this check avoids a throw when destroyView runs before
        // initPuzzle.
        if (this::rootView.isInitialized) {
            rootView.recyclerView?.visibility = View.GONE
            rootView.recyclerView.isDestroy = true
            rootView.contentLayout?.isEnabled = false
            rootView.recyclerView?.isEnabled = false
        }

        groupRemoveList.clear()
        inPoolPieceList.clear()
        beginEdgeBitmapList.clear()
        pathList.clear()
        pathRectList.clear()
        soundPool?.release()
        soundPool = null
    }

    /**
     * Finds something to hint: the first movable board piece that canFixed accepts, limited in
     * simplify mode to the current section when that list is known, plus the other movable members
     * of its group, and slides them home. If no board piece qualifies, the first qualifying list
     * piece is moved onto the board and the method calls itself, and that call finds the piece.
     */
    fun doJigsawHint() {
        if (isAniming) return
        val tempList = ArrayList<PuzzlePiece>()
        var tag = -1
        var fixedIndex = -1

        for (i in inPoolPieceList.indices) {
            val puzzlePiece = inPoolPieceList[i]
            if (puzzlePiece.canMove) {
                if (canFixed(puzzlePiece)) {
                    // An empty section list disables the filter, so every fixable piece qualifies.
                    if (isSimplifyMode && !currentSimplifyIndexList.contains(puzzlePiece.imgIndex) && currentSimplifyIndexList.size > 0) {
                        continue
                    }
                    tag = puzzlePiece.combinationTag
                    fixedIndex = puzzlePiece.imgIndex
                    tempList.add(puzzlePiece)
                    break
                }
            }
        }

        // tag stays -1 for a loose piece, so only grouped pieces gather partners here.
        if (tag > -1) {
            for (i in 0 until inPoolPieceList.size) {
                val puzzlePiece = inPoolPieceList[i]
                if (puzzlePiece.imgIndex != fixedIndex && puzzlePiece.canMove) {
                    if (puzzlePiece.combinationTag == tag) {
                        tempList.add(puzzlePiece)
                    }
                }
            }
        }
        if (tempList.isNotEmpty()) {
            doHintAnim(tempList)
        } else {
            val data = puzzleListAdapter.data
            for (i in data.indices) {
                //常规的元素，没有组合成组 并且没有移动到正确位置
                if (isSimplifyMode && !currentSimplifyIndexList.contains(data[i].imgIndex) && currentSimplifyIndexList.size > 0) {
                    continue
                }
                // List pieces are tested with the same edge or fixed-neighbour rule as board
                // pieces.
                if (data[i].canMove && canFixed(data[i])) {
                    //删除 正确位置的列表
                    removeAdapterItem(i)
                    doJigsawHint()
                    break
                }
            }
        }
    }

    val boundGroup: Boolean get() {
        return isBoundGroup
    }

    /**
     * Snap distance in board pixels, as set by doInit and rescaled on zoom.
     */
    val fixTolerance: Int get() {
        return currentTolerance
    }

    /**
     * Number of fixed pieces on the board.
     */
    val fixedCount: Int get() {
        var result = 0
        for (i in 0 until inPoolPieceList.size) {
            if (!inPoolPieceList[i].canMove) {
                result++
            }
        }
        return result
    }

    // Splits the board into blocks by its size; a block is complete when all of its pieces are fixed.
    val simplifyItem: MutableList<SimplifyItem> get() {
        // For each section, counts the board pieces inside it, stopping at the first movable one.
        // A section is complete only when the count equals the section size (25, 36, 35 or 40, or
        // 50), so every one of its pieces must be on the board. Example with 15 rows: section 3
        // covers rows 7–14 and columns 0–4, which is 8 × 5 = 40 pieces.
        val result = ArrayList<SimplifyItem>()
        if (rows == 10) {
            for (i in 0 until 4) {
                var count = 0
                val simplifyItem = SimplifyItem()
                simplifyItem.isComplete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.isCurrentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (col < 5 && row < 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (row < 5 && col >= 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (row >= 5 && col < 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (col >= 5 && col < 10 && row >= 5) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                    }
                }
                if (25 != count) {
                    simplifyItem.isComplete = false
                }
                result.add(simplifyItem)

            }
        } else if (rows == 12) {
            for (i in 0 until 4) {
                var count = 0
                val simplifyItem = SimplifyItem()
                simplifyItem.isComplete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.isCurrentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (row < 6 && col < 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (row < 6 && col >= 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (row >= 6 && col < 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (row >= 6 && col >= 6) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                    }
                }
                if (36 != count) {
                    simplifyItem.isComplete = false
                }
                result.add(simplifyItem)
            }
        } else if (rows == 15) {
            for (i in 0 until 6) {
                var count = 0
                // Sections 0 to 2 span rows 0–6 (7 × 5) and sections 3 to 5 span rows 7–14 (8 ×
                // 5).
                var max = if (i < 3) {
                    35
                } else {
                    40
                }
                val simplifyItem = SimplifyItem()
                simplifyItem.isComplete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.isCurrentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (col < 5 && row < 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (col < 10 && col >= 5 && row < 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (col >= 10 && row < 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (col < 5 && row >= 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        4 -> {
                            if (col < 10 && col >= 5 && row >= 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        5 -> {
                            if (col >= 10 && row >= 7) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                    }
                }
                if (max != count) {
                    simplifyItem.isComplete = false
                }
                result.add(simplifyItem)
            }
        } else if (rows == 20) {
            for (i in 0 until 8) {
                var count = 0
                val simplifyItem = SimplifyItem()
                simplifyItem.isComplete = true
                simplifyItem.index = i
                if (simplifyIndex == i) {
                    simplifyItem.isCurrentIndex = true
                }
                for (j in 0 until inPoolPieceList.size) {
                    val item = inPoolPieceList[j]
                    val index = item.imgIndex
                    val row = index / rows;
                    val col = index % rows;
                    when (i) {
                        0 -> {
                            if (col < 5 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        1 -> {
                            if (col < 10 && col >= 5 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        2 -> {
                            if (col >= 10 && col < 15 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        3 -> {
                            if (col >= 15 && row < 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        4 -> {
                            if (col < 5 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        5 -> {
                            if (col < 10 && col >= 5 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        6 -> {
                            if (col >= 10 && col < 15 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                        7 -> {
                            if (col >= 15 && row >= 10) {
                                count++
                                if (item.canMove) {
                                    simplifyItem.isComplete = false
                                    break
                                }
                            }
                        }
                    }
                }
                if (50 != count) {
                    simplifyItem.isComplete = false
                }
                result.add(simplifyItem)
            }
        }
        return result
    }

    val isSimplifyMode: Boolean get() {
        return isSimplify
    }

    /**
     * Toggles edge grouping. Turning it on needs at least one edge piece in the list; without one
     * it returns false and changes nothing, with no onGroup call. Otherwise it moves the non-edge
     * list pieces into groupRemoveList and hides the middle of the board. Turning it off merges
     * the held pieces back shuffled and shows the middle again.
     */
    fun groupPuzzle(alphaAnim: Boolean = true): Boolean {
        if (!isBoundGroup) {
            var isContainEdge = false
            val dataList = puzzleListAdapter.data

            for (data in dataList) {
                val index = data.imgIndex
                val curX = index % rows
                val curY = index / rows

                if (data.isEdge) {
                    isContainEdge = true
                    break
                }
            }

            if (!isContainEdge) {
                return isBoundGroup
            }

            // Walking backward keeps the remaining positions valid as items are removed.
            for (i in dataList.size - 1 downTo 0) {
                val index = dataList[i].imgIndex
                val curX = index % rows
                val curY = index / rows

                if (!dataList[i].isEdge) {
                    groupRemoveList.add(dataList[i])
                    puzzleListAdapter.removeAt(i)
                }
            }
            hideCenterPieces(alphaAnim)
        } else {
            puzzleListAdapter.addData(groupRemoveList)
            Collections.shuffle(puzzleListAdapter.data)
            puzzleListAdapter.notifyDataSetChanged()
            groupRemoveList.clear()
            showCenterPieces()
        }

        isBoundGroup = !isBoundGroup

        onFinishListener.onGroup(isBoundGroup)

        return isBoundGroup
    }

    /**
     * Stores the puzzle's scope, binding, id, name, grid size and picture source. The first call
     * picks the resolution: low devices and grids of 8 rows or fewer use originScale 2 and half of
     * initedWidth, and then the SVG asset named by name is parsed. Later calls only reload the
     * picture, because the paths are already known.
     */
    fun initPuzzle(
        mainScope: LifecycleCoroutineScope,
        rootView: FragmentJigsawBinding,
        id: String,
        name: String,
        rows: Int,
        thumbnail: String?,
        imgPath: String?
    ) {
        this.mainScope = mainScope
        this.imgPath = imgPath
        this.rootView = rootView
        this.rows = rows
        imgId = id
        this.thumbnail = thumbnail
        this.name = name
        fileLoadManager = FileLoadManager.instance
        val isLowDevice = App.isLowDevice

        // 已经加载了。则加载bitmap
        if (isSvgLoaded) {
            loadBitmap()
        } else {
            if (isLowDevice || rows <= 8) {
                originScale = 2
                initedWidth /= 2
            }
            // Applied before parsing so every path arrives already scaled to the chosen
            // resolution.
            svgMatrix.postScale(1f / originScale, 1f / originScale)
            parsSvg(name)
        }
    }

    fun setIgnoreProgress() {
        isIgonreProgress = true
    }

    /**
     * Whether a piece could be fixed now: edge pieces can, and so can pieces with a fixed grid
     * neighbour on the board. Edge pieces return before the neighbour arithmetic, so the indices
     * do not wrap across rows.
     */
    fun isCanDraw(puzzlePiece: PuzzlePiece): Boolean {
        val set = HashSet<Int>()
        if (isPieceEdge(puzzlePiece)) {
            return true
        }

        // 上下左右相邻的图块中有已固定（不可移动）的，则返回 true
        val curX = puzzlePiece.imgIndex % rows
        val curY = puzzlePiece.imgIndex / rows

        val left = curY * rows + (curX - 1)
        val right = curY * rows + (curX + 1)
        val top = (curY - 1) * rows + curX
        val bottom = (curY + 1) * rows + curX
        set.add(left)
        set.add(right)
        set.add(top)
        set.add(bottom)

        for (piece in inPoolPieceList) {
            if (set.contains(piece.imgIndex) && !piece.canMove) {
                return true
            }
        }
        return false
    }

    fun onResume() {
    }

    /**
     * True when any board piece is not an edge piece; an empty board gives false.
     */
    fun isNotEdgeInPoll(): Boolean {
        for (i in inPoolPieceList.indices) {
            if (!inPoolPieceList[i].isEdge) {
                return true
            }
        }
        return false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSvgDrawableReady() {
    }

    /**
     * Collects each drawn Path: the path is scaled in place by svgMatrix, its bounds go into
     * pathRectList and the path into pathList, both in parse order. Elements with no paint and
     * elements that are not paths are returned unchanged.
     */
    override fun <T : Any?> onSvgElement(
        id: String?,
        element: T,
        elementBounds: RectF?,
        props: SvgParser.Properties?,
        canvas: Canvas,
        canvasBounds: RectF?,
        paint: Paint?
    ): T {
        if (paint != null && element is Path) {
            val path = element
            // 放大坐标系
            path.transform(svgMatrix)
            val rectF = RectF()
            path.computeBounds(rectF, true)
            pathRectList.add(rectF)
            val myPathBean = MyPathBean()
            myPathBean.path = path
            pathList.add(myPathBean)
        }
        return element
    }

    /**
     * svg 解析结束，按路径中心点计算每条路径对应的图块索引
     * @param canvas 画布
     * @param bounds RectF
     */
    override fun onSvgEnd(canvas: Canvas, bounds: RectF?) {
        // Gives each path its grid index from the centre of its bounds: ratio is the cell size,
        // and ceil(centre / ratio) gives a 1-based column and row. Example: 2048 units and 10 rows
        // give ratio 204; centre (350, 100) gives column ceil(1.72) = 2 and row ceil(0.49) = 1, so
        // the index is (1 − 1) × 10 + (2 − 1) = 1. The picture is loaded afterwards.
        if (!isInited) {
            isInited = true
            isSvgLoaded = true
            val ratio: Int
            ratio = initedWidth / rows
            for (i in pathList.indices) {
                if (i < pathRectList.size) {
                    val rect = pathRectList[i]
                    val centerX = rect.centerX()
                    val centerY = rect.centerY()
                    val dX = ceil((centerX / ratio).toDouble()).toInt()
                    val dY = ceil((centerY / ratio).toDouble()).toInt()
                    pathList[i].index = (dY - 1) * rows + (dX - 1)
                }
            }
            loadBitmap()
        }
    }

    override fun onSvgStart(canvas: Canvas, bounds: RectF?) {
    }

    /**
     * svg 元素绘制完毕
     * @param id 元素 id
     * @param element 元素
     * @param canvas 画布
     * @param paint 画笔
     */
    override fun <T : Any?> onSvgElementDrawn(
        id: String?,
        element: T,
        canvas: Canvas,
        paint: Paint?
    ) {
    }

    /**
     * On ACTION_DOWN, finds a piece to drag: children are scanned from index 0, and the first
     * movable, visible piece whose hit rect, grown on each side by touchTolerance / zoom, contains
     * the point is taken. Example: 50 px at zoom 2 grows each side by 25 px. ACTION_UP clears the
     * drag origin and releases the piece, and ACTION_MOVE drags it while it can still move.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventAction = event.action
        when (eventAction and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                if (isTipMode) return false

                // 查找触摸点下可移动的图块
                for (i in 0 until childCount) {
                    val childView = getChildAt(i)
                    if (childView !is PuzzlePiece) {
                        continue
                    }
                    val puzzlePiece: PuzzlePiece = childView
                    if (puzzlePiece.canMove && !puzzlePiece.isHide) {
                        val rect = Rect()
                        childView.getHitRect(rect)
                        rect.left -= (touchTolerance / zoomFactor).toInt()
                        rect.top -= (touchTolerance / zoomFactor).toInt()
                        rect.right += (touchTolerance / zoomFactor).toInt()
                        rect.bottom += (touchTolerance / zoomFactor).toInt()
                        val isContains = rect.contains(event.x.toInt(), event.y.toInt())
                        if (isContains) {
                            // Dimmed fixed pieces get full alpha back as soon as a loose piece is
                            // grabbed.
                            if (isFixedPuzzleAlphaed) {
                                checkFixedPuzzleAlpha()
                            }
                            movePieceView = childView
                            movePieceView!!.bringToFront()
                            touchTrX = movePieceView!!.translationX
                            touchTrY = movePieceView!!.translationY
                            touchX = event.rawX
                            touchY = event.rawY
                            return super.onTouchEvent(event)
                        }
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP -> {
                touchTrX = 0f
                touchTrY = 0f
                touchX = 0f
                touchY = 0f
                pieceViewUp(movePieceView, event)
            }

            // Moves only a held piece that can still move, so a piece fixed during the drag stops
            // following.
            MotionEvent.ACTION_MOVE -> if (movePieceView != null && movePieceView!!.canMove) {
                pieceViewMove(movePieceView, event)
            }
        }
        return false
    }

    /**
     *  将pieceView位置放入数据库
     * @param puzzlePiece PuzzlePiece
     */
    fun savePuzzle2db(puzzlePiece: PuzzlePiece) {
        // The fields are read when the coroutine runs on the pool, so a piece that is still
        // animating is saved wherever it is at that moment. leftM and topM hold the translation;
        // xCoord and yCoord hold the home.
        saveDbScope.launch {
            val puzzleDataBean = PuzzleDataBean()
            puzzleDataBean.imageId = imgId
            puzzleDataBean.xCoord = puzzlePiece.xCord
            puzzleDataBean.yCoord = puzzlePiece.yCord
            puzzleDataBean.pieceHeight = puzzlePiece.pieceHeight
            puzzleDataBean.pieceWidth = puzzlePiece.pieceWidth
            puzzleDataBean.ts = System.currentTimeMillis()
            puzzleDataBean.canMove = puzzlePiece.canMove
            puzzleDataBean.leftM = puzzlePiece.translationX
            puzzleDataBean.topM = puzzlePiece.translationY
            puzzleDataBean.imgIndex = puzzlePiece.imgIndex
            puzzleDataBean.combinationTag = puzzlePiece.combinationTag
            puzzleManager.updatePuzzleOffset(puzzleDataBean)
        }
    }

    fun setGroupState(isGroupOpen: Boolean) {
        this.isGroupOpen = isGroupOpen
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        this.onFinishListener = onFinishListener
    }

    fun setSound(isSoundOpen: Boolean) {
        this.isSoundOpen = isSoundOpen
    }

    fun showGroupFirstGuide(isVisible: Boolean) {
        rootView.imageView.showGroupFirstGuide(isVisible, scale)
    }

    /**
     * Enters hint outline mode: list touch is turned off, movable board pieces are hidden, and the
     * image shows the outline of every movable piece that could be fixed now, whether on the
     * board, in the list or held by edge grouping. cancelHint undoes all of this.
     */
    fun showHintPath() {
        if (isTipMode) return
        rootView.recyclerView.setTouchMode(false)
        isTipMode = true
        hintPathList.clear()
        for (piece in inPoolPieceList) {
            if (piece.canMove && isCanDraw(piece)) {
                hintPathList.add(piece)
            }
            if (piece.canMove) {
                piece.visibility = INVISIBLE
            }
        }
        for (piece in puzzleListAdapter.data) {
            if (piece.canMove && isCanDraw(piece)) {
                hintPathList.add(piece)
            }
        }
        for (piece in groupRemoveList) {
            if (piece.canMove && isCanDraw(piece)) {
                hintPathList.add(piece)
            }
        }
        rootView.imageView.showHint(isTipMode, hintPathList, scale)
    }

    /**
     * Scales mMatrix around the pinch focus and refreshes the cached values.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        mMatrix!!.postScale(
            detector.scaleFactor, detector.scaleFactor, detector.focusX,
            detector.focusY
        )
        getMatrixValue()
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
    }

    /**
     * Switches simplify mode to section index; choosing the current section only clears isAniming.
     * Edge grouping is ended first, held pieces are merged back and shuffled, and the section's
     * pieces are read before the list is trimmed. With sort, the visiting order starting from this
     * section is taken from the table for the grid size.
     */
    fun simplifyGroup(index: Int, sort: Boolean) {
        val preBoundGroup = isBoundGroup
        if (simplifyIndex == index) {
            isAniming = false
            return
        }
        isAniming = true
        if (preBoundGroup) {
            groupPuzzle()
        }
        simplifyIndex = index
        isSimplify = true
        if (sort) {
            when (rows) {
                10, 12 -> currentSimplifySortList = simplifySort4[index]!!
                15 -> currentSimplifySortList = simplifySort6[index]!!
                20 -> currentSimplifySortList = simplifySort8[index]!!
            }
        }
        onFinishListener.onGroup(isBoundGroup)
        // Merging the previous stash first lets the trim below redistribute every piece against
        // the new section.
        puzzleListAdapter.addData(simplifyRemoveList)
        Collections.shuffle(puzzleListAdapter.data)
        puzzleListAdapter.notifyDataSetChanged()
        simplifyRemoveList.clear()
        // Read here, while every piece except those held by edge grouping is on the board or in
        // the list.
        val localSimplifyPuzzlePieceList = simplifyPath
        currentSimplifyIndexList.clear()
        // Keep only the pieces inside the selected section of the board; the rest are set aside
        when (rows) {
            // Walks the list backward so removeAt keeps the earlier positions valid. rows / 2 * 2
            // equals rows for both 10 and 12, so section 1 reaches the last column.
            10 -> {
                val pieceList = puzzleListAdapter.data
                for (i in pieceList.indices.reversed()) {
                    val row = pieceList[i].imgIndex / rows
                    val col = pieceList[i].imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (col < rows / 2 && row < rows / 2) {
                            currentSimplifyIndexList.add(pieceList[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        1 -> if (col < rows / 2 * 2 && col >= rows / 2 && row < rows / 2) {
                            currentSimplifyIndexList.add(pieceList[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        2 -> if (col < 5 && row >= 5) {
                            currentSimplifyIndexList.add(pieceList[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        3 -> if (col >= 5 && row >= 5) {
                            currentSimplifyIndexList.add(pieceList[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList[i])
                            puzzleListAdapter.removeAt(i)
                        }
                    }
                }
            }

            12 -> {
                val pieceList1 = puzzleListAdapter.data
                for (i in pieceList1.indices.reversed()) {
                    val row1 = pieceList1[i].imgIndex / rows
                    val col1 = pieceList1[i].imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (col1 < rows / 2 && row1 < rows / 2) {
                            currentSimplifyIndexList.add(pieceList1[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList1[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        1 -> if (col1 < rows / 2 * 2 && col1 >= rows / 2 && row1 < rows / 2) {
                            currentSimplifyIndexList.add(pieceList1[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList1[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        2 -> if (col1 < 6 && row1 >= 6) {
                            currentSimplifyIndexList.add(pieceList1[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList1[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        3 -> if (col1 >= 6 && row1 >= 6) {
                            currentSimplifyIndexList.add(pieceList1[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList1[i])
                            puzzleListAdapter.removeAt(i)
                        }
                    }
                }
            }

            15 -> {
                val pieceList2 = puzzleListAdapter.data
                for (i in pieceList2.indices.reversed()) {
                    val row2 = pieceList2[i].imgIndex / rows
                    val col2 = pieceList2[i].imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (col2 < 5 && row2 < 7) {
                            currentSimplifyIndexList.add(pieceList2[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList2[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        1 -> if (col2 < 10 && col2 >= 5 && row2 < 7) {
                            currentSimplifyIndexList.add(pieceList2[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList2[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        2 -> if (col2 >= 10 && row2 < 7) {
                            currentSimplifyIndexList.add(pieceList2[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList2[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        3 -> if (col2 < 5 && row2 >= 7) {
                            currentSimplifyIndexList.add(pieceList2[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList2[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        4 -> if (col2 < 10 && col2 >= 5 && row2 >= 7) {
                            currentSimplifyIndexList.add(pieceList2[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList2[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        5 -> if (col2 >= 10 && row2 >= 7) {
                            currentSimplifyIndexList.add(pieceList2[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList2[i])
                            puzzleListAdapter.removeAt(i)
                        }
                    }
                }
            }

            20 -> {
                val pieceList3 = puzzleListAdapter.data
                for (i in pieceList3.indices.reversed()) {
                    val row3 = pieceList3[i].imgIndex / rows
                    val col3 = pieceList3[i].imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (col3 < 5 && row3 < 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        1 -> if (col3 < 10 && col3 >= 5 && row3 < 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        2 -> if (col3 >= 10 && col3 < 15 && row3 < 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        3 -> if (col3 >= 15 && row3 < 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        4 -> if (col3 < 5 && row3 >= 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        5 -> if (col3 < 10 && col3 >= 5 && row3 >= 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        6 -> if (col3 >= 10 && col3 < 15 && row3 >= 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        7 -> if (col3 >= 15 && row3 >= 10) {
                            currentSimplifyIndexList.add(pieceList3[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList3[i])
                            puzzleListAdapter.removeAt(i)
                        }
                    }
                }
            }
        }
        // Board pieces of the section join the index list too, so hints cover pieces in both
        // places.
        addCurrentSimplifyIndexList()
        // If nothing in this section is left to place, moves straight to the next section;
        // otherwise outlines the section and zooms to it.
        if (puzzleListAdapter.data.isEmpty()
            && isCurrentPartFinished()
        ) {
            simplifyGroupNext()
        } else {
            rootView.imageView.showSimplifyGroup(isSimplify, localSimplifyPuzzlePieceList, scale)
            zoomAnim(index)
        }
        // Edge grouping comes back on for the new section when setGroupState asked for it.
        if (isGroupOpen) {
            groupPuzzle()
        }
    }

    /**
     * Picks the entry after the current section in the active order and switches to it on the main
     * thread after 500 ms. Example: in order [1, 3, 2, 0], section 3 gives 2; at the last entry,
     * or with an empty order, nextIndex stays 0.
     */
    fun simplifyGroupNext() {
        isAniming = true
        var nextIndex = 0
        var isNext = false
        // Find the entry that follows the current simplify index
        for (i in currentSimplifySortList) {
            if (isNext) {
                nextIndex = i
                break
            }
            if (i == simplifyIndex) {
                isNext = true
            }
        }
        mainScope?.launch(Dispatchers.Default) {
            delay(500)
            withContext(Dispatchers.Main) {
                simplifyGroupNextTask(Ref.IntRef().apply { element = nextIndex })
            }
        }
    }

    /**
     * Leaves simplify mode: ends edge grouping if it is on, returns every held piece to the list
     * shuffled, and clears the section outline.
     */
    fun simplifyOff() {
        if (isSimplify) {
            simplifyIndex = -1
            isSimplify = false
            if (isBoundGroup) {
                puzzleListAdapter.addData(groupRemoveList)
                groupRemoveList.clear()
                isBoundGroup = false
                showCenterPieces()
                onFinishListener.onGroup(isBoundGroup)
            }
            puzzleListAdapter.addData(simplifyRemoveList)
            Collections.shuffle(puzzleListAdapter.data)

            puzzleListAdapter.notifyDataSetChanged()
            simplifyRemoveList.clear()
            rootView.imageView.simplifyOff()
        }
    }

    /**
     * Cuts the picture on IO, splits the pieces between the board and the list, and finishes on
     * the main thread. It stops if the hosting activity is destroyed. The pieces are shuffled
     * first, so the list order is random unless spiral order is on.
     */
    fun splitPuzzle(bitmap: Bitmap) {
        mainScope?.launch(Dispatchers.IO) {
            isFirstPieceDrag = AppSpUtil.getIntance().getBoolean("is_first_piece_drag", false)
            initPieceJson(rows)
            val start = System.currentTimeMillis()
            var mList = splitBitmap(bitmap)
            Log.d("splitbitmap---", ((System.currentTimeMillis() - start)).toString())
            if (context is Activity) {
                if ((context as Activity).isDestroyed) {
                    return@launch
                }
            }
            Collections.shuffle(mList)
            var bitmapList = ArrayList<PuzzlePiece>()
            val queryDataList = puzzleManager.queryById(imgId)
            // With saved progress, each piece that has a saved row goes to the board with its
            // saved movability and tag; movable pieces keep the saved translation and fixed ones
            // go to their home. Pieces without a row stay in the list.
            if (!queryDataList.isNullOrEmpty() && !isIgonreProgress) {
                // Pieces with saved progress return to the board, the rest stay in the list
                mList.forEach {
                    val currentIndex = it.imgIndex
                    queryDataList.any { dbBean ->
                        if (dbBean.imgIndex == currentIndex) {
                            it.canMove = dbBean.canMove
                            if (it.canMove) {
                                it.leftM = dbBean.leftM
                                it.topM = dbBean.topM
                            } else {
                                it.leftM = it.xCord
                                it.topM = it.yCord
                            }
                            it.combinationTag = dbBean.combinationTag
                            inPoolPieceList.add(it)
                            return@any true
                        }
                        return@any false
                    }.not().apply {
                        if (this) {
                            bitmapList.add(it)
                        }
                    }
                }
            } else {
                bitmapList = mList
                // 找出四条边的
                for (i in bitmapList.size - 1 downTo 0) {
                    if (bitmapList[i].isEdge) {
                        val piece = bitmapList.removeAt(i)
                        beginEdgeBitmapList.add(piece)
                        if (beginEdgeBitmapList.size == 2) {
                            break
                        }
                    }
                }
                bitmapList.addAll(if (bitmapList.size != 0) 1 else 0, beginEdgeBitmapList)
            }
            if (useSpiralSort) {
                val spiralSort = spiralSort(bitmapList)
                if (spiralSort.isNotEmpty()) {
                    bitmapList.clear()
                    bitmapList.addAll(spiralSort)
                }
            }
            // The views and adapter are touched only on the main thread, so the result is handed
            // over through the ObjectRef.
            withContext(Dispatchers.Main) {
                splitPuzzleTask(Ref.ObjectRef<ArrayList<PuzzlePiece>>().apply { element = bitmapList })
            }
        }


    }

    /**
     * The same edge test as the PuzzlePiece overload, applied to a bare index.
     */
    private fun isPieceEdge(imgIndex: Int): Boolean {
        return imgIndex % rows == rows - 1 || imgIndex / rows == rows - 1 || imgIndex % rows == 0 || imgIndex / rows == 0
    }

    /**
     * Dims fixed board pieces to half alpha and raises the flag that checkFixedPuzzleAlpha clears;
     * does nothing when zoomed in beyond 1.
     */
    override fun touchFixedPuzzle() {
        if (zoomFactor > 1) return
        isFixedPuzzleAlphaed = true
        inPoolPieceList.forEach {
            if (!it.canMove) {
                it.alpha = 0.5f
            }
        }
    }

    /**
     * Restores the fixed pieces that touchFixedPuzzle dimmed.
     */
    override fun upFixedPuzzle() {
        checkFixedPuzzleAlpha()
    }

    /**
     * Switches splitPuzzle and the end of edge grouping to ring order; call it before splitPuzzle
     * runs for the setting to affect the first layout.
     */
    fun useSpiralSort() {
        useSpiralSort = true
    }
}
