/*
 * Lets the user pick one of three update behaviours and stores the choice as the string "0", "1"
 * or "2" under key "update" in the private preferences file "update". onCreateView inflates the
 * binding that the later callbacks rely on. onViewCreated attaches the radio group listener, which
 * writes the choice and shows a matching toast. onStart checks the button that matches the stored
 * value. The restoring field, shared by onStart and the listener, keeps that restore step from
 * writing the value back or showing a toast.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentUpdateBinding

class UpdateFragment : Fragment() {

    /**
     * Runs after onCreateView, so binding is already set. The listener gets the id of the newly
     * checked button. The three ids are distinct, so at most one save runs per change. An id that
     * matches none of them, such as -1 when the group is cleared, saves nothing.
     */
    @SuppressLint("CommitPrefEdits")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Buttons
        binding.radioGroupUpdate.setOnCheckedChangeListener { _, id ->
            if (restoring) return@setOnCheckedChangeListener
            if (id == R.id.radioNotWorking) {
                saveNotWorking()
            }
            if (id == R.id.radioUpdateShow) {
                saveUpdateShow()
            }
            if (id == R.id.radioUpdateAuto) {
                saveUpdateAuto()
            }
        }
    }

    /**
     * Restores the saved choice each time the fragment becomes visible. The group listener set in
     * onViewCreated returns at once while restoring is set, so nothing is written back and no
     * toast is shown.
     */
    override fun onStart() {
        super.onStart()
        restoring = true

        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("update", Context.MODE_PRIVATE)

        // A missing key falls back to "0", so on a first run radioNotWorking is checked. A stored
        // value other than the three codes checks no button and leaves the group unchanged.
        val update = sharedPreferences.getString("update", "0").toString()

        if (update == "0") {
            binding.radioNotWorking.isChecked = true
        }
        if (update == "1") {
            binding.radioUpdateShow.isChecked = true
        }
        if (update == "2") {
            binding.radioUpdateAuto.isChecked = true
        }
        // Cleared only after all three checks, so taps the user makes afterwards are saved again.
        restoring = false
    }

    /**
     * Writes code "0". apply() updates the in-memory preferences at once and writes to disk in the
     * background, so a later onStart reads the new value.
     */
    private fun saveNotWorking() {
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("update", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("update", "0")
        editor.apply()
        Toast.makeText(context, context?.getString(R.string.not_working).toString(), Toast.LENGTH_SHORT)
            .show()
    }

    private fun saveUpdateShow() {
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("update", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("update", "1")
        editor.apply()
        Toast.makeText(
            context,
            context?.getString(R.string.show_new_version).toString(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun saveUpdateAuto() {
        val sharedPreferences: SharedPreferences =
            requireContext().getSharedPreferences("update", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("update", "2")
        editor.apply()
        Toast.makeText(
            context,
            context?.getString(R.string.auto_update).toString(),
            Toast.LENGTH_SHORT
        ).show()

    }

    // View Binding
    private lateinit var binding: FragmentUpdateBinding

    /**
     * True only while onStart sets the checked button. The radio group listener reads it to skip
     * saving.
     */
    private var restoring = false

    // Initialize Firebase
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to container here; the returned root becomes the fragment's
        // view. This must run before onViewCreated and onStart, which both use the lateinit
        // binding.
        binding = FragmentUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

}
