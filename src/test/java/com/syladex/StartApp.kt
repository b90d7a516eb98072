/*
 * Drives the app as both device and caller. launch runs MainActivity through Robolectric's
 * lifecycle, so ReactActivity starts the host and it builds its native modules. getNearbyPlaces
 * then grants permission and plants a GPS fix on the shadowed system services. It fetches the
 * module from the host by name and calls it with a promise that stores whatever the call settles
 * with.
 */
package com.syladex

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.facebook.react.bridge.Promise
import com.syladex.bridge.NearbyPlacesModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: Robolectric launches the app as Android would, this plays the device and the
 * JavaScript caller, and prints what getNearbyPlaces answered.
 * mvn test -Dtest=StartApp [-Dlat=40.7484 -Dlon=-73.9857] [-Dpermission=denied]
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

  @Test
  fun start() {
    val lat = System.getProperty("lat")
    val lon = System.getProperty("lon")
    // A fix is used only when both properties are set; either one alone means no fix at all.
    val fix = if (lat != null && lon != null) lat.toDouble() to lon.toDouble() else null
    // Any permission value but denied, including none, grants the permission.
    val answer = getNearbyPlaces(System.getProperty("permission") != "denied", fix)
    if (answer is Map<*, *>) {
      println("region: ${answer["region"]}")
      (answer["places"] as List<*>).forEach(::println)
    } else {
      println(answer)
    }
  }

  companion object {

    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** What the promise got: the resolved map, or "CODE: message" for a rejection. */
    fun getNearbyPlaces(granted: Boolean, fix: Pair<Double, Double>?): Any? {
      val app = launch().application as MainApplication
      if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
      if (fix != null) {
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = fix.first
        location.longitude = fix.second
        // simulateLocation makes this the GPS provider's last known location, which the fused
        // client in this project reads back.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
      }
      val module =
          app.reactHost.currentReactContext!!.getNativeModule("NearbyPlacesModule")
              as NearbyPlacesModule
      var answer: Any? = null
      module.getNearbyPlaces(
          object : Promise {
            override fun resolve(value: Any?) {
              answer = value
            }

            override fun reject(code: String, message: String?) {
              answer = "$code: $message"
            }
          })
      // answer holds a value only if the promise was settled before the module call returned,
      // which happens because the Task here runs its listeners at once; otherwise null comes back.
      return answer
    }
  }
}
