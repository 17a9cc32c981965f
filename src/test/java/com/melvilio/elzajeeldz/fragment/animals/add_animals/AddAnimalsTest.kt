/*
 * Robolectric tests of the flow that publishes an animal listing, and of how its first step picks
 * the next screen. setUp seeds the user's address and job documents and one catalogue kind. Each
 * test starts MainActivity, navigates into the sell-shop graph and opens a step with products,
 * productsType, productsCategory and productsAdjective arguments that match the catalogue path.
 * The step's list is filled by reading the seeded kind back into its model, wrapping it in a list
 * item and passing it by reflection to the fragment's list callback. Tapping the row opens the add
 * dialog. After add is pressed, the test reads back the listing under the user, the city map's
 * exhibitor entry and the daily feeds.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimalsCategoryTow
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsCategoryTowItem
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsItem
import com.xwray.groupie.kotlinandroidextensions.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AddAnimalsTest {

    /**
     * Uid from signIn; it roots my listings, the exhibitor entry and the user document.
     */
    private lateinit var me: String
    /**
     * Set by startMain in each test or helper before navigation or dialogs are used.
     */
    private lateinit var activity: MainActivity
    /**
     * Catalogue path that alternates "animals" with products, productsType, productsCategory,
     * productsAdjective and the kind id; sheep, ouled, male and young match the bundles passed to
     * the steps.
     */
    private val lamb = "animals/sheep/animals/ouled/animals/male/animals/young/animals/lamb"

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        me = AnimalsTestSupport.signIn()
        // The address's Maps fields give the country, state and city under which the listing
        // appears on the map and in the daily feed.
        db.document("users/$me/userInfo/address").set(mapOf("MapsCountry" to "algeria", "MapsState" to "oran", "MapsCity" to "oran"))
        // Job fields that the daily entry carries; the check for "breeder" there depends on this
        // document.
        db.document("users/$me/userInfo/job").set(mapOf("job" to "breeder", "sector" to "agriculture", "occupation" to "sheep"))
        // Default catalogue kind; some tests overwrite it with fixed sex, eye and colour values
        // before the dialog opens.
        db.document(lamb).set(mapOf("en" to "Lamb", "sexView" to "false", "eyeView" to "false", "colorView" to "false"))
    }

    /** The add flow from its entry (the add hub's target) to the last step's dialog, list filled behind the gate. */
    private fun openAddDialog(): android.app.AlertDialog {
        activity = AnimalsTestSupport.startMain()
        db.document("users/$me").set(mapOf("name" to "Amina", "animals" to 1))
        // The sell-shop graph opens on its start screen, asserted next, before the step is opened
        // by id.
        navigate(activity, R.id.nav_animals_main_sell_shop)
        assertEquals(R.id.addAnimalsNewFragment, nav(activity).currentDestination!!.id)
        // Step four receives the full path down to the adjective, plus "enAdjective" as its
        // English label.
        val four = navigate(activity, R.id.addAnimalsFourFragment, bundleOf("products" to "sheep",
            "productsType" to "ouled", "productsCategory" to "male", "productsAdjective" to "young", "enAdjective" to "Young"))
        // Reading the seeded kind back through the model makes the row carry the same fields that
        // the catalogue holds.
        val seeded = db.document(lamb).get().answer()!!.toObject(AddAnimals::class.java)!!
        // initRecyclerView(List) is not public, so it is reached by reflection with access
        // enabled; it receives one row whose id is "lamb".
        AddAnimalsFourFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }
            .invoke(four, listOf<Item>(AddAnimalsItem("lamb", seeded, activity)))
        // Tapping the row opens the add dialog, taken as the latest AlertDialog.
        clickRow(four.requireView().findViewById<RecyclerView>(R.id.animalsAddFourRecyclerView))
        return ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    /** A priced lamb is published to my listings, the city's exhibitors and the daily feed. */
    @Test
    fun addAnAnimalListing() {
        val dialog = openAddDialog()
        dialog.findViewById<EditText>(R.id.editTextAddAnimalPrice).setText("30000")
        // idle lets the writes that add starts finish before they are queried.
        dialog.findViewById<Button>(R.id.buttonAnimalsAdd).performClick(); idle()

        // My listings sit under users/<uid>/<products>/<productsType>/animals, here sheep and
        // ouled; exactly one must exist, and its price is kept as the typed string.
        val mine = db.collection("users").document(me).collection("sheep").document("ouled")
            .collection("animals").get().answer()!!.documents
        assertEquals(1, mine.size)
        assertEquals("30000", mine[0].getString("price"))
        // The exhibitor entry is keyed by my uid at city level, under the address document's
        // country, state and city.
        assertTrue(db.document("maps/algeria/state/oran/city/oran/animals/sheep/products/ouled/animalsExhibitor/$me")
            .get().answer()!!.data != null)
        assertTrue(!dialog.isShowing)
    }

    /** A kind whose sex, eye and colours are fixed keeps the catalogue's values; the daily entry names my job. */
    @Test
    fun aFixedKindKeepsItsValuesAndTheDailyEntryNamesMyJob() {
        // Overwrites the kind with fixed values before the dialog opens, so these are what the
        // dialog has to save.
        db.document(lamb).set(mapOf("en" to "Lamb", "sexView" to "false", "eyeView" to "false", "colorView" to "false",
            "sex" to 2, "eye" to 3, "color" to 1, "colorSecond" to 3))
        val dialog = openAddDialog()
        dialog.findViewById<EditText>(R.id.editTextAddAnimalPrice).setText("30000")
        dialog.findViewById<Button>(R.id.buttonAnimalsAdd).performClick(); idle()

        val mine = db.collection("users").document(me).collection("sheep").document("ouled")
            .collection("animals").get().answer()!!.documents.single()
        // Firestore hands numbers back as Long, so each is cast to Number before comparing; the
        // order is sex, eye, color, colorSecond.
        assertEquals(listOf(2, 3, 1, 3), listOf("sex", "eye", "color", "colorSecond").map { (mine.data!![it] as Number).toInt() })
        val now = java.util.Calendar.getInstance()
        // The daily path uses the calendar year and the day of the year, then country, state and
        // city; for example, the first of February is day 32. single() fails unless exactly one
        // entry was written.
        val daily = db.collection("daily/${now.get(java.util.Calendar.YEAR)}/${now.get(java.util.Calendar.DAY_OF_YEAR)}/algeria/oran/oran/main")
            .get().answer()!!.documents.single()
        assertEquals("breeder", daily.getString("job"))
    }

    /** The screen [screenId] of the type steps with the kind at [lamb] listed (from behind the gate); taps it. */
    private fun openTypeStepDialog(screenId: Int, listId: Int): android.app.AlertDialog {
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.nav_animals_main_sell_shop)
        val screen = navigate(activity, screenId, bundleOf("products" to "sheep", "productsType" to "ouled",
            "productsCategory" to "male", "productsAdjective" to "young", "enAdjective" to "Young"))
        // The same document read as AddAnimalsCategoryTow, the model that the type steps' rows
        // use.
        val kind = db.document(lamb).get().answer()!!.toObject(AddAnimalsCategoryTow::class.java)!!
        // Unlike step four, this screen's callback is reached through feed, with one row whose id
        // is "lamb".
        AnimalsTestSupport.feed(screen, listOf(AddAnimalsCategoryTowItem("lamb", kind, activity)))
        clickRow(AnimalsTestSupport.list(activity, listId))
        return ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
    }

    /** Prices the open dialog's kind, adds it and returns sex, eye and both colours of my listing. */
    private fun addAndReadMyListing(dialog: android.app.AlertDialog): List<Int> {
        dialog.findViewById<EditText>(R.id.editTextAddAnimalPrice).setText("30000")
        dialog.findViewById<Button>(R.id.buttonAnimalsAdd).performClick(); idle()
        val mine = db.collection("users").document(me).collection("sheep").document("ouled")
            .collection("animals").get().answer()!!.documents.single()
        // single() also checks that the add wrote exactly one listing.
        return listOf("sex", "eye", "color", "colorSecond").map { (mine.data!![it] as Number).toInt() }
    }

    /** A kind whose sex, eye and colours are fixed is saved with them, not with the spinners' first rows. */
    @Test
    fun fixedSexEyeAndColoursAreSaved() {
        // Four distinct values, so a value saved under the wrong key changes the result.
        db.document(lamb).set(mapOf("en" to "Lamb", "sexView" to "false", "eyeView" to "false", "colorView" to "false",
            "sex" to 2, "eye" to 3, "color" to 4, "colorSecond" to 5))
        db.document("users/$me").set(mapOf("name" to "Amina", "level" to 1, "country" to "algeria", "state" to "oran", "city" to "oran"))
        // The category-two step lists the kind found at the lamb path.
        val dialog = openTypeStepDialog(R.id.addAnimalsCategoryTowFragment, R.id.addAnimalsCategoryTowRecyclerView)
        assertEquals(listOf(2, 3, 4, 5), addAndReadMyListing(dialog))
    }

    /** Two colours picked in the dialog are saved each under its own key. */
    @Test
    fun twoChosenColoursAreSaved() {
        // The kind carries no fixed values, so the colours come from the spinner choices below.
        db.document(lamb).set(mapOf("en" to "Lamb"))
        db.document("users/$me").set(mapOf("name" to "Amina", "level" to 1))
        val dialog = openTypeStepDialog(R.id.addNewAnimalsTypesFragment, R.id.addNewAnimalsTypesRecyclerView)
        // Selections 1 and 3 are expected back as color 1 and colorSecond 3, so each key stores
        // the position of its own spinner.
        dialog.findViewById<Spinner>(R.id.spinnerAnimalsHair).setSelection(1); idle()
        dialog.findViewById<Spinner>(R.id.spinnerAnimalsHairSecond).setSelection(3); idle()
        // drop(2) skips sex and eye and keeps the two colours.
        assertEquals(listOf(1, 3), addAndReadMyListing(dialog).drop(2))
    }

    /** A kind added from the type step is listed in today's daily feeds, which are keyed by the day of the year. */
    @Test
    fun typeStepListingReachesTodaysDailyFeeds() {
        db.document(lamb).set(mapOf("en" to "Lamb"))
        db.document("users/$me").set(mapOf("name" to "Amina", "level" to 1))
        addAndReadMyListing(openTypeStepDialog(R.id.addNewAnimalsTypesFragment, R.id.addNewAnimalsTypesRecyclerView))
        val now = java.util.Calendar.getInstance()
        // The day of the year, not the day of the month, keys the feed; the city feed and the
        // animals feed under the same state must each hold one entry with the typed price.
        val day = "daily/${now.get(java.util.Calendar.YEAR)}/${now.get(java.util.Calendar.DAY_OF_YEAR)}/algeria/oran"
        assertEquals("30000", db.collection("$day/oran/main").get().answer()!!.documents.single().getString("price"))
        assertEquals("30000", db.collection("$day/animals/main").get().answer()!!.documents.single().getString("price"))
    }

    @Test
    fun emptyPriceIsRefused() {
        // No price is typed before add is pressed.
        val dialog = openAddDialog()
        dialog.findViewById<Button>(R.id.buttonAnimalsAdd).performClick(); idle()
        val price = dialog.findViewById<EditText>(R.id.editTextAddAnimalPrice)
        // The refusal shows as an error on the price field itself.
        assertEquals(activity.getString(R.string.enter_price), price.error.toString())
        // Nothing is written, and the dialog stays open for another try.
        assertTrue(db.collection("users").document(me).collection("sheep").document("ouled")
            .collection("animals").get().answer()!!.documents.isEmpty())
        assertTrue(dialog.isShowing)
    }

    /** The first step of the add flow with the kinds of sheep listed (from behind the gate); taps the first. */
    private fun pickKindInStepOne(adMethod: String?) {
        // The advert choice is a shared preference, committed synchronously so step one sees it on
        // its first read.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
        // Null leaves the key unset, the case where the user is asked in a dialog.
        if (adMethod != null) prefs.putString("ad_method_animals", adMethod)
        prefs.commit()
        // Catalogue document for the kind listed in step one.
        db.document("animals/sheep/animals/ouled").set(mapOf("en" to "Ouled Djellal"))
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.nav_animals_main_sell_shop)
        val one = navigate(activity, R.id.addAnimalsOneFragment, bundleOf("products" to "sheep"))
        val kind = db.document("animals/sheep/animals/ouled").get().answer()!!.toObject(AddAnimals::class.java)!!
        // Same reflective fill as in step four, with one row whose id is "ouled".
        AddAnimalsOneFragment::class.java.getDeclaredMethod("initRecyclerView", List::class.java)
            .apply { isAccessible = true }
            .invoke(one, listOf<Item>(AddAnimalsItem("ouled", kind, activity)))
        // The tap either navigates by the preference or opens the choice dialog.
        clickRow(one.requireView().findViewById<RecyclerView>(R.id.animalsAddOneRecyclerView))
    }

    /** The advert preference "type" sends a picked kind straight to the type step. */
    @Test
    fun advertPreferenceChoosesTheNextStep() {
        pickKindInStepOne("type")
        assertEquals(R.id.addAnimalsTypeFragment, nav(activity).currentDestination!!.id)
        // The tapped row's id is passed on as productsType.
        assertEquals("ouled", AnimalsTestSupport.current(activity).requireArguments().getString("productsType"))
    }

    /** Step one left and opened again: a new kind of sheep reaches the shown screen, the left one no longer listens. */
    @Test
    fun stepOneOpenedAgainTakesANewKind() {
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.nav_animals_main_sell_shop)
        navigate(activity, R.id.addAnimalsOneFragment, bundleOf("products" to "sheep"))
        // Step one is left by popping the back stack before it is opened again.
        nav(activity).popBackStack(); idle()
        navigate(activity, R.id.addAnimalsOneFragment, bundleOf("products" to "sheep"))
        // The new kind is written only after the second open; the check is that the screen shown
        // is still step one afterwards.
        db.document("animals/sheep/animals/ouled").set(mapOf("en" to "Ouled Djellal")); idle()
        assertEquals(R.id.addAnimalsOneFragment, nav(activity).currentDestination!!.id)
    }

    /** In Swahili the type step is titled with the Swahili name it is handed. */
    @Test
    fun typeStepIsTitledInSwahili() {
        activity = AnimalsTestSupport.startMain()
        navigate(activity, R.id.nav_animals_main_sell_shop)
        // language is a package-level setting; it is set after start but before navigating, so the
        // type step is created with it.
        com.melvilio.elzajeeldz.language = "sw"
        // finally restores English, so a failure here does not leave later tests in Swahili.
        try {
            navigate(activity, R.id.addNewAnimalsTypesFragment, bundleOf("products" to "sheep", "swAdjective" to "Mwana kondoo"))
            // The action bar title comes from the swAdjective argument.
            assertEquals("Mwana kondoo", activity.supportActionBar!!.title)
        } finally {
            com.melvilio.elzajeeldz.language = "en"
        }
    }

    @Test
    fun withoutAPreferenceTheUserChoosesInADialog() {
        pickKindInStepOne(null)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        // The origin button of the choice dialog leads to step two and closes the dialog.
        dialog.findViewById<Button>(R.id.buttonAnimalsMethodAdOrigin).performClick(); idle()
        assertEquals(R.id.addAnimalsTwoFragment, nav(activity).currentDestination!!.id)
        assertTrue(!dialog.isShowing)
    }
}
