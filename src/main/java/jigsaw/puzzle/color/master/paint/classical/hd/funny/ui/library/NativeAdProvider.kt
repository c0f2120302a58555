/*
 * Shows a Google Mobile Ads native ad as a library grid row with item view type 101. convert
 * inflates a fresh ad layout for each bind, fills it through populateNativeAdView, and swaps it
 * into the row's container. Rows whose bean has no ad are left unchanged.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.gms.ads.nativead.NativeAd
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutAdImageBinding
import com.chad.library.adapter.base.provider.BaseItemProvider

class NativeAdProvider : BaseItemProvider<LibraryBean>() {
    /**
     * The media, headline and action views are registered on the NativeAdView before setNativeAd
     * is called, so the SDK can attribute clicks and impressions to them.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, binding: LayoutAdImageBinding) {
        val adView = binding.nativeAdView
        adView.mediaView = binding.adMedia
        adView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.headlineView = binding.tvTitle
        adView.callToActionView = binding.tvAction

        nativeAd.mediaContent?.let { binding.adMedia.setMediaContent(it) }
        binding.tvTitle.text = nativeAd.headline

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space, so the card's layout does not shift when an ad
            // has no call to action.
            binding.tvAction.visibility = View.INVISIBLE
        } else {
            binding.tvAction.visibility = View.VISIBLE
            binding.tvAction.text = nativeAd.callToAction
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }

    override val itemViewType: Int
        get() = 101

    override val layoutId: Int
        get() = R.layout.item_native_ad

    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {
        val fl = holder.getView<ViewGroup>(R.id.fl_adLayout)
        // get native ad
        val nativeAd = libraryBean.nativeAd
        if (nativeAd != null) {
            Log.d("NativeManager", "ItemAdImage")
            val binding = LayoutAdImageBinding.inflate(LayoutInflater.from(context))
            populateNativeAdView(nativeAd, binding)
            // Old children are removed first, so a recycled container never shows two ads stacked.
            fl.removeAllViews()
            fl.addView(binding.root)
        }
    }
}
