package common

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryUtils {
    /** Upper-case ISO country of the SIM, else of the mobile network, else of the device locale. */
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }
        return (code ?: "").uppercase(Locale.US)
    }
}
