/*
 * Robolectric tests of the profile's address flow. From the profile list, the city row opens the
 * address screen, where three cascading spinners pick a country, a state and a city. Saving writes
 * the choice to the user document and its info and userInfo documents, then returns to the
 * profile. Each test clears the stores and signs in a user whose places all hold the string
 * "null". It then seeds the three place rows and a small maps tree in which Algeria has one state
 * with one city and Tunisia has none. Choices are made by calling a spinner's selection listener
 * directly, and lists are laid out by hand so that their view holders exist.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.view.View
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.FirebaseFirestore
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
import com.melvilio.elzajeeldz.model.profile.Profile
import com.melvilio.elzajeeldz.recyclerview.profile.ProfileItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job I56, the profile's address: its rows open AddressFragment, whose saved place the profile then shows. */
@RunWith(RobolectricTestRunner::class)
class ProfileAddressTest {

    /**
     * Set in reset from signedIn and used to build every user document path.
     */
    private lateinit var uid: String

    @After
    fun closeActivities() = com.melvilio.elzajeeldz.AccountTestSupport.closeActivities()

    @Before
    fun reset() {
        resetStores()
        uid = signedIn(mapOf("name" to "amina_b", "firstName" to "Amina", "email" to "amina@example.com",
            "address" to "null", "country" to "null", "state" to "null", "city" to "null"))
        val db = FirebaseFirestore.getInstance()
        // The rows sign-up leaves: titles, no place yet.
        db.document("users/$uid/info/05city").set(mapOf("enTitle" to "city", "varProfile" to 5))
        // The profile shows these rows in the order city, state, country. Both addressScreen,
        // which taps position 0 as the city row, and the row assertions rely on that order.
        db.document("users/$uid/info/06state").set(mapOf("enTitle" to "state", "varProfile" to 6))
        db.document("users/$uid/info/07country").set(mapOf("enTitle" to "country", "varProfile" to 7))
        // Only this country has a French title, which the saved country row is expected to copy.
        db.document("maps/Algeria").set(mapOf("en" to "Algeria", "fr" to "Algérie"))
        // The state's id "Oran" differs from its title "Oran Province", so the assertions can tell
        // whether a field stores the id or the title.
        db.document("maps/Algeria/state/Oran").set(mapOf("en" to "Oran Province"))
        db.document("maps/Algeria/state/Oran/city/Arzew").set(mapOf("en" to "Arzew"))
        // Tunisia has no state subcollection, which gives a country whose state spinner stays
        // empty.
        db.document("maps/Tunisia").set(mapOf("en" to "Tunisia"))
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000, so every row gets a view holder,
     * then reads each row's value text (textProfile2) in adapter order.
     */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textProfile2).text.toString()
        }
    }

    /** Drawer "Profile", then its city row. */
    private fun addressScreen(main: MainActivity = startMain()): Pair<MainActivity, Fragment> {
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.informations_navigation, 0)
        idle()
        val list = screen(main).view<RecyclerView>(R.id.profileRecyclerView)
        // rows is called only for its layout side effect, so position 0 has a view holder to
        // click.
        rows(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.addressFragment, nav(main).currentDestination!!.id)
        return main to screen(main)
    }

    private fun pick(spinner: Spinner, name: String) {
        // Finds the first position whose item equals the name; first throws NoSuchElementException
        // if the title is absent. Calling the listener directly, followed by idle(), lets the next
        // spinner's items load before the caller picks again.
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name }
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
        idle()
    }

    @Test
    fun setMyCountryStateAndCityAndSeeThemOnTheProfile() {
        val (main, address) = addressScreen()
        pick(address.view(R.id.spinnerAddressCountry), "Algeria")
        pick(address.view(R.id.spinnerAddressState), "Oran Province")
        pick(address.view(R.id.spinnerAddressCity), "Arzew")
        // The summary line joins titles from city up to country, separated by commas.
        assertEquals("Arzew, Oran Province, Algeria", address.view<TextView>(R.id.addressText1).text.toString())
        address.view<Button>(R.id.btnAddress1).performClick()
        idle()

        assertEquals(R.id.profileFragment, nav(main).currentDestination!!.id)
        assertEquals(listOf("Arzew", "Oran Province", "Algeria"), rows(screen(main).view(R.id.profileRecyclerView)))
        val user = stored("users/$uid")!!
        // The user document stores ids, so state is "Oran" even though the screen showed "Oran
        // Province". The address field repeats the country id.
        assertEquals(listOf("Algeria", "Oran", "Arzew", "Algeria"), listOf(user["country"], user["state"], user["city"], user["address"]))
        // The country row's "fr" value comes from the maps document's French title.
        assertEquals("Algérie", stored("users/$uid/info/07country")!!["fr"])
        // The userInfo/address document stores the city under the key MapsCity.
        assertEquals("Arzew", stored("users/$uid/userInfo/address")!!["MapsCity"])
    }

    /** Profile, city, back, Profile again, city, pick, save: the profile left no longer listens. */
    @Test
    fun addressSavedAfterOpeningTheProfileAgain() {
        // A country already known, so home does not open the profile by itself.
        FirebaseFirestore.getInstance().document("users/$uid").update("country", "Algeria")
        val (main, _) = addressScreen()
        // Navigating up returns to the profile. The second addressScreen call reuses the same
        // activity and opens the profile and its city row a second time.
        main.onSupportNavigateUp(); idle()
        val address = addressScreen(main).second
        pick(address.view(R.id.spinnerAddressCountry), "Algeria")
        pick(address.view(R.id.spinnerAddressState), "Oran Province")
        pick(address.view(R.id.spinnerAddressCity), "Arzew")
        address.view<Button>(R.id.btnAddress1).performClick()
        idle()
        // Only city is checked: the save made from the second address screen must reach the user
        // document.
        assertEquals("Arzew", stored("users/$uid")!!["city"])
    }

    @Test
    fun addressNeedsACityAndTheNetwork() {
        val (_, address) = addressScreen()
        val save = address.view<Button>(R.id.btnAddress1)
        // A country without states leaves no city to pick, so nothing can be saved.
        pick(address.view(R.id.spinnerAddressCountry), "Tunisia")
        // An empty state adapter shows the cascade stopped at Tunisia. With no city to pick, save
        // stays disabled.
        assertEquals(0, address.view<Spinner>(R.id.spinnerAddressState).adapter.count)
        assertFalse(save.isEnabled)

        pick(address.view(R.id.spinnerAddressCountry), "Algeria")
        pick(address.view(R.id.spinnerAddressState), "Oran Province")
        pick(address.view(R.id.spinnerAddressCity), "Arzew")
        // The network is cut only after all three picks, so only the save runs into the missing
        // connection.
        offline()
        save.performClick()
        idle()
        assertEquals(address.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        // The user's city keeps its seeded "null" string, and no userInfo/address document is
        // created.
        assertEquals("null", stored("users/$uid")!!["city"])
        assertNull(stored("users/$uid/userInfo/address"))
    }

    /** A city row tapped before the profile's user has come in: the app goes on, on the profile. */
    @Test
    fun aRowTappedBeforeTheUserComesIn() {
        FirebaseFirestore.getInstance().document("users/$uid").update("country", "Algeria")
        // The city row is fetched before the activity starts, because its result is turned into a
        // Profile below to build the row by hand.
        val city = FirebaseFirestore.getInstance().document("users/$uid/info/05city").get()
        val main = startMain()
        nav(main).navigate(R.id.informations_navigation)
        // Running the pending transactions creates the profile fragment now, before any idle()
        // lets its user read finish.
        main.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.executePendingTransactions()
        // The profile's own list callback gets the row at once; the user's read is still on its way.
        val profile = screen(main)
        // The list callback is found reflectively by a name starting with initRecyclerView and
        // invoked with one ProfileItem, so the row exists while the user is still unread.
        profile.javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") }
            .invoke(profile, listOf(ProfileItem(city.result.id, city.result.toObject(Profile::class.java)!!, main)))
        val list = profile.view<RecyclerView>(R.id.profileRecyclerView)
        rows(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The tap must leave navigation on the profile instead of opening the address screen.
        assertEquals(R.id.profileFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun aCityLeftFromAnEarlierStateCannotBeSaved() {
        val (_, address) = addressScreen()
        // A state is picked, and before its cities come in, a country without states.
        val state = address.view<Spinner>(R.id.spinnerAddressState)
        // Position 0 is selected with no idle() afterwards, so that state's cities have not loaded
        // when the country changes.
        state.onItemSelectedListener!!.onItemSelected(state, null, 0, 0)
        pick(address.view(R.id.spinnerAddressCountry), "Tunisia")
        // The city spinner ends empty and save stays disabled, even with the earlier state's
        // cities still pending.
        assertEquals(0, address.view<Spinner>(R.id.spinnerAddressCity).adapter.count)
        assertFalse(address.view<Button>(R.id.btnAddress1).isEnabled)
    }
}
