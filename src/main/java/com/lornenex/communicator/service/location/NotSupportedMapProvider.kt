/*
 * Fallback that returns a StaticMap with an empty URL for every request.
 */
package com.lornenex.communicator.service.location

class NotSupportedMapProvider : AppMapProvider {
    override fun fetchStaticMap(request: StaticMapRequest): StaticMap {
        return StaticMap("")
    }
}
