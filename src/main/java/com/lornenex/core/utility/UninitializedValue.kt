/*
 * Declares an internal singleton with no members, visible only inside its module.
 */
package com.lornenex.core.utility

internal object UninitializedValue
