package com.lornenex.core.api.auth

import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Instrumented
class OAuth2Authenticator(private val tokenProvider: OAuth2TokenProvider) : Authenticator {

    companion object {
        private val logger = AppLogger.get(this)
    }

    /**
     * Counts this response plus every prior response in the chain, e.g. a first 401 gives 1 and a
     * 401 after one retry gives 2.
     */
    private fun Response?.responseCount(): Int {
        var result = 0
        var res = this
        while (res != null) {
            result++
            res = res.priorResponse
        }

        return result
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val responseCount = response.responseCount()
        logger.d("authenticate: ${response.request.url}; responseCount=$responseCount")

        // How many times we have tried to authenticate this request
        if (responseCount > 1) {
            logger.d("This request was previously retried. No additional authentication attempts will be made.")
            return null
        }

        return try {
            // If the initial request failed due to HTTP 401, then prior to attempting to
            // repeat the request, refresh the authentication token.
            val oldAccessToken = tokenProvider.accessToken

            // A refresh that throws is caught below and handled like a failed refresh; returning
            // null makes OkHttp stop and deliver the 401.
            val didRefreshSucceed = tokenProvider.refreshAccessToken()
            if (didRefreshSucceed) {
                val newAccessToken = tokenProvider.accessToken
                // Only logged; the retry always uses whatever token the provider holds now, and
                // header() replaces any existing Authorization value.
                val tokenChanged = oldAccessToken != newAccessToken
                logger.d("token has been updated: $tokenChanged")
                // Redo the request with the updated auth token in the header
                return response.request
                    .newBuilder()
                    .header("Authorization", "Bearer " + tokenProvider.accessToken)
                    .build()
            } else {
                // Token refresh failed. Give up authenticating this request.
                null
            }
        } catch (ex: Exception) {
            logger.e("Failed to refresh the access token.", ex)
            null
        }
    }
}
