/*
 * Builds a matched pair for OkHttp: the X509 trust manager from a default-algorithm
 * TrustManagerFactory that is given no keystore, and the socket factory of a TLS SSLContext
 * initialised with that same manager, so both check certificates the same way.
 */
package ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** TLS socket factory and trust manager (the platform's trusted CAs) for OkHttp clients. */
object SslUtils {
    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    fun get(): SSLParams {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        /**
         * first throws NoSuchElementException if the factory offers no X509TrustManager.
         */
        val trustManager = factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf(trustManager), null)
        return SSLParams(context.socketFactory, trustManager)
    }
}
