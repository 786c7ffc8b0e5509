/*
 * Inline Long wrapper marking a millisecond count as Time.
 */
package com.sendbird.android.auth.internal.utils

@JvmInline
internal value class Milliseconds(val value: Long) : Time
