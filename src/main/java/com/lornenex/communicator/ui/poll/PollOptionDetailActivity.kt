/*
 * Shows the poll responses screen: it sets the layout, builds a toolbar titled with the poll
 * responses string, then attaches a connectivity fragment.
 */
package com.lornenex.communicator.ui.poll

import android.os.Bundle
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

class PollOptionDetailActivity : BaseAuthenticatedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_poll_option_detail)

        ToolbarBuilder()
                .title(R.string.poll_responses_title)
                .build(this)

        ConnectionFragment.Builder().build(this)
    }
}
