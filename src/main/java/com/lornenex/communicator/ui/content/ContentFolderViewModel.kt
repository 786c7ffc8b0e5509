package com.lornenex.communicator.ui.content

import android.database.SQLException

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import com.lornenex.communicator.R
import com.lornenex.communicator.database.content.ContentDao
import com.lornenex.communicator.database.content.RootNodeEntity
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

class ContentFolderViewModel(
	private val contentDao: ContentDao,
	private val scheduler: RxScheduler,
	private val analytics: AnalyticsManager,
) : ViewModel() {

	val isBusyLive = MutableLiveData<Boolean>() 
	val showRetryLive = MutableLiveData<Event<RetryInfo>>()
	val folderNameLive = MutableLiveData<String?>()
	val refreshLive = MutableLiveData<Boolean>()
	
	private val disposables = CompositeDisposable()

	/** folder being shown; setting it reloads the folder name and content */
	var folderId: String? = null
		set(value) {
			// Store the new id before loading, since both loads read folderId.
			field = value
			// load the folder name
			getFolderName()
			// request nodes from database
			queryContent()
		}

	/** default query term */
	private val queryTerm = MutableLiveData("")

	/** prepare the reflective data source with query term
	 * this will effectively reset the paging list
	 * Note that start value is null */
	val dataSourceLive = queryTerm.switchMap(ContentFolderViewModelCallback(this))

	/** build the data source and observe changes */
	internal fun createDataSourceLive(term: String): LiveData<PagingData<RootNodeEntity>> {
		try {
			updateBusyLive(true)
			// Cache in viewModelScope so paged data survives configuration changes until the view
			// model is cleared.
			return Pager(
				config = ContentDao.PAGING_CONFIG
			) {
				// Read folderId each time the pager creates a source, so an invalidated source
				// picks up the current folder.
				contentDao.listDataSource(term, folderId)
			}.liveData.asFlow().cachedIn(viewModelScope).asLiveData()
		}
		catch (ex: SQLException) {
			// The busy flag stays as posted above. The empty LiveData returned below never emits a
			// page.
			handleDataError(ex)
		}

		// return an empty live data on error
		return MutableLiveData<PagingData<RootNodeEntity>>()
	}

	/** get the folder name for the toolbar */
	fun getFolderName() {
		val folderId = this.folderId ?: return

		// replace any lookup still running for an earlier folder
		folderNameLookup?.let { disposables.remove(it) }

		// bail if loading already
		if (!inProgress.compareAndSet(false, true)) return

		disposables.add(
			Single.create<String> {
				// A missing folder yields an empty name, which is ignored below, so the previous
				// name stays shown.
				it.onSuccess(contentDao.getFolder(folderId)?.name ?: "")
			}
				.compose(scheduler.singleIo())
				.doFinally { inProgress.set(false) }
				.subscribe(
					{
						if (it.isNotEmpty()) folderNameLive.value = it
					},
					{
						analytics.recordError(logger.tag, "getFolderName error", it)
					}
				).also { folderNameLookup = it }
		)
	}

	/** Display error information and enabled retry button */
	fun handleDataError(ex: Exception) {
		analytics.recordError(logger.tag, "failed to fetch content from database", ex)
		// report back to UI
		showRetryLive.value = Event(RetryInfo(R.string.content_error) {
			// retry initial data request and display any error messages
			queryContent()
		})
	}

	/** determine if the data source has a non-empty query term */
	val isSearching: Boolean
		get() {
			// A null or empty term both mean no search.
			return !queryTerm.value.isNullOrEmpty()
		}

	override fun onCleared() {
		// Dispose pending folder-name lookups so they no longer deliver results.
		disposables.clear()
	}

	/** perform a query and post it to the data source live data */
	fun queryContent(term: String = queryTerm.value ?: "") {
		// Use postValue so this works from any thread. The default reuses the current term, so a
		// retry repeats the same search and resets the list.
		queryTerm.postValue(term)
	}

	fun updateBusyLive(busy: Boolean) {
		isBusyLive.postValue(busy)
	}

	/** prevent multiple simultaneous requests */
	private val inProgress = AtomicBoolean()

	/** the folder-name lookup most recently started */
	private var folderNameLookup: Disposable? = null

	companion object {
		/** application logger instance */
		private val logger = AppLogger.get(this)
	}
}
