/*
 * Robolectric tests that drive adding a catalogue product through MainActivity and check what
 * lands in the test database. Each test calls openNewProduct, which seeds a user, an address, one
 * category and one product. It then walks the drawer, the daily hub and the FAB to
 * AddListNewFragment and hands the list that product as its only row. The test taps the row, fills
 * the alert dialog that opens, and reads back users/<uid>/vegetables/<product id>. The user's
 * jobDaily value decides which dialog appears: producer fields for "3", merchant fields for "2".
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickHubRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.reset
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.signIn
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.startMain
import com.melvilio.elzajeeldz.model.add.AddListNew
import com.melvilio.elzajeeldz.model.add.AddListNewExtension
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A product is added to the catalogue (price, quantity, unit, date; empty ones refused). */
@RunWith(RobolectricTestRunner::class)
class AddProductTest {
    private lateinit var uid: String

    @Before
    fun signedIn() {
        // reset() runs before signIn(), so the id returned by signIn is the one the seeded user
        // documents are keyed on.
        reset()
        uid = signIn()
    }

    /** The user's daily job picks the dialog: "2" merchant, "3" producer. */
    private fun openNewProduct(jobDaily: String): Pair<MainActivity, AddListNewFragment> {
        // The jobDaily field seeded here is the same string passed as userJob below, so the stored
        // user and the screen arguments agree on the job.
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "jobDaily" to jobDaily, "products" to 1))
        // The address document the screen reads before it saves; the last test presses save before
        // this read has answered.
        db.document("users/$uid/userInfo/address").set(mapOf("MapsCountry" to "Algeria",
            "MapsState" to "Oran", "MapsCity" to "Oran"))
        // The category document, then the one product in its same-named subcollection, whose id
        // "tomato" becomes the saved document's id.
        db.document("product/vegetables").set(mapOf("en" to "Vegetables"))
        db.document("product/vegetables/vegetables/tomato").set(mapOf("en" to "Tomato", "image" to ""))
        val main = startMain()
        // Opens the add-list section through the drawer menu the way a user would; idle() then
        // lets the navigation finish.
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView)
            .menu.performIdentifierAction(R.id.add_list_navigation, 0)
        idle()
        clickHubRow(main, main.getString(R.string.daily))
        // The category and job are passed as arguments; the asserts later find the saved product
        // under this category's collection.
        navigate(main, R.id.addListFragment, bundleOf("products" to "vegetables", "userJob" to jobDaily))
        // The FAB opens AddListNewFragment; idle() is needed before current() so the new fragment
        // is the one returned.
        main.findViewById<View>(R.id.addProductFab).performClick(); idle()
        val fragment = current(main) as AddListNewFragment
        // The list callback behind the package-name gate, handed the seeded category's product.
        val document = db.document("product/vegetables/vegetables/tomato").get().answer()
        // The row is built from the fetched document, so the item id is "tomato" and the model
        // carries the "en" name that is later copied into the saved product.
        fragment.initRecyclerView(listOf(AddListNewItem(document.id, document.toObject(AddListNew::class.java)!!, main)))
        idle()
        return main to fragment
    }

    /**
     * The latest AlertDialog's decor view, so findViewById reaches the dialog's own fields; this
     * fails if no alert has been shown.
     */
    private fun dialogView(): View = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).window!!.decorView

    /**
     * Calls the spinner's selection listener directly with the adapter's view at pos, so the
     * handler runs at once; the position doubles as the id, and a missing listener throws.
     */
    private fun pick(spinner: Spinner, pos: Int) =
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.adapter.getView(pos, null, spinner), pos, pos.toLong())

    @Test
    fun aProducerAddsAProductWithPriceQuantityUnitAndDate() {
        // Job "3" opens the producer dialog, which has unit and date fields besides price and
        // quantity.
        val (main, _) = openNewProduct("3")
        clickRow(main.findViewById<RecyclerView>(R.id.add_new_lists_recyclerview))
        val dialog = dialogView()
        dialog.findViewById<EditText>(R.id.priceNewProductsProducers).setText("80")
        dialog.findViewById<EditText>(R.id.quantityNewProductsProducers).setText("200")
        // Spinner position 1 is what the saved "unit" field is expected to hold further down.
        pick(dialog.findViewById(R.id.spinnerNewProductsProducers), 1)
        dialog.findViewById<TextView>(R.id.dateNewProductsProducers).performClick(); idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so (2026, 2, 5) is 5 March 2026, shown as
        // day/month/year "05/03/2026".
        picker.updateDate(2026, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("05/03/2026", dialog.findViewById<TextView>(R.id.dateNewProductsProducers).text.toString())
        dialog.findViewById<Button>(R.id.btnAddNewProductsProducers).performClick(); idle()

        // The saved path uses only the category and the product id: users/<uid>/vegetables/tomato.
        val saved = db.document("users/$uid/vegetables/tomato").get().answer()
        assertEquals("80", saved.getString("price"))
        assertEquals("200", saved.getString("quantity"))
        // The unit is read as a Number and converted, since the stored numeric type is not fixed
        // to Int.
        assertEquals(1, (saved.data!!["unit"] as Number).toInt())
        assertEquals("05/03/2026", saved.getString("dateOfProduction"))
        assertEquals("Tomato", saved.getString("en"))
    }

    @Test
    fun aMerchantAddsAKindOfAProductWithSubKinds() {
        // Job "2" gives the merchant dialog, which has only price and quantity.
        val (main, _) = openNewProduct("2")
        // Goes one level down, to the kinds of the "pepper" product.
        navigate(main, R.id.addListNewExtensionFragment, bundleOf("products" to "vegetables", "userJob" to "2", "mExtension" to "pepper"))
        val fragment = current(main) as AddListNewExtensionFragment
        // The list callback behind the package-name gate, handed the seeded kind.
        db.document("product/vegetables/vegetables/pepper/pepper/red").set(mapOf("en" to "Red pepper", "image" to ""))
        val document = db.document("product/vegetables/vegetables/pepper/pepper/red").get().answer()
        fragment.initRecyclerView(listOf(AddListNewExtensionItem(document.id, document.toObject(AddListNewExtension::class.java)!!, main)))
        idle()
        clickRow(main.findViewById<RecyclerView>(R.id.addListNewExtensionRecyclerview))
        val dialog = dialogView()
        dialog.findViewById<EditText>(R.id.priceNewProductsMerchant).setText("150")
        dialog.findViewById<EditText>(R.id.quantityNewProductsMerchant).setText("40")
        dialog.findViewById<Button>(R.id.btnAddNewProductsMerchant).performClick(); idle()
        // Even one level down, the saved path keeps only the category and the kind's id "red", not
        // "pepper".
        val saved = db.document("users/$uid/vegetables/red").get().answer()
        assertEquals("150", saved.getString("price"))
        assertEquals("40", saved.getString("quantity"))
    }

    @Test
    fun aMerchantsEmptyPriceOrQuantityIsRefused() {
        val (main, _) = openNewProduct("2")
        clickRow(main.findViewById<RecyclerView>(R.id.add_new_lists_recyclerview))
        val dialog = dialogView()
        val price = dialog.findViewById<EditText>(R.id.priceNewProductsMerchant)
        val quantity = dialog.findViewById<EditText>(R.id.quantityNewProductsMerchant)
        val add = dialog.findViewById<Button>(R.id.btnAddNewProductsMerchant)
        // The first press with both fields empty flags the price; only after the price is filled
        // does the quantity get flagged, and nothing is written until both are set.
        add.performClick(); idle()
        assertEquals(main.getString(R.string.enter_price), price.error.toString())
        price.setText("90")
        add.performClick(); idle()
        assertEquals(main.getString(R.string.enter_the_quantity), quantity.error.toString())
        // A null data map means the document does not exist yet.
        assertNull(db.document("users/$uid/vegetables/tomato").get().answer().data)
        quantity.setText("10")
        add.performClick(); idle()
        assertEquals("10", db.document("users/$uid/vegetables/tomato").get().answer().getString("quantity"))
    }

    @Test
    fun offlineNoDialogOpens() {
        val (main, _) = openNewProduct("2")
        // With no active network set on the shadow ConnectivityManager, the tap should show the
        // warnings instead of the product dialog.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        clickRow(main.findViewById<RecyclerView>(R.id.add_new_lists_recyclerview))
        // Both a toast and an alert with the internet message are expected.
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertEquals(main.getString(R.string.please_check_your_int),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun savingBeforeTheAddressIsReadWritesNothingAndKeepsTheDialog() {
        val (main, _) = openNewProduct("3")
        val document = db.document("product/vegetables/vegetables/tomato").get().answer()
        // A fresh screen whose address and user reads have not answered yet.
        nav(main).navigate(R.id.addListNewFragment, bundleOf("products" to "vegetables", "userJob" to "3"))
        // Runs the pending fragment transaction so current() returns the new fragment without
        // letting the queued reads answer.
        main.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.executePendingTransactions()
        val fragment = current(main) as AddListNewFragment
        // Calls the fragment's item-click handler directly instead of going through a RecyclerView
        // row.
        fragment.onItemClick.onItemClick(AddListNewItem(document.id, document.toObject(AddListNew::class.java)!!, main), fragment.requireView())
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.priceNewProductsProducers).setText("80")
        dialog.findViewById<EditText>(R.id.quantityNewProductsProducers).setText("200")
        // Pressed without idle(), while the reads are still pending.
        dialog.findViewById<Button>(R.id.btnAddNewProductsProducers).performClick()

        // The press is refused with the internet toast, the dialog stays open, and no document is
        // written.
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertNull(db.document("users/$uid/vegetables/tomato").get().answer().data)
        // Once the reads have answered, the same press saves.
        dialog.findViewById<Button>(R.id.btnAddNewProductsProducers).performClick(); idle()
        assertEquals("80", db.document("users/$uid/vegetables/tomato").get().answer().getString("price"))
    }
}
