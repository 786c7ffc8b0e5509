package com.lornenex.communicator.domain.recipient

/**
 * Interface for all recipient types.
 * There are some core fields that they all should share.
 */
interface BaseRecipient {
    /**
     * Both IDs are nullable. A recipient may carry either one, both or neither.
     */
    val hkId: Int?
    val hwId: String?
    val name: String?
}
