package com.lornenex.communicator.util.extension

import android.net.Uri
import java.net.URI

/**
 * A missing URI becomes [Uri.EMPTY].
 */
fun URI?.toUri(): Uri = this?.let { Uri.parse(it.toString()) } ?: Uri.EMPTY

fun Uri.toURI(): URI = URI(toString())
