/*
 * Decides from the cached and stored consent whether ads may be shown and, when they may not,
 * wipes the ads SDK's stored preferences and its config file. hasConsent feeds canShowAds, which
 * clearApsConfig checks before deleting anything.
 */
package consent

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DtbSharedPreferences
import java.io.File

object ApsConsentManager {

    val consentKeys: Set<String> = setOf(
        "IABTCF_TCString",
        "IABTCF_gdprApplies"
    )

    // Variables pour stocker le consentement
    var consentPending: Boolean = false
    var cachedConsent: Boolean? = null

    val consentData: ConsentState = ConsentState()
    val consentListener: ConsentListener = ConsentListener(this)

    // Sans consentement connu, retourne toujours true
    fun canShowAds(): Boolean {
        // Ads are blocked only when some consent is known and consentData.storageAllowed is false.
        return !hasConsent() || this.consentData.storageAllowed
    }

    fun hasConsent(): Boolean {
        // Any one of the three being true counts as consent; null and false in all three mean no
        // known consent.
        return cachedConsent == true || consentData.consentGiven == true || consentData.consentAssumed == true
    }

    fun clearApsConfig() {
        if (!canShowAds()) {



            DtbSharedPreferences.clearStorage()

            // Suppression physique du fichier de configuration
            AdRegistration.getContext()?.filesDir?.let { dir ->
                val configFile = File("${dir.absolutePath}/config/aps_mobile_client_config.json")
                if (configFile.exists()) configFile.delete()
            }
        }
    }

}
