/*
 * Robolectric tests for the mosque screens that run MainActivity's real fragments against Firebase
 * singletons reset before each test. The helpers share one pattern: start() builds the activity
 * and then writes the profile and location globals; a test navigates to a destination, idle()
 * advances the main looper, and rowOf() lays a RecyclerView out so a row exists to click. Tests
 * seed documents under users/ and the maps/Algeria country, state and city paths. They then assert
 * which documents exist, which toast shows last and which destination is current. offline() and a
 * time filter stored in shared preferences change the environment before a flow runs.
 */
package com.melvilio.elzajeeldz.fragment.mosque

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.fragment.mosque.add.AddMosqueFragment
import com.melvilio.elzajeeldz.fragment.mosque.add.PropertiesMosqueFragment
import com.melvilio.elzajeeldz.model.mosque.Mosque
import com.melvilio.elzajeeldz.recyclerview.mosque.MosqueItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Mosque area: from the drawer or the add flow, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class MosqueJobsTest {

    /**
     * Read through a getter on each use rather than stored once, so it follows whatever
     * getInstance returns after the resets in signedIn.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var me: String
    /**
     * A fixed uid for the listing owner. Listings point to it through currentMosqueId, and its
     * profile supplies the owner name and the favorite documents' paths.
     */
    private val imam = "imam-uid"

    @Before
    fun signedIn() {
        // All three singletons are reset before the account is created, so each test starts with
        // exactly one newly signed-in user whose uid becomes me.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        me = FirebaseAuth.getInstance().currentUser!!.uid
        db.document("users/$imam").set(mapOf("name" to "Imam Yacine", "phone" to "0550123456",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        db.document("mosque/friday").set(mapOf("en" to "Friday mosques"))
    }

    /**
     * Advances the main looper by 100 ms, running posted work and callbacks due in that window.
     * Every step waits on this after a click, navigation or write before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The answer of a stand-in read, once its round trip has passed. */
    private fun <T> com.google.android.gms.tasks.Task<T>.answer(): T {
        idle()
        // Task.result throws if the task has not completed or has failed, so a read still pending
        // after the idle fails the test here.
        return result
    }

    /**
     * With profile false, no profile is written and the globals are left as they are, so a caller
     * can write a different profile afterwards.
     */
    private fun start(profile: Boolean = true): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // My profile comes after the start: MainActivity's profile callback looks up the drawer
        // header, which is not attached yet at that point on Robolectric (see the report).
        if (profile) {
            db.document("users/$me").set(mapOf("name" to "Amina", "mosque" to 1,
                "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
            // The location globals are set alongside the profile's location so screens that read
            // either find Algeria, Oran, Oran.
            mCountry = "Algeria"; mState = "Oran"; mCity = "Oran"
        }
        return activity
    }

    private fun MainActivity.nav() = findNavController(R.id.my_nav_host)

    /**
     * The last child fragment of the nav host is taken as the destination now shown. The !! fails
     * at once if the host fragment is absent.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Lays the view out at an exact 720 by 1280 pixels so the RecyclerView binds the rows that
     * fit. findViewHolderForAdapterPosition returns null for unbound positions, and the !! in
     * rowOf would throw.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
    }

    private fun rowOf(list: RecyclerView, position: Int): View {
        idle()
        layOut(list)
        // Only positions currently bound, typically those within the laid-out height, can be
        // returned here.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Builds the kind row from the seeded mosque/friday document, so its id "friday" becomes the
     * kind every later path uses.
     */
    private fun mosqueRow(activity: MainActivity) =
        MosqueItem("friday", db.document("mosque/friday").get().answer().toObject(Mosque::class.java)!!, activity)

    private fun offline() {
        // Clears the default network flag, the active network info and the capabilities, so a
        // connectivity check that reads any one of them sees no network.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
    }

    /** The imam's listing of the Friday mosque in Oran, as the add flow writes it. */
    private fun seedOranListing() {
        // A city-level listing of kind "friday" with entry id "great". currentMosqueId ties it to
        // the owner uid.
        db.document("maps/Algeria/state/Oran/city/Oran/mosque/friday/mosque/great")
            .set(mapOf("name" to "Great Mosque of Oran", "currentMosqueId" to imam, "uniteVal" to "2",
                "date" to "12/12/2026", "dateOfProduction" to "12/12/2026"))
    }

    /** Drawer item Mosque, then a mosque kind from the list behind the package-name gate. */
    private fun openOranList(): MainActivity {
        val activity = start()
        activity.nav().navigate(R.id.mosque_navigation)
        idle()
        val home = activity.screen() as MosqueFragment
        // initRecyclerView is not public in MosqueFragment, so it is called reflectively with the
        // one friday row. Renaming it or changing its List parameter makes getDeclaredMethod throw
        // NoSuchMethodException.
        MosqueFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }.invoke(home, listOf(mosqueRow(activity)))
        // Clicking the kind row opens the city listing for the location set in start().
        rowOf(home.requireView().findViewById(R.id.mosqueRecyclerView), 0).performClick()
        idle()
        return activity
    }

    @Test
    fun findAMosqueByLocationListsTheMosquesOfMyCity() {
        seedOranListing()
        val activity = openOranList()
        assertEquals(R.id.mosqueCityListFragment, activity.nav().currentDestination!!.id)
        val list = activity.screen().requireView().findViewById<RecyclerView>(R.id.mosqueCityListRecyclerView)
        // Exactly one row: the "great" listing seeded by seedOranListing.
        assertEquals(1, list.adapter!!.itemCount)
        rowOf(list, 0).performClick()
        idle()
        // The toast carries the listing's own name, while the information screen below shows the
        // owner's profile name.
        assertEquals("Great Mosque of Oran", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.informationsMosqueFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun followAMosqueFromItsInformationAndUnfollowIt() {
        seedOranListing()
        val activity = openOranList()
        val list = activity.screen().requireView().findViewById<RecyclerView>(R.id.mosqueCityListRecyclerView)
        rowOf(list, 0).performClick()
        idle()
        val info = activity.screen().requireView()
        // The name shown here comes from the owner's profile, found through the listing's
        // currentMosqueId, not from the listing document.
        assertEquals("Imam Yacine", info.findViewById<android.widget.TextView>(R.id.textViewInformationsMosqueName).text.toString())

        // Following writes two mirrored documents under the "friday" kind. One is under my
        // favorites as "favorite seller", with varFavorite "1" and the merchant name; the other is
        // under the owner's "favorite Subscribers".
        info.findViewById<View>(R.id.btnAddFavoriteMosque).performClick()
        idle()
        val mine = db.document("users/$me/MosqueFavorite/friday/favorite seller/$imam").get().answer()
        assertEquals("1", mine.getString("varFavorite"))
        assertEquals("Imam Yacine", mine.getString("merchant"))
        assertTrue(db.document("users/$imam/MosqueFavorite/friday/favorite Subscribers/$me").get().answer().data != null)
        assertEquals(activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.btnFavoriteMosque).visibility)

        // After following, btnFavoriteMosque is visible; clicking it removes both mirrored
        // documents.
        info.findViewById<View>(R.id.btnFavoriteMosque).performClick()
        idle()
        assertFalse(db.document("users/$me/MosqueFavorite/friday/favorite seller/$imam").get().answer().data != null)
        assertFalse(db.document("users/$imam/MosqueFavorite/friday/favorite Subscribers/$me").get().answer().data != null)
        assertEquals(activity.getString(R.string.romove_in_favorite_list), ShadowToast.getTextOfLatestToast())
    }

    /** Add flow: mosque kind, my entry's name, its type and sort, then the quantity. */
    private fun addMyEntry(name: String): MainActivity {
        // One type and one sort under friday, so the type and sort screens each show a single row
        // at position 0. The sort has sortMosqueUnit 0.
        db.document("mosque/friday/mosque/district").set(mapOf("en" to "District mosque"))
        db.document("mosque/friday/mosque/district/mosque/prayer").set(mapOf("en" to "Prayer hall", "sortMosqueUnit" to 0))
        val activity = start()
        activity.nav().navigate(R.id.mosque_navigation)
        activity.nav().navigate(R.id.addMosqueFragment)
        idle()
        val add = activity.screen() as AddMosqueFragment
        // Unlike MosqueFragment's, this initRecyclerView is callable directly, so no reflection is
        // needed.
        add.initRecyclerView(listOf(mosqueRow(activity)))
        rowOf(add.requireView().findViewById(R.id.addMosqueRecyclerView), 0).performClick()
        idle()
        assertEquals(R.id.propertiesMosqueFragment, activity.nav().currentDestination!!.id)
        // The add button opens a dialog for the entry's name; pressing its add button with the
        // typed name submits it.
        activity.screen().requireView().findViewById<View>(R.id.fabPropertiesMosqueAdd).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew).setText(name)
        dialog.findViewById<Button>(R.id.buttonAddRealEstateDialogNew).performClick()
        idle()
        return activity
    }

    @Test
    fun addAMosqueWritesMyEntryAndTheMapsCopies() {
        val activity = addMyEntry("Oran Friday prayers")
        assertEquals(R.id.typeMosqueFragment, activity.nav().currentDestination!!.id)
        // single() also asserts that exactly one entry was created under my mosque collection. Its
        // generated id is reused to find the maps copies.
        val entryId = db.collection("users/$me/mosque").get().answer().documents.single().id
        rowOf(activity.screen().requireView().findViewById(R.id.typeMosqueRecyclerView), 0).performClick()
        idle()
        assertEquals(R.id.sortMosqueFragment, activity.nav().currentDestination!!.id)
        rowOf(activity.screen().requireView().findViewById(R.id.sortMosqueRecyclerView), 0).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The quantity typed here, "3", is expected as uniteVal in every maps copy.
        dialog.findViewById<EditText>(R.id.editTextDialogMosque).setText("3")
        dialog.findViewById<Button>(R.id.buttonDialogMosqueAdd).performClick()
        idle()

        // One copy each at country, state and city level, all keyed by the same entry id.
        for (path in listOf("maps/Algeria/mosque/friday/mosque/$entryId",
                "maps/Algeria/state/Oran/mosque/friday/mosque/$entryId",
                "maps/Algeria/state/Oran/city/Oran/mosque/friday/mosque/$entryId")) {
            val listing = db.document(path).get().answer()
            // The path is passed as the assertion message so a failure names the copy that
            // differs.
            assertEquals(path, "3", listing.getString("uniteVal"))
            assertEquals(path, me, listing.getString("currentMosqueId"))
        }
        assertEquals("Oran Friday prayers", db.document("users/$me/mosque/$entryId").get().answer().getString("name"))
        // After the quantity is saved, the flow returns to the properties screen.
        assertEquals(R.id.propertiesMosqueFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun addRulesRefuseAnEmptyNameAndUsersWithoutTheMosqueRight() {
        // An empty name leaves an error on the name field, writes no entry and keeps the flow on
        // the properties screen.
        val activity = addMyEntry("")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.enter_your_name),
            dialog.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew).error.toString())
        assertTrue(db.collection("users/$me/mosque").get().answer().documents.isEmpty())
        assertEquals(R.id.propertiesMosqueFragment, activity.nav().currentDestination!!.id)

        // The profile is removed before the second start, and a profile with mosque 0 is written
        // afterwards. Opening the add screen must then end on mainFragment.
        db.document("users/$me").delete()
        val other = start(profile = false)
        db.document("users/$me").set(mapOf("name" to "Amina", "mosque" to 0,
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        other.nav().navigate(R.id.mosque_navigation)
        other.nav().navigate(R.id.addMosqueFragment)
        idle()
        assertEquals(R.id.mainFragment, other.nav().currentDestination!!.id)
    }

    private fun openMyEntries(): Pair<MainActivity, View> {
        // Seeds my entry and its three maps copies as the add flow would leave them, each copy
        // naming me in currentMosqueId.
        db.document("users/$me/mosque/entry1").set(mapOf("name" to "Oran Friday prayers", "date" to "12/12/2026"))
        for (path in listOf("maps/Algeria/mosque/friday/mosque/entry1",
                "maps/Algeria/state/Oran/mosque/friday/mosque/entry1",
                "maps/Algeria/state/Oran/city/Oran/mosque/friday/mosque/entry1")) {
            db.document(path).set(mapOf("name" to "Amina", "currentMosqueId" to me))
        }
        val activity = start()
        activity.nav().navigate(R.id.mosque_navigation)
        // The "mosque" argument selects the kind whose entries the properties screen lists.
        activity.nav().navigate(R.id.propertiesMosqueFragment, Bundle().apply { putString("mosque", "friday") })
        idle()
        val list = (activity.screen() as PropertiesMosqueFragment).requireView()
            .findViewById<RecyclerView>(R.id.propertiesMosqueRecyclerView)
        // A long click on my entry opens a dialog. The delete button is returned unclicked so a
        // test can go offline first.
        rowOf(list, 0).performLongClick()
        return activity to (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById(R.id.buttonDeleteDialog)
    }

    @Test
    fun deleteMyMosqueEntryRemovesItEverywhere() {
        val (activity, delete) = openMyEntries()
        delete.performClick()
        idle()
        // A successful delete removes my entry and each of the three maps copies.
        assertFalse(db.document("users/$me/mosque/entry1").get().answer().data != null)
        assertFalse(db.document("maps/Algeria/mosque/friday/mosque/entry1").get().answer().data != null)
        assertFalse(db.document("maps/Algeria/state/Oran/mosque/friday/mosque/entry1").get().answer().data != null)
        assertFalse(db.document("maps/Algeria/state/Oran/city/Oran/mosque/friday/mosque/entry1").get().answer().data != null)
        assertEquals(activity.getString(R.string.delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteOfflineKeepsTheEntryAndAsksForTheInternet() {
        val (activity, delete) = openMyEntries()
        // Going offline only after the dialog is open makes the delete click the first step to
        // meet the missing network.
        offline()
        delete.performClick()
        idle()
        assertTrue(db.document("users/$me/mosque/entry1").get().answer().data != null)
        assertTrue(db.document("maps/Algeria/mosque/friday/mosque/entry1").get().answer().data != null)
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backFromTheCountryListingKeepsTheMosqueKind() {
        val activity = start()
        activity.nav().navigate(R.id.mosque_navigation)
        // Opens the country listing with both the country and the kind, so the back step below has
        // a previous destination to return to.
        activity.nav().navigate(R.id.listMosqueCountryFragment,
            Bundle().apply { putString("countryList", "Algeria"); putString("mosque", "friday") })
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The screen shown after going back must still carry "friday" as its "mosque" argument.
        assertEquals("friday", activity.screen().requireArguments().getString("mosque"))
    }

    @Test
    fun followingAMosqueWhoseOwnerProfileIsMissingWritesNothing() {
        seedOranListing()
        // Without the owner's profile there is no name to copy, and the follow click must leave no
        // favorite document.
        db.document("users/$imam").delete()
        val activity = openOranList()
        rowOf(activity.screen().requireView().findViewById(R.id.mosqueCityListRecyclerView), 0).performClick()
        idle()
        activity.screen().requireView().findViewById<View>(R.id.btnAddFavoriteMosque).performClick()
        idle()
        assertFalse(db.document("users/$me/MosqueFavorite/friday/favorite seller/$imam").get().answer().data != null)
    }

    @Test
    fun reopeningTheCityListingAfterLeavingItShowsNewMosques() {
        seedOranListing()
        val activity = openOranList()
        // The arguments are kept so the same city listing can be opened again after popping it.
        val args = activity.screen().requireArguments()
        activity.nav().popBackStack()
        idle()
        activity.nav().navigate(R.id.mosqueCityListFragment, args)
        idle()
        // Written only after the listing is reopened, so a count of two shows the new screen picks
        // up later writes.
        db.document("maps/Algeria/state/Oran/city/Oran/mosque/friday/mosque/small")
            .set(mapOf("name" to "Small Mosque of Oran", "currentMosqueId" to imam, "uniteVal" to "1",
                "date" to "12/12/2026", "dateOfProduction" to "12/12/2026"))
        idle()
        val list = activity.screen().requireView().findViewById<RecyclerView>(R.id.mosqueCityListRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun addAMosqueKeepsItsPunjabiName() {
        // Adds a "pa" value to the kind; the new entry must carry the same "pa" value unchanged.
        db.document("mosque/friday").set(mapOf("en" to "Friday mosques", "pa" to "ਜੁੰਮਾ ਮਸਜਿਦ"))
        addMyEntry("Oran Friday prayers")
        val entry = db.collection("users/$me/mosque").get().answer().documents.single()
        assertEquals("ਜੁੰਮਾ ਮਸਜਿਦ", entry.getString("pa"))
    }

    /**
     * commit() writes synchronously, so the filter is in place before any screen reads
     * time_method_mosque.
     */
    private fun filterMosquesBy(time: String) = RuntimeEnvironment.getApplication()
        .getSharedPreferences("date_and_time", Context.MODE_PRIVATE).edit().putString("time_method_mosque", time).commit()

    /**
     * The dd/MM/yyyy pattern with Locale.US gives the day format stored in the listings' date
     * field.
     */
    private fun dayOf(calendar: java.util.Calendar) =
        java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(calendar.time)

    @Test
    fun theTodayFilterHidesAListingFromAnEarlierYear() {
        filterMosquesBy("today")
        // A year and three days back, so the date falls in an earlier year whatever today is.
        val lastYear = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -1); add(java.util.Calendar.DAY_OF_YEAR, -3) }
        db.document("maps/Algeria/state/Oran/city/Oran/mosque/friday/mosque/great")
            .set(mapOf("name" to "Great Mosque of Oran", "currentMosqueId" to imam, "date" to dayOf(lastYear)))
        val list = openOranList().screen().requireView().findViewById<RecyclerView>(R.id.mosqueCityListRecyclerView)
        // The filtered listing keeps its position in the adapter but its row is laid out with zero
        // height.
        assertEquals(0, rowOf(list, 0).height)
    }

    @Test
    fun scrollingTheListingUnderTheTodayFilterKeepsTodaysMosquesVisible() {
        filterMosquesBy("today")
        val yesterday = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -1) }
        // Listings m100 to m199 alternate: even i is dated today, odd i yesterday. The assertion
        // below expects even adapter positions to hold today's listings, which holds when rows
        // come in document-id order. The three-digit suffixes make position p match m(100+p).
        for (i in 100 until 200) {
            val date = if (i % 2 == 0) dayOf(java.util.Calendar.getInstance()) else dayOf(yesterday)
            db.document("maps/Algeria/state/Oran/city/Oran/mosque/friday/mosque/m$i")
                .set(mapOf("name" to "Mosque $i", "currentMosqueId" to imam, "date" to date))
        }
        val list = openOranList().screen().requireView().findViewById<RecyclerView>(R.id.mosqueCityListRecyclerView)
        // The first layout binds the rows that fit before any scrolling.
        rowOf(list, 0)
        // Forty scrolls of 150 pixels, 6000 in all, recycle row views many times. After each
        // scroll, every attached even-position row must not keep a zero height left from an odd
        // row bound earlier.
        repeat(40) {
            list.scrollBy(0, 150)
            for (row in (0 until list.childCount).map { list.getChildAt(it) })
                // This checks the height in the row's layout params, where the filter sets zero,
                // not the measured height.
                if (list.getChildAdapterPosition(row) % 2 == 0) assertTrue(row.layoutParams.height != 0)
        }
    }
}
