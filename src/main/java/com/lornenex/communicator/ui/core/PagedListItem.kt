/*
 * Wraps one row of a paged list, tagged by itemType. Each secondary constructor fills only the
 * field for its type and leaves the others null. Equality and hashing cover all six fields.
 * diffCallback builds a DiffUtil callback that matches rows first by type, then by model id, or by
 * the caller's comparison for data rows.
 */
package com.lornenex.communicator.ui.core

import androidx.recyclerview.widget.DiffUtil

open class PagedListItem<T>(
    val header: HeaderModel?,
    val data: T?,
    val loading: LoadingModel?,
    val empty: EmptyModel?,
    val footer: FooterModel?,
    val itemType: ItemType
) {
    constructor(data: T) : this(null, data, null, null, null, ItemType.DATA)

    constructor(header: HeaderModel) : this(header, null, null, null, null, ItemType.HEADER)

    constructor(footer: FooterModel) : this(null, null, null, null, footer, ItemType.FOOTER)

    constructor(empty: EmptyModel) : this(null, null, null, empty, null, ItemType.EMPTY)

    constructor(loading: LoadingModel) : this(null, null, loading, null, null, ItemType.LOADING)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedListItem<*>) return false
        if (header != other.header) return false
        if (data != other.data) return false
        if (loading != other.loading) return false
        if (empty != other.empty) return false
        if (footer != other.footer) return false
        return itemType == other.itemType
    }

    override fun hashCode(): Int {
        var result = header?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (loading?.hashCode() ?: 0)
        result = 31 * result + (empty?.hashCode() ?: 0)
        result = 31 * result + (footer?.hashCode() ?: 0)
        result = 31 * result + itemType.hashCode()
        return result
    }

    companion object {
        fun <T> diffCallback(dataIsSame: (T, T) -> Boolean): DiffUtil.ItemCallback<PagedListItem<T>> {
            return object : DiffUtil.ItemCallback<PagedListItem<T>>() {
                override fun areItemsTheSame(
                    oldItem: PagedListItem<T>,
                    newItem: PagedListItem<T>
                ): Boolean {

                    // Rows of different types are never the same item, so the when below compares
                    // only rows of one type. Header, empty and footer rows match on their model
                    // ids, and two null models also match.
                    return if (oldItem.itemType != newItem.itemType) {
                        false
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        when (oldItem.itemType) {
                            ItemType.HEADER -> (oldItem.header?.id == newItem.header?.id)
                            ItemType.DATA -> dataIsSame(oldItem.data as T, newItem.data as T)
                            ItemType.EMPTY -> (oldItem.empty?.id == newItem.empty?.id)
                            // Loading rows never count as the same item, so DiffUtil treats each
                            // one as a removal plus an insertion.
                            ItemType.LOADING -> false
                            ItemType.FOOTER -> (oldItem.footer?.id == newItem.footer?.id)
                        }
                    }
                }

                override fun areContentsTheSame(
                    oldItem: PagedListItem<T>,
                    newItem: PagedListItem<T>
                ): Boolean {

                    // Contents match only when the items match and all six fields are equal. For
                    // example, two data rows that dataIsSame accepts but whose data differ by
                    // equals count as changed.
                    return areItemsTheSame(oldItem, newItem) && oldItem.equals(newItem)
                }
            }
        }
    }
}
