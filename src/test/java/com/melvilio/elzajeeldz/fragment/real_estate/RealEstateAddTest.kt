/*
 * These Robolectric tests drive the real estate add flow inside MainActivity. The user picks a
 * type, a sub-type and a category, names the property in a dialog, and the tests then check the
 * navigation destination and the documents under users/{me}/real_estate. setUp signs in and seeds
 * a user profile plus one land/sale/farm chain, so every test starts from the same tree. The
 * private helpers build on one another: openNameDialog reaches the naming dialog, openLocation
 * continues from it to the location step, and openMyProperty seeds a draft and a published copy
 * before opening the owner's list. Offline cases call AccountTestSupport.offline only after their
 * screen is open, so only the final save or delete click runs offline.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.AccountTestSupport
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateRealtorBinding
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.exists
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.model.real_estate.RealEstateCategory
import com.melvilio.elzajeeldz.model.real_estate.RealEstateList
import com.melvilio.elzajeeldz.model.real_estate.RealEstateListProduct
import com.melvilio.elzajeeldz.recyclerview.real_estate.AddRealEstateListProductItem
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateCategoryItem
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateItem
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Real estate: add a property from the add hub; see and delete my properties. */
@RunWith(RobolectricTestRunner::class)
class RealEstateAddTest {

    /**
     * Holds the id returned by signIn; every users/$me path in these tests is built from it.
     */
    private lateinit var me: String
    /**
     * Reassigned by each flow, because openFromAddHub returns the activity it opened; list() and
     * the nav lookups read this field, so it must be set before either is used.
     */
    private lateinit var activity: MainActivity
    /**
     * Path of the published copy of p1: the user's country, state and city (algeria/oran/oran),
     * then the land and sale segments, then the id. openMyProperty writes a document here, and the
     * delete tests check whether it survives.
     */
    private val published = "maps/algeria/state/oran/city/oran/real_estate/land/real_estate/sale/real_estate/p1"

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        // These are package-level variables that outlive a single test; blanking them keeps a
        // place chosen in one test from carrying over into the next.
        mCountry = ""; mState = ""; mCity = ""
        me = AnimalsTestSupport.signIn()
        // The profile's country, state and city (algeria, oran, oran) are the place the location
        // button fills in and the place a published property is filed under.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "algeria", "state" to "oran", "city" to "oran", "realEstate" to 1))
        // Seeds the three-level chain land, then sale, then farm; openNameDialog builds its rows
        // from these documents through doc(), so they must exist before it runs.
        db.document("real_estate/land").set(mapOf("en" to "Land"))
        db.document("real_estate/land/real_estate/sale").set(mapOf("en" to "Sale"))
        db.document("real_estate/land/real_estate/sale/real_estate/farm").set(mapOf("en" to "Farm"))
    }

    /**
     * Reads the lateinit activity field, so calling it before activity is assigned throws
     * UninitializedPropertyAccessException.
     */
    private fun list(id: Int) = AnimalsTestSupport.list(activity, id)

    /** Add hub -> real estate -> type -> category; the name dialog; returns the dialog's views. */
    private fun openNameDialog(): android.app.AlertDialog {
        // The hub row is found by the localized real estate label, read from the application
        // because the activity does not exist yet.
        activity = AnimalsTestSupport.openFromAddHub(activity().getString(R.string.real_estate))
        assertEquals(R.id.addRealEstateFragment, nav(activity).currentDestination!!.id)
        // Each level is fed exactly one row, so clickRow always selects that row, and the ids
        // land, sale and farm match the seeded chain.
        feed(current(activity), listOf(RealEstateItem("land", doc("real_estate/land", RealEstate::class.java), activity)))
        clickRow(list(R.id.addRealEstateRecyclerView))
        feed(current(activity), listOf(RealEstateItem("sale", doc("real_estate/land/real_estate/sale", RealEstate::class.java), activity)))
        clickRow(list(R.id.addRealEstateTypeRecyclerView))
        feed(current(activity), listOf(RealEstateCategoryItem("farm",
            doc("real_estate/land/real_estate/sale/real_estate/farm", RealEstateCategory::class.java), activity)))
        clickRow(list(R.id.addRealEstateCategoryRecyclerView))
        // The category click is what raises the naming dialog, and the latest dialog shown is the
        // one returned.
        return ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    /**
     * Application context from Robolectric; it is used only for getString before any activity has
     * been opened.
     */
    private fun activity() = org.robolectric.RuntimeEnvironment.getApplication()

    /** The named property is kept under users/{me}/real_estate and the details step opens. */
    @Test
    fun addAPropertyFromTheAddHub() {
        val dialog = openNameDialog()
        dialog.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew).setText("Farm by the river")
        // Every click in these tests is followed by idle() before anything is asserted.
        dialog.findViewById<Button>(R.id.buttonAddRealEstateDialogNew).performClick(); idle()

        assertEquals(R.id.addRealEstateInformationsProductFragment, nav(activity).currentDestination!!.id)
        // Exactly one document is expected, because one name was entered; realEstateType holds the
        // sub-type id chosen on the second screen (sale), not the category.
        val mine = db.collection("users/$me/real_estate").get().answer()!!.documents
        assertEquals(1, mine.size)
        assertEquals("Farm by the river", mine[0].getString("name"))
        assertEquals("sale", mine[0].getString("realEstateType"))
        // On success the naming dialog is also closed.
        assertFalse(dialog.isShowing)
    }

    /** Rule: a property needs a name; an empty one is refused and nothing is written. */
    @Test
    fun aPropertyWithoutANameIsRefused() {
        val dialog = openNameDialog()
        val name = dialog.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew)
        // The EditText was never filled, so the click submits an empty name.
        dialog.findViewById<Button>(R.id.buttonAddRealEstateDialogNew).performClick(); idle()

        // The refusal shows as the EditText's error text and leaves navigation on the category
        // screen.
        assertEquals(activity.getString(R.string.enter_your_name), name.error.toString())
        assertEquals(R.id.addRealEstateCategoryFragment, nav(activity).currentDestination!!.id)
        assertTrue(db.collection("users/$me/real_estate").get().answer()!!.size() == 0)
    }

    /** The named property's location step, from the details screen's location button. */
    private fun openLocation(): View {
        // The state and city documents for oran must exist before the location step opens;
        // theLocationNeedsACityAndTheNetwork shows that a state with no city document is refused.
        db.document("maps/algeria/state/oran").set(mapOf("en" to "Oran"))
        db.document("maps/algeria/state/oran/city/oran").set(mapOf("en" to "Oran"))
        val dialog = openNameDialog()
        dialog.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew).setText("Farm by the river")
        dialog.findViewById<Button>(R.id.buttonAddRealEstateDialogNew).performClick(); idle()
        // The location button on the details screen is what leads to the location step.
        current(activity).requireView().findViewById<View>(R.id.fabAddLocationRealEstateInformationsProduct).performClick(); idle()
        assertEquals(R.id.addRealEstateInformationsLocationFragment, nav(activity).currentDestination!!.id)
        // Returns the location screen's root view so callers can press Save or the location button
        // themselves.
        return current(activity).requireView()
    }

    /**
     * single() throws unless the user's real_estate collection holds exactly one document, so
     * every call also checks that one draft exists.
     */
    private fun draft() = db.collection("users/$me/real_estate").get().answer()!!.documents.single()

    /** The location step gives the draft its place, and publishing files it there, under my name. */
    @Test
    fun addAPropertyWithItsLocationAndPublishIt() {
        // Saving the location leads back to the details screen.
        openLocation().findViewById<View>(R.id.buttonRealEstateInformationsLocationSave).performClick(); idle()
        assertEquals(R.id.addRealEstateInformationsProductFragment, nav(activity).currentDestination!!.id)
        // The id is captured now because publishing later removes the draft from
        // users/{me}/real_estate.
        val id = draft().id
        assertEquals(listOf("algeria", "oran", "oran"), listOf("countryEn", "stateEn", "cityEn").map { draft().getString(it) })

        // My properties is reached again through the add hub, this time by the list button instead
        // of the category rows.
        activity = AnimalsTestSupport.openFromAddHub(activity().getString(R.string.real_estate))
        current(activity).requireView().findViewById<View>(R.id.fabRealEstateListProduct).performClick(); idle()
        feed(current(activity), listOf(AddRealEstateListProductItem(id,
            doc("users/$me/real_estate/$id", RealEstateListProduct::class.java), activity)))
        clickRow(list(R.id.realEstateListProductRecyclerView))
        assertEquals(R.id.realEstateListProductOptionFragment, nav(activity).currentDestination!!.id)
        // Publishing is confirmed through a dialog whose confirm button has the id
        // buttonDeleteDialog.
        current(activity).requireView().findViewById<View>(R.id.fabPostRealEstateInformations).performClick(); idle()
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).findViewById<Button>(R.id.buttonDeleteDialog).performClick(); idle()
        // After publishing, the property exists under algeria/oran/oran, then land and sale, then
        // its id, and the user's draft is gone, so the property is moved rather than copied.
        assertTrue(exists("maps/algeria/state/oran/city/oran/real_estate/land/real_estate/sale/real_estate/$id"))
        assertFalse(exists("users/$me/real_estate/$id"))

        // Then, browsing the city's listings, its "Realtor info" opens my page.
        AnimalsTestSupport.navigate(activity, R.id.real_estate_navigation)
        // navigate returns the new fragment, which is fed directly with a row built from the
        // published document.
        feed(AnimalsTestSupport.navigate(activity, R.id.realEstateCityListFragment), listOf(RealEstateListItem(id,
            doc("maps/algeria/state/oran/city/oran/real_estate/land/real_estate/sale/real_estate/$id", RealEstateList::class.java), activity)))
        clickRow(list(R.id.realEstateCityListRecyclerView))
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.buttonRealEstateListRealtorInfo).performClick(); idle()
        // The realtor page shows Amina, the name seeded in setUp, because the signed-in user
        // published the listing.
        assertEquals("Amina", FragmentRealEstateRealtorBinding.bind(current(activity).requireView()).textRealEstateRealtorName.text.toString())
    }

    /** Rules of the location step: a state without cities is refused; offline nothing is saved. */
    @Test
    fun theLocationNeedsACityAndTheNetwork() {
        // alger (no cities) comes first, so it is the state shown at once.
        db.document("maps/algeria/state/alger").set(mapOf("en" to "Alger"))
        val page = openLocation()
        page.findViewById<View>(R.id.buttonRealEstateInformationsLocationSave).performClick(); idle()
        // A state with no cities leaves the city field with an error whose text is the city label.
        assertEquals(activity.getString(R.string.city),
            page.findViewById<android.widget.TextView>(R.id.textRealEstateInformationsLocationCity).error.toString())

        // The location button takes my own state and city (oran, oran).
        page.findViewById<View>(R.id.buttonRealEstateInformationsLocation).performClick()
        // Going offline only after the state and city are filled means the refusal below comes
        // from the network, not from a missing city.
        AccountTestSupport.offline()
        page.findViewById<View>(R.id.buttonRealEstateInformationsLocationSave).performClick(); idle()
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addRealEstateInformationsLocationFragment, nav(activity).currentDestination!!.id)
        // cityEn is still null on the draft, which shows that the offline save wrote nothing.
        assertEquals(null, draft().getString("cityEn"))
    }

    /** My properties, reached from the add screen; a long press offers to delete one. */
    private fun openMyProperty(): android.app.AlertDialog {
        // The same fields go into both copies; the date is today's, formatted as dd/MM/yyyy.
        val fields = mapOf("en" to "Farm by the river", "name" to "Farm by the river", "countryEn" to "algeria",
            "stateEn" to "oran", "cityEn" to "oran", "realEstate" to "land", "realEstateType" to "sale",
            "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()))
        // p1 is written both as the user's copy and at the published path, so the delete tests can
        // check each copy on its own.
        db.document("users/$me/real_estate/p1").set(fields)
        db.document(published).set(fields)
        activity = AnimalsTestSupport.openFromAddHub(activity().getString(R.string.real_estate))
        current(activity).requireView().findViewById<View>(R.id.fabRealEstateListProduct).performClick(); idle()
        assertEquals(R.id.realEstateListProductFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(AddRealEstateListProductItem("p1",
            doc("users/$me/real_estate/p1", RealEstateListProduct::class.java), activity)))
        val rows = list(R.id.realEstateListProductRecyclerView)
        // The row texts are passed as the failure message, so a failed check shows what the list
        // did contain.
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("Farm by the river"))
        // A long press on the first row raises the delete confirmation dialog that the callers
        // click.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); idle()
        return ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    /** Deleting a property removes my copy and the published one. */
    @Test
    fun deleteOneOfMyProperties() {
        openMyProperty().findViewById<Button>(R.id.buttonDeleteDialog).performClick(); idle()
        // The delete removes both copies of p1, the user's and the published one.
        assertFalse(exists("users/$me/real_estate/p1"))
        assertFalse(exists(published))
    }

    /** Rule: offline, nothing is deleted and the user is told to check the connection. */
    @Test
    fun deletingOfflineKeepsTheProperty() {
        val dialog = openMyProperty()
        // Going offline after the dialog is already open means only the delete click itself runs
        // offline.
        AccountTestSupport.offline()
        dialog.findViewById<Button>(R.id.buttonDeleteDialog).performClick(); idle()
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        // Both copies must remain after the refused delete.
        assertTrue(exists("users/$me/real_estate/p1"))
        assertTrue(exists(published))
    }

    /** Back to the add hub and into real estate again, a new kind keeps the app running. */
    @Test
    fun aKindAddedAfterReopeningTheAddScreenKeepsTheAppRunning() {
        activity = AnimalsTestSupport.openFromAddHub(activity().getString(R.string.real_estate))
        // Goes back to the add hub before real estate is entered a second time.
        nav(activity).popBackStack(); idle()
        AnimalsTestSupport.clickHubRow(activity, activity.getString(R.string.real_estate))
        // A new top-level type is written while the reopened screen is showing; the test only
        // checks that the destination is unchanged, so any crash on the update fails it.
        db.document("real_estate/house").set(mapOf("en" to "House")); idle()
        assertEquals(R.id.addRealEstateFragment, nav(activity).currentDestination!!.id)
    }

    /** Rule: a unit chosen without a number saves no dimension and stays on the step. */
    @Test
    fun aDimensionWithoutANumberIsNotSaved() {
        activity = AnimalsTestSupport.openFromAddHub(activity().getString(R.string.real_estate))
        // Opens the dimensions step directly with newProductAddId p1; no p1 document is seeded for
        // this test.
        val page = AnimalsTestSupport.navigate(activity, R.id.addRealEstateInformationsDimensionsFragment,
            androidx.core.os.bundleOf("newProductAddId" to "p1")).requireView()
        // Selecting position 1 picks a unit while the number field stays empty.
        page.findViewById<android.widget.Spinner>(R.id.spinnerRealEstateArea).setSelection(1); idle()
        page.findViewById<View>(R.id.buttonRealEstateAddDimensions).performClick(); idle()
        assertEquals(R.id.addRealEstateInformationsDimensionsFragment, nav(activity).currentDestination!!.id)
        // No area document may appear under p1, and the screen must stay on the dimensions step.
        assertFalse(exists("users/$me/real_estate/p1/real_estate/area"))
    }

    /** In Thai, a dimension of the property shows its Thai title. */
    @Test
    fun aDimensionShowsItsThaiTitle() {
        db.document("users/$me/real_estate/p1").set(mapOf("en" to "Farm by the river", "name" to "Farm by the river",
            "realEstate" to "land", "realEstateType" to "sale",
            "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())))
        // The dimension carries both an English and a Thai title; the row is expected to show the
        // Thai one.
        db.document("users/$me/real_estate/p1/real_estate/area").set(mapOf("enTitle" to "area",
            "thTitle" to "พื้นที่", "area" to "100.0", "unit" to "1", "classItem" to "2"))
        activity = AnimalsTestSupport.openFromAddHub(activity().getString(R.string.real_estate))
        current(activity).requireView().findViewById<View>(R.id.fabRealEstateListProduct).performClick(); idle()
        feed(current(activity), listOf(AddRealEstateListProductItem("p1",
            doc("users/$me/real_estate/p1", RealEstateListProduct::class.java), activity)))
        clickRow(list(R.id.realEstateListProductRecyclerView))
        // language is a package-level variable; it is set just before the option row is fed, so
        // only the row built after this line is checked in Thai.
        com.melvilio.elzajeeldz.language = "th"
        try {
            feed(current(activity), listOf(com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListProductOptionItem("area",
                doc("users/$me/real_estate/p1/real_estate/area", com.melvilio.elzajeeldz.model.real_estate.RealEstateInformationProduct::class.java), activity)))
            assertTrue(rowTexts(list(R.id.realEstateListProductOptionRecyclerView)).contains("พื้นที่"))
        } finally {
            // Restored in finally so that later tests run in English even if the assertion above
            // fails.
            com.melvilio.elzajeeldz.language = "en"
        }
    }
}
