/*
 * Fixed timeout settings; each value is read-only per instance.
 */
package com.sendbird.android.auth

class AuthOptions {
    val connectionTimeout: Long = 10
    val wsResponseTimeoutSec: Long = 30 // seconds
    val sessionTokenRefreshTimeoutSec: Long = 60 // seconds
}
