/*
 * Shows a story card with a picture, title and text in a dialog fragment. The constructor stores
 * the three strings in the arguments, and the getters read them back. onCreateView inflates the
 * binding, onViewCreated fills it, and onStart sizes the window once the dialog's window exists.
 * After the first layout pass, the scroll area is capped so the card stays within 70% of the
 * screen height.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogStoryContentBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTopTransformation

/**
 * The title, text and picture are kept in the arguments, so a dialog the system re-creates shows
 * them again.
 */
class StoryContentDialog() : BaseDialogFragment() {

    /**
     * A fragment the system re-creates is built with the no-argument constructor, so this one only
     * fills the arguments Bundle that the getters read.
     */
    constructor(title: String, desc: String, thumb: String) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("desc", desc)
            putString("thumb", thumb)
        }
    }

    /**
     * requireArguments throws if the dialog was built with the no-argument constructor and never
     * given arguments. A missing key gives null, which a TextView shows as empty text.
     */
    val title get() = requireArguments().getString("title")
    val desc get() = requireArguments().getString("desc")
    val thumb get() = requireArguments().getString("thumb")

    private lateinit var mBinding: DialogStoryContentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates its dialog before onCreateView, so the fade style can be set on
        // the window here.
        this.dialog?.window?.attributes?.windowAnimations = R.style.AlphaDialog_Animation
        mBinding = DialogStoryContentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        setCancelable(true)
        initContentView()
    }

    private fun initContentView() {
        // Skipped when the fragment has no context, which leaves the image empty. The rounded top
        // corners use the sw_19dp dimension as their radius.
        context?.let { context ->
            val roundTopTransformation = RoundTopTransformation(
                context,
                false,
                context.resources.getDimensionPixelSize(R.dimen.sw_19dp)
            )
            Glide.with(context)
                .load(thumb)
                .transform(roundTopTransformation)
                .into(mBinding.ivThumb)
        }

        mBinding.tvTitle.text = title
        mBinding.tvDesc.text = desc

        val maxWindowHeight = ScreenUtil.getScreenHeightPx(context) * 0.7f
        // Once laid out, shrink the scroll view so the content fits within 70% of the screen height
        mBinding.llContent.post {
            // Example: on a 2000 px tall screen the limit is 1400. If the content measures 1800
            // and the image 500, the scroll view is set to 900 px. Content at or under the limit
            // keeps its own size.
            if (mBinding.llContent.height > maxWindowHeight) {
                val imgHeight = mBinding.ivThumb.height
                val nsvLayoutParams = mBinding.nsv.layoutParams
                nsvLayoutParams.height = (maxWindowHeight - imgHeight).toInt()
                mBinding.nsv.layoutParams = nsvLayoutParams
            }
        }
        mBinding.ivClose.setOnClickListener { dismiss() }
    }

    private fun setWindow() {
        // Called from onStart on every start, so the full-screen size is applied over the
        // attributes that transparentDim returns.
        dialog?.window?.let { window ->
            val lp = DialogWindow.transparentDim(window, android.R.color.transparent, 2)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
    }
}
