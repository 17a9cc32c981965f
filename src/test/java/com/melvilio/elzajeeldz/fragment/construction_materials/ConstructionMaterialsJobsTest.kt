/*
 * Drives the construction-materials screens of MainActivity under Robolectric. The tests cover
 * browsing a material's sellers from the drawer, following and calling a seller, adding a priced
 * item through the material, type, category and characteristic screens, and viewing my own
 * listings. setUp seeds a signed-in user with the constructionsMaterials right and one material,
 * cement. openSellers and openAddDialog seed the rest and walk the screens, giving rows to
 * fragments through feed. The activity is held in a field, so list and cement act on whichever
 * fragment is current when they are called.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionMaterials
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCategory
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsCharacteristics
import com.melvilio.elzajeeldz.model.constructions_materials.ConstructionsMaterialsType
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterials
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionMaterialsItem
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsCategoryItem
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsCharacteristicsItem
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ConstructionsMaterialsTypeItem
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ListConstructionsMaterialsItem
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.MyListConstructionsMaterialsItem
import com.xwray.groupie.kotlinandroidextensions.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Construction materials: from the drawer or the add hub, through the real screens. */
@RunWith(RobolectricTestRunner::class)
class ConstructionMaterialsJobsTest {

    /**
     * Set from signIn before each test. It forms my user path and my segment in the favourite and
     * listing paths.
     */
    private lateinit var me: String
    /**
     * Assigned by each test's walk. list and cement read it, so a test must start the activity
     * before calling either of them.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        // The location globals are cleared and are not set again anywhere in this file.
        mCountry = ""; mState = ""; mCity = ""
        me = AnimalsTestSupport.signIn()
        // constructionsMaterials 1 is the user's right to add, and the name Amina is what the city
        // sellers entry is expected to carry after an add.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran", "constructionsMaterials" to 1,
            "phone" to "0550000001", "job" to "mason", "sector" to "building", "profileImage" to ""))
        // The only material document. cement builds the first row of both the browse and add
        // screens from it.
        db.document("ConstructionMaterials/cement").set(mapOf("en" to "Cement"))
    }

    /**
     * Reads the document at path and returns its snapshot. data is null when nothing exists there,
     * which the assertNull checks rely on.
     */
    private fun doc(path: String): DocumentSnapshot = db.document(path).get().answer()

    /**
     * Looks up a RecyclerView in the view of the fragment current at call time, so it must be
     * called after the navigation it depends on.
     */
    private fun list(id: Int) = current(activity).requireView().findViewById<RecyclerView>(id)

    /** Hands [items] to the fragment's own list callback, as its gated listener would. */
    private fun feed(fragment: Fragment, items: List<Item>) {
        // initRecyclerView is found by name with a List parameter and made accessible, which lets
        // the call reach a private method. A fragment without that method makes getDeclaredMethod
        // throw NoSuchMethodException.
        fragment.javaClass.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }.invoke(fragment, items)
        idle()
    }

    /**
     * Builds the cement row from the seeded material document, with the activity as its context.
     */
    private fun cement() = ConstructionMaterialsItem("cement",
        doc("ConstructionMaterials/cement").toObject(ConstructionMaterials::class.java)!!, activity)

    /** Drawer item, the material, then my country's sellers of it (the profile's location). */
    private fun openSellers(): RecyclerView {
        // Karim has a profile document with name and phone, which the seller's page reads when the
        // user follows him.
        db.document("users/karim").set(mapOf("name" to "Karim", "phone" to "0555123456"))
        // The country-level seller entry sets currentConstructionMaterialsId to karim, and its
        // name Karim Bricks differs from the profile's Karim.
        db.document("maps/Algeria/ConstructionMaterials/cement/ConstructionMaterials/karim")
            .set(mapOf("name" to "Karim Bricks", "phone" to "0555123456", "currentConstructionMaterialsId" to "karim",
                "profileImage" to "", "state" to "Oran", "city" to "Oran", "sector" to "building", "job" to "mason"))
        activity = AnimalsTestSupport.startMain()
        // Opens the materials screen through the drawer's menu item, as a tap would.
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.constructions_materials_navigation, 0)
        idle()
        feed(current(activity), listOf(cement()))
        // Clicking the material is expected to land on the country sellers screen, which the next
        // assertion checks.
        clickRow(list(R.id.recyclerViewConstructionMaterials))
        idle()
        assertEquals(R.id.countryConstructionMaterialsListFragment, nav(activity).currentDestination!!.id)
        return list(R.id.countryConstructionMaterialsListRecycler)
    }

    @Test
    fun browseAMaterialListsTheSellersOfMyCountryAndFollowOneFromTheirPage() {
        val sellers = openSellers()
        // One seller entry was seeded, so the list has one row.
        assertEquals(1, sellers.adapter!!.itemCount)
        clickRow(sellers)
        assertEquals(R.id.constructionMaterialsListFragment, nav(activity).currentDestination!!.id)

        // The seller's page follows them with the profile it read under the id the list handed on.
        current(activity).requireView().findViewById<View>(R.id.fabAddFavoriteConstructionMaterials).performClick()
        idle()
        // merchant reads Karim, the profile's name, not the entry's Karim Bricks, which shows the
        // follow used the profile document.
        assertEquals("Karim", doc("users/$me/ConstructionMaterialsFavorite/cement/favorite seller/karim").getString("merchant"))
        assertEquals("0555123456", doc("users/karim/ConstructionMaterialsFavorite/cement/favorite Subscribers/$me").getString("phone"))
    }

    @Test
    fun aCitySellersPageWaitsForTheProfileAndBackLeadsOutThroughTheList() {
        // Karim sells in my city but has no profile document yet.
        db.document("maps/Algeria/state/Oran/city/Oran/ConstructionMaterials/cement/ConstructionMaterials/karim")
            .set(mapOf("name" to "Karim Bricks", "phone" to "0555123456", "profileImage" to "",
                "state" to "Oran", "city" to "Oran", "sector" to "building", "job" to "mason"))
        // No users/karim document exists in this test, and the city entry has no
        // currentConstructionMaterialsId field.
        activity = AnimalsTestSupport.startMain()
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.constructions_materials_navigation, 0)
        idle()
        // Navigates straight to the city sellers screen, with the arguments that screen reads.
        navigate(activity, R.id.cityConstructionMaterialsListFragment, bundleOf("countryList" to "Algeria",
            "stateList" to "Oran", "cityList" to "Oran", "constructionMaterials" to "cement"))
        // No rows are fed here, so the row clicked comes from the seeded city entry through the
        // screen's own listing.
        clickRow(list(R.id.cityConstructionMaterialsListRecycler))
        assertEquals(R.id.constructionMaterialsListFragment, nav(activity).currentDestination!!.id)

        // Following waits for the profile: nothing is written.
        current(activity).requireView().findViewById<View>(R.id.fabAddFavoriteConstructionMaterials).performClick()
        idle()
        // With no profile to read, following writes no favourite document.
        assertNull(doc("users/$me/ConstructionMaterialsFavorite/cement/favorite seller/karim").data)

        // Back returns to the city's sellers, and back again leaves them.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.cityConstructionMaterialsListFragment, nav(activity).currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The second back leaves the sellers lists entirely and returns to the materials screen.
        assertEquals(R.id.constructionMaterialsFragment, nav(activity).currentDestination!!.id)
    }

    @Test
    fun followAndCallAMaterialsSeller() {
        val sellers = openSellers()
        rowTexts(sellers)
        // A long press on the seller row opens the information dialog.
        sellers.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog's add button writes both sides of the follow: my favourite seller entry and
        // my entry under Karim's Subscribers.
        dialog.findViewById<View>(R.id.btnAddDialogMainInformationFavorite).performClick()
        idle()
        assertNotNull(doc("users/$me/ConstructionMaterialsFavorite/cement/favorite seller/karim").data)
        assertNotNull(doc("users/karim/ConstructionMaterialsFavorite/cement/favorite Subscribers/$me").data)

        // The phone button starts a dial intent with a tel: URI built from the seller's phone.
        dialog.findViewById<View>(R.id.btnDialogMainInformationPhone).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:0555123456", call.data.toString())
    }

    @Test
    fun sellersOpenedAgainThroughUpShowANewSeller() {
        openSellers()
        // Up leads to my country's screen, which opens my country's sellers again.
        nav(activity).navigateUp()
        idle()
        assertEquals(R.id.countryConstructionMaterialsListFragment, nav(activity).currentDestination!!.id)

        // Another seller of cement joins while the list is open again.
        db.document("maps/Algeria/ConstructionMaterials/cement/ConstructionMaterials/samir")
            .set(mapOf("name" to "Samir Tiles", "phone" to "0555987654", "profileImage" to "",
                "state" to "Oran", "city" to "Oran", "sector" to "building", "job" to "mason"))
        // Only idle runs between the write and the count. The second row must therefore come from
        // the reopened list picking up the new document, not from another navigation.
        idle()
        assertEquals(2, list(R.id.countryConstructionMaterialsListRecycler).adapter!!.itemCount)
    }

    /** Add hub -> material -> type -> category -> a characteristic's dialog. */
    private fun openAddDialog(): AlertDialog {
        // Type grey, category bag and characteristic cpj45 are seeded in the nested
        // ConstructionMaterials collections under cement, one level each.
        db.document("ConstructionMaterials/cement/ConstructionMaterials/grey").set(mapOf("en" to "Grey cement"))
        db.document("ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/bag")
            .set(mapOf("en" to "Bags"))
        db.document("ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/bag/ConstructionMaterials/cpj45")
            .set(mapOf("en" to "CPJ 45", "length" to "", "width" to "", "image" to ""))
        activity = AnimalsTestSupport.startMain()
        // The add hub is reached with the navigate helper, and the materials add screen through
        // the hub's nav action.
        navigate(activity, R.id.addNewFragment)
        nav(activity).navigate(R.id.action_addNewFragment_to_addConstructionsMaterialsFragment)
        idle()
        feed(current(activity), listOf(cement()))
        clickRow(list(R.id.recyclerAddConstructionMaterials))
        assertEquals(R.id.addConstructionsMaterialsTypeFragment, nav(activity).currentDestination!!.id)
        // Each step feeds one row built from its seeded document and clicks it, asserting the next
        // destination before going on.
        feed(current(activity), listOf(ConstructionsMaterialsTypeItem("grey",
            doc("ConstructionMaterials/cement/ConstructionMaterials/grey").toObject(ConstructionsMaterialsType::class.java)!!, activity)))
        clickRow(list(R.id.recyclerAddConstructionsMaterialsType))
        assertEquals(R.id.addConstructionsMaterialsCategoryFragment, nav(activity).currentDestination!!.id)
        feed(current(activity), listOf(ConstructionsMaterialsCategoryItem("bag",
            doc("ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/bag")
                .toObject(ConstructionsMaterialsCategory::class.java)!!, activity)))
        clickRow(list(R.id.recyclerAddConstructionsMaterialsCategory))
        assertEquals(R.id.addConstructionsMaterialsCharacteristicsFragment, nav(activity).currentDestination!!.id)
        // The characteristics list is not fed. After idle it holds one row from the seeded cpj45
        // document.
        idle()
        val characteristics = list(R.id.recyclerAddConstructionsMaterialsChara)
        assertEquals(1, characteristics.adapter!!.itemCount)
        clickRow(characteristics)
        // Returns the dialog that the characteristic row's click opened.
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun addAMaterialWritesMyListingAndTheMapsCopies() {
        val dialog = openAddDialog()
        // Price 950 for cpj45, chosen with no length or width.
        dialog.findViewById<EditText>(R.id.editAddConstructionsMaterialsCharacteristics).setText("950")
        dialog.findViewById<Button>(R.id.buttonAddConstructionsMaterialsCharacteristics).performClick()
        idle()
        // The expected id joins the characteristic id with its length and width, each written as
        // null when missing, so cpj45 with neither gives cpj45nullnull.
        val key = "cpj45nullnull"
        val city = doc("maps/Algeria/state/Oran/city/Oran/ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/$key")
        assertEquals("950", city.getString("price"))
        // Adding also writes my seller entry under the city's cement collection, named from my
        // profile.
        assertEquals("Amina", doc("maps/Algeria/state/Oran/city/Oran/ConstructionMaterials/cement/ConstructionMaterials/$me").getString("name"))
        assertEquals("950", doc("users/$me/ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/$key").getString("price"))
        // The material's en name is copied to my own cement document.
        assertEquals("Cement", doc("users/$me/ConstructionMaterials/cement").getString("en"))
    }

    @Test
    fun addWithoutAPriceIsRefused() {
        val dialog = openAddDialog()
        // Confirming with an empty price sets the enter_price error on the field and writes no
        // seller entry for me.
        dialog.findViewById<Button>(R.id.buttonAddConstructionsMaterialsCharacteristics).performClick()
        idle()
        val price = dialog.findViewById<EditText>(R.id.editAddConstructionsMaterialsCharacteristics)
        assertEquals(activity.getString(R.string.enter_price), price.error.toString())
        assertNull(doc("maps/Algeria/state/Oran/city/Oran/ConstructionMaterials/cement/ConstructionMaterials/$me").data)
    }

    /** Lays out [dialog] so its spinners report their selection. */
    private fun layOut(dialog: AlertDialog) {
        val root = dialog.window!!.decorView
        // Measures the dialog at exactly 720 wide and at most 1280 high, then lays it out at the
        // measured size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        idle()
    }

    @Test
    fun anItemWithoutALengthAddedAfterOneWithALengthIsKeyedWithoutIt() {
        // The first dialog only gets the test to the characteristics screen, so it is dismissed
        // straight away.
        openAddDialog().dismiss()
        // Rebar comes in lengths; the CPJ 45 bag has none.
        val category = "ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/bag/ConstructionMaterials"
        // Rebar has a Length dimension with one value, 6m. The seeded CPJ 45 has no dimension
        // documents.
        db.document("$category/rebar").set(mapOf("en" to "Rebar", "length" to "Length", "width" to "", "image" to ""))
        db.document("$category/rebar/Dimensions/Length/Dimensions/l6").set(mapOf("valDimensions" to "6m"))
        idle()
        val characteristics = list(R.id.recyclerAddConstructionsMaterialsChara)
        // After idle the open list shows both characteristics without being fed again.
        assertEquals(2, characteristics.adapter!!.itemCount)

        val mine = "users/$me/ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials"
        // Rebar at row 1 is added first, then cpj45 at row 0. Each dialog is laid out before the
        // price is typed, so its spinner reports a selection.
        for ((row, price) in listOf(1 to "1200", 0 to "950")) {
            clickRow(characteristics, row)
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            layOut(dialog)
            dialog.findViewById<EditText>(R.id.editAddConstructionsMaterialsCharacteristics).setText(price)
            dialog.findViewById<Button>(R.id.buttonAddConstructionsMaterialsCharacteristics).performClick()
            idle()
            // Each dialog is dismissed before the next row opens its own.
            dialog.dismiss()
        }
        // Rebar with length 6m and no width gives rebar6mnull.
        assertEquals("1200", doc("$mine/rebar6mnull").getString("price"))
        assertEquals("950", doc("$mine/cpj45nullnull").getString("price"))
        // The 6m chosen for rebar must not carry over: cpj45 is keyed cpj45nullnull, and no
        // cpj456mnull document may exist.
        assertNull(doc("$mine/cpj456mnull").data)
    }

    @Test
    fun addBeforeMyProfileIsReadWritesNothing() {
        // My profile is deleted before the walk, so the add click has no profile to use and is
        // expected to write nothing under my user.
        db.document("users/$me").delete()
        val dialog = openAddDialog()
        dialog.findViewById<EditText>(R.id.editAddConstructionsMaterialsCharacteristics).setText("950")
        dialog.findViewById<Button>(R.id.buttonAddConstructionsMaterialsCharacteristics).performClick()
        idle()
        assertNull(doc("users/$me/ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/cpj45nullnull").data)
    }

    @Test
    fun myMaterialListingsShowMyTypesAndTheirItems() {
        // Today in dd/MM/yyyy, the same pattern as the dates seeded in the other files.
        val today = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
        db.document("users/$me/ConstructionMaterials/cement/ConstructionMaterials/grey").set(mapOf("en" to "Grey cement", "date" to today))
        db.document("users/$me/ConstructionMaterials/cement/ConstructionMaterials/grey/ConstructionMaterials/cpj45nullnull")
            .set(mapOf("en" to "CPJ 45", "price" to "950", "unit" to 0, "sortUnit" to 8, "date" to today))
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.addNewFragment)
        nav(activity).navigate(R.id.action_addNewFragment_to_addConstructionsMaterialsFragment)
        idle()
        feed(current(activity), listOf(cement()))
        val materials = list(R.id.recyclerAddConstructionMaterials)
        rowTexts(materials)
        // A long press on the material, not a click, opens my own listings for it.
        materials.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        assertEquals(R.id.myListConstructionsMaterialsFragment, nav(activity).currentDestination!!.id)
        val types = list(R.id.recyclerMyListConstructionsMaterials)
        // The row texts are passed as the message, so a failure shows what the rows held.
        assertTrue(rowTexts(types).toString(), rowTexts(types).contains("Grey cement"))
        clickRow(types)
        // Clicking my type opens its items screen.
        assertEquals(R.id.myListConstructionsMaterialsCategoryFragment, nav(activity).currentDestination!!.id)
        val items = list(R.id.myListConstructionsMaterialsCategoryRecycler)
        assertTrue(rowTexts(items).toString(), rowTexts(items).contains("CPJ 45"))
    }

    @Test
    fun myListingsOpenedAgainAfterUpShowANewType() {
        val today = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
        db.document("users/$me/ConstructionMaterials/cement/ConstructionMaterials/grey").set(mapOf("en" to "Grey cement", "date" to today))
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.addNewFragment)
        nav(activity).navigate(R.id.action_addNewFragment_to_addConstructionsMaterialsFragment)
        idle()
        feed(current(activity), listOf(cement()))
        val materials = list(R.id.recyclerAddConstructionMaterials)
        rowTexts(materials)
        materials.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        assertEquals(R.id.myListConstructionsMaterialsFragment, nav(activity).currentDestination!!.id)
        // Up returns from my listings to the materials add screen.
        nav(activity).navigateUp()
        idle()
        assertEquals(R.id.addConstructionsMaterialsFragment, nav(activity).currentDestination!!.id)

        // The add screen gets its cement row again before the second long press.
        feed(current(activity), listOf(cement()))
        val again = list(R.id.recyclerAddConstructionMaterials)
        rowTexts(again)
        again.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        // White cement is written after my listings reopened.
        db.document("users/$me/ConstructionMaterials/cement/ConstructionMaterials/white").set(mapOf("en" to "White cement", "date" to today))
        idle()
        val types = list(R.id.recyclerMyListConstructionsMaterials)
        assertEquals(2, types.adapter!!.itemCount)
        // The reopened screen shows the new type at position 1, so it follows changes made after
        // it opened.
        assertTrue(rowTexts(types, 1).toString(), rowTexts(types, 1).contains("White cement"))
    }

    @Test
    fun aReusedListingRowFollowsTheTodayFilterAndShowsItsOwnAge() {
        val day = java.text.SimpleDateFormat("dd/MM/yyyy")
        // 800 days back is a little over two years, far outside the today filter.
        val twoYearsAgo = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -800) }.time
        activity = AnimalsTestSupport.startMain()
        // The today filter is stored before the drawer opens the screens.
        activity.getSharedPreferences("date_and_time", android.content.Context.MODE_PRIVATE).edit()
            .putString("time_method_construction_materials", "today").commit()
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.constructions_materials_navigation, 0)
        idle()
        navigate(activity, R.id.constructionMaterialsListFragment,
            bundleOf("currentConstructionMaterialsId" to "karim", "constructionMaterials" to "cement"))
        // Rows are given through the shared feed here, not this file's reflective feed.
        AnimalsTestSupport.feed(current(activity), listOf(
            ListConstructionsMaterialsItem("new", MyListConstructionsMaterials(en = "CPJ 45", date = day.format(java.util.Date())), activity),
            ListConstructionsMaterialsItem("old", MyListConstructionsMaterials(en = "CPJ 35", date = day.format(twoYearsAgo)), activity)))
        val listings = list(R.id.recyclerConstructionMaterialsList)
        @Suppress("UNCHECKED_CAST")
        val adapter = listings.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // One row view, reused as the list scrolls from today's listing to the old one and back.
        val row = adapter.createViewHolder(listings, adapter.getItemViewType(0))
        fun show(position: Int): String {
            adapter.bindViewHolder(row, position)
            return row.itemView.findViewById<TextView>(R.id.textMyListConstructionsMaterialsDate).text.toString()
        }
        // Today's listing shows the today label.
        assertEquals(activity.getString(R.string.today), show(0))
        // The old listing's date text is blank, and the next line checks that the row is collapsed
        // to height 0.
        assertEquals("", show(1))
        assertEquals(0, row.itemView.layoutParams.height)
        show(0)
        // Rebinding today's listing to the same view must restore WRAP_CONTENT, so a row collapsed
        // for an old listing does not stay hidden after reuse.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.itemView.layoutParams.height)
    }

    @Test
    fun aSellerRowInThaiShowsItsCityAndStateAndNoNullJob() {
        // The state and city documents carry th names alongside en, and the row reads the th ones.
        db.document("maps/Algeria/state/Oran").set(mapOf("en" to "Oran", "th" to "โอรัน"))
        db.document("maps/Algeria/state/Oran/city/Oran").set(mapOf("en" to "Oran", "th" to "เมืองโอรัน"))
        // language is set back to en in finally, so it is reset even when an assertion fails.
        language = "th"
        try {
            val sellers = openSellers()
            rowTexts(sellers)
            idle()
            val row = sellers.findViewHolderForAdapterPosition(0)!!.itemView
            // The city's th name is shown in the second line, and the state's th name in the state
            // view.
            assertEquals("เมืองโอรัน", row.findViewById<TextView>(R.id.textConstructionMaterialsListSecond).text.toString())
            assertEquals("โอรัน", row.findViewById<TextView>(R.id.textConstructionMaterialsListState).text.toString())
            // The seller's job has no translation document.
            assertEquals("", row.findViewById<TextView>(R.id.textConstructionMaterialsList).text.toString())
        } finally {
            language = "en"
        }
    }
}
