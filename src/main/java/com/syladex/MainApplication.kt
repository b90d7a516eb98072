/*
 * Sets up the app-wide React host from the autolinked packages plus the app's own nearby-places
 * package, and loads React Native when the application process is created.
 */
package com.syladex

import android.app.Application

import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.syladex.bridge.NearbyPlacesPackage

class MainApplication : Application(), ReactApplication {

  /**
   * Built lazily, so the package list is assembled once on first access and then shared.
   */
  override val reactHost: ReactHost by lazy {
    getDefaultReactHost(
        context = applicationContext,
        packageList =
            PackageList(this).packages.apply {
              // Manually register the app's native module here
              add(NearbyPlacesPackage())
            },
    )
  }

  override fun onCreate() {
    super.onCreate()
    // This runs after super.onCreate so the Application is initialised before React Native loads.
    loadReactNative(this)
  }
}
