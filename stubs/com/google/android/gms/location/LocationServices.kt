// Stand-in for Google Play services' fused location: it answers from Android's LocationManager.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task

object LocationServices {
  fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {

  /** The newest last known fix among the device's providers, or null where there is none. */
  val lastLocation: Task<Location?>
    get() =
        try {
          val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
          val fixes = manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }
          // Takes the newest provider fix by time, whereas the real client gets its fix from Play
          // services.
          Task(fixes.maxByOrNull { it.time }, null)
        } catch (e: Exception) {
          Task(null, e)
        }
}
