/*
 * Reports the magic collection feature as enabled whenever a non-empty collection id is stored in
 * preferences.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util

class MagicTimeHelper {

    companion object {
        fun isEnable(): Boolean {
            return getId().isNotEmpty()
        }

        private fun getId(): String {
            return AppSpUtil.intance.getString("library_list_magic_collection_id", "")
        }
    }

}
