/*
 * Shows a non-cancelable dialog asking the user to accept the terms of service and privacy policy,
 * and records the answer. Both names in the message act as links that open their configured URLs
 * through WebViewActivity. The activity passed to check is held only weakly, and the link clicks
 * and the response callback both read it from there. The answer is saved in SharedPrefManager, and
 * the activity is told of it only if it implements LegalListener.
 */
package com.lornenex.communicator.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.ui.core.WebViewActivity
import java.lang.ref.WeakReference

class LegalHelper(private val prefs: SharedPrefManager,
                  private val appConfig: AppConfig) {

    companion object {
        /**
         * Agreement counts as given when the config does not require it or the prefs record an
         * acceptance.
         */
        fun isAgreed(appConfig: AppConfig, prefs: SharedPrefManager): Boolean {
            return !appConfig.isRequireLegal || prefs.didAgreeLegal()
        }
    }

    /**
     * Null until check runs, so link clicks and callbacks do nothing before then.
     */
    private var activityRef: WeakReference<Activity>? = null

    private fun buildMessage(context: Context): CharSequence {
        // Default dialog message
        val terms = context.getString(R.string.terms_of_service)
        val privacy = context.getString(R.string.privacy_policy)
        // The format must contain both names verbatim, because the span ranges below come from
        // indexOf on this result and match the first occurrence.
        val message = context.getString(R.string.terms_agreement, terms, privacy)

        // Convert to spannable
        val factory = Spannable.Factory.getInstance()
        val spanned = factory.newSpannable(message)

        val termsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A click is ignored once the activity is gone.
                val activity = activity ?: return
                WebViewActivity.launchExternal(activity, terms, appConfig.termsOfServiceUrl)
            }
            override fun updateDrawState(ds: TextPaint) {
                // Shows the link color without an underline.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        spanned.setSpan(termsSpan, message.indexOf(terms), message.indexOf(terms) + terms.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val activity = activity ?: return
                WebViewActivity.launchExternal(activity, privacy, appConfig.privacyPolicyUrl)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }
        spanned.setSpan(privacySpan, message.indexOf(privacy), message.indexOf(privacy) + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanned
    }

    private val activity: Activity?
        get() = activityRef?.get()

    /**
     * Notification happens only if the hosting activity implements the interface.
     */
    private val listener: LegalListener?
        get() = activity as? LegalListener

    private fun onResponse(agree: Boolean) {
        // A decline is stored too, as false.
        prefs.saveAgreeLegal(agree)
        listener?.onLegalResponse(agree)
    }

    val isAgreed: Boolean
        get() = isAgreed(appConfig, prefs)

    fun check(context: Activity) {
        activityRef = WeakReference(context)
        // When no prompt is needed, nothing is shown and the listener is never called.
        if (appConfig.shouldPromptLegal()) {
            // The dialog cannot be cancelled, so the user must press one of the two buttons.
            val legalDialog = AlertDialog.Builder(context, R.style.AppTheme_AlertDialog)
                .setTitle(R.string.app_name_full)
                .setMessage(buildMessage(context))
                .setPositiveButton(R.string.agree) { _, _ ->
                    onResponse(true)
                }
                .setNegativeButton(com.lornenex.core.R.string.decline) { _, _ ->
                    onResponse(false)
                }
                .setCancelable(false)
                .create()
            // The message TextView exists only once the dialog is shown, and without this movement
            // method the spans would not react to taps.
            legalDialog.setOnShowListener {
                val view = legalDialog.findViewById<TextView>(android.R.id.message)
                view?.movementMethod = LinkMovementMethod.getInstance()
            }
            legalDialog.show()
        }
    }

    fun onDestroy() {
        // Any later click or response then finds no activity.
        activityRef?.clear()
    }
}
