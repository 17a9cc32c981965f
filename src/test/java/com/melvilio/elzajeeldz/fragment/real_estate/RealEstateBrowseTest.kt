/*
 * These Robolectric tests cover browsing real estate from MainActivity's drawer. The type,
 * sub-type and category screens lead to listing screens for a city, state or country, and a
 * listing leads to a realtor's page with rating, follow and contact actions. setUp seeds the
 * signed-in user Amina, a realtor profile under users/karim, the land/sale/farm chain and one
 * listing, plot1, in the Oran collection held by city. Lists are filled by feeding rows built from
 * those documents to the current fragment and then clicking or long-pressing them. Ratings and
 * follows are checked on both sides: under the current user and in the mirror documents under
 * karim.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import android.view.View
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateRealtorBinding
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.real_estate.RealEstate
import com.melvilio.elzajeeldz.model.real_estate.RealEstateCategory
import com.melvilio.elzajeeldz.model.real_estate.RealEstateList
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateCategoryItem
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateItem
import com.melvilio.elzajeeldz.recyclerview.real_estate.RealEstateListItem
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.doc
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.exists
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.feed
import android.widget.Button
import android.widget.RatingBar
import androidx.core.os.bundleOf
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** Real estate: browse listings by type, category and place; a realtor's page. */
@RunWith(RobolectricTestRunner::class)
class RealEstateBrowseTest {

    private lateinit var me: String
    private lateinit var activity: MainActivity
    /**
     * The listing collection for land, then sale, in Oran, Algeria; plot1 is seeded here and fed
     * to every listing screen.
     */
    private val city = "maps/algeria/state/oran/city/oran/real_estate/land/real_estate/sale/real_estate"

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        // Blanks the package-level place variables, so no place chosen in an earlier test carries
        // over.
        mCountry = ""; mState = ""; mCity = ""
        me = AnimalsTestSupport.signIn()
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "algeria", "state" to "oran", "city" to "oran"))
        // The document id karim matches plot1's merchant_uid and the currentSellerId the tests
        // pass, and its phone is what the realtor page is checked for.
        db.document("users/karim").set(mapOf("name" to "Karim", "phone" to "0555123456",
            "country" to "algeria", "state" to "oran", "city" to "oran",
            "sector" to "trade", "job" to "realtor", "occupation" to "sales"))
        db.document("real_estate/land").set(mapOf("en" to "Land"))
        db.document("real_estate/land/real_estate/sale").set(mapOf("en" to "Sale"))
        db.document("real_estate/land/real_estate/sale/real_estate/farm").set(mapOf("en" to "Farm"))
        // plot1 names Karim as its merchant, so opening the realtor from plot1 leads to karim's
        // profile.
        db.document("$city/plot1").set(mapOf("en" to "Plot by the sea", "merchant" to "Karim",
            "merchant_uid" to "karim", "phone" to "0555123456", "country" to "algeria", "state" to "oran", "city" to "oran",
            "sector" to "trade", "job" to "realtor"))
    }

    /**
     * Reads the lateinit activity field, so it is only valid after startMain has assigned it.
     */
    private fun list(id: Int) = AnimalsTestSupport.list(activity, id)
    /** Home -> type -> category -> (the user's place, no place set in the settings) -> listings. */
    @Test
    fun browseListingsByTypeCategoryAndPlaceThenOpenTheRealtor() {
        activity = AnimalsTestSupport.startMain()
        // Opens real estate the way a tap on the drawer item would.
        activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.real_estate_navigation, 0); idle()
        // Each cast fails at once with ClassCastException if the previous click led to a different
        // screen.
        val home = current(activity) as RealEstateFragment
        feed(home, listOf(RealEstateItem("land", doc("real_estate/land", RealEstate::class.java), activity)))
        val homeList = list(R.id.realEstateRecyclerView)
        assertTrue(rowTexts(homeList).contains("Land"))
        clickRow(homeList)

        val type = current(activity) as RealEstateTypeFragment
        feed(type, listOf(RealEstateItem("sale", doc("real_estate/land/real_estate/sale", RealEstate::class.java), activity)))
        clickRow(list(R.id.realEstateTypeRecyclerView))

        val category = current(activity) as RealEstateCategoryFragment
        feed(category, listOf(RealEstateCategoryItem("farm",
            doc("real_estate/land/real_estate/sale/real_estate/farm", RealEstateCategory::class.java), activity)))
        clickRow(list(R.id.realEstateCategoryRecyclerView)); idle()

        // No place preference: the country screen goes on to the listings of the user's own city.
        assertEquals(R.id.realEstateCityListFragment, nav(activity).currentDestination!!.id)
        val listings = current(activity) as RealEstateCityListFragment
        feed(listings, listOf(RealEstateListItem("plot1", doc("$city/plot1", RealEstateList::class.java), activity)))
        val rows = list(R.id.realEstateCityListRecyclerView)
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("Plot by the sea"))
        clickRow(rows)

        // Clicking the listing raises a details dialog whose realtor info button leads to the
        // realtor page.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.buttonRealEstateListRealtorInfo).performClick(); idle()
        assertEquals(R.id.realEstateRealtorFragment, nav(activity).currentDestination!!.id)
        val realtor = FragmentRealEstateRealtorBinding.bind(current(activity).requireView())
        // Karim is the name stored in users/karim, which plot1's merchant_uid points to.
        assertEquals("Karim", realtor.textRealEstateRealtorName.text.toString())
    }

    /** A realtor's page; rate them (both rating documents) and follow, then unfollow. */
    @Test
    fun rateAndFollowARealtor() {
        activity = AnimalsTestSupport.startMain()
        AnimalsTestSupport.navigate(activity, R.id.real_estate_navigation)
        // realEstate land is the segment that appears in the favorite paths checked below.
        AnimalsTestSupport.navigate(activity, R.id.realEstateRealtorFragment,
            bundleOf("currentSellerId" to "karim", "realEstate" to "land", "bacRealEstate" to "RealEstateCityListFragment"))
        val realtor = FragmentRealEstateRealtorBinding.bind(current(activity).requireView())
        assertEquals("0555123456", realtor.textRealEstateRealtorPhone.text.toString())

        realtor.linearLayoutRatingBarRealEstateRealtor.performClick(); idle()
        val rating = ShadowAlertDialog.getLatestAlertDialog()
        // The rating is set in code to 4 stars before the dialog's button is pressed.
        rating.findViewById<RatingBar>(R.id.ratingBarDialog).rating = 4f
        rating.findViewById<Button>(R.id.btnRatingDialog).performClick(); idle()
        // The current user's rating document stores 4.0 as ratingBarVar, and a mirror document
        // must exist under karim's ratingSeller.
        assertEquals(4.0, db.document("users/$me/ratingSeller/karim").get().answer()!!.getDouble("ratingBarVar")!!, 0.0)
        assertTrue(exists("users/karim/ratingSeller/$me"))

        // Following writes two documents, one under each user, and then shows the unfollow button.
        realtor.btnAddFavoriteRealEstate.performClick(); idle()
        assertTrue(exists("users/$me/RealEstateFavorite/land/favorite seller/karim"))
        assertTrue(exists("users/karim/RealEstateFavorite/land/favorite Subscribers/$me"))
        assertEquals(View.VISIBLE, realtor.btnFavoriteRealEstate.visibility)

        // Unfollowing removes both documents that the follow created.
        realtor.btnFavoriteRealEstate.performClick(); idle()
        assertFalse(exists("users/$me/RealEstateFavorite/land/favorite seller/karim"))
        assertFalse(exists("users/karim/RealEstateFavorite/land/favorite Subscribers/$me"))
    }

    /** Long-pressing a listing in the country and the state lists opens the realtor's details; follow, then unfollow. */
    @Test
    fun longPressingAListingFollowsThenUnfollowsTheRealtor() {
        activity = AnimalsTestSupport.startMain()
        AnimalsTestSupport.navigate(activity, R.id.real_estate_navigation)
        // The same steps run twice: once on the country listing screen and once on the state
        // listing screen.
        for ((destination, listId) in listOf(R.id.realEstateCountryListFragment to R.id.realEstateCountryListRecyclerView,
                R.id.realEstateStateListFragment to R.id.realEstateStateListRecyclerView)) {
            val screen = AnimalsTestSupport.navigate(activity, destination, bundleOf("realEstate" to "land",
                "realEstateType" to "sale", "realEstateCategory" to "farm", "countryList" to "algeria", "stateList" to "oran"))
            feed(screen, listOf(RealEstateListItem("plot1", doc("$city/plot1", RealEstateList::class.java), activity)))
            val rows = list(listId)
            // Without a measure and layout pass the RecyclerView creates no view holders, so
            // findViewHolderForAdapterPosition(0) would return null and the !! would throw.
            rows.measure(0, 0); rows.layout(0, 0, 720, 1280)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); idle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            // Both the follow and the unfollow buttons sit on the same dialog, which stays open
            // between the two clicks.
            dialog.findViewById<View>(R.id.btnAddDialogMainInformationFavorite).performClick(); idle()
            assertTrue(exists("users/$me/RealEstateFavorite/land/favorite seller/karim"))
            dialog.findViewById<View>(R.id.btnDialogMainInformationFavorite).performClick(); idle()
            assertFalse(exists("users/$me/RealEstateFavorite/land/favorite seller/karim"))
            assertFalse(exists("users/karim/RealEstateFavorite/land/favorite Subscribers/$me"))
            // The dialog is closed so it is not still showing when the next screen's dialog opens.
            dialog.dismiss()
        }
    }

    /** Leaving real estate and coming back, a new type keeps the app running. */
    @Test
    fun aTypeAddedAfterLeavingRealEstateAndComingBackKeepsTheAppRunning() {
        activity = AnimalsTestSupport.startMain()
        val drawer = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navView).menu
        drawer.performIdentifierAction(R.id.real_estate_navigation, 0); idle()
        // Switches to another section and back, so real estate is entered a second time.
        drawer.performIdentifierAction(R.id.handmade_navigation, 0); idle()
        drawer.performIdentifierAction(R.id.real_estate_navigation, 0); idle()
        // A new type is written while the home screen is showing; only the destination is checked,
        // so the test fails only if the app crashes or leaves the screen.
        db.document("real_estate/house").set(mapOf("en" to "House")); idle()
        assertEquals(R.id.realEstateFragment, nav(activity).currentDestination!!.id)
    }

    /** Back from the types before their title has come in keeps the app running. */
    @Test
    fun leavingTheTypesBeforeTheirTitleArrivesKeepsTheAppRunning() {
        activity = AnimalsTestSupport.startMain()
        AnimalsTestSupport.navigate(activity, R.id.real_estate_navigation)
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!
        // The screen is pushed and popped without idle() in between, so the type screen is gone
        // before any queued work has run.
        nav(activity).navigate(R.id.action_realEstateFragment_to_realEstateTypeFragment, bundleOf("realEstate" to "land"))
        // executePendingTransactions runs each fragment transaction at once, so the type screen is
        // actually created and then destroyed before idle().
        host.childFragmentManager.executePendingTransactions()
        nav(activity).popBackStack()
        host.childFragmentManager.executePendingTransactions()
        idle()
        assertEquals(R.id.realEstateFragment, nav(activity).currentDestination!!.id)
    }

    /** The realtor's page shows the average of the ratings given. */
    @Test
    fun theRealtorsPageShowsTheAverageRating() {
        // Two ratings, 4.0 and 2.0, give an average of (4.0 + 2.0) / 2 = 3.0, which is the text
        // expected on the page.
        db.document("users/karim/ratingSeller/a").set(mapOf("ratingBarVar" to 4.0))
        db.document("users/karim/ratingSeller/b").set(mapOf("ratingBarVar" to 2.0))
        activity = AnimalsTestSupport.startMain()
        AnimalsTestSupport.navigate(activity, R.id.real_estate_navigation)
        AnimalsTestSupport.navigate(activity, R.id.realEstateRealtorFragment,
            bundleOf("currentSellerId" to "karim", "realEstate" to "land", "bacRealEstate" to "RealEstateCityListFragment"))
        val realtor = FragmentRealEstateRealtorBinding.bind(current(activity).requireView())
        assertEquals("3.0", realtor.textRatingRealEstateRealtor.text.toString())
    }

    /** The realtor's contact image opens their contacts. */
    @Test
    fun theRealtorsContactImageOpensTheirContacts() {
        activity = AnimalsTestSupport.startMain()
        AnimalsTestSupport.navigate(activity, R.id.real_estate_navigation)
        AnimalsTestSupport.navigate(activity, R.id.realEstateRealtorFragment,
            bundleOf("currentSellerId" to "karim", "realEstate" to "land", "bacRealEstate" to "RealEstateCityListFragment"))
        // Tapping the contact image leads to the seller contact screen.
        FragmentRealEstateRealtorBinding.bind(current(activity).requireView()).imageLocalRealEstateRealtor.performClick(); idle()
        assertEquals(R.id.sellerContactInformationFragment2, nav(activity).currentDestination!!.id)
    }
}
