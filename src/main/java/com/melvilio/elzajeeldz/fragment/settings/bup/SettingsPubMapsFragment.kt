/*
 * Shows and stores the daily update advert settings: city, state and country switches whose states
 * are kept as "true" or "false" strings in the private "advertisements" preferences file.
 * onViewCreated sets the toolbar title and attaches listeners that save each change at once.
 * onStart, which runs after it, reads the stored strings back into the switches. onStart also asks
 * Firestore for the signed-in user's document and stores its job in a field when the document
 * arrives.
 */
package com.melvilio.elzajeeldz.fragment.settings.bup

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsPubMapsBinding
import com.melvilio.elzajeeldz.model.UsersJobAdd

class SettingsPubMapsFragment : Fragment() {
    private lateinit var binding : FragmentSettingsPubMapsBinding
    /**
     * The Firestore instance is created on first use, which happens in the first onStart.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /*Current User Data Holders*/
    private var job = "null"

    override fun onStart() {
        super.onStart()

        /*Get Job Title*/
        getUsersJobAdd { user -> job = user.job }

        /*Get Values For Working Of The Switch*/
        val pref : SharedPreferences = requireActivity().getSharedPreferences("advertisements", AppCompatActivity.MODE_PRIVATE)
        // These read the "_daily" keys, and a missing key reads as "false". Text other than "true"
        // or "false" matches neither branch below, so that switch keeps its current state.
        val cityAdvertisementsMosque = pref.getString("city_advertisements_daily", "false").toString()
        val countryAdvertisementsMosque = pref.getString("country_advertisements_daily", "false").toString()
        val stateAdvertisementsMosque = pref.getString("state_advertisements_daily", "false").toString()


        /*City Daily Update*/
        if (cityAdvertisementsMosque == "true"){
            // The listeners from onViewCreated are already attached, and a switch calls its
            // listener only when its state actually changes. So restoring a changed state writes
            // the same string back, while restoring an unchanged state writes nothing.
            binding.switchCityAdvertisementsDaily.isChecked = true
        }else if (cityAdvertisementsMosque == "false"){
            binding.switchCityAdvertisementsDaily.isChecked = false
        }

        /*State Daily Update*/
        if (stateAdvertisementsMosque == "true"){
            binding.switchStateAdvertisementsDaily.isChecked = true
        }else if (stateAdvertisementsMosque == "false"){
            binding.switchStateAdvertisementsDaily.isChecked = false
        }

        /*Country Daily Update*/
        if (countryAdvertisementsMosque == "true"){
            binding.switchCountryAdvertisementsDaily.isChecked = true
        }else if (countryAdvertisementsMosque == "false"){
            binding.switchCountryAdvertisementsDaily.isChecked = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*Set Toolbar Title*/
        val appCompatActivity: AppCompatActivity = activity as AppCompatActivity
        // The cast throws unless the host is an AppCompatActivity. The title is set only when a
        // support action bar exists.
        val toolBar = appCompatActivity.supportActionBar
        if ((toolBar != null)) { toolBar.title = context?.getString(R.string.daily_update).toString() }

        /*City Daily Change*/
        binding.switchCityAdvertisementsDaily.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // apply() updates memory at once and disk in the background. This key matches the
                // one onStart reads, so the next start shows this state.
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("city_advertisements_daily", "true")
                editor.apply()
            } else {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("city_advertisements_daily", "false")
                editor.apply()
            }
        }

        /*State Daily Change*/
        binding.switchStateAdvertisementsDaily.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("state_advertisements_daily", "true")
                editor.apply()
            } else {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("state_advertisements_daily", "false")
                editor.apply()
            }
        }

        /*Country Daily Change*/
        binding.switchCountryAdvertisementsDaily.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Same write pattern as the city and state switches, under the
                // "country_advertisements_daily" key.
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("country_advertisements_daily", "true")
                editor.apply()
            } else {
                val editor: SharedPreferences.Editor = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).edit()
                editor.putString("country_advertisements_daily", "false")
                editor.apply()
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPubMapsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * ~Get Users Job Title~
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Reads the document users/<uid> for the current Firebase user once. When no user is
        // signed in, the template turns the null uid into the text "null". If the read fails, no
        // listener here runs, so onComplete is never called and job keeps its value.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get().addOnSuccessListener { documentSnapshot ->
            val user = documentSnapshot.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener /*Skip When The Document Has No Data*/
            // Runs on the main thread once the snapshot maps to UsersJobAdd. Here onStart's
            // callback copies user.job into the field.
            onComplete.invoke(user)
        }
    }
}
