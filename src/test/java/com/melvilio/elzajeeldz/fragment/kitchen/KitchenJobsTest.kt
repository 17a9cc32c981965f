/*
 * Robolectric tests drive the kitchen screens from the app's start: browsing foods, chefs and
 * restaurants, and the add flows open to users who hold a kitchen right. signedIn clears shared
 * state and the package-level mCountry, mState, mCity and language, signs in, and seeds the food
 * pizza, its type neapolitan and a second user who acts as the chef. Before startMain, start
 * writes the signed-in user's own document, merging in any rights. Tests pass items built from
 * stored documents through feed to fill each screen's list, then click, long-press or read rows
 * and assert the destination, its arguments, toasts, dialogs and Firestore documents.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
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
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.reset
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.signIn
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.startMain
import com.melvilio.elzajeeldz.fragment.kitchen.add.AddKitchenChefsFragment
import com.melvilio.elzajeeldz.fragment.kitchen.add.AddKitchenCountryFragment
import com.melvilio.elzajeeldz.fragment.kitchen.add.AddKitchenFragment
import com.melvilio.elzajeeldz.fragment.kitchen.add.AddKitchenRestaurantFragment
import com.melvilio.elzajeeldz.model.kitchen.KitchenChefList
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.model.kitchen.KitchenRestaurantList
import com.melvilio.elzajeeldz.model.kitchen.add.MyListTypeKitchen
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenChefListItem
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenRestaurantListItem
import com.melvilio.elzajeeldz.recyclerview.kitchen.add.MyListTypeKitchenItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Kitchen: from the app's start, lists behind the package-name gate filled by the fragments' own callbacks. */
@RunWith(RobolectricTestRunner::class)
class KitchenJobsTest {

    /**
     * uid of the signed-in user; it is reassigned in every setup and used in users/$me and map
     * paths.
     */
    private lateinit var me: String
    /**
     * Fixed uid for the chef user; its user document, the map entries and the favorite paths all
     * use this id.
     */
    private val chef = "chef-uid"

    @Before
    fun signedIn() {
        reset()
        // These package-level values outlive a single test, and some tests set them to
        // Algeria/Oran/Oran, so they are reset before each test.
        com.melvilio.elzajeeldz.mCountry = ""; com.melvilio.elzajeeldz.mState = ""; com.melvilio.elzajeeldz.mCity = ""
        com.melvilio.elzajeeldz.language = "en"
        me = signIn()
        // Here "work" is 2, and tapping the food opens the city destinations;
        // aFoodServedByStateOpensTheStateStep rewrites it as 1 and gets the state destinations
        // instead.
        db.document("kitchen/pizza").set(mapOf("en" to "Pizza", "work" to 2))
        db.document("kitchen/pizza/kitchenType/neapolitan").set(mapOf("en" to "Neapolitan"))
        // The chef and restaurant info pages are expected to show this name and phone, and the
        // dial intent uses the phone.
        db.document("users/$chef").set(mapOf("name" to "Karim Chef", "phone" to "0661223344", "job" to "cook",
            "sector" to "food", "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
    }

    /**
     * The rights map is appended with +, so on a duplicate key its value wins; mapOf("kitchen" to
     * 1) adds the field that the add hub checks.
     */
    private fun start(rights: Map<String, Any> = emptyMap()): MainActivity {
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com", "phone" to "0550000000",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran") + rights)
        return startMain()
    }

    /** Hands [items] to the fragment's own list callback, as its listener does behind the gate. */
    private fun args(activity: MainActivity) = nav(activity).currentBackStackEntry!!.arguments!!

    /** Kitchen home with the "Pizza" food behind the gate. */
    private fun kitchenHome(activity: MainActivity): Fragment {
        nav(activity).navigate(R.id.kitchen_navigation); idle()
        val home = current(activity) as KitchenHomeFragment
        // One row with id pizza, whose KitchenHome object is read from the seeded document, so row
        // 0 is always Pizza.
        feed(home, listOf(KitchenHomeItem("pizza", doc("kitchen/pizza", KitchenHome::class.java), activity)))
        return home
    }

    @Test
    fun browseFoodByTypeOpensTheDishesOfMyCity() {
        // The dish sits under the city path that matches the mCountry, mState and mCity values set
        // two lines below.
        db.document("maps/Algeria/state/Oran/city/Oran/kitchen/pizza/kitchen/margherita").set(mapOf("en" to "Margherita"))
        val activity = start()
        com.melvilio.elzajeeldz.mCountry = "Algeria"; com.melvilio.elzajeeldz.mState = "Oran"; com.melvilio.elzajeeldz.mCity = "Oran"
        kitchenHome(activity)
        clickRow(list(activity, R.id.kitchenHomeRecyclerView))
        // Tapping a food shows its English title as a toast before navigating.
        assertEquals("Pizza", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.kitchenCityListFragment, nav(activity).currentDestination!!.id)
        assertEquals("pizza", args(activity).getString("kitchen"))
        // Lets the city list's read of the dish collection finish before its rows are read.
        idle()
        assertTrue(rowTexts(list(activity, R.id.kitchenCityListRecyclerView)).contains("Margherita"))
    }

    @Test
    fun locationPreferencesChooseTheStepOfTheFoodBrowse() {
        val activity = start()
        // commit() writes the preference synchronously, so "city_idiosyncrasy_kitchen" = "true" is
        // already in place when the row is tapped, and it turns the destination into
        // kitchenCityFragment instead of the list.
        activity.getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
            .putString("city_idiosyncrasy_kitchen", "true").commit()
        kitchenHome(activity)
        clickRow(list(activity, R.id.kitchenHomeRecyclerView))
        assertEquals(R.id.kitchenCityFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun browseHomeChefsOpensTheChefPageToFollowAndCall() {
        // Country-level chef entry; its path segments match the countryList and chef arguments
        // passed below.
        val entry = "maps/Algeria/kitchenChefs/neapolitan/kitchen/$chef"
        db.document(entry).set(mapOf("name" to "Karim Chef", "phone" to "0661223344", "country" to "Algeria"))
        val activity = start()
        kitchenHome(activity)
        // The chef list is opened directly with its three string arguments, skipping the
        // intermediate steps.
        nav(activity).navigate(R.id.kitchenChefCountryListFragment, Bundle().apply {
            putString("countryList", "Algeria"); putString("kitchen", "pizza"); putString("chef", "neapolitan")
        })
        idle()
        val chefs = list(activity, R.id.kitchenChefCityListRecycler)
        // The list is fed only after idle, once the destination's view exists.
        feed(current(activity), listOf(KitchenChefListItem(chef, doc(entry, KitchenChefList::class.java), activity)))
        assertTrue(rowTexts(chefs).contains("Karim Chef"))
        clickRow(chefs)
        assertEquals(R.id.kitchenChefInfoFragment, nav(activity).currentDestination!!.id)
        idle()
        val page = current(activity).requireView()
        assertEquals("Karim Chef", page.findViewById<TextView>(R.id.textKitchenChefName).text.toString())
        // Following writes two mirrored documents with varFavorite "1": one under my "favorite
        // seller" and one under the chef's "favorite Subscribers".
        page.findViewById<Button>(R.id.btnAddFavoriteKitchenChef).performClick(); idle()
        assertEquals("1", db.document("users/$me/KitchenFavorite/pizza/favorite seller/$chef").get().answer().getString("varFavorite"))
        assertEquals("1", db.document("users/$chef/KitchenFavorite/pizza/favorite Subscribers/$me").get().answer().getString("varFavorite"))
        // Tapping the phone starts an ACTION_DIAL intent with a tel: URI; Robolectric records it
        // as the next started activity, and nothing is dialled.
        page.findViewById<TextView>(R.id.textKitchenChefPhone).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0661223344", call.data.toString())
    }

    @Test
    fun browseRestaurantsOpensTheRestaurantPage() {
        val entry = "maps/Algeria/kitchenRestaurant/neapolitan/kitchen/$chef"
        // The entry's name is Pizzeria Karim, yet the page below is expected to show Karim Chef
        // and 0661223344, the values seeded in users/$chef.
        db.document(entry).set(mapOf("name" to "Pizzeria Karim", "en" to "Neapolitan", "country" to "Algeria"))
        val activity = start()
        kitchenHome(activity)
        nav(activity).navigate(R.id.kitchenRestaurantCountryListFragment, Bundle().apply {
            putString("countryList", "Algeria"); putString("kitchen", "pizza"); putString("restaurant", "neapolitan")
        })
        idle()
        val restaurants = list(activity, R.id.kitchenRestaurantCountryListRecycler)
        feed(current(activity), listOf(KitchenRestaurantListItem(chef, doc(entry, KitchenRestaurantList::class.java), activity)))
        clickRow(restaurants)
        assertEquals(R.id.kitchenRestaurantInfoFragment, nav(activity).currentDestination!!.id)
        // The restaurant page gets the chef's uid as currentSellerId.
        assertEquals(chef, args(activity).getString("currentSellerId"))
        idle()
        val page = current(activity).requireView()
        assertEquals("Karim Chef", page.findViewById<TextView>(R.id.textKitchenRestaurantName).text.toString())
        assertEquals("0661223344", page.findViewById<TextView>(R.id.textKitchenRestaurantPhone).text.toString())
    }

    /** The add hub's Kitchen row, for a user with the kitchen right [kitchen]. */
    private fun openAddKitchen(kitchen: Int): MainActivity {
        // The right is the numeric field "kitchen" in my user document: 0 is refused, 1 opens the
        // kitchen add screen.
        val activity = start(mapOf("kitchen" to kitchen))
        nav(activity).navigate(R.id.addNewFragment); idle()
        // The hub row is found by its localized label, R.string.kitchen.
        clickHubRow(activity, activity.getString(R.string.kitchen))
        return activity
    }

    @Test
    fun addHubRefusesTheKitchenWithoutTheRight() {
        val activity = openAddKitchen(0)
        assertEquals(activity.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), ShadowToast.getTextOfLatestToast())
        // After the refusal the hub stays the current destination.
        assertEquals(R.id.addNewFragment, nav(activity).currentDestination!!.id)
    }

    /** From the add hub to [my] list of the kind (chefs or restaurants), then its add button. */
    private fun addScreen(my: Int, fab: Int): MainActivity {
        val activity = openAddKitchen(1)
        assertEquals(R.id.addKitchenFragment, nav(activity).currentDestination!!.id)
        assertTrue(current(activity) is AddKitchenFragment)
        // Opens my chefs or restaurants list for pizza; its add button then opens a screen whose
        // type list is fed the single neapolitan type.
        nav(activity).navigate(my, Bundle().apply { putString("kitchen", "pizza") }); idle()
        current(activity).requireView().findViewById<android.view.View>(fab).performClick(); idle()
        feed(current(activity), listOf(MyListTypeKitchenItem("neapolitan",
            doc("kitchen/pizza/kitchenType/neapolitan", MyListTypeKitchen::class.java), activity)))
        return activity
    }

    @Test
    fun registerAsAChefWritesMyChefEntryAndTheMapCopies() {
        val activity = addScreen(R.id.action_addKitchenFragment_to_myKitchenChefsFragment, R.id.fabMyKitchenChefs)
        assertTrue(current(activity) is AddKitchenChefsFragment)
        // Tapping the type opens a dialog whose btnAddKitchenAdd button performs the writes
        // checked below.
        clickRow(list(activity, R.id.addKitchenChefsKitchenRecycler))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).findViewById<Button>(R.id.btnAddKitchenAdd).performClick(); idle()
        assertEquals("Neapolitan", db.document("users/$me/kitchen/pizza/kitchenChefs/neapolitan").get().answer().getString("en"))
        // The city copy takes my name from my user document, and its path comes from my stored
        // country, state and city (Algeria/Oran/Oran).
        assertEquals("Amina", db.document("maps/Algeria/state/Oran/city/Oran/kitchenChefs/neapolitan/kitchen/$me").get().answer().getString("name"))
        // A country-level document with the type's title is written as well.
        assertEquals("Neapolitan", db.document("maps/Algeria/kitchenChefs/neapolitan").get().answer().getString("en"))
    }

    @Test
    fun registerARestaurantWritesMyRestaurantEntry() {
        val activity = addScreen(R.id.action_addKitchenFragment_to_myKitchenRestaurantFragment, R.id.fabMyKitchenRestaurant)
        assertTrue(current(activity) is AddKitchenRestaurantFragment)
        clickRow(list(activity, R.id.addKitchenRestaurantRecycler))
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).findViewById<Button>(R.id.btnAddKitchenAdd).performClick(); idle()
        assertEquals("Neapolitan", db.document("users/$me/kitchen/pizza/kitchenRestaurant/neapolitan").get().answer().getString("en"))
        assertEquals("Neapolitan", db.document("maps/Algeria/kitchenRestaurant/neapolitan/kitchen/$me").get().answer().getString("en"))
    }

    @Test
    fun addDishesWalksFromTheFoodToItsTypeAndCountry() {
        // A country document under the type, so the country step can list Italy.
        db.document("kitchen/pizza/kitchenType/neapolitan/kitchen/Italy").set(mapOf("en" to "Italy"))
        val activity = openAddKitchen(1)
        feed(current(activity), listOf(KitchenHomeItem("pizza", doc("kitchen/pizza", KitchenHome::class.java), activity)))
        clickRow(list(activity, R.id.addKitchenHomeRecyclerView))
        assertEquals(R.id.myListTypeKitchenFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(MyListTypeKitchenItem("neapolitan",
            doc("kitchen/pizza/kitchenType/neapolitan", MyListTypeKitchen::class.java), activity)))
        clickRow(list(activity, R.id.MyListTypeKitchenRecycler))
        // Choosing a type moves on to the country step, carrying the type id as kitchenType.
        assertEquals(R.id.addKitchenCountryFragment, nav(activity).currentDestination!!.id)
        assertEquals("neapolitan", args(activity).getString("kitchenType"))
        assertTrue(current(activity) is AddKitchenCountryFragment)
        feed(current(activity), listOf(MapsCountryItem("Italy",
            doc("kitchen/pizza/kitchenType/neapolitan/kitchen/Italy", MapsCountry::class.java), activity)))
        clickRow(list(activity, R.id.countryAddKitchenRecyclerView))
        // Choosing a country leads back to the type list, now with country and kitchen arguments.
        assertEquals(R.id.myListTypeKitchenFragment, nav(activity).currentDestination!!.id)
        assertEquals("Italy", args(activity).getString("country"))
        assertEquals("pizza", args(activity).getString("kitchen"))
    }

    @Test
    fun aLongPressOnAFoodTypeOpensMyDishList() {
        val activity = openAddKitchen(1)
        feed(current(activity), listOf(KitchenHomeItem("pizza", doc("kitchen/pizza", KitchenHome::class.java), activity)))
        clickRow(list(activity, R.id.addKitchenHomeRecyclerView))
        feed(current(activity), listOf(MyListTypeKitchenItem("neapolitan",
            doc("kitchen/pizza/kitchenType/neapolitan", MyListTypeKitchen::class.java), activity)))
        val types = list(activity, R.id.MyListTypeKitchenRecycler)
        // Called before findViewHolderForAdapterPosition(0); its result is not used.
        rowTexts(types)
        // performLongClick returns true only if a long-click listener handled the press.
        assertTrue(types.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick())
        // The toast is the type's title, a space, then R.string.clicked.
        assertEquals("Neapolitan " + activity.getString(R.string.clicked), ShadowToast.getTextOfLatestToast())
        idle()
        // The dish list opens only after idle, with both kitchen and kitchenType passed on.
        assertTrue(current(activity) is MyListKitchenFragment)
        assertEquals("pizza", args(activity).getString("kitchen"))
        assertEquals("neapolitan", args(activity).getString("kitchenType"))
    }

    @Test
    fun addDishesWithoutAKnownAddressAsksToCheckIt() {
        val activity = openAddKitchen(1)
        nav(activity).navigate(R.id.addKitchenCountryFragment, Bundle().apply { putString("kitchen", "pizza") }); idle()
        // mCountry holds the string "null" when the location button is tapped; the screen then
        // stays put and shows the address alert.
        com.melvilio.elzajeeldz.mCountry = "null"
        current(activity).requireView().findViewById<android.view.View>(R.id.fabLocationAddCountryKitchen).performClick(); idle()
        assertEquals(R.id.addKitchenCountryFragment, nav(activity).currentDestination!!.id)
        assertEquals("please check your address",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun aFoodServedByStateOpensTheStateStep() {
        // Overwrites the seeded food with "work" 1 for this test.
        db.document("kitchen/pizza").set(mapOf("en" to "Pizza", "work" to 1))
        val activity = start()
        kitchenHome(activity)
        clickRow(list(activity, R.id.kitchenHomeRecyclerView))
        assertEquals(R.id.kitchenStateListFragment, nav(activity).currentDestination!!.id)
        // The preference is set between the two taps, so the first tap goes to
        // kitchenStateListFragment and the second to kitchenStateFragment.
        activity.getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
            .putString("city_idiosyncrasy_kitchen", "true").commit()
        // The home is reopened and fed again, because the tap above navigated away from it.
        kitchenHome(activity)
        clickRow(list(activity, R.id.kitchenHomeRecyclerView))
        assertEquals(R.id.kitchenStateFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun aDishListLeftAtOnceThenReopenedListsANewDish() {
        val dishes = "maps/Algeria/state/Oran/city/Oran/kitchen/pizza/kitchen"
        db.document("$dishes/margherita").set(mapOf("en" to "Margherita"))
        val activity = start()
        com.melvilio.elzajeeldz.mCountry = "Algeria"; com.melvilio.elzajeeldz.mState = "Oran"; com.melvilio.elzajeeldz.mCity = "Oran"
        val home = kitchenHome(activity)
        val screens = home.parentFragmentManager
        rowTexts(list(activity, R.id.kitchenHomeRecyclerView))
        // Tapped directly, without clickRow, and executePendingTransactions then opens the dish
        // list without idling the looper, so its pending reads are still queued when it is popped.
        list(activity, R.id.kitchenHomeRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        screens.executePendingTransactions()
        // After the pop, idle lets those late results arrive while the home is back on screen.
        nav(activity).popBackStack(); screens.executePendingTransactions(); idle()
        // The home is fed again before the second tap.
        feed(home, listOf(KitchenHomeItem("pizza", doc("kitchen/pizza", KitchenHome::class.java), activity)))
        clickRow(list(activity, R.id.kitchenHomeRecyclerView))
        // Quattro is written after the list is reopened, so only a listener on the new screen can
        // pick it up during idle.
        db.document("$dishes/quattro").set(mapOf("en" to "Quattro")); idle()
        // Reads the texts for 0 and 1 and passes if Quattro is in either.
        assertTrue((0..1).flatMap { rowTexts(list(activity, R.id.kitchenCityListRecyclerView), it) }.contains("Quattro"))
    }

    @Test
    fun removingAFavouriteChefInTheListDeletesBothEntries() {
        val entry = "maps/Algeria/kitchenChefs/neapolitan/kitchen/$chef"
        db.document(entry).set(mapOf("name" to "Karim Chef", "sector" to "food", "job" to "cook",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        val activity = start()
        kitchenHome(activity)
        nav(activity).navigate(R.id.kitchenChefCountryListFragment, Bundle().apply {
            putString("countryList", "Algeria"); putString("kitchen", "pizza"); putString("chef", "neapolitan")
        })
        idle()
        feed(current(activity), listOf(KitchenChefListItem(chef, doc(entry, KitchenChefList::class.java), activity)))
        val chefs = list(activity, R.id.kitchenChefCityListRecycler)
        rowTexts(chefs)
        // A long press on the chef row opens the favorite dialog.
        chefs.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); idle()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The add button creates my favorite document first, so the remove button below has
        // something to delete.
        dialog.findViewById<android.view.View>(R.id.btnAddDialogMainInformationFavorite).performClick(); idle()
        val mine = "users/$me/KitchenFavorite/pizza/favorite seller/$chef"
        assertTrue(db.document(mine).get().answer().exists())
        // The remove button must delete both mirrored documents, mine and the chef's subscriber
        // entry.
        dialog.findViewById<android.view.View>(R.id.btnDialogMainInformationFavorite).performClick(); idle()
        assertFalse(db.document(mine).get().answer().exists())
        assertFalse(db.document("users/$chef/KitchenFavorite/pizza/favorite Subscribers/$me").get().answer().exists())
    }

    /** The food types left (up) before their title arrives: the late answer finds no screen and crashes nothing. */
    @Test
    fun foodTypesLeftBeforeTheirTitleArrives() {
        val activity = openAddKitchen(1)
        // The nav host's child FragmentManager, used to run the navigation transactions at once
        // instead of waiting for the looper.
        val screens = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager
        nav(activity).navigate(R.id.myListTypeKitchenFragment, Bundle().apply { putString("kitchen", "pizza") })
        screens.executePendingTransactions()
        assertTrue(current(activity) is MyListTypeKitchenFragment)
        // navigateUp runs before any idle, so the type screen is gone before its queued reads are
        // delivered; the idle that follows delivers them.
        assertTrue(nav(activity).navigateUp()); screens.executePendingTransactions()
        idle()
        assertTrue(current(activity) is AddKitchenFragment)
    }

    /** The kitchen add screen, left (back to the hub) and opened again; then a new food: the screen left no longer listens. */
    @Test
    fun addKitchenOpenedAgainSurvivesANewFood() {
        val activity = openAddKitchen(1)
        // Back from the kitchen add screen returns to the hub; the row is then tapped again to
        // open a fresh add screen.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(R.id.addNewFragment, nav(activity).currentDestination!!.id)
        clickHubRow(activity, activity.getString(R.string.kitchen))
        // A new food document is written after reopening, and idle delivers its change while the
        // fresh screen is showing.
        db.document("kitchen/soup").set(mapOf("en" to "Soup")); idle()
        assertTrue(current(activity) is AddKitchenFragment)
    }

    /** Back on the dishes of one of my foods returns to my dish list. */
    @Test
    fun backLeavesMyDishesOfAFood() {
        val activity = openAddKitchen(1)
        // The same Bundle serves both destinations; back pops only the top one.
        val dish = Bundle().apply { putString("kitchen", "pizza"); putString("kitchenType", "neapolitan") }
        nav(activity).navigate(R.id.myListKitchenFragment, dish)
        nav(activity).navigate(R.id.myListFoodKitchenFragment, dish); idle()
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(R.id.myListKitchenFragment, nav(activity).currentDestination!!.id)
    }

    /** A chef's stored rating is the number of stars its row shows. */
    @Test
    fun aChefRowShowsTheChefsRating() {
        val entry = "maps/Algeria/kitchenChefs/neapolitan/kitchen/$chef"
        // The rating is stored as the Double 4.0; RatingBar.rating is a Float, so 4f is compared
        // with a delta of 0, meaning exactly four stars.
        db.document(entry).set(mapOf("name" to "Karim Chef", "ratingBarVar" to 4.0))
        val activity = start()
        kitchenHome(activity)
        nav(activity).navigate(R.id.kitchenChefCountryListFragment, Bundle().apply {
            putString("countryList", "Algeria"); putString("kitchen", "pizza"); putString("chef", "neapolitan")
        })
        idle()
        feed(current(activity), listOf(KitchenChefListItem(chef, doc(entry, KitchenChefList::class.java), activity)))
        val chefs = list(activity, R.id.kitchenChefCityListRecycler)
        rowTexts(chefs)
        assertEquals(4f, chefs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RatingBar>(R.id.ratingKitchenChefList).rating, 0f)
    }
}
