/*
 * Asks for the account password before letting the user into the main screen. A click checks that
 * the typed text has at least six characters, then locks the input and the button. It then fetches
 * the signed-in user's Firestore document through getUserInfo and compares the typed text with
 * that user's password field. A match starts MainActivity as a fresh task, while a mismatch, an
 * unmappable document or a failed read re-enables the input and shows a message.
 */
package com.melvilio.elzajeeldz.fragment.settings.security_and_privacy.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentPasswordBinding
import com.melvilio.elzajeeldz.model.User

class PasswordFragment : Fragment() {

    /**
     * Set in onCreateView, which runs before onViewCreated attaches the click listener.
     */
    lateinit var binding: FragmentPasswordBinding

    /**
     * Created on first use, the first time getUserInfo runs.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.buttonPassword.setOnClickListener {
            // The spinner is shown before validation, so the short-input branch has to hide it
            // again.
            binding.progressBarPassword.visibility = View.VISIBLE

            // For example, five characters such as "abcde" stop here without a network call; six
            // or more go on to the lookup.
            if (binding.editSettingsPassword.text.toString().length < 6) {

                binding.editSettingsPassword.error = getString(R.string.Char_Required)
                binding.editSettingsPassword.requestFocus()
                binding.progressBarPassword.visibility = View.INVISIBLE
                return@setOnClickListener
            } else {
                // Disabled while the read is pending so repeated taps cannot start more lookups;
                // every outcome except a match turns them back on.
                binding.buttonPassword.isEnabled = false
                binding.editSettingsPassword.isEnabled = false

                getUserInfo { userInformation ->
                    if (binding.editSettingsPassword.text.toString() == userInformation.password) {
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes the current task's activities,
                        // so pressing Back in MainActivity does not return here.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    } else {
                        binding.buttonPassword.isEnabled = true
                        binding.editSettingsPassword.isEnabled = true

                        binding.progressBarPassword.visibility = View.INVISIBLE
                        Toast.makeText(context, getString(R.string.pleas_verify_your_password), Toast.LENGTH_LONG)
                            .show()

                    }


                }

            }


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPasswordBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Reads users/<uid> once and calls onComplete only when the document maps to a User. A
     * document that does not map goes to restorePasswordInput with null, which shows the default
     * message, and a failed read passes on the error text.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener { documentSnapshot ->

                val userPassword = documentSnapshot.toObject(User::class.java)
                    ?: return@addOnSuccessListener restorePasswordInput(null)
                onComplete(userPassword)

            }.addOnFailureListener { e -> restorePasswordInput(e.localizedMessage) }
    }

    /**
     * Undoes the waiting state; message is the Firestore error text, or null for the generic
     * password hint, and the toast is skipped when the fragment has no context.
     */
    private fun restorePasswordInput(message: String?) {
        binding.buttonPassword.isEnabled = true
        binding.editSettingsPassword.isEnabled = true
        binding.progressBarPassword.visibility = View.INVISIBLE
        context?.let {
            Toast.makeText(it, message ?: it.getString(R.string.pleas_verify_your_password), Toast.LENGTH_LONG).show()
        }
    }


}
