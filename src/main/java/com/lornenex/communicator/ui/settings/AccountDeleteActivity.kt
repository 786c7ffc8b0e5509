/*
 * Lets the user request deletion of their account and attach optional feedback text. onCreate sets
 * up the layout and toolbar and focuses the text field. The menu's send item opens a confirmation
 * dialog, and confirming sends the text through the data source. While the request runs, the send
 * item is disabled and dimmed and a progress bar shows; both are restored when it ends. An "ok"
 * status logs the user out and closes the screen, while any other status or error offers a retry.
 */
package com.lornenex.communicator.ui.settings

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.data.FeedbackDataSource
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.login.SessionAction
import com.lornenex.communicator.ui.login.SessionStatusActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ErrorUtil
import com.lornenex.communicator.util.ViewUtil

private const val ALPHA_100 = 255
/**
 * 102 is 40% of the full alpha value of 255, so the disabled icon shows at about 40% opacity.
 */
private const val ALPHA_40 = 102
private const val COLOR_WHITE = Color.WHITE

class AccountDeleteActivity : BaseActivity() {

        /**
         * Not assigned in this class, so it must be set before a deletion is confirmed, or reading
         * it throws.
         */
        lateinit var dataSource: FeedbackDataSource
        private lateinit var editText: EditText
        private lateinit var loadingView: ProgressBar
        /**
         * Stays null until onCreateOptionsMenu runs, and setSendButtonEnabled does nothing while
         * it is null.
         */
        private var menuItem: MenuItem? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            setContentView(R.layout.activity_account_delete)

            ToolbarBuilder()
                    .title(R.string.account_delete)
                    .build(this)

            loadingView = findViewById(R.id.progress_bar)
            editText = findViewById(R.id.send_feedback_text)

            ViewUtil.showSoftKeyboard(editText)
        }

        override fun onCreateOptionsMenu(menu: Menu): Boolean {
            menuInflater.inflate(R.menu.send_feedback_menu, menu)
            menuItem = menu.findItem(R.id.send)

            return super.onCreateOptionsMenu(menu)
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.send -> {
                    onDeleteAccount()
                    return true
                }
                else -> return super.onOptionsItemSelected(item)
            }
        }

        private fun onDeleteAccount() {
            AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.account_delete)
                    .setMessage(R.string.confirm_account_delete)
                    .setCancelable(true)
                    .setNegativeButton(com.lornenex.core.R.string.cancel) { _, _ ->
                        finish()
                    }
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        onDeleteConfirmed()
                    }
                    .show()
        }

        private fun onDeleteConfirmed() {
            val feedback = editText.text.toString()

            disposables.add(dataSource
                    .requestAccountDelete(feedback)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe {
                        setSendButtonEnabled(false)
                        loadingView.visibility = View.VISIBLE
                    }
                    .doFinally {
                        setSendButtonEnabled(true)
                        loadingView.visibility = View.GONE
                    }
                    .subscribe({ feedbackStatus ->
                        if ("ok".equals(feedbackStatus.feedbackStatus, true)) {
                            toast(R.string.request_received, Toast.LENGTH_SHORT)
                            SessionStatusActivity.Args(SessionAction.LOGOUT).launch(this)
                            finish()
                        } else {
                            showError()
                        }
                    }, {
                        logger.w("onSendFeedback error", it)
                        showError()
                    }))
        }

        private fun setSendButtonEnabled(enabled: Boolean) {
            menuItem?.apply {
                isEnabled = enabled
                // An enabled item is tinted plain white; a disabled one is white at alpha 102.
                icon?.setTint(if (enabled) COLOR_WHITE else Color.argb(ALPHA_40, ALPHA_100, ALPHA_100, ALPHA_100))
            }
        }

        private fun showError() {
            // Retry calls onDeleteConfirmed directly, so it re-reads the current text and skips
            // the confirmation dialog.
            ErrorUtil.buildGenericDialogRetry(this, null,
                    getString(R.string.network_problem_retry_message)) { _, _ ->
                onDeleteConfirmed()
            }.show()
        }

}
