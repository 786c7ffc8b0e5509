/*
 * Hosts TasklistDetailFragment, built from a tasklist id that must be present and an optional
 * tasklist serialized as JSON, both read from the launching intent. makeIntent builds that intent,
 * and launch starts it. getCoordinator exposes the layout's coordinator view to the base activity.
 */
package com.lornenex.communicator.ui.tasklist.tasklistdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.TasklistV21

class TasklistDetailActivity : BaseAuthenticatedActivity() {

    override fun getCoordinator(): ViewGroup? {
        return findViewById(R.id.coordinator_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tasklist_detail)

        ToolbarBuilder()
            .title(R.string.task_tasklistdetail_title)
            .build(this)

        ConnectionFragment.Builder(R.id.coordinator_layout)
            .build(this)

        // A missing id extra makes checkNotNull throw IllegalStateException here.
        val tasklistId = checkNotNull(intent.getStringExtra(EXTRA_TASKLIST_ID))
        // getStringExtra returns null for an absent key, so no hasExtra check is needed for this
        // optional extra.
        val tasklistGson = intent.getStringExtra(EXTRA_TASKLIST)
        val fragment = TasklistDetailFragment.newInstance(tasklistId, tasklistGson)
        addFragment(R.id.contentFrame, fragment)

    }

    companion object {
        const val EXTRA_TASKLIST_ID = "tasklist_id"
        const val EXTRA_TASKLIST = "tasklist"

        fun launch(context: Context?, tasklistId: String?, tasklist: TasklistV21?) {
            // A null context means nothing is started and no error is raised.
            context?.startActivity(makeIntent(context, tasklistId, tasklist))
        }

        fun makeIntent(context: Context?, tasklistId: String?, tasklist: TasklistV21?): Intent {
            return Intent(context, TasklistDetailActivity::class.java).apply {
                putExtra(EXTRA_TASKLIST_ID, tasklistId)
                // When a tasklist is given, it is stored as JSON and its own id replaces
                // tasklistId, which is kept only when tasklist.id is null.
                tasklist?.let {
                    putExtra(EXTRA_TASKLIST, it.toGson())
                    putExtra(EXTRA_TASKLIST_ID, tasklist.id ?: tasklistId)
                }
            }
        }
    }
}
