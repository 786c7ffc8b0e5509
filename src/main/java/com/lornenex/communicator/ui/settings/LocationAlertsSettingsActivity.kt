/*
 * Settings screen for location-based alerts, with a main switch that turns mobile beaconing on or
 * off and a radio group that chooses between automatic sharing and prompting. Turning the switch
 * on checks location permission and location services, then fetches the device location through
 * mapDataSource and uploads it, showing the progress bar meanwhile. The radio group follows the
 * saved and applied beacon preferences and falls back to prompt mode when automatic sharing lacks
 * background permission. Permission outcomes, from the runtime request or from a return from
 * system app settings, lead into checkBackgroundLocationPermission. While the progress bar is
 * visible, back presses are ignored.
 */
package com.lornenex.communicator.ui.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import com.lornenex.communicator.R
import com.lornenex.communicator.data.MapDataSource
import com.lornenex.communicator.databinding.ActivityLocationAlertsSettingsBinding
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.ExecutorsHelper
import com.lornenex.core.utility.LocationHelper
import com.lornenex.core.utility.getWrappedException
import com.lornenex.core.view.setVisible
import javax.inject.Inject

class LocationAlertsSettingsActivity : BaseAuthenticatedActivity() {

    private lateinit var binding: ActivityLocationAlertsSettingsBinding
    private var locationHelper: LocationHelper? = null
    private var handler: Handler? = null

    @Inject
    internal lateinit var mapDataSource: MapDataSource

    /**
     * Set only when the user is sent to system app settings, which returns no permission result,
     * so onResume must recheck instead.
     */
    private var pendingBackgroundPermissionCheck = false

    /**
     * Builds the explicit intent that opens this screen.
     */
    class Args : ActivityArgs {
        override fun intent(activity: Context): Intent {
            return Intent(activity, LocationAlertsSettingsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationHelper = LocationHelper(this)
        handler = Handler(Looper.getMainLooper())

        binding = ActivityLocationAlertsSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackPressedHandler()
        ToolbarBuilder()
            .title(R.string.location_based_alerts_title)
            .build(this)

        updateViews()
    }

    override fun onResume() {
        super.onResume()

        if (pendingBackgroundPermissionCheck) {
            checkBackgroundLocationPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the location request made by AppLocationProvider is handled here.
        if (requestCode == AppLocationProvider.REQUEST_LOCATION) {
            // Any single grant counts, so a coarse grant with a fine denial still goes on.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                checkBackgroundLocationPermission()
                // If the switch is off and its listener is attached, checking it runs the enable
                // path again, which now passes the permission check and fetches the location.
                binding.mainSwitch.isChecked = true
            } else {
                showLocationServicesAccessError()
            }
        }
    }

    private fun checkBackgroundLocationPermission() {
        pendingBackgroundPermissionCheck = false

        // Auto share that was chosen but lacks background permission is reverted to prompt mode,
        // otherwise the radio group is just refreshed.
        if (prefs.isMobileBeaconAutoShare && !AppLocationProvider.isLocationBackgroundPermitted(this)) {
            showBackgroundPermissionError()
            switchToPromptForLocation()
        } else {
            updateRadioGroup()
        }
    }

    private fun getBackgroundPermissionLabelText(): String {
        // From Android 11 the system provides the localized label of its background option, and
        // older versions use the app's own string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.backgroundPermissionOptionLabel.toString()
        } else {
            getString(R.string.location_background_permission)
        }
    }

    private fun getBackgroundPermissionWarningText(): String {
        return getString(R.string.requires_permission, getBackgroundPermissionLabelText())
    }

    /**
     * Fetches the location, then putLocation uploads it; busy starts here and is cleared only when
     * the upload terminates or handleError runs.
     */
    private fun getLocation() {
        disposables.add(
            mapDataSource.getLocation(this)
                .compose(scheduler.singleIo())
                .doOnSubscribe { setBusy(true) }
                .subscribe({ location -> putLocation(location) }, { err -> handleError(err) })
        )
    }

    /**
     * Shared failure path for both the fetch and the upload. Unchecking the switch fires its
     * listener with false, which saves beaconing as disabled and redraws the views.
     */
    private fun handleError(err: Throwable) {
        logger.w("Failed to send device location", err.getWrappedException())

        // Error callbacks may not arrive on the main thread, so view changes are posted to the UI
        // thread.
        ExecutorsHelper.uiThread {
            setBusy(false)
            toast(
                getString(
                    R.string.location_based_alerts_registration_error,
                    getString(R.string.location_based_alerts_title)
                )
            )
            binding.mainSwitch.isChecked = false
        }
    }

    /**
     * Busy state is read from the progress bar itself rather than kept in a field.
     */
    private fun isBusy() = binding.progressBar.visibility == View.VISIBLE

    private fun putLocation(location: Location) {
        disposables.add(
            mapDataSource.putUserLocation(location)
                .compose(scheduler.completableIo())
                .doOnSubscribe { setBusy(true) }
                .doAfterTerminate { setBusy(false) }
                .subscribe({ logger.d("Registered for mobile beaconing") }, { err -> handleError(err) })
        )
    }

    private fun setBusy(busy: Boolean) {
        ViewUtil.setVisibility(binding.progressBar, busy)
    }

    private fun setupBackPressedHandler() {
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val busy = isBusy()

                    // Leaving is blocked while a fetch or upload is in flight.
                    if (busy) {
                        return
                    }

                    finish()
                }
            }
        )
    }

    private fun showBackgroundPermissionError() {
        // The elapsed time since the last permission request is only logged.
        val now = System.currentTimeMillis()
        val lastRequest = AppLocationProvider.lastLocationPermissionRequest.get()
        val elapsed = now - lastRequest
        logger.d("permission request: ${elapsed}ms ago")
        val messageText = getString(
            R.string.location_based_alerts_setting_auto_permission,
            getString(R.string.location_based_alerts_setting_auto),
            getBackgroundPermissionLabelText()
        )
        toast(messageText)
    }

    private fun showBackgroundPermissionsDialog() {
        // Below Android 10 there is no separate background permission to request.
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user refuses further prompts, and in those cases the user is sent to app settings.
        val openSettings = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
            .setTitle(getString(R.string.location_background_rationale_title, getBackgroundPermissionLabelText()))
            .setMessage(getString(R.string.location_background_rationale_message, getString(R.string.app_name)))
            .setPositiveButton(R.string.confirm) { _, _ ->
                if (openSettings) {
                    // Set before leaving so onResume rechecks the permission when the user comes
                    // back.
                    pendingBackgroundPermissionCheck = true

                    val appDetailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    appDetailsIntent.data = Uri.parse("package:$packageName")
                    startActivity(appDetailsIntent)
                } else {
                    // The result comes back through onRequestPermissionsResult.
                    AppLocationProvider.requestLocationPermission(this, true, true)
                }
            }
            .setNegativeButton(com.lornenex.core.R.string.cancel) { _, _ ->
                checkBackgroundLocationPermission()
            }
            .show()
    }

    private fun showLocationPermissionsDialog() {
        AlertDialog.Builder(this, R.style.AppTheme_AlertDialog).apply {
            setTitle(R.string.location_based_alerts_title)
            setMessage(getString(R.string.location_rationale_text_alerts, getString(R.string.app_name)))
            // Cancel does nothing further, because the caller has already unchecked the switch.
            setNegativeButton(com.lornenex.core.R.string.cancel, null)
            setPositiveButton(R.string.confirm) { _, _ ->
                AppLocationProvider.requestLocationPermission(
                    this@LocationAlertsSettingsActivity,
                    false,
                    true
                )
            }
            show()
        }
    }

    private fun showLocationServicesAccessError() {
        toast(R.string.location_services_required)
    }

    private fun switchToPromptForLocation() {
        // Without location services, beaconing is turned off entirely.
        if (!AppLocationProvider.isLocationServicesEnabled(this)) {
            prefs.saveIsMobileBeaconEnabled(false)

            // The listener is removed first so unchecking does not save or redraw again. It stays
            // detached until updateViews sets it again.
            binding.mainSwitch.setOnCheckedChangeListener(null)
            binding.mainSwitch.isChecked = false
        }

        // Clearing auto share keeps the next updateRadioGroup call from taking its first fallback
        // branch again.
        prefs.saveIsMobileBeaconAutoShare(false)

        // Clear the radio group selection so we can reset it.
        binding.radioGroup.setOnCheckedChangeListener(null)
        // Clearing the selection ensures the check(defaultId) in updateRadioGroup takes effect.
        binding.radioGroup.clearCheck()

        updateRadioGroup()
    }

    private fun updateBackgroundPermissionView() {
        // The background permission note is shown only where background location is available.
        val available = AppLocationProvider.isBackgroundLocationAvailable()

        binding.backgroundLocationDescription.text = getBackgroundPermissionWarningText()
        binding.backgroundLocationDescription.setVisible(available)
    }

    private fun updateRadioGroup() {
        val beaconEnabled = prefs.isMobileBeaconEnabled
        val autoShareActive = prefs.isMobileBeaconAutoShareApplied

        // Fall back to "Prompt me for location" when the chosen setting could not be applied.
        if (beaconEnabled && prefs.isMobileBeaconAutoShare && !autoShareActive) {
            switchToPromptForLocation()
            return
        }

        // switchToPromptForLocation disables beaconing when services are off, so the repeated call
        // here sees beaconEnabled false and stops after one more round.
        if (beaconEnabled && !prefs.isMobileBeaconEnabledApplied &&
            !AppLocationProvider.isLocationServicesEnabled(this)
        ) {
            switchToPromptForLocation()
            return
        }

        // Active automatic beaconing defines the previous setting.
        val defaultId = if (autoShareActive) R.id.radio_button_auto else R.id.radio_button_prompt

        // Detaching before check keeps the programmatic selection from running the listener and
        // saving a choice.
        binding.radioGroup.setOnCheckedChangeListener(null)
        binding.radioGroup.check(defaultId)
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val autoShare = (checkedId == R.id.radio_button_auto)

            prefs.saveIsMobileBeaconAutoShare(autoShare)

            // A user choice is saved first, then any missing permission is requested; otherwise
            // the group is redrawn from the updated preferences.
            if (autoShare && !AppLocationProvider.isLocationBackgroundPermitted(this)) {
                showBackgroundPermissionsDialog()
            } else if (!autoShare && !AppLocationProvider.isLocationServicesPermitted(this)) {
                showLocationPermissionsDialog()
            } else {
                updateRadioGroup()
            }
        }

        // The options are shown only while beaconing is enabled.
        ViewUtil.setupTransition(binding.settingsContainer, beaconEnabled)
        ViewUtil.setVisibility(binding.radioGroup, beaconEnabled)

        val textColorNormal = getColor(com.lornenex.core.R.color.fontNormal)
        val textColorLight = getColor(com.lornenex.core.R.color.fontLight)

        // The description of the active mode uses the normal color and the other one the lighter
        // color.
        binding.radioButtonAutoDescription.setTextColor(if (autoShareActive) textColorNormal else textColorLight)
        binding.radioButtonPromptDescription.setTextColor(if (autoShareActive) textColorLight else textColorNormal)
    }

    private fun updateViews() {
        val beaconEnabled = prefs.isMobileBeaconEnabled

        binding.mainSwitch.isChecked = beaconEnabled
        binding.mainSwitchDescription.setText(
            if (beaconEnabled) {
                R.string.location_based_alerts_setting_on_description
            } else {
                R.string.location_based_alerts_setting_off_description
            }
        )

        updateBackgroundPermissionView()
        updateRadioGroup()

        // The listener is attached after isChecked is set above, so showing the saved state does
        // not trigger it. Each run ends with updateViews, which attaches it again.
        binding.mainSwitch.setOnCheckedChangeListener { _, isChecked ->
            prefs.saveIsMobileBeaconEnabled(isChecked)

            if (isChecked) {
                // The enabled flag is already saved as true. Unchecking the switch below fires
                // this listener again with false, which saves false and redraws the views.
                if (!AppLocationProvider.isLocationServicesPermitted(this)) {
                    if (prefs.isMobileBeaconAutoShare) {
                        showBackgroundPermissionsDialog()
                    } else {
                        showLocationPermissionsDialog()
                    }

                    binding.mainSwitch.isChecked = false
                    return@setOnCheckedChangeListener
                }

                if (!AppLocationProvider.isLocationServicesEnabled(this)) {
                    // The user is sent to resolve location settings, and the switch is turned back
                    // off until they return and toggle it again.
                    startActivity(Intent(this, ResolveLocationSettingsActivity::class.java))

                    binding.mainSwitch.isChecked = false
                    return@setOnCheckedChangeListener
                }

                // The fetch and upload run asynchronously, so updateViews below redraws before
                // they finish.
                getLocation()
            } else {
                // Cancels any fetch or upload in flight, and busy is cleared by hand because
                // disposal skips doAfterTerminate.
                disposables.clear()
                setBusy(false)
            }

            updateViews()
        }
    }
}
