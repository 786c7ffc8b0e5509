/*
 * Loads a questionnaire, shows each question as one step of a SteppersView followed by a free-text
 * comment step, and returns the answers and the comment to the calling activity as a JSON extra
 * when Save is chosen. onViewCreated must set the stepper config before the fetch, because the
 * success handler reads that config and throws if it is missing. Responses are kept in a list
 * indexed by question position. Each question fragment's click callback fills the slot at its own
 * index and advances the stepper. The progress, retry and content views are switched between the
 * loading, failed and shown states.
 */
package com.lornenex.communicator.ui.severity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.SeverityAssessmentDataSource
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.widget.RetryView
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.toGson
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.tamarack.model.QuestionOption
import com.lornenex.tamarack.model.Questionnaire
import com.lornenex.tamarack.model.SeverityAssessment
import com.lornenex.tamarack.model.SeverityAssessmentResponsesInner
import io.reactivex.functions.Action
import javax.inject.Inject
import me.drozdzynski.library.steppers.SteppersAdapter
import me.drozdzynski.library.steppers.SteppersItem
import me.drozdzynski.library.steppers.SteppersView

class SeverityAssessmentFragment : BaseFragment() {

    /**
     * The object handed back on save: its responses are set on each successful load and its
     * comment is set at save time.
     */
    private var severityAssessment: SeverityAssessment = SeverityAssessment()
    /**
     * Holds one entry per question in question order, so an index from SeverityQuestionFragment
     * maps straight to its slot.
     */
    private var severityAssessmentResponses: ArrayList<SeverityAssessmentResponsesInner> = arrayListOf()
    /**
     * An earlier assessment passed in by the caller, possibly null; only its comment is used, to
     * prefill the comment step.
     */
    private var completedSeverityAssessment: SeverityAssessment? = null

    private lateinit var retryView: RetryView
    private lateinit var steppersView: SteppersView
    private lateinit var progressBar: View
    /**
     * Captured in onCreateMenu, so it stays null until the menu exists; that is why callers use ?.
     * on it.
     */
    private var menu: Menu? = null

    @Inject lateinit var dataSource: SeverityAssessmentDataSource

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_severity_assessment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        retryView = view.findViewById(R.id.retry_layout)
        steppersView = view.findViewById(R.id.steppers_view)
        progressBar = view.findViewById(R.id.progress_overlay)

        completedSeverityAssessment =  activity.intent.tryParseExtra(SEVERITY_ASSESSMENT_COMPLETE, SeverityAssessment::class.java)

        retryView.setOnClickListener { onRetry() }
        // Order matters: the config has to exist before fetchQuestionnaire, because
        // onGetQuestionnaireSuccess throws when steppersView.config is null.
        configureStepperView()
        configureMenu()
        fetchQuestionnaire()
    }

    private fun onRetry() {
        showRetry(false)
        fetchQuestionnaire()
    }

    private fun fetchQuestionnaire() {
        // Set initial UI states
        showBusy(true)
        // Content stays hidden until a questionnaire is bound; doFinally below hides the progress
        // view on success and on error alike.
        showContent(false)

        disposables.add(dataSource.getQuestionnaire()
                .compose(scheduler.singleIo())
                .doFinally { showBusy(false) }
                .subscribe(
                    { questionnaire -> onGetQuestionnaireSuccess(questionnaire) },
                    { throwable -> onGetQuestionnaireFailure(throwable) }
                )
        )
    }

    private fun onGetQuestionnaireFailure(throwable: Throwable) {
        logger.w("Unable to get the severity assessment.", throwable)
        showFailure()
    }

    private fun onGetQuestionnaireSuccess(questionnaire: Questionnaire?) {
        // A null questionnaire is treated like a failed request, so the retry view is shown.
        if (questionnaire == null) {
            logger.w("No severity assessment questions to display")
            showFailure()
            return
        }

        val steps: ArrayList<SteppersItem> = ArrayList()
        // Starts a fresh list so that a reload does not append to earlier responses.
        severityAssessmentResponses = arrayListOf()
        // With null questions no question steps are built, and only the comment step is shown.
        questionnaire.questions?.let {
            for ((i, question) in it.withIndex()) {
                // A question without an id gets an empty questionId, which keeps the list aligned
                // with the step indices.
                severityAssessmentResponses.add(SeverityAssessmentResponsesInner().apply { questionId = question.id ?: "" })
                val step = SteppersItem().apply {
                    label = question.text
                    setPositiveButtonEnable()
                    fragment = SeverityQuestionFragment.newInstance(question, i).apply {
                        setOnOptionClickListener(object : SeverityQuestionFragment.OnOptionClickListener {
                            override fun onOptionClick(v: View, index: Int, option: QuestionOption) {
                                val currentResponse = severityAssessmentResponses[index]
                                // Only the first tap on a question records an answer and advances;
                                // later taps on that question are ignored.
                                if (currentResponse.optionId.isNullOrEmpty()) {
                                    currentResponse.optionId = option?.id ?: ""
                                    subLabel = option?.text
                                    val adapter = steppersView.steppersAdapter
                                    // items also holds the trailing comment step, so size - 1 is
                                    // that step's index. With 3 questions there are 4 items, and
                                    // answering index 2 gives 3 == 3: all steps are marked done,
                                    // Save is shown, and the stepper moves on to the comment step.
                                    if (index + 1 == adapter.items.size - 1) {
                                        adapter.allStepsDone = true
                                        menu?.findItem(R.id.save)?.isVisible = true
                                        adapter.nextStep()
                                    } else {
                                        adapter.nextStep()
                                    }
                                }
                            }
                        })
                    }
                }
                steps.add(step)
            }
        }

        // Added after the question steps, so the comment step is always the last item.
        addAdditionalCommentsFragment(steps)

        steppersView.run {
            items = steps
            val config = config ?: throw RuntimeException("SteppersView need config, read documentation to get more info")
            orientation = LinearLayout.HORIZONTAL

            // Builds the RecyclerView inside the SteppersView by hand and stores the adapter in
            // steppersAdapter, which the option click handler uses to call nextStep.
            RecyclerView(context, null).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                this@run.addView(this)

                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@run.context)

                steppersAdapter = SteppersAdapter(this@run, config, items)
                adapter = steppersAdapter
            }
        }

        showContent(true)
    }

    private fun addAdditionalCommentsFragment(steps: ArrayList<SteppersItem>) {
        // toList copies the list but keeps the same response objects, so optionId values set later
        // by the click handler still show up in severityAssessment.responses.
        severityAssessment.responses = severityAssessmentResponses.toList()
        val step = SteppersItem().apply {
            label = getString(R.string.additional_information)
            fragment = SeverityCommentFragment().apply {
                setTextForComment(completedSeverityAssessment?.comment)
            }
        }
        steps.add(step)
    }

    private fun configureMenu() {
        // Without an attached activity, no menu provider is registered and Save never appears.
        val menuHost: MenuHost = activity ?: return

        // Bound to viewLifecycleOwner, so the provider is removed when the fragment's view is
        // destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                this@SeverityAssessmentFragment.menu = menu
                menuInflater.inflate(R.menu.save_menu, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.save -> {
                        saveSeverityAssessment()
                        // This return leaves onMenuItemSelected directly with true, which marks
                        // the Save click as handled.
                        return true
                    }
                    else -> false
                }
            }

            override fun onMenuClosed(menu: Menu) {}

        }, viewLifecycleOwner)

    }

    private fun saveSeverityAssessment() {
        // The additionalInfo EditText lives in the comment step's view, found through this
        // fragment's view tree; if it is not there, Save does nothing.
        val view = view?.findViewById<EditText>(R.id.additionalInfo) ?: return
        val activity: Activity = activity ?: return
        severityAssessment.comment = view.text.toString()

        val intent = Intent().putExtra(SEVERITY_ASSESSMENT, severityAssessment.toGson(true))
        activity.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    private fun configureStepperView() {
        val activity = activity ?: return
        // Later assignments win, so the final values are an animationDuration of 100 with buttons
        // disabled, and navigation relies on the nextStep calls in the option handler.
        val config = SteppersView.Config().apply {
            isButtonsEnabled = true
            animationDuration = 200
            useCustomColors = true
            stepCheckedColor = Color.parseColor("#0DB151")
            stepUncheckedColor = activity.applicationContext.getColor(R.color.unchecked_color_gray)
            animationDuration = 100
            onFinishAction = Action {
                showBusy(false)
            }

            // The stepper is given the activity's fragment manager rather than this fragment's
            // child manager.
            fragmentManager = activity.supportFragmentManager
            isButtonsEnabled = false
        }

        steppersView.config = config
    }

    private fun showFailure() {
        showRetry(true)
        showContent(false)
    }

    private fun showRetry(isVisible: Boolean) {
        ViewUtil.setVisibility(retryView, isVisible)
    }

    private fun showContent(isVisible: Boolean) {
        ViewUtil.setVisibility(steppersView, isVisible)
    }

    private fun showBusy(isBusy: Boolean) {
        ViewUtil.setVisibility(progressBar, isBusy)
    }

    companion object {
        /**
         * SEVERITY_ASSESSMENT is the key of the result extra sent back;
         * SEVERITY_ASSESSMENT_COMPLETE is the key of the earlier assessment read from the
         * launching intent.
         */
        const val SEVERITY_ASSESSMENT = "SEVERITY_ASSESSMENT"
        const val SEVERITY_ASSESSMENT_COMPLETE = "SEVERITY_ASSESSMENT_COMPLETE"
    }
}
