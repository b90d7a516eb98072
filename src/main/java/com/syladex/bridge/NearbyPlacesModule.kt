/*
 * Exposes one promise-based method to JavaScript. It checks fine-location permission, asks the
 * view model for the current location and places, and converts the result into a map holding a map
 * region and a places array. Failures become reject codes: PERMISSION_DENIED before any lookup,
 * LOCATION_DISABLED for the view model's location-disabled exception, PLACES_ERROR for any other
 * failure, and INTERNAL_ERROR if building the response throws.
 */
package com.syladex.bridge

import android.Manifest
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.syladex.data.LocationRepository
import com.syladex.data.PlacesRepository
import com.syladex.viewmodel.PlacesViewModel

class NearbyPlacesModule(
  reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript finds the module under this name, so renaming it breaks the calls from the JS side.
   */
  override fun getName(): String = "NearbyPlacesModule"

  private val viewModel = PlacesViewModel(
    LocationRepository(reactContext),
    PlacesRepository()
  )

  @ReactMethod
  fun getNearbyPlaces(promise: Promise) {

    if (
      ActivityCompat.checkSelfPermission(
        reactApplicationContext,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      promise.reject("PERMISSION_DENIED", "Location permission required")
      // Returning here means the view model is never asked for a location without the permission.
      return
    }

    viewModel.loadPlaces { result ->

      result.onSuccess { (location, places) ->

        try {

          val response = Arguments.createMap()

          // -------------------------
          // MAP REGION
          // -------------------------
          val region = Arguments.createMap()
          region.putDouble("latitude", location.latitude)
          region.putDouble("longitude", location.longitude)
          // A fixed span of 0.02 degrees centred on the user; for latitude that is about 2.2 km.
          region.putDouble("latitudeDelta", 0.02)
          region.putDouble("longitudeDelta", 0.02)

          response.putMap("region", region)

          // -------------------------
          // PLACES ARRAY
          // -------------------------
          val placesArray = Arguments.createArray()

          places.forEach { place ->
            val map = Arguments.createMap()

            map.putString("name", place.name)
            map.putString("type", place.type)
            map.putDouble("latitude", place.latitude)
            map.putDouble("longitude", place.longitude)
            // Place stores distance as a Float, so it is widened here to fit putDouble.
            map.putDouble("distance", place.distance.toDouble())

            placesArray.pushMap(map)
          }

          response.putArray("places", placesArray)

          promise.resolve(response)

        } catch (e: Exception) {
          // A missing exception message leaves the reject call without a message.
          promise.reject("INTERNAL_ERROR", e.message)
        }

      }.onFailure { e ->

        when (e) {
          is PlacesViewModel.LocationDisabledException ->
            promise.reject(
              "LOCATION_DISABLED",
              "Enable GPS / location services"
            )

          else ->
            promise.reject(
              "PLACES_ERROR",
              e.message ?: "Failed to load places"
            )
        }
      }
    }
  }
}
