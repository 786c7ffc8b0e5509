/*
 * One Gson-mapped form field: its key, label, input type, optional regex and placeholder, required
 * flag, plus a submitted answer and a temporary answer.
 */
package com.sendbird.android.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Deprecated("This class will be moved to io.sendbird.chat.platform.message in 4.21.0 or later.")
internal class FormField {

    companion object

    @SerializedName("message_id")
    private var messageId: Long = 0

    @SerializedName("id")
    private lateinit var key: String

    @SerializedName("label")
    private lateinit var title: String

    @SerializedName("type")
    private lateinit var inputType: FormFieldInputType

    @SerializedName("regex")
    private var regex: String? = null

    @SerializedName("placeholder")
    private var placeholder: String? = null

    @SerializedName("required")
    private var required: Boolean = false

    /**
     * Without SerializedName, the JSON key for this field and the next comes from the Gson
     * instance's field naming policy.
     */
    @Expose(serialize = true, deserialize = true)
    private var answer: Answer? = null

    @Expose(serialize = true, deserialize = true)
    private var temporaryAnswer: Answer? = null

    /**
     * temporaryAnswer is left out of equality, so changing it never affects equals or hashCode;
     * answer is compared through Answer.equals, and the lateinit key, title and inputType must
     * already be set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormField) return false

        if (messageId != other.messageId) return false
        if (key != other.key) return false
        if (title != other.title) return false
        if (inputType != other.inputType) return false
        if (regex != other.regex) return false
        if (placeholder != other.placeholder) return false
        if (required != other.required) return false
        if (answer != other.answer) return false

        return true
    }

    /**
     * A 31-based hash over exactly the fields equals compares; a null regex, placeholder or answer
     * contributes 0, and required adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + inputType.hashCode()
        result = 31 * result + (regex?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (if (required) 1 else 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormField(messageId=$messageId, key=$key, title=$title, inputType=$inputType, regex=$regex, placeholder=$placeholder, required=$required, answer=$answer)"
    }
}
