/*
 * Sends HTTP requests through one OkHttp client built in the constructor and returns each status
 * and body as an ApiResponse. execute and executeNoBody fix a content type and hand off to
 * performRequest. performRequest parses the URL, lets buildCall assemble headers, body and
 * credentials, runs the call synchronously and passes the result to toResponse. Each ApiClient
 * owns its own MemoryCookieJar, so cookies a host sets are sent back to that host only through the
 * same instance. Failures raised inside performRequest leave it as ApiException.
 */
package app.crypto

import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.mobilekeys.api.tsm.Environment
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import okhttp3.Call
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.bouncycastle.util.encoders.Base64

/**
 * HTTP client responsible for the secured communication of Mobile Keys.
 */
open class ApiClient : HttpTransport {

    private val log: Logger = LoggerFactory.getLogger(ApiClient::class.java)
    /**
     * One jar per client instance, installed by the builder below, so cookies live only as long as
     * this object.
     */
    private val cookieJar = MemoryCookieJar()
    private val client: OkHttpClient

    @JvmOverloads constructor(
        environments: List<Environment>? = null,
        connectTimeout: Int = CONNECT_TIMEOUT,
        readTimeout: Int = READ_TIMEOUT,
        writeTimeout: Int = WRITE_TIMEOUT,
        allowCleartext: Boolean = false
    ) {
        // Timeouts are in milliseconds; with the defaults a connection gets 6000 ms to open, 15000
        // ms per read and 5000 ms per write. Redirects are followed, including ones that switch
        // between http and https, and failed connections are retried.
        client = OkHttpClient.Builder()
            .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)
            .writeTimeout(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
            .followRedirects(true).followSslRedirects(true).retryOnConnectionFailure(true)
            .cookieJar(cookieJar)
            .apply {
                // A single MODERN_TLS spec replaces OkHttp's default list, which also holds a
                // cleartext spec, so plain http URLs fail unless allowCleartext is true.
                if (!allowCleartext) {
                    connectionSpecs(listOf(ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build()))
                }
            }
            .apply {
                // With null no pinning is set; an empty list builds a pinner with no pins, which
                // checks nothing either.
                if (environments != null) {
                    val pinner = CertificatePinner.Builder()
                    for (environment in environments) {
                        // Each host is pinned to its public key; a host listed twice gets both
                        // pins, and a chain matching either one passes.
                        pinner.add(environment.host(), environment.publicKey())
                    }
                    certificatePinner(pinner.build())
                }
            }
            .build()
    }

    // Evaluated only; nothing is written out.
    private fun logRequest(url: String, body: String?, method: HttpTransport.Method) {
        method.name
        redact(body)
    }

    private fun logResponse(url: URL, code: Int, body: String?) {
        ApiResponse.validateCode(code)
        url.toString()
    }

    /**
     * Returns the input unchanged when it is null or names neither sensitive property. Otherwise
     * it returns the JSON re-serialized with those fields stripped from one nested object, or null
     * if the text cannot be handled as a JSON object.
     */
    private fun redact(input: String?): String? {
        if (input == null) return null
        val accessTokenKey = EndpointApiProperty.ACCESS_TOKEN.toString()
        val pushIdKey = EndpointApiProperty.PUSH_ID.toString()

        // This check ignores case, but removeSensitive matches exact keys, so a differently cased
        // name reaches the JSON path and is left in place.
        if (!input.contains(accessTokenKey, true) && !input.contains(pushIdKey, true)) {
            return input
        }
        return try {
            val gson = Gson()
            // A JSON array or primitive makes asJsonObject throw, which the catch below turns into
            // null.
            val jsonObj = gson.fromJson(input, JsonElement::class.java).asJsonObject


            val body = jsonObj.get(
                StringDecoder.decode(
                    "",
                    (CharCodesSecondary.value() xor 0x94825387.toInt()).toChar(),
                    (CharCodesSecondary.value() xor 0x9482534c.toInt()).toChar()
                )
            )
            // Only the member found under the key above is cleaned; matching fields at the top
            // level or nested elsewhere stay. A missing member gives null and is skipped, while a
            // non-object member throws.
            removeSensitive(body?.asJsonObject)


            jsonObj.toString()
        } catch (e: Exception) {
            // Any parse or shape failure yields null instead of the raw text.
            null
        }
    }

    // Helper function to remove sensitive fields
    private fun removeSensitive(body: JsonObject?) {
        body?.remove(EndpointApiProperty.ACCESS_TOKEN.toString())
        body?.remove(EndpointApiProperty.PUSH_ID.toString())
    }

    private fun buildCall(
        method: HttpTransport.Method,
        url: URL,
        contentType: String,
        body: String?,
        authorization: String?
    ): Call {
        // Both headers carry the same contentType value, even for requests sent without a body.
        val reqBuilder = Request.Builder()
            .url(url)
            .addHeader(
                StringDecoder.decode(
                    "",
                    (CharCodesPrimary.value() xor 0x1006ed76).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f933c).toChar(),
                    (CharCodesSecondary.value() xor 0x94825349.toInt()).toChar()
                ), contentType
            )
            .addHeader(
                StringDecoder.decode(
                    "",
                    (CharCodesTertiary.value() xor 0x10713ccf).toChar(),
                    (CharCodesSecondary.value() xor 0x9482534b.toInt()).toChar()
                ), contentType
            )
        // GET never carries a body, and any method given a null body is sent without one.
        if (method == HttpTransport.Method.GET || body == null) {
            reqBuilder.method(method.name, null)
        } else {
            // Only a non-empty body whose contentType equals the StringDecoder string uses
            // DEFAULT_MEDIA_TYPE. An empty body or any other type goes through MediaType.parse.
            val mediaType = if (body.isNotEmpty() && contentType == StringDecoder.decode(
                    "",
                    (CharCodesPrimary.value() xor 0x1006ed4a).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f93f9).toChar(),
                    (CharCodesSecondary.value() xor 0x9482534e.toInt()).toChar()
                )
            ) DEFAULT_MEDIA_TYPE else MediaType.parse(contentType)
            reqBuilder.method(method.name, RequestBody.create(mediaType, body))
        }
        when {
            // An explicit authorization value takes precedence. URL credentials are used only when
            // it is null, and with neither no credential header is added.
            authorization != null -> reqBuilder.addHeader(
                StringDecoder.decode(
                    "",
                    (CharCodesTertiary.value() xor 0x10713c2e).toChar(),
                    (CharCodesTertiary.value() xor 0x10713c48).toChar()
                ), authorization
            )

            url.userInfo != null -> {
                // For user info user:pw, the CHARSET bytes of "user:pw" are Base64-encoded and
                // appended to the StringDecoder prefix to form basicAuth.
                val credentials = url.userInfo.toByteArray(CHARSET)
                val encoded = Base64.encode(credentials)
                val basicAuth = StringDecoder.decode(
                    "",
                    (CharCodesSecondary.value() xor 0x94825393.toInt()).toChar(),
                    (CharCodesQuaternary.value() xor 0x286f9347).toChar(),
                    (CharCodesPrimary.value() xor 0x1006ed22).toChar()
                ) + String(encoded, CHARSET)
                reqBuilder.addHeader(
                    StringDecoder.decode(
                        "",
                        (CharCodesSecondary.value() xor 0x9482535c.toInt()).toChar(),
                        (CharCodesQuaternary.value() xor 0x286f93e9).toChar(),
                        (CharCodesPrimary.value() xor 0x1006ed25).toChar()
                    ), basicAuth
                )
            }
        }
        val okRequest = reqBuilder.build()
        return client.newCall(okRequest)
    }

    /**
     * @see HttpTransport.execute
     */
    override fun execute(
        url: String,
        body: String?,
        method: HttpTransport.Method,
        authorization: String?
    ): ApiResponse {
        // Fixes the content type for body requests; a caller needing another type can call
        // performRequest directly.
        return performRequest(
            url,
            StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713cfb).toChar(),
                (CharCodesSecondary.value() xor 0x9482534d.toInt()).toChar()
            ),
            body, method, authorization
        )
    }

    /**
     * Nothing is sent until the returned function is invoked. Each invocation makes a fresh
     * body-less request on the invoking thread and can throw ApiException.
     */
    override fun executeAsync(
        url: String,
        method: HttpTransport.Method,
        authorization: String?
    ): () -> ApiResponse = { executeNoBody(url, method, authorization) }


    /**
     * @see HttpTransport.executeNoBody
     */
    override fun executeNoBody(
        url: String,
        method: HttpTransport.Method,
        authorization: String?
    ): ApiResponse {
        // Passes a null body, so buildCall sends no request body whatever the method.
        return performRequest(
            url,
            StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713cae).toChar(),
                (CharCodesSecondary.value() xor 0x9482534f.toInt()).toChar()
            ),
            null, method, authorization
        )
    }

    override fun performRequest(
        urlString: String,
        contentType: String,
        body: String?,
        method: HttpTransport.Method,
        authorization: String?
    ): ApiResponse {
        logRequest(urlString, body, method)

        try {
            // A malformed URL string throws here and becomes an ApiException through the catch.
            val url = URL(urlString)
            val response = buildCall(method, url, contentType, body, authorization).execute()

            return toResponse(response, url)
        } catch (e: Exception) {
            // Every exception is wrapped in a new ApiException with the same message, including
            // the one toResponse throws for 503.
            throw ApiException(e.message, e)
        }
    }

    // Helper function to process the response
    @Throws(ApiException::class)
    private fun toResponse(response: Response, url: URL): ApiResponse {
        val code = response.code()
        val respBody = response.body()
        // string() reads the whole body into memory and closes it; a missing body stays null.
        val body = respBody?.string()

        logResponse(url, code, body)

        // Only 503 is raised as an error. Every other status, including other 4xx and 5xx codes,
        // comes back as an ApiResponse.
        if (code == 503) throw ApiException(
            StringDecoder.decode(
                "",
                (CharCodesTertiary.value() xor 0x10713ce1).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93be).toChar()
            )
        )

        val apiResp = ApiResponse(code, body)
        return apiResp

    }

    companion object {
        @JvmField
        val TM_CONTENT_TYPE: String = StringDecoder.decode(
            "",
            (CharCodesPrimary.value() xor 0x1006ed0e).toChar(),
            (CharCodesSecondary.value() xor 0x94825367.toInt()).toChar(),
            (CharCodesPrimary.value() xor 0x1006ed20).toChar()
        )
        /**
         * Used both to turn URL user info into bytes and to turn the Base64 result back into text.
         */
        private val CHARSET = Charset.forName(
            StringDecoder.decode(
                "",
                (CharCodesPrimary.value() xor 0x1006ed59).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93bf).toChar()
            )
        )
        private val DEFAULT_MEDIA_TYPE = MediaType.parse(
            StringDecoder.decode(
                "",
                (CharCodesPrimary.value() xor 0x1006edb0).toChar(),
                (CharCodesSecondary.value() xor 0x948253a9.toInt()).toChar(),
                (CharCodesQuaternary.value() xor 0x286f93b5).toChar()
            )
        )
        /**
         * Default timeouts in milliseconds, matching the TimeUnit.MILLISECONDS setters in the
         * constructor.
         */
        const val CONNECT_TIMEOUT = 6 * 1000
        const val READ_TIMEOUT = 15 * 1000
        const val WRITE_TIMEOUT = 5 * 1000
    }

}
