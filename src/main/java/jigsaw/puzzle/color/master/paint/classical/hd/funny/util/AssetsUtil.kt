/*
 * Reads a whole asset file into a string decoded with the platform default charset. When opening
 * or reading throws IOException, it prints the stack trace and returns an empty string.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import android.content.Context
import java.io.IOException
import java.nio.charset.Charset

class AssetsUtil {

    companion object{
        fun readStringFromAssets(context: Context, fileName: String): String {
            val assetManager = context.assets
            return try {
                val inputStream = assetManager.open(fileName)
                // The buffer is sized from available() and filled by a single read.
                val length = inputStream.available()
                val buffer = ByteArray(length)
                inputStream.read(buffer)
                inputStream.close()

                String(buffer, Charset.defaultCharset())
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        }
    }

}
