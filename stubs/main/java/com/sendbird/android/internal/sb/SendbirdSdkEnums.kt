// Stand-in for the Sendbird SDK's product and platform names used in its user agent.
package com.sendbird.android.internal.sb

enum class SendbirdProduct(val value: String) { CHAT("chat"), AUTH("auth"), UIKIT("uikit") }

enum class SendbirdPlatform(val value: String) { ANDROID("android") }
