/*
 * Holds one item view and exposes it as view for binding code.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val view = view
}
