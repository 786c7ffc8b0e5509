// Stand-in for androidx.room:room-paging's LimitOffsetPagingSource (the served room-paging pins Room 2.8).
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Pages a query by wrapping it in LIMIT/OFFSET. The keys are row offsets. A change to any of the
 * observed tables, or a row count that differs from the one of the last refresh, invalidates it.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    constructor(query: SupportSQLiteQuery, db: RoomDatabase, vararg tables: String) :
        this(RoomSQLiteQuery.copyFrom(query), db, *tables)

    private val itemCount = AtomicInteger(-1)
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        registerInvalidatedCallback { db.invalidationTracker.removeObserver(observer) }
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { max(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) db.invalidationTracker.addWeakObserver(observer)
            db.invalidationTracker.refreshVersionsSync()
            if (invalid) return@withContext LoadResult.Invalid()
            db.runInTransaction<LoadResult<Int, Value>> {
                val count = count()
                val key = params.key ?: 0
                if (params !is LoadParams.Refresh && count != itemCount.get()) {
                    invalidate()
                    return@runInTransaction LoadResult.Invalid()
                }
                itemCount.set(count)
                val (offset, limit) = when (params) {
                    is LoadParams.Prepend -> max(0, key - params.loadSize) to min(key, params.loadSize)
                    is LoadParams.Append -> key to params.loadSize
                    is LoadParams.Refresh -> (if (key >= count) max(0, count - params.loadSize) else key) to params.loadSize
                }
                val rows = query("SELECT * FROM ( ${sourceQuery.sql}\n) LIMIT ? OFFSET ?", limit, offset) { convertRows(it) }
                val end = offset + rows.size
                LoadResult.Page(
                    data = rows,
                    prevKey = if (offset > 0) offset else null,
                    nextKey = if (end < count) end else null,
                    itemsBefore = offset,
                    itemsAfter = max(0, count - end)
                )
            }
        }

    private fun count(): Int =
        query("SELECT COUNT(*) FROM ( ${sourceQuery.sql}\n)") { if (it.moveToFirst()) it.getInt(0) else 0 }

    private fun <T> query(sql: String, vararg extra: Int, read: (Cursor) -> T): T {
        val n = sourceQuery.argCount
        val query = RoomSQLiteQuery.acquire(sql, n + extra.size)
        query.copyArgumentsFrom(sourceQuery)
        extra.forEachIndexed { i, value -> query.bindLong(n + i + 1, value.toLong()) }
        try {
            return db.query(query, null).use(read)
        } finally {
            query.release()
        }
    }
}
