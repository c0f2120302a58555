/*
 * Mutable banner record whose fields start empty, zero or false until they are filled.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class RecommendBannerBean {
    var type = 0
    var id = ""
    var sku = ""
    var url = ""
    var banner = ""
    var rookie = false
}
