/*
 * Hosts the Compose API configuration screen in a fragment and finishes the activity when a save
 * event arrives. The view model is fetched in onAttach, so it is set before the Compose content
 * and the save observer read it.
 */
package com.lornenex.communicator.ui.apiconfig

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AppTheme

/**
 * Fragment host for the Compose [ApiConfigScreen]. Obtains its [ApiConfigViewModel]
 * in [onAttach].
 *
 * Reached via [ApiConfigActivity].
 */
class ApiConfigFragment : BaseFragment() {

    /**
     * Assigned in onAttach; reading it before the fragment is attached throws.
     */
    lateinit var viewModel: ApiConfigViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(ApiConfigViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposal follows the view tree's lifecycle owner, which for a fragment view ends when
        // that view is destroyed, not when it leaves the window.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AppTheme {
                ApiConfigScreen(model = viewModel)
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner drops this observer when the view is destroyed, so a
     * recreated view does not add a second one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close the hosting activity once the VM posts a save event.
        viewModel.saveEvent.observe(viewLifecycleOwner) { event ->
            if (event.ifNotHandled == true) activity?.finish()
        }
    }

    companion object {
        fun newInstance(): ApiConfigFragment = ApiConfigFragment()
    }
}
