/*
 * Gives the piece list to initAdapter, then adds each piece in inPoolPieceList to the content
 * layout with its own TouchListener and positions it. It sorts the pool and brings the pieces to
 * front in that order, then reports success or failure through onFinishListener.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import androidx.constraintlayout.widget.ConstraintSet
import kotlin.jvm.internal.Ref

/**
 * 添加拼图块
 */
fun PuzzleRelativeLayout.splitPuzzleTask(bitmapList: Ref.ObjectRef<ArrayList<PuzzlePiece>>) {
    try {
        initAdapter(bitmapList.element)
        for (p in inPoolPieceList) {
            val touchListener = TouchListener()
            touchListener.setTopMargin(topHeight)
            touchListener.setScreenSize(screenWidth, screenHeight)
            touchListener.setOnActionCallBackListener(this)
            p.setOnTouchListener(touchListener)
            rootView.contentLayout.addView(p)
            val constraintSet = ConstraintSet()
            // The clone is taken after addView, so it includes the newly added piece before its
            // top and left are tied to the parent.
            constraintSet.clone(this@splitPuzzleTask)
            constraintSet.connect(p.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(p.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            constraintSet.applyTo(this@splitPuzzleTask)
            // With the piece anchored at the top-left corner, leftM and topM act as offsets from
            // that corner.
            p.translationX = p.leftM
            p.translationY = p.topM
        }
        // Pieces are sorted by canMove, with ties broken by combinationTag. Bringing each piece to
        // front in this order leaves the last one drawn on top.
        inPoolPieceList . sortWith (ThenByCombinationTagComparator(CanMoveComparator()))
        for (piece in inPoolPieceList) {
            piece.bringToFront()
        }
        onFinishListener.onLoadSuccess()
    } catch (e: Exception) {
        // Any exception during setup is reported as error(true), and onLoadSuccess is not called.
        onFinishListener.error(true)
    }
}
