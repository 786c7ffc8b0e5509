/*
 * Input types of a form field; SerializedName maps each JSON string to its constant, and value
 * repeats that string.
 */
package com.sendbird.android.message

import com.google.gson.annotations.SerializedName

internal enum class FormFieldInputType(val value: String) {
    @SerializedName("text")
    TEXT("text"),

    @SerializedName("phone")
    PHONE("phone"),

    @SerializedName("email")
    EMAIL("email"),

    @SerializedName("password")
    PASSWORD("password");

    companion object
}
