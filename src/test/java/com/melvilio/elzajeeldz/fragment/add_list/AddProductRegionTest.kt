/*
 * Robolectric tests of AddListNewRegionFragment. A regional product row opens a price dialog whose
 * form follows the user's jobDaily value, then a confirm dialog whose positive button writes the
 * entry under users/uid/vegetables. openRegion seeds the profile with the given jobDaily and one
 * regional entry with English and Indonesian names. It then goes through the drawer and hub to the
 * extension screen, presses its region button, and hands the entry to the region list before
 * clicking it. The tests cover the forms seen for values 1, 2 and 3, the name picked by language,
 * an empty quantity, and offline use. english() restores the shared language.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickHubRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.reset
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.signIn
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.startMain
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Regional produce: AddListNewRegionFragment, opened from the extension screen. */
@RunWith(RobolectricTestRunner::class)
class AddProductRegionTest {
    private lateinit var uid: String

    @Before
    fun signedIn() {
        reset()
        uid = signIn()
    }

    @After
    fun english() {
        // language is shared by every test, and anIndonesianMerchantsOrderIsWritten changes it, so
        // it is set back to English after each test.
        language = "en"
    }

    /** The region screen reached from the extension screen's region button, its row listed. */
    private fun openRegion(jobDaily: String): MainActivity {
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "jobDaily" to jobDaily, "products" to 1))
        // The entry id is orchard, but saved documents are keyed by its name in the current
        // language.
        val path = "product/vegetables/vegetables/pepper/region/Algeria/country/orchard"
        // "en" and "ind" hold the English and Indonesian names; the language setting picks which
        // one is used.
        db.document(path).set(mapOf("en" to "orchard fruits", "ind" to "buah kebun", "image" to ""))
        val main = startMain()
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.add_list_navigation, 0)
        idle()
        clickHubRow(main, main.getString(R.string.daily))
        // userJob is given the same value as jobDaily so the screens agree on which form to show.
        navigate(main, R.id.addListNewExtensionFragment, bundleOf("products" to "vegetables", "userJob" to jobDaily, "mExtension" to "pepper"))
        main.findViewById<View>(R.id.addProductsRegionFab).performClick(); idle()
        val region = current(main) as AddListNewRegionFragment
        // The list callback behind the package-name gate, handed the seeded region entry.
        val document = db.document(path).get().answer()
        region.initRecyclerView(listOf(AddListNewExtensionItem(document.id, document.toObject(AddListNewExtension::class.java)!!, main)))
        idle()
        clickRow(main.findViewById<RecyclerView>(R.id.addListNewRegionRecyclerview))
        return main
    }

    private fun latest() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * The document id is the English name "orchard fruits", not the entry id.
     */
    private fun saved() = db.document("users/$uid/vegetables/orchard fruits").get().answer()

    @Test
    fun aTapOpensThePriceDialogAndPostWritesThePriceToTheUsersList() {
        val main = openRegion("1")
        // With jobDaily "1" the dialog offers only a price field and its own add button.
        val entry = latest()
        entry.window!!.decorView.findViewById<EditText>(R.id.priceListExt).setText("250")
        entry.window!!.decorView.findViewById<Button>(R.id.btnAddListExt).performClick(); idle()
        // The loading toast shows right after add is pressed, before the confirmation is answered.
        assertEquals(main.getString(R.string.loading__), ShadowToast.getTextOfLatestToast())
        val confirm = latest()
        // The title is the name with its first letter capitalised, "orchard fruits" becoming
        // "Orchard fruits", with no quantity part in this form.
        assertEquals("Orchard fruits", shadowOf(confirm).title.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("250", saved().getString("price"))
        assertEquals("", saved().getString("location_complete"))
    }

    @Test
    fun aMerchantsEmptyQuantityIsRefusedThenOrderIsWritten() {
        openRegion("2")
        val entry = latest()
        val view = entry.window!!.decorView
        view.findViewById<EditText>(R.id.priceNewProductsMerchant).setText("90")
        view.findViewById<Button>(R.id.btnAddNewProductsMerchant).performClick(); idle()
        // The same dialog is still the latest and still showing, so no confirmation opened for the
        // missing quantity.
        assertSame(entry, latest())
        assertTrue(entry.isShowing)
        view.findViewById<EditText>(R.id.quantityNewProductsMerchant).setText("12")
        view.findViewById<Button>(R.id.btnAddNewProductsMerchant).performClick(); idle()
        val confirm = latest()
        // The merchant form adds "x" and the quantity to the title: "Orchard fruits" and 12 give
        // "Orchard fruits x12".
        assertEquals("Orchard fruits x12", shadowOf(confirm).title.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("90", saved().getString("price"))
        assertEquals("12", saved().getString("quantity"))
    }

    @Test
    fun aProducersPickedDateIsSavedWithTheProduct() {
        openRegion("3")
        val view = latest().window!!.decorView
        // Tapping the date field opens a date picker dialog over the entry dialog.
        view.findViewById<TextView>(R.id.dateNewProductsProducers).performClick(); idle()
        val picker = latest()
        // The picker dialog's view is a ScrollView whose LinearLayout holds the DatePicker as its
        // first child.
        val pickers = (shadowOf(picker).view as ScrollView).getChildAt(0) as LinearLayout
        (pickers.getChildAt(0) as DatePicker).updateDate(2035, 5, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        // DatePicker months count from zero, so month 5 is June; the field shows month-day-year,
        // "06-15-2035".
        assertEquals("06-15-2035", view.findViewById<TextView>(R.id.dateNewProductsProducers).text.toString())
        view.findViewById<EditText>(R.id.priceNewProductsProducers).setText("70")
        view.findViewById<EditText>(R.id.quantityNewProductsProducers).setText("8")
        view.findViewById<Button>(R.id.btnAddNewProductsProducers).performClick(); idle()
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("8", saved().getString("quantity"))
        // The same date is stored day first, "15/06/2035", unlike the displayed form.
        assertEquals("15/06/2035", saved().getString("dateOfProduction"))
    }

    /** Indonesian is the language code "in", as the app stores it. */
    @Test
    fun anIndonesianMerchantsOrderIsWritten() {
        language = "in"
        openRegion("2")
        val view = latest().window!!.decorView
        view.findViewById<EditText>(R.id.priceNewProductsMerchant).setText("90")
        view.findViewById<EditText>(R.id.quantityNewProductsMerchant).setText("12")
        view.findViewById<Button>(R.id.btnAddNewProductsMerchant).performClick(); idle()
        val confirm = latest()
        // The Indonesian name "buah kebun" is capitalised into the title.
        assertEquals("Buah kebun x12", shadowOf(confirm).title.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        // The document id follows the language too, so the order lands under the Indonesian name.
        assertEquals("12", db.document("users/$uid/vegetables/buah kebun").get().answer().getString("quantity"))
    }

    @Test
    fun offlineAtPostNothingIsSentAndOfflineTapOpensNoDialog() {
        val main = openRegion("1")
        latest().window!!.decorView.findViewById<EditText>(R.id.priceListExt).setText("250")
        // The confirmation opens while still online; the network is dropped only afterwards, so
        // the check made at confirmation is what gets tested.
        latest().window!!.decorView.findViewById<Button>(R.id.btnAddListExt).performClick(); idle()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        // No document was written for the entry.
        assertNull(saved().data)

        // A tap while offline gives a check_internet toast and an alert with please_check_your_int
        // instead of the price dialog.
        clickRow(main.findViewById<RecyclerView>(R.id.addListNewRegionRecyclerview))
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(main.getString(R.string.please_check_your_int), shadowOf(latest()).message.toString())
    }
}
