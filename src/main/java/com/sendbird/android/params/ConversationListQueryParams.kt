/*
 * Holds the filters and ordering for a conversation list query: an AI agent id, a status, a
 * reverse flag and an order. They can be read from outside but only the class sets them, and
 * equals, hashCode and toString use all four.
 */
package com.sendbird.android.params

import com.sendbird.android.aiagent.conversation.ConversationOrder
import com.sendbird.android.aiagent.conversation.ConversationStatus

public class ConversationListQueryParams {
    public var aiAgentId: String? = null
        private set
    public var status: ConversationStatus? = null
        private set
    public var reverse: Boolean = false
        private set
    /**
     * hashCode and toString always read order, so they throw UninitializedPropertyAccessException
     * until it is set; equals reads it only after the other three fields match.
     */
    public lateinit var order: ConversationOrder
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationListQueryParams) return false
        if (aiAgentId != other.aiAgentId) return false
        if (status != other.status) return false
        if (reverse != other.reverse) return false
        return order == other.order
    }

    override fun hashCode(): Int {
        var result = aiAgentId?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        // reverse counts as 1 or 0. With aiAgentId and status null and reverse true, result goes
        // 0, then 31*0+0=0, then 31*0+1=1, and becomes 31*1+order.hashCode().
        result = 31 * result + (if (reverse) 1 else 0)
        result = 31 * result + order.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationListQueryParams(aiAgentId=$aiAgentId, status=$status, reverse=$reverse, order=$order)"
    }
}
