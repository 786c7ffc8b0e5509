package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.MultipleFilesMessage

/**
 * Both arguments are nullable. As documented, a non-null exception signals an error, so check it
 * before using message.
 */
@JvmSuppressWildcards
public fun interface MultipleFilesMessageHandler {
    /**
     * Invoked upon sending multiple files message.
     *
     * @param message The instance of sent [MultipleFilesMessage].
     * @param exception A non-null [SendbirdException] instance if there is an error that occurs.
     */
    public fun onResult(message: MultipleFilesMessage?, exception: SendbirdException?)
}
