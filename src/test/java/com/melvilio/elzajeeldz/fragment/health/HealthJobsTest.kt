/*
 * Exercises the health screens of MainActivity under Robolectric. It covers browsing providers
 * from the drawer, a provider's profile with follow, rating and appointment booking, and
 * registering services, procedures and equipment from the add hub, as well as the appointment
 * calendar's closed days. setUp seeds a signed-in user with health rights, a provider profile and
 * one field holding one specialization. Rows are handed to each fragment with feed and then
 * clicked, and idle() follows each action before asserting the destination, the latest toast or
 * the documents written. The helpers build on each other: openRegistration leads into openOffer,
 * which leads into openPriceDialog. HealthCalendarTest reaches the calendar's date listener by
 * reflection and calls it with chosen dates.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickHubRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.list
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.health.add.AddHealthServicesListFragment
import com.melvilio.elzajeeldz.fragment.health.add.AddHealthSpecializationFragment
import com.melvilio.elzajeeldz.fragment.health.add.HealthAddFragment
import com.melvilio.elzajeeldz.fragment.health.add.HealthServicesListAddFragment
import com.melvilio.elzajeeldz.fragment.health.appointment.HealthAppointmentFragment
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.health.HealthAppointment
import com.melvilio.elzajeeldz.model.health.HealthHome
import com.melvilio.elzajeeldz.model.health.HealthSpecialization
import com.melvilio.elzajeeldz.model.health.add.AddHealthEquipmentList
import com.melvilio.elzajeeldz.model.health.add.AddHealthProcessList
import com.melvilio.elzajeeldz.model.health.add.AddHealthServicesList
import com.melvilio.elzajeeldz.model.health.add.HealthEquipmentAdd
import com.melvilio.elzajeeldz.model.health.add.HealthProcessListAdd
import com.melvilio.elzajeeldz.model.health.add.HealthServicesListAdd
import com.melvilio.elzajeeldz.recyclerview.health.HealthAppointmentItem
import com.melvilio.elzajeeldz.recyclerview.health.HealthHomeItem
import com.melvilio.elzajeeldz.recyclerview.health.HealthSpecializationItem
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthEquipmentListItem
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthProcessListItem
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthServicesListItem
import com.melvilio.elzajeeldz.recyclerview.health.add.HealthEquipmentAddItem
import com.melvilio.elzajeeldz.recyclerview.health.add.HealthProcessListAddItem
import com.melvilio.elzajeeldz.recyclerview.health.add.HealthServicesListAddItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Health: from the drawer or the add hub, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class HealthJobsTest {

    /**
     * Id returned by signIn. It is the follower, the rater and the offer owner in the paths the
     * tests check.
     */
    private lateinit var me: String
    /**
     * Provider id. It is both the users document read by the info screen and the merchant_uid of
     * the map entry, so the clicked row and the profile refer to one user.
     */
    private val doctor = "dr-karim"

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        me = AnimalsTestSupport.signIn()
        // language is set to en, and the seeded documents carry only en text, which the row and
        // toast assertions match.
        mCountry = ""; mState = ""; mCity = ""; language = "en"
        // The health field set to 1 is what lets the add hub open the health screens; the test
        // that rewrites it to 0 is sent back to mainFragment.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "health" to 1))
        // The provider's profile. Its name fills the info screen, and deleting it in one test
        // stops every write for that provider.
        db.document("users/$doctor").set(mapOf("name" to "Dr Karim", "phone" to "0550123456",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        db.document("health/dentist").set(mapOf("en" to "Dentist"))
        // One specialization under the dentist field. The map paths and add paths below use the
        // ids dentist and ortho.
        db.document("health/dentist/health/ortho").set(mapOf("en" to "Orthodontics"))
    }

    /** Hands the fragment's own list callback the rows (the lists sit behind the package-name gate). */
    private fun dialogButton(id: Int): View = ShadowAlertDialog.getLatestAlertDialog().findViewById(id)

    /** Drawer "Health" -> Dentist -> Orthodontics -> the providers of my city (profile location). */
    private fun openProviders(): MainActivity {
        // The provider's entry under my city for dentist/ortho. Clicking the row shows merchant in
        // a toast, and merchant_uid tells the info screen which profile to read.
        db.document("maps/Algeria/state/Oran/city/Oran/health/dentist/health/ortho/health/$doctor")
            .set(mapOf("merchant" to "Dr Karim", "merchant_uid" to doctor, "en" to "Orthodontics"))
        val activity = AnimalsTestSupport.startMain()
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.health_navigation, 0)
        idle()
        // The cast fails with ClassCastException if the drawer item opened any screen other than
        // the health home.
        val home = current(activity) as HealthHomeFragment
        feed(home, listOf(HealthHomeItem("dentist", doc("health/dentist", HealthHome::class.java), activity)))
        clickRow(list(activity, R.id.HealthRecyclerView))
        assertEquals(R.id.healthSpecializationFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(HealthSpecializationItem("ortho",
            doc("health/dentist/health/ortho", HealthSpecialization::class.java), activity)))
        // Without a location preference this click opens the city list. The preference test shows
        // the same click landing on the country screen instead.
        clickRow(list(activity, R.id.healthSpecializationRecyclerView))
        return activity
    }

    @Test
    fun browseProvidersBySpecializationAndLocation() {
        val activity = openProviders()
        assertEquals(R.id.healthCityListFragment, nav(activity).currentDestination!!.id)
        val providers = list(activity, R.id.healthCityListRecyclerView)
        // One row: the only entry seeded under this city, field and specialization.
        assertEquals(1, providers.adapter!!.itemCount)
        assertTrue(rowTexts(providers).contains("Orthodontics"))
        clickRow(providers)
        // The row click shows the merchant name in a toast and then opens the provider's
        // information screen.
        assertEquals("Dr Karim", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.healthInformationFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun viewAProviderRateAndFollowThem() {
        val activity = openProviders()
        clickRow(list(activity, R.id.healthCityListRecyclerView))
        val info = current(activity).requireView()
        assertEquals("Dr Karim", info.findViewById<TextView>(R.id.textCustomerNameHealth).text.toString())

        // Following writes my favorite-seller entry with varFavorite "1" and my entry among the
        // provider's subscribers, then shows add_in_favorite_list.
        info.findViewById<View>(R.id.fcbAddFavoriteCustomerHealth).performClick(); idle()
        assertEquals("1", db.document("users/$me/HealthFavorite/dentist/favorite seller/$doctor").get().answer().getString("varFavorite"))
        assertTrue(db.document("users/$doctor/HealthFavorite/dentist/favorite Subscribers/$me").get().answer().data != null)
        assertEquals(activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())

        info.findViewById<View>(R.id.linearLayoutRatingBarCustomerHealth).performClick(); idle()
        // Setting the RatingBar directly stands in for a user's touch. The saved value,
        // ratingBarVar, is read back as a Double.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<RatingBar>(R.id.ratingBarDialog).rating = 4f
        dialogButton(R.id.btnRatingDialog).performClick(); idle()
        assertEquals(4.0, db.document("users/$doctor/ratingSeller/$me").get().answer().getDouble("ratingBarVar")!!, 0.0)

        // The second button unfollows. A deleted document reads back with null data, so both
        // entries must be gone.
        info.findViewById<View>(R.id.fcbFavoriteCustomerHealth).performClick(); idle()
        assertNull(db.document("users/$me/HealthFavorite/dentist/favorite seller/$doctor").get().answer().data)
        assertNull(db.document("users/$doctor/HealthFavorite/dentist/favorite Subscribers/$me").get().answer().data)
    }

    @Test
    fun bookAnAppointmentMonthThenDay() {
        // The appointment row is built from this document by feed below, so only its en text
        // matters here.
        db.document("users/$me/handmade/null/handmade/null/handmade/checkup").set(mapOf("en" to "Check-up"))
        val activity = openProviders()
        clickRow(list(activity, R.id.healthCityListRecyclerView))
        current(activity).requireView().findViewById<View>(R.id.fcbListCustomerHealth).performClick(); idle()
        // The list button opens a dialog, and its appointment button navigates to the appointment
        // screen that is cast below.
        dialogButton(R.id.btnDialogBoxListInfoAppointment).performClick(); idle()
        val appointment = current(activity) as HealthAppointmentFragment
        feed(appointment, listOf(HealthAppointmentItem("checkup",
            doc("users/$me/handmade/null/handmade/null/handmade/checkup", HealthAppointment::class.java), activity)))
        clickRow(list(activity, R.id.healthAppointmentRecycler))
        // Clicking an appointment toasts its en text, Check-up, before moving to the month screen.
        assertEquals("Check-up", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.healthAppointmentMonthFragment, nav(activity).currentDestination!!.id)
        val months = list(activity, R.id.healthAppointmentMonthRecycler)
        // The month screen offers six rows, and the first one is the current month.
        assertEquals(6, months.adapter!!.itemCount)

        clickRow(months)
        assertEquals(R.id.healthAppointmentDayFragment, nav(activity).currentDestination!!.id)
        // The tapped (first) row is this month.
        val now = java.util.Calendar.getInstance()
        assertEquals("${now.get(java.util.Calendar.YEAR)}", current(activity).requireArguments().getString("year"))
        // Calendar.MONTH counts from 0 while the argument counts from 1: a MONTH of 0 must arrive
        // as "1".
        assertEquals("${now.get(java.util.Calendar.MONTH) + 1}", current(activity).requireArguments().getString("month"))
        // The provider id and the appointment id travel along with the month, so the day screen
        // knows whose slot is booked.
        assertEquals(doctor, current(activity).requireArguments().getString("currentSellerId"))
        assertEquals("checkup", current(activity).requireArguments().getString("appointment"))
        // getActualMaximum gives this month's length, for example 30 or 31, and the day list has
        // that many rows.
        assertEquals(now.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), list(activity, R.id.HealthAppointmentDayRecycler).adapter!!.itemCount)
    }

    @Test
    fun theDayListHoldsTheDaysOfTheMonthSent() {
        val activity = AnimalsTestSupport.startMain()
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.health_navigation, 0)
        idle()
        // The day screen takes year and month as strings, with the month counted from 1.
        AnimalsTestSupport.navigate(activity, R.id.healthAppointmentDayFragment, android.os.Bundle().apply {
            putString("year", "2027"); putString("month", "2") })
        // Month 2 in a year not divisible by 4 is February of a common year, so the list holds 28
        // days.
        assertEquals(28, list(activity, R.id.HealthAppointmentDayRecycler).adapter!!.itemCount)
    }

    @Test
    fun aProviderWithoutProfileOrChosenRatingGetsNothingWritten() {
        // With the provider's profile removed, the info screen still opens from the map entry, but
        // it has no profile to act on.
        db.document("users/$doctor").delete()
        val activity = openProviders()
        clickRow(list(activity, R.id.healthCityListRecyclerView))
        val info = current(activity).requireView()
        // Phone, follow and the list button are each clicked, with an idle after each, so every
        // write they might start has run before the check.
        listOf(R.id.textCustomerPhoneHealth, R.id.fcbAddFavoriteCustomerHealth, R.id.fcbListCustomerHealth)
            .forEach { info.findViewById<View>(it).performClick(); idle() }
        assertNull(db.document("users/$me/HealthFavorite/dentist/favorite seller/$doctor").get().answer().data)
        info.findViewById<View>(R.id.linearLayoutRatingBarCustomerHealth).performClick(); idle()
        // The rating dialog is confirmed with no star chosen, and the next assert expects no
        // rating document to exist.
        dialogButton(R.id.btnRatingDialog).performClick(); idle()
        assertNull(db.document("users/$doctor/ratingSeller/$me").get().answer().data)
    }

    @Test
    fun theHealthLocationPreferenceStartsTheBrowseAtTheCountries() {
        // The preferences file is named idiosyncrasy. Each key joins a level with
        // _idiosyncrasy_health, as in country_idiosyncrasy_health.
        val prefs = org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("idiosyncrasy", android.content.Context.MODE_PRIVATE).edit()
        listOf("country", "state", "city").forEach { prefs.putString("${it}_idiosyncrasy_health", "true") }
        // commit() returns only after the write, so the values are stored before openProviders
        // launches the activity.
        prefs.commit()
        val activity = openProviders()
        assertEquals(R.id.healthCountryFragment, nav(activity).currentDestination!!.id)
        // The country screen still receives the chosen specialization, so the browse can continue
        // from there.
        assertEquals("ortho", current(activity).requireArguments().getString("specialization"))
    }

    /** The add hub's "Health" row (rights health >= 1) -> a field -> a specialization's dialog. */
    private fun openRegistration(): MainActivity {
        val activity = AnimalsTestSupport.startMain()
        nav(activity).navigate(R.id.addNewFragment); idle()
        // The hub row is found by its visible label, the health string, not by position.
        clickHubRow(activity, activity.getString(R.string.health))
        return activity
    }

    @Test
    fun registerAsAHealthProvider() {
        val activity = openRegistration()
        assertEquals(R.id.healthAddFragment, nav(activity).currentDestination!!.id)
        feed(current(activity) as HealthAddFragment,
            listOf(HealthHomeItem("dentist", doc("health/dentist", HealthHome::class.java), activity)))
        clickRow(list(activity, R.id.addHealthRecyclerView))
        val specialization = current(activity) as AddHealthSpecializationFragment
        // The field id of the clicked row, dentist, is passed on as the health argument.
        assertEquals("dentist", specialization.requireArguments().getString("health"))
        feed(specialization, listOf(HealthSpecializationItem("ortho",
            doc("health/dentist/health/ortho", HealthSpecialization::class.java), activity)))
        clickRow(list(activity, R.id.AddHealthSpecializationRecyclerView))
        // The specialization dialog's services button opens the services screen; openOffer uses
        // the same dialog for the other two buttons.
        dialogButton(R.id.buttonServicesHealthAdd).performClick(); idle()
        assertEquals(R.id.addHealthServicesFragment, nav(activity).currentDestination!!.id)
        assertEquals("ortho", current(activity).requireArguments().getString("specialization"))
    }

    @Test
    fun healthAddSendsAUserWithoutHealthRightsHome() {
        // Rewrites the profile with health set to 0, with no other change.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "health" to 0))
        val activity = AnimalsTestSupport.startMain()
        // Navigating straight to the add-health graph lands on mainFragment instead when the
        // rights are 0.
        nav(activity).navigate(R.id.add_health_navigation); idle()
        assertEquals(R.id.mainFragment, nav(activity).currentDestination!!.id)
    }

    /** The add hub's field and specialization, then the dialog's [button]: that kind of offer's screen. */
    private fun openOffer(button: Int): MainActivity {
        val activity = openRegistration()
        feed(current(activity), listOf(HealthHomeItem("dentist", doc("health/dentist", HealthHome::class.java), activity)))
        clickRow(list(activity, R.id.addHealthRecyclerView))
        feed(current(activity), listOf(HealthSpecializationItem("ortho",
            doc("health/dentist/health/ortho", HealthSpecialization::class.java), activity)))
        clickRow(list(activity, R.id.AddHealthSpecializationRecyclerView))
        // The chosen dialog button picks which offer screen opens: services, process or equipment.
        dialogButton(button).performClick(); idle()
        return activity
    }

    /** The one entry of today's daily feed of my city, which the home screen reads. */
    private fun dailyEntry(): Map<String, Any>? {
        val now = java.util.Calendar.getInstance()
        // The path is built from the year, the day of the year (1 for the first day), and country,
        // state and city, ending in main.
        val day = "daily/${now.get(java.util.Calendar.YEAR)}/${now.get(java.util.Calendar.DAY_OF_YEAR)}/Algeria/Oran/Oran/main"
        // single() throws unless the collection holds exactly one document, so each caller must
        // have made exactly one daily write today.
        return db.collection(day).get().answer().documents.single().data
    }

    /** Services screen -> the catalogue of a service -> one act, priced in the dialog. */
    private fun openPriceDialog(): MainActivity {
        db.document("health/dentist/health/ortho/healthServices/braces").set(mapOf("en" to "Braces"))
        db.document("health/dentist/health/ortho/healthServices/braces/health/fitting")
            .set(mapOf("en" to "Braces fitting"))
        val activity = openOffer(R.id.buttonServicesHealthAdd)
        // The screen's add button opens the catalogue of services for this specialization.
        current(activity).requireView().findViewById<View>(R.id.fabAddHealthServices).performClick(); idle()
        val catalogue = current(activity) as AddHealthServicesListFragment
        feed(catalogue, listOf(AddHealthServicesListItem("braces",
            doc("health/dentist/health/ortho/healthServices/braces", AddHealthServicesList::class.java), activity)))
        clickRow(list(activity, R.id.addHealthServicesListRecycler))
        val acts = current(activity) as HealthServicesListAddFragment
        // The catalogue passes the clicked service's id, braces, to the screen that lists its
        // acts.
        assertEquals("braces", acts.requireArguments().getString("services"))
        feed(acts, listOf(HealthServicesListAddItem("fitting",
            doc("health/dentist/health/ortho/healthServices/braces/health/fitting", HealthServicesListAdd::class.java), activity)))
        // Clicking the single act opens the price dialog that the tests fill in or leave empty.
        clickRow(list(activity, R.id.healthServicesListAddRecycler))
        return activity
    }

    @Test
    fun addAPricedServiceToMyHealthOffer() {
        val activity = openPriceDialog()
        // The price is typed as text and stored as the string "4500", not as a number.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.textHealthServicesListAdd).setText("4500")
        dialogButton(R.id.buttonHealthServicesListAdd).performClick(); idle()
        // One save writes three places: my services under the field, the city map entry that
        // carries the act's en name, and the daily feed.
        assertEquals("4500", db.document("users/$me/health/dentist/services/fitting").get().answer().getString("price"))
        // The city path runs from field and specialization to services/braces, then the act
        // fitting, then my id.
        val city = db.document("maps/Algeria/state/Oran/city/Oran/health/dentist/health/ortho/services/braces/health/fitting/health/$me")
        assertEquals("Braces fitting", city.get().answer().getString("en"))
        // After a successful save the screen returns to the services list.
        assertEquals(R.id.addHealthServicesFragment, nav(activity).currentDestination!!.id)
        assertEquals("4500", dailyEntry()!!["price"])
    }

    /** For a procedure: process screen -> catalogue -> one act, priced; it reaches the daily feed. */
    @Test
    fun addAPricedProcedureToTheDailyFeed() {
        db.document("health/dentist/health/ortho/healthProcess/implant").set(mapOf("en" to "Implants"))
        db.document("health/dentist/health/ortho/healthEquipment/implant/health/crown").set(mapOf("en" to "Implant crown"))
        val activity = openOffer(R.id.buttonProcessHealthAdd)
        // The process screen's add button opens its catalogue, which gets the implant row below.
        current(activity).requireView().findViewById<View>(R.id.fabAddHealthProcess).performClick(); idle()
        feed(current(activity), listOf(AddHealthProcessListItem("implant",
            doc("health/dentist/health/ortho/healthProcess/implant", AddHealthProcessList::class.java), activity)))
        clickRow(list(activity, R.id.addHealthProcessListRecycler))
        feed(current(activity), listOf(HealthProcessListAddItem("crown",
            doc("health/dentist/health/ortho/healthEquipment/implant/health/crown", HealthProcessListAdd::class.java), activity)))
        clickRow(list(activity, R.id.healthProcessListAddRecycler))
        // The procedure's price dialog uses the same field and button ids as the equipment dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.editTextHealthEquipmentAdd).setText("90000")
        dialogButton(R.id.buttonHealthEquipmentAdd).performClick(); idle()
        // The daily entry carries the act's en name, taken from the document fed to the act list.
        assertEquals("Implant crown", dailyEntry()!!["en"])
    }

    /** For equipment: equipment screen -> catalogue -> one item, priced; it reaches the daily feed. */
    @Test
    fun addPricedEquipmentToTheDailyFeed() {
        db.document("health/dentist/health/ortho/healthEquipment/chairs").set(mapOf("en" to "Chairs"))
        db.document("health/dentist/health/ortho/healthEquipment/chairs/health/chair").set(mapOf("en" to "Dental chair"))
        val activity = openOffer(R.id.buttonEquipmentHealthAdd)
        // The equipment screen's add button opens the equipment catalogue for this specialization.
        current(activity).requireView().findViewById<View>(R.id.fabAddHealthEquipment).performClick(); idle()
        feed(current(activity), listOf(AddHealthEquipmentListItem("chairs",
            doc("health/dentist/health/ortho/healthEquipment/chairs", AddHealthEquipmentList::class.java), activity)))
        clickRow(list(activity, R.id.addHealthEquipmentListRecycler))
        feed(current(activity), listOf(HealthEquipmentAddItem("chair",
            doc("health/dentist/health/ortho/healthEquipment/chairs/health/chair", HealthEquipmentAdd::class.java), activity)))
        clickRow(list(activity, R.id.healthEquipmentAddRecycler))
        ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.editTextHealthEquipmentAdd).setText("250000")
        dialogButton(R.id.buttonHealthEquipmentAdd).performClick(); idle()
        // The daily entry names the equipment item, Dental chair, just as the procedure test
        // expects its act name.
        assertEquals("Dental chair", dailyEntry()!!["en"])
    }

    @Test
    fun aServiceWithoutPriceIsNotSaved() {
        val activity = openPriceDialog()
        // Saving with the price field untouched sets its error to enter_price, and the dialog
        // stays open.
        dialogButton(R.id.buttonHealthServicesListAdd).performClick(); idle()
        val price = ShadowAlertDialog.getLatestAlertDialog().findViewById<EditText>(R.id.textHealthServicesListAdd)
        assertEquals(activity.getString(R.string.enter_price), price.error.toString())
        // Nothing is written to my services, and the screen is still the act list.
        assertNull(db.document("users/$me/health/dentist/services/fitting").get().answer().data)
        assertEquals(R.id.healthServicesListAddFragment, nav(activity).currentDestination!!.id)
    }
}

/** The appointment calendar's rules: a day the provider's settings close is refused. */
@RunWith(RobolectricTestRunner::class)
class HealthCalendarTest {

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        // Local id. This class only needs the user signed in and a profile for the home screen.
        val me = AnimalsTestSupport.signIn()
        language = "en"
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // The home screen sends no seller, so the calendar reads users/null/health/settings.
        db.document("users/null/health/settings").set(mapOf("dayOfWeekFriday" to "0",
            "dayOfWeekSaturday" to "1", "dayOfWeekSunday" to "1"))
    }

    /** The date-change listener the screen set on its CalendarView. */
    private fun listenerOf(calendar: android.widget.CalendarView): android.widget.CalendarView.OnDateChangeListener {
        // Reads CalendarView's private mDelegate field, since the listener is stored on the
        // delegate and not on the view.
        val delegate = android.widget.CalendarView::class.java.getDeclaredField("mDelegate")
            .apply { isAccessible = true }.get(calendar)
        // getDeclaredFields sees only one class at a time, so the loop climbs the superclasses
        // until it finds a field typed OnDateChangeListener.
        var type: Class<*>? = delegate.javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.type == android.widget.CalendarView.OnDateChangeListener::class.java }
                ?.let { return it.apply { isAccessible = true }.get(delegate) as android.widget.CalendarView.OnDateChangeListener }
            type = type.superclass
        }
        // Reached only when no class in the delegate's chain declares a listener field.
        throw AssertionError("no listener")
    }

    @Test
    fun aClosedFridayIsRefusedAndAnOpenSaturdayIsTaken() {
        val activity = AnimalsTestSupport.startMain()
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.health_navigation, 0)
        idle()
        // The home screen's settings button opens the appointment calendar; the next line checks
        // that destination.
        current(activity).requireView().findViewById<View>(R.id.fabHealthSettings1).performClick(); idle()
        assertEquals(R.id.healthAppointmentCalendarFragment, nav(activity).currentDestination!!.id)
        val calendar = current(activity).requireView().findViewById<android.widget.CalendarView>(R.id.calendarHealthAppointment)
        val text = current(activity).requireView().findViewById<TextView>(R.id.textHealthAppointmentCalendar)

        // The month argument counts from 0, so 0 is the first month of the year.
        listenerOf(calendar).onSelectedDayChange(calendar, 2027, 0, 1) // a Friday
        // A refused day shows the week_end toast and puts select_another_date in the text view.
        assertEquals(activity.getString(R.string.week_end), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.select_another_date), text.text.toString())

        listenerOf(calendar).onSelectedDayChange(calendar, 2027, 0, 2) // a Saturday
        // An accepted day is written as day/month/year with the month counted from 1, so month
        // index 0 appears as 1.
        assertEquals("2/1/2027", text.text.toString())
    }

    @Test
    fun aWorkingWednesdayIsTakenAndOnlyTheHolidayDateRefused() {
        // set() replaces the settings document, so the Friday, Saturday and Sunday values seeded
        // in setUp are gone for this test.
        db.document("users/null/health/settings").set(mapOf("dayOfWeekWednesday" to "1",
            "january13" to "1", "firstOfMay" to "1"))
        val activity = AnimalsTestSupport.startMain()
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.health_navigation, 0)
        idle()
        current(activity).requireView().findViewById<View>(R.id.fabHealthSettings1).performClick(); idle()
        val calendar = current(activity).requireView().findViewById<android.widget.CalendarView>(R.id.calendarHealthAppointment)
        val text = current(activity).requireView().findViewById<TextView>(R.id.textHealthAppointmentCalendar)

        listenerOf(calendar).onSelectedDayChange(calendar, 2027, 0, 13) // a Wednesday, a holiday
        // The day falls on an open Wednesday, but january13 set to 1 refuses it anyway and shows
        // the january_13 text.
        assertEquals(activity.getString(R.string.january_13), text.text.toString())
        listenerOf(calendar).onSelectedDayChange(calendar, 2027, 4, 5) // a Wednesday in May
        // Month index 4 shows as 5. firstOfMay applies only to the first of that month, so the
        // fifth is accepted.
        assertEquals("5/5/2027", text.text.toString())
    }
}
