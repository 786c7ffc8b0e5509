/*
 * Shows a paged history of sync jobs as a Compose list. SyncHistoryScreen collects the paging flow
 * and picks an error, loading, empty or list view from the refresh load state.
 * syncHistoryListContent then emits one SyncJobRow and a divider for each item. SyncJobRow makes
 * the whole row clickable and hands drawing to SyncJobSummaryRow, which lays out the icon, title,
 * times and counts. Every row reads the current sync status from syncState, and a null job stands
 * for an item Paging has not loaded yet.
 */
package com.lornenex.communicator.ui.sync

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.lornenex.communicator.R
import com.lornenex.communicator.config.onSurfaceSecondary
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.statusColorId
import com.lornenex.communicator.database.sync.statusIconId
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.ui.core.EmptyView
import com.lornenex.communicator.ui.core.ErrorView
import com.lornenex.communicator.ui.core.LoadingView
import com.lornenex.communicator.ui.core.PreviewHelper

import kotlinx.coroutines.flow.Flow

/**
 * The preview draws only the helper's frame titled with the sync history string; its content block
 * is empty, so no rows appear.
 */
@Preview
@Composable
fun SyncHistoryPreview() {
    PreviewHelper(stringResource(R.string.sync_history)) {
    }
}

@Composable
fun SyncHistoryScreen(
    syncState: State<SyncStatus?>,
    pagingFlow: Flow<PagingData<SyncJobDetails>>,
    onItemClick: (SyncJobDetails?) -> Unit
) {
    val lazyItems = pagingFlow.collectAsLazyPagingItems()
    // Only the refresh state chooses the view, so loading or errors on append or prepend leave the
    // list on screen as it is.
    when (lazyItems.loadState.refresh) {
        is LoadState.Error -> ErrorView(R.string.error_sync_history, R.string.empty_sync_history)
        LoadState.Loading -> LoadingView()
        is LoadState.NotLoading -> {
            // When a refresh finishes with no items, the empty view with a history icon is shown
            // instead of a blank list.
            if (lazyItems.itemCount == 0) {
                EmptyView(
                    detailRes = R.string.empty_sync_history,
                    iconRes = com.lornenex.android.materialicons.R.drawable.mat_history
                )
            } else {
                LazyColumn(
                    Modifier.fillMaxSize()
                ) {
                    // The LazyColumn receiver is passed in as the scope, because
                    // syncHistoryListContent is not declared as an extension on LazyListScope.
                    syncHistoryListContent(lazyItems, syncState, onItemClick, this)
                }
            }
        }
    }
}

fun syncHistoryListContent(
    lazyItems: LazyPagingItems<SyncJobDetails>,
    syncState: State<SyncStatus?>,
    onItemClick: (SyncJobDetails?) -> Unit,
    scope: LazyListScope
) = scope.items(lazyItems.itemCount) {
                        // Indexing LazyPagingItems returns null for a placeholder, and it also
                        // tells Paging which position is being viewed, which can trigger the next
                        // page load.
                        val item = lazyItems[it]
                        // Reading syncState.value here subscribes each row to the status, so rows
                        // recompose when the sync status changes.
                        SyncJobRow(syncState.value, item, onItemClick)
                        // Add a divider between items
                        Divider()
}

@Composable
fun SyncJobRow(status: SyncStatus?, details: SyncJobDetails?, onItemClick: (SyncJobDetails?) -> Unit) {
    // The click target spans the full row width, and the callback receives details even when it is
    // null.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(details) },
        contentAlignment = Alignment.TopStart
    ) {
        SyncJobSummaryRow(status, details, showStatusIcon = true)
    }
}
@Composable
fun SyncJobSummaryRow(
    status: SyncStatus?,
    details: SyncJobDetails?,
    showStatusIcon: Boolean = false
) {
    val context = LocalContext.current

    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon is drawn only when requested; SyncJobRow always passes true, while the
                // default leaves it out.
                if (showStatusIcon) {
                    Icon(
                        painterResource(details.statusIconId(status)),
                        "Status Icon",
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(details.statusColorId(status))
                    )
                    Spacer(Modifier.width(4.dp))
                }
                // When details is null, a loading text takes the place of the title.
                Text(
                    text = details?.displayRowTitle(context, status) ?: stringResource(R.string.loading_data),
                    fontSize = 16.sp
                )
            }
            // Times and counts fall back to empty text when details is null, so those lines render
            // blank.
            Text(
                text = details?.displayRowTimes(context) ?: "",
                color = onSurfaceSecondary,
                fontSize = 14.sp
            )
            Text(
                text = details?.displayRowCounts(context) ?: "",
                color = onSurfaceSecondary,
                fontSize = 14.sp
            )
        }
    }
}
