package com.fenlazo.ad.bean

/**
 * One ad unit of a group: the network that serves it ("Max" or "Admob") and its unit id.
 */
data class AdUnit(
    val channel: String,
    val unitId: String,
)
