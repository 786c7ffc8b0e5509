/*
 * A closed set of wrappers, so a when over them needs no else branch.
 */
package com.lornenex.core.utility

sealed class PrimitiveType {
    data class BooleanValue(val value: Boolean) : PrimitiveType()
    data class IntValue(val value: Int) : PrimitiveType()
    data class StringValue(val value: String) : PrimitiveType()
}
