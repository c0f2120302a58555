package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import java.util.Collections
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.download.FileLoadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.ceil
import svg.PieceActionListener
import svg.SvgParser

class PuzzleRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), TouchListener.OnActionCallBackListener,
    PieceActionListener, ScaleGestureDetector.OnScaleGestureListener {
    private val pathList: ArrayList<MyPathBean> = ArrayList() // 所有的路径
    var movePieceView: PuzzlePiece? = null

    // 行数，列数
    var rows = 0
        private set
    var touchTrX = 0f
    var touchTrY = 0f
    var touchX = 0f
    var touchY = 0f

    private val inPoolPieceList: ArrayList<PuzzlePiece> = ArrayList() // 拼板池里的图块
    private val pathRectList: ArrayList<RectF> = ArrayList()
    private lateinit var onFinishListener: OnFinishListener //完成监听，包含重做游戏判断
    private var initedWidth = 0
    private val svgMatrix: Matrix = Matrix()

    private lateinit var name: String

    private var originScale = 0 // 判断路径放大缩小的倍数
    private var mMatrix: Matrix? = null
    private var scale = 0f
    var recyclerViewScreenLocation = IntArray(2)
    var recyclerViewWindowLocation = IntArray(2)

    var hintPathList: MutableList<PuzzlePiece> = arrayListOf()
    private var isGroupOpen = false
    private var isTipMode = false
    private lateinit var rootView: FragmentJigsawBinding
    private var isBoundGroup = false
    private lateinit var puzzleManager: PuzzleManager
    private var touchTolerance = 50
    private var isInited = false

    fun isSimplifyMode(): Boolean {
        return isSimplify
    }

    interface OnFinishListener {
        fun onJigsawFinish()
        fun onHintEnd()
        fun onFixed()
        fun onGroup(isGroup: Boolean)
        fun onGroupJigsawFinished()
        fun error(isBackArrow: Boolean)
        fun onLoadSuccess()
    }

    private val groupRemoveList = ArrayList<PuzzlePiece>()

    fun groupPuzzle(alphaAnim: Boolean): Boolean {
        if (!isBoundGroup) {
            var isContainEdge = false
            val dataList = puzzleListAdapter.data

            for (data in dataList) {
                val index = data.imgIndex
                // rows is used as the number of pieces per row: x = index % rows, y = index /
                // rows.
                val curX = index % rows
                val curY = index / rows

                if (data.isEdge) {
                    isContainEdge = true
                    break
                }
            }

            // With no edge piece in the list the state is not toggled and false is returned.
            if (!isContainEdge) {
                return isBoundGroup
            }

            // Walks backwards so removeAt(i) does not shift entries not yet visited.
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
            // Restores the hidden centre pieces in random order, then clears the list so the next
            // grouping starts empty.
            puzzleListAdapter.addData(groupRemoveList)
            Collections.shuffle(puzzleListAdapter.data)
            puzzleListAdapter.notifyDataSetChanged()
            groupRemoveList.clear()
            showCenterPieces()
        }

        // Returns the new state: true after hiding centre pieces, false after restoring them.
        isBoundGroup = !isBoundGroup

        onFinishListener.onGroup(isBoundGroup)

        return isBoundGroup
    }

    private lateinit var mainScope: LifecycleCoroutineScope

    private val saveDbScope: CoroutineScope

    fun initPuzzle(
        mainScope: LifecycleCoroutineScope,
        rootView: FragmentJigsawBinding,
        id: String,
        name: String,
        rows: Int,
        thumbnail: String,
        imgPath: String
    ) {
        this.mainScope = mainScope
        this.imgPath = imgPath
        this.rootView = rootView
        this.rows = rows
        imgId = id
        this.thumbnail = thumbnail
        this.name = name
        fileLoadManager = FileLoadManager.instance
        val isLowDevice = App.isLowDevice()

        // 已经加载了。则加载bitmap
        if (isSvgLoaded) {
            loadBitmap()
        } else {
            // With originScale 2 the paths are shrunk by half and initedWidth is halved too, so
            // onSvgEnd divides scaled centres by a matching cell size.
            if (isLowDevice || rows <= 8) {
                originScale = 2
                initedWidth /= 2
            }
            svgMatrix.postScale(1f / originScale, 1f / originScale)
            parsSvg(name)
        }
    }

    fun setIgnoreProgress() {
        isIgonreProgress = true
    }

    fun isCanDraw(puzzlePiece: PuzzlePiece): Boolean {
        val set = HashSet<Int>()
        if (isPieceEdge(puzzlePiece)) {
            return true
        }

        // 上下左右相邻的图块中有已固定（不可移动）的，则返回 true
        val curX = puzzlePiece.imgIndex % rows
        val curY = puzzlePiece.imgIndex / rows

        // Neighbour indices in row-major order, e.g. rows 5 and index 7 give curX 2, curY 1, so
        // left 6, right 8, top 2, bottom 12.
        val left = curY * rows + (curX - 1)
        val right = curY * rows + (curX + 1)
        val top = (curY - 1) * rows + curX
        val bottom = (curY + 1) * rows + curX
        set.add(left)
        set.add(right)
        set.add(top)
        set.add(bottom)

        // Only pieces on the board with canMove false count as a fixed neighbour.
        for (piece in inPoolPieceList) {
            if (set.contains(piece.imgIndex) && !piece.canMove) {
                return true
            }
        }
        return false
    }

    fun onResume() {
    }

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

    private lateinit var imgPath: String

    override fun onSvgDrawableReady() {
    }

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
        // Runs once per view; a repeated end callback must not recompute indices or load the
        // bitmap twice.
        if (!isInited) {
            isInited = true
            isSvgLoaded = true
            val ratio: Int
            ratio = initedWidth / rows
            for (i in pathList.indices) {
                // pathList and pathRectList are filled together in onSvgElement, so the same i
                // refers to the same path; the bound check skips a path without a rect.
                if (i < pathRectList.size) {
                    val rect = pathRectList[i]
                    val centerX = rect.centerX()
                    val centerY = rect.centerY()
                    val dX = ceil((centerX / ratio).toDouble()).toInt()
                    val dY = ceil((centerY / ratio).toDouble()).toInt()
                    // Grid cell from the path centre: ratio = initedWidth / rows (integer
                    // division), then ceil(centre / ratio) - 1 gives a zero-based column and row.
                    // E.g. width 800, rows 8 gives ratio 100, and centre (250, 130) gives dX 3, dY
                    // 2, so index (2-1)*8 + (3-1) = 10.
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
                        // Dividing by zoomFactor keeps the extra grab margin the same on screen at
                        // any zoom, e.g. tolerance 50 at zoom 2 widens each side by 25.
                        rect.left -= (touchTolerance / zoomFactor).toInt()
                        rect.top -= (touchTolerance / zoomFactor).toInt()
                        rect.right += (touchTolerance / zoomFactor).toInt()
                        rect.bottom += (touchTolerance / zoomFactor).toInt()
                        val isContains = rect.contains(event.x.toInt(), event.y.toInt())
                        if (isContains) {
                            if (isFixedPuzzleAlphaed) {
                                checkFixedPuzzleAlpha()
                            }
                            movePieceView = childView
                            // Moving the piece to the end of the child list draws it above the
                            // others while dragged.
                            movePieceView!!.bringToFront()
                            // The start translation and raw touch point are kept as the drag
                            // origin for pieceViewMove.
                            touchTrX = movePieceView!!.translationX
                            touchTrY = movePieceView!!.translationY
                            touchX = event.rawX
                            touchY = event.rawY
                            return super.onTouchEvent(event)
                        }
                    }
                }
                // Returning false when no piece is hit leaves the gesture unconsumed, so this view
                // gets no later events of that gesture.
                return false
            }

            MotionEvent.ACTION_UP -> {
                touchTrX = 0f
                touchTrY = 0f
                touchX = 0f
                touchY = 0f
                // movePieceView can be null here when the drag started on nothing.
                pieceViewUp(movePieceView, event)
            }

            MotionEvent.ACTION_MOVE -> if (movePieceView != null && movePieceView!!.canMove) {
                pieceViewMove(movePieceView, event)
            }
        }
        return false
    }

    private var isSimplify = false

    /**
     *  将pieceView位置放入数据库
     * @param puzzlePiece PuzzlePiece
     */
    fun savePuzzle2db(puzzlePiece: PuzzlePiece) {
        // The piece fields are read when the coroutine runs, not when this is called.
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

    var gestureDetector: GestureDetector? = null
    private var imgId = ""

    fun setGroupState(isGroupOpen: Boolean) {
        this.isGroupOpen = isGroupOpen
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        this.onFinishListener = onFinishListener
    }

    private var isSoundOpen = true

    fun setSound(isSoundOpen: Boolean) {
        this.isSoundOpen = isSoundOpen
    }

    var toleranceAdjustment: Float = 1f
    var isItemTouchRemoved = false

    fun showGroupFirstGuide(isVisible: Boolean) {
        rootView.imageView.showGroupFirstGuide(isVisible, scale)
    }

    fun showHintPath() {
        // Tip mode blocks a second call and ACTION_DOWN until it is ended elsewhere.
        if (isTipMode) return
        rootView.recyclerView.setTouchMode(false)
        isTipMode = true
        hintPathList.clear()
        for (piece in inPoolPieceList) {
            if (piece.canMove && isCanDraw(piece)) {
                hintPathList.add(piece)
            }
            if (piece.canMove) {
                // Every movable board piece is hidden while the hint shows, placeable or not.
                piece.visibility = INVISIBLE
            }
        }
        for (piece in puzzleListAdapter.data) {
            if (piece.canMove && isCanDraw(piece)) {
                hintPathList.add(piece)
            }
        }
        // Centre pieces hidden by grouping are still checked, so grouping does not drop them from
        // the hint.
        for (piece in groupRemoveList) {
            if (piece.canMove && isCanDraw(piece)) {
                hintPathList.add(piece)
            }
        }
        rootView.imageView.showHint(isTipMode, hintPathList, scale)
    }

    private lateinit var thumbnail: String
    private var fileLoadManager: FileLoadManager? = null
    var topHeight = 0
    private var isSvgLoaded = false
    private var isFixedPuzzleAlphaed = false
    private var isIgonreProgress = false
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Scaling about the focus point keeps the spot under the fingers in place; getMatrixValue
        // then updates the values read from the matrix.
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

    private lateinit var puzzleListAdapter: PuzzleListAdapter
    private var zoomFactor = 0f
}
