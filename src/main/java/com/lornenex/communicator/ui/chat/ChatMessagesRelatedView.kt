/*
 * Shows chips for the alert, poll and event linked to a chat channel. Setting channel decides
 * which chips are visible and hides the whole view when none apply. Tapping a chip builds an
 * intent from the current channel's IDs and starts it.
 */
package com.lornenex.communicator.ui.chat

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.lornenex.boxwood.model.IncidentEventSummary
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.AlertType

class ChatMessagesRelatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val alertChip: View
    private val pollChip: View
    private val eventChip: View

    /**
     * At most one of the alert and poll chips is shown, chosen by the poll flag. The event chip is
     * independent of them. For example, alert ID "12" with the poll flag false and no event ID
     * shows only alertChip, and the view stays visible. A null channel hides everything.
     */
    var channel: ChannelModel? = null
        set(value) {
            field = value
            val visibleView = mutableListOf<View>()
            if (!value?.getRelatedAlertId().isNullOrEmpty()) {
                visibleView.add(if (value!!.getRelatedAlertIsPoll()) pollChip else alertChip)
            }
            if (!value?.getRelatedEventId().isNullOrEmpty()) {
                visibleView.add(eventChip)
            }
            alertChip.setVisible(visibleView.contains(alertChip))
            pollChip.setVisible(visibleView.contains(pollChip))
            eventChip.setVisible(visibleView.contains(eventChip))
            ViewUtil.setVisibility(this, visibleView.isNotEmpty())
        }

    init {
        // The layout is inflated before the lookups, and the chips are assigned only here. Each
        // listener passes its own view so onChipClicked can tell the chips apart by identity.
        inflate(context, R.layout.widget_chat_related_view, this)
        alertChip = findViewById<View>(R.id.related_alert).also { view ->
            view.setOnClickListener { onChipClicked(view) }
        }
        pollChip = findViewById<View>(R.id.related_poll).also { view ->
            view.setOnClickListener { onChipClicked(view) }
        }
        eventChip = findViewById<View>(R.id.related_event).also { view ->
            view.setOnClickListener { onChipClicked(view) }
        }
    }

    private fun onChipClicked(view: View) {
        val context = view.context
        // A missing or non-numeric alert ID becomes -1 and is still passed to the builder.
        val alertId = channel?.getRelatedAlertId()?.toIntOrNull() ?: -1
        val eventId = channel?.getRelatedEventId()
        // Matching is by view identity. An unmatched view yields null, so no activity starts. The
        // event intent carries a summary with only its ID set, serialized as JSON.
        when (view) {
            alertChip -> AlertIntent.Builder()
                .alertId(alertId)
                .build(context)
            pollChip -> AlertIntent.Builder()
                .alertId(alertId)
                .alertType(AlertType.POLL)
                .build(context)
            eventChip -> {
                val eventSummary = IncidentEventSummary.builder().id(eventId).build()
                Intent(context, IncidentDetailsActivity::class.java)
                    .putExtra("eventSummary", eventSummary.toGson())
            }
            else -> null
        }?.also { intent -> context.startActivity(intent) }
    }
}
