/*
 * Moves puzzle pieces from the RecyclerView tray onto the board while they are dragged.
 * onItemRemove runs first: it takes the piece out of the adapter, attaches it to the content
 * layout, adds it to the pool list and sets rvPuzzlePiece. onItemMove and onItemUp act only on
 * that piece. On release, a piece dropped over the list goes back into the adapter. Otherwise it
 * is positioned and clamped, then either snapped into place or checked for combination.
 * rvPuzzlePiece, isItemTouchRemoved and currentRemoveIndex carry the drag state between the three
 * callbacks.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.graphics.Rect
import android.util.Log
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 拖拽事件
 */
internal class PuzzleRelativeLayoutItemMoveListener(
    private val puzzleRelativeLayout: PuzzleRelativeLayout,
    private val drawRect: Ref.ObjectRef<Rect>
) : MyRecyclerView.OnItemMoveListener {
    /**
    当前被拖动的拼块
     */
    var rvPuzzlePiece: PuzzlePiece? = null

    /**
     * 移动
     */
    override fun onItemMove(startX: Float, startY: Float) {
        // Nothing moves until onItemRemove has picked a piece.
        val puzzlePiece = rvPuzzlePiece ?: return
        // Touches at or below screenHeight are ignored, so the piece stays at its last position.
        if (startY >= (puzzleRelativeLayout.screenHeight.toFloat())) return
        if (puzzlePiece.canMove) {
            // The piece is centred on the finger in layout units. For example, startX 300, left
            // 100, zoomFactor 2, scale 0.5 and pieceWidth 80 give 400/2 - 20 = 180.
            puzzlePiece.translationX =
                (startX + drawRect.element!!.left) / puzzleRelativeLayout.zoomFactor - puzzleRelativeLayout.scale * puzzlePiece.pieceWidth / 2
            // For Y, topHeight is subtracted before dividing, and the half height is truncated
            // with toInt.
            puzzlePiece.translationY =
                (startY - puzzleRelativeLayout.topHeight + drawRect.element!!.top) / puzzleRelativeLayout.zoomFactor - (puzzleRelativeLayout.scale * puzzlePiece.pieceHeight / 2).toInt()
            Log.d("actionMove---", "333")
            puzzleRelativeLayout.rootView.imageView.drawGroupFirstGuide(
                puzzlePiece, puzzleRelativeLayout.scale
            )
        }
    }

    /**
     * 删除
     */
    override fun onItemRemove(viewHolder: RecyclerView.ViewHolder, startX: Float, startY: Float) {
        // Reset first, so an early return leaves no piece or flag from an earlier drag.
        puzzleRelativeLayout.isItemTouchRemoved = false
        rvPuzzlePiece = null
        val fromPos = viewHolder.adapterPosition
        if (puzzleRelativeLayout.puzzleListAdapter.itemCount <= 0) return
        // If the touch is below the screen or the holder is unbound (position -1), rvPuzzlePiece
        // stays null and onItemUp only checks completion.
        if ((startY >= puzzleRelativeLayout.screenHeight.toFloat()) || fromPos < 0) return
        // Kept so that onItemUp can reinsert the piece at its original slot.
        puzzleRelativeLayout.currentRemoveIndex = fromPos

        // 将puzzle piece从RecyclerView中移除，添加到PuzzleRelativeLayout中
        rvPuzzlePiece = puzzleRelativeLayout.puzzleListAdapter.getItem(fromPos)

        // 设置拼图块的移动
        val rvPiece = rvPuzzlePiece ?: return
        // Each picked piece gets a fresh TouchListener reporting to the layout, which handles
        // later touches once the piece is on the board.
        val touchListener = TouchListener()
        touchListener.setTopMargin(puzzleRelativeLayout.topHeight)
        touchListener.setScreenSize(puzzleRelativeLayout.screenWidth, puzzleRelativeLayout.screenHeight)
        touchListener.setOnActionCallBackListener(puzzleRelativeLayout)
        rvPiece.setOnTouchListener(touchListener)

        // The first-drag event is reported and persisted only once per flag.
        if (!puzzleRelativeLayout.isFirstPieceDrag) {
            puzzleRelativeLayout.isFirstPieceDrag = true
            DataReportUtil.getInstance().reportEvent("first_piece_drag")
            AppSpUtil.getIntance().putBoolean("is_first_piece_drag", true)
        }
        // 放入池中时添加到RelativeLayout
        if (rvPiece.parent == null) {
            // The piece is added only when it has no parent, because adding a view that already
            // has one throws.
            puzzleRelativeLayout.rootView.contentLayout.addView(rvPiece)
        }

        // The piece is pinned to the parent's top-left, so its translation is measured from the
        // parent origin.
        val cs = ConstraintSet()
        // 克隆当前的布局约束
        cs.clone(puzzleRelativeLayout)
        // 在当前布局的顶部约束上连接到父级
        cs.connect(rvPiece.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // 在当前布局的左侧约束上连接到父级
        cs.connect(rvPiece.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        // 代用新的约束
        cs.applyTo(puzzleRelativeLayout)
        // The first placement offsets by the full unscaled piece size, whereas onItemMove uses
        // half the scaled size.
        rvPiece.translationX =
            (startX + drawRect.element!!.left) / puzzleRelativeLayout.zoomFactor - rvPiece.pieceWidth
        rvPiece.translationY =
            (startY - puzzleRelativeLayout.topHeight + drawRect.element!!.top) / puzzleRelativeLayout.zoomFactor - rvPiece.pieceHeight.toInt()

        // 添加到pool 的puzzle piece的列表中
        if (fromPos < puzzleRelativeLayout.puzzleListAdapter.itemCount) {
            // The piece goes into the pool before it leaves the adapter. isItemTouchRemoved must
            // be true before onItemUp will return it to the list.
            puzzleRelativeLayout.inPoolPieceList.add(puzzleRelativeLayout.puzzleListAdapter.getItem(fromPos))
            puzzleRelativeLayout.puzzleListAdapter.removeAt(fromPos)
            puzzleRelativeLayout.isItemTouchRemoved = true
        }
    }

    /**
     * 停止拖拽事件
     */
    override fun onItemUp(x: Float, y: Float, moveX: Float, moveY: Float) {
        // The guide is hidden on every release, even when no piece was picked.
        puzzleRelativeLayout.rootView.imageView.hideGroupGuide()
        val puzzlePiece = rvPuzzlePiece
        if (puzzlePiece == null) {
            puzzleRelativeLayout.checkFinishState()
            return
        }
        // A fixed piece returns here without resetting currentRemoveIndex or checking completion.
        if (!puzzlePiece.canMove) return
        // The piece returns to the list only if the drop y is below recyclerViewScreenLocation[1]
        // and it really left the adapter.
        if ((y.toInt()) > puzzleRelativeLayout.recyclerViewScreenLocation[1] && puzzleRelativeLayout.isItemTouchRemoved
        ) {
            // 如果移动到 RecyclerView 上
            val view = puzzleRelativeLayout.rootView.recyclerView
                .findChildViewUnder(moveX, 100f)
            // The child is looked up at a fixed y of 100, so only the horizontal position chooses
            // the slot.
            if (view != null) {
                val toPos = puzzleRelativeLayout.rootView.recyclerView
                    .getChildViewHolder(view).adapterPosition
                // remove() both checks membership and takes the piece out of the pool, so it is
                // inserted at most once.
                if (toPos >= 0 && toPos < puzzleRelativeLayout.puzzleListAdapter.itemCount &&
                    puzzleRelativeLayout.inPoolPieceList.remove(puzzlePiece)
                ) {
                    // 将器从RelativeLayout移除，并添加到RecyclerView中
                    puzzleRelativeLayout.rootView.contentLayout.removeView(puzzlePiece)
                    puzzleRelativeLayout.puzzleListAdapter.addData(toPos, puzzlePiece)
                    // Deletion runs on the IO dispatcher and is skipped when mainScope is null.
                    puzzleRelativeLayout.mainScope?.launch(Dispatchers.IO) {
                        puzzleRelativeLayout.deletePieceOnItemUp2(puzzlePiece)
                    }
                }
            } else if (puzzleRelativeLayout.currentRemoveIndex >= 0 &&
                puzzleRelativeLayout.currentRemoveIndex <= puzzleRelativeLayout.puzzleListAdapter.itemCount &&
                puzzleRelativeLayout.inPoolPieceList.remove(puzzlePiece)
            ) {
                // 将器从RelativeLayout移除，并添加到RecyclerView中
                puzzleRelativeLayout.rootView.contentLayout.removeView(puzzlePiece)
                // With no child under the finger, the piece returns to its old index. The bound
                // allows itemCount, which appends it at the end.
                puzzleRelativeLayout.puzzleListAdapter.addData(puzzleRelativeLayout.currentRemoveIndex, puzzlePiece)
                puzzleRelativeLayout.mainScope?.launch(Dispatchers.IO) {
                    puzzleRelativeLayout.deletePieceOnItemUp3(puzzlePiece)
                }
            }
        } else {
            // Same centring formula as in onItemMove.
            puzzlePiece.translationX =
                (x + drawRect.element!!.left) / puzzleRelativeLayout.zoomFactor - puzzleRelativeLayout.scale * puzzlePiece.pieceWidth / 2
            puzzlePiece.translationY =
                (y - puzzleRelativeLayout.topHeight + drawRect.element!!.top) / puzzleRelativeLayout.zoomFactor - (puzzleRelativeLayout.scale * puzzlePiece.pieceHeight / 2).toInt()
            // The piece is clamped before its distance to the target is measured.
            puzzleRelativeLayout.checkPuzzleBound(puzzlePiece) //矫正边界
            // Example: with xCord 200, translationX 212 and fixTolerance 20, gapX is 12, so the
            // piece snaps if canFixed allows it.
            val gapX: Float = abs(puzzlePiece.xCord - puzzlePiece.translationX)
            val gapY: Float = abs(puzzlePiece.yCord - puzzlePiece.translationY)
            if (gapX <= puzzleRelativeLayout.fixTolerance && gapY <= puzzleRelativeLayout.fixTolerance) {
                // 在误差范围内，自动吸附
                if (puzzleRelativeLayout.canFixed(puzzlePiece)) {
                    // Clearing canMove first makes the check below skip combination for a fixed
                    // piece.
                    puzzlePiece.canMove = false
                    puzzleRelativeLayout.combinationAndFixedPiece(puzzlePiece)
                }
            }
            if (puzzlePiece.canMove) {
                puzzleRelativeLayout.checkPuzzleCombination(puzzlePiece)
            }
        }
        // Reset so that the next drag cannot reuse this index.
        puzzleRelativeLayout.currentRemoveIndex = -1

        // Completion is checked after every handled release.
        puzzleRelativeLayout.checkFinishState()
    }
}
