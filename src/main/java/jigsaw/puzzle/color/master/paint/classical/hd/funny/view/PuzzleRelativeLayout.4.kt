package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.graphics.Matrix
import android.graphics.Rect
import android.media.SoundPool
import android.util.Log
import android.view.GestureDetector
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import consent.PieceActionListener
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PieceFrameBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import org.json.JSONObject

class PuzzleRelativeLayout : ConstraintLayout, TouchListener.OnActionCallBackListener,
    PieceActionListener, ScaleGestureDetector.OnScaleGestureListener{
    /**
     * Stays 0 until the first onZoom callback.
     */
    var zoomFactor = 0F//缩放比例
    lateinit var rootView: FragmentJigsawBinding

    private lateinit var mScaleGesture: ScaleGestureDetector
    private lateinit var gestureDetector: GestureDetector
    private var isToleranceZoom = false
    private val simpleOnGestureListener = PuzzleOnGestureListener(this)

    private var contentBottomHeight = 0//底部高度
    private var topHeight = 0//顶部高度

    private var recyclerViewScreenLocation = IntArray(2)
    private var recyclerViewWindowLocation = IntArray(2)
    var rows = 0
    /**
     * -1 selects no part, and isCurrentPartFinished then returns true.
     */
    private var simplifyIndex = -1
    var inPoolPieceList = ArrayList<PuzzlePiece>()


    /**
     * 初始化数据UI相关
     */
    fun initAdapter(
        discardedPieceList: ArrayList<PuzzlePiece>
    ) {
        // The parts below the board are the list height, its bottom margin (0 unless the params
        // carry margins) and the ad area. These heights are 0 until layout has run, so call this
        // after layout.
        contentBottomHeight = rootView.recyclerView.height +
                ((rootView.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                rootView.adViewLayout.height
        // This one Rect is handed to ItemMoveListener and refilled in place on every scroll and
        // zoom.
        val drawRect = Rect()
        val vLocation = intArrayOf(0, 0)
        getLocationOnScreen(vLocation)
        rootView.recyclerView.getLocationOnScreen(recyclerViewScreenLocation)
        rootView.recyclerView.getLocationInWindow(recyclerViewWindowLocation)
        // The layout's on-screen top offsets the front background. Its content height is the
        // screen height minus the area below the board.
        topHeight = vLocation[1]
        rootView.viewFrontBg.setTopMargin(topHeight)
        rootView.viewFrontBg.setContentParams(width, screenHeight - contentBottomHeight)
        rootView.recyclerView.layoutManager =
            MyLinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        puzzleListAdapter = PuzzleListAdapter(R.layout.layout_img, discardedPieceList)
        puzzleListAdapter.run {
            setPieceMaxWidthAndHeight(maxPieceWidth, maxPieceHeight)
            setRows(rows)
            rootView.recyclerView.adapter = this
        }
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
                    // Equals (1 - zoom) * 0.7 / 3 + 1, so the tolerance grows as the view is
                    // zoomed out and shrinks as it is zoomed in. With the default 30: zoom 1 gives
                    // v = 1 and 30, zoom 0.4 gives v = 1.14 and 34, zoom 2 gives v ≈ 0.767 and 23
                    // after truncation.
                    val v = (1 - zoomFactor) * -0.7F / -3F + 1
                    currentTolerance = (defaultTolerance * v).toInt()
                    Log.d("onZoomLayout", "zoomFactor:$zoomFactor,v:$v,currentTolerance:$currentTolerance")
                }
            }
        })
        rootView.recyclerView.setItemMoveListener(ItemMoveListener(this, drawRect))
    }


    private fun initPieceJson(gridSize: Int) {
        // The asset name is the piece count, for example gridSize 10 reads jigsaw-100.json. A
        // missing file throws IOException, and a missing field throws JSONException.
        val json = context.assets.open("piece-json/jigsaw-${gridSize * gridSize}.json").bufferedReader().use {
            it.readText()
        }
        var zoomScale = 1f
        // Frames for grids of 15 and up are halved, for example x = 301 becomes 150.5 and then 150
        // after toInt truncation.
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
            // A repeated key replaces the earlier frame.
            jsonMap.put(key, frameBean)
        }
    }

    private fun isPieceEdge(puzzlePiece: PuzzlePiece): Boolean {
        // Assumes a square grid of rows x rows, with index % rows as the column and index / rows
        // as the row. For rows = 10, index 19 is column 9 and so an edge, while index 55 is not.
        return puzzlePiece.imgIndex % rows == rows - 1
                || puzzlePiece.imgIndex / rows == rows - 1
                || puzzlePiece.imgIndex % rows == 0
                || puzzlePiece.imgIndex / rows == 0
    }

    /**
     * True when no movable piece of inPoolPieceList lies in the part chosen by simplifyIndex. It
     * is also true for an empty list, for simplifyIndex -1 or out of range, and for any rows value
     * other than 10, 12, 15 or 20.
     */
    private fun isCurrentPartFinished(): Boolean {
        var isAllFinished = true
        when (rows) {
            // For 10 and 12, x is the row (index / rows) and y the column. The grid splits into
            // quadrants at half its size: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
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

            // Here x is the column and y the row, the reverse of the cases above. Three column
            // bands of 5 and a row split at 7 give six parts: 0 to 2 across the top, 3 to 5 across
            // the bottom.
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

            // Four column bands of 5 and a row split at 10 give eight parts: 0 to 3 across the
            // top, 4 to 7 across the bottom.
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
     * Each list starts at its key part and visits every part once, always stepping to a
     * neighbouring part. With parts numbered row by row, 0, 1, 3, 2 runs clockwise round the 2x2
     * quadrants.
     */
    private fun initSimplifyIndex() {
        simplifySort4[0] = arrayListOf(0, 1, 3, 2)//左上 右上 右下 左下
        simplifySort4[1] = arrayListOf(1, 3, 2, 0)//右上 右下 左下 左上
        simplifySort4[2] = arrayListOf(2, 3, 1, 0)//左下 右下 右上 左上
        simplifySort4[3] = arrayListOf(3, 1, 0, 2)//右下 右上 左上 左下

        // Same rule on the 3x2 layout: 0, 1, 2 on top, 3, 4, 5 below.
        simplifySort6[0] = arrayListOf(0, 1, 2, 5, 4, 3)
        simplifySort6[1] = arrayListOf(1, 2, 5, 4, 3, 0)
        simplifySort6[2] = arrayListOf(2, 5, 4, 3, 0, 1)
        simplifySort6[3] = arrayListOf(3, 4, 5, 2, 1, 0)
        simplifySort6[4] = arrayListOf(4, 5, 2, 1, 0, 3)
        simplifySort6[5] = arrayListOf(5, 2, 1, 0, 3, 4)

        // Same rule on the 4x2 layout: 0 to 3 on top, 4 to 7 below.
        simplifySort8[0] = arrayListOf(0, 1, 2, 3, 7, 6, 5, 4)
        simplifySort8[1] = arrayListOf(1, 2, 3, 7, 6, 5, 4, 0)
        simplifySort8[2] = arrayListOf(2, 3, 7, 6, 5, 4, 0, 1)
        simplifySort8[3] = arrayListOf(3, 7, 6, 5, 4, 0, 1, 2)
        simplifySort8[4] = arrayListOf(4, 5, 6, 7, 3, 2, 1, 0)
        simplifySort8[5] = arrayListOf(5, 6, 7, 3, 2, 1, 0, 4)
        simplifySort8[6] = arrayListOf(6, 7, 3, 2, 1, 0, 4, 5)
        simplifySort8[7] = arrayListOf(7, 3, 2, 1, 0, 4, 5, 6)
    }

    private lateinit var mMatrix: Matrix
    var screenWidth = 0
    var screenHeight = 0
    lateinit var puzzleManager: PuzzleManager
    var soundPool: SoundPool? = null
    var soundID = 0
    var isSoundOpen = true
    var isVibrationOpen = true
    private fun initView() {
        val dm = resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
        puzzleManager = PuzzleManager()
        mMatrix = Matrix()
        mScaleGesture = ScaleGestureDetector(context, this)
        soundPool = SoundPool.Builder().build()
        // A fallback of -1 is kept for when soundPool is null.
        soundID = soundPool?.load(context, R.raw.fixed, 1) ?: -1
        gestureDetector =
            GestureDetector(context, simpleOnGestureListener)
        // Holding a finger on a piece then raises no long-press callback.
        gestureDetector.setIsLongpressEnabled(false)
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop()
        // Both settings default to on when nothing has been stored yet.
        isSoundOpen = AppSpUtil.getIntance().getBoolean("is_sound_open", true)
        isVibrationOpen = AppSpUtil.getIntance().getBoolean("is_vibration_open", true)
        initSimplifyIndex()
    }

    lateinit var puzzleListAdapter: PuzzleListAdapter
    private var defaultTolerance = 30
    /**
     * Only recomputed from zoom while isToleranceZoom is set, otherwise it stays at 30.
     */
    private var currentTolerance = 30
    private var mTouchSlop = 0
    private val simplifySort4: HashMap<Int, ArrayList<Int>> = HashMap()
    private val simplifySort6: HashMap<Int, ArrayList<Int>> = HashMap()
    private val simplifySort8: HashMap<Int, ArrayList<Int>> = HashMap()
    private var jsonMap = HashMap<String, PieceFrameBean>()
    private var maxPieceWidth = 0F
    private var maxPieceHeight = 0F
}
