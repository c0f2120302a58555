/*
 * Binds each category to a grid cell: it loads the category's image with Glide through a
 * rounded-corner transformation and shows its name. Only the secondary constructor creates the
 * transformation, and that is the one CategoryMoreDialog uses; building with the primary
 * constructor leaves it unset when convert reads it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.view.dialog

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.CategoryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation

class CategoryPopupAdapter(@LayoutRes layoutResId: Int, data: MutableList<CategoryBean>?) :
    BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutResId, data){

    private lateinit var roundTransformation: RoundTransformation

    constructor(context: Context, @LayoutRes layoutResId: Int, data: MutableList<CategoryBean>?) : this(layoutResId,data) {
        roundTransformation = RoundTransformation(context, true, 12)
    }

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val ivBanner = holder.getView<ImageView>(R.id.iv_bg)
        val tvTitle = holder.getView<TextView>(R.id.tv_category)
        // Glide.with rejects an Activity that is finishing or destroyed, so binding stops here and
        // a reused cell keeps its previous image and title.
        if (context is Activity && ((context as Activity).isFinishing || (context as Activity).isDestroyed)){
            return
        }
        Glide.with(context)
            .load(item.resource)
            .transform(*arrayOf(roundTransformation))
            .into(ivBanner)
        tvTitle.text = item.name
    }

}
