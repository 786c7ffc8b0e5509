// Stand-in for the Sendbird auth module's session token requester.
package com.sendbird.android.auth.handler

interface AuthSessionTokenRequester {
    fun onSuccess(accessToken: String?)
    fun onFail()
}
