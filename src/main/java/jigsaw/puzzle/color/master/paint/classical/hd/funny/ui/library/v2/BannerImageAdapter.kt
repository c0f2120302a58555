/*
 * Shows banner pages: each page inflates a layout with one image, loads the bean's image through
 * Glide with a rounded-corner transformation, and sends taps to a listener. The listener is held
 * on the adapter and read only when a tap happens, so one set after binding still reaches pages
 * that are already bound.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.BannerBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class BannerImageAdapter(
    private val context: Context,
    datas: MutableList<BannerBean>
) : BannerAdapter<BannerBean, BannerImageAdapter.BannerViewHolder>(datas) {

    private var onBannerClickListener: OnBannerClickListener? = null

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is nullable because the layout may lack iv_banner; every use goes through ?., so a
         * missing view just skips image loading and click wiring.
         */
        var imageView: ImageView? = view.findViewById(R.id.iv_banner)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_banner_library, parent, false)
        return BannerViewHolder(view)
    }


    override fun onBindView(holder: BannerViewHolder, data: BannerBean, position: Int, size: Int) {
        // Binding stops for a finishing or destroyed Activity because Glide rejects loads tied to
        // a destroyed activity.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val transformation = RoundTransformation(context, true, 12)
        holder.imageView?.let {
            Glide.with(context)
                .load(data.image)
                .transform(transformation)
                .into(it)
        }

        holder.imageView?.setOnClickListener {
            // The position is read when the tap happens rather than taken from the bind argument,
            // and it can be NO_POSITION (-1) if the holder has been detached.
            onBannerClickListener?.onBannerClick(holder.bindingAdapterPosition, data)
        }
    }

    fun setOnBannerClickListener(onBannerClickListener: OnBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener
    }

    interface OnBannerClickListener {
        fun onBannerClick(position: Int, data: BannerBean)
    }
}
