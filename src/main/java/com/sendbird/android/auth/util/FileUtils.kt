package com.sendbird.android.auth.util

/**
 * Empty holder; the file helpers are top-level functions compiled under the FileUtilsKt name.
 */
internal object FileUtils {

}
