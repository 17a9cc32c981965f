/*
 * Drives MainActivity under Robolectric to check that taps on buttons and list rows land on the
 * intended navigation destinations, and that back returns to the expected screen. setUp signs a
 * user in and seeds that user's profile and address. It also seeds a second user, karim, whose id
 * the animal and merchant screens use, and then starts the activity that every step shares. Each
 * step reaches a screen by direct navigation, a drawer graph or a list filled by hand, then taps
 * and checks the destination with at(). The steps run in sequence on one activity, so each later
 * step starts from the back stack the previous one left.
 */
package com.melvilio.elzajeeldz.fragment

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.util.SparseArray
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.list
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.reset
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.signIn
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.startMain
import com.melvilio.elzajeeldz.fragment.navigation_main.MerchantQrProductFragment
import com.melvilio.elzajeeldz.fragment.navigation_main.maps.MapsCityCommodityFragment
import com.melvilio.elzajeeldz.model.Craft
import com.melvilio.elzajeeldz.model.Product
import com.melvilio.elzajeeldz.recyclerview.CraftItem
import com.melvilio.elzajeeldz.recyclerview.MainItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Taps whose target the caller's graph did not reach, and the screens written for them. */
@RunWith(RobolectricTestRunner::class)
class ScreenJoinsTest {

    /**
     * Id returned by signIn(); the seeded user and address documents are keyed by it.
     */
    private lateinit var me: String
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        reset()
        // The seeded names sit under the "en" key, and the language picks which name field screens
        // read, so it is fixed to English here.
        com.melvilio.elzajeeldz.language = "en"
        me = signIn()
        db.document("users/$me").set(mapOf("name" to "Amina", "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        db.document("users/$me/userInfo/address").set(mapOf("MapsCountry" to "dz", "MapsState" to "31", "MapsCity" to "1"))
        // karim is the seller id passed to the animal seller page and the value scanned as a
        // merchant code, so his profile must exist under users/karim.
        db.document("users/karim").set(mapOf("name" to "Karim", "phone" to "0555123456", "country" to "algeria",
            "state" to "oran", "city" to "oran", "sector" to "agriculture", "job" to "breeder", "occupation" to "sheep"))
        // Started only after the documents above are written, so the first screens can read them.
        activity = startMain()
    }

    /**
     * Compares ids of the nav controller's current destination; the !! throws if the controller
     * has no destination yet.
     */
    private fun at(destination: Int) = assertEquals(destination, nav(activity).currentDestination!!.id)

    /**
     * Looks the view up inside the current fragment's view, clicks it, then runs idle() so the
     * navigation or dialog it triggers has happened before the next assertion.
     */
    private fun tap(id: Int) {
        current(activity).requireView().findViewById<View>(id).performClick(); idle()
    }

    /**
     * performIdentifierAction selects the drawer item as a user tap would; the ids passed are
     * those of the nested navigation graphs.
     */
    private fun drawer(graph: Int) {
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(graph, 0); idle()
    }

    /** The home screen whose product rows and QR button lead on (Main2Fragment, behind the gate). */
    private fun main2() {
        // Written first so doc() below can read it back into a Product.
        db.document("product/dates").set(mapOf("en" to "Dates"))
        navigate(activity, R.id.main2Fragment)
        // Hands the home screen a single dates row, so recycleViewProduct has exactly one row at
        // position 0 to click.
        feed(current(activity), listOf(MainItem("dates", doc("product/dates", Product::class.java), activity)))
    }

    @Test
    fun tapsOpenTheScreensTheirCodeNames() {
        // Animals: the seller page's image opens the contact page.
        navigate(activity, R.id.animals_navigation)
        // The seller id and product name the seller page needs to load karim's page.
        navigate(activity, R.id.animalsSellerFragment, bundleOf("currentSellerId" to "karim", "products" to "sheep"))
        tap(R.id.imageAnimalsSeller)
        at(R.id.sellerContactInformationFragment3)

        // Construction materials: the settings button opens the area's own settings.
        drawer(R.id.constructions_materials_navigation)
        // The button is looked up in the construction-materials screen the drawer just opened.
        tap(R.id.fabConstructionMaterialsSettings)
        at(R.id.settingsIdiosyncrasyConstructionMaterialsFragment)

        // Handmade: a seller row of the country, state and city lists opens the seller's list.
        drawer(R.id.handmade_navigation)
        // Handmade kind and classification ids; they must match the pottery and clay segments of
        // the document paths below.
        val kind = mapOf("handmade" to "pottery", "classification" to "clay")
        // Each pair maps a place prefix in Firestore to the list screen that reads that depth:
        // country, then state, then city.
        for ((place, screen) in listOf("maps/Algeria" to R.id.handmadeCountryListFragment,
                "maps/Algeria/state/Oran" to R.id.handmadeStateListFragment,
                "maps/Algeria/state/Oran/city/Oran" to R.id.handmadeCityListFragment)) {
            // One seller document per level, with the id samia, which the clicked row must pass
            // on.
            db.document("$place/handmade/pottery/handmade/clay/handmade/samia").set(mapOf("name" to "Samia Pottery"))
            // bundleOf takes pairs as varargs, so the kind map is turned into an array and spread
            // after the place arguments.
            navigate(activity, screen, bundleOf("countryList" to "Algeria", "stateList" to "Oran", "cityList" to "Oran",
                *kind.toList().toTypedArray()))
            // Each screen holds only one of the three recycler ids; firstNotNullOf picks the one
            // present and throws if none is found.
            val recycler = (current(activity).requireView() as android.view.ViewGroup).let { root ->
                listOf(R.id.handmadeCountryListRecycler, R.id.handmadeStateListRecycler, R.id.handmadeCityListRecycler)
                    .firstNotNullOf { root.findViewById<androidx.recyclerview.widget.RecyclerView>(it) } }
            clickRow(recycler)
            at(R.id.handmadeListFragment)
            // The seller id handed on is the document id, not the "name" field.
            assertEquals("samia", nav(activity).currentBackStackEntry!!.arguments!!.getString("currentSellerId"))
        }

        // Home's crafts: a craft opens its commodities; back returns to the crafts.
        main2()
        // Clicking the dates row opens a dialog; its btnMainProductsList button is what leads to
        // the crafts screen.
        clickRow(list(activity, R.id.recycleViewProduct))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<Button>(R.id.btnMainProductsList).performClick(); idle()
        at(R.id.craftFragment)
        db.document("product/dates/craft/deglet").set(mapOf("en" to "Deglet Nour"))
        // One craft row, deglet, read from the document written just before.
        feed(current(activity), listOf(CraftItem("deglet", doc("product/dates/craft/deglet", Craft::class.java), activity)))
        clickRow(list(activity, R.id.craftRecyclerView))
        at(R.id.mapsCommodityFragment)
        assertTrue(current(activity) is MapsCityCommodityFragment)
        // The clicked craft's id travels on as the productsType argument.
        assertEquals("deglet", nav(activity).currentBackStackEntry!!.arguments!!.getString("productsType"))
        // Back from the commodity screen must pop to the crafts screen, not skip past it to home.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        at(R.id.craftFragment)

        // Visit card: back from the university studies returns to the visit-card sections.
        drawer(R.id.visit_card_navigation)
        // The add button opens the list of visit-card sections.
        tap(R.id.fabAddVisitCard)
        // The row at position 3 is the one that opens the university-study section.
        clickRow(list(activity, R.id.recyclerViewAddInformationVisitCard), 3)
        at(R.id.addInformationUniversityStudyVisitCardFragment)
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        at(R.id.addInformationVisitCardFragment)
    }

    @Test
    fun aCountryCategoryListsItsSellersAndAScannedMerchantOpensTheirProducts() {
        // Built from the same argument values passed below (algeria, sheep, ouled, male); young is
        // the category document id the clicked row carries on.
        val category = "maps/algeria/animals/sheep/products/ouled/productsType/male/productsCategory/young"
        db.document(category).set(mapOf("en" to "Young"))
        // Seller entry under that category; merchant is the row text and merchant_uid the id
        // passed to the seller page.
        db.document("$category/animalsSeller/karim").set(mapOf("merchant" to "Karim", "merchant_uid" to "karim",
            "phone" to "0555123456", "sector" to "agriculture", "job" to "breeder", "occupation" to "sheep", "date" to "01/12/2026"))
        navigate(activity, R.id.animals_navigation)
        navigate(activity, R.id.animalsProductsCountryCategoryFragment, bundleOf("countryList" to "algeria",
            "products" to "sheep", "productsType" to "ouled", "productsCategory" to "male"))
        clickRow(list(activity, R.id.AnimalsProductsCountryCategoryRecyclerView))
        at(R.id.animalsProductsCountrySellerFragment)
        val sellers = list(activity, R.id.AnimalsProductsCountrySellerRecyclerView)
        // Checks the merchant name appears among the row texts before the row is clicked.
        assertTrue(rowTexts(sellers).contains("Karim"))
        clickRow(sellers)
        at(R.id.animalsSellerFragment)
        val args = nav(activity).currentBackStackEntry!!.arguments!!
        // The seller page receives the seller id, the category id under "seller" and the source
        // screen's name under "animalsBac".
        assertEquals(listOf("karim", "young", "AnimalsProductsCountrySellerFragment"),
            listOf(args.getString("currentSellerId"), args.getString("seller"), args.getString("animalsBac")))

        // Home's QR button: a scanned merchant code, tapped, opens that merchant's products.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        main2()
        tap(R.id.addMainQrCodeFab)
        at(R.id.merchantQrProductFragment)
        // The scanner's barcode processor is a private field, reached by reflection so a detection
        // can be delivered by hand.
        val scanner = current(activity) as MerchantQrProductFragment
        @Suppress("UNCHECKED_CAST")
        val processor = MerchantQrProductFragment::class.java.getDeclaredField("processor")
            .apply { isAccessible = true }.get(scanner) as Detector.Processor<Barcode>
        // One detection whose display and raw values are both "karim"; the null is the frame
        // metadata and true marks the detector as operational.
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply {
            put(0, Barcode().apply { displayValue = "karim"; rawValue = "karim" }) }, null, true))
        // Lets the result the processor posts reach the screen before its text is tapped.
        idle()
        tap(R.id.textScanResultMerchant)
        at(R.id.merchantProductFragment)
        // The scanned value becomes the currentSellerId of the merchant's product page.
        assertEquals("karim", nav(activity).currentBackStackEntry!!.arguments!!.getString("currentSellerId"))
    }
}
