/*
 * Binds one sent alert into a RecyclerView row. bind fills the subject, date, incident, facility,
 * attachment icons and the priority/type icon from AlertSettings. It then uses the completion
 * status to decide the status line and progress bar, and while sending or after a failure it
 * replaces the icon. Child views are looked up lazily on first access and cached. Taps reach the
 * optional Listener with the holder itself, whose alertSettings holds the item last passed to
 * bind.
 */
package com.lornenex.communicator.ui.alert.sent

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.domain.alert.getIncidentName
import com.lornenex.communicator.ui.alert.AlertAttachmentIconView
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.IconHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.R
import com.lornenex.core.utility.DateHelper
import com.lornenex.core.view.ViewHelper
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.AlertStatus
import com.lornenex.tamarack.model.AlertType
import com.lornenex.tamarack.model.PriorityType

class AlertViewHolder(view: View, listener: Listener?): RecyclerView.ViewHolder(view) {

    /**
     * Each lookup runs once, on first access, and its result is reused; the !! throws if the
     * layout lacks the id.
     */
    val subjectView by lazy { itemView.findViewById<TextView>(com.lornenex.communicator.R.id.subjectView)!! }
    val senderView by lazy { itemView.findViewById<TextView>(com.lornenex.communicator.R.id.senderView)!! }
    val facilityView by lazy { itemView.findViewById<TextView>(com.lornenex.communicator.R.id.facilityView)!! }
    val dateView by lazy { itemView.findViewById<TextView>(com.lornenex.communicator.R.id.dateView)!! }
    val incidentView by lazy { itemView.findViewById<TextView>(com.lornenex.communicator.R.id.incidentView)!! }
    val iconView by lazy { itemView.findViewById<ImageView>(com.lornenex.communicator.R.id.iconView)!! }
    val iconsView by lazy { itemView.findViewById<AlertAttachmentIconView>(com.lornenex.communicator.R.id.attachmentIcons)!! }
    val statusView by lazy { itemView.findViewById<TextView>(com.lornenex.communicator.R.id.statusView)!! }
    val sendingProgressBar by lazy { itemView.findViewById<ProgressBar>(com.lornenex.communicator.R.id.sendingProgressBar)!! }

    var alertSettings: AlertSettings? = null

    /**
     * Runs once per holder, not once per bind, so the title style and the hidden sender carry
     * across every rebind.
     */
    init {
        subjectView.setTextAppearance(R.style.Font_Title)
        ViewUtil.setVisibility(senderView, false)
        itemView.setOnClickListener {
            // When ViewHelper.isDoubleClick returns true, the tap is dropped before it reaches the
            // listener.
            if (ViewHelper.isDoubleClick()) {
                return@setOnClickListener
            }

            listener?.onClick(this)
        }
    }

    fun bind(item: AlertSettings?, appContext: Context, bundleResources: BundleResources) {
        alertSettings = item
        // alertSettings is assigned before the null check, so a null item clears it while the
        // views keep what the previous bind showed.
        item ?: return

        subjectView.text = item.message?.basic?.subject?.trim()

        dateView.text = DateHelper.getDisplayDate(item.timeSent, appContext)

        // A null incident name is passed on as an empty key rather than being skipped.
        incidentView.text = bundleResources.getString(item.getIncidentName() ?: "")
        ViewUtil.setTextViewVisibility(incidentView)

        facilityView.text = item.sender?.asset?.name
        ViewUtil.setTextViewVisibility(facilityView)

        iconsView.setAlert(item)

        // Flags in order are emergency priority, a fixed false, poll type and default type; the
        // PROCESSING and FAILED branches below overwrite this icon.
        iconView.setImageResource(
            IconHelper.getAlertIcon(
                PriorityType.EMERGENCY == item.message?.priority,
                false,
                AlertType.POLL == item.alertType,
                AlertType.DEFAULT == item.alertType
            )
        )

        // A null completion status, or any value other than the two listed, falls to else and
        // hides both the status text and the progress bar.
        when(item.completionStatus?.alertCompletion) {
            AlertStatus.AlertCompletionEnum.PROCESSING -> {
                statusView.visibility = View.VISIBLE
                // Appearance and all-caps are set in each visible branch, since a recycled holder
                // may arrive from a row in the other state.
                statusView.setTextAppearance(R.style.Font_Normal_Light)
                statusView.isAllCaps = false
                statusView.text = appContext.resources.getString(com.lornenex.communicator.R.string.sending)
                sendingProgressBar.visibility = View.VISIBLE
                // While sending, the row icon becomes a circular progress drawable in place of the
                // alert-type icon.
                iconView.setImageResource(com.lornenex.communicator.R.drawable.circular_progress_bar)
            }
            AlertStatus.AlertCompletionEnum.FAILED -> {
                statusView.visibility = View.VISIBLE
                statusView.setTextAppearance(R.style.Font_Normal_Bold)
                statusView.setTextColor(appContext.getColor(com.lornenex.communicator.R.color.colorDanger))
                statusView.text = appContext.resources.getString(com.lornenex.communicator.R.string.failed_to_send)
                statusView.isAllCaps = true
                sendingProgressBar.visibility = View.GONE
                iconView.setImageResource(com.lornenex.communicator.R.drawable.ic_alert_failed)
            }
            else -> {
                statusView.visibility = View.GONE
                sendingProgressBar.visibility = View.GONE
            }
        }
    }

    interface Listener {
        fun onClick(holder: AlertViewHolder)
    }
}
