/*
 * Hosts the alert-creation flow: it takes two view models from getViewModel, builds a helper
 * around them and the injected AlertManager, then inflates the layout holding the navigation
 * container. The two view models are linked in their onCreate calls before the helper starts, and
 * the helper also receives permission results. Back presses, including the toolbar's arrow, go
 * through one callback that pops the navigation stack first and only then handles drafts or
 * finishing.
 */
package com.lornenex.communicator.ui.alert.create

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.lornenex.communicator.R
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment
import javax.inject.Inject

class CreateAlertActivity : BaseAuthenticatedActivity() {

    companion object {
        val NAV_FRAGMENT_ID = R.id.fragment_container

        /**
         * The lookup only succeeds after setContentView has inflated the layout containing
         * NAV_FRAGMENT_ID.
         */
        fun navController(activity: Activity): NavController = activity.findNavController(NAV_FRAGMENT_ID)
    }

    @Inject
    lateinit var alertManager: AlertManager

    private lateinit var viewModel: CreateAlertViewModel
    private lateinit var draftsViewModel: AlertDraftsViewModel

    private lateinit var helper: CreateAlertHelper

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = getViewModel(CreateAlertViewModel::class.java)
        draftsViewModel = getViewModel(AlertDraftsViewModel::class.java)

        helper = CreateAlertHelper(this, viewModel, draftsViewModel, alertManager)

        setContentView(R.layout.activity_create_alert)

        setupBackPressedHandler()

        toolbar = ToolbarBuilder().title(R.string.create_alert_title).build(this)
        ConnectionFragment.Builder().build(this)

        // Each view model is handed to the other here, so both must exist before these calls, and
        // the helper starts last.
        viewModel.onCreate(intent, draftsViewModel)
        draftsViewModel.onCreate(viewModel)
        helper.onCreate()

        // A recreated instance (non-null saved state) finishes right after setup instead of
        // resuming.
        if (savedInstanceState != null) {
            finish()
        }
    }

    /**
     * The listener is added here, after onCreate has set the content view, so navController can
     * find the container.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Log navigation destination changes
        navController(this).addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination.id)
        }
        // Set toolbar back button callback
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        helper.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * For example, an entry name of "detailsFragment" logs as "details"; a name without "Fragment"
     * is kept whole, and an id with no resource name logs as "unknown". The returned true is
     * ignored by the listener.
     */
    private fun onDestinationChanged(destinationId: Int): Boolean {
        val destinationIdName = try {
            resources.getResourceEntryName(destinationId).substringBeforeLast("Fragment")
        } catch (e: Resources.NotFoundException) {
            "unknown"
        }

        logger.d("destination changed: destinationId=$destinationIdName")

        return true
    }

    private fun setupBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = navController(this@CreateAlertActivity)
                // popBackStack returns false at the start destination, so the draft check and
                // finish only run there.
                if (navController.popBackStack()) {
                    return
                }

                if (draftsViewModel.hasUserChanges) {
                    helper.promptToSaveDraft()
                    return
                }

                finish()
            }
        })
    }
}
