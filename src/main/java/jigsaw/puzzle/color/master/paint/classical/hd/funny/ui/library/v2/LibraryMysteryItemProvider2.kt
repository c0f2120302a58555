/*
 * Binds the "mystery" row that shows the daily puzzle held in item.dailyBean. An unlocked puzzle
 * shows its rounded thumbnail along with a title and day-of-month label. A locked puzzle hides
 * those labels and shows a static drawable on low-end devices, or a looping Lottie animation on
 * other devices. A tap opens DailyActivity when the puzzle is unlocked and MysteryActivity
 * otherwise. When dailyBean is null nothing is bound, so a recycled view keeps its previous
 * content.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.MysteryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider
import dateutil.DateUtils2

class LibraryMysteryItemProvider2 : BaseItemProvider<LibraryBean>() {

    /**
     * One field is shared by every row this provider binds, and each locked bind replaces it, so
     * it holds only the most recently created drawable.
     */
    private var lottieDrawable: LottieDrawable? = null

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_library_mystery_2

    override fun convert(helper: BaseViewHolder, item: LibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val llTitle = helper.getView<View>(R.id.ll_title)
        val clDay = helper.getView<View>(R.id.cl_day)
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        val item_layout = helper.getView<View>(R.id.itemLayout)
        val dailyBean = item.dailyBean
        if (dailyBean != null) {
            val roundTransformation =
                RoundTransformation(context, true, 12)
            // online_date is parsed as yyyy-MM-dd and reformatted with "dd", so the label shows
            // only the two-digit day of the month.
            tvDay.text = DateUtils2.formatDate("dd", DateUtils2.parseDate(dailyBean.online_date, "yyyy-MM-dd"))
            if (dailyBean.isUnlocked) {
                // Stops this view's own animation before this row shows a static
                // thumbnail.
                (iv.drawable as? LottieDrawable)?.cancelAnimation()
                // clearAnimation stops any View animation, which is separate from the Lottie
                // animation cancelled above.
                iv.clearAnimation()
                Glide.with(context)
                    .load(dailyBean.thumbnail)
                    .transform(roundTransformation)
                    .into(iv)
                llTitle.visibility = View.VISIBLE
                clDay.visibility = View.VISIBLE

            } else {
                if (App.isLowDevice) {
                    Glide.with(context).load(R.drawable.ic_mystery_library_item).into(iv)
                } else {

                    // fromAssetSync parses the asset on the calling thread during binding. Its
                    // value is null if loading fails, and the drawable is then shown without a
                    // composition.
                    val composition: LottieComposition? =
                        LottieCompositionFactory.fromAssetSync(context, "lottie/mystery_item/data.json").value
                    // Clearing Glide first stops a pending thumbnail load from a recycled unlocked
                    // row from later replacing the Lottie drawable.
                    Glide.with(context).clear(iv)
                    lottieDrawable = LottieDrawable()
                    if (composition != null) {
                        // Images referenced by the animation JSON are resolved from this asset
                        // folder.
                        lottieDrawable!!.setImagesAssetsFolder("lottie/mystery_item/images")
                        lottieDrawable!!.setComposition(composition)
                    }
                    iv.setImageDrawable(lottieDrawable)
                    // -1 repeats the animation endlessly
                    if (lottieDrawable != null) {
                        lottieDrawable!!.setRepeatCount(-1)
                    }
                    if (lottieDrawable != null) {
                        lottieDrawable!!.start()
                    }
                }
                // The unlocked branch sets these views back to VISIBLE, which a recycled view
                // needs after being hidden here.
                llTitle.visibility = View.GONE
                clDay.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a tap always acts on the dailyBean most
            // recently bound to this view.
            item_layout.setOnClickListener {
                if (dailyBean.isUnlocked) {
                    DailyActivity.startActivity(context, "library")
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

}
