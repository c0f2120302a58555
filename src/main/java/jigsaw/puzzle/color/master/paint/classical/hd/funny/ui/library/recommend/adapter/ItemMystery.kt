/*
 * Binds the daily mystery tile in the library list. An unlocked daily entry shows its rounded
 * thumbnail with its title and day badge. A locked one hides both and shows either a static
 * drawable on low-end devices or a looping Lottie animation loaded from assets. A tap opens the
 * daily screen for unlocked entries and the mystery screen for locked ones, both tagged with
 * source "library", and rows without a library bean or daily bean keep whatever the recycled view
 * already shows.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieCompositionFactory

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.DailyActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily.MysteryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

import com.chad.library.adapter.base.provider.BaseItemProvider
import dateutil.DateUtils2

class ItemMystery : BaseItemProvider<MultiLibraryBean>() {

    /**
     * Holds only the drawable made by the latest locked bind; each such bind replaces it, and
     * nothing else here reads it.
     */
    private var lottieDrawable: LottieDrawable? = null

    override val itemViewType: Int get() = 5

    override val layoutId: Int get() = R.layout.item_library_mystery_2

    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv)
        val llTitle = helper.getView<View>(R.id.ll_title)
        val clDay = helper.getView<View>(R.id.cl_day)
        val tvDay = helper.getView<TextView>(R.id.tv_day)
        val itemLayout = helper.getView<View>(R.id.itemLayout)
        val libraryBean = bean.libraryBean

        if (libraryBean != null) {
            val dailyBean = libraryBean.dailyBean
            if (dailyBean != null) {

                val roundTransformation = RoundTransformation(context, true, 12)
                // Parses online_date as yyyy-MM-dd and shows only its two-digit day of the month,
                // so day 7 shows "07".
                tvDay.text =
                    DateUtils2.formatDate("dd", DateUtils2.parseDate(dailyBean.online_date, "yyyy-MM-dd"))
                // A recycled view may still hold a running Lottie drawable from a locked bind, so
                // that animation is stopped before Glide loads the thumbnail into the same view.
                if (dailyBean.isUnlocked) {
                    (iv.drawable as? LottieDrawable)?.cancelAnimation()
                    iv.clearAnimation()
                    Glide.with(context).load(dailyBean.thumbnail).transform(roundTransformation)
                        .into(iv)
                    llTitle.visibility = View.VISIBLE
                    clDay.visibility = View.VISIBLE
                } else {
                    if (App.isLowDevice) {
                        Glide.with(context).load(R.drawable.ic_mystery_library_item).into(iv)
                    } else {
                        // The composition is loaded synchronously on every locked bind, on the
                        // thread running convert. If loading fails, its value is null and the
                        // drawable is still attached and started, but without a composition.
                        val res = LottieCompositionFactory.fromAssetSync(
                            context, "lottie/mystery_item/data.json"
                        ).value
                        // Clears any Glide request on this view so a pending thumbnail load cannot
                        // replace the animation.
                        Glide.with(context).clear(iv)
                        lottieDrawable = LottieDrawable()
                        if (res != null) {
                            lottieDrawable?.setImagesAssetsFolder("lottie/mystery_item/images")
                            lottieDrawable?.setComposition(res)
                        }
                        iv.setImageDrawable(lottieDrawable)
                        // Repeat the animation indefinitely
                        lottieDrawable?.setRepeatCount(-1)
                        lottieDrawable?.start()
                    }
                    llTitle.visibility = View.GONE
                    clDay.visibility = View.GONE
                }

                // Unlock state is read at tap time, so a tile unlocked after binding opens the
                // daily screen without needing a rebind.
                itemLayout.setOnClickListener {
                    if (dailyBean.isUnlocked) {
                        DailyActivity.startActivity(context, "library")
                    } else {
                        MysteryActivity.startActivity(
                            context,
                            dailyBean.id,
                            dailyBean.thumbnail,
                            dailyBean.resource,
                            dailyBean.desc,
                            null,
                            "library"
                        )
                    }

                }
            }
        }
    }

}
