package app.localcart.repository

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import geo.GeoPoint
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The device's location and address lookups. getLocation and isLocationEnabled are the location
 * half of AppRepository (that file stays out of the build with the library code mixed into it);
 * geocode is the address lookup of lambdas/SuspendAction (kind 12).
 */
class DeviceLocation(private val context: Context) {
    private val locationManager: LocationManager = context.getSystemService(LocationManager::class.java)!!

    suspend fun getLocation(): Location? {
        // Any exception from isProviderEnabled counts as disabled.
        val providers = listOf("gps", "network", "fused").filter { provider ->
            runCatching { locationManager.isProviderEnabled(provider) }.getOrDefault(false)
        }
        for (provider in providers) {
            // Wait up to 8 seconds for a fresh fix from each enabled provider in turn.
            val location = withTimeoutOrNull(8000L) {
                suspendCancellableCoroutine<Location?> { continuation ->
                    val listener = object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            locationManager.removeUpdates(this)
                            if (continuation.isActive) continuation.resume(location)
                        }
                    }
                    locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
                    continuation.invokeOnCancellation { locationManager.removeUpdates(listener) }
                }
            }
            if (location != null) return location
        }
        // No fresh fix: fall back to the newest last known location.
        return providers.mapNotNull { provider ->
            runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull()
        }.maxByOrNull { it.time }
    }

    fun isLocationEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= 28) return locationManager.isLocationEnabled
        // Below API 28, either the network or the gps provider being on counts as enabled.
        return locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")
    }

    /** The place [query] names, labelled with its first address line; null when none is found. */
    suspend fun geocode(query: String): GeoPoint? {
        if (!Geocoder.isPresent()) return null
        val geocoder = Geocoder(context, Locale.forLanguageTag("en-IN"))
        return try {
            val address: Address? = if (Build.VERSION.SDK_INT < 33) {
                @Suppress("DEPRECATION")
                geocoder.getFromLocationName(query, 1)?.firstOrNull()
            } else {
                withTimeoutOrNull(8000L) {
                    suspendCancellableCoroutine { continuation ->
                        geocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) {
                                if (continuation.isActive) continuation.resume(addresses.firstOrNull())
                            }

                            override fun onError(errorMessage: String?) {
                                if (continuation.isActive) continuation.resume(null)
                            }
                        })
                    }
                }
            }
            address?.let { GeoPoint(it.latitude, it.longitude, it.getAddressLine(0) ?: query) }
        } catch (e: Exception) {
            // Any failure during the lookup counts as no match.
            null
        }
    }
}
