/*
 * Tells BaseRetrofit to build MainApi against the puzzle backend's base URL.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.http

import network.BaseRetrofit

object MainRetrofit : BaseRetrofit<MainApi>() {

    override fun getService(): Class<MainApi> {
        return MainApi::class.java
    }

    override fun baseUrl(): String {
        return "https://puzzle-api.example/"
    }

}
