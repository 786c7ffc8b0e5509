/*
 * Turns a source's token or default timestamp into one Either value.
 */
package com.sendbird.android.internal.handler

import com.sendbird.android.auth.internal.utils.Either

@JvmName("getTokenOrTsOf")
internal fun getTokenOrTs(source: TokenDataSource) = source.getTokenOrTs()

/**
 * An empty or null token falls through to Right(defaultTimestamp as Long); if both are missing the
 * result is null.
 */
internal fun TokenDataSource.getTokenOrTs(): Either<String, Long>? =
    token?.takeIf { it.isNotEmpty() }?.let {
        Either.Left(it)
    } ?: defaultTimestamp?.toLong()?.let {
        Either.Right(it)
    }
