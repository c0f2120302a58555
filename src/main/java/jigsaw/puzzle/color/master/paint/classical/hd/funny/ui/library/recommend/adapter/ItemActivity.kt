/*
 * Binds a banner row of the library recommendation list: it loads the banner image with rounded
 * corners through Glide and sets a click that branches on the banner's numeric type. Type 8 opens
 * the banner URL with an ACTION_VIEW intent, 6 opens SubscriptionActivity with the SKU, and 5
 * opens StoreActivity; any other type, or a null bannerBean, makes the click do nothing.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.recommend.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.MultiLibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.extend.clickWithTrigger
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.StoreActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.SubscriptionActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.transformation.RoundTransformation
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * The multi-type adapter gives this provider the rows whose item type equals itemViewType, 3 here,
 * and inflates layoutId for them.
 */
class ItemActivity : BaseItemProvider<MultiLibraryBean>() {
    @SuppressLint("IntentReset")
    override fun convert(helper: BaseViewHolder, bean: MultiLibraryBean) {
        val iv = helper.getView<ImageView>(R.id.iv_banner)
        val circleCrop =
            RoundTransformation(context, true, 12)
        Glide.with(context).load(bean.bannerBean?.banner).transform(circleCrop).into(iv)
        iv.clickWithTrigger {
            when (bean.bannerBean?.type) {
                8 -> {
                    // Failures from parsing or launching, such as no installed app being able to
                    // handle the URL, are swallowed so a bad banner cannot crash the list.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(bean.bannerBean?.url))
                        context?.startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                }
                6 -> {
                    // A null or empty sku leaves productID as the empty string, and that value is
                    // still passed to SubscriptionActivity.
                    var productID = ""
                    if (!bean.bannerBean?.sku.isNullOrEmpty()) {
                        productID = bean.bannerBean?.sku!!
                    }
                    context?.let {
                        SubscriptionActivity.startActivity(it, productID)
                    }
                }
                5 -> {
                    context?.let {
                        StoreActivity.startActivity(it, "", "library")
                    }
                }
            }
        }
    }

    override val itemViewType: Int get() {
        return 3
    }

    override val layoutId: Int get() {
        return R.layout.layout_provider_library_recommend_banner
    }

}
