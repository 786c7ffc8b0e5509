package com.lornenex.core.logger

import java.util.Objects

/**
 * Hex hash of this object and [additional], optionally preceded by "[prefix]-"
 */
fun Any.instanceId(
	includeClass: Boolean = false,
	prefix: String? = if (includeClass) javaClass.simpleName else null,
	additional: Any? = null
): String {
	// additional is hashed even when null, so passing it distinguishes ids for the same object.
	val hash = Integer.toHexString(Objects.hash(this, additional))
	return prefix?.let { "$it-$hash" } ?: hash
}
