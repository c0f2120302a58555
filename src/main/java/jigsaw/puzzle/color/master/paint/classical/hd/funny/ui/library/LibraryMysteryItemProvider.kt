/*
 * Binds the library's daily mystery row, shown for item view type 3. A row with a dailyBean gets
 * its day-of-month label. When unlocked, it shows the rounded thumbnail. When locked, it shows a
 * static image on low devices or a looping Lottie animation elsewhere. The same unlocked flag
 * decides whether a tap opens the daily screen or the mystery screen.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dateutil.DateUtils2
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.MysteryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.chad.library.adapter.base.provider.BaseItemProvider

class LibraryMysteryItemProvider : BaseItemProvider<LibraryBean>() {
    /**
     * One field shared by every row this provider binds. Each locked bind replaces it, so the
     * cancel below reads the row's own drawable from its view instead.
     */
    private var lottieDrawable: LottieDrawable? = null
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_library_mystery

    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val llTitle = helper.getView<View>(R.id.ll_title)
        val clDay = helper.getView<View>(R.id.cl_day)
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        // Without a dailyBean the row is left as a previous bind set it, with no image, text or
        // listener applied.
        val dailyBean = item.dailyBean ?: return
        val roundTransformation = RoundTransformation(context, true, 12)
        // online_date is read as year-month-day, and only its two-digit day is shown.
        tvDay.text = DateUtils2.formatDate("dd", DateUtils2.parseDate(dailyBean.online_date, "yyyy-MM-dd"))

        if (dailyBean.isUnlocked) {
            // is unlocked
            (iv.drawable as? LottieDrawable)?.cancelAnimation()
            iv.clearAnimation()
            Glide.with(context)
                .load(dailyBean.thumbnail)
                .transform(roundTransformation)
                .into(iv)
            llTitle.visibility = View.VISIBLE
            clDay.visibility = View.VISIBLE
        } else {
            if (App.isLowDevice) {
                Glide.with(context)
                    .load(R.drawable.ic_mystery_library_item)
                    .into(iv)
            } else {
                // The composition is loaded synchronously on every locked bind. A null value
                // leaves an empty drawable that is still started.
                val composition = LottieCompositionFactory.fromAssetSync(
                    context, "lottie/mystery_item/data.json"
                ).value
                // Cancels any pending Glide load into this view, so a thumbnail request from an
                // earlier bind cannot overwrite the animation.
                Glide.with(context).clear(iv)
                lottieDrawable = LottieDrawable()
                if (composition != null) {
                    lottieDrawable?.setImagesAssetsFolder("lottie/mystery_item/images")
                    lottieDrawable?.setComposition(composition)
                }
                iv.setImageDrawable(lottieDrawable)
                lottieDrawable?.setRepeatCount(ValueAnimator.INFINITE)
                lottieDrawable?.start()
            }
            // Title and day are hidden while locked and must be set on every bind because views
            // are recycled.
            llTitle.visibility = View.GONE
            clDay.visibility = View.GONE
        }

        // Both targets get the source library. The mystery screen also receives the id, thumbnail,
        // resource and description.
        itemLayout.setOnClickListener {
            if (dailyBean.isUnlocked) {
                DailyActivity.startActivity(
                    context, "library"
                )
            } else {
                MysteryActivity.startActivity(
                    context,
                    dailyBean.id,
                    dailyBean.thumbnail,
                    dailyBean.resource,
                    dailyBean.desc,
                    source = "library"
                )
            }
        }
    }
}
