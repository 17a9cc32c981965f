/*
 * Lets a signed-in user change the password stored in their Firestore users document. onStart
 * reads the stored value into passwordOldConf and hides the old-password field when none is
 * stored. Text watchers check each field on every keystroke against length and character-class
 * rules, colouring the text and enabling the next field or the OK button. The OK click checks
 * lengths and equality again, compares the old password with the cached value, then reads the
 * document again and, if it still matches, saved() writes the new value. binding must be set by
 * onCreateView before onViewCreated or onStart touch any view.
 */
package com.melvilio.elzajeeldz.fragment.settings.security_and_privacy

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPasswordBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

class SettingsPasswordFragment : Fragment() {

    /**
     * Latest new password; the OK click stores the trimmed field text here before saved() writes
     * it to Firestore.
     */
    private var password: String = ""
    /**
     * Old password as typed; the click handler replaces it with the trimmed field text before any
     * comparison.
     */
    private var passwordOld: String = "22"
    private var passwordConf: String = ""
    /**
     * Stored password read in onStart, held as text: a missing field and a failed read both give
     * the string "null", which the click checks treat as no old password to verify.
     */
    private var passwordOldConf: String = "1"

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsPasswordBinding

    val db = Firebase.firestore
    /**
     * Read when the fragment is constructed; the !! throws if no user is signed in, so the
     * fragment can only be created after sign-in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar?.title = "${context?.getString(R.string.password_modification)}"
        // Reads the user's document on every onStart, so returning to the fragment refreshes
        // passwordOldConf.
        val docRef = db.collection("users").document(currentUsersId)
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot received")
                    // The string template turns a missing password field, where getString returns
                    // null, into the text "null" rather than a Kotlin null.
                    passwordOldConf = "${document.getString("password")}"
                    // With no stored password the old field is hidden and the new field is enabled
                    // here, because otherwise only a passing enterPasswordOld enables it.
                    if (passwordOldConf=="null"){
                        binding.editSettingsPasswordOld.visibility = View.GONE
                        binding.editSettingsPasswordNew.isEnabled = true
                    }
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // A failed read is handled like a missing password, so the old-password length and
                // match checks on click are skipped.
                passwordOldConf = "null"
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editSettingsPasswordNew.addTextChangedListener()
        binding.editSettingsPasswordOld.addTextChangedListener()
        binding.editSettingsPasswordNewConfirmation.addTextChangedListener()

        // Each watcher validates its field again on every keystroke, using the full current text.
        binding.editSettingsPasswordNew?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                enterPasswordNew(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count:
                Int, after: Int
            ) {
            }

        })
        binding.editSettingsPasswordOld?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                enterPasswordOld(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count:
                Int, after: Int
            ) {
            }

        })
        binding.editSettingsPasswordNewConfirmation?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                enterPasswordNewConf(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count:
                Int, after: Int
            ) {
            }

        })
        // Works on trimmed text, so leading or trailing spaces typed in a field are neither
        // checked nor saved.
        binding.btnSettingsPasswordOk.setOnClickListener {
            if (isNetworkAvailable()) {
                password = binding.editSettingsPasswordNew.text.toString().trim()
                passwordOld = binding.editSettingsPasswordOld.text.toString().trim()
                passwordConf = binding.editSettingsPasswordNewConfirmation.text.toString().trim()
                // The old password is required only when a stored one exists; with passwordOldConf
                // equal to "null", an empty old field passes this check.
                if (passwordOld.length < 12&&passwordOldConf!="null") {
                    binding.editSettingsPasswordOld.error = "${context?.getString(R.string.twelve_char_required)}"
                    binding.editSettingsPasswordOld.requestFocus()
                    return@setOnClickListener
                }
                if (password.length < 12) {
                    binding.editSettingsPasswordNew.error = "${context?.getString(R.string.twelve_char_required)}"
                    binding.editSettingsPasswordNew.requestFocus()
                    return@setOnClickListener
                }
                if (passwordConf.length < 12) {
                    binding.editSettingsPasswordNewConfirmation.error = "${context?.getString(R.string.twelve_char_required)}"
                    binding.editSettingsPasswordNewConfirmation.requestFocus()
                    return@setOnClickListener
                }
                // Exact comparison after trimming, so "Abcdefghij1@x" and "Abcdefghij1@x " count
                // as equal here.
                if (passwordConf != password) {
                    binding.editSettingsPasswordNewConfirmation.error = "Error rewriting password"
                    binding.editSettingsPasswordNewConfirmation.requestFocus()
                    return@setOnClickListener
                }

                // First check against the value cached in onStart; failing it stops before any
                // network call. On a pass the spinner shows and the button stays disabled until a
                // result arrives.
                if (passwordOldConf != passwordOld&& passwordOldConf !="null") {
                        binding.editSettingsPasswordOld.error = "Error rewriting old password"
                        binding.editSettingsPasswordOld.requestFocus()
                        return@setOnClickListener

                } else {
                    binding.progressBarSettingsPassword.visibility = View.VISIBLE
                    binding.btnSettingsPasswordOk.isEnabled = false
                }

                // The document is read again so that the comparison uses the value stored at click
                // time, not the one cached in onStart.
                val docRef1 = db.collection("users").document(currentUsersId)
                docRef1.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot received")
                            val storedPassword = "${document.getString("password")}"
                            // An account without a password has no old password to match
                            if (storedPassword == passwordOld || storedPassword == "null") {
                                // saved() writes the password field, which was set from the
                                // trimmed new-password text above.
                                saved()
                            } else {
                                binding.textViewSettingsPassword.visibility = View.VISIBLE
                                binding.progressBarSettingsPassword.visibility = View.INVISIBLE
                                binding.textViewSettingsPassword.text = "${context?.getString(R.string.wrong_password)}"
                                // Re-enabled so the user can correct the old password and try
                                // again.
                                binding.btnSettingsPasswordOk.isEnabled = true
                            }

                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                        // Nothing is written when the read fails; the button is re-enabled for
                        // another attempt.
                        binding.textViewSettingsPassword.visibility = View.VISIBLE
                        binding.progressBarSettingsPassword.visibility = View.INVISIBLE
                        binding.textViewSettingsPassword.text = "${context?.getString(R.string.the_new_password_has_not_been_saved)}"
                        binding.btnSettingsPasswordOk.isEnabled = true
                    }
            } else {
                Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnSettingsPasswordCancel.setOnClickListener {

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentSettingsPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each failing rule overwrites the error, so only the last failing rule shows. For example,
     * "abc" fails the length, digit, symbol and uppercase rules, and the uppercase message is what
     * the user sees.
     */
    internal fun enterPasswordOld(passwordOld: String) {
        if (passwordOld.length <= 12) {
            binding.editSettingsPasswordOld.error = "Enter a name that has more than 12 characters"
        }
        if (!isNumber(passwordOld)) {
            binding.editSettingsPasswordOld.error = getString(R.string.enter_numbers)
        }
        if (!isSpecial(passwordOld)) {
            binding.editSettingsPasswordOld.error = " enter the symbols"
        }
        if (!isLowerCase(passwordOld)) {
            binding.editSettingsPasswordOld.error = "enter the characters Lower"
        }
        if (!isUpperCase(passwordOld)) {
            binding.editSettingsPasswordOld.error = "enter the characters Upper"
        }
        // A pass needs at least 13 characters and all four character classes; for example,
        // "Abcdefghij1@x" (13 characters) passes. Only then is the new-password field enabled.
        if (passwordOld.length > 12 && isSpecial(passwordOld) && isNumber(passwordOld) && isUpperCase(
                passwordOld
            ) && isLowerCase(passwordOld)
        ) {
            binding.editSettingsPasswordOld.setTextColor(Color.BLACK)
            binding.editSettingsPasswordNew.isEnabled = true
            // Stores the untrimmed text; the click handler overwrites it with the trimmed value
            // before use.
            this.passwordOld = binding.editSettingsPasswordOld.text.toString()
            return
        } else {
            binding.editSettingsPasswordOld.setTextColor(Color.RED)
        }
    }

    /**
     * Same rules and error order as enterPasswordOld, but a pass enables the confirmation field
     * instead.
     */
    internal fun enterPasswordNew(password: String) {
        if (password.length <= 12) {
            binding.editSettingsPasswordNew.error = getString(R.string.enter_a_name_that_has_more_than_12_characters)
        }
        if (!isNumber(password)) {
            binding.editSettingsPasswordNew.error = getString(R.string.enter_numbers)
        }
        if (!isSpecial(password)) {
            binding.editSettingsPasswordNew.error = " enter the symbols"
        }
        if (!isLowerCase(password)) {
            binding.editSettingsPasswordNew.error = "enter the characters Lower"
        }
        if (!isUpperCase(password)) {
            binding.editSettingsPasswordNew.error = "enter the characters Upper"
        }
        if (password.length > 12 && isSpecial(password) && isNumber(password) && isUpperCase(
                password
            ) && isLowerCase(password)
        ) {
            binding.editSettingsPasswordNew.setTextColor(Color.BLACK)
            binding.editSettingsPasswordNewConfirmation.isEnabled = true
            // Untrimmed here; the click replaces it with the trimmed text, which is the value
            // saved() writes.
            this.password = binding.editSettingsPasswordNew.text.toString()
            return
        } else {
            binding.editSettingsPasswordNew.setTextColor(Color.RED)
        }
    }

    /**
     * Checks only the rules, not equality with the new password, which is checked on click. A pass
     * enables the OK button.
     */
    internal fun enterPasswordNewConf(passwordConf: String) {
        if (passwordConf.length <= 12) {
            binding.editSettingsPasswordNewConfirmation.error = getString(R.string.enter_a_name_that_has_more_than_12_characters)
        }
        if (!isNumber(passwordConf)) {
            binding.editSettingsPasswordNewConfirmation.error = " enter numbers"
        }
        if (!isSpecial(passwordConf)) {
            binding.editSettingsPasswordNewConfirmation.error = " enter the symbols"
        }
        if (!isLowerCase(passwordConf)) {
            binding.editSettingsPasswordNewConfirmation.error = " enter the characters Lower"
        }
        if (!isUpperCase(passwordConf)) {
            binding.editSettingsPasswordNewConfirmation.error = " enter the characters Upper"
        }
        if (passwordConf.length > 12 && isSpecial(passwordConf) && isNumber(passwordConf) && isUpperCase(
                passwordConf
            ) && isLowerCase(passwordConf)
        ) {
            binding.editSettingsPasswordNewConfirmation.setTextColor(Color.BLACK)
            binding.btnSettingsPasswordOk.isEnabled = true
            return
        } else {
            binding.editSettingsPasswordNewConfirmation.setTextColor(Color.RED)
        }
    }

    // SPECIAL CHARACTERS VALIDATION
    private fun isSpecial(password: String): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        // The lookahead needs one of @$!%*#?& somewhere, and the rest of the pattern allows only
        // ASCII letters, digits, space and those symbols. Any other character, such as '-' or 'é',
        // therefore fails this check and the other three.
        val SPECIAL_CHARS_PATTERN = "(?=.*[@\$!%*#?&])[A-Za-z \\d@\$!%*#?&]*"
        pattern = Pattern.compile(SPECIAL_CHARS_PATTERN)
        matcher = pattern.matcher(password)
        return !TextUtils.isEmpty(password) && matcher.matches()
    }

    // NUMBERS VALIDATION
    private fun isNumber(password: String): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        // Same allowed set as isSpecial; the lookahead requires at least one digit.
        val NUMBER_PATTERN = "(?=.*\\d)[A-Za-z \\d@\$!%*#?&]*"
        pattern = Pattern.compile(NUMBER_PATTERN)
        matcher = pattern.matcher(password)
        return !TextUtils.isEmpty(password) && matcher.matches()
    }

    // UPPERCASE VALIDATION
    private fun isUpperCase(password: String): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        // Same allowed set; the lookahead requires at least one ASCII capital letter.
        val UPPERCASE_PATTERN = "(?=.*[A-Z])[A-Za-z \\d@\$!%*#?&]*"
        pattern = Pattern.compile(UPPERCASE_PATTERN)
        matcher = pattern.matcher(password)
        return !TextUtils.isEmpty(password) && matcher.matches()
    }

    // LOWERCASE VALIDATION
    private fun isLowerCase(password: String): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        // Same allowed set; the lookahead requires at least one ASCII lowercase letter.
        val LOWERCASE_PATTERN = "(?=.*[a-z])[A-Za-z \\d@\$!%*#?&]*"
        pattern = Pattern.compile(LOWERCASE_PATTERN)
        matcher = pattern.matcher(password)
        return !TextUtils.isEmpty(password) && matcher.matches()
    }

    /**
     * Returns true only when the active network uses Wi-Fi, cellular or Ethernet transport. No
     * active network, or no capabilities for it, gives false. It checks the transport, not whether
     * the internet can actually be reached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val activeNetwork = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    private fun saved() {
        // update() changes only the password field and fails if the users document does not exist,
        // which leads to the failure listener below.
        db.collection("users").document(currentUsersId)
            .update("password", password)
            .addOnSuccessListener {
                Log.d("ContentValues", "DocumentSnapshot successfully written!")
                binding.textViewSettingsPassword.visibility = View.VISIBLE
                binding.progressBarSettingsPassword.visibility = View.INVISIBLE
                binding.textViewSettingsPassword.text = "${context?.getString(R.string.new_password_saved)}"
            }
            .addOnFailureListener { e ->
                Log.w("ContentValues", "Error writing document", e)
                binding.textViewSettingsPassword.visibility = View.VISIBLE
                binding.progressBarSettingsPassword.visibility = View.INVISIBLE
                binding.textViewSettingsPassword.text = "${context?.getString(R.string.the_new_password_has_not_been_saved)}"
            }
    }
}
