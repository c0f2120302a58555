/*
 * Store list adapter whose rows are plain key strings. getItemType turns each key into a view-type
 * code, and the init block registers one provider per code.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.store.adapter

import f2.f

class StoreAdapter : f() {

    companion object {
        const val KEY_BEGINNER = "beginner"
        const val KEY_PREMIUM = "premium"
        const val KEY_COINS = "coins"
        const val KEY_ITEMS = "items"
        const val KEY_ADS_FREE = "ads_free"
        const val KEY_BANNER = "banner"
    }

    init {
        addItemProvider(StoreBeginnerPackageProvider())
        addItemProvider(StoreJigsawPremiumProvider())
        addItemProvider(StoreCoinsProvider())
        addItemProvider(StoreStoreItemsProvider())
        addItemProvider(StoreAdsFreeProvider())
        addItemProvider(StoreBannerProvider())
        addItemProvider(EmptyProvider())

    }

    /**
     * The codes match the providers' own view types: beginner 0, premium 1, coins 2, items 3,
     * ads_free 4, banner 5, and 99 for any other string, which EmptyProvider handles. An element
     * that is not a String fails the cast.
     */
    override fun getItemType(data: MutableList<*>, position: Int): Int {
        return when (data[position] as String) {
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
