/*
 * Wraps the Places autocomplete search widget so that a chosen place becomes a PlaceModel and is
 * handed to a view model shared with the hosting activity. Dagger injection in onAttach supplies
 * the factory before the view model is fetched. onViewCreated then initializes Places if needed,
 * sets the hint and requested fields, and registers the selection listener. A selection copies the
 * coordinates, name and address, using 0.0 and empty strings where values are missing. Errors are
 * only logged.
 */
package com.lornenex.communicator.ui.map

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lornenex.communicator.R
import com.lornenex.communicator.domain.map.LocationModel
import com.lornenex.communicator.domain.map.PlaceModel
import com.lornenex.communicator.service.location.GoogleMapProvider
import com.lornenex.core.logger.AppLogger
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class GoogleMapSearchFragment: AutocompleteSupportFragment(), HasAndroidInjector {

    companion object {
        private val logger = AppLogger.get(this)

        // Specify the fields to return.
        val PLACES_FIELDS = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS,
            Place.Field.LAT_LNG
        )
    }

    /**
     * Filled by AndroidSupportInjection.inject in onAttach and returned from androidInjector(), so
     * dagger-android can inject child fragments through this fragment.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    private lateinit var viewModel: MapSearchViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must happen before the next line reads viewModelFactory, because an unset
        // lateinit property would throw.
        AndroidSupportInjection.inject(this)

        // the view model is shared with the hosting activity
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MapSearchViewModel::class.java]
    }

    // initialize the places search dropdown
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment has no context, setup stops here and no selection listener is
        // registered.
        val ctx = context ?: return

        // make sure Places wrapper is initialized
        if (!Places.isInitialized()) {
            // Places is initialized once per process with the application context, and the check
            // skips any repeat call.
            Places.initialize(ctx.applicationContext, GoogleMapProvider.getApiKey())
        }

        setHint(getString(R.string.search_for_a_location))
        setPlaceFields(PLACES_FIELDS)

        setOnPlaceSelectedListener(object: PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                logger.d("selected place: ${place.displayName}")

                // A place without a location becomes (0.0, 0.0) rather than null.
                val locationModel = LocationModel(
                    place.location?.latitude ?: 0.0,
                    place.location?.longitude ?: 0.0
                )

                val placeModel = PlaceModel(
                    locationModel,
                    place.displayName ?: "",
                    place.formattedAddress ?: ""
                )
                // Because the view model is scoped to the activity, the activity's instance
                // receives the selected place.
                viewModel.onPlaceSelected(placeModel)
            }

            override fun onError(status: Status) {
                // Failures are only logged, and the view model is not notified.
                logger.w("onError: ${status.statusMessage}")
            }
        })
    }

}
