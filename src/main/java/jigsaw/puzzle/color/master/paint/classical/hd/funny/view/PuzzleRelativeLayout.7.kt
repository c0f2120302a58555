package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import java.util.Collections
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.PieceActionListener
import logging.LogUtil

// PuzzleRelativeLayout, the jigsaw board layout: zoom animation, touch move and release handling,
// hint cancellation and the checks that decide whether the puzzle is finished.
@SuppressLint("ViewConstructor")
class PuzzleRelativeLayout @JvmOverloads constructor(context: Context) : ConstraintLayout(context),
    TouchListener.OnActionCallBackListener, ScaleGestureDetector.OnScaleGestureListener,PieceActionListener {
    private var isSimplify = false
    private var simplifyRemoveList = ArrayList<PuzzlePiece>()
    private var isBoundGroup = false
    private var groupRemoveList = ArrayList<PuzzlePiece>()
    var inPoolPieceList = arrayListOf<PuzzlePiece>()
    var isAniming = false
    var scale = 0f
    private var isTipMode = false
    private var useSpiralSort = false
    var mainScope: LifecycleCoroutineScope?=null
    lateinit var puzzleListAdapter: PuzzleListAdapter

    private fun zoomAnim(index: Int) {
        isAniming = true
        // Smooth zoom-out only when zoomed; otherwise scale is set directly and the animation is
        // told not to wait.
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
        // Centres the image in the content area: 1080 wide with a 900-wide image gives 90.
        val xOffset = (width - imageWidth) / 2

        mainScope?.launch(Dispatchers.Default,block = ZoomAnimation(animate,this,imageWidth,index,xOffset,yOffset,imageHeight))

    }
    override fun actionMove(puzzleView: PuzzlePiece, touchX: Float, touchY: Float, boolean: Boolean) {
        rootView.imageView.drawGroupFirstGuide(puzzleView, scale)
        Log.d("actionMove---","1111")
        if (puzzleView.combinationTag!=-1&&puzzleView.canMove){

            Log.d("actionMove---","2222")
            // The followers are collected once per drag, on the first move; actionUp clears
            // moveList so the next drag rebuilds it.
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
                // Each follower moves by the dragged piece's offset from its own stored position:
                // if translationX is 130 and xCord is 100, every follower sits 30 right of its
                // xCord.
                piece.translationX=piece.xCord+(puzzleView.translationX-puzzleView.xCord)
                piece.translationY=piece.yCord+(puzzleView.translationY-puzzleView.yCord)
            }
        }

    }

    override fun actionUp(p: PuzzlePiece, px: Float, py: Float, w: Int, h: Int, isGap: Boolean, costTime: Long) {
        rootView.imageView.hideGroupGuide()
        Log.d("actionUp-test", "actionUp")
        // Cleared first so that a drag ending in any branch below leaves no stale followers.
        moveList.clear()
        checkFixedPuzzleAlpha()
        // 当前移动拼图回到拼块栏
        if (py > recyclerViewScreenLocation[1] && p.combinationTag == -1) {
            var index = 0
            rootView.recyclerView.findChildViewUnder(px, 50f)?.let {
                val holder = rootView.recyclerView.getChildViewHolder(it)
                // Falls back to slot 0 when no row is under the finger or the row has no adapter
                // position.
                holder?.let { index = if (holder.adapterPosition >= 0) holder.adapterPosition else 0 }
            }
            // With an empty list itemCount is 0, so the piece stays on the board.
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
            val needIndexList = HashSet<Int>()
            for (piece in piecesList) {
                // Returns true as soon as any piece of the group passes isPieceEdge; the neighbour
                // lookup is only reached when none does.
                if (isPieceEdge(piece)) {
                    return true
                }
                // Cells are numbered row by row with rows cells per row, so for rows = 4 and
                // imgIndex 6 the cell is x = 2, y = 1 and the four neighbours are 5, 7, 2 and 10.
                val x = piece.imgIndex % rows
                val y = piece.imgIndex / rows
                needIndexList.add(x - 1 + y * rows)
                needIndexList.add(x + 1 + y * rows)
                needIndexList.add(x + (y - 1) * rows)
                needIndexList.add(x + (y + 1) * rows)
            }
            for (child in inPoolPieceList) {
                // A neighbour counts as an anchor only once it is fixed (canMove false); a grouped
                // piece may fix if any member touches one.
                if (needIndexList.contains(child.imgIndex) && !child.canMove) {
                    return true
                }
            }
        }
        return false
    }
    fun canOperation(): Boolean {
        // Input is blocked while an animation runs or a hint is showing.
        return !isAniming && !isTipMode
    }

    fun cancelHint() {
        rootView.recyclerView.setTouchMode(true)
        isAniming = false
        onFinishListener.onHintEnd()
        for (piece in inPoolPieceList) {
            // Only movable pieces are made visible again; fixed ones are left as they are.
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

    fun checkFinishState():Boolean{

        val remainPieceList = puzzleListAdapter.data
        // Simplify mode is checked before the border-group and full checks and ends this call with
        // false.
        if (isSimplify && simplifyRemoveList.size > 0 && (remainPieceList.size == 0 || !containsCurrentPiece())) {
            checkSimplifyState()
            return false
        }
        if (isBoundGroup && groupRemoveList.size > 0) {
            if (remainPieceList.size != 0 && containsBoundPiece()) {
                return false
            }
            var isFinished = true
            for (i in inPoolPieceList.indices) {
                val row = inPoolPieceList[i].imgIndex / rows
                // Border test for a square grid: with rows = 4, index 7 gives row 1, column 3,
                // which is on the right edge.
                val colum = inPoolPieceList[i].imgIndex % rows
                if ((row == rows - 1 || colum == rows - 1
                            || row == 0 || colum == 0) && inPoolPieceList[i].canMove
                ) {
                    isFinished = false
                    break
                }
            }
            // The held-back pieces are returned only when no movable piece is left on the border;
            // this branch still reports false.
            if (isFinished) {
                isBoundGroup = false
                puzzleListAdapter.addData(groupRemoveList)
                if (useSpiralSort) {
                    puzzleListAdapter.run {
                        val temData: List<PuzzlePiece> = spiralSort(data)
                        // An empty spiral result leaves the current order in place.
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
        // The puzzle counts as finished only when every piece, on the board and in the list, is
        // fixed.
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
    var rows: Int = 0
    var imgId=""
    private lateinit var recyclerViewScreenLocation: IntArray

    private var moveList = ArrayList<PuzzlePiece>()

    lateinit var onFinishListener: OnFinishListener
    lateinit var rootView: FragmentJigsawBinding
    lateinit var puzzleManager: PuzzleManager
    interface OnFinishListener {
        fun onJigsawFinish()
        fun onFixed()
        fun onGroupJigsawFinished()
        fun onGroup(type:Boolean)
        fun onLoadSuccess()
        fun error(isLoadError: Boolean)
        fun onHintEnd()
    }

}
