/*
 * Serves as one click listener shared by three item providers. The constructor that is called sets
 * kind and stores the provider, item, holder and callback as untyped fields. onClick casts these
 * fields back according to kind and forwards them to that provider's static click handler. The
 * parameter order differs between the constructors, so callers must match the right signature.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.daily

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.DailyBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.LibraryBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.library.v2.LibraryImageItemProvider2
import kotlin.jvm.internal.c0_2

class ProviderClickListener : View.OnClickListener {
    /**
     * 0 means DailyContentProvider, 1 means DailyHeaderProvider and 2 means
     * LibraryImageItemProvider2; only the constructors set it.
     */
    private val kind: Int
    private val provider: Any
    private val item: Any
    private val holder: BaseViewHolder
    /**
     * Passed unchanged to whichever handler onClick picks.
     */
    private val callback: c0_2

    constructor(
        item: DailyBean,
        provider: DailyHeaderProvider,
        callback: c0_2,
        holder: BaseViewHolder
    ) {
        kind = 1
        this.item = item
        this.provider = provider
        this.callback = callback
        this.holder = holder
    }

    constructor(
        provider: DailyContentProvider,
        item: DailyBean,
        callback: c0_2,
        holder: BaseViewHolder
    ) {
        kind = 0
        this.provider = provider
        this.item = item
        this.callback = callback
        this.holder = holder
    }

    constructor(
        provider: LibraryImageItemProvider2,
        item: LibraryBean,
        holder: BaseViewHolder,
        callback: c0_2
    ) {
        kind = 2
        this.provider = provider
        this.item = item
        this.holder = holder
        this.callback = callback
    }

    /**
     * The casts are consistent because each constructor sets kind together with matching provider
     * and item types.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                DailyContentProvider.dispatchItemClick(
                    provider as DailyContentProvider,
                    item as DailyBean,
                    callback,
                    holder,
                    view
                )
            }

            1 -> {
                DailyHeaderProvider.dispatchHeaderClick(
                    item as DailyBean,
                    provider as DailyHeaderProvider,
                    callback,
                    holder,
                    view
                )
            }

            else -> {
                // Reached only for kind 2, since the constructors set no values other than 0, 1
                // and 2.
                LibraryImageItemProvider2.onImageClick(
                    provider as LibraryImageItemProvider2,
                    item as LibraryBean,
                    holder,
                    callback,
                    view
                )
            }
        }
    }
}
