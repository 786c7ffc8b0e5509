/*
 * Names each stat config kind with its string value.
 */
package com.sendbird.android.auth.stat

internal enum class StatConfigType(val value: String) {
    DEFAULT("default"),
    DAILY("daily"),
    NOTIFICATION("realtime");

    companion object
}
