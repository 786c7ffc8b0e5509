/*
 * Hosts the sent-alerts screen for an authenticated user. onCreate inflates the layout and builds
 * the toolbar and drawer. It attaches the connection and banner fragments to the shared
 * coordinator id and adds AlertsSentFragment. Last, it hands the launching intent to the drawer
 * manager with its default actions.
 */
package com.lornenex.communicator.ui.alert.sent

import android.os.Bundle

import com.lornenex.communicator.R
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.banner.BannerFragment
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

import javax.inject.Inject

class AlertsSentActivity : BaseAuthenticatedActivity() {

    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException; injection must be done by the time onCreate reaches
     * processIntent.
     */
    @Inject
    lateinit var drawerManager: DrawerMenuManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_communication_sent)

        ToolbarBuilder()
            .title(R.string.communication_sent_activity_title)
            .build(this)

        DrawerMenuFragment.Builder()
            .build(this)

        ConnectionFragment.Builder(com.lornenex.core.R.id.coordinator_id).build(this)
        BannerFragment.Builder(com.lornenex.core.R.id.coordinator_id).build(this)

        // This adds a new AlertsSentFragment on every call to onCreate, including after a
        // recreation.
        addFragment(R.id.communication_sent_fragment, AlertsSentFragment())

        // Process the launching intent with the drawer's default actions
        drawerManager.processIntent(this, intent, DrawerMenuManager.defaultActions(this))
    }
}
