/*
 * Drives the associations screens of MainActivity under Robolectric, starting from the drawer and
 * from the add hub, and checks what the screens show, where they navigate and which documents they
 * write or delete. signedIn seeds a signed-in user with the associations right and one association
 * listed in that user's city. Each test then calls start, and may walk to a list with
 * openCityList, openDelete or addAdvert. Rows are built from seeded documents and handed to the
 * current fragment, so the tests do not wait for the screens' own queries. Assertions read back
 * the nav destination, toasts, started intents and documents at the paths the screens use.
 */
package com.melvilio.elzajeeldz.fragment.associations

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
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
import com.melvilio.elzajeeldz.fragment.associations.add.AddAssociationsFragment
import com.melvilio.elzajeeldz.fragment.associations.add.AssociationsAdvertisingFragment
import com.melvilio.elzajeeldz.fragment.associations.add.AssociationsTypeFragment
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.associations.AddAssociations
import com.melvilio.elzajeeldz.model.associations.Associations
import com.melvilio.elzajeeldz.model.associations.AssociationsClassification
import com.melvilio.elzajeeldz.model.associations.AssociationsList
import com.melvilio.elzajeeldz.model.associations.add.AssociationsAdvertising
import com.melvilio.elzajeeldz.model.associations.add.AssociationsType
import com.melvilio.elzajeeldz.recyclerview.associations.AddAssociationsItem
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsClassificationItem
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsItem
import com.melvilio.elzajeeldz.recyclerview.associations.AssociationsListItem
import com.melvilio.elzajeeldz.recyclerview.associations.add.AssociationsAdvertisingItem
import com.melvilio.elzajeeldz.recyclerview.associations.add.AssociationsTypeItem
import com.melvilio.elzajeeldz.secondLanguage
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
import java.util.Calendar

/** Associations: from the drawer or the add hub, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class AssociationsJobsTest {

    /**
     * Set from signIn before each test. It names the user document and appears as a path segment
     * in every favourite, advert and list path checked below.
     */
    private lateinit var me: String
    /**
     * Id of the listed association's owner. It is used both as that owner's user document id and
     * as the document id inside the city list, so the favourite paths built from it can be
     * predicted.
     */
    private val aid = "aid-uid"
    /**
     * Association list for Algeria, Oran, Oran under the charity association and its orphans
     * classification. The segments match the country, state, city, associationsName and
     * associationsClassification fields seeded on the user, and openCityList reads this collection
     * back to build its rows.
     */
    private val cityList = "maps/Algeria/state/Oran/city/Oran/associations/charity/associations/orphans/associations list"

    @Before
    fun signedIn() {
        // Reset runs before signIn and the seeding, so the signed-in id and the documents below
        // all belong to the current test.
        AnimalsTestSupport.reset()
        // The location globals are cleared here and only filled in start, after the activity
        // exists. Language en matches the en fields seeded below, which hold the texts the
        // assertions expect.
        mCountry = ""; mState = ""; mCity = ""; language = "en"
        me = AnimalsTestSupport.signIn()
        // associations set to 1 is the right the add button checks. The add-rules test later sets
        // it to 0 to get the refusal toast.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "phone" to "0550000001",
            "associations" to 1, "associationsName" to "charity", "associationsClassification" to "orphans"))
        // The owner's profile and its list entry share the same name and phone. Either source
        // therefore yields the values checked in the card title, the merchant field and the dial
        // URI.
        db.document("users/$aid").set(mapOf("name" to "Oran Orphans Aid", "phone" to "0550111222"))
        // Name documents for the association and for its classification. openCityList turns them
        // into the single rows it gives to the first two screens.
        db.document("associations/charity").set(mapOf("en" to "Charity"))
        db.document("associations/charity/associations/orphans").set(mapOf("en" to "Orphans"))
        // The week-filter test overwrites this entry's date to push it outside the filter window.
        db.document("$cityList/$aid").set(mapOf("name" to "Oran Orphans Aid", "en" to "Charity",
            "phone" to "0550111222", "country" to "Algeria", "state" to "Oran", "city" to "Oran", "date" to "12/12/2026"))
    }

    /**
     * Starts MainActivity first and fills the location globals only afterwards. The activity is
     * therefore created with empty values, while every screen reached after this call runs with
     * Algeria, Oran, Oran.
     */
    private fun start(): MainActivity {
        val activity = AnimalsTestSupport.startMain()
        mCountry = "Algeria"; mState = "Oran"; mCity = "Oran"
        return activity
    }

    /**
     * Re-reads the latest dialog on each call, so callers always get whichever dialog the last
     * action opened.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Drawer item Associations, an association, its classification: the list of my city. */
    private fun openCityList(): MainActivity {
        val activity = start()
        // Opens the associations screen through the drawer's menu item, as a tap would, instead of
        // through the nav controller.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.associations_navigation, 0)
        idle()
        // The first screen gets one row built from the seeded charity document. Clicking it must
        // land on the classification screen, which the next assertion checks.
        feed(current(activity), listOf(AssociationsItem("charity", obj("associations/charity"), activity)))
        clickRow(list(activity, R.id.associationsRecyclerView))
        assertEquals(R.id.associationsClassificationFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(AssociationsClassificationItem("orphans",
            obj<AssociationsClassification>("associations/charity/associations/orphans"), activity)))
        clickRow(list(activity, R.id.assClassificationRecycler))
        assertEquals(R.id.associationsCityListFragment, nav(activity).currentDestination!!.id)
        // The city list's documents are read back and mapped to rows keyed by document id. The
        // single row's id is therefore aid, the same id the favourite paths use later.
        val docs = db.collection(cityList).get().answer().documents
        feed(current(activity), docs.map { AssociationsListItem(it.id, it.toObject(AssociationsList::class.java)!!, activity) })
        return activity
    }

    @Test
    fun browseAssociationsOfMyCityAndOpenOne() {
        val activity = openCityList()
        val rows = list(activity, R.id.assCityListRecycler)
        // Only one entry was seeded in the city list, so exactly one row is expected.
        assertEquals(1, rows.adapter!!.itemCount)
        assertTrue(rowTexts(rows).contains("Charity"))
        clickRow(rows)
        // Opening the entry moves to the association's own screen, whose action bar title is the
        // entry's name.
        assertEquals(R.id.listAssociationsFragment, nav(activity).currentDestination!!.id)
        assertEquals("Oran Orphans Aid", activity.supportActionBar!!.title.toString())
    }

    /** A second language equal to the first leaves the association's second line empty. */
    @Test
    fun secondLanguageEqualToTheFirstShowsNoSecondLine() {
        // The global is saved here and restored in finally, so a failing assertion cannot leave en
        // as the second language for later tests.
        val previous = secondLanguage
        secondLanguage = "en"
        try {
            val rows = list(openCityList(), R.id.assCityListRecycler)
            // Called only for its effect, and its result is discarded.
            // findViewHolderForAdapterPosition returns null when no holder is bound at that
            // position, and the !! on the next line would then throw.
            rowTexts(rows)
            val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
            // With both languages set to en, the second line stays blank instead of repeating the
            // English name.
            assertEquals("", row.findViewById<TextView>(R.id.textAssociationsListSecond).text.toString())
        } finally {
            secondLanguage = previous
        }
    }

    @Test
    fun followAndCallAnAssociationFromItsCard() {
        val activity = openCityList()
        val rows = list(activity, R.id.assCityListRecycler)
        rowTexts(rows)
        // A long press, not a click, opens the entry's info card as a dialog.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        val card = dialog()
        assertEquals("Oran Orphans Aid", card.findViewById<TextView>(R.id.textDialogAssociationListInfoName).text.toString())

        // The add button writes two mirrored documents, both under the charity association id: the
        // association under my favourite sellers, and me under the association's favourite
        // Subscribers.
        card.findViewById<View>(R.id.fcbAddFavoriteDialogAssociationListInfo).performClick()
        idle()
        val mine = db.document("users/$me/AssociationsFavorite/charity/favorite seller/$aid").get().answer()
        // varFavorite is stored as the string 1, not as a number.
        assertEquals("1", mine.getString("varFavorite"))
        assertEquals("Oran Orphans Aid", mine.getString("merchant"))
        assertTrue(db.document("users/$aid/AssociationsFavorite/charity/favorite Subscribers/$me").get().answer().data != null)
        assertEquals(activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())

        // The phone button starts a dial intent rather than placing a call. The next started
        // activity therefore carries ACTION_DIAL and a tel: URI built from the entry's phone,
        // 0550111222.
        card.findViewById<View>(R.id.fcbPhoneDialogAssociationListInfo).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0550111222", call.data.toString())

        // A different button, fcbFavorite rather than fcbAddFavorite, removes the follow.
        // Afterwards my favourite document has no data and the remove toast is the latest one.
        card.findViewById<View>(R.id.fcbFavoriteDialogAssociationListInfo).performClick()
        idle()
        assertFalse(db.document("users/$me/AssociationsFavorite/charity/favorite seller/$aid").get().answer().data != null)
        assertEquals(activity.getString(R.string.romove_in_favorite_list), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unfollowAnAssociationFromTheCountryListCard() {
        // The same association under the country-level list path, which has no state and city
        // segments.
        val countryList = "maps/Algeria/associations/charity/associations/orphans/associations list"
        db.document("$countryList/$aid").set(mapOf("name" to "Oran Orphans Aid", "en" to "Charity",
            "phone" to "0550111222", "country" to "Algeria", "state" to "Oran", "city" to "Oran", "date" to "12/12/2026"))
        val activity = start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.associations_navigation, 0)
        idle()
        // Navigates straight to the country list and passes its arguments by hand, skipping the
        // screens that would normally supply them.
        nav(activity).navigate(R.id.associationsCountryListFragment, bundleOf("countryList" to "Algeria",
            "associations" to "charity", "classification" to "orphans"))
        idle()
        feed(current(activity), listOf(AssociationsListItem(aid, obj<AssociationsList>("$countryList/$aid"), activity)))
        val rows = list(activity, R.id.assCountryListRecycler)
        rowTexts(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        val mine = "users/$me/AssociationsFavorite/charity/favorite seller/$aid"
        dialog().findViewById<View>(R.id.fcbAddFavoriteDialogAssociationListInfo).performClick()
        idle()
        assertTrue(db.document(mine).get().answer().data != null)

        // Removing from the country card clears both sides: my favourite seller document and my
        // entry under the association's favourite Subscribers.
        dialog().findViewById<View>(R.id.fcbFavoriteDialogAssociationListInfo).performClick()
        idle()
        assertFalse(db.document(mine).get().answer().data != null)
        assertFalse(db.document("users/$aid/AssociationsFavorite/charity/favorite Subscribers/$me").get().answer().data != null)
    }

    @Test
    fun backFromTheCityAdvertsReturnsToTheCityWhenEveryLevelIsChosen() {
        val activity = start()
        // All three idiosyncrasy flags are true. With every level chosen, back from the city
        // adverts is expected to land on associationsCityFragment.
        activity.getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE).edit()
            .putString("country_idiosyncrasy_associations", "true").putString("state_idiosyncrasy_associations", "true")
            .putString("city_idiosyncrasy_associations", "true").commit()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.associations_navigation, 0)
        idle()
        nav(activity).navigate(R.id.associationsCityAdvertisingFragment, bundleOf("countryList" to "Algeria",
            "stateList" to "Oran", "cityList" to "Oran", "associations" to "charity", "classification" to "orphans"))
        idle()
        // Back goes through the dispatcher, so any callback a fragment registered there runs, as
        // it would for a real back press.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.associationsCityFragment, nav(activity).currentDestination!!.id)
    }

    /** Add hub, "Associations", the + button and the advert's name. */
    private fun addAdvert(name: String): MainActivity {
        val activity = start()
        nav(activity).navigate(R.id.addNewFragment)
        idle()
        // Picks the hub row by its visible text, so the row's text must equal the associations
        // string.
        clickHubRow(activity, activity.getString(R.string.associations))
        assertEquals(R.id.addAssociationsFragment, nav(activity).currentDestination!!.id)
        // The + button opens a naming dialog, in which the name is typed and confirmed. For an
        // empty name the dialog keeps its error, which the rules test then reads.
        current(activity).requireView().findViewById<View>(R.id.fabAssociationsAddNew).performClick()
        dialog().findViewById<EditText>(R.id.editTextAddRealEstateDialogNew).setText(name)
        dialog().findViewById<Button>(R.id.buttonAddRealEstateDialogNew).performClick()
        idle()
        return activity
    }

    @Test
    fun addAnAssociationAdvertWritesItEverywhere() {
        // The type and item documents are seeded before addAdvert, so they exist when obj later
        // reads them to build rows.
        db.document("associations/charity/associations advertising/collection").set(mapOf("en" to "Collection"))
        db.document("associations/charity/associations advertising/collection/associations/food")
            .set(mapOf("en" to "Food baskets", "sortMosqueUnit" to 0))
        val activity = addAdvert("Winter coats")
        // Confirming the name already moves on to the type screen.
        assertEquals(R.id.associationsTypeFragment, nav(activity).currentDestination!!.id)
        // single fails on zero or on several documents, so exactly one advert must exist under my
        // user.
        val id = db.collection("users/$me/associations").get().answer().documents.single().id
        assertEquals("Winter coats", db.document("users/$me/associations/$id").get().answer().getString("nameAdvertising"))
        // My entry in the city list is written under my own id and carries my profile name.
        assertEquals("Amina", db.document("maps/Algeria/state/Oran/city/Oran/associations/charity/associations/orphans/associations list/$me")
            .get().answer().getString("name"))

        // The type and advert fragments expose initRecyclerView, which the test calls directly
        // with one item each.
        val type = current(activity) as AssociationsTypeFragment
        type.initRecyclerView(listOf(AssociationsTypeItem("collection",
            obj<AssociationsType>("associations/charity/associations advertising/collection"), activity)))
        clickRow(list(activity, R.id.associationsTypeRecycler))
        assertEquals(R.id.associationsAdvertisingFragment, nav(activity).currentDestination!!.id)
        val ad = current(activity) as AssociationsAdvertisingFragment
        ad.initRecyclerView(listOf(AssociationsAdvertisingItem("food",
            obj<AssociationsAdvertising>("associations/charity/associations advertising/collection/associations/food"), activity)))
        clickRow(list(activity, R.id.associationsAdRecycler))
        // Quantity 40 is typed into the item's dialog. Confirming it writes the item's en name to
        // my advert and to its three maps copies, all under the same advert id.
        dialog().findViewById<EditText>(R.id.editTextDialogMosque).setText("40")
        dialog().findViewById<Button>(R.id.buttonDialogMosqueAdd).performClick()
        idle()

        for (path in listOf("users/$me/associations/$id",
                "maps/Algeria/associations/charity/associations/orphans/associations/$id",
                "maps/Algeria/state/Oran/associations/charity/associations/orphans/associations/$id",
                "maps/Algeria/state/Oran/city/Oran/associations/charity/associations/orphans/associations/$id")) {
            // The path is passed as the assertion message, so a failure names the copy that is
            // missing.
            assertEquals(path, "Food baskets", db.document(path).get().answer().getString("en"))
        }
        // The daily feed that home and the associations feed read: daily/{year}/{day of year}/{country}/{state}.
        val day = Calendar.getInstance()
        assertTrue(db.collection("daily/${day[Calendar.YEAR]}/${day[Calendar.DAY_OF_YEAR]}/Algeria/Oran/associations/main")
            .get().answer().documents.any { it.getString("en") == "Food baskets" })
        // Once the item is added, the screen returns to the add associations screen.
        assertEquals(R.id.addAssociationsFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun addRulesRefuseAnEmptyNameAnEmptyNumberAndUsersWithoutTheRight() {
        // An empty name leaves the naming dialog open with the enter_your_name error, and no
        // advert is written.
        val activity = addAdvert("")
        assertEquals(activity.getString(R.string.enter_your_name),
            dialog().findViewById<EditText>(R.id.editTextAddRealEstateDialogNew).error.toString())
        assertTrue(db.collection("users/$me/associations").get().answer().documents.isEmpty())

        db.document("associations/charity/associations advertising/collection/associations/food")
            .set(mapOf("en" to "Food baskets", "sortMosqueUnit" to 0))
        // Goes straight to the item screen without choosing a type, since only the number rule is
        // checked here.
        nav(activity).navigate(R.id.associationsAdvertisingFragment)
        idle()
        (current(activity) as AssociationsAdvertisingFragment).initRecyclerView(listOf(AssociationsAdvertisingItem("food",
            obj<AssociationsAdvertising>("associations/charity/associations advertising/collection/associations/food"), activity)))
        clickRow(list(activity, R.id.associationsAdRecycler))
        // The number field is left empty before confirming.
        dialog().findViewById<Button>(R.id.buttonDialogMosqueAdd).performClick()
        idle()
        assertEquals(activity.getString(R.string.enter_numbers),
            dialog().findViewById<EditText>(R.id.editTextDialogMosque).error.toString())
        // The refused number keeps the user on the item screen.
        assertEquals(R.id.associationsAdvertisingFragment, nav(activity).currentDestination!!.id)

        // Dropping the associations right to 0 makes the + button show the no-right toast.
        db.document("users/$me").update("associations", 0)
        nav(activity).navigate(R.id.addAssociationsFragment)
        idle()
        current(activity).requireView().findViewById<View>(R.id.fabAssociationsAddNew).performClick()
        assertEquals(activity.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The four places one advert lives: under my user, and under the country, state and city maps
     * paths. The ME segment is replaced with the signed-in id each time a path is used, since me
     * is only known after setup.
     */
    private val copies = listOf("users/ME/associations/ad1",
        "maps/Algeria/associations/charity/associations/orphans/associations/ad1",
        "maps/Algeria/state/Oran/associations/charity/associations/orphans/associations/ad1",
        "maps/Algeria/state/Oran/city/Oran/associations/charity/associations/orphans/associations/ad1")

    /** My adverts on the add screen; a long press opens the delete dialog. */
    private fun openDelete(): MainActivity {
        // All four copies are seeded with the same fields before the activity starts.
        for (path in copies) db.document(path.replace("ME", me)).set(mapOf("name" to "Amina", "en" to "Food baskets", "date" to "12/12/2026"))
        val activity = start()
        nav(activity).navigate(R.id.add_associations_navigation)
        idle()
        val add = current(activity) as AddAssociationsFragment
        // The row's id ad1 matches the last segment of every copy, and deleting the row is
        // expected to remove all four.
        add.initRecyclerView(listOf(AddAssociationsItem("ad1", obj<AddAssociations>("users/$me/associations/ad1"), activity)))
        val rows = list(activity, R.id.addAssociationsRecyclerView)
        rowTexts(rows)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        return activity
    }

    @Test
    fun deleteMyAssociationAdvertRemovesEveryCopy() {
        val activity = openDelete()
        dialog().findViewById<Button>(R.id.buttonDeleteDialog).performClick()
        idle()
        // Each copy is checked on its own, with its path as the failure message.
        for (path in copies) assertFalse(path, db.document(path.replace("ME", me)).get().answer().data != null)
        assertEquals(activity.getString(R.string.delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteOfflineKeepsTheAdvertAndAsksForTheInternet() {
        val activity = openDelete()
        // Both the network capabilities and the active network info are cleared, so no network is
        // reported whichever of the two the app checks.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        shadowOf(cm).setActiveNetworkInfo(null)
        dialog().findViewById<Button>(R.id.buttonDeleteDialog).performClick()
        idle()
        // Offline, all four copies stay in place and the check_internet toast is shown.
        for (path in copies) assertTrue(path, db.document(path.replace("ME", me)).get().answer().data != null)
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    /** The week filter hides an association listed late in December two years ago. */
    @Test
    fun weekFilterHidesAnAssociationFromTwoYearsAgo() {
        // Sets the date to 30 December of two years before the current year, so a current year Y
        // gives 30/12/(Y-2). That lies far outside a one-week window even early in January.
        db.document("$cityList/$aid").update("date", "30/12/${Calendar.getInstance()[Calendar.YEAR] - 2}")
        // Written to the application's preferences before openCityList starts the activity, so the
        // rows are bound with the week filter already in place.
        RuntimeEnvironment.getApplication().getSharedPreferences("date_and_time", Context.MODE_PRIVATE).edit()
            .putString("time_method_associations", "week").commit()
        val rows = list(openCityList(), R.id.assCityListRecycler)
        rowTexts(rows)
        // A hidden entry keeps its row in the adapter but is collapsed to height 0, so position 0
        // still exists.
        assertEquals(0, rows.findViewHolderForAdapterPosition(0)!!.itemView.layoutParams.height)
    }
}
