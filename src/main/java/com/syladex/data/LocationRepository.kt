/*
 * Wraps the fused location provider so callers get the last known location through a plain
 * callback, with failures reported as null.
 */
package com.syladex.data

import android.content.Context
import android.location.Location

import com.google.android.gms.location.LocationServices

class LocationRepository(private val context: Context) {

    private val fusedLocationClient =
        LocationServices.getFusedLocationProviderClient(context)

    fun getCurrentLocation(callback: (Location?) -> Unit) {

        fusedLocationClient.lastLocation
            .addOnSuccessListener {
                // The value can itself be null when no location is cached.
                callback(it)
            }
            .addOnFailureListener {
                callback(null)
            }
    }
}
