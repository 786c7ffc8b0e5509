package com.sendbird.android.params

/**
 * Represents the parameters for querying AI agent message template list.
 *
 * @property limit The maximum number of templates to return.
 * @property keys Query templates by a list of message template keys.
 */
public class AIAgentMessageTemplateListParams {
    public var limit: Int = 0
        private set
    public var keys: List<String>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null keys differs from an empty list. null hashes to 0, while an empty Kotlin list
        // hashes to 1.
        if (other !is AIAgentMessageTemplateListParams) return false
        if (limit != other.limit) return false
        if (keys != other.keys) return false
        return true
    }

    override fun hashCode(): Int {
        var result = limit.hashCode()
        result = 31 * result + (keys?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AIAgentMessageTemplateListParams(limit=$limit, keys=$keys)"
    }
}
