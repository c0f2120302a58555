package y6

/**
 * Reads an SVG and hands each element to [listener].
 */
abstract class SvgParser {
    var listener: PieceActionListener? = null

    abstract fun parse()

    /**
     * The attributes of one element.
     */
    class Properties(private val attributes: Map<String, String>) {
        fun getString(name: String): String? = attributes[name]
    }
}
