/*
 * Shows one saved ride, read from users/{uid}/TakeMeWithYouMyList/{rideId}, and lets the owner
 * publish it or change its start and arrival places. The ride id comes from the "currentUserUid"
 * argument and the type from "takeMeWithYouMyListVar". The publish button gets its listener only
 * inside the read's success callback, after the text views are filled, so tapping it does nothing
 * until the ride has loaded. Publishing reads the owner's profile, lays profile fields over the
 * ride's raw data and writes the result under a maps path built from the ride's start and arrival
 * state and city, then returns to the list. The start and arrivals buttons send both arguments on
 * to the state picker, each with its own mode.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouMyListInfoBinding
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.take_me_with_you.TakeMeWithYouMyList

/**
 * Missing from the first commit; written from its callers: the location listeners (fields below),
 * BackToMyListHandler, AddTakeMeWithYouState/CityFragment (arguments takeMeWithYouMyList = "start"
 * or "arrivals", takeMeWithYouMyListVar, currentUserUid = the ride's id) and the delete path of
 * TakeMeWithYouMyListFragment, which names where a published ride stands.
 */
class TakeMeWithYouMyListInfoFragment : Fragment() {

    private lateinit var binding: FragmentTakeMeWithYouMyListInfoBinding
    val db = Firebase.firestore
    var countryVal = "null"
    var stateVal = "null"
    var cityVal = "null"
    val subjectsCountry = ArrayList<String>()
    val subjectsCountryEn = ArrayList<String>()
    val subjectsCountryStart = ArrayList<String>()
    val subjectsCountryEnStart = ArrayList<String>()
    val subjectsState = ArrayList<String>()
    val subjectsStateEn = ArrayList<String>()
    val subjectsStateStart = ArrayList<String>()
    val subjectsStateEnStart = ArrayList<String>()
    val subjectsCity = ArrayList<String>()
    val subjectsCityEn = ArrayList<String>()
    val subjectsCityStart = ArrayList<String>()
    val subjectsCityEnStart = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTakeMeWithYouMyListInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if nobody is signed in. The uid keys both the ride read and the profile read made
        // on publish.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Calling toString on a missing argument gives the string "null". A screen opened without
        // this argument therefore reads the document with id "null".
        val rideId = arguments?.getString("currentUserUid").toString()
        val type = arguments?.getString("takeMeWithYouMyListVar").toString()
        // A missing ride document makes toObject return null and the callback returns early. The
        // text views then stay empty and publish is never wired.
        db.collection("users").document(uid).collection("TakeMeWithYouMyList").document(rideId).get()
            .addOnSuccessListener { document ->
                val ride = document.toObject(TakeMeWithYouMyList::class.java) ?: return@addOnSuccessListener
                binding.textTakeMeWithYouMyListInfoName.text = ride.nameAd
                binding.textTakeMeWithYouMyListInfoPrice.text = ride.price
                binding.textTakeMeWithYouMyListInfoDate.text = ride.dateOfStart
                binding.textTakeMeWithYouMyListInfoTime.text = ride.timeOfStart
                binding.textTakeMeWithYouMyListInfoStateStart.text = ride.stateStart
                binding.textTakeMeWithYouMyListInfoCityStart.text = ride.cityStart
                binding.textTakeMeWithYouMyListInfoState.text = ride.stateArrivals
                binding.textTakeMeWithYouMyListInfoCity.text = ride.cityArrivals
                // Published under the path TakeMeWithYouMyListFragment deletes and the lists read,
                // with the publisher's sector, job, phone, place and position that the advert reads.
                binding.buttonTakeMeWithYouMyListInfoPublish.setOnClickListener {
                    // Each tap reads the profile again, so the published copy carries the profile
                    // as it stands at that moment.
                    db.collection("users").document(uid).get().addOnSuccessListener { me ->
                    val p = me.toObject(UsersJobAdd::class.java) ?: UsersJobAdd()
                    // mCountry is used as both the start country and the arrival country, so a
                    // ride is filed under the same country at both ends. On shared keys, the
                    // right-hand map of the + wins, so its values replace same-named fields of the
                    // ride. Merge then keeps any field already stored in the published document
                    // that this write lacks.
                    db.collection("maps").document(mCountry).collection("state").document(ride.stateStart)
                        .collection("city").document(ride.cityStart).collection("takeMeWithYou").document(mCountry)
                        .collection("state").document(ride.stateArrivals).collection("city").document(ride.cityArrivals)
                        .collection("type").document(type).collection("takeMeWithYou").document(rideId)
                        .set(document.data!! + mapOf("country" to mCountry, "time" to ride.timeOfStart,
                            "dateOfProduction" to ride.dateOfStart, "profileImage" to ride.image, "sector" to p.sector,
                            "job" to p.job, "phone" to p.phone, "state" to p.state, "city" to p.city,
                            "latitudeVar" to p.latitudeVar, "longitudeVar" to p.longitudeVar), SetOptions.merge())
                    }
                    // Navigation starts right after the profile read is requested. It does not
                    // wait for that read or for the write that follows it.
                    view.findNavController().navigate(R.id.action_takeMeWithYouMyListInfoFragment_to_takeMeWithYouMyListFragment)
                }
            }
        binding.buttonTakeMeWithYouMyListInfoStart.setOnClickListener { toState(view, "start") }
        binding.buttonTakeMeWithYouMyListInfoArrivals.setOnClickListener { toState(view, "arrivals") }
        // Bound to viewLifecycleOwner, the callback is dropped with the view, so coming back to
        // this screen does not stack handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackToMyListHandler(view))
    }

    /**
     * Rebuilds the arguments rather than passing on the received bundle. Because of toString, a
     * missing argument is forwarded as the string "null". The mode travels under
     * "takeMeWithYouMyList".
     */
    private fun toState(view: View, mode: String) {
        val bundle = Bundle()
        bundle.putString("takeMeWithYouMyList", mode)
        bundle.putString("takeMeWithYouMyListVar", arguments?.getString("takeMeWithYouMyListVar").toString())
        bundle.putString("currentUserUid", arguments?.getString("currentUserUid").toString())
        view.findNavController().navigate(R.id.action_takeMeWithYouMyListInfoFragment_to_addTakeMeWithYouStateFragment, bundle)
    }

    /**
     * Every function here only opens its first spinner with performClick. The other parameters are
     * accepted and never read.
     */
    companion object {
        // The first commit keeps only the click holders of these; each opens the spinner it holds.
        fun lambda47(spinner: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner1: Spinner, textView: TextView, view: View?) { spinner.performClick() }
        fun lambda52(spinner: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner1: Spinner, textView: TextView, view: View?) { spinner.performClick() }
        fun lambda76(spinner: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner1: Spinner, textView: TextView, view: View?) { spinner.performClick() }
        fun lambda99(spinner: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner1: Spinner, textView: TextView, view: View?) { spinner.performClick() }
        fun lambda48(spinner: Spinner, spinner1: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner2: Spinner, textView: TextView, textView1: TextView, view: View?) { spinner.performClick() }
        fun lambda53(spinner: Spinner, spinner1: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner2: Spinner, textView: TextView, textView1: TextView, view: View?) { spinner.performClick() }
        fun lambda77(spinner: Spinner, spinner1: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner2: Spinner, textView: TextView, textView1: TextView, view: View?) { spinner.performClick() }
        fun lambda100(spinner: Spinner, spinner1: Spinner, fragment: TakeMeWithYouMyListInfoFragment, adapter: ArrayAdapter<String>, spinner2: Spinner, textView: TextView, textView1: TextView, view: View?) { spinner.performClick() }
    }
}
