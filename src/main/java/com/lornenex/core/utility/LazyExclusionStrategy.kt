/*
 * Gson exclusion rule that keeps every class but skips any field whose declared type is Lazy or a
 * subtype of it.
 */
package com.lornenex.core.utility

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class LazyExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>) = false
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        Lazy::class.java.isAssignableFrom(f.declaredClass)
}
