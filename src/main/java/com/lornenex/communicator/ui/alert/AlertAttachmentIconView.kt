/*
 * Shows or hides four icons (location, selected facilities, severity assessment and attachments)
 * according to an AlertSettings. The icons come from an inflated layout, and setAlert can be
 * called again at any time to refresh them.
 */
package com.lornenex.communicator.ui.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.lornenex.communicator.R
import com.lornenex.core.view.setVisible
import com.lornenex.communicator.domain.alert.hasAttachments
import com.lornenex.communicator.domain.alert.hasSelectedFacilities
import com.lornenex.communicator.domain.alert.hasSeverityAssessment
import com.lornenex.communicator.domain.alert.hasValidLocation
import com.lornenex.communicator.util.ViewUtil.setVisibility
import com.lornenex.tamarack.model.AlertSettings

class AlertAttachmentIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    /**
     * This init block must stay above the icon fields. Kotlin runs initializers in declaration
     * order, so moving it below them would make findViewById search for views that have not been
     * inflated yet.
     */
    init {
        View.inflate(context, R.layout.alert_attachment_icons_view, this)
    }
    
    private val locationIconView = findViewById<ImageView>(R.id.locationIcon)
    private val facilitiesIconView = findViewById<ImageView>(R.id.facilitiesIcon)
    private val assessmentIconView = findViewById<ImageView>(R.id.assessmentIcon)
    private val attachmentIconView = findViewById<ImageView>(R.id.attachmentIcon)
    
    /**
     * Each icon follows its own check, so any combination can be shown. Calling this again with
     * another alert overwrites all four.
     */
    fun setAlert(alert: AlertSettings) {
        locationIconView.setVisible(alert.hasValidLocation())
        facilitiesIconView.setVisible(alert.hasSelectedFacilities())
        assessmentIconView.setVisible(alert.hasSeverityAssessment())
        attachmentIconView.setVisible(alert.hasAttachments())
    }
}
