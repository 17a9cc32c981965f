/*
 * Lets a signed-in user choose a birthday on a DatePicker and saves it as "year / month / day"
 * text in two places. It goes to users/{uid}/info/13Birthday as valProfile, merged, and to the
 * users/{uid} field birthDay. The date listener fills birthdaySignUp and reveals the save button.
 * The click starts both writes at once, and only the second one's success navigates to the profile
 * screen. A StartApp ad, with test ads enabled, is shown every time the fragment starts.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentBirthdayBinding

class BirthdayFragment : Fragment() {
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Reading firestoreInstance here forces the lazy value while the fragment is being
     * constructed.
     */
    private val usersInfo = firestoreInstance.collection("users")
    /**
     * Evaluated at construction; !! throws if no user is signed in, so the fragment requires an
     * authenticated user.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Assigned only by the date-change listener; reading it before any date change throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var birthdaySignUp: String

    private lateinit var binding: FragmentBirthdayBinding
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Example: picking 5 March 1990 gives month 2, stored as "1990 / 3 / 5".
        binding.birthday.setOnDateChangedListener { _, _, _, _ ->
            // DatePicker months are zero-based; stored one-based, as SignUpBirthdayFragment does.
            birthdaySignUp = "${binding.birthday.year} / ${binding.birthday.month + 1} / ${binding.birthday.dayOfMonth}"
            binding.textViewBirthday.text = birthdaySignUp
            binding.btnSaveDateBirth.visibility = View.VISIBLE
        }

        binding.btnSaveDateBirth.setOnClickListener {
            binding.btnSaveDateBirth.visibility = View.GONE
            binding.progressSaveDateBirth.visibility = View.VISIBLE

            // Neither write waits for the other; a failure here is only logged and does not block
            // navigation.
            usersInfo.document(currentUsersId)
                .collection("info").document("13Birthday")
                .set(mapOf( "valProfile" to birthdaySignUp),SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(TAG, "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w(TAG, "Error writing document", e)
                }
            // update requires users/{uid} to exist, otherwise it fails and takes the failure
            // branch.
            usersInfo.document(currentUsersId).update(mapOf("birthDay" to birthdaySignUp))
                .addOnSuccessListener {
                    Log.d(TAG, "DocumentSnapshot successfully written!")
                    view.findNavController().navigate(R.id.action_saveFragment_to_profileFragment)


                }
                .addOnFailureListener { e ->
                    Log.w(TAG, "Error writing document", e)
                    // Restores the button so the user can retry with the same date.
                    binding.progressSaveDateBirth.visibility = View.GONE
                    binding.btnSaveDateBirth.visibility = View.VISIBLE
                    context?.let { Toast.makeText(it, "Could not save birthday", Toast.LENGTH_SHORT).show() }
                }

        }



    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment

        binding = FragmentBirthdayBinding.inflate(inflater,container,false)
        return binding.root

    }
    /**
     * Returns true only if the active network has Wi-Fi, cellular or Ethernet transport; with no
     * active network the capabilities are null and the result is false. The fragment must be
     * attached, since a null context fails the cast.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

}
