/*
 * Closed set of two ratings, Good and Bad, each carrying a lowercase string value; Keep guards
 * them from code shrinking.
 */
package com.sendbird.android.message

import androidx.annotation.Keep

@Keep
internal sealed class FeedbackRating {
    @get:Keep
    internal abstract val value: String

    object Good : FeedbackRating() {
        override val value: String = "good"
    }

    object Bad : FeedbackRating() {
        override val value: String = "bad"
    }

    companion object
}
