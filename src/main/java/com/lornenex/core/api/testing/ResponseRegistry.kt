/*
 * Defines a store of responses looked up by method and path; None ignores every registration and
 * never matches, so RegistryInterceptor with its default registry forwards each request unchanged.
 */
package com.lornenex.core.api.testing

/**
 * Interface responsible for capturing, holding, and serving mocked responses.
 */
interface ResponseRegistry {
    /**
     * A null result makes RegistryInterceptor proceed with the real request.
     */
    fun getResponse(method: String, path: String): RegisteredResponse?
    fun registerResponse(
        method: String,
        path: String,
        responseCode: Int = 200,
        responseBody: String,
        delayMs: Long = 0
    )
    fun registerCaptured(captured: CapturedResponse)
    fun clear()

    object None : ResponseRegistry {
        override fun getResponse(method: String, path: String): RegisteredResponse? = null
        override fun registerResponse(method: String, path: String, responseCode: Int, responseBody: String, delayMs: Long) = Unit
        override fun registerCaptured(captured: CapturedResponse) = Unit
        override fun clear() = Unit
    }
}
