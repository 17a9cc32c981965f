/*
 * Exercises the maps catalogue under Robolectric. It follows the screens from country through
 * state, city, product type and exhibitor down to a commodity or seller, and also checks the
 * location button, late Firestore answers, long presses and rebinding of rows. start stores the
 * country_idiosyncrasy_maps preference and then opens maps from the drawer. That preference
 * decides whether the catalogue opens on the country list or on the types of the user's city,
 * which comes from the mCountry, mState and mCity globals. Rows reach each screen through its
 * initRecyclerView found by reflection, and current() re-reads the shown fragment after each step.
 * Tests that change the app-wide language restore it in a finally block.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main.maps

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.CustomerInformationFragment
import com.melvilio.elzajeeldz.fragment.navigation_main.CommodityFragment
import com.melvilio.elzajeeldz.model.navigation_main.MapsCityCommodity
import com.melvilio.elzajeeldz.model.navigation_main.MapsCityCommodityList
import com.melvilio.elzajeeldz.model.navigation_main.MapsProductTypeCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityCommodityItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityCommodityListItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsProductTypeCityItem
import com.melvilio.elzajeeldz.model.ExhibitorList
import com.melvilio.elzajeeldz.model.TypeList
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.model.navigation_main.CountryExhibitor
import com.melvilio.elzajeeldz.model.navigation_main.StateExhibitor
import com.melvilio.elzajeeldz.model.navigation_main.StateType
import com.melvilio.elzajeeldz.recyclerview.ExhibitorListItem
import com.melvilio.elzajeeldz.recyclerview.TypeListItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryExhibitorItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateExhibitorItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateTypeItem
import com.xwray.groupie.kotlinandroidextensions.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Maps catalogue: country, state, city, type, exhibitor, commodity. */
@RunWith(RobolectricTestRunner::class)
class MapsCatalogueTest {

    /**
     * A getter, so each use sees the instance that exists after signIn's reset.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var activity: MainActivity
    /**
     * Kept so a test can drive the activity's lifecycle after start, as the list-change test does.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /** Lets the main looper run past a Firestore read's round trip. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    /**
     * Advances the looper before reading result, so the read has completed.
     */
    private fun <T> com.google.android.gms.tasks.Task<T>.answer(): T { idle(); return result }

    @Before
    fun signIn() {
        // Resets Firebase and signs in a fresh user; each test seeds only the documents it needs.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
    }

    /**
     * Stores the preference before the activity is built, then opens maps from the drawer.
     */
    private fun start(countryFirst: Boolean) {
        // Saved as the string "true" or "false", not as a boolean. commit writes it synchronously,
        // so it is stored before buildActivity runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            .edit().putString("country_idiosyncrasy_maps", countryFirst.toString()).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        idle()
        // performIdentifierAction acts as a tap on the drawer's maps item; idle lets that
        // navigation complete.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.maps_navigation, 0)
        idle()
    }

    /**
     * Both !! fail the test if the nav host or its current screen is missing.
     */
    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    /** Hands the fragment's own list callback the items, then taps the first row. */
    private fun feedAndTap(fragment: Fragment, listId: Int, items: List<Item>) {
        // Prefix match also finds a mangled internal name. first throws when no method matches.
        fragment.javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") }
            .apply { isAccessible = true }.invoke(fragment, items)
        val list = fragment.requireView().findViewById<RecyclerView>(listId)
        // The explicit layout binds the first row so its view holder exists to click.
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Lets the dialog or the navigation the click starts run before the caller looks for it.
        idle()
    }

    /**
     * Clicks a button in the latest dialog, then lets the navigation it starts run.
     */
    private fun dialogButton(id: Int) {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<Button>(id).performClick()
        idle()
    }

    /**
     * Waits for one read of the collection; the documents come back ordered by id.
     */
    private fun docs(path: String) = db.collection(path).get().answer().documents

    @Test
    fun browseCountryStateCityTypeAndExhibitorToTheCommodityAndBack() {
        // Base path for the city; the product and commodity documents are seeded under its job/1
        // branch.
        val city = "maps/dz/state/16/city/1"
        db.document("maps/dz").set(mapOf("en" to "Algeria"))
        db.document("maps/dz/state/16").set(mapOf("en" to "Algiers"))
        db.document(city).set(mapOf("en" to "Bab Ezzouar"))
        db.document("$city/job/1/products/dates").set(mapOf("en" to "Dates"))
        // The commodity document's id, seller1, becomes the currentSellerId that the commodity
        // screen receives.
        db.document("$city/job/1/products/dates/commodity/seller1").set(mapOf(
            "merchant" to "Amrani dates", "date" to "01/12/2026", "country" to "dz", "state" to "16", "city" to "1"))
        // countryFirst = true makes maps open on the country list.
        start(countryFirst = true)

        val country = current() as MapsCountryFragment
        // maps holds only dz here, so the first row is Algeria, and its dialog is titled with the
        // en name.
        feedAndTap(country, R.id.countryRecyclerView, docs("maps").map { MapsCountryItem(it.id, it.toObject(MapsCountry::class.java)!!, activity) })
        assertEquals("Algeria", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        dialogButton(R.id.btnGoToState)

        val state = current() as MapsStateFragment
        assertEquals("dz", state.requireArguments().getString("countryList"))
        // State 16's dialog, through btnGoToCity, leads to that state's cities.
        feedAndTap(state, R.id.stateRecyclerView, docs("maps/dz/state").map { MapsStateItem(it.id, it.toObject(MapsState::class.java)!!, activity) })
        dialogButton(R.id.btnGoToCity)

        val cities = current() as MapsCityFragment
        // Tapping a city goes straight to its type list, with no dialog.
        feedAndTap(cities, R.id.cityRecyclerView, docs("maps/dz/state/16/city").map { MapsCityItem(it.id, it.toObject(MapsCity::class.java)!!, activity) })

        val types = current() as TypeListFragment
        assertEquals("1", types.requireArguments().getString("cityList"))
        feedAndTap(types, R.id.typeListRecyclerView, docs("$city/job/1/products").map { TypeListItem(it.id, it.toObject(TypeList::class.java)!!, activity) })
        // btnSearchSuppliersCity on the type dialog opens the exhibitors of the tapped product,
        // dates.
        dialogButton(R.id.btnSearchSuppliersCity)

        val exhibitors = current() as ExhibitorListFragment
        assertEquals("dates", exhibitors.requireArguments().getString("products"))
        feedAndTap(exhibitors, R.id.exhibitorListRecyclerView, docs("$city/job/1/products/dates/commodity").map { ExhibitorListItem(it.id, it.toObject(ExhibitorList::class.java)!!, activity) })

        val commodity = current() as CommodityFragment
        assertEquals("seller1", commodity.requireArguments().getString("currentSellerId"))
        // commodityFragmentVar holds the name of the screen that opened the commodity, as a plain
        // string.
        assertEquals("ExhibitorListFragment", commodity.requireArguments().getString("commodityFragmentVar"))

        // Back from the commodity (a root-graph screen) returns to the exhibitor list it came from.
        activity.onBackPressedDispatcher.onBackPressed()
        // Lets the back navigation complete before the current screen is checked.
        idle()
        assertTrue(current() is ExhibitorListFragment)
    }

    @Test
    fun withoutTheCountryPreferenceTheCatalogueOpensOnTheTypesOfTheUsersCity() {
        // The user's place, as MainActivity takes it from the profile.
        com.melvilio.elzajeeldz.mCountry = "dz"; com.melvilio.elzajeeldz.mState = "16"; com.melvilio.elzajeeldz.mCity = "1"
        // With "false" stored, maps opens on the type list for the city held in mCity.
        start(countryFirst = false)
        val types = current() as TypeListFragment
        assertEquals("1", types.requireArguments().getString("cityList"))
    }

    @Test
    fun theLocationButtonNeedsTheUsersAddress() {
        // The string "null", not a Kotlin null, is what the location button meets here, and it
        // answers with the address message.
        com.melvilio.elzajeeldz.mCountry = "null"
        start(countryFirst = true)
        current().requireView().findViewById<android.view.View>(R.id.fabLocationCountry).performClick()
        assertEquals("please check your address", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The failed check leaves the user on the country list.
        assertTrue(current() is MapsCountryFragment)

        // With a real country code set, the same button opens the state list for that country.
        com.melvilio.elzajeeldz.mCountry = "dz"
        current().requireView().findViewById<android.view.View>(R.id.fabLocationCountry).performClick()
        idle()
        assertEquals("dz", (current() as MapsStateFragment).requireArguments().getString("countryList"))
    }

    @Test
    fun productTypeCommodityAndItsSellersListLeadToTheSellerAndBack() {
        com.melvilio.elzajeeldz.mCountry = "dz"; com.melvilio.elzajeeldz.mState = "16"; com.melvilio.elzajeeldz.mCity = "1"
        // The type list of the user's city, under which the product type, commodity and seller
        // documents are seeded.
        val products = "maps/dz/state/16/city/1/job/1/products"
        db.document("$products/dates").set(mapOf("en" to "Dates"))
        db.document("$products/dates/productsType/fresh").set(mapOf("en" to "Fresh dates", "date" to "01/12/2026"))
        db.document("$products/dates/productsType/fresh/products/deglet").set(mapOf("en" to "Deglet Nour", "date" to "01/12/2026"))
        db.document("$products/dates/productsType/fresh/products/deglet/commodity/seller1").set(mapOf("merchant" to "Karim Amrani", "date" to "01/12/2026"))
        start(countryFirst = false)

        feedAndTap(current(), R.id.typeListRecyclerView, docs(products).map { TypeListItem(it.id, it.toObject(TypeList::class.java)!!, activity) })
        // searchProductsCity on the type dialog opens the product types of dates.
        dialogButton(R.id.searchProductsCity)
        // Tapping a product type, and then a commodity, each navigate without a dialog.
        feedAndTap(current() as MapsProductsTypeCityFragment, R.id.mapsProductTypeCityRecyclerView,
            docs("$products/dates/productsType").map { MapsProductTypeCityItem(it.id, it.toObject(MapsProductTypeCity::class.java)!!, activity) })
        feedAndTap(current() as MapsCityCommodityFragment, R.id.cityCommodityRecyclerView,
            docs("$products/dates/productsType/fresh/products").map { MapsCityCommodityItem(it.id, it.toObject(MapsCityCommodity::class.java)!!, activity) })
        val sellers = current() as MapsCityCommodityListFragment
        // productType carries the tapped commodity's id, deglet.
        assertEquals("deglet", sellers.requireArguments().getString("productType"))
        feedAndTap(sellers, R.id.cityCommodityListRecyclerView,
            docs("$products/dates/productsType/fresh/products/deglet/commodity").map { MapsCityCommodityListItem(it.id, it.toObject(MapsCityCommodityList::class.java)!!, activity) })

        val seller = current() as CustomerInformationFragment
        assertEquals("seller1", seller.requireArguments().getString("currentSellerId"))
        // Back from the seller (a root-graph screen) returns to the sellers' list.
        activity.onBackPressedDispatcher.onBackPressed()
        // Lets the back navigation run before checking that the sellers' list is shown again.
        idle()
        assertTrue(current() is MapsCityCommodityListFragment)
    }

    @Test
    fun aTitleReadAnsweringAfterTheUserLeftDoesNotCrash() {
        // Only the country document exists; the state screen reads it for its title.
        db.document("maps/dz").set(mapOf("en" to "Algeria"))
        start(countryFirst = true)
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host) as NavHostFragment
        // Navigating by action and then executePendingTransactions makes the state screen current
        // at once, before any idle lets the title read answer.
        host.navController.navigate(R.id.action_countryFragment_to_stateFragment, bundleOf("countryList" to "dz"))
        host.childFragmentManager.executePendingTransactions()
        assertTrue(current() is MapsStateFragment)
        // Back before the country's name has come in: the state screen is gone when it answers.
        host.navController.popBackStack()
        host.childFragmentManager.executePendingTransactions()
        // idle now delivers the title read to a fragment that is no longer shown. The test fails
        // only if that throws.
        idle()
        assertTrue(current() is MapsCountryFragment)
    }

    @Test
    fun aListChangeAfterTheUserLeftDoesNotCrash() {
        com.melvilio.elzajeeldz.mCountry = "dz"; com.melvilio.elzajeeldz.mState = "16"; com.melvilio.elzajeeldz.mCity = "1"
        // Opens on the city's type list, whose listener is live.
        start(countryFirst = false)
        assertTrue(current() is TypeListFragment)
        // The user leaves the app, then the city's types change.
        controller.pause().stop().destroy()
        // Written after the activity is destroyed; idle then delivers any snapshot, and the test
        // has no check beyond not throwing.
        db.document("maps/dz/state/16/city/1/job/1/products/dates").set(mapOf("en" to "Dates"))
        idle()
    }

    /** Long-pressing a seller in each exhibitor list opens its details, whose phone button dials the seller. */
    @Test
    fun longPressingAnExhibitorOpensItsDetailsWithTheSellersPhone() {
        // Opens maps; each long press below navigates to its own exhibitor screen.
        start(countryFirst = true)
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host) as NavHostFragment).navController
        // Opens the destination with fixed place and product arguments and gives it one row. It
        // then long-presses that row, checks the dialog title, and checks that the phone button
        // dials the row's phone.
        fun longPress(destination: Int, listId: Int, merchant: String, item: Item) {
            nav.navigate(destination, bundleOf("countryList" to "dz", "stateList" to "16", "cityList" to "1", "products" to "dates"))
            idle()
            // current() is read again for the invoke; no navigation happens in between, so it is
            // the same fragment.
            current().javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") }
                .apply { isAccessible = true }.invoke(current(), listOf(item))
            val list = current().requireView().findViewById<RecyclerView>(listId)
            list.measure(0, 0); list.layout(0, 0, 720, 1280)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
            idle()
            assertEquals(merchant, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<android.view.View>(R.id.btnDialogMainInformationPhone).performClick()
            // The phone holds only digits, so the intent's data is compared without decoding.
            assertEquals("tel:0661223344", shadowOf(activity).nextStartedActivity.data.toString())
        }
        longPress(R.id.exhibitorListFragment, R.id.exhibitorListRecyclerView, "Amrani dates", ExhibitorListItem("seller1",
            ExhibitorList(merchant = "Amrani dates", phone = "0661223344", date = "01/12/2026", sector = "1", job = "1", country = "dz", state = "16", city = "1"), activity))
        longPress(R.id.countryCattleFragment, R.id.countryCattleRecyclerView, "Benali dates", MapsCountryExhibitorItem("seller1",
            CountryExhibitor(merchant = "Benali dates", phone = "0661223344", date = "01/12/2026", sector = "1", job = "1", country = "dz", state = "16", city = "1"), activity))
        // StateExhibitor is built positionally; its last argument is the phone the dial check
        // expects.
        longPress(R.id.stateCattleFragment, R.id.stateExhibitorRecyclerView, "Cherif dates", MapsStateExhibitorItem("seller1",
            StateExhibitor("Cherif dates", "", "", "01/12/2026", 0.0, "1", "1", "dz", "16", "1", 0.0, 0.0, "0661223344"), activity))
    }

    /** Country, state, then the state's types through the state dialog. */
    private fun openStateTypes(): MapsStateTypeFragment {
        // Only the country and state documents are needed to reach the state's type list.
        db.document("maps/dz").set(mapOf("en" to "Algeria"))
        db.document("maps/dz/state/16").set(mapOf("en" to "Algiers"))
        start(countryFirst = true)
        feedAndTap(current(), R.id.countryRecyclerView, docs("maps").map { MapsCountryItem(it.id, it.toObject(MapsCountry::class.java)!!, activity) })
        dialogButton(R.id.btnGoToState)
        feedAndTap(current(), R.id.stateRecyclerView, docs("maps/dz/state").map { MapsStateItem(it.id, it.toObject(MapsState::class.java)!!, activity) })
        // btnProductState on the state dialog opens that state's product types.
        dialogButton(R.id.btnProductState)
        return current() as MapsStateTypeFragment
    }

    @Test
    fun aProductWithoutItsDocumentKeepsTheScreensTitle() {
        val types = openStateTypes()
        // The row is handed over directly; no product document exists for dates.
        feedAndTap(types, R.id.stateTypeRecyclerView, listOf(MapsStateTypeItem("dates", StateType(en = "Dates"), activity)))
        dialogButton(R.id.btnSearchProductsState)
        assertTrue(current() is MapsProductTypsStateFragment)
        // The product types screen keeps its own title when the product's document is missing.
        assertEquals("Product types", activity.supportActionBar!!.title.toString())
    }

    @Test
    fun inPunjabiTheTypeDialogIsTitledWithThePunjabiName() {
        val types = openStateTypes()
        // Set after openStateTypes, so only the type dialog is built under "pa". The finally block
        // restores "en" even when the assertion fails.
        com.melvilio.elzajeeldz.language = "pa"
        try {
            feedAndTap(types, R.id.stateTypeRecyclerView, listOf(MapsStateTypeItem("dates", StateType(en = "Dates", pa = "ਖਜੂਰ"), activity)))
            // With pa set, the dialog title comes from the row's pa field rather than en.
            assertEquals("ਖਜੂਰ", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        } finally {
            com.melvilio.elzajeeldz.language = "en"
        }
    }

    /** Under the "today" filter, a row hidden for an old commodity is shown again when reused for today's one. */
    @Test
    fun aRowHiddenByTheTodayFilterShowsAgainForTodaysCommodity() {
        start(countryFirst = true)
        // Set after start and before any bind, so both binds below run under the "today" filter.
        activity.getSharedPreferences("date_and_time", Context.MODE_PRIVATE).edit().putString("time_method_maps", "today").commit()
        // A holder built by hand from the row layout, so one view is bound twice, as a
        // RecyclerView does when it reuses a row.
        val row = com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder(
            activity.layoutInflater.inflate(R.layout.recycler_view_item_11, android.widget.FrameLayout(activity), false))
        val format = java.text.SimpleDateFormat("dd/MM/yyyy")
        val now = java.util.Calendar.getInstance()
        // Another day of this year: the 1st of January, or the 2nd when today is the 1st.
        val otherDay = (now.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_YEAR, if (now.get(java.util.Calendar.DAY_OF_YEAR) == 1) 2 else 1) }
        // A commodity dated another day collapses the row to zero height.
        MapsCityCommodityItem("old", MapsCityCommodity(date = format.format(otherDay.time)), activity).bind(row, 0)
        assertEquals(0, row.itemView.layoutParams.height)
        // Rebinding the same view for today must restore WRAP_CONTENT; a zero height left from the
        // previous bind fails this check.
        MapsCityCommodityItem("fresh", MapsCityCommodity(date = format.format(now.time)), activity).bind(row, 1)
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, row.itemView.layoutParams.height)
    }

    /** A row reused for a commodity two years old shows that commodity's date, not the earlier row's "today". */
    @Test
    fun aRowReusedForACommodityTwoYearsOldShowsItsOwnDate() {
        start(countryFirst = true)
        // One row view, bound first to today's commodity and then to an older one.
        val row = com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder(
            activity.layoutInflater.inflate(R.layout.recycler_view_item_27, android.widget.FrameLayout(activity), false))
        val format = java.text.SimpleDateFormat("dd/MM/yyyy")
        val now = java.util.Calendar.getInstance()
        // The first bind shows today's commodity as today rather than as a date.
        MapsCityCommodityListItem("fresh", MapsCityCommodityList(date = format.format(now.time)), activity).bind(row, 0)
        // Two years before now, in dd/MM/yyyy.
        val old = format.format((now.clone() as java.util.Calendar).apply { add(java.util.Calendar.YEAR, -2) }.time)
        MapsCityCommodityListItem("old", MapsCityCommodityList(date = old), activity).bind(row, 1)
        // The second bind must replace the text with the older commodity's own date string.
        assertEquals(old, row.itemView.findViewById<android.widget.TextView>(R.id.textCityCommodityListDate).text.toString())
    }

    /** In Arabic, a row reused for a city without an Arabic name shows its English name, not the earlier city's. */
    @Test
    fun aRowReusedForACityWithoutItsArabicNameShowsItsEnglishName() {
        start(countryFirst = true)
        // One city row view, bound twice while the language is "ar".
        val row = com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder(
            activity.layoutInflater.inflate(R.layout.recycler_view_item_18, android.widget.FrameLayout(activity), false))
        // The finally block below puts "en" back whatever the outcome.
        com.melvilio.elzajeeldz.language = "ar"
        try {
            // The first city has both an English and an Arabic name, so the row shows the Arabic
            // one.
            MapsCityItem("1", MapsCity(en = "Algiers", ar = "الجزائر"), activity).bind(row, 0)
            MapsCityItem("2", MapsCity(en = "Blida"), activity).bind(row, 1)
            // The second city has no ar value, so the row must fall back to its en name, Blida,
            // rather than keep the first city's text.
            assertEquals("Blida", row.itemView.findViewById<android.widget.TextView>(R.id.textViewCity).text.toString())
        } finally {
            com.melvilio.elzajeeldz.language = "en"
        }
    }
}
