/*
 * Turns a static map request into a StaticMap for one map service.
 */
package com.lornenex.communicator.service.location

interface AppMapProvider {
    fun fetchStaticMap(request: StaticMapRequest): StaticMap
}
