/*
 * Fetches the current location, then the places near it, and delivers both together to a caller's
 * callback as a Result.
 */
package com.syladex.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel
import com.syladex.data.LocationRepository
import com.syladex.data.PlacesRepository
import com.syladex.model.Place

class PlacesViewModel(
    private val locationRepository: LocationRepository,
    private val placesRepository: PlacesRepository
) : ViewModel() {

    fun loadPlaces(callback: (Result<Pair<Location, List<Place>>>) -> Unit) {
        locationRepository.getCurrentLocation { location ->
            if (location != null) {
                // Called synchronously inside the location callback; an exception thrown here is
                // not wrapped in the Result.
                val places = placesRepository.getNearbyPlaces(location)
                callback(Result.success(Pair(location, places)))
            } else {
                // A null location is the only failure reported.
                callback(Result.failure(LocationDisabledException()))
            }
        }
    }

    class LocationDisabledException : Exception("LOCATION_DISABLED")
}
