/*
 * Robolectric tests of the screen that lists the signed-in user's own animal listings, and of the
 * dialog each listing opens to change its price, renew it on the map or delete it. setUp seeds one
 * listing under the user. Each test opens the screen, fills its list by calling initRecyclerView
 * with a row built from that document, taps the row and presses a dialog button. The result is
 * read back from Firestore: the listing's price, the city map's exhibitor date, or the removed
 * listing and its history record.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.MyAnimalsSellerListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnimalsMyListTest {

    private lateinit var me: String
    private lateinit var activity: MainActivity
    /**
     * A getter rather than an initialised val, because me is assigned only in setUp, and reading
     * it at construction would throw.
     */
    private val listing get() = "users/$me/sheep/ouled/animals/lamb1"

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        me = AnimalsTestSupport.signIn()
        // The price is stored as a string, and the date is today in dd/MM/yyyy.
        db.document(listing).set(mapOf("en" to "Ouled Djellal lamb", "price" to "30000",
            "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())))
    }

    /** My listings screen, its list filled from behind the package-name gate; opens the first row's dialog. */
    private fun openMyListingDialog(): android.app.AlertDialog {
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.nav_animals_main_sell_shop)
        val screen = navigate(activity, R.id.animalsMyListFragment,
            bundleOf("products" to "sheep", "productsType" to "ouled")) as AnimalsMyListFragment
        val seeded = db.document(listing).get().answer()!!.toObject(AnimalsSellerList::class.java)!!
        screen.initRecyclerView(listOf(MyAnimalsSellerListItem("lamb1", seeded, activity)))
        val list = screen.requireView().findViewById<RecyclerView>(R.id.animalsMyListRecyclerView)
        // Confirms the row is bound with the listing's name before it is tapped.
        assertTrue(rowTexts(list).contains("Ouled Djellal lamb"))
        clickRow(list)
        return ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    /** A new price typed in the listing's dialog is saved on my listing. */
    @Test
    fun editMyListingPrice() {
        val dialog = openMyListingDialog()
        dialog.findViewById<EditText>(R.id.editTextAnimalsMyList).setText("32000")
        // idle lets the update finish before the listing is read.
        dialog.findViewById<View>(R.id.buttonAnimalsMyListModify).performClick(); idle()
        assertEquals("32000", db.document(listing).get().answer()!!.getString("price"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun emptyPriceIsRefusedAndNothingChanges() {
        val dialog = openMyListingDialog()
        dialog.findViewById<View>(R.id.buttonAnimalsMyListModify).performClick(); idle()
        // An empty price is refused with a toast here, not with a field error as in the add
        // dialog.
        assertEquals(activity.getString(R.string.enter_price), ShadowToast.getTextOfLatestToast())
        // The stored price keeps its seeded value, and the dialog stays open.
        assertEquals("30000", db.document(listing).get().answer()!!.getString("price"))
        assertTrue(dialog.isShowing)
    }

    /** Renewing dates my listing again on the city's map where the add screens published it (the address's Maps fields). */
    @Test
    fun renewMyListingOnItsCitysMap() {
        // Renewing uses the user document and the address; the exhibitor path follows the
        // address's Maps fields.
        db.document("users/$me").set(mapOf("name" to "Amina", "animals" to 1, "country" to "algeria", "state" to "oran", "city" to "oran"))
        db.document("users/$me/userInfo/address").set(mapOf("MapsCountry" to "algeria", "MapsState" to "oran", "MapsCity" to "oran"))
        openMyListingDialog().findViewById<View>(R.id.buttonAnimalsMyListSync).performClick(); idle()
        val day = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
        // The renewed entry carries today's date among the city's exhibitors, keyed by my uid.
        assertEquals(day, db.document("maps/algeria/state/oran/city/oran/animals/sheep/products/ouled/animalsExhibitor/$me")
            .get().answer()!!.getString("date"))
    }

    /** Delete, confirmed in the second dialog, removes my listing and notes it in my history. */
    @Test
    fun deleteMyListing() {
        openMyListingDialog().findViewById<View>(R.id.buttonAnimalsMyListDelete).performClick(); idle()
        // Delete opens a second, confirming dialog, and its button performs the removal.
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        confirm.findViewById<View>(R.id.buttonDeleteDialog).performClick(); idle()
        assertNull(db.document(listing).get().answer()!!.data)
        val day = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
        // The history record sits under the day's date and the products segment, keyed by the
        // listing id, with process "delete".
        assertEquals("delete", db.collection("users").document(me).collection("History").document(day)
            .collection("sheep").document("lamb1").get().answer()!!.getString("process"))
    }
}
