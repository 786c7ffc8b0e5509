/*
 * Internal session-manager contract that adds nothing beyond SessionInterface.
 */
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.SessionInterface

internal interface SessionManager : SessionInterface
