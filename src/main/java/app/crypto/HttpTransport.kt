package app.crypto

/**
 * Sends HTTP requests to the backend.
 */
interface HttpTransport {
    enum class Method { GET, POST, PUT, DELETE }

    fun execute(url: String, body: String?, method: Method, authorization: String?): ApiResponse

    fun executeAsync(url: String, method: Method, authorization: String?): () -> ApiResponse

    fun executeNoBody(url: String, method: Method, authorization: String?): ApiResponse

    fun performRequest(urlString: String, contentType: String, body: String?, method: Method, authorization: String?): ApiResponse
}
