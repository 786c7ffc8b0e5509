/*
 * Shows an alert's severity assessment as a numbered list of questionnaire questions, each with
 * its chosen answer, above the assessment's translated comment. onViewCreated binds the views,
 * observes the alert settings, questionnaire and failure streams on the shared
 * AlertDetailsViewModel, then starts a fetch. The list is built only when both a questionnaire and
 * alert settings are present, whichever arrives last. A failed fetch hides the content and shows
 * the retry view. A tap on it hides the retry view and fetches again. buildResponseModels pairs
 * each question with its answer, and the nested adapter renders the rows through
 * ResponseViewHolder.
 */
package com.lornenex.communicator.ui.alert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lornenex.communicator.R
import com.lornenex.communicator.data.SeverityAssessmentDataSource
import com.lornenex.communicator.domain.alert.findResponseForQuestion
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.ViewHolder
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.widget.RetryView
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.Questionnaire
import com.lornenex.tamarack.model.SeverityAssessment

class AlertDetailsSeverityFragment : BaseFragment() {

    /**
     * Reads viewModel on every access, so it is usable only after onViewCreated has assigned
     * viewModel.
     */
    private val translationHelper: TranslationHelper get() = viewModel.translateHelper

    lateinit var dataSource: SeverityAssessmentDataSource

    private lateinit var viewModel: AlertDetailsViewModel

    private lateinit var commentView: TextView
    private lateinit var listView: ListView
    private lateinit var retryView: RetryView
    private lateinit var contentLayout: View

    /**
     * Stays null until the first successful fetch, and onAlertSettingsChanged does nothing while
     * it is null.
     */
    private var questionnaire: Questionnaire? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_alert_details_severity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        commentView = view.findViewById(R.id.alert_details)
        listView = view.findViewById(R.id.severity_list)
        retryView = view.findViewById(R.id.retry_layout)
        contentLayout = view.findViewById(R.id.content_layout)

        viewModel = getViewModel(AlertDetailsViewModel::class.java)
        // A settings update only rebuilds the list once a questionnaire is cached.
        viewModel.alertSettingsLive.observe(viewLifecycleOwner, Observer { this.onAlertSettingsChanged(it) })
        viewModel.questionnaireLive.observe(viewLifecycleOwner, Observer { this.onGetQuestionnaireSuccess(it!!) })
        // A null value from the event is ignored by onGetQuestionnaireFailure, so only a non-null
        // throwable switches to the retry state.
        viewModel.questionnaireFailureEvent.observe(viewLifecycleOwner, Observer { this.onGetQuestionnaireFailure(it.ifNotHandled) })

        retryView.setOnClickListener { onRetry() }

        // The content stays hidden from here until onAlertSettingsChanged finishes a build.
        getQuestionnaire()
    }

    private fun onAlertSettingsChanged(alertSettings: AlertSettings?) {
        if (alertSettings == null) return
        val questionnaire = questionnaire ?: return
        // Returns early when the fragment is no longer attached, since the adapter needs a
        // Context.
        val context = context ?: return

        val assessment = alertSettings.message?.severityAssessment
        val comment = assessment?.comment ?: ""
        // The lookup key is built from the alert settings, and the raw comment, or an empty
        // string, is passed along with it.
        this.commentView.text = translationHelper.getTranslatableValue(Translatable.buildKey(alertSettings), comment)

        // Without an assessment every question is still listed, just unanswered
        val severityAssessment = assessment ?: SeverityAssessment()
            .comment("")
            .responses(ArrayList())
        val responses = buildResponseModels(questionnaire, severityAssessment)

        // A fresh adapter replaces all rows on every call, so repeated settings updates never
        // append duplicates.
        listView.adapter = AlertsSentSeverityAdapter(context, responses)

        showContent(true)
    }

    private fun onGetQuestionnaireFailure(throwable: Throwable?) {
        if (throwable == null) return
        logger.w("getQuestionnaire error", throwable)
        showFailure()
    }

    private fun onGetQuestionnaireSuccess(questionnaire: Questionnaire) {
        this.questionnaire = questionnaire
        // Replays the current settings so that the list appears even when the settings arrived
        // before the questionnaire.
        onAlertSettingsChanged(viewModel.alertSettings)
    }

    private fun onRetry() {
        // getQuestionnaire also hides the content, so both the retry view and the content stay
        // hidden while the fetch runs.
        showRetry(false)
        getQuestionnaire()
    }

    private fun showContent(isVisible: Boolean) {
        ViewUtil.setVisibility(contentLayout, isVisible)
    }

    private fun showFailure() {
        showRetry(true)
        showContent(false)
    }

    private fun showRetry(isVisible: Boolean) {
        ViewUtil.setVisibility(retryView, isVisible)
    }

    private fun getQuestionnaire() {
        showContent(false)
        viewModel.fetchQuestionnaire()
    }

    /**
     * Resource id 0 is passed because getView inflates item_severity itself and never uses the
     * ArrayAdapter default row.
     */
    class AlertsSentSeverityAdapter(context: Context, private val responses: List<ResponseModel>) : ArrayAdapter<ResponseModel>(context, 0, responses) {
        override fun getItem(position: Int): ResponseModel {
            return responses[position]
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            // A recycled view is reused when it already carries a ResponseViewHolder. Otherwise a
            // new row is inflated and given a holder, which the tag cast below relies on.
            if (ViewHolder.needNewView(view, ResponseViewHolder::class.java)) {
                view = View.inflate(parent.context, R.layout.item_severity, null)
                ResponseViewHolder(view!!)
            }
            val viewHolder = view!!.tag as ResponseViewHolder
            val responseModel = responses[position]
            // Formats the one-based position with the numbered_list_number string resource.
            viewHolder.position.text = String.format(context.getString(R.string.numbered_list_number), responseModel.position)
            viewHolder.question.text = responseModel.question
            viewHolder.answer.text = responseModel.answer
            return view
        }
    }

    class ResponseViewHolder(itemView: View) : ViewHolder(itemView) {
        val position: TextView
        val question: TextView
        val answer: TextView

        init {
            position = itemView.findViewById(R.id.position)
            question = itemView.findViewById(R.id.question)
            answer = itemView.findViewById(R.id.answer)
        }
    }

    /**
     * Holds one row. Position is one-based, and answer stays null when the question has no
     * matching response.
     */
    class ResponseModel {
        var position: Int = 0
        var question: String? = null
        var answer: String? = null
    }

    private fun buildResponseModels(questionnaire: Questionnaire, assessment: SeverityAssessment): List<ResponseModel> {
        val responses = ArrayList<ResponseModel>()
        // When the questionnaire has no question list, an empty list is returned and the adapter
        // shows no rows.
        val questions = questionnaire.questions ?: return responses
        for ((position, question) in questions.withIndex()) {
            val response = ResponseModel()
            // For example, questions [a, b] become rows numbered 1 and 2.
            response.position = position + 1
            response.question = question.text
            val assessmentResponse = assessment.findResponseForQuestion(question.id)
            if (assessmentResponse != null) {
                // If the response's optionId matches none of the question's options, the answer
                // stays null and the row shows the question with a blank answer.
                response.answer = question.options?.find { it.id == assessmentResponse.optionId }?.text
            }
            responses.add(response)
        }
        return responses
    }
}
