// Stand-in for React Native's defaults: a plain host and delegate.
package com.facebook.react.defaults

import android.app.Activity
import android.content.Context
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage

object DefaultNewArchitectureEntryPoint {
  val fabricEnabled = false
}

object DefaultReactHost {
  fun getDefaultReactHost(context: Context, packageList: List<ReactPackage>) =
      ReactHost(context, packageList)
}

/**
 * The fabricEnabled argument is dropped; React Native's delegate uses it.
 */
class DefaultReactActivityDelegate(
    activity: Activity,
    mainComponentName: String,
    fabricEnabled: Boolean,
) : ReactActivityDelegate(activity, mainComponentName)
