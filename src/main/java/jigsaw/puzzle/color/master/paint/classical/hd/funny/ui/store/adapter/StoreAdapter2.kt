/*
 * Second store list adapter, built on BaseProviderMultiAdapter. It maps the same six keys to the
 * providers ending in 2, plus the shared EmptyProvider.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class StoreAdapter2 : BaseProviderMultiAdapter<String>() {

    companion object {
        const val KEY_BEGINNER = "beginner"
        const val KEY_PREMIUM = "premium"
        const val KEY_COINS = "coins"
        const val KEY_ITEMS = "items"
        const val KEY_ADS_FREE = "ads_free"
        const val KEY_BANNER = "banner"
    }

    /**
     * The order here differs from StoreAdapter, with EmptyProvider before the banner. The library
     * picks the provider whose itemViewType equals getItemType's result, not the one at a given
     * position.
     */
    init {
        addItemProvider(StoreBeginnerPackageProvider2())
        addItemProvider(StoreJigsawPremiumProvider2())
        addItemProvider(StoreCoinsProvider2())
        addItemProvider(StoreStoreItemsProvider2())
        addItemProvider(StoreAdsFreeProvider2())
        addItemProvider(EmptyProvider())
        addItemProvider(StoreBannerProvider2())

    }

    /**
     * Example: "coins" yields 2 and is drawn by StoreCoinsProvider2, while an unlisted key yields
     * 99 and gets the empty row.
     */
    override fun getItemType(data: List<String>, position: Int): Int {
        return when (data[position]) {
            KEY_BEGINNER -> {
                0
            }
            KEY_PREMIUM -> {
                1
            }
            KEY_COINS -> {
                2
            }
            KEY_ITEMS -> {
                3
            }
            KEY_ADS_FREE -> {
                4
            }
            KEY_BANNER -> {
                5
            }
            else -> {
                99
            }
        }
    }

}
