/*
 * Plain data holders for a purchase offer: a style number plus an optional item that carries an
 * image string and a nullable list of subscription entries, each described by strings and an
 * integer period.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class IapBean(val style: Int, val data: IapItem?) {

    class IapItem {
        var subscriptionList: List<SubsItem>? = null
        var img: String? = ""
    }

    class SubsItem(
        var id: String, val sku: String, val period: Int, var free_trial: String,
        val price: String, val discard: String, val tip: String, val name: String,
        val popup: String, val floating: String, val start: String, val end: String,
        val desc: String
    )

}
