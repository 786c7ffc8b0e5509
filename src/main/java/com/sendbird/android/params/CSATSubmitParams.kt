/*
 * Holds the values of a satisfaction submission in properties that anyone can read but only the
 * class can set, and compares, hashes and prints all four of them.
 */
package com.sendbird.android.params

public class CSATSubmitParams {
    /**
     * hashCode and toString always read type, so both throw UninitializedPropertyAccessException
     * until it is assigned; equals reads it only when the csat values match.
     */
    public lateinit var type: String
        private set
    public var csat: Int = 0
        private set
    public var csatReason: String? = null
        private set
    /**
     * A null isResolved or csatReason adds 0 to the hash.
     */
    public var isResolved: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CSATSubmitParams) return false
        if (csat != other.csat) return false
        if (type != other.type) return false
        if (csatReason != other.csatReason) return false
        if (isResolved != other.isResolved) return false
        return true
    }

    override fun hashCode(): Int {
        var result = csat.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (csatReason?.hashCode() ?: 0)
        result = 31 * result + (isResolved?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CSATSubmitParams(csat=$csat, type=$type, csatReason=$csatReason, isResolved=$isResolved)"
    }
}
