@file:JvmName("ReflectionHelperKt")

package com.lornenex.core.utility

/**
 * Yields null when this class itself declares no such field.
 */
fun Class<*>.tryGetDeclaredField(field: String) = try { getDeclaredField(field) } catch (e: Exception) { null }
