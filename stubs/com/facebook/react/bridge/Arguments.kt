// Stand-in for React Native's bridge: modules, promises and the maps and arrays handed to
// JavaScript, which keep what they are given.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

annotation class ReactMethod

interface NativeModule {
  fun getName(): String
}

abstract class ReactContextBaseJavaModule(val reactApplicationContext: ReactApplicationContext) :
    NativeModule

class ReactApplicationContext(context: Context) : ContextWrapper(context) {
  internal var nativeModules: List<NativeModule> = emptyList()

  fun getNativeModule(name: String) = nativeModules.find { it.getName() == name }
}

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?)
}

/**
 * Unlike React Native's WritableMap interface, this is a LinkedHashMap, so tests compare it with
 * plain maps and read values by key.
 */
class WritableMap : LinkedHashMap<String, Any?>() {
  fun putDouble(key: String, value: Double) = put(key, value)

  fun putString(key: String, value: String?) = put(key, value)

  fun putMap(key: String, value: WritableMap) = put(key, value)

  fun putArray(key: String, value: WritableArray) = put(key, value)
}

class WritableArray : ArrayList<WritableMap>() {
  fun pushMap(map: WritableMap) = add(map)
}

object Arguments {
  fun createMap() = WritableMap()

  fun createArray() = WritableArray()
}
