/*
 * Drives the country search screen under Robolectric. Each test seeds country documents under map
 * in Firestore, starts MainActivity and navigates to searchCountryFragment. It then types into the
 * SearchView held in that screen's toolbar menu. setUp signs a user in and writes that user's
 * record before any activity starts. Firestore answers, navigation and SearchView listeners all
 * arrive through the main looper, so each step is followed by idle() before the list or the
 * destination is checked.
 */
package com.melvilio.elzajeeldz.fragment.search

import android.os.Looper
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search by country: the screen's own toolbar search filters names by their prefix. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Advances the paused main looper by 100 ms and runs every task due by then; this is how
     * posted callbacks and navigation reach the screen here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Before
    fun signIn() {
        // All three Firebase singletons are reset before each test, so users and documents written
        // by one test do not carry into the next.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        // The package-level place variables are cleared so no country, state or city from an
        // earlier test is still set when MainActivity starts.
        com.melvilio.elzajeeldz.mCountry = ""; com.melvilio.elzajeeldz.mState = ""; com.melvilio.elzajeeldz.mCity = ""
        // The sign-in must take effect before the next line reads currentUser; otherwise the !!
        // there throws and setUp fails.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
    }

    @Test
    fun typingInTheSearchListsTheCountriesThatStartWithIt() {
        db.document("map/Algeria").set(mapOf("en" to "Algeria"))
        db.document("map/Austria").set(mapOf("en" to "Austria"))
        db.document("map/Angola").set(mapOf("en" to "Angola"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findNavController(R.id.my_nav_host).navigate(R.id.searchCountryFragment)
        idle()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbarCountrySearch)
        val search = toolbar.menu.findItem(R.id.actionSearch).actionView as SearchView
        // Passing false sets the text without submitting it, so only the query-text-change path
        // filters the list.
        search.setQuery("Al", false)
        idle()
        val results = activity.findViewById<RecyclerView>(R.id.recyclerViewCountrySearch)
        // Of Algeria, Austria and Angola, only Algeria starts with "Al", so one row is expected.
        assertEquals(1, results.adapter!!.itemCount)

        search.setQuery("A", false)
        idle()
        assertEquals(3, results.adapter!!.itemCount)
    }

    /** Leaving the search before the answer arrives: the app goes on, back on the screen below. */
    @Test
    fun leavingTheSearchBeforeItsResultsArriveKeepsTheApp() {
        db.document("map/Algeria").set(mapOf("en" to "Algeria"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val nav = activity.findNavController(R.id.my_nav_host)
        val below = nav.currentDestination!!.id
        nav.navigate(R.id.searchCountryFragment)
        idle()
        val search = activity.findViewById<Toolbar>(R.id.toolbarCountrySearch).menu
            .findItem(R.id.actionSearch).actionView as SearchView
        // The query is set and the screen popped with no idle() between, so any answer for "Al" is
        // still queued when the search screen is gone.
        search.setQuery("Al", false)
        nav.popBackStack()
        // This idle() runs that queued work after the pop; the test passes only if the activity
        // survives it.
        idle()
        assertEquals(below, nav.currentDestination!!.id)
    }

    /** The search left for another screen and returned to lists what is typed again. */
    @Test
    fun aSearchReturnedToListsWhatIsTypedAgain() {
        db.document("map/Algeria").set(mapOf("en" to "Algeria"))
        db.document("map/Austria").set(mapOf("en" to "Austria"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val nav = activity.findNavController(R.id.my_nav_host)
        val below = nav.currentDestination!!.id
        nav.navigate(R.id.searchCountryFragment)
        idle()
        // A local function rather than a value, because the search screen's view is built again on
        // return, and a SearchView found before leaving belongs to the old view.
        fun search() = activity.findViewById<Toolbar>(R.id.toolbarCountrySearch).menu
            .findItem(R.id.actionSearch).actionView as SearchView
        search().setQuery("Al", false)
        idle()
        // Navigating to the start screen's id puts a new copy of it above the search screen, and
        // the pop below returns to the search.
        nav.navigate(below)
        idle()
        nav.popBackStack()
        idle()
        search().setQuery("A", false)
        idle()
        val results = activity.findViewById<RecyclerView>(R.id.recyclerViewCountrySearch)
        // "A" matches Algeria and Austria, so two rows show that the returned screen filters new
        // input rather than keeping the earlier single "Al" result.
        assertEquals(2, results.adapter!!.itemCount)
    }
}
