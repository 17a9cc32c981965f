/*
 * Robolectric tests open a followed seller's listings for industry, kitchen, marketplace, visit
 * card, take-me-with-you, real estate and services, checking what those screens show. listing()
 * holds the common path: a hub row, a category fed to the area screen, a tap on it, a long press
 * on the first followed seller, then a read of the listing texts before popping back to the hub.
 * shownTexts finds the first RecyclerView in the current screen and lays it out at a fixed size,
 * since a RecyclerView creates its row views during layout. The last tests navigate straight to a
 * listings screen with arguments and feed its items, or bind its adapter by hand.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.texts
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.current
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.db
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.destination
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.idle
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.openFavorites
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.row
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.seller
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.signedIn
import com.melvilio.elzajeeldz.model.industry.Industry
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.model.marketplace.Marketplace
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryItem
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem
import com.melvilio.elzajeeldz.recyclerview.marketplace.MarketplaceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A followed seller's listings in industry, kitchen, marketplace and visit card, and the visit-card "phone" list. */
@RunWith(RobolectricTestRunner::class)
class FavoriteSellerListingsTest {

    /**
     * Called before each test, so each case starts from the state reset() sets up.
     */
    @Before
    fun reset() = FavoriteTestSupport.reset()

    /** The texts of every row of the screen's first list, once laid out. */
    private fun shownTexts(activity: MainActivity): List<String> {
        // Depth-first search: a RecyclerView is returned as it is, a ViewGroup's children are
        // searched in order, anything else gives null, and the first match wins.
        fun firstList(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstList(g.getChildAt(it)) } }
        val list = firstList(current(activity).requireView())!!
        // An exact 720 by 1280 pixel measure gives the list room to create its rows; only rows
        // that fit in that height become children and are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // texts collects each row's strings, and flatMap joins them into one list in row order.
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    /** Hub row [hubRow] -> the area's categories, fed [category] behind the gate -> its followed sellers -> long press. */
    private fun listing(activity: MainActivity, hubRow: Int, category: Any, categories: Int, sellers: Int, screen: Int): List<String> {
        row(activity, R.id.homeFavoriteRecyclerView, hubRow).performClick(); idle()
        // The area screen is given only this category, so row 0 of its list is that category.
        feed(current(activity), listOf(category))
        row(activity, categories, 0).performClick(); idle()
        // A long press on the first followed seller opens their listings, checked against the
        // expected screen id.
        row(activity, sellers, 0).performLongClick(); idle()
        assertEquals(screen, destination(activity))
        // The texts are read first, then the stack is popped to the hub with inclusive false, so
        // the hub stays and the next call starts from it.
        return shownTexts(activity).also {
            activity.findNavController(R.id.my_nav_host).popBackStack(R.id.homeFavoriteFragment, false); idle()
        }
    }

    @Test
    fun followedSellersOpenTheirListings() {
        val me = signedIn()
        for ((area, category) in listOf("IndustryFavorite" to "steel", "KitchenFavorite" to "pizza",
                "MarketplaceFavorite" to "crafts", "VisitCardFavorite" to "null")) {
            // Each area follows seller s1 under its own category id, which must match the category
            // that listing() feeds for that area.
            db.document("users/$me/$area/$category/favorite seller/s1").set(seller("Karim", "0550123456"))
        }
        db.document("industry/steel").set(mapOf("en" to "Steel"))
        // Each listing is stored under users/s1: industry in a nested industry collection, kitchen
        // in both kitchenChefs and kitchenRestaurant, marketplace in a marketplace collection.
        db.document("users/s1/industry/steel/industry/beams").set(mapOf("en" to "Steel beams", "merchant" to "Karim"))
        db.document("kitchen/pizza").set(mapOf("en" to "Pizza"))
        db.document("users/s1/kitchen/pizza/kitchenChefs/neapolitan").set(mapOf("en" to "Neapolitan"))
        db.document("users/s1/kitchen/pizza/kitchenRestaurant/roman").set(mapOf("en" to "Roman"))
        db.document("marketplace/crafts").set(mapOf("en" to "Crafts"))
        db.document("users/s1/marketplace/crafts/marketplace/shop").set(mapOf("en" to "Pottery", "nameStore" to "Karim Pottery"))
        // The visit-card listing is checked by the company name taken from this
        // InformationExperience entry.
        db.document("users/s1/InformationExperience/e1").set(mapOf("nameCompany" to "Sonatrach",
            "sector" to "energy", "job" to "engineer", "occupation" to "drilling"))
        val activity = openFavorites()

        // Hub rows 9, 13 and 6 are industry, kitchen and marketplace in the hub's order.
        assertTrue(listing(activity, 9, IndustryItem("steel", doc("industry/steel", Industry::class.java), activity),
            R.id.industryFavoriteRecyclerView, R.id.favoriteIndustryListRecycler, R.id.listIndustryFavoriteFragment)
            .contains("Steel beams"))
        // The kitchen listing must show entries from both the chefs and the restaurant
        // collections.
        assertTrue(listing(activity, 13, KitchenHomeItem("pizza", doc("kitchen/pizza", KitchenHome::class.java), activity),
            R.id.kitchenFavoriteRecyclerView, R.id.favoriteKitchenListRecycler, R.id.listKitchenFavoriteFragment)
            .containsAll(listOf("Neapolitan", "Roman")))
        // The marketplace listing must show both the item name and the store name.
        assertTrue(listing(activity, 6, MarketplaceItem("crafts", doc("marketplace/crafts", Marketplace::class.java), activity),
            R.id.marketplaceFavoriteRecyclerView, R.id.favoriteMarketplaceListRecycler, R.id.listMarketplaceFavoriteFragment)
            .containsAll(listOf("Pottery", "Karim Pottery")))

        // Visit card: its menu is fixed (no gate); "name" lists the followed holders, "phone" too.
        row(activity, R.id.homeFavoriteRecyclerView, 10).performClick(); idle()
        // The visit-card menu needs no feed; its row 1 leads to the followed holders list and row
        // 0, tapped below, to the phone screen.
        row(activity, R.id.visitCardFavoriteRecyclerView, 1).performClick(); idle()
        row(activity, R.id.favoriteVisitCardListRecycler, 0).performLongClick(); idle()
        assertEquals(R.id.listVisitCardFavoriteFragment, destination(activity))
        assertTrue(shownTexts(activity).contains("Sonatrach"))
        // The stack is popped to the visit-card menu rather than the hub, so its row 0 can be
        // tapped next.
        activity.findNavController(R.id.my_nav_host).popBackStack(R.id.visitCardFavoriteFragment, false); idle()
        row(activity, R.id.visitCardFavoriteRecyclerView, 0).performClick(); idle()
        assertEquals(R.id.visitCardFavoriteListPhoneFragment, destination(activity))
        assertTrue(shownTexts(activity).contains("Karim"))
    }

    @Test
    fun followedDriverShowsContactsOnceLoadedAndTripDetails() {
        val me = signedIn()
        // TakeMeWithYou takes the category's place in the favorite path that the other areas use.
        db.document("users/$me/TakeMeWithYouFavorite/TakeMeWithYou/favorite seller/s1").set(seller("Karim", "0550123456"))
        // The driver's profile document supplies the name that the contacts dialog must show as
        // its title.
        db.document("users/s1").set(mapOf("name" to "Karim", "phone" to "0550123456", "profileImage" to ""))
        db.document("users/s1/TakeMeWithYouMyList/trip1").set(mapOf("en" to "Car", "name" to "Oran - Algiers",
            "price" to "1500", "date" to "05/03/2024", "dateOfProduction" to "01/01/2099", "country" to "Algeria",
            "stateStart" to "Oran", "cityStart" to "Oran", "stateArrivals" to "Algiers", "cityArrivals" to "Algiers"))
        val activity = openFavorites()
        // Hub row 16 is take-me-with-you; here the first list tapped is the followed drivers list,
        // and its row 0 opens the driver's trips.
        row(activity, R.id.homeFavoriteRecyclerView, 16).performClick(); idle()
        row(activity, R.id.favoriteTakeMeWithYouRecycler, 0).performClick(); idle()
        // Only the pending fragment transactions run after the long press, so the listing screen
        // is open before the driver's profile has loaded.
        row(activity, R.id.favoriteKitchenListRecycler, 0).performLongClick()
        (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!).childFragmentManager.executePendingTransactions() // opened; the driver's profile is on the way
        assertEquals(R.id.listTakeMeWithYouFavoriteFragment, destination(activity))

        // The contacts button waits for the profile, then opens the driver's contacts.
        val contacts = current(activity).requireView().findViewById<View>(R.id.fabListTakeMeWithYouFavorite)
        // The first click happens before the profile has loaded; the idle() after it lets the
        // profile arrive, and the second click must show the dialog titled with the driver's name.
        contacts.performClick(); idle()
        contacts.performClick()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Karim", org.robolectric.Shadows.shadowOf(dialog).title.toString())
        // The contacts dialog is dismissed so that the trip dialog opened below is the latest one.
        dialog.dismiss()

        // A trip of the list (behind the gate, fed) shows its details.
        feed(current(activity), listOf(com.melvilio.elzajeeldz.recyclerview.favorite.ListTakeMeWithYouFavoriteItem("trip1",
            doc("users/s1/TakeMeWithYouMyList/trip1", com.melvilio.elzajeeldz.model.favorite.ListTakeMeWithYouFavorite::class.java), activity)))
        // Tapping the fed trip opens a dialog whose textTakeMeWithYouName shows the trip's name
        // field.
        row(activity, R.id.listTakeMeWithYouFavoriteRecyclerView, 0).performClick(); idle()
        val trip = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(trip.isShowing)
        assertEquals("Oran - Algiers", trip.findViewById<android.widget.TextView>(R.id.textTakeMeWithYouName).text.toString())
    }

    /** A followed realtor's listings under the "today" filter: an old listing is hidden and dated, a reused row shows today's again. */
    @Test
    fun realEstateTodayFilterHidesAnOldListingAndAReusedRowShowsTodaysAgain() {
        signedIn()
        // Dates are stored as dd/MM/yyyy strings: one for the current day, the other two years and
        // three days earlier.
        val format = java.text.SimpleDateFormat("dd/MM/yyyy")
        val old = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -2); add(java.util.Calendar.DAY_OF_YEAR, -3) }
        db.document("users/s1/real_estate/new").set(mapOf("en" to "New plot", "date" to format.format(java.util.Date())))
        db.document("users/s1/real_estate/old").set(mapOf("en" to "Old plot", "date" to format.format(old.time)))
        val activity = openFavorites()
        // commit() writes the "today" filter synchronously, before the listings screen is opened.
        activity.getSharedPreferences("date_and_time", android.content.Context.MODE_PRIVATE).edit()
            .putString("time_method_real_estate", "today").commit()
        // Navigation goes straight to the listings screen, with the seller id and category as
        // arguments, and skips the hub path.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.listRealEstateFavoriteFragment,
            androidx.core.os.bundleOf("currentSellerId" to "s1", "realEstate" to "land")); idle()
        feed(current(activity), listOf("new", "old").map { com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListProductItem(it,
            doc("users/s1/real_estate/$it", com.melvilio.elzajeeldz.model.real_estate.RealEstateListProduct::class.java), activity) })
        val list = FavoriteTestSupport.recycler(activity, R.id.listRealEstateFavoriteRecycler)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A single view holder is bound to positions 0, 1 and 0 in turn, the same way RecyclerView
        // reuses a row.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        val date = row.itemView.findViewById<android.widget.TextView>(R.id.textRealEstateListProductDate)
        adapter.bindViewHolder(row, 0)
        // The new listing's date is labelled with the today string.
        assertEquals(activity.getString(R.string.today), date.text.toString())
        adapter.bindViewHolder(row, 1)
        // Under the today filter the old listing's row is collapsed to height 0, yet its date
        // still gets the one_year label.
        assertEquals(0, row.itemView.layoutParams.height)
        assertEquals(activity.getString(R.string.one_year), date.text.toString())
        adapter.bindViewHolder(row, 0)
        // Binding today's listing into the same holder must restore a non-zero height.
        assertTrue(row.itemView.layoutParams.height != 0)
    }

    /** A service type in a followed seller's list opens that seller's products of the type. */
    @Test
    fun followedSellersServiceTypeOpensTheSellersProducts() {
        signedIn()
        db.document("users/s1/services/repair/services/plumbing").set(mapOf("en" to "Plumbing"))
        val activity = openFavorites()
        // The arguments s1 and repair match the stored path
        // users/s1/services/repair/services/plumbing.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.listServicesFavoriteFragment,
            androidx.core.os.bundleOf("currentSellerId" to "s1", "services" to "repair")); idle()
        feed(current(activity), listOf(com.melvilio.elzajeeldz.recyclerview.services.ServicesTypeItem("plumbing",
            doc("users/s1/services/repair/services/plumbing", com.melvilio.elzajeeldz.model.services.ServicesType::class.java), activity)))
        row(activity, R.id.listServicesFavoriteRecycler, 0).performClick(); idle()
        assertEquals(R.id.favoriteServicesProductFragment, destination(activity))
        // The products screen must receive the same seller id as its currentSellerId argument.
        assertEquals("s1", current(activity).requireArguments().getString("currentSellerId"))
    }
}
