/*
 * Robolectric tests of the merchant catalogue screens. They cover choosing a business job through
 * sector, job and occupation lists, editing the price and quantity of a listed product, and
 * deleting after confirmation. They also check that empty input and offline changes are refused,
 * and that a catalogue product can be added to the user's own list. signedIn resets the Firestore,
 * Auth and Storage instances, creates a user and seeds the profile and address the screens read.
 * Each test opens MainActivity through start(), hands list items to fragments directly and reads
 * results back with read(). holder() lays a RecyclerView out by hand so rows can be clicked.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.model.ProductsList
import com.melvilio.elzajeeldz.recyclerview.add.ProductsItem
import com.melvilio.elzajeeldz.model.add.AddList
import com.melvilio.elzajeeldz.recyclerview.add.ProductsListItem
import com.melvilio.elzajeeldz.recyclerview.add.AddListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The merchant catalogue: business job, edit and delete of my products. */
@RunWith(RobolectricTestRunner::class)
class AddListTest {

    /**
     * A getter, so each use calls getInstance() again rather than holding an instance obtained
     * before reset().
     */
    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before
    fun signedIn() {
        // Reset before the user is created, so the uid and documents below belong to this test
        // alone.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // jobDaily "2" is the same value later passed as userJob and found in the daily path;
        // products is stored as a number.
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran",
            "jobDaily" to "2", "products" to 1))
        // The address document that adding a product depends on; withoutAnAddressNoProductIsAdded
        // deletes it to see the refusal.
        db.document("users/$uid/userInfo/address").set(mapOf("MapsCountry" to "Algeria",
            "MapsState" to "Oran", "MapsCity" to "Oran"))
    }

    /**
     * idleFor advances the paused main looper's clock by 100 ms and runs everything due by then,
     * so posted work and short delayed callbacks have finished.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The drawer item "Add list" opens the add hub; its "Maps" row (titled Daily) opens the products flow.
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView)
            .menu.performIdentifierAction(R.id.add_list_navigation, 0)
        idle()
        // The hub row is found by its visible title, so it is looked up through the same string
        // resource the screen shows.
        com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickHubRow(main, main.getString(R.string.daily))
        // The search_products toast confirms the Daily row really started the products flow before
        // a test goes on.
        assertEquals(main.getString(R.string.search_products), ShadowToast.getTextOfLatestToast())
        return main
    }

    private fun destination(main: MainActivity) = main.findNavController(R.id.my_nav_host).currentDestination!!.id

    /**
     * Measures and lays the list out at a fixed 1080 by 4000 pixels so rows are bound;
     * findViewHolderForAdapterPosition gives null for a row not laid out, and the !! then throws.
     */
    private fun holder(main: MainActivity, list: Int, position: Int): View {
        val recycler = main.findViewById<RecyclerView>(list)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The decor view of the latest AlertDialog, searched for the custom layout's buttons and
     * fields.
     */
    private fun dialogView(): View = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).window!!.decorView

    /**
     * get() then idle() so the task completes; result throws if the task is still pending or
     * failed.
     */
    private fun read(path: String) = db.document(path).get().also { idle() }.result!!

    @Test
    fun businessJobIsChosenFromSectorToOccupation() {
        // A three-level tree: sector trade, job grocer under it, occupation fruit under that; each
        // list screen shows one level, and each has a single row at position 0.
        db.document("job/trade").set(mapOf("en" to "Trade"))
        db.document("job/trade/trade/grocer").set(mapOf("en" to "Grocer"))
        db.document("job/trade/trade/grocer/grocer/fruit").set(mapOf("en" to "Fruit seller", "level" to "1"))
        val main = start()
        assertEquals(R.id.sectorProductFragment, destination(main))
        holder(main, R.id.sectorProductRecyclerView, 0).performClick(); idle()
        assertEquals(R.id.jobProductFragment, destination(main))
        holder(main, R.id.jobProductRecyclerView, 0).performClick(); idle()
        assertEquals(R.id.occupationFragment, destination(main))
        holder(main, R.id.occupationProductRecyclerView, 0).performClick(); idle()
        // Picking the occupation opens a confirm dialog; only its OK button writes the job.
        dialogView().findViewById<Button>(R.id.btnOkOccupation).performClick(); idle()

        assertEquals(R.id.productsListFragment, destination(main))
        // The chosen job and occupation ids are stored under userInfo/job, and the occupation is
        // also copied to the profile.
        val job = read("users/$uid/userInfo/job")
        assertEquals("fruit", job.getString("occupation"))
        assertEquals("grocer", job.getString("job"))
        assertEquals("fruit", read("users/$uid").getString("occupation"))
        // An index entry at address/country/state/city/occupation/uid, built from the profile's
        // Algeria, Oran, Oran and the chosen fruit, carries the user's name.
        assertEquals("Amina", read("address/Algeria/Oran/Oran/fruit/$uid").getString("name"))
    }

    /** Opens AddListFragment on the user's "product" list, handing it one item of the seeded list. */
    private fun openCatalogue(): Pair<MainActivity, AddListFragment> {
        // No quantity field is stored; the price of "100" is what the empty-input and offline
        // tests check was left unchanged.
        db.document("users/$uid/product/tomato").set(mapOf("en" to "Tomato", "image" to "",
            "price" to "100", "date" to "01/12/2026", "productsTypeVal" to "vegetables"))
        val main = start()
        // "products" names the user's subcollection to list, here users/uid/product.
        main.findNavController(R.id.my_nav_host).navigate(R.id.addListFragment,
            bundleOf("products" to "product", "userJob" to "2"))
        idle()
        // The nav host's primary navigation fragment is the fragment currently shown at its
        // destination.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as AddListFragment
        // The list callback behind the package-name gate, handed the seeded document.
        val document = read("users/$uid/product/tomato")
        fragment.initRecyclerView(listOf(AddListItem(document.id, document.toObject(AddList::class.java)!!, main)))
        idle()
        return main to fragment
    }

    @Test
    fun priceAndQuantityOfMyProductAreEdited() {
        val (main, _) = openCatalogue()
        // A plain click on the row opens the edit dialog with price and quantity fields.
        holder(main, R.id.addListRecyclerView, 0).performClick(); idle()
        val dialog = dialogView()
        dialog.findViewById<EditText>(R.id.priceListProductsAdd).setText("120")
        dialog.findViewById<EditText>(R.id.quantityListProductsAdd).setText("30")
        dialog.findViewById<Button>(R.id.btnAddListProductsAdd).performClick(); idle()

        val saved = read("users/$uid/product/tomato")
        assertEquals("120", saved.getString("price"))
        assertEquals("30", saved.getString("quantity"))
    }

    @Test
    fun twoEditsSecondsApartKeepTwoDailyEntries() {
        val (main, _) = openCatalogue()
        for (price in listOf("120", "130")) {
            holder(main, R.id.addListRecyclerView, 0).performClick(); idle()
            val dialog = dialogView()
            dialog.findViewById<EditText>(R.id.priceListProductsAdd).setText(price)
            dialog.findViewById<EditText>(R.id.quantityListProductsAdd).setText("30")
            dialog.findViewById<Button>(R.id.btnAddListProductsAdd).performClick(); idle()
            // The daily id holds the wall-clock second of the save.
            Thread.sleep(1000)
        }
        // The collection is read by today's year and day of year, so a save on 1 February is found
        // under day 32; Algeria, Oran and 2 come from the profile and userJob.
        val day = java.util.Calendar.getInstance()
        val daily = db.collection("daily/${day[java.util.Calendar.YEAR]}/${day[java.util.Calendar.DAY_OF_YEAR]}/Algeria/Oran/2/main")
            .get().also { idle() }.result!!
        // mapNotNull drops entries without a price and sorting makes id order irrelevant; exactly
        // two prices shows the second save did not overwrite the first.
        assertEquals(listOf("120", "130"), daily.documents.mapNotNull { it.getString("price") }.sorted())
    }

    @Test
    fun emptyPriceOrQuantityIsRefused() {
        val (main, _) = openCatalogue()
        holder(main, R.id.addListRecyclerView, 0).performClick(); idle()
        val dialog = dialogView()
        val price = dialog.findViewById<EditText>(R.id.priceListProductsAdd)
        val quantity = dialog.findViewById<EditText>(R.id.quantityListProductsAdd)
        val save = dialog.findViewById<Button>(R.id.btnAddListProductsAdd)
        // With both fields empty only the price error is asserted; after the price is filled the
        // quantity error appears, so price is checked first.
        save.performClick(); idle()
        assertEquals(main.getString(R.string.enter_price), price.error.toString())
        price.setText("120")
        save.performClick(); idle()
        assertEquals(main.getString(R.string.enter_the_quantity), quantity.error.toString())
        // Neither refused click changed the stored document.
        assertEquals("100", read("users/$uid/product/tomato").getString("price"))
        assertNull(read("users/$uid/product/tomato").getString("quantity"))
    }

    @Test
    fun myProductIsDeletedAfterConfirmation() {
        val (main, _) = openCatalogue()
        // A long click, not a click, opens the delete confirmation.
        holder(main, R.id.addListRecyclerView, 0).performLongClick(); idle()
        dialogView().findViewById<Button>(R.id.buttonDeleteDialog).performClick(); idle()
        // data is null only when the document no longer exists.
        assertNull(read("users/$uid/product/tomato").data)
    }

    @Test
    fun offlineNothingIsEditedOrDeleted() {
        val (main, _) = openCatalogue()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info the ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        holder(main, R.id.addListRecyclerView, 0).performLongClick(); idle()
        dialogView().findViewById<Button>(R.id.buttonDeleteDialog).performClick(); idle()
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        // The price still being "100" shows the document survived the refused delete.
        assertEquals("100", read("users/$uid/product/tomato").getString("price"))
    }

    @Test
    fun myProductListOpensAProductAndDeletesOne() {
        // Seeded in this order so the list passed below puts vegetables at position 0 and fruits
        // at 1.
        db.document("users/$uid/product/vegetables").set(mapOf("en" to "Vegetables", "image" to "",
            "products" to "vegetables"))
        db.document("users/$uid/product/fruits").set(mapOf("en" to "Fruits", "image" to "",
            "products" to "fruits"))
        val main = start()
        val nav = main.findNavController(R.id.my_nav_host)
        nav.navigate(R.id.productsListFragment); idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ProductsListFragment
        // The list callback behind the package-name gate, handed the seeded documents.
        val items = listOf("vegetables", "fruits").map {
            val document = read("users/$uid/product/$it")
            ProductsListItem(document.id, document.toObject(ProductsList::class.java)!!, main)
        }
        fragment.initRecyclerView(items); idle()

        // Position 1 is fruits; only that document should go.
        holder(main, R.id.product_list_recyclerView, 1).performLongClick(); idle()
        dialogView().findViewById<Button>(R.id.buttonDeleteDialog).performClick(); idle()
        assertNull(read("users/$uid/product/fruits").data)
        assertEquals("Vegetables", read("users/$uid/product/vegetables").getString("en"))

        holder(main, R.id.product_list_recyclerView, 0).performClick(); idle()
        assertEquals(R.id.addListFragment, destination(main))
        // The clicked document's id is passed on as "products", naming the subcollection the next
        // screen lists.
        assertEquals("vegetables", nav.currentBackStackEntry!!.arguments!!.getString("products"))
    }

    /** From my product list's add button to the catalogue of products, handed the seeded product. */
    private fun openProducts(): MainActivity {
        db.document("product/honey").set(mapOf("en" to "Honey", "image" to ""))
        val main = start()
        main.findNavController(R.id.my_nav_host).navigate(R.id.productsListFragment); idle()
        // The add button of the user's own list opens the full product catalogue.
        main.findViewById<View>(R.id.addProductsFab).performClick(); idle()
        assertEquals(R.id.productsFragment, destination(main))
        val fragment = main.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!
            .childFragmentManager.primaryNavigationFragment as ProductsFragment
        // The list callback behind the package-name gate (private, so reached by reflection).
        val document = read("product/honey")
        val items = listOf(ProductsItem(document.id, document.toObject(Product::class.java)!!, main))
        // Looked up with List::class.java because the Kotlin List parameter is java.util.List in
        // the method's signature.
        ProductsFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }.invoke(fragment, items)
        idle()
        // Clicking the row opens the add dialog whose button the callers press.
        holder(main, R.id.products_recyclerview, 0).performClick(); idle()
        return main
    }

    @Test
    fun aProductIsAddedToMyList() {
        openProducts()
        dialogView().findViewById<Button>(R.id.buttonAddNewProduct).performClick(); idle()
        // The added entry uses the catalogue id as its document id and copies both the id and the
        // English name.
        assertEquals("honey", read("users/$uid/product/honey").getString("products"))
        assertEquals("Honey", read("users/$uid/product/honey").getString("en"))
    }

    @Test
    fun withoutAnAddressNoProductIsAdded() {
        // Deleted before start(), so the whole flow runs without an address.
        db.document("users/$uid/userInfo/address").delete()
        openProducts()
        dialogView().findViewById<Button>(R.id.buttonAddNewProduct).performClick(); idle()
        // The refusal arrives as an alert message, and no product document is created.
        assertEquals("please check your address",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(read("users/$uid/product/honey").data)
    }
}
