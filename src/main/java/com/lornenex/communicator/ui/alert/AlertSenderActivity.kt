package com.lornenex.communicator.ui.alert

import android.os.Bundle
import android.view.ViewGroup
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class AlertSenderActivity : BaseAuthenticatedActivity() {

    override fun getCoordinator(): ViewGroup? {
        return findViewById(R.id.coordinator_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alert_sender)

        ToolbarBuilder()
            .title(R.string.sender)
            .build(this)

        // Passes the same coordinator id that getCoordinator looks up, so activity_alert_sender
        // must contain that view.
        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)
    }
}
