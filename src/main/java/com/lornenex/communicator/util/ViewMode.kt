/*
 * Three view modes: read-only, edit and view.
 */
package com.lornenex.communicator.util

enum class ViewMode {
    READ_ONLY, EDIT, VIEW
}
