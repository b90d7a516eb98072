/*
 * Holds one place's name, category, coordinates and distance from the queried location.
 */
package com.syladex.model

data class Place(
    val name: String,
    val type: String,
    val latitude: Double,
    val longitude: Double,
    val distance: Float
)
