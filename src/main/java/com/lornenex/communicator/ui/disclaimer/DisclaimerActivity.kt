/*
 * Hosts the disclaimer screen and defines how callers launch it and read its outcome. Args stores
 * two flags as intent extras, and deserializeFrom reads them back, so the activity and its
 * fragment see the same values. The activity uses only cancelable, for the Up arrow, and leaves
 * declineOnly to the fragment. The companion's codes link the launching screen to the result the
 * fragment sets before finishing.
 */
package com.lornenex.communicator.ui.disclaimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder

class DisclaimerActivity : BaseActivity() {

    /**
     * Lazy, so the intent is read only on first use, by which point the activity has been given
     * one.
     */
    private val args by lazy { Args.deserializeFrom(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disclaimer)
        setSupportActionBar(ToolbarBuilder().title(session.user.localizedDisclaimerName(this)).build(this))
        supportActionBar?.setDisplayHomeAsUpEnabled(args.cancelable)
    }

    data class Args(val cancelable: Boolean, val declineOnly: Boolean) : ActivityArgs {
        override fun intent(activity: Context): Intent = Intent(activity, DisclaimerActivity::class.java).apply {
            putExtra(CANCELABLE_KEY, cancelable)
            putExtra(DECLINE_ONLY_KEY, declineOnly)
        }

        companion object {
            private const val CANCELABLE_KEY = "CANCELABLE_KEY"
            private const val DECLINE_ONLY_KEY = "DECLINE_ONLY_KEY"

            fun deserializeFrom(intent: Intent) = Args(
                intent.getBooleanExtra(CANCELABLE_KEY, false),
                intent.getBooleanExtra(DECLINE_ONLY_KEY, false)
            )
        }
    }

    companion object {
        const val DISCLAIMER_REQUEST_CODE = 10
        const val DISCLAIMER_RESULT_ACCEPTED = 101
        const val DISCLAIMER_RESULT_DECLINED = 102

        fun disclaimerIntent(fragment: Fragment, cancelable: Boolean, declineOnly: Boolean): Intent {
            return Args(cancelable, declineOnly).intent(fragment.requireActivity())
        }
    }
}
