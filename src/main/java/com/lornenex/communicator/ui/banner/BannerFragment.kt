/*
 * Shows a server-configured message as an indefinite snackbar, driven by a view-less fragment and
 * its nested view model. The fragment observes the view model's banner config; every change posts
 * one coalesced runnable to the main looper, which shows or dismisses the snackbar according to
 * `isEnabled`. The snackbar's action opens a dialog that records the banner id as viewed in shared
 * preferences and refetches the config on dismiss, which runs the toggle again. `onResume` also
 * refetches, and `Builder` attaches the fragment to an activity by tag.
 */
package com.lornenex.communicator.ui.banner

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.data.BannerConfig
import com.lornenex.communicator.data.SettingsDataSource
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.view.rootView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.atomic.AtomicBoolean

class BannerFragment : BaseFragment() {
    companion object {
        private val FRAGMENT_TAG = BannerFragment::class.simpleName
    }

    private var _snackbar: Snackbar? = null
    private var coordinatorId: Int? = null
    private lateinit var handler: Handler
    private lateinit var viewModel: ViewModel

    /**
     * Returns the cached snackbar and creates it only when `createIfNull` is set and the current
     * config has a message. When the config or its message is missing, it returns whatever is
     * cached, possibly null, so the toggle can still dismiss an existing snackbar.
     */
    private fun getSnackbar(createIfNull: Boolean): Snackbar? {
        if (isDetached) return null
        val config = viewModel.bannerConfigLive.value ?: return _snackbar
        val msg = config.message ?: return _snackbar
        if (_snackbar != null) return _snackbar
        if (createIfNull) {
            // persist until user dismisses
            val parent = getCoordinator() ?: requireActivity().rootView()
            _snackbar =
                Snackbar.make(parent, msg, Snackbar.LENGTH_INDEFINITE).apply {
                    setGestureInsetBottomIgnored(true)
                    val bgColor = config.bgColor // background
                    view.setBackgroundColor(bgColor)
                    // text color
                    view.findViewById<TextView>(R.id.snackbar_text)?.let {
                        it.setTextColor(config.fgColor)
                    }
                    // The action handler captures `config` from creation time, so the dialog shows
                    // that config even if the LiveData has since changed.
                    val action = context.getText(com.lornenex.communicator.R.string.view)
                    setAction(action) {
                        logger.d("view action: ${config.link}")
                        showDialog(config)
                    }
                }
        }
        return _snackbar
    }

    /**
     * The default argument reads the LiveData value at call time. The snackbar action passes its
     * captured config instead.
     */
    private fun showDialog(config: BannerConfig? = viewModel.bannerConfigLive.value) {
        if (config == null) return
        val content = config.message ?: return
        val activity = activity ?: return
        if (isDetached) return
        val link = config.link
        // The local copy ensures the dismiss listener calls back into this same view model
        // instance.
        val viewModel = viewModel
        viewModel.didDisplayBanner(config.id)
        val builder =
            AlertDialog.Builder(activity, com.lornenex.communicator.R.style.AppTheme_AlertDialog)
                .setMessage(content)
                .setPositiveButton(com.lornenex.core.R.string.ok, null)
        if (link != null && link.startsWith("http")) {
            builder.setNeutralButton(com.lornenex.communicator.R.string.more_detail) { _: DialogInterface, _: Int ->
                val url = Uri.parse(link)
                Intent(Intent.ACTION_VIEW, url).also { startActivity(it) }
            }
        }
        builder
            .setOnDismissListener {
                // re-check dismiss status
                viewModel.fetchBannerConfig()
            }
            .create()
            .show()
    }

    /**
     * Decision table: enabled and not showing creates and shows the snackbar, and disabled and
     * showing dismisses it. The other two cases leave the snackbar as it is.
     */
    private val toggleRunnable = Runnable {
        // runs on the main looper
        val show = viewModel.isEnabled()
        val sb = getSnackbar(false)
        // Without a cached snackbar, this counts as not showing.
        val snackbarShowing = sb?.isShownOrQueued ?: false

        logger.d("toggleSnackbar: enabled: $show, showing: $snackbarShowing")

        when {
            !show && snackbarShowing -> { // hide snackbar
                getSnackbar(false)?.dismiss()
            }
            show && !snackbarShowing -> { // show snackbar
                getSnackbar(true)?.show()
            }
        }
    }

    private fun toggleSnackbar() {
        // Removing the pending runnable before posting merges several config updates that arrive
        // in one frame into a single toggle run.
        handler.removeCallbacks(toggleRunnable)
        handler.post(toggleRunnable)
    }

    override fun getCoordinator(): ViewGroup? {
        return coordinatorId?.let { id -> activity?.findViewById<ViewGroup?>(id) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(ViewModel::class.java)
        handler = Handler(Looper.getMainLooper())
        // Observes with the fragment itself as lifecycle owner, because the fragment is added
        // without a view. Updates are therefore delivered only while the fragment is started.
        viewModel.bannerConfigLive.observe(this) { toggleSnackbar() }
    }

    override fun onDestroyView() {
        // Drops any queued toggle so it cannot run after the view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so returning to the screen re-evaluates the banner.
        viewModel.fetchBannerConfig()
    }

    class Builder(private val coordinatorId: Int? = null) {
        /**
         * Each call adds a new fragment instance under the same tag and commits the transaction
         * asynchronously.
         */
        fun build(activity: FragmentActivity) {
            val fragment = BannerFragment()
            fragment.coordinatorId = coordinatorId
            val tag = FRAGMENT_TAG
            val fm = activity.supportFragmentManager
            val tx = fm.beginTransaction()
            tx.add(fragment, tag)
            tx.commit()
        }
    }

    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val policy: PolicyManager,
        private val dataSource: SettingsDataSource
    ) : AppViewModel(application, scheduler, analytics) {
        companion object {
            /**
             * Tenant permission that gates any fetch. Without it, the LiveData keeps its previous
             * value, or stays empty.
             */
            private const val PERMISSION = "hickory.system-message-banner"
            private val logger = AppLogger.get("BannerViewModel")
            /**
             * Shared by all view model instances. While it is true, `isEnabled` ignores the stored
             * viewed flag.
             */
            private val showViewedBanners = AtomicBoolean(true)
            private const val PREFS = "banner.state"
        }

        private val _bannerConfigLive = MutableLiveData<BannerConfig>()
        /**
         * Mode 0 is private mode. Keys are banner ids and values are viewed flags.
         */
        private val prefs: SharedPreferences = app.getSharedPreferences(PREFS, 0)!!

        val bannerConfigLive: LiveData<BannerConfig>
            get() = _bannerConfigLive

        /** check eligibility and update [bannerConfigLive]  */
        fun fetchBannerConfig() {
            if (!policy.hasPermission(PERMISSION)) {
                // return if permission not enabled for tenant
                logger.d("fetchBannerConfig: not enabled for tenant")
                return
            }

            disposables.add(
                dataSource
                    .getBannerConfig()
                    .compose(scheduler.singleIo())
                    .subscribe(
                        { config: BannerConfig ->
                            logger.d("fetchBannerConfig complete: ${config.id}; enabled=${config.enabled}")
                            // Each successful result replaces the config and triggers the
                            // fragment's observer. On failure the error is logged and the old
                            // value stays.
                            _bannerConfigLive.value = config
                        },
                        { err: Throwable? -> logger.w("fetchBannerConfig failed:", err) })
            )
        }

        /** marks the banner with this id as viewed */
        fun didDisplayBanner(id: String?) {
            if (id == null) {
                return
            }
            // `apply` writes asynchronously, but the in-memory preferences see the flag
            // immediately.
            prefs.edit().putBoolean(id, true).apply()
        }

        /** @return true if should be displayed
         */
        fun isEnabled(): Boolean {
            val config = bannerConfigLive.value ?: return false
            // An `enabled` value of null counts as disabled, just like false.
            if (config.enabled != true) {
                return false
            }
            // A config without an id cannot be tracked as viewed, so it is shown whenever it is
            // enabled.
            val id = config.id ?: return true
            // Example: with the id "a1" stored as viewed and the flag false, this returns false.
            // If the flag is true, it returns true regardless of the stored value.
            return showViewedBanners.get() || !prefs.getBoolean(id, false)
        }
    }
}
