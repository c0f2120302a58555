/*
 * Binds a DiffCollectionBean to one row of the list layout. Each bind sets the level number and
 * the "new" badge. It then picks one of two looks: an item with an empty id shows the empty view
 * and the coming-soon text, and any other item shows the level block, its name and a Glide-loaded
 * thumbnail with rounded corners.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.game.diff.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DiffCollectionBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class DiffCollectionItemAdapter :
    BaseQuickAdapter<DiffCollectionBean, BaseViewHolder>(R.layout.item_diff_collection) {
    override fun convert(holder: BaseViewHolder, item: DiffCollectionBean) {
        val iv = holder.getView<ImageView>(R.id.iv_thumb)
        val title = holder.getView<TextView>(R.id.tv_title)
        val levelLayout = holder.getView<View>(R.id.ll_level)
        val levelNo = holder.getView<TextView>(R.id.tv_level_no)
        val newTag = holder.getView<View>(R.id.iv_new)
        val emptyView = holder.getView<View>(R.id.empty)
        // progress is shown one-based, so a progress of 0 shows "1".
        levelNo.text = "" + (item.progress + 1)
        // Visibility is set in both branches because recycled holders keep the last item's state.
        if (item.newTag) {
            newTag.visibility = View.VISIBLE
        } else {
            newTag.visibility = View.GONE
        }
        // Each branch sets both levelLayout and emptyView, so a reused row never shows both at
        // once.
        if (item.id.isEmpty()) {
            levelLayout.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            title.text = context.getString(R.string.coming_soon)
        } else {
            levelLayout.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            val roundTransformation = RoundTransformation(context, true, 10)
            // Glide loads the image off the main thread and puts it into iv later, applying the
            // rounding transformation before display.
            Glide.with(context).load(item.resource)
                .transform(roundTransformation)
                .into(iv)
            title.text = item.name
        }

    }
}
