/*
 * Builds one tourist service entry from four choices and saves it twice. A private fill helper
 * loads a query into a spinner and reports each choice through a callback. The callbacks chain the
 * spinners: choosing a state loads its cities, and choosing a city loads its places, with each
 * choice kept in a nullable field. The location chain starts only after the user's profile has
 * loaded, because the state list is keyed by the profile's country. The save button checks place
 * and service, then the network, and writes the same map under one generated id to both paths.
 */
package com.melvilio.elzajeeldz.fragment.tourist.add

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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddTouristNewBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adds my service at a tourist place of the category tapped on AddTouristFragment ("tourist"):
 * a state and city of my country (maps/{country}), a place of that city
 * (mapsTourist/{tourist}/tourist/{country}/state/{state}/city/{city}/tourist) and one of the
 * category's services (tourist/{tourist}/Services). The entry carries the service's names, the
 * place's image and id (productsTypeVal) and my profile, and is saved where the place's service
 * list and my list (MyTouristFragment) read it:
 * mapsTourist/{tourist}/touristUid/{place}/service/{service}/service/{id} and
 * users/{me}/tourist/{tourist}/tourist/{id}.
 */
class AddTouristNewFragment : Fragment() {

    private lateinit var binding: FragmentAddTouristNewBinding
    private val db = Firebase.firestore
    /**
     * Read when the fragment is constructed, so creating it with nobody signed in throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Replaced once the profile loads. Places load only inside that callback, after this field is
     * set, and saving needs a place, so a saved entry never carries this empty default.
     */
    private var user = UsersJobAdd()
    /**
     * state, city, place and service hold the current choices. A new upper choice clears the lower
     * ones until their lists reload.
     */
    private var state: DocumentSnapshot? = null
    private var city: DocumentSnapshot? = null
    private var place: DocumentSnapshot? = null
    private var service: DocumentSnapshot? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddTouristNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tourist = arguments?.getString("tourist").toString()
        // The action bar title becomes the category document's name in the current language. If
        // that field is absent, the title is left as it was.
        db.collection("tourist").document(tourist).get().addOnSuccessListener { document ->
            document.getString(language)?.let { (activity as? AppCompatActivity)?.supportActionBar?.title = it }
        }
        // The service list depends only on the category, so it loads at once, alongside the
        // profile read.
        fill(binding.spinnerServicesAddTouristNew, binding.textServicesAddTouristNew,
            db.collection("tourist").document(tourist).collection("Services")) { service = it }

        db.document("users/$currentUsersId").get().addOnSuccessListener { document ->
            user = document.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
            binding.textLocationAddTouristNew.text = user.country
            // States come from maps/{country}, while places come from the category's own tree
            // under the same country, state and city ids.
            val states = db.collection("maps").document(user.country).collection("state")
            val places = db.collection("mapsTourist").document(tourist).collection("tourist")
                .document(user.country).collection("state")
            fill(binding.spinnerStateAddTouristNew, binding.textStateAddTouristNew, states) { chosenState ->
                state = chosenState
                // Clearing city and place stops a save from pairing the new state with the old
                // state's city or place. Both are set again when the new lists load and their
                // first entry is chosen.
                city = null
                place = null
                fill(binding.spinnerCityAddTouristNew, binding.textViewCityAddTouristNew,
                    states.document(chosenState.id).collection("city")) { chosenCity ->
                    city = chosenCity
                    place = null
                    fill(binding.spinnerAddTouristNew, binding.textViewAddTouristNew,
                        places.document(chosenState.id).collection("city").document(chosenCity.id).collection("tourist")) {
                        place = it
                        // With no image, the default drawable is shown, and the entry saves an
                        // empty string as its image.
                        val image = it.getString("image").orEmpty()
                        if (image.isNotEmpty()) {
                            GlideApp.with(requireContext()).load(image).placeholder(R.drawable.image_ss).into(binding.imageAddTouristNew)
                        } else {
                            binding.imageAddTouristNew.setImageResource(R.drawable.image_ss)
                        }
                    }
                }
            }
        }

        binding.buttonAddTouristNew.setOnClickListener {
            val chosenPlace = place
            val chosenService = service
            // Place is checked before service, so when both are unset only the place spinner shows
            // an error.
            if (chosenPlace == null) {
                binding.textViewAddTouristNew.error = getString(R.string.tourist)
                binding.spinnerAddTouristNew.requestFocus()
                return@setOnClickListener
            }
            if (chosenService == null) {
                binding.textServicesAddTouristNew.error = getString(R.string.services)
                binding.spinnerServicesAddTouristNew.requestFocus()
                return@setOnClickListener
            }
            // The network check comes after the field checks, so an unset choice is reported even
            // when offline.
            if (!isNetworkAvailable()) {
                Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // document() only makes an id on the device; it keys both copies of the entry.
            val id = db.collection("users").document().id
            // The HashMap constructor copies the service's fields, so putAll leaves the snapshot
            // untouched. Any service field whose key is set below, such as "image", is replaced.
            val entry = HashMap<String, Any?>(chosenService.data ?: emptyMap())
            entry.putAll(mapOf(
                "image" to chosenPlace.getString("image").orEmpty(),
                "productsTypeVal" to chosenPlace.id,
                "name" to user.name,
                "profileImage" to user.profileImage,
                "phone" to user.phone,
                "sector" to user.sector,
                "job" to user.job,
                "country" to user.country,
                "state" to state?.id,
                "city" to city?.id,
                "latitudeVar" to user.latitudeVar,
                "longitudeVar" to user.longitudeVar,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            ))
            // Both writes start with no listener attached, and navigation follows at once without
            // waiting for either result.
            db.collection("mapsTourist").document(tourist).collection("touristUid").document(chosenPlace.id)
                .collection("service").document(chosenService.id).collection("service").document(id).set(entry)
            db.collection("users").document(currentUsersId).collection("tourist").document(tourist)
                .collection("tourist").document(id).set(entry)
            view.findNavController().navigate(R.id.action_addTouristNewFragment_to_addTouristFragment)
        }
    }

    /**
     * Fills [spinner] with the documents of [query], named in the current language (the id where
     * that name is missing); [label] shows the choice and [picked] gets it, the first at once.
     */
    private fun fill(spinner: Spinner, label: TextView, query: Query, picked: (DocumentSnapshot) -> Unit) {
        // documents and names grow together, so one spinner position indexes both.
        val documents = ArrayList<DocumentSnapshot>()
        val names = ArrayList<String>()
        // The adapter is backed by names itself, so appending to the list and calling
        // notifyDataSetChanged is enough to show the loaded entries.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinner.adapter = adapter
        label.text = ""
        // Shared by the spinner listener and the first-item pick below, so both paths set the
        // label, clear its error and report the document in the same way.
        val choose = { position: Int ->
            label.text = names[position]
            label.error = null
            picked(documents[position])
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) = choose(position)
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        query.get().addOnSuccessListener { snapshot ->
            if (spinner.adapter !== adapter) return@addOnSuccessListener
            snapshot.documents.forEach {
                documents.add(it)
                names.add(it.getString(language) ?: it.id)
            }
            adapter.notifyDataSetChanged()
            // Picks the first entry straight away, so the chain below runs without a tap. If the
            // spinner also reports position 0 itself, picked runs again for the same document and
            // refills the lists below it.
            if (documents.isNotEmpty()) choose(0)
        }
    }

    /**
     * Only an active network with Wi-Fi, cellular or Ethernet transport counts as available.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, which yields false.
        val cap = cm.getNetworkCapabilities(cm.activeNetwork)
        return cap != null && (cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
