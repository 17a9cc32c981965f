/*
 * Drives SignInActivity through its form: each test creates an account, builds the activity, fills
 * email and password through the view binding, clicks sign-in and idles the looper before reading
 * the outcome. Success shows up as the intent for MainActivity, and one test starts MainActivity
 * with that same intent to check the drawer home and the header. A refusal shows up as a field
 * error or a toast, with no started activity and no signed-in user.
 */
package com.melvilio.elzajeeldz

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.databinding.ActivitySignInBinding
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class SignInActivityTest {

    /**
     * These are getters, so each call asks for the current instance after reset() has run.
     */
    private val auth get() = FirebaseAuth.getInstance()
    private val db get() = FirebaseFirestore.getInstance()

    @Before
    fun reset() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
    }

    /**
     * Idles for 100 ms so the sign-in calls and their callbacks finish before the assertions run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** Creates an account (verified unless told otherwise) and leaves nobody signed in. */
    private fun account(email: String, password: String, verified: Boolean = true): String {
        auth.createUserWithEmailAndPassword(email, password)
        if (verified) auth.currentUser!!.sendEmailVerification()
        // The uid is read before signOut, which leaves currentUser null.
        val uid = auth.currentUser!!.uid
        // Any currentUser seen after the click therefore comes from the form's own sign-in.
        auth.signOut()
        return uid
    }

    private fun signIn(email: String, password: String): Pair<SignInActivity, ActivitySignInBinding> {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val root = activity.findViewById<android.view.View>(android.R.id.content)
        // The first child of android.R.id.content is the layout the activity set, so this binding
        // reaches the same views the activity reads.
        val binding = ActivitySignInBinding.bind((root as android.view.ViewGroup).getChildAt(0))
        binding.editTextEmailSignIn.setText(email)
        binding.editTextPasswordSignIn.setText(password)
        binding.btnSignIn.performClick()
        idle()
        return activity to binding
    }

    @Test
    fun verifiedAccountOpensTheDrawerHomeWithTheHeader() {
        val uid = account("amina@example.com", "secret123")
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran"))

        val (activity, _) = signIn("amina@example.com", "secret123")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // MainActivity is started with the exact intent SignInActivity sent, the way that screen
        // would start it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        assertEquals(R.id.mainFragment, main.findNavController(R.id.my_nav_host).currentDestination!!.id)
        // The header shows the name and email written to users/{uid} above.
        assertEquals("Amina", main.findViewById<TextView>(R.id.textUserHeader).text.toString())
        assertEquals("amina@example.com", main.findViewById<TextView>(R.id.textHeaderEmail).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheFailureAndStays() {
        account("amina@example.com", "secret123")
        val (activity, binding) = signIn("amina@example.com", "wrong-pass")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(auth.currentUser)
        assertEquals(true, ShadowToast.getTextOfLatestToast().isNotEmpty())
        // After the failure the button is enabled again for another try.
        assertEquals(true, binding.btnSignIn.isEnabled)
        // The fields are open again to correct the credentials.
        assertTrue(binding.editTextEmailSignIn.isEnabled && binding.editTextPasswordSignIn.isEnabled)
    }

    @Test
    fun unverifiedAccountIsAskedToVerify() {
        account("amina@example.com", "secret123", verified = false)
        val (activity, binding) = signIn("amina@example.com", "secret123")
        assertNull(shadowOf(activity).nextStartedActivity)
        // An unverified account stays on this screen with the verification note shown.
        assertEquals(android.view.View.VISIBLE, binding.textEmailVerified.visibility)
        assertEquals(activity.getString(R.string.pleas_verify_your_account), ShadowToast.getTextOfLatestToast())
        assertTrue(binding.editTextEmailSignIn.isEnabled && binding.editTextPasswordSignIn.isEnabled)
    }

    @Test
    fun fieldRulesRefuseBeforeSigningIn() {
        account("amina@example.com", "secret123")
        val context = RuntimeEnvironment.getApplication()
        // Each case holds an email, a password and the expected error; a five-character password
        // is refused with Char_Required, while the nine characters of secret123 pass.
        val cases = listOf(
            Triple("", "secret123", R.string.Email_Required),
            Triple("amina-at-example", "secret123", R.string.please_enter_a_valid_email),
            Triple("amina@example.com", "abc12", R.string.Char_Required)
        )
        for ((email, password, message) in cases) {
            val (activity, binding) = signIn(email, password)
            // Only the password case flags the password field; the two email cases flag the email
            // field.
            val field = if (message == R.string.Char_Required) binding.editTextPasswordSignIn else binding.editTextEmailSignIn
            assertEquals(context.getString(message), field.error.toString())
            assertNull(shadowOf(activity).nextStartedActivity)
            assertNull(auth.currentUser)
        }
    }

    @Test
    fun offlineShowsCheckInternet() {
        account("amina@example.com", "secret123")
        // With no default network and no active network info, sign-in ends with the check_internet
        // toast and no user.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        val (activity, _) = signIn("amina@example.com", "secret123")
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertNull(auth.currentUser)
    }

    @Test
    fun forgotPasswordSendsTheResetToTheTypedEmail() {
        account("amina@example.com", "secret123")
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Each call opens a new forgot-password dialog, so getLatestAlertDialog returns the one
        // just opened.
        fun resetWith(email: String) {
            activity.findViewById<TextView>(R.id.forgotPassword).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.emailForgotPassword).setText(email)
            dialog.findViewById<Button>(R.id.buttonForgotPassword).performClick()
            idle()
        }
        resetWith("")
        // An empty email is refused before any reset is sent.
        assertEquals(activity.getString(R.string.please_enter_a_valid_email), ShadowToast.getTextOfLatestToast())
        resetWith("amina@example.com")
        // The message holds a newline before the address.
        assertEquals("Instruction sent to \namina@example.com", ShadowToast.getTextOfLatestToast())
        resetWith("nobody@example.com")
        // An address with no account gives a toast starting with "Failed to send".
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Failed to send"))
    }
}
