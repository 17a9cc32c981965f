/*
 * Robolectric tests for AddListNewExtensionThirdFragment, the third level of kinds below a
 * product. The @Before method seeds a chain of nested documents. Either extensionRow taps down
 * through the first and second screens, or openThird jumps straight to the third screen with all
 * five arguments. tapKind then gives the third list its one row and opens that kind's dialog. The
 * job code picks the dialog ("1" price with status and unit, "2" merchant, "3" producer), and
 * saved() reads the resulting users/<uid>/vegetables/dark document.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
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
import com.melvilio.elzajeeldz.model.add.AddListNewExtensionTherd
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionItem
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionTherdItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** One level further: a kind of a sub-kind is added on AddListNewExtensionThirdFragment. */
@RunWith(RobolectricTestRunner::class)
class AddProductThirdTest {
    /**
     * Set by signIn in before(); it keys the user document and the saved product path.
     */
    private lateinit var uid: String
    /**
     * Each kind's children live in a subcollection named after the kind's own id, so this is the
     * "red" sub-kind under "sweet" under "pepper".
     */
    private val sub = "product/vegetables/vegetables/pepper/pepper/sweet/sweet/red"

    @Before
    fun before() {
        reset()
        uid = signIn()
        // The two intermediate levels carry "exten"; the deepest kind at $sub/red/dark carries
        // "image" instead and is the one that gets saved.
        db.document("product/vegetables/vegetables/pepper/pepper/sweet").set(mapOf("en" to "Sweet pepper", "exten" to "true"))
        db.document(sub).set(mapOf("en" to "Red sweet pepper", "exten" to "true"))
        db.document("$sub/red/dark").set(mapOf("en" to "Dark red sweet pepper", "image" to ""))
    }

    /**
     * Seeds only the user document, with no userInfo/address document, opens the add-list drawer
     * item and the daily hub, and leaves the caller to navigate further.
     */
    private fun start(jobDaily: String): MainActivity {
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "jobDaily" to jobDaily, "products" to 1))
        val main = startMain()
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.add_list_navigation, 0)
        idle()
        clickHubRow(main, main.getString(R.string.daily))
        return main
    }

    /**
     * Gives the screen one row built from the document at path and taps it, which moves to the
     * next level. The parameter type also accepts AddListNewExtensionSecondFragment, used for the
     * second hop.
     */
    private fun extensionRow(fragment: AddListNewExtensionFragment, main: MainActivity, path: String) {
        val document = db.document(path).get().answer()
        fragment.initRecyclerView(listOf(AddListNewExtensionItem(document.id, document.toObject(AddListNewExtension::class.java)!!, main)))
        idle()
        clickRow(main.findViewById<RecyclerView>(R.id.addListNewExtensionRecyclerview))
    }

    /** The third screen's list callback behind the package-name gate, handed the seeded kind; taps it. */
    private fun tapKind(third: AddListNewExtensionThirdFragment, main: MainActivity): View {
        val document = db.document("$sub/red/dark").get().answer()
        third.initRecyclerView(listOf(AddListNewExtensionTherdItem(document.id, document.toObject(AddListNewExtensionTherd::class.java)!!, main)))
        idle()
        clickRow(main.findViewById<RecyclerView>(R.id.third_extension_recyclerView))
        // Returns the decor view of the dialog the tap opened, so its fields can be looked up.
        return (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).window!!.decorView
    }

    /**
     * Skips the first two screens by navigating straight to the third with every level's id as an
     * argument.
     */
    private fun openThird(jobDaily: String): Pair<MainActivity, AddListNewExtensionThirdFragment> {
        val main = start(jobDaily)
        navigate(main, R.id.addListNewExtensionThirdFragment, bundleOf("products" to "vegetables", "userJob" to jobDaily,
            "mExtension" to "pepper", "mExtensionSecond" to "sweet", "mExtensionTherd" to "red"))
        return main to current(main) as AddListNewExtensionThirdFragment
    }

    /**
     * Saved products are keyed by category and the deepest kind's id only:
     * users/<uid>/vegetables/dark.
     */
    private fun saved() = db.document("users/$uid/vegetables/dark").get().answer()

    /**
     * Fires the spinner's selection listener directly with the adapter's view at pos; the position
     * is also passed as the id.
     */
    private fun pick(spinner: Spinner, pos: Int) =
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.adapter.getView(pos, null, spinner), pos, pos.toLong())

    @Test
    fun aProducerAddsAKindOfASubKindFromTheSecondScreen() {
        val main = start("3")
        navigate(main, R.id.addListNewExtensionFragment, bundleOf("products" to "vegetables", "userJob" to "3", "mExtension" to "pepper"))
        extensionRow(current(main) as AddListNewExtensionFragment, main, "product/vegetables/vegetables/pepper/pepper/sweet")
        // The second hop passes the sub-kind at sub, whose id "red" becomes the third screen's
        // mExtensionTherd.
        extensionRow(current(main) as AddListNewExtensionSecondFragment, main, sub)

        val third = current(main) as AddListNewExtensionThirdFragment
        // Each screen forwards the earlier arguments and adds the id of the row tapped, so the
        // third screen holds the whole chain plus the job.
        assertEquals(listOf("vegetables", "pepper", "sweet", "red", "3"),
            listOf("products", "mExtension", "mExtensionSecond", "mExtensionTherd", "userJob").map { third.arguments?.getString(it) })
        val dialog = tapKind(third, main)
        val price = dialog.findViewById<EditText>(R.id.priceNewProductsProducers)
        val quantity = dialog.findViewById<EditText>(R.id.quantityNewProductsProducers)
        val add = dialog.findViewById<Button>(R.id.btnAddNewProductsProducers)
        // Same order of checks as on the first screen: an empty price is flagged first, then a
        // missing quantity, and nothing is saved meanwhile.
        add.performClick(); idle()
        assertEquals(main.getString(R.string.enter_price), price.error.toString())
        price.setText("95")
        add.performClick(); idle()
        assertEquals(main.getString(R.string.enter_the_quantity), quantity.error.toString())
        assertNull(saved().data)

        quantity.setText("12")
        dialog.findViewById<TextView>(R.id.dateNewProductsProducers).performClick(); idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months count from zero, so (2026, 10, 2) is 2 November 2026, stored as "02/11/2026".
        picker.updateDate(2026, 10, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        add.performClick(); idle()
        val product = saved()
        // The "en" name comes from the tapped kind's document, not from any typed field.
        assertEquals(listOf("95", "12", "02/11/2026", "Dark red sweet pepper"),
            listOf("price", "quantity", "dateOfProduction", "en").map { product.getString(it) })
    }

    /** Back from the third screen returns to the second screen below it, with its sub-kind. */
    @Test
    fun backReturnsToTheSecondScreen() {
        val main = start("3")
        navigate(main, R.id.addListNewExtensionFragment, bundleOf("products" to "vegetables", "userJob" to "3", "mExtension" to "pepper"))
        extensionRow(current(main) as AddListNewExtensionFragment, main, "product/vegetables/vegetables/pepper/pepper/sweet")
        extensionRow(current(main) as AddListNewExtensionSecondFragment, main, sub)
        // The first back press leaves the third screen; the second screen still has its "sweet"
        // argument, and a second press returns to the first extension screen.
        main.onBackPressedDispatcher.onBackPressed(); idle()
        val second = current(main) as AddListNewExtensionSecondFragment
        assertEquals("sweet", second.arguments?.getString("mExtensionSecond"))
        main.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(AddListNewExtensionFragment::class.java, current(main).javaClass)
    }

    /** Job "1": the price dialog with status and unit; an empty price is refused. */
    @Test
    fun aSellerAddsAPriceWithStatusAndUnit() {
        // Job "1" opens the price dialog that has status and unit spinners and no quantity field.
        val (main, third) = openThird("1")
        val dialog = tapKind(third, main)
        val price = dialog.findViewById<EditText>(R.id.priceListExt)
        val add = dialog.findViewById<Button>(R.id.btnAddListExt)
        add.performClick(); idle()
        assertEquals(main.getString(R.string.enter_price), price.error.toString())
        assertNull(saved().data)
        price.setText("60")
        // Status position 2 and unit position 1 are stored as the numbers 2 and 1, as the
        // assertion below reads them.
        pick(dialog.findViewById(R.id.spinnerStatusListExt), 2)
        pick(dialog.findViewById(R.id.spinnerListExt), 1)
        add.performClick(); idle()
        val product = saved()
        assertEquals("60", product.getString("price"))
        assertEquals(listOf(2, 1), listOf("statusVar", "unit").map { (product.data!![it] as Number).toInt() })
    }

    /** Job "2": the merchant's price and quantity go through the second click listener. */
    @Test
    fun aMerchantAddsPriceAndQuantity() {
        // Job "2" shows the merchant fields, saved under the same users/<uid>/vegetables/dark
        // path.
        val (main, third) = openThird("2")
        val dialog = tapKind(third, main)
        dialog.findViewById<EditText>(R.id.priceNewProductsMerchant).setText("70")
        dialog.findViewById<EditText>(R.id.quantityNewProductsMerchant).setText("8")
        dialog.findViewById<Button>(R.id.btnAddNewProductsMerchant).performClick(); idle()
        assertEquals(listOf("70", "8"), listOf("price", "quantity").map { saved().getString(it) })
    }
}
