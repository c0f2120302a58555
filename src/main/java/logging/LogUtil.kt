/*
 * Writes debug messages to Android's logcat, tagging each with the thread name and the calling
 * class, line and method taken from the stack trace. log builds the text from its arguments, then
 * either splits plain text into chunks that fit the length limit or pretty-prints JSON or XML
 * inside a box drawn by printBorder, splitting lines on lineSeparator. Nothing is written when
 * DEBUG is false or when type falls outside 1 to 8.
 */
package logging

import android.text.TextUtils
import android.util.Log
import java.io.StringReader
import java.io.StringWriter
import java.util.Locale
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object LogUtil {
    const val TAG = "mLogUtil"
    const val DEBUG = true
    private const val MAX_LENGTH = 4000

    /**
     * @param type Log type: 1 to 6 print the message as plain text, split into chunks of
     * [MAX_LENGTH] characters; 7 pretty-prints it as JSON; 8 pretty-prints it as XML.
     * @param tag log tag, [TAG] when null
     *
     *
     * Every message is prefixed with the current thread name and the caller's class, line and method.
     */
    @JvmStatic
    fun log(type: Int, tag: String?, vararg contents: Any?) {
        if (!DEBUG) return
        val stackElements = Thread.currentThread().stackTrace
        // Frame 6 of the stack trace is read as the caller's frame; the index is fixed, so an
        // extra call level between the caller and log shifts which frame is reported.
        var index = 5
        index++
        var className = stackElements[index].className
        val classNameInfo = className.split("\\.".toRegex()).toTypedArray()
        if (classNameInfo.isNotEmpty()) {
            // For a frame class com.x.Foo$Bar this gives Foo$Bar.java, and the next step cuts it
            // to Foo.java.
            className = classNameInfo[classNameInfo.size - 1] + ".java"
        }
        if (className.contains("$")) {
            className = className.split("\\$".toRegex()).toTypedArray()[0] + ".java"
        }
        var methodName = stackElements[index].methodName
        var lineNumber = stackElements[index].lineNumber
        // A negative line number, which a frame reports when it has none, is shown as 0.
        if (lineNumber < 0) {
            lineNumber = 0
        }
        methodName = methodName.substring(0, 1).uppercase(Locale.getDefault()) + methodName.substring(1)
        var log = "null"
        // Several arguments become one Param[i] = value line each, a single argument is used as it
        // is, and no arguments leave the text as null.
        if (contents.size > 1) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("\n")
            for (i in contents.indices) {
                if (contents[i] == null) {
                    stringBuilder.append("Param[").append(i).append("] = ").append("null").append("\n")
                } else {
                    stringBuilder.append("Param[").append(i).append("] = ")
                        .append(contents[i].toString()).append("\n")
                }
            }
            log = stringBuilder.toString()
        } else {
            if (contents.size == 1) {
                log = if (contents[0] != null) {
                    contents[0].toString()
                } else {
                    "null"
                }
            }
        }
        val infoLog = arrayOf(
            tag ?: TAG,
            log,
            "[ ($className:$lineNumber)#$methodName ] "
        )
        val tagStr = infoLog[0]
        // Prefix the message with the current thread name
        val threadPrefix = Thread.currentThread().name + "_____"
        var msg = threadPrefix + infoLog[1]
        val headString = infoLog[2]
        when (type) {
            1, 2, 3, 4, 5, 6 -> {
                msg = "$headString$msg"
                val len = msg.length
                // For a 9000-character message countOfSub is 2, so the characters from 0 to 4000
                // and from 4000 to 8000 are printed, then the last 1000 characters.
                val countOfSub = len / MAX_LENGTH
                if (countOfSub > 0) {
                    var index = 0
                    for (i in 0 until countOfSub) {
                        val sub = msg.substring(index, index + MAX_LENGTH)
                        // type is passed straight through as the log priority.
                        Log.println(type, tagStr, sub)
                        index += MAX_LENGTH
                    }
                    val sub = msg.substring(index, len)
                    Log.println(type, tagStr, sub)
                } else {
                    Log.println(type, tagStr, msg)
                }
            }
            7 -> {
                var body = infoLog[1]
                msg = headString + threadPrefix + lineSeparator
                // Text that does not parse as a JSON object or array is printed unchanged; parsed
                // text is re-indented with four spaces per level.
                if (body.startsWith("{")) {
                    try {
                        val jsonObject = JSONObject(body)
                        body = jsonObject.toString(4)
                    } catch (e: JSONException) {
                    }
                } else if (body.startsWith("[")) {
                    try {
                        val jsonArray = JSONArray(body)
                        body = jsonArray.toString(4)
                    } catch (e: JSONException) {
                    }
                }
                printBorder(tagStr, true)
                msg += body
                // Each line goes out through Log.d with a box-side prefix, whatever the type;
                // trailing empty lines are dropped.
                val lines = msg.split(lineSeparator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (lineStr in lines) {
                    Log.d(tagStr, "\u2551 $lineStr")
                }
                printBorder(tagStr, false)
            }
            8 -> {
                if (msg != null) {
                    try {
                        val xmlInput = StreamSource(StringReader(infoLog[1]))
                        val xmlOutput = StreamResult(StringWriter())
                        val transformerFactory = TransformerFactory.newInstance()
                        try {
                            // Block external DTDs and stylesheets
                            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "")
                            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "")
                        } catch (e: IllegalArgumentException) {
                            // Not supported by this implementation
                        }
                        val transformer = transformerFactory.newTransformer()
                        transformer.setOutputProperty("indent", "yes")
                        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
                        transformer.transform(xmlInput, xmlOutput)
                        // A line break is added after the first closing bracket, so the first tag
                        // or declaration stands on its own line. If the transform throws, msg
                        // keeps the raw text with the thread prefix set earlier.
                        msg = threadPrefix + xmlOutput.writer.toString().replaceFirst(">", ">\n")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    msg = "$headString\n$msg"
                } else {
                    msg = headString + "Log with null object"
                }
                printBorder(tagStr, true)
                // Lines that are empty or hold only whitespace, which the indenting can leave
                // behind, are skipped.
                val lines = msg.split(lineSeparator.toRegex()).toTypedArray()
                for (lineStr in lines) {
                    if (!TextUtils.isEmpty(lineStr)
                        && "\n" != lineStr
                        && "\t" != lineStr && "" != lineStr.trim { it <= ' ' }
                    ) {
                        Log.d(tagStr, "\u2551 $lineStr")
                    }
                }
                printBorder(tagStr, false)
            }
        }
    }

    /** The top or bottom edge of the box the JSON and XML lines are drawn in. */
    private fun printBorder(tag: String, isTop: Boolean) {
        val edge = "\u2550".repeat(100)
        Log.d(tag, if (isTop) "\u2554$edge" else "\u255a$edge")
    }

    /**
     * The platform line separator, used as a regex to split the JSON and XML output into lines.
     */
    @JvmField
    val lineSeparator = System.getProperty("line.separator")
}
