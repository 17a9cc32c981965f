/*
 * Tests the category "today" feeds of the main screen and the dialogs opened from their rows. Each
 * test resets Firestore, Auth and Storage, signs in a user and seeds that user's profile.
 * `seededItems` writes one daily document for a segment and reads it back as `MainDailyItem`s.
 * `fill` hands those items to the current fragment's `initRecyclerView…` method through reflection
 * and returns the swipeable list. `openRow` and `longPressRow` build on this to reach the click
 * and long-press dialogs. The package-level variables `mainVar` and `classIdiosyncrasyMainGo` are
 * shared between tests, so they are reset before each one.
 */
package com.melvilio.elzajeeldz.fragment.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.classIdiosyncrasyMainGo
import com.melvilio.elzajeeldz.mainCity
import com.melvilio.elzajeeldz.mainCountry
import com.melvilio.elzajeeldz.mainState
import com.melvilio.elzajeeldz.mainVar
import com.melvilio.elzajeeldz.model.MainDaily
import com.melvilio.elzajeeldz.recyclerview.main.MainDailyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The category "today" feeds, reached from home and chained by swipes, and their item dialog. */
@RunWith(RobolectricTestRunner::class)
class MainFeedsTest {

    /**
     * A getter, so every use reads `getInstance()` after the reset in `signedIn`, not an instance
     * cached before it.
     */
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var me: String
    private lateinit var activity: MainActivity

    /** Feed destination, the daily segment its listener reads, and its <Area>Favorite collection. */
    private val feeds = mapOf(
        R.id.mainProductsFragment to ("1" to "productsFavorite"),
        R.id.mainAnimalsFragment to ("animals" to "AnimalsFavorite"),
        R.id.mainHealthFragment to ("health" to "HealthFavorite"),
        R.id.mainMosqueFragment to ("mosque" to "MosqueFavorite"),
        R.id.mainRealEstateFragment to ("realEstate" to "RealEstateFavorite"),
        R.id.mainTouristFragment to ("tourist" to "TouristFavorite"),
        R.id.mainTransportFragment to ("transport" to "TransportFavorite"),
        R.id.mainIndustryFragment to ("industry" to "IndustryFavorite"),
        R.id.mainTakeMeWithYouFragment to ("takeMeWithYou" to "TakeMeWithYouFavorite"),
        R.id.mainServicesFragment to ("services" to "ServicesFavorite"),
        R.id.mainNurseriesFragment to ("nurseries" to "NurseriesFavorite"),
        R.id.mainMarketplaceFragment to ("marketplace" to "MarketplaceFavorite"),
        R.id.mainKitchenFragment to ("kitchen" to "KitchenFavorite"),
        R.id.mainHandmadeFragment to ("handmade" to "HandmadeFavorite"),
        R.id.mainAssociationsFragment to ("associations" to "AssociationsFavorite")
    )

    @Before
    fun signedIn() {
        // The three resets run before `getInstance` is called below, so each test starts from an
        // empty store and no signed-in user.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        // These globals outlive a test. Without this reset, a test that sets a start choice would
        // send the next test's start away from home.
        mainVar = 0; classIdiosyncrasyMainGo = "0"
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("amina@example.com", "secret123")
        auth.currentUser!!.sendEmailVerification()
        // The signed-in uid is kept for building `users/<uid>` favourite paths in the assertions.
        me = auth.currentUser!!.uid
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Algiers Province", "city" to "Algiers"))
    }

    /**
     * Runs main-looper tasks that are due within the next 100 ms of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Stand-in reads answer after a round trip. */
    private fun <T> Task<T>.await(): T { idle(); return result }

    private fun start(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private val nav get() = activity.findNavController(R.id.my_nav_host)

    /**
     * The nav host's child fragment manager lists the screens it holds, and the last one is taken
     * as the one on top.
     */
    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.fragments.last()

    /** Seeds today's feed document that [segment]'s listener reads, and builds the rows from the store. */
    private fun seededItems(segment: String, seller: String = "seller1", more: Map<String, Any> = emptyMap()): List<MainDailyItem> {
        val c = Calendar.getInstance()
        // The path is built from the current year and day of year, the package-level `mainCountry`
        // and `mainState`, and the segment. Only a document under today's path is read by a feed.
        val path = "daily/${c.get(Calendar.YEAR)}/${c.get(Calendar.DAY_OF_YEAR)}/$mainCountry/$mainState/$segment/main"
        // The document id is "10 00 00 " followed by the seller, so calling twice with the same
        // seller overwrites one document, while different sellers add separate documents.
        db.collection(path).document("10 00 00 $seller").set(mapOf(
            "name" to "Karim shop", "en" to "Karim", "enProduct" to "Dates", "phone" to "+213555123456",
            "currentUserUid" to seller, "latitudeVar" to 36.75, "longitudeVar" to 3.06,
            "country" to "Algeria", "state" to "Algiers Province", "city" to "Algiers",
            "sector" to "trade", "job" to "grocer",
            "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(c.time), "time" to "10:00") + more)
        // Reads back every document under the path. The result holds one row per distinct seller
        // seeded today, not only the one just written.
        return db.collection(path).get().await()!!.documents
            .map { MainDailyItem(it.id, it.toObject(MainDaily::class.java)!!, activity) }
    }

    /** Behind the package-name gate: hands the fragment's own list callback the seeded rows. */
    private fun fill(fragment: Fragment, items: List<MainDailyItem>): RecyclerView {
        // The first declared method whose name starts with "initRecyclerView" is made accessible
        // and invoked with the list, so the rows reach the adapter directly.
        fragment.javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") }
            .apply { isAccessible = true }.invoke(fragment, items)
        idle()
        return recyclerOf(fragment.requireView())!!
    }

    private fun recyclerOf(view: View): RecyclerView? {
        // The depth-first walk returns the first RecyclerView that has at least one item
        // decoration. An attached ItemTouchHelper is one, so a list without a swipe helper is
        // skipped.
        if (view is RecyclerView && view.itemDecorationCount > 0) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) recyclerOf(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Swipes the first row the way [direction] says, through the screen's own ItemTouchHelper. */
    private fun swipe(recycler: RecyclerView, direction: Int) {
        val holder = recycler.findViewHolderForAdapterPosition(0)!!
        // The helper keeps its callback in the private field `mCallback`, which is opened here for
        // reading.
        val field = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
        // Of all the helpers attached as decorations, the first whose `getSwipeDirs` for this row
        // has the requested direction bit set is used. `first` throws if none has it.
        val callback = (0 until recycler.itemDecorationCount).map { recycler.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().map { field.get(it) as ItemTouchHelper.SimpleCallback }
            .first { it.getSwipeDirs(recycler, holder) and direction != 0 }
        // `onSwiped` is called directly, with no touch gesture, so the screen's own swipe handling
        // runs.
        callback.onSwiped(holder, direction)
        idle()
    }

    private fun fillCurrent(): RecyclerView {
        val id = nav.currentDestination!!.id
        val fragment = current()
        // Home's list reads the segment named by `mainCity`, and every other feed reads the first
        // value of its `feeds` entry. `getValue` throws for a destination not in the map.
        return if (id == R.id.mainFragment) fill(fragment, seededItems(mainCity))
        else fill(fragment, seededItems(feeds.getValue(id).first))
    }

    @Test
    fun swipesLeadFromHomeThroughEveryFeed() {
        start()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        val right = ItemTouchHelper.RIGHT
        val left = ItemTouchHelper.LEFT
        // Right from home reaches products, and right from products reaches associations. Each
        // left then steps back one feed in the map's reverse order, and the last right, from
        // animals, returns to products.
        val route = listOf(
            right to R.id.mainProductsFragment, right to R.id.mainAssociationsFragment,
            left to R.id.mainHandmadeFragment, left to R.id.mainKitchenFragment,
            left to R.id.mainMarketplaceFragment, left to R.id.mainNurseriesFragment,
            left to R.id.mainServicesFragment, left to R.id.mainTakeMeWithYouFragment,
            left to R.id.mainIndustryFragment, left to R.id.mainTransportFragment,
            left to R.id.mainTouristFragment, left to R.id.mainRealEstateFragment,
            left to R.id.mainMosqueFragment, left to R.id.mainHealthFragment,
            left to R.id.mainAnimalsFragment, right to R.id.mainProductsFragment
        )
        for ((direction, expected) in route) {
            swipe(fillCurrent(), direction)
            // Resource entry names are compared rather than ids, so a failure shows readable
            // screen names.
            assertEquals(activity.resources.getResourceEntryName(expected),
                activity.resources.getResourceEntryName(nav.currentDestination!!.id))
            // Every swipe is expected to show a toast reading "RIGHT" or "LEFT", matching its
            // direction.
            assertEquals(if (direction == right) "RIGHT" else "LEFT", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun idiosyncrasyChoiceOpensItsFeedOnceAtStart() {
        // The choice is set before `start`, as the test expects it to take effect while the
        // activity is first set up.
        classIdiosyncrasyMainGo = "4"
        start()
        assertEquals(R.id.mainAnimalsFragment, nav.currentDestination!!.id)
        assertEquals(MainAnimalsFragment::class.java, current().javaClass)

        // The redirect is made once per process: home shown again stays home.
        nav.navigate(R.id.mainFragment)
        idle()
        // Going back to home after the first redirect must not redirect again.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }

    @Test
    fun choiceOutsideTheFeedsKeepsHome() {
        // With this value the test expects no redirect at all.
        classIdiosyncrasyMainGo = "16"
        start()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }

    @Test
    fun eachFeedDialogFavouritesCallsAndShowsTheSeller() {
        start()
        // Every one of the fifteen feeds goes through the same dialog checks: add favourite, dial
        // and map.
        for ((destination, feed) in feeds) {
            val favorite = feed.second
            val name = activity.resources.getResourceEntryName(destination)
            val seller = "seller1"
            val dialog = openRow(destination)
            val add = dialog.findViewById<View>(R.id.btnAddDialogMainInformationFavorite)
            assertEquals(name, View.VISIBLE, add.visibility)

            add.performClick()
            idle()
            assertEquals(name, activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())
            // The segment after the favourite collection is "Dates", which is the seeded
            // "enProduct". The seller segment is "seller1", the seeded "currentUserUid".
            assertEquals(name, "1", db.document("users/$me/$favorite/Dates/favorite seller/$seller").get().await()!!.getString("varFavorite"))
            // Adding a favourite also writes a mirror document under the seller's "favorite
            // Subscribers" for this user.
            assertNotNull(name, db.document("users/$seller/$favorite/Dates/favorite Subscribers/$me").get().await()!!.data)
            assertEquals(name, View.VISIBLE, dialog.findViewById<View>(R.id.btnDialogMainInformationFavorite).visibility)
            assertEquals(name, View.GONE, add.visibility)

            dialog.findViewById<View>(R.id.btnDialogMainInformationPhone).performClick()
            val call = shadowOf(activity).nextStartedActivity
            assertEquals(name, Intent.ACTION_DIAL, call.action)
            // The "+" of the seeded phone "+213555123456" appears percent-encoded as "%2B" in the
            // dial URI.
            assertEquals(name, "tel:%2B213555123456", call.data.toString())

            dialog.findViewById<View>(R.id.btnDialogMainInformationLocation).performClick()
            val map = shadowOf(activity).nextStartedActivity
            assertEquals(name, Intent.ACTION_VIEW, map.action)
            // The map link ends with the seeded latitude and longitude, joined by a comma:
            // "36.75,3.06".
            assertEquals(name, "https://maps.google.com/maps/search/36.75,3.06", map.data.toString())
            // Dismissing leaves no dialog open when the next feed opens its own.
            dialog.dismiss()
        }
    }

    /** Opens [destination], fills its list from its seeded feed, and taps the row. */
    private fun openRow(destination: Int, more: Map<String, Any> = emptyMap()): Dialog {
        nav.navigate(destination)
        idle()
        // "seller1" is passed by position so that `more` can follow. Every row opened here is sold
        // by "seller1", which matches the favourite paths the tests seed.
        val row = fill(current(), seededItems(feeds.getValue(destination).first, "seller1", more))
            .findViewHolderForAdapterPosition(0)!!.itemView
        row.performClick()
        idle()
        // The cast fails if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog() as Dialog
    }

    @Test
    fun storedFavouriteShowsRemoveAndRemovingDeletesBothDocuments() {
        start()
        // Both favourite documents exist before the dialog opens, so the dialog is expected to
        // start in its "remove" state.
        db.document("users/$me/AnimalsFavorite/Dates/favorite seller/seller1").set(mapOf("varFavorite" to "1"))
        db.document("users/seller1/AnimalsFavorite/Dates/favorite Subscribers/$me").set(mapOf("varFavorite" to "1"))
        val dialog = openRow(R.id.mainAnimalsFragment)
        val remove = dialog.findViewById<View>(R.id.btnDialogMainInformationFavorite)
        assertEquals(View.VISIBLE, remove.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btnAddDialogMainInformationFavorite).visibility)

        remove.performClick()
        idle()
        assertEquals(activity.getString(R.string.romove_in_favorite_list), ShadowToast.getTextOfLatestToast())
        assertNull(db.document("users/$me/AnimalsFavorite/Dates/favorite seller/seller1").get().await()!!.data)
        // Removing deletes both the user's favourite document and the seller's subscriber
        // document.
        assertNull(db.document("users/seller1/AnimalsFavorite/Dates/favorite Subscribers/$me").get().await()!!.data)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btnAddDialogMainInformationFavorite).visibility)
    }

    @Test
    fun everyFeedRemovesAStoredFavourite() {
        start()
        // Map minus a key: the animals feed is left out here because the test above covers it.
        for ((destination, feed) in feeds - R.id.mainAnimalsFragment) {
            val name = activity.resources.getResourceEntryName(destination)
            val favorite = feed.second
            db.document("users/$me/$favorite/Dates/favorite seller/seller1").set(mapOf("varFavorite" to "1"))
            db.document("users/seller1/$favorite/Dates/favorite Subscribers/$me").set(mapOf("varFavorite" to "1"))
            val dialog = openRow(destination)
            dialog.findViewById<View>(R.id.btnDialogMainInformationFavorite).performClick()
            idle()
            assertNull(name, db.document("users/$me/$favorite/Dates/favorite seller/seller1").get().await()!!.data)
            assertNull(name, db.document("users/seller1/$favorite/Dates/favorite Subscribers/$me").get().await()!!.data)
            assertEquals(name, View.VISIBLE, dialog.findViewById<View>(R.id.btnAddDialogMainInformationFavorite).visibility)
            dialog.dismiss()
        }
    }

    /** Favourite added, then back before the writes answer: their callbacks outlive the screen. */
    @Test
    fun favouriteAddedThenBackLeavesNoCrash() {
        start()
        for (destination in feeds.keys) {
            val dialog = openRow(destination)
            // The add is clicked and the screen is left at once, before `idle`, so the favourite
            // writes are still pending when the fragment goes away.
            dialog.findViewById<View>(R.id.btnAddDialogMainInformationFavorite).performClick()
            dialog.dismiss()
            nav.popBackStack()
            // The pop is forced to finish before `idle` runs the pending write callbacks, so they
            // arrive after the screen is gone.
            activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.executePendingTransactions()
            idle()
            assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        }
    }

    /** A feed left by back and opened again: only the new screen listens to today's posts. */
    @Test
    fun feedOpenedAgainAfterBackTakesTodaysPost() {
        start()
        for ((destination, feed) in feeds) {
            nav.navigate(destination); idle()
            nav.popBackStack(); idle()
            // The feed is opened, left and opened again before today's post is seeded, so the post
            // arrives after both screens were created.
            nav.navigate(destination); idle()
            seededItems(feed.first)
            assertEquals(destination, nav.currentDestination!!.id)
        }
    }

    /** Long-presses the first row of [destination]'s seeded feed and returns the dialog then shown last. */
    private fun longPressRow(destination: Int, rated: Boolean = true): Dialog? {
        nav.navigate(destination)
        idle()
        // The trip map below carries "codeRef" 7, which links each row to "codeRef/7". With
        // `rated` false, neither rating document exists.
        if (rated) db.document("codeRef/7").set(mapOf("rating" to 4.0))
        if (rated) db.document("users/seller1").set(mapOf("ratingBarVar" to 4.0))
        // These trip fields are merged into every seeded row, so the trip-style dialogs find start
        // and arrival places.
        val trip = mapOf("stateStart" to "Algiers Province", "cityStart" to "Algiers",
            "stateArrivals" to "Oran Province", "cityArrivals" to "Oran", "codeRef" to 7L)
        fill(current(), seededItems(feeds.getValue(destination).first, more = trip))
            .findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun everyFeedLongPressShowsTheDetails() {
        start()
        for (destination in feeds.keys) {
            // The last dialog before the press is kept, so `assertNotSame` proves the long press
            // opened a new one.
            val before = ShadowDialog.getLatestDialog()
            val dialog = longPressRow(destination)
            assertNotSame(activity.resources.getResourceEntryName(destination), before, dialog)
            assertTrue(dialog!!.isShowing)
            dialog.dismiss()
        }
    }

    @Test
    fun transportLongPressNamesStateAndCity() {
        // The map documents are keyed by the user's state and city. The dialog is expected to show
        // their "en" names: "Algiers" for the state and "Bab Ezzouar" for the city.
        db.document("maps/Algeria/state/Algiers Province").set(mapOf("en" to "Algiers"))
        db.document("maps/Algeria/state/Algiers Province/city/Algiers").set(mapOf("en" to "Bab Ezzouar"))
        start()
        val dialog = longPressRow(R.id.mainTransportFragment)!!
        assertEquals("Algiers", dialog.findViewById<TextView>(R.id.textDialogMainTransportState).text.toString())
        assertEquals("Bab Ezzouar", dialog.findViewById<TextView>(R.id.textDialogMainTransportCity).text.toString())
    }

    @Test
    fun touristLongPressShowsTheAddress() {
        db.document("maps/Algeria/state/Algiers Province").set(mapOf("en" to "Algiers"))
        db.document("maps/Algeria/state/Algiers Province/city/Algiers").set(mapOf("en" to "Bab Ezzouar"))
        start()
        val dialog = longPressRow(R.id.mainTouristFragment)!!
        // The expected address is the state name, a space, the city name and a trailing space:
        // "Algiers Bab Ezzouar ".
        assertEquals("Algiers Bab Ezzouar ", dialog.findViewById<TextView>(R.id.textDialogBoxMainTouristAddress).text.toString())
    }

    /** A seller or place that nobody has rated yet: the long press shows its details with empty stars. */
    @Test
    fun unratedRowLongPressShowsEmptyStars() {
        start()
        for ((destination, bar) in listOf(R.id.mainServicesFragment to R.id.ratingDialogBoxMainServices,
                R.id.mainTouristFragment to R.id.ratingDialogBoxMainTourist)) {
            val dialog = longPressRow(destination, rated = false)!!
            assertTrue(dialog.isShowing)
            // With no rating documents seeded, the rating bar is expected to show 0 stars.
            assertEquals(0f, dialog.findViewById<RatingBar>(bar).rating)
            dialog.dismiss()
        }
    }

    @Test
    fun sellerWithoutCoordinatesOpensNoMap() {
        start()
        // Only the latitude is set to 0.0, and the longitude keeps its non-zero value.
        val dialog = openRow(R.id.mainProductsFragment, mapOf("latitudeVar" to 0.0, "longitudeVar" to 3.06))
        dialog.findViewById<View>(R.id.btnDialogMainInformationLocation).performClick()
        // `nextStartedActivity` is null when the location tap started no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun servicesFeedTakesNoListWhileOffline() {
        start()
        nav.navigate(R.id.mainServicesFragment)
        idle()
        val fragment = current() as MainServicesFragment
        // The fragment's own snapshot callback (its onCreateView lambda), as the gated listener calls it.
        @Suppress("UNCHECKED_CAST")
        val onListen = Class.forName(MainServicesFragment::class.java.name + "\$onCreateView\$1")
            .getDeclaredConstructor(MainServicesFragment::class.java).apply { isAccessible = true }
            .newInstance(fragment) as (List<MainDailyItem>) -> Unit
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be restored after the offline step.
        val online = cm.activeNetworkInfo

        // With the default network inactive and no active network info, the rows handed to the
        // callback are expected to leave the list without an adapter.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        onListen(seededItems("services"))
        idle()
        assertNull(recyclerOf(fragment.requireView())!!.adapter)

        shadowOf(cm).setDefaultNetworkActive(true)
        shadowOf(cm).setActiveNetworkInfo(online)
        // The second `seededItems` writes the same document id again, so the list is expected to
        // have exactly 1 item.
        onListen(seededItems("services"))
        idle()
        assertEquals(1, recyclerOf(fragment.requireView())!!.adapter!!.itemCount)
    }

    /** A trip's place names, answering after its row was reused for another post, stay out of that post's row. */
    @Test
    fun aTripsLatePlaceNamesStayOutOfTheReusedRow() {
        start()
        // The package-level country is changed to "dz", so the trip's state "16" is looked up at
        // "maps/dz/state/16".
        com.melvilio.elzajeeldz.mCountry = "dz"
        db.document("maps/dz/state/16").set(mapOf("en" to "Algiers"))
        nav.navigate(R.id.mainTakeMeWithYouFragment); idle()
        // A trip by "driver1" is written first and the post by "seller1" second, and the read
        // below returns both. The inline comments treat position 0 as the trip and position 1 as
        // the post.
        seededItems("takeMeWithYou", "driver1", mapOf("takeMeWithYouMyListVar" to 1,
            "stateArrivals" to "16", "cityArrivals" to "1", "stateStart" to "16", "cityStart" to "1"))
        val list = fill(current(), seededItems("takeMeWithYou", "seller1"))
        // Measuring and laying out at 720 by 1280 gives the list view holders to fetch and rebind.
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val row = list.findViewHolderForAdapterPosition(1)!!
        // Both binds run before `idle`, so the place lookups started for the trip answer only
        // after the row shows the post.
        adapter.bindViewHolder(row, 0) // the trip: its place lookups start
        adapter.bindViewHolder(row, 1) // reused for the post before they answer
        idle()
        // The row must still show the post's "en" value "Karim" after the late lookups have
        // answered.
        assertEquals("Karim", row.itemView.findViewById<TextView>(R.id.textMainDaily).text.toString())
    }
}
