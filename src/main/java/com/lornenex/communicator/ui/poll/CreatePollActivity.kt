/*
 * Hosts the poll-creation screen. onCreate builds the toolbar and connectivity fragment, gets the
 * alert and drafts view models, links each to the other, and then passes both, with the injected
 * alertManager, to CreateAlertHelper. The back handler and the permission callback both depend on
 * that helper and the drafts view model, so they rely on onCreate having finished.
 */
package com.lornenex.communicator.ui.poll

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.lornenex.communicator.R
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.alert.create.AlertDraftsViewModel
import com.lornenex.communicator.ui.alert.create.CreateAlertHelper
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import javax.inject.Inject

class CreatePollActivity : BaseAuthenticatedActivity() {
  @Inject
  lateinit var alertManager: AlertManager

  private lateinit var viewModel: CreateAlertViewModel
  private lateinit var draftsViewModel: AlertDraftsViewModel
  /**
   * Created last in onCreate because it needs both view models already linked to each other.
   */
  private lateinit var helper: CreateAlertHelper


  /**
   * Handle back button presses from the user.
   * If there are changes we prompt to save the draft, otherwise just finish
   */
  private fun setupBackPressedHandler() {
    // The callback is enabled from the start and tied to this activity's lifecycle, so every back
    // press comes here instead of the default finish.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      // Handle the back button event
      override fun handleOnBackPressed() {
        if (draftsViewModel.hasUserChanges) {
          helper.promptToSaveDraft()
        } else {
          finish()
        }
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_create_poll)
    setupBackPressedHandler()
    ToolbarBuilder().title(R.string.create_poll_title).build(this)
    ConnectionFragment.Builder().build(this)
    viewModel = getViewModel(CreateAlertViewModel::class.java)
    draftsViewModel = getViewModel(AlertDraftsViewModel::class.java)
    // The main view model is set up from the launching intent first, and only then is the drafts
    // view model given it.
    viewModel.onCreate(intent, draftsViewModel)
    draftsViewModel.onCreate(viewModel)

    helper = CreateAlertHelper(this, viewModel, draftsViewModel, alertManager).onCreate()
    // If the activity is recreated from saved state, it closes right after setup instead of
    // restoring the form.
    if (savedInstanceState != null) {
      finish()
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    helper.onRequestPermissionsResult(requestCode, grantResults)
  }

  override fun onResume() {
    super.onResume()
    // The keyboard is hidden only when both fields already hold values. For example, with only a
    // subject set, it is left as it is.
    if (viewModel.isFieldValueSet("subject") &&
      viewModel.isFieldValueSet("pollQuestion")
    ) {
      ViewUtil.hideSoftKeyboard(this)
    }
  }
}
