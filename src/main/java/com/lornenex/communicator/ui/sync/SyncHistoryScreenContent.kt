package com.lornenex.communicator.ui.sync

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.database.sync.SyncJobDetails

// Sample history content: empty state and generated paging data
internal val syncHistoryScreenContent: @Composable (PaddingValues) -> Unit = {
    SyncHistoryScreen(
        MutableLiveData(null).observeAsState(),
        jobItems = SyncJobDetails.testPagingData(itemCount = 20).flow,
        onJob = {}
    )
}
