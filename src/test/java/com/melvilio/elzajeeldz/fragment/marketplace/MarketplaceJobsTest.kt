/*
 * Tests the marketplace screens, reached from the navigation drawer or from the add hub. Before
 * each test, `signedIn` resets shared state through `AnimalsTestSupport`, clears the location and
 * language globals, signs in and seeds a user, the food/dairy/cheese category chain and Algeria.
 * `start` opens the main activity and then sets the globals to Algeria/Oran/Oran. `pickCategory`
 * walks kind, type and category by feeding one row to each screen and tapping it.
 * `locationChoiceOn` turns on the location steps in shared preferences. The tests feed store or
 * company rows read from seeded paths and check destinations, favourite documents, dial intents
 * and back navigation.
 */
package com.melvilio.elzajeeldz.fragment.marketplace

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickHubRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.list
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.obj
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.marketplace.Marketplace
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCategory
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceCompany
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceList
import com.melvilio.elzajeeldz.model.marketplace.MarketplaceType
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCategoryItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceCompanyItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceListItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceTypeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Marketplace: from the drawer or the add hub, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class MarketplaceJobsTest {

    private lateinit var me: String
    /**
     * The shop's id serves both as the company document id and as the seller segment of the
     * favourite paths.
     */
    private val shop = "shop-uid"
    /**
     * The three category levels are nested "marketplace" subcollections. The same string is
     * appended to place paths such as "maps/Algeria/state/Oran/<category>/Company".
     */
    private val category = "marketplace/food/marketplace/dairy/marketplace/cheese"

    @Before
    fun signedIn() {
        AnimalsTestSupport.reset()
        // The globals are cleared before sign-in and seeding, so values set by an earlier test's
        // `start` do not carry over.
        mCountry = ""; mState = ""; mCity = ""; language = "en"
        me = AnimalsTestSupport.signIn()
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "marketplace" to 1))
        db.document("marketplace/food").set(mapOf("en" to "Food"))
        db.document("marketplace/food/marketplace/dairy").set(mapOf("en" to "Dairy"))
        db.document(category).set(mapOf("en" to "Cheese"))
        db.document("maps/Algeria").set(mapOf("en" to "Algeria"))
    }

    private fun start(): MainActivity {
        val activity = AnimalsTestSupport.startMain()
        // The location globals are set only after the activity has started, so they are empty
        // during its setup and hold Algeria/Oran/Oran for the screens opened afterwards.
        mCountry = "Algeria"; mState = "Oran"; mCity = "Oran"
        return activity
    }

    /**
     * The cast fails when no `android.app.AlertDialog` has been shown.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Drawer item Marketplace, then a kind, a type and a category. */
    private fun pickCategory(): MainActivity {
        val activity = start()
        // `performIdentifierAction` runs the drawer item's action without opening the drawer.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.marketplace_navigation, 0)
        idle()
        feed(current(activity), listOf(MarketplaceItem("food", obj("marketplace/food"), activity)))
        clickRow(list(activity, R.id.marketplaceRecyclerView))
        assertEquals(R.id.marketplaceTypeFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(MarketplaceTypeItem("dairy", obj<MarketplaceType>("marketplace/food/marketplace/dairy"), activity)))
        clickRow(list(activity, R.id.marketplaceTypeRecyclerView))
        assertEquals(R.id.marketplaceCategoryFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(MarketplaceCategoryItem("cheese", obj<MarketplaceCategory>(category), activity)))
        // Tapping the category leads to the city store list when the location steps are off, or to
        // the country list after `locationChoiceOn`.
        clickRow(list(activity, R.id.marketplaceCategoryRecycler))
        return activity
    }

    /**
     * Reads every document at the path and builds one `MarketplaceListItem` per document, keyed by
     * its id.
     */
    private fun stores(activity: MainActivity, path: String) = db.collection(path).get().answer().documents
        .map { MarketplaceListItem(it.id, it.toObject(MarketplaceList::class.java)!!, activity) }

    @Test
    fun browseTheStoresOfACategoryInMyCity() {
        // The city-level path joins country, state, city, the category chain and "Company".
        val path = "maps/Algeria/state/Oran/city/Oran/marketplace/food/marketplace/dairy/marketplace/cheese/Company"
        db.document("$path/$shop").set(mapOf("name" to "Fromagerie Oran", "en" to "Fromagerie Oran", "phone" to "0550222333"))
        val activity = pickCategory()
        // No location preference is set in this test, and the category is expected to open the
        // city's store list.
        assertEquals(R.id.marketplaceCityListFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), stores(activity, path))
        val rows = list(activity, R.id.marketplaceCityListRecycler)
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(rowTexts(rows).contains("Fromagerie Oran"))
    }

    /** With the location choice on, the category leads to the countries; a country's dialog offers stores and factories. */
    private fun openCountryDialog(): MainActivity {
        // The preferences are written before `pickCategory`, so the category tap already sees
        // them.
        locationChoiceOn()
        val activity = pickCategory()
        assertEquals(R.id.marketplaceCountryFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(MapsCountryItem("Algeria", obj<MapsCountry>("maps/Algeria"), activity)))
        // Tapping the country opens a dialog instead of navigating. Its buttons choose stores or
        // factories.
        clickRow(list(activity, R.id.countryMarketplaceRecyclerView))
        return activity
    }

    @Test
    fun browseTheStoresOfACountryAndGoBack() {
        val path = "maps/Algeria/marketplace/food/marketplace/dairy/marketplace/cheese/Company"
        db.document("$path/$shop").set(mapOf("name" to "Fromagerie d'Algerie", "en" to "Fromagerie d'Algerie"))
        val activity = openCountryDialog()
        dialog().findViewById<Button>(R.id.btnStoreCountryMarketplace).performClick()
        idle()
        assertEquals(R.id.marketplaceCountryListFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), stores(activity, path))
        val rows = list(activity, R.id.marketplaceCountryListRecycler)
        assertTrue(rowTexts(rows).contains("Fromagerie d'Algerie"))

        // Back from the country's stores is expected to return to the country list.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.marketplaceCountryFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun browseTheFactoriesOfACountryFollowAndCallOne() {
        val path = "maps/Algeria/marketplace/food/marketplace/dairy/marketplace/cheese/Company"
        db.document("$path/$shop").set(mapOf("name" to "Laiterie Soummam", "en" to "Laiterie Soummam",
            "phone" to "0550222333", "country" to "Algeria", "state" to "Oran", "city" to "Oran",
            "sector" to "industry", "job" to "dairy"))
        val activity = openCountryDialog()
        dialog().findViewById<Button>(R.id.btnFactoryCountryMarketplace).performClick()
        idle()
        assertEquals(R.id.marketplaceCompanyCountryFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), db.collection(path).get().answer().documents
            .map { MarketplaceCompanyItem(it.id, it.toObject(MarketplaceCompany::class.java)!!, activity) })
        val rows = list(activity, R.id.marketplaceCompanyCountryRecycler)
        rowTexts(rows)
        // A long press on a company row opens its information card.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        val card = dialog()
        card.findViewById<View>(R.id.btnAddDialogMainInformationFavorite).performClick()
        idle()
        // The favourite is stored under the kind "food", and the seller segment is the shop id.
        assertEquals("1", db.document("users/$me/MarketplaceFavorite/food/favorite seller/$shop").get().answer().getString("varFavorite"))
        assertTrue(db.document("users/$shop/MarketplaceFavorite/food/favorite Subscribers/$me").get().answer().data != null)
        assertEquals(activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())
        card.findViewById<View>(R.id.btnDialogMainInformationPhone).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // This phone has no "+", so the dial URI holds it unchanged.
        assertEquals("tel:0550222333", call.data.toString())
        card.findViewById<View>(R.id.btnDialogMainInformationOk).performClick()

        // A short tap on the same row opens the company's products list.
        clickRow(rows)
        assertEquals(R.id.marketplaceCompanyListFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun aKindAddedAfterLeavingTheMarketplaceAndComingBackKeepsTheAppRunning() {
        val activity = start()
        val drawer = activity.findViewById<NavigationView>(R.id.navView).menu
        // Marketplace, handmade, then marketplace again. The new kind is written only after the
        // return.
        drawer.performIdentifierAction(R.id.marketplace_navigation, 0)
        idle()
        drawer.performIdentifierAction(R.id.handmade_navigation, 0)
        idle()
        drawer.performIdentifierAction(R.id.marketplace_navigation, 0)
        idle()
        db.document("marketplace/tools").set(mapOf("en" to "Tools"))
        idle()
        // The new kind arrives while the second marketplace screen is shown, and the app is
        // expected to stay on that screen.
        assertEquals(R.id.marketplaceFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun addAProductStartsWithItsKindTypeAndCategory() {
        val activity = start()
        nav(activity).navigate(R.id.addNewFragment)
        idle()
        clickHubRow(activity, activity.getString(R.string.marketplace))
        assertEquals(R.id.addMarketplaceFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(MarketplaceItem("food", obj("marketplace/food"), activity)))
        clickRow(list(activity, R.id.addMarketplaceRecyclerView))
        assertEquals(R.id.addMarketplaceTypeFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(MarketplaceTypeItem("dairy", obj<MarketplaceType>("marketplace/food/marketplace/dairy"), activity)))
        clickRow(list(activity, R.id.addMarketplaceTypeRecyclerView))
        assertEquals(R.id.addMarketplaceCategoryFragment, nav(activity).currentDestination!!.id)
        // The add flow's category screen is expected to show the category's English name "Cheese".
        feed(current(activity), listOf(MarketplaceCategoryItem("cheese", obj<MarketplaceCategory>(category), activity)))
        assertTrue(rowTexts(list(activity, R.id.addMarketplaceCategoryRecycler)).contains("Cheese"))
    }

    @Test
    fun addHubRefusesTheMarketplaceWithoutTheRight() {
        // The right is withdrawn before the activity starts.
        db.document("users/$me").update("marketplace", 0)
        val activity = start()
        nav(activity).navigate(R.id.addNewFragment)
        idle()
        clickHubRow(activity, activity.getString(R.string.marketplace))
        assertEquals(activity.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), ShadowToast.getTextOfLatestToast())
        // Without the right, the hub is expected to show the refusal toast and stay off the
        // add-marketplace screen.
        assertFalse(nav(activity).currentDestination!!.id == R.id.addMarketplaceFragment)
    }

    /** The area's location preferences (job S4): country, state and city choice all on. */
    /** Back from a company's products returns to the factories it was opened from: the state's, then the country's. */
    @Test
    fun backFromACompanyReturnsToItsFactories() {
        val activity = start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.marketplace_navigation, 0)
        idle()
        // The state's factories are checked first and then the country's. Each has its own company
        // path under the category.
        for ((screen, rows, path) in listOf(
            Triple(R.id.marketplaceCompanyStateFragment, R.id.marketplaceCompanyStateRecycler, "maps/Algeria/state/Oran/$category/Company"),
            Triple(R.id.marketplaceCompanyCountryFragment, R.id.marketplaceCompanyCountryRecycler, "maps/Algeria/$category/Company"))) {
            db.document("$path/$shop").set(mapOf("name" to "Laiterie Soummam", "en" to "Laiterie Soummam"))
            // The bundle names the country, the state and the three category levels that the
            // company screens read.
            AnimalsTestSupport.navigate(activity, screen, bundleOf("countryList" to "Algeria", "stateList" to "Oran",
                "marketplace" to "food", "marketplaceType" to "dairy", "marketplaceCategory" to "cheese"))
            feed(current(activity), db.collection(path).get().answer().documents
                .map { MarketplaceCompanyItem(it.id, it.toObject(MarketplaceCompany::class.java)!!, activity) })
            clickRow(list(activity, rows))
            assertEquals(R.id.marketplaceCompanyListFragment, nav(activity).currentDestination!!.id)
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            // Back from the products list is expected to return to the factory list it was opened
            // from.
            assertEquals(screen, nav(activity).currentDestination!!.id)
        }
    }

    private fun locationChoiceOn() {
        // The preferences are written to the application's "idiosyncrasy" file with `commit`, so
        // they are on disk before any screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
            .putString("country_idiosyncrasy_marketplace", "true")
            .putString("state_idiosyncrasy_marketplace", "true")
            .putString("city_idiosyncrasy_marketplace", "true").commit()
    }

    @Test
    fun removeAFavoriteStoreFromTheStatesFactories() {
        val path = "maps/Algeria/state/Oran/$category/Company"
        db.document("$path/$shop").set(mapOf("name" to "Laiterie Oran", "en" to "Laiterie Oran", "country" to "Algeria",
            "state" to "Oran", "city" to "Oran", "sector" to "industry", "job" to "dairy"))
        val favorite = "users/$me/MarketplaceFavorite/food/favorite seller/$shop"
        // Only the user's side of the favourite is seeded, and the test checks that side alone.
        db.document(favorite).set(mapOf("varFavorite" to "1"))
        val activity = start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.marketplace_navigation, 0)
        idle()
        AnimalsTestSupport.navigate(activity, R.id.marketplaceCompanyStateFragment, bundleOf("countryList" to "Algeria",
            "stateList" to "Oran", "marketplace" to "food", "marketplaceType" to "dairy", "marketplaceCategory" to "cheese"))
        feed(current(activity), db.collection(path).get().answer().documents
            .map { MarketplaceCompanyItem(it.id, it.toObject(MarketplaceCompany::class.java)!!, activity) })
        val rows = list(activity, R.id.marketplaceCompanyStateRecycler)
        rowTexts(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        // Because a favourite is stored, the card shows "remove", and tapping it is expected to
        // delete the user's document.
        dialog().findViewById<View>(R.id.btnDialogMainInformationFavorite).performClick()
        idle()
        assertFalse(AnimalsTestSupport.exists(favorite))
    }

    /** A favourite removed from a state's store list, then the list left before the deletes answer. */
    @Test
    fun favoriteRemovedThenListLeftKeepsTheAppRunning() {
        val path = "maps/Algeria/state/Oran/$category/Company"
        db.document("$path/$shop").set(mapOf("name" to "Laiterie Oran", "en" to "Laiterie Oran", "country" to "Algeria",
            "state" to "Oran", "city" to "Oran", "sector" to "industry", "job" to "dairy"))
        val favorite = "users/$me/MarketplaceFavorite/food/favorite seller/$shop"
        db.document(favorite).set(mapOf("varFavorite" to "1"))
        val activity = start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.marketplace_navigation, 0)
        idle()
        AnimalsTestSupport.navigate(activity, R.id.marketplaceStateListFragment, bundleOf("countryList" to "Algeria",
            "stateList" to "Oran", "marketplace" to "food", "marketplaceType" to "dairy", "marketplaceCategory" to "cheese"))
        feed(current(activity), stores(activity, path))
        list(activity, R.id.marketplaceStateListRecycler).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        // Remove is clicked, then the dialog is dismissed and the list popped before `idle`, so
        // the delete callbacks run after the list is gone.
        dialog().findViewById<View>(R.id.btnDialogMainInformationFavorite).performClick()
        dialog().dismiss()
        nav(activity).popBackStack()
        // The pop is forced to finish before `idle` lets the pending deletes answer.
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.executePendingTransactions()
        idle()
        // The delete still takes effect even though the screen that started it is gone.
        assertFalse(AnimalsTestSupport.exists(favorite))
    }
}
