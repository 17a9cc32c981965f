/*
 * Exercises the services area under Robolectric: browsing by type, category and place to a
 * provider, a provider's page with rating and following, and adding one's own offer with a price.
 * setUp stores a four-level catalogue under services, a listing for karim under the city path, and
 * two user records. Each list screen is given rows through feed(), built from stored documents
 * with doc(), before clickRow() taps one. Assertions read Firestore back through answer() and
 * exists(), or check the current destination.
 */
package com.melvilio.elzajeeldz.fragment.services

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.core.os.bundleOf
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentServicesInformationBinding
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.exists
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.services.Services
import com.melvilio.elzajeeldz.model.services.ServicesCategory
import com.melvilio.elzajeeldz.model.services.ServicesList
import com.melvilio.elzajeeldz.model.services.ServicesType
import com.melvilio.elzajeeldz.model.services.add.AddServicesProductList
import com.melvilio.elzajeeldz.model.services.add.ServicesProductAdd
import com.melvilio.elzajeeldz.model.services.add.ServicesProductAddList
import com.melvilio.elzajeeldz.recyclerview.services.ServicesCategoryItem
import com.melvilio.elzajeeldz.recyclerview.services.ServicesItem
import com.melvilio.elzajeeldz.recyclerview.services.ServicesListItem
import com.melvilio.elzajeeldz.recyclerview.services.ServicesTypeItem
import com.melvilio.elzajeeldz.recyclerview.services.add.AddServicesProductListItem
import com.melvilio.elzajeeldz.recyclerview.services.add.ServicesProductAddItem
import com.melvilio.elzajeeldz.recyclerview.services.add.ServicesProductAddListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Services: browse, a provider's page, add a service, my services. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {

    /**
     * Set in setUp from the signed-in user's id; mine reads it, so mine is usable only after
     * setUp.
     */
    private lateinit var me: String
    /**
     * Assigned by each test or by openMyServices; list() reads it, so it must be set before any
     * list lookup.
     */
    private lateinit var activity: MainActivity
    /**
     * The listing path for city oran, state oran, country algeria, under repair, plumbing and
     * leaks; each provider is a document named by user id beneath it.
     */
    private val city = "maps/algeria/state/oran/city/oran/services/repair/services/plumbing/services/leaks/services"
    /**
     * The signed-in user's own services for repair and plumbing, keyed by offer id such as pipes.
     */
    private val mine get() = "users/$me/services/repair/services/plumbing/services"

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        mCountry = ""; mState = ""; mCity = ""
        me = AnimalsTestSupport.signIn()
        // The user's place matches karim's listing, so browsing by the user's place reaches that
        // listing.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "algeria", "state" to "oran", "city" to "oran", "services" to 1))
        db.document("users/karim").set(mapOf("name" to "Karim", "phone" to "0555123456",
            "country" to "algeria", "state" to "oran", "city" to "oran"))
        // Catalogue levels are type repair, category plumbing, subcategory leaks and offer pipes;
        // each en field is the label its list shows.
        db.document("services/repair").set(mapOf("en" to "Repair"))
        db.document("services/repair/services/plumbing").set(mapOf("en" to "Plumbing"))
        db.document("services/repair/services/plumbing/services/leaks").set(mapOf("en" to "Leaks"))
        db.document("services/repair/services/plumbing/services/leaks/services/pipes").set(mapOf("en" to "Pipes"))
        // karim's listing carries today's date and the listing name "Karim plumbing", which
        // differs from his user name "Karim".
        db.document("$city/karim").set(mapOf("en" to "Leaks", "name" to "Karim plumbing", "phone" to "0555123456", "date" to today,
            "country" to "algeria", "state" to "oran", "city" to "oran"))
    }

    private val today = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
    private fun list(id: Int) = AnimalsTestSupport.list(activity, id)

    /** Home -> type -> category -> (the user's place, no place set) -> providers -> one provider. */
    @Test
    fun browseServicesByTypeCategoryAndPlace() {
        activity = AnimalsTestSupport.startMain()
        openProviders()
        // The provider row is built from karim's stored listing and handed to the providers
        // screen.
        feed(current(activity), listOf(ServicesListItem("karim", doc("$city/karim", ServicesList::class.java), activity)))
        val providers = list(R.id.servicesCityListRecycler)
        // The row texts double as the failure message, so a failing run shows what the list held.
        assertTrue(rowTexts(providers).toString(), rowTexts(providers).contains("Karim plumbing"))
        clickRow(providers)
        assertEquals(R.id.servicesInformationFragment, nav(activity).currentDestination!!.id)
        // The page shows "Karim" from users/karim, not the listing's "Karim plumbing", so it read
        // the user record named by the row's id.
        assertEquals("Karim", FragmentServicesInformationBinding.bind(current(activity).requireView()).textServicesName.text.toString())
    }

    /** Providers, left from the drawer and opened again; then a provider joins: the list left no longer listens. */
    @Test
    fun providersOpenedAgainFollowANewProvider() {
        activity = AnimalsTestSupport.startMain()
        openProviders()
        // Running the drawer path twice leaves the providers list and opens a new one over the
        // same city path.
        openProviders()
        // A new listing is written after the reopening; the test requires only that the app is
        // still on the providers screen once idle() delivers any update.
        db.document("$city/nadia").set(mapOf("en" to "Leaks", "name" to "Nadia plumbing", "date" to today)); idle()
        assertEquals(R.id.servicesCityListFragment, nav(activity).currentDestination!!.id)
    }

    /** Drawer "Services" -> type -> category -> the providers of the user's place. */
    private fun openProviders() {
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu
            .performIdentifierAction(R.id.services_navigation, 0); idle()
        // Each level gets one row and is then tapped, repair, plumbing, then leaks, ending at the
        // providers of the user's place.
        feed(current(activity), listOf(ServicesItem("repair", doc("services/repair", Services::class.java), activity)))
        assertTrue(rowTexts(list(R.id.servicesRecyclerView)).contains("Repair"))
        clickRow(list(R.id.servicesRecyclerView))
        feed(current(activity), listOf(ServicesTypeItem("plumbing",
            doc("services/repair/services/plumbing", ServicesType::class.java), activity)))
        clickRow(list(R.id.servicesTypeRecyclerView))
        feed(current(activity), listOf(ServicesCategoryItem("leaks",
            doc("services/repair/services/plumbing/services/leaks", ServicesCategory::class.java), activity)))
        clickRow(list(R.id.servicesCategoryRecyclerView)); idle()
        assertEquals(R.id.servicesCityListFragment, nav(activity).currentDestination!!.id)
    }

    /** A provider's page; rate them (both rating documents), follow, unfollow. */
    @Test
    fun rateAndFollowAProvider() {
        activity = AnimalsTestSupport.startMain()
        // Opening services first leaves the services home under the provider page on the back
        // stack.
        AnimalsTestSupport.navigate(activity, R.id.services_navigation)
        AnimalsTestSupport.navigate(activity, R.id.servicesInformationFragment,
            bundleOf("currentSellerId" to "karim", "services" to "repair", "servicesVal" to "ServicesCityListFragment"))
        val page = FragmentServicesInformationBinding.bind(current(activity).requireView())

        // The rating row opens a dialog, taken here as the latest dialog ShadowAlertDialog saw.
        page.linearLayoutRatingBarServices.performClick(); idle()
        val rating = ShadowAlertDialog.getLatestAlertDialog()
        // Five stars set on the bar are expected back as 5.0 in ratingBarVar of the rater's own
        // document.
        rating.findViewById<RatingBar>(R.id.ratingBarDialog).rating = 5f
        rating.findViewById<Button>(R.id.btnRatingDialog).performClick(); idle()
        assertEquals(5.0, db.document("users/$me/ratingSeller/karim").get().answer()!!.getDouble("ratingBarVar")!!, 0.0)
        // The rating is written twice: under the rater for the provider, and under the provider
        // for the rater.
        assertTrue(exists("users/karim/ratingSeller/$me"))

        // Following writes one document under each user in the repair favourites; the other button
        // then removes at least the rater's own.
        page.btnAddFavoriteServices.performClick(); idle()
        assertTrue(exists("users/$me/ServicesFavorite/repair/favorite seller/karim"))
        assertTrue(exists("users/karim/ServicesFavorite/repair/favorite Subscribers/$me"))
        page.btnFavoriteServices.performClick(); idle()
        assertFalse(exists("users/$me/ServicesFavorite/repair/favorite seller/karim"))
    }

    /** Add hub -> services -> type -> my services of that type. */
    private fun openMyServices() {
        // The add hub entry is chosen by the services label read from the app's resources.
        activity = AnimalsTestSupport.openFromAddHub(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.services))
        assertEquals(R.id.addServicesFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(ServicesItem("repair", doc("services/repair", Services::class.java), activity)))
        clickRow(list(R.id.addServicesRecyclerView))
        feed(current(activity), listOf(ServicesTypeItem("plumbing",
            doc("services/repair/services/plumbing", ServicesType::class.java), activity)))
        clickRow(list(R.id.addServicesTypeRecyclerView))
        assertEquals(R.id.addServicesProductListFragment, nav(activity).currentDestination!!.id)
    }

    /** My services of a type are listed. */
    @Test
    fun seeMyServices() {
        // The offer document exists before the screen opens, so the fed row matches a stored
        // service.
        db.document("$mine/pipes").set(mapOf("en" to "Pipes"))
        openMyServices()
        feed(current(activity), listOf(AddServicesProductListItem("pipes", doc("$mine/pipes", AddServicesProductList::class.java), activity)))
        assertTrue(rowTexts(list(R.id.addServicesProductRecycler)).contains("Pipes"))
    }

    /** My services -> add -> a category -> its offers; returns the price dialog of the offer "Pipes". */
    private fun openPriceDialog(): android.app.AlertDialog {
        openMyServices()
        current(activity).requireView().findViewById<View>(R.id.fabAddServicesProductList).performClick(); idle()
        feed(current(activity), listOf(ServicesProductAddItem("leaks",
            doc("services/repair/services/plumbing/services/leaks", ServicesProductAdd::class.java), activity)))
        clickRow(list(R.id.servicesProductAddRecycler))
        assertEquals(R.id.servicesProductAddListFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(ServicesProductAddListItem("pipes",
            doc("services/repair/services/plumbing/services/leaks/services/pipes", ServicesProductAddList::class.java), activity)))
        clickRow(list(R.id.servicesProductAddListRecycler))
        // The price dialog is the latest dialog after the offer row is tapped; the cast to the
        // framework AlertDialog gives access to its views.
        return ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    /** With a price, the offer is kept in my services, listed where browsing my city reads, and my services open again. */
    @Test
    fun addAService() {
        val dialog = openPriceDialog()
        // The 1500 typed as text is expected back as the string "1500" in the city listing, not as
        // a number.
        dialog.findViewById<EditText>(R.id.editTextNewProductsServices).setText("1500")
        dialog.findViewById<Button>(R.id.buttonAddNewProductServices).performClick(); idle()
        assertEquals("Pipes", db.document("$mine/pipes").get().answer()!!.getString("en"))
        // The city listing is written under the signed-in user's id, on the same path that
        // browsing reads karim from.
        assertEquals("1500", db.document("$city/$me").get().answer()!!.getString("price"))
        // After a successful add the app returns to the user's services list.
        assertEquals(R.id.addServicesProductListFragment, nav(activity).currentDestination!!.id)
    }

    /** Rule: an offer needs a price; without one nothing is written. */
    @Test
    fun aServiceWithoutAPriceIsRefused() {
        val dialog = openPriceDialog()
        val price = dialog.findViewById<EditText>(R.id.editTextNewProductsServices)
        // Tapped with the price field left empty.
        dialog.findViewById<Button>(R.id.buttonAddNewProductServices).performClick(); idle()
        // The refusal appears as the field's error, using the enter_price string.
        assertEquals(activity.getString(R.string.enter_price), price.error.toString())
        assertFalse(exists("$mine/pipes"))
        // The dialog stays open so a price can still be entered.
        assertTrue(dialog.isShowing)
    }

    /** Services, left from the drawer and opened again; then a service joins: the home left no longer listens. */
    @Test
    fun servicesOpenedAgainFollowANewService() {
        activity = AnimalsTestSupport.startMain()
        openProviders()
        // Selecting the drawer's services item from the providers list returns to the services
        // home.
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu
            .performIdentifierAction(R.id.services_navigation, 0); idle()
        // A new catalogue type is written afterwards; the test requires only that the app stays on
        // the services home.
        db.document("services/cleaning").set(mapOf("en" to "Cleaning")); idle()
        assertEquals(R.id.servicesHomeFragment, nav(activity).currentDestination!!.id)
    }

    /** A provider's phone tapped before their page has loaded: nothing is dialled and the page stays. */
    @Test
    fun thePhoneTappedBeforeTheProviderLoadsDoesNothing() {
        activity = AnimalsTestSupport.startMain()
        AnimalsTestSupport.navigate(activity, R.id.services_navigation)
        // Navigation goes through the controller without idle(), so nothing queued on the looper
        // has run yet.
        nav(activity).navigate(R.id.servicesInformationFragment,
            bundleOf("currentSellerId" to "karim", "services" to "repair", "servicesVal" to "ServicesCityListFragment"))
        // Runs the pending fragment transaction so the page's view exists, while the provider's
        // record has not yet reached the page.
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.executePendingTransactions()
        val page = FragmentServicesInformationBinding.bind(current(activity).requireView())
        page.textServicesPhone.performClick()
        // Staying on the page without a crash is all that is required.
        assertEquals(R.id.servicesInformationFragment, nav(activity).currentDestination!!.id)
    }
}
