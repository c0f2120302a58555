/*
 * Zooms rootView.zoomLayout toward one cell of a picture split into a grid chosen by rows, then
 * starts zoomAnimTask. Each branch finds the centre of cell index inside the picture placed at
 * left and top, shifts it by a per-cell offset, and passes that point to smoothScale. Any other
 * rows value skips the zoom.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun PuzzleRelativeLayout.zoomAnimImage(
    imgWidth: Int,
    index: Int,
    left: Int,
    top: Int,
    imgHeight: Int
) {
    var dx = imgWidth / 3
    var dy = imgHeight / 3
    // Rows 10 or 12 give two square cells per row at scale 1.7, 15 gives three by two at 2.0, and
    // 20 gives four by two at 2.2.
    when (rows) {
        10, 12 -> {
            val fx = imgWidth / 2
            dx = fx / 2
            dy = fx / 2
            // Example: with imgWidth 600 and index 3, fx is 300, so tx is 150 + 300 + left = 450 +
            // left and ty is 450 + top. The height is not used in this branch.
            val tx = dx + fx * (index % 2) + left
            val ty = dy + fx * (index / 2) + top

            var ddx = fx / 2
            var ddy = ddx

            // The sign of each offset follows the cell's column and row. Index 3 at width 600
            // gives -200 for both, so the focus becomes 650 + left, 650 + top. Any other index
            // keeps fx / 2.
            when (index) {
                0 -> {
                    ddx = imgWidth / 3
                    ddy = imgWidth / 3
                }
                1 -> {
                    ddx = -imgWidth / 3
                    ddy = imgWidth / 3
                }
                2 -> {
                    ddx = imgWidth / 3
                    ddy = -imgWidth / 3
                }
                3 -> {
                    ddx = -imgWidth / 3
                    ddy = -imgWidth / 3
                }
            }
            rootView.zoomLayout.smoothScale(1.7f, tx - ddx, ty- ddy)
        }
        15 -> {
            val fx = imgWidth / 3
            val fy = imgHeight / 2
            dx = fx / 2
            dy = fy / 2
            val tx = dx + fx * (index % 3) + left
            val ty = dy + fy * (index / 3) + top

            var ddx = fx
            var ddy = fx

            // The left column uses +fx, the middle 0 and the right -fx. The top row uses +fx
            // vertically and the bottom row -fx, all sized by the cell width.
            when (index) {
                0 -> {
                    ddy = fx
                }
                1 -> {
                    ddx = 0
                }
                2 -> {
                    ddx = -fx
                }
                3 -> {
                    ddx = fx
                    ddy = -fx
                }
                4 -> {
                    ddx = 0
                    ddy = -fx
                }
                5 -> {
                    ddx = -fx
                    ddy = ddx
                }
            }
            rootView.zoomLayout.smoothScale(2.0f, tx - ddx, ty- ddy)
        }
        20 -> {
            val fx = imgWidth / 4
            val fy = imgHeight / 2
            dx = fx / 2
            dy = fy / 2
            val tx = dx + fx * (index % 4) + left
            val ty = dy + fy * (index / 4) + top

            var ddx = imgWidth / 3
            var ddy = ddx

            // Outer columns shift by imgWidth / 6 and the middle two by 0. The top row uses
            // +imgWidth / 6 and the bottom row the negative. An index outside 0..7 keeps imgWidth
            // / 3.
            when (index) {
                0 -> {
                    ddx = imgWidth / 6
                    ddy = ddx
                }
                1 -> {
                    ddx = 0
                    ddy = imgWidth / 6
                }
                2 -> {
                    ddx = 0
                    ddy = imgWidth / 6
                }
                3 -> {
                    ddx = -imgWidth / 6
                    ddy = imgWidth / 6
                }
                4 -> {
                    ddx = imgWidth / 6
                    ddy = -imgWidth / 6
                }
                5 -> {
                    ddx = 0
                    ddy = -imgWidth / 6
                }
                6 -> {
                    ddx = 0
                    ddy = -imgWidth / 6
                }
                7 -> {
                    ddx = -imgWidth / 6
                    ddy = ddx
                }
            }
            rootView.zoomLayout.smoothScale(2.2f, tx - ddx, ty- ddy)
        }
    }

    // Launched on Dispatchers.Default without waiting, so this function returns before
    // zoomAnimTask finishes. If mainScope is null, nothing is started.
    mainScope?.launch(Dispatchers.Default) {
        zoomAnimTask()
    }
}
