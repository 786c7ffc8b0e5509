/*
 * Shows the disclaimer text and turns the user's accept or decline into an activity result.
 * onAttach obtains the view model. onViewCreated binds the views, applies the declineOnly flag
 * from the host intent, subscribes to the view model's live data and then starts the fetch. Each
 * observer either updates the UI or sets the result and finishes the activity. The buttons only
 * call into the view model, so a result is set only after the view model reports an outcome
 * through acceptedLive or declinedLive.
 */
package com.lornenex.communicator.ui.disclaimer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.utility.HtmlHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.DisclaimerContent
import com.lornenex.core.utility.RetryInfo

class DisclaimerFragment : BaseFragment() {
    private lateinit var viewModel: DisclaimerViewModel

    private lateinit var disclaimerView: TextView
    private lateinit var acceptButton: Button
    private lateinit var declineButton: Button
    private lateinit var progressBar: ProgressBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Obtained here, before onViewCreated, so the listeners and observers bound there always
        // find it initialized.
        viewModel = getViewModel(DisclaimerViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_disclaimer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disclaimerView = view.findViewById(R.id.disclaimer_text)
        acceptButton = view.findViewById(R.id.accept_button)
        declineButton = view.findViewById(R.id.decline_button)
        progressBar = view.findViewById(R.id.progress_bar)
        acceptButton.setOnClickListener { viewModel.acceptDisclaimer() }
        declineButton.setOnClickListener { showDeclineDialog() }

        // Flags come from the host activity's intent rather than from fragment arguments, so they
        // are present only when the activity was launched through DisclaimerActivity.Args.
        val args = DisclaimerActivity.Args.deserializeFrom(requireActivity().intent)
        if (args.declineOnly) {
            setEnabledAcceptButton(false)
        }

        viewModel.isBusyLive.observe(viewLifecycleOwner) { onBusyChanged(it) }
        // ifNotHandled decides what is passed on, and onRetryInfo ignores a null result.
        viewModel.retryLive.observe(viewLifecycleOwner) { onRetryInfo(it.ifNotHandled) }
        viewModel.disclaimerLive.observe(viewLifecycleOwner) { onDisclaimerChanged(it) }
        viewModel.acceptedLive.observe(viewLifecycleOwner) { onAccepted(it) }
        viewModel.declinedLive.observe(viewLifecycleOwner) { onDeclined(it) }

        // Started last, once every observer is registered.
        viewModel.fetchDisclaimer()
    }

    fun onAccepted(accepted: Boolean?) {
        // Observers can fire while the fragment is detached or not added, and this guard skips UI
        // and activity work in that case.
        if (isDetached || isAdded.not()) return
        // Only true finishes with the accepted result, while false or null leaves the screen open.
        if (accepted == true) {
            activity?.let { activity ->
                activity.setResult(DisclaimerActivity.DISCLAIMER_RESULT_ACCEPTED)
                activity.finish()
            }
        }
    }

    fun onBusyChanged(busy: Boolean?) {
        if (isDetached || isAdded.not()) return
        busy?.let { progressBar.setVisible(it) }
    }

    fun onDeclined(declined: Boolean?) {
        if (isDetached || isAdded.not()) return
        if (declined == true) {
            activity?.let { activity ->
                activity.setResult(DisclaimerActivity.DISCLAIMER_RESULT_DECLINED)
                activity.finish()
            }
        }
    }

    fun onDisclaimerChanged(disclaimer: DisclaimerContent?) {
        if (isDetached || isAdded.not()) return
        disclaimer?.let {
            // The disclaimer body is treated as HTML, and null data is shown as empty text.
            disclaimerView.text = HtmlHelper.fromHtmlCompat(it.data.orEmpty())
        }
    }

    fun onRetryInfo(retry: RetryInfo?) {
        if (isDetached || isAdded.not()) return
        if (retry != null) {
            retry(retry)
        }
    }

    fun setEnabledAcceptButton(enabled: Boolean) {
        // Without a context the colour lookup cannot run, so the button state is left unchanged.
        val context = context ?: return
        acceptButton.isEnabled = enabled
        acceptButton.isClickable = enabled
        acceptButton.setTextColor(context.getColor(if (enabled) R.color.colorPrimary else R.color.dark_grey))
    }

    fun showDeclineDialog() {
        AlertDialog.Builder(requireActivity(), R.style.DeclineAlert)
            .setTitle(R.string.disclaimer_dialog_title)
            .setMessage(R.string.disclaimer_dialog_message)
            .setPositiveButton(com.lornenex.core.R.string.decline) { _, _ -> viewModel.declineDisclaimer() }
            .show()
    }

    companion object {
        fun newInstance() = DisclaimerFragment()
    }
}
