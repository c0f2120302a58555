/*
 * Feeds a fixed list of six pages, each showing one difficulty image. onCreateViewHolder inflates
 * a shared item layout, and onBindViewHolder picks the drawable from the page position alone. No
 * data list backs the pages.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R

class ChallengeDifficultyAdapter(val context: Context) :
    RecyclerView.Adapter<ChallengeDifficultyAdapter.ViewPagerViewHolder>() {

    /**
     * The count is hard-coded, so it must match the six cases handled in onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return 6
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        val view = holder.itemView
        // The view is looked up again on every bind. The !! throws if the layout lacks
        // iv_difficulty.
        val ivDifficulty = view.findViewById<ImageView>(R.id.iv_difficulty)!!
        // Position 0, and any position outside 1–5, falls to the else branch and shows
        // ic_difficulty_36.
        when (position) {
            1 -> {
                ivDifficulty.setImageResource(R.drawable.ic_difficulty_64)
            }
            2 -> {
                ivDifficulty.setImageResource(R.drawable.ic_difficulty_100)
            }
            3 -> {
                ivDifficulty.setImageResource(R.drawable.ic_difficulty_144)
            }
            4 -> {
                ivDifficulty.setImageResource(R.drawable.ic_difficulty_225)
            }
            5 -> {
                ivDifficulty.setImageResource(R.drawable.ic_difficulty_400)
            }
            else -> {
                ivDifficulty.setImageResource(R.drawable.ic_difficulty_36)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // attachment to RecyclerView.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_challenge_difficulty_item, parent, false)
        return ViewPagerViewHolder(view)
    }


    /**
     * The holder keeps no view references, so each bind searches itemView.
     */
    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
