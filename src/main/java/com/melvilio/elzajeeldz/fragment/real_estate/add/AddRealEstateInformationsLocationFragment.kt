/*
 * Collects a property's location through a state spinner and a city spinner. onViewCreated loads
 * the owner's users document, shows its fields and fills the state spinner from that country; each
 * state choice then refills the city spinner. The location button instead copies the owner's own
 * state and city and sets ownLocation. While ownLocation is set, fill skips the next automatic
 * selection, so the copied values stand until the user picks by hand. Save checks state, then
 * city, then the network before merging the values and navigating.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateInformationsLocationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd

/**
 * The location step of adding a property. The country, address and code are the owner's (users/{me});
 * the state and city are picked from maps/{country}, or the location button takes the owner's own.
 * Save puts countryEn, stateEn and cityEn (the maps ids) and the owner's coordinates into the draft
 * users/{me}/real_estate/{newProductAddId}, where publishing (RealEstateListProductOptionFragment)
 * reads them, then returns to the details step with its four arguments.
 */
class AddRealEstateInformationsLocationFragment : Fragment() {

    private lateinit var binding: FragmentAddRealEstateInformationsLocationBinding
    private val db = Firebase.firestore
    /**
     * Read when the fragment is constructed, so the fragment must only be created while a user is
     * signed in; otherwise !! throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Holds empty defaults until the users document loads, so pressing the location button earlier
     * copies those defaults.
     */
    private var user = UsersJobAdd()
    // "null" until a state or city is chosen, as in the other add screens.
    private var stateEn = "null"
    private var cityEn = "null"
    // True while the state and city set by the location button stand.
    private var ownLocation = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddRealEstateInformationsLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.location)

        // If the document is missing, toObject gives null and the handler returns. The spinners
        // then stay empty and save stays blocked at the state check. No failure listener is set.
        db.document("users/$currentUsersId").get().addOnSuccessListener { document ->
            user = document.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
            binding.textRealEstateInformationsLocationCountry.text = user.country
            binding.textRealEstateInformationsLocationAddress.text = user.address
            binding.textRealEstateInformationsLocationCode.text = user.pinCode
            // States come from maps/{user.country}/state, and each state's cities come from that
            // state's city subcollection.
            val states = db.collection("maps").document(user.country).collection("state")
            fill(binding.spinnerRealEstateInformationsLocationState, states) { id, name ->
                stateEn = id
                binding.textRealEstateInformationsLocationState.text = name
                binding.textRealEstateInformationsLocationState.error = null
                // A new state voids the old city, so save is blocked until this state's city list
                // delivers its first item or the user picks one.
                cityEn = "null"
                binding.textRealEstateInformationsLocationCity.text = ""
                // Each call gives the city spinner a new adapter, so the results of the previous
                // state's city query are dropped.
                fill(binding.spinnerRealEstateInformationsLocationCity, states.document(id).collection("city")) { cityId, cityName ->
                    cityEn = cityId
                    binding.textRealEstateInformationsLocationCity.text = cityName
                    binding.textRealEstateInformationsLocationCity.error = null
                }
            }
        }

        binding.buttonRealEstateInformationsLocation.setOnClickListener {
            ownLocation = true
            // Only the stored ids and the shown text change. The spinners keep their items, and a
            // later hand pick clears ownLocation and overwrites these values.
            stateEn = user.state
            cityEn = user.city
            binding.textRealEstateInformationsLocationState.text = user.state
            binding.textRealEstateInformationsLocationCity.text = user.city
        }

        binding.buttonRealEstateInformationsLocationSave.setOnClickListener {
            // The checks run in the order state, city, network, and each failed check returns
            // before anything is written.
            if (stateEn == "null") {
                binding.textRealEstateInformationsLocationState.error = getString(R.string.state)
                binding.spinnerRealEstateInformationsLocationState.requestFocus()
                return@setOnClickListener
            }
            if (cityEn == "null") {
                binding.textRealEstateInformationsLocationCity.error = getString(R.string.city)
                binding.spinnerRealEstateInformationsLocationCity.requestFocus()
                return@setOnClickListener
            }
            if (!isNetworkAvailable()) {
                Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // countryEn is always the owner's country. The coordinates are also the owner's, not
            // those of the chosen city.
            val location = hashMapOf(
                "countryEn" to user.country,
                "stateEn" to stateEn,
                "cityEn" to cityEn,
                "latitudeVar" to user.latitudeVar,
                "longitudeVar" to user.longitudeVar
            )
            // SetOptions.merge keeps the draft's other fields. The write is not awaited, so
            // navigation happens at once.
            db.collection("users").document(currentUsersId).collection("real_estate")
                .document(arguments?.getString("newProductAddId").toString())
                .set(location, SetOptions.merge())
            // A missing argument is passed on as the text "null", from toString on null.
            view.findNavController().navigate(
                R.id.action_addRealEstateInformationsLocationFragment_to_addRealEstateInformationsProductFragment,
                bundleOf(
                    "newProductAddId" to arguments?.getString("newProductAddId").toString(),
                    "realEstateCategory" to arguments?.getString("realEstateCategory").toString(),
                    "realEstateType" to arguments?.getString("realEstateType").toString(),
                    "realEstate" to arguments?.getString("realEstate").toString()
                ))
        }
    }

    /**
     * Fills [spinner] with the documents of [query], named in the current language (the id where
     * that name is missing). [picked] gets the id and name of each choice, and of the first at once
     * unless the location button's state and city stand.
     */
    private fun fill(spinner: Spinner, query: Query, picked: (String, String) -> Unit) {
        val ids = ArrayList<String>()
        val names = ArrayList<String>()
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinner.adapter = adapter
        // Lets fill skip one automatic selection, because a Spinner reports position 0 by itself
        // once items appear.
        var first = true
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // With ownLocation set, the first event is ignored so it cannot overwrite the
                // button's state and city. Any later event is a real pick and clears ownLocation.
                if (first && ownLocation) {
                    first = false
                    return
                }
                first = false
                ownLocation = false
                // For example, with ids [a, b] and names [A, B], choosing the second entry calls
                // picked with b and B.
                picked(ids[position], names[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // A later fill of the same spinner installs a new adapter, and the identity check then
        // drops the results of the older query.
        query.get().addOnSuccessListener { snapshot ->
            if (spinner.adapter !== adapter) return@addOnSuccessListener
            snapshot.documents.forEach {
                ids.add(it.id)
                // The name field is keyed by the current language value, and a document without
                // that field shows its id instead.
                names.add(it.getString(language) ?: it.id)
            }
            adapter.notifyDataSetChanged()
            binding.progressRealEstateInformationsLocation.visibility = View.GONE
            // Picking the first item here sets a state, and then its first city, without a tap.
            // The spinner's own first selection may call picked again for the same item, which
            // refills the cities once more.
            if (ids.isNotEmpty() && !ownLocation) picked(ids[0], names[0])
        }
    }

    /**
     * Only an active network with Wi-Fi, cellular or Ethernet transport counts as available.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast needs an attached context. With no active network, getNetworkCapabilities
        // returns null and the method returns false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
