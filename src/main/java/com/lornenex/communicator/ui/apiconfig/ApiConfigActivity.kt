package com.lornenex.communicator.ui.apiconfig

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commitNow
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseActivity

/**
 * Compose-based APIs configuration screen. Hosts [ApiConfigFragment].
 *
 * Launched through [Args], which exposes [Args.intent] for launch sites.
 */
class ApiConfigActivity : BaseActivity() {

    // The default theme-driven status-bar coloring is not applied to this screen.
    override val applyStatusBarTheme: Boolean = false

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // Add the fragment only on first creation. On recreation the fragment manager restores it,
        // and replacing it would discard that instance and its state.
        if (savedInstanceState == null) {
            // commitNow runs synchronously, so the fragment is attached before onCreate returns.
            supportFragmentManager.commitNow {
                replace(R.id.container, ApiConfigFragment.newInstance())
            }
        }
    }

    class Args : ActivityArgs {
        override fun intent(activity: Context): Intent =
            Intent(activity, ApiConfigActivity::class.java)
    }
}
