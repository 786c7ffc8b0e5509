@file:JvmName("ReflectionHelperKt")

package com.lornenex.core.utility

/**
 * Yields null when this class itself declares no such field.
 */
fun tryGetDeclaredField(cls: Class<*>, field: String) = try { cls.getDeclaredField(field) } catch (e: Exception) { null }
