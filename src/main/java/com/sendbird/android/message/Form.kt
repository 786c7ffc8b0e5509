/*
 * Gson-mapped form attached to a message, holding its message id, form key, field list and
 * submitted flag, with equality and hash code over all four.
 */
package com.sendbird.android.message

import com.google.gson.annotations.SerializedName

@Deprecated("This class will be moved to io.sendbird.chat.platform.message in 4.21.0 or later.")
internal class Form {

    companion object

    @SerializedName("message_id")
    private var messageId: Long = 0

    @SerializedName("form_id")
    private lateinit var formKey: String

    @SerializedName("elements")
    private lateinit var formFields: List<FormField>

    @SerializedName("submitted")
    private var isSubmitted: Boolean = false

    /**
     * formFields are compared element by element through FormField.equals, so fields differing
     * only in temporaryAnswer still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Form) return false

        if (messageId != other.messageId) return false
        if (formKey != other.formKey) return false
        if (formFields != other.formFields) return false
        if (isSubmitted != other.isSubmitted) return false

        return true
    }

    /**
     * formKey and formFields are lateinit and must be set before hashCode, equals or toString, or
     * the read throws.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + formKey.hashCode()
        result = 31 * result + formFields.hashCode()
        result = 31 * result + (if (isSubmitted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Form(messageId=$messageId, formKey=$formKey, formFields=$formFields, isSubmitted=$isSubmitted)"
    }
}
