/*
 * Renders an image-style native ad row, view type 101, with only media, headline and
 * call-to-action assets. On each bind, convert inflates a new LayoutAdImageBinding, fills it
 * through populateNativeAdView and swaps it into the itemGroup container. A bean without a
 * nativeAd leaves the container as it was.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutAdImageBinding
import com.chad.library.adapter.base.provider.BaseItemProvider

class ItemAdImage : BaseItemProvider<MultiLibraryBean>() {
    override val itemViewType: Int get() {
        return 101
    }

    override val layoutId: Int get() {
        return R.layout.layout_provider_ad_image
    }

    /**
     * The media view crops its content to fill the view. setNativeAd runs only after every asset
     * view is registered, so that the SDK tracks those views.
     */
    private fun populateNativeAdView(ad: NativeAd, binding: LayoutAdImageBinding) {
        val adView: NativeAdView = binding.nativeAdView
        adView.mediaView = binding.adMedia
        adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.callToActionView = binding.tvAction
        adView.headlineView = binding.tvTitle
        ad.mediaContent?.let {
            binding.adMedia.mediaContent = it
        }
        binding.tvTitle.text = ad.headline
        // A null call to action hides the button with INVISIBLE, which keeps its space in the
        // layout.
        if (ad.callToAction == null) {
            binding.tvAction.visibility = View.INVISIBLE
        } else {
            binding.tvAction.visibility = View.VISIBLE
            binding.tvAction.text = ad.callToAction
        }
        adView.setNativeAd(ad)
    }

    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val group = helper.getView<ViewGroup>(R.id.itemGroup)
        val ad = bean.nativeAd
        if (ad != null) {
            Log.d("NativeManager", "ItemAdImage")
            val binding = LayoutAdImageBinding.inflate(LayoutInflater.from(context))
            populateNativeAdView(ad, binding)
            // Removing the old children first keeps a recycled row down to a single ad view.
            group.removeAllViews()
            group.addView(binding.root)
        }
    }

}
