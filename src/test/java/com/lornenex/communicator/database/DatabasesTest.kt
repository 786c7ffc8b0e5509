/*
 * Opens the cache, sync and content Room databases through each DbSingleton companion's factory
 * with encryption on. It writes and reads rows through their DAOs, closes the files and reopens
 * them to show the rows persist. The io helper runs every DAO call on a one-off worker thread,
 * while PagingSource loads run under runBlocking on the test thread. After a close,
 * SqlCipherHelper reports each file's encryption state, and the cache test also checks that its
 * stored passphrase is reused on reopen. Two tests drive the shared CacheDatabase singleton: one
 * checks it is reused until reset removes its file, the other clears FLAG_DEBUGGABLE and expects
 * an encrypted file.
 */
package com.lornenex.communicator.database

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.paging.PagingSource
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.database.cache.CacheDatabase
import com.lornenex.communicator.database.cache.CacheItemEntity
import com.lornenex.communicator.database.content.ContentDatabase
import com.lornenex.communicator.database.content.FolderEntity
import com.lornenex.communicator.database.content.RootNodeEntity
import com.lornenex.communicator.database.helpers.DbClearable
import com.lornenex.communicator.database.helpers.DbSingleton
import com.lornenex.communicator.database.sync.SyncDatabase
import com.lornenex.communicator.database.sync.SyncJobEntity
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.communicator.util.SqlCipherHelper
import com.lornenex.core.utility.Scrambler
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import net.zetetic.database.sqlcipher.SQLiteDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabasesTest {

    /**
     * A getter, so it always returns the application of the currently running Robolectric test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Scrambler.configure(listOf("test"))
    }

    /** Room refuses blocking calls on the main thread, which is the test thread here. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().let { ex ->
        try { ex.submit(block).get() } finally { ex.shutdown() }
    }

    /** Opens the file the way DbSingleton.Builder does, with the key flow switched on. */
    private fun <T : DbClearable> open(companion: DbSingleton<T>): T = io {
        // Builds from the companion's class, file name, migrations and factory, then touches
        // writableDatabase so the file is created and keyed now, not on the first DAO call.
        androidx.room.Room.databaseBuilder(app, companion.dbKClass.java, companion.dbFileName)
            .openHelperFactory(companion.getFactory(app, companion.dbFileName, encrypt = true))
            .addMigrations(*companion.migrations.toTypedArray())
            .build().also { it.openHelper.writableDatabase }
    }

    @Test
    fun cacheRowsSurviveQueryInsertDeleteAndReopen() {
        // c1 and its copy c3 carry the tag addTaskActivity and c2 is tagged other, so getTagged
        // should list c1 then c3.
        val item = CacheItemEntity(0, "c1", 5L, "PendingTaskActivity", "addTaskActivity", 3, byteArrayOf(1, 2, 3))
        val other = item.copy(cacheId = "c2", tag = "other", data = byteArrayOf(9))

        val first = open(CacheDatabase)
        io {
            val dao = first.dao()
            // save returns the new row id; the expected entity is rebuilt with it because the row
            // was passed in with id 0.
            val id = dao.save(item)
            dao.save(other)
            dao.save(item.copy(cacheId = "c3"))
            assertEquals(item.copy(id = id), dao.get("c1"))
            assertEquals(listOf("c1", "c3"), dao.getTagged("addTaskActivity").map { it.cacheId })
            // c2's failed flag is only checked after reopening, so it must have been written to
            // the file.
            dao.markFailed("c2")
            dao.delete("c3")
            assertNull(dao.get("c3"))
            // saving again under the same cacheId replaces the row
            dao.save(item.copy(data = byteArrayOf(4)))
        }
        first.close()

        assertEquals(SqlCipherHelper.State.ENCRYPTED, SqlCipherHelper.getDatabaseState(app, "cache.db"))
        // The passphrase kept under this key is compared again after the reopen, showing the
        // second open reused it rather than making a new one.
        val stored = SharedPrefManager[app].prefs.getString("KEY_CACHE_DATABASE_PASSPHRASE", null)
        assertNotNull(stored)

        val second = open(CacheDatabase)
        io {
            val failed = second.dao().get("c2")!!
            assertTrue(failed.failed)
            assertArrayEquals(byteArrayOf(9), failed.data)
            assertArrayEquals(byteArrayOf(4), second.dao().get("c1")!!.data)
            // With c3 deleted and c1 replaced, only one row keeps the addTaskActivity tag.
            assertEquals(1, second.dao().getTagged("addTaskActivity").size)
        }
        second.close()
        assertEquals(stored, SharedPrefManager[app].prefs.getString("KEY_CACHE_DATABASE_PASSPHRASE", null))

        // without the key the file does not open
        try {
            // A one-byte key that differs from the stored passphrase; any Exception from the open
            // counts as the expected failure.
            SQLiteDatabase.openDatabase(app.getDatabasePath("cache.db").path, byteArrayOf(7), null, SQLiteDatabase.OPEN_READONLY, null, null)
            fail("opened with a wrong key")
        } catch (expected: Exception) {
        }

        // the app's singleton opens the file through the same helper; a reset closes and removes it
        val shared = CacheDatabase.get(app)
        // While the singleton is alive, get returns the same instance.
        assertSame(shared, CacheDatabase.get(app))
        // A query makes the singleton open its file before the reset.
        io { shared.dao().getTagged("addTaskActivity") }
        CacheDatabase.reset()
        // Reset must both close the database and delete cache.db, so the file is gone.
        assertFalse(app.getDatabasePath("cache.db").exists())
    }

    @Test
    fun theAppsSingletonKeysItsFileInAReleaseBuild() {
        // Clearing FLAG_DEBUGGABLE makes any code that reads applicationInfo.flags see a release
        // build.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        val db = CacheDatabase.get(app)
        // The save forces the file to exist before its state is read.
        io { db.dao().save(CacheItemEntity(0, "c1", 5L, "PendingTaskActivity", "addTaskActivity", 3, byteArrayOf(1))) }
        val state = SqlCipherHelper.getDatabaseState(app, "cache.db")
        // Reset runs before the assertion so the singleton is closed and its file removed even
        // when the assertion fails.
        CacheDatabase.reset()
        assertEquals(SqlCipherHelper.State.ENCRYPTED, state)
    }

    @Test
    fun syncJobsAndResultsCountPageAndReopen() {
        val first = open(SyncDatabase)
        val source = io {
            val dao = first.dao()
            (1..3).forEach { dao.saveJob(SyncJobEntity(0, "job$it", "Tasks", started = it.toLong(), reason = SyncReasonEnum.User)) }
            // r1 records a failure (success = 0) of item under job1; r2 below is the same item
            // under job3 and is completed as a success at time 9.
            dao.saveResult(SyncResultEntity(0, "r1", "job1", "Tasks", "item", "Type", byteArrayOf(1), started = 1, success = 0))
            dao.saveResult(SyncResultEntity(0, "r2", "job3", "Tasks", "item", "Type", byteArrayOf(2), started = 2))
            dao.onResultCompleted("r2", "job3", "item", completed = 9, success = true, errorData = null)
            dao.updateJob("job3", completed = 10, totalItems = 1)

            // getLatestJob picks job3, the highest started value; its totals are 1 item, 1
            // success, 0 failures and 0 retries.
            val job3 = dao.getLatestJob()!!
            assertEquals("job3", job3.jobId)
            assertEquals(SyncReasonEnum.User, job3.reason)
            assertEquals(10L, job3.completed)
            assertEquals(listOf(1, 1, 0, 0), listOf(job3.totalItems, job3.successItems, job3.failureItems, job3.retryItems))
            // the earlier failure of the same item counts as retried now
            assertEquals(1, dao.getJob("job1").retryItems)
            assertEquals(2, dao.checkResultSuccessCount("item"))
            assertEquals(2, dao.getResultsCount(null, null))
            // getJobs lists newest first, following the started values 3, 2 and 1.
            assertEquals(listOf("job3", "job2", "job1"), dao.getJobs("Tasks").map { it.jobId })

            dao.clearHistoryByJobId("job2")
            assertEquals(2, dao.getJobs("Tasks").size)
            // The PagingSource is returned out of io and loaded later under runBlocking.
            dao.getPagedJobs("Tasks")
        }

        runBlocking {
            // A refresh with no key and load size 1 gives job3 alone, and next key 1 is the offset
            // of the remaining jobs.
            val page = source.load(PagingSource.LoadParams.Refresh(null, 1, false)) as PagingSource.LoadResult.Page
            assertEquals(listOf("job3"), page.data.map { it.jobId })
            assertEquals(1, page.nextKey)
            // Appending from key 1 with size 5 returns the only job left, job1, and the null next
            // key marks the end.
            val next = source.load(PagingSource.LoadParams.Append(1, 5, false)) as PagingSource.LoadResult.Page
            assertEquals(listOf("job1"), next.data.map { it.jobId })
            assertNull(next.nextKey)
        }
        // The delete is expected to invalidate the source through Room's invalidation tracker,
        // which runs asynchronously, hence the polling below.
        io { first.dao().deleteResult("r1") }
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5000 ms instead of sleeping a fixed time.
        while (!source.invalid && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue("a write to an observed table invalidates the pages", source.invalid)
        first.close()

        val second = open(SyncDatabase)
        io {
            // After the reopen, job2 is still gone, and r1, job1's only result, is deleted, so
            // getResultsByJobId returns nothing for job1.
            assertEquals(listOf("job3", "job1"), second.dao().getJobs("Tasks").map { it.jobId })
            assertArrayEquals(byteArrayOf(2), second.dao().getResult("r2").cacheData)
            assertNull(second.dao().getResultsByJobId("job1", null).firstOrNull())
        }
        second.close()
    }

    @Test
    fun contentNodesAndFoldersListTogetherAndReopen() {
        val first = open(ContentDatabase)
        val source = io {
            val dao = first.contentDao()
            dao.insertRootNode(RootNodeEntity(0, "b1", "n1", "/f", "sum", 1, "Title", "Beta"))
            // One call with path /f/g and names /Folder/Group creates both folders, each named by
            // its matching segment, with /f as the parent of /f/g.
            dao.updateFolder("/f/g", "/Folder/Group")
            // The expected entity takes its id from the stored row, so only the other fields are
            // compared.
            assertEquals(FolderEntity(dao.getFolder("/f")!!.id, "/f", "", "Folder", 1), dao.getFolder("/f"))
            assertEquals("/f", dao.getFolder("/f/g")!!.parentId)
            assertEquals("Beta", dao.getRootNode("b1")!!.content)

            dao.insertRootNode(RootNodeEntity(0, "b2", "n2", "/x", "sum", 2, "Gone", null))
            dao.deleteRootNode("b2")
            assertNull(dao.getRootNode("b2"))
            // Only b1 remains once b2 has been inserted and deleted.
            assertEquals(1, dao.countRootNodes())
            // Lists folder /f with no search text.
            dao.listDataSource(null, "/f")
        }
        runBlocking {
            val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
            // the sub-folder comes first, shaped as a node, then the root node of the folder
            assertEquals(listOf("Group", "Beta"), page.data.map { it.content })
        }
        first.close()
        // This only rules out an unencrypted file, where the cache test asserts ENCRYPTED.
        assertNotEquals(SqlCipherHelper.State.UNENCRYPTED, SqlCipherHelper.getDatabaseState(app, "content.db"))

        val second = open(ContentDatabase)
        // Reading back only b1 after the reopen shows b2's delete was written to the file.
        io { assertEquals(listOf("b1"), second.contentDao().listRootBucketIds()) }
        second.close()
    }

    @Test
    fun contentSearchFindsIndexedRowsOnly() {
        val db = open(ContentDatabase)
        val source = io {
            val dao = db.contentDao()
            dao.insertRootNode(RootNodeEntity(0, "b1", "n1", "/f", "sum", 1, "Shelter", "Where to find water"))
            dao.insertRootNode(RootNodeEntity(0, "b2", "n2", "/f", "sum", 2, "Water", "Gone"))
            dao.insertRootNode(RootNodeEntity(0, "b3", "n3", "/f", "sum", 3, "Other", "Nothing here"))
            dao.deleteRootNode("b2")
            // wat would match b1's content and b2's title; b2 is deleted first and b3 matches
            // neither, so the page must hold b1 alone.
            dao.listDataSource("wat", "/f")
        }
        runBlocking {
            val page = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
            assertEquals(listOf("b1"), page.data.map { it.bucketId })
        }
        db.close()
    }
}
