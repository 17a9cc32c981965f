/*
 * Shows a three-row list of transport modes and, when a row is tapped, navigates to the next
 * screen with a Bundle describing the chosen mode. onCreateView builds the binding and the list
 * before onViewCreated wires the toolbar title, the settings button and back handling, so the
 * binding must exist before onViewCreated uses it. Taps flow through listItemClicked, which
 * branches on the method field. The "simple" path goes straight to the location screen. The
 * "Complex" path reads location flags from the "idiosyncrasy" SharedPreferences and, for some
 * destinations, first waits on a Firestore read in getUserInformation.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouBinding
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.settings.Settings
import com.melvilio.elzajeeldz.recyclerview.settings.SettingsItem

class TakeMeWithYouFragment : Fragment(){


    /**
     * Created on first use, so no Firestore instance is fetched until getUserInformation runs.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    /**
     * Selects the branch in listItemClicked. It is compared case-sensitively against "simple" and
     * "Complex", so any other value makes every tap do nothing.
     */
    private var method: String = "simple"

    override fun onStart() {
        super.onStart()
    }
    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTakeMeWithYouBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title =
            "${context?.getString(R.string.take_me_with_you)}  "

        binding.fabMeWithYouSettings.setOnClickListener {
            view.findNavController().navigate(R.id.action_takeMeWithYouFragment_to_settingsIdiosyncrasyTakeMeWithYouFragment2)
            Toast.makeText(context, "${context?.getString(R.string.settings)}", Toast.LENGTH_LONG).show()
        }
        // Replaces the default back behavior with a jump to mainFragment. Because it is tied to
        // viewLifecycleOwner, the callback is dropped when this view is destroyed and is not
        // stacked again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.mainFragment)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTakeMeWithYouBinding.inflate(inflater, container, false)
        val s = generateDummyList()
        // The lambda passes the tapped Settings row to listItemClicked, which matches on the row's
        // English key rather than its localized label.
        binding.TakeMeWithYouRecyclerView.adapter = SettingsItem(s) {selectedSettingItem: Settings -> listItemClicked(selectedSettingItem) }
        binding.TakeMeWithYouRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list always holds the three rows built by generateDummyList, so the RecyclerView's
        // size never changes after this point.
        binding.TakeMeWithYouRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Each entry pairs a fixed English key, which listItemClicked matches on, with a localized
     * label and an icon. If context is null, the string template yields the text "null" for the
     * label.
     */
    private fun generateDummyList(): MutableList<Settings>{
        val list: MutableList<Settings> = ArrayList()

        list.add(Settings("Take me with you", "${context?.getString(R.string.take_me_with_you)}", R.drawable.shared_transport))
        list.add(Settings("Shared transport", "${context?.getString(R.string.shared_transport)}", R.drawable.shared_transport))
        list.add(Settings("Road companion", "${context?.getString(R.string.road_companion)}", R.drawable.shared_transport))

        return list
    }



    /**
     * Dispatches on method first and then on the row's English key, so the behavior does not
     * depend on the device language. Each branch builds a Bundle whose "type" tells the
     * destination which mode was chosen.
     */
    private fun listItemClicked(settings: Settings) {
        if (method == "Complex") {
            if (settings.en == "Take me with you") {

                val sharedPref =
                    this.requireActivity()
                        .getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        )

                // The flags are stored as strings, and a missing key defaults to "false", so
                // preferences that were never set count as false.
                val city = sharedPref.getString("city_idiosyncrasy_take_me_with_you","false").toString()
                val country = sharedPref.getString("country_idiosyncrasy_take_me_with_you", "false").toString()
                val state = sharedPref.getString("state_idiosyncrasy_take_me_with_you","false").toString()
                // Only three flag combinations lead anywhere. For example, country false with city
                // and state true goes to the state start screen along with the country list. All
                // three false matches no branch, and the tap does nothing.
                if (country == "true" && city == "true" && state == "true"){
                    view?.findNavController()
                    val bundle = bundleOf("type" to "take me with you")
                    view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouCountryStartFragment2, bundle)
                }

                if (country == "false" && city == "true" && state == "true"){

                    // "countryListStart" carries mCountry to the state screen. The city branch
                    // below also adds mState as "stateListStart".
                    val bundle = bundleOf("countryListStart" to mCountry ,"type" to "take me with you" )
                    view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouStateStartFragment, bundle)
                }

                if (country == "false" && city == "false" && state == "true"){

                    val bundle = bundleOf("countryListStart" to mCountry , "stateListStart" to mState, "type" to "take me with you" )
                    view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouCityStartFragment,bundle )
                }
            }

            if (settings.en == "Shared transport") {

                val sharedPref =
                    requireActivity()
                        .getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        )

                val city = sharedPref.getString("city_idiosyncrasy_take_me_with_you","false").toString()
                val country = sharedPref.getString("country_idiosyncrasy_take_me_with_you", "false").toString()
                val state = sharedPref.getString("state_idiosyncrasy_take_me_with_you","false").toString()
                // Unlike the "Take me with you" branch, each flag here is tested on its own rather
                // than as a combination.
                if (country == "true"){
                    view?.findNavController()
                    val bundle = bundleOf( "type" to "Shared transport")
                    view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouCountryStartFragment2, bundle)
                }

                if (state == "true"){
                    // Navigation waits for the user document to load. The loaded UsersInformation
                    // is not used by this lambda, so the call only acts as a gate. If the read
                    // fails or the document does not map, no navigation happens.
                    getUserInformation {
                        val bundle = bundleOf("countryListStart" to mCountry , "type" to "Shared transport")
                        view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouStateStartFragment, bundle)
                    }
                }

                if (city == "true"){
                    getUserInformation {
                        val bundle = bundleOf("countryListStart" to mCountry , "stateListStart" to mState, "type" to "Shared transport")
                        view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouCityStartFragment,bundle )
                    }
                }
            }

            if (settings.en == "Road companion") {
                val sharedPref =
                    requireActivity()
                        .getSharedPreferences(
                            "idiosyncrasy",
                            Context.MODE_PRIVATE
                        )

                val city = sharedPref.getString("city_idiosyncrasy_take_me_with_you","false").toString()
                val country = sharedPref.getString("country_idiosyncrasy_take_me_with_you", "false").toString()
                val state = sharedPref.getString("state_idiosyncrasy_take_me_with_you","false").toString()

                // Same per-flag routing as the "Shared transport" branch, with "Road companion" as
                // the type.
                if (country == "true"){
                    view?.findNavController()
                    val bundle = bundleOf( "type" to "Road companion")
                    view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouCountryStartFragment2, bundle)
                }

                if (state == "true"){
                    // As above, navigation to the state screen happens only after
                    // getUserInformation reports a loaded user document.
                    getUserInformation {
                        val bundle = bundleOf("countryListStart" to mCountry , "type" to "Road companion")
                        view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouStateStartFragment, bundle)
                    }
                }

                if (city == "true"){
                    getUserInformation {
                        val bundle = bundleOf("countryListStart" to mCountry , "stateListStart" to mState, "type" to "Road companion")
                        view?.findNavController()?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouCityStartFragment,bundle )
                    }
                }
            }

        }
        // All three rows go to the same location screen and differ only in the type argument. In
        // list order, the rows send "1", "2" and "3", and each one also shows its localized label
        // in a toast.
        if (method == "simple"){

            if (settings.en == "Take me with you"){
                Toast.makeText(context, "${context?.getString(R.string.take_me_with_you)}", Toast.LENGTH_LONG).show()
                val bundle = bundleOf("type" to "1")
                view?.findNavController()
                    ?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouLocationFragment, bundle)
            }

            if (settings.en == "Shared transport"){
                Toast.makeText(context, "${context?.getString(R.string.shared_transport)}", Toast.LENGTH_LONG).show()
                val bundle = bundleOf("type" to "2")
                view?.findNavController()
                    ?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouLocationFragment, bundle)
            }
            if (settings.en == "Road companion"){
                Toast.makeText(context, "${context?.getString(R.string.road_companion)}", Toast.LENGTH_LONG).show()
                val bundle = bundleOf("type" to "3")
                view?.findNavController()
                    ?.navigate(R.id.action_takeMeWithYouFragment_to_takeMeWithYouLocationFragment, bundle)
            }

        }
    }





    /**
     * Returns nothing directly. The result arrives asynchronously through onComplete on
     * Firestore's success callback.
     */
    private fun getUserInformation(onComplete: (UsersInformation) -> Unit) {
        // Reads users/<uid> once for the current user. The success listener converts the snapshot
        // and returns early when toObject yields null, so onComplete runs only for an existing,
        // mappable document and never when the read fails.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get().addOnSuccessListener {
            onComplete(it.toObject(UsersInformation::class.java) ?: return@addOnSuccessListener)
        }

    }



}
