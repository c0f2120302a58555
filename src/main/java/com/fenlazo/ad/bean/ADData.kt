package com.fenlazo.ad.bean

/**
 * The mediation config, from the server or the bundled config/localAdConfig.json: the ad groups with
 * their placements and units, and the mediation SDKs to start.
 */
data class ADData(
    val tag: String?,
    val groups: List<BaseGroup>,
    val mediations: List<Mediation>,
)
