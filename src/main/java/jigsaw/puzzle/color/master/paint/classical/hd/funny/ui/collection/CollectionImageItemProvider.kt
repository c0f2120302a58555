/*
 * Binds one image tile of a collection grid: a free tag, a lock overlay, a rounded thumbnail and a
 * completion badge or percentage. At bind time it decides whether the image has been started, and
 * the click listener uses that choice. A click on a locked tile only posts
 * OnCollectionUnlockClickEvent. Any other click builds a JigsawIntentBean and opens the difficulty
 * choice, the finished screen or the in-progress screen.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import analytics.EventUtils

import com.chad.library.adapter.base.provider.BaseItemProvider

import java.text.DecimalFormat

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.OnCollectionUnlockClickEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.ChoiceDifficultyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawFinishedActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.jigsaw.JigsawProgressActivity2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import org.greenrobot.eventbus.EventBus

class CollectionImageItemProvider : BaseItemProvider<LibraryBean>() {
    /**
     * Must equal the 0 that CollectionImageAdapter.getItemType returns for every position.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_image_collection

    override fun convert(holder: BaseViewHolder, libraryBean: LibraryBean) {

        val imageView = holder.getView<ImageView>(R.id.imageView)
        val tagImageView = holder.getView<View>(R.id.iv_tagFree)
        val lockImageView = holder.getView<View>(R.id.rl_lock)
        val progressText = holder.getView<TextView>(R.id.tv_progress)
        val finishedImageView = holder.getView<ImageView>(R.id.iv_finished)
        val pbLayout = holder.getView<View>(R.id.rl_pbLayout)
        val imageLayout = holder.getView<View>(R.id.itemLayout)

        if (libraryBean.isFree) {
            tagImageView.visibility = View.VISIBLE
        } else {
            tagImageView.visibility = View.GONE
        }

        // The overlay follows the same rule as clicks: the item's own flags or the adapter-wide
        // isCollectionUnlocked.
        val collectionUnlocked = (getAdapter() as? CollectionImageAdapter)?.isCollectionUnlocked == true
        if (collectionUnlocked || libraryBean.isFree || libraryBean.isUnlocked) {
            lockImageView.visibility = View.GONE
        } else {
            lockImageView.visibility = View.VISIBLE
        }

        val transformation = RoundTransformation(context, true, 12)
        Glide.with(context).load(libraryBean.thumbnail).transform(transformation).into(imageView)

        // The click listener captures this value as it was at bind time, so it is not recomputed
        // when the tile is clicked.
        var isProgress = false
        // A finished image takes precedence over any progress value and shows the badge instead of
        // a percentage.
        if (libraryBean.isFinished) {
            isProgress = true
            pbLayout.visibility = View.VISIBLE
            progressText.visibility = View.GONE
            finishedImageView.visibility = View.VISIBLE
        } else if (libraryBean.progress > 0) {
            isProgress = true
            pbLayout.visibility = View.VISIBLE
            progressText.visibility = View.VISIBLE
            finishedImageView.visibility = View.GONE
            var progress = libraryBean.progress
            // Clamping keeps a started image from showing 0% and an unfinished one from showing
            // 100%. For example, 0.004 becomes 0.01 and prints "1%", 0.996 becomes 0.99 and prints
            // "99%", and exactly 1 stays 1 and prints "100%".
            if (progress < 0.01f) {
                progress = 0.01f
            } else if (progress > 0.99 && progress < 1) {
                progress = 0.99f
            } else if (progress > 1) {
                progress = 1f
            }
            // The "#%" pattern multiplies by 100 and prints no decimals.
            progressText.text = DecimalFormat("#%").format(progress.toDouble())
        } else {
            pbLayout.visibility = View.GONE
            isProgress = false
        }

        imageLayout.setOnClickListener {
            // A hard cast, unlike the safe cast used for the overlay, so a click throws if this
            // provider is used in any other adapter.
            val adapter = getAdapter() as CollectionImageAdapter
            // The same unlock rule as the overlay, evaluated with the adapter flag at click time.
            if (!adapter.isCollectionUnlocked && !libraryBean.isFree && !libraryBean.isUnlocked) {
                EventBus.getDefault().post(OnCollectionUnlockClickEvent())
            } else {
                val source = adapter.source
                val bean = JigsawIntentBean()
                bean.id = libraryBean.id
                bean.resource = libraryBean.resource
                bean.thumbnail = libraryBean.thumbnail
                bean.isCollectionType = true
                bean.source = source
                bean.isSpecial = libraryBean.is_special
                bean.activity = libraryBean.activity
                // A null activity_icon is passed on as an empty string.
                bean.activityIcon = libraryBean.activity_icon ?: ""
                // The bean is newly built and this code never sets isSkipEnterAd, so whether the
                // ad event fires depends on JigsawIntentBean's default.
                if (!isProgress) {
                    ChoiceDifficultyActivity.startActivity(context, bean)
                    if (!bean.isSkipEnterAd) {
                        EventUtils.sendTimeLimitAdEvent("imageEnter", eventBus = EventBus.getDefault())
                    }
                } else {
                    // Finished images open the finished screen, and partly done ones resume in the
                    // progress screen.
                    if (libraryBean.isFinished) {
                        JigsawFinishedActivity.startActivity(context, bean)
                    } else {
                        JigsawProgressActivity2.startActivity(context, bean)
                    }
                }
            }
        }
    }

}
