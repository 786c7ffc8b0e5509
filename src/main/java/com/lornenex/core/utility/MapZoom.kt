package com.lornenex.core.utility

/**
 * Levels of map zoom, as used for camera updates.
 */
enum class MapZoom(val zoom: Int) {
	CURRENT(0),
	WORLD(1),
	CONTINENT(5),
	CITY(10),
	STREETS(15),
	BUILDINGS(20);

	/**
	 * Camera zoom values are floats; CITY gives 10f.
	 */
	fun toFloat() = zoom.toFloat()

}
