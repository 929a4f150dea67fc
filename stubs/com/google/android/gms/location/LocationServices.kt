// Stand-in for com.google.android.gms.location.LocationServices and FusedLocationProviderClient
// (play-services-location): the served library needs the Google Play services app, which the host
// (Robolectric) lacks, so its lastLocation always fails there. This one answers from Android's
// LocationManager: the newest last known location of the enabled providers (null when there is none).
// Its classes replace the library's of the same names in target/classes. Only what GeoUtils calls.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

class FusedLocationProviderClient(private val context: Context) {
    /** Fails with SecurityException without a location permission, as the library's does. */
    val lastLocation: Task<Location?>
        @SuppressLint("MissingPermission")
        get() = try {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }
}
