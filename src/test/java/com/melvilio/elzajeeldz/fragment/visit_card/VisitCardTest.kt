/*
 * Drives the visit-card screens of MainActivity under Robolectric for a signed-in user whose
 * profile places them in Oran, Algeria. Each test writes the Firestore documents its lists read,
 * then taps rows, floating buttons and dialog spinners. It then checks the navigation destination,
 * what an adapter holds, or the documents saved under users/{uid}. Every action is followed by
 * idle() so queued callbacks and navigation have run before the next assertion. current() looks up
 * the fragment on screen each time it is called, so a fragment reference taken before a navigation
 * still points at the old screen.
 */
package com.melvilio.elzajeeldz.fragment.visit_card

import android.os.Looper
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.xwray.groupie.kotlinandroidextensions.Item
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VisitCardTest {

    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String
    private lateinit var main: MainActivity

    /**
     * Moves the main looper 100 ms forward in simulated time and runs every task due in that
     * window; the tests rely on the callbacks queued by a click or a query having run once this
     * returns.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Before
    fun signInAndOpenVisitCards() {
        // Done first, before anything reads Firebase, so the store, the signed-in user and storage
        // start over for each test.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        // The location globals outlive a test; MainActivity fills them from the profile.
        com.melvilio.elzajeeldz.mCountry = ""; com.melvilio.elzajeeldz.mState = ""; com.melvilio.elzajeeldz.mCity = ""
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        // The uid is read on the very next line with no idle, so the test relies on account
        // creation signing the user in at once; a null currentUser fails here.
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Written before the activity is built so its profile read finds country, state and city;
        // the browse test later expects the state, Oran, to be passed on as an argument.
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        // setup() takes the activity through create, start and resume, and the idle lets its first
        // loads settle before the drawer menu is used.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Triggers the visit-card entry of the drawer menu without opening the drawer; every test
        // starts on the screen this reaches, visitCardHomeFragment.
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView)
            .menu.performIdentifierAction(R.id.visit_card_navigation, 0)
        idle()
    }

    private val nav get() = main.findNavController(R.id.my_nav_host)

    /**
     * The screen shown is the first child of the nav host fragment's child fragment manager; the
     * !! fails the test if the host is not found.
     */
    private fun current(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.fragments.first()

    private fun tapRow(recycler: Int, position: Int) {
        val list = current().requireView().findViewById<RecyclerView>(recycler)
        // A RecyclerView has no row views until it is measured and laid out; the tall 4000 pixel
        // box lets the later positions tapped here be bound, since
        // findViewHolderForAdapterPosition returns null for a row that is not laid out and the !!
        // would fail.
        list.measure(0, 0); list.layout(0, 0, 720, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** What the user picks in a spinner, as the spinner reports it. */
    private fun pick(spinner: Spinner, position: Int) {
        // Calls the listener directly with a row view built by the spinner's own adapter, so the
        // screen's selection code runs as for a real pick; the listener must be set and the
        // adapter must hold more than position items.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, spinner.adapter.getView(position, null, spinner), position, position.toLong())
        idle()
    }

    @Test
    fun browsingByLocationListsMyCityThenItsVisitCards() {
        // Only the city document is written; a collection query returns it even though its parent
        // documents were never created.
        db.document("maps/Algeria/state/Oran/city/Oran").set(mapOf("en" to "Oran"))
        assertEquals(R.id.visitCardHomeFragment, nav.currentDestination!!.id)
        // Row 4 of the home list opens the city list, and the stateList argument carries the
        // profile's state, Oran.
        tapRow(R.id.visitCardHomeRecyclerView, 4)
        assertEquals(R.id.visitCardCityFragment, nav.currentDestination!!.id)
        assertEquals("Oran", current().requireArguments().getString("stateList"))

        var items: List<Item> = emptyList()
        // The test runs the city query itself and turns each document into a MapsCityItem keyed by
        // its document id, ready to hand to the screen.
        db.collection("maps/Algeria/state/Oran/city").get().addOnSuccessListener { snapshot ->
            items = snapshot.documents.map { MapsCityItem(it.id, it.toObject(MapsCity::class.java)!!, main) }
        }
        idle()
        val fragment = current()
        // The private initRecyclerView is found by reflection, by name and one List parameter;
        // renaming it or changing its parameters makes this throw NoSuchMethodException at run
        // time instead of failing to compile.
        fragment.javaClass.getDeclaredMethod("initRecyclerView", List::class.java).apply { isAccessible = true }
            .invoke(fragment, items)
        idle()
        // Tapping the single city row opens the job list for that place, with cityList set to the
        // city.
        tapRow(R.id.VisitCardCityRecyclerView, 0)
        assertEquals(R.id.visitCardLocationJobFragment, nav.currentDestination!!.id)
        assertEquals("Oran", current().requireArguments().getString("cityList"))
    }

    @Test
    fun aComputerProgramIsAddedToMyVisitCard() {
        // The segment "computer programs", space included, names both the top collection and the
        // subcollection under each category.
        db.document("computer programs/Office").set(mapOf("en" to "Office"))
        db.document("computer programs/Office/computer programs/Word").set(mapOf("en" to "Word"))
        // The floating button opens the add-information menu; row 4 of that menu is the
        // computer-programs screen.
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        assertEquals(R.id.addInformationVisitCardFragment, nav.currentDestination!!.id)
        tapRow(R.id.recyclerViewAddInformationVisitCard, 4)
        assertEquals(R.id.addInformationComputerProgramsVisitCardFragment, nav.currentDestination!!.id)

        current().requireView().findViewById<android.view.View>(R.id.fabAddInformationComputerProgramsVisitCard).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Picking the first category fills the program spinner from Office's subcollection, so
        // these two picks must come in this order.
        pick(dialog.findViewById(R.id.spinnerAddInformationComputerProgramsType), 0)
        pick(dialog.findViewById(R.id.spinnerAddInformationComputerPrograms), 0)
        dialog.findViewById<Button>(R.id.buttonAddInformationComputerProgramsAdd).performClick()
        idle()

        var saved: Map<String, Any>? = null
        // The saved document id joins category and program with a hyphen, Office-Word; the test
        // expects computerPrograms to hold Office and computerProgramsType to hold Word.
        db.document("users/$uid/Computer Programs/Office-Word").get().addOnSuccessListener { saved = it.data }
        idle()
        assertEquals("Office", saved!!["computerPrograms"])
        assertEquals("Word", saved!!["computerProgramsType"])
    }

    @Test
    fun myEducationIsSavedAndListed() {
        // Country and state documents are written explicitly because the spinners list the
        // documents in maps and in maps/Algeria/state; the university sits under the state in a
        // University subcollection.
        db.document("maps/Algeria").set(mapOf("en" to "Algeria"))
        db.document("maps/Algeria/state/Oran").set(mapOf("en" to "Oran"))
        db.document("maps/Algeria/state/Oran/University/USTO").set(mapOf("en" to "USTO"))
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        // Row 1 of the add-information menu is the education screen.
        tapRow(R.id.recyclerViewAddInformationVisitCard, 1)
        assertEquals(R.id.addInformationStudyFragment, nav.currentDestination!!.id)

        current().requireView().findViewById<android.view.View>(R.id.fabAddInformationStudy).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The picks run country, state, then city, each one loading the next spinner's items.
        pick(dialog.findViewById(R.id.spinnerAddStudyCountry), 0)
        pick(dialog.findViewById(R.id.spinnerAddStudyState), 0)
        pick(dialog.findViewById(R.id.spinnerAddStudyCity), 0)
        dialog.findViewById<Button>(R.id.btnAddStudy).performClick()
        idle()

        // get() starts the query, and result is read only after idle(), so the task must have
        // completed by then; result!! fails if it has not.
        val saved = db.collection("users/$uid/InformationStudy").get().also { idle() }.result!!.documents
        // The id is pinned exactly as saved, and the second check pairs the stored country with
        // the stored state.
        assertEquals(listOf("USTO-null-null"), saved.map { it.id })
        assertEquals(mapOf("Algeria" to "Oran"), mapOf(saved[0].getString("country") to saved[0].getString("state")))

        // Behind the package-name gate the screen lists what was saved.
        val study = current() as com.melvilio.elzajeeldz.fragment.visit_card.add_your_information.AddInformationStudyFragment
        study.initRecyclerView(saved.map { com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationUniversityStudyVisitCardItem(it.id,
            it.toObject(com.melvilio.elzajeeldz.model.visit_card.AddInformationUniversityStudyVisitCard::class.java)!!, main) })
        val list = study.requireView().findViewById<RecyclerView>(R.id.addInformationStudyRecycler)
        // Laid out as in tapRow so that childCount counts bound rows: one saved document gives
        // exactly one row.
        list.measure(0, 0); list.layout(0, 0, 720, 4000); idle()
        assertEquals(1, list.childCount)
        // Back from the education screen returns to the add-information menu it was opened from.
        main.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(R.id.addInformationVisitCardFragment, nav.currentDestination!!.id)
    }

    @Test
    fun myUniversityStudyIsSavedWithWhatIPicked() {
        // Seeds a chain with one item per spinner: country, state and university under maps, then
        // faculty, specialization and option nested under University/USTO, with phase in its own
        // Phase subcollection.
        db.document("maps/Algeria").set(mapOf("en" to "Algeria"))
        db.document("maps/Algeria/state/Oran").set(mapOf("en" to "Oran"))
        db.document("maps/Algeria/state/Oran/University/USTO").set(mapOf("en" to "USTO"))
        db.document("University/USTO/University/Science").set(mapOf("en" to "Science"))
        db.document("University/USTO/Phase/Licence").set(mapOf("en" to "Licence"))
        db.document("University/USTO/University/Science/University/Physics").set(mapOf("en" to "Physics"))
        db.document("University/USTO/University/Science/University/Physics/University/Optics").set(mapOf("en" to "Optics"))
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        tapRow(R.id.recyclerViewAddInformationVisitCard, 3)
        assertEquals(R.id.addInformationUniversityStudyVisitCardFragment, nav.currentDestination!!.id)

        current().requireView().findViewById<android.view.View>(R.id.fabAddInformationUniversityStudyVisitCard).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Order matters: each pick loads the next spinner, and the count check before each pick
        // shows the load found exactly the one seeded document.
        for (spinner in listOf(R.id.spinnerAddUniversityStudyCountry, R.id.spinnerAddUniversityStudyState,
                R.id.spinnerAddUniversityStudyName, R.id.spinnerAddUniversityStudyFaculty, R.id.spinnerAddUniversityStudyPhase,
                R.id.spinnerAddUniversityStudySpecialization, R.id.spinnerAddUniversityStudyOption)) {
            val picked = dialog.findViewById<Spinner>(spinner)
            assertEquals(1, picked.adapter.count)
            pick(picked, 0)
        }
        dialog.findViewById<Button>(R.id.btnAddUniversityStudy).performClick()
        idle()

        val saved = db.collection("users/$uid/InformationUniversityStudy").get().also { idle() }.result!!.documents
        // The id joins university, option and phase, giving USTO-Optics-Licence, while the fields
        // keep each pick under its own name.
        assertEquals(listOf("USTO-Optics-Licence"), saved.map { it.id })
        assertEquals(listOf("USTO", "Science", "Licence", "Physics", "Optics"),
            listOf("university", "faculty", "phase", "specialization", "option").map { saved[0].getString(it) })
    }

    @Test
    fun anotherCountryLeavesNoUniversityRowsOfTheFirst() {
        // Tunisia has a state, Sfax, but no universities, so once it is picked every
        // university-level spinner is expected to be empty.
        db.document("maps/Algeria").set(mapOf("en" to "Algeria"))
        db.document("maps/Algeria/state/Oran").set(mapOf("en" to "Oran"))
        db.document("maps/Algeria/state/Oran/University/USTO").set(mapOf("en" to "USTO"))
        db.document("maps/Tunisia").set(mapOf("en" to "Tunisia"))
        db.document("maps/Tunisia/state/Sfax").set(mapOf("en" to "Sfax"))
        db.document("University/USTO/University/Science").set(mapOf("en" to "Science"))
        db.document("University/USTO/University/Science/University/Physics").set(mapOf("en" to "Physics"))
        db.document("University/USTO/University/Science/University/Physics/University/Optics").set(mapOf("en" to "Optics"))
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        tapRow(R.id.recyclerViewAddInformationVisitCard, 3)
        current().requireView().findViewById<android.view.View>(R.id.fabAddInformationUniversityStudyVisitCard).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Phase is not among these four; it is neither seeded nor picked in this test.
        val lower = listOf(R.id.spinnerAddUniversityStudyName, R.id.spinnerAddUniversityStudyFaculty,
            R.id.spinnerAddUniversityStudySpecialization, R.id.spinnerAddUniversityStudyOption).map { dialog.findViewById<Spinner>(it) }
        pick(dialog.findViewById(R.id.spinnerAddUniversityStudyCountry), 0)
        pick(dialog.findViewById(R.id.spinnerAddUniversityStudyState), 0)
        for (spinner in lower) pick(spinner, 0)
        // With Algeria picked, each of the four holds its one seeded item.
        assertEquals(listOf(1, 1, 1, 1), lower.map { it.count })

        // Index 1 is Tunisia because the countries come back ordered by document id; switching is
        // expected to empty all four lists rather than keep Algeria's rows.
        pick(dialog.findViewById(R.id.spinnerAddUniversityStudyCountry), 1)
        assertEquals(listOf(0, 0, 0, 0), lower.map { it.count })
    }

    @Test
    fun aNumberNotYetRegisteredCanBeSubmitted() {
        // No PhoneActivation document is written, so the number typed here is not registered yet.
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        // Row 0 of the add-information menu is the phone screen.
        tapRow(R.id.recyclerViewAddInformationVisitCard, 0)
        assertEquals(R.id.addInformationPhoneVisitCardFragment, nav.currentDestination!!.id)
        val view = current().requireView()
        view.findViewById<android.widget.EditText>(R.id.editAddInformationPhoneNumber).setText("0551234567")
        idle()
        assertEquals(true, view.findViewById<Button>(R.id.buttonAddInformationPhoneNumber).isEnabled)
    }

    @Test
    fun aComputerProgramPickedInFrenchIsSavedWithItsCertificate() {
        // Each document carries an en and an fr label; in French the category shows as
        // Bureautique.
        db.document("computer programs/Office").set(mapOf("en" to "Office", "fr" to "Bureautique"))
        db.document("computer programs/Office/computer programs/Word").set(mapOf("en" to "Word", "fr" to "Word"))
        db.document("computer programs/Office/computer programs/Word/Certificate/MOS").set(mapOf("en" to "MOS", "fr" to "MOS"))
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        tapRow(R.id.recyclerViewAddInformationVisitCard, 4)
        // language is a package-level global, and the finally block sets it back to en so a
        // failure here cannot leave French on for later tests.
        com.melvilio.elzajeeldz.language = "fr"
        try {
            current().requireView().findViewById<android.view.View>(R.id.fabAddInformationComputerProgramsVisitCard).performClick()
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            pick(dialog.findViewById(R.id.spinnerAddInformationComputerProgramsType), 0)
            pick(dialog.findViewById(R.id.spinnerAddInformationComputerPrograms), 0)
            // The third spinner lists the Certificate subcollection of the picked program.
            pick(dialog.findViewById(R.id.spinnerAddInformationComputerProgramsCertificate), 0)
            dialog.findViewById<Button>(R.id.buttonAddInformationComputerProgramsAdd).performClick()
            idle()
        } finally { com.melvilio.elzajeeldz.language = "en" }

        var saved: Map<String, Any>? = null
        // The document is read at Office-Word, so picking from French labels is expected to save
        // under the document ids, with MOS as the certificate.
        db.document("users/$uid/Computer Programs/Office-Word").get().addOnSuccessListener { saved = it.data }
        idle()
        assertEquals("MOS", saved!!["computerProgramsCertificate"])
    }

    @Test
    fun anotherSectorListsTheOccupationsOfItsFirstJob() {
        // Each level's subcollection is named after its parent document: job/Health holds
        // Health/Nurse, and Nurse holds Nurse/ER.
        db.document("job/Health").set(mapOf("en" to "Health"))
        db.document("job/Health/Health/Nurse").set(mapOf("en" to "Nurse"))
        db.document("job/Health/Health/Nurse/Nurse/ER").set(mapOf("en" to "ER"))
        db.document("job/IT").set(mapOf("en" to "IT"))
        db.document("job/IT/IT/Dev").set(mapOf("en" to "Dev"))
        db.document("job/IT/IT/Dev/Dev/Backend").set(mapOf("en" to "Backend"))
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        tapRow(R.id.recyclerViewAddInformationVisitCard, 2)
        current().requireView().findViewById<android.view.View>(R.id.fabAddInformationExperienceVisitCard).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val occupations = dialog.findViewById<Spinner>(R.id.spinnerDialogAddInformationExperienceOccupation)
        // Picking the sector and then the job fills occupations with ER, the only entry under
        // Nurse.
        pick(dialog.findViewById(R.id.spinnerDialogAddInformationExperienceSector), 0)
        pick(dialog.findViewById(R.id.spinnerDialogAddInformationExperienceJob), 0)
        assertEquals("ER", occupations.adapter.getItem(0))

        // Only the sector is picked again; the occupations are expected to follow IT's first job,
        // Dev, and hold Backend alone, with no Health entry left behind.
        pick(dialog.findViewById(R.id.spinnerDialogAddInformationExperienceSector), 1)
        assertEquals(listOf("Backend"), (0 until occupations.adapter.count).map { occupations.adapter.getItem(it) })
    }

    @Test
    fun aSecondCountryPickedQuicklyListsOnlyItsStates() {
        // Algeria is written last, yet the countries are listed by document id, so Algeria is
        // position 0 and Tunisia position 1.
        db.document("maps/Algeria/state/Oran").set(mapOf("en" to "Oran"))
        db.document("maps/Tunisia").set(mapOf("en" to "Tunisia"))
        db.document("maps/Tunisia/state/Sfax").set(mapOf("en" to "Sfax"))
        db.document("maps/Algeria").set(mapOf("en" to "Algeria"))
        current().requireView().findViewById<android.view.View>(R.id.fabAddVisitCard).performClick()
        idle()
        tapRow(R.id.recyclerViewAddInformationVisitCard, 1)
        current().requireView().findViewById<android.view.View>(R.id.fabAddInformationStudy).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val countries = dialog.findViewById<Spinner>(R.id.spinnerAddStudyCountry)
        // The first selection gets no idle before the second pick, so both state lookups are
        // pending at once; the states spinner is expected to end with Sfax only, with no Oran from
        // the earlier lookup.
        countries.onItemSelectedListener!!.onItemSelected(countries, countries, 0, 0L)
        pick(countries, 1)
        val states = dialog.findViewById<Spinner>(R.id.spinnerAddStudyState)
        assertEquals(listOf("Sfax"), (0 until states.adapter.count).map { states.adapter.getItem(it) })
    }
}
