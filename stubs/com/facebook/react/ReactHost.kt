// Stand-in for React Native's host and app entry points: it makes the native modules of its
// packages and runs no JavaScript.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactApplication {
  val reactHost: ReactHost
}

interface ReactPackage {
  fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

/** The autolinked packages; this app autolinks none. */
class PackageList(application: Application) {
  val packages: MutableList<ReactPackage> = ArrayList()
}

object ReactNativeApplicationEntryPoint {
  /** React Native's native libraries would load here; the stand-in has none. */
  fun loadReactNative(context: Context) {}
}

open class ReactActivityDelegate(
    private val activity: Activity,
    private val mainComponentName: String,
) {
  /**
   * Only starts the host under the component name; React Native's delegate takes the saved Bundle
   * and shows a root view.
   */
  fun onCreate() = (activity.application as ReactApplication).reactHost.start(mainComponentName)
}

class ReactHost(private val context: Context, private val packages: List<ReactPackage>) {
  var moduleName: String? = null
    private set
  var currentReactContext: ReactApplicationContext? = null
    private set

  fun start(moduleName: String) {
    val reactContext = ReactApplicationContext(context)
    reactContext.nativeModules = packages.flatMap { it.createNativeModules(reactContext) }
    this.moduleName = moduleName
    currentReactContext = reactContext
  }
}
