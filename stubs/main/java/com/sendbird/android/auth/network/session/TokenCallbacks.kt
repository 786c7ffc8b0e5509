// Stand-in for the Sendbird auth module's token callback names (both name the app's token requester).
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.handler.AuthSessionTokenRequester

internal typealias TokenFetchCallback = AuthSessionTokenRequester
internal typealias FetchTokenFromApp = AuthSessionTokenRequester
