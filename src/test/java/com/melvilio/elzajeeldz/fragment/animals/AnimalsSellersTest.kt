/*
 * Robolectric tests that drive the app's animal-market screens from start to finish against the
 * Firestore, Auth and Storage singletons. Each test resets them, signs a user in and seeds the
 * documents a screen reads. It then starts MainActivity, enters the animals navigation graph and
 * jumps to one destination, passing bundle keys that name the path segments that screen queries.
 * Rows are read and tapped through AnimalsTestSupport. The outcome is checked as the current
 * destination, the bound views, the documents written or the dial intent started. Each step that
 * starts asynchronous work is followed by idle(), so queued callbacks run before the assertions.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsSellerBinding
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AnimalsSellersTest {

    /**
     * Uid of the account that signIn creates in setUp; it forms my side of the favourite paths.
     */
    private lateinit var me: String
    /**
     * Firestore prefix for one state's products of one kind; its segments match the countryList,
     * stateList, products and productsType arguments that the state screens receive.
     */
    private val state = "maps/algeria/state/oran/animals/sheep/products/ouled"

    @Before
    fun setUp() {
        // Reset runs first so that documents, the signed-in account and storage from an earlier
        // test do not leak in, and signIn works on a fresh auth instance.
        AnimalsTestSupport.reset()
        me = AnimalsTestSupport.signIn()
        // Profile of the seller whose id is used below; the seller page shows the name and phone
        // from here, and its sector and job keys lead to the label document seeded next.
        db.document("users/karim").set(mapOf("name" to "Karim", "phone" to "0555123456",
            "country" to "algeria", "state" to "oran", "city" to "oran", "profileImage" to "images/karim.png",
            "sector" to "agriculture", "job" to "breeder", "occupation" to "sheep"))
        // Label document addressed by sector, sector again and job; its "en" value is the job text
        // the seller page must show.
        db.document("job/agriculture/agriculture/breeder").set(mapOf("en" to "Breeder"))
    }

    /**
     * Reads the list from the fragment currently shown in the nav host, so the running test must
     * assign activity first.
     */
    private fun list(id: Int) = current(activity).requireView().findViewById<RecyclerView>(id)
    /**
     * Assigned from startMain, by each test or by openSeller, before any helper reads the current
     * screen.
     */
    private lateinit var activity: com.melvilio.elzajeeldz.MainActivity

    /** A state's animal products -> a category -> its sellers -> one seller's page. */
    @Test
    fun browseProductsByLocationAndCategoryToTheirSellers() {
        // Seeds the chain productsType, productsCategory, animalsSeller; each level's document id
        // becomes the argument the next screen queries with, and the "en" fields are the row texts
        // asserted.
        db.document("$state/productsType/male").set(mapOf("en" to "Male"))
        db.document("$state/productsType/male/productsCategory/young").set(mapOf("en" to "Young"))
        // The date is today in the dd/MM/yyyy pattern, so a date filter has nothing to hide.
        db.document("$state/productsType/male/productsCategory/young/animalsSeller/karim")
            .set(mapOf("merchant" to "Karim", "merchant_uid" to "karim", "phone" to "0555123456",
                "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()), "sector" to "agriculture", "job" to "breeder", "occupation" to "sheep"))

        activity = AnimalsTestSupport.startMain()
        // Entering the animals graph first brings its destinations within reach of the id-only
        // navigate calls that follow.
        navigate(activity, R.id.animals_navigation)
        navigate(activity, R.id.animalsProductsStateFragment, bundleOf("countryList" to "algeria",
            "stateList" to "oran", "products" to "sheep", "productsType" to "ouled"))
        val products = list(R.id.animalsProductsStateRecyclerView)
        assertTrue(rowTexts(products).contains("Male"))

        // Tapping the row carries its id onward, so the category screen lists what sits under the
        // "male" document.
        clickRow(products)
        assertEquals(R.id.animalsProductsStateCategoryFragment, nav(activity).currentDestination!!.id)
        val categories = list(R.id.AnimalsProductsStateCategoryRecyclerView)
        assertTrue(rowTexts(categories).contains("Young"))

        clickRow(categories)
        assertEquals(R.id.animalsProductsStateSellerFragment, nav(activity).currentDestination!!.id)
        val sellers = list(R.id.AnimalsProductsStateSellerRecyclerView)
        // The row texts are passed as the failure message, so a mismatch shows what the row did
        // contain.
        assertTrue(rowTexts(sellers).toString(), rowTexts(sellers).contains("Karim"))

        clickRow(sellers)
        assertEquals(R.id.animalsSellerFragment, nav(activity).currentDestination!!.id)
        // Binding the current fragment's view gives typed access to the seller page's fields.
        val seller = FragmentAnimalsSellerBinding.bind(current(activity).requireView())
        assertEquals("Karim", seller.textAnimalsSellerName.text.toString())
        assertEquals("0555123456", seller.textAnimalsSellerPhone.text.toString())
        // The job text comes from the label document, reached through the profile's sector and job
        // keys, not from the seller entry.
        assertEquals("Breeder", seller.textAnimalsSellerJob.text.toString())
    }

    /**
     * Opens the seller page directly with the seller id; "products" supplies the sheep segment of
     * the favourite paths checked later.
     */
    private fun openSeller(): FragmentAnimalsSellerBinding {
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.animals_navigation)
        navigate(activity, R.id.animalsSellerFragment, bundleOf("currentSellerId" to "karim",
            "products" to "sheep", "productsType" to "ouled"))
        return FragmentAnimalsSellerBinding.bind(current(activity).requireView())
    }

    /** Follow a seller (both favourite documents), unfollow, and call them. */
    @Test
    fun followUnfollowAndCallASeller() {
        val seller = openSeller()
        // Nobody is followed yet, so the add-favourite button is the one shown.
        assertEquals(View.VISIBLE, seller.fcbAddFavoriteCustomerAnimals.visibility)

        // A follow writes two documents; idle lets both writes and their callbacks finish before
        // they are read.
        seller.fcbAddFavoriteCustomerAnimals.performClick(); idle()
        // The collection names contain spaces and must match exactly; my entry is keyed by the
        // seller id, and the seller's entry by my uid.
        val mine = db.document("users/$me/AnimalsFavorite/sheep/favorite seller/karim")
        val theirs = db.document("users/karim/AnimalsFavorite/sheep/favorite Subscribers/$me")
        assertEquals("Karim", mine.get().answer()!!.getString("merchant"))
        assertTrue(theirs.get().answer()!!.data != null)
        // After a follow, the page swaps to the already-favourite button, which is the one that
        // unfollows.
        assertEquals(View.VISIBLE, seller.fcbFavoriteCustomerAnimals.visibility)
        assertEquals(activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())

        // Unfollowing removes both documents and brings the add button back.
        seller.fcbFavoriteCustomerAnimals.performClick(); idle()
        assertFalse(mine.get().answer()!!.data != null)
        assertFalse(theirs.get().answer()!!.data != null)
        assertEquals(View.VISIBLE, seller.fcbAddFavoriteCustomerAnimals.visibility)

        // Tapping the phone starts a dial intent with a tel: URI built from the stored phone;
        // nextStartedActivity returns that recorded intent.
        seller.textAnimalsSellerPhone.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0555123456", dial.data.toString())
    }

    /** A country's animal exhibitors; the long-press dialog follows and calls one; a tap lists their animals. */
    @Test
    fun browseExhibitorsByLocationAndContactOne() {
        // The exhibitor lives at country level, with no state segment, matching the single
        // countryList argument of this screen.
        db.document("maps/algeria/animals/sheep/products/ouled/animalsExhibitor/karim")
            .set(mapOf("merchant" to "Karim", "merchant_uid" to "karim", "phone" to "0555123456",
                "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date()),
                "sector" to "agriculture", "job" to "breeder", "occupation" to "sheep"))
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.animals_navigation)
        navigate(activity, R.id.animalExhibitorCountryFragment, bundleOf("countryList" to "algeria",
            "products" to "sheep", "productsType" to "ouled"))
        val exhibitors = list(R.id.AnimalExhibitorCountryRecyclerView)
        assertTrue(rowTexts(exhibitors).contains("Karim"))

        // A long press on row 0 opens the contact dialog instead of navigating.
        exhibitors.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); idle()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's favourite button writes the same pair of documents as the follow on the
        // seller page.
        dialog.findViewById<View>(R.id.fcbAddFavoriteDialogTransportListInfo).performClick(); idle()
        assertEquals("Karim", db.document("users/$me/AnimalsFavorite/sheep/favorite seller/karim")
            .get().answer()!!.getString("merchant"))
        assertTrue(db.document("users/karim/AnimalsFavorite/sheep/favorite Subscribers/$me").get().answer()!!.data != null)

        // The phone button both dials and dismisses the dialog, which is asserted next.
        dialog.findViewById<View>(R.id.dialogBoxTransportButtonPhone).performClick()
        assertEquals("tel:0555123456", shadowOf(activity).nextStartedActivity.data.toString())
        assertFalse(dialog.isShowing)

        // Listing seeded in the seller's own user tree at the products and productsType segments;
        // the list screen reads it after the tap.
        db.document("users/karim/sheep/ouled/animals/lamb1").set(mapOf("en" to "Lamb", "price" to "45000", "sex" to 1,
            "date" to java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())))
        clickRow(exhibitors)
        assertEquals(R.id.animalExhibitorCountryListFragment, nav(activity).currentDestination!!.id)
        val animals = rowTexts(list(R.id.AnimalExhibitorCountryListRecyclerView))
        assertTrue(animals.toString(), animals.contains("Lamb"))
        // The price row is the price label, one space and the stored string, so here the label
        // followed by " 45000".
        assertTrue(animals.toString(), animals.contains(activity.getString(R.string.price) + " 45000"))
    }

    /** A state's sellers, left by back and opened again, list a seller who joins after. */
    @Test
    fun sellersOpenedAgainListANewSeller() {
        // Checks that a seller list opened a second time still receives new documents.
        val category = "$state/productsType/male/productsCategory/young"
        val today = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
        db.document(category).set(mapOf("en" to "Young"))
        val seller = mapOf("date" to today, "sector" to "agriculture", "job" to "breeder", "occupation" to "sheep")
        db.document("$category/animalsSeller/karim").set(seller + mapOf("merchant" to "Karim", "merchant_uid" to "karim"))
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.animals_navigation)
        navigate(activity, R.id.animalsProductsStateCategoryFragment, bundleOf("countryList" to "algeria",
            "stateList" to "oran", "products" to "sheep", "productsType" to "ouled", "productsCategory" to "male"))
        // First visit, then back, so the second tap creates the seller screen again.
        clickRow(list(R.id.AnimalsProductsStateCategoryRecyclerView))
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        // Back must land on the category screen, or the second tap would not find its list.
        assertEquals(R.id.animalsProductsStateCategoryFragment, nav(activity).currentDestination!!.id)
        clickRow(list(R.id.AnimalsProductsStateCategoryRecyclerView))

        // The second seller is written only after reopening, so an item count of 2 can only come
        // from the reopened screen's live query.
        db.document("$category/animalsSeller/samir").set(seller + mapOf("merchant" to "Samir", "merchant_uid" to "samir")); idle()
        assertEquals(2, list(R.id.AnimalsProductsStateSellerRecyclerView).adapter!!.itemCount)
    }

    /** Under the "today" filter a reused row hides a seller of an older year and shows today's again. */
    @Test
    fun todayFilterHidesAnOldSellerAndAReusedRowShowsTodaysAgain() {
        val category = "$state/productsType/male/productsCategory/young"
        val format = java.text.SimpleDateFormat("dd/MM/yyyy")
        // Two years and three days back gives a date whose year differs from today's, so it can
        // never pass the "today" filter.
        val old = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -2); add(java.util.Calendar.DAY_OF_YEAR, -3) }
        db.document(category).set(mapOf("en" to "Young"))
        val seller = mapOf("sector" to "agriculture", "job" to "breeder", "occupation" to "sheep")
        db.document("$category/animalsSeller/karim").set(seller + mapOf("merchant" to "Karim", "date" to format.format(old.time)))
        db.document("$category/animalsSeller/samir").set(seller + mapOf("merchant" to "Samir", "date" to format.format(java.util.Date())))
        activity = AnimalsTestSupport.startMain()
        // commit writes the filter synchronously before navigation, so the seller screen sees it
        // when it is created.
        activity.getSharedPreferences("date_and_time", android.content.Context.MODE_PRIVATE).edit()
            .putString("time_method_animals", "today").commit()
        navigate(activity, R.id.animals_navigation)
        navigate(activity, R.id.animalsProductsStateCategoryFragment, bundleOf("countryList" to "algeria",
            "stateList" to "oran", "products" to "sheep", "productsType" to "ouled", "productsCategory" to "male"))
        // The test relies on position 0 being the old seller and position 1 today's.
        clickRow(list(R.id.AnimalsProductsStateCategoryRecyclerView))
        val sellers = list(R.id.AnimalsProductsStateSellerRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = sellers.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is made by hand so that one holder can be bound to different positions, as
        // RecyclerView does when it recycles a row.
        val row = adapter.createViewHolder(sellers, adapter.getItemViewType(0))
        val date = row.itemView.findViewById<TextView>(R.id.text_animals_products_seller_date)
        // Binding today's seller first shows the today text.
        adapter.bindViewHolder(row, 1)
        assertEquals(activity.getString(R.string.today), date.text.toString())
        adapter.bindViewHolder(row, 0)
        // The old seller collapses the row to height 0 and clears its date text.
        assertEquals(0, row.itemView.layoutParams.height)
        assertEquals("", date.text.toString())
        adapter.bindViewHolder(row, 1)
        // Rebinding today's seller on the collapsed holder must give a nonzero height again, so
        // the binder has to reset the layout params, not only set them when hiding.
        assertTrue(row.itemView.layoutParams.height != 0)
    }
}
