/*
 * Provides RxJava transformers for network calls: one for threading, one that unwraps HttpResult
 * envelopes into data or errors, and one that replays responses cached as JSON. handleError maps a
 * non-zero status or missing data to a ServerException, then turns each failure into a
 * ResponseThrowable with a numeric code, subscribing on io and delivering on the main thread.
 * cache first emits the value decoded from JsonCache for the key, then forwards network values
 * whose JSON differs and writes them back.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.http

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import exception.ApiException
import exception.ResponseThrowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache
import logging.LogUtil
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

object ApiComposers {
    /** Runs the request on the io scheduler and delivers its results on the main thread. */
    fun <T : Any> ioMain(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * 请求和响应封装处理
     */
    fun <T : Any> handleError(): ObservableTransformer<HttpResult<T>, T> {
        // Data is returned only when the result is non-null, its status code is 0 and data is
        // present; anything else becomes a ServerException carrying the status code, or -1 when
        // the result or status is null.
        return ObservableTransformer { httpResultObservable ->
            httpResultObservable.map { httpResult: HttpResult<T>? ->
                if (httpResult != null && httpResult.status?.code == 0 && httpResult.data != null) {
                    return@map httpResult.data
                } else {
                    // A missing or empty status message falls back to the text "network error".
                    val errorMessage: String =
                        if (TextUtils.isEmpty(httpResult?.status?.message)) {
                            if (TextUtils.isEmpty(httpResult?.status?.message)) {
                                "network error"
                            } else httpResult?.status?.message ?: ""
                        } else httpResult?.status?.message ?: ""

                    throw ApiException.ServerException(
                        httpResult?.status?.code ?: -1, errorMessage
                    )
                }
            }.onErrorResumeNext(Function {
                // Failures map to codes: 1002 for connect, timeout or unknown-host errors, 1003
                // for HTTP errors, 1001 for JSON or parse errors, the server's own code for
                // ServerException and 1000 otherwise, each message ending with the cause's message
                // after a comma. For example, status code 5 with message x yields code 5 and a
                // message starting with "x,".
                var ex: ResponseThrowable? = null
                var message = it.cause?.message
                if (it is ConnectException || it is SocketTimeoutException || it is UnknownHostException) {
                    ex = ResponseThrowable(it, 1002, "网络连接错误 ,$message")
                } else if (it is HttpException) {
                    it.printStackTrace()
                    ex = ResponseThrowable(it, 1003, "HTTP协议错误: ${it.code()},$message")
                } else if (it is JsonParseException
                    || it is JsonSyntaxException
                    || it is JsonIOException
                    || it is JSONException
                    || it is ParseException
                ) {
                    // 均视为解析错误
                    ex = ResponseThrowable(it, 1001, "Json 解析错误,$message")
                } else if (it is ApiException.ServerException) {

                    ex = ResponseThrowable(it, it.code, it.msg + "," + message)
                } else {
                    ex = ResponseThrowable(it, 1000, "未知错误 ${it.message},$message")
                }
                Log.e(ApiException::class.java.name, ex.toString())
                Observable.error(ex!!)
            }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    if (it is ResponseThrowable) {
                        // Logs the mapped error text at warn level.
                        LogUtil.log(Log.WARN, it.errorMsg)
                    }
                }

        }
    }

    /**
     * 先发送本地缓存数据，网络数据与缓存不同时再发送并写入缓存
     */
    inline fun <reified T : Any> cache(key: String, skipCache: Boolean): ObservableTransformer<T, T> {
        // The cached value is emitted before the upstream is subscribed, so a subscriber can see
        // stale data first and fresh data afterwards.
        return ObservableTransformer { observable ->
            Observable.create<T> { emitter ->
                var localData = ""
                // With skipCache the cache is neither read nor compared, and every network value
                // passes through without being written.
                if (!skipCache) {
                    localData = JsonCache.getJson(key) ?: ""
                }
                if (localData != "") {
                    val localT: T = Gson().fromJson(localData, T::class.java)
                    if (localT != null) {
                        emitter.onNext(localT)
                    }
                }
                observable.subscribe(
                    { netData ->
                        if (skipCache) {
                            emitter.onNext(netData)
                        } else {
                            val remoteData = Gson().toJson(netData)
                            // Comparison is against the JSON text read at subscription, so a
                            // network value matching the cache is dropped and not rewritten; a
                            // differing one is emitted, then stored under the key.
                            if (!TextUtils.equals(remoteData, localData)) {
                                emitter.onNext(netData)
                                JsonCache.putJson(key, remoteData)
                            }
                        }
                    },
                    { error -> emitter.onError(error) },
                    { emitter.onComplete() }
                )
            }
        }
    }
}
