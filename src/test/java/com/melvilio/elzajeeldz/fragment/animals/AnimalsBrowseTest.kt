/*
 * Robolectric tests for browsing animals from the drawer: kinds, then types, then countries. Each
 * step is checked through the NavController's destination and the rows of that screen's
 * RecyclerView. Documents are seeded in the test database before MainActivity starts or while it
 * runs. Two tests check that the kinds list updates after leaving and reopening it, and that the
 * countries' dialog is not shown twice after a background round trip.
 */
package com.melvilio.elzajeeldz.fragment.animals

import android.content.Context
import androidx.core.os.bundleOf
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsHomeBinding
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnimalsBrowseTest {

    @Before
    fun setUp() {
        // State is reset before signing in; these tests do not use the returned user id.
        AnimalsTestSupport.reset()
        AnimalsTestSupport.signIn()
    }

    /** Drawer "Animals" -> animal kinds -> types -> the countries to browse them in. */
    @Test
    fun browseAnimalsByTypeAndLocation() {
        db.document("animals/sheep").set(mapOf("en" to "Sheep"))
        db.document("animals/sheep/animals/ouled_djellal").set(mapOf("en" to "Ouled Djellal"))
        db.document("maps/algeria").set(mapOf("en" to "Algeria"))
        // commit() writes synchronously, so the preference is stored before startMain runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            .edit().putString("country_idiosyncrasy_animals", "true").commit()

        val activity = AnimalsTestSupport.startMain()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.animals_navigation, 0)
        idle()
        // The drawer item lands on the kinds screen, whose list holds exactly one row for the one
        // seeded kind.
        assertEquals(R.id.animalsHomeFragment, nav(activity).currentDestination!!.id)
        val home = current(activity) as AnimalsHomeFragment
        val homeList = FragmentAnimalsHomeBinding.bind(home.requireView()).animalsRecycleView
        // The kinds list shows pictures only: one row per document of "animals".
        assertEquals(1, homeList.adapter!!.itemCount)

        clickRow(homeList)
        assertEquals(R.id.animalsTypeFragment, nav(activity).currentDestination!!.id)
        // The tapped kind's document id, "sheep", is passed on as the "products" argument to the
        // types screen.
        assertEquals("sheep", current(activity).requireArguments().getString("products"))
        val typeList = (current(activity) as AnimalsTypeFragment).requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.animalsTypeRecyclerView)
        assertTrue(rowTexts(typeList).contains("Ouled Djellal"))

        // Tapping the only type row moves to the countries screen, which lists the seeded
        // "Algeria".
        clickRow(typeList)
        assertEquals(R.id.countryAnimalsFragment, nav(activity).currentDestination!!.id)
        val countryList = current(activity).requireView()
            .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.countryAnimalsRecyclerView)
        assertTrue(rowTexts(countryList).contains("Algeria"))
    }

    /** The kinds, left through the drawer and opened again, list a kind added after. */
    @Test
    fun animalKindsOpenedAgainListANewKind() {
        db.document("animals/sheep").set(mapOf("en" to "Sheep"))
        val activity = AnimalsTestSupport.startMain()
        val drawer = activity.findViewById<NavigationView>(R.id.navView).menu
        // Opens the kinds screen, leaves to mainFragment and opens it again before the second kind
        // is written.
        drawer.performIdentifierAction(R.id.animals_navigation, 0); idle()
        drawer.performIdentifierAction(R.id.mainFragment, 0); idle()
        drawer.performIdentifierAction(R.id.animals_navigation, 0); idle()

        // Written after the reopen; idle() lets the update reach the list, so a count of 2 shows
        // the reopened screen follows later changes.
        db.document("animals/goat").set(mapOf("en" to "Goat")); idle()
        val home = current(activity) as AnimalsHomeFragment
        assertEquals(2, FragmentAnimalsHomeBinding.bind(home.requireView()).animalsRecycleView.adapter!!.itemCount)
    }

    /** The countries' city dialog shows once when the app comes back from the background. */
    @Test
    fun cityDialogShowsOnceAfterTheBackground() {
        // Builds the activity directly with a controller so the test can pause, stop and restart
        // it; setup() takes it to resumed.
        val app = Robolectric.buildActivity(MainActivity::class.java).setup(); idle()
        navigate(app.get(), R.id.animals_navigation)
        navigate(app.get(), R.id.countryAnimalsFragment, bundleOf("products" to "sheep", "productsType" to "ouled_djellal"))
        // Exactly one dialog is showing once the countries screen opens for a type.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })

        // Pausing and stopping, then starting and resuming, stands for the app going to the
        // background and back; the count of showing dialogs must still be one.
        app.pause().stop(); idle()
        app.start().resume(); idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }
}
