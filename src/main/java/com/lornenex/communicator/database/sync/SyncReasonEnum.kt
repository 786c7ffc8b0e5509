/*
 * Lists why a sync ran, and parses stored reason text back into a value, falling back to Unknown.
 */
package com.lornenex.communicator.database.sync

import com.lornenex.core.utility.capitalized

enum class SyncReasonEnum {
    Startup,
    Schedule,
    Error,
    User,
    Network,
    Clear,
    Retry,
    Unknown;

    /**
     * Compares against the constant name ignoring case, and returns false for null.
     */
    fun matches(reason: String?): Boolean =
        name.equals(reason, true)

    companion object {

        fun tryFrom(reason: String?): SyncReasonEnum {
            if(reason == null) return Unknown

            return try {

                SyncReasonEnum.valueOf(reason)
            }
            catch (ex: Exception){
                try {
                    // Retries with the text lowercased and passed through capitalized(); if
                    // valueOf still throws, the result is Unknown.
                    SyncReasonEnum.valueOf(reason.lowercase().capitalized())
                }
                catch (ex: Exception){
                    Unknown
                }
            }
        }
    }
}
