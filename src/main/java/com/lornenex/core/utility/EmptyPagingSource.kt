/*
 * A paging source that never yields items: each load returns an empty page with no previous or
 * next key, so paging stops.
 */
package com.lornenex.core.utility

import androidx.paging.PagingSource
import androidx.paging.PagingState

class EmptyPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
	override fun getRefreshKey(state: PagingState<Key, Value>): Key? = null
	override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
		LoadResult.Page(emptyList(), null, null)
}
