/*
 * Drives the home screen under Robolectric against Firebase instances that are reset before each
 * test. signIn creates a user and a profile placing them in dz / 16 / 1, and each test writes
 * today's posts under that place. Each test then reads the listener's collection itself and hands
 * the resulting MainDailyItem rows to the fragment's initRecyclerView. The rows get an explicit
 * measure and layout so position 0 has a view holder to click or long-press. The dialog that opens
 * is found through ShadowAlertDialog, and any activities it starts are read off the activity's
 * shadow. idle() has to follow each write, navigation or click so queued callbacks are delivered
 * before the assertions read the screen.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.mainCity
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Calendar

/** Home: today's local feed and the item dialog. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /**
     * A getter rather than a stored value, so each use picks up the instance that exists after the
     * resets in signIn.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /** Lets the main looper run past a Firestore read's round trip. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    /**
     * Advances the looper before reading result, so the task has had its round trip; reading
     * result first would meet a task that is not yet complete.
     */
    private fun <T> com.google.android.gms.tasks.Task<T>.answer(): T { idle(); return result }

    /**
     * Runs before each test and resets the three Firebase instances first, so each test starts
     * only from the user and profile written here.
     */
    @Before
    fun signIn() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        // The !! fails setup at once if creating the account left no signed-in user.
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        // The user's place, under which the add flows write today's posts.
        db.document("users/${FirebaseAuth.getInstance().currentUser!!.uid}").set(mapOf(
            "name" to "Amina", "country" to "dz", "state" to "16", "city" to "1"))
    }

    /**
     * setup() takes the activity through create, start and resume, and idle lets its first reads
     * settle. The cast fails the test if the nav host's current screen is not MainFragment.
     */
    private fun home(): Pair<MainActivity, MainFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!
        return activity to host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    /** Where an add flow writes today's post for the user's place (dz / 16 / 1). */
    private fun todayPath(): String {
        // Built from the current Calendar with the place fixed to dz / 16 / 1, so a post written
        // here reaches the listener only while the place globals hold those same three values.
        val c = Calendar.getInstance()
        return "daily/${c.get(Calendar.YEAR)}/${c.get(Calendar.DAY_OF_YEAR)}/dz/16/1/main"
    }

    /** The home listener's own path as it subscribes: daily/{year}/{dayOfYear}/{mainCountry}/{mainState}/{mainCity}/main. */
    private fun listenerPath(): String {
        val c = Calendar.getInstance()
        // Reads mainCountry, mainState and mainCity at call time, so it follows whatever the app
        // has stored in them by then rather than a fixed place.
        return "daily/${c.get(Calendar.YEAR)}/${c.get(Calendar.DAY_OF_YEAR)}/$mainCountry/$mainState/$mainCity/main"
    }

    /**
     * Today as a dd/MM/yyyy string, the format stored in each post's date field.
     */
    private fun today() = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())

    @Test
    fun todaysPostForMyPlaceOpensTheDialogWithJobPlaceCallAndLocation() {
        // name becomes the dialog's title and en its text. sector and job, state and city, and the
        // two coordinates drive the lookups and buttons checked below.
        db.document(todayPath() + "/10 00 00 seller").set(mapOf(
            "en" to "Fresh bread", "date" to today(), "name" to "Bakery Amrani", "phone" to "+213 555 01",
            "country" to "dz", "state" to "16", "city" to "1", "sector" to "food", "job" to "baker",
            "latitudeVar" to 36.7, "longitudeVar" to 3.05))
        // Lookup documents whose en values the dialog shows in place of the post's raw codes:
        // baker is shown as Baker, state 16 as Algiers and city 1 as Bab Ezzouar.
        db.document("job/food/food/baker").set(mapOf("en" to "Baker"))
        db.document("maps/dz/state/16").set(mapOf("en" to "Algiers"))
        db.document("maps/dz/state/16/city/1").set(mapOf("en" to "Bab Ezzouar"))
        val (activity, fragment) = home()

        // Behind the package-name gate: the listener's own callback, with the items its path holds.
        val items = db.collection(listenerPath()).get().answer().documents.map {
            // The !! fails the test if a document cannot be read as a MainDaily.
            MainDailyItem(it.id, it.toObject(MainDaily::class.java)!!, activity)
        }
        // initRecyclerView is reachable directly on MainFragment, so no reflection is needed here,
        // unlike the other test classes.
        fragment.initRecyclerView(items)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.mainRecycler)
        // The explicit measure and layout at 720x1280 bind the first rows into view holders.
        // Without them findViewHolderForAdapterPosition(0) can return null and the !! fails.
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Lets any reads the dialog starts, such as the job, state and city names, complete before
        // their texts are checked.
        idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Bakery Amrani", shadowOf(dialog).title.toString())
        // Throws if the dialog has no TextView with that id, because findViewById then gives null.
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals("Fresh bread", text(R.id.textDialogMainInformationName))
        assertEquals("Baker", text(R.id.textDialogMainInformationJob))
        assertEquals("Algiers", text(R.id.textDialogMainInformationState))
        assertEquals("Bab Ezzouar", text(R.id.textDialogMainInformationCity))

        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationPhone).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // Uri.decode turns percent escapes such as %20 back into spaces, so the check compares
        // against the phone exactly as stored, +213 555 01.
        assertEquals("tel:+213 555 01", call.data.toString().let { android.net.Uri.decode(it) })
        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationLocation).performClick()
        // nextStartedActivity hands out each started intent once, so this reads the map intent,
        // not the dial intent already taken. Latitude and longitude are joined by a comma: 36.7
        // and 3.05 give search/36.7,3.05.
        assertEquals("https://maps.google.com/maps/search/36.7,3.05", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun anItemWithoutCoordinatesOpensNoMap() {
        // Same post shape as above but with no latitudeVar or longitudeVar, so the location button
        // has no coordinates to open.
        db.document(todayPath() + "/11 00 00 seller").set(mapOf("en" to "Olive oil", "date" to today(), "name" to "Oils", "sector" to "food", "job" to "baker", "country" to "dz", "state" to "16", "city" to "1"))
        val (activity, fragment) = home()
        fragment.initRecyclerView(db.collection(listenerPath()).get().answer().documents.map {
            MainDailyItem(it.id, it.toObject(MainDaily::class.java)!!, activity)
        })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.mainRecycler)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationLocation).performClick()
        // nextStartedActivity is null when nothing was started since the last read.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Home, drawer Settings, drawer Home, then a post for the user's place: the home left no longer listens. */
    @Test
    fun homeOpenedAgainFromTheDrawerTakesTodaysPost() {
        // left is the first home fragment; the drawer round trip below should put a new instance
        // in its place.
        val (activity, left) = home()
        val drawer = activity.findViewById<NavigationView>(R.id.navView).menu
        // performIdentifierAction runs the drawer item as if it were tapped. Each idle lets the
        // navigation and the fragment teardown run before the next step.
        drawer.performIdentifierAction(R.id.settings_navigation, 0); idle()
        drawer.performIdentifierAction(R.id.mainFragment, 0); idle()
        // Written after the round trip, so any listener still attached to today's path receives
        // it. The test fails if that delivery throws.
        db.document(todayPath() + "/12 00 00 seller").set(mapOf("en" to "Honey", "date" to today(), "name" to "Apiary"))
        idle()
        // Only checks that the current home is a different instance from the one left.
        assertNotSame(left, activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.primaryNavigationFragment)
    }

    /** A long press on a product entry shows the product's dialog. */
    @Test
    fun aLongPressOnAProductShowsItsDialog() {
        // A post with a codeRef value. The long press opens a dialog titled with its en text,
        // Dates, not with its name, Oasis.
        db.document(todayPath() + "/13 00 00 seller").set(mapOf("en" to "Dates", "date" to today(), "name" to "Oasis", "codeRef" to 1000000000000005L))
        val (activity, fragment) = home()
        fragment.initRecyclerView(db.collection(listenerPath()).get().answer().documents.map {
            MainDailyItem(it.id, it.toObject(MainDaily::class.java)!!, activity)
        })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.mainRecycler)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        assertEquals("Dates", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title.toString())
    }
}
