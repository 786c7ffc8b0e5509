package com.lornenex.core.location

/**
 * Thrown when Location Services are not permitted
 */
class LocationPermissionException : LocationProviderException("Location Services are not permitted")
