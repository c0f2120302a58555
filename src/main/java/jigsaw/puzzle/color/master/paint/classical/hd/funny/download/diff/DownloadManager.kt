/*
 * Downloads a URL into a file as a cold Flow of DownloadState values: whole-percent progress while
 * copying, then Success, or Error on failure. Each collection builds a Retrofit service from the
 * shared OkHttp client and a base URL derived from the target. The call runs synchronously on the
 * IO dispatcher, and saveToFile streams the body to the file.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.download.diff

import network.GlobalHolder
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.MainApi
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.UrlUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Retrofit

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object DownloadManager {

    /**
     * Inline, so the caller's lambda can call the suspending emit.
     */
    private inline fun saveToFile(
        body: ResponseBody,
        file: File,
        onProgress: (Int) -> Unit,
    ) {
        val contentLength = body.contentLength()
        FileOutputStream(file).use { fout ->
            val byteStream = body.byteStream()
            val b = ByteArray(8 * 1024)
            var edge = 0
            var sum = 0L
            var read = byteStream.read(b)
            while (read >= 0) {
                fout.write(b, 0, read)
                sum += read
                read = byteStream.read(b)
                // Integer percent, e.g. 8192 of 20000 bytes gives 40. It is reported only when it
                // rises above the last reported value, so each percent is emitted at most once.
                val cProgress = (sum * 100 / contentLength).toInt()
                if (cProgress - edge > 0) {
                    onProgress(cProgress)
                    edge = cProgress
                }
            }
        }
    }

    suspend fun download(url: String, file: File): Flow<DownloadState> {
        return flow {
            val api = Retrofit.Builder()
                .baseUrl(UrlUtils.getBaseUrl(url))
                .client(GlobalHolder.okHttpClient.value)
                .build()
                .create(MainApi::class.java)
            // execute blocks, so flowOn(Dispatchers.IO) keeps it off the collector's thread.
            val response = api.download(url).execute()
            // A non-2xx response emits Error carrying the response description and ends before the
            // file is opened.
            if (!response.isSuccessful) {
                emit(
                    DownloadState.Error(
                        IOException(
                            response.toString()
                        )
                    )
                )
                return@flow
            }
            saveToFile(response.body()!!, file) {
                emit(DownloadState.InProgress(it))
            }
            emit(DownloadState.Success(file))
        }
            .catch {
                emit(DownloadState.Error(it))
            }
            .flowOn(Dispatchers.IO)
    }
}
