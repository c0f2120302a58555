/*
 * Shows a full-screen dialog fragment that offers extra draw-card chances. The host supplies
 * onPlayClick, which runs after the play button closes the dialog. The video button goes through
 * the reward-ad flow for the "drawCards" placement. That flow credits a chance to the collection
 * id held in MysteriousCollectionActivity.currentMagicCollectionId. The window is sized in
 * onStart, once the dialog and its window exist.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlazo.ad.AdManager
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ad.MyAdHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogFragmentGetDrawCardChanceBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DrawCardsCountHelper
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils

class GetChanceDialog(val onPlayClick: () -> Unit) : BaseDialogFragment() {

    private lateinit var mBinding: DialogFragmentGetDrawCardChanceBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is a lateinit field, so it must be assigned here before onViewCreated wires
        // up the click handlers.
        mBinding = DialogFragmentGetDrawCardChanceBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside touches are ignored, but isCancelable stays true, so the back key still closes
        // the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = true
        initContentView()

        mBinding.ivClose.clickWithTrigger {
            dismiss()
        }

        mBinding.tvPlay.clickWithTrigger {
            dismiss()
            onPlayClick()
        }

        mBinding.rlVideo.clickWithTrigger {
            if (AdManager.getInstance().canShow("drawCards")) {
                MyAdHelper.showRewardAd(
                    requireActivity(),
                    "drawCards"
                ) {
                    // Only this lambda adds the chance, tagged "video", and it reads the
                    // collection id when the lambda runs.
                    DrawCardsCountHelper.addChance("video", MysteriousCollectionActivity.currentMagicCollectionId)
                }
                // dismiss follows showRewardAd directly and does not wait for the reward lambda.
                dismiss()
            } else {
                // When no ad is ready, the dialog stays open and a short toast is shown instead.
                ToastUtils.showShort(resources.getString(R.string.string_ads_loading_desc))
            }
        }
    }

    private fun initContentView() {

    }

    private fun setWindow() {
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = it.attributes
            // The width and height come from the screen size in pixels, and the transparent
            // background above lets the layout draw its own shape.
            layoutParams.width = ScreenUtil.getScreenWidthPx(it.context)
            layoutParams.height = ScreenUtil.getScreenHeightPx(it.context)
            it.attributes = layoutParams
        }
    }
}
