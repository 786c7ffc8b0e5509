/*
 * Collection and list extensions for distinct adds, copies, 1-based paging, deduplication and a
 * RecyclerView refresh posted to the UI thread.
 */
package com.lornenex.core.utility

import android.annotation.SuppressLint
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

@Suppress("Unused")
fun <T> MutableCollection<T>.addAllDistinct(toAdd: Collection<T>?) {
    if (toAdd == null) {
        return
    } else {
        for (element in toAdd) {
            // Each add is seen by later contains checks, so duplicates inside toAdd are also added
            // only once.
            if (!contains(element)) {
                add(element)
            }
        }
    }
}

@Suppress("Unused")
fun <T> MutableCollection<T>.addDistinct(toAdd: T?) {
    if (toAdd == null) {
        return
    } else if (!contains(toAdd)) {
        add(toAdd)
    }
}

@Suppress("Unused")
fun <T> List<T>.copy(): List<T> = mutableCopy()

@Suppress("Unused")
fun <T> List<T>.mutableCopy(): MutableList<T> {
    val result = mutableListOf<T>()
    result.addAll(this)
    return result
}

@Suppress("Unused")
fun <T> List<T>.page(pageNumber: Int, pageSize: Int = 25): List<T>? {
    require(pageNumber >= 1) { "pageNumber $pageNumber is below the minimum (1)" }
    require(pageSize > 0) { "pageSize $pageSize is below the minimum (0)" }

    // With 60 items and pageSize 25, page 3 gives start 50 and end clipped to 60, so 10 items;
    // page 4 gives start 75 past end 60, so null.
    var start = (pageSize * (pageNumber - 1))
    if (start < 0) start = 0
    var end = pageSize * pageNumber
    if (end > size) end = size

    return if (start <= end) this.subList(start, end) else null
}

@Suppress("Unused")
fun <T> List<T>.pageCount(pageSize: Int = 25): Int {
    // 60 items at 25 per page is 2.4, rounded up to 3; an empty list gives 0.
    return ceil(size / pageSize.toDouble()).toInt()
}

@Suppress("Unused")
@SuppressLint("NotifyDataSetChanged")
fun <T, VH : RecyclerView.ViewHolder> ListAdapter<T, VH>.postDataSetChanged() {
    ExecutorsHelper.uiThread {
        try {
            // An IllegalStateException from the notify call is dropped, so that refresh is
            // skipped.
            notifyDataSetChanged()
        } catch (ignored: IllegalStateException) {
        }
    }
}

@Suppress("Unused")
fun <T> MutableCollection<T>.removeDuplicates() {
    // LinkedHashSet keeps the first occurrence of each element in its original order.
    val set = LinkedHashSet(this)
    clear()
    addAll(set)
}

@Suppress("Unused")
fun List<Int>.toStrings(): List<String> = map {
    it.toString()
}
