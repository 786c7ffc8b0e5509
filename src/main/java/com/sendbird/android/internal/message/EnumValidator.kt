/*
 * Declares a String form validator holding an optional key, a list of allowed values and an
 * allow-other flag.
 */
package com.sendbird.android.internal.message

internal class EnumValidator(
    private val key: String?,
    private val enums: ArrayList<String>?,
    private val allowOther: Boolean?
) : MessageFormValidator<String> {

    companion object
}
