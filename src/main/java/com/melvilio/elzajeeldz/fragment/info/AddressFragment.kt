package com.melvilio.elzajeeldz.fragment.info

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddressBinding
import com.melvilio.elzajeeldz.language

/**
 * The profile's address, opened by ProfileFragment's city, state, country and location rows while the
 * user has none. Three spinners list the countries (maps/{country}), the picked country's states and the
 * picked state's cities, named in the app's language and keyed by document id. Save writes the place as
 * SignUpAddressFragment does: address, country, state and city on the user document, userInfo/address,
 * and the names shown by the profile rows info/05city, 06state and 07country; then the profile opens.
 */
class AddressFragment : Fragment() {

    private lateinit var binding: FragmentAddressBinding
    private val firestoreInstance: FirebaseFirestore by lazy(AddressFragmentFirestoreInstance)
    private val firestoresInstance: FirebaseFirestore by lazy(AddressFragmentFirestoresInstance)
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /** Per level (country, state, city): the listed documents, their spinner's adapter, the pick. */
    private val places = List(3) { ArrayList<DocumentSnapshot>() }
    private lateinit var adapters: List<ArrayAdapter<String>>
    private val picked = arrayOfNulls<DocumentSnapshot>(3)
    /** Per level: the query whose results that level currently waits for. */
    private val queries = arrayOfNulls<Any>(3)
    private val languages = listOf("ar", "en", "es", "fa", "fr", "hi", "de", "ps", "pt", "tr", "zh", "bn", "ru",
        "ja", "pa", "ms", "jv", "vi", "it", "ur", "in", "pl", "sq", "el", "uk", "am", "sw", "ko", "te", "mr", "ta", "th")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, AddressFragmentBackCallback(view))
        val spinners = listOf(binding.spinnerAddressCountry, binding.spinnerAddressState, binding.spinnerAddressCity)
        adapters = spinners.mapIndexed { level, spinner ->
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, ArrayList<String>())
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinner.adapter = adapter
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) = pick(level, position)
                override fun onNothingSelected(parent: AdapterView<*>) {}
            }
            adapter
        }
        load(0, "maps")
        binding.btnAddress1.setOnClickListener { save(view) }
    }

    /** Lists the documents of [path] at [level]; that level and those below it are unpicked until a pick. */
    private fun load(level: Int, path: String) {
        for (below in level until 3) {
            places[below].clear()
            adapters[below].clear()
            picked[below] = null
            queries[below] = null
        }
        binding.btnAddress1.isEnabled = false
        val query = firestoreInstance.collection(path).get()
        queries[level] = query
        query.addOnSuccessListener { result ->
            if (queries[level] !== query) return@addOnSuccessListener
            places[level].addAll(result.documents)
            adapters[level].addAll(result.documents.map(::name))
        }
    }

    /** A country lists its states, a state its cities; a city completes the address and allows saving. */
    private fun pick(level: Int, position: Int) {
        picked[level] = places[level].getOrNull(position) ?: return
        when (level) {
            0 -> load(1, "maps/${picked[0]!!.id}/state")
            1 -> load(2, "maps/${picked[0]!!.id}/state/${picked[1]!!.id}/city")
            else -> binding.btnAddress1.isEnabled = null !in picked
        }
        binding.addressText1.text = picked.filterNotNull().reversed().joinToString(", ", transform = ::name)
    }

    private fun name(place: DocumentSnapshot) = place.getString(language) ?: place.id

    private fun save(view: View) {
        if (!isNetworkAvailable()) {
            Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            return
        }
        val (country, state, city) = picked.map { it!! }
        binding.btnAddress1.isEnabled = false
        binding.progressBarAddress1.visibility = View.VISIBLE
        val user = firestoresInstance.collection("users").document(currentUsersId)
        user.collection("userInfo").document("address")
            .set(mapOf("MapsCountry" to country.id, "MapsState" to state.id, "MapsCity" to city.id), SetOptions.merge())
        // The rows keep their titles and varProfile from sign-up; only the place's names are set.
        for ((row, place) in listOf("05city" to city, "06state" to state, "07country" to country)) {
            user.collection("info").document(row)
                .set(languages.associateWith { place.getString(it) ?: place.id }, SetOptions.merge())
        }
        user.set(mapOf("address" to country.id, "country" to country.id, "state" to state.id, "city" to city.id), SetOptions.merge())
            .addOnSuccessListener {
                binding.progressBarAddress1.visibility = View.INVISIBLE
                Toast.makeText(context, getString(R.string.save), Toast.LENGTH_SHORT).show()
                view.findNavController().navigate(R.id.action_addressFragment_to_profileFragment)
            }
            .addOnFailureListener {
                binding.progressBarAddress1.visibility = View.INVISIBLE
                binding.btnAddress1.isEnabled = null !in picked
                Toast.makeText(context, it.localizedMessage ?: getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
            }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
