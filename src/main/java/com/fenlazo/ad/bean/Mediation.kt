package com.fenlazo.ad.bean

/**
 * A mediation SDK to start ("Max" or "Ironsource") with its settings, such as "sdk_key".
 */
data class Mediation(
    val channel: String,
    val config: Map<String, String>,
)
