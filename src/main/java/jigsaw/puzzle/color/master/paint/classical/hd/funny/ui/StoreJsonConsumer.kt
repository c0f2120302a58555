/*
 * Receives the store response, trims its purchase entries for VIP level 2 or above, and caches the
 * result as JSON under json_store. A null or empty list returns early, so nothing is written to
 * the cache.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui

import io.reactivex.rxjava3.functions.Consumer

import com.google.gson.Gson

import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.HttpResult
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.IapBean
import jigsaw.puzzle.color.master.paint.classical.hd.funny.bean.StoreData
import jigsaw.puzzle.color.master.paint.classical.hd.funny.cache.JsonCache

object StoreJsonConsumer : Consumer<HttpResult<StoreData>> {
    override fun accept(resp: HttpResult<StoreData>) {
        val data = resp.data
        if (data == null || data.iapList == null || data.iapList.size <= 0) {
            return
        }
        // From VIP level 2 on, subscription items and style 1 entries are removed
        if (App.vipLevel >= 2) {
            // Style 2 entries stay in the list, but their subscription lists are emptied.
            data.iapList.forEach {
                if (it.style == 2) {
                    // The safe call skips entries whose data field is null.
                    it.data?.subscriptionList = emptyList()
                }
            }

            // Assigns a new mutable list, and the remaining entries keep their order.
            data.iapList = data.iapList.filter { it.style != 1 }.toMutableList()
        }
        val json = Gson().toJson(data)
        JsonCache.putJson("json_store", json)
    }
}
