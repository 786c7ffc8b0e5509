package com.lornenex.communicator.config

data class MobileFlavorValues(
    @Suppress("unused") private val data: String? = null,
) : HashMap<String, String?>() {

    fun getVariant(key: String = MobileConfigResponse.variantKey): String? = get(key)

    /** Places the provided value in all variant keys for testing. */
    fun updateValues(newValue: String) {
        // Only existing keys are overwritten, so putting while iterating keys is allowed.
        keys.forEach { put(it, newValue) }
    }

}
