/*
 * Pairs an image id and path with one of three load states.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.bean

class PuzzleImageBean(val state: ImageState, val id: String, val path: String) {
    /**
     * The Int passed to each constant is a plain constructor parameter rather than a property, so
     * it cannot be read back from the constant.
     */
    enum class ImageState(value: Int) {
        NONE(0), ERROR(1), SUCCESS(2)
    }
}
