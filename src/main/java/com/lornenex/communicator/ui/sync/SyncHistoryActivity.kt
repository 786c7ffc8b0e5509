/*
 * Hosts the sync history screen: Args builds a plain launch intent with no extras, and onCreate
 * inflates the layout, sets the toolbar title and attaches a ConnectionFragment.
 */
package com.lornenex.communicator.ui.sync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class SyncHistoryActivity : BaseActivity() {
    class Args : ActivityArgs {
        override fun intent(activity: Context) = Intent(
            activity,
            SyncHistoryActivity::class.java
        )
    }

    override fun getCoordinator(): ViewGroup?
        = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_history)
        ToolbarBuilder()
            .title(R.string.sync_history)
            .build(this)
        // Anchored to coordinator_layout from activity_sync_history, so this must run after
        // setContentView.
        ConnectionFragment.Builder(R.id.coordinator_layout)
            .build(this)
    }
}
