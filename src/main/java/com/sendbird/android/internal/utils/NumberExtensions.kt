/*
 * True only when toString yields exactly 13 characters, sign included.
 */
package com.sendbird.android.internal.utils

internal fun Number.isInMilliSec(): Boolean {
    return toString().length == 13
}
