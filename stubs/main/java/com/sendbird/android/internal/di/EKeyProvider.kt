// Stand-in for the Sendbird Chat SDK's encryption-key provider.
package com.sendbird.android.internal.di

internal fun interface EKeyProvider {
    fun provide(): String
}
