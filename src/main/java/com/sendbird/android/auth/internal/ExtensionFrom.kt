/*
 * Maps extension sources to a key and a prefix; getValue prepends the prefix, so Core turns "x"
 * into "cx".
 */
package com.sendbird.android.auth.internal

internal enum class ExtensionFrom(private val key: String, private val shortCut: String) {
    None("none", ""),
    Core("core", "c"),
    UIKit("sb_uikit", "u"),
    AIAgent("ai_agent", "a"),
    ;

    fun getValue(value: String) = "$shortCut$value"

    companion object
}
