/*
 * Shows a sign-out confirmation screen. Confirming signs the current Firebase user out and opens
 * SignInActivity as the root of a fresh task. Cancelling navigates back to the main fragment
 * through the navigation graph. The binding is created in onCreateView, and both buttons are wired
 * in onViewCreated.
 */
package com.melvilio.elzajeeldz.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.SignInActivity
import com.melvilio.elzajeeldz.databinding.FragmentExitBinding

class ExitFragment : Fragment() {
    /**
     * Lazy, so the FirebaseAuth instance is first fetched when the exit button is pressed.
     */
    private val mAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    private lateinit var binding: FragmentExitBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentExitBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnExit.setOnClickListener {
            mAuth.signOut()
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens
            // from the signed-out session.
            startActivity(
                Intent(context, SignInActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        binding.btnCancelExit.setOnClickListener {
            view.findNavController().navigate(R.id.action_exitFragment_to_mainFragment)
        }
    }
}
