package com.lornenex.core.location

/**
 * Thrown when Location Services are unavailable on this device
 */
class LocationUnavailableException : LocationProviderException("Location Services are unavailable on this device")
