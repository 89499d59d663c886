package com.galrodex.zaldador.util.screenOnAds

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import kotlin.concurrent.thread

/**
 * Each byte becomes two lowercase hex digits, so 16 digest bytes give 32 characters.
 */
val String.toMD5: String
    get() {
        return try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = instance.digest(this.toByteArray())
            digest.joinToString(separator = "") {
                String.format("%02x", it)
            }
        } catch (e: Exception) {
            this.hashCode().toString()
        }
    }

/**
 * Caches the splash ad video on disk through a small local HTTP proxy: a request for the proxy
 * URL is answered from the cached file when there is one; otherwise the video is fetched from
 * its own URL, passed on to the client and written to the cache, so that the next start plays it
 * without network. A file only counts as cached once it has been downloaded completely.
 */
object SplashVideoCacheManager {

    private var mServer: ServerSocket? = null

    private fun cacheDir(context: Context) = File(context.cacheDir, "splash_video")

    /** The file the video of url is cached in (it may not exist yet). */
    fun getCacheFile(context: Context, url: String) = File(cacheDir(context), url.toMD5)

    fun isCached(context: Context, url: String) = getCacheFile(context, url).length() > 0

    /** Starts the proxy if it is not running. */
    @Synchronized
    fun prepare(context: Context) {
        if (mServer?.isClosed == false) return
        val dir = cacheDir(context.applicationContext)
        dir.mkdirs()
        val server = ServerSocket(0, 8, InetAddress.getLoopbackAddress())
        mServer = server
        thread(name = "splash-video-proxy", isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                // A failed download or a client that went away only ends this request.
                thread(isDaemon = true) { runCatching { serve(dir, socket) } }
            }
        }
    }

    /** The proxy URL that plays (and caches) url. */
    fun getProxyUrl(context: Context, url: String): String {
        prepare(context)
        val port = mServer?.localPort ?: return url
        return "http://localhost:$port/${url.toMD5}?url=${URLEncoder.encode(url, "UTF-8")}"
    }

    fun proxyUrl(context: Context, url: String) = getProxyUrl(context, url)

    fun clearCache(context: Context) {
        cacheDir(context).listFiles()?.forEach { it.delete() }
    }

    /** Bytes taken by the cached videos. */
    fun cacheSize(context: Context): Long = cacheDir(context).listFiles()?.sumOf { it.length() } ?: 0L

    private fun serve(dir: File, socket: Socket) {
        socket.use {
            val reader = BufferedReader(InputStreamReader(it.getInputStream()))
            val target = reader.readLine()?.split(" ")?.getOrNull(1) ?: return
            // The rest of the request (its headers) is not needed.
            while (!reader.readLine().isNullOrEmpty()) Unit
            val url = URLDecoder.decode(target.substringAfter("url=", ""), "UTF-8")
            val out = it.getOutputStream()
            if (url.isEmpty()) {
                writeHead(out, 404, 0)
                return
            }
            val file = File(dir, url.toMD5)
            if (file.length() > 0) {
                writeHead(out, 200, file.length())
                file.inputStream().use { input -> input.copyTo(out) }
                return
            }
            fetch(url, file, out)
        }
    }

    private fun fetch(url: String, file: File, out: OutputStream) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                writeHead(out, 502, 0)
                return
            }
            val length = connection.contentLengthLong
            writeHead(out, 200, length)
            val part = File(file.parentFile, file.name + ".part")
            var total = 0L
            part.outputStream().use { cache ->
                connection.inputStream.use { input ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        cache.write(buffer, 0, read)
                        out.write(buffer, 0, read)
                        total += read
                    }
                }
            }
            if (length < 0 || total == length) part.renameTo(file) else part.delete()
        } finally {
            connection.disconnect()
        }
    }

    private fun writeHead(out: OutputStream, code: Int, length: Long) {
        val head = StringBuilder("HTTP/1.1 $code ${if (code == 200) "OK" else "Error"}\r\n")
            .append("Content-Type: video/mp4\r\n")
            .append("Connection: close\r\n")
        if (length >= 0) head.append("Content-Length: $length\r\n")
        out.write(head.append("\r\n").toString().toByteArray())
    }
}
