package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.util.Log
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import listener.PieceActionListener
import java.util.Collections

/**
 * 拼图容器
 */
class PuzzleRelativeLayout : ConstraintLayout, TouchListener.OnActionCallBackListener, PieceActionListener,
    ScaleGestureDetector.OnScaleGestureListener {

    internal interface OnFinishListener {
        fun onFixed()

        fun onJigsawFinish()

        fun onGroupJigsawFinished()

        fun onLoadSuccess()

        fun onHintEnd()

        fun onGroup(isGroup: Boolean)

        fun error(isError: Boolean)
    }

    /**
     * The starting value -1 matches no branch in cleanSimplify.
     */
    private var simplifyIndex = -1

    private var isBoundGroup = false

    private val fixedAnimDuration: Long

    private var frontLevel: Int = 0

    /**
     * Pieces held out of the list while edge mode is on. checkSimplifyState restores them.
     */
    private var groupRemoveList = ArrayList<PuzzlePiece>()
    /**
     * Pieces outside the current part, stored by cleanSimplify.
     */
    private var simplifyRemoveList = ArrayList<PuzzlePiece>()

    internal var rows: Int = 0

    internal lateinit var puzzleListAdapter: PuzzleListAdapter

    internal var inPoolPieceList = ArrayList<PuzzlePiece>()

    internal lateinit var onFinishListener: OnFinishListener

    /**
     * 组合块
     *
     * @param piece 需要被判断的块
     */
    internal fun checkPuzzleCombination(piece: PuzzlePiece) {
        // Raised on every check and stamped on each piece touched, so the group moved last carries
        // the highest value.
        frontLevel++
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

        var isCombination = false
        val adsorbPieces = ArrayList<PuzzlePiece>()
        var temp: PuzzlePiece
        for (i in 0 until combinationPiece.size) {
            temp = combinationPiece[i]
            temp.frontLevel = frontLevel
            val centerX = temp.translationX
            val centerY = temp.translationY
            // Offset of this piece from its solved position. Two neighbours line up when their
            // offsets match: offsets (30, 10) and (34, 8) differ by (4, 2), so they join if
            // fixTolerance is at least 4.
            val dx = centerX - temp.xCord
            val dy = centerY - temp.yCord
            // Column and row come from imgIndex with rows as the divisor. For example, rows 10 and
            // imgIndex 23 give column 3, row 2.
            val pieceX = temp.imgIndex % rows
            val pieceY = temp.imgIndex / rows

            for (j in 0 until inPoolPieceList.size) {
                val otherPiece = inPoolPieceList[j]
                // Skip the piece itself and members of its own group. Because -1 marks an
                // ungrouped piece, two ungrouped pieces are never treated as one group.
                if (otherPiece.imgIndex == temp.imgIndex ||
                    (otherPiece.combinationTag != -1 && otherPiece.combinationTag == temp.combinationTag)
                ) {
                    continue
                }
                val otherX = otherPiece.imgIndex % rows
                val otherY = otherPiece.imgIndex / rows

                // Only pieces in the same row one column apart, or in the same column one row
                // apart, count as neighbours. Diagonal pieces never join.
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

        // No neighbour lined up, so the dragged group only has its positions saved.
        if (!isCombination) {
            for (i in 0 until combinationPiece.size) {
                savePuzzle2db(combinationPiece[i])
            }
        } else {
            val adsorbTotalPieces = ArrayList<PuzzlePiece>()
            val tempList = ArrayList<Int>()
            for (i in 0 until adsorbPieces.size) {
                val tempPiece = adsorbPieces[i]
                // Collects the tags of the groups being joined. -1 is appended once per ungrouped
                // neighbour, so each such piece counts separately in the size check below.
                if (!tempList.contains(tempPiece.combinationTag) || tempPiece.combinationTag == -1) {
                    tempList.add(tempPiece.combinationTag)
                }
            }

            // Pulls in every other member of the joined groups so whole groups move together.
            // Pieces tagged -1 have no group to expand.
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

            // With no fixed piece, a single joined group or piece stays put and the dragged group
            // moves to it. When several are joined, the dragged piece is the anchor.
            if (standardPiece == null) {
                standardPiece =
                    if (tempList.size == 1) adsorbPieces[0] else combinationPiece[0]
            }

            if (standardPiece != null) {
                adsorbTotalPieces.addAll(combinationPiece)
                adsorbTotalPieces.addAll(adsorbPieces)
                onFinishListener.onFixed()
                // An ungrouped anchor starts a new group named by its own imgIndex, so tags are
                // either -1 or some imgIndex.
                if (standardPiece.combinationTag < 0) {
                    standardPiece.combinationTag = standardPiece.imgIndex
                }

                Log.d("showFixedAudio", "checkPuzzleCombination")
                showFixedAudio(fixedAnimDuration)
                for (i in 0 until adsorbTotalPieces.size) {
                    val tempPiece = adsorbTotalPieces[i]
                    tempPiece.frontLevel = frontLevel
                    tempPiece.combinationTag = standardPiece.combinationTag
                    val standardPieceCenterX = standardPiece.translationX
                    val standardPieceCenterY = standardPiece.translationY
                    // Every piece moves to its solved spot plus the anchor's offset, which keeps
                    // the solved layout. The anchor's own target equals its current position, so
                    // it does not move.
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
        sortAndBring2Front()
    }

    /**
     * 吸附拼图块，不检测是否可以固定
     *
     * @param piece 需要吸附的拼图块
     */
    internal fun combinationAndFixedPiece(piece: PuzzlePiece) {
        // Unlike checkPuzzleCombination, the dragged group is fixed even when no neighbour lines
        // up. Neighbours within fixTolerance, and their whole groups, are fixed along with it.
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

        val tempList = ArrayList<Int>()
        for (i in 0 until adsorbPieces.size) {
            val tempPiece = adsorbPieces[i]
            if (!tempList.contains(tempPiece.combinationTag) || tempPiece.combinationTag == -1) {
                tempList.add(tempPiece.combinationTag)
            }
        }

        adsorbPieces.addAll(combinationPiece)

        for (i in 0 until inPoolPieceList.size) {
            val tempPiece = inPoolPieceList[i]
            if (tempPiece.combinationTag == -1) {
                continue
            }
            if (tempList.contains(tempPiece.combinationTag)) {
                // The dragged group was appended just above, and this check keeps its members from
                // being added twice.
                if (!adsorbPieces.contains(tempPiece)) {
                    adsorbPieces.add(tempPiece)
                }
            }
        }

        Log.d("showFixedAudio", "combinationAndFixedPiece")
        showFixedAudio(fixedAnimDuration)
        for (i in 0 until adsorbPieces.size) {
            val tempPiece = adsorbPieces[i]
            // Fixed pieces leave their group (tag -1) and snap to their exact solved position.
            // This loop must stay after the group expansion above, which still relies on the tags.
            // Unlike checkPuzzleCombination, onFixed fires once per piece here.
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
     * Leaving edge mode puts the held-back pieces back into the list in shuffled order and reports
     * onGroup(false). Otherwise, play moves to the next part once the current one is done.
     */
    private fun checkSimplifyState() {
        if (isBoundGroup && groupRemoveList.size > 0) {
            puzzleListAdapter.addData(groupRemoveList)
            // The shuffle must come before notifyDataSetChanged so the list redraws in the new
            // order.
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
        // Parts by rows: 10 and 12 split into four quadrants 5 and 6 columns wide. 15 splits into
        // three 5-column bands above and below row 7, giving six parts. 20 splits into four
        // 5-column bands above and below row 10, giving eight parts. For example, rows 12 and
        // imgIndex 77 give column 5, row 6, which is part 2.
        when (rows) {
            // Any other rows value, or a simplifyIndex with no branch (including the initial -1),
            // leaves the piece in neither list.
            10 -> {
                val y = it.imgIndex / rows
                val x = it.imgIndex % rows
                when (simplifyIndex) {
                    0 -> {
                        if (x < 5 && y < 5) {
                            // Index 0 puts the piece at the head of the list.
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
     * An empty list gives false.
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
}
