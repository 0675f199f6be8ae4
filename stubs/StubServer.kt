/*
 * Stand-in for the outside services the app calls through Retrofit: the video service
 * (api.VideoService), the app configuration service (AppApi) and the sign-in service (UserApi).
 * A small HTTP server on this machine, at the port of RetrofitFactory.BASE_URL. Videos come from
 * videos.json, app rows from apps.json; users, codes and tokens live in memory while it runs.
 */
package stubs

import com.calnobex.english.subscription.api.RetrofitFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

class StubServer(dir: File = File("stubs")) {
    private val gson = Gson()
    private val rowsType = object : TypeToken<Map<String, List<Map<String, String>>>>() {}.type
    private val videos: Map<String, List<Map<String, String>>> = gson.fromJson(File(dir, "videos.json").readText(), rowsType)
    private val apps: Map<String, List<Map<String, String>>> = gson.fromJson(File(dir, "apps.json").readText(), rowsType)

    /** The SMS inbox: the last code sent to each phone. */
    val codes = ConcurrentHashMap<String, String>()
    private val users = ConcurrentHashMap<String, Map<String, String>>()
    private val tokens = ConcurrentHashMap<String, String>()

    private val server = HttpServer.create(InetSocketAddress("localhost", URI(RetrofitFactory.BASE_URL).port), 0)

    init {
        route("/video/list") { p -> mapOf("data" to (videos[p["pid"]] ?: emptyList()).map { it - "url" }) }
        route("/video/detail") { p ->
            val url = videos.values.flatten().find { it["vid"] == p["vid"] }?.get("url")
            if (url == null) reply(404, "no such video") else reply(200, "ok", url)
        }
        route("/app/info") { p -> reply(200, "ok", apps[p["appPackage"]] ?: emptyList<Any>()) }
        route("/sub/user/code") { p ->
            val phone = p["phone"].orEmpty()
            val code = Random.nextInt(1000, 10000).toString()
            codes[phone] = code
            println("SMS to $phone: $code")
            reply(200, "ok")
        }
        route("/sub/user/signUp") { p ->
            val phone = p["phone"].orEmpty()
            when {
                users.containsKey(phone) -> reply(409, "该手机号已注册")
                codes[phone] == null || codes[phone] != p["code"] -> reply(400, "验证码错误")
                else -> {
                    codes.remove(phone)
                    val user = mapOf("phone" to phone, "userName" to p["userName"].orEmpty())
                    users[phone] = user
                    val token = UUID.randomUUID().toString()
                    tokens[token] = phone
                    reply(200, "ok", mapOf("token" to token, "userInfo" to user))
                }
            }
        }
        route("/sub/user/info") { p ->
            val user = tokens[p["token"]]?.let { users[it] }
            if (user == null) reply(401, "token无效") else reply(200, "ok", user)
        }
    }

    private fun reply(code: Int, msg: String, data: Any? = null) = mapOf("code" to code, "msg" to msg, "data" to data)

    /** Answers path with the JSON of handle, given the query and form parameters. */
    private fun route(path: String, handle: (Map<String, String>) -> Any) {
        server.createContext(path) { exchange: HttpExchange ->
            val raw = listOfNotNull(exchange.requestURI.rawQuery, exchange.requestBody.readBytes().decodeToString())
            val params = raw.flatMap { it.split("&") }.filter { "=" in it }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            val body = gson.toJson(handle(params)).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}
