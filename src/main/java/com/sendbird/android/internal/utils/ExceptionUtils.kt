/*
 * Collects four integer error codes into a set for membership checks.
 */
package com.sendbird.android.internal.utils

internal val channelDeletedErrorCodes = setOf(900020, 900500, 400108, 400201)
