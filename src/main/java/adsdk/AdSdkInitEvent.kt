package adsdk

/**
 * Posted sticky once the ad config is applied, so a screen that waits for the ad SDK (LibraryActivity)
 * loads its ad units even when it subscribes later.
 */
class AdSdkInitEvent
