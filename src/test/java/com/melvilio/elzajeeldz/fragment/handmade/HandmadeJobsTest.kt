/*
 * Drives the handmade screens of MainActivity under Robolectric. Each test seeds documents through
 * db, walks the real screens, then checks the navigation destination, the list rows, the documents
 * written or the intent started. setUp signs in a user whose profile has handmade set to 1 and
 * seeds one kind with one classification under it. start() launches the activity, and only after
 * that does it set the location globals to the seeded city. The list screens do not load rows on
 * their own here, so feed() pushes rows into each fragment. The usual order is: open a screen,
 * idle, feed, click a row, assert the new destination.
 */
package com.melvilio.elzajeeldz.fragment.handmade

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.DocumentSnapshot
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.handmade.Handmade
import com.melvilio.elzajeeldz.model.handmade.HandmadeClassification
import com.melvilio.elzajeeldz.model.handmade.ListHandmade
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeClassificationItem
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeItem
import com.melvilio.elzajeeldz.recyclerview.handmade.ListHandmadeItem
import com.xwray.groupie.kotlinandroidextensions.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Handmade: from the drawer or the add hub, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class HandmadeJobsTest {

    /**
     * Id returned by signIn. It builds the signed-in user's paths, such as users/$me and the
     * favorite paths the follow test checks.
     */
    private lateinit var me: String
    /**
     * Assigned only in start(). list(), pottery() and clay() all read it, so none of them may run
     * before start() has been called.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        // The location globals are blanked before the activity exists, so startMain runs with no
        // location set. start() fills them in afterwards.
        mCountry = ""; mState = ""; mCity = ""
        me = AnimalsTestSupport.signIn()
        // The location fields here match the maps/Algeria/state/Oran/city/Oran paths that the
        // tests seed for listings.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "handmade" to 1))
        // pottery() and clay() read these two documents back to build their rows, so the ids must
        // match the ones used in the map paths below.
        db.document("handmade/pottery").set(mapOf("en" to "Pottery"))
        db.document("handmade/pottery/handmade/clay").set(mapOf("en" to "Clay work"))
    }

    /**
     * Reads one document through answer(). Callers apply !! to toObject, so a document the test
     * did not seed fails at that point.
     */
    private fun doc(path: String): DocumentSnapshot = db.document(path).get().answer()

    /**
     * Looks the RecyclerView up in whichever fragment is current. Call it only after the
     * navigation that shows that fragment; requireView throws once the view is gone.
     */
    private fun list(id: Int) = current(activity).requireView().findViewById<RecyclerView>(id)

    /** Hands [items] to the fragment's own list callback, as its gated listener would. */
    private fun feed(fragment: Fragment, items: List<Item>) {
        // getDeclaredMethod sees only methods declared on the fragment's own class. A fragment
        // that inherits initRecyclerView, renames it or changes its parameter type makes this
        // throw NoSuchMethodException.
        fragment.javaClass.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }.invoke(fragment, items)
        // The adapter gets a chance to bind the fed rows here, before any clickRow that follows.
        idle()
    }

    /**
     * The id given here, pottery, is the value the classification screen receives when this row is
     * clicked.
     */
    private fun pottery() = HandmadeItem("pottery", doc("handmade/pottery").toObject(Handmade::class.java)!!, activity)
    private fun clay() = HandmadeClassificationItem("clay",
        doc("handmade/pottery/handmade/clay").toObject(HandmadeClassification::class.java)!!, activity)

    private fun start() {
        activity = AnimalsTestSupport.startMain()
        // Set after startMain so that screens opened afterwards see the seeded city. The listing
        // seeded in openCitySellers sits under this same country, state and city.
        mCountry = "Algeria"; mState = "Oran"; mCity = "Oran"
    }

    /** Drawer item, a handmade kind, a classification: the sellers of my city. */
    private fun openCitySellers(): RecyclerView {
        // A profile for the seller, separate from the listing document written below.
        db.document("users/samia").set(mapOf("name" to "Samia"))
        // The listing sits under city, then kind pottery, then classification clay. Its name field
        // is the row text the tests look for, and its phone is what the dial intent carries.
        db.document("maps/Algeria/state/Oran/city/Oran/handmade/pottery/handmade/clay/handmade/samia")
            .set(mapOf("name" to "Samia Pottery", "phone" to "0555987654", "country" to "Algeria",
                "state" to "Oran", "city" to "Oran", "date" to "12/12/2026"))
        start()
        // Fires the drawer's handmade item as if it were tapped, without opening the drawer.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.handmade_navigation, 0)
        idle()
        // With exactly one fed row, clickRow opens pottery's classification screen, which the next
        // line checks.
        feed(current(activity), listOf(pottery()))
        clickRow(list(R.id.handmadeRecyclerView))
        assertEquals(R.id.handmadeClassificationFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(clay()))
        clickRow(list(R.id.handmadeClassificationRecyclerView))
        assertEquals(R.id.handmadeCityListFragment, nav(activity).currentDestination!!.id)
        // Returns the city sellers list so each test can assert on it or click into a seller.
        return list(R.id.handmadeCityListRecycler)
    }

    @Test
    fun browseHandmadeByClassificationListsTheSellersOfMyCity() {
        val sellers = openCitySellers()
        // Exactly one row: the single listing seeded under my city for this kind and
        // classification.
        assertEquals(1, sellers.adapter!!.itemCount)
        assertTrue(rowTexts(sellers).toString(), rowTexts(sellers).contains("Samia Pottery"))
    }

    @Test
    fun aSellersKindListsTheSellersItemsOfThatKind() {
        // The seller's own catalogue under their users path: a vases type holding a single tall
        // item.
        db.document("users/samia/handmade/pottery/handmade/clay/handmade/vases").set(mapOf("en" to "Vases"))
        db.document("users/samia/handmade/pottery/handmade/clay/handmade/vases/handmade/tall").set(mapOf("en" to "Tall vase", "image" to ""))
        // Clicking the only seller opens that seller's types of this kind.
        clickRow(openCitySellers())
        assertEquals(R.id.handmadeListFragment, nav(activity).currentDestination!!.id)
        // The single vases row leads to the items list, where the tall item's name should appear.
        clickRow(list(R.id.handmadeListRecycler))
        assertEquals(R.id.handmadeTypeListFragment, nav(activity).currentDestination!!.id)
        val items = list(R.id.handmadeTypeListRecycler)
        assertTrue(rowTexts(items).toString(), rowTexts(items).contains("Tall vase"))
    }

    /** A kind's listings in my state (arguments as HandmadeListTypeStateFragment puts them), then a listing's sellers. */
    @Test
    fun aKindsListingsInMyStateOpenTheirSellers() {
        // A state-level map path: it has country and state segments but no city, unlike the city
        // paths used elsewhere.
        val kind = "maps/Algeria/state/Oran/handmade/pottery/handmade/clay/handmade/vases/handmade"
        db.document("$kind/tall").set(mapOf("en" to "Tall vase"))
        db.document("$kind/tall/handmade/samia").set(mapOf("en" to "Tall vase", "name" to "Samia Pottery"))
        start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.handmade_navigation, 0)
        idle()
        // Navigates straight to the state screen with its arguments, skipping the drawer and list
        // steps.
        navigate(activity, R.id.handmadeTypeStateFragment, bundleOf("countryList" to "Algeria", "stateList" to "Oran",
            "classification" to "clay", "handmade" to "pottery", "handmadeType" to "vases"))
        // The one row is the tall listing. Clicking it opens the screen that lists the sellers
        // under $kind/tall/handmade.
        clickRow(list(R.id.handmadeTypeStateRecycler))
        assertEquals(R.id.handmadeTypeStateListFragment, nav(activity).currentDestination!!.id)
        val sellers = list(R.id.handmadeTypeStateListRecycler)
        assertTrue(rowTexts(sellers).toString(), rowTexts(sellers).contains("Samia Pottery"))
    }

    /** A listing's sellers in my country, with the arguments HandmadeTypeCountryFragment puts. */
    @Test
    fun aListingsSellersInMyCountryShow() {
        // A country-level map path ending in the seller's entry under the tall listing.
        db.document("maps/Algeria/handmade/pottery/handmade/clay/handmade/vases/handmade/tall/handmade/samia")
            .set(mapOf("en" to "Tall vase", "name" to "Samia Pottery"))
        start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.handmade_navigation, 0)
        idle()
        // The arguments mirror that path: country Algeria, kind pottery, classification clay, type
        // vases, listing tall. No state or city is passed.
        navigate(activity, R.id.handmadeTypeCountryListFragment, bundleOf("handmadeBac" to "HandmadeTypeCityListFragment",
            "handmadeType" to "vases", "countryList" to "Algeria", "classification" to "clay", "handmade" to "pottery",
            "handmadeList" to "tall"))
        val sellers = list(R.id.handmadeTypeCountryListRecycler)
        assertTrue(rowTexts(sellers).toString(), rowTexts(sellers).contains("Samia Pottery"))
    }

    @Test
    fun followAndCallAHandmadeSeller() {
        val sellers = openCitySellers()
        // Called only for its effect before findViewHolderForAdapterPosition, which returns null
        // when no view holder is bound at that position.
        rowTexts(sellers)
        // A long click on the seller row opens the seller dialog, which getLatestAlertDialog picks
        // up next.
        sellers.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Following writes two documents: my favorite seller entry with varFavorite "1", and my
        // entry among the seller's subscribers.
        dialog.findViewById<View>(R.id.fcbAddFavoriteDialogTransportListInfo).performClick()
        idle()
        assertEquals("1", doc("users/$me/HandmadeFavorite/pottery/favorite seller/samia").getString("varFavorite"))
        assertNotNull(doc("users/samia/HandmadeFavorite/pottery/favorite Subscribers/$me").data)

        // The phone button starts an ACTION_DIAL intent whose data carries the phone number from
        // the listing document.
        dialog.findViewById<View>(R.id.dialogBoxTransportButtonPhone).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertTrue(call.data.toString(), call.data.toString().contains("0555987654"))
    }

    @Test
    fun aKindAddedAfterLeavingHandmadeAndComingBackKeepsTheAppRunning() {
        start()
        val drawer = activity.findViewById<NavigationView>(R.id.navView).menu
        drawer.performIdentifierAction(R.id.handmade_navigation, 0)
        idle()
        // Leaves handmade for another drawer section and then returns, so the handmade screen is
        // created a second time.
        drawer.performIdentifierAction(R.id.constructions_materials_navigation, 0)
        idle()
        drawer.performIdentifierAction(R.id.handmade_navigation, 0)
        idle()
        // A new kind arrives after the second visit. The test passes if the app keeps running and
        // stays on the handmade screen.
        db.document("handmade/wood").set(mapOf("en" to "Wood"))
        idle()
        assertEquals(R.id.handmadeFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun backBeforeAClassificationTitleArrivesReturnsToTheKinds() {
        start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.handmade_navigation, 0)
        idle()
        feed(current(activity), listOf(pottery()))
        val kinds = list(R.id.handmadeRecyclerView)
        rowTexts(kinds)
        // performClick is used instead of clickRow so the test controls how far the main looper
        // runs after navigation.
        kinds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Back as soon as the kind's screen shows, before its title document has been read.
        val looper = shadowOf(Looper.getMainLooper())
        // Runs main-looper tasks one at a time, at most 100, and stops as soon as the
        // classification fragment has a view.
        repeat(100) { if ((current(activity) as? HandmadeClassificationFragment)?.view == null) looper.runOneTask() }
        assertNotNull((current(activity) as HandmadeClassificationFragment).view)
        // Back is dispatched while the title read is still pending; the destination must fall back
        // to the kinds screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.handmadeFragment, nav(activity).currentDestination!!.id)
    }

    /** Add hub -> handmade kind -> classification: the screen the add and my-list flows share. */
    private fun openAddClassification() {
        start()
        navigate(activity, R.id.addNewFragment)
        // Uses the hub's own action id to reach the add-handmade screen, rather than
        // navigate(activity, ...).
        nav(activity).navigate(R.id.action_addNewFragment_to_addHandmadeFragment)
        idle()
        feed(current(activity), listOf(pottery()))
        // With pottery as the only row, this click leads to the add classification screen, which
        // the next line asserts.
        clickRow(list(R.id.addHandmadeRecycler))
        assertEquals(R.id.addHandmadeClassificationFragment, nav(activity).currentDestination!!.id)
        // Leaves clay as the only row, so callers can click it to add an item or long-click it to
        // see their own listings.
        feed(current(activity), listOf(clay()))
    }

    @Test
    fun addAHandmadeItemAsksForItsPrice() {
        // The add catalogue lives under the classification and then a country segment, here
        // Algeria, before its types.
        db.document("handmade/pottery/handmade/clay/handmade/Algeria/handmade/vases").set(mapOf("en" to "Vases"))
        db.document("handmade/pottery/handmade/clay/handmade/Algeria/handmade/vases/handmade/tall")
            .set(mapOf("en" to "Tall vase", "image" to ""))
        openAddClassification()
        clickRow(list(R.id.addHandmadeClassificationRecycler))
        assertEquals(R.id.addHandmadeListFragment, nav(activity).currentDestination!!.id)
        val kinds = list(R.id.handmadeListRecycler)
        // The list is fed only when it does not already hold exactly one row, so a screen that
        // loaded vases by itself is not handed a second copy.
        if (kinds.adapter?.itemCount != 1) feed(current(activity), listOf(ListHandmadeItem("vases",
            doc("handmade/pottery/handmade/clay/handmade/Algeria/handmade/vases").toObject(ListHandmade::class.java)!!, activity)))
        clickRow(list(R.id.handmadeListRecycler))
        assertEquals(R.id.addHandmadeTypeListFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(ListHandmadeItem("tall",
            doc("handmade/pottery/handmade/clay/handmade/Algeria/handmade/vases/handmade/tall").toObject(ListHandmade::class.java)!!, activity)))
        clickRow(list(R.id.addHandmadeTypeListRecycler))
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Pressing add with the price field left empty sets the field's error to enter_price
        // instead of saving.
        dialog.findViewById<Button>(R.id.btnDialogBoxHandmadeAdd).performClick()
        val price = dialog.findViewById<EditText>(R.id.editDialogBoxHandmadeAdd)
        assertEquals(activity.getString(R.string.enter_price), price.error.toString())
    }

    @Test
    fun myHandmadeListingsShowWhatIListedInAClassification() {
        // My own listings in this kind and classification. The long click below shows these rather
        // than the catalogue.
        db.document("users/$me/handmade/pottery/handmade/clay/handmade/vases").set(mapOf("en" to "Vases"))
        db.document("users/$me/handmade/pottery/handmade/clay/handmade/vases/handmade/tall").set(mapOf("en" to "Tall vase", "image" to ""))
        openAddClassification()
        val row = list(R.id.addHandmadeClassificationRecycler)
        rowTexts(row)
        // A long click on the classification row opens my listings, while a plain click opens the
        // add catalogue.
        row.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        assertEquals(R.id.myHandmadeListFragment, nav(activity).currentDestination!!.id)
        val mine = list(R.id.myHandmadeListListRecycler)
        assertTrue(rowTexts(mine).toString(), rowTexts(mine).contains("Vases"))
        clickRow(mine)
        assertEquals(R.id.myHandmadeTypeListFragment, nav(activity).currentDestination!!.id)
        val items = list(R.id.myHandmadeTypeListRecycler)
        assertTrue(rowTexts(items).toString(), rowTexts(items).contains("Tall vase"))
    }
}
