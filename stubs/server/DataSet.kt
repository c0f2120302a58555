// Stand-in for the game's content database (GameServer.kt): a small data set made in code -
// categories, pictures, collections (normal, magic, story), the last 30 days of daily pictures,
// spot-the-difference series and avatars. Pictures are solid colours, each its own.
package server

import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class Picture(
    val id: String, val name: String, val rgb: Int, val cost: Int = 0,
    val hot: Boolean = false, val isNew: Boolean = false, val date: String = "", val desc: String = ""
)

internal class Category(val id: String, val key: String, val name: String, val rgb: Int, val pictures: List<Picture>)

/** type is "collection", "magic" or "story"; color tints the magic page. */
internal class Collection(
    val id: String, val type: String, val name: String, val desc: String, val rgb: Int,
    val cost: Int, val pictures: List<Picture>
) {
    val color get() = "#%06X".format(rgb)
}

/** Each region is x, y, width, height on the level's picture. */
internal class DiffLevel(val id: String, val rgb: Int, val regions: List<IntArray>)

internal class DiffSeries(val id: String, val name: String, val desc: String, val rgb: Int, val levels: List<DiffLevel>)

/** file is the avatar's file name under /avatar/. */
internal class Avatar(val id: String, val file: String, val cost: Int, val rgb: Int)

internal class DataSet(today: LocalDate) {
    private var colours = 0

    /** A light colour per call, the hue turned by the golden angle each time. */
    private fun colour(): Int {
        val h = (colours++ * 137.508) % 360 / 60
        val (s, v) = 0.45 to 0.9
        val f = h - h.toInt()
        val p = v * (1 - s)
        val q = v * (1 - s * f)
        val t = v * (1 - s * (1 - f))
        val (r, g, b) = when (h.toInt()) {
            0 -> Triple(v, t, p)
            1 -> Triple(q, v, p)
            2 -> Triple(p, v, t)
            3 -> Triple(p, q, v)
            4 -> Triple(t, p, v)
            else -> Triple(v, p, q)
        }
        return ((r * 255).toInt() shl 16) or ((g * 255).toInt() shl 8) or (b * 255).toInt()
    }

    val categories: List<Category> = listOf(
        "ANIMAL" to listOf(
            "Fox", "Owl", "Cat", "Whale", "Deer", "Panda", "Parrot", "Turtle", "Rabbit", "Horse",
            "Koala", "Otter", "Zebra", "Lion", "Tiger", "Seal", "Swan", "Frog", "Bee", "Wolf"
        ),
        "FLOWER" to listOf("Rose", "Tulip", "Daisy", "Lily", "Orchid", "Lotus", "Poppy", "Iris"),
        "CITY" to listOf("Bridge", "Harbour", "Tower", "Market", "Street", "Skyline", "Station", "Square")
    ).mapIndexed { c, (key, names) ->
        val pictures = names.mapIndexed { i, name ->
            val cost = if (i % 4 == 3) 20 else 0
            Picture("${key.lowercase()}-${i + 1}", name, colour(), cost, hot = i == 1, isNew = i == 0)
        }
        Category("${c + 1}", key, key.lowercase().replaceFirstChar { it.uppercase() }, colour(), pictures)
    }

    /** The main list: the categories' pictures taken in turn. */
    val library: List<Picture> = (0 until categories.maxOf { it.pictures.size }).flatMap { i ->
        categories.mapNotNull { it.pictures.getOrNull(i) }
    }

    /** A magic collection holds nine cards, its reward's count; a story picture carries its line of the story. */
    val collections: List<Collection> = listOf(
        Triple("collection", "Autumn Walk", 0), Triple("collection", "Sea Life", 90),
        Triple("collection", "Night Lights", 90), Triple("magic", "Hidden Garden", 120),
        Triple("story", "The Lighthouse", 120)
    ).mapIndexed { c, (type, name, cost) ->
        val id = "${type.first()}${c + 1}"
        val count = if (type == "magic") 9 else 4
        val pictures = (1..count).map {
            Picture("$id-$it", "$name $it", colour(), desc = if (type == "story") STORY[it - 1] else "")
        }
        Collection(id, type, name, "$count pictures of $name.", colour(), cost, pictures)
    }

    /** Today first, then back 29 days. */
    val daily: List<Picture> = (0L until 30L).map { back ->
        val day = today.minusDays(back)
        Picture(
            "daily-" + day.format(DateTimeFormatter.BASIC_ISO_DATE), "Daily ${day.dayOfMonth}", colour(),
            date = day.toString(), desc = "Picture of the day"
        )
    }

    val series: List<DiffSeries> = listOf("Garden", "Kitchen").mapIndexed { s, name ->
        val levels = (1..3).map { l ->
            DiffLevel("s${s + 1}-$l", colour(), (0 until 3).map { r ->
                intArrayOf(40 + r * 200, 60 + l * 40 + r * 50, 60 + l * 10, 60 + r * 10)
            })
        }
        DiffSeries("s${s + 1}", name, "Spot the differences: $name.", colour(), levels)
    }

    /** Files named as in the app's own avatar list, so its default avatar is among them. */
    val avatars: List<Avatar> = listOf(
        "a36e6d5f07fe12f83832dad505b4b2f2", "da6d9c18176c42427c25618573f7be05",
        "7234545542f04dc4e9281a09184c27da", "867c91fe9802cffd096cd88347650fec",
        "d1a8ba724bfc5fb720cb5eac5abcf9c8", "4166f0d906a1ec198fd64c6950695676"
    ).mapIndexed { i, md5 -> Avatar("${i + 1}", "$md5.webp", if (i < 3) 0 else 1000, colour()) }

    /** Every picture by id: library, collections and daily. */
    val pictures: Map<String, Picture> =
        (library + collections.flatMap { it.pictures } + daily).associateBy { it.id }

    fun categoryOf(picture: Picture): Category? = categories.firstOrNull { picture in it.pictures }

    private companion object {
        val STORY = listOf(
            "At dusk the keeper climbs the tower and lights the lamp.",
            "A storm rolls in and hides the harbour from the sea.",
            "The beam sweeps the waves, and a lost ship turns towards it.",
            "At dawn the ship is home, and the keeper puts out the lamp."
        )
    }
}
