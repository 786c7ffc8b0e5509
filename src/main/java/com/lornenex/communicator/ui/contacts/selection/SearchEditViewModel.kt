/*
 * Keeps the id of the search being edited, read from the bundle built by
 * SearchEditActivity.IntentBuilder.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.app.Application
import android.os.Bundle
import com.lornenex.communicator.data.SearchesDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.utility.RxScheduler

/**
 * ViewModel for editing a Search
 */
class SearchEditViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: SearchesDataSource
) : AppViewModel(application, scheduler, analytics) {
    var searchId: String? = null

    fun onCreate(args: Bundle) {
        // Stays null if the bundle has no ARGS_SEARCH_ID entry.
        this.searchId = args.getString(SearchEditActivity.ARGS_SEARCH_ID)
    }
}
