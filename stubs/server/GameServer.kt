// Stand-in for the game's servers (not rebuilt): the API host of ApiFactory (J/http/MainApi.kt),
// the A/B-test and mediation-config host of BaseSdkStartup, and the image CDN. It serves, on the
// loopback address, its own small data set (DataSet.kt) and the files its JSON names (Files.kt).
//
//   every endpoint of MainApi     {"data":...,"status":{"code":0,"message":""}}; an unknown id or a
//                                 bad parameter answers a non-zero code (404, 400) and no data
//   GET /abtest?productId=&userId=&country=&versionName=&installedDays=
//                                 TestInfo {"data":{...},"tags":{...}} (no envelope)
//   GET /mediation?productId=&userId=&country=&versionName=&installedDays=
//                                 ADData {"tag":"","groups":[...],"mediations":[]} (no envelope): the app's
//                                 placements in AdMob groups (the ad stand-ins answer no fill), no SDK to start
//   GET /files/<md5>.png|.zip     pictures and spot-the-difference levels (zips under the password the
//                                 app's DownloadDiffAction opens them with), named by their own MD5
//   GET /avatar/<name>.webp       avatars (PNG bytes)
//   GET /privacy.html, /terms.html  plain pages: a title and a line
//
// GameServer.start(port = 0) picks a free port (or takes the one given); baseUrl is
// "http://127.0.0.1:<port>/"; stop() ends it.
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Serves an HTTP API on the loopback address from an in-memory DataSet: start() binds the server,
 * runs handle() on a pool of four daemon threads and builds baseUrl from the bound address, and
 * stop() ends both. handle() sends /files/, /avatar/ and page paths as raw bytes, answers /abtest
 * and /mediation with bare JSON, and wraps every other path's api() result in a data-and-status
 * envelope. Picture, cover and level URLs point back at baseUrl: png() and level() build each file
 * once, store it in the FileStore under its MD5 name and remember its URL in urls, so a file under
 * /files/ can be fetched only after some JSON answer has named it. A Status thrown while handling
 * becomes an envelope carrying its code, sent with HTTP 200 unless the Status gives another HTTP
 * code, and any other exception becomes an envelope sent with HTTP 500.
 */
class GameServer private constructor(private val http: HttpServer, private val executor: ExecutorService) {

    val baseUrl = "http://${http.address.address.hostAddress}:${http.address.port}/"

    private val data = DataSet(LocalDate.now())
    private val files = FileStore()
    private val urls = ConcurrentHashMap<String, String>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    /** An error answered as status code (and HTTP code http). */
    private class Status(val code: Int, message: String, val http: Int = 200) : Exception(message)

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) = exchange.use {
        val path = exchange.requestURI.path
        try {
            when {
                path.startsWith("/files/") -> send(exchange, 200, files[path.removePrefix("/files/")], path)
                path in PAGES -> send(exchange, 200, page(PAGES.getValue(path)), ".html")
                path.startsWith("/avatar/") -> {
                    val avatar = data.avatars.firstOrNull { "/avatar/" + it.file == path }
                    send(exchange, 200, avatar?.let { Png.solid(200, 200, it.rgb) }, ".png")
                }
                else -> {
                    val query = query(exchange.requestURI.rawQuery ?: "")
                    val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                    val answer = when (path) {
                        "/abtest" -> abTest(query["userId"] ?: "")
                        "/mediation" -> mapOf("tag" to "", "groups" to AD_GROUPS, "mediations" to emptyList<Any>())
                        else -> envelope(0, "", api(exchange.requestMethod, path, query, body))
                    }
                    send(exchange, 200, gson.toJson(answer).toByteArray(), ".json")
                }
            }
        } catch (e: Status) {
            send(exchange, e.http, gson.toJson(envelope(e.code, e.message ?: "", null)).toByteArray(), ".json")
        } catch (e: Exception) {
            send(exchange, 500, gson.toJson(envelope(500, e.toString(), null)).toByteArray(), ".json")
        }
    }

    private fun query(raw: String) = raw.split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun send(exchange: HttpExchange, code: Int, bytes: ByteArray?, name: String) {
        if (bytes == null) throw Status(404, "no such file", 404)
        val type = when (name.substringAfterLast('.')) {
            "png" -> "image/png"
            "html" -> "text/html; charset=utf-8"
            "zip" -> "application/zip"
            else -> "application/json; charset=utf-8"
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(code: Int, message: String, data: Any?) =
        mapOf("data" to data, "status" to mapOf("code" to code, "message" to message))

    /** Users fall into two groups by id; the group decides the library label. */
    private fun abTest(userId: String): Map<String, Any> {
        val group = Math.floorMod(userId.hashCode(), 2)
        return mapOf(
            "data" to mapOf("label" to group, "ad_satrategy_d0" to false),
            "tags" to mapOf("label_${"ab"[group]}" to listOf("label"))
        )
    }

    private fun api(method: String, path: String, q: Map<String, String>, body: String): Any {
        if ((method == "POST") != (path == "/api/v1/recommend")) throw Status(405, "method not allowed", 405)
        val id = path.substringAfterLast('/')
        return when {
            path == "/api/v1/carousel" -> mapOf("carouselList" to listOf(banner()))
            path == "/api/v1/avatar" -> mapOf("avatarList" to data.avatars.map {
                mapOf("id" to it.id, "resource" to baseUrl + "avatar/" + it.file, "cost" to it.cost)
            })
            path == "/api/v1/category" -> mapOf(
                "categoryList" to (listOf(category("", "ALL", "All", 0xB0BEC5)) +
                    data.categories.map { category(it.id, it.key, it.name, it.rgb) }),
                "cacheString" to "", "isShowCacheData" to false
            )
            path.matches(Regex("/api/v[123]/library")) -> {
                val categoryId = q["categoryId"] ?: ""
                val list = if (categoryId.isEmpty()) data.library
                else data.categories.firstOrNull { it.id == categoryId }?.pictures
                    ?: throw Status(404, "no category $categoryId")
                val skip = number(q, "skip")
                val source = listOf("normal", "recommend", "country_hot")[path[6] - '1']
                val page = list.drop(skip).take(PAGE).map { picture(it, source) }
                mapOf("galleryList" to page, "skip" to skip + page.size, "cacheString" to "", "isShowCacheData" to false)
            }
            path == "/api/v1/match/image" -> picture(data.library.random())
            path.startsWith("/api/v1/image/") -> picture(data.pictures[id] ?: throw Status(404, "no image $id"))
            path == "/api/v1/collection" -> {
                val list = data.collections.filter {
                    it.type == "collection" || it.type == "magic" && q["includeMagic"] == "true" ||
                        it.type == "story" && q["includeStory"] == "true"
                }
                val skip = number(q, "skip")
                val page = list.withIndex().drop(skip).take(PAGE).map { (i, c) -> collection(c, i == 0) }
                mapOf("collectionList" to page, "skip" to skip + page.size, "cacheString" to "", "isShowCacheData" to false)
            }
            path.matches(Regex("/api/v1/(collection|magic-collection|story-collection)/[^/]+")) -> {
                val type = path.split('/')[3].removeSuffix("-collection")
                val c = data.collections.firstOrNull { it.id == id && it.type == type }
                    ?: throw Status(404, "no $type $id")
                mapOf(
                    "images" to c.pictures.map { picture(it) }, "skip" to c.pictures.size, "cost" to c.cost,
                    "id" to c.id, "key" to c.name.uppercase().replace(' ', '_'), "name" to c.name, "desc" to c.desc,
                    "resource" to cover(c), "cover" to cover(c), "cacheString" to "", "isShowCacheData" to false,
                    "color" to c.color
                )
            }
            path == "/api/v1/activity" -> {
                // a daily popup opening the first collection; a floating icon opening the magic collection
                val magic = data.collections.first { it.type == "magic" }
                val first = data.collections.first()
                mapOf(
                    "magicCover" to cover(magic),
                    "popup" to listOf(mapOf(
                        "frequency" to 1, "cover" to png(600, 800, first.rgb), "type" to 0,
                        "data" to target(0, first), "id" to "popup-" + first.id
                    )),
                    "suspend" to mapOf("icon" to png(96, 96, magic.rgb), "type" to 4, "data" to target(4, magic))
                )
            }
            path == "/api/v1/find-difference/series" -> mapOf("seriesList" to data.series.map {
                mapOf(
                    "id" to it.id, "resource" to png(600, 300, it.rgb), "image_count" to it.levels.size,
                    "name" to it.name, "desc" to it.desc
                )
            })
            path.startsWith("/api/v1/find-difference/series/") -> {
                val series = data.series.firstOrNull { it.id == id } ?: throw Status(404, "no series $id")
                val levels = series.levels.drop(number(q, "skip")).take(number(q, "limit", 20))
                mapOf("imageList" to levels.map {
                    mapOf(
                        "id" to it.id, "thumbnail" to png(320, 240, it.rgb), "resource" to level(it),
                        "origin" to png(640, 480, it.rgb)
                    )
                })
            }
            path == "/api/v1/daily" -> {
                val month = q["month"]?.let { runCatching { YearMonth.parse(it) }.getOrNull() }
                    ?: throw Status(400, "month must be yyyy-MM")
                val list = data.daily.filter { it.date.startsWith(month.toString()) }.map {
                    mapOf(
                        "id" to it.id, "cost" to it.cost, "type" to "DAILY", "resource" to resource(it),
                        "thumbnail" to thumbnail(it), "online_date" to it.date, "desc" to it.desc
                    )
                }
                mapOf("dailyList" to list, "skip" to list.size, "cacheString" to "", "isShowCacheData" to false)
            }
            path == "/api/v2/match" -> mapOf("matchList" to data.categories.map {
                mapOf("id" to matchId(it), "category" to it.key, "resource" to png(600, 300, it.rgb), "name" to it.name)
            })
            path.startsWith("/api/v2/match/") -> picture(
                data.categories.firstOrNull { matchId(it) == id }?.pictures?.random() ?: throw Status(404, "no match $id")
            )
            path == "/api/v1/recommend" -> {
                val request = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()
                    ?: throw Status(400, "no request")
                val target = request.get("target")?.asString ?: ""
                val skip = request.getAsJsonArray("exception")?.map { it.asString }.orEmpty().toSet() + target
                val near = data.pictures[target]?.let { data.categoryOf(it) }?.pictures.orEmpty()
                val list = (near + data.library).distinct().filter { it.id !in skip }.take(6)
                mapOf("recommendList" to list.map { picture(it, "recommend") })
            }
            path == "/api/v4/library" -> {
                val previous = q["previous"] ?: ""
                val start = if (previous.isEmpty()) 0 else SECTIONS.indexOf(previous) + 1
                if (start == 0 && previous.isNotEmpty()) throw Status(404, "no section $previous")
                SECTIONS.drop(start).take(2).map { section(it, 0) }
            }
            path.startsWith("/api/v4/library/") -> {
                if (id !in SECTIONS) throw Status(404, "no section $id")
                section(id, number(q, "skip"))
            }
            path == "/api/v1/iap" -> mapOf("iapList" to iapList())
            else -> throw Status(404, "no such path", 404)
        }
    }

    private fun number(q: Map<String, String>, name: String, default: Int = 0): Int {
        val value = q[name] ?: return default
        return value.toIntOrNull()?.takeIf { it >= 0 } ?: throw Status(400, "$name must be a number")
    }

    /** The URL of a solid-colour PNG, made on first use. */
    private fun png(width: Int, height: Int, rgb: Int) = urls.computeIfAbsent("$width x $height #$rgb") {
        baseUrl + "files/" + files.put(Png.solid(width, height, rgb), "png")
    }

    private fun resource(p: Picture) = png(800, 800, p.rgb)
    private fun thumbnail(p: Picture) = png(300, 300, p.rgb)
    private fun cover(c: Collection) = png(800, 450, c.rgb)

    /** A level zip: origin.png, regions.json and one PNG per region in the inverse colour. */
    private fun level(level: DiffLevel) = urls.computeIfAbsent("level " + level.id) {
        val regions = level.regions.withIndex().associate { (i, r) ->
            "${i + 1}" to mapOf("x" to r[0], "y" to r[1], "width" to r[2], "height" to r[3], "image" to "${i + 1}.png")
        }
        val entries = listOf("origin.png" to Png.solid(640, 480, level.rgb)) +
            listOf("regions.json" to gson.toJson(regions).toByteArray()) +
            level.regions.withIndex().map { (i, r) -> "${i + 1}.png" to Png.solid(r[2], r[3], level.rgb xor 0xFFFFFF) }
        baseUrl + "files/" + files.put(zipOf(entries, LEVEL_PASSWORD.toCharArray()), "zip")
    }

    private fun category(id: String, key: String, name: String, rgb: Int) =
        mapOf("id" to id, "key" to key, "resource" to png(96, 96, rgb), "name" to name)

    private fun matchId(c: Category) = "match-" + c.key.lowercase()

    private fun picture(p: Picture, source: String = "normal") = linkedMapOf<String, Any>(
        "id" to p.id, "cost" to p.cost, "type" to "library", "is_hot" to p.hot, "resource" to resource(p),
        "is_new" to p.isNew, "thumbnail" to thumbnail(p), "images" to emptyList<String>(), "name" to p.name,
        "is_special" to false, "activity" to -1, "activity_icon" to "", "cover" to "", "source" to source,
        "details" to emptyList<Any>(), "online_date" to p.date, "desc" to p.desc
    )

    private fun collection(c: Collection, isNew: Boolean) = linkedMapOf<String, Any>(
        "id" to c.id, "cost" to c.cost, "type" to c.type, "is_hot" to false, "resource" to cover(c),
        "is_new" to isNew, "thumbnail" to cover(c), "images" to c.pictures.map { it.id }, "name" to c.name,
        "is_special" to false, "activity" to -1, "activity_icon" to "", "cover" to cover(c), "source" to "normal",
        "details" to c.pictures.map { picture(it) }, "online_date" to "", "desc" to c.desc,
        "magic" to (c.type == "magic"), "story" to (c.type == "story")
    )

    /** A carousel entry (type 0) opening the first collection. */
    private fun banner(): Map<String, Any> {
        val c = data.collections.first()
        return mapOf(
            "id" to "banner-" + c.id, "type" to 0, "image" to png(1000, 400, c.rgb), "url" to "",
            "collection" to collection(c, false), "expire_in" to 0, "key" to "", "sku" to ""
        )
    }

    /** What a popup or floating icon opens: type 0 a collection, 4 a magic collection. */
    private fun target(type: Int, c: Collection) = mapOf(
        "id" to "activity-" + c.id, "type" to type, "image" to cover(c), "url" to "", "expire_in" to 0,
        "key" to "", "sku" to "", (if (type == 4) "magic" else "collection") to collection(c, false)
    )

    private fun page(title: String) =
        "<html><head><title>$title</title></head><body><h1>$title</h1><p>This page stands in for the game's ${title.lowercase()}.</p></body></html>"
            .toByteArray()

    /** A v4 library section; "daily" is the endless feed the app pages once the sections run out. */
    private fun section(id: String, skip: Int): Map<String, Any?> {
        val images = when (id) {
            "hot" -> data.library.filter { it.hot }.map { picture(it) }
            "collection" -> data.collections.map { collection(it, false) }
            "picks" -> data.library.filterIndexed { i, _ -> i % 3 == 2 }.map { picture(it) }
            "recommend" -> data.library.filterIndexed { i, _ -> i % 2 == 0 }.map { picture(it, "recommend") }
            "rank" -> data.library.reversed().take(15).map { picture(it) }
            else -> data.library.map { picture(it) }
        }
        val name = mapOf(
            "hot" to "Hot", "collection" to "Collections", "recommend" to "For you", "rank" to "Top rated",
            "picks" to "Editor's picks", "daily" to "More pictures"
        )
        return mapOf("type" to id, "name" to name[id], "id" to id, "images" to images.drop(skip).take(PAGE))
    }

    /** Store rows: banner, premium (subscriptions), coins, items, ads free, beginner package. */
    private fun iapList(): List<Map<String, Any>> {
        fun sub(sku: String, period: Int, trial: String, price: String, was: String, name: String) = mapOf(
            "id" to sku, "sku" to sku, "period" to period, "free_trial" to trial, "price" to price, "discard" to was,
            "tip" to "", "name" to name, "popup" to "0", "floating" to "0", "start" to "", "end" to "", "desc" to ""
        )
        val subs = listOf(
            sub("jigsaw_weekly_vip", 1, "0", "$4.99", "$6.99", "Weekly"),
            sub("jigsaw_monthly_vip", 2, "0", "$9.99", "$19.99", "Monthly"),
            sub("jigsaw_sub_yearly_2", 3, "3", "$69.99", "$99.99", "Yearly")
        )
        // the beginner package (style 6) comes first: the store removes row 0 once it is bought
        return listOf(6, 1, 2, 3, 4, 5).map { style ->
            mapOf("style" to style, "data" to mapOf(
                "img" to if (style == 1) png(1000, 400, 0xFFD54F) else "",
                "subscriptionList" to if (style == 2) subs else emptyList()
            ))
        }
    }

    companion object {
        private const val PAGE = 12
        /** The password DownloadDiffAction passes to ZipUtil.unzip for a level zip. */
        private const val LEVEL_PASSWORD = "ql2hYaMnNP5Wiw9Q"
        private val SECTIONS = listOf("hot", "collection", "recommend", "rank", "picks", "daily")
        private val PAGES = mapOf("/privacy.html" to "Privacy Policy", "/terms.html" to "Terms of Service")

        /** The placements the app loads units for (LibraryActivity.createAd) and the banner, by ad type. */
        private val AD_GROUPS = listOf(
            "interstitial" to listOf("imageExit", "imageEnter", "background", "floor_admob"),
            "reward" to listOf(
                "hint", "imageUnlock", "doubleReward", "watermark", "watermarkShare", "partition", "bonus",
                "continue", "store", "drawCards", "dailyImageUnlock", "jigsawProgress", "libraryDialog",
                "diffHint", "diffLive", "diffSkip", "floor_admob_reward"
            ),
            "banner" to listOf("banner")
        ).map { (type, placements) ->
            mapOf(
                "type" to type, "placements" to placements,
                "units" to listOf(mapOf("channel" to "Admob", "unitId" to "stand-in-$type")), "fake" to 0
            )
        }

        /** Starts a server on the loopback address, on port (0: a free one). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): GameServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "game-server").apply { isDaemon = true } }
            http.executor = executor
            val server = GameServer(http, executor)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}
