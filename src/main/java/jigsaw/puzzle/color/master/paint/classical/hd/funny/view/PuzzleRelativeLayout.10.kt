package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.content.Context
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Collections
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import listener.PieceActionListener

class PuzzleRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : ConstraintLayout(context, attrs), TouchListener.OnActionCallBackListener, PieceActionListener,
    ScaleGestureDetector.OnScaleGestureListener {
    /**
     * -1 means no section has been chosen yet, so the first call with any index gets past the
     * same-section check.
     */
    private var simplifyIndex = -1
    /**
     * Pieces outside the chosen section, kept out of the tray until the next section switch
     * returns them.
     */
    private var simplifyRemoveList: ArrayList<PuzzlePiece> = ArrayList()
    /**
     * Keyed by section index. The suffix is the section count used for a board size: 8 for 20, 6
     * for 15, 4 for 10 or 12.
     */
    private val simplifySort8: HashMap<Int, ArrayList<Int>> = HashMap()
    private val simplifySort6: HashMap<Int, ArrayList<Int>> = HashMap()
    private val simplifySort4: HashMap<Int, ArrayList<Int>> = HashMap()
    private var currentSimplifySortList: ArrayList<Int>? = null
    private var isGroupOpen = false
    lateinit var rootView: FragmentJigsawBinding
    private var isSimplify = false
    lateinit var onFinishListener: OnFinishListener
    var rows = 0
    private var isBoundGroup = false
    lateinit var puzzleListAdapter: PuzzleListAdapter
    private val currentSimplifyIndexList: MutableList<Int> = ArrayList()
    var scale = 0f
    var isAniming = false

    interface OnFinishListener {
        fun onHintEnd()
        fun onJigsawFinish()
        fun onGroupJigsawFinished()
        fun onGroup(boundGroup: Boolean)
        fun onFixed()
        fun error(error: Boolean)
        fun onLoadSuccess()
    }

    /**
     * Narrows the tray to one section of the board. Picking the section already shown only clears
     * isAniming and returns, so nothing is reshuffled. When sort is true, the !! throws if the map
     * has no entry for index. An index with no matching branch below leaves every piece in the
     * tray but records none in currentSimplifyIndexList.
     */
    fun simplifyGroup(index: Int, sort: Boolean) {
        val preBoundGroup = isBoundGroup
        if (simplifyIndex == index) {
            isAniming = false
            return
        }
        isAniming = true
        // Uses the state from before this call, and groupPuzzle runs while simplifyIndex still
        // holds the previous section.
        if (preBoundGroup) {
            groupPuzzle()
        }
        simplifyIndex = index
        isSimplify = true
        if (sort) {
            // Any other rows value keeps the sort list from the last call.
            when (rows) {
                10, 12 -> currentSimplifySortList = simplifySort4[index]!!
                15 -> currentSimplifySortList = simplifySort6[index]!!
                20 -> currentSimplifySortList = simplifySort8[index]!!
            }
        }
        onFinishListener.onGroup(isBoundGroup)
        // Pieces held back by the previous section go back into the tray and are shuffled before
        // filtering again, so each switch starts from the full set.
        puzzleListAdapter.addData(simplifyRemoveList)
        Collections.shuffle(puzzleListAdapter.data)
        puzzleListAdapter.notifyDataSetChanged()
        // Emptied so it can collect only the pieces this section sets aside.
        simplifyRemoveList.clear()
        val localSimplifyPuzzlePieceList = simplifyPath
        currentSimplifyIndexList.clear()
        // Keep only the pieces inside the selected section of the board; the rest are set aside
        when (rows) {
            10 -> {
                val pieceList = puzzleListAdapter.data
                // Walk backwards because removeAt(i) shifts the later entries, and those have
                // already been visited.
                for (i in pieceList.indices.reversed()) {
                    // Pieces are numbered row by row, rows per line. With rows = 10, imgIndex 37
                    // is row 3, col 7, which lands in section 1.
                    val row = pieceList[i].imgIndex / rows
                    val col = pieceList[i].imgIndex % rows
                    when (simplifyIndex) {
                        0 -> if (col < rows / 2 && row < rows / 2) {
                            currentSimplifyIndexList.add(pieceList[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        // rows / 2 * 2 equals rows for 10 and 12, so this section spans the right
                        // half of the columns.
                        1 -> if (col < rows / 2 * 2 && col >= rows / 2 && row < rows / 2) {
                            currentSimplifyIndexList.add(pieceList[i].imgIndex)
                        } else {
                            simplifyRemoveList.add(pieceList[i])
                            puzzleListAdapter.removeAt(i)
                        }

                        // 5 is rows / 2 here, so sections 2 and 3 are the lower-left and
                        // lower-right quadrants.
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

                        // 6 is rows / 2 here, matching the split used by sections 0 and 1.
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

            // Six sections. The column bands are 0-4, 5-9 and 10 and up, and each is split at row
            // 7. Sections 0-2 are the top band and 3-5 the bottom.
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

            // Eight sections. The column bands are 0-4, 5-9, 10-14 and 15 and up, and each is
            // split at row 10. Sections 0-3 are the top band and 4-7 the bottom.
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
        addCurrentSimplifyIndexList()
        // If the tray is empty and this section is already complete, it moves straight on to the
        // next section instead of showing this one.
        if (puzzleListAdapter.data.isEmpty()
            && isCurrentPartFinished()
        ) {
            simplifyGroupNext()
        } else {
            rootView.imageView.showSimplifyGroup(isSimplify, localSimplifyPuzzlePieceList, scale)
            zoomAnim(index)
        }
        if (isGroupOpen) {
            groupPuzzle()
        }
    }

}
