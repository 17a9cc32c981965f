/*
 * Exercises the add hub reached from MainActivity's drawer and the parameters screens behind its
 * floating button. Before each test a verified user is created; openHub then writes that user's
 * profile with the given rights merged in, launches MainActivity and opens the hub, so every test
 * picks its rights before the screens read them. clickRow finds a row by its text by binding each
 * adapter position into a new holder, and destination reads the NavController's current
 * destination id, which the tests compare after each click or Back. rows ties each hub entry to
 * its right field, the screen it opens and where Back lands.
 */
package com.melvilio.elzajeeldz.fragment

import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.shadows.ShadowToast

/** The add hub: the drawer opens it, each row its add flow with the right; and the working parameters of an advertised service. */
@RunWith(RobolectricTestRunner::class)
class AddNewFragmentTest {

    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Set in signedIn once the account exists; openHub and the direct document reads use it as the
     * users document id.
     */
    private lateinit var uid: String

    @Before
    fun signedIn() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        // Read after the account is created, so it names this test's account.
        uid = FirebaseAuth.getInstance().currentUser!!.uid
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** Seeds the user's rights, starts the app and opens the add hub from the drawer. */
    private fun openHub(rights: Map<String, Any>): MainActivity {
        // The + merge lets a test add or override fields; with an empty map the profile carries
        // none of the rights fields.
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran") + rights)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return drawerToHub(main)
    }

    /** The drawer item "Add list". */
    private fun drawerToHub(main: MainActivity): MainActivity {
        // performIdentifierAction fires the menu item as a tap would, without opening the drawer.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.add_list_navigation, 0)
        idle()
        assertEquals(R.id.addNewFragment, destination(main))
        return main
    }

    /** Clicks the row of the list [recycler] whose text is [text]. */
    private fun clickRow(main: MainActivity, recycler: Int, text: String) {
        val list = main.findViewById<RecyclerView>(recycler)
        // Each position is bound into a holder created here instead of using laid-out children, so
        // a row is found even if the list was never measured; the first holder whose
        // textViewSettings matches is clicked and the search stops.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            if (holder.itemView.findViewById<TextView>(R.id.textViewSettings).text.toString() == text) {
                holder.itemView.performClick(); idle(); return
            }
        }
        // Reached only when no position has that text, for example after a string resource is
        // renamed.
        throw AssertionError("no row $text")
    }

    private fun destination(main: MainActivity) = main.findNavController(R.id.my_nav_host).currentDestination!!.id

    /** Row of the hub: its title, the users field of its right, the screen it opens, where that screen's back leads. */
    private class Row(val title: Int, val right: String, val opens: Int, val back: Int)

    // Main and Industry are left out: add_main_navigation and add_industry_navigation have no screens in the first commit.
    private val rows = listOf(
        Row(R.string.daily, "products", R.id.sectorProductFragment, R.id.addNewFragment),
        Row(R.string.transport, "transport", R.id.addTransportFragment, R.id.addNewFragment),
        Row(R.string.health, "health", R.id.healthAddFragment, R.id.addNewFragment),
        Row(R.string.animals, "animals", R.id.addAnimalsNewFragment, R.id.addNewFragment),
        Row(R.string.tourist, "tourist", R.id.addTouristFragment, R.id.addNewFragment),
        Row(R.string.services, "services", R.id.addServicesFragment, R.id.addNewFragment),
        Row(R.string.marketplace, "marketplace", R.id.addMarketplaceFragment, R.id.addNewFragment),
        Row(R.string.nurseries, "nurseries", R.id.addNurseriesFragment, R.id.addNewFragment),
        Row(R.string.real_estate, "realEstate", R.id.addRealEstateFragment, R.id.addNewFragment),
        Row(R.string.visit_card, "visitCard", R.id.addInformationVisitCardFragment, R.id.visitCardHomeFragment),
        Row(R.string.mosque, "mosque", R.id.addMosqueFragment, R.id.addNewFragment),
        Row(R.string.associations, "associations", R.id.addAssociationsFragment, R.id.addNewFragment),
        Row(R.string.kitchen, "kitchen", R.id.addKitchenFragment, R.id.addNewFragment),
        Row(R.string.handmade, "handmade", R.id.addHandmadeFragment, R.id.addNewFragment),
        Row(R.string.take_me_with_you, "takeMeWithYou", R.id.takeMeWithYouMyListFragment, R.id.addNewFragment),
        Row(R.string.constructions_materials, "constructionsMaterials", R.id.addConstructionsMaterialsFragment, R.id.addNewFragment))

    @Test
    fun eachRowOfTheHubOpensItsAddFlowWhoseBackReturns() {
        // The associations add screen reads the association the user belongs to.
        val main = openHub(rows.associate<Row, String, Any> { it.right to 1 } + ("associationsName" to "charity"))
        for (row in rows) {
            clickRow(main, R.id.addNewRecyclerView, main.getString(row.title))
            // The row's title is the assertion message, so a failure names the row.
            assertEquals(main.getString(row.title), row.opens, destination(main))
            main.onBackPressedDispatcher.onBackPressed(); idle()
            assertEquals(main.getString(row.title), row.back, destination(main))
            // Visit card's Back lands outside the hub, so the hub is reopened from the drawer
            // before the next row.
            if (row.back != R.id.addNewFragment) drawerToHub(main)
        }
    }

    @Test
    fun hubRefusesEveryRowWithoutItsRightAndOpensTheParameters() {
        // No rights at all: every row, including Main and Industry, which rows leaves out, must
        // refuse with the same toast and stay on the hub.
        val main = openHub(emptyMap())
        for (title in rows.map { it.title } + R.string.main + R.string.industry) {
            // Cleared for each row, so the latest toast belongs to this click and not to the one
            // before.
            ShadowToast.reset()
            clickRow(main, R.id.addNewRecyclerView, main.getString(title))
            assertEquals(main.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.addNewFragment, destination(main))
        }

        // The floating button opens the parameters screen even though the user has no rights.
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        assertEquals(R.id.parametersAddFragment, destination(main))
    }

    @Test
    fun workingTimingsOfAHealthServiceAreSaved() {
        val main = openHub(mapOf("health" to 1))
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        clickRow(main, R.id.parametersRecycler, main.getString(R.string.health))
        assertEquals(R.id.parametersAddHealthFragment, destination(main))
        clickRow(main, R.id.parametersAddHealthRecycler, main.getString(R.string.working_timings))
        assertEquals(R.id.parametersAddWorkingTimingsFragment, destination(main))

        // Flipping the Friday switch writes dayOfWeekFriday as the string "1" into the health
        // parameters document and shows the save toast.
        main.findViewById<android.view.View>(R.id.switchWeekendFriday).performClick(); idle()
        // The document id contains a space and sits under the user's health collection.
        val saved = db.document("users/$uid/health/parameters Ad").get(); idle()
        assertEquals("1", saved.result!!.getString("dayOfWeekFriday"))
        assertEquals(main.getString(R.string.save), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTapOnTheParametersOfAServiceWithoutItsOwnCollectionKeepsTheScreen() {
        // With only the kitchen right, each switch below is tapped and the screen must stay put
        // with its progress indicator INVISIBLE.
        val main = openHub(mapOf("kitchen" to 1))
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        clickRow(main, R.id.parametersRecycler, main.getString(R.string.kitchen))
        // The kitchen section's parameter list uses the same recycler id as the health one.
        clickRow(main, R.id.parametersAddHealthRecycler, main.getString(R.string.working_timings))
        main.findViewById<android.view.View>(R.id.switchWeekendFriday).performClick(); idle()
        assertEquals(R.id.parametersAddWorkingTimingsFragment, destination(main))
        assertEquals(android.view.View.INVISIBLE, main.findViewById<android.view.View>(R.id.progressParametersAddWorkingTimings).visibility)
        // Back returns to the list of parameter sections so the next one can be chosen.
        main.onBackPressedDispatcher.onBackPressed(); idle()
        clickRow(main, R.id.parametersAddHealthRecycler, main.getString(R.string.religious_holidays))
        main.findViewById<android.view.View>(R.id.switchEidAlFitrAdvertisements).performClick(); idle()
        assertEquals(R.id.parametersAddReligiousHolidaysFragment, destination(main))
        assertEquals(android.view.View.INVISIBLE, main.findViewById<android.view.View>(R.id.progressParametersAddReligiousHolidays).visibility)
        main.onBackPressedDispatcher.onBackPressed(); idle()
        clickRow(main, R.id.parametersAddHealthRecycler, main.getString(R.string.national_holidays))
        main.findViewById<android.view.View>(R.id.switchRevolutionDayAdvertisements).performClick(); idle()
        assertEquals(R.id.parametersAddNationalHolidaysFragment, destination(main))
        assertEquals(android.view.View.INVISIBLE, main.findViewById<android.view.View>(R.id.progressParametersAddNationalHolidays).visibility)
    }

    @Test
    fun nationalHolidaysThatCannotBeReadAreNotOverwrittenByATap() {
        // Seeds existing holiday values; after the tap the document must still equal this map
        // field for field.
        db.document("users/$uid/health/parameters Ad").set(mapOf("firstOfMay" to "1", "revolutionDayVal" to "0",
            "independenceDayVal" to "1", "firstOfJanuary" to "1", "January13" to "1"))
        val main = openHub(mapOf("health" to 1))
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        clickRow(main, R.id.parametersRecycler, main.getString(R.string.health))
        // Set only after the hub and the section list have loaded, so the national-holidays read
        // is the one that fails; it is cleared again before the document is read back.
        FirebaseFirestore.readsFail = true
        clickRow(main, R.id.parametersAddHealthRecycler, main.getString(R.string.national_holidays))
        assertEquals(R.id.parametersAddNationalHolidaysFragment, destination(main))
        assertEquals(android.view.View.INVISIBLE, main.findViewById<android.view.View>(R.id.progressParametersAddNationalHolidays).visibility)
        // The failed read leaves the progress indicator INVISIBLE and shows the check_internet
        // toast.
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())

        main.findViewById<android.view.View>(R.id.switchRevolutionDayAdvertisements).performClick(); idle()
        FirebaseFirestore.readsFail = false
        val saved = db.document("users/$uid/health/parameters Ad").get(); idle()
        assertEquals(mapOf("firstOfMay" to "1", "revolutionDayVal" to "0", "independenceDayVal" to "1",
            "firstOfJanuary" to "1", "January13" to "1"), saved.result!!.data)
        // The progress indicator is still INVISIBLE after the tap.
        assertEquals(android.view.View.INVISIBLE, main.findViewById<android.view.View>(R.id.progressParametersAddNationalHolidays).visibility)
    }

    @Test
    fun parametersRefuseASectionWithoutRights() {
        // A right stored as 0 counts as none: the parameters screen refuses the section just as
        // the hub would.
        val main = openHub(mapOf("health" to 0))
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        clickRow(main, R.id.parametersRecycler, main.getString(R.string.health))
        assertEquals(main.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.parametersAddFragment, destination(main))
    }

    @Test
    fun holidaysOfAKitchenServiceOpen() {
        // Holidays is one more entry in the kitchen section's list, and it opens its own screen.
        val main = openHub(mapOf("kitchen" to 1))
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        clickRow(main, R.id.parametersRecycler, main.getString(R.string.kitchen))
        clickRow(main, R.id.parametersAddHealthRecycler, main.getString(R.string.holidays))
        assertEquals(R.id.parametersAddHolidaysFragment, destination(main))
    }
}
