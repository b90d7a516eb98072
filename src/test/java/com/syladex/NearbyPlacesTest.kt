/*
 * Checks under Robolectric that launch starts the host as SylaDex with NearbyPlacesModule
 * registered, and that getNearbyPlaces resolves places around a simulated fix or rejects when
 * permission or the fix is missing.
 */
package com.syladex

import com.syladex.bridge.NearbyPlacesModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NearbyPlacesTest {

  @Test
  fun launchStartsSylaDexWithTheModuleFoundByName() {
    val app = StartApp.launch().application
    assertTrue(app is MainApplication)
    val host = (app as MainApplication).reactHost
    assertEquals("SylaDex", host.moduleName)
    // getNativeModule matches on getName, so this also checks that the module reports its name as
    // NearbyPlacesModule.
    assertTrue(host.currentReactContext!!.getNativeModule("NearbyPlacesModule") is NearbyPlacesModule)
  }

  @Test
  fun resolvesRegionAndPlacesWithDistancesFromTheFix() {
    val answer = StartApp.getNearbyPlaces(true, 40.7484 to -73.9857) as Map<*, *>
    assertEquals(
        mapOf("latitude" to 40.7484, "longitude" to -73.9857, "latitudeDelta" to 0.02, "longitudeDelta" to 0.02),
        answer["region"])
    val places = answer["places"] as List<*>
    // The order is checked as given and is not by distance: the Brooklyn Bridge, about 4.8 km
    // away, comes before the Empire State Building at 0.
    assertEquals(
        listOf(
            "Central Park Cafe Cafe", "Times Square Mall Shopping", "Metropolitan Hospital Hospital",
            "Brooklyn Bridge Landmark", "Empire State Building Landmark", "ATM Corner ATM",
            "Pizza Place Restaurant"),
        places.map { (it as Map<*, *>).let { p -> "${p["name"]} ${p["type"]}" } })
    val brooklynBridge = places[3] as Map<*, *>
    assertEquals(40.7061, brooklynBridge["latitude"])
    assertEquals(-73.9969, brooklynBridge["longitude"])
    // Geodesic distance on the WGS84 ellipsoid from the fix to the Brooklyn Bridge.
    assertEquals(4791.7, brooklynBridge["distance"] as Double, 0.5)
    // The Empire State Building entry lies at the fix itself, so its distance is exactly 0.0.
    assertEquals(0.0, (places[4] as Map<*, *>)["distance"])
  }

  @Test
  fun refusesWithoutPermissionOrWithoutAFix() {
    assertEquals(
        "PERMISSION_DENIED: Location permission required",
        StartApp.getNearbyPlaces(false, null))
    // Permission alone is not enough: with no simulated fix there is no last known location, and
    // the module rejects.
    assertEquals("LOCATION_DISABLED: Enable GPS / location services", StartApp.getNearbyPlaces(true, null))
  }
}
