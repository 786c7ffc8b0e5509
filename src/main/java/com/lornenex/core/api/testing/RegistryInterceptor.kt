package com.lornenex.core.api.testing

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * A specialized OkHttp interceptor that serves static responses and dispatches 
 * requests to alternate URLs based on a dynamic registry.
 */
@Instrumented
class RegistryInterceptor(
    private val registry: ResponseRegistry = ResponseRegistry.None,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Matching uses the encoded path only, so query strings never affect lookup and registered
        // paths must be percent-encoded.
        val path = request.url.encodedPath
        
        // Find a registered response matching the current method and URL path
        val registeredResponse = registry.getResponse(request.method, path)
        
        return when {
            // Redirect the request to the registered dispatch URL
            registeredResponse?.dispatchUrl != null -> {
                // Checked first, so a dispatch URL overrides any registered body. dispatchUrl is a
                // var, so no smart cast applies and !! is needed.
                val builder = request.newBuilder().url(registeredResponse.dispatchUrl!!)
                
                chain.proceed(builder.build())
            }
            // Serve the registered response without touching the network
            registeredResponse != null -> {
                // build() fails unless request, protocol, code and message are all set.
                val responseBuilder = Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(registeredResponse.code)
                    .message("Mock Response")
                    
                registeredResponse.headers.forEach { (key, value) ->
                    responseBuilder.addHeader(key, value)
                }
                
                // toMediaType throws on a malformed contentType, failing the call.
                val body = registeredResponse.body.toResponseBody(registeredResponse.contentType.toMediaType())

                responseBuilder
                    .body(body)
                    .build()
            }
            // No registered response: proceed with the real request
            else -> {
                chain.proceed(request)
            }
        }
    }
}
