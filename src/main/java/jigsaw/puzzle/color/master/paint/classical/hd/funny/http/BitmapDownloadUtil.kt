/*
 * Downloads an image from a URL and saves it as a .webp file in the app's external "jigsaw-image"
 * folder, then passes the saved file's absolute path to a callback. Creating the single instance
 * runs buildNetWork, which fills the shared retrofit field. loadBitmap builds ApiService from that
 * field and streams the response on the io scheduler. Inside map, saveFile copies the body to disk
 * and the full path is emitted to OnDownloadCallback.onLoaded.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.http

import android.content.Context
import android.util.Log

import ssl.SslUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import okhttp3.ConnectionPool
import com.fenlazo.net.ServerUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

// 图片下载工具类
class BitmapDownloadUtil private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy creates the object once even when first accessed from several threads;
         * that construction is what runs init and sets retrofit.
         */
        val sInstance: BitmapDownloadUtil by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            BitmapDownloadUtil()
        }

        /**
         * Written only by buildNetWork; reading it before sInstance is first touched throws
         * UninitializedPropertyAccessException.
         */
        lateinit var retrofit: Retrofit
    }

    private fun buildNetWork() {
        val sslParams = SslUtils.get()
        // The pool keeps up to 10 idle connections alive for 5 minutes; ServerUrl runs as an
        // application interceptor on every request this client sends.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS).sslSocketFactory(
                sslParams.sSLSocketFactory,
                sslParams.trustManager
            )
            .connectionPool(
                ConnectionPool(
                    10, 5, TimeUnit.MINUTES
                )
            )
            .addInterceptor(ServerUrl)
            .build()
        // The base URL only satisfies Retrofit.Builder; ApiService.download passes a full URL
        // through @Url, which replaces it.
        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .baseUrl("https://puzzle-api.example/")
            .build()
    }

    interface ApiService {
        @Streaming
        @GET
        fun download(@Url url: String?): Observable<ResponseBody>
    }

    init {
        buildNetWork()
    }

    fun getSSLSocketFactory(): SSLSocketFactory? {
        var sSLSocketFactory: SSLSocketFactory? = null
        try {
            val sc =
                SSLContext.getInstance("TLS")
            // null trust managers keep the platform's default certificate validation
            sc.init(null, null, SecureRandom())
            sSLSocketFactory = sc.socketFactory
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sSLSocketFactory
    }

    fun loadBitmap(context: Context, path: String, name: String, onDownloadCallback: OnDownloadCallback) {
            // A new ApiService proxy is created on every call.
            val api = retrofit.create(ApiService::class.java)
            api.download(path)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map {
                    // getExternalFilesDir returns null when external storage is unavailable; the
                    // !! then throws inside map and onLoaded is not reached.
                    val file =
                        context.getExternalFilesDir("jigsaw-image")!!.absolutePath
                    val fileName =
                        (name + ".webp")
                    saveFile(it, file, fileName)
                    // For name "cat" this emits "<external files dir>/jigsaw-image/cat.webp"; a
                    // file of the same name is overwritten.
                    file + "/" + fileName
                }
                .subscribe({
                    onDownloadCallback.onLoaded(it)
                }, {
                })
    }

    fun saveFile(body: ResponseBody, filePath: String, fileName: String) {
        val byteArray = ByteArray(2048)
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = body.byteStream()
            var dir = File(filePath)
            // The result of mkdirs is not checked; if the folder still can't be made, the
            // FileOutputStream below throws FileNotFoundException.
            if (!dir.exists()) dir.mkdirs()
            var file = File(dir, fileName)
            outputStream = FileOutputStream(file)
            while (true) {
                val length = inputStream.read(byteArray)
                // read returns -1 at end of stream; only the first length bytes are written, so a
                // short final chunk adds no extra bytes.
                if (length == -1) break
                outputStream.write(byteArray, 0, length)
            }
            outputStream.flush()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw e
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                Log.e("saveFile", e.message!!)
            }
        }
    }

    /**
     * Receives the absolute file path built in loadBitmap.
     */
    interface OnDownloadCallback {
        fun onLoaded(path: String)
    }
}
