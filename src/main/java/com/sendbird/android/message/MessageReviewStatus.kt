/*
 * Review states, each carrying the wire string that MessageReviewInfo matches against.
 */
package com.sendbird.android.message

public enum class MessageReviewStatus(public val value: String) {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    public companion object
}
