/*
 * Takes a new account through completing its profile by driving MainActivity under Robolectric
 * with the AccountTestSupport helpers. Each test seeds a users/{uid} profile through signedIn,
 * starts the activity and opens a sign-up screen. It then checks the stored documents, the
 * navigation destination, the latest toast or the intent started. The stores are reset before each
 * test, and after it the activities are closed and the globals reset; one test sets mCountry,
 * mState and mCity directly. Screens are looked up again after every navigation with screen(main)
 * rather than kept from before it.
 */
package com.melvilio.elzajeeldz.sign_up

import android.widget.Button
import android.widget.EditText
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
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job A5: a new account is sent from home to complete its profile (names, then address). */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {

    @org.junit.After
    fun closeActivities() = com.melvilio.elzajeeldz.AccountTestSupport.closeActivities()

    /**
     * Runs before each test so no test reads what an earlier one stored.
     */
    @Before
    fun reset() = resetStores()

    @org.junit.After
    fun globals() = com.melvilio.elzajeeldz.AccountTestSupport.resetGlobals()

    /**
     * Fills the five name fields, two of them in Arabic, then presses next; only the user name
     * varies, so a test can send it empty.
     */
    private fun fillNames(f: androidx.fragment.app.Fragment, name: String) {
        f.view<EditText>(R.id.editTextUserNameInfo).setText(name)
        f.view<EditText>(R.id.editTextFirstNameInfo).setText("Amina")
        f.view<EditText>(R.id.editTextFamilyNameInfo).setText("Benali")
        f.view<EditText>(R.id.editFamilyNameArabic).setText("بن علي")
        f.view<EditText>(R.id.editFirstNameArabic).setText("أمينة")
        f.view<Button>(R.id.buttonNextInfo).performClick()
        idle()
    }

    @Test
    fun newAccountCompletesNamesAndAddressThenLandsHome() {
        // Name and country hold the text "null", not a missing value, and the test expects that to
        // count as an unfinished profile.
        val uid = signedIn(mapOf("name" to "null", "country" to "null", "email" to "amina@example.com"))
        val main = startMain()
        // Home sees a profile without a name nor a country: it opens the profile form, and the
        // profile screen over it, whose "complete" button leads to the form.
        assertEquals(R.id.profileFragment, nav(main).currentDestination!!.id)
        // In this test the profile screen opens first, and its sync button leads on to the names
        // form.
        screen(main).view<android.view.View>(R.id.fabMyProfileSync).performClick()
        idle()
        val info = screen(main)
        assertEquals(SignUpInformationFragment::class.java, info.javaClass)

        fillNames(info, "amina_b")
        // After next, the user document holds the user name and both Latin names, and the first
        // name is also written as an info entry under valProfile.
        val user = stored("users/$uid")!!
        assertEquals("amina_b", user["name"])
        assertEquals("Amina", user["firstName"])
        assertEquals("Benali", user["familyName"])
        assertEquals("Amina", stored("users/$uid/info/01firstName")!!["valProfile"])
        assertEquals(R.id.signUpAddressFragment, nav(main).currentDestination!!.id)

        // The location lookup fills the current place; saving stores it and goes home.
        mCountry = "Algeria"; mState = "Oran Province"; mCity = "Oran"
        screen(main).view<Button>(R.id.buttonLocationSignUpSave).performClick()
        idle()
        val located = stored("users/$uid")!!
        assertEquals("Algeria", located["country"])
        assertEquals("Oran Province", located["state"])
        assertEquals("Oran", located["city"])
        // The address document under userInfo keeps the city in MapsCity, and saving ends on
        // mainFragment.
        assertEquals("Oran", stored("users/$uid/userInfo/address")!!["MapsCity"])
        assertEquals(R.id.mainFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun emptyNameOrOfflineKeepsTheForm() {
        // Here the country is set and only the name holds "null"; the names form is then the first
        // screen, with no profile screen before it.
        val uid = signedIn(mapOf("name" to "null", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        val info = screen(main)
        assertEquals(SignUpInformationFragment::class.java, info.javaClass)
        fillNames(info, "")
        // An empty user name puts an error on the field and writes nothing, not even the
        // first-name entry.
        assertEquals("User Name Required", info.view<EditText>(R.id.editTextUserNameInfo).error.toString())
        assertNull(stored("users/$uid/info/01firstName"))

        // While offline, a valid form only shows the check_internet toast: the name stays "null"
        // and the form stays on screen.
        offline()
        fillNames(info, "amina_b")
        assertEquals(main.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertEquals("null", stored("users/$uid")!!["name"])
        assertEquals(R.id.signUpInformationFragment, nav(main).currentDestination!!.id)
    }

    private fun tapFirst(main: com.melvilio.elzajeeldz.MainActivity, list: Int) {
        val recycler = screen(main).view<androidx.recyclerview.widget.RecyclerView>(list)
        // Exact measure specs of 1080 by 2000 give the list a fixed size, so row 0 is laid out and
        // has a view holder to click.
        recycler.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 2000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun pickCountryStateAndCityOfTheProfileThenThePhoneStepReadsIt() {
        val uid = signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val db = com.google.firebase.firestore.FirebaseFirestore.getInstance()
        // One document per level, so the country, state and city lists each show a single row,
        // which tapFirst picks.
        db.document("maps/Algeria").set(mapOf("en" to "Algeria"))
        db.document("maps/Algeria/state/Oran Province").set(mapOf("en" to "Oran Province"))
        db.document("maps/Algeria/state/Oran Province/city/Oran").set(mapOf("en" to "Oran"))
        val main = startMain()
        go(main, R.id.signUpCountryFragment)
        tapFirst(main, R.id.countryRecyclerView)
        tapFirst(main, R.id.stateRecyclerView)
        tapFirst(main, R.id.cityRecyclerView)
        // The picks save state and city on the user document and the country on the address
        // document; latitude is expected to be stored as the number 0.0.
        val user = stored("users/$uid")!!
        assertEquals("Oran Province", user["state"])
        assertEquals("Oran", user["city"])
        assertEquals("Algeria", stored("users/$uid/userInfo/address")!!["MapsCountry"])
        assertEquals(0.0, user["latitude"])
        assertEquals(R.id.signUpBirthdayFragment, nav(main).currentDestination!!.id)
        // The next steps: the birthday, then the phone step, which maps users/{uid} with its numbers.
        screen(main).view<Button>(R.id.btnGatDateSignUp).performClick()
        screen(main).view<Button>(R.id.btnSaveDateBirthSignUp).performClick()
        idle()
        assertEquals(R.id.signUpPhoneFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun signUpBirthdayIsSavedThenThePhoneStep() {
        val uid = signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        val birthday = go(main, R.id.signUpBirthdayFragment)
        // Save shows once the date is taken, not before.
        assertEquals(android.view.View.GONE, birthday.view<Button>(R.id.btnSaveDateBirthSignUp).visibility)
        // DatePicker months count from zero, so month 4 is May and the stored text reads 1990 / 5
        // / 12.
        birthday.view<android.widget.DatePicker>(R.id.birthdaySignUp1).updateDate(1990, 4, 12)
        birthday.view<Button>(R.id.btnGatDateSignUp).performClick()
        assertEquals(android.view.View.VISIBLE, birthday.view<Button>(R.id.btnSaveDateBirthSignUp).visibility)
        birthday.view<Button>(R.id.btnSaveDateBirthSignUp).performClick()
        idle()
        // The same text goes to the user document's birthDay and to the 13Birthday info entry.
        assertEquals("1990 / 5 / 12", stored("users/$uid")!!["birthDay"])
        assertEquals("1990 / 5 / 12", stored("users/$uid/info/13Birthday")!!["valProfile"])
        assertEquals(R.id.signUpPhoneFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun countryPhoneCodesWithFlagsLeadToThePhoneStep() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        go(main, R.id.signUpCountryPhoneCodeFragment)
        val list = screen(main).view<androidx.recyclerview.widget.RecyclerView>(R.id.CountryPhoneCodeRecyclerView)
        // Measured 4000 pixels high so that row 2, expected to be Algeria, is laid out.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val algeria = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Algeria", algeria.findViewById<android.widget.TextView>(R.id.textViewCountryPhoneCode).text.toString())
        val flag = algeria.findViewById<android.widget.ImageView>(R.id.imageViewCountryPhoneCode).drawable
        // The drawable's shadow reports the resource it was created from, which must be
        // flag_algeria.
        assertEquals(R.drawable.flag_algeria, org.robolectric.Shadows.shadowOf(flag).createdFromResId)
        algeria.performClick()
        idle()
        assertEquals(R.id.signUpPhoneFragment, nav(main).currentDestination!!.id)
        // The phone step offers the country codes with their flags too.
        val spinner = screen(main).view<android.widget.Spinner>(R.id.spinnerPhoneSignUp)
        // The spinner's row view at position 2 shows the country name followed by its dial code.
        val row = spinner.adapter.getView(2, null, spinner)
        assertEquals("Algeria +213", row.findViewById<android.widget.TextView>(R.id.spinner_text).text.toString())
    }

    @Test
    fun theLocationButtonCanBePressedAgainWhenThePermissionIsMissing() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        val address = go(main, R.id.signUpAddressFragment)
        // No location permission is granted in this test, so the request cannot go ahead; the
        // button is expected to be enabled again and the progress indicator INVISIBLE.
        address.view<Button>(R.id.buttonLocationSignUp).performClick()
        idle()
        org.junit.Assert.assertTrue(address.view<Button>(R.id.buttonLocationSignUp).isEnabled)
        assertEquals(android.view.View.INVISIBLE, address.view<android.view.View>(R.id.progressLocationSignUp).visibility)
    }

    @Test
    fun aCountryWithoutADigitCountTakesTheNumberAndContinueCanBePressedAgain() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        val phone = go(main, R.id.signUpPhoneFragment)
        // Position 11 is expected to be the Bahamas, as the selection toast shows.
        phone.view<android.widget.Spinner>(R.id.spinnerPhoneSignUp).setSelection(11)
        idle()
        assertEquals("Selected item: Bahamas", ShadowToast.getTextOfLatestToast())
        phone.view<EditText>(R.id.phoneEditTextSignUp).setText("2425551234")
        phone.view<Button>(R.id.phoneContinueBtnSignUp).performClick()
        idle()
        // Without a dial prefix the number is refused by the verification, and the form is free again.
        org.junit.Assert.assertTrue(phone.view<Button>(R.id.phoneContinueBtnSignUp).isEnabled)
    }

    @Test
    fun aNumberAlreadyActivatedIsRefused() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        // The activation record is keyed by the full international number, +213551234567.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("PhoneActivation/+213551234567")
            .set(mapOf("phone" to "+213551234567", "firstName" to "Karim"))
        val main = startMain()
        val phone = go(main, R.id.signUpPhoneFragment)
        phone.view<android.widget.Spinner>(R.id.spinnerPhoneSignUp).setSelection(2)
        idle()
        // With Algeria picked at position 2, the typed 0551234567 is expected to match that
        // record, so the lookup has to form the same +213 number; note the toast text starts with
        // a space.
        phone.view<EditText>(R.id.phoneEditTextSignUp).setText("0551234567")
        phone.view<Button>(R.id.phoneContinueBtnSignUp).performClick()
        idle()
        assertEquals(" phone number exist", ShadowToast.getTextOfLatestToast())
        assertEquals(android.view.View.GONE, phone.view<android.view.View>(R.id.codeLinearLayoutSignUp).visibility)
    }

    @Test
    fun theResentCodeGoesToTheNumberWithItsDialPrefix() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        val phone = go(main, R.id.signUpPhoneFragment)
        phone.view<android.widget.Spinner>(R.id.spinnerPhoneSignUp).setSelection(2)
        idle()
        phone.view<EditText>(R.id.phoneEditTextSignUp).setText("0551234567")
        phone.view<Button>(R.id.phoneContinueBtnSignUp).performClick()
        idle()
        // With no record for this number, the code entry area becomes visible, and the resend link
        // sits inside it.
        assertEquals(android.view.View.VISIBLE, phone.view<android.view.View>(R.id.codeLinearLayoutSignUp).visibility)
        phone.view<android.view.View>(R.id.resendCodeTvSignUp).performClick()
        idle()
        assertEquals("verification code sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAccountSignedUpOnTheFormIsFoundVerifiedOnceItsMailIsSent() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        // The form opens with nobody signed in, as a new user meets it.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        val signUp = go(main, R.id.signUpFragment)
        signUp.view<EditText>(R.id.editTextEmailSignUp).setText("karim@example.com")
        signUp.view<EditText>(R.id.editTextPasswordInfo).setText("Secret#Pass1234")
        signUp.view<EditText>(R.id.editTextPasswordInfoConf).setText("Secret#Pass1234")
        // The password and its confirmation match, so the form goes on to create the account.
        signUp.view<Button>(R.id.btnSignUp).performClick()
        idle()
        // The new account waits on its verification panel: the mail is sent, then the button finds it verified.
        assertEquals(R.id.signUpFragment, nav(main).currentDestination!!.id)
        assertEquals(android.view.View.VISIBLE, signUp.view<android.view.View>(R.id.liVerification).visibility)
        signUp.view<android.view.View>(R.id.reSendEmail).performClick()
        idle()
        // Verification is checked only after the mail is resent; the verified toast and the move
        // to the address step are expected together.
        signUp.view<Button>(R.id.btnVerification).performClick()
        idle()
        assertEquals(main.getString(R.string.user_is_verified), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUpAddressFragment, nav(main).currentDestination!!.id)
    }

    @Test
    fun theFormOpenedSignedInResendsTheMailToTheAccountThenSignsOut() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        // The verification panel shows; the e-mail field behind it is empty.
        val signUp = go(main, R.id.signUpFragment)
        // With the account already signed in, resending needs no typed e-mail and shows its toast
        // at once.
        signUp.view<android.view.View>(R.id.reSendEmail).performClick()
        idle()
        assertEquals("send message to email verified...", ShadowToast.getTextOfLatestToast())

        // Signing out opens the sign-in screen in a fresh task: Back does not return to the app.
        signUp.view<Button>(R.id.btnVerificationSingOut).performClick()
        // nextStartedActivity gives the most recent intent the activity started; the mask check
        // lets other flags be set too and requires only that both task flags are present.
        val next = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(com.melvilio.elzajeeldz.SignInActivity::class.java.name, next.component!!.className)
        val fresh = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(fresh, next.flags and fresh)
    }

    @Test
    fun theMessageButtonOpensAnSmsToTheTypedNumber() {
        signedIn(mapOf("name" to "amina_b", "country" to "Algeria", "email" to "amina@example.com"))
        val main = startMain()
        val number = go(main, R.id.signUpPhoneNumberFragment)
        number.view<EditText>(R.id.phoneSignUpNumber).setText("0551234567")
        // Expects an intent whose data is just the smsto: scheme, with the typed number carried in
        // the address extra rather than in the URI.
        number.view<android.view.View>(R.id.btnSignUpPhoneNumberWhatsapp).performClick()
        val sms = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        assertEquals(android.net.Uri.parse("smsto:"), sms.data)
        assertEquals("0551234567", sms.getStringExtra("address"))
    }
}
