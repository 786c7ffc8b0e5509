// Stand-in for the Sendbird SDK's chat-side logger: the same logger as auth.log.
package com.sendbird.android.internal.log

typealias Logger = com.sendbird.android.auth.log.Logger
typealias PredefinedTag = com.sendbird.android.auth.log.PredefinedTag
