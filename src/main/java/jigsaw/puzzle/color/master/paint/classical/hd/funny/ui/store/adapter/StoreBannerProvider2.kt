/*
 * Banner row for StoreAdapter2 using layout_store_banner_2. It binds exactly like
 * StoreBannerProvider: a Glide load of StoreActivity.bannerUrl and a tap that opens
 * SubscriptionActivity.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity


class StoreBannerProvider2 : BaseItemProvider<String>() {


    override val itemViewType: Int
        get() = 5


    override val layoutId: Int
        get() = R.layout.layout_store_banner_2

    /**
     * context here is the one BaseItemProvider supplies. Each bind starts a new Glide load into
     * the same iv_thumb and resets the click listener.
     */
    override fun convert(helper: BaseViewHolder, item: String) {
        val imageView = helper.getView<ImageView>(R.id.iv_thumb)
        Glide.with(context).load(StoreActivity.bannerUrl).into(imageView)
        imageView.setOnClickListener {
            SubscriptionActivity.startActivity(context)
        }
    }


}
