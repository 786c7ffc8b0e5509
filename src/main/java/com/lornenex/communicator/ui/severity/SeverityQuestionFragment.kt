package com.lornenex.communicator.ui.severity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.tamarack.model.Question
import com.lornenex.tamarack.model.QuestionOption
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SeverityQuestionFragment : BaseFragment(), View.OnClickListener {
    /**
     * Presenter for handling question and answers.
     */
    private var optionClickListener: OnOptionClickListener? = null

    /**
     * Option items to questions.
     */
    private lateinit var optionItems: List<QuestionOption>

    /**
     * Container holding the option buttons.
     */
    private lateinit var optionsLayout: LinearLayout

    /**
     * Question index.
     */
    private var questionIndex: Int = 0

    /**
     * Create a new question button for answer.
     */
    private fun newOptionButton(optionItem: QuestionOption, index: Int): Button {
        return Button(activity).apply {
            id = index
            setOnClickListener(this@SeverityQuestionFragment)
            text = optionItem.text
            isAllCaps = false
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Disables all option buttons and notifies the listener of the selected answer.
     */
    override fun onClick(v: View) {
        // With no listener set, the click is ignored and the buttons stay enabled.
        optionClickListener ?: return
        // Every button is disabled before the listener is told, so each question reports at most
        // one answer.
        for (i in 0 until optionsLayout.childCount) {
            optionsLayout.getChildAt(i)?.isEnabled = false
        }
        val index = questionIndex
        // Button ids are the option index plus ID_SEED, so subtracting it gives back the list
        // position; for example, id 1002 selects optionItems[2].
        val item = optionItems[v.id - ID_SEED]
        optionClickListener?.onOptionClick(v, index, item)
    }

    /**
     * Set content view to layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_severity_question, container, false)
    }

    /**
     * Initialize a view component for layout based on arguments supplied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optionsLayout = view.findViewById(R.id.questionnaire_options_layout)
        val json = requireArgs.getString(ARGS_OPTIONS)

        // The element type is spelled out because a plain List class would lose QuestionOption to
        // type erasure.
        val collectionType = TypeToken.getParameterized(List::class.java, QuestionOption::class.java).type
        // Null or missing JSON gives an empty list, and then no buttons are added.
        optionItems = gson.fromJson(json, collectionType) ?: listOf()
        questionIndex = requireArgs.getInt(ARGS_INDEX)
        for ((index, optionItem) in optionItems.withIndex()) {
            val button = newOptionButton(optionItem, index + ID_SEED)
            optionsLayout.addView(button)
        }
    }

    /**
     * Set presenter for event handling.
     */
    fun setOnOptionClickListener(listener: OnOptionClickListener) {
        optionClickListener = listener
    }

    /**
     * Declares an interface for listening for option click events.
     */
    interface OnOptionClickListener {
        /**
         * Invoked when an option is clicked.
         */
        fun onOptionClick(v: View, index: Int, option: QuestionOption)
    }

    /**
     * Create a new instantiation of question fragment.
     */
    companion object {
        private val gson = GsonHelper.buildGson(true)
        /**
         * Button ids start at this offset; onClick subtracts it to find the chosen option.
         */
        const val ID_SEED: Int = 1000
        const val ARGS_OPTIONS = "options"
        const val ARGS_INDEX = "index"

        /**
         * Instantiates a new instance of severity question fragment with content supplied arguments.
         */
        fun newInstance(question: Question, index: Int): SeverityQuestionFragment {
            return SeverityQuestionFragment().apply {
                arguments = Bundle().apply {
                    // A question without options stores null, which reads back as an empty option
                    // list.
                    putString(ARGS_OPTIONS, question.options?.toGson())
                    putInt(ARGS_INDEX, index)
                }
            }
        }
    }
}
