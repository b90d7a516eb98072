/*
 * Hosts the React Native interface, telling the delegate which registered JavaScript component to
 * render.
 */
package com.syladex

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {

  /**
   * This must match the name the JavaScript bundle registers as its root component.
   */
  override fun getMainComponentName(): String = "SylaDex"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(
          this,
          mainComponentName,
          DefaultNewArchitectureEntryPoint.fabricEnabled,
      )
}
