/*
 * Output of a map provider, holding only the image URL to load.
 */
package com.lornenex.communicator.service.location

data class StaticMap(val url: String)
