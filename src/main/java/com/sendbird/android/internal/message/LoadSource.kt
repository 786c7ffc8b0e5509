/*
 * Tags where messages were loaded from: the API, or the cache with a flag for whether the data
 * came from a chunk, and isContinuous folds both into one answer.
 */
package com.sendbird.android.internal.message

internal sealed class LoadSource {
    class Cache(val fromChunk: Boolean) : LoadSource() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cache) return false

            return fromChunk == other.fromChunk
        }

        override fun hashCode(): Int {
            return if (fromChunk) 1 else 0
        }

        override fun toString(): String {
            return "Cache(fromChunk=$fromChunk)"
        }
    }
    object Api : LoadSource()

    /**
     * True for Api and for Cache(true); Cache(false) gives false.
     */
    val isContinuous
        get() = this is Api || (this is Cache && this.fromChunk)
}
