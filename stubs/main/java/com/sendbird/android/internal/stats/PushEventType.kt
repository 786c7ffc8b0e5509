// Stand-in for the Sendbird Chat SDK's push delivery event type.
package com.sendbird.android.internal.stats

internal enum class PushEventType(val value: String) { DELIVERED("delivered"), OPENED("opened") }
