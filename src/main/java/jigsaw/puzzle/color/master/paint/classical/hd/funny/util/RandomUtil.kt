package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

import kotlin.random.Random

object RandomUtil {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /** length random letters and digits (the opponent's name in matches). */
    fun getRandomString(length: Int): String =
        (1..length).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")
}
