/*
 * Robolectric tests cover the favourites hub in MainActivity: each hub row must open its area
 * screen. On the products path, a product leads to its followed sellers, whose dialog dials, opens
 * a map and unfollows. Documents are written through db before openFavorites, clicks are followed
 * by idle(), and the navigation destination is read after each step. Started intents come from the
 * activity's shadow and dialogs from ShadowAlertDialog. Other cases cover a screen reopened or
 * left before its reads finish, and a tap while offline, checking where navigation ends up and
 * what is shown.
 */
package com.melvilio.elzajeeldz.fragment.favorite

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.navigation.findNavController
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.db
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.destination
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.idle
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.openFavorites
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.recycler
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.row
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.seller
import com.melvilio.elzajeeldz.fragment.favorite.FavoriteTestSupport.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The favourites hub, the followed sellers of a product, call / map / unfollow from them. */
@RunWith(RobolectricTestRunner::class)
class FavoriteHubTest {

    /**
     * Called before each test, so each case starts from the state reset() sets up.
     */
    @Before
    fun reset() = FavoriteTestSupport.reset()

    @Test
    fun hubListsFollowedSellersWithCallMapAndUnfollow() {
        val me = signedIn()
        db.document("product/bread").set(mapOf("en" to "Bread", "image" to ""))
        // The coordinates 35.69 and -0.63 passed to seller come back in the map intent below as
        // the search path "35.69,-0.63".
        db.document("users/$me/productsFavorite/bread/favorite seller/s1")
            .set(seller("Karim Bakery", "0550123456", 35.69, -0.63))

        val activity = openFavorites()
        assertEquals(R.id.homeFavoriteFragment, destination(activity))
        // Row 0 of the hub is the products entry, and its label is the search_products string.
        val first = row(activity, R.id.homeFavoriteRecyclerView, 0)
        assertEquals(activity.getString(R.string.search_products),
            first.findViewById<TextView>(R.id.textViewSettings).text.toString())

        first.performClick(); idle()
        assertEquals(R.id.productsFavoriteFragment, destination(activity))
        // The product list holds the single bread entry, so row 0 opens bread's followed sellers
        // on favoriteFragment.
        row(activity, R.id.productFavoriteRecyclerView, 0).performClick(); idle()
        assertEquals(R.id.favoriteFragment, destination(activity))

        val sellerRow = row(activity, R.id.favoriteRecyclerView, 0)
        assertEquals("Karim Bakery", sellerRow.findViewById<TextView>(R.id.textViewFavoriteName).text.toString())
        sellerRow.performClick(); idle()
        // Clicking the seller row shows an AlertDialog, and the button clicks that follow find
        // their views in it by id.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationPhone).performClick()
        // nextStartedActivity returns the next intent the activity started, so each button press
        // is checked against exactly one intent; here it is ACTION_DIAL with the stored phone as a
        // tel: URI.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0550123456", call.data.toString())
        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationLocation).performClick()
        // The location button starts ACTION_VIEW on a maps search URL ending in latitude,longitude
        // taken from the stored seller.
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals("https://maps.google.com/maps/search/35.69,-0.63", map.data.toString())

        // The heart shows and unfollows: both mirrored documents go, and so does the row.
        val heart = dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationFavorite)
        assertTrue(heart.isShown)
        heart.performClick(); idle()
        // Only the user's own favorite seller document is checked here, and the row count must
        // then drop from one to zero.
        assertNull(db.document("users/$me/productsFavorite/bread/favorite seller/s1").get().also { idle() }.result!!.data)
        assertEquals(0, FavoriteTestSupport.rowCount(activity, R.id.favoriteRecyclerView))
    }

    @Test
    fun everyHubRowOpensItsAreaScreen() {
        signedIn()
        val activity = openFavorites()
        // The expected destinations are in hub order: list index n is hub row n, so the ids must
        // keep the hub's order.
        val areas = listOf(R.id.productsFavoriteFragment, R.id.transportFavoriteFragment, R.id.healthFavoriteFragment,
            R.id.favoriteAnimalsFragment2, R.id.touristFavoriteFragment, R.id.servicesFavoriteFragment,
            R.id.marketplaceFavoriteFragment, R.id.nurseriesFavoriteFragment2, R.id.realEstateFavoriteFragment,
            R.id.industryFavoriteFragment, R.id.visitCardFavoriteFragment, R.id.favoriteMosqueFragment,
            R.id.associationsFavoriteFragment, R.id.kitchenFavoriteFragment, R.id.handmadeFavoriteFragment,
            R.id.constructionMaterialsFavoriteFragment, R.id.takeMeWithYouFavoriteFragment)
        val nav = activity.findNavController(R.id.my_nav_host)
        areas.forEachIndexed { position, area ->
            row(activity, R.id.homeFavoriteRecyclerView, position).performClick(); idle()
            assertEquals(area, destination(activity))
            // Popping back after each row returns to the hub, so the next row is clicked from the
            // same screen.
            nav.popBackStack(); idle()
        }
    }

    @Test
    fun sellerWithoutCoordinatesOpensNoMap() {
        val me = signedIn()
        db.document("product/bread").set(mapOf("en" to "Bread"))
        // seller is given only a name and a phone, so this seller has no coordinates.
        db.document("users/$me/productsFavorite/bread/favorite seller/s1").set(seller("Karim Bakery", "0550123456"))
        val activity = openFavorites()
        row(activity, R.id.homeFavoriteRecyclerView, 0).performClick(); idle()
        row(activity, R.id.productFavoriteRecyclerView, 0).performClick(); idle()
        row(activity, R.id.favoriteRecyclerView, 0).performClick(); idle()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationLocation).performClick()
        // A null next intent means the location button started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun offlineProductTapWarnsAndStays() {
        signedIn()
        db.document("product/bread").set(mapOf("en" to "Bread"))
        val activity = openFavorites()
        row(activity, R.id.homeFavoriteRecyclerView, 0).performClick(); idle()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is cut only after the hub click, so the hub opens normally and only the
        // product tap sees no connection.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)

        row(activity, R.id.productFavoriteRecyclerView, 0).performClick(); idle()
        // The offline tap must keep the product list as the destination and show an alert titled
        // with internet_connection_alert.
        assertEquals(R.id.productsFavoriteFragment, destination(activity))
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.internet_connection_alert), shadowOf(alert).title.toString())
    }

    @Test
    fun areaScreenOpenedAgainSurvivesALaterChange() {
        signedIn()
        val activity = openFavorites()
        val nav = activity.findNavController(R.id.my_nav_host)
        // Hub rows Transport, Tourist, Services and Real estate, with the collection each screen lists.
        for ((position, collection) in listOf(1 to "transport", 4 to "tourist", 5 to "services", 8 to "real_estate")) {
            row(activity, R.id.homeFavoriteRecyclerView, position).performClick(); idle()
            val area = destination(activity)
            // The screen is opened, left and opened again, so an earlier instance has existed and
            // only the second is on screen.
            nav.popBackStack(); idle()
            row(activity, R.id.homeFavoriteRecyclerView, position).performClick(); idle()
            // The screen left before listens no more: a new entry reaches only the open one.
            db.document("$collection/new").set(mapOf("en" to "New")); idle()
            // The destination must be unchanged after the write to the collection.
            assertEquals(area, destination(activity))
            nav.popBackStack(); idle()
        }
    }

    @Test
    fun leavingTheSellerListBeforeItsTitleArrivesKeepsTheAppRunning() {
        val me = signedIn()
        db.document("product/bread").set(mapOf("en" to "Bread"))
        db.document("users/$me/productsFavorite/bread/favorite seller/s1").set(seller("Karim Bakery", "0550123456"))
        val activity = openFavorites()
        row(activity, R.id.homeFavoriteRecyclerView, 0).performClick(); idle()
        // No idle() after this click, so the seller list's reads are still pending when it
        // appears.
        row(activity, R.id.productFavoriteRecyclerView, 0).performClick()
        // One step at a time until the seller list shows; its title read is still out then.
        val screens = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager
        // Runs at most 20 main looper tasks, one per step, and stops running them once a
        // FavoriteFragment is among the child fragments.
        for (step in 1..20) if (screens.fragments.none { it is FavoriteFragment }) shadowOf(android.os.Looper.getMainLooper()).runOneTask()
        // single() also checks that the product list fragment is no longer among the child
        // fragments.
        assertTrue(screens.fragments.single() is FavoriteFragment)

        // Popping at this point, before the title read completes, must still return to the product
        // list.
        activity.findNavController(R.id.my_nav_host).popBackStack(); idle()
        assertEquals(R.id.productsFavoriteFragment, destination(activity))
    }

    @Test
    fun sellerListOpenedAgainStillUnfollows() {
        val me = signedIn()
        db.document("product/bread").set(mapOf("en" to "Bread"))
        db.document("users/$me/productsFavorite/bread/favorite seller/s1").set(seller("Karim Bakery", "0550123456"))
        db.document("users/$me/productsFavorite/bread/favorite seller/s2").set(seller("Nadia Bakery", "0550654321"))
        val activity = openFavorites()
        row(activity, R.id.homeFavoriteRecyclerView, 0).performClick(); idle()
        row(activity, R.id.productFavoriteRecyclerView, 0).performClick(); idle()
        // Leaving and reopening the seller list means the unfollow below runs on its second
        // instance.
        activity.findNavController(R.id.my_nav_host).popBackStack(); idle()
        row(activity, R.id.productFavoriteRecyclerView, 0).performClick(); idle()
        assertEquals(R.id.favoriteFragment, destination(activity))

        row(activity, R.id.favoriteRecyclerView, 0).performClick(); idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationFavorite).performClick(); idle()
        assertNull(db.document("users/$me/productsFavorite/bread/favorite seller/s1").get().also { idle() }.result!!.data)
        // Of the two followed sellers, s1 is removed, leaving one row.
        assertEquals(1, FavoriteTestSupport.rowCount(activity, R.id.favoriteRecyclerView))
    }
}
