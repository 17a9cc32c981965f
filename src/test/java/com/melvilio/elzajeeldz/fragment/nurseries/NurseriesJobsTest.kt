/*
 * Drives the app's nurseries screens end to end on Robolectric, with Firestore seeded before each
 * test with a signed-in user, one plant kind and one vendor in the user's city. Each test builds
 * MainActivity, writes the user's profile only after the start and navigates by destination id. It
 * then hands a screen its rows through initRecyclerView and lays out the RecyclerView so there is
 * a row to click. Finally it reads back Firestore documents, toasts, dialogs and the current
 * destination. The helpers chain into longer flows: sellGolden opens the add dialog and submits a
 * price, and pressMyGolden builds on it to reach the delete button. Two tests change the
 * package-level language and restore it in finally.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.nurseries.add.AddNurseriesCategoryFragment
import com.melvilio.elzajeeldz.fragment.nurseries.add.location.AddNurseriesCategoryLocationFragment
import com.melvilio.elzajeeldz.fragment.nurseries.add.my_list.MyListAddNurseriesCategoryFragment
import com.melvilio.elzajeeldz.fragment.nurseries.add.my_list.MyListAddNurseriesElementsFragment
import com.melvilio.elzajeeldz.fragment.nurseries.add.my_list.MyListAddNurseriesFragment
import com.melvilio.elzajeeldz.fragment.nurseries.add.my_list.MyListAddNurseriesGoToGenusFragment
import com.melvilio.elzajeeldz.fragment.nurseries.list.VendorCityListNurseriesFragment
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesCategoryLocation
import com.melvilio.elzajeeldz.model.nurseries.AddNurseriesGoToGenus
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesCategoryLocationItem
import com.melvilio.elzajeeldz.recyclerview.nurseries.AddNurseriesGoToGenusItem
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem
import com.melvilio.elzajeeldz.model.nurseries.Nurseries
import com.melvilio.elzajeeldz.model.nurseries.NurseriesVendor
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesItem
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesVendorItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Nurseries area: from the drawer, behind the package-name gate, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class NurseriesJobsTest {

    /**
     * A getter rather than a stored value, so every use calls getInstance again, including after
     * the resets in signedIn.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Uid of the account created in signedIn, set again before every test and used in each
     * users/$me path.
     */
    private lateinit var me: String
    /**
     * Uid of the seeded vendor; this one string keys its profile, its city vendor entry and the
     * favorite documents checked later.
     */
    private val grower = "grower-uid"

    /**
     * Runs before each test, so every test starts signed in with the same seeded kind, vendor
     * profile and city vendor entry.
     */
    @Before
    fun signedIn() {
        // The resets come first so that the account and the documents below are created after
        // them.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        // The !! throws unless the creation call above left a current user; the verification mail
        // is sent before the uid is read.
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        me = FirebaseAuth.getInstance().currentUser!!.uid
        // The document id trees becomes the kind argument the screens pass on, while its en field
        // is the name the tests expect in toasts.
        db.document("nurseries/trees").set(mapOf("en" to "Fruit trees"))
        db.document("users/$grower").set(mapOf("name" to "Karim Nursery", "phone" to "0661223344",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // The vendor entry sits under maps/country/state/city with the same Algeria, Oran, Oran
        // values as the vendor's profile, and its currentSellerId points back to that uid.
        db.document("maps/Algeria/state/Oran/city/Oran/nurseries/vendor/nurseries/$grower").set(mapOf(
            "name" to "Karim Nursery", "currentSellerId" to grower, "date" to "12/12/2026", "phone" to "0661223344",
            "sector" to "agriculture", "job" to "gardener", "profileImage" to "users/$grower/profile.png"))
    }

    /**
     * Advances the paused main looper by 100 ms and runs whatever falls due in that span; helpers
     * call it so that posted callbacks and pending reads have run before anything is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The answer of a stand-in read, once its round trip has passed. */
    private fun <T> com.google.android.gms.tasks.Task<T>.answer(): T {
        // Idling first lets the task complete; reading result then throws if the task is still
        // pending or has failed, so a test stops at the read that did not finish.
        idle()
        return result
    }

    /**
     * Every destination assertion reads currentDestination from this controller of the my_nav_host
     * container.
     */
    private fun MainActivity.nav() = findNavController(R.id.my_nav_host)

    /**
     * The last fragment of the host's child manager is taken as the screen on show; the !! throws
     * if my_nav_host holds no fragment.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Measures and lays out the list at exactly 720 by 1280 pixels so its adapter binds view
     * holders; only rows that fit in that height exist, and the !! throws when the asked position
     * was not bound.
     */
    private fun rowOf(list: RecyclerView, position: Int): View {
        // Idling first lets work posted on the main looper, such as a new row list, run before the
        // list is measured.
        idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Drawer item Nurseries, then the "Fruit trees" kind from the list behind the gate: its dialog. */
    private fun chooseFruitTrees(): Pair<MainActivity, AlertDialog> {
        // setup() takes the activity through create, start and resume; the idle after it runs the
        // work the start posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // My profile comes after the start: MainActivity's profile callback looks up the drawer
        // header, which is not attached yet at that point on Robolectric (see the report).
        db.document("users/$me").set(mapOf("name" to "Amina", "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // The cast two lines below requires this nested graph to open on NurseriesFragment.
        activity.nav().navigate(R.id.nurseries_navigation)
        idle()
        val home = activity.screen() as NurseriesFragment
        // The kind is read back and converted with toObject, so the row carries the fields of the
        // seeded document.
        val trees = db.document("nurseries/trees").get().answer().toObject(Nurseries::class.java)!!
        // The screen gets exactly one row, the trees kind, so position 0 below is that kind.
        home.initRecyclerView(listOf(NurseriesItem("trees", trees, activity)))
        rowOf(home.requireView().findViewById(R.id.nurseriesRecyclerView), 0).performClick()
        // Clicking a kind opens a dialog; the latest one recorded by ShadowAlertDialog is returned
        // with the activity, and the cast fails if it is not an android.app.AlertDialog.
        return activity to ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun browsePlantsByTaxonomyOpensTheOrdersOfTheChosenKind() {
        val (activity, dialog) = chooseFruitTrees()
        // The specialized-list button of the kind dialog leads into the browse by taxonomy.
        dialog.findViewById<Button>(R.id.buttonNurseriesListSpecialized).performClick()
        idle()
        // The toast carries the kind's en name and the back stack entry carries its document id,
        // so both checks trace back to the seeded trees document.
        assertEquals("Fruit trees", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nurseriesOrderFragment, activity.nav().currentDestination!!.id)
        assertEquals("trees", activity.nav().currentBackStackEntry!!.arguments!!.getString("nurseries"))
    }

    @Test
    fun nurseryVendorsOfMyCityLeadToTheVendorPageToFollowAndCall() {
        val (activity, dialog) = chooseFruitTrees()
        // The vendor-list button of the same dialog leads toward the vendors of the user's own
        // city.
        dialog.findViewById<Button>(R.id.buttonNurseriesListVendor).performClick()
        idle()
        // With no location preference set, the country step passes straight to my city's vendors.
        assertEquals(R.id.vendorCityListNurseriesFragment, activity.nav().currentDestination!!.id)
        val vendors = activity.screen() as VendorCityListNurseriesFragment
        val karim = db.document("maps/Algeria/state/Oran/city/Oran/nurseries/vendor/nurseries/$grower")
            .get().answer().toObject(NurseriesVendor::class.java)!!
        // initRecyclerView is reached by reflection with isAccessible set, which works whether or
        // not it is public; the parameter type is the raw List class because generics are erased.
        VendorCityListNurseriesFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }.invoke(vendors, listOf(NurseriesVendorItem(grower, karim, activity)))
        // Clicking the only vendor row opens the vendor page, whose name field must show the
        // seeded vendor's name.
        rowOf(vendors.requireView().findViewById(R.id.nurseriesCityListVendorRecyclerView), 0).performClick()
        idle()
        assertEquals(R.id.nurseriesVendorFragment, activity.nav().currentDestination!!.id)

        val page = activity.screen().requireView()
        assertEquals("Karim Nursery", page.findViewById<android.widget.TextView>(R.id.textNurseriesVendorViewName).text.toString())
        // Following writes on both sides: under the user's favorites keyed by the vendor uid, and
        // under the vendor's subscribers keyed by the user's uid.
        page.findViewById<View>(R.id.btnAddFavoriteNurseriesVendor).performClick()
        idle()
        val followed = db.document("users/$me/NurseriesFavorite/trees/favorite seller/$grower").get().answer()
        // varFavorite is stored as the string "1", not as a number, which is why getString reads
        // it.
        assertEquals("1", followed.getString("varFavorite"))
        // The subscriber document stores the followed vendor's uid as merchant_uid.
        assertEquals(grower, db.document("users/$grower/NurseriesFavorite/trees/favorite Subscribers/$me").get().answer().getString("merchant_uid"))
        assertEquals(activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())

        // Tapping the phone starts an intent; nextStartedActivity returns the one Robolectric
        // recorded.
        page.findViewById<View>(R.id.textNurseriesVendorViewPhone).performClick()
        val call = shadowOf(activity).nextStartedActivity
        // A dial intent opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The URI is tel: followed by the phone stored on the city vendor entry.
        assertEquals("tel:0661223344", call.data.toString())
    }

    /**
     * Firestore path of the apple type; each taxonomy level (kind trees, order rosales, family
     * rosaceae, genus malus, type apple) is a document in a nurseries subcollection of the level
     * above.
     */
    private val apple = "nurseries/trees/nurseries/rosales/nurseries/rosaceae/nurseries/malus/nurseries/apple"

    /** Add flow: the add screen (my nurseries right checked), then the chosen apple tree's categories. */
    private fun sellGolden(price: String): Pair<MainActivity, AlertDialog> {
        // Seeds the genus, the apple type and its golden category under the apple path.
        db.document("nurseries/trees/nurseries/rosales/nurseries/rosaceae/nurseries/malus").set(mapOf("en" to "Malus"))
        db.document(apple).set(mapOf("en" to "Apple tree"))
        db.document("$apple/nurseries/golden").set(mapOf("en" to "Golden"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // nurseries 1 is the profile value under which the add screen stays open;
        // addRulesRefuseAnEmptyPriceAndUsersWithoutTheNurseriesRight shows that with 0 the app
        // ends on the main screen.
        db.document("users/$me").set(mapOf("name" to "Amina", "nurseries" to 1, "phone" to "0550000000",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        activity.nav().navigate(R.id.nurseries_navigation)
        activity.nav().navigate(R.id.addNurseriesFragment)
        idle()
        // Checked after idling, so the add screen is still on show once the profile has been read.
        assertEquals(R.id.addNurseriesFragment, activity.nav().currentDestination!!.id)
        // The taxonomy steps (type, order, family, genus) hand these arguments to the category step.
        activity.nav().navigate(R.id.addNurseriesCategoryFragment, Bundle().apply {
            putString("nurseries", "trees"); putString("order", "rosales"); putString("family", "rosaceae")
            putString("genus", "malus"); putString("type", "apple")
        })
        idle()
        val categories = activity.screen() as AddNurseriesCategoryFragment
        val golden = db.document("$apple/nurseries/golden").get().answer().toObject(NurseriesCategory::class.java)!!
        // Matching by prefix also finds a method whose JVM name has a suffix, as Kotlin gives
        // internal members; single throws if no method or more than one matches.
        AddNurseriesCategoryFragment::class.java.declaredMethods.single { it.name.startsWith("initRecyclerView") }
            .apply { isAccessible = true }.invoke(categories, listOf(NurseriesCategoryItem("golden", golden, activity)))
        rowOf(categories.requireView().findViewById(R.id.addNurseriesCategoryRecyclerView), 0).performClick()
        // The row click opens the add dialog; the price is typed and the add button pressed, and
        // the dialog is returned so tests can read the field's error.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextPriceNurseries).setText(price)
        dialog.findViewById<Button>(R.id.buttonAddNurseries).performClick()
        idle()
        return activity to dialog
    }

    @Test
    fun addAPlantToSellWritesMyOfferAndTheCityCopy() {
        sellGolden("1500")
        // The user's offer lives under
        // users/me/nurseries/trees/nurseries/malus/nurseries/apple/nurseries, a path that skips
        // the order and family levels.
        val mine = db.collection("users/$me/nurseries/trees/nurseries/malus/nurseries/apple/nurseries").get().answer().documents
        assertEquals(1, mine.size)
        // The offer's generated id is the key the city copy must share; an offer with id K is
        // expected at .../golden/products/K.
        val key = mine.single().id
        val cityCopy = db.document("maps/Algeria/state/Oran/city/Oran/$apple/nurseries/golden/products/$key").get().answer()
        // Only existence is checked; data is null when the document does not exist.
        assertEquals(true, cityCopy.data != null)
    }

    @Test
    fun addRulesRefuseAnEmptyPriceAndUsersWithoutTheNurseriesRight() {
        val (activity, dialog) = sellGolden("")
        // An empty price puts the enter_price error on the field and leaves the user's apple list
        // empty.
        assertEquals(activity.getString(R.string.enter_price),
            dialog.findViewById<EditText>(R.id.editTextPriceNurseries).error.toString())
        assertEquals(true, db.collection("users/$me/nurseries/trees/nurseries/malus/nurseries/apple/nurseries").get().answer().documents.isEmpty())

        // Replaces the profile with nurseries 0 and no phone; opening the add screen again then
        // ends on mainFragment.
        db.document("users/$me").set(mapOf("name" to "Amina", "nurseries" to 0,
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        activity.nav().navigate(R.id.addNurseriesFragment)
        idle()
        assertEquals(R.id.mainFragment, activity.nav().currentDestination!!.id)
    }

    /**
     * A getter, because me is only set in signedIn, after the test instance's properties have been
     * initialised.
     */
    private val myApples get() = "users/$me/nurseries/trees/nurseries/malus/nurseries/apple/nurseries"

    /** My list after selling: the add screen's my-list button, kind -> genus -> category -> elements, long-press the offer. */
    private fun pressMyGolden(): Pair<MainActivity, View> {
        // Starts from one submitted offer of 1500, so each level of the user's list holds exactly
        // one document and single() finds it.
        val (activity, _) = sellGolden("1500")
        // Back on the add screen, the my-list button opens the list of kinds the user sells.
        activity.nav().navigate(R.id.addNurseriesFragment)
        idle()
        activity.screen().requireView().findViewById<View>(R.id.fcbMyListAddNurseries).performClick()
        idle()
        val kinds = activity.screen() as MyListAddNurseriesFragment
        // Each level is read from the user's own tree, converted, and given to its screen as the
        // only row, following the path the offer was written to.
        val trees = db.collection("users/$me/nurseries").get().answer().documents.single()
        MyListAddNurseriesFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java).apply { isAccessible = true }
            .invoke(kinds, listOf(NurseriesItem(trees.id, trees.toObject(Nurseries::class.java)!!, activity)))
        rowOf(kinds.requireView().findViewById(R.id.addNurseriesMyListRecyclerView), 0).performClick()
        idle()
        // Choosing the kind toasts its en name, which the user's list carries over from the seeded
        // trees document.
        assertEquals("Fruit trees", ShadowToast.getTextOfLatestToast())
        val genera = activity.screen() as MyListAddNurseriesGoToGenusFragment
        val malus = db.collection("users/$me/nurseries/trees/nurseries").get().answer().documents.single()
        genera.initRecyclerView(listOf(AddNurseriesGoToGenusItem(malus.id, malus.toObject(AddNurseriesGoToGenus::class.java)!!, activity)))
        rowOf(genera.requireView().findViewById(R.id.myListAddNurseriesGoToGenusRecyclerView), 0).performClick()
        idle()
        val types = activity.screen() as MyListAddNurseriesCategoryFragment
        val apple = db.collection("users/$me/nurseries/trees/nurseries/malus/nurseries").get().answer().documents.single()
        types.initRecyclerView(listOf(NurseriesCategoryItem(apple.id, apple.toObject(NurseriesCategory::class.java)!!, activity)))
        rowOf(types.requireView().findViewById(R.id.addMyListNurseriesCategoryRecyclerView), 0).performClick()
        idle()
        val elements = activity.screen() as MyListAddNurseriesElementsFragment
        val golden = db.collection(myApples).get().answer().documents.single()
        elements.initRecyclerView(listOf(NurseriesCategoryItem(golden.id, golden.toObject(NurseriesCategory::class.java)!!, activity)))
        // A long press on the offer opens a dialog; the returned view is its delete button.
        rowOf(elements.requireView().findViewById(R.id.myListAddNurseriesElementsRecycler), 0).performLongClick()
        return activity to (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById(R.id.buttonDeleteDialog)
    }

    @Test
    fun manageMyNurseryListLeadsFromTheSoldKindToMyPlantAndDeletesIt() {
        val (_, delete) = pressMyGolden()
        delete.performClick()
        idle()
        // After the delete the user's apple list must be empty.
        assertEquals(true, db.collection(myApples).get().answer().documents.isEmpty())
    }

    @Test
    fun deletingFromMyListOfflineKeepsThePlantAndAsksForTheInternet() {
        val (activity, delete) = pressMyGolden()
        // Both the active network's capabilities and the active NetworkInfo are cleared, so no
        // connection is reported through either ConnectivityManager API.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        shadowOf(cm).setActiveNetworkInfo(null)
        delete.performClick()
        idle()
        // Offline, the offer stays (count 1) and the check_internet toast is shown.
        assertEquals(1, db.collection(myApples).get().answer().documents.size)
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Clicks the first row of the category list; callers use it after sellGolden has filled that
     * list.
     */
    private fun AddNurseriesCategoryFragment.clickGolden() {
        rowOf(requireView().findViewById(R.id.addNurseriesCategoryRecyclerView), 0).performClick()
    }

    @Test
    fun theAddDialogStillOpensAfterTheAppComesBackFromTheBackground() {
        val (activity, _) = sellGolden("1500")
        // Instrumentation calls stop and then start on the activity, as when the app goes to the
        // background and comes back.
        val instrumentation = android.app.Instrumentation()
        instrumentation.callActivityOnStop(activity)
        instrumentation.callActivityOnStart(activity)
        idle()
        // The latest dialog is still the one from the sale; the click must record a different
        // dialog, which assertNotSame checks by identity.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        (activity.screen() as AddNurseriesCategoryFragment).clickGolden()
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog())
    }

    /**
     * A getter, so each access builds a new Bundle holding the five taxonomy arguments of the
     * category step plus location Algeria.
     */
    private val appleInAlgeria get() = Bundle().apply {
        putString("nurseries", "trees"); putString("order", "rosales"); putString("family", "rosaceae")
        putString("genus", "malus"); putString("type", "apple"); putString("location", "Algeria")
    }

    /** The add flow's location step for the apple tree in Algeria. */
    private fun openAppleInAlgeria(): MainActivity {
        db.document("nurseries/trees/nurseries/rosales/nurseries/rosaceae/nurseries/malus").set(mapOf("en" to "Malus"))
        db.document(apple).set(mapOf("en" to "Apple tree"))
        // The location step's category is stored under the kind's nurseriesCountry/Algeria, not
        // under the apple type path.
        db.document("nurseries/trees/nurseriesCountry/Algeria/nurseries/golden").set(mapOf("en" to "Golden"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        db.document("users/$me").set(mapOf("name" to "Amina", "nurseries" to 1,
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // Navigates straight to the location step with the Algeria arguments.
        activity.nav().navigate(R.id.addNurseriesCategoryLocationFragment, appleInAlgeria)
        idle()
        return activity
    }

    /** Hands the location step its golden category and clicks it: the add dialog opens. */
    private fun MainActivity.clickGoldenInAlgeria() {
        // The cast fails unless the location step is on show, so each call also checks where the
        // user is.
        val location = screen() as AddNurseriesCategoryLocationFragment
        val golden = db.document("nurseries/trees/nurseriesCountry/Algeria/nurseries/golden").get().answer()
        // The row is handed over on every call, so the click works on whichever instance of the
        // step is on show.
        location.initRecyclerView(listOf(AddNurseriesCategoryLocationItem("golden", golden.toObject(AddNurseriesCategoryLocation::class.java)!!, this)))
        val before = ShadowAlertDialog.getLatestAlertDialog()
        rowOf(location.requireView().findViewById(R.id.recyclerAddNurseriesCategoryLocation), 0).performClick()
        // Each call must record a new dialog, compared by identity with the one before the click.
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theLocationAddDialogStillOpensAfterTheBackgroundAndAfterBackAndBackAgain() {
        val activity = openAppleInAlgeria()
        activity.clickGoldenInAlgeria()
        val instrumentation = android.app.Instrumentation()
        instrumentation.callActivityOnStop(activity)
        instrumentation.callActivityOnStart(activity)
        idle()
        activity.clickGoldenInAlgeria()
        // The first back press must land on the country step; after the second, the cast in
        // clickGoldenInAlgeria needs the location step on show again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.addNurseriesCategoryCountryFragment, activity.nav().currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.clickGoldenInAlgeria()
    }

    @Test
    fun twoPlantsAddedFromTheLocationStepInOneVisitKeepTwoDailyRecords() {
        db.document("nurseries/trees/nurseriesCountry/Algeria/nurseries/red").set(mapOf("en" to "Red"))
        val activity = openAppleInAlgeria()
        val location = activity.screen() as AddNurseriesCategoryLocationFragment
        // Two rows: golden at position 0 and red at position 1, each built from its country
        // document.
        location.initRecyclerView(listOf("golden", "red").map { kind ->
            val plant = db.document("nurseries/trees/nurseriesCountry/Algeria/nurseries/$kind").get().answer()
            AddNurseriesCategoryLocationItem(kind, plant.toObject(AddNurseriesCategoryLocation::class.java)!!, activity)
        })
        // Golden is added at 1500 and red at 900, with a one-second wait after each add.
        for ((row, price) in listOf(0 to "1500", 1 to "900")) {
            rowOf(location.requireView().findViewById(R.id.recyclerAddNurseriesCategoryLocation), row).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.editTextPriceNurseries).setText(price)
            dialog.findViewById<Button>(R.id.buttonAddNurseries).performClick()
            Thread.sleep(1000)
        }
        val now = Calendar.getInstance()
        // Daily records sit under daily/year/day-of-year/country/state; in year Y on day 45 the
        // lists read are daily/Y/45/Algeria/Oran/Oran/main and
        // daily/Y/45/Algeria/Oran/nurseries/main.
        val day = "daily/${now[Calendar.YEAR]}/${now[Calendar.DAY_OF_YEAR]}/Algeria/Oran"
        // Each of the two adds must leave its own record in both lists.
        assertEquals(2, db.collection("$day/Oran/main").get().answer().documents.size)
        assertEquals(2, db.collection("$day/nurseries/main").get().answer().documents.size)
    }

    @Test
    fun reopeningTheLocationStepSurvivesTheNextChangeOfItsCategories() {
        val activity = openAppleInAlgeria()
        // The step is left and opened again with the same arguments, so two visits have run before
        // its data changes.
        activity.nav().popBackStack()
        activity.nav().navigate(R.id.addNurseriesCategoryLocationFragment, appleInAlgeria)
        idle()
        // Another category written after the reopen changes what the step lists; the test passes
        // if idling through that change throws nothing and the step stays on show.
        db.document("nurseries/trees/nurseriesCountry/Algeria/nurseries/red").set(mapOf("en" to "Red"))
        idle()
        assertEquals(R.id.addNurseriesCategoryLocationFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun reopeningTheCountryStepSurvivesTheNextChangeOfItsCountries() {
        // No profile is written in this test; the country step is opened straight from the start
        // with the Algeria arguments.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.nav().navigate(R.id.addNurseriesCategoryCountryFragment, appleInAlgeria)
        idle()
        activity.nav().popBackStack()
        activity.nav().navigate(R.id.addNurseriesCategoryCountryFragment, appleInAlgeria)
        idle()
        // A new country document under the kind's nurseriesCountry is the change the reopened step
        // must survive.
        db.document("nurseries/trees/nurseriesCountry/Tunisia").set(mapOf("en" to "Tunisia"))
        idle()
        assertEquals(R.id.addNurseriesCategoryCountryFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun leavingTheCountryAndLocationStepsBeforeTheirTitlesArriveKeepsTheAppRunning() {
        db.document(apple).set(mapOf("en" to "Apple tree"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Child fragment manager of the nav host, used below to run pending transactions at once.
        val screens = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager
        for (step in listOf(R.id.addNurseriesCategoryCountryFragment, R.id.addNurseriesCategoryLocationFragment)) {
            activity.nav().navigate(step, appleInAlgeria)
            // executePendingTransactions creates and then removes each step before idle can let
            // any read it started complete.
            screens.executePendingTransactions()
            activity.nav().popBackStack()
            screens.executePendingTransactions()
            idle()
        }
        // Both steps have been left, so the start destination is on show again.
        assertEquals(R.id.mainFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun twoOffersAddedInOneVisitKeepTwoDailyRecords() {
        val (activity, _) = sellGolden("1500")
        // The wait separates the two adds in time; the second offer is made from the same category
        // screen at 900.
        Thread.sleep(1000)
        (activity.screen() as AddNurseriesCategoryFragment).clickGolden()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextPriceNurseries).setText("900")
        dialog.findViewById<Button>(R.id.buttonAddNurseries).performClick()
        val now = Calendar.getInstance()
        // The same daily city path as in the location test, built from the current Calendar; two
        // adds must give two records.
        val daily = db.collection("daily/${now[Calendar.YEAR]}/${now[Calendar.DAY_OF_YEAR]}/Algeria/Oran/Oran/main")
        assertEquals(2, daily.get().answer().documents.size)
    }

    @Test
    fun anIndonesianUserSeesTheIndonesianNameOfTheClickedPlant() {
        val (activity, _) = sellGolden("1500")
        // The ind field is added to golden after the sale, and the row is rebuilt from this
        // updated document.
        db.document("$apple/nurseries/golden").set(mapOf("en" to "Golden", "ind" to "Apel emas"))
        val golden = db.document("$apple/nurseries/golden").get().answer().toObject(NurseriesCategory::class.java)!!
        val categories = activity.screen() as AddNurseriesCategoryFragment
        AddNurseriesCategoryFragment::class.java.declaredMethods.single { it.name.startsWith("initRecyclerView") }
            .apply { isAccessible = true }.invoke(categories, listOf(NurseriesCategoryItem("golden", golden, activity)))
        // language is package-level state; it is set to "in" only inside try and set back to "en"
        // in finally so later tests run in English.
        com.melvilio.elzajeeldz.language = "in"
        try {
            categories.clickGolden()
            // With language "in" the toast uses the ind field, followed by Clicked.
            assertEquals("Apel emas Clicked", ShadowToast.getTextOfLatestToast())
        } finally {
            com.melvilio.elzajeeldz.language = "en"
        }
    }

    @Test
    fun reopeningTheAddScreenSurvivesTheNextChangeOfTheKinds() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // A profile with nurseries 1, so the add screen can stay open on both visits.
        db.document("users/$me").set(mapOf("name" to "Amina", "nurseries" to 1,
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        activity.nav().navigate(R.id.nurseries_navigation)
        activity.nav().navigate(R.id.addNurseriesFragment)
        idle()
        activity.nav().popBackStack()
        activity.nav().navigate(R.id.addNurseriesFragment)
        idle()
        // A new kind arrives after the second visit; the add screen must still be on show after
        // idling.
        db.document("nurseries/palms").set(mapOf("en" to "Palms"))
        idle()
        assertEquals(R.id.addNurseriesFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun backFromMyCitysNurseryVendorsReturnsToTheNurseries() {
        val (activity, dialog) = chooseFruitTrees()
        dialog.findViewById<Button>(R.id.buttonNurseriesListVendor).performClick()
        idle()
        assertEquals(R.id.vendorCityListNurseriesFragment, activity.nav().currentDestination!!.id)
        // Back from the city vendor list returns to the nurseries screen with no country step in
        // between.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.nurseriesFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun reopeningNurseriesAndANewKindArrivingKeepsTheAppRunning() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The profile is written after the start, as in the other flows that begin at the
        // nurseries screen.
        db.document("users/$me").set(mapOf("name" to "Amina", "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        activity.nav().navigate(R.id.nurseries_navigation)
        idle()
        activity.nav().popBackStack()
        idle()
        activity.nav().navigate(R.id.nurseries_navigation)
        idle()
        // A new kind arrives after the nurseries screen has been opened twice; the app must stay
        // on that screen.
        db.document("nurseries/flowers").set(mapOf("en" to "Flowers"))
        idle()
        assertEquals(R.id.nurseriesFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun leavingTheOrdersBeforeTheirTitleArrivesKeepsTheAppRunning() {
        val (activity, dialog) = chooseFruitTrees()
        val screens = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager
        dialog.findViewById<Button>(R.id.buttonNurseriesListSpecialized).performClick()
        // Pending transactions run at once, so the orders screen is created and popped before idle
        // lets its reads finish.
        screens.executePendingTransactions()
        activity.nav().popBackStack()
        screens.executePendingTransactions()
        idle()
        assertEquals(R.id.nurseriesFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun anOrderChosenInIndonesianToastsItsIndonesianName() {
        // The order carries an ind name and is written before the activity starts.
        db.document("nurseries/trees/nurseries/rosales").set(mapOf("en" to "Rosales", "ind" to "Ordo mawar"))
        val (activity, dialog) = chooseFruitTrees()
        dialog.findViewById<Button>(R.id.buttonNurseriesListSpecialized).performClick()
        idle()
        val orders = activity.screen() as NurseriesOrderFragment
        // The order converts to NurseriesFamily, the model the order list's rows take.
        val rosales = db.document("nurseries/trees/nurseries/rosales").get().answer().toObject(NurseriesFamily::class.java)!!
        com.melvilio.elzajeeldz.language = "in"
        try {
            NurseriesOrderFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
                .apply { isAccessible = true }.invoke(orders, listOf(NurseriesFamilyItem("rosales", rosales, activity)))
            rowOf(orders.requireView().findViewById(R.id.nurseriesOrderRecyclerView), 0).performClick()
            // The expected toast is the ind name, a space and the clicked string.
            assertEquals("Ordo mawar ${activity.getString(R.string.clicked)}", ShadowToast.getTextOfLatestToast())
        } finally {
            com.melvilio.elzajeeldz.language = "en"
        }
    }

    @Test
    fun addingFromMyNurseryProductsWritesTheCityEntryOfMyNurseriesLevel() {
        db.document("$apple/nurseries/golden").set(mapOf("en" to "Golden"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        db.document("users/$me").set(mapOf("name" to "Amina", "nurseries" to 1,
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        activity.nav().navigate(R.id.nurseries_navigation)
        // Opens the my-products list directly with the same five taxonomy arguments.
        activity.nav().navigate(R.id.nurseriesMyListProductsFragment, Bundle().apply {
            putString("nurseries", "trees"); putString("order", "rosales"); putString("family", "rosaceae")
            putString("genus", "malus"); putString("type", "apple")
        })
        idle()
        val products = activity.screen() as NurseriesMyListProductsFragment
        val golden = db.document("$apple/nurseries/golden").get().answer().toObject(NurseriesCategory::class.java)!!
        NurseriesMyListProductsFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }.invoke(products, listOf(NurseriesCategoryItem("golden", golden, activity)))
        rowOf(products.requireView().findViewById(R.id.nurseriesMyListProductsRecyclerView), 0).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextPriceNurseries).setText("1500")
        dialog.findViewById<Button>(R.id.buttonAddNurseries).performClick()
        idle()
        // This city entry is keyed by the user's uid under golden/nurseries, not by an offer key
        // under products as in the category flow.
        assertEquals(true, db.document("maps/Algeria/state/Oran/city/Oran/$apple/nurseries/golden/nurseries/$me").get().answer().exists())
    }

    @Test
    fun theWeekFilterHidesAVendorListedLateInDecemberTwoYearsAgo() {
        // The week filter is stored in the date_and_time preferences; commit writes it
        // synchronously before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("date_and_time", Context.MODE_PRIVATE)
            .edit().putString("time_method_nurseries", "week").commit()
        val karimPath = "maps/Algeria/state/Oran/city/Oran/nurseries/vendor/nurseries/$grower"
        // The vendor's date becomes 28 December of two years before the current year, in
        // day/month/year form; two whole years back keeps it outside a one-week window whatever
        // the current day, early January included.
        db.document(karimPath).update("date", "28/12/${Calendar.getInstance().get(Calendar.YEAR) - 2}")
        val (activity, dialog) = chooseFruitTrees()
        dialog.findViewById<Button>(R.id.buttonNurseriesListVendor).performClick()
        idle()
        val vendors = activity.screen() as VendorCityListNurseriesFragment
        val karim = db.document(karimPath).get().answer().toObject(NurseriesVendor::class.java)!!
        VendorCityListNurseriesFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }.invoke(vendors, listOf(NurseriesVendorItem(grower, karim, activity)))
        // The hidden row is still bound (the !! in rowOf needs it) but measures zero height, and
        // that height is what the filter is checked by.
        assertEquals(0, rowOf(vendors.requireView().findViewById(R.id.nurseriesCityListVendorRecyclerView), 0).height)
    }
}
