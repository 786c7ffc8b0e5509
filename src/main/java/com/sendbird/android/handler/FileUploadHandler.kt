package com.sendbird.android.handler

/**
 * This interface is a general interface that is used when any types of files are uploaded.
 */
@JvmSuppressWildcards
public fun interface FileUploadHandler {
    /**
     * Notifies listeners that file uploading has been processed.
     */
    public fun onFileUploaded()
}
