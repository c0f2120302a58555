/*
 * Asks the player to confirm leaving, then reports the choice to a caller-supplied listener.
 * onCreateView inflates the layout. onViewCreated makes the dialog non-cancelable and builds its
 * text, the optional recommendation grid and an optional native ad card. onStart then sizes the
 * window. Each tap dismisses the dialog first and calls the listener only if one was set. The ad
 * taken from NativeLandscapeManager is kept in a field so onDestroy can destroy it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.nativead.NativeAd
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.NativeLandscapeManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogJigsawGameExitBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.LayoutAdNativeExitBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.RecommendAdapter
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

/**
 * With isExitApp set, the dialog shows app-exit text and never shows the recommendation grid.
 * Otherwise the grid appears only when the list has items. isExitApp is kept in the arguments, so
 * a dialog the system re-creates keeps it; the list is not, so such a dialog has no grid.
 */
class ExitGameDialog() : BaseDialogFragment() {

    /**
     * Held only in memory; the private setter means only the secondary constructor assigns it.
     */
    var list: List<LibraryBean>? = null
        private set

    /**
     * The no-argument constructor is the one the system uses when it re-creates the fragment, so
     * state that must survive goes into the arguments bundle.
     */
    constructor(list: List<LibraryBean>?, isExitApp: Boolean) : this() {
        this.list = list
        arguments = Bundle().apply { putBoolean("isExitApp", isExitApp) }
    }

    /**
     * requireArguments throws if the fragment has no arguments, so reading this on an instance
     * built with the no-argument constructor and given no bundle fails.
     */
    val isExitApp get() = requireArguments().getBoolean("isExitApp")
    private lateinit var mBinding: DialogJigsawGameExitBinding

    /**
     * May never be set; every use checks isInitialized, so a missing listener turns taps into a
     * plain dismiss.
     */
    private lateinit var onConfirmClickListener: OnConfirmClickListener
    private var recommendAdapter: RecommendAdapter? = null
    /**
     * Stored only so onDestroy can release the ad.
     */
    private var currentNativeAd: NativeAd? = null

    fun setOnConfirmClickListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogJigsawGameExitBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        currentNativeAd?.destroy()
    }

    /**
     * View models made through the default factory get no extras from this fragment.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With both settings off, neither an outside tap nor the back key closes the dialog; only
        // the two buttons or a grid item do.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        initContentView()
    }

    private fun initContentView(){
        // The margin is changed on the existing params object: 20dp when there is no grid and 10dp
        // when the grid shows, or 50 px if the context is gone.
        val cardViewLp = mBinding.cardView.layoutParams as ViewGroup.MarginLayoutParams
        if(isExitApp){
            mBinding.tvTitle.text = context?.resources?.getString(R.string.exit_game_)
            mBinding.tvDesc.text = context?.resources?.getString(R.string.desc_exit_game)
            mBinding.llRecommend.visibility = View.GONE
            cardViewLp.topMargin = context?.resources?.getDimensionPixelSize(R.dimen.sw_20dp) ?: 50
        }else{
            mBinding.tvTitle.text = context?.resources?.getString(R.string.exit_it_)
            mBinding.tvDesc.text = context?.resources?.getString(R.string.desc_exit_puzzle_progress)
            if(list.isNullOrEmpty()){
                mBinding.llRecommend.visibility = View.GONE
                cardViewLp.topMargin = context?.resources?.getDimensionPixelSize(R.dimen.sw_20dp) ?: 50
            }else{
                cardViewLp.topMargin = context?.resources?.getDimensionPixelSize(R.dimen.sw_10dp) ?: 50
                mBinding.llRecommend.visibility = View.VISIBLE
                initRecyclerView()
            }
        }

        // If no ad is available, the whole card is hidden rather than left empty.
        val loadedNativeAd = NativeLandscapeManager.getNativeAd()
        if (loadedNativeAd == null) { // no ads
            mBinding.cardView.visibility = View.GONE
        } else { // ads loaded
            mBinding.cardView.visibility = View.VISIBLE
            currentNativeAd = loadedNativeAd
            // A new ad layout is inflated each time and replaces any child the card already had.
            val viewBinding = LayoutAdNativeExitBinding.inflate(layoutInflater)
            populateNativeAdView(loadedNativeAd, viewBinding)
            mBinding.cardView.removeAllViews()
            mBinding.cardView.addView(viewBinding.root)
        }

        // The dialog is dismissed before the listener runs, so the listener acts after the dialog
        // has been asked to close.
        mBinding.tvContinue.setOnClickListener {
            dismiss()
            if (::onConfirmClickListener.isInitialized) {
                onConfirmClickListener.onCancelClick()
            }
        }
        mBinding.tvExit.setOnClickListener {
            dismiss()
            if (::onConfirmClickListener.isInitialized) {
                onConfirmClickListener.onConfirmClick()
            }
        }
    }

    private fun initRecyclerView(){
        // Items are laid out three per row.
        val layoutManager = GridLayoutManager(context, 3)
        mBinding.recyclerView.layoutManager = layoutManager
        // The adapter receives a mutable copy of the list; clicks still read from the original
        // list by position.
        recommendAdapter = list?.let { RecommendAdapter(R.layout.layout_item_recommend_jigsaw, it.toMutableList()) }
        mBinding.recyclerView.adapter = recommendAdapter
        recommendAdapter?.setOnItemClickListener { _, _, position ->
            if (::onConfirmClickListener.isInitialized) {
                // The list is non-null here because this method runs only when the list has items.
                onConfirmClickListener.onImageClick(list!![position])
            }
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    private fun populateNativeAdView(nativeAd: NativeAd, adView: LayoutAdNativeExitBinding) {
        val nativeAdView = adView.root

        // Asset views must be registered on the ad view before setNativeAd is called at the end.
        nativeAdView.headlineView = adView.tvTitle
        nativeAdView.bodyView = adView.tvDesc
        nativeAdView.callToActionView = adView.tvAction
        nativeAdView.iconView = adView.ivIcon

        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // Body and call-to-action use INVISIBLE, keeping their space, while a missing icon uses
        // GONE and frees its space.
        if (nativeAd.body == null) {
            nativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.bodyView!!.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView!!.visibility = View.VISIBLE
            (nativeAdView.callToActionView as TextView).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }

        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * The window width becomes 85% of the screen width. For example, 1080 px gives 918 px. The
     * height wraps the content, and the transparent background leaves only the layout visible.
     */
    private fun setWindow() {
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)

            val layoutParams = attributes
            context?.let {
                layoutParams.width = (ScreenUtil.getScreenWidthPx(it) * 0.85f).toInt()
            }

            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            attributes = layoutParams
        }
    }

    /**
     * Exit maps to onConfirmClick, continue to onCancelClick, and a grid tap to onImageClick with
     * the tapped item.
     */
    interface OnConfirmClickListener {
        fun onConfirmClick()

        fun onCancelClick()

        fun onImageClick(libraryBean: LibraryBean)
    }
}
