/*
 * Robolectric tests that drive the industry screens of MainActivity through the navigation graph.
 * Each test clears the stores and the location globals, signs a user in, seeds a three-level
 * industry tree, and then opens the industry list from the drawer. The tests do not wait for each
 * fragment's own query. Instead they hand each screen its rows through the support helpers, tap a
 * row, and check which destination comes next and what arguments it received. A shared preference
 * written in some tests decides whether an option leads to a country list or straight to the
 * profile's city list. Later tests cover the long-press spare-parts branch and screens that are
 * left before their data arrives.
 */
package com.melvilio.elzajeeldz.fragment.industry

import android.content.Context
import android.os.Bundle
import android.widget.Button
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.list
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.fragment.industry.spare_parts.MarketIndustryCountryFragment
import com.melvilio.elzajeeldz.fragment.industry.spare_parts.MarketIndustryStateFragment
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.industry.Industry
import com.melvilio.elzajeeldz.model.industry.IndustryList
import com.melvilio.elzajeeldz.model.industry.IndustryOption
import com.melvilio.elzajeeldz.model.industry.IndustryType
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.model.navigation_main.MapsState
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryItem
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryListItem
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryOptionItem
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryTypeItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem
import com.melvilio.elzajeeldz.recyclerview.maps.MapsStateItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IndustryTest {

    @Before
    fun setUp() {
        // Stores are cleared before anything is seeded, so documents written by an earlier test
        // cannot show up as rows or titles here.
        AnimalsTestSupport.reset()
        // The globals are blanked so that no location from a previous test picks the step after an
        // option. With them empty, the first test ends on the profile's own city.
        mCountry = ""; mState = ""; mCity = ""
        // signIn returns the id under which the profile is written. Its city, arzew, is the value
        // the first test later expects as the cityList argument.
        val me = AnimalsTestSupport.signIn()
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "algeria", "state" to "oran", "city" to "arzew"))
        // Each level lives in an "industry" subcollection of its parent, which makes steel, pipes
        // and welded an industry, a type and an option. Their "en" fields are the titles the rows,
        // toasts and action bar show.
        db.document("industry/steel").set(mapOf("en" to "Steel"))
        db.document("industry/steel/industry/pipes").set(mapOf("en" to "Pipes"))
        db.document("industry/steel/industry/pipes/industry/welded").set(mapOf("en" to "Welded"))
    }

    /** Behind the package-name gate: hands the fragment's own list callback the seeded items. */
    private fun startIndustry(): MainActivity {
        val activity = AnimalsTestSupport.startMain()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.industry_navigation, 0)
        idle()
        // Checking the destination here makes a failed drawer navigation fail in setup, rather
        // than later as a missing list.
        assertEquals(R.id.industryFragment, nav(activity).currentDestination!!.id)
        // The IndustryItem is built from the stored document, so the row text comes from the
        // seeded "en" title, Steel.
        feed(current(activity), listOf(IndustryItem("steel", doc("industry/steel", Industry::class.java), activity)))
        return activity
    }

    /** Drawer "Industry" -> an industry -> its types -> its options; then the location lists. */
    @Test
    fun browseIndustryByTypeOptionAndLocation() {
        val activity = startIndustry()
        assertTrue(rowTexts(list(activity, R.id.industryRecyclerView)).contains("Steel"))
        // The row's id "steel", not its title "Steel", is what the type screen receives under
        // "industry".
        clickRow(list(activity, R.id.industryRecyclerView))
        assertEquals(R.id.industryTypeFragment, nav(activity).currentDestination!!.id)
        assertEquals("steel", current(activity).requireArguments().getString("industry"))

        feed(current(activity), listOf(IndustryTypeItem("pipes", doc("industry/steel/industry/pipes", IndustryType::class.java), activity)))
        assertTrue(rowTexts(list(activity, R.id.industryTypeRecyclerView)).contains("Pipes"))
        clickRow(list(activity, R.id.industryTypeRecyclerView))
        assertEquals(R.id.industryOptionFragment, nav(activity).currentDestination!!.id)
        assertEquals("pipes", current(activity).requireArguments().getString("industryType"))
        // The action bar takes the title of the tapped type, while the argument keeps its id.
        assertEquals("Pipes", activity.supportActionBar!!.title.toString())

        feed(current(activity), listOf(IndustryOptionItem("welded",
            doc("industry/steel/industry/pipes/industry/welded", IndustryOption::class.java), activity)))
        clickRow(list(activity, R.id.industryOptionRecyclerView))
        // Tapping an option toasts its title before moving on.
        assertEquals("Welded", ShadowToast.getTextOfLatestToast())

        // No location preference: the country step goes straight to the list of the profile's city.
        assertEquals(R.id.industryCityListFragment, nav(activity).currentDestination!!.id)
        // The arguments build up along the chain: each screen passes on what it received plus its
        // own pick. Here that gives industry, type, option and then the profile's city as
        // cityList.
        val args = current(activity).requireArguments()
        assertEquals(listOf("steel", "pipes", "welded", "arzew"),
            listOf("industry", "industryType", "industryOption", "cityList").map { args.getString(it) })
        // An IndustryListItem for steel is fed to the city list, and tapping it returns to the
        // type screen, which leads back into the industry tree.
        feed(current(activity), listOf(IndustryListItem("steel", doc("industry/steel", IndustryList::class.java), activity)))
        assertTrue(rowTexts(list(activity, R.id.industryCityListRecyclerView)).contains("Steel"))
        clickRow(list(activity, R.id.industryCityListRecyclerView))
        assertEquals(R.id.industryTypeFragment, nav(activity).currentDestination!!.id)
    }

    /** With the country preference: the option opens the countries, a country its states. */
    @Test
    fun anOptionOpensTheCountriesOfItsListings() {
        // The preference holds the string "true" and is committed synchronously before the
        // activity starts. It turns the option's next step into the country list instead of the
        // city list.
        RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            .edit().putString("country_idiosyncrasy_industry", "true").commit()
        // The country document is seeded so that the MapsCountryItem below has a title to load.
        db.document("maps/algeria").set(mapOf("en" to "Algeria"))
        val activity = startIndustry()
        clickRow(list(activity, R.id.industryRecyclerView))
        feed(current(activity), listOf(IndustryTypeItem("pipes", doc("industry/steel/industry/pipes", IndustryType::class.java), activity)))
        clickRow(list(activity, R.id.industryTypeRecyclerView))
        feed(current(activity), listOf(IndustryOptionItem("welded",
            doc("industry/steel/industry/pipes/industry/welded", IndustryOption::class.java), activity)))
        clickRow(list(activity, R.id.industryOptionRecyclerView))
        assertEquals(R.id.industryCountryFragment, nav(activity).currentDestination!!.id)
        // On the country screen, the action bar shows the tapped option's title.
        assertEquals("Welded", activity.supportActionBar!!.title.toString())

        feed(current(activity), listOf(MapsCountryItem("algeria", doc("maps/algeria", MapsCountry::class.java), activity)))
        clickRow(list(activity, R.id.countryIndustryRecyclerView))
        // Tapping a country opens a dialog instead of navigating. Its go-to-state button is what
        // moves on, and idle() lets that navigation finish.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnGoToState).performClick()
        idle()
        assertEquals(R.id.industryStateFragment, nav(activity).currentDestination!!.id)
        val args = current(activity).requireArguments()
        // countryList carries the id of the tapped country row along with the three industry
        // arguments.
        assertEquals(listOf("steel", "pipes", "welded", "algeria"),
            listOf("industry", "industryType", "industryOption", "countryList").map { args.getString(it) })
    }

    /** A long press on an industry opens the spare-parts market: country -> state -> city. */
    @Test
    fun browseSparePartsMarketByLocation() {
        RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            .edit().putString("country_idiosyncrasy_industry", "true").commit()
        db.document("maps/algeria").set(mapOf("en" to "Algeria"))
        db.document("maps/algeria/state/oran").set(mapOf("en" to "Oran"))
        db.document("maps/algeria/state/oran/city/arzew").set(mapOf("en" to "Arzew"))
        val activity = startIndustry()
        val industries = list(activity, R.id.industryRecyclerView)
        // rowTexts is called only for its side effect of laying the list out, so a view holder
        // exists at position 0 for the long press.
        rowTexts(industries)
        // A long press, unlike the tap used elsewhere, opens the spare-parts market.
        industries.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        idle()
        assertEquals(R.id.marketIndustryCountryFragment, nav(activity).currentDestination!!.id)

        val countries = current(activity) as MarketIndustryCountryFragment
        // The market fragments are cast so their initRecyclerView can be given the rows directly.
        // idle() then lets the adapter bind them.
        countries.initRecyclerView(listOf(MapsCountryItem("algeria", doc("maps/algeria", MapsCountry::class.java), activity)))
        idle()
        clickRow(list(activity, R.id.countryIndustryMarketRecyclerView))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnGoToState).performClick()
        idle()
        assertEquals(R.id.marketIndustryStateFragment, nav(activity).currentDestination!!.id)
        // The state screen is checked only for the country it was given.
        assertEquals("algeria", current(activity).requireArguments().getString("countryList"))

        (current(activity) as MarketIndustryStateFragment).initRecyclerView(listOf(
            MapsStateItem("oran", doc("maps/algeria/state/oran", MapsState::class.java), activity)))
        idle()
        clickRow(list(activity, R.id.stateIndustryMarketRecyclerView))
        // The state row also goes through a dialog, this time with a go-to-city button.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnGoToCity).performClick()
        idle()
        assertEquals(R.id.marketIndustryCityFragment, nav(activity).currentDestination!!.id)

        feed(current(activity), listOf(MapsCityItem("arzew", doc("maps/algeria/state/oran/city/arzew", MapsCity::class.java), activity)))
        assertTrue(rowTexts(list(activity, R.id.cityIndustryMarketRecyclerView)).contains("Arzew"))
        clickRow(list(activity, R.id.cityIndustryMarketRecyclerView))
        // Tapping a market city only toasts its title.
        assertEquals("Arzew", ShadowToast.getTextOfLatestToast())
    }

    /** Industries, a type, drawer "Industry" again, then a new industry: the list left no longer listens. */
    @Test
    fun industriesOpenedAgainFollowANewIndustry() {
        val activity = startIndustry()
        clickRow(list(activity, R.id.industryRecyclerView))
        // The drawer item is fired again while the type screen is open, which brings back the
        // industry list.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.industry_navigation, 0); idle()
        // A new industry is written after that return. The assertion only requires that this write
        // leaves navigation on the industry list.
        db.document("industry/iron").set(mapOf("en" to "Iron")); idle()
        assertEquals(R.id.industryFragment, nav(activity).currentDestination!!.id)
    }

    /** An industry's types left before their title comes in: back on the industries, the app goes on. */
    @Test
    fun typesLeftBeforeTheirTitleComesIn() {
        val activity = startIndustry()
        // The nav host's child fragment manager lets pending transactions run at once, so the type
        // screen is created and then removed before idle() lets any read finish.
        val screens = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager
        // Navigating by id with a hand-built bundle skips the row tap. "industry" is the only
        // argument the type screen gets.
        nav(activity).navigate(R.id.industryTypeFragment, Bundle().apply { putString("industry", "steel") })
        screens.executePendingTransactions()
        nav(activity).popBackStack()
        screens.executePendingTransactions()
        // idle() runs only after the pop, so any results for the type screen arrive after it has
        // gone. The test passes if nothing throws and the industry list is current.
        idle()
        assertEquals(R.id.industryFragment, nav(activity).currentDestination!!.id)
    }

    /** With no known country, the country screen's location button only warns. */
    @Test
    fun unknownCountryIsWarned() {
        val activity = startIndustry()
        // Here the preference is written after the activity has started, because the country
        // screen is reached by direct navigation rather than through an option.
        RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            .edit().putString("country_idiosyncrasy_industry", "true").commit()
        // The string "null" is set, not a Kotlin null. This is the form the profile tests also use
        // for an unknown place.
        mCountry = "null"
        navigate(activity, R.id.industryCountryFragment, Bundle().apply { putString("industry", "steel") })
        current(activity).requireView().findViewById<FloatingActionButton>(R.id.fabLocationIndustryCountry).performClick()
        idle()
        // The alert title is compared as literal text. Staying on the country screen shows that
        // the button did not navigate.
        assertEquals("address connection alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        assertEquals(R.id.industryCountryFragment, nav(activity).currentDestination!!.id)
    }
}
