/*
 * Opens a seller's profile screen in MainActivity's NavHost and checks it against documents seeded
 * in signIn: a seller profile under users/seller1 and the map names for its country, state and
 * city codes, which the screen shows as text. Each test signs in a verified user whose uid, me, is
 * the other end of the mirrored rating and favourite documents. openSeller stores the started
 * activity in a field that current and the assertions reuse, so it must run first. answer runs the
 * main looper before reading a Task's result, because reads only complete once the looper runs.
 */
package com.melvilio.elzajeeldz.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** A seller's profile: view, call, rate, follow, contact information. */
@RunWith(RobolectricTestRunner::class)
class CustomerInformationTest {

    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var activity: MainActivity
    /**
     * The signed-in user's uid, used in the paths of the rating and favourite documents checked
     * below.
     */
    private lateinit var me: String
    /** Lets the main looper run past a Firestore read's round trip. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    /**
     * Task.getResult throws while the task is still running, so the looper is idled before it is
     * read.
     */
    private fun <T> com.google.android.gms.tasks.Task<T>.answer(): T { idle(); return result }

    @Before
    fun signIn() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        me = FirebaseAuth.getInstance().currentUser!!.uid
        // country, state and city hold codes (dz, 16, 1) that the profile resolves through the
        // maps documents below; latitude and longitude feed the geo: link.
        db.document("users/seller1").set(mapOf(
            "name" to "Karim Amrani", "phone" to "0555 12 34 56", "country" to "dz", "state" to "16", "city" to "1",
            "job" to "baker", "sector" to "food", "latitude" to 36.7, "longitude" to 3.05))
        // Resolves dz to Algeria, 16 to Algiers and 1 to Bab Ezzouar, the texts the first test
        // expects.
        db.document("maps/dz").set(mapOf("en" to "Algeria"))
        db.document("maps/dz/state/16").set(mapOf("en" to "Algiers"))
        db.document("maps/dz/state/16/city/1").set(mapOf("en" to "Bab Ezzouar"))
    }

    private fun openSeller(seller: String = "seller1"): View {
        // Each call builds a new MainActivity and replaces the field that current() and the
        // assertions read.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The bundle names the seller, the product section (dates) that appears in the favourite
        // paths, and the screen the profile was opened from.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.customerInformationFragment,
            bundleOf("currentSellerId" to seller, "products" to "dates", "CustomerInformationFragmentVar" to "CommodityFragment"))
        idle()
        return current().requireView()
    }

    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun viewCallRateFollowAndOpenTheSellersMap() {
        val screen = openSeller()
        assertEquals("Karim Amrani", text(screen, R.id.textCustomerName))
        assertEquals("Algeria", text(screen, R.id.textCustomerAddress))
        assertEquals("Algiers", text(screen, R.id.textCustomerState))
        assertEquals("Bab Ezzouar", text(screen, R.id.textCustomerCity))

        screen.findViewById<View>(R.id.textCustomerPhone).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI is tel: followed by the stored phone string, spaces included.
        assertEquals("tel:0555 12 34 56", dial.data.toString())

        // Rate: the stars give the class label; the button writes both mirrored documents.
        screen.findViewById<View>(R.id.linearLayoutRatingBarCustomer).performClick()
        val rating = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        rating.findViewById<RatingBar>(R.id.ratingBarDialog).rating = 4f
        // Setting 4 stars shows the good label before the button is pressed.
        assertEquals(activity.getString(R.string.good), rating.findViewById<TextView>(R.id.textRatingDialog).text.toString())
        rating.findViewById<Button>(R.id.btnRatingDialog).performClick()
        idle()
        // Both ratingSeller documents hold 4.0, each keyed by the id of the other party.
        assertEquals(4.0, db.document("users/$me/ratingSeller/seller1").get().answer().getDouble("ratingBarVar")!!, 0.0)
        assertEquals(4.0, db.document("users/seller1/ratingSeller/$me").get().answer().getDouble("ratingBarVar")!!, 0.0)

        // Follow: both favourite documents are written.
        screen.findViewById<View>(R.id.btnAddFavoriteCustomer).performClick()
        idle()
        // The follower side stores the seller's name under the dates section; the seller side
        // stores varFavorite "1" keyed by me.
        assertEquals("Karim Amrani", db.document("users/$me/productsFavorite/dates/favorite seller/seller1").get().answer().getString("merchant"))
        assertEquals("1", db.document("users/seller1/productsFavorite/dates/favorite Subscribers/$me").get().answer().getString("varFavorite"))
        assertEquals(activity.getString(R.string.add_in_favorite_list), ShadowToast.getTextOfLatestToast())

        // Contact information: the map row opens the seller's place.
        screen.findViewById<View>(R.id.imageLocalCustomer).performClick()
        idle()
        assertTrue(current() is SellerContactInformationFragment)
        val rows = current().requireView().findViewById<RecyclerView>(R.id.sellerContactInformationRecyclerView)
        // measure(0, 0) measures with UNSPECIFIED in both directions, then a 720×1280 layout
        // creates the holders; position 4 is the map row.
        rows.measure(0, 0); rows.layout(0, 0, 720, 1280)
        rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // geo: followed by the seller document's latitude and longitude, 36.7 and 3.05.
        assertEquals("geo:36.7,3.05", map.data.toString())

        // Back returns to the seller's profile.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(current() is CustomerInformationFragment)
    }

    @Test
    fun callAndFollowWaitForTheSellersProfile() {
        // seller2 has no profile document yet: the taps do nothing.
        val screen = openSeller("seller2")
        screen.findViewById<View>(R.id.textCustomerPhone).performClick()
        screen.findViewById<View>(R.id.btnAddFavoriteCustomer).performClick()
        idle()
        // No dial intent was started.
        assertNull(shadowOf(activity).nextStartedActivity)
        // data is null for a document that does not exist, so no favourite was written.
        assertNull(db.document("users/$me/productsFavorite/dates/favorite seller/seller2").get().answer().data)
    }

    @Test
    fun unfollowDeletesBothFavouriteDocuments() {
        val screen = openSeller()
        // Follows first, so the unfollow button has documents to remove.
        screen.findViewById<View>(R.id.btnAddFavoriteCustomer).performClick()
        idle()
        screen.findViewById<View>(R.id.btnFavoriteCustomer).performClick()
        idle()
        assertNull(db.document("users/$me/productsFavorite/dates/favorite seller/seller1").get().answer().data)
        assertNull(db.document("users/seller1/productsFavorite/dates/favorite Subscribers/$me").get().answer().data)
        // After unfollowing, the add button is visible again.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnAddFavoriteCustomer).visibility)
        assertEquals(activity.getString(R.string.romove_in_favorite_list), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun callOnTheMerchantsSellerPageWaitsForTheSellersProfile() {
        // seller2 has no profile document yet: the tap does nothing.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // This destination has its own phone view and gets no CustomerInformationFragmentVar
        // argument.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.customerInformationMainFragment,
            bundleOf("currentSellerId" to "seller2", "products" to "dates"))
        idle()
        current().requireView().findViewById<View>(R.id.textCustomerPhoneMain).performClick()
        // No dial intent was started for a seller without a profile.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
