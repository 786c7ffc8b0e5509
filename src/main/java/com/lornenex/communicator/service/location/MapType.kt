/*
 * Map styles a request can ask for, translated by each provider.
 */
package com.lornenex.communicator.service.location

enum class MapType {
    ROAD,
    SATELLITE,
    TERRAIN,
    HYBRID
}
