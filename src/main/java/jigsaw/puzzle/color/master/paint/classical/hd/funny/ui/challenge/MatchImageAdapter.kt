/*
 * Shows match collection items as banner pages. onCreateHolder inflates layout_banner_match, and
 * each BannerViewHolder looks up its image, name and click views once. onBindView then loads the
 * item's resource through Glide with a rounded transformation and sets the name. It also sends
 * taps to the one registered listener, along with the holder's position at tap time.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.challenge

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MatchCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class MatchImageAdapter(private val context: Context, datas: MutableList<MatchCollectionBean>) :
    BannerAdapter<MatchCollectionBean, MatchImageAdapter.BannerViewHolder>(datas) {
    /**
     * Only one listener is kept, and a later call to the setter replaces it. Taps are dropped
     * while it is null.
     */
    private var onBannerClickListener: OnBannerClickListener? = null

    fun setOnBannerClickListener(onBannerClickListener: OnBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: MatchCollectionBean,
        position: Int,
        size: Int
    ) {
        // Skips binding for a finishing or destroyed Activity, because Glide.with throws for a
        // destroyed Activity.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        val transformation = RoundTransformation(context, true, 8)
        holder.imageView?.let {
            Glide.with(context).load(data.resource).transform(transformation).into(it)
        }
        holder.tvName?.text = data.name
        holder.clItem?.clickWithTrigger {
            // The position is read when the tap happens, not at bind time. It can be
            // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
            onBannerClickListener?.onBannerClick(holder.bindingAdapterPosition, data)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_banner_match, parent, false)
        return BannerViewHolder(view)
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * These views are nullable because findViewById returns null for an id missing from the
         * layout, and onBindView uses safe calls on them.
         */
        var imageView: ImageView? = view.findViewById(R.id.iv_banner)
        var tvName: TextView? = view.findViewById(R.id.tv_name)
        var clItem: View? = view.findViewById(R.id.cl_item)
    }

    interface OnBannerClickListener {
        fun onBannerClick(position: Int, data: MatchCollectionBean)
    }
}
