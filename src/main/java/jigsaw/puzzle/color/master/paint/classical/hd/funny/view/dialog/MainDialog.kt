/*
 * Shows a popup image that routes the user to another screen when tapped. The caller must pass a
 * PopupBean through setBean before the view is created, because onViewCreated loads bean.cover
 * into the image then. Tapping the image reports the click, picks a destination from bean.type and
 * then dismisses. Tapping the close icon only dismisses. In onStart the window gets a transparent
 * background, a dimmed backdrop and a width of three quarters of the screen. Neither back nor an
 * outside touch closes the dialog.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.viewmodel.CreationExtras

import com.bumptech.glide.Glide

import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.PopupBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.DialogDailyImageBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshCategoryIndexEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.SetMainTabEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui.DiffCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.CollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

import org.greenrobot.eventbus.EventBus

class MainDialog : BaseDialogFragment() {

    private lateinit var mBinding: DialogDailyImageBinding
    /**
     * Null until setBean runs. If it stays null, Glide gets a null cover, and a tap reports
     * nothing, matches no branch and just dismisses.
     */
    private var bean: PopupBean? = null

    /**
     * Called from onViewCreated, so the bean it reads must already be set. The image loads only
     * while the fragment still has a context.
     */
    private fun initContentView() {
        context?.let { context ->
            Glide.with(context).load(bean?.cover).into(mBinding.img)
        }
        mBinding.ivClose.setOnClickListener { view -> onCloseClick(this, view) }
        mBinding.img.setOnClickListener { view -> onPopupClick(this, view) }
    }

    /**
     * Only the width is changed, and the height keeps the window's existing value. The attributes
     * are assigned back so the window applies the new width.
     */
    private fun setWindow() {
        dialog?.apply {
            window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val attributes = it.attributes.apply {
                    // For example, a 1080 px wide screen gives 1080 × 0.75 = 810 px.
                    this.width = (ScreenUtil.getScreenWidthPx(it.context).toFloat() * 0.75f).toInt()
                }
                it.attributes = attributes
            }
        }
    }

    /**
     * Hands the default view-model factory an empty set of extras, so nothing from this fragment
     * is passed to view models created through it.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogDailyImageBinding.inflate(inflater)
        return mBinding.getRoot()
    }

    /**
     * The window is styled here rather than in onCreateView because the dialog and its window
     * exist by onStart. The styling is reapplied each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        setWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Together with the line above, this leaves the close icon and the image tap as the only
        // ways to dismiss.
        isCancelable = false
        initContentView()
    }

    fun setBean(bean: PopupBean) {
        this.bean = bean
    }

    companion object {

        /**
         * The click is reported before routing, using the same type value. Types not listed below,
         * such as 2, only report and dismiss. The dialog is dismissed after every branch,
         * including a failed browser launch.
         */
        private fun onPopupClick(dialog: MainDialog, view: View) {
            dialog.bean?.let { DataReportUtil.getInstance().reportFloatClick(it.type, true) }
            when (dialog.bean?.type) {
                0 -> {// collection
                    dialog.bean?.let {
                        val jigsaw = it.data.collection
                        val param = JigsawIntentBean()
                        param.id = jigsaw.id
                        param.thumbnail = jigsaw.resource
                        param.collectionImages = jigsaw.images
                        // Every branch that builds a JigsawIntentBean tags it with this same
                        // "pop-up" source.
                        param.collectionSource = "pop-up"
                        dialog.context?.let { ctx -> CollectionActivity.startActivity(ctx, param) }
                    }
                }

                1 -> {// match tab
                    // Routing goes through EventBus, so switching the tab depends on whichever
                    // subscriber is registered for SetMainTabEvent.
                    EventBus.getDefault().post(SetMainTabEvent(LibraryActivity.index_match))
                }

                3 -> {// category
                    val theme = dialog.bean?.data
                    // A missing theme or key is sent as an empty string rather than null.
                    val key = theme?.key ?: ""
                    EventBus.getDefault().post(
                        RefreshCategoryIndexEvent(
                            key = key
                        )
                    )
                }

                4 -> {// magic
                    dialog.bean?.let {
                        val magic = it.data.magic
                        val param = JigsawIntentBean()
                        param.id = magic.id
                        param.thumbnail = magic.resource
                        param.collectionSource = "pop-up"
                        dialog.context?.let { ctx -> MysteriousCollectionActivity.start(ctx, param) }
                    }
                }
                5 -> {// shop
                    dialog.context?.let {
                        // Opens the store with an empty first argument and "pop-up" as the source.
                        StoreActivity.startActivity(it, "", "pop-up")
                    }
                }

                6 -> {//unlock
                    // A null SKU and an empty SKU both end up as "", so SubscriptionActivity
                    // always receives a non-null string.
                    val sku: String = if (dialog.bean?.data?.sku.isNullOrEmpty()) {
                        ""
                    } else {
                        dialog.bean?.data?.sku ?: ""
                    }
                    dialog.context?.let { SubscriptionActivity.startActivity(it, sku) }
                }
                7 -> {// story
                    dialog.bean?.let {
                        val story = it.data.story
                        val param = JigsawIntentBean()
                        param.id = story.id
                        param.thumbnail = story.resource
                        param.collectionSource = "pop-up"
                        dialog.context?.let { ctx -> StoryActivity.start(ctx, param) }
                    }
                }
                8 -> {//browser
                    dialog.bean?.let {
                        // Any exception from parsing the URL or starting the activity is caught
                        // here. For example, no installed app may handle the URI. The dialog still
                        // dismisses afterwards.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(it.data.url)
                            dialog.startActivity(intent)
                        } catch (e: java.lang.Exception) {
                        }
                    }
                }

                9 -> {//diff
                    dialog.context?.let {
                        val intent = Intent(it, DiffCollectionActivity::class.java)
                        dialog.startActivity(intent)
                    }
                }
            }
            dialog.dismiss()
        }

        private fun onCloseClick(dialog: MainDialog, view: View) {
            dialog.dismiss()
        }
    }
}
