/*
 * Serves a fixed in-memory list as pages whose key is the start index of each page, slicing it
 * with subList.
 */
package com.lornenex.core.utility

import androidx.paging.PagingSource
import androidx.paging.PagingState

class PreviewPagingSource<T : Any>(private val data: List<T>) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val currentPosition = params.key ?: 0
        // The end index is capped at data.size: with 25 items, key 20 and loadSize 10 it gives 25,
        // so the page holds items 20 to 24, prevKey is 10 and nextKey is null.
        val indexToPosition = minOf(currentPosition.plus(params.loadSize), data.size)
        return LoadResult.Page(
            data = data.subList(maxOf(currentPosition, 0), maxOf(indexToPosition, 0)),
            prevKey = if (currentPosition > 0) currentPosition.minus(params.loadSize) else null,
            nextKey = if (indexToPosition < data.size) indexToPosition else null
        )
    }
}
