/*
 * Zoom presets that each provider maps to its own level.
 */
package com.lornenex.communicator.service.location

enum class MapZoom(val zoom: Int) {
    CURRENT(0),
    WORLD(1),
    CONTINENT(5),
    CITY(10),
    STREETS(15),
    BUILDINGS(20)
}
