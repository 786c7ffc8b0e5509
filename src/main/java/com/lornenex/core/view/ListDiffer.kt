/*
 * Wraps AsyncListDiffer so item lookups double as paging triggers. getItem reads from currentList
 * and, when a ListBoundaryCallback is given, reports the first or last item whenever the requested
 * position lies within prefetchDistance of either end. Diffing runs on AsyncListDiffer's
 * background executor unless useMainExecutor was set before construction, since differConfig reads
 * the flag only when each differ is built.
 */
package com.lornenex.core.view

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.core.utility.ExecutorsHelper

import java.util.concurrent.Executor

class ListDiffer<T>(
    listUpdateCallback: ListUpdateCallback,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val boundaryCallback: ListBoundaryCallback<Any>? = null,
    private val prefetchDistance: Int = PREFETCH_DISTANCE,
) : AsyncListDiffer<T>(listUpdateCallback, differConfig(diffCallback)) {

    companion object {
        const val PREFETCH_DISTANCE = 10

        // allow running async list diff computation on main thread to aid testing
        @VisibleForTesting
        var useMainExecutor = false

        fun <T> differConfig(diffCallback: DiffUtil.ItemCallback<T>): AsyncDifferConfig<T> {
            // allow running async list diff computation on main thread to aid testing
            val mainExecutor: Executor? = if (useMainExecutor) ExecutorsHelper.UI else null
            val builder = AsyncDifferConfig.Builder<T>(diffCallback)
            if (mainExecutor != null) {
                builder.setBackgroundThreadExecutor(mainExecutor)
            }
            return builder.build()
        }
    }

    constructor(
        adapter: RecyclerView.Adapter<*>,
        diffCallback: DiffUtil.ItemCallback<T>,
        boundaryCallback: ListBoundaryCallback<Any>? = null,
        prefetchDistance: Int = PREFETCH_DISTANCE,
    ) : this(
        listUpdateCallback = AdapterListUpdateCallback(adapter),
        diffCallback = diffCallback,
        boundaryCallback = boundaryCallback,
        prefetchDistance = prefetchDistance,
    )

    fun getItem(position: Int): T? {
        if (boundaryCallback != null) {
            // Positions 0 through prefetchDistance inclusive count as near the front; with the
            // default 10 that is positions 0 to 10. Both checks can fire for one call, for example
            // on a 15-item list at position 5.
            if (position <= prefetchDistance) {
                if (currentList.isNotEmpty()) {
                    val item = currentList.first() as Any
                    // Nothing records earlier reports, so each qualifying getItem call posts
                    // another callback with the current first item.
                    ExecutorsHelper.uiThread { boundaryCallback.onItemAtFrontLoaded(item) }
                }
            }
            if (position >= itemCount - prefetchDistance) {
                if (currentList.isNotEmpty()) {
                    val item = currentList.last() as Any
                    ExecutorsHelper.uiThread { boundaryCallback.onItemAtEndLoaded(item) }
                }
            }
        }
        // Positions out of range, or any position on an empty list, give null rather than
        // throwing.
        return currentList.getOrNull(position)
    }

    val itemCount: Int
        get() = currentList.size
}
