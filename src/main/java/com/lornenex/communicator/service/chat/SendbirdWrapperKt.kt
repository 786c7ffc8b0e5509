package com.lornenex.communicator.service.chat

import com.lornenex.core.utility.getWrappedException
import com.sendbird.android.exception.SendbirdException

/**
 * Only the direct cause is checked. Deeper causes go to getWrappedException.
 */
fun Throwable.getSendbirdWrappedException(): Throwable =
    if (cause is SendbirdException) cause!! else getWrappedException()
