package com.melvilio.elzajeeldz.fragment.add_list

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.R
import java.io.IOException
import java.util.Locale

// Helpers AddListNewRegionFragment calls that no file of the first commit holds (written for it).

/** The last known position as ["latitude", "longitude"]; ["", ""] when none is known or allowed. */
fun Context.getLatLong(): Array<String> {
    val allowed = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    if (!allowed) return arrayOf("", "")
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val location = locationManager.getProviders(true)
        .mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        ?: return arrayOf("", "")
    return arrayOf(location.latitude.toString(), location.longitude.toString())
}

/** The first address line at (lat, long), or "" when the place is unknown or not a position. */
@Suppress("DEPRECATION")
fun Context.gettAddress(lat: String, long: String): String {
    val latitude = lat.toDoubleOrNull() ?: return ""
    val longitude = long.toDoubleOrNull() ?: return ""
    return try {
        Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
            ?.firstOrNull()?.getAddressLine(0) ?: ""
    } catch (e: IOException) {
        ""
    }
}

/** The text with its first letter capitalised. */
fun String.firstCap(): String = replaceFirstChar { it.titlecase(Locale.getDefault()) }

/** Closes the soft keyboard. */
fun Fragment.hideSoftKeyboard() {
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow((activity?.currentFocus ?: view)?.windowToken, 0)
}

/** Tells the user that the product is being sent. */
fun Fragment.showLoadingShared() {
    Toast.makeText(requireContext(), getString(R.string.loading__), Toast.LENGTH_SHORT).show()
}
