/*
 * Hosts the severity assessment screen: it sets the layout and the toolbar title, attaches a
 * connection fragment, and closes itself at once whenever it is recreated from saved state.
 */
package com.lornenex.communicator.ui.severity

import android.os.Bundle
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class SeverityAssessmentActivity : BaseAuthenticatedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_severity_assessment)
        ToolbarBuilder().run {
            title(R.string.severity_assessment_activity_title)
            build(this@SeverityAssessmentActivity)
        }

        ConnectionFragment.Builder().build(this)

        // A non-null bundle means the activity is being recreated, for example after a
        // configuration change, so it finishes instead of restoring a half-filled assessment.
        if (savedInstanceState != null) {
            finish()
        }
    }

}
