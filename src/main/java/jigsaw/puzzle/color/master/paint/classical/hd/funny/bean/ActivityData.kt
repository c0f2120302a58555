/*
 * Open, mutable holder for a cover string, a popup list and a suspend entry.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

open class ActivityData {

    var magicCover:String = ""

    var popup: List<PopupBean>? = null

    var suspend: SuspendBean? = null

    companion object {
        /**
         * Show-type codes 0, 1 and 2 are plain Int constants.
         */
        const val SHOW_TYPE_ONCE = 0
        const val SHOW_TYPE_DAILY = 1
        const val SHOW_TYPE_TIMELY = 2
    }
}
