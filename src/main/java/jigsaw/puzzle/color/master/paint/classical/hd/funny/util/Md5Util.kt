package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import java.security.MessageDigest

object Md5Util {
    /** Lower-case hex MD5 of the UTF-8 text, 32 characters. */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
