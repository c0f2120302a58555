/*
 * Banner row, view type 5. Glide loads the image at StoreActivity.bannerUrl into iv_thumb, and a
 * tap on the image opens SubscriptionActivity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity

import m2.a_2

class StoreBannerProvider : a_2<String>() {


    override fun getItemViewType(): Int {
        return 5
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_store_banner
    }

    /**
     * bannerUrl is read at bind time, so a changed URL shows only after the row is bound again.
     * context comes from the a_2 base class.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ImageView>(R.id.iv_thumb)
        Glide.with(context).load(StoreActivity.bannerUrl).into(imageView)
        imageView.setOnClickListener {
            SubscriptionActivity.startActivity(context)
        }
    }


}
