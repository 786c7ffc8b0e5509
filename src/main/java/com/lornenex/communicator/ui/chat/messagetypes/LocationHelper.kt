/*
 * Sends the user's current coordinates as a user message whose data field holds JSON with lat and
 * lon. requestSend works through a fixed order of gates: service availability, a one-time
 * rationale dialog remembered in preferences, permissions, then a location settings check, and
 * only after all of them a single location fix. The dialog's confirm button and OK results from
 * settings resolution call requestSend again, so the flow resumes from the top. composeMessage and
 * createIntent return null because the message is built inside the Rx subscription, which clear()
 * cancels through the shared CompositeDisposable.
 */
package com.lornenex.communicator.ui.chat.messagetypes

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.lornenex.communicator.R
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.service.availability.AppServiceAvailability
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ToastHelper
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import org.json.JSONException
import org.json.JSONObject
import com.lornenex.core.location.LocationProvider

/**
 * Shares the user's location.
 *
 * @param fragment Required to support [Fragment.startActivityForResult].
 * @param listener Handler for attachment results and errors.
 */
class LocationHelper(
    fragment: Fragment,
    listener: AttachmentHelper.Listener,
    private val provider: AppLocationProvider,
    private val availability: AppServiceAvailability,
    private val prefs: SharedPrefManager
) : AttachmentHelper(
    AttachmentHelper.LOCATION_ID,
    fragment,
    listener,
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
) {
    /**
     * Holds the in-flight settings and location chain so clear() can cancel it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Either the fine or the coarse location permission passes the permission gate.
     */
    init {
        // Either fine or coarse location is enough
        this.requireAllPermissions = false
    }

    /**
     * Defaults to false, so the rationale shows until the user confirms it once.
     */
    private val didShowRationale: Boolean
        get() = prefs.prefs.getBoolean(DID_SHOW_RATIONALE, false)

    /**
     * A SecurityException thrown while requesting the fix becomes an error Single, so it reaches
     * the subscriber's error handler.
     */
    private fun getLocation(): Single<Location> =
        try {
            provider.requestSingleLocation(30000L)
        } catch (e: SecurityException) {
            Single.error(e)
        }

    /**
     * Cancel leaves the flag unset, so the dialog appears again on the next attempt. Confirm
     * persists the flag and re-enters requestSend, which then moves past this gate.
     */
    private fun showRationale() {
        val activity = this.activity ?: return
        AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog).apply {
            setTitle(R.string.location_rationale_title_chat)
            setMessage(activity.getString(R.string.location_rationale_text_chat, activity.getString(R.string.app_name)))
            setNegativeButton(com.lornenex.core.R.string.cancel, null)
            setPositiveButton(R.string.confirm) { _, _ ->
                prefs.prefs.edit().putBoolean(DID_SHOW_RATIONALE, true).apply()
                requestSend()
            }
            show()
        }
    }

    /**
     * Beyond its own action code, this helper claims the settings resolution code and 8462.
     */
    override fun canRespondToActionResult(requestCode: Int): Boolean =
        requestCode in listOf(actionCode, AppLocationProvider.REQUEST_RESOLVE_SETTINGS, 8462)

    override fun clear() {
        disposables.clear()
        super.clear()
    }

    override fun composeMessage(): BaseMessageCreateParams? = null

    override fun createIntent(): Intent? = null

    /**
     * Any non-OK result returns false for every request code, so super.onActionResult is never
     * reached in that case.
     */
    override fun onActionResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val activity = this.activity ?: return false
        if (resultCode != Activity.RESULT_OK) return false

        return when (requestCode) {
            AppLocationProvider.REQUEST_RESOLVE_SETTINGS -> {
                requestSend()
            }
            8462 -> {
                requestSend()
            }
            else -> super.onActionResult(requestCode, resultCode, data)
        }
    }

    override fun requestSend(): Boolean {
        val activity = this.activity ?: return false

        // Verify that the required services are available on this device
        val errorCode = availability.isAvailable(activity)

        // A non-zero code means the services are unavailable. The handler reports it, and true is
        // returned without retrying.
        if (errorCode != 0) {
            availability.handleErrorCode(activity, errorCode, false)
            // Users are expected to initiate a new request for a location attachment
            return true
        }

        // Users must acknowledge why their location is requested.
        if (!didShowRationale) {
            showRationale()
            return true
        }

        // Ensure that the user has approved the necessary permissions for the helper
        if (!hasPermissions()) {
            requestPermissions()
            return true
        }

        // Only SETTINGS_SATISFIED leads to a location request. Any other settings result becomes a
        // RuntimeException naming that value, which ends in the error toast.
        disposables.add(provider.checkSettings(activity)
            .flatMap { settingsResult ->
                when (settingsResult) {
                    LocationProvider.SETTINGS_SATISFIED -> getLocation()
                    else -> Single.error<Location>(RuntimeException("Location settings disabled: $settingsResult"))
                }
            }
            .doOnSubscribe { listener?.onAttachmentBusy(true) }
            .doFinally { listener?.onAttachmentBusy(false) }
            .subscribe({ location ->
                val chatMsg = activity.getString(R.string.attachment_location)
                // The localized attachment string becomes the message text, while customType and
                // data carry the machine-readable coordinates.
                val params = UserMessageCreateParams(chatMsg).apply {
                    customType = LOCATION_TYPE
                    data = LocationHelper.toString(location)
                }
                listener?.sendMessage(params, null)
            }, { e ->
                logger.w("getLocation error", e)
                // Both settings and location failures end in this toast.
                ToastHelper.showToast(activity, R.string.location_error_title, 0)
            }))

        // True means the request was accepted. The message is sent later and asynchronously, or
        // not at all if the chain fails.
        return true
    }

    companion object {
        /**
         * The key embeds the upper-cased enclosing class name, e.g.
         * DID_SHOW_RATIONALE_COM.LORNENEX.COMMUNICATOR.UI.CHAT.MESSAGETYPES.LOCATIONHELPER.
         * Renaming or moving the class resets the stored flag.
         */
        private val DID_SHOW_RATIONALE = "DID_SHOW_RATIONALE_${Companion::class.java.enclosingClass?.name?.uppercase()}"
        private val logger = AppLogger.get(this)

        const val LOCATION_TYPE = "location/coordinate"

        /**
         * Locations rebuilt by parseLocation carry this provider name because the JSON does not
         * store one.
         */
        private const val PROVIDER = "unknown"
        private const val LAT = "lat"
        private const val LON = "lon"

        /**
         * Returns null for null input, malformed JSON or a missing lat or lon key. For example,
         * {"lat":1.5,"lon":2.0} yields a Location at 1.5, 2.0.
         */
        fun parseLocation(locationData: String?): Location? {
            if (locationData == null) return null

            return try {
                val locationJson = JSONObject(locationData)
                Location(PROVIDER).apply {
                    latitude = locationJson.getDouble(LAT)
                    longitude = locationJson.getDouble(LON)
                }
            } catch (e: JSONException) {
                null
            }
        }

        /**
         * Only latitude and longitude are written, so accuracy, time and other Location fields are
         * lost in the round trip through parseLocation.
         */
        fun toString(location: Location): String = JSONObject().apply {
            put(LAT, location.latitude)
            put(LON, location.longitude)
        }.toString()
    }
}
