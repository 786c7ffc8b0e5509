/*
 * Pairs a map position with popup, pin icon and an optional source tag, comparing markers only by
 * position, title and tag.
 */
package com.lornenex.communicator.domain.map

data class MarkerModel(
    val location: LocationModel = LocationModel(0.0, 0.0),
    val info: MarkerInfoModel = MarkerInfoModel(),
    val title: String = "",
    val icon: Int = 0,
    val tag: Any? = null
) {
    constructor(location: LocationModel) : this(location, MarkerInfoModel(), "", 0, null)

    // Identity ignores info and icon
    override fun equals(other: Any?): Boolean {
        if (other !is MarkerModel) return false
        return location == other.location && title == other.title && tag == other.tag
    }

    override fun hashCode(): Int {
        var hash = 7
        // With an empty title and null tag the hash is 56 plus the location hash, as an empty
        // string hashes to 0.
        hash = 8*hash + location.hashCode()
        hash += title.hashCode()
        return hash + (tag?.hashCode() ?: 0)
    }
}
