/*
 * Enumerates services, each with a string value and a weight, and resolves strings back to
 * entries.
 */
package com.sendbird.android.auth.constant

enum class Service(val value: String, val weight: Int){
    Chat(StringSet.chat, 1000),
    Feed(StringSet.feed, 900),
    ChatApi(StringSet.chat_api, 900);

    companion object {
        @JvmField
        val all = values().toList()

        fun from(value: String): Service? {
            values().forEach {
                // The match ignores case, the first matching entry is returned, and null is
                // returned when none match.
                if (it.value.equals(value, true)) {
                    return it
                }
            }
            return null
        }
    }
}
