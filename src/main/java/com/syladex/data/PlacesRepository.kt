/*
 * Builds the nearby places list from a fixed set of named points and measures each point's
 * distance from the given location.
 */
package com.syladex.data

import android.location.Location

import com.syladex.model.Place
import com.syladex.utils.DistanceCalculator

class PlacesRepository {

    fun getNearbyPlaces(location: Location): List<Place> {

        // Each entry is a name, a type and a latitude/longitude pair. The list is the same for
        // every location passed in, so only the distances change.
        val rawPlaces = listOf(
            Triple("Central Park Cafe", "Cafe", Pair(40.7829, -73.9654)),
            Triple("Times Square Mall", "Shopping", Pair(40.7580, -73.9855)),
            Triple("Metropolitan Hospital", "Hospital", Pair(40.7614, -73.9776)),
            Triple("Brooklyn Bridge", "Landmark", Pair(40.7061, -73.9969)),
            Triple("Empire State Building", "Landmark", Pair(40.7484, -73.9857)),
            Triple("ATM Corner", "ATM", Pair(40.7500, -73.9800)),
            Triple("Pizza Place", "Restaurant", Pair(40.7550, -73.9720))
        )

        // Keeps the list order as written, and nothing here sorts or filters by distance.
        return rawPlaces.map {

            val distance = DistanceCalculator.distanceMeters(
                location.latitude,
                location.longitude,
                it.third.first,
                it.third.second
            )

            Place(
                name = it.first,
                type = it.second,
                latitude = it.third.first,
                longitude = it.third.second,
                distance = distance
            )
        }
    }
}
