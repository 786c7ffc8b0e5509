/*
 * Public form attached to a message, holding an id, name, version and a mutable item list, with
 * equality over those four.
 */
package com.sendbird.android.message

public class MessageForm internal constructor(
    internal val id: Long,
    private val name: String,
    internal val version: Int,
    items: ArrayList<MessageFormItem>
) {

    /**
     * The constructor's list is used directly, so changes made through the original ArrayList
     * reference also appear here.
     */
    public val items: MutableList<MessageFormItem> = items

    public companion object {
        internal val FORM_DEFAULT_VERSION = 1
    }

    /**
     * Neither _isSubmitted nor containValues takes part in equals or hashCode.
     */
    internal var _isSubmitted: Boolean? = null
    internal var containValues: Boolean = false //flag for has any value is entered

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageForm) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (version != other.version) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + version
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageForm(id=$id, name=$name, version=$version, items=$items)"
    }
}
