// Stand-in for the Sendbird auth module's push token registration status.
package com.sendbird.android.auth.push

enum class AuthPushTokenRegistrationStatus { SUCCESS, PENDING, ERROR }
