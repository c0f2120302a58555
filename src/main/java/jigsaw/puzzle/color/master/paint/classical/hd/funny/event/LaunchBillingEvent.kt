/*
 * Holds a product id and product type; both start as empty strings, then init overwrites them with
 * the constructor arguments.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.event

class LaunchBillingEvent(productId: String, productType: String) {
    var productId = ""
    var productType = ""

    init {
        this.productId = productId
        this.productType = productType
    }
}
