/*
 * Declares a single no-argument refresh() that implementing fragments must provide.
 */
package com.lornenex.communicator.ui.tasklist

interface TasklistHelperFragment {
    fun refresh()
}
