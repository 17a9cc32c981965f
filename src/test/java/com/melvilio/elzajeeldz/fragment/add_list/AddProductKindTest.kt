/*
 * Robolectric tests of the sub-kind step of adding products. A kind whose document carries exten
 * "true" opens AddListNewExtensionSecondFragment, and a sub-kind row there opens the merchant
 * price and quantity dialog. The tests also check that back navigation and the region button lead
 * to the right screens. openSubKinds seeds the user and a two-level product tree, goes from the
 * drawer to the Daily row, navigates to the extension screen and clicks its single row. row()
 * reads one document and passes it to a fragment's initRecyclerView, so each list is filled
 * without its own query.
 */
package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.add_list.settings.SectorProductFragment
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** A kind with sub-kinds opens AddListNewExtensionSecondFragment, where a sub-kind is added. */
@RunWith(RobolectricTestRunner::class)
class AddProductKindTest {
    @Before
    fun before() = reset()

    /**
     * Accepts the second screen as well, since it is a subclass of the first extension screen.
     */
    private fun row(fragment: AddListNewExtensionFragment, main: MainActivity, path: String) {
        val document = db.document(path).get().answer()
        fragment.initRecyclerView(listOf(AddListNewExtensionItem(document.id, document.toObject(AddListNewExtension::class.java)!!, main)))
        idle()
    }

    /** From the drawer's add hub to the first extension screen, then the kind "sweet" with sub-kinds. */
    private fun openSubKinds(uid: String): MainActivity {
        // jobDaily "2" is the value for which the merchant form, with price and quantity fields,
        // is filled in the test.
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "jobDaily" to "2", "products" to 1))
        // Each collection name repeats the parent document's id; exten "true" marks sweet as a
        // kind with sub-kinds.
        db.document("product/vegetables/vegetables/pepper/pepper/sweet").set(mapOf("en" to "Sweet pepper", "exten" to "true"))
        db.document("product/vegetables/vegetables/pepper/pepper/sweet/sweet/red").set(mapOf("en" to "Red sweet pepper"))
        val main = startMain()
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.add_list_navigation, 0)
        idle()
        clickHubRow(main, main.getString(R.string.daily))
        // products and mExtension must match the vegetables and pepper segments of the seeded
        // path.
        navigate(main, R.id.addListNewExtensionFragment, bundleOf("products" to "vegetables", "userJob" to "2", "mExtension" to "pepper"))
        row(current(main) as AddListNewExtensionFragment, main, "product/vegetables/vegetables/pepper/pepper/sweet")
        // Clicking the single row, sweet, opens the second screen with sweet as its
        // mExtensionSecond argument.
        clickRow(main.findViewById<RecyclerView>(R.id.addListNewExtensionRecyclerview)); idle()
        return main
    }

    @Test
    fun aMerchantAddsASubKindAndGoesBack() {
        val uid = signIn()
        val main = openSubKinds(uid)
        val second = current(main) as AddListNewExtensionSecondFragment
        assertEquals("sweet", second.arguments?.getString("mExtensionSecond"))
        // The list callback behind the package-name gate, handed the seeded sub-kind.
        row(second, main, "product/vegetables/vegetables/pepper/pepper/sweet/sweet/red")
        clickRow(main.findViewById<RecyclerView>(R.id.addListNewExtensionRecyclerview))
        val dialog = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).window!!.decorView
        dialog.findViewById<EditText>(R.id.priceNewProductsMerchant).setText("120")
        dialog.findViewById<EditText>(R.id.quantityNewProductsMerchant).setText("30")
        dialog.findViewById<Button>(R.id.btnAddNewProductsMerchant).performClick(); idle()
        // The order is stored under a collection named by the products argument, with the sub-kind
        // id red as its document id.
        assertEquals("120", db.document("users/$uid/vegetables/red").get().answer().getString("price"))
        // userJob is carried over from the arguments of the first screen.
        assertEquals("2", second.userJob)

        main.onBackPressedDispatcher.onBackPressed(); idle()
        // The !is check is needed because the second screen is also an
        // AddListNewExtensionFragment.
        assertTrue(current(main) is AddListNewExtensionFragment && current(main) !is AddListNewExtensionSecondFragment)
        assertEquals("pepper", current(main).arguments?.getString("mExtension"))
        // Back again leaves the kinds for the screen before them, not the sub-kinds again.
        main.onBackPressedDispatcher.onBackPressed(); idle()
        // The sector screen is where the Daily row started the flow, so the sub-kinds are not left
        // on the back stack.
        assertTrue(current(main) is SectorProductFragment)
    }

    @Test
    fun theSubKindScreensRegionButtonOpensTheRegionScreen() {
        val main = openSubKinds(signIn())
        assertTrue(current(main) is AddListNewExtensionSecondFragment)
        // The region button works from the sub-kind screen too and passes on the pepper argument.
        main.findViewById<android.view.View>(R.id.addProductsRegionFab).performClick(); idle()
        assertTrue(current(main) is AddListNewRegionFragment)
        assertEquals("pepper", current(main).arguments?.getString("mExtension"))
    }
}
