/*
 * Shared steps for the ride and transport tests. startSignedIn clears the location globals, signs
 * in through AnimalsTestSupport, seeds a profile and two states, and starts MainActivity. The
 * other helpers feed lists, pick spinner items and cut the network.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.xwray.groupie.kotlinandroidextensions.Item
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the ride and transport tests share, beside AnimalsTestSupport's sign-in and nav host. */
object RideTestSupport {
    /** Signed in with a full profile in Algeria / Oran, two states with one city each, the drawer app. */
    fun startSignedIn(extra: Map<String, Any> = emptyMap()): Pair<MainActivity, String> {
        AnimalsTestSupport.reset()
        // Clearing the location globals keeps values from an earlier test from carrying over.
        com.melvilio.elzajeeldz.mCountry = ""; com.melvilio.elzajeeldz.mState = ""; com.melvilio.elzajeeldz.mCity = ""
        val me = AnimalsTestSupport.signIn()
        val db = AnimalsTestSupport.db
        // extra is joined with +, so its keys override the defaults listed here.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com", "phone" to "0550000000",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran") + extra)
        for (place in listOf("Alger", "Oran")) {
            db.document("maps/Algeria/state/$place").set(mapOf("en" to place))
            db.document("maps/Algeria/state/$place/city/$place").set(mapOf("en" to place))
        }
        return AnimalsTestSupport.startMain() to me
    }

    /** The list callback that the package-name gate guards, handed items built from the store. */
    fun behindGate(fragment: Fragment, items: List<Item>) {
        // single throws unless exactly one declared method has this name. Reflection then passes
        // items straight to that method.
        fragment.javaClass.declaredMethods.single { it.name == "initRecyclerView" }
            .apply { isAccessible = true }.invoke(fragment, items)
        AnimalsTestSupport.idle()
    }

    fun list(v: View): RecyclerView =
        if (v is RecyclerView) v else (0 until (v as ViewGroup).childCount).mapNotNull {
            val c = v.getChildAt(it); if (c is RecyclerView || c is ViewGroup) runCatching { list(c) }.getOrNull() else null
        }.first()

    fun pick(spinner: Spinner, position: Int) {
        // Calls the listener directly with the adapter's view for that position, so the selection
        // runs at once rather than through setSelection.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.adapter.getView(position, null, spinner), position, position.toLong())
        AnimalsTestSupport.idle()
    }

    fun offline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing both the active network's capabilities and its info leaves no connected
        // network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        shadowOf(cm).setActiveNetworkInfo(null)
    }
}
