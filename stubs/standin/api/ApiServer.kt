// Stand-in for the app's API server (https://cdn.transit-app.example, used through AppApiService), which
// can't be had here. A small HTTPS server on 127.0.0.1 that answers every call of AppApiService on the paths
// and query names that interface declares, computing each answer from stubs/standin/api/data.json (a made-up
// data file) and the clock. It also serves the web pages, timetable pages and images its data links to.
// Point the app at it with -Dtokkapp.api.base_url=<the address start() returns>.
package standin.api

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.Clock
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt
import okio.Buffer

private typealias Obj = Map<String, Any?>

object ApiServer {
    /** Clock for next departures, forecasts and notice periods (Tokyo time); tests may fix it. */
    @JvmStatic
    var clock: Clock = Clock.system(ZoneId.of("Asia/Tokyo"))

    /** Test switches: values laid over the data file's settings in /api/setting, a server in maintenance (503), and one that closes each connection unanswered. */
    @Volatile var settingOverride: Map<String, Any>? = null
    @Volatile var maintenance = false
    @Volatile var unreachable = false

    private var server: HttpsServer? = null
    private var base = ""
    private lateinit var data: Obj
    private val HHMM = DateTimeFormatter.ofPattern("HH:mm")
    /** Kana rows; bus stops are grouped under the first letter of their row (あ, か, さ ...). */
    private val ROWS = listOf("あぁぃいぅうぇえぉお", "かがきぎくぐけげこご", "さざしじすずせぜそぞ", "ただちぢっつづてでとど",
        "なにぬねの", "はばぱひびぴふぶぷへべぺほぼぽ", "まみむめも", "やゃゅゆょよ", "らりるれろ", "わゎゐゑをん")

    private class Fail(val code: Int, message: String) : Exception(message)

    /** Starts the server (once) on 127.0.0.1 and returns its base URL, like https://127.0.0.1:PORT/. */
    @Synchronized
    fun start(port: Int = 0): String {
        if (server != null) return base
        val file = File(System.getProperty("standin.api.data", "stubs/standin/api/data.json"))
        @Suppress("UNCHECKED_CAST")
        data = Moshi.Builder().build().adapter(Any::class.java).fromJson(file.readText()) as Obj
        val password = "changeit".toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        File(System.getProperty("standin.keystore", "target/standin/server.p12")).inputStream().use { keyStore.load(it, password) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        val s = HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.httpsConfigurator = HttpsConfigurator(ssl)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "standin-api").apply { isDaemon = true } }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        base = "https://127.0.0.1:${s.address.port}/"
        return base
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("API stand-in listening at " + start(args.firstOrNull()?.toInt() ?: 8443))
        Thread.currentThread().join()
    }

    // ---- HTTP ----

    private fun handle(ex: HttpExchange) {
        if (unreachable) return ex.close()
        try {
            val (code, type, body) = try {
                val q = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map { it.split('=', limit = 2) }
                    .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })
                if (maintenance) throw Fail(503, "under maintenance")
                val path = ex.requestURI.path.trimStart('/')
                when {
                    path.startsWith("api/") -> Triple(200, "application/json; charset=utf-8", json(api(path.removePrefix("api/"), q)))
                    path.startsWith("img/") -> Triple(200, "image/png", png(path))
                    else -> Triple(200, "text/html; charset=utf-8", page(path, q).toByteArray())
                }
            } catch (e: Fail) {
                Triple(e.code, "application/json; charset=utf-8", json(mapOf("message" to e.message)))
            } catch (e: Exception) {
                Triple(500, "application/json; charset=utf-8", json(mapOf("message" to e.toString())))
            }
            ex.responseHeaders.add("Content-Type", type)
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.write(body)
        } finally {
            ex.close()
        }
    }

    private fun json(value: Any?): ByteArray = Buffer().also { JsonWriter.of(it).use { w -> w.jsonValue(value) } }.readByteArray()

    private fun Map<String, List<String>>.one(k: String) = this[k]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    private fun Map<String, List<String>>.oneInt(k: String) = one(k)?.toIntOrNull()
    private fun Map<String, List<String>>.oneDouble(k: String) = one(k)?.toDoubleOrNull()
    private fun Map<String, List<String>>.need(k: String) = oneInt(k) ?: throw Fail(400, "missing or bad $k")

    /** One branch per AppApiService method; path and query names as that interface declares them. */
    private fun api(path: String, q: Map<String, List<String>>): Any? = when (path) {
        "stops" -> mapOf("initials" to data.list("stops").sortedBy { hira(it.str("kana")) }.groupBy { initial(it.str("kana")) }
            .map { (name, stops) -> mapOf("name" to name, "stops" to stops.map { stopJson(it) }) })
        "stops/poles" -> mapOf("poles" to stop(q.need("stop_id")).list("poles").map { mapOf("id" to it.int("id"), "name" to it["name"]) })
        "stops/updated_date" -> mapOf("last_updated_at" to data["stops_updated_at"])
        "stops/info" -> stopInfo(stop(q.need("stop_id")), q.oneInt("pole_id"))
        "setting" -> (data.obj("setting") + settingOverride.orEmpty()).mapValues { (it.value as? Number)?.toInt() ?: url(it.value) }
        "notices" -> data.obj("notices").let { n ->
            n.keys.associateWith { k -> n.list(k).filter { inPeriod(it) }.map { it.filterKeys { key -> key != "from" && key != "until" }.mapValues { e -> url(e.value) } } }
        }
        "ig_media" -> mapOf("media" to data.list("media").sortedByDescending { it.str("timestamp") }
            .drop(q.need("offset")).take(q.need("limit")).map { mediaJson(it) })
        "fun_contents" -> mapOf("fun_contents" to data.list("fun_contents")
            .map { mapOf("name" to it["name"], "url" to url(it["url"]), "icon_url" to img(it.str("icon"))) })
        "stations" -> mapOf("lines" to data.list("lines").map { lineJson(it) }, "extra_lines" to data.list("extra_lines").map { lineJson(it) })
        "stations/search" -> searchStationStop(q.one("query"), q.oneDouble("latitude"), q.oneDouble("longitude"), q.oneDouble("distance"))
        "stations/lines" -> {
            val id = station(q.need("station_id")).int("id")
            mapOf("lines" to linesOf(id).filter { q.oneInt("line_id") == null || it.int("id") == q.oneInt("line_id") }
                .map { mapOf("id" to it.int("id"), "name" to it["name"], "line_directions" to directionsAt(it, id)) })
        }
        "stations/updated_date" -> mapOf("last_updated_at" to data["stations_updated_at"])
        "route_points/search" -> {
            val query = q.one("query") ?: throw Fail(400, "missing query")
            mapOf("points" to stations().filter { matches(query, it) }.map { s ->
                stationJson(s) + mapOf("id" to s.int("id").toString(), "kind" to "station")
            } + data.list("stops").filter { matches(query, it) }.map { s ->
                mapOf("id" to s.int("id").toString(), "name" to s["name"], "name_kana" to s["kana"], "ekitan_route_code" to (s["ekitan"] ?: ""),
                    "can_register_mine" to (s["can_register"] ?: true), "kind" to "stop")
            })
        }
        "stations/info" -> stationInfo(station(q.need("station_id")), q.oneInt("direction"))
        "odekake/search" -> searchOdekake(q)
        "odekake/kinds" -> mapOf(
            "genres" to data.list("genre_groups").map { mapOf("name" to it["name"], "puratto_ids" to it.strs("ids")) },
            "lines" to allLines().map { mapOf("name" to it["name"], "puratto_ids" to listOf(it.int("id").toString())) })
        "odekake/detail" -> mapOf("spot" to data.list("spots").firstOrNull { it["id"] == (q.one("spot_id") ?: throw Fail(400, "missing spot_id")) }?.let { spotJson(it) })
        else -> throw Fail(404, "no such call: $path")
    }

    // ---- data access ----

    private fun Obj.str(k: String) = this[k] as String? ?: ""
    private fun Obj.int(k: String) = (this[k] as Number).toInt()
    private fun Obj.dbl(k: String) = (this[k] as Number).toDouble()
    @Suppress("UNCHECKED_CAST")
    private fun Obj.obj(k: String) = this[k] as Obj
    @Suppress("UNCHECKED_CAST")
    private fun Obj.list(k: String) = this[k] as List<Obj>? ?: emptyList()
    @Suppress("UNCHECKED_CAST")
    private fun Obj.strs(k: String) = this[k] as List<String>? ?: emptyList()

    private fun stations() = data.list("stations").filter { linesOf(it.int("id")).isNotEmpty() }
    private fun station(id: Int) = stations().firstOrNull { it.int("id") == id } ?: throw Fail(404, "no station $id")
    private fun stop(id: Int) = data.list("stops").firstOrNull { it.int("id") == id } ?: throw Fail(404, "no stop $id")
    private fun allLines() = data.list("lines") + data.list("extra_lines")
    private fun linesOf(stationId: Int) = allLines().filter { stationId in it.ids() }
    private fun Obj.ids() = (this["stations"] as List<*>).map { ((it as List<*>)[0] as Number).toInt() }
    private fun Obj.number(stationId: Int) = (this["stations"] as List<*>).map { it as List<*> }.first { (it[0] as Number).toInt() == stationId }[1] as String

    /** Station ids in the order a train of direction d runs (0: as listed, 1: reversed). */
    private fun travel(line: Obj, d: Obj) = if (d.int("direction") == 0) line.ids() else line.ids().reversed()

    /** URLs in the data that start with / point at this server. */
    private fun url(u: Any?) = if (u is String && u.startsWith("/")) base + u.drop(1) else u
    private fun img(name: String) = "${base}img/$name.png"

    private fun hira(s: String) = s.map { if (it in 'ァ'..'ヶ') it - 0x60 else it }.joinToString("").lowercase()
    private fun initial(kana: String) = hira(kana).firstOrNull()?.let { c -> ROWS.firstOrNull { c in it } }?.first()?.toString() ?: "他"

    /** Text search over name and kana (and any more texts); a trailing 駅 in the query may also be left out. */
    private fun matches(query: String, o: Obj, vararg more: String): Boolean {
        val q = hira(query.trim())
        val texts = listOf(o.str("name"), o.str("kana")) + more
        return q.isNotEmpty() && listOf(q, q.removeSuffix("駅").removeSuffix("えき")).filter { it.isNotEmpty() }
            .any { part -> texts.any { hira(it).contains(part) } }
    }

    /** Great-circle distance in km. */
    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = Math.toRadians(1.0)
        val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lng2 - lng1) * r / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    // ---- clock and timetables ----

    private fun now() = LocalDateTime.now(clock)

    private fun isHoliday(day: LocalDate) = day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY ||
        data.strs("holidays").any { it == day.toString() || it == day.toString().substring(5) }

    private fun dayKey(day: LocalDate) = if (isHoliday(day)) "holiday" else "weekday"

    /** Bands "HH:MM-HH:MM/every kind" as (minute of day, kind), sorted. */
    private fun bands(spec: List<String>) = spec.flatMap { b ->
        val m = Regex("""(\d+):(\d+)-(\d+):(\d+)/(\d+) ?(\w*)""").matchEntire(b.trim())!!.groupValues.drop(1)
        (m[0].toInt() * 60 + m[1].toInt()..m[2].toInt() * 60 + m[3].toInt() step m[4].toInt()).map { it to m[5] }
    }.sortedBy { it.first }

    /** The next n entries from now, today's then tomorrow's, each day by its own weekday/holiday table. */
    private fun <T> upcoming(n: Int, times: (LocalDate) -> List<Pair<Int, T>>): List<Pair<LocalDateTime, T>> {
        val now = now()
        return (0L..1L).flatMap { i ->
            val day = now.toLocalDate().plusDays(i)
            times(day).map { day.atStartOfDay().plusMinutes(it.first.toLong()) to it.second }
        }.filter { !it.first.isBefore(now) }.sortedBy { it.first }.take(n)
    }

    /** Departures of direction d at a station: (minute of day, (kind, minute at the first station)). */
    private fun trainTimes(line: Obj, d: Obj, stationId: Int, day: LocalDate): List<Pair<Int, Pair<String, Int>>> {
        val order = travel(line, d)
        val idx = order.indexOf(stationId)
        if (idx < 0 || idx == order.size - 1) return emptyList()
        return bands(d.strs(dayKey(day))).map { (t0, kind) -> t0 + idx * line.int("minutes") to (kind to t0) }
    }

    private fun busTimes(poles: List<Obj>, day: LocalDate) =
        poles.flatMap { p -> bands(p.strs(dayKey(day))).map { it.first to p } }.sortedBy { it.first }

    private fun hhmm(minute: Int) = "%02d:%02d".format(minute / 60 % 24, minute % 60)

    private fun inPeriod(n: Obj): Boolean {
        val now = now().toString()
        return (n["from"] == null || n.str("from") <= now) && (n["until"] == null || now <= n.str("until"))
    }

    // ---- entities ----

    private fun stationJson(s: Obj, line: Obj = linesOf(s.int("id")).first()) = mapOf(
        "id" to s.int("id"), "name" to s["name"], "name_kana" to s["kana"], "ekitan_route_code" to s["ekitan"],
        "can_register_mine" to (s["can_register"] ?: true),
        "station_number" to mapOf("color" to line["fill"], "value" to line.number(s.int("id"))))

    private fun lineJson(l: Obj) = mapOf("id" to l.int("id"), "name" to l["name"], "border_color" to l["border"],
        "fill_color" to l["fill"], "stations" to l.ids().map { stationJson(station(it), l) })

    private fun directionsAt(line: Obj, stationId: Int) = line.list("directions").map { d ->
        mapOf("id" to d.int("id"), "name" to d["name"], "direction" to d.int("direction"),
            "is_line_edge" to (travel(line, d).last() == stationId), "train_position_line_id" to (line["train_position_line_id"] as Number?)?.toInt())
    }

    private fun stopJson(s: Obj) = mapOf("id" to s.int("id"), "name" to s["name"], "name_kana" to s["kana"], "ekitan_route_code" to s["ekitan"],
        "poles" to s.list("poles").map { mapOf("id" to it.int("id"), "name" to it["name"]) },
        "can_register_mine" to (s["can_register"] ?: true), "timetable_url" to "${base}timetable.html?stop_id=${s.int("id")}",
        "suspend_info_url" to url("/bus-suspend.html"), "is_suspend_info_highlighted" to (s["suspended"] == true))

    private fun searchStationStop(query: String?, lat: Double?, lng: Double?, distance: Double?): Obj {
        val geo = lat != null && lng != null
        if (query == null && !geo) return mapOf("stations" to emptyList<Any>(), "stops" to emptyList<Any>())
        fun away(o: Obj) = km(lat!!, lng!!, o.dbl("lat"), o.dbl("lng"))
        // distance is in km, as the app keeps it (0.3 by default)
        fun keep(o: Obj) = (query == null || matches(query, o)) && (!geo || away(o) <= (distance ?: 0.3))
        fun order(list: List<Obj>) = if (geo) list.sortedBy { away(it) } else list
        return mapOf("stations" to order(stations().filter { keep(it) }).map { stationJson(it) },
            "stops" to order(data.list("stops").filter { keep(it) }).map { stopJson(it) })
    }

    private fun stationInfo(s: Obj, direction: Int?): Obj {
        val id = s.int("id")
        val lines = linesOf(id)
        val dir = lines.flatMap { l -> l.list("directions").map { l to it } }.firstOrNull { it.second.int("id") == direction }
        val today = now().toLocalDate()
        fun simple(i: Int, l: Obj) = l.ids().getOrNull(l.ids().indexOf(id) + i)?.let { station(it) }
            ?.let { mapOf("id" to it.int("id"), "name" to it["name"], "name_kana" to it["kana"]) }
        fun facilities(k: String) = s.list(k).map { mapOf("name" to it["name"], "icon_url" to img("facility-" + it.str("icon")), "url" to url(it["url"])) }
        return mapOf(
            "station" to mapOf("id" to id, "name" to s["name"], "name_kana" to s["kana"], "station_map_url" to url(s["map_url"]),
                "is_display_operation_timetable" to lines.any { it["train_position_line_id"] != null },
                "theme_color" to lines.first()["fill"], "ekitan_route_code" to s["ekitan"],
                "lines" to lines.map { l ->
                    mapOf("id" to l.int("id"), "name" to l["name"], "border_color" to l["border"], "fill_color" to l["fill"],
                        "station_number" to l.number(id), "line_directions" to directionsAt(l, id),
                        "prev_station" to simple(-1, l), "next_station" to simple(1, l))
                }),
            "station_timetable_urls" to lines.map { l ->
                mapOf("line_name" to l["name"], "display_line" to mapOf("id" to l.int("id"), "name" to l["name"]),
                    "line_directions" to l.list("directions").map { d ->
                        val page = "${base}timetable.html?station_id=$id&direction=${d.int("id")}&day="
                        mapOf("name" to d["name"], "timetable_url_weekday" to page + "weekday", "timetable_url_weekend" to page + "holiday")
                    })
            },
            "timetable" to dir?.let { (l, d) ->
                val order = travel(l, d)
                mapOf("state" to "normal", "data" to upcoming(5) { trainTimes(l, d, id, it) }.map { (at, t) ->
                    mapOf("time" to at.format(HHMM), "train_kind_key" to t.first, "destination" to station(order.last())["name"],
                        "platform" to d["platform"], "operation_number" to "${d.int("id")}${hhmm(t.second).replace(":", "")}")
                })
            },
            "other_info" to s["other_info"]?.let { s.list("other_info").map { o -> o.mapValues { url(it.value) } } },
            "forecasts" to (0L..1L).map { i ->
                val day = today.plusDays(i)
                // Forecasts here are not real weather: for each date, the entry is picked from the
                // data file's weather list by day of year modulo the list's length. The same date
                // therefore always gets the same entry, and the values never change with the
                // actual weather.
                val w = data.list("weather")[day.dayOfYear % data.list("weather").size]
                mapOf("date" to day.toString(), "weather_icon_url" to img("weather-" + w.str("icon")), "rain_probability" to w.int("rain"),
                    "min_temperature" to w.dbl("min"), "max_temperature" to w.dbl("max"))
            },
            "facilities" to mapOf("equipments" to facilities("equipments"), "services" to facilities("services")),
            "taxi_info" to s["taxi"]?.let { s.list("taxi").map { t ->
                mapOf("kind" to t["kind"], "transitions" to t.list("transitions").map { tr -> tr.mapValues { url(it.value) } })
            } })
    }

    /** Next buses at the stop (one pole or all); a bus is taken to need 2 minutes per stop. */
    private fun stopInfo(s: Obj, poleId: Int?): Obj {
        val poles = s.list("poles").filter { poleId == null || it.int("id") == poleId }
        if (poles.isEmpty()) throw Fail(404, "no pole $poleId")
        val now = now()
        return mapOf("stop" to stopJson(s), "current_info" to upcoming(5) { busTimes(poles, it) }.map { (at, p) ->
            val away = (Duration.between(now, at).toMinutes() / 2).toInt()
            mapOf("timetable" to mapOf("course_name" to p["course"], "time" to at.format(HHMM), "destination" to p["destination"]),
                "position" to mapOf("time_real" to at.format(HHMM), "stop_index" to p.int("index"), "prev_index" to maxOf(0, p.int("index") - away)))
        })
    }

    private fun nearestStation(sp: Obj) = stations().minByOrNull { km(sp.dbl("lat"), sp.dbl("lng"), it.dbl("lat"), it.dbl("lng")) }

    /** A spot's lines are the lines of its nearest station. */
    private fun spotLines(sp: Obj) = nearestStation(sp)?.let { linesOf(it.int("id")) }.orEmpty().map { it.int("id").toString() }

    /**
     * genre and line take the puratto_ids of getOdekakeKindList; spot_id keeps the order asked for; favorite=true
     * puts the most popular first; page is the index of the first spot (the app sends page * limit).
     */
    private fun searchOdekake(q: Map<String, List<String>>): Obj {
        val genres = q["genre"]
        val lines = q["line"]
        val ids = q["spot_id"]
        val keyword = q.one("keyword")
        var spots = data.list("spots").filter { sp ->
            (genres == null || sp["genre"] in genres) && (lines == null || spotLines(sp).any { it in lines }) &&
                (ids == null || sp["id"] in ids) &&
                (keyword == null || matches(keyword, sp, sp.str("description"), sp.str("address"), genre(sp).str("name")))
        }
        if (ids != null) spots = spots.sortedBy { ids.indexOf(it["id"]) }
        if (q.one("favorite") == "true") spots = spots.sortedByDescending { (it["popularity"] as Number?)?.toDouble() ?: 0.0 }
        return mapOf("spots" to spots.drop(q.need("page")).take(q.need("limit")).map { spotJson(it) })
    }

    private fun genre(sp: Obj) = data.list("genres").first { it["id"] == sp["genre"] }

    private fun spotJson(sp: Obj): Obj {
        val g = genre(sp)
        val dates = data.obj("spot_dates")
        val near = nearestStation(sp)
        return mapOf(
            "genre" to mapOf("genre_id" to g["id"], "lang_cd" to "ja", "genre_name" to g["name"], "display_order" to g.int("order"),
                "regist_date" to dates["regist"], "update_date" to dates["update"]),
            "spot_id" to sp["id"], "spot_name" to sp["name"], "spot_name_kana" to sp["kana"], "latitude" to sp["lat"], "longitude" to sp["lng"],
            "nearest_station" to near?.let { mapOf("nearest_station_id" to it.int("id").toString(), "lang_cd" to "ja", "station_name" to it["name"],
                "latitude" to it["lat"], "longitude" to it["lng"], "regist_date" to dates["regist"], "update_date" to dates["update"]) },
            "popularity" to sp["popularity"], "stay_duration" to sp["stay"],
            "calc_stay_duration_int" to ((sp["stay"] as Number?)?.toDouble() ?: 0.0).times(60).roundToInt(), // minutes
            "opening_hours" to sp["hours"], "regular_holiday" to sp["holiday"], "fee" to sp["fee"], "address" to sp["address"],
            "phone_number" to sp["phone"], "parking_lots" to sp["parking"], "description" to sp["description"],
            "access1" to sp["access1"], "access2" to sp["access2"], "hidden" to (sp["hidden"] == true),
            "regist_date" to dates["regist"], "update_date" to dates["update"],
            "images" to sp.strs("images").mapIndexed { i, name ->
                mapOf("display_order" to i + 1, "image_name" to img(name), "credit" to "stand-in", "regist_date" to dates["regist"], "update_date" to dates["update"])
            })
    }

    private fun mediaJson(m: Obj) = mapOf("id" to m["id"], "permalink" to "${base}ig/${m.str("id")}.html", "caption" to m["caption"],
        "media_url" to img(m.str("image")), "media_type" to m["type"], "thumbnail_url" to img(m.str("image")),
        "like_count" to m.int("likes"), "timestamp" to m["timestamp"], "media_width" to m.int("w"), "media_height" to m.int("h"),
        "children" to m.strs("children").map { mapOf("media_url" to img(it), "media_type" to "IMAGE") })

    // ---- pages and images ----

    private fun html(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>"

    /** Pages of the data file, Instagram permalinks, and timetable pages computed from the timetables. */
    private fun page(path: String, q: Map<String, List<String>>): String {
        data.obj("pages")[path]?.let { (it as List<*>).let { p -> return html(p[0] as String, "<p>${p[1]}</p>") } }
        if (path.startsWith("ig/")) {
            val m = data.list("media").firstOrNull { "ig/${it["id"]}.html" == path } ?: throw Fail(404, "no page $path")
            return html(m.str("caption"), m.strs("children").ifEmpty { listOf(m.str("image")) }.joinToString("") { "<img src=\"${img(it)}\">" })
        }
        if (path != "timetable.html") throw Fail(404, "no page $path")
        val days = q.one("day")?.let { listOf(it) } ?: listOf("weekday", "holiday")
        // a sample date of the asked day type, so the day's table is read as upcoming() reads it
        fun sample(key: String) = generateSequence(now().toLocalDate()) { it.plusDays(1) }.first { dayKey(it) == key }
        fun table(minutes: List<Int>) = minutes.groupBy { it / 60 }.entries.joinToString("", "<table>", "</table>") { (h, ms) ->
            "<tr><th>$h</th><td>${ms.joinToString(" ") { "%02d".format(it % 60) }}</td></tr>"
        }
        q.oneInt("station_id")?.let { id ->
            val s = station(id)
            val (l, d) = linesOf(id).flatMap { l -> l.list("directions").map { l to it } }.firstOrNull { it.second.int("id") == q.oneInt("direction") }
                ?: throw Fail(404, "no direction")
            return html("${s["name"]} ${l["name"]} ${d["name"]}", days.joinToString("") { "<h2>$it</h2>" + table(trainTimes(l, d, id, sample(it)).map { it.first }) })
        }
        val s = stop(q.need("stop_id"))
        return html(s.str("name"), days.joinToString("") { day ->
            "<h2>$day</h2>" + s.list("poles").joinToString("") { p -> "<h3>${p["name"]} ${p["course"]} ${p["destination"]}</h3>" + table(busTimes(listOf(p), sample(day)).map { it.first }) }
        })
    }

    /** A plain coloured square, its colour taken from the image name. */
    private fun png(path: String): ByteArray {
        // Every image this server returns, whatever name is asked for, is a 96 by 96 PNG of a
        // single colour taken from the hash of its path. No real picture is ever served, so
        // weather icons, facility icons and media images differ only in colour.
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(path.hashCode() and 0xFFFFFF)
        g.fillRect(0, 0, 96, 96)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
