/*
 * Wraps each non-null value in its matching PrimitiveType case before storing it; a null value is
 * still put, so the key maps to null.
 */
package com.lornenex.core.utility

class PrimitiveMap : HashMap<String, PrimitiveType?>() {

    fun putBoolean(key: String, value: Boolean?) {
        this.put(key, value?.let { PrimitiveType.BooleanValue(it) })
    }

    fun putInt(key: String, value: Int?) {
        this.put(key, value?.let { PrimitiveType.IntValue(it) })
    }

    fun putString(key: String, value: String?) {
        this.put(key, value?.let { PrimitiveType.StringValue(it) })
    }
}
