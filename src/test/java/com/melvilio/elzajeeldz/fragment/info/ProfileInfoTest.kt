/*
 * Robolectric tests of the profile and the screens it leads to: reading the profile rows, setting
 * a phone number with an activation code, picking a birthday, uploading an administrative image,
 * and dialling the number shown on the about screen. Each test clears the stores and signs in a
 * user whose phone is the string "null", with a first-name row and a phone row seeded under the
 * user's info collection. Screens are reached with go() using a destination or action id and are
 * then driven through their views. Results are checked in stored documents, in the navigation
 * state, and in Robolectric's shadows of toasts, dialogs and started activities.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.AccountTestSupport.go
import com.melvilio.elzajeeldz.AccountTestSupport.idle
import com.melvilio.elzajeeldz.AccountTestSupport.nav
import com.melvilio.elzajeeldz.AccountTestSupport.offline
import com.melvilio.elzajeeldz.AccountTestSupport.resetStores
import com.melvilio.elzajeeldz.AccountTestSupport.screen
import com.melvilio.elzajeeldz.AccountTestSupport.signedIn
import com.melvilio.elzajeeldz.AccountTestSupport.startMain
import com.melvilio.elzajeeldz.AccountTestSupport.stored
import com.melvilio.elzajeeldz.AccountTestSupport.view
import com.melvilio.elzajeeldz.R
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** Jobs I56-I58 and A7, A8: the profile (drawer "Profile"), phone, birthday, administrative info, about. */
@RunWith(RobolectricTestRunner::class)
class ProfileInfoTest {

    @org.junit.After
    fun closeActivities() = com.melvilio.elzajeeldz.AccountTestSupport.closeActivities()

    /**
     * Set in reset from signedIn and used in every stored path and argument that names the user.
     */
    private lateinit var uid: String

    @Before
    fun reset() {
        resetStores()
        uid = signedIn(mapOf("name" to "amina_b", "firstName" to "Amina", "email" to "amina@example.com",
            "phone" to "null", "address" to "Oran", "country" to "Algeria", "state" to "Oran Province", "city" to "Oran"))
        val db = FirebaseFirestore.getInstance()
        db.document("users/$uid/info/01firstName").set(mapOf("enTitle" to "First Name", "en" to "Amina", "varProfile" to 1, "valProfile" to "Amina"))
        // A valProfile of "null" marks the phone as unset. The "en" text is what the row shows in
        // its place.
        db.document("users/$uid/info/12phone").set(mapOf("enTitle" to "Phone", "en" to "Add your phone", "varProfile" to 12, "valProfile" to "null"))
    }

    /** Lays the list out so its rows exist, as on a phone screen. */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns the fragment that go() reaches for the profile's drawer destination.
     */
    private fun profile(main: com.melvilio.elzajeeldz.MainActivity): Fragment = go(main, R.id.informations_navigation)

    @Test
    fun viewMyProfileAndOpenTheMissingPhone() {
        val main = startMain()
        val profile = profile(main)
        // Position 1 is the phone row, because the first-name row, 01, comes before 12.
        val phoneRow = row(profile.view(R.id.profileRecyclerView), 1)
        assertEquals("Phone", phoneRow.findViewById<TextView>(R.id.textProfile).text.toString())
        // An unset phone shows its "en" prompt rather than the "null" value.
        assertEquals("Add your phone", phoneRow.findViewById<TextView>(R.id.textProfile2).text.toString())
        phoneRow.performClick()
        idle()
        assertEquals(R.id.phoneFragment, nav(main).currentDestination!!.id)
    }

    private fun phoneScreen(): Pair<com.melvilio.elzajeeldz.MainActivity, Fragment> {
        val main = startMain()
        profile(main)
        // The profile is opened first, because the profile-to-phone action can only run from the
        // profile destination.
        return main to go(main, R.id.action_profileFragment_to_phoneFragment)
    }

    private fun typeCode(phone: Fragment, code: String) {
        val field = phone.view<EditText>(R.id.editPhoneCode)
        // For "482913", the field first gets "48291" and then has "3" appended, with idle()
        // between. The code therefore reaches full length through a separate text change.
        field.setText(code.dropLast(1))
        idle()
        field.append(code.takeLast(1))
        idle()
    }

    @Test
    fun setThePhoneNumberWithItsActivationCode() {
        val (_, phone) = phoneScreen()
        phone.view<EditText>(R.id.editPhoneNumber).setText("0551234567")
        idle()
        // A number nobody holds asks nothing.
        assertNull(ShadowDialog.getLatestDialog())
        phone.view<Button>(R.id.buttonPhoneNumber).performClick()
        idle()
        val now = Calendar.getInstance()
        // The request is keyed by the current year, the day of the year, and the number in
        // international form: 0551234567 drops its leading 0 and gains +213, giving +213551234567.
        val request = stored("PhoneActivationCode/${now.get(Calendar.YEAR)}/${now.get(Calendar.DAY_OF_YEAR)}/+213551234567")!!
        assertEquals(uid, request["uid"])
        // activation starts as the string "0", and the uid field names the requesting user.
        assertEquals("0", request["activation"])
        // After the request, the code entry area is shown.
        assertEquals(View.VISIBLE, phone.view<View>(R.id.llPhoneCode).visibility)

        // The code the activation service stored for the number is typed in.
        FirebaseFirestore.getInstance().document("PhoneActivation/+213551234567").set(mapOf("phoneActivationCode" to "482913"))
        typeCode(phone, "482913")
        // A matching code writes the international number to both the user document and the phone
        // row.
        assertEquals("+213551234567", stored("users/$uid")!!["phone"])
        assertEquals("+213551234567", stored("users/$uid/info/12phone")!!["valProfile"])
        // The activation document is stamped with the uid of the user who took the number.
        assertEquals(uid, stored("PhoneActivation/+213551234567")!!["uid"])
    }

    /** A code asked for before the app restarted: the number typed again is set with it. */
    @Test
    fun aCodeAskedForBeforeARestartIsTaken() {
        // The "phone" preference is set to "1" before the activity starts. Without any button
        // press, the typed code is still checked and accepted.
        RuntimeEnvironment.getApplication().getSharedPreferences("phone", Context.MODE_PRIVATE).edit().putString("phone", "1").commit()
        val (_, phone) = phoneScreen()
        phone.view<EditText>(R.id.editPhoneNumber).setText("0551234567")
        idle()
        FirebaseFirestore.getInstance().document("PhoneActivation/+213551234567").set(mapOf("phoneActivationCode" to "482913"))
        typeCode(phone, "482913")
        assertEquals("+213551234567", stored("users/$uid")!!["phone"])
    }

    @Test
    fun wrongActivationCodeOrShortNumberIsRefused() {
        val (main, phone) = phoneScreen()
        phone.view<EditText>(R.id.editPhoneNumber).setText("05512")
        phone.view<Button>(R.id.buttonPhoneNumber).performClick()
        // Five digits are refused with a field error before any code step.
        assertEquals("10 Char Required", phone.view<EditText>(R.id.editPhoneNumber).error.toString())

        FirebaseFirestore.getInstance().document("PhoneActivation/null").set(mapOf("phoneActivationCode" to "482913"))
        typeCode(phone, "111111")
        // A code that does not match shows the error string.
        assertEquals(main.getString(R.string.erorr_code), phone.view<TextView>(R.id.textPhoneCode).text.toString())
        // The user's phone keeps its seeded "null" string.
        assertEquals("null", stored("users/$uid")!!["phone"])
    }

    @Test
    fun setTheBirthday() {
        val main = startMain()
        profile(main)
        // The birthday screen is reached through the profile's action, so saving can return to the
        // profile.
        val birthday = go(main, R.id.action_profileFragment_to_saveFragment)
        // Save shows once a date is picked, not before.
        assertEquals(View.GONE, birthday.view<Button>(R.id.btnSaveDateBirth).visibility)
        // 12 May 1990 (the picker's months count from 0), saved with the month counted from 1.
        birthday.view<DatePicker>(R.id.birthday).updateDate(1990, 4, 12)
        assertEquals("1990 / 5 / 12", birthday.view<TextView>(R.id.textViewBirthday).text.toString())
        birthday.view<Button>(R.id.btnSaveDateBirth).performClick()
        idle()
        // The saved text matches the label shown on screen, and the same value goes to the
        // 13Birthday info row.
        assertEquals("1990 / 5 / 12", stored("users/$uid")!!["birthDay"])
        assertEquals("1990 / 5 / 12", stored("users/$uid/info/13Birthday")!!["valProfile"])
        // After saving, navigation returns to the profile.
        assertEquals(R.id.profileFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun editAdministrativeInformation() {
        val main = startMain()
        profile(main)
        // The "products" and "uid" arguments select the document product/animals/animals/<uid>
        // that is checked after the upload.
        val args = android.os.Bundle().apply { putString("products", "animals"); putString("uid", uid) }
        val admin = go(main, R.id.administrativeInformationFragment, args)
        admin.view<ImageView>(R.id.imageAdministrativeInformationFrontEnd).performClick()
        // The image tap starts a picker for a result. Its intent is taken from the shadow so that
        // a result can be delivered back to it.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A URI of a bundled drawable is returned as the picked content.
        val picture = Uri.parse("android.resource://com.melvilio.elzajeeldz/${R.drawable.image_ss}")
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        admin.view<Button>(R.id.buttonAdministrativeInformation).performClick()
        idle()
        val image = stored("product/animals/animals/$uid")!!["image"] as String
        // Only the file: prefix of the stored image value is checked.
        assertTrue(image.startsWith("file:"))
        assertEquals("Uploaded Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileImageNeedsTheNetwork() {
        val main = startMain()
        val profile = profile(main)
        offline()
        profile.view<View>(R.id.circle_imageView_profile_image).performClick()
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        // With the network off, tapping the profile image only shows a toast and starts no picker.
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }

    @Test
    fun aboutTheAppCallsTheStoredNumber() {
        // Only the telephone field of the about document is used by this test.
        FirebaseFirestore.getInstance().document("about/about").set(mapOf("telephone" to "+213555000111", "web" to "https://zajeel.example"))
        val main = startMain()
        val about = go(main, R.id.aboutFragment)
        // Row 4 of the about list is the one that dials.
        row(about.view(R.id.aboutRecyclerView), 4).performClick()
        val call = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        // In the tel: URI, the + of the stored number is percent-encoded as %2B.
        assertEquals("tel:%2B213555000111", call.data.toString())
    }
}
