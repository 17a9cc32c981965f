/*
 * Collects a birthday during sign-up, stores it in Firestore for the signed-in user, then moves on
 * to the phone step. The binding is created in onCreateView, and the click handlers are wired in
 * onViewCreated, which relies on that order. Picking a date formats it into birthdaySignUp and
 * swaps the picker for a Save button. Save writes the date twice: once into a titled info
 * subdocument, and once as a birthDay field on the user document. Only the second write decides
 * whether to navigate or to show Save again. An ad is shown each time the fragment starts.
 */
package com.melvilio.elzajeeldz.sign_up

import android.content.ContentValues.TAG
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
import com.melvilio.elzajeeldz.databinding.FragmentSignUpBirthdayBinding

class SignUpBirthdayFragment : Fragment() {
    private lateinit var binding: FragmentSignUpBirthdayBinding
    private val firestoreInstance: FirebaseFirestore by lazy {FirebaseFirestore.getInstance()}
    /**
     * Built at construction, so the lazy Firestore instance and the current user are both read as
     * soon as the fragment object exists. With no signed-in user, the !! on the next line throws
     * and the fragment cannot be created.
     */
    private val usersInfo = firestoreInstance.collection("users")
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Stays the text "null" until a date is picked; Save shows only after the pick.
     */
    private var birthdaySignUp = "null"

    /**
     * Runs on every start, including a return from the background, so the ad can show more than
     * once per visit; test ads are switched on before each show.
     */
    override fun onStart() {
        super.onStart()
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the picker's values when the button is tapped, so the date is whatever the picker
        // shows at that moment. For example, a picker set to 5 March 2001 reports month 2 and
        // yields "2001 / 3 / 5". The picker and this button are then hidden, leaving Save as the
        // only way forward.
        binding.btnGatDateSignUp.setOnClickListener {
            // DatePicker months are zero-based
            birthdaySignUp =
                binding.birthdaySignUp1.year.toString() + " / " + (binding.birthdaySignUp1.month + 1) + " / " + binding.birthdaySignUp1.dayOfMonth
            Toast.makeText(context, "selected Date:$birthdaySignUp ", Toast.LENGTH_SHORT).show()
            binding.birthdaySignUp1.visibility = View.GONE
            binding.textViewBirthdaySignUp.text = birthdaySignUp
            binding.btnGatDateSignUp.visibility = View.GONE
            binding.btnSaveDateBirthSignUp.visibility = View.VISIBLE
        }

        // Save is hidden before writing, so it cannot be tapped again while the writes are
        // pending; it comes back only if the user-document write fails.
        binding.btnSaveDateBirthSignUp.setOnClickListener {
            binding.btnSaveDateBirthSignUp.visibility = View.GONE
            binding.progressSaveDateBirthSignUp.visibility = View.VISIBLE


            // Merged into users/{uid}/info/13Birthday. The title fields sit beside valProfile,
            // which holds the formatted date, and varProfile, which holds 13; merge leaves the
            // document's other fields untouched.
            usersInfo
                .document(currentUsersId)
                .collection("info")
                .document("13Birthday")
                .set(
                    mapOf(
                        "arTitle" to "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0645\u064a\u0644\u0627\u062f",
                        "enTitle" to "Birthday",
                        "frTitle" to "Anniversaire",
                        "esTitle" to "Cumplea\u00f1os",
                        "faTitle" to "\u0631\u0648\u0632 \u062a\u0648\u0644\u062f",
                        "deTitle" to "Geburtstag",
                        "paTitle" to "\u0a1c\u0a28\u0a2e\u0a26\u0a3f\u0a28",
                        "psTitle" to "\u062f \u0632\u06cc\u0696\u06cc\u062f\u0648 \u0646\u06cc\u067c\u0647",
                        "ptTitle" to "Data de nascimento",
                        "bnTitle" to "\u099c\u09a8\u09cd\u09ae\u09a6\u09bf\u09a8",
                        "urTitle" to "\u0633\u0627\u0644\u06af\u0631\u06c1",
                        "itTitle" to "Compleanno",
                        "viTitle" to "Sinh nh\u1eadt",
                        "ruTitle" to "\u0414\u0435\u043d\u044c \u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f",
                        "msTitle" to "hari jadi",
                        "jvTitle" to "ulang tahun",
                        "jaTitle" to "\u8a95\u751f\u65e5",
                        "trTitle" to "Do\u011fum g\u00fcn\u00fc",
                        "hiTitle" to "\u091c\u0928\u094d\u092e\u0926\u093f\u0928",
                        "inTitle" to "Hari ulang tahun",
                        "sqTitle" to "dit\u00eblindjen",
                        "elTitle" to "\u0393\u03b5\u03bd\u03ad\u03b8\u03bb\u03b9\u03b1",
                        "zhTitle" to "\u751f\u65e5",
                        "plTitle" to "\u0633\u0627\u0644\u0631\u0648\u0686",
                        "ukTitle" to "\u0434\u0435\u043d\u044c \u043d\u0430\u0440\u043e\u0434\u0436\u0435\u043d\u043d\u044f",
                        "amTitle" to "\u12e8\u120d\u12f0\u1275 \u1240\u1295",
                        "koTitle" to "\uc0dd\uc77c",
                        "swTitle" to "Siku ya kuzaliwa",
                        "thTitle" to "\u0e27\u0e31\u0e19\u0e40\u0e01\u0e34\u0e14",
                        "taTitle" to "\u0baa\u0bbf\u0bb1\u0ba8\u0bcd\u0ba4\u0ba8\u0bbe\u0bb3\u0bcd",
                        "teTitle" to "\u0c2a\u0c41\u0c1f\u0c4d\u0c1f\u0c3f\u0c28\u0c30\u0c4b\u0c1c\u0c41",
                        "mrTitle" to "\u0935\u093e\u0922\u0926\u093f\u0935\u0938",
                        "valProfile" to birthdaySignUp,
                        "varProfile" to 13
                    ), SetOptions.merge()
                )
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }

            // Merge keeps the other fields of the user document. Only this write's success moves
            // on to the phone step; the info write above is not awaited, and a failure of this
            // write hides the progress bar and shows Save again.
            usersInfo
                .document(currentUsersId)
                .set(
                    mapOf(
                        "birthDay" to birthdaySignUp
                    ), SetOptions.merge()
                )
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!")
                    // The view captured from onViewCreated supplies the NavController, so
                    // navigation runs from this fragment's view once the write succeeds.
                    view.findNavController().navigate(
                        R.id.action_signUpBirthdayFragment2_to_signUpPhoneFragment2
                    )
                }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e)
                    // Restores the state from before the tap, so the user can retry with the same
                    // birthdaySignUp value.
                    binding.progressSaveDateBirthSignUp.visibility = View.GONE
                    binding.btnSaveDateBirthSignUp.visibility = View.VISIBLE
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, so the fragment manager adds the root to container itself.
        // The binding must be set here because onViewCreated reads it immediately afterwards.
        binding = FragmentSignUpBirthdayBinding.inflate(inflater, container, false)
        return binding.root
    }
}
