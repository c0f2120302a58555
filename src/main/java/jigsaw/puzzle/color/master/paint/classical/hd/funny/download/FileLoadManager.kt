/*
 * Downloads a URL as a stream with Retrofit and RxJava, writes the body into a named file and
 * reports the result as a Boolean on the Android main thread. The instance is created lazily and
 * builds one OkHttp client and Retrofit object in its constructor. That Retrofit object is kept in
 * the companion, so instance must be read before load, or load returns null. load creates the
 * service on each call, runs the request and the file write on the io scheduler, then delivers the
 * result on the main thread. The companion's socket factory uses the platform default trust
 * managers; load does not use it.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.download

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import ssl.SslUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

import okhttp3.ConnectionPool
import com.fenlazo.net.ServerUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

class FileLoadManager private constructor() {
    init {
        buildNetWork()
    }

    private fun buildNetWork() {
        val sslParams = SslUtils.get()
        val builder = OkHttpClient.Builder()
        val timeout = 20L
        val client = builder.connectTimeout(timeout, TimeUnit.SECONDS)
            .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
            .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
            .addInterceptor(ServerUrl)
            .build()
        retrofit = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl("https://api.example/")
            .build()
    }

    interface ApiService {
        @GET
        @Streaming
        fun download(@Url url: String): Observable<ResponseBody>
    }

    /**
     * Emits one Boolean from saveFile. Request failures arrive as onError, while write failures
     * arrive as false.
     */
    fun load(downUrl: String, destFileDir: String, fileName: String): Observable<Boolean>? {
        val downloadService = retrofit?.create(ApiService::class.java)
        return downloadService?.download(downUrl)?.subscribeOn(Schedulers.io())?.observeOn(Schedulers.io())
            ?.map { responseBody -> saveFile(responseBody, destFileDir, fileName) }
            ?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Creates missing directories, overwrites any existing file and copies in 2048-byte chunks. It
     * returns true only after the copy and flush finish. Any exception is printed and gives false,
     * and an IOException while closing returns false from finally, overriding an earlier true.
     */
    fun saveFile(body: ResponseBody, destFileDir: String, fileName: String): Boolean {
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            val buf = ByteArray(2048)
            var len: Int
            inputStream = body.byteStream()
            val dir = File(destFileDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            fos = FileOutputStream(file)
            // read returns -1 at end of stream; len holds each chunk's size, which can be under
            // 2048.
            while (inputStream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
            fos.flush()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                fos?.close()
            } catch (e: IOException) {
                return false
            }
        }
        return false
    }

    companion object {
        private var instanceHolder: FileLoadManager? = null

        private var retrofit: Retrofit? = null

        /**
         * The first read creates the manager, and its constructor sets retrofit.
         */
        val instance: FileLoadManager
            get() {
                if (instanceHolder == null) {
                    instanceHolder = FileLoadManager()
                }
                return instanceHolder!!
            }

        /**
         * Builds a fresh TLS context on every read and returns null if any step throws.
         */
        val sSLSocketFactory: SSLSocketFactory?
            get() {
                var sslSocketFactory: SSLSocketFactory?
                var sslContext: SSLContext? = null
                try {
                    // Platform default trust managers, so server certificates are still verified
                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory load the platform's default trust store.
                    trustManagerFactory.init(null as KeyStore?)
                    sslContext = SSLContext.getInstance("TLS")
                    sslContext?.init(null, trustManagerFactory.trustManagers, SecureRandom())
                    sslSocketFactory = sslContext?.socketFactory
                } catch (e: Exception) {
                    e.printStackTrace()
                    sslSocketFactory = null
                }

                return sslSocketFactory
            }
    }
}
