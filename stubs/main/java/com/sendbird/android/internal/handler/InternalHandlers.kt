// Stand-in for the Sendbird Chat SDK's local-DB init callbacks and change-log token source.
package com.sendbird.android.internal.handler

internal interface DBInitHandler {
    fun onStarted()
    fun onCreate()
    fun onOpened()
    fun onUpgrade(oldVersion: Int, newVersion: Int)
    fun onCompleted()
}

internal interface TokenDataSource {
    val token: String?
    val defaultTimestamp: Long?
    fun invalidateToken()
}
