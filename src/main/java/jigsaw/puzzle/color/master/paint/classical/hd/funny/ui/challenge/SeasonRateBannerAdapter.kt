/*
 * Binds a banner of win-rate strings, inflating one view per page and filling it with a level
 * label and the rate shown as a percentage. A click listener can be stored through
 * setOnBannerClickListener, which takes the nested interface.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerBean

class SeasonRateBannerAdapter(private val context: Context, data: MutableList<String>) :
    BannerAdapter<String, SeasonRateBannerAdapter.BannerViewHolder>(data) {

    //多了一个适配器的Item点击监听事件
    fun setOnBannerClickListener(onBannerClickListener: OnBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener
    }

    private var onBannerClickListener: OnBannerClickListener? = null

    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        // Skips binding once the hosting activity is finishing or destroyed, so no resources are
        // read for a screen that is going away.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // The level number comes from the holder's absolute adapter position, not from the
        // position argument.
        holder.tvLevelDesc.text = "${context.resources.getString(R.string.win_rate_of_level)} ${holder.absoluteAdapterPosition}"
        // Each data string is shown with a percent sign appended, so "62" becomes "62%".
        holder.tvRatio.text = "$data%"
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_seasion_win_rate, parent, false)
        return BannerViewHolder(inflate)
    }


    interface OnBannerClickListener {
        fun onBannerClick(position: Int, bean: BannerBean)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions throw if the inflated layout lacks either id.
         */
        val tvLevelDesc: TextView = view.findViewById<TextView>(R.id.tv_levelDesc)!!
        val tvRatio: TextView = view.findViewById<TextView>(R.id.tv_ratio)!!
    }
}
