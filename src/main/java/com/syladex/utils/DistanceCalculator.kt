/*
 * Returns Location.distanceBetween's result as a plain value: that call writes the distance into
 * slot 0 of the array it is given, so one slot is enough.
 */
package com.syladex.utils

import android.location.Location

object DistanceCalculator {

    /**
     * Distance in meters over the Earth's surface between two points given in degrees.
     */
    fun distanceMeters(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0]
    }
}
