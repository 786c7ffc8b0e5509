package com.sendbird.android.params

/**
 * Represents the parameters for querying message template list.
 *
 * @property reverse Boolean value indicating whether to return the results in reverse order.
 * @property limit The maximum number of templates to return.
 * @property keys Query templates by a list of template keys.
 */
public class MessageTemplateListParams {
    public var reverse: Boolean = false
        private set
    public var limit: Int = 0
        private set
    public var keys: List<String>? = null
        private set

    /**
     * Unlike NotificationTemplateListParams, this compares by value, so the three fields define
     * sameness.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageTemplateListParams) return false
        if (reverse != other.reverse) return false
        if (limit != other.limit) return false
        if (keys != other.keys) return false
        return true
    }

    /**
     * Example: reverse=true, limit=10, keys=null gives 1, then 41, then 1271.
     */
    override fun hashCode(): Int {
        var result = if (reverse) 1 else 0
        result = 31 * result + limit.hashCode()
        result = 31 * result + (keys?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageTemplateListParams(reverse=$reverse, limit=$limit, keys=$keys)"
    }
}
