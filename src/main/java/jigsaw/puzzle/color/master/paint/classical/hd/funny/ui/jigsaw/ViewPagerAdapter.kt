/*
 * Shows one card for each entry in list, gives each card a fixed text label chosen by its
 * position, and passes taps to a listener the host assigns. The item count comes from list, but
 * the label text never depends on what the list holds.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class ViewPagerAdapter(
    val context: Context,
    val list: List<String>
) :
    RecyclerView.Adapter<ViewPagerAdapter.ViewPagerViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Positions 0 through 5 get their labels from the when block, and any later position leaves
     * tv_blocks unchanged. The click listener captures the position at bind time.
     */
    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        val tvBlocks = holder.itemView.findViewById<TextView>(R.id.tv_blocks)!!
        when (position) {
            0 -> tvBlocks.text = "36"
            1 -> tvBlocks.text = "64"
            2 -> tvBlocks.text = "100"
            3 -> tvBlocks.text = "144"
            4 -> tvBlocks.text = "225"
            5 -> tvBlocks.text = "400"
        }

        holder.itemView.setOnClickListener {
            onItemClickListener.onItemClick(position)
        }

    }


    /**
     * Must be assigned before any card is tapped, or the lateinit access throws.
     */
    lateinit var onItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false)
        return ViewPagerViewHolder(view)
    }


    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
