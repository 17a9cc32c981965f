/*
 * Runs the take-me-with-you ride screens of MainActivity under Robolectric, against the Firestore
 * instance of AnimalsTestSupport. Each test starts signed in with the Algeria/Oran profile and the
 * drawer's ride item open. It then walks the screens by clicks and navigation and checks the
 * documents under users/{me} and under the route path. Lists filled only through the gated
 * initRecyclerView get their row items built from stored documents and passed in with behindGate.
 * Dialogs are taken as the latest alert dialog, so each one must be read right after the click
 * that opens it.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.take_me_with_you.RideTestSupport.behindGate
import com.melvilio.elzajeeldz.fragment.take_me_with_you.RideTestSupport.list
import com.melvilio.elzajeeldz.fragment.take_me_with_you.RideTestSupport.pick
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouListAdvertisement
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouMyList
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem
import com.melvilio.elzajeeldz.recyclerview.take_me_with_you.TakeMeWithYouListAdvertisementItem
import com.melvilio.elzajeeldz.recyclerview.take_me_with_you.TakeMeWithYouMyListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Take-me-with-you rides, from the drawer through the real screens. */
@RunWith(RobolectricTestRunner::class)
class TakeMeWithYouTest {

    private lateinit var main: MainActivity
    private lateinit var me: String
    /**
     * Rides of type 1 from Oran/Oran to Alger/Alger live under this path. Tests seed adverts here
     * and check that publishing and deleting reach it.
     */
    private val route = "maps/Algeria/state/Oran/city/Oran/takeMeWithYou/Algeria/state/Alger/city/Alger/type/1/takeMeWithYou"

    @Before
    fun signedIn() {
        // startSignedIn returns the activity and the new uid, which is kept for users/{me} paths.
        RideTestSupport.startSignedIn().let { main = it.first; me = it.second }
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.take_me_with_you_navigation, 0)
        idle()
    }

    /** A location dialog of the search screen: state, then city, then Add. */
    private fun chooseIn(label: Int, state: Int) {
        // Clicks the label, takes the dialog it opened, picks the state at position state and then
        // the first city, and taps Add.
        current(main).requireView().findViewById<View>(label).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Each pick runs the listener and idles, so the city spinner is refilled for the chosen
        // state before position 0 is picked.
        pick(dialog.findViewById(R.id.spinnerMeWithYouLocationStateStart), state)
        pick(dialog.findViewById(R.id.spinnerMeWithYouLocationCityStart), 0)
        dialog.findViewById<Button>(R.id.buttonMeWithYouLocationCityAdd).performClick()
        idle()
    }

    @Test
    fun findARideFromOranToAlgerListsItsAdverts() {
        db.document("$route/ride1").set(mapOf("name" to "Karim", "price" to "800", "date" to "16/12/2026",
            "dateOfProduction" to "20/12/2026", "time" to "08:30", "country" to "Algeria", "stateStart" to "Oran", "cityStart" to "Oran"))
        // The search screen's city lists read maps/{country}/cities by their "state" field.
        for (place in listOf("Alger", "Oran")) db.document("maps/Algeria/cities/$place").set(mapOf("en" to place, "state" to place))
        // Row 0 of the ride area's first list opens the search screen.
        clickRow(list(current(main).requireView()), 0)
        assertEquals(R.id.takeMeWithYouLocationFragment, nav(main).currentDestination!!.id)

        // State position 1 gives the start city Oran and position 0 gives the arrival city Alger,
        // as the argument check below shows.
        chooseIn(R.id.textTakeMeWithYouLocationCityStart, 1)
        chooseIn(R.id.textTakeMeWithYouLocationCity, 0)
        current(main).requireView().findViewById<View>(R.id.buttonMeWithYouLocation).performClick()
        idle()
        assertEquals(R.id.takeMeWithYouListAdvertisementFragment, nav(main).currentDestination!!.id)
        val args = nav(main).currentBackStackEntry!!.arguments!!
        assertEquals(listOf("Oran", "Alger", "1"), listOf(args.getString("cityListStart"), args.getString("cityListArrivals"), args.getString("type")))

        val adverts = current(main)
        val ride = db.document("$route/ride1").get().answer().toObject(TakeMeWithYouListAdvertisement::class.java)!!
        // The advert is built from the stored ride1 and handed to initRecyclerView, whose normal
        // caller sits behind the package-name gate.
        behindGate(adverts, listOf(TakeMeWithYouListAdvertisementItem("ride1", ride, main)))
        val row = rowTexts(list(adverts.requireView()))
        // The name must match a row's text exactly, while the price only has to appear inside one.
        // The row texts serve as the failure message.
        assertTrue(row.toString(), "Karim" in row && row.any { "800" in it })
    }

    @Test
    fun aRideAdvertShowsTheDriverToRateAndFollow() {
        db.document("users/driver").set(mapOf("name" to "Karim", "phone" to "0661223344",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // The advert page is opened directly with the seller id and type, so it reads the seeded
        // users/driver.
        nav(main).navigate(R.id.takeMeWithYouInfoAdvertisementFragment, bundleOf("currentSellerId" to "driver", "type" to "1"))
        idle()
        val page = current(main).requireView()
        assertEquals("Karim", page.findViewById<TextView>(R.id.textTakeMeWithYouName).text.toString())

        // Adding a favourite writes two documents under type "1": the driver under my "favorite
        // seller", and me under the driver's "favorite Subscribers".
        page.findViewById<View>(R.id.btnAddFavoriteTakeMeWithYou).performClick()
        idle()
        assertTrue(db.document("users/$me/TakeMeWithYouFavorite/1/favorite seller/driver").get().answer().data != null)
        assertTrue(db.document("users/driver/TakeMeWithYouFavorite/1/favorite Subscribers/$me").get().answer().data != null)

        page.findViewById<View>(R.id.linearLayoutRatingBarTakeMeWithYou).performClick()
        val rating = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val bar = rating.findViewById<RatingBar>(R.id.ratingBarDialog)
        // The rating listener is called directly with 4 stars and fromUser true, as a touch would
        // do, and the dialog's button then saves it.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 4f, true)
        rating.findViewById<Button>(R.id.btnRatingDialog).performClick()
        idle()
        // The rating is stored under the driver's ratingSeller, keyed by my uid, so each rater has
        // one document. A delta of 0.0 requires exactly 4.0.
        assertEquals(4.0, db.document("users/driver/ratingSeller/$me").get().answer().getDouble("ratingBarVar")!!, 0.0)
    }

    /** My rides: the add dialog of my list, filled in with [name]. */
    private fun addRide(name: String, type: Int = 1): AlertDialog {
        // Opens my rides list and its add dialog, then fills it in. The type is set by spinner
        // position, the price is "800", and the time and date pickers are accepted with their
        // preset values.
        nav(main).navigate(R.id.takeMeWithYouMyListFragment)
        idle()
        current(main).requireView().findViewById<View>(R.id.fabTakeMeWithYouMyListAdd).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        pick(dialog.findViewById<Spinner>(R.id.spinnerTakeMeWithYouMyList), type)
        dialog.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListName).setText(name)
        dialog.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListPrice).setText("800")
        dialog.findViewById<View>(R.id.textTakeMeWithYouMyListTime).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        dialog.findViewById<View>(R.id.textTakeMeWithYouMyListDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        dialog.findViewById<Button>(R.id.buttonTakeMeWithYouMyListAdd).performClick()
        idle()
        // The dialog is returned so tests can read field errors when Add is refused.
        return dialog
    }

    /** From the ride's screen: start or arrival, the state list, then the city list. */
    private fun setPlace(button: Int, state: String) {
        // The start or arrival button leads to the states screen. Each of the two lists then gets
        // one item built from the seeded map documents, and clicking that item moves on.
        current(main).requireView().findViewById<View>(button).performClick()
        idle()
        val states = current(main)
        behindGate(states, listOf(MapsStateItem(state, db.document("maps/Algeria/state/$state").get().answer().toObject(MapsState::class.java)!!, main)))
        clickRow(list(states.requireView()))
        val cities = current(main)
        behindGate(cities, listOf(MapsCityItem(state, db.document("maps/Algeria/state/$state/city/$state").get().answer().toObject(MapsCity::class.java)!!, main)))
        clickRow(list(cities.requireView()))
        assertEquals(R.id.takeMeWithYouMyListInfoFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun publishARideFromMyListWithItsStartAndArrivalThenItsAdvertOpens() {
        addRide("Oran to Alger")
        // single throws unless Add wrote exactly one ride.
        val mine = db.collection("users/$me/TakeMeWithYouMyList").get().answer().documents.single()
        // Type position 1 is stored as "1". stateStart must be the text "null", because an absent
        // field would give null, which does not equal "null".
        assertEquals(listOf("Oran to Alger", "800", "1", "null"),
            listOf(mine.getString("nameAd"), mine.getString("price"), mine.getString("takeMeWithYouMyListVar"), mine.getString("stateStart")))

        val myList = current(main)
        behindGate(myList, listOf(TakeMeWithYouMyListItem(mine.id, mine.toObject(TakeMeWithYouMyList::class.java)!!, main)))
        clickRow(list(myList.requireView()))
        assertEquals(R.id.takeMeWithYouMyListInfoFragment, nav(main).currentDestination!!.id)
        assertEquals("Oran to Alger", current(main).requireView().findViewById<TextView>(R.id.textTakeMeWithYouMyListInfoName).text.toString())

        // Start and arrival are set to the states and cities Oran and Alger, and the ride document
        // must then hold all four.
        setPlace(R.id.buttonTakeMeWithYouMyListInfoStart, "Oran")
        setPlace(R.id.buttonTakeMeWithYouMyListInfoArrivals, "Alger")
        val ride = db.document("users/$me/TakeMeWithYouMyList/${mine.id}").get().answer()
        assertEquals(listOf("Oran", "Oran", "Alger", "Alger"), listOf(ride.getString("stateStart"), ride.getString("cityStart"),
            ride.getString("stateArrivals"), ride.getString("cityArrivals")))

        // merge adds sector and job to the profile without dropping the fields startSignedIn
        // seeded. job/transport/transport/driver supplies the "en" job name "Driver".
        db.document("users/$me").set(mapOf("sector" to "transport", "job" to "driver"), com.google.firebase.firestore.SetOptions.merge())
        db.document("job/transport/transport/driver").set(mapOf("en" to "Driver"))
        // Publishing copies the ride to the route under the same id, then returns to my list.
        current(main).requireView().findViewById<View>(R.id.buttonTakeMeWithYouMyListInfoPublish).performClick()
        idle()
        assertEquals("Oran to Alger", db.document("$route/${mine.id}").get().answer().getString("nameAd"))
        assertEquals(R.id.takeMeWithYouMyListFragment, nav(main).currentDestination!!.id)

        // The published ride's advert opens from the route's list (in the area's graph), with the driver's job.
        nav(main).navigate(R.id.take_me_with_you_navigation)
        nav(main).navigate(R.id.takeMeWithYouListAdvertisementFragment, bundleOf("countryListStart" to "Algeria",
            "stateListStart" to "Oran", "cityListStart" to "Oran", "countryListArrivals" to "Algeria",
            "stateListArrivals" to "Alger", "cityListArrivals" to "Alger", "type" to "1"))
        idle()
        val published = db.document("$route/${mine.id}").get().answer().toObject(TakeMeWithYouListAdvertisement::class.java)!!
        behindGate(current(main), listOf(TakeMeWithYouListAdvertisementItem(mine.id, published, main)))
        clickRow(list(current(main).requireView()))
        val advert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The advert dialog must show the job's "en" name, read through the profile's sector and
        // job.
        assertEquals("Driver", advert.findViewById<TextView>(R.id.textDialogMainInformationJob).text.toString())
    }

    @Test
    fun aRideNeedsANameAndAPriceForTakeMeWithYou() {
        // With an empty name, Add is refused and the name field gets the enter_name_your_ad error.
        val dialog = addRide("")
        assertEquals(main.getString(R.string.enter_name_your_ad),
            dialog.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListName).error.toString())
        dialog.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListPrice).setText("")
        // No idle follows this click, so the price check must run inside the click. The empty
        // collection shows neither attempt wrote a ride.
        dialog.findViewById<Button>(R.id.buttonTakeMeWithYouMyListAdd).performClick()
        assertEquals(main.getString(R.string.enter_price),
            dialog.findViewById<EditText>(R.id.editTextTakeMeWithYouMyListPrice).error.toString())
        assertTrue(db.collection("users/$me/TakeMeWithYouMyList").get().answer().documents.isEmpty())
    }

    /** My published ride r1, long-pressed in my list: the delete dialog's delete button. */
    private fun pressMyRide(): Button {
        // r1 is seeded with the same fields in my list and under the route, as a published ride
        // would be.
        val ride = mapOf("nameAd" to "Oran to Alger", "price" to "800", "takeMeWithYouMyListVar" to "1",
            "stateStart" to "Oran", "cityStart" to "Oran", "stateArrivals" to "Alger", "cityArrivals" to "Alger")
        db.document("users/$me/TakeMeWithYouMyList/r1").set(ride)
        db.document("$route/r1").set(ride)
        nav(main).navigate(R.id.takeMeWithYouMyListFragment)
        idle()
        val myList = current(main)
        val r1 = db.document("users/$me/TakeMeWithYouMyList/r1").get().answer().toObject(TakeMeWithYouMyList::class.java)!!
        behindGate(myList, listOf(TakeMeWithYouMyListItem("r1", r1, main)))
        val rows = list(myList.requireView())
        rowTexts(rows)
        // A long press on the only row opens the delete dialog. Its delete button is returned
        // unclicked, so a test can change conditions first.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        return (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById(R.id.buttonDeleteDialog)
    }

    @Test
    fun deleteMyRideAdvertRemovesItFromMyListAndTheRoute() {
        // Deleting must remove both copies of r1.
        pressMyRide().performClick()
        idle()
        assertNull(db.document("users/$me/TakeMeWithYouMyList/r1").get().answer().data)
        assertNull(db.document("$route/r1").get().answer().data)
    }

    @Test
    fun deletingMyRideOfflineKeepsItAndAsksForTheInternet() {
        val delete = pressMyRide()
        // The network is cut after the dialog has opened, so only the delete click sees no
        // connection. The ride then stays, and the check_internet toast shows.
        RideTestSupport.offline()
        delete.performClick()
        idle()
        assertEquals("Oran to Alger", db.document("users/$me/TakeMeWithYouMyList/r1").get().answer().getString("nameAd"))
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoQuickStatePicksListOnlyTheCitiesOfTheLastOne() {
        for (place in listOf("Alger", "Oran")) db.document("maps/Algeria/cities/$place").set(mapOf("en" to place, "state" to place))
        clickRow(list(current(main).requireView()), 0)
        current(main).requireView().findViewById<View>(R.id.textTakeMeWithYouLocationCityStart).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val states = dialog.findViewById<Spinner>(R.id.spinnerMeWithYouLocationStateStart)
        // Alger, then Oran before Alger's cities have come back.
        states.onItemSelectedListener!!.onItemSelected(states, null, 0, 0)
        states.onItemSelectedListener!!.onItemSelected(states, null, 1, 1)
        // No idle runs between the two picks, so both city queries are pending together. After
        // this single idle, the list must hold only "Oran".
        idle()
        val cities = dialog.findViewById<Spinner>(R.id.spinnerMeWithYouLocationCityStart).adapter
        assertEquals(listOf("Oran"), (0 until cities.count).map { cities.getItem(it).toString() })
    }

    @Test
    fun aRoadCompanionRideIsKeptInTheHistoryOfItsType() {
        // Type position 3 files the ride under the "Road companion" branch of today's history.
        addRide("Along the coast", 3)
        // Today's date as dd/MM/yyyy in the default locale is the history document id this test
        // expects.
        val today = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        val history = db.collection("users").document(me).collection("History").document(today)
            .collection("TakeMeWithYouMyList").document("Road companion").collection("TakeMeWithYouMyList").get().answer()
        assertEquals(listOf("Along the coast"), history.documents.map { it.getString("nameAd") })
    }

    /** The arrival cities of Alger, the user's own state, from a ride starting in Oran. */
    private fun openArrivalCities() {
        // The location globals place the user in Algeria/Alger/Alger, the arrival state passed
        // below. No cityListArrivals argument is given.
        com.melvilio.elzajeeldz.mCountry = "Algeria"; com.melvilio.elzajeeldz.mState = "Alger"; com.melvilio.elzajeeldz.mCity = "Alger"
        nav(main).navigate(R.id.takeMeWithYouCityArrivalsFragment, bundleOf("type" to "1", "countryListStart" to "Algeria",
            "stateListStart" to "Oran", "cityListStart" to "Oran", "countryListArrivals" to "Algeria", "stateListArrivals" to "Alger"))
    }

    @Test
    fun theArrivalCitiesLocationButtonOpensTheRidesToMyCity() {
        openArrivalCities()
        idle()
        current(main).requireView().findViewById<View>(R.id.fabLocationTakeMeWithYouCityArrivals).performClick()
        idle()
        assertEquals(R.id.takeMeWithYouListAdvertisementFragment, nav(main).currentDestination!!.id)
        // The location button passes mCity, "Alger", as cityListArrivals to the list screen.
        assertEquals("Alger", nav(main).currentBackStackEntry!!.arguments!!.getString("cityListArrivals"))
    }

    @Test
    fun aStateAddedAfterLeavingTheArrivalStatesIsSafe() {
        nav(main).navigate(R.id.takeMeWithYouStateArrivalsFragment, bundleOf("type" to "1", "countryListStart" to "Algeria",
            "stateListStart" to "Oran", "cityListStart" to "Oran", "countryListArrivals" to "Algeria"))
        idle()
        nav(main).popBackStack()
        idle()
        // The state is written after the states screen has been left. The idle runs whatever that
        // write triggers, and the test passes only if nothing throws and the area's first screen
        // stays current.
        db.document("maps/Algeria/state/Blida").set(mapOf("en" to "Blida"))
        idle()
        assertEquals(R.id.takeMeWithYouFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun aDriversRatingShowsHowManyRatedHim() {
        db.document("users/driver").set(mapOf("name" to "Karim", "phone" to "0661223344",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // Two raters give 4.0 and 5.0. The page must show their count, "2", rather than the 4.5
        // average.
        db.document("users/driver/ratingSeller/a").set(mapOf("ratingBarVar" to 4.0))
        db.document("users/driver/ratingSeller/b").set(mapOf("ratingBarVar" to 5.0))
        nav(main).navigate(R.id.takeMeWithYouInfoAdvertisementFragment, bundleOf("currentSellerId" to "driver", "type" to "1"))
        idle()
        assertEquals("2", current(main).requireView().findViewById<TextView>(R.id.textRatingTakeMeWithYou).text.toString())
    }

    @Test
    fun longPressingARideAdvertShowsItsDetails() {
        db.document("$route/ride1").set(mapOf("name" to "Karim", "price" to "800", "date" to "16/12/2026", "dateOfProduction" to "20/12/2026",
            "time" to "08:30", "country" to "Algeria", "stateStart" to "Oran", "cityStart" to "Oran", "stateArrivals" to "Alger", "cityArrivals" to "Alger"))
        nav(main).navigate(R.id.takeMeWithYouListAdvertisementFragment, bundleOf("countryListStart" to "Algeria",
            "stateListStart" to "Oran", "cityListStart" to "Oran", "countryListArrivals" to "Algeria",
            "stateListArrivals" to "Alger", "cityListArrivals" to "Alger", "type" to "1"))
        idle()
        val ride = db.document("$route/ride1").get().answer().toObject(TakeMeWithYouListAdvertisement::class.java)!!
        behindGate(current(main), listOf(TakeMeWithYouListAdvertisementItem("ride1", ride, main)))
        val rows = list(current(main).requireView())
        rowTexts(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        // The nullable cast makes a missing dialog fail the assert as null instead of throwing a
        // cast error.
        assertNotNull((ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.findViewById<Button>(R.id.btnTakeMeWithYou))
    }

    @Test
    fun aRideDepartingLaterThisYearStaysInTheList() {
        val day = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault())
        val now = System.currentTimeMillis()
        // date is today, and dateOfProduction is two days later: 2 × 86,400,000 ms = 172,800,000
        // ms after now.
        db.document("$route/ride1").set(mapOf("name" to "Karim", "price" to "800", "date" to day.format(java.util.Date(now)),
            "dateOfProduction" to day.format(java.util.Date(now + 2 * 86_400_000L)), "time" to "08:30"))
        nav(main).navigate(R.id.takeMeWithYouListAdvertisementFragment, bundleOf("countryListStart" to "Algeria",
            "stateListStart" to "Oran", "cityListStart" to "Oran", "countryListArrivals" to "Algeria",
            "stateListArrivals" to "Alger", "cityListArrivals" to "Alger", "type" to "1"))
        idle()
        val ride = db.document("$route/ride1").get().answer().toObject(TakeMeWithYouListAdvertisement::class.java)!!
        behindGate(current(main), listOf(TakeMeWithYouListAdvertisementItem("ride1", ride, main)))
        val rows = list(current(main).requireView())
        rowTexts(rows)
        // A positive height means the row is laid out and shown rather than collapsed to zero.
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.height > 0)
    }
}
