/*
 * Walks the merchant path under Robolectric: product list, merchants of a product, a seller's
 * commodities and the seller's details, each reached by tapping a row and usually a dialog button.
 * Firebase is reset and a user is signed in before each test. Each test then seeds its own
 * documents, builds MainActivity and navigates. feedAndTap finds each fragment's list method by
 * name through reflection, passes it rows the test read itself, lays the list out and clicks the
 * first row. current() re-reads the nav host's screen on each call, so it is called again after
 * every step that navigates.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.app.AlertDialog
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.jobTypeVar
import com.melvilio.elzajeeldz.model.CommodityMain
import com.melvilio.elzajeeldz.model.Merchant
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.CommodityMainItem
import com.melvilio.elzajeeldz.recyclerview.MainItem
import com.melvilio.elzajeeldz.recyclerview.MerchantItem
import com.xwray.groupie.kotlinandroidextensions.Item
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Merchants and their products from the home commodity list. */
@RunWith(RobolectricTestRunner::class)
class MerchantsTest {

    /**
     * A getter, so every use sees the instance created after the reset in signIn.
     */
    private val db get() = FirebaseFirestore.getInstance()
    /**
     * Each test assigns this before calling current(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    /** Lets the main looper run past a Firestore read's round trip. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    /**
     * Advances the looper before reading result, so the read has completed.
     */
    private fun <T> com.google.android.gms.tasks.Task<T>.answer(): T { idle(); return result }

    @Before
    fun signIn() {
        // Each test starts from an empty store with only this new user signed in.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
    }

    /**
     * Both !! fail the test if the nav host or its current screen is missing.
     */
    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    private fun feedAndTap(fragment: Fragment, listId: Int, items: List<Item>) {
        // Matches by prefix so a mangled name, as Kotlin gives internal members, is still found.
        // first throws NoSuchElementException when no method matches and takes the first when
        // several do.
        fragment.javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") }
            .apply { isAccessible = true }.invoke(fragment, items)
        val list = fragment.requireView().findViewById<RecyclerView>(listId)
        // Measuring and laying out binds the first row, so the view holder at position 0 exists to
        // click.
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    /**
     * Clicks a button in the most recently shown dialog, then lets the navigation it triggers run.
     */
    private fun dialogButton(id: Int) {
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<Button>(id).performClick()
        idle()
    }

    /**
     * One read of the collection, waited for; Firestore returns the documents ordered by document
     * id.
     */
    private fun docs(path: String) = db.collection(path).get().answer().documents

    @Test
    fun productToMerchantToItsCommoditiesToTheSeller() {
        val me = FirebaseAuth.getInstance().currentUser!!.uid
        // The user's address, from which the merchants screen takes its country, dz.
        db.document("users/$me/userInfo/address").set(mapOf("MapsCountry" to "dz", "MapsState" to "16", "MapsCity" to "1"))
        db.document("product/dates").set(mapOf("en" to "Dates"))
        // The seller's profile, which supplies the name and phone checked on the final screen.
        db.document("users/seller1").set(mapOf("name" to "Karim Amrani", "phone" to "0555 12 34 56", "job" to "baker"))
        db.document("users/seller1/dates/deglet").set(mapOf("en" to "Deglet Nour", "date" to "01/12/2026"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Goes straight to the product list screen rather than through the home fragment.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.main2Fragment)
        idle()

        // Tapping the product row opens its dialog; btnMainMerchant then moves to the merchants of
        // that product.
        feedAndTap(current(), R.id.recycleViewProduct, docs("product").map { MainItem(it.id, it.toObject(Product::class.java)!!, activity) })
        dialogButton(R.id.btnMainMerchant)

        val merchants = current() as MerchantFragment
        // Arguments carry the user's country and the tapped product's document id.
        assertEquals("dz", merchants.requireArguments().getString("countryList"))
        assertEquals("dates", merchants.requireArguments().getString("products"))
        // Built from jobTypeVar as it stands at this point, so the document lands where the
        // merchants screen reads only while both use the same value.
        val merchantPath = "address/dz/16/1/job/$jobTypeVar/dates"
        db.document("$merchantPath/seller1").set(mapOf("merchant" to "Karim Amrani", "date" to "01/12/2026"))
        // The merchant document's id, seller1, is what the next screens carry as the seller.
        feedAndTap(merchants, R.id.merchantRecyclerView, docs(merchantPath).map { MerchantItem(it.id, it.toObject(Merchant::class.java)!!, activity) })
        assertEquals("Karim Amrani", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        dialogButton(R.id.btnMerchantProductsList)

        val commodities = current() as CommodityMainFragment
        assertEquals("seller1", commodities.requireArguments().getString("currentSellerId"))
        // Tapping a commodity leads straight to the seller's details, with no dialog in between.
        feedAndTap(commodities, R.id.commodityMainRecyclerView, docs("users/seller1/dates").map { CommodityMainItem(it.id, it.toObject(CommodityMain::class.java)!!, activity) })

        val seller = current() as CustomerInformationMainFragment
        fun text(id: Int) = seller.requireView().findViewById<TextView>(id).text.toString()
        assertEquals("Karim Amrani", text(R.id.textCustomerNameMain))
        assertEquals("0555 12 34 56", text(R.id.textCustomerPhoneMain))
    }

    /**
     * Opens the merchants screen directly with country, state, city and product ids as its
     * arguments.
     */
    private fun openMerchants() {
        activity.findNavController(R.id.my_nav_host).navigate(R.id.merchantFragment, androidx.core.os.bundleOf(
            "countryList" to "dz", "stateList" to "16", "cityList" to "1", "products" to "dates"))
        idle()
    }

    /** Merchants left and opened again, then a new merchant: the left screen no longer listens. */
    @Test
    fun merchantsOpenedAgainTakeANewMerchant() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        openMerchants()
        // popBackStack leaves the merchants screen, so the next call opens a fresh one.
        activity.findNavController(R.id.my_nav_host).popBackStack(); idle()
        openMerchants()
        // Written after reopening, so every merchants listener still attached receives it. The
        // test fails if a delivery to the screen that was left throws.
        db.document("address/dz/16/1/job/$jobTypeVar/dates/seller1").set(mapOf("merchant" to "Karim Amrani", "date" to "01/12/2026"))
        idle()
        org.junit.Assert.assertTrue(current() is MerchantFragment)
    }

    /** A product without its document: the merchants keep their screen title, not the text "null". */
    @Test
    fun merchantsOfAProductWithoutItsDocumentKeepTheirTitle() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        openMerchants()
        // No product/dates document exists in this test, so the title read finds nothing and the
        // action bar has to keep Merchants.
        assertEquals("Merchants", activity.supportActionBar!!.title.toString())
    }

    /** A seller's commodity posted three days ago reads "3 day" in the list, not its raw date. */
    @Test
    fun aCommodityPostedThreeDaysAgoShowsItsAge() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Opens the commodities directly for seller1 and the product dates, skipping the merchant
        // steps.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.commodityMainFragment,
            androidx.core.os.bundleOf("currentSellerId" to "seller1", "products" to "dates"))
        idle()
        // Three days before now, in the dd/MM/yyyy form the date field holds.
        val posted = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -3) }.time
        val commodities = current()
        commodities.javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") }.apply { isAccessible = true }
            .invoke(commodities, listOf(CommodityMainItem("deglet", CommodityMain(date = java.text.SimpleDateFormat("dd/MM/yyyy").format(posted)), activity)))
        val list = commodities.requireView().findViewById<RecyclerView>(R.id.commodityMainRecyclerView)
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        // The row shows the whole days between the stored date and now, 3, followed by the day
        // string resource.
        assertEquals("3 " + activity.getString(R.string.day),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.itemTextViewDateCo).text.toString())
    }
}
