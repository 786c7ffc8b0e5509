package com.sendbird.android.auth.internal.utils

import com.sendbird.android.auth.log.Logger

// A changed left value wins over a changed right value; unchanged values keep only the left one when both are set.
internal fun <T> copyEitherValues(
    leftA: T,
    leftB: T,
    rightA: T,
    rightB: T
): Pair<T?, T?> {
    return when {
        leftA != leftB && rightA != rightB -> {
            Logger.w("Ignoring value: $rightB; overwritten by $leftB.")
            leftB to null
        }
        leftA != leftB -> leftB to null
        rightA != rightB -> null to rightB
        // Both unchanged and both set: only the left value is kept.
        leftA != null && rightA != null -> leftA to null
        else -> leftA to rightA
    }
}

/**
 * A Right list is mapped through idSelector; a Left list is returned as is; null falls back to
 * default.
 */
internal fun <T, R> Either<List<R>, List<T>>?.selectIds(
    default: List<R>?,
    idSelector: (T) -> R
): List<R>? = when (this) {
    is Either.Right -> value.map(idSelector)
    else -> this?.left ?: default
}
