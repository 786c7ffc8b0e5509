/*
 * Hosts the alert-sender editing screen as a Compose view inside a fragment, with its starting
 * state read from the host activity's intent. The view model is configured with that state in
 * onAttach, before the view exists. The Compose screen sends every field edit to the view model.
 * Editable launches get a save/reset menu, and saving returns the current state to the calling
 * activity.
 */
package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuProvider
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AppTheme

class AlertSenderFragment : BaseFragment() {

    /**
     * Falls back to a default AlertSenderState when there is no activity or deserializing returns
     * null; the same value is used for configuring and for resetting.
     */
    private val args: AlertSenderState by lazy {
        AlertSenderState.deserializeFrom(activity?.intent ?: Intent()) ?: AlertSenderState()
    }

    lateinit var viewModel: AlertSenderViewModel

    /**
     * Must only run once the view exists, because viewLifecycleOwner is unavailable before
     * onCreateView; the provider goes away when the view lifecycle is destroyed.
     */
    fun configureMenu() {
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.save_reset_menu, menu)
                logger.d("onCreateMenu")
            }

            override fun onPrepareMenu(menu: Menu) {
                // nothing
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                logger.d("onMenuItemSelected $menuItem")
                return when (menuItem.itemId) {
                    R.id.save -> {
                        onSave()
                        true
                    }

                    R.id.reset -> {
                        // Reset restores the launch arguments rather than blank fields.
                        viewModel.reset(args)
                        true
                    }

                    else          -> false
                }
            }

            override fun onMenuClosed(menu: Menu) {
                // nothing
            }
        }, viewLifecycleOwner)
    }

    override fun getCoordinator() = activity?.findViewById<ViewGroup>(R.id.coordinator_layout)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set here so the lateinit is ready before onCreateView and the menu callbacks read it.
        viewModel = getViewModel(AlertSenderViewModel::class.java) as AlertSenderViewModel

        viewModel.configure(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment view's lifecycle rather than to window
        // detachment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            AppTheme {
                AlertSenderScreen(
                    state = viewModel.state.value,
                    onBrandChange = { viewModel.updateBrand(it) },
                    onSubjectChange = { viewModel.updateSubject(it) },
                    onNameChange = { viewModel.updateName(it) },
                    onEmailChange = { viewModel.updateEmail(it) },
                    onCallerIdChange = { viewModel.updateCallerId(it) },
                )
            }
        }
    }

    fun onSave() {
        // Does nothing when detached; otherwise returns the current state as an intent with
        // RESULT_OK and closes the activity.
        activity?.run {
            setResult(Activity.RESULT_OK, viewModel.state.value.intent(this))
            finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read-only launches get a subtitle and no menu, so save and reset are unreachable.
        if (args.isReadOnly)
            setSubtitle(R.string.read_only)
        else
            configureMenu()
    }
}
