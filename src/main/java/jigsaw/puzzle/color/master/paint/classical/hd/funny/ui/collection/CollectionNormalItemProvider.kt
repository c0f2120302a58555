/*
 * Binds explore-list rows of view type 0 into a collection card with name, image count, half and
 * struck-out full price, and a tag image, then routes taps to one of three screens. The
 * collection's magic and story flags drive three things in the same order: price-or-go visibility,
 * the tag drawable and the target activity. On phones the image and root heights are computed from
 * screen width, while tablets keep the layout's own sizes. A null collection skips binding
 * entirely, so a recycled row keeps whatever the previous item set.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ScreenUtil

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ExploreBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.LibraryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.mysterious.MysteriousCollectionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection.story.StoryActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTopTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

class CollectionNormalItemProvider : BaseItemProvider<ExploreBean>() {
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_collection_normal

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, exploreBean: ExploreBean) {
        exploreBean.collection?.let { collection ->
            val root = holder.getView<View>(R.id.cl_item)
            val iv = holder.getView<ImageView>(R.id.iv)
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val tvPrice = holder.getView<TextView>(R.id.tv_price)
            val tvOriginPrice = holder.getView<TextView>(R.id.tv_originPrice)
            val tvCount = holder.getView<TextView>(R.id.tv_count)
            val ivTagDrawCards = holder.getView<ImageView>(R.id.iv_tag_draw_cards)
            if (!App.isTab()) {
                // Height is (screen width minus sw_30dp) times collectionItemRatio, truncated to
                // Int; for example a 1080 px screen, a 90 px sw_30dp and a ratio of 0.5 give 495
                // px.
                val h = ((ScreenUtil.getScreenWidthPx(context) - context.resources.getDimensionPixelSize(R.dimen.sw_30dp)) * LibraryActivity.collectionItemRatio).toInt()
                iv.layoutParams = iv.layoutParams.apply {
                    height = h
                }
                root.layoutParams = root.layoutParams.apply {
                    // The root is made sw_52dp taller than the image so the area below it keeps a
                    // fixed height.
                    height = h + context.resources.getDimensionPixelSize(R.dimen.sw_52dp)
                }
            }
            val rlPrice = holder.getView<View>(R.id.rl_price)
            val tvGo = holder.getView<View>(R.id.tv_go)
            // Prices show only for a locked plain collection; any unlocked, magic or story
            // collection shows the go view instead.
            if (!collection.isCollectionUnlocked && !collection.magic && !collection.story) {
                rlPrice.visibility = View.VISIBLE
                tvGo.visibility = View.GONE
            } else {
                rlPrice.visibility = View.GONE
                tvGo.visibility = View.VISIBLE
            }
            // Magic is tested before story, so a collection with both flags gets the draw-card tag
            // and, on click, the mysterious screen.
            if (collection.magic) {
                ivTagDrawCards.setImageResource(R.drawable.ic_tag_draw_card)
                ivTagDrawCards.visibility = View.VISIBLE
            } else if (collection.story) {
                ivTagDrawCards.setImageResource(R.drawable.ic_tag_story)
                ivTagDrawCards.visibility = View.VISIBLE
            } else {
                ivTagDrawCards.visibility = View.GONE
            }
            // The count is the number of entries in images, not in details.
            tvCount.text = collection.images.size.toString()

            // Assigning flags replaces the whole flag set with strike-through only, which clears
            // anti-aliasing and is why the next line turns it back on.
            tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvOriginPrice.paint.isAntiAlias = true
            // The shown price is half of cost; the original price is cost itself.
            tvPrice.text = (collection.cost/2).toString()
            tvOriginPrice.text = (collection.cost).toString()
            tvName.text = collection.name
            val r = RoundTopTransformation(context, true, 12)
            Glide.with(context).load(collection.resource).transform(r).into(iv)
            // Unlike the mysterious and story providers, this bean also carries is_special and the
            // image list, and the whole itemView takes the click.
            holder.itemView.setOnClickListener {
                val bean = JigsawIntentBean().apply {
                    id = collection.id
                    thumbnail = collection.resource
                    isSpecial = collection.is_special
                    collectionImages = collection.images
                    collectionSource = "explore"
                }
                if (collection.magic) {
                    MysteriousCollectionActivity.start(context, bean)
                } else if (collection.story) {
                    StoryActivity.start(context, bean)
                } else {
                    // Locked or unlocked plain collections both open CollectionActivity.
                    CollectionActivity.startActivity(context, bean)
                }
            }
        }
    }
}
