/*
 * Exception with code 800201 whose message appends the given detail text.
 */
package com.sendbird.android.exception

internal class SendbirdConnectionClosedAfterDnsException(additionalMessage: String) :
    SendbirdException("Connection closed after dns fallback. $additionalMessage", 800201, null)
