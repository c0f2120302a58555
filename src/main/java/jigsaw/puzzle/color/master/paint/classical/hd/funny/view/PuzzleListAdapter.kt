/*
 * Binds PuzzlePiece items to list rows, scaling each row's image against the largest piece so the
 * pieces keep their relative sizes. The maximum piece size must be set with
 * setPieceMaxWidthAndHeight before binding.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view

import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class PuzzleListAdapter(layoutResId: Int, data: MutableList<PuzzlePiece>) :
    BaseQuickAdapter<PuzzlePiece, BaseViewHolder>(layoutResId,data) {

    private var itemWidth = 0f
    private var itemHeight = 0f

    private var maxPieceWidth = 0f
    private var maxPieceHeight = 0f

    private var rows = -1

    private val margin = 20

    fun setPieceMaxWidthAndHeight(pieceMaxWidth: Float ,pieceMaxHeight:Float){
        maxPieceWidth = pieceMaxWidth
        maxPieceHeight = pieceMaxHeight
    }

    fun setRows(rows: Int) {
        this.rows = rows
    }

    override fun convert(holder: BaseViewHolder, item: PuzzlePiece) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // The cast assumes the item layout places imageView in a RelativeLayout.
        val params = imageView.layoutParams as RelativeLayout.LayoutParams
        // The base size is read once, from a single dimension resource used for both sides, so the
        // box is square.
        if(itemWidth==0f||itemHeight==0f){
            itemWidth = context.resources.getDimensionPixelSize(R.dimen.qb_px_160).toFloat()
            itemHeight = context.resources.getDimensionPixelSize(R.dimen.qb_px_160).toFloat()
        }
        // For example, piece width 60 with maximum 120 and item width 160 gives 80 px; a zero
        // maximum gives Infinity or NaN here.
        params.width = (item.pieceWidth/maxPieceWidth*itemWidth).toInt()
        params.height = (item.pieceHeight/maxPieceHeight*itemHeight).toInt()
        imageView.layoutParams = params
        imageView.setImageBitmap(item.piece)
    }
}
