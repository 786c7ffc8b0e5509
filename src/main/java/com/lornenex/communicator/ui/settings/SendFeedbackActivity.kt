/*
 * Lets the user type feedback and submit it through FeedbackDataSource, showing a progress bar
 * while the request runs. A text watcher keeps the toolbar send item enabled only while the field
 * holds text. That item exists only after the options menu is created, so handleTextChange runs
 * both in onCreate and after inflation. The request runs on the IO scheduler. An "ok" status
 * closes the screen, and any other result offers a retry dialog that sends again.
 */
package com.lornenex.communicator.ui.settings

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar

import com.lornenex.communicator.R
import com.lornenex.communicator.data.FeedbackDataSource
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.ViewUtil

class SendFeedbackActivity: BaseActivity() {

    /**
     * Public lateinit and not assigned in this class; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataSource: FeedbackDataSource

    private lateinit var loadingView: ProgressBar
    private lateinit var feedbackEditText: EditText
    /**
     * Null until onCreateOptionsMenu runs; the safe calls in setSendButtonEnabled make updates
     * before then do nothing.
     */
    private var menuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_feedback)
        ToolbarBuilder().title(R.string.send_feedback_title).build(this)

        loadingView = findViewById(R.id.progress_bar)
        feedbackEditText = findViewById(R.id.send_feedback_text)
        feedbackEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) { handleTextChange(s) }
        })

        // Sets the starting state; the menu may not exist yet, so onCreateOptionsMenu repeats this
        // once the send item is found.
        handleTextChange(feedbackEditText.text)
        ViewUtil.showSoftKeyboard(feedbackEditText)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.send_feedback_menu, menu)
        menuItem = menu.findItem(R.id.send)
        handleTextChange(feedbackEditText.text)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.send) {
            onSendFeedback()
            true
        } else super.onOptionsItemSelected(item)

    /**
     * Whitespace-only text counts as non-empty and enables the button, but onSendFeedback then
     * stops at its isBlank check.
     */
    fun handleTextChange(text: Editable?) = setSendButtonEnabled(text !=null && text.isNotEmpty())

    private fun onSendFeedback() {
        val feedback = feedbackEditText.text.toString()
        if (feedback.isBlank()) return

        disposables.add(dataSource
            .sendFeedback(feedback)
            .compose(scheduler.singleIo())
            .doOnSubscribe {
                // Disabling the button while the request runs stops a second tap from starting a
                // duplicate send.
                setSendButtonEnabled(false)
                loadingView.setVisibility(View.VISIBLE)
            }
            .doFinally {
                // doFinally runs after both success and error, and it re-enables the button
                // without rechecking the text.
                setSendButtonEnabled(true)
                loadingView.setVisibility(View.GONE)
            }
            .subscribe({ status ->
                if ("ok".equals(status.feedbackStatus, ignoreCase = true))
                { toast(R.string.send_feedback_success); finish() }
                else showError()
            }, { e ->
                logger.w("sendFeedback error", e)
                // The retry dialog calls onSendFeedback again, which rereads the field's current
                // text.
                showError()
            })
        )
    }

    private fun setSendButtonEnabled(enabled: Boolean) {
        // The disabled tint has alpha 102 of 255, which is 40% opaque white.
        menuItem?.isEnabled = enabled
        // Disabled state uses a translucent white icon
        menuItem?.icon?.setTint(if (enabled) Color.WHITE
            else Color.argb(102, 255, 255, 255))
    }

    private fun showError() {
        ErrorUtil.buildGenericDialogRetry(this, null, getString(R.string.network_problem_retry_message))
            { _, _ -> onSendFeedback() }.show()
    }
}
