/*
 * Checks that a long press on a country, state or city in the kitchen browse opens that place's
 * kitchen types. The test seeds users, a pizza kitchen, map places and per-place kitchen
 * documents, then opens the main activity. `openPlaces` turns location steps on or off in shared
 * preferences and taps the pizza row. `typesOf` then feeds one place row to the screen that shows,
 * long-presses it, checks the destination and returns the type rows. It is run three times, with
 * fewer location steps each time.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.content.Context
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.list
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.reset
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.signIn
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.startMain
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A long press on a country, state or city of the food browse lists that place's kitchen types. */
@RunWith(RobolectricTestRunner::class)
class KitchenTypesTest {

    /** Kitchen home with the location steps [flags] (city, state, country) on; its "Pizza" row tapped. */
    private fun openPlaces(activity: MainActivity, vararg flags: String) {
        // Each key is named "<place>_idiosyncrasy_kitchen" and holds the string "true" or "false".
        // For flags "city", "state" this gives city "true", state "true" and country "false". All
        // three keys are written on every call, so a step turned on by an earlier call is turned
        // off again.
        activity.getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit().apply {
            for (place in listOf("city", "state", "country")) putString("${place}_idiosyncrasy_kitchen", (place in flags).toString())
        }.commit()
        nav(activity).navigate(R.id.kitchen_navigation); idle()
        // The pizza row is built from the seeded "kitchen/pizza" document and handed to the
        // current fragment, so no store listener is needed.
        feed(current(activity), listOf(KitchenHomeItem("pizza", doc("kitchen/pizza", KitchenHome::class.java), activity)))
        rowTexts(list(activity, R.id.kitchenHomeRecyclerView))
        // Tapping the first row leads on to whichever place list the preferences select.
        list(activity, R.id.kitchenHomeRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
    }

    /** Feeds the place screen's own list callback [place], long-presses it; returns the type screen's first row. */
    private fun typesOf(activity: MainActivity, places: Int, place: Any, screen: Int, types: Int): List<String> {
        feed(current(activity), listOf(place))
        rowTexts(list(activity, places))
        // A long press, not a tap, opens the kitchen types. `idle` lets the navigation finish
        // before the destination is checked.
        list(activity, places).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); idle()
        assertEquals(screen, nav(activity).currentDestination!!.id)
        return rowTexts(list(activity, types))
    }

    @Test
    fun aPlaceListsItsKitchenTypes() {
        // Shared state is reset before anything is seeded or the user signs in.
        reset()
        com.melvilio.elzajeeldz.language = "en"
        // The package-level country and state are set to match the seeded user and map documents.
        com.melvilio.elzajeeldz.mCountry = "Algeria"; com.melvilio.elzajeeldz.mState = "Oran"
        val me = signIn()
        db.document("users/$me").set(mapOf("name" to "Amina", "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        db.document("kitchen/pizza").set(mapOf("en" to "Pizza", "work" to 2))
        db.document("maps/Algeria").set(mapOf("en" to "Algeria"))
        db.document("maps/Algeria/state/Oran").set(mapOf("en" to "Oran"))
        db.document("maps/Algeria/state/Oran/city/Bir").set(mapOf("en" to "Bir El Djir"))
        db.document("maps/Algeria/kitchen/couscous").set(mapOf("en" to "Couscous"))
        db.document("maps/Algeria/state/Oran/kitchen/karantika").set(mapOf("en" to "Karantika"))
        // Each place level has its own kitchen subcollection. Each assertion below looks for one
        // name: Couscous for the country, Karantika for the state and Grilled sardines for the
        // city.
        db.document("maps/Algeria/state/Oran/city/Bir/kitchen/sardines").set(mapOf("en" to "Grilled sardines"))
        val activity = startMain()

        openPlaces(activity, "city", "state", "country")
        // With all three steps on, the country list's recycler is the one used and filled.
        assertTrue(typesOf(activity, R.id.countryKitchenRecyclerView,
            MapsCountryItem("Algeria", doc("maps/Algeria", MapsCountry::class.java), activity),
            R.id.kitchenTypeCountryFragment, R.id.kitchenTypeCountryRecyclerView).contains("Couscous"))
        // The country screen takes the country's English name ("Algeria") as the action bar title.
        assertEquals("Algeria", activity.supportActionBar!!.title)

        // Turning the country step off makes the state list the one that is used.
        openPlaces(activity, "city", "state")
        assertTrue(typesOf(activity, R.id.stateKitchenRecyclerView,
            MapsStateItem("Oran", doc("maps/Algeria/state/Oran", MapsState::class.java), activity),
            R.id.kitchenTypeStateFragment, R.id.kitchenTypeStateRecyclerView).contains("Karantika"))

        // With only the city step on, the city list is used. The city document id "Bir" differs
        // from its English name "Bir El Djir".
        openPlaces(activity, "city")
        assertTrue(typesOf(activity, R.id.cityKitchenRecyclerView,
            MapsCityItem("Bir", doc("maps/Algeria/state/Oran/city/Bir", MapsCity::class.java), activity),
            R.id.kitchenTypeCityFragment, R.id.kitchenTypeCityRecyclerView).contains("Grilled sardines"))
    }
}
