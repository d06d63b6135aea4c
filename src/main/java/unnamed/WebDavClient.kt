package unnamed

import android.util.Xml
import java.io.IOException
import java.io.StringReader
import java.nio.charset.StandardCharsets
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.xmlpull.v1.XmlPullParser

/**
 * The WebDAV requests backups need, over OkHttp with basic authentication: GET, PUT with
 * If-Match or If-None-Match, MKCOL, DELETE and a depth-1 PROPFIND. Rejected credentials throw
 * VaultException AUTHENTICATION, a failed precondition CHANGED, a body over 16 MiB TOO_LARGE; any
 * other failure is an IOException.
 */
class WebDavClient(private val http: OkHttpClient, username: String?, password: String?) {
    private val authorization: String? =
        if (username.isNullOrEmpty()) null else Credentials.basic(username, password ?: "", StandardCharsets.UTF_8)

    /** The file at [url], or null when there is none. */
    fun get(url: HttpUrl): RemoteBlob? {
        execute(request(url).get()).use { response ->
            if (response.code == 404) return null
            check(response)
            val body = response.body ?: throw IOException("Empty response")
            if (body.contentLength() > LIMIT) throw VaultException(ErrorCode2.TOO_LARGE)
            val data = body.byteStream().use { it.readBytesLimited(LIMIT) }
            return RemoteBlob(response.header("ETag"), data)
        }
    }

    /**
     * Stores [data] at [url] only while the server's copy still has the tag [ifMatch], or, when
     * [ifMatch] is null, only while there is no file there.
     */
    fun put(url: HttpUrl, data: ByteArray, ifMatch: String?) {
        val builder = request(url).put(data.toRequestBody(OCTET_STREAM))
        if (ifMatch != null) builder.header("If-Match", ifMatch) else builder.header("If-None-Match", "*")
        execute(builder).use { check(it) }
    }

    /** Creates the collection [url]; one that exists already is fine. */
    fun mkcol(url: HttpUrl) {
        execute(request(url).method("MKCOL", null)).use { response ->
            if (response.code != 405) check(response)
        }
    }

    /** Deletes [url]; one that is gone already is fine. */
    fun delete(url: HttpUrl) {
        execute(request(url).delete()).use { response ->
            if (response.code != 404) check(response)
        }
    }

    /** The names of the files (not collections) directly inside the collection [url]. */
    fun list(url: HttpUrl): List<String> {
        val builder = request(url).header("Depth", "1").method("PROPFIND", PROPFIND.toRequestBody(XML))
        val xml = execute(builder).use { response ->
            if (response.code == 404) return emptyList()
            check(response)
            response.body?.string() ?: ""
        }
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(StringReader(xml))
        val names = ArrayList<String>()
        var href: String? = null
        var collection = false
        while (true) {
            when (parser.next()) {
                XmlPullParser.END_DOCUMENT -> return names
                XmlPullParser.START_TAG -> if (parser.namespace == "DAV:") {
                    when (parser.name) {
                        "response" -> {
                            href = null
                            collection = false
                        }
                        "href" -> href = parser.nextText().trim()
                        "collection" -> collection = true
                    }
                }
                XmlPullParser.END_TAG -> if (parser.namespace == "DAV:" && parser.name == "response") {
                    val target = href?.let { url.resolve(it) }
                    val name = target?.pathSegments?.lastOrNull()
                    if (!collection && !name.isNullOrEmpty()) names.add(name)
                }
            }
        }
    }

    private fun request(url: HttpUrl): Request.Builder {
        val builder = Request.Builder().url(url)
        if (authorization != null) builder.header("Authorization", authorization)
        return builder
    }

    private fun execute(builder: Request.Builder): Response = http.newCall(builder.build()).execute()

    private fun check(response: Response) {
        when {
            response.isSuccessful -> return
            response.code == 401 || response.code == 403 -> throw VaultException(ErrorCode2.AUTHENTICATION)
            response.code == 412 -> throw VaultException(ErrorCode2.CHANGED)
            else -> throw IOException("WebDAV " + response.request.method + " failed: HTTP " + response.code)
        }
    }

    companion object {
        const val LIMIT = 16 * 1024 * 1024
        private val OCTET_STREAM = "application/octet-stream".toMediaType()
        private val XML = "application/xml; charset=utf-8".toMediaType()
        private const val PROPFIND =
            "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:propfind xmlns:d=\"DAV:\"><d:prop><d:resourcetype/></d:prop></d:propfind>"
    }
}
