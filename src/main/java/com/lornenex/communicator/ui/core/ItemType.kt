/*
 * Kinds of rows a list can show: data, header, empty, footer, loading.
 */
package com.lornenex.communicator.ui.core

enum class ItemType {
    DATA,
    HEADER,
    EMPTY,
    FOOTER,
    LOADING
}
