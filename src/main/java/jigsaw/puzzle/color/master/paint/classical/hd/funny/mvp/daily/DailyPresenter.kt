/*
 * Requests a month's daily data through DailyModel and hands successful results to the View. Both
 * a non-zero status code and a thrown error schedule the same request again on the main looper
 * after a growing delay, and thrown errors are mapped to short user messages. Requests run through
 * ApiComposers.ioMain, and their subscriptions go to addDisposable.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.mvp.daily

import com.lanvibex.kotlin.baselibs.mvp.BasePresenter
import com.google.gson.JsonParseException
import jigsaw.puzzle.color.master.paint.classical.hd.funny.http.ApiComposers

import app.error.ApiException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import android.util.Log

import org.json.JSONException

import retrofit2.HttpException

import logging.LogUtil

class DailyPresenter : BasePresenter<DailyContract.Model, DailyContract.View>(), DailyContract.Presenter {

    /**
     * Shared by every call and only ever incremented, so delays keep growing across months and
     * across successes.
     */
    private var retryCount = 0


    override fun getDailyInfo(month: String) {

        // If mModel is null, the chain yields null and nothing is subscribed.
        addDisposable(mModel?.getDailyInfo(month)?.let { ApiComposers.ioMain(it) }?.subscribe({
            mView?.hideLoading()
            if ((it.status.code == 0)) {
                mView?.onDailyResponse(it.data)
            } else {
                // 错误处理逻辑
                val delayMillis = minOf(10000, (2000 * ++retryCount)) // 最大延迟为10秒
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ getDailyInfo(month) }, delayMillis.toLong())
                var msg = it.status.message
                mView?.showError(msg)
            }
        }, {
            // 错误处理逻辑，同样使用 Handler
            val delayMillis = minOf(10000, (2000 * ++retryCount)) // 最大延迟为10秒
            // The retry is posted before the view check below, so it happens even when mView is
            // null.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ getDailyInfo(month) }, delayMillis.toLong())
            mView?.hideLoading()
            mView?.run {
                it.printStackTrace()
                val errorMsg = when (it) {
                    is SocketTimeoutException, is ConnectException, is HttpException -> {
                        "网络连接异常".also { _ ->

                            LogUtil.log(Log.DEBUG, null, "网络连接异常: ${it.message}")
                        }
                    }

                    is JsonParseException, is JSONException, is ParseException -> {
                        "数据解析异常".also { _ ->

                            LogUtil.log(Log.DEBUG, null, "数据解析异常: ${it.message}")
                        }
                    }

                    is ApiException -> {
                        // A null message becomes the text null here.
                        it.message.toString()
                    }

                    is UnknownHostException -> {
                        "网络连接异常".also { _ ->
                            LogUtil.log(Log.DEBUG, null, "网络连接异常: ${it.message}")
                        }
                    }

                    is IllegalArgumentException -> {
                        "参数错误"
                    }

                    else -> {
                        // Logging is wrapped so that a failure while building or writing the log
                        // line still ends with the generic message.
                        try {

                            LogUtil.log(Log.DEBUG, null, "错误: " + it.message)
                        } catch (e: Exception) {

                            LogUtil.log(Log.DEBUG, null, "未知错误Debug调试 ")
                        }


                        "未知错误，可能抛锚了吧~"
                    }
                }


                this.showError(errorMsg)
            }

        }))
    }

    override fun createModel(): DailyContract.Model? {
        return DailyModel()
    }

}
