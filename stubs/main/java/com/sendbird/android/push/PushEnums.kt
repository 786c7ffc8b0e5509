// Stand-in for the Sendbird Chat SDK's push token enums.
package com.sendbird.android.push

enum class PushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }

enum class PushTokenType { GCM, APNS, APNS_VOIP, HMS }
