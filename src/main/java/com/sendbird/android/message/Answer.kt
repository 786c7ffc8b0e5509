/*
 * Holds one form-field key and its value, filled by Gson from the JSON keys key and value, with
 * equality and hash code over both.
 */
package com.sendbird.android.message

import com.google.gson.annotations.SerializedName

internal class Answer {
    @SerializedName("key")
    lateinit var formFieldKey: String

    @SerializedName("value")
    lateinit var value: String

    /**
     * Both lateinit fields must be set before equals, hashCode or toString run, since reading an
     * unset one throws UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Answer) return false

        if (formFieldKey != other.formFieldKey) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formFieldKey.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Answer(formFieldKey=$formFieldKey, value=$value)"
    }

}
