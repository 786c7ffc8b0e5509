/*
 * Holds a media uri with mutable path, name, mime and size; each is* flag asks MediaUtil about the
 * current mime on every read.
 */
package com.lornenex.communicator.util

import android.net.Uri

data class MediaInfo(
    val uri: Uri,
    var path: String,
    var name: String?,
    var mime: String?,
    var size: Long?) {

    val isAudio: Boolean
        get() = MediaUtil.isAudio(mime)
    val isImage: Boolean
        get() = MediaUtil.isImage(mime)
    val isVideo: Boolean
        get() = MediaUtil.isVideo(mime)
    val isGifImage: Boolean
        get() = MediaUtil.isGifImage(mime)
}
