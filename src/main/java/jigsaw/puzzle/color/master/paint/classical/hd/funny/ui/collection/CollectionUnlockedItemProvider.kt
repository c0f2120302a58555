/*
 * Binds explore-list rows of view type 1 into a collection header with name, price or go view, and
 * a nested horizontal two-row grid of the collection's details. Each bind builds a fresh
 * GridLayoutManager and CollectionHorizontalListAdapter, fills the adapter from collection.details
 * and passes it is_new and the collection itself. Row spacing depends on adapter position, so the
 * margin is recomputed on every bind. A tap on the row always opens CollectionActivity through
 * toCollectionPage; a null collection skips binding.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.collection

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.ExploreBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.JigsawIntentBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.decoration.Dp2Px
import com.chad.library.adapter.base.provider.BaseItemProvider

class CollectionUnlockedItemProvider : BaseItemProvider<ExploreBean>() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_collection_unlocked

    override fun convert(holder: BaseViewHolder, exploreBean: ExploreBean) {
        exploreBean.collection?.let { collection ->
            val tvName = holder.getView<TextView>(R.id.tv_name)
            val rlPrice = holder.getView<View>(R.id.rl_price)
            val tvGo = holder.getView<View>(R.id.tv_go)
            val contentLayout = holder.getView<View>(R.id.contentLayout)
            val marginLayoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Only the first row drops its top margin; every other row, including a holder whose
            // adapterPosition is NO_POSITION (-1), gets 9dp converted to pixels.
            if (holder.adapterPosition == 0) {
                marginLayoutParams.topMargin = 0
            } else {
                marginLayoutParams.topMargin = Dp2Px.convert(context, 9f)
            }
            // Reassigning layoutParams makes the view request a new layout; changing the margin
            // object alone would not.
            contentLayout.layoutParams = marginLayoutParams
            val tvPrice = holder.getView<TextView>(R.id.tv_price)
            val tvOriginPrice = holder.getView<TextView>(R.id.tv_originPrice)

            // Setting flags to strike-through alone clears anti-aliasing, which the next line
            // restores.
            tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvOriginPrice.paint.isAntiAlias = true
            tvPrice.text = (collection.cost/2).toString()
            tvOriginPrice.text = (collection.cost).toString()

            // Only the unlock state picks price or go here; magic and story flags play no part.
            if (collection.isCollectionUnlocked) {
                rlPrice.visibility = View.GONE
                tvGo.visibility = View.VISIBLE
            } else {
                rlPrice.visibility = View.VISIBLE
                tvGo.visibility = View.GONE
            }

            tvName.text = collection.name
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

            // With two horizontal rows and this lookup, item 0 fills a whole column and later
            // items pair up, so five details lay out as columns [0], [1,2], [3,4].
            val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            // The first item spans both rows
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
            recyclerView.layoutManager = gridLayoutManager
            val adapter = CollectionHorizontalListAdapter()
            adapter.isNew = collection.is_new
            adapter.collectionBean = collection
            recyclerView.adapter = adapter
            adapter.setList(collection.details)
            holder.itemView.setOnClickListener {
                toCollectionPage(collection)
            }
        }
    }

    /**
     * Builds the same intent fields as the plain collection card but never branches on magic or
     * story.
     */
    private fun toCollectionPage(item: LibraryBean) {
        val jigsawIntentBean = JigsawIntentBean().apply {
            id = item.id
            thumbnail = item.resource
            isSpecial = item.is_special
            collectionImages = item.images
            collectionSource = "explore"
        }
        CollectionActivity.startActivity(context, jigsawIntentBean)
    }
}
