/*
 * Exercises the transport section with helpers shared with the animals and ride tests: a signed-in
 * user, one transport with one type in the store, and the section opened from the drawer. Screens
 * whose lists sit behind a gate get their rows through behindGate, built from store documents by
 * the state, city and item constructors here; clickRow then taps the first row, and each step is
 * checked by its destination id or arguments. The store paths follow the user's choices: a vehicle
 * sits under the user and under the maps path for its state, city, transport and type, and return
 * trips sit beside that path under transport back.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.take_me_with_you.RideTestSupport
import com.melvilio.elzajeeldz.fragment.take_me_with_you.RideTestSupport.behindGate
import com.melvilio.elzajeeldz.fragment.take_me_with_you.RideTestSupport.list
import com.melvilio.elzajeeldz.fragment.take_me_with_you.RideTestSupport.pick
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.model.transport.MyListTransport
import com.melvilio.elzajeeldz.model.transport.Transport
import com.melvilio.elzajeeldz.model.transport.TransportListBack
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem
import com.melvilio.elzajeeldz.recyclerview.transport.MyListTransportItem
import com.melvilio.elzajeeldz.recyclerview.transport.TransportItem
import com.melvilio.elzajeeldz.recyclerview.transport.TransportsListBackItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Transport, from the drawer through the real screens. */
@RunWith(RobolectricTestRunner::class)
class TransportTest {

    private lateinit var main: MainActivity
    /**
     * The signed-in user's id, the second element of the pair that startSignedIn returns.
     */
    private lateinit var me: String
    /**
     * The index of small trucks in Oran; tests seed or read vehicles here by id, and return trips
     * use this path followed by " back".
     */
    private val fleet = "maps/Algeria/state/Oran/city/Oran/transport/truck/type/small/transport"

    @Before
    fun signedIn() {
        // The extra profile fields go to startSignedIn; the pair it returns supplies the activity
        // and the user id.
        RideTestSupport.startSignedIn(mapOf("transport" to 1, "transports" to "truck", "transportType" to "small"))
            .let { main = it.first; me = it.second }
        // The only transport and its only type, so every first-row tap on those lists selects
        // them.
        db.document("transport/truck").set(mapOf("en" to "Truck", "image" to ""))
        db.document("transport/truck/type/small").set(mapOf("en" to "Small truck", "image" to ""))
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.transport_navigation, 0)
        idle()
    }

    private fun screen(): Fragment = current(main)

    /**
     * Builds a state row from the stored document; answer() yields the snapshot directly, and the
     * !! fails if the document cannot be mapped.
     */
    private fun state(id: String) = MapsStateItem(id, db.document("maps/Algeria/state/$id").get().answer().toObject(MapsState::class.java)!!, main)
    /**
     * In these tests each state holds one city with the same id, so one id names both levels of
     * the path.
     */
    private fun city(id: String) = MapsCityItem(id, db.document("maps/Algeria/state/$id/city/$id").get().answer().toObject(MapsCity::class.java)!!, main)

    /** The options screen as the type screen leaves it: a small truck, [args] more. */
    private fun options(vararg args: Pair<String, String>) {
        // The caller's pairs are spread after the two fixed keys, which every options screen here
        // receives.
        nav(main).navigate(R.id.transportationOptionsFragment, bundleOf("transportType" to "truck", "transportOption" to "small", *args))
        idle()
    }

    @Test
    fun findATransporterByTypeLoadAndPlaceOfDeparture() {
        // A vehicle under the fleet index with the fields the list row shows; currentUsersId names
        // its driver.
        db.document("$fleet/car1").set(mapOf("carName" to "Blue Hino", "usersName" to "Karim", "currentUsersId" to "driver",
            "transport" to "truck", "transportType" to "small", "date" to "16/12/2026"))
        // With destinationVar set to Driver, picking a city ends on the transporter list rather
        // than going back to the options.
        options("destinationVar" to "Driver")
        screen().requireView().findViewById<View>(R.id.textPlaceOfDeparture).performClick()
        idle()
        behindGate(screen(), listOf(state("Oran")))
        clickRow(list(screen().requireView()))
        behindGate(screen(), listOf(city("Oran")))
        clickRow(list(screen().requireView()))
        assertEquals(R.id.listTransporterFragment, nav(main).currentDestination!!.id)
        // The row's collected texts also serve as the failure message.
        val row = rowTexts(list(screen().requireView()))
        assertTrue(row.toString(), row.contains("Blue Hino"))
        clickRow(list(screen().requireView()))
        assertEquals(R.id.transportCustomerInformationFragment, nav(main).currentDestination!!.id)
        // The driver's user id, taken from currentUsersId, is passed on as currentSellerId.
        assertEquals("driver", nav(main).currentBackStackEntry!!.arguments!!.getString("currentSellerId"))
    }

    @Test
    fun findATransporterByDestinationAndFollowThem() {
        // The destination index is keyed by the transporter's user id.
        db.document("maps/Algeria/state/Oran/city/Oran/transport/truck/type/small/option/Alger/state/Alger/city/driver")
            .set(mapOf("en" to "Blue Hino to Alger", "image" to ""))
        // The transporter's profile, which the information screen reads; its name becomes the
        // favourite's merchant.
        db.document("users/driver").set(mapOf("name" to "Karim", "phone" to "0661223344", "sector" to "transport",
            "job" to "driver", "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // The departure is already set, so the destination search starts from Oran.
        options("stateDeparture" to "Oran", "cityDeparture" to "Oran")
        screen().requireView().findViewById<View>(R.id.textDestination).performClick()
        idle()
        assertEquals(R.id.stateTransportDestinationFragment, nav(main).currentDestination!!.id)
        behindGate(screen(), listOf(state("Alger")))
        clickRow(list(screen().requireView()))
        behindGate(screen(), listOf(city("Alger")))
        clickRow(list(screen().requireView()))
        // Picking the destination returns to the options with the chosen city in its arguments.
        assertEquals(R.id.transportationOptionsFragment, nav(main).currentDestination!!.id)
        assertEquals("Alger", nav(main).currentBackStackEntry!!.arguments!!.getString("cityDestination"))

        // With both departure and destination set, Next opens the destination list, which fills
        // itself without behindGate.
        screen().requireView().findViewById<View>(R.id.btnTransportationOptionsNext).performClick()
        idle()
        assertEquals(R.id.listTransportDestinationFragment, nav(main).currentDestination!!.id)
        clickRow(list(screen().requireView()))
        assertEquals(R.id.transportCustomerInformationFragment, nav(main).currentDestination!!.id)
        // The row's id, driver, is the destination document's id, which is also the transporter's
        // user id.
        assertEquals("driver", nav(main).currentBackStackEntry!!.arguments!!.getString("products"))
        screen().requireView().findViewById<View>(R.id.btnAddFavoriteTransport).performClick()
        idle()
        // The favourite is keyed by the transporter's id and holds their profile name as merchant.
        assertEquals("Karim", db.document("users/$me/TransportFavorite/truck/favorite seller/driver").get().answer().getString("merchant"))
    }

    /** From the drawer's transport list to the truck's types; tapping the small truck offers two searches. */
    private fun smallTruckSearches(): AlertDialog {
        // Taps the first transport and then its first type; the type tap opens a dialog offering
        // the searches, which is returned here.
        clickRow(list(screen().requireView()))
        assertEquals(R.id.transportTypeFragment, nav(main).currentDestination!!.id)
        clickRow(list(screen().requireView()))
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun findATransporterByTypeFromTheDrawer() {
        db.document("$fleet/car1").set(mapOf("carName" to "Blue Hino", "usersName" to "Karim", "currentUsersId" to "driver",
            "transport" to "truck", "transportType" to "small", "date" to "16/12/2026"))
        // The driver search goes from state to city and on to the transporter list.
        smallTruckSearches().findViewById<View>(R.id.btnDriver).performClick()
        idle()
        assertEquals(R.id.transportStateFragment, nav(main).currentDestination!!.id)
        behindGate(screen(), listOf(state("Oran")))
        clickRow(list(screen().requireView()))
        behindGate(screen(), listOf(city("Oran")))
        clickRow(list(screen().requireView()))
        assertEquals(R.id.listTransporterFragment, nav(main).currentDestination!!.id)
        assertTrue(rowTexts(list(screen().requireView())).contains("Blue Hino"))
        clickRow(list(screen().requireView()))
        assertEquals(R.id.transportCustomerInformationFragment, nav(main).currentDestination!!.id)
    }

    /** Cancel leaves the types; a search by characteristics keeps the type through the departure and the load. */
    @Test
    fun searchByCharacteristicsKeepsTheTypeToTheLoad() {
        // Cancel closes the dialog and stays on the types, so the dialog can be opened again.
        smallTruckSearches().findViewById<View>(R.id.btnTransportCancel).performClick()
        idle()
        assertEquals(R.id.transportTypeFragment, nav(main).currentDestination!!.id)
        smallTruckSearches().findViewById<View>(R.id.btnCharacteristics).performClick()
        idle()
        assertEquals(R.id.transportationOptionsFragment, nav(main).currentDestination!!.id)
        screen().requireView().findViewById<View>(R.id.textPlaceOfDeparture).performClick()
        idle()
        behindGate(screen(), listOf(state("Oran")))
        clickRow(list(screen().requireView()))
        behindGate(screen(), listOf(city("Oran")))
        clickRow(list(screen().requireView()))
        // Only a "Characteristics" search goes back from the city to the options.
        assertEquals(R.id.transportationOptionsFragment, nav(main).currentDestination!!.id)
        screen().requireView().findViewById<View>(R.id.textTypeOfLoad).performClick()
        idle()
        assertEquals(R.id.typeOfLoadTransportFragment, nav(main).currentDestination!!.id)
        // The load screen receives the type and option from the start and the departure city
        // chosen along the way.
        val args = nav(main).currentBackStackEntry!!.arguments!!
        assertEquals(listOf("truck", "small", "Oran"),
            listOf(args.getString("transportType"), args.getString("transportOption"), args.getString("cityDeparture")))
    }

    /** The add screen of transport: register a small truck named [name] from the type list. */
    private fun registerVehicle(name: String): AlertDialog {
        // Goes from the add screen to the transport types and then to the sub-types, both fed by
        // behindGate; the sub-type tap opens the naming dialog. The dialog is returned whether or
        // not it closed, so callers can check isShowing.
        nav(main).navigate(R.id.addTransportFragment)
        idle()
        behindGate(screen(), listOf(TransportItem("truck", db.document("transport/truck").get().answer().toObject(Transport::class.java)!!, main)))
        clickRow(list(screen().requireView()))
        assertEquals(R.id.addTransportTypeFragment, nav(main).currentDestination!!.id)
        behindGate(screen(), listOf(TransportItem("small", db.document("transport/truck/type/small").get().answer().toObject(Transport::class.java)!!, main)))
        clickRow(list(screen().requireView()))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.textAddNewCar).setText(name)
        dialog.findViewById<Button>(R.id.buttonAddNewCar).performClick()
        idle()
        return dialog
    }

    @Test
    fun registerAVehicleAndItsPlaceOfWork() {
        registerVehicle("Blue Hino")
        // single() proves that exactly one vehicle was written under the user.
        val car = db.collection("users/$me/transport").get().answer().documents.single()
        assertEquals(listOf("Blue Hino", "truck", "small"), listOf(car.getString("carName"), car.getString("transport"), car.getString("transportType")))
        assertEquals(R.id.addTransportFragment, nav(main).currentDestination!!.id)

        screen().requireView().findViewById<View>(R.id.fabMyListAddTransport).performClick()
        idle()
        assertEquals(R.id.myListTransportFragment, nav(main).currentDestination!!.id)
        behindGate(screen(), listOf(MyListTransportItem(car.id, car.toObject(MyListTransport::class.java)!!, main)))
        // Tapping the vehicle starts the choice of its place of work: a state, then a city.
        clickRow(list(screen().requireView()))
        behindGate(screen(), listOf(state("Oran")))
        clickRow(list(screen().requireView()))
        behindGate(screen(), listOf(city("Oran")))
        clickRow(list(screen().requireView()))
        // The city is saved on the user's vehicle, and the vehicle is copied into the fleet index
        // under the same id.
        assertEquals("Oran", db.document("users/$me/transport/${car.id}").get().answer().getString("cityTransport"))
        assertEquals("Blue Hino", db.document("$fleet/${car.id}").get().answer().getString("carName"))
        assertEquals(R.id.myListTransportFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun aVehicleNeedsAName() {
        val dialog = registerVehicle("")
        // An empty name leaves the dialog showing and writes nothing.
        assertTrue(dialog.isShowing)
        assertTrue(db.collection("users/$me/transport").get().answer().documents.isEmpty())
    }

    /** The return-trip screen from the add screen, with Oran / Oran chosen. */
    private fun returnTrip(): View {
        nav(main).navigate(R.id.addTransportFragment)
        idle()
        screen().requireView().findViewById<View>(R.id.fabMyListAddTransportBac).performClick()
        idle()
        assertEquals(R.id.myListTransportBackFragment, nav(main).currentDestination!!.id)
        val page = screen().requireView()
        // As the Oran checks below show, state position 1 is Oran; position 0, used later, is
        // Alger.
        pick(page.findViewById(R.id.spinnerMyListTransportBackState), 1)
        pick(page.findViewById(R.id.spinnerMyListTransportBackCity), 0)
        return page
    }

    @Test
    fun setReturnTripAvailability() {
        val page = returnTrip()
        page.findViewById<View>(R.id.textMyListTransportBackDate).performClick()
        // The date text opens the date picker; month index 11 is the twelfth month.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 24)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        page.findViewById<View>(R.id.buttonMyListTransportBackAdd).performClick()
        idle()
        // The user's return trip lives in one fixed document, so publishing again overwrites it.
        val back = db.document("users/$me/transport sync/transport back").get().answer()
        assertEquals(listOf("Oran", "Oran", "24/12/2026", "truck"),
            listOf(back.getString("state"), back.getString("city"), back.getString("dateReturn"), back.getString("transport")))
        // The public index entry is keyed by the user id and carries the profile name.
        assertEquals("Amina", db.document("maps/Algeria/state/Oran/city/Oran/transport/truck/type/small/transport back/$me").get().answer().getString("usersName"))
    }

    @Test
    fun aReturnTripNeedsADate() {
        val page = returnTrip()
        page.findViewById<View>(R.id.buttonMyListTransportBackAdd).performClick()
        idle()
        // Without a date, the date text gets the error and the user's trip document is never
        // written.
        assertEquals(main.getString(R.string.selected_date), page.findViewById<TextView>(R.id.textMyListTransportBackDate).error.toString())
        assertEquals(null, db.document("users/$me/transport sync/transport back").get().answer().data)
    }

    @Test
    fun transportsLeftAndOpenedAgainShowANewTransport() {
        val drawer = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu
        // Leaving for settings and coming back must listen to the store again: the transport
        // written after the return has to appear with no feeding through behindGate.
        drawer.performIdentifierAction(R.id.settings_navigation, 0)
        idle()
        drawer.performIdentifierAction(R.id.transport_navigation, 0)
        idle()
        db.document("transport/bus").set(mapOf("en" to "Bus", "image" to ""))
        idle()
        assertTrue(rowTexts(list(screen().requireView())).contains("Bus"))
    }

    @Test
    fun aTransporterShowsTheAverageOfTheirRatings() {
        db.document("users/driver").set(mapOf("name" to "Karim", "phone" to "0661223344"))
        // Two ratings, 4.0 and 2.0, average to 3.0, which is the text expected below.
        db.document("users/driver/ratingSeller/a").set(mapOf("ratingBarVar" to 4.0))
        db.document("users/driver/ratingSeller/b").set(mapOf("ratingBarVar" to 2.0))
        nav(main).navigate(R.id.transportCustomerInformationFragment,
            bundleOf("currentSellerId" to "driver", "transport" to "truck", "transportType" to "small"))
        idle()
        assertEquals("3.0", screen().requireView().findViewById<TextView>(R.id.textRatingTransport).text.toString())
    }

    /** The return trip published from [page] for 24/12/2026. */
    private fun publish(page: View) {
        // Picks a date on the return-trip page and presses add, then idles so the writes finish.
        page.findViewById<View>(R.id.textMyListTransportBackDate).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 11, 24)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        page.findViewById<View>(R.id.buttonMyListTransportBackAdd).performClick()
        idle()
    }

    @Test
    fun aReturnTripMovedToAnotherStateTakesItsCityAndLeavesTheOldPlace() {
        val first = returnTrip()
        // Nothing published yet, so there is nothing to remove.
        val remove = first.findViewById<View>(R.id.buttonMyListTransportBack).visibility
        publish(first)
        // Published again with the state changed to Alger and the city spinner left untouched.
        val page = returnTrip()
        // Position 0 of the state spinner is Alger.
        pick(page.findViewById(R.id.spinnerMyListTransportBackState), 0)
        publish(page)
        val back = db.document("users/$me/transport sync/transport back").get().answer()
        val oldPlace = db.document("maps/Algeria/state/Oran/city/Oran/transport/truck/type/small/transport back/$me").get().answer().data
        // The remove button was hidden before the first publish, the trip now holds Alger for both
        // state and city, and the old Oran index entry is gone.
        assertEquals(listOf(View.GONE, "Alger", "Alger", null), listOf(remove, back.getString("state"), back.getString("city"), oldPlace))
    }

    @Test
    fun nextWaitsForADestination() {
        options("stateDeparture" to "Oran", "cityDeparture" to "Oran")
        // Only the departure is given, so Next stays disabled.
        assertTrue(!screen().requireView().findViewById<View>(R.id.btnTransportationOptionsNext).isEnabled)
    }

    @Test
    fun aReturnTripLaterThisYearIsListed() {
        val day = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault())
        val now = System.currentTimeMillis()
        transportType = ""
        // A return trip stored at the fleet path plus " back", dated today and returning two days
        // later, that is now plus 2 times 86,400,000 ms.
        db.document("$fleet back/driver").set(mapOf("usersName" to "Karim", "state" to "Oran", "city" to "Oran",
            "stateBack" to "Alger", "cityBack" to "Alger", "situation" to 1, "date" to day.format(java.util.Date(now)),
            "dateBack" to day.format(java.util.Date(now + 2 * 86_400_000L))))
        nav(main).navigate(R.id.transportListBackFragment, bundleOf("transportType" to "truck", "transportOption" to "small"))
        idle()
        val trip = db.document("$fleet back/driver").get().answer().toObject(TransportListBack::class.java)!!
        behindGate(screen(), listOf(TransportsListBackItem("driver", trip, main)))
        val rows = list(screen().requireView())
        rowTexts(rows)
        // A height above zero is how the test tells that the trip row is shown.
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.height > 0)
    }
}
