/*
 * Tests PuzzleRelativeLayout on its own. The board is inflated from FragmentJigsawBinding in a
 * plain FragmentActivity and fed a 600×600 yellow PNG with a blue circle. Every test starts from
 * an empty database. open records the board's load, finish and error callbacks into events and
 * requires the first one to be "loaded". drop drives the tray's itemMoveListener through remove,
 * move and up, as a drag would. Saved progress is read back through PuzzleManager for image "img"
 * to check snapping, hints, restoring, returning a piece to the tray and finishing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.FragmentJigsawBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.AppDatabase
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.PuzzleManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.db.bean.PuzzleDataBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.PuzzleRelativeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The board (PuzzleRelativeLayout) fed a local picture the way JigsawFragment feeds it.
 * Goes to src/test/java/.../game/ once App and DataReportUtil are in the build (with the board's
 * lines in build/not-yet/game.txt, FragmentJigsawBinding's and PuzzleManager's); it passes then.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BidderApplication::class)
class PuzzleBoardTest {
    private lateinit var binding: FragmentJigsawBinding
    /**
     * board is a getter, so after a second open replaces binding it refers to the new board.
     */
    private val board: PuzzleRelativeLayout get() = binding.contentLayout
    private val events = ArrayList<String>()

    /**
     * Clears the tables so the board cannot restore pieces saved by an earlier test.
     */
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { AppDatabase.sIntance.clearAllTables() }

    /**
     * Polls for up to 20 s. Each step advances the looper clock by 100 ms and sleeps 10 ms for
     * background work. The final assert makes a timeout fail the test.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(what())
    }

    private fun open(rows: Int) {
        val picture = File.createTempFile("picture", ".png")
        val bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
        // A circle over a coloured fill means the centre of every piece has a colour that is not
        // black.
        Canvas(bitmap).apply { drawColor(Color.YELLOW); drawCircle(300f, 300f, 200f, Paint().apply { color = Color.BLUE }) }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        binding = FragmentJigsawBinding.inflate(activity.layoutInflater, null, false)
        activity.setContentView(binding.root)
        // events is cleared before the listener is set, so only this board's callbacks are
        // counted.
        events.clear()
        board.setOnFinishListener(object : PuzzleRelativeLayout.OnFinishListener {
            override fun onLoadSuccess() { events += "loaded" }
            override fun onFixed() {}
            override fun onGroup(isOpen: Boolean) {}
            override fun onJigsawFinish() { events += "finished" }
            override fun onGroupJigsawFinished() {}
            override fun onHintEnd() {}
            override fun error(error: Boolean) { events += "error" }
        })
        // initPuzzle takes the lifecycleScope, the binding, image id "img", the svg named
        // jigsaw_<rows>.svg, rows, null and the picture path.
        board.initPuzzle(activity.lifecycleScope, binding, "img", "jigsaw_$rows.svg", rows, null, picture.path)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
    }

    private val tray get() = board.puzzleListAdapter.data

    /** Drags the tray piece at position to where its top-left lands at (x, y) on the board. */
    private fun drop(position: Int, x: Float, y: Float) {
        // Scrolling and idling make sure a view holder exists for the position before it is read.
        binding.recyclerView.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position)!!
        val piece = tray[position]
        val listener = binding.recyclerView.itemMoveListener
        listener.onItemRemove(holder, 10f, 10f)
        // The release point is the piece's centre: its top-left plus half its scaled size. y also
        // adds topHeight, so with scale 1, a height of 100 and a topHeight of 50, the release is
        // at y + 100.
        val upX = x + board.scale * piece.pieceWidth / 2
        val upY = y + board.topHeight + (board.scale * piece.pieceHeight / 2).toInt()
        listener.onItemMove(upX, upY)
        listener.onItemUp(upX, upY, upX, upY)
        // Two seconds of looper time let the snap and its follow-up work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * orEmpty turns a null query result into an empty list.
     */
    private fun saved() = runBlocking(Dispatchers.IO) { PuzzleManager().queryById("img").orEmpty() }

    @Test
    fun pictureIsCutIntoOnePiecePerCell() {
        // 6 rows gives 36 pieces and 15 rows gives 225. Tray and pool together must hold every
        // index exactly once.
        for (rows in intArrayOf(6, 15)) {
            open(rows)
            val pieces = tray + board.inPoolPieceList
            assertEquals((0 until rows * rows).toList(), pieces.map { it.imgIndex }.sorted())
            // Every piece shows the picture at its centre, not the bare black mask.
            assertTrue(pieces.none { it.piece.getPixel(it.piece.width / 2, it.piece.height / 2) == Color.BLACK })
        }
    }

    @Test
    fun pieceDroppedHomeSnapsAndIsSavedElsewhereItStaysLoose() {
        open(6)
        // xCord and yCord are the piece's home position, so dropping it there should fix it in
        // place.
        val edge = tray.indexOfFirst { it.isEdge }
        val home = tray[edge]
        drop(edge, home.xCord, home.yCord)
        assertFalse(home.canMove)
        assertEquals(1, board.fixedCount)
        // The save happens asynchronously, so the test polls for a stored row with canMove false.
        waitFor { saved().any { it.imgIndex == home.imgIndex && !it.canMove } }

        // The first piece has already left the tray, so this picks a different edge piece.
        val other = tray.indexOfFirst { it.isEdge }
        val far = tray[other]
        val away = board.fixTolerance * 3f
        // The drop is shifted by three times fixTolerance towards the board's centre: leftwards if
        // the piece's home is in the right half. This keeps the drop on the board but away from
        // home.
        drop(other, far.xCord + if (far.xCord > board.width / 2) -away else away, far.yCord)
        assertTrue(far.canMove)
        assertEquals(1, board.fixedCount)
    }

    @Test
    fun hintFliesOnePlaceablePieceHome() {
        open(6)
        board.doJigsawHint()
        // The hint animates. fixedCount and the tray are checked only once isAniming is false.
        waitFor { !board.isAniming }
        assertEquals(1, board.fixedCount)
        assertEquals(35, tray.size)
        val home = board.inPoolPieceList.single()
        assertTrue(home.isEdge)
        waitFor { saved().any { it.imgIndex == home.imgIndex && !it.canMove } }
    }

    @Test
    fun reopeningTheSameImageRestoresFixedPieces() {
        open(6)
        val home = tray[tray.indexOfFirst { it.isEdge }]
        drop(tray.indexOf(home), home.xCord, home.yCord)
        waitFor { saved().isNotEmpty() }

        // The second open builds a new activity and binding. The fixed piece must come back from
        // the database: one piece in the pool and 35 in the tray.
        open(6)
        assertEquals(listOf(home.imgIndex), board.inPoolPieceList.map { it.imgIndex })
        assertFalse(board.inPoolPieceList[0].canMove)
        assertEquals(35, tray.size)
    }

    @Test
    fun lastTrayPieceDroppedBackOnTheListGoesBackIntoIt() {
        runBlocking(Dispatchers.IO) {
            // Indices 1 to 35 are saved as fixed, which leaves piece 0 as the only one in the
            // tray.
            PuzzleManager().insert(ArrayList((1 until 36).map { PuzzleDataBean().apply { imageId = "img"; imgIndex = it; canMove = false } }))
        }
        open(6)
        val last = tray[0]
        val listener = binding.recyclerView.itemMoveListener
        listener.onItemRemove(binding.recyclerView.findViewHolderForAdapterPosition(0)!!, 10f, 10f)
        shadowOf(Looper.getMainLooper()).idle()
        // Releasing 10 px below the top of the tray's on-screen position drops the piece over the
        // list.
        val y = board.recyclerViewScreenLocation[1] + 10f
        listener.onItemUp(10f, y, 10f, y)
        // The same piece object must be back in the tray, and it must not be in the pool.
        assertEquals(listOf(last), tray)
        assertFalse(board.inPoolPieceList.contains(last))
    }

    @Test
    fun placingTheLastPieceFinishes() {
        runBlocking(Dispatchers.IO) {
            PuzzleManager().insert(ArrayList((1 until 36).map { PuzzleDataBean().apply { imageId = "img"; imgIndex = it; canMove = false } }))
        }
        open(6)
        assertEquals(1, tray.size)
        val last = tray[0]
        drop(0, last.xCord, last.yCord)
        // The events must be exactly "loaded" then "finished", with no error.
        assertEquals(listOf("loaded", "finished"), events)
    }
}
