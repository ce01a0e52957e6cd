package app.crypto

/**
 * An HTTP response: status code and body.
 */
class ApiResponse(val code: Int, val body: String?) {
    companion object {
        /** True for a 2xx code. */
        @JvmStatic
        fun validateCode(code: Int): Boolean = code in 200..299
    }
}
