/*
 * Single-method factory that builds an ApiClientImpl for a SendbirdAuthMain and app ID, so a
 * lambda can supply it.
 */
package com.sendbird.android.auth

import com.sendbird.android.auth.network.client.ApiClientImpl
import com.sendbird.android.auth.stat.StatCollectorManager

internal fun interface ApiClientProvider {
    fun provide(
        main: SendbirdAuthMain,
        appId: String,
        statCollectorManager: StatCollectorManager
    ): ApiClientImpl
}
