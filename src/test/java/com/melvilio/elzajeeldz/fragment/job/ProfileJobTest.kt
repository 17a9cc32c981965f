/*
 * Robolectric tests walk the profile screen through its sector, job and occupation lists, which
 * are seeded in Firestore, then check what choosing an occupation stores and where navigation
 * ends. seed signs in a user and writes exactly one document at each level, so every list has a
 * single row at adapter position 0. upToOccupations can also write the user's map address, starts
 * MainActivity and taps through sector and job, asserting each destination on the way. The tests
 * then confirm the occupation dialog or check the address alert, the offline toast, or a back
 * press made before the sector's title loads.
 */
package com.melvilio.elzajeeldz.fragment.job

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.AccountTestSupport.go
import com.melvilio.elzajeeldz.AccountTestSupport.idle
import com.melvilio.elzajeeldz.AccountTestSupport.nav
import com.melvilio.elzajeeldz.AccountTestSupport.offline
import com.melvilio.elzajeeldz.AccountTestSupport.resetStores
import com.melvilio.elzajeeldz.AccountTestSupport.screen
import com.melvilio.elzajeeldz.AccountTestSupport.signedIn
import com.melvilio.elzajeeldz.AccountTestSupport.startMain
import com.melvilio.elzajeeldz.AccountTestSupport.stored
import com.melvilio.elzajeeldz.AccountTestSupport.view
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Job A6: set the profile job, sector then job then occupation, from the profile screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    @org.junit.After
    fun closeActivities() = com.melvilio.elzajeeldz.AccountTestSupport.closeActivities()

    private lateinit var uid: String

    @Before
    fun seed() {
        // Runs before sign-in so that users and documents from earlier tests cannot satisfy or
        // break this test's lookups.
        resetStores()
        // The returned uid builds every users/… and address/… path checked later.
        uid = signedIn(mapOf("name" to "amina_b", "firstName" to "Amina", "email" to "amina@example.com",
            "job" to "null", "address" to "Oran", "country" to "Algeria"))
        val db = FirebaseFirestore.getInstance()
        // Each level's document id is repeated as the name of the collection below it
        // (agriculture/agriculture, farmer/farmer); "en" holds the English title that the
        // occupation dialog shows.
        db.document("job/agriculture").set(mapOf("en" to "Agriculture"))
        db.document("job/agriculture/agriculture/farmer").set(mapOf("en" to "Farmer"))
        db.document("job/agriculture/agriculture/farmer/farmer/beekeeper").set(mapOf("en" to "Beekeeper", "level" to "1"))
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so it gets an exact
     * 1080×2000 size first; without that, findViewHolderForAdapterPosition(0) returns null and the
     * !! fails.
     */
    private fun tapRow(main: MainActivity, list: Int, settle: Boolean = true) {
        val recycler = screen(main).view<RecyclerView>(list)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // settle = false leaves queued main-looper work unrun, so the caller can step through it.
        if (settle) idle()
    }

    /**
     * located = true writes MapsCountry, MapsState and MapsCity; the success test expects an index
     * document at address/Algeria/Oran Province/Oran/beekeeper/uid, built from those three values.
     */
    private fun upToOccupations(located: Boolean): MainActivity {
        if (located) {
            FirebaseFirestore.getInstance().document("users/$uid/userInfo/address")
                .set(mapOf("MapsCountry" to "Algeria", "MapsState" to "Oran Province", "MapsCity" to "Oran"))
        }
        val main = startMain()
        go(main, R.id.informations_navigation)
        go(main, R.id.action_profileFragment_to_sectorFragment)
        tapRow(main, R.id.sectorRecyclerView)
        // Checking the destination after each tap makes a failure point at the step whose row did
        // not navigate.
        assertEquals(R.id.jobFragment, nav(main).currentDestination!!.id)
        tapRow(main, R.id.jobRecyclerView)
        assertEquals(R.id.occupationFragment, nav(main).currentDestination!!.id)
        return main
    }

    @Test
    fun setSectorJobAndOccupation() {
        val main = upToOccupations(located = true)
        tapRow(main, R.id.occupationRecyclerView)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog title is the occupation's "en" value, not its id beekeeper.
        assertEquals("Beekeeper", org.robolectric.Shadows.shadowOf(dialog).title.toString())
        dialog.findViewById<Button>(R.id.btnOkOccupation).performClick()
        idle()

        // The user document stores the three document ids, not their English titles.
        val user = stored("users/$uid")!!
        assertEquals("agriculture", user["sector"])
        assertEquals("farmer", user["job"])
        assertEquals("beekeeper", user["occupation"])
        assertEquals("beekeeper", stored("users/$uid/userInfo/job")!!["occupation"])
        org.junit.Assert.assertNotNull(stored("address/Algeria/Oran Province/Oran/beekeeper/$uid"))
        assertEquals(R.id.profileFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun backBeforeASectorsTitleArrivesReturnsToTheSectors() {
        val main = startMain()
        go(main, R.id.informations_navigation)
        go(main, R.id.action_profileFragment_to_sectorFragment)
        // The tap is left unsettled so the job screen's reads stay queued on the main looper.
        tapRow(main, R.id.sectorRecyclerView, settle = false)
        // Back as soon as the jobs show, before the sector's title document has been read.
        val looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper())
        // Runs at most 100 main-looper tasks, one at a time, and stops running them as soon as
        // JobFragment has a view, so any later tasks are still pending when back is pressed.
        repeat(100) { if ((screen(main) as? JobFragment)?.view == null) looper.runOneTask() }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.sectorFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun occupationNeedsAnAddressAndTheNetwork() {
        // With no address document, the tap must show the alert titled "address connection alert"
        // and write nothing under userInfo/job.
        val main = upToOccupations(located = false)
        tapRow(main, R.id.occupationRecyclerView)
        assertEquals("address connection alert",
            org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertNull(stored("users/$uid/userInfo/job"))
    }

    @Test
    fun occupationOfflineIsRefused() {
        val main = upToOccupations(located = true)
        // Network is cut only after the sector and job screens have loaded, so the occupation tap
        // is the only step that meets the offline state.
        offline()
        tapRow(main, R.id.occupationRecyclerView)
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertNull(stored("users/$uid/userInfo/job"))
    }
}
