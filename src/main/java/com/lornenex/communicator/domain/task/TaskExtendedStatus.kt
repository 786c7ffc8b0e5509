package com.lornenex.communicator.domain.task

/**
 * Extended task status.
 */
enum class TaskExtendedStatus {
    /**
     * toString returns the entry name unchanged, so renaming an entry changes its string value.
     */
    @Suppress("EnumEntryName") All,
    @Suppress("EnumEntryName") Complete,
    @Suppress("EnumEntryName") Open,
    @Suppress("EnumEntryName") Skipped;

    /** Returns task extended status string value */
    private val value get() = name

    /** Returns task extended status string value */
    override fun toString(): String = value
}
