/*
 * Runs the email sign-up step. As the user types, it checks the email, password and confirmation
 * fields live and enables the next field. When the sign-up button is pressed, it checks them
 * again, creates a Firebase email/password account and writes a users document and a
 * PhoneActivation document to Firestore. It then swaps the form panel for a verification panel,
 * where the user can check verification, resend the email or sign out. The name, firstName,
 * familyName and phone values come from the fragment arguments. onCreateView must run first
 * because every handler reads binding.
 */
package com.melvilio.elzajeeldz.sign_up

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.SignInActivity
import com.melvilio.elzajeeldz.databinding.FragmentSignUpBinding
import com.melvilio.elzajeeldz.model.User
import java.util.regex.Pattern

class SignUpFragment : Fragment() {

    /**
     * Assigned in onCreateView; any handler or lifecycle method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignUpBinding
    /**
     * These four are filled from the arguments in onStart, and only while a user is signed in.
     */
    private var name: String = ""
    private var familyName: String = ""
    private var firstName: String = ""
    /**
     * Written by enterPassword once the typed password passes every live check; enterPasswordConf
     * shows its length as the short-length error.
     */
    private var password: String = ""
    private var phone: String = ""
    /**
     * mAuth and firebaseAuth both come from FirebaseAuth.getInstance(), the default app's shared
     * instance, so currentUser is the same through either.
     */
    private val mAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }
    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * The user signed in at the time of use, so it includes an account created in this screen.
     */
    private val firebaseUser: FirebaseUser? get() = firebaseAuth.currentUser
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * The path is "users/" plus the signed-in uid. With no user the null uid is concatenated as
     * the text "null", so the path becomes "users/null".
     */
    private fun getCurrentUserDocRef(): DocumentReference {
        return firestoreInstance.document("users/" + mAuth.currentUser?.uid)
    }
    /**
     * A signed-in user, such as one whose account was created here, goes straight to the
     * verification panel on each start. A missing argument key gives the string "null", because
     * toString() is called on a nullable value.
     */
    override fun onStart() {
        super.onStart()

        val currentUser = mAuth.currentUser?.uid
        if (currentUser != null){
            binding.liSignUp.visibility = View.INVISIBLE
            binding.liVerification.visibility = View.VISIBLE
            name = arguments?.getString("name").toString()
            firstName = arguments?.getString("firstName").toString()
            familyName = arguments?.getString("familyName").toString()
            phone = arguments?.getString("phone").toString()
        }
    }
    /**
     * The Kotlin-extension handle to the default Firestore; only the PhoneActivation write uses
     * it, while the users document goes through firestoreInstance.
     */
    val db = Firebase.firestore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editTextEmailSignUp.addTextChangedListener()

        binding.editTextPasswordInfo.addTextChangedListener()

        binding.editTextPasswordInfoConf.addTextChangedListener()

        //check the email address as it's entered
        binding.editTextEmailSignUp.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every keystroke with the whole current field text, so colour, error text and
            // enabling are recomputed each time.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enterEmail(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        //check the password as it's entered
        binding.editTextPasswordInfo.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enterPassword(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        //check the repassword as it's entered
        binding.editTextPasswordInfoConf.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enterPasswordConf(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.btnSignUp.setOnClickListener {

            if (isNetworkAvailable()){
            val isPassword = binding.editTextPasswordInfo.text.toString().trim()
            val email = binding.editTextEmailSignUp.text.toString().trim()
            val isRewritingPassword = binding.editTextPasswordInfoConf.text.toString().trim()
            if (email.isEmpty()) {
                binding.editTextEmailSignUp.error = getString(R.string.Email_Required)
                binding.editTextEmailSignUp.requestFocus()
                return@setOnClickListener
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.editTextEmailSignUp.error = getString(R.string.please_enter_a_valid_email)
                binding.editTextEmailSignUp.requestFocus()
                return@setOnClickListener
            }
            // A trimmed length of exactly 12 passes here, while the live checks in enterPassword
            // want more than 12.
            if (isPassword.length < 12) {
                binding.editTextPasswordInfo.error = getString(R.string.Char_Required)
                binding.editTextPasswordInfo.requestFocus()
                return@setOnClickListener
            }
            if (isRewritingPassword.length < 12) {
                binding.editTextPasswordInfoConf.error = getString(R.string.Char_Required)
                binding.editTextPasswordInfoConf.requestFocus()
                return@setOnClickListener
            }
            // Both values are trimmed before comparing, so "pass...  " and "pass..." count as
            // equal.
            if (isRewritingPassword != isPassword) {
                binding.editTextPasswordInfoConf.error =
                    getString(R.string.error_rewriting_password)
                binding.editTextPasswordInfoConf.requestFocus()
                return@setOnClickListener
            } else {
                createNewAccount(email, isPassword)
            }
        }else{
            Toast.makeText(context,getString(R.string.check_internet),Toast.LENGTH_SHORT).show()
        }
        }

        // isEmailVerified is read from the signed-in user once it is reloaded.
        binding.btnVerification.setOnClickListener {
            if (isNetworkAvailable()){
            // The spinner stays visible until the reload task completes.
            binding.progressSignUp.visibility = View.VISIBLE
            (firebaseUser?.reload() ?: Tasks.forResult(null)).addOnCompleteListener {
            // With no signed-in user, the already-completed Tasks.forResult(null) still reaches
            // this listener, so the spinner is hidden and the not-verified toast shows.
            binding.progressSignUp.visibility = View.INVISIBLE
            if (firebaseUser?.isEmailVerified == true) {
                Toast.makeText(context, getString(R.string.user_is_verified), Toast.LENGTH_SHORT)
                    .show()
                // Only a verified account moves on to the address step; otherwise the user stays
                // on this panel.
                view.findNavController()
                    .navigate(R.id.action_signUpFragment_to_signUpAddressFragment)
            } else {
                Toast.makeText(context, getString(R.string.user_isn_t_verified), Toast.LENGTH_SHORT)
                    .show()
            }
            }
             }else{
                 // The dialog builder is given the host Activity as its context. The Close button
                 // only dismisses the dialog and does not retry.
                 AlertDialog.Builder(context as Activity)
                     .setIcon(android.R.drawable.ic_dialog_alert)
                     .setTitle(getString(R.string.internet_connection_alert))
                     .setMessage(getString(R.string.please_check_your_int))
                     .setPositiveButton("Close") { _, _ ->
                     }.show()
             }
        }
        binding.btnVerificationSingOut.setOnClickListener {
            // Signs out before leaving, so SignInActivity starts with no current user. It starts a
            // fresh task, so Back does not return to the screens of the signed-out account.
            mAuth.signOut()
            startActivity(Intent(context,SignInActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))

        }
        binding.signInBtnGoogle.setOnClickListener {
            // Leaves the email form for the Google sign-up route without reading or checking any
            // field.
            view.findNavController().navigate(R.id.action_signUpFragment_to_googleSignUpFragment)
        }
        binding.reSendEmail.setOnClickListener {
            // Resends to whatever the email field holds now, which may differ from the account's
            // address; an empty field falls back to the account's address.
            val getEmail = binding.editTextEmailSignUp.text.toString().trim().ifEmpty { firebaseUser?.email.orEmpty() }
            sendEmailVerification(getEmail)
        }
    }

    /**
     * Inflates without attaching to container, since the Fragment adds the returned root view
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        return binding.root
    }


    internal fun enterEmail(name: String) {
        val getTextView: TextView = this.binding.editTextEmailSignUp
        //check number of characters
        if (name.length <= 12) {
            binding.editTextEmailSignUp.error = "Enter a name that has more than 12 characters"
        }
        if (isNumber(name) ) {
            binding.editTextEmailSignUp.error = "Do not enter numbers"
        }
        if (isSpecial(name)) {
            binding.editTextEmailSignUp.error = "Do not enter the symbols"
        }
        // This branch only ever turns the password field on; a later failing edit recolours the
        // text but leaves the field enabled.
        if (!isNumber(name) && !isSpecial(name) && name.length > 12) {
            getTextView.setTextColor(Color.BLACK)

            //activate the next button
            binding.editTextPasswordInfo.isEnabled = true
        } else {
            getTextView.setTextColor(Color.RED)
        }
    }

    /**
     * Five checks run in order, and the uppercase message wins when several fail. Passing needs
     * more than 12 characters with at least one digit, symbol, lowercase and uppercase letter, and
     * every character drawn from the helpers' allowed set. "Abcdefghijk1!" (13 characters) passes
     * and enables the confirmation field; "Abcdefghijk1." fails all four helpers because '.' is
     * outside the set.
     */
    internal fun enterPassword(password: String) {
        val getTextView: TextView = this.binding.editTextPasswordInfo
        if (password.length <= 12) {
            binding.editTextPasswordInfo.error = "Enter a name that has more than 12 characters"
        }
        if ( !isNumber(password)) {
            binding.editTextPasswordInfo.error = getString(R.string.enter_numbers)
        }
        if ( !isSpecial(password)) {
            binding.editTextPasswordInfo.error = " enter the symbols"
        }
        if ( !isLowerCase(password)) {
            binding.editTextPasswordInfo.error = "enter the characters Lower"
        }
        if ( !isUpperCase(password)) {
            binding.editTextPasswordInfo.error = "enter the characters Upper"
        }
        if (password.length > 12  && isSpecial(password) && isNumber(password) && isUpperCase(password) && isLowerCase(password) ) {
            getTextView.setTextColor(Color.BLACK)

            //activate the next button
            binding.editTextPasswordInfoConf.isEnabled = true
            this.password = getTextView.toString()
        } else {
            getTextView.setTextColor(Color.RED)
        }
    }

    /**
     * Applies the same rules as enterPassword to the confirmation field and enables the sign-up
     * button on success. Whether it equals the password is checked only when the button is
     * pressed.
     */
    internal fun enterPasswordConf(passwordConf: String) {
        val getTextView: TextView = this.binding.editTextPasswordInfoConf
        if (passwordConf.length <= 12) {
            binding.editTextPasswordInfoConf.error = this.password.length.toString()
        }
        if ( !isNumber(passwordConf)) {
            binding.editTextPasswordInfoConf.error = " enter numbers"
        }
        if ( !isSpecial(passwordConf)) {
            binding.editTextPasswordInfoConf.error = " enter the symbols"
        }
        if ( !isLowerCase(passwordConf)) {
            binding.editTextPasswordInfoConf.error = " enter the characters Lower"
        }
        if ( !isUpperCase(passwordConf)) {
            binding.editTextPasswordInfoConf.error = " enter the characters Upper"
        }
        if (passwordConf.length > 12  && isSpecial(passwordConf) && isNumber(passwordConf) && isUpperCase(passwordConf) && isLowerCase(passwordConf) ) {
            getTextView.setTextColor(Color.BLACK)

            //activate the next button
            binding.btnSignUp.isEnabled = true
        } else {
            getTextView.setTextColor(Color.RED)
        }
    }

    /**
     * Shows the spinner and starts account creation. When creation finishes, the listener builds
     * the user object and the activation map from the arguments, but writes them only if creation
     * succeeded. The sign-in link request below is sent right away, without waiting for the
     * outcome.
     */
    private fun createNewAccount(email: String, password: String) {
        binding.progressSignUp.visibility = View.VISIBLE
        mAuth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->

                val name = arguments?.getString("name").toString()
                val firstName = arguments?.getString("firstName").toString()
                val familyName = arguments?.getString("familyName").toString()
                val phone = arguments?.getString("phone").toString()
                       // Built before the success check, so it exists on failure too but is never
                       // stored then.
                       val user = User(
                       name,
                        email,
                        "",
                        firstName,
                        familyName,
                        "null",
                        "null",
                        0.0,
                       "null",
                           0,
                           phone,
                           "null",
                           "null",
                           0.0,
                           0.0,
                           "null",
                           "null",
                           "null",
                           0,
                           "null",
                           0,
                           0,
                           "null",
                           0,
                           0,
                           "null",
                           "null",
                           0.0,
                           0.0,
                           "null",
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0,
                           0)

                // The map has two "phone" entries; hashMapOf applies pairs in order, so the later
                // one replaces "true" and the stored value is the phone argument.
                val activation = hashMapOf(
                   "name" to arguments?.getString("name").toString(),
                    "email" to email,
                    "firstName" to arguments?.getString("firstName").toString(),
                    "familyName" to arguments?.getString("familyName").toString(),
                   "phone" to "true",
                    "profileImage" to "null",
                    "birthDay" to "null",
                    "ratingBarVar" to 0.0,
                    "job" to "null",
                    "level" to 0,
                    "phone" to arguments?.getString("phone").toString(),
                    "address" to "null",
                    "visitCard" to 0,
                    "tourist" to 0,
                    "animals" to 0,
                    "takeMeWithYou" to 0,
                    "transport" to 0,
                    "services" to 0,
                    "marketplace" to 0,
                    "handmade" to 0,
                    "industry" to 0,
                    "nurseries" to 0,
                    "health" to 0,
                    "associationsClassification" to "null",
                    "longitudeVar" to 0.0,
                    "latitudeVar" to 0.0,
                    "associationsName" to "null",
                    "currentUsersIdGuarantor" to "null",
                    "kitchen" to 0,
                    "associations" to 0,
                    "currentUsersIdJob" to "null",
                    "mosque" to 0,
                    "realEstate" to 0,
                    "jobClaas" to "null",
                    "products" to 0,
                    "whatsapp" to "null",
                    "youtube" to "null",
                    "facebook" to "null",
                    "longitude" to 0.0,
                    "latitude" to 0.0,
                    "pinCode" to "",
                )
                if (task.isSuccessful) {
                    // The document id is the phone argument, or "null" when it is missing. With
                    // SetOptions.merge(), fields already in that document but absent from the map
                    // are kept.
                    val mainActivationDoc = db.collection("PhoneActivation")
                    mainActivationDoc.document("${arguments?.getString("phone").toString()}").set(activation, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }
                    // A successful createUserWithEmailAndPassword signs the new account in, so
                    // currentUser's uid names the new document. set without merge replaces the
                    // whole document.
                    getCurrentUserDocRef().set(user)
                    // Neither Firestore write is awaited, so the panels swap even if a write later
                    // fails; only the PhoneActivation write logs its outcome.
                    binding.liVerification.visibility = View.VISIBLE
                    binding.liSignUp.visibility = View.INVISIBLE
                    binding.progressSignUp.visibility = View.INVISIBLE
                    // The verification panel stays; its button leads on once the email is verified.
                } else {
                    binding.progressSignUp.visibility = View.INVISIBLE
                    // Shows the Firebase error text, for example when the email already belongs to
                    // an account.
                    Toast.makeText(context, task.exception?.message, Toast.LENGTH_LONG).show()
                }

            }
        // The same link settings are built again in sendEmailVerification; both calls pass them to
        // sendSignInLinkToEmail.
        val actionCodeSettings = ActionCodeSettings.newBuilder()
            .setUrl("https://www.example.com/finishSignUp?cartId=1234")
            .setHandleCodeInApp(true)
            .setIOSBundleId("com.example.ios")
            .setAndroidPackageName(
                "com.example.android",
                true,
                "12")
            .build()
        // Only success is logged; a failed send leaves no trace in the UI.
        mAuth.sendSignInLinkToEmail(email, actionCodeSettings)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(ContentValues.TAG, "Email sent.")
                }
            }
    }

    /**
     * Signs in and reports the outcome by toast only. The error text is the exception's
     * toString(), which includes its class name.
     */
    private fun login(email: String, password: String) {
        mAuth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener { loginTask ->
                if (loginTask.isSuccessful) {
                    Toast.makeText(context, "Success, Loading...", Toast.LENGTH_SHORT).show()
                } else {
                    val e = loginTask.exception.toString()
                    Toast.makeText(context, "ERROR : $e", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Sends two messages: a sign-in link to the given address, and Firebase's verification email
     * to the signed-in account's own address. The two may differ when the field holds another
     * email.
     */
    private fun sendEmailVerification(email:String) {
        val actionCodeSettings = ActionCodeSettings.newBuilder()
            .setUrl("https://www.example.com/finishSignUp?cartId=1234")
            .setHandleCodeInApp(true)
            .setIOSBundleId("com.example.ios")
            .setAndroidPackageName(
                "com.example.android",
                true,
                "12")
            .build()
        mAuth.sendSignInLinkToEmail(email, actionCodeSettings)
            .addOnCompleteListener { codeEmail ->
                if (codeEmail.isSuccessful) {
                    Log.d(ContentValues.TAG, "Email sent.")
                    Toast.makeText(context, "send message to email verified...", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        // A signed-in user is required; with none, the !! throws a NullPointerException before the
        // verification email is sent.
        val user = mAuth.currentUser!!
        // The listener is tied to the host Activity, so it is dropped when that Activity stops. On
        // failure the panel message is replaced with the please-verify text.
        user.sendEmailVerification().addOnCompleteListener(context as Activity) { task ->
            if (task.isSuccessful) {
                binding.progressSignUp.visibility = View.INVISIBLE
            } else {
                binding.progressSignUp.visibility = View.INVISIBLE
                binding.msgVerification.text =
                    getString(R.string.pleas_verify_your_account)
                Toast.makeText(
                    context,
                    getString(R.string.pleas_verify_your_account),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
// fun to check the password with the regex
    private fun isSpecial(isPasswordConfSpecial: String): Boolean {
      // The lookahead requires at least one of @$!%*#?&, and matches() requires every character to
      // be a letter, digit, space or one of those symbols. So "abc!" is true and "abc!." is false.
      val pattern  =  Pattern.compile("(?=.*[@\$!%*#?&])[A-Za-z \\d@\$!%*#?&]*")

        // An empty string returns false before matching, although the pattern alone would reject
        // it too because of the lookahead.
        if (TextUtils.isEmpty(isPasswordConfSpecial)){
            return false
        }
        return pattern.matcher(isPasswordConfSpecial).matches()

    }
    private fun isNumber(isPasswordConfNumber: String): Boolean {
        // The same whole-string character set as isSpecial, with the lookahead requiring at least
        // one digit; "abc1" is true and "abc1-" is false.
        val pattern  =  Pattern.compile("(?=.*\\d)[A-Za-z \\d@\$!%*#?&]*")
        if (TextUtils.isEmpty(isPasswordConfNumber)){
            return false
        }
        return pattern.matcher(isPasswordConfNumber).matches()
    }

    private fun isUpperCase(upperCase : String): Boolean {
        // Requires at least one A–Z letter within the same allowed set, so accented capitals do
        // not count.
        val pattern  =  Pattern.compile("(?=.*[A-Z])[A-Za-z \\d@\$!%*#?&]*")
        if (TextUtils.isEmpty(upperCase)){
            return false
        }
        return pattern.matcher(upperCase).matches()

    }
    private fun isLowerCase(lowerCase: String): Boolean {
        // Requires at least one a–z letter within the same allowed set; an empty string returns
        // false first.
        val pattern  =  Pattern.compile("(?=.*[a-z])[A-Za-z \\d@\$!%*#?&]*")
        if (TextUtils.isEmpty(lowerCase)){
            return false
        }
        return pattern.matcher(lowerCase).matches()

    }

//fun network is available

    fun isNetworkAvailable(): Boolean {
        // With no active network, activeNetwork is null and getNetworkCapabilities returns null,
        // so the result is false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Only Wi-Fi, cellular and Ethernet transports count; a network offering just another
        // transport reports false.
        return networkCapabilities != null &&
            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
