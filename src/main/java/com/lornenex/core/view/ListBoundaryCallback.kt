package com.lornenex.core.view

/**
 * Told when a list shown to the user is empty or has its first or last item loaded, so more
 * items can be fetched.
 */
abstract class ListBoundaryCallback<T> {
    open fun onZeroItemsLoaded() {}

    open fun onItemAtFrontLoaded(itemAtFront: T) {}

    open fun onItemAtEndLoaded(itemAtEnd: T) {}
}
