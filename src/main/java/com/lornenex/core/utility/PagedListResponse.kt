package com.lornenex.core.utility

import kotlin.math.ceil

/**
 * Represents a collection of items that is a subset of a paged list.
 * >> [items] - The items returned.
 * >> [page] - The page.
 * >> [pageCount] - The page count.
 * >> [totalItemCount] - The total number of items in the paged list.
 * >> [pageSize] - The page size.
 */
class PagedListResponse<T> private constructor(builder: Builder<T>) {

  class Builder<T>(val page: Int?, val pageSize: Int?, val pageCount: Int?, val totalItemCount: Int?, var items: MutableList<T>? = mutableListOf()) {
    companion object {
      /**
       * Null or non-positive inputs give 0; otherwise rounds up, so 51 items at 25 per page gives
       * 3 pages. The constructor doesn't call this, so pageCount stays whatever the caller passes.
       */
      fun calcPageCount(totalItemCount: Int?, pageSize: Int?): Int {
        return when {
          (totalItemCount ?: 0) <= 0 -> { 0 }
          (pageSize ?: 0) <= 0 -> { 0 }
          else -> ceil((totalItemCount ?: 0).toDouble() / pageSize!!).toInt()
        }
      }
    }

    /**
     * Takes the given [items], maps each item using [itemBuilder], and adds the result as an item to the builders list of items.
     * >> [items] - The raw list of items.
     * >> [itemBuilder] - The item builder function.
     */
    fun items(items: List<*>?, itemBuilder: ItemBuilder<T>): Builder<T> {
      // Items can be null after items(null), so the list is recreated before appending.
      this.items = this.items ?: mutableListOf()
      items?.forEach {
        this.items?.add(itemBuilder.build(it))
      }

      return this
    }

    /**
     * Assigns the specified [items] to the builders mutable list of items.
     */
    fun items(items: List<T>?) = apply {
      // A MutableList is kept by reference, not copied, so later appends also change the caller's
      // list.
      this.items = if (items is MutableList<T>) {
        items
      } else {
        items?.toMutableList()
      }
    }

    /**
     * Builds a paged list response from the builder data.
     */
    fun build() = PagedListResponse(this)
  }

  /**
   * Shares the builder's list, so later changes through the builder show up here.
   */
  var items: List<T> = builder.items ?: ArrayList()

  var page = builder.page ?: 0

  var pageCount = builder.pageCount ?: 0

  var pageSize = builder.pageSize ?: 0

  var totalItemCount = builder.totalItemCount ?: 0

  override fun toString() = "PagedList:{Page: $page, PageCount: $pageCount, PageSize: $pageSize, TotalItemCount: $totalItemCount, Items: { size: ${items.size}}}"

  /**
   * An item builder allows for items of various types to be built into a single consistent list of items.
   */
  interface ItemBuilder<T> {
    /**
     * Maps [item] to a corresponding item of type [T].
     */
    fun build(item: Any?): T
  }

  companion object {
    /**
     * First page always starts with page number 1 in paged lists.
     */
    const val FIRST_PAGE = 1

    /**
     * Default number of items requested per page.
     */
    const val PAGE_SIZE = 25
  }
}
