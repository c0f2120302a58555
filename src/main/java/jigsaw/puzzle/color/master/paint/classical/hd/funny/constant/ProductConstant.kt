/*
 * Lists store product ids as strings: diamond tiers, hint and jigsort items, ad removal, a
 * beginner package and subscriptions.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.constant

object ProductConstant {
    const val DIAMOND_1 = "diamond_1"
    const val DIAMOND_2 = "diamond_2"
    const val DIAMOND_3 = "diamond_3"
    const val DIAMOND_4 = "diamond_4"
    const val DIAMOND_5 = "diamond_5"

    const val HINT_1 = "hint_1"
    const val HINT_2 = "hint_2"

    const val JIGSORT_1 = "jigsort_1"
    const val JIGSORT_2 = "jigsort_2"

    /**
     * Carries the suffixed id remove_ads_2, which is a separate product from REMOVE_ADS_OLD's
     * remove_ads.
     */
    const val REMOVE_ADS = "remove_ads_2"

    const val BEGINNER_PACKAGE = "beginner_package"

    //弃用
    const val REMOVE_ADS_OLD = "remove_ads"

    const val JIGSAW_SUB_WEEKLY = "jigsaw_weekly_vip"
    const val JIGSAW_SUB_MONTHLY = "jigsaw_monthly_vip"
    const val JIGSAW_SUB_YEARLY_2 = "jigsaw_sub_yearly_2"
    const val JIGSAW_SUB_YEARLY_XMAS = "jigsaw_sub_yearly_xmas"
}
