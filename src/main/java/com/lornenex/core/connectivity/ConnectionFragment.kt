/*
 * Shows an indefinite no-network snackbar on the host activity while the device is offline and
 * dismisses it once connectivity returns. A Builder adds a headless instance under a fixed tag,
 * optionally with a coordinator view id to anchor the snackbar; otherwise the activity root view
 * is used. On attach, the fragment takes an activity-scoped ConnectionViewModel and observes its
 * ConnectivityLiveData. Each emission reschedules one main-thread runnable after a 100 ms delay,
 * so bursts of changes collapse into a single check. That check reads the current status from the
 * view model and builds the snackbar lazily under a shared lock.
 */
package com.lornenex.core.connectivity

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import com.lornenex.core.R
import com.lornenex.core.view.rootView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

class ConnectionFragment() : Fragment() {
    private var coordinatorId: Int? = null
    private var _snackbar: Snackbar? = null
    private lateinit var viewModel: ConnectionViewModel
    private lateinit var handler: Handler

    private fun getCoordinator(): ViewGroup? =
        coordinatorId?.let { activity?.findViewById<ViewGroup>(it) }

    /**
     * Returns the cached snackbar, building it only when createIfNull is true; it returns null
     * without an activity or once detached. Creation runs under the companion lock, so concurrent
     * callers build at most one instance.
     */
    private fun getSnackbar(createIfNull: Boolean): Snackbar? {
        val activity = activity ?: return null
        if (isDetached) return null
        return synchronized(lock) {
            if (_snackbar == null && createIfNull) {
                val root = getCoordinator() ?: activity.rootView()
                val network = root.run {
                    Snackbar.make(
                        this,
                        resources.getText(R.string.no_network_connection),
                        Snackbar.LENGTH_INDEFINITE
                    ).apply {
                        isGestureInsetBottomIgnored = true
                        // Tints the background, then recolours the message text through the
                        // snackbar view's first child, taken as SnackbarContentLayout.
                        view.backgroundTintList = ColorStateList.valueOf(
                            activity.getColor(R.color.snackbar_network_background))
                        ((view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
                            .setTextColor(activity.getColor(R.color.snackbar_network_text))
                    }
                }
                _snackbar = network
            }
            _snackbar
        }
    }

    // Shows the snackbar while offline and dismisses it once connected again.
    private val toggleRunnable = Runnable {
        val connected = viewModel.isConnected()
        // Connected and visible dismisses; offline and not visible creates and shows; the other
        // two cases change nothing, so repeated offline events never stack snackbars.
        val shown = getSnackbar(false)?.isShownOrQueued == true
        val snackbar = getSnackbar(false)
        when {
            connected && shown -> snackbar?.dismiss()
            !connected && !shown -> getSnackbar(true)?.show()
        }
    }

    /**
     * Removing the pending runnable first means only the last change within 100 ms is acted on;
     * for example, lost then available 50 ms apart gives one check.
     */
    private fun toggleSnackbar() {
        handler.removeCallbacks(toggleRunnable)
        handler.postDelayed(toggleRunnable, TOGGLE_DELAY)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Scoped to the activity, so the view model and its LiveData outlive this fragment's own
        // lifecycle.
        viewModel = ViewModelProvider(requireActivity())[ConnectionViewModel::class.java]
        handler = Handler(Looper.getMainLooper())

        // The emitted status is ignored because the runnable queries isConnected() itself when it
        // fires.
        viewModel.connectionLive.observe(this) { status ->
            toggleSnackbar()
        }
    }

    override fun onDestroyView() {
        // Drops any pending toggle so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    class ConnectionViewModel(app: Application) : AndroidViewModel(app) {
        val connectionLive = ConnectivityLiveData(app)

        fun isConnected() = connectionLive.isConnected()
    }

    class Builder(private val coordinatorId: Int? = null) {
        fun build(activity: FragmentActivity) {
            ConnectionFragment().apply {
                // Set before the commit, so getCoordinator can find the anchor view when the
                // runnable fires.
                this.coordinatorId = this@Builder.coordinatorId
                val fm = activity.supportFragmentManager
                fm.commit {
                    add(this@apply, FRAGMENT_TAG)
                }
            }
        }
    }

    companion object {
        private val lock = Any()
        private const val TOGGLE_DELAY = 100L
        private const val FRAGMENT_TAG = "ConnectionFragment"
    }
}
