/*
 * Shows the incident event summary screen to an authenticated user. Args writes a JSON string into
 * the launch Intent under one extra key and reads it back. onCreate sets the layout, the toolbar
 * title and a connection fragment bound to the coordinator layout.
 */
package com.lornenex.communicator.ui.incident.events

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class IncidentSummaryActivity : BaseAuthenticatedActivity() {

    class Args(val json: String?) : ActivityArgs {
        companion object {
            private const val EXTRA_JSON = "eventSummary"
            /**
             * json is null when the extra is absent.
             */
            fun deserializeFrom(intent: Intent): Args =
                Args(intent.getStringExtra(EXTRA_JSON))
        }
        override fun intent(activity: Context): Intent =
            Intent(activity, IncidentSummaryActivity::class.java)
                .putExtra(EXTRA_JSON, json)
    }

    /**
     * findViewById only finds this view after setContentView has run in onCreate, and it uses the
     * same id that is passed to ConnectionFragment.
     */
    override fun getCoordinator(): ViewGroup = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incident_summary)
        ToolbarBuilder().title(R.string.incident_event_summary).build(this)

        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)
    }

}
