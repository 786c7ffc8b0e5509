/*
 * Hosts SettingsFragment in the container and attaches a ConnectionFragment. It also acts as the
 * fragment's settings-changed listener. Reset and logout each launch SessionStatusActivity with
 * the matching SessionAction, and showBusy toggles the text progress bar.
 */
package com.lornenex.communicator.ui.settings

import android.os.Bundle

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.login.SessionAction
import com.lornenex.communicator.ui.login.SessionStatusActivity
import com.lornenex.communicator.ui.widget.TextProgressBar
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment

class SettingsActivity: BaseAuthenticatedActivity(), SettingsFragment.OnSettingsChangedListener {

    private lateinit var progressBar: TextProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        ToolbarBuilder().title(R.string.settings_title).build(this)
        ConnectionFragment.Builder().build(this)
        progressBar = findViewById(R.id.text_progress_bar)


        addFragment(R.id.container, SettingsFragment())
    }

    /**
     * progressBar is assigned in onCreate; calling this earlier throws because the property is
     * lateinit.
     */
    fun showBusy(isBusy: Boolean) = ViewUtil.setVisibility(progressBar, isBusy)

    /**
     * Hands the reset flow to SessionStatusActivity instead of doing the work here; logout below
     * follows the same pattern.
     */
    override fun resetCurrentUser() = SessionStatusActivity.Args(SessionAction.RESET).launch(this)

    override fun logoutCurrentUser() = SessionStatusActivity.Args(SessionAction.LOGOUT).launch(this)
}
