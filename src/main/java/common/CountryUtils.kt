package common

import android.content.Context
import android.telephony.TelephonyManager

import java.util.Locale

/** The user's country as an ISO 3166 code: the SIM's, else the network's, else the locale's. */
object CountryUtils {
    @JvmStatic
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simCountryIso
        if (!sim.isNullOrEmpty()) {
            return sim
        }
        val network = telephony?.networkCountryIso
        if (!network.isNullOrEmpty()) {
            return network
        }
        return Locale.getDefault().country
    }
}
