/*
 * Hands React Native one new NearbyPlacesModule, bound to the given context, each time the host
 * asks for native modules.
 */
package com.syladex.bridge

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

class NearbyPlacesPackage : ReactPackage {

  override fun createNativeModules(
    reactContext: ReactApplicationContext
  ): List<NativeModule> = listOf(NearbyPlacesModule(reactContext))
}
