/*
 * Drives the sign-up screen under Robolectric, either through SignInActivity's create-account
 * button (openSignUp) or by launching it directly while FirebaseAuth already holds a user, in
 * which case it shows the verification panel instead of the form. fill types the three fields,
 * clicks sign-up and runs the main looper, so asynchronous Firebase callbacks, toasts and view
 * changes land before the assertions. The Firebase instances are reset before each test and
 * AccountTestSupport closes the launched activities after it, so no signed-in user or document
 * leaks between tests. offline changes the shared ConnectivityManager shadow, so it must run
 * before the action that should see no network.
 */
package com.melvilio.elzajeeldz

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.databinding.ActivitySignUpBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Jobs A4 (create an account and verify the e-mail) and A3 (Google sign-up), from SignInActivity. */
@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {

    /**
     * Runs after every test and closes the activities launched through AccountTestSupport, so none
     * outlives the test that started it.
     */
    @org.junit.After
    fun closeActivities() = com.melvilio.elzajeeldz.AccountTestSupport.closeActivities()

    /**
     * A getter rather than a stored value, so each use reads whatever instance exists after
     * reset() has run in setup.
     */
    private val auth get() = FirebaseAuth.getInstance()

    @Before
    fun reset() {
        // Clears all three Firebase instances before each test; assertions such as
        // assertNull(auth.currentUser) depend on starting without a signed-in user.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
    }

    /**
     * Advances the main looper's clock by 100 ms and runs everything that falls due, so posted
     * callbacks, toasts and visibility changes happen before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /**
     * Binds to the layout the activity already inflated: child 0 of android.R.id.content is the
     * root given to setContentView, so the binding sees the same views the activity changes.
     */
    private fun binding(activity: SignUpActivity) = ActivitySignUpBinding.bind(
        (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0))

    /** Opens the sign-up screen the way SignInActivity's "create account" button does. */
    private fun openSignUp(): Pair<SignUpActivity, ActivitySignUpBinding> {
        val signIn = com.melvilio.elzajeeldz.AccountTestSupport.launch(SignInActivity::class.java)
        signIn.findViewById<View>(R.id.btnCreateAccount).performClick()
        // nextStartedActivity pops the intent the click recorded; Robolectric does not start that
        // activity itself, so it is launched below with that same intent.
        val intent = shadowOf(signIn).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, intent.component!!.className)
        val activity = com.melvilio.elzajeeldz.AccountTestSupport.launch(SignUpActivity::class.java, intent)
        return activity to binding(activity)
    }

    /**
     * Each call overwrites all three fields before clicking, so one test can try several inputs in
     * a row without earlier values carrying over.
     */
    private fun fill(b: ActivitySignUpBinding, email: String, password: String, confirm: String) {
        b.editTextEmailSignUp.setText(email)
        b.editTextPasswordInfo.setText(password)
        b.editTextPasswordInfoConf.setText(confirm)
        // The sign-up result arrives asynchronously, which is why idle() follows the click.
        b.btnSignUp.performClick()
        idle()
    }

    private fun offline() {
        // Both the default-network flag and the active network info are cleared, so a connectivity
        // check through either API sees no connection.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
    }

    @Test
    fun createAnAccountAndVerifyTheEmail() {
        val (activity, b) = openSignUp()
        // The form shows; the verification panel waits for the account.
        assertTrue(b.editTextEmailSignUp.isShown && b.btnSignUp.isShown)
        assertFalse(b.btnVerification.isShown || b.msgVerification.isShown)
        // The password and its confirmation match and are long enough, so none of the field rules
        // tested in fieldRulesRefuseTheAccount blocks the call.
        fill(b, "aminabenali@example.com", "Secret#Pass1234", "Secret#Pass1234")

        // The !! fails the test at once if sign-up did not leave a signed-in user.
        val user = auth.currentUser!!
        assertEquals("aminabenali@example.com", user.email)
        assertTrue(user.isEmailVerified)
        // The profile document is keyed by the new uid; get() is asynchronous, so idle() runs
        // before result is read.
        val doc = FirebaseFirestore.getInstance().document("users/${user.uid}").get()
        idle()
        assertEquals("aminabenali@example.com", doc.result.getString("email"))
        // The form layout is hidden with INVISIBLE, not GONE, while the verification layout
        // becomes VISIBLE.
        assertEquals(View.INVISIBLE, b.liSignUp.visibility)
        assertEquals(View.VISIBLE, b.liVerification.visibility)
        assertFalse(b.editTextEmailSignUp.isShown || b.btnSignUp.isShown)
        assertTrue(b.btnVerification.isShown && b.btnVerificationSingOut.isShown)

        // "Verification" checks the account and signs in with it.
        b.btnVerification.performClick()
        idle()
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.user_is_verified)))
        assertTrue(ShadowToast.showedToast("Success, Loading..."))

        // Back on the screen while signed in: the verification panel shows.
        val again = com.melvilio.elzajeeldz.AccountTestSupport.launch(SignUpActivity::class.java)
        assertEquals(View.VISIBLE, binding(again).liVerification.visibility)
    }

    @Test
    fun googleButtonOpensTheGoogleSignUpScreen() {
        val (activity, b) = openSignUp()
        b.signInBtnGoogle.performClick()
        // The Google button's intent is checked by class name, then used to launch the screen,
        // whose first child's text is its title.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GoogleSignUpActivity::class.java.name, intent.component!!.className)
        val google = com.melvilio.elzajeeldz.AccountTestSupport.launch(GoogleSignUpActivity::class.java, intent)
        val root = (google.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("Sign up with Google", (root.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun fieldRulesRefuseTheAccount() {
        val (activity, b) = openSignUp()
        // Each fill breaks one rule: an empty e-mail, an address without the e-mail form, a
        // 7-character password, and a confirmation that differs; the error is read from the field
        // that rule belongs to.
        fill(b, "", "Secret#Pass1234", "Secret#Pass1234")
        assertEquals(activity.getString(R.string.Email_Required), b.editTextEmailSignUp.error.toString())
        fill(b, "aminabenali-example", "Secret#Pass1234", "Secret#Pass1234")
        assertEquals(activity.getString(R.string.please_enter_a_valid_email), b.editTextEmailSignUp.error.toString())
        fill(b, "aminabenali@example.com", "Short#1", "Short#1")
        assertEquals(activity.getString(R.string.Char_Required), b.editTextPasswordInfo.error.toString())
        fill(b, "aminabenali@example.com", "Secret#Pass1234", "Secret#Pass9999")
        assertEquals(activity.getString(R.string.error_rewriting_password), b.editTextPasswordInfoConf.error.toString())
        // None of the four refused attempts created an account.
        assertNull(auth.currentUser)
    }

    @Test
    fun offlineRefusesSignUpAndVerification() {
        val (activity, b) = openSignUp()
        // Applied after the screen is open and before the click, so the check made during sign-up
        // sees no network.
        offline()
        fill(b, "aminabenali@example.com", "Secret#Pass1234", "Secret#Pass1234")
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertNull(auth.currentUser)

        // The verification panel (an account already signed in) refuses offline too.
        auth.createUserWithEmailAndPassword("aminabenali@example.com", "Secret#Pass1234")
        // The network is still off from above; this launch shows the verification panel because a
        // user now exists.
        binding(com.melvilio.elzajeeldz.AccountTestSupport.launch(SignUpActivity::class.java)).btnVerification.performClick()
        // Offline, the verification button answers with an AlertDialog titled
        // internet_connection_alert rather than a toast.
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.internet_connection_alert), shadowOf(alert).title.toString())
    }

    @Test
    fun signOutFromTheVerificationPanelGoesBackToSignIn() {
        // Signing in before the launch makes the screen open on the verification panel, whose
        // sign-out button is clicked below.
        auth.createUserWithEmailAndPassword("aminabenali@example.com", "Secret#Pass1234")
        val activity = com.melvilio.elzajeeldz.AccountTestSupport.launch(SignUpActivity::class.java)
        binding(activity).btnVerificationSingOut.performClick()
        assertNull(auth.currentUser)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // A fresh task: Back does not return to the panel of the signed-out account.
        val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The mask keeps only the two task flags, so other flags on the intent do not affect the
        // comparison.
        assertEquals(fresh, next.flags and fresh)
    }

    @Test
    fun verificationPanelOfAnAccountSignedInBeforeChecksAndResends() {
        // Reopened while signed in: the panel shows, the form behind it is empty.
        auth.createUserWithEmailAndPassword("aminabenali@example.com", "Secret#Pass1234")
        auth.currentUser!!.sendEmailVerification()
        val activity = com.melvilio.elzajeeldz.AccountTestSupport.launch(SignUpActivity::class.java)
        val b = binding(activity)
        // Clicked straight after launch without filling the form, so the check works from the
        // signed-in account alone.
        b.btnVerification.performClick()
        idle()
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.user_is_verified)))
        // The progress indicator is INVISIBLE again once the check has finished.
        assertEquals(View.INVISIBLE, b.progressSignUp.visibility)

        // "Resend" goes to the account's address.
        b.reSendEmail.performClick()
        // Resending completes asynchronously; its toast only shows after the looper runs.
        idle()
        assertTrue(ShadowToast.showedToast("send message to email verified..."))
    }
}
