/*
 * Streams the asset through an XmlPullParser and acts only on start tags: an svg tag sets the
 * canvas bounds, and each path tag with a d attribute becomes a Path that is measured and
 * reported. Each parse() call makes one Canvas and one Paint and passes them to every callback.
 */
package y6

import android.content.res.AssetManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Xml
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parses an SVG from the app's assets: every <path d="..."> becomes an android.graphics.Path in the
 * SVG's own units. The listener sees onSvgStart, then onSvgElement and onSvgElementDrawn for each
 * path in document order, then onSvgEnd.
 */
class AssetSvgParser(private val assets: AssetManager, private val path: String) : SvgParser() {

    override fun parse() {
        val canvas = Canvas()
        val paint = Paint()
        // Stays null until an svg tag is read, so a path that comes before it reaches the listener
        // with null canvas bounds.
        var bounds: RectF? = null
        // onSvgEnd fires only if an svg tag was seen; paths are reported either way.
        var started = false
        assets.open(path).use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, null)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) {
                    continue
                }
                val attributes = HashMap<String, String>()
                for (i in 0 until parser.attributeCount) {
                    attributes[parser.getAttributeName(i)] = parser.getAttributeValue(i)
                }
                when (parser.name) {
                    "svg" -> {
                        bounds = viewBox(attributes)
                        listener?.onSvgStart(canvas, bounds)
                        started = true
                    }
                    "path" -> {
                        // A path without d is skipped, and continue moves on to the next parser
                        // event.
                        val data = attributes["d"] ?: continue
                        val element = PathParser.createPathFromPathData(data)
                        val elementBounds = RectF()
                        element.computeBounds(elementBounds, true)
                        val id = attributes["id"]
                        // The path that onSvgElement returns is discarded; onSvgElementDrawn gets
                        // the parsed path itself.
                        listener?.onSvgElement(id, element, elementBounds, Properties(attributes), canvas, bounds, paint)
                        listener?.onSvgElementDrawn(id, element, canvas, paint)
                    }
                }
            }
        }
        if (started) {
            listener?.onSvgEnd(canvas, bounds)
        }
    }

    private fun viewBox(attributes: Map<String, String>): RectF? {
        // viewBox holds minX minY width height, split by spaces or commas; for example '10,20 30
        // 40' gives RectF(10, 20, 40, 60). Unparsable parts are dropped, so anything other than
        // four numbers falls back to width and height.
        val box = attributes["viewBox"]?.trim()?.split(Regex("[\\s,]+"))?.mapNotNull { it.toFloatOrNull() }
        if (box != null && box.size == 4) {
            return RectF(box[0], box[1], box[0] + box[2], box[1] + box[3])
        }
        val width = attributes["width"]?.toFloatOrNull() ?: return null
        val height = attributes["height"]?.toFloatOrNull() ?: return null
        return RectF(0f, 0f, width, height)
    }
}
