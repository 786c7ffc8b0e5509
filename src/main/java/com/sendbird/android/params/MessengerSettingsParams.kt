/*
 * Holds the settings for a messenger request: a private AI agent id plus an optional user id,
 * language, country and a string-to-string context map. The public fields are read-only from
 * outside, and equals, hashCode and toString use all five fields.
 */
package com.sendbird.android.params

public class MessengerSettingsParams {
    /**
     * equals reads aiAgentId whenever the two objects are not the same instance, and hashCode and
     * toString read it too, so all three throw UninitializedPropertyAccessException until it is
     * set.
     */
    private lateinit var aiAgentId: String
    public var userId: String? = null
        private set
    public var language: String? = null
        private set
    public var country: String? = null
        private set
    /**
     * Compared and hashed through Map equality, so two maps with the same entries match whatever
     * order they were built in.
     */
    public var context: Map<String, String>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessengerSettingsParams) return false
        if (aiAgentId != other.aiAgentId) return false
        if (userId != other.userId) return false
        if (language != other.language) return false
        if (country != other.country) return false
        if (context != other.context) return false
        return true
    }

    override fun hashCode(): Int {
        var result = aiAgentId.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (context?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessengerSettingsParams(aiAgentId=$aiAgentId, userId=$userId, language=$language, " +
            "country=$country, context=$context)"
    }
}
