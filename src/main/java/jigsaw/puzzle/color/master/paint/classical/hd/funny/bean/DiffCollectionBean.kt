/*
 * Mutable series record whose fields start empty, zero or false until filled in.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class DiffCollectionBean {
    var id: String = ""
    var resource: String = ""
    var progress = 0
    var image_count = 0
    var name: String = ""
    var desc: String = ""
    var newTag = false
}
