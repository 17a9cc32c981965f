/*
 * Creates an email-and-password account with Firebase Authentication, stores a placeholder user
 * document in Firestore, and then switches the screen from the sign-up panel to a verification
 * panel. Text watchers check each field as it is typed and enable the next control once the input
 * passes. The sign-up button runs its own shorter checks before calling createNewAccount, whose
 * success writes the document and calls sendEmailVerification; that callback swaps the panels. The
 * verification button reloads the current user and, once the address is verified, signs in with
 * any credentials kept from this session.
 */
package com.melvilio.elzajeeldz

import android.app.AlertDialog
import android.content.ContentValues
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
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.actionCodeSettings
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.databinding.ActivitySignUpBinding
import com.melvilio.elzajeeldz.model.User
import java.util.regex.Pattern

class SignUpActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignUpBinding

    private var namee = ""
    private var familyName = ""
    private var firstName = ""
    private var passwordlogin = ""
    private var phone = ""
    private var emaillogin = ""

    /**
     * Both mAuth and firebaseAuth come from FirebaseAuth.getInstance(), the default instance, so
     * they report the same current user.
     */
    private val mAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * The user signed in at the time of use, so it includes an account created in this screen.
     */
    private val user get() = firebaseAuth.currentUser

    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * The path is rebuilt on every read, so after createUserWithEmailAndPassword succeeds it
     * points at the new account's uid. With nobody signed in, the interpolated uid is null and the
     * path becomes "users/null".
     */
    private val currentUserDocRef: DocumentReference
        get() = firestoreInstance.document("users/${mAuth.currentUser?.uid}")

    /**
     * Runs after onCreate, so binding is already inflated. A user who is already signed in skips
     * the form and sees the verification panel directly.
     */
    override fun onStart() {
        super.onStart()
        val currentUser = mAuth.currentUser
        if (currentUser?.uid != null) {
            binding.liSignUp.visibility = View.INVISIBLE
            binding.liVerification.visibility = View.VISIBLE
            namee = "null"
            firstName = "null"
            familyName = "null"
            phone = "null"
        }


    }

    val db = Firebase.firestore
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySignUpBinding.inflate(layoutInflater)
        binding.signInBtnGoogle.setOnClickListener {
            val intent = Intent(this@SignUpActivity, GoogleSignUpActivity::class.java)
            startActivity(intent)
        }
        setContentView(binding.root)
        binding.editTextEmailSignUp.addTextChangedListener()
        binding.editTextPasswordInfo.addTextChangedListener()
        binding.editTextPasswordInfoConf.addTextChangedListener()
        // On every change, each watcher passes the field's full current text to its enter*
        // validator, which updates that field's error and text colour.
        binding.editTextEmailSignUp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enterEmail(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }
        })
        binding.editTextPasswordInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enterPassword(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }
        })
        binding.editTextPasswordInfoConf.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enterPasswordConf(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing
            }
        })

        // The checks run in this order: email present, email format, password length, confirmation
        // length, then match. The first failure puts its error on that field, focuses it and
        // stops, so one tap raises at most one error.
        binding.btnSignUp.setOnClickListener {

            if (isNetworkAvailable()) {
                // Values are trimmed here, but the watchers see untrimmed text. For example, "
                // abcdefghij  " is 14 characters to the watcher but only 10 here, so it fails the
                // 12-character minimum.
                val password = binding.editTextPasswordInfo.text.toString().trim()
                val email = binding.editTextEmailSignUp.text.toString().trim()
                val passwordConf = binding.editTextPasswordInfoConf.text.toString().trim()

                if (email.isEmpty()) {
                    binding.editTextEmailSignUp.error = getString(R.string.Email_Required)
                    binding.editTextEmailSignUp.requestFocus()
                    return@setOnClickListener
                }

                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    binding.editTextEmailSignUp.error = getString(R.string.please_enter_a_valid_email)
                    binding.editTextEmailSignUp.requestFocus()
                    return@setOnClickListener
                }
                // The button needs at least 12 characters, while the watchers need 13 or more
                // before they turn the text black and enable the next field.
                if (password.length < 12) {
                    binding.editTextPasswordInfo.error = getString(R.string.Char_Required)
                    binding.editTextPasswordInfo.requestFocus()
                    return@setOnClickListener
                }
                if (passwordConf.length < 12) {
                    binding.editTextPasswordInfoConf.error = getString(R.string.Char_Required)
                    binding.editTextPasswordInfoConf.requestFocus()
                    return@setOnClickListener
                }

                if (passwordConf != password) {
                    binding.editTextPasswordInfoConf.error =
                        getString(R.string.error_rewriting_password)
                    binding.editTextPasswordInfoConf.requestFocus()
                    return@setOnClickListener
                }
                // These are kept so the verification button can sign in with the same credentials
                // once the address is confirmed. They stay empty when the panel was reached
                // through onStart, and then no sign-in is attempted.
                this.emaillogin = email
                this.passwordlogin = password
                createNewAccount(email, password)
            } else {
                Toast.makeText(this, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }

        }
        // reload() fetches the user's state from the server, so isEmailVerified reflects a link
        // clicked outside the app since sign-up.
        binding.btnVerification.setOnClickListener {
            if (isNetworkAvailable()) {
                binding.progressSignUp.visibility = View.VISIBLE
                // The !! makes a signed-in user a precondition of this button.
                user!!.reload().addOnCompleteListener(this) {
                    binding.progressSignUp.visibility = View.INVISIBLE
                    // When the address is verified, both the "Already verified" toast and the
                    // user_is_verified toast are shown, plus login's result toast if credentials
                    // are present.
                    if (user?.isEmailVerified == true) {
                        if (emaillogin.isNotEmpty() && passwordlogin.isNotEmpty()) {
                            login(emaillogin, passwordlogin)
                        }

                        Toast.makeText(this, "Already verified ...", Toast.LENGTH_LONG).show()
                    }
                    if (user?.isEmailVerified == true) {
                        Toast.makeText(this, getString(R.string.user_is_verified), Toast.LENGTH_SHORT)
                            .show()

                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.user_isn_t_verified),
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            } else {
                // Without a cellular, Wi-Fi or Ethernet transport, no reload is attempted and only
                // this dialog appears; its button just dismisses it.
                AlertDialog.Builder(this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(getString(R.string.internet_connection_alert))
                    .setMessage(getString(R.string.please_check_your_int))
                    .setPositiveButton("Close") { _, _ -> }
                    .show()
            }

        }

        // The sign-in screen starts a fresh task, so Back does not return to this panel.
        binding.btnVerificationSingOut.setOnClickListener {

            mAuth.signOut()
            val intent2 = Intent(this, SignInActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent2)


        }

        // setOnClickListener replaces the listener set right after inflation; both listeners open
        // GoogleSignUpActivity.
        binding.signInBtnGoogle.setOnClickListener {
            val intent2 = Intent(this, GoogleSignUpActivity::class.java)
            startActivity(intent2)
        }
        binding.reSendEmail.setOnClickListener {
            // Falls back to the signed-in user's address when the form field is empty, for example
            // after onStart has shown the verification panel on a fresh launch.
            val email = binding.editTextEmailSignUp.text.toString().trim().ifEmpty { user?.email.orEmpty() }
            sendEmailVerification(email)
        }
    }

    /**
     * Each failing check overwrites error, so the message left is the one from the last failing
     * check. isNumber and isSpecial only match strings made entirely of letters, digits, spaces
     * and @$!%*#?&, so any text containing '.' makes both return false.
     */
    internal fun enterEmail(name: String) {
        val eeName = binding.editTextEmailSignUp

        // Text of 12 or fewer characters gets this message; 13 characters passes.
        if (!(name.length > 12)) {
            binding.editTextEmailSignUp.error = "Enter a name that has more than 12 characters"

        }
        if (isNumber(name)) {
            binding.editTextEmailSignUp.error = "Do not enter numbers"
        }
        if (isSpecial(name)) {
            binding.editTextEmailSignUp.error = "Do not enter the symbols"
        }
        // This only ever enables the password field; it does not disable it again if the text
        // later fails.
        if (!isSpecial(name) && !isNumber(name) && name.length > 12) {
            eeName.setTextColor(Color.BLACK)
            binding.editTextPasswordInfo.isEnabled = true
        } else {
            eeName.setTextColor(Color.RED)
        }
    }

    /**
     * The same overwrite rule as enterEmail applies. For "abc", the length, number and symbol
     * messages each replace the one before. Because the lowercase check passes, "enter the
     * characters Upper" is what remains.
     */
    internal fun enterPassword(password: String) {
        val eePass = binding.editTextPasswordInfo
        if (!(password.length > 12)) {
            binding.editTextPasswordInfo.error = "Enter a name that has more than 12 characters"
        }
        if (!isNumber(password)) {

            binding.editTextPasswordInfo.error = getString(R.string.enter_numbers)

        }
        if (!isSpecial(password)) {

            binding.editTextPasswordInfo.error = " enter the symbols"

        }
        if (!isLowerCase(password)) {

            binding.editTextPasswordInfo.error = "enter the characters Lower"

        }
        if (!isUpperCase(password)) {

            binding.editTextPasswordInfo.error = "enter the characters Upper"

        }
        // Passing needs 13 or more characters from the allowed set, with at least one digit, one
        // symbol, one uppercase and one lowercase letter, e.g. "Abcdefghijk1!". Only then is the
        // confirmation field enabled.
        if (isSpecial(password) && isNumber(password) && isUpperCase(password) && isLowerCase(
                password
            ) && password.length > 12
        ) {

            eePass.setTextColor(Color.BLACK)
            binding.editTextPasswordInfoConf.isEnabled = true
        } else {
            eePass.setTextColor(Color.RED)

        }
    }

    /**
     * Checks the confirmation text by the same rules as enterPassword but does not compare it with
     * the password; that comparison happens only on the sign-up button. With 12 or fewer
     * characters, the error first shows the length, e.g. "5", and any later failing check
     * overwrites it.
     */
    internal fun enterPasswordConf(passwordConf: String) {
        val eePass = binding.editTextPasswordInfoConf

        if (!(passwordConf.length > 12)) {
            binding.editTextPasswordInfoConf.error = passwordConf.length.toString()
        }
        if (!isNumber(passwordConf)) {

            binding.editTextPasswordInfoConf.error = " enter numbers"

        }
        if (!isSpecial(passwordConf)) {

            binding.editTextPasswordInfoConf.error = " enter the symbols"

        }
        if (!isLowerCase(passwordConf)) {

            binding.editTextPasswordInfoConf.error = " enter the characters Lower"

        }
        if (!isUpperCase(passwordConf)) {

            binding.editTextPasswordInfoConf.error = " enter the characters Upper"

        }
        if (isSpecial(passwordConf) && isNumber(passwordConf) && isUpperCase(passwordConf) && isLowerCase(
                passwordConf
            ) && passwordConf.length > 12
        ) {

            eePass.setTextColor(Color.BLACK)
            // The sign-up button is enabled here and is never disabled again by these watchers.
            binding.btnSignUp.isEnabled = true
        } else {
            eePass.setTextColor(Color.RED)

        }
    }

    /**
     * The progress bar shown here is hidden either by sendEmailVerification's callback or by the
     * failure branch below.
     */
    private fun createNewAccount(email: String, password: String) {

        binding.progressSignUp.visibility = View.VISIBLE
        // The document holds the entered email, with the literal string "null" or a zero in every
        // other field.
        mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(this) { task ->

            val user = User(
                "null", email, "null", "null", "null", "null", "null", 0.0, "null", 0, "null", "null",
                "null", 0.0, 0.0, "null", "null", "null", 0, "null", 0, 0, "null", 0, 0, "null", "null", 0.0, 0.0,
                "null", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
            )

            if (task.isSuccessful) {
                // set() is not awaited, so the verification email is sent whether or not the
                // document write succeeds.
                currentUserDocRef.set(user)
                sendEmailVerification(email)
            } else {
                // Firebase's exception message is shown to the user as is.
                binding.progressSignUp.visibility = View.INVISIBLE
                Toast.makeText(this, task.exception?.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Shows a toast for either outcome and does not navigate anywhere.
     */
    private fun login(email: String, password: String) {

        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener {
            if (it.isSuccessful) {
                Toast.makeText(this, "Success, Loading...", Toast.LENGTH_SHORT).show()

            } else {
                val error = it.exception.toString()
                Toast.makeText(this, "ERROR : $error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends two messages: a sign-in link built from actionCodeSettings to the given address, and
     * Firebase's standard verification email to the current user. Only the second callback hides
     * the progress bar and changes the panels.
     */
    private fun sendEmailVerification(email: String) {
        val actionCodeSettings = actionCodeSettings {
            url =
                "https://www.example.com/finishSignUp?cartId=1234"
            handleCodeInApp = true
            setIOSBundleId("com.example.ios")
            setAndroidPackageName(
                "com.melvilio.elzajeeldz",
                true,
                "12"
            )
        }


        // Only a successful link send is reported; a failure produces no log or toast.
        val email = mAuth.sendSignInLinkToEmail(email, actionCodeSettings)


        email.addOnCompleteListener { codeEmail ->
            if (codeEmail.isSuccessful) {
                Log.d(ContentValues.TAG, "Email sent.")
                Toast.makeText(this, "send message to email verified...", Toast.LENGTH_SHORT).show()
            }

        }


        // A signed-in user is required here. createNewAccount calls this only after account
        // creation succeeds, which signs the new user in.
        val user = mAuth.currentUser!!
        user.sendEmailVerification()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    binding.progressSignUp.visibility = View.INVISIBLE
                    binding.liVerification.visibility = View.VISIBLE
                    binding.liSignUp.visibility = View.INVISIBLE
                } else {
                    // On failure, the sign-up panel stays visible and the verification message is
                    // set.
                    binding.progressSignUp.visibility = View.INVISIBLE
                    binding.msgVerification.text =
                        getString(R.string.pleas_verify_your_account)
                    Toast.makeText(
                        this,
                        getString(R.string.pleas_verify_your_account),
                        Toast.LENGTH_LONG
                    ).show()

                }
            }

    }

    /**
     * Returns true only when every character is a letter, digit, space or one of @$!%*#?&, and at
     * least one is a symbol. For example, "ab#1" gives true, while "ab#1." gives false because '.'
     * is outside the set. Empty input returns false without compiling the pattern.
     */
    private fun isSpecial(name: String): Boolean {

        return if (TextUtils.isEmpty(name)) {
            false
        } else {
            val PASSWORD_PATTERN =
                Pattern.compile("(?=.*[@\$!%*#?&])[A-Za-z \\d@\$!%*#?&]*")
            PASSWORD_PATTERN.matcher(name).matches()

        }
    }

    /**
     * Uses the same allowed character set as isSpecial but requires at least one digit, so "abc1"
     * gives true and "abc" gives false.
     */
    private fun isNumber(name: String): Boolean {
        return if (TextUtils.isEmpty(name)) {
            false
        } else {
            val PASSWORD_PATTERN =
                Pattern.compile("(?=.*\\d)[A-Za-z \\d@\$!%*#?&]*")
            PASSWORD_PATTERN.matcher(name).matches()

        }
    }

    /**
     * Uses the same allowed character set but requires at least one letter from A to Z.
     */
    private fun isUpperCase(name: String): Boolean {

        return if (TextUtils.isEmpty(name)) {
            false
        } else {
            val PASSWORD_PATTERN =
                Pattern.compile("(?=.*[A-Z])[A-Za-z \\d@\$!%*#?&]*")
            PASSWORD_PATTERN.matcher(name).matches()

        }
    }

    /**
     * Uses the same allowed character set but requires at least one letter from a to z.
     */
    private fun isLowerCase(name: String): Boolean {

        return if (TextUtils.isEmpty(name)) {
            false
        } else {
            val PASSWORD_PATTERN =
                Pattern.compile("(?=.*[a-z])[A-Za-z \\d@\$!%*#?&]*")
            PASSWORD_PATTERN.matcher(name).matches()

        }
    }

    /**
     * Reports a network only when the active network has a cellular, Wi-Fi or Ethernet transport.
     * It does not check whether that network actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network, the capabilities are null and the result is false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }


}
