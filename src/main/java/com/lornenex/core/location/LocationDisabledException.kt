package com.lornenex.core.location

/**
 * Thrown when Location Services are disabled
 */
class LocationDisabledException : LocationProviderException("Location Services are disabled")
