/*
 * Intercepts each OkHttp call and builds one text log. The log covers the request (time, method,
 * URL, headers with sensitive values masked, and body), then the response (time, status code, and
 * body text). It is written through LogUtil after the call proceeds. Request and response bodies
 * are read into separate buffers, so the request and response passed on keep their own bodies. If
 * reading a body fails, the error is printed and the "Empty!" placeholder stays.
 */
package app.http.log

import logging.LogUtil
import okhttp3.Interceptor
import okhttp3.Response
import dateutil.DateUtils2
import java.io.IOException
import java.nio.charset.Charset

class LoggingInterceptor : okhttp3.Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val log = StringBuilder()
        // Placeholders kept when a body is absent, unreadable or empty.
        var params = "Empty!"
        var responseText = "Empty!"

        val request = chain.request()
        if (null != request) {
            try {
                if (null != request.body) {
                    // writeTo serializes the request body into this local buffer, and the request
                    // object itself is passed to proceed unchanged.
                    val requestBuffer = okio.Buffer()
                    request.body?.writeTo(requestBuffer)

                    var charset = Charset.forName("UTF-8")
                    val contentType = request.body?.contentType()
                    if (null != contentType) {
                        // A charset declared in Content-Type wins, and UTF-8 is kept otherwise, so
                        // text/plain; charset=GBK decodes as GBK.
                        charset = contentType.charset(charset) ?: charset
                    }

                    params = requestBuffer.readString(charset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (null == params || params.isEmpty()) {
                params = "Empty!"
            }

            // 上传的文件，不打印 requestBody
            val printRequestBodyFlag = if (params.contains("IsFile")) false else true

            //记录请求参数
            log.append("Request Time      \t\t-->：【").append(DateUtils2.formatDate("yyyy-MM-dd HH:mm:ss", java.util.Date())).append("】\n")
            log.append("Request Url       \t\t-->：【").append(request.method).append("\t").append(request.url).append("\n")

            //请求头信息
            log.append("Request Header    \n========================================：\n")
            //Request Headers
            var headers = request.headers
            val headersSize = headers.size
            if (headersSize > 0) {
                headers = request.headers
                for (i in 0 until headersSize) {
                    val name = headers.name(i)
                    // Names are matched case-insensitively against isSensitiveHeader's list, so an
                    // "authorization" or "cookie" header logs a fixed mask instead of its value.
                    val value = if (isSensitiveHeader(name)) "██" else headers.value(i)
                    log.append(name).append(": ").append(value).append("\n")
                }
            } else {
                log.append("Empty!")
            }
            log.append("========================================：\n")

            //Request Parameters
            log.append("Request Parameters\t\t-->: 【")
                    .append(if (printRequestBodyFlag == true) params else "文件上传，不打印请求参数")
                    .append("】\n")
        }

        //Response Message
        val response = chain.proceed(request)
        if (null != response) {
            //记录响应信息
            log.append("Response Time      \t\t-->：【").append(DateUtils2.formatDate("yyyy-MM-dd HH:mm:ss", java.util.Date())).append("】\n")
                    .append("Response Result   \t\t-->：【")
                    .append(response.code).append(", response = ")

            try {
                val body = response.body

                if (null != body) {
                    val source = body.source()
                    // Requesting Long.MAX_VALUE bytes buffers the whole body, and the clone below
                    // reads a copy, so the returned response can still be consumed downstream.
                    source.request(java.lang.Long.MAX_VALUE)
                    val buffer = source.buffer()

                    var charset = Charset.forName("UTF-8")

                    val contentType = body.contentType()

                    if (null != contentType) {
                        charset = contentType.charset(charset) ?: charset
                    }

                    // contentLength is -1 when unknown, which is non-zero, so such bodies are
                    // still read; only an explicit length of 0 keeps "Empty!".
                    if (0 != body.contentLength().toInt()) {
                        responseText = buffer.clone().readString(charset)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            log.append(responseText)
        }

        // One log entry is written per call after the response arrives, so request and response
        // details appear together.
        LogUtil.log(7, "netLog", log.toString())
        return response
    }

    /**
     * Case-insensitive membership check over four header names.
     */
    private fun isSensitiveHeader(name: String): Boolean {
        return listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
                .any { it.equals(name, ignoreCase = true) }
    }
}
