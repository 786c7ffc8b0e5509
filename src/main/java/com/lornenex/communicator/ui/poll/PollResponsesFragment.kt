/*
 * Shows a poll's options in a list, lets the user answer a received poll after confirming in a
 * dialog, and marks the chosen option or the expired state once recipient results arrive. onAttach
 * obtains two view models, and onCreateView builds the adapter, loads the alert from alertManager
 * by the intent's alert id, then observes alert settings, recipient results and answer success and
 * failure events. setAlertSettings fills in a missing message or poll, hands the alert to the
 * adapter and requests results while needsRefresh is set. A successful answer fetches results
 * again, so the selection is redrawn through onRecipientResults.
 */
package com.lornenex.communicator.ui.poll

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.util.DialogHelper
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.view.ViewHelper
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.BasicMessage
import com.lornenex.tamarack.model.MessageSettings
import com.lornenex.tamarack.model.PollOptionModel
import com.lornenex.tamarack.model.PollQuestionModel
import com.lornenex.tamarack.model.ReceivedAlert
import com.lornenex.tamarack.model.Recipient
import java.util.ArrayList

class PollResponsesFragment : BaseFragment() {
    /**
     * Starts true so each poll settings update fetches results; it is cleared only once a result
     * for a received poll is shown.
     */
    private var needsRefresh = true
    private var alertSettings: AlertSettings? = null
    private var detailsViewModel: AlertDetailsViewModel? = null
    private var responsesViewModel: PollResponsesViewModel? = null

    /**
     * Must be assigned before onCreateView reads it, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var alertManager: AlertManager

    private lateinit var adapter: PollResponseAdapter
    private lateinit var listView: ListView
    private lateinit var statusTextView: TextView
    /**
     * Each option view carries its PollOptionModel in its tag; clicks without one, or outside a
     * received poll, do nothing.
     */
    private val optionClickListener = View.OnClickListener { view ->
        if (ViewHelper.isDoubleClick()) return@OnClickListener
        val poll = alertSettings?.message?.poll ?: return@OnClickListener
        val option = view.tag as? PollOptionModel ?: return@OnClickListener
        if (activity == null) {
            return@OnClickListener
        }
        if (AlertIntent.isViewingReceivedPoll(activity)) {
            val questionId = poll.questionId ?: return@OnClickListener
            val optionId = option.optionId ?: return@OnClickListener

            val value = adapter.getOptionValue(option)
            val message = getString(R.string.poll_selected, value)

            AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
                .setMessage(message)
                .setTitle(getString(R.string.poll_confirmation_title))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    if (!ViewHelper.isDoubleClick(300)) {
                        responsesViewModel
                            ?.postPollAnswer(
                                detailsViewModel,
                                alertSettings?.id ?: -1,
                                questionId,
                                optionId
                            )
                    }
                }
                .setNegativeButton(getString(R.string.change)) { dialog, _ -> dialog.cancel() }
                .create()
                .show()
        }
    }

    //region View Logic

    private fun getTranslationHelper(): TranslationHelper? {
        return detailsViewModel?.translateHelper
    }

    private fun onPollAnswerFailure(throwable: Throwable?) {
        val ctx = context ?: return
        throwable ?: return
        logger.w("onPollAnswerFailure", throwable)

        // Only errors the view model reports as expired get the poll_expired text; every other
        // failure gets the generic response error.
        val message = if (responsesViewModel?.errorIsExpired(throwable) == true) {
            ctx.getString(R.string.poll_expired)
        } else {
            ctx.getString(R.string.poll_response_error)
        }

        ErrorUtil.buildAndDisplayErrorMessage(ctx, null, message)
    }

    private fun onPollAnswerSuccess(response: Int?) {
        if (response != null) {
            DialogHelper.showOkDialog(context, "", getString(R.string.poll_response_ok))

            // Fetches results again so the new answer is marked through onRecipientResults.
            detailsViewModel?.fetchAlertResult(activity, true)
        }
    }

    private fun onRecipientResults(results: Recipient?) {
        val ctx = context ?: return
        results ?: return
        val alert = alertSettings as? ReceivedAlert ?: return

        if (!alert.isPoll()) return

        // Set before the status check, so later settings updates stop fetching even when no status
        // is shown.
        needsRefresh = false

        // -1 stands for no answer, because the response or its value is null.
        val selectedOption = results.response?.value ?: -1

        // Shown when expiry is true or unknown, or an answer exists. For example, isExpired false
        // and value 2 selects option 2 with the responded text, while isExpired null and no answer
        // calls setOptionSelected(-1, false) and still shows the responded text.
        if (alert.isExpired != false || selectedOption != -1) {
            adapter.setOptionSelected(selectedOption, alert.isExpired ?: false)

            ViewUtil.setVisibility(statusTextView, true)

            statusTextView.text = ctx.getText(
                if (alert.isExpired == true) {
                    R.string.poll_expired
                } else {
                    R.string.poll_responded_message
                }
            )
        }
    }

    //endregion

    //region Config

    private fun setAlertSettings(alert: AlertSettings) {
        // Default message and poll objects mean the adapter and the click listener never meet a
        // null message or poll.
        if (alert.message == null)
            alert.message = MessageSettings().basic(BasicMessage())

        //Make sure poll is not null.
        alert.message?.let { message ->
            if (message.poll == null)
                message.poll = PollQuestionModel().keywordId("").keyword("").question("").options(ArrayList())
        }

        alertSettings = alert

        adapter.setAlertSettings(alert)

        // Settings arriving before any result has been shown trigger a fetch of results.
        if (needsRefresh) {
            onRefresh()
        }
    }

    private fun updateAlertSettings(alert: AlertSettings?) {
        alert ?: return

        // Alerts that are not polls are ignored, so the previously shown poll stays.
        if (alert.isPoll()) {
            //If we have a poll, update the data.
            setAlertSettings(alert)
        }
    }

    //endregion

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        responsesViewModel = getViewModel(PollResponsesViewModel::class.java)
        detailsViewModel = getViewModel(AlertDetailsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.fragment_poll_responses, container, false)

        statusTextView = layout.findViewById(R.id.poll_response_text)

        listView = layout.findViewById(R.id.poll_responses_list)

        // On the first view creation alertSettings is still null, so the adapter starts without a
        // poll until setAlertSettings supplies one.
        adapter = PollResponseAdapter(
            requireContext(),
            alertSettings?.message?.poll,
            getTranslationHelper()
        )

        adapter.setOptionClickListener(optionClickListener)

        listView.adapter = adapter

        //Try to get the Poll to display.
        updateAlertSettings(alertManager[AlertIntent.getAlertId(activity)])

        //Subscribe for updates.
        detailsViewModel?.alertSettingsLive?.observe(viewLifecycleOwner, { updateAlertSettings(it) })
        detailsViewModel?.alertResultLive?.observe(viewLifecycleOwner, { onRecipientResults(it) })

        responsesViewModel?.postPollAnswerFailureEvent?.observe(viewLifecycleOwner, {
            onPollAnswerFailure(it.ifNotHandled)
        })

        responsesViewModel?.postPollAnswerSuccessEvent?.observe(viewLifecycleOwner, {
            onPollAnswerSuccess(it.ifNotHandled)
        })

        return layout
    }

    //endregion

    //region Actions

    fun onRefresh() {
        // Only a received poll fetches recipient results, so nothing is marked selected for other
        // polls.
        if (AlertIntent.isViewingReceivedPoll(activity)) {
            //Refresh the alert results when a received poll is visible.
            detailsViewModel?.fetchAlertResult(activity, true)
        }
    }

    //endregion
}
