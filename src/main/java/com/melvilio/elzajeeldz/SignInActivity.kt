/*
 * Lets a user sign in with email and password through Firebase Authentication, open the Google or
 * account-creation screens, or request a password-reset mail from a dialog. The sign-in button
 * handler first checks connectivity, then validates the fields, then hands off to signIn. signIn
 * locks the form, and on success verifyEmailAddress admits only users whose email is verified,
 * opening MainActivity as a fresh task. The activity registers itself as the TextWatcher of both
 * fields, so every edit re-evaluates whether the sign-in button is enabled.
 */
package com.melvilio.elzajeeldz

import android.app.AlertDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.startapp.sdk.adsbase.StartAppSDK
import com.melvilio.elzajeeldz.databinding.ActivitySignInBinding

/**
 * Implements TextWatcher itself so one instance serves both input fields; only onTextChanged does
 * any work.
 */
class SignInActivity : AppCompatActivity(),  TextWatcher{

    private lateinit var binding: ActivitySignInBinding
    /**
     * Obtained on first use, then shared by signIn, recoverPassword and the currentUser read in
     * verifyEmailAddress.
     */
    private val mAuth by lazy { FirebaseAuth.getInstance() }

    /**
     * Written by the reset dialog's button just before recoverPassword runs, which reads it for
     * both the request and the success message; it keeps the last entered address between dialog
     * openings.
     */
    private var emailForgotPasswordVar = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StartAppSDK.setTestAdsEnabled(false)
        binding = ActivitySignInBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.signInGoogle.setOnClickListener {
            val intent =  Intent(this, GoogleSignUpActivity::class.java)
            startActivity(intent)
        }

        // With the watcher attached here, the button state follows the text from the first
        // keystroke; before any edit the button keeps whatever enabled state the layout gives it.
        binding.editTextEmailSignIn.addTextChangedListener(this)
        binding.editTextPasswordSignIn.addTextChangedListener(this)

        binding.btnSignIn.setOnClickListener {
            // Checked before the fields are read, so with no qualifying network the user sees only
            // a toast and no field errors.
            val network = isNetworkAvailable()
            if (network) {
                val email = binding.editTextEmailSignIn.text.toString()
                val password = binding.editTextPasswordSignIn.text.toString()

                when {
                    email.isEmpty() -> {
                        binding.editTextEmailSignIn.error = getString(R.string.Email_Required)
                        binding.editTextEmailSignIn.requestFocus()
                        return@setOnClickListener
                    }

                    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                        binding.editTextEmailSignIn.error = getString(R.string.please_enter_a_valid_email)
                        binding.editTextEmailSignIn.requestFocus()
                        return@setOnClickListener
                    }

                    password.length < 6 -> {
                        binding.editTextPasswordSignIn.error = getString(R.string.Char_Required)
                        binding.editTextPasswordSignIn.requestFocus()
                        return@setOnClickListener
                    }

                    else -> {
                        signIn(email, password)
                    }
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.check_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.btnCreateAccount.setOnClickListener {
            val intent = Intent(this, SignUpActivity::class.java)
            startActivity(intent)
        }

        binding.forgotPassword.setOnClickListener {
            // The layout is inflated with no parent, so the AlertDialog supplies the container;
            // the button and field are looked up in this inflated tree, not in the activity's
            // views.
            val viewOfFragment = LayoutInflater.from(this).inflate(R.layout.dialog_box_email,null)
            val resetPassword = viewOfFragment.findViewById<Button>(R.id.buttonForgotPassword)
            val userEmail = viewOfFragment.findViewById<EditText>(R.id.emailForgotPassword)
            val dialog = AlertDialog.Builder(this).setView(viewOfFragment).setTitle(getString(R.string.forgot_password_dilog)).show()
            resetPassword.setOnClickListener {
                emailForgotPasswordVar = userEmail.text.toString().trim()

                if (emailForgotPasswordVar.isEmpty()){
                    Toast.makeText(this, getString(R.string.please_enter_a_valid_email), Toast.LENGTH_LONG).show()
                } else {
                    if (!Patterns.EMAIL_ADDRESS.matcher(emailForgotPasswordVar).matches()) {
                        Toast.makeText(this, "Invalid Email Pattern...", Toast.LENGTH_LONG).show()
                    } else{
                        recoverPassword()
                    }
                }
                // Runs on every press, so the dialog also closes after a rejected address and must
                // be reopened to retry.
                dialog.dismiss()
            }
        }
    }

    /**
     * Sends the reset mail to the address stored in emailForgotPasswordVar, which the dialog
     * validates before calling. The result arrives asynchronously and is reported by toast, with
     * the failure toast carrying the exception message.
     */
    private fun recoverPassword() {
        mAuth.sendPasswordResetEmail(emailForgotPasswordVar)
            .addOnSuccessListener {
                Toast.makeText(this, "Instruction sent to \n" + emailForgotPasswordVar,Toast.LENGTH_LONG).show()
            }
            .addOnFailureListener {e ->
                Toast.makeText(this, "Failed to send due  to ${e.message}",Toast.LENGTH_LONG).show()
            }
    }

    /**
     * Disables the inputs and both buttons and shows the progress bar, so a second attempt cannot
     * start while Firebase is working. On failure everything is re-enabled and the error message
     * is shown; on success control passes to verifyEmailAddress.
     */
    private fun signIn(email: String, password: String) {

        binding.progressSignIn.visibility = View.VISIBLE
        binding.btnSignIn.isEnabled = false
        binding.editTextEmailSignIn.isEnabled = false
        binding.editTextPasswordSignIn.isEnabled = false
        binding.btnCreateAccount.isEnabled = false

        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener { login ->
            if (login.isSuccessful) {
                binding.progressSignIn.visibility = View.INVISIBLE
                verifyEmailAddress()
            } else {
                binding.progressSignIn.visibility = View.INVISIBLE
                binding.btnSignIn.isEnabled = true
                binding.editTextEmailSignIn.isEnabled = true
                binding.editTextPasswordSignIn.isEnabled = true
                binding.btnCreateAccount.isEnabled = true
                Toast.makeText(this, login.exception?.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
       // Enables sign-in only when both fields hold non-blank text after trimming, so "   " in
       // either field counts as empty.
       binding.btnSignIn.isEnabled = binding.editTextEmailSignIn.text.toString().trim().isNotEmpty() && binding.editTextPasswordSignIn.text.toString().trim().isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {

    }

    private fun verifyEmailAddress(){
        val user = mAuth.currentUser
        // isEmailVerified is read through a nullable user, giving three cases: true opens
        // MainActivity, false keeps the user here with the verification notice shown, and a null
        // user falls into the empty else branch.
        when (user?.isEmailVerified){
            true -> {
                binding.progressSignIn.visibility = View.INVISIBLE
                binding.btnSignIn.isEnabled = true
                binding.btnCreateAccount.isEnabled = true
                val i = Intent(this, MainActivity::class.java)
                // Start MainActivity as a fresh task so the sign-in screen cannot be returned to
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
                finish()
            }
            false -> {
                binding.btnSignIn.isEnabled = true
                binding.editTextEmailSignIn.isEnabled = true
                binding.editTextPasswordSignIn.isEnabled = true
                binding.btnCreateAccount.isEnabled = true
                binding.textEmailVerified.visibility = View.VISIBLE
                Toast.makeText(applicationContext, getString(R.string.pleas_verify_your_account), Toast.LENGTH_LONG).show()
            }

            else -> {}
        }
    }


    /**
     * Returns true only when an active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null, giving false. Transport type alone decides
     * the result; reachability of the internet is not checked.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =  getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return (capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)))
    }
}
