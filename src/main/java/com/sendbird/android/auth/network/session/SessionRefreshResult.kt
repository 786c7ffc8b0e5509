/*
 * Sealed base type for every outcome a session refresh task reports.
 */
package com.sendbird.android.auth.network.session

sealed class SessionRefreshResult
