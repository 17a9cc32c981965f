/*
 * Robolectric tests that drive the marketplace add flow and a company's product list through
 * MainActivity, using AnimalsTestSupport helpers to feed rows into the current fragment, click
 * them and read Firestore documents back. Before each test, shared state is reset, a user is
 * signed in, and a profile with a marketplace field of 1 is written. A three-level catalogue
 * (kind, type, category) and one product under the category are also seeded. products() walks the
 * add flow down to the product screen; the tests then click that product online or offline and
 * check which store documents exist. The last test seeds a company's product, opens the company
 * list with navigation arguments and follows a row to its product screen.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import androidx.core.os.bundleOf
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.AccountTestSupport.offline
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickHubRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.exists
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.list
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.obj
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.marketplace.Marketplace
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCategory
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompanyList
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceList
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceType
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCategoryItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyListItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceTypeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Marketplace: a product's add step publishes the store; a company's products open from its list. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceProductsTest {

    private lateinit var me: String
    /**
     * The category path nests kind "food", type "dairy" and category "cheese", each under a
     * "marketplace" segment. It seeds the catalogue and also forms the middle of myStore's
     * expected path.
     */
    private val category = "marketplace/food/marketplace/dairy/marketplace/cheese"

    @Before
    fun signedIn() {
        AnimalsTestSupport.reset()
        // These location and language values are top-level globals that outlive a test, so each
        // test sets them again before the activity starts.
        mCountry = ""; mState = ""; mCity = ""; language = "en"
        me = AnimalsTestSupport.signIn()
        // The profile's country, state and city become the first segments of the store paths
        // checked below. Its name and phone are expected to be copied into the store document.
        db.document("users/$me").set(mapOf("name" to "Amina", "phone" to "0550111222", "marketplace" to 1,
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        db.document("marketplace/food").set(mapOf("en" to "Food"))
        db.document("marketplace/food/marketplace/dairy").set(mapOf("en" to "Dairy"))
        db.document(category).set(mapOf("en" to "Cheese"))
        db.document("$category/marketplace/camembert").set(mapOf("en" to "Camembert", "fr" to "Camembert"))
    }

    /** Add hub, Marketplace, a kind, a type and a category: the category's products. */
    private fun products(): MainActivity {
        // Opens the add hub entry whose label is the marketplace string resource, so the lookup
        // follows the string resource rather than a fixed text.
        val activity = AnimalsTestSupport.openFromAddHub(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.marketplace))
        // Each level gets exactly one fed row whose id matches the seeded path segment, then that
        // row is clicked. A mismatched id would point the next screen at a path with nothing in
        // it.
        feed(current(activity), listOf(MarketplaceItem("food", obj<Marketplace>("marketplace/food"), activity)))
        clickRow(list(activity, R.id.addMarketplaceRecyclerView))
        feed(current(activity), listOf(MarketplaceTypeItem("dairy", obj<MarketplaceType>("marketplace/food/marketplace/dairy"), activity)))
        clickRow(list(activity, R.id.addMarketplaceTypeRecyclerView))
        feed(current(activity), listOf(MarketplaceCategoryItem("cheese", obj<MarketplaceCategory>(category), activity)))
        clickRow(list(activity, R.id.addMarketplaceCategoryRecycler))
        // Confirms the three clicks reached the product screen before its row is fed; feeding
        // earlier would hand the row to the category fragment instead.
        assertEquals(R.id.addMarketplaceProductFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(MarketplaceCategoryItem("camembert", obj<MarketplaceCategory>("$category/marketplace/camembert"), activity)))
        return activity
    }

    /**
     * A getter, because me is only set in signedIn. With uid "u1" this yields
     * maps/Algeria/state/Oran/city/Oran/marketplace/food/marketplace/dairy/marketplace/cheese/Company/u1.
     */
    private val myStore get() = "maps/Algeria/state/Oran/city/Oran/$category/Company/$me"

    @Test
    fun addAProductPutsMyStoreInItsCategory() {
        val activity = products()
        val rows = list(activity, R.id.addMarketplaceProductRecycler)
        assertTrue(rowTexts(rows).contains("Camembert"))
        clickRow(rows)
        // Lets the writes triggered by the click run before any document is read.
        idle()
        val store = doc(myStore, MarketplaceList::class.java)
        assertEquals(listOf("Amina", "0550111222", "Camembert"), listOf(store.nameStore, store.phone, store.en))
        // Besides the city-level store, a country-level copy under the same category must exist.
        assertTrue(exists("maps/Algeria/$category/Company/$me"))
        // The company's own product list is keyed by the product id, "camembert", under the
        // signed-in user's company document.
        assertEquals("Camembert", doc("maps/Algeria/Company/$me/Company/camembert", MarketplaceCompanyList::class.java).en)
        assertEquals(activity.getString(R.string.save), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addingAProductNeedsTheNetwork() {
        val activity = products()
        // Going offline only after products() keeps the navigation steps online, so only the
        // product click meets the missing network.
        offline()
        clickRow(list(activity, R.id.addMarketplaceProductRecycler))
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertFalse(exists(myStore))
    }

    @Test
    fun aCompanysProductsOpenFromItsList() {
        // Company "laiterie" with its products collection, at the country level only.
        val products = "maps/Algeria/Company/laiterie/Company"
        db.document("$products/lben").set(mapOf("en" to "Lben", "enProduct" to "Fermented milk"))
        val activity = AnimalsTestSupport.startMain()
        // Opens the marketplace area the way the drawer does, through the menu's identifier
        // action.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.marketplace_navigation, 0)
        idle()
        // Jumps straight to the company list with the arguments a real selection would carry:
        // country, company and the three catalogue levels.
        AnimalsTestSupport.navigate(activity, R.id.marketplaceCompanyListFragment, bundleOf("countryList" to "Algeria",
            "marketplaceCompany" to "laiterie", "marketplace" to "food", "marketplaceType" to "dairy", "marketplaceCategory" to "cheese"))
        // A lambda, so each call builds fresh rows from a new read. The list screen and the
        // product screen reached by the click each need their own feed.
        val items = { listOf(MarketplaceCompanyListItem("lben", doc("$products/lben", MarketplaceCompanyList::class.java), activity)) }
        feed(current(activity), items())
        clickRow(list(activity, R.id.marketplaceCompanyListRecycler))
        assertEquals(R.id.listMarketplaceCompanyFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), items())
        assertTrue(rowTexts(list(activity, R.id.listMarketplaceCompanyRecycler)).containsAll(listOf("Lben", "Fermented milk")))
    }
}
