package com.lornenex.communicator.ui.sync

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData

import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.service.sync.SyncStatus

// Sample history content: empty state and generated paging data
internal val syncHistoryScreenContent: @Composable (PaddingValues) -> Unit = {
    SyncHistoryScreen(
        MutableLiveData<SyncStatus>(null).observeAsState(),
        pagingFlow = SyncJobDetails.testPagingData(count = 20).flow,
        onItemClick = {}
    )
}
