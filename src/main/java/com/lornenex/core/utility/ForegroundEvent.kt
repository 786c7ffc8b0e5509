/*
 * Carries one foreground-or-background transition, with background always the negation of
 * foreground.
 */
package com.lornenex.core.utility

data class ForegroundEvent(val foreground: Boolean) {
    val background: Boolean
        get() = !foreground
}
