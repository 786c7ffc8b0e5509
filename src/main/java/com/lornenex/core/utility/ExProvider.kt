/*
 * Lets an object turn itself into an Exception through toException.
 */
package com.lornenex.core.utility

interface ExProvider {
    fun toException(): Exception
}
