// Stand-in for Google Play services' tasks: a task that is already complete.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
  fun onSuccess(result: T)
}

fun interface OnFailureListener {
  fun onFailure(e: Exception)
}

class Task<T>(private val result: T, private val exception: Exception?) {

  /**
   * Runs the listener at once, whereas a real Task posts it to the main thread.
   */
  fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
    if (exception == null) listener.onSuccess(result)
    return this
  }

  fun addOnFailureListener(listener: OnFailureListener): Task<T> {
    exception?.let(listener::onFailure)
    return this
  }
}
