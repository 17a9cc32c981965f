/*
 * Lets a signed-in user set a six-character PIN, which is stored in their Firestore users document
 * under codePin and copied into local shared preferences. onStart reads the stored password so the
 * form can skip the password field when none exists. Three text watchers re-check each field on
 * every keystroke, color it, and unlock the next field in turn. The OK button repeats the checks
 * on trimmed text and re-reads the document to compare the password. Only on a match does it call
 * Saved to write the PIN. The watchers, the click handler and the Firestore callbacks share
 * passwordOld, codePin and passwordOldConf.
 */
package com.melvilio.elzajeeldz.fragment.settings.security_and_privacy

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsCodePinBinding

@Suppress("UNREACHABLE_CODE")
class SettingsCodePinFragment : Fragment() {

    private lateinit var binding: FragmentSettingsCodePinBinding
    private var codePin = ""
    private var passwordOld = ""
    private var password = ""
    private var codePinConf = ""
    /**
     * Holds the stored password as text. The string "null" means either that it has not loaded yet
     * or that the document has no password, because toString on a null String gives "null". The
     * checks below treat "null" as meaning no password is required.
     */
    private var passwordOldConf: String? ="null"
    val db = Firebase.firestore
    /**
     * Read once when the fragment is constructed. The !! throws if no user is signed in, so this
     * screen can only be opened after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    @SuppressLint("StringFormatInvalid")
    override fun onStart() {
        super.onStart()

        val activity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.title = context?.getString(R.string.pin_code_modification).toString()

        val docRef = db.collection("users").document(currentUsersId)
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot loaded")
                    // A missing password field becomes "null" here, which hides the password input
                    // and unlocks the new PIN field right away.
                    passwordOldConf = document.getString("password").toString()
                    if (passwordOldConf == "null"){
                        binding.editSettingsPasswordCodePin.visibility = View.GONE
                        binding.editSettingsCodePinNew.isEnabled = true
                    }
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned here, before onViewCreated, onStart and the later Firestore
        // callbacks use it.
        binding = FragmentSettingsCodePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//TextWatcher
        binding.editSettingsPasswordCodePin.addTextChangedListener()
        // Together with the call above and the one below, these no-argument calls attach watchers
        // whose callbacks do nothing; the working watchers are added next.
        binding.editSettingsCodePinNew.addTextChangedListener()
        binding.editSettingsCodePinNewConfirmation.addTextChangedListener()


        binding.editSettingsPasswordCodePin.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                password = binding.editSettingsPasswordCodePin.text.toString()

                // passwordOld holds the last entry that enterPassword accepted, or the trimmed
                // text from the last OK click. The comparison therefore runs before enterPassword
                // updates it for this keystroke.
                if(passwordOld == password)
                    binding.editSettingsCodePinNew.isEnabled = true

                enterPassword(text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editSettingsCodePinNew.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                enterCodePinNew(text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editSettingsCodePinNewConfirmation.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                enterCodePinConf(text.toString())

                val newConf = binding.editSettingsCodePinNewConfirmation.text.toString()

                val newPass = binding.editSettingsCodePinNew.text.toString()

                // Enables OK once both PIN fields hold the same text, even when both are empty.
                // Nothing here disables the button again, so the click handler repeats every
                // check.
                if (newConf == newPass) {
                    binding.btnSettingsCodePinOk.isEnabled = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })




//Ok
        binding.btnSettingsCodePinOk.setOnClickListener {
            // Without Wi-Fi, cellular or Ethernet, only a toast is shown and no field is
            // validated.
            if (isNetworkAvailable() == true) {

                passwordOld = binding.editSettingsPasswordCodePin.text.toString().trim()
                codePin = binding.editSettingsCodePinNew.text.toString().trim()
                codePinConf = binding.editSettingsCodePinNewConfirmation.text.toString().trim()

//Edittext entered the password validation
                if (passwordOld.length < 12 && passwordOldConf != "null") {
                    binding.editSettingsPasswordCodePin.error =
                        context?.getString(R.string.twelve_char_required).toString()
                    binding.editSettingsPasswordCodePin.requestFocus()
                    return@setOnClickListener
                }

//Edittext entered the new PIN validation
                if (codePin.length < 6) {
                    binding.editSettingsCodePinNew.error =
                        context?.getString(R.string.four_number_required).toString()
                    binding.editSettingsCodePinNew.requestFocus()
                    return@setOnClickListener
                }

//Edittext new PIN rewriting
                if (codePinConf.length < 6) {
                    binding.editSettingsCodePinNewConfirmation.error =
                        context?.getString(R.string.four_number_required).toString()
                    binding.editSettingsCodePinNewConfirmation.requestFocus()
                    return@setOnClickListener
                }


//New PIN сравнение
                if (codePinConf != codePin) {
                    binding.editSettingsCodePinNewConfirmation.error = "Error rewriting PIN code"
                    binding.editSettingsCodePinNewConfirmation.requestFocus()
                    return@setOnClickListener
                }

                // Compares against the value loaded in onStart. The Firestore read below then
                // checks again against the current document.
                if (passwordOldConf != passwordOld && passwordOldConf != "null") {
                    binding.editSettingsPasswordCodePin.error = "Error rewriting  password"
                    binding.editSettingsPasswordCodePin.requestFocus()
                    return@setOnClickListener
                }

                binding.progressBarSettingsCodePin.visibility = View.VISIBLE
                // Disabling OK blocks a second submit while the read is pending. The mismatch and
                // failure paths re-enable it, but the success path through Saved does not.
                binding.btnSettingsCodePinOk.isEnabled = false

                val docRef = db.collection("users").document(currentUsersId)
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot loaded")



                            // A document without a password accepts any entry; otherwise the
                            // stored value must equal the trimmed entry exactly.
                            if (document.getString("password") == null || document.getString("password").toString() == passwordOld) {
                                Saved()
                            } else {

                                binding.btnSettingsCodePinOk.isEnabled = true
                                binding.textSettingsCodePin.visibility = View.VISIBLE
                                binding.progressBarSettingsCodePin.visibility = View.INVISIBLE
                                binding.textSettingsCodePin.text =
                                    getString(R.string.wrong_password)
                            }

                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)

                        binding.btnSettingsCodePinOk.isEnabled = true
                        binding.textSettingsCodePin.visibility = View.VISIBLE
                        binding.progressBarSettingsCodePin.visibility = View.INVISIBLE
                        binding.textSettingsCodePin.text =
                            getString(R.string.the_new_password_has_not_been_saved)
                    }


            } else Toast.makeText(
                context,
                getString(R.string.check_internet),
                Toast.LENGTH_SHORT
            ).show()
        }


        binding.btnSettingsCodePinCancel.setOnClickListener {
        }


    }


    internal fun enterPassword(password: String) {
        val passwordInp = binding.editSettingsPasswordCodePin
        // The error is set for 12 characters or fewer, yet the field turns black and unlocks the
        // PIN field once the text is longer than 4 and passes isNumber. For example, "abc123"
        // keeps the error but still becomes passwordOld.
        if (password.length <= 12)
            binding.editSettingsPasswordCodePin.error =
                "Enter a name that has more than 12 characters"

        if (!isNumber(password))
            binding.editSettingsPasswordCodePin.error = getString(R.string.enter_numbers)

        if (password.length <= 4 || !isNumber(password))
            passwordInp.setTextColor(Color.RED)
        else {
            passwordInp.setTextColor(Color.BLACK)
            binding.editSettingsCodePinNew.isEnabled = true
            passwordOld = passwordInp.text.toString()
        }
    }

    internal fun enterCodePinNew(codePin: String) {
        val codePinInp = binding.editSettingsCodePinNew

        // A non-matching entry gets both the error and red text from the next check.
        if (!isNumber(codePin))
            binding.editSettingsCodePinNew.error = getString(R.string.enter_numbers)

        // Only exactly 6 characters that pass isNumber count as valid. When valid, the
        // confirmation field unlocks and codePin takes the untrimmed text.
        if (codePin.length != 6 || !isNumber(codePin))
            codePinInp.setTextColor(Color.RED)
        else {
            codePinInp.setTextColor(Color.BLACK)
            binding.editSettingsCodePinNewConfirmation.isEnabled = true
            this.codePin = codePinInp.text.toString()
        }
    }

    internal fun enterCodePinConf(codePinConf: String) {
        val codePinConfInp = binding.editSettingsCodePinNewConfirmation


        if (!isNumber(codePinConf))
            binding.editSettingsCodePinNewConfirmation.error = " enter numbers"

        // Colors by length alone: "abcdef" fails isNumber and gets the error above, but its text
        // still turns black.
        if (codePinConf.length != 6)
            codePinConfInp.setTextColor(Color.RED)
        else
            codePinConfInp.setTextColor(Color.BLACK)

    }

    /**
     * Matches when the whole string contains at least one digit and only ASCII letters, digits,
     * spaces and the symbols @$!%*#?&. So "a1" passes, while "abc" and an empty string fail.
     */
    private fun isNumber(codePin: String): Boolean = codePin.matches("(?=.*\\d)[A-Za-z \\d@$!%*#?&]*".toRegex())


    /**
     * Treats the device as online when the active network reports a Wi-Fi, cellular or Ethernet
     * transport. With no active network the capabilities are null and the result is false. The
     * cast throws if the fragment has no context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }


/**
 * Updates only the codePin field of the user's document; a Firestore update fails if the document
 * does not exist. The value written is whatever codePin holds when the password check succeeds,
 * which is the trimmed text from the OK click.
 */
private fun Saved(){


    db.collection("users").document(currentUsersId)
        .update("codePin", codePin)
        .addOnSuccessListener {
            Log.d(TAG, "DocumentSnapshot successfully written!")

            val security_and_privacy_enabled: String = "security_and_privacy_enabled"
            // Stores the flag and the PIN as strings in the security_and_privacy preferences only
            // after Firestore confirms the write, so a failed write leaves the local values
            // unchanged.
            val SharedPref: SharedPreferences = requireActivity().getSharedPreferences("security_and_privacy",
                Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = SharedPref.edit()
            editor.putString(security_and_privacy_enabled, "true")
            editor.putString("security_and_privacy_pin", codePin)
            editor.apply()

            binding.textSettingsCodePin.visibility = View.VISIBLE
            binding.progressBarSettingsCodePin.visibility = View.INVISIBLE
            binding.textSettingsCodePin.text =
                getString(R.string.new_pin_code_saved)
        }
        .addOnFailureListener { e ->
            Log.w(TAG, "Error writing document", e)

            // The OK button remains disabled after a failed write, so the user cannot retry from
            // this screen without reopening it.
            binding.textSettingsCodePin.visibility = View.VISIBLE
            binding.progressBarSettingsCodePin.visibility = View.INVISIBLE
            binding.textSettingsCodePin.text =
                getString(R.string.the_new_pin_code_has_not_been_saved)
        }

}
}
