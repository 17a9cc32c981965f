/*
 * Helpers for Robolectric tests of the favourites screens: they reset the Firebase singletons,
 * create a signed-in user with a profile, start MainActivity and open favourites from its drawer,
 * then find the resumed fragment and its lists. Tests call reset, signedIn and openFavorites in
 * that order before the lookups that take the returned activity. recycler lays a list out so its
 * rows get bound, and row and rowCount build on it.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Sign-in, drawer and list steps shared by the favourites tests. */
object FavoriteTestSupport {
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    fun reset() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
    }

    /**
     * Advances the paused main looper's clock by 100 ms and runs whatever falls due in that
     * window; work scheduled later stays queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** A verified, signed-in account with a full profile; returns its uid. */
    fun signedIn(): String {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("amina@example.com", "secret123")
        // currentUser is read straight after the create call without waiting on its task, so these
        // lines rely on the user being present once the call returns; otherwise the !! throws.
        auth.currentUser!!.sendEmailVerification()
        val uid = auth.currentUser!!.uid
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        return uid
    }

    /** Starts the drawer app and opens the favourites hub from its drawer item. */
    fun openFavorites(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<NavigationView>(R.id.navView).menu
            .performIdentifierAction(R.id.favorite_navigation, 0)
        idle()
        return activity
    }

    fun destination(activity: MainActivity) =
        activity.findNavController(R.id.my_nav_host).currentDestination!!.id

    /**
     * Destination fragments live in the nav host's child manager; first picks the resumed one and
     * throws NoSuchElementException if none is resumed yet, for instance before idle lets a
     * navigation settle.
     */
    fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!
            .childFragmentManager.fragments.first { it.isResumed }

    fun recycler(activity: MainActivity, id: Int): RecyclerView =
        current(activity).requireView().findViewById<RecyclerView>(id).also {
            // An exact 720 by 1280 measure and layout makes the list bind its visible rows without
            // a window; without it findViewHolderForAdapterPosition finds nothing.
            it.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 720, 1280)
        }

    fun row(activity: MainActivity, id: Int, position: Int): View {
        // Scrolls first so a far position gets a holder, then fetches the list again, whose fresh
        // layout applies the scroll before the lookup; the !! throws if the row is still unbound.
        recycler(activity, id).scrollToPosition(position)
        return recycler(activity, id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun rowCount(activity: MainActivity, id: Int): Int = recycler(activity, id).adapter?.itemCount ?: 0

    /** A followed seller document, as the areas' heart button writes it. */
    fun seller(name: String, phone: String, lat: Double = 0.0, lng: Double = 0.0) = mapOf(
        "merchant" to name, "en" to "Baker", "phone" to phone, "latitudeVar" to lat,
        "longitudeVar" to lng, "sector" to "food", "job" to "bakery",
        "country" to "Algeria", "state" to "Oran", "city" to "Oran")
}
