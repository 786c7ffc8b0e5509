/*
 * Renders the history of one sync job: a summary row for the job, then a paged list of per-item
 * results. The screen reads busy, sync-status and job-details state plus an optional paging flow,
 * and picks between an error view, an empty view and the list from the flow's refresh state. Each
 * result row shows its status and, when present, an error box and the task activity it carried. A
 * loading view is added while the job is unknown, work is busy or the first page is loading.
 */
package com.lornenex.communicator.ui.sync

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.lornenex.communicator.R
import com.lornenex.communicator.config.onSurfaceSecondary
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.communicator.database.sync.SyncStatusEnum
import com.lornenex.communicator.database.sync.statusColorId
import com.lornenex.communicator.database.sync.statusIconId
import com.lornenex.communicator.domain.task.iconId
import com.lornenex.communicator.domain.task.syncSummary
import com.lornenex.communicator.service.sync.SyncStatus
import com.lornenex.communicator.ui.core.EmptyView
import com.lornenex.communicator.ui.core.ErrorView
import com.lornenex.communicator.ui.core.LoadingView
import com.lornenex.communicator.ui.core.OutlinedContainer
import com.lornenex.communicator.ui.core.PreviewHelper
import com.lornenex.core.utility.empty
import com.lornenex.tamarack.model.TaskActivity
import kotlinx.coroutines.flow.Flow

/**
 * Error box for one result: tinted with the status colour at half opacity and labelled retry or
 * error depending on retrySucceeded(). A succeeded retry replaces the error text entirely;
 * otherwise the error text, capped at five lines, is followed by a retry hint or a notice that
 * retry is unavailable. The hint is plain text: taps reach the clickable Box in SyncResultRow.
 */
@Composable
fun SyncResultErrorRow(result: SyncResultEntity) {
    val context = LocalContext.current
    OutlinedContainer(
        color = colorResource(result.statusColorId).copy(alpha = 0.50f),
        label = stringResource(
            if (result.retrySucceeded()) com.lornenex.core.R.string.retry else R.string.error
        ),
        padding = 8.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (result.retrySucceeded()) {
                Row {
                    Text(
                        text = stringResource(R.string.retry_succeeded),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            else {
                Row {
                    Text(
                        text = result.displayError(context),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5
                    )
                }
                Row {
                    if (result.isRetryable()) {
                        Text(
                            text = stringResource(R.string.retry_sync),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = colorResource(R.color.color_action)
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.retry_not_available),
                            fontSize = 14.sp,
                            color = onSurfaceSecondary
                        )
                    }
                }
            }
        }
    }
}

/**
 * Row for one paged result; item is null while Paging has only a placeholder at that index. In
 * that case the row still renders with empty status text, and a tap passes the null on to
 * onItemClick.
 */
@Composable
fun SyncResultRow(
    item: SyncResultEntity?,
    onItemClick: (SyncResultEntity?) -> Unit
) {
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            onItemClick(item)
        }) {
        Box(modifier = Modifier.padding(16.dp, 8.dp)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row {
                    Text(
                        text = item?.displayStatus(context) ?: "",
                        fontSize = 14.sp
                    )
                    // A status icon appears for null items and for any result that did not
                    // succeed. statusIconId and statusColorId are read on the nullable item, so
                    // those extensions accept a null receiver.
                    if (item == null || !item.succeeded()) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(item.statusIconId),
                            contentDescription = "Status Icon",
                            modifier = Modifier
                                .size(24.dp)
                                .padding(3.dp),
                            tint = colorResource(item.statusColorId)
                        )
                    }
                }
                // The error box appears only when the item exists and toError() yields a value.
                if (item?.toError() != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    SyncResultErrorRow(result = item)
                }
                // The activity is derived in two steps, and either step may give null; the
                // activity box is skipped in that case.
                val activity = item?.toCacheItem()?.toPendingTaskActivity()
                if (item != null && activity != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    SyncResultTaskActivityRow(result = item, taskActivity = activity)
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }

    // Drawn after the Box, so every row, including placeholders, ends with a separator.
    Divider()
}

/**
 * Box showing the task activity a result carried, labelled with the result's display type.
 */
@Composable
fun SyncResultTaskActivityRow(result: SyncResultEntity, taskActivity: TaskActivity) {
    val context = LocalContext.current
    // Falls back to an empty string when no summary can be built, so the Text still lays out.
    val summary = taskActivity.syncSummary(context)?: String.empty
    val comment = taskActivity.getComment()

    OutlinedContainer(
        label = result.displayType(context),
        padding = 8.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row {
                // Color.Unspecified keeps the drawable's own colours; the half alpha dims it
                // beside the summary.
                Icon(
                    painter = painterResource(id = taskActivity.iconId()),
                    contentDescription = "Task Activity Icon",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .alpha(0.5f),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = summary,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // The comment row is omitted for both null and empty comments.
            if (!comment.isNullOrEmpty()) {
                Row(modifier = Modifier.padding(horizontal = 4.dp)) {
                    Text(
                        text = comment,
                        fontSize = 14.sp,
                        color = onSurfaceSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }
    }
}

/**
 * Shows the empty view only once nothing is in the snapshot and refresh is no longer loading;
 * during the first load an empty list is drawn instead, under the loading view added by
 * SyncResultsScreen, so the empty message does not flash.
 */
@Composable
fun SyncResultsList(
    lazyItems: LazyPagingItems<SyncResultEntity>,
    onItemClick: (SyncResultEntity?) -> Unit
) {
    if (lazyItems.itemSnapshotList.size == 0 && lazyItems.loadState.refresh !is LoadState.Loading) {
        EmptyView(detailRes = R.string.empty_sync_results)
    } else {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The snapshot size counts placeholders too, and indexing lazyItems by position lets
            // Paging load more pages as rows are composed.
            val count = lazyItems.itemSnapshotList.size
            items(count) { index ->
                SyncResultRow(lazyItems[index], onItemClick)
            }
        }
    }
}

/**
 * Screen entry point; all inputs are observed state, so any change recomposes the summary, list
 * and loading indicator together.
 */
@Composable
fun SyncResultsScreen(
    busyState: State<Boolean?>,
    syncState: State<SyncStatus?>,
    jobState: State<SyncJobDetails?>,
    resultsFlow: Flow<PagingData<SyncResultEntity>>?,
    onItemClick: (SyncResultEntity?) -> Unit
) {
    val job = jobState.value
    val status = syncState.value
    val busy = busyState.value
    // Collection starts only when a flow is given; with no flow, items stays null.
    val items = resultsFlow?.collectAsLazyPagingItems()

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        SyncJobSummaryRow(status = status, details = job)
        Divider()
        // A null refresh state covers a missing flow, so that case shares the error view with a
        // failed load.
        when (items?.loadState?.refresh) {
            null, is LoadState.Error -> {
                ErrorView(
                    titleRes = R.string.error_sync_results,
                    detailRes = R.string.empty_sync_results
                )
            }
            else -> {
                // This branch is reached only when refresh is non-null, which requires items to be
                // non-null.
                SyncResultsList(items!!, onItemClick)
            }
        }
    }
    // busy must be exactly true; a null busy value does not show loading. For example, a known
    // job, busy null and refresh NotLoading gives no loading view, while a null job alone is
    // enough to show it.
    if ((job == null) || (busy == true) || (items?.loadState?.refresh is LoadState.Loading)) {
        LoadingView()
    }
}

@Preview
@Composable
fun SyncResultsPreview() {
    // Sample data uses a failed job, so the preview exercises failure styling in the summary and
    // rows.
    val sampleJob = SyncJobDetails.testItem(status = SyncStatusEnum.Failed)
    val samplePagingData = SyncResultEntity.testPagingData(sampleJob).flow

    PreviewHelper(title = stringResource(R.string.sync_results)) {
        // Each state comes from a fixed LiveData, so the preview never changes after first
        // composition; a null sync status shows how the summary row handles a missing status.
        SyncResultsScreen(
            busyState = MutableLiveData(false).observeAsState(),
            syncState = MutableLiveData<SyncStatus?>(null).observeAsState(),
            jobState = MutableLiveData(sampleJob).observeAsState(),
            resultsFlow = samplePagingData,
            onItemClick = {}
        )
    }
}
