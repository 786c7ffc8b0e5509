/*
 * Collects the user's email for login and passes it to EnterEmailViewModel.nextClicked once
 * isValidEmail accepts it. Emails that viewModel finds on the device arrive through emailsLive and
 * fill the text field's autocomplete dropdown. Tab or Enter copies the top suggestion into the
 * field, and Enter, the IME Next action and the button all submit through onNextClicked. The
 * button is enabled only while LoginViewModel's warmupEvent holds a value.
 */
package com.lornenex.communicator.ui.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.FragmentEnterEmailBinding
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.ViewUtil

class EnterEmailFragment : BaseFragment() {

    /**
     * The binding stays null until onCreateView, and every access goes through a safe call, so
     * work attempted before inflation is skipped.
     */
    private var binding: FragmentEnterEmailBinding? = null

    /**
     * Looks up the coordinator in the host activity and returns null while the fragment is
     * detached.
     */
    override fun getCoordinator(): ViewGroup? {
        val activity = getActivity() ?: return null
        return activity.findViewById(com.lornenex.core.R.id.coordinator_id)
    }

    private lateinit var viewModel: EnterEmailViewModel
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Both view models are fetched here, so they exist before onViewCreated registers observers on
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(EnterEmailViewModel::class.java)
        loginViewModel = getViewModel(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEnterEmailBinding.inflate(inflater)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Clears any validation error left from a previous attempt when the screen returns.
        binding?.emailLayout?.error = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only ACTION_DOWN is handled, so each key press acts once. Tab fills from the dropdown
        // but returns false and is not consumed, while Enter fills and then submits.
        binding?.emailTextView?.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false

            when (keyCode) {
                KeyEvent.KEYCODE_TAB -> {
                    populateFromTopItem()
                }
                KeyEvent.KEYCODE_ENTER -> {
                    populateFromTopItem()
                    return@setOnKeyListener onNextClicked()
                }
            }
            return@setOnKeyListener false
        }

        binding?.emailTextView?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Reset error once they type an email
                if (s.isNotEmpty()) {
                    binding?.emailLayout?.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // NO-OP
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // NO-OP
            }
        })

        // Submits on the IME Next action, or on a hardware Enter key-down delivered as an editor
        // action.
        binding?.emailTextView?.setOnEditorActionListener { _, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onNextClicked()
            } else if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                onNextClicked()
            } else {
                false
            }
        }

        binding?.nextButton?.setOnClickListener {
            onNextClicked()
        }

        // The button is enabled when peek returns a value; a null event or an empty one disables
        // it.
        loginViewModel.warmupEvent.observe(viewLifecycleOwner) { event ->
            binding?.nextButton?.isEnabled = event?.peek() != null
        }

        viewModel.emailsLive.observe(viewLifecycleOwner) {
            addEmailsToAutoComplete(it)
        }

        // The fetch result arrives through the emailsLive observer registered above.
        viewModel.fetchEmailsFromDevice()
    }

    private fun populateFromTopItem() {
        val textView = binding?.emailTextView ?: return

        val adapter = textView.adapter
        if (adapter != null && !adapter.isEmpty && textView.isPopupShowing) {
            val topItem = adapter.getItem(0)
            val text = topItem as? String
            if (!text.isNullOrEmpty()) {
                textView.setText(text)
                textView.setSelection(text.length)
                textView.dismissDropDown()
            }
        }
    }

    /**
     * A null or empty list leaves the field's current adapter untouched rather than clearing the
     * suggestions.
     */
    private fun addEmailsToAutoComplete(emails: List<String>?) {
        val activity = this.activity ?: return

        if (!emails.isNullOrEmpty()) {
            val adapter = ArrayAdapter(activity, android.R.layout.simple_dropdown_item_1line, emails)
            binding?.emailTextView?.setAdapter<ArrayAdapter<String>?>(adapter)
        }
    }

    /**
     * Always returns true, so key and editor events that reach here are consumed whether or not
     * the email passes; a failing email only shows the error under the field.
     */
    private fun onNextClicked(): Boolean {
        logger.d("onNextClicked")

        val email = binding?.emailTextView?.text
        if (!viewModel.isValidEmail(email)) {
            binding?.emailLayout?.error = getString(R.string.enter_valid_email)
        } else {
            ViewUtil.hideSoftKeyboard(requireActivity())
            viewModel.nextClicked(binding?.emailTextView?.text)
        }
        return true
    }
}
