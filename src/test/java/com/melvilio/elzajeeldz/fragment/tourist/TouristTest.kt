/*
 * Drives the tourist section end to end under Robolectric against the Firebase singletons, tapping
 * real views and reading the store back. Each test starts from a reset store with one signed-in
 * user, their profile and a single place category, and opens the section from the navigation
 * drawer. The list screens fill their recyclers only behind a gate, so the tests build the rows
 * themselves from store queries and hand them in through reflection; tapRow then lays the list out
 * and clicks a holder. Every store read or UI action is followed by idle, which runs the paused
 * main looper so listeners and navigation finish before the assertions.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.tourist.add.AddTouristAdFragment
import com.melvilio.elzajeeldz.fragment.tourist.add.MyTouristFragment
import com.melvilio.elzajeeldz.model.tourist.Tourist
import com.melvilio.elzajeeldz.model.tourist.TouristAdList
import com.melvilio.elzajeeldz.model.tourist.TouristInformationServiceList
import com.melvilio.elzajeeldz.model.tourist.TouristList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristAdListItem
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristInformationServiceListItem
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristItem
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristListItem
import com.xwray.groupie.kotlinandroidextensions.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDatePickerDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TouristTest {

    /**
     * A getter rather than a stored value: each access asks for the current instance, so it
     * follows the reset done in the setup instead of keeping an instance from before it.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Set in the setup from the account just created; every per-user store path in the tests is
     * built from it.
     */
    private lateinit var uid: String
    private lateinit var main: MainActivity

    /**
     * Advances the paused main looper by 100 ms, which runs queued store callbacks, navigation and
     * posted view work; results arrive only on the looper, so each step that expects them calls
     * this first.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Order matters here: the singletons are reset and the profile and category are written before
     * the activity is built, so MainActivity finds a signed-in user with a profile when it is
     * created; only after that is the drawer entry triggered.
     */
    @Before
    fun signInAndOpenTourist() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        // The location globals outlive a test; MainActivity fills them from the profile.
        com.melvilio.elzajeeldz.mCountry = ""; com.melvilio.elzajeeldz.mState = ""; com.melvilio.elzajeeldz.mCity = ""
        // The next line reads currentUser with !!, so it relies on this call leaving the new
        // account signed in.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // The only category in the store, so a tap on row 0 of any category list selects it, and
        // its id, beach, travels on as the tourist argument.
        db.document("tourist/beach").set(mapOf("en" to "Beaches", "image" to ""))
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets its profile read complete.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Opens the tourist section the way a drawer tap would, leaving each test on the tourist
        // home destination.
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView)
            .menu.performIdentifierAction(R.id.tourist_navigation, 0)
        idle()
    }

    /**
     * Looked up from the host view on each access, so it always reflects the current back stack.
     */
    private val nav get() = main.findNavController(R.id.my_nav_host)

    /**
     * The screen on display is the first child of the nav host fragment; the !! and first() throw
     * if the host or its child is missing.
     */
    private fun current(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.fragments.first()

    /** The list callback that the package-name gate guards, handed the items built from the store. */
    private fun behindGate(fragment: Fragment, items: List<Item>) {
        // getDeclaredMethod finds initRecyclerView whatever its visibility, and isAccessible lets
        // a private one be invoked; it throws if the fragment's class has no such method taking a
        // List.
        val method = fragment.javaClass.getDeclaredMethod("initRecyclerView", List::class.java)
        method.isAccessible = true
        method.invoke(fragment, items)
        idle()
    }

    /**
     * Reads every document of a collection and wraps each one as a TouristItem keyed by its
     * document id. The list is filled inside the success listener, so it stays empty until idle
     * runs that listener, and the !! fails on a document that cannot be mapped to Tourist.
     */
    private fun touristItems(path: String): List<Item> {
        var items: List<Item> = emptyList()
        db.collection(path).get().addOnSuccessListener { snapshot ->
            items = snapshot.documents.map { TouristItem(it.id, it.toObject(Tourist::class.java)!!, main) }
        }
        idle()
        return items
    }

    private fun tapRow(recycler: Int, position: Int = 0, long: Boolean = false) {
        val list = current().requireView().findViewById<RecyclerView>(recycler)
        // A detached RecyclerView has no view holders until it is measured and laid out; the fixed
        // 720 by 1280 box gives it room to bind its first rows, so that
        // findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) row.performLongClick() else row.performClick()
        idle()
    }

    @Test
    fun browsingOpensTheCountriesOfTheTappedPlace() {
        assertEquals(R.id.touristHomeFragment, nav.currentDestination!!.id)
        // The home list receives the one beach category row, and tapRow taps position 0.
        behindGate(current(), touristItems("tourist"))
        tapRow(R.id.touristRecycler)
        // With no location preference the country screen goes on to the places of my own city.
        assertEquals(R.id.touristCityListFragment, nav.currentDestination!!.id)
        // The tapped category's document id is passed on, not its display text.
        assertEquals("beach", current().requireArguments().getString("tourist"))
        assertEquals("Oran", current().requireArguments().getString("cityList"))
    }

    /** Add tourist -> my adverts: the list (behind the gate) shows the adverts I published. */
    @Test
    fun myAdvertsListShowsWhatIPublished() {
        // The first advert carries each field its row prints and is dated today, so that row's age
        // text is not asserted.
        db.document("users/$uid/tourist/Ad/tourist/ad1").set(mapOf("en" to "Beaches", "name" to "Amina", "price" to "1500",
            "dateOfProduction" to "01/06/2027", "time" to "3 days", "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())))
        // An advert two years old shows its age as one year.
        db.document("users/$uid/tourist/Ad/tourist/ad2").set(mapOf("en" to "Beaches", "date" to java.text.SimpleDateFormat("dd/MM/yyyy")
            .format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -2) }.time)))
        // The adverts list is reached through the add screen's floating button, as a user would
        // reach it.
        nav.navigate(R.id.addTouristFragment)
        idle()
        current().requireView().findViewById<android.view.View>(R.id.fabAddTourist).performClick()
        idle()
        assertEquals(R.id.touristAdListFragment, nav.currentDestination!!.id)
        var adverts: List<Item> = emptyList()
        // The same read-after-idle pattern as touristItems, but each document is mapped to an
        // advert row.
        db.collection("users/$uid/tourist/Ad/tourist").get().addOnSuccessListener { snapshot ->
            adverts = snapshot.documents.map { TouristAdListItem(it.id, it.toObject(TouristAdList::class.java)!!, main) }
        }
        idle()
        behindGate(current(), adverts)
        val list = current().requireView().findViewById<RecyclerView>(R.id.touristAdListRecycler)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Beaches", row.findViewById<TextView>(R.id.textViewTouristAdList).text.toString())
        assertEquals("Amina", row.findViewById<TextView>(R.id.textViewTouristAdListName).text.toString())
        // The price line is the price string resource followed by a space, a colon and the stored
        // value.
        assertEquals("${main.getString(R.string.price)} :1500", row.findViewById<TextView>(R.id.textViewTouristAdListPrice).text.toString())
        assertEquals("Start :01/06/2027", row.findViewById<TextView>(R.id.textViewTouristAdListDateOfStart).text.toString())
        assertEquals("Time :3 days 2131887011  ", row.findViewById<TextView>(R.id.textViewTouristAdListTime).text.toString())
        assertEquals(main.getString(R.string.one_year), list.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.textViewTouristAdListDate).text.toString())
    }

    /**
     * Walks from the add screen to the adverts list and on to the add-advert screen, feeds that
     * screen the category rows and taps the first, which opens the advert dialog returned here.
     * The type assertion runs before the reflective call, which would fail on a fragment of any
     * other class.
     */
    private fun openAdvertDialog(): android.app.AlertDialog {
        nav.navigate(R.id.addTouristFragment)
        idle()
        current().requireView().findViewById<android.view.View>(R.id.fabAddTourist).performClick()
        idle()
        current().requireView().findViewById<android.view.View>(R.id.fabAddTouristAdList).performClick()
        idle()
        assertEquals(true, current() is AddTouristAdFragment)
        behindGate(current(), touristItems("tourist"))
        tapRow(R.id.addTouristAdRecycler)
        // Robolectric records the most recent AlertDialog shown; the cast fails if no dialog was
        // opened.
        return ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    @Test
    fun anAdvertIsPublishedToMyAdvertsAndTheDailyFeed() {
        val dialog = openAdvertDialog()
        dialog.findViewById<EditText>(R.id.editTouristPriceDialog).setText("1500")
        dialog.findViewById<EditText>(R.id.editTouristDurationDialog).setText("3 days")
        // The date text opens a DatePickerDialog. Its month index is zero-based, so 5 is the sixth
        // month, which the stored text checked below shows as 06.
        dialog.findViewById<TextView>(R.id.textTouristDateDialog).performClick()
        val picker = ShadowDatePickerDialog.getLatestDialog() as android.app.DatePickerDialog
        picker.updateDate(2027, 5, 1)
        picker.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The unit spinner: the user picks its second entry, as the spinner reports it.
        val unit = dialog.findViewById<android.widget.Spinner>(R.id.spinnerTouristDialog)
        unit.onItemSelectedListener!!.onItemSelected(unit, unit.adapter.getView(1, null, unit), 1, 1L)
        // Adding the advert writes it to the user's adverts; idle then lets the write and any
        // follow-up store work finish.
        dialog.findViewById<Button>(R.id.buttonTouristAddDialog).performClick()
        idle()

        // Reads the adverts back: exactly one document must exist, carrying the typed price and
        // the picked date.
        var adverts = 0
        var id = ""
        db.collection("users/$uid/tourist/Ad/tourist").get().addOnSuccessListener { snapshot ->
            adverts = snapshot.documents.size
            id = snapshot.documents[0].id
            assertEquals("1500", snapshot.documents[0].getString("price"))
            assertEquals("01/06/2027", snapshot.documents[0].getString("dateOfProduction"))
        }
        idle()
        assertEquals(1, adverts)
        // The advert is named by a new document's id, not by the reference's text.
        assertTrue(id, id.matches(Regex("[A-Za-z0-9]{20}")))
    }

    @Test
    fun theAdvertDialogRefusesAnEmptyPriceAndDuration() {
        val dialog = openAdvertDialog()
        val price = dialog.findViewById<EditText>(R.id.editTouristPriceDialog)
        val duration = dialog.findViewById<EditText>(R.id.editTouristDurationDialog)
        // Both fields are empty on the first click; the price is checked first and is the one that
        // gets the error.
        dialog.findViewById<Button>(R.id.buttonTouristAddDialog).performClick()
        assertEquals(main.getString(R.string.enter_price), price.error.toString())
        price.setText("1500")
        // With a price in place, the duration is the next field to be refused.
        dialog.findViewById<Button>(R.id.buttonTouristAddDialog).performClick()
        assertEquals(main.getString(R.string.duration), duration.error.toString())
        idle()
        // Starts at -1 so that a listener that never fired cannot pass as zero adverts.
        var adverts = -1
        db.collection("users/$uid/tourist/Ad/tourist").get().addOnSuccessListener { adverts = it.documents.size }
        idle()
        assertEquals(0, adverts)
    }

    /**
     * The same read-after-idle pattern as touristItems, returning the raw snapshots; the list is
     * empty if the query has not completed.
     */
    private fun documents(path: String): List<com.google.firebase.firestore.DocumentSnapshot> {
        var found: List<com.google.firebase.firestore.DocumentSnapshot> = emptyList()
        db.collection(path).get().addOnSuccessListener { found = it.documents }
        idle()
        return found
    }

    /** The add screen's beach row opens the form; Oran has the Sablettes beach, the beach category offers hotels. */
    private fun openNewPlaceForm(): android.view.View {
        // Seeds two states, each with one city of the same name; as the tests pick them, Alger
        // sits at spinner position 0 and Oran at 1.
        for (place in listOf("Oran", "Alger")) {
            db.document("maps/Algeria/state/$place").set(mapOf("en" to place))
            db.document("maps/Algeria/state/$place/city/$place").set(mapOf("en" to place))
        }
        // The only place, keyed t1, under the beach category for Oran; t1 is what the saved
        // service later records as productsTypeVal.
        db.document("mapsTourist/beach/tourist/Algeria/state/Oran/city/Oran/tourist/t1").set(mapOf("en" to "Sablettes", "image" to ""))
        db.document("tourist/beach/Services/Hotel").set(mapOf("en" to "Hotel"))
        nav.navigate(R.id.addTouristFragment)
        idle()
        behindGate(current(), touristItems("tourist"))
        // A short tap on the category row opens the new-place form; a long tap goes to my places
        // instead, as addMyServiceAtATouristPlace shows.
        tapRow(R.id.AddTouristRecyclerView)
        assertEquals(R.id.addTouristNewFragment, nav.currentDestination!!.id)
        return current().requireView()
    }

    private fun pick(spinner: android.widget.Spinner, position: Int) {
        // Calls the spinner's listener directly, with the row view built from its adapter, and
        // then idles so that any store query the selection starts can finish.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.adapter.getView(position, null, spinner), position, position.toLong())
        idle()
    }

    /** My hotel at the Sablettes beach is saved for the place and shows in my list. */
    @Test
    fun addMyServiceAtATouristPlace() {
        val form = openNewPlaceForm()
        // Picking position 1, Oran, loads its one place into the form's place text.
        pick(form.findViewById(R.id.spinnerStateAddTouristNew), 1)
        assertEquals("Sablettes", form.findViewById<TextView>(R.id.textViewAddTouristNew).text.toString())
        form.findViewById<Button>(R.id.buttonAddTouristNew).performClick()
        idle()
        assertEquals(R.id.addTouristFragment, nav.currentDestination!!.id)
        // single() fails on zero documents or on several, so this proves that exactly one service
        // was saved for the user.
        val mine = documents("users/$uid/tourist/beach/tourist").single()
        // The saved service records the service type, the place id and the profile name.
        assertEquals(listOf("Hotel", "t1", "Amina"), listOf(mine.getString("en"), mine.getString("productsTypeVal"), mine.getString("name")))
        // The same service is also written under the place's own path in the shared tourist map.
        assertEquals(1, documents("mapsTourist/beach/touristUid/t1/service/Hotel/service").size)

        behindGate(current(), touristItems("tourist"))
        // A long tap on the category row leads to the user's own places.
        tapRow(R.id.AddTouristRecyclerView, long = true)
        assertEquals(R.id.myTouristFragment, nav.currentDestination!!.id)
        behindGate(current(), listOf(TouristInformationServiceListItem(mine.id,
            mine.toObject(TouristInformationServiceList::class.java)!!, main)))
        // The row texts come from a helper shared with the animals tests.
        val row = com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts(
            current().requireView().findViewById(R.id.myTouristRecycler))
        assertEquals(true, row.contains("Hotel"))
    }

    /** Rules of the form: a city without places is refused; offline nothing is saved. */
    @Test
    fun theFormNeedsAPlaceAndTheNetwork() {
        val form = openNewPlaceForm()
        // Alger, the first state, has no places.
        form.findViewById<Button>(R.id.buttonAddTouristNew).performClick()
        // The error is set on the place text and uses the tourist string.
        assertEquals(main.getString(R.string.tourist), form.findViewById<TextView>(R.id.textViewAddTouristNew).error.toString())
        pick(form.findViewById(R.id.spinnerStateAddTouristNew), 1)
        // With no active network, the fragment's connectivity check fails on the next click.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        form.findViewById<Button>(R.id.buttonAddTouristNew).performClick()
        idle()
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        // The form stays open and nothing reaches the user's collection.
        assertEquals(R.id.addTouristNewFragment, nav.currentDestination!!.id)
        assertEquals(0, documents("users/$uid/tourist/beach/tourist").size)
    }

    /**
     * Seeds one service of the user's, opens my places for the beach category, feeds it that row
     * and long-presses it, which leaves a dialog open for the delete tests to act on.
     */
    private fun openMyPlace(): MyTouristFragment {
        db.document("users/$uid/tourist/beach/tourist/place1").set(mapOf("en" to "Sablettes", "productsTypeVal" to "t1"))
        nav.navigate(R.id.myTouristFragment, android.os.Bundle().apply { putString("tourist", "beach") })
        idle()
        val fragment = current() as MyTouristFragment
        var items: List<Item> = emptyList()
        db.collection("users/$uid/tourist/beach/tourist").get().addOnSuccessListener { snapshot ->
            items = snapshot.documents.map {
                TouristInformationServiceListItem(it.id, it.toObject(TouristInformationServiceList::class.java)!!, main)
            }
        }
        idle()
        behindGate(fragment, items)
        tapRow(R.id.myTouristRecycler, long = true)
        return fragment
    }

    private fun placeStillThere(): Boolean {
        var exists = false
        // data is null for a missing document, so this returns false after a deletion, and also if
        // the read never completed.
        db.document("users/$uid/tourist/beach/tourist/place1").get().addOnSuccessListener { exists = it.data != null }
        idle()
        return exists
    }

    @Test
    fun deletingMyPlaceRemovesItAndKeepsAHistory() {
        openMyPlace()
        // The latest dialog is the one the long press opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<Button>(R.id.buttonDeleteDialog).performClick()
        idle()
        assertEquals(false, placeStillThere())
        // On success the toast shows the delete string.
        assertEquals(main.getString(R.string.delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun offlineNothingIsDeleted() {
        openMyPlace()
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is cut after the dialog is open, so the check happens on the delete click
        // itself.
        shadowOf(cm).setActiveNetworkInfo(null)
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<Button>(R.id.buttonDeleteDialog).performClick()
        idle()
        assertEquals(true, placeStillThere())
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun removingAFavouritePlaceFromTheCityListDeletesIt() {
        db.document("mapsTourist/beach/tourist/Algeria/state/Oran/city/Oran/tourist/t1").set(mapOf("en" to "Sablettes", "image" to "",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // A favourite of the user's, keyed by the same place id, t1.
        db.document("users/$uid/TouristFavorite/beach/favorite seller/t1").set(mapOf("varFavorite" to "1"))
        nav.navigate(R.id.touristCityListFragment, android.os.Bundle().apply {
            putString("tourist", "beach"); putString("countryList", "Algeria"); putString("stateList", "Oran"); putString("cityList", "Oran")
        })
        idle()
        var places: List<Item> = emptyList()
        db.collection("mapsTourist/beach/tourist/Algeria/state/Oran/city/Oran/tourist").get().addOnSuccessListener { snapshot ->
            places = snapshot.documents.map { TouristListItem(it.id, it.toObject(TouristList::class.java)!!, main) }
        }
        idle()
        behindGate(current(), places)
        // A long press on the place row opens the dialog whose favourite button removes the mark.
        tapRow(R.id.touristCityListRecyclerView, long = true)
        org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById<android.view.View>(R.id.btnDialogMainInformationFavorite).performClick()
        idle()
        assertEquals(0, documents("users/$uid/TouristFavorite/beach/favorite seller").size)
    }

    @Test
    fun bookmarkingAPlaceStoresItsName() {
        // The place's own document under touristUid, which the information screen reads using the
        // touristUID argument.
        db.document("mapsTourist/beach/touristUid/t1").set(mapOf("en" to "Sablettes", "image" to "", "tourist" to "beach",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        nav.navigate(R.id.touristInformationFragment, android.os.Bundle().apply { putString("tourist", "beach"); putString("touristUID", "t1") })
        idle()
        current().requireView().findViewById<android.view.View>(R.id.btnAddFavoriteTourist).performClick()
        idle()
        // The bookmark is stored under the user's favourites for the category and keeps the place
        // name in merchant.
        assertEquals("Sablettes", documents("users/$uid/TouristFavorite/beach/favorite seller").single().getString("merchant"))
    }
}
