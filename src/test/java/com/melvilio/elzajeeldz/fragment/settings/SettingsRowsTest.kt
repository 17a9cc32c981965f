/*
 * Checks screens reached from settings rows and from the settings buttons of several areas. setUp
 * signs a user in with a country, state and city, then starts MainActivity. The helpers open
 * drawer items, tap list rows or views on the current screen, and pop back. Each helper idles
 * afterwards, so navigation has finished before destination() reads the current destination. The
 * advert tests also read the "advertisements" shared preferences to confirm that a switch was
 * stored.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.app.AlertDialog
import android.content.Context
import android.widget.Button
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.AccountTestSupport.closeActivities
import com.melvilio.elzajeeldz.AccountTestSupport.idle
import com.melvilio.elzajeeldz.AccountTestSupport.nav
import com.melvilio.elzajeeldz.AccountTestSupport.resetStores
import com.melvilio.elzajeeldz.AccountTestSupport.screen
import com.melvilio.elzajeeldz.AccountTestSupport.signedIn
import com.melvilio.elzajeeldz.AccountTestSupport.startMain
import com.melvilio.elzajeeldz.AccountTestSupport.view
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.LanguageChangeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

/** The settings rows and settings buttons whose screens the first commit holds only as shells. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    /**
     * Started fresh in setUp for every test and closed in close().
     */
    private lateinit var activity: MainActivity

    @Before
    fun signedInWithAnAddress() {
        resetStores()
        signedIn(mapOf("name" to "Amina", "country" to "Algeria", "state" to "Oran", "city" to "Oran"))
        activity = startMain()
    }

    @After
    fun close() = closeActivities()

    private fun drawer(id: Int) {
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun destination() = nav(activity).currentDestination!!.id

    /**
     * Scrolls first so the row has a view holder, then clicks it; the list is found through the
     * current screen.
     */
    private fun tapRow(listId: Int, position: Int) {
        val list = screen(activity).view<RecyclerView>(listId)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun tap(id: Int) {
        screen(activity).view<android.view.View>(id).performClick()
        idle()
    }

    private fun back() {
        nav(activity).popBackStack()
        idle()
    }

    private fun openAdvertRows() {
        drawer(R.id.settings_navigation)
        tapRow(R.id.settingsRecyclerView, 5)
        // Settings row 5 opens the advertisement rows.
        assertEquals(R.id.pubFragment, destination())
    }

    @Test
    fun everyAdvertRowOpensItsScreen() {
        openAdvertRows()
        // Pairs of row position and expected destination; the loop taps each and pops back, so
        // every tap starts from the advert list.
        val rows = listOf(0 to R.id.settingsPubMainFragment, 2 to R.id.settingsPubTransportFragment,
            3 to R.id.settingsPubHealthFragment, 5 to R.id.settingsPubTouristFragment, 6 to R.id.settingsPubServicesFragment,
            7 to R.id.settingsPubMarketplaceFragment, 8 to R.id.settingsPubNurseriesFragment,
            9 to R.id.settingsPubRealEstateFragment, 10 to R.id.settingsPubIndustryFragment,
            11 to R.id.settingsPubVisitCardFragment, 12 to R.id.settingsPubMosqueFragment,
            15 to R.id.settingsPubHandmadeFragment, 16 to R.id.settingsPubTakeMeWithYouFragment)
        for ((position, id) in rows) {
            tapRow(R.id.pubRecyclerView, position)
            // The row position is in the failure message, so a failure names its row.
            assertEquals("row $position", id, destination())
            back()
        }
        // Row 3 is opened again to check the health screen's initial state: its switch unchecked
        // and the health title.
        tapRow(R.id.pubRecyclerView, 3)
        assertFalse(screen(activity).view<CompoundButton>(R.id.switchIndependenceDayAdvertisementsHealth).isChecked)
        assertEquals(activity.getString(R.string.health), activity.supportActionBar!!.title)
    }

    @Test
    fun anAdvertSwitchIsStoredAndShownOnReopening() {
        openAdvertRows()
        tapRow(R.id.pubRecyclerView, 9)
        assertEquals(activity.getString(R.string.real_estate), activity.supportActionBar!!.title)
        tap(R.id.switchStateAdvertisementsRealEstate)
        // The switch is stored as the text "true" or "false" under
        // state_advertisements_real_estate, not as a boolean.
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("advertisements", Context.MODE_PRIVATE)
        assertEquals("true", stored.getString("state_advertisements_real_estate", null))

        back()
        // The reopened screen must show the stored state: the state switch checked, the city
        // switch still unchecked.
        tapRow(R.id.pubRecyclerView, 9)
        assertTrue(screen(activity).view<CompoundButton>(R.id.switchStateAdvertisementsRealEstate).isChecked)
        assertFalse(screen(activity).view<CompoundButton>(R.id.switchCityAdvertisementsRealEstate).isChecked)
        // A second tap turns the switch off and stores "false".
        tap(R.id.switchStateAdvertisementsRealEstate)
        assertEquals("false", stored.getString("state_advertisements_real_estate", null))
    }

    @Test
    fun languageRowOpensTheLanguageScreen() {
        drawer(R.id.settings_navigation)
        // Row 7 opens the language screen, which must list at least one language.
        tapRow(R.id.settingsRecyclerView, 7)
        assertEquals(R.id.languageActivity2, destination())
        assertTrue(screen(activity) is LanguageChangeFragment)
        assertEquals(activity.getString(R.string.language), activity.supportActionBar!!.title.toString())
        assertTrue(screen(activity).view<RecyclerView>(R.id.languageRecyclerView).adapter!!.itemCount > 0)
    }

    @Test
    fun interfacesSecurityAndAddressRowsOpenTheirScreens() {
        drawer(R.id.settings_navigation)
        // Settings row 8 then interfaces row 2; further down, settings row 9 then security row 1.
        tapRow(R.id.settingsRecyclerView, 8)
        tapRow(R.id.interfacesRecyclerView, 2)
        assertEquals(R.id.interfacesDailyUpdateFragment, destination())
        // Two pops return from the sub-screen and its list to the settings list.
        back(); back()
        tapRow(R.id.settingsRecyclerView, 9)
        tapRow(R.id.securityAndPrivacyRecyclerView, 1)
        assertEquals(R.id.settingsDrawingFragment, destination())
        back(); back()
        // SettingsFragment's "Address" branch: its list holds no row of that key, so the action is taken directly.
        nav(activity).navigate(R.id.action_settingsFragment_to_locationSettingsFragment)
        idle()
        assertEquals(R.id.locationSettingsFragment, destination())
        assertEquals(activity.getString(R.string.address), activity.supportActionBar!!.title)
    }

    @Test
    fun areaSettingsButtonsOpenTheirSettingsScreens() {
        drawer(R.id.tourist_navigation)
        tap(R.id.fabSettingsTourist)
        assertEquals(R.id.settingsIdiosyncrasyTouristFragment2, destination())

        drawer(R.id.visit_card_navigation)
        tap(R.id.fabSettingsVisitCard)
        assertEquals(R.id.settingsIdiosyncrasyVisitCardFragment2, destination())

        // commit() writes synchronously, so country_idiosyncrasy_maps is already "true" when the
        // maps screen opens; with it set, the maps button is expected to show a dialog whose
        // settings button leads on.
        RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            .edit().putString("country_idiosyncrasy_maps", "true").commit()
        drawer(R.id.maps_navigation)
        tap(R.id.fabMapsJob)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<Button>(R.id.buttonSettingMapsDialogBox).performClick()
        idle()
        assertEquals(R.id.settingsIdiosyncrasyMapsFragment2, destination())

        drawer(R.id.marketplace_navigation)
        // Marketplace takes two taps: the add button, then the settings button on the screen it
        // opens.
        tap(R.id.fabMarketplaceAdd)
        tap(R.id.fabAddMarketplaceSettings)
        assertEquals(R.id.settingsPubMarketplaceFragment2, destination())

        drawer(R.id.take_me_with_you_navigation)
        // The take-me-with-you list is opened directly, and its settings button is tapped there.
        nav(activity).navigate(R.id.takeMeWithYouMyListFragment)
        idle()
        tap(R.id.fabTakeMeWithYouMyListSettings)
        assertEquals(R.id.settingsPubTakeMeWithYouFragment2, destination())
    }
}
