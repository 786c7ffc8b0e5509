package com.lornenex.core.location

/**
 * Exception base class for errors with Location
 */
@Suppress("WeakerAccess")
open class LocationProviderException(message: String) : Exception(message)
