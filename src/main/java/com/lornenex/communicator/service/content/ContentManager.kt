/*
 * Runs the content sync as a singleton built from a Builder, which supplies the app context,
 * content store, preference manager and content database. It extends SyncManager with its own
 * worker class and unique work tag. A full wipe is requested by setting a preference flag through
 * scheduleClearData. maybeClearData later finds that flag, cleans the cache on a background
 * runner, queues a replacing sync job and then removes the flag. clearAllContent instead cancels
 * jobs and empties the database, store and sync preferences at once, and startup queues a normal
 * sync.
 */
package com.lornenex.communicator.service.content

import android.content.Context
import android.content.SharedPreferences
import androidx.work.ExistingWorkPolicy
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.database.content.ContentDatabase
import com.lornenex.communicator.database.sync.SyncReasonEnum
import com.lornenex.communicator.service.sync.SyncManager
import com.lornenex.communicator.util.BackgroundRunner
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.SingletonHolder
import io.reactivex.Single
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ContentManager private constructor(builder: Builder) : SyncManager() {

	class Builder(val appContext: Context, val contentStore: ContentStore, val prefManager: SharedPrefManager, val contentDb: ContentDatabase)

	companion object : SingletonHolder<ContentManager, Builder>(::ContentManager) {
		/**
		 * Preference key for the pending clear request, also passed as the task name to the runner
		 * in maybeClearData.
		 */
		private const val KEY_CLEAR_DATA = "ContentManager.clear-data"
		fun scheduleClearData(prefManager: SharedPrefManager) {
			prefManager.prefs.edit().putBoolean(KEY_CLEAR_DATA, true).apply()
		}
	}

	override val appContext: Context = builder.appContext.applicationContext
	override val uniqueWorkTag = "CONTENT_SYNC_WORKER"
	override val workerClass = ContentWorker::class.java

	private val contentStore = builder.contentStore
	private val prefManager = builder.prefManager
	private val contentDb = builder.contentDb

	override val syncStatusLive = ContentSyncLiveData(this)
	/**
	 * Set by the first maybeClearData call that finds the flag, so a later call on this instance
	 * does not start a second cleanup.
	 */
	private val clearDataInProgress = AtomicBoolean(false)

	fun clearAllContent() {
		logger.d("clearing synced content...")
		cancelPendingJobs()
		contentDb.clear()
		contentStore.clear()
		prefManager.clearContentSyncData()
	}

	fun isSyncOverdue(): Boolean {
		// Overdue unless the last successful sync lies within the past 48 hours.
		return !prefManager.isLastContentSyncSuccessfulSince(48, TimeUnit.HOURS)
	}

	/**
	 * Matches 32 hex digits with an optional hyphen after the first 8 and after each 4-digit
	 * group, as in a standard UUID.
	 */
	private val uuidRegex = """^[0-9A-Fa-f]{8}-?([0-9A-Fa-f]{4}-?){3}[0-9A-Fa-f]{12}$""".toRegex()

	private fun safeDeleteCacheRootFile(file: File) {
		// Only plain files whose lowercased base name is "buckets" or a UUID, with no extension or
		// ".file", are deleted. For example, "Buckets.file" and "buckets" go, while "buckets.json"
		// stays. A name without a dot keeps the whole name as its base.
		val name = file.name.substringBeforeLast(".", file.name).lowercase()
		val ext = file.name.substringAfterLast('.', "")
		if (file.isFile && (name == "buckets" || uuidRegex.matches(name)) && (ext.isEmpty() || ext == "file")) {
			try {
				if (!file.delete()) {
					logger.d("safeDeleteCacheRootFile - failed to delete ${file.name}")
				}
			} catch (e: IOException) {
				logger.w("safeDeleteCacheRootFile error", e)
			}
		}
	}

	fun maybeClearData(context: Context, prefs: SharedPreferences?, runner: BackgroundRunner, scheduler: RxScheduler) {
		if (prefs != null && prefs.getBoolean(KEY_CLEAR_DATA, false)) {
			if (clearDataInProgress.compareAndSet(false, true)) {
				runner.run(KEY_CLEAR_DATA, scheduler, Single.fromCallable {
					// Remove leftover cache files from the old content root
					context.cacheDir.also { dir ->
						if (dir.exists() && dir.isDirectory) {
							File(dir, "sync").also { syncCache ->
								try {
									syncCache.deleteRecursively()
								} catch (e: IOException) {
									logger.w("updateContentOnUpgrade error", e)
								}
							}
							dir.listFiles()?.forEach { f -> safeDeleteCacheRootFile(f) }
							logger.d("updateContentOnUpgrade - deleted files from old content root")
						}
					}

					// If a sync is already running, nothing is queued here. Otherwise pending jobs
					// give way to a user-refresh sync with the Clear reason.
					if (!syncInProgress) {
						cancelPendingJobs()
						enqueueJob(userRefresh = true, policy = ExistingWorkPolicy.REPLACE, reason = SyncReasonEnum.Clear)
					}

					// The flag is removed only after the cleanup and queueing steps have run.
					prefs.edit().remove(KEY_CLEAR_DATA).apply()
					return@fromCallable true
				})
			}
		}
	}

	override fun startup() {
		super.startup()
		enqueueJob(reason = SyncReasonEnum.Startup)
	}
}
