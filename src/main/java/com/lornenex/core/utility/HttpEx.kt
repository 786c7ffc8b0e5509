/*
 * Builds Retrofit HttpException objects for fixed HTTP error statuses so that mocked endpoints can
 * throw realistic failures. Each HttpEx holds a code, a reason phrase and a description.
 * toException passes the reason and code to testException, which wraps a plain-text OkHttp error
 * response in an HttpException. Callers choose a status by number through fromCode, by name
 * through the getters, or at random.
 */
package com.lornenex.core.utility

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException

/**
Simple object to convert a HTTP error code to an exception. Also provides useful Retrofit
conversions for testing mocked endpoints

```
HttpEx.fromCode(400)
```
```
HttpEx.random()
```
 */
data class HttpEx(val code: Int, val reason: String, val description: String?) : ExProvider {
    /**
     * The reason phrase becomes both the response message and the text body, so NotFound yields an
     * exception whose code is 404 and whose message reads HTTP 404 Not Found.
     */
    override fun toException() = testException(reason, code)

    companion object {
        // Both properties are lazy so that the list is built on first use, after the companion has
        // finished initializing. The status instances are declared further down, and an eager list
        // would capture them before they are set.
        val map by lazy { list.associateBy { it.code } }
        val list by lazy { listOf(BadRequest, Forbidden, NotFound, InternalServerError, BadGateway, ServiceUnavailable) }
        // Returns null for any code not in list, so fromCode(401) gives null even though
        // Unauthorized exists.
        fun fromCode(code: Int): Throwable? = map[code]?.toException()
        val badGateway get() = BadGateway
        val badRequest get() = BadRequest
        val forbidden get() = Forbidden
        val internalServerError get() = InternalServerError
        val notFound get() = NotFound
        val serviceUnavailable get() = ServiceUnavailable
        val unauthorized get() = Unauthorized
        fun random() = list.random().toException()
        fun testException(message: String, code: Int, url: String = DataGen.url()): HttpException {
            val request = Request.Builder().url(url).build()
            val body = message.toResponseBody("text/plain".toMediaTypeOrNull())
            val response = Response.Builder()
                .code(code)
                .message(message)
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .body(body)
                .build()
            // Retrofit's Response.error throws if the raw response is successful, so code must lie
            // outside 200–299.
            return HttpException(retrofit2.Response.error<Any>(body, response))
        }

        /**   4 series   **/
        private val BadRequest = HttpEx(400, "Bad Request", "The request cannot be fulfilled due to bad syntax.")
        private val Unauthorized = HttpEx(401, "Unauthorized", "The request was a legal request, but the server is refusing to respond to it. For use when authentication is possible but has failed or not yet been provided.")
        private val Forbidden = HttpEx(403, "Forbidden", "The request was a legal request, but the server is refusing to respond to it.")
        private val NotFound = HttpEx(404, "Not Found", "The requested page could not be found but may be available again in the future.")

        /**   5 series   **/
        private val InternalServerError = HttpEx(500, "Internal Server Error", "An error has occurred in a server side script, a no more specific message is suitable.")
        private val BadGateway = HttpEx(502, "Bad Gateway", "The server was acting as a gateway or proxy and received an invalid response from the upstream server.")
        private val ServiceUnavailable = HttpEx(503, "Service Unavailable", "The server is currently unavailable (overloaded or down).")
    }
}
