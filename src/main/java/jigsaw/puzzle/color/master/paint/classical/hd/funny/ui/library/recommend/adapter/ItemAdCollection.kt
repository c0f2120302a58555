/*
 * Renders a native ad row, view type 102, in the recommendation list. On each bind, convert
 * inflates a fresh LayoutAdCollectionBinding. populateNativeAdView then registers the title, body,
 * call-to-action, icon and media views with the NativeAdView and fills them from the ad. The
 * inflated root then replaces whatever the itemGroup container held.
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
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutAdCollectionBinding
import com.chad.library.adapter.base.provider.BaseItemProvider

class ItemAdCollection : BaseItemProvider<MultiLibraryBean>() {
    override val itemViewType: Int get() {
        return 102
    }

    override val layoutId: Int get() {
        return R.layout.layout_provider_ad_collection
    }

    /**
     * Asset views are registered first and setNativeAd is called last, because the ads SDK ties
     * clicks and impressions to the views registered at that moment.
     */
    private fun populateNativeAdView(ad: NativeAd, binding: LayoutAdCollectionBinding) {
        val adView: NativeAdView = binding.nativeAdView
        adView.mediaView = binding.adMedia
        adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.headlineView = binding.tvTitle
        adView.bodyView = binding.tvDesc
        adView.callToActionView = binding.tvAction
        adView.iconView = binding.ivIcon
        ad.mediaContent?.let {
            binding.adMedia.mediaContent = it
        }
        binding.tvTitle.text = ad.headline
        // A missing body or call to action is set INVISIBLE so the layout keeps its space, while a
        // missing icon is set GONE and collapses.
        if (ad.body == null) {
            binding.tvDesc.visibility = View.INVISIBLE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = ad.body
        }
        if (ad.callToAction == null) {
            binding.tvAction.visibility = View.INVISIBLE
        } else {
            binding.tvAction.visibility = View.VISIBLE
            binding.tvAction.text = ad.callToAction
        }
        if (ad.icon == null) {
            binding.ivIcon.visibility = View.GONE
        } else {
            binding.ivIcon.setImageDrawable(ad.icon?.drawable)
            binding.ivIcon.visibility = View.VISIBLE
        }
        adView.setNativeAd(ad)
    }

    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val group = helper.getView<ViewGroup>(R.id.itemGroup)
        val ad = bean.nativeAd
        // When nativeAd is null the container is not touched, so a recycled holder keeps the views
        // from its earlier bind.
        if (ad != null) {
            Log.d("NativeManager", "ItemAdCollection")
            val binding = LayoutAdCollectionBinding.inflate(LayoutInflater.from(context))
            populateNativeAdView(ad, binding)
            // Clearing first keeps a reused holder from stacking a second ad view on top of the
            // earlier one.
            group.removeAllViews()
            group.addView(binding.root)
        }
    }

}
