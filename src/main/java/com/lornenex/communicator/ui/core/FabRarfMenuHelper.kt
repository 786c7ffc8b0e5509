/*
 * Builds and runs the floating menu of reply, reply-all, forward and resend actions on a screen
 * that shows an alert, poll or poll option. setupForActivity must run first: it stores the
 * activity, managers and alert id, then sets each button's visibility from screen-state checks,
 * policy and alert settings. All buttons share one click listener, which routes to
 * startAlertActivity or startChatActivity. Both build an Intent through setIntentExtras, and each
 * extra put later replaces an earlier value under the same key. setupForTesting sets only the
 * state those start methods read.
 */
package com.lornenex.communicator.ui.core

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.alert.getIncidentName
import com.lornenex.communicator.domain.alert.getIncidentNameForDisplay
import com.lornenex.communicator.domain.alert.getPriorityForDisplay
import com.lornenex.communicator.domain.alert.getPriorityOrNull
import com.lornenex.communicator.domain.alert.getSubject
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.securables.SecuredFloatingAction
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.poll.CreatePollActivity
import com.lornenex.communicator.ui.poll.PollOptionDetailActivity
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.isValidIntegerId
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.AlertType
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu

/**
 * All fields stay null or 0 until setupForActivity or setupForTesting runs, so the start methods
 * return without starting anything while activity is null.
 */
class FabRarfMenuHelper {
    private var activity: Activity? = null
    private var rarfMenu: FloatingActionMenu? = null
    private var bundleResources: BundleResources? = null
    private var alertManager: AlertManager? = null
    /**
     * Read from the activity's intent and used as the key for every alertManager lookup.
     */
    private var alertId: Int = 0

    /**
     * Dispatches on the tapped view id: alert-side ids go to startAlertActivity and chat-side ids
     * to startChatActivity with the same operation type. An unmatched id starts nothing but still
     * closes the menu.
     */
    private val fabClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.reply_alert -> {
                startAlertActivity(AlertIntent.OperationType.REPLY_ALERT)
            }
            R.id.reply_all_alert -> {
                startAlertActivity(AlertIntent.OperationType.REPLY_ALL_ALERT)
            }
            R.id.forward_alert -> {
                startAlertActivity(AlertIntent.OperationType.FORWARD_ALERT)
            }
            R.id.resend_alert -> {
                startAlertActivity(AlertIntent.OperationType.RESEND_ALERT)
            }
            R.id.reply_chat -> {
                startChatActivity(AlertIntent.OperationType.REPLY_ALERT)
            }
            R.id.reply_all_chat -> {
                startChatActivity(AlertIntent.OperationType.REPLY_ALL_ALERT)
            }
            R.id.forward_chat -> {
                startChatActivity(AlertIntent.OperationType.FORWARD_ALERT)
            }
        }

        // Close the menu shortly after the chosen action has been started
        rarfMenu?.let { menu ->
            menu.postDelayed({
                // Runs 300 ms after the tap, not at once; the menu closes without animation and
                // layout mode goes back to 0, matching the closed-state value the toggle listener
                // sets.
                menu.close(false)
                menu.setLayoutMode(0)
            }, 300)
        }
    }

    /**
     * Returns null when the layout has no menu (the other fields are still stored), or returns the
     * menu hidden and without click listeners when policy denies it.
     */
    fun setupForActivity(
        activity: Activity,
        policy: PolicyManager,
        bundleResources: BundleResources,
        alertManager: AlertManager,
        container: ViewGroup? = null
    ): FloatingActionMenu? {
        this.activity = activity
        this.bundleResources = bundleResources
        this.alertManager = alertManager
        alertId = AlertIntent.getAlertId(activity)

        // With no container, the menu is searched under the activity's content root.
        val view = container ?: activity.findViewById<ViewGroup>(android.R.id.content)
        // Settings may be null; the null-safe checks below then treat publicAlert as not true and
        // related as empty.
        val settings = alertManager.get(alertId)

        val rarfMenu = view.findViewById<FloatingActionMenu>(R.id.rarf_send_options)
        this.rarfMenu = rarfMenu
        if (rarfMenu == null) {
            return null
        }

        if (!policy.isPermitted(SecuredFloatingAction(rarfMenu), PolicyAction.VISIBLE)) {
            ViewUtil.setVisibility(rarfMenu, false)
            return rarfMenu
        }

        ViewUtil.setVisibility(rarfMenu, true)

        val replyAlert = rarfMenu.findViewById<FloatingActionButton>(R.id.reply_alert)
        val replyAllAlert = rarfMenu.findViewById<FloatingActionButton>(R.id.reply_all_alert)
        val forwardAlert = rarfMenu.findViewById<FloatingActionButton>(R.id.forward_alert)
        val resendAlert = rarfMenu.findViewById<FloatingActionButton>(R.id.resend_alert)
        val replyChat = rarfMenu.findViewById<FloatingActionButton>(R.id.reply_chat)
        val replyAllChat = rarfMenu.findViewById<FloatingActionButton>(R.id.reply_all_chat)
        val forwardChat = rarfMenu.findViewById<FloatingActionButton>(R.id.forward_chat)


        // Example: on a PollOptionDetailActivity, isPollSentOption is true, so reply, forward and
        // resend alert and reply and forward chat are hidden. Reply-all alert still shows unless a
        // received poll or a public alert is being viewed, and reply-all chat always shows at this
        // step.
        replyAlert.setVisible(!isPoll() && !isAlertSent() && !isPollSentOption())
        replyAllAlert.setVisible(!isPollReceived() && settings?.publicAlert != true)
        forwardAlert.setVisible(!isPoll() && !isPollSentOption())
        resendAlert.setVisible(
            !isPollReceived() &&
            !isAlertReceived() &&
            !isPollSentOption() &&
             (settings?.related.isNullOrEmpty())
        )
        replyChat.setVisible(!isAlertSent() && !isPollSent() && !isPollSentOption())
        replyAllChat.setVisible(true)
        forwardChat.setVisible(!isPollSent() && !isPollSentOption())

        // Policy runs after the state rules, and toggleVisibility skips GONE buttons, so policy
        // acts only on buttons the rules above left visible.
        toggleVisibility(policy, replyAlert)
        toggleVisibility(policy, replyAllAlert)
        toggleVisibility(policy, forwardAlert)
        toggleVisibility(policy, resendAlert)
        toggleVisibility(policy, replyChat)
        toggleVisibility(policy, replyAllChat)
        toggleVisibility(policy, forwardChat)

        // Applied last, so this setting hides both reply-all buttons even when state and policy
        // allowed them.
        if (settings?.relatedAlertActions?.disableReplyAll == true) {
            replyAllAlert.visibility = View.GONE
            replyAllChat.visibility = View.GONE
        }

        // Checks policy for replyAlert alone and ignores whether the state rules hid it: green
        // when permitted, blue otherwise.
        val canReply = policy.isPermitted(SecuredFloatingAction(replyAlert), PolicyAction.VISIBLE)
        val fabColorNormal = if (canReply) {
            activity.getColor(R.color.fab_colorNormal_green)
        } else {
            activity.getColor(R.color.fab_colorNormal_blue)
        }
        val fabColorPressed = if (canReply) {
            activity.getColor(R.color.fab_colorPressed_green)
        } else {
            activity.getColor(R.color.fab_colorPressed_blue)
        }

        rarfMenu.setMenuButtonColorNormal(fabColorNormal)
        rarfMenu.setMenuButtonColorPressed(fabColorPressed)
        rarfMenu.setLayoutMode(0)
        rarfMenu.setIconAnimated(true)
        rarfMenu.setClosedOnTouchOutside(true)
        rarfMenu.setAnimationDelayPerItem(25)
        rarfMenu.setOnMenuButtonClickListener {
            rarfMenu.toggle(true)
        }

        // The interpolator returns time unchanged and serves only as a per-frame hook: the icon
        // and normal color switch to the add icon on white while open and back to the menu icon
        // and fabColorNormal while closed.
        rarfMenu.setIconAnimationInterpolator { interpolatedTime: Float ->
            if (rarfMenu.isOpened) {
                rarfMenu.menuIconView.setImageResource(R.drawable.ic_add_24dp)
                rarfMenu.menuButtonColorNormal = Color.WHITE
            } else {
                rarfMenu.menuIconView.setImageResource(R.drawable.ic_rarf_fab_24dp)
                rarfMenu.menuButtonColorNormal = fabColorNormal
            }
            interpolatedTime
        }

        rarfMenu.setOnMenuToggleListener(object : FloatingActionMenu.OnMenuToggleListener {
            override fun onMenuToggle(opened: Boolean) {
                // Layout mode follows the menu state: 1 while open, 0 while closed.
                rarfMenu.setLayoutMode(if (opened) 1 else 0)
            }
        })

        // Listeners are attached to all seven buttons, including hidden ones.
        replyAlert.setOnClickListener(fabClickListener)
        replyAllAlert.setOnClickListener(fabClickListener)
        forwardAlert.setOnClickListener(fabClickListener)
        resendAlert.setOnClickListener(fabClickListener)
        replyChat.setOnClickListener(fabClickListener)
        replyAllChat.setOnClickListener(fabClickListener)
        forwardChat.setOnClickListener(fabClickListener)

        return rarfMenu
    }

    /**
     * Leaves rarfMenu and bundleResources null, so clicks close no menu and chat naming falls back
     * to BundleResources.getInstance().
     */
    fun setupForTesting(
        activity: Activity,
        alertManager: AlertManager,
    ) {
        this.activity = activity
        this.alertManager = alertManager
        alertId = AlertIntent.getAlertId(activity)
    }

    private fun setIntentExtras(
        intent: Intent,
        operationType: AlertIntent.OperationType,
    ) {
        // Default type; the start methods may overwrite it after this call.
        intent.putExtra("ALERT_TYPE", AlertType.DEFAULT.value)
        // Null when the alert is not found or has no priority.
        val priority = alertManager
            ?.get(alertId)
            ?.getPriorityOrNull()
            ?.value
        intent.putExtra("ALERT_PRIORITY_TYPE", priority)
        intent.putExtra("ALERT_RELATION_TYPE", AlertIntent.getAlertRelationType(operationType)?.value)
        intent.putExtra("OPERATION_TYPE", operationType.value)
        intent.putExtra(
            "ALERT_ID",
            if (alertId.isValidIntegerId()) {
                alertId
            } else {
                // Re-reads the id from the activity when the stored id fails isValidIntegerId.
                AlertIntent.getAlertId(
                    activity
                )
            }
        )

        // Runs before startChatActivity adds its own CONTACT_IDS, so reply-all chat still carries
        // recipients on this screen.
        if (isPollSentOption()) {
            intent.removeExtra("CONTACT_IDS")
            intent.putExtra("POLL_OPTION_ID", AlertIntent.getPollOptionId(activity))
            intent.putExtra("POLL_QUESTION_ID", AlertIntent.getPollQuestionId(activity))
        }
    }

    private fun toggleVisibility(policy: PolicyManager, button: FloatingActionButton) {
        // GONE buttons are left as they are, so policy cannot show a button the state rules hid.
        if (button.visibility == View.GONE) {
            return
        }

        policy.toggleVisibility(button, SecuredFloatingAction(button), PolicyAction.VISIBLE)
    }

    /**
     * Opens CreateAlertActivity, except that resending a sent poll opens CreatePollActivity
     * instead.
     */
    fun startAlertActivity(operationType: AlertIntent.OperationType) {
        val activity = this.activity ?: return

        val intent = Intent(activity, CreateAlertActivity::class.java)
        setIntentExtras(
            intent, operationType
        )

        if (operationType == AlertIntent.OperationType.RESEND_ALERT && isPollSent()) {
            intent.setClass(activity, CreatePollActivity::class.java)
            // Uses POLL.toString(), while setIntentExtras puts DEFAULT.value.
            intent.putExtra("ALERT_TYPE", AlertType.POLL.toString())
        }

        activity.startActivity(intent)
    }

    /**
     * Starts nothing when there is no activity or no settings for alertId. ALERT_TYPE is written
     * three times (default, then the activity's alert type, then POLL on a poll option screen),
     * and the last write wins.
     */
    fun startChatActivity(operationType: AlertIntent.OperationType) {
        val activity = this.activity ?: return

        val settings = alertManager?.get(alertId) ?: return
        val intent = ChatSharedActivity.Args(true).intent(activity)

        setIntentExtras(
            intent, operationType
        )

        intent.putExtra(
            "ALERT_TYPE",
            AlertIntent.getAlertType(activity)
        )
        // -1 when there is no sender or no sender id.
        intent.putExtra("SENDER_ID", settings.sender?.id ?: -1)
        intent.putExtra("INCIDENT_EVENT_ID", settings.message?.incidentEvent?.id)

        if (isPollSentOption()) {
            intent.putExtra("ALERT_TYPE", AlertType.POLL.toString())
        }

        // Order: incident display name when an incident name exists, otherwise subject, otherwise
        // priority. A null display name also falls through to subject.
        val chatName = when {
            settings.getIncidentName() != null -> settings.getIncidentNameForDisplay(
                bundleResources ?: BundleResources.getInstance()
            )

            else -> null
        } ?: settings.getSubject() ?: settings.getPriorityForDisplay()
        intent.putExtra("CHAT_NAME", chatName)

        settings.recipients?.let {
            // Recipients are added only for reply-all and only when the settings have recipients.
            if (operationType == AlertIntent.OperationType.REPLY_ALL_ALERT) {
                // The as? cast yields a null extra when the list is not an ArrayList.
                intent.putIntegerArrayListExtra("CONTACT_IDS", it.contactIds as? ArrayList<Int>)
                intent.putIntegerArrayListExtra("GROUP_IDS", it.groupIds as? ArrayList<Int>)
            }
        }

        activity.startActivity(intent)
    }

    fun isAlertReceived(): Boolean {
        return AlertIntent.isViewingReceivedAlert(activity)
    }

    fun isAlertSent(): Boolean {
        // True only when the activity reports both an alert and a sent item.
        return AlertIntent.isAlert(activity) && AlertIntent.isSent(activity)
    }

    fun isPoll(): Boolean {
        return AlertIntent.isPoll(activity)
    }

    fun isPollReceived(): Boolean {
        return AlertIntent.isViewingReceivedPoll(activity)
    }

    fun isPollSent(): Boolean {
        return AlertIntent.isPoll(activity) && AlertIntent.isSent(activity)
    }

    fun isPollSentOption(): Boolean {
        // Based on the activity's class alone, so it is false when no activity is set.
        return activity is PollOptionDetailActivity
    }
}
