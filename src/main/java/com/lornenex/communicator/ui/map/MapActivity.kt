/*
 * Shows a map where the user either picks a point to return to the caller or, when the intent's
 * FROM_CHAT flag is set, views a shared chat location read-only. A point can come from the
 * LOCATION extra parsed from JSON, from a single fix requested through AppLocationProvider after a
 * settings check, or from map taps and place-search results observed on MapViewModel and
 * MapSearchViewModel. Selectable points go through addMarkersToMap, which records
 * selectedLocation, shows the marker and asks the view model for an address. The resolved address
 * arrives on addressLive and clears the busy flag that greys out the save item. Save returns the
 * selected point as JSON in the result intent.
 */
package com.lornenex.communicator.ui.map

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.map.AddressModel
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.MapModelFactory
import com.lornenex.communicator.domain.map.MarkerModel
import com.lornenex.communicator.service.availability.AppServiceAvailability
import com.lornenex.communicator.service.location.AppLocationProvider
import com.lornenex.communicator.service.location.MapZoom
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.MapsHelper
import com.lornenex.core.utility.toGson
import com.google.common.collect.Lists
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import com.lornenex.core.location.LocationProvider

class MapActivity : BaseAuthenticatedActivity() {

    /**
     * Never assigned in this class; they must be set before onCreate reaches
     * addLocationFromProvider, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var apiAvailability: AppServiceAvailability
    lateinit var locationProvider: AppLocationProvider

    /**
     * Must be set before initViews, which places them only into containers that are still empty.
     */
    lateinit var mapFragment: Fragment
    lateinit var mapSearchFragment: Fragment

    private lateinit var addressView: TextView
    private lateinit var coordinatesView: TextView
    private lateinit var directionsButton: Button
    private lateinit var locationProgressBar: ProgressBar
    private lateinit var mapViewModel: MapViewModel

    /**
     * Holds at most the one outstanding location request; it is cleared before each new fetch and
     * in onDestroy so a late fix cannot reach a destroyed activity.
     */
    private val locationRequests = CompositeDisposable()

    /**
     * Label returned with the location: the formatted coordinates when a marker is placed,
     * replaced by the street once an address resolves.
     */
    private var address: String? = null
    /**
     * While true the save item is disabled; set during a fetch and cleared on error or when an
     * address resolves.
     */
    private var isBusy = false
    private var lastLocation: Location? = null
    /**
     * Stays null until a marker is placed; pressing save while it is null starts a fresh fetch
     * instead of finishing.
     */
    private var selectedLocation: Location? = null
    private var toolbar: Toolbar? = null
    /**
     * True for chat locations: it hides save, ignores map taps and skips adding the search
     * fragment.
     */
    private var viewOnly = false

    companion object {
        /**
         * The key includes the upper-cased class name; the flag is written only when the rationale
         * dialog is confirmed.
         */
        private val DID_SHOW_RATIONALE = "DID_SHOW_RATIONALE_${MapActivity::class.java.name.uppercase(Locale.ROOT)}"

        const val FROM_CHAT = "FROM_CHAT"
        const val LOCATION = "LOCATION"
        const val TIME_SENT_AT = "TIME_SENT_AT"
        const val USER_NAME = "USER_NAME"
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result, such as a declined settings prompt, leaves the map unchanged.
        if (resultCode != RESULT_OK) {
            return
        }

        // Either listed request code retries the fetch, which repeats the availability, permission
        // and settings checks.
        when (requestCode) {
            AppLocationProvider.REQUEST_RESOLVE_SETTINGS,
            8462 -> addLocationFromProvider()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        // Set first because initViews, the observers and the options menu all read it.
        viewOnly = isChatLocation()

        mapViewModel = getViewModel(MapViewModel::class.java)
        initViews()

        mapViewModel.mapClickedEvent.observe(this, { location ->
            if (viewOnly) return@observe
            // Taps pass animate = true, so the camera animates to the marker instead of jumping to
            // street zoom.
            addMarkersToMap(MapModelFactory.createSelectLocationMarker(location!!), true)
        })

        mapViewModel.addressLive.observe(this, { onAddressResolved(it) })

        // If permission is missing, the rationale appears at most once across launches; the
        // permission request itself is made only from its confirm button or from
        // addLocationFromProvider.
        val isLocationServicesPermitted = AppLocationProvider.isLocationServicesPermitted(this)
        if (isLocationServicesPermitted) {
            mapViewModel.setMyLocationEnabled(true)
        } else if (!didShowRationale()) {
            showRationale()
        }

        val searchViewModel = getViewModel(MapSearchViewModel::class.java)
        searchViewModel.onPlaceSelectedEvent.observe(this, { place ->
            addMarkersToMap(MapModelFactory.createSelectLocationMarker(place!!.location))
        })

        ConnectionFragment.Builder()
            .build(this)

        // An intent location takes precedence; the provider is queried only without one and only
        // when permission is already granted.
        if (intent.hasExtra(LOCATION)) {
            addLocationFromIntent()
        } else if (isLocationServicesPermitted) {
            addLocationFromProvider()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save_menu, menu)

        menu.findItem(R.id.save).apply {
            // Re-evaluated on every isBusy() call, because that call invalidates the menu.
            isVisible = !viewOnly
            isEnabled = !isBusy
        }

        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        locationRequests.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            onLocationSelected()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode != AppLocationProvider.REQUEST_LOCATION) return

        // Only the first result is checked; a denial just logs and the map stays without a
        // provider marker.
        if (grantResults.isEmpty() || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            logger.d("Location permission denied")
        } else {
            mapViewModel.setMyLocationEnabled(true)
            addLocationFromProvider()
        }
    }

    private fun addLocationFromIntent() {
        val locationArg = intent.getStringExtra(LOCATION)

        // If the extra is missing or fails to parse, latitude and longitude keep Location's
        // defaults of 0.0.
        val location = Location("").also { loc ->
            locationArg?.also {
                val locationModel = GsonHelper.tryParseJson(it, LocationModel::class.java)
                if (locationModel != null) {
                    loc.latitude = locationModel.latitude
                    loc.longitude = locationModel.longitude
                }
            }
        }
        lastLocation = location

        // Chat locations open a marker labelled with the sender and send time (empty if absent);
        // otherwise the point becomes the selected, returnable location.
        if (isChatLocation()) {
            val userName = intent.getStringExtra(USER_NAME)
            val timeSentAt = intent.getStringExtra(TIME_SENT_AT) ?: ""

            val endpointLocationModel = MapModelFactory.createChatLocationMarker(
                LocationModel.from(location),
                userName, timeSentAt
            )

            mapViewModel.openMarker(endpointLocationModel)
        } else {
            addMarkersToMap(
                MapModelFactory.createSelectLocationMarker(
                    LocationModel.from(location)
                )
            )
        }
    }

    @SuppressLint("MissingPermission")
    private fun addLocationFromProvider() {
        val available = apiAvailability.isAvailable(this)
        // Any nonzero availability result is handed to handleErrorCode and the fetch is abandoned.
        if (available != 0) {
            apiAvailability.handleErrorCode(this, available, false)
            return
        }

        if (!AppLocationProvider.isLocationServicesPermitted(this)) {
            AppLocationProvider.requestLocationPermission(this)
            return
        }

        // Drops any earlier request so only one fetch is outstanding, then disables save.
        locationRequests.clear()
        isBusy(true)

        // Only SETTINGS_SATISFIED leads to a single-fix request with the value 30 * 1000L = 30000;
        // any other result becomes an error.
        val observable = locationProvider.checkSettings(this)
            .flatMap { settingsResult ->
                if (settingsResult == LocationProvider.SETTINGS_SATISFIED) {
                    locationProvider.requestSingleLocation(30 * 1000L)
                } else {
                    Single.error(RuntimeException("Location settings disabled: $settingsResult"))
                }
            }

        // On success busy stays set until onAddressResolved runs; on error it is cleared at once.
        locationRequests.add(observable.subscribe(
            { location ->
                logger.d("Location Received: $location")
                lastLocation = location
                addMarkersToMap(MapModelFactory.createSelectLocationMarker(LocationModel.from(location)))
            },
            { error ->
                logger.e("addLocationFromProvider error:", error)
                isBusy(false)
            }
        ))
    }

    private fun addMarkersToMap(marker: MarkerModel?, animate: Boolean = false) {
        if (marker == null) return

        // Recorded before the asynchronous address lookup, so save works even if no address ever
        // arrives.
        selectedLocation = Location("unknown").also { loc ->
            loc.latitude = marker.location.latitude
            loc.longitude = marker.location.longitude
        }

        mapViewModel.setMarkers(Lists.newArrayList(marker))

        if (animate) {
            mapViewModel.animateMarker(marker)
        } else {
            mapViewModel.focusMarker(marker, MapZoom.STREETS)
        }

        // Clears the old address text and sets a coordinate-string fallback, so saving before the
        // lookup finishes still returns a label.
        mapViewModel.getAddress(marker.location)
        addressView.text = null
        address = MapsHelper.getLatLngAsString(this, marker.location.latitude, marker.location.longitude)
    }

    private fun didShowRationale(): Boolean {
        return prefs.prefs.getBoolean(DID_SHOW_RATIONALE, false)
    }

    private fun initViews() {
        addressView = findViewById(R.id.location_details)
        coordinatesView = findViewById(R.id.lat_long)
        directionsButton = findViewById(R.id.directions_button)
        locationProgressBar = findViewById(R.id.location_progress_bar)

        val isChatLocation = isChatLocation()
        val titleId = if (isChatLocation) R.string.user_current_location_title else R.string.select_alert_location_title

        toolbar = ToolbarBuilder().title(titleId).build(this)

        // Fragments are added only to empty containers, so fragments restored after recreation are
        // not duplicated; executePendingTransactions attaches them before onCreate continues.
        if (supportFragmentManager.findFragmentById(R.id.mapLayout) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.mapLayout, mapFragment, null)
            transaction.commit()
            supportFragmentManager.executePendingTransactions()
        }

        if (!viewOnly && supportFragmentManager.findFragmentById(R.id.mapSearchLayout) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.mapSearchLayout, mapSearchFragment, null)
            transaction.commit()
            supportFragmentManager.executePendingTransactions()
        }

        // The directions button is shown only for chat locations.
        if (isChatLocation) {
            ViewUtil.setVisibility(directionsButton, true)
            directionsButton.setOnClickListener { showDirections() }
        }
    }

    private fun isBusy(isBusy: Boolean) {
        this.isBusy = isBusy
        invalidateOptionsMenu()
    }

    private fun isChatLocation() = intent.getBooleanExtra(FROM_CHAT, false)

    private fun onAddressResolved(address: AddressModel?) {
        // Busy is cleared even for a null address, so a failed lookup still re-enables save; the
        // coordinates view is filled only on success.
        isBusy(false)

        address?.also {
            this.address = it.street
            addressView.text = this.address
            coordinatesView.text = MapsHelper.getLatLngAsString(this, it.location.latitude, it.location.longitude)
        }
    }

    private fun onLocationSelected() {
        val location = selectedLocation
        if (location == null) {
            addLocationFromProvider()
            return
        }

        // The label is either the resolved street or the coordinate string set in addMarkersToMap.
        val locationModel = LocationModel(location.latitude, location.longitude, address)

        // The result is set before finish so the caller receives the JSON-encoded LocationModel.
        Intent().apply {
            putExtra(LOCATION, locationModel.toGson())
            setResult(RESULT_OK, this)
            finish()
        }
    }

    private fun showDirections() {
        val coordinates = coordinatesView.text.toString()
        val description = addressView.text.toString()

        // The coordinates view is empty until an address resolves, so directions do nothing before
        // then.
        if (TextUtils.isEmpty(coordinates)) {
            return
        }

        MapsHelper.showLocationInMaps(this, coordinates, description)
    }

    private fun showRationale() {
        val builder = AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
        builder.setTitle(R.string.location_rationale_title_map)

        val message = getString(R.string.location_rationale_text_locate, getString(R.string.app_name))
        builder.setMessage(message)

        builder.setNegativeButton(com.lornenex.core.R.string.cancel, null)
        builder.setPositiveButton(R.string.confirm) { _, _ ->
            prefs.prefs.edit().putBoolean(DID_SHOW_RATIONALE, true).apply()
            AppLocationProvider.requestLocationPermission(this)
        }

        builder.show()
    }

}
