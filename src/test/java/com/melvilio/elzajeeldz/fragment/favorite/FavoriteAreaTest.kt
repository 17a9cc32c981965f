/*
 * Robolectric tests drive the favourites screens of the associations area through MainActivity,
 * plus one transport path and one industry path. They click recycler rows and read the navigation
 * destination after each step. Documents are written through db before openFavorites, so they
 * exist when the screens first load. openCategory and tapIndustry hold the shared steps from the
 * hub to a category, whose list the test hands to the screen itself. Two tests leave and reopen a
 * seller list, and one leaves it before its title read finishes, then check that the screen still
 * works.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.widget.TextView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.current
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.db
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.destination
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.idle
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.openFavorites
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.row
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.rowCount
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.seller
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.signedIn
import com.melvilio.elzajeeldz.fragment.favorite.associations.AssociationsFavoriteFragment
import com.melvilio.elzajeeldz.model.associations.Associations
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsItem
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The associations area: followed sellers, their listings, and an unfollow. */
@RunWith(RobolectricTestRunner::class)
class FavoriteAreaTest {

    /**
     * Called before each test, so every case starts from the state reset() sets up rather than
     * from the previous case's writes and screens.
     */
    @Before
    fun reset() = FavoriteTestSupport.reset()

    /**
     * Index 12 matches the thirteenth entry, associationsFavoriteFragment, in the ordered area
     * list that FavoriteHubTest.everyHubRowOpensItsAreaScreen checks row by row.
     */
    private val associationsRow = 12 // hub order: Maps, Transport, Health, ... Mosque, Associations

    /** Hub -> Associations; its category list fills behind the package-name gate, from the store. */
    private fun openCategory(me: String): com.melvilio.elzajeeldz.MainActivity {
        // The category id charity links these two writes: the signed-in user follows seller s1
        // under it, and s1 is the seller whose own documents the tests later read.
        db.document("associations/charity").set(mapOf("en" to "Charity"))
        db.document("users/$me/AssociationsFavorite/charity/favorite seller/s1").set(seller("Karim Aid", "0550123456"))
        val activity = openFavorites()
        row(activity, R.id.homeFavoriteRecyclerView, associationsRow).performClick(); idle()
        assertEquals(R.id.associationsFavoriteFragment, destination(activity))

        // The categories are read back from the store and passed to initRecyclerView by hand, each
        // document becoming an AssociationsItem keyed by its id, so with one stored category row 0
        // is charity.
        val categories = db.collection("associations").get(); idle()
        (current(activity) as AssociationsFavoriteFragment).initRecyclerView(categories.result!!.documents.map {
            AssociationsItem(it.id, it.toObject(Associations::class.java)!!, activity)
        })
        // Tapping charity opens that category's followed sellers, and every caller reads row 0 of
        // favoriteAssociationsListRecyclerView from this point.
        row(activity, R.id.associationsFavoriteRecyclerView, 0).performClick(); idle()
        assertEquals(R.id.associationsFavoriteListFragment, destination(activity))
        return activity
    }

    @Test
    fun followedSellerOfAnAreaOpensTheirListings() {
        val me = signedIn()
        // The listing is stored under the seller's own path, users/s1/associations, which the long
        // press on the seller row is expected to show.
        db.document("users/s1/associations/a1").set(mapOf("en" to "Food bank", "enProduct" to "Meals", "date" to "05/03/2024"))
        val activity = openCategory(me)

        val sellerRow = row(activity, R.id.favoriteAssociationsListRecyclerView, 0)
        assertEquals("Karim Aid", sellerRow.findViewById<TextView>(R.id.textViewFavoriteName).text.toString())
        // A long press opens the listings, while a plain click on the same row opens the seller
        // dialog, as the unfollow test shows.
        sellerRow.performLongClick(); idle()
        assertEquals(R.id.listAssociationsFavoriteFragment, destination(activity))
        val listing = row(activity, R.id.listAssociationsFavoriteRecycler, 0)
        assertEquals("Food bank", listing.findViewById<TextView>(R.id.textAddAssociations).text.toString())
    }

    @Test
    fun unfollowedSellerLeavesTheFavouritesList() {
        val me = signedIn()
        // This is the seller-side mirror, recording the current user as a subscriber of s1; the
        // unfollow must delete it together with the user's own favorite seller document.
        db.document("users/s1/AssociationsFavorite/charity/favorite Subscribers/$me").set(mapOf("merchant" to "Amina"))
        val activity = openCategory(me)
        // Only s1 is followed, written in openCategory, so the list starts with exactly one row.
        assertEquals(1, rowCount(activity, R.id.favoriteAssociationsListRecyclerView))

        // The seller's dialog: its heart button unfollows, deleting both documents.
        row(activity, R.id.favoriteAssociationsListRecyclerView, 0).performClick(); idle()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        val heart = dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationFavorite)
        assertEquals(true, heart.isShown)
        heart.performClick(); idle()
        assertEquals(false, dialog.isShowing)
        // idle() runs before result is read so the get task has finished, and null data on both
        // paths shows that both documents are gone.
        assertEquals(null, db.document("users/$me/AssociationsFavorite/charity/favorite seller/s1").get().also { idle() }.result!!.data)
        assertEquals(null, db.document("users/s1/AssociationsFavorite/charity/favorite Subscribers/$me").get().also { idle() }.result!!.data)
        assertEquals(0, rowCount(activity, R.id.favoriteAssociationsListRecyclerView))
    }

    @Test
    fun leavingFollowedSellersBeforeTheirTitleLoads() {
        val me = signedIn()
        db.document("transport/taxi").set(mapOf("en" to "Taxi"))
        db.document("users/$me/TransportFavorite/taxi/favorite seller/s1").set(seller("Karim Taxi", "0550123456"))
        val activity = openFavorites()
        row(activity, R.id.homeFavoriteRecyclerView, 1).performClick(); idle()
        // No idle() after this click: only the pending fragment transactions run, so the seller
        // list is on screen while its title read is still outstanding.
        row(activity, R.id.transportFavoriteRecyclerView, 0).performClick()
        (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!).childFragmentManager.executePendingTransactions() // opened; its title read is on the way
        assertEquals(R.id.transportFavoriteListFragment, destination(activity))

        // Going back at that moment must land on the transport category screen even though the
        // title read finishes after the list is gone.
        activity.onBackPressedDispatcher.onBackPressed()
        (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!).childFragmentManager.executePendingTransactions()
        idle()
        assertEquals(R.id.transportFavoriteFragment, destination(activity))
    }

    /** Hub -> Industry, its category fed behind the gate, then a tap on it towards its followed sellers. */
    private fun tapIndustry(activity: com.melvilio.elzajeeldz.MainActivity) {
        // Hub row 9 is industryFavoriteFragment in the ordered area list of FavoriteHubTest.
        row(activity, R.id.homeFavoriteRecyclerView, 9).performClick(); idle()
        // feed gives the screen a single IndustryItem built from the stored industry/steel
        // document, so row 0 is steel.
        com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed(current(activity), listOf(
            com.melvilio.elzajeeldz.recyclerview.industry.IndustryItem("steel", com.melvilio.elzajeeldz.fragment.animals
                .AnimalsTestSupport.doc("industry/steel", com.melvilio.elzajeeldz.model.industry.Industry::class.java), activity)))
        row(activity, R.id.industryFavoriteRecyclerView, 0).performClick()
    }

    /** The drawer's Favourites item, which leaves the screens opened from the hub. */
    private fun drawerFavorites(activity: com.melvilio.elzajeeldz.MainActivity) {
        // performIdentifierAction triggers the drawer's favorite_navigation item as if the user
        // had selected it.
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu
            .performIdentifierAction(R.id.favorite_navigation, 0)
    }

    @Test
    fun sellersOpenedAgainShowANewlyFollowedSeller() {
        val me = signedIn()
        db.document("industry/steel").set(mapOf("en" to "Steel"))
        db.document("users/$me/IndustryFavorite/steel/favorite seller/s1").set(seller("Karim", "0550123456"))
        val activity = openFavorites()
        // The industry seller list is opened, left through the drawer and opened again, so the
        // screen under test is its second instance.
        tapIndustry(activity); idle()
        drawerFavorites(activity); idle()
        tapIndustry(activity); idle()
        assertEquals(R.id.industryFavoriteListFragment, destination(activity))

        // s2 is written only after the second opening, so a count of 2 shows that the reopened
        // screen still receives store changes.
        db.document("users/$me/IndustryFavorite/steel/favorite seller/s2").set(seller("Nadia", "0550654321")); idle()
        assertEquals(2, rowCount(activity, R.id.favoriteIndustryListRecycler))
    }

    @Test
    fun favouritesListOpenedAgainStillUnfollows() {
        val me = signedIn()
        db.document("users/$me/AssociationsFavorite/charity/favorite seller/s2").set(seller("Nadia Aid", "0550654321"))
        val activity = openCategory(me)
        // Popping back to the category screen and feeding it again reopens the seller list, so the
        // unfollow below runs on the second instance.
        androidx.navigation.Navigation.findNavController(activity, R.id.my_nav_host).popBackStack(); idle()
        assertEquals(R.id.associationsFavoriteFragment, destination(activity))
        val categories = db.collection("associations").get(); idle()
        (current(activity) as AssociationsFavoriteFragment).initRecyclerView(categories.result!!.documents.map {
            AssociationsItem(it.id, it.toObject(Associations::class.java)!!, activity)
        })
        row(activity, R.id.associationsFavoriteRecyclerView, 0).performClick(); idle()
        assertEquals(R.id.associationsFavoriteListFragment, destination(activity))

        row(activity, R.id.favoriteAssociationsListRecyclerView, 0).performClick(); idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(R.id.btnDialogMainInformationFavorite).performClick(); idle()
        // Two sellers are followed (s1 from openCategory, s2 here); unfollowing the one in row 0
        // leaves one row.
        assertEquals(1, rowCount(activity, R.id.favoriteAssociationsListRecyclerView))
    }
}
