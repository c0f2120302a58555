package com.fenlazo.ad.bean

/**
 * One ad group: its type ("interstitial", "reward" or "banner"), the placements that use it and
 * its units in the order they are tried. fake is handed to the Max banner as its position.
 */
data class BaseGroup(
    val type: String,
    val placements: List<String>,
    val units: List<AdUnit>?,
    val fake: Int,
)
