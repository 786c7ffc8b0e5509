package com.lornenex.core.utility

/**
 * Emitting null items from chains are not allowed in RxJava, so this is a data class to get around that logic.
 */
data class RxOptional<M>(val value: M)
