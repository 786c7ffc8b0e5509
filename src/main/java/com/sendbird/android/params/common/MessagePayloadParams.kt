/*
 * Holds four optional payload flags with private setters, each starting as null, and equality and
 * hashing cover all four flags.
 */
package com.sendbird.android.params.common

public class MessagePayloadParams {
    /**
     * Null is compared as a value in its own right, so null and false are not equal here.
     */
    public var includeMetaArray: Boolean? = null
        private set
    public var includeParentMessageInfo: Boolean? = null
        private set
    public var includeReactions: Boolean? = null
        private set
    public var includeThreadInfo: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This returns false for null or for any other runtime class before the cast below can
        // run.
        if (javaClass != other?.javaClass) return false

        other as MessagePayloadParams

        if (includeMetaArray != other.includeMetaArray) return false
        if (includeReactions != other.includeReactions) return false
        if (includeParentMessageInfo != other.includeParentMessageInfo) return false
        if (includeThreadInfo != other.includeThreadInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the four flags with a multiplier of 31 and uses 0 for null, so all-null
        // params hash to 0.
        var result = includeMetaArray?.hashCode() ?: 0
        result = 31 * result + (includeReactions?.hashCode() ?: 0)
        result = 31 * result + (includeParentMessageInfo?.hashCode() ?: 0)
        result = 31 * result + (includeThreadInfo?.hashCode() ?: 0)
        return result
    }

    public companion object
}
