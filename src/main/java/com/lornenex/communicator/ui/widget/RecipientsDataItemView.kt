/*
 * Shows an alert's recipients as up to three stacked rows for conventional contacts, municipals
 * and geofences. Each row is a DataItemView that init sets up as a single-line, icon-tinted row
 * with its edit text hidden and no required marker. update reads the CreateAlertViewModel and
 * shows or hides the whole widget by its "recipients" alert field. It then passes the merged
 * RecipientSettings to the three row updaters in turn. Each updater fills a total line and a
 * secondary summary line, and the municipal and geofence rows also show or hide themselves by
 * whether such recipients exist.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.buildContactsSummary
import com.lornenex.communicator.domain.recipient.buildGeofencesSummary
import com.lornenex.communicator.domain.recipient.buildMunicipalsSummary
import com.lornenex.communicator.domain.recipient.geofencesTotal
import com.lornenex.communicator.domain.recipient.getTotalSummary
import com.lornenex.communicator.domain.recipient.hasGeofences
import com.lornenex.communicator.domain.recipient.hasMunicipals
import com.lornenex.communicator.domain.recipient.hasRecipients
import com.lornenex.communicator.domain.recipient.municipalsTotal
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.RecipientSettings

open class RecipientsDataItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : DataItemView(context, attrs, defStyle) {
    companion object {
        private val logger = AppLogger[this]
    }

    // region Members
    private val inflater = LayoutInflater.from(context)

    /**
     * The findViewById lookups below run during construction, so this layout must already be
     * inflated by then. Each property is non-null, so a missing id makes construction fail.
     */
    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.widget_combined_recipients_item

    // region Views
    val conventionalView: DataItemView = findViewById(R.id.select_recipients)
    val municipalView: DataItemView = findViewById(R.id.select_municipals)
    val geofencesView: DataItemView = findViewById(R.id.select_geofences)
    // endregion
    // endregion

    init {
        val iconColor = context.getColor(R.color.dark_green) // TODO hardcode?

        // Conventional Recipients
        conventionalView.hideEditText()
        conventionalView.setSingleLine(true)
        conventionalView.setShowRequired(false)
        conventionalView.setIconTint(iconColor)

        // Municipal Recipients
        municipalView.hideEditText()
        municipalView.setSingleLine(true)
        municipalView.setShowRequired(false)
        municipalView.setIconTint(iconColor)

        // Geofence Recipients
        geofencesView.hideEditText()
        geofencesView.setSingleLine(true)
        geofencesView.setShowRequired(false)
        geofencesView.setIconTint(iconColor)
    }

    /**
     * Forwards only to the conventional row and does not call super, so the municipal and geofence
     * rows keep the false that init gave them.
     */
    override fun setShowRequired(showRequired: Boolean) {
        conventionalView.setShowRequired(showRequired)
    }

    fun update(viewModel: CreateAlertViewModel) {
        val recipientsField = viewModel.findAlertField("recipients")
        // The widget shows only when the alert defines a "recipients" field whose invisible flag
        // is not true. A null flag counts as visible, and a missing field hides the widget.
        val visible = recipientsField != null && recipientsField.invisible != true
        setVisible(visible)

        val recipients = viewModel.mergedRecipients

        updateConventional(recipients)
        updateMunicipal(recipients)
        updateGeofences(recipients)
    }

    fun updateConventional(recipients: RecipientSettings?) {
        // Null settings, or settings without recipients, clear both lines so earlier contact text
        // does not remain.
        if (recipients != null && recipients.hasRecipients()) {
            val total = recipients.uniqueContactCount
            val context = context
            // The total comes from uniqueContactCount, and a null contact summary becomes an empty
            // secondary line instead of null.
            val textTotalCfg = recipients.getTotalSummary(total, context, true)
            conventionalView.setText(textTotalCfg)
            val contactLabels = recipients.buildContactsSummary(context)
            conventionalView.setSecondaryText(contactLabels ?: "")
            logger.d("updateConventional: total = " + recipients.uniqueContactCount)
        } else {
            conventionalView.setText(null)
            conventionalView.setSecondaryText(null)
        }
    }

    fun updateGeofences(recipients: RecipientSettings?) {
        // Unlike updateConventional, null settings return early and leave this row's earlier text
        // and visibility as they were.
        if (recipients == null) {
            return
        }
        val hasGeofences = recipients.hasGeofences()
        geofencesView.setVisible(hasGeofences)
        val total = recipients.geofencesTotal()
        val context = context
        val textTotalCfg = recipients.getTotalSummary(total, context, true)
        // The text is filled even when the row is hidden; only the debug log is limited to
        // settings that have geofences.
        geofencesView.setText(textTotalCfg)
        val contactLabels = recipients.buildGeofencesSummary(context)
        geofencesView.setSecondaryText(contactLabels ?: "")
        if (hasGeofences) {
            logger.d("updateGeofences: total = " + recipients.geofencesTotal())
        }
    }

    fun updateMunicipal(recipients: RecipientSettings?) {
        // Follows the same flow as updateGeofences: null keeps the previous state, visibility
        // follows hasMunicipals, and the text is set either way.
        if (recipients == null) {
            return
        }

        val hasMunicipals = recipients.hasMunicipals()
        municipalView.setVisible(hasMunicipals)
        val total = recipients.municipalsTotal()
        val context = context
        val textTotalCfg = recipients.getTotalSummary(total, context, true)
        municipalView.setText(textTotalCfg)
        val contactLabels = recipients.buildMunicipalsSummary(context)
        municipalView.setSecondaryText(contactLabels ?: "")
        if (hasMunicipals) {
            logger.d("updateMunicipal: total = " + recipients.municipalsTotal())
        }
    }
}
