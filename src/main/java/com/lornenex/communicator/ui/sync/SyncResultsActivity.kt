/*
 * Shows the results of one sync job. Callers pass a full SyncJobDetails, stored as JSON in the
 * intent, or just its id, and deserializeFrom reads both back, preferring the id extra. onCreate
 * builds the toolbar and connection banner, then gives the id to SyncResultsViewModel, observes
 * jobLive and calls getJob, and onJob logs the arriving job's results title.
 */
package com.lornenex.communicator.ui.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.lornenex.communicator.R
import com.lornenex.communicator.database.sync.SyncJobDetails
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.clearableLazy
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.core.utility.toGson

class SyncResultsActivity : BaseActivity() {
    class Args(
        val job: SyncJobDetails? = null,
        val jobId: String? = job?.jobId
    ) : ActivityArgs {
        /**
         * The id extra falls back to job's id, so Args(job) with jobId set to null still carries
         * the job's id.
         */
        override fun intent(activity: Context): Intent =
            Intent(activity, SyncResultsActivity::class.java)
                .putExtra(EXTRA_SYNC_JOB, job?.toGson())
                .putExtra(EXTRA_SYNC_JOB_ID, jobId ?: job?.jobId)

        companion object {
            const val EXTRA_SYNC_JOB = "EXTRA_SYNC_JOB"
            const val EXTRA_SYNC_JOB_ID = "EXTRA_SYNC_JOB_ID"
            // When job comes back null, jobId rests on the id extra alone and may itself be null.
            fun deserializeFrom(intent: Intent) = intent.run {
                val job = tryParseExtra(EXTRA_SYNC_JOB, SyncJobDetails::class.java)
                Args(
                    job = job,
                    jobId = getStringExtra(EXTRA_SYNC_JOB_ID) ?: job?.jobId
                )
            }
        }
    }

    /**
     * Built on first access from the launching intent; null when there is no intent.
     */
    private val args: Args? by clearableLazy { intent?.let { Args.deserializeFrom(it) } }
    private lateinit var viewModel: SyncResultsViewModel

    override fun getCoordinator(): ViewGroup?
        = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_job)
        ToolbarBuilder()
            .title(R.string.sync_results)
            .build(this)
        ConnectionFragment.Builder(R.id.coordinator_layout)
            .build(this)
        // configure receives the id before getJob runs, and the observer is registered first so
        // the loaded job reaches onJob.
        getViewModel(SyncResultsViewModel::class.java).also { viewModel ->
            viewModel.configure(args?.jobId)
            this.viewModel = viewModel
            viewModel.jobLive.observe(this) { onJob(it) }
            viewModel.getJob()
        }
    }

    fun onJob(job: SyncJobDetails?) {
        job ?: return
        logger.d("onJob: ${job.displayResultsTitle(this)}")
    }
}
