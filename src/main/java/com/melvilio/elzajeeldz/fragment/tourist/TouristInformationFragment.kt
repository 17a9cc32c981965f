/*
 * Shows one tourist place. It reads the place document from Firestore using the tourist and
 * touristUID arguments. Inside that read's callback it reads the state, city and place documents
 * to show their names in the current language, and it loads the place image with Glide. Values
 * from the first read are cached in fields that the map and bookmark buttons read later, so a tap
 * before that read finishes sees empty strings and zero coordinates. Adding a bookmark writes one
 * map to two mirrored paths under the users collection, and removing it deletes both. The image
 * and service buttons pass the incoming arguments on.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTouristInformationBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.tourist.TouristInformation

/**
 * Has four methods: the two view lifecycle overrides, one private loader and a startActivity
 * override. All shared state lives in fields that the listeners set up in onViewCreated read when
 * they run, so what those listeners do depends on which Firestore reads have already returned.
 */
class TouristInformationFragment : Fragment() {

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both return the default Firestore
     * instance, so db and firestoreInstance reach the same database.
     */
    private val db = Firebase.firestore
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * Each entry is the image field of one document in the place's image subcollection. A document
     * without that field adds the text "null", because toString on a null String? gives "null".
     * Entries are appended on every view creation, so a recreated view adds the same entries
     * again.
     */
    private val subjects: MutableList<String> = mutableListOf()

    /**
     * These cached values start empty and are filled once the tourist document is read. The bookmark
     * handler writes whatever they hold at tap time, so a tap before the read completes stores
     * empty strings.
     */
    private var imageVal: String = ""
    private var touristVal: String = ""
    private var cityVal: String = ""
    private var name: String = ""
    private var stateVal: String = ""
    private var countryVal: String = ""

    /**
     * Both coordinates stay 0.0 until getTouristInformation succeeds. The map button reads 0.0 as
     * "not loaded" and does nothing while either one is 0.0.
     */
    private var latitudeVal: Double = 0.0
    private var longitudeVal: Double = 0.0

    //Favorite
    private var varFavorite: String = "0"

    //Variable return id user in FirebaseAuth
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * This is built during construction, so the lazy firestoreInstance is created at that point
     * rather than on first use. It is the same users collection that the opening bookmark read
     * reaches through db.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Assigned in onCreateView, which the fragment framework calls before onViewCreated, so every
     * listener wired in onViewCreated can use it.
     */
    private lateinit var binding: FragmentTouristInformationBinding

    /**
     * Starts every read and wires every listener in one pass. Only the state, city and name reads
     * depend on another read: they start after getTouristInformation delivers a place. The other
     * reads run in parallel and can finish in any order. Listener bodies run later, so they use
     * whatever the cached fields hold at tap time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //collect the tourist image urls
        db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
            .collection("touristUid").document(arguments?.getString("touristUID").toString())
            .collection("image")
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // task.result holds the image documents in the query's order. With no orderBy,
                    // Firestore orders them by document id.
                    for (document in task.result) {
                        // Doc_id holds the text of the image field, not the document's id.
                        val Doc_id: String =
                            document.getString("image").toString()
                        //add the image url to the list
                        subjects.add(Doc_id)
                    }
                }
            }

        // Back navigation to the list the user came from; registered disabled
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // touristBac names the list screen to return to. "city" sends cityList, stateList,
            // countryList and tourist. "state" drops cityList, and "country" also drops stateList.
            // For "state", the Bundle holds three keys and the state list screen opens. A value
            // matching none of the three navigates nowhere.
            if (arguments?.getString("touristBac").toString() == "city") {
                val args = Bundle()
                // Every forwarded value goes through toString, so a missing argument is forwarded
                // as the text "null" rather than left out.
                args.putString("cityList", arguments?.getString("cityList").toString())
                args.putString("stateList", arguments?.getString("stateList").toString())
                args.putString("countryList", arguments?.getString("countryList").toString())
                args.putString("tourist", arguments?.getString("tourist").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_touristInformationFragment_to_touristCityListFragment,
                        args
                    )
            }
            // The three checks are separate ifs, but one string can equal at most one of the
            // literals, so at most one navigation runs.
            if (arguments?.getString("touristBac").toString() == "state") {
                val args = Bundle()
                args.putString("stateList", arguments?.getString("stateList").toString())
                args.putString("countryList", arguments?.getString("countryList").toString())
                args.putString("tourist", arguments?.getString("tourist").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_touristInformationFragment_to_touristStateListFragment,
                        args
                    )
            }
            if (arguments?.getString("touristBac").toString() == "country") {
                val args = Bundle()
                args.putString("countryList", arguments?.getString("countryList").toString())
                args.putString("tourist", arguments?.getString("tourist").toString())
                view.findNavController()
                    .navigate(
                        R.id.action_touristInformationFragment_to_touristCountryListFragment,
                        args
                    )
            }
        }

        // Runs only when the place document exists and maps to TouristInformation. The cached
        // fields are filled first so the bookmark and map buttons can use them. The three
        // localized reads start afterwards because the state and city paths are built from
        // information.country, state and city.
        getTouristInformation { information ->
            imageVal = information.image
            touristVal = information.tourist
            cityVal = information.city
            stateVal = information.state
            countryVal = information.country

            latitudeVal = information.latitude
            longitudeVal = information.longitude

            // State names sit at mapsTourist/{tourist}/tourist/{country}/state/{state}, with one
            // field per language code.
            db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
                .collection("tourist").document(information.country)
                .collection("state").document(information.state)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Logs the whole field map, all language entries included, before one
                        // entry is picked.
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // The language codes in this chain are all distinct, so at most one branch
                        // matches. With language "fr", only the fr branch runs and the state text
                        // becomes the document's fr field. If language is none of these codes, the
                        // view keeps its layout text. A missing field shows as "null", since
                        // getString returns null and toString turns it into text.
                        if (language == "ar") {
                            binding.textTouristInformationState.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textTouristInformationState.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTouristInformationState.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTouristInformationState.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTouristInformationState.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTouristInformationState.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTouristInformationState.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTouristInformationState.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTouristInformationState.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTouristInformationState.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTouristInformationState.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTouristInformationState.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTouristInformationState.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTouristInformationState.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTouristInformationState.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTouristInformationState.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTouristInformationState.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTouristInformationState.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTouristInformationState.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTouristInformationState.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTouristInformationState.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTouristInformationState.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTouristInformationState.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTouristInformationState.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTouristInformationState.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTouristInformationState.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTouristInformationState.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTouristInformationState.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTouristInformationState.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTouristInformationState.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTouristInformationState.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTouristInformationState.text =
                                document.getString("mr").toString()
                        }

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // City names sit one level below the state document, keyed by information.city, with
            // the same per-language fields.
            val docRef = db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
                .collection("tourist").document(information.country)
                .collection("state").document(information.state)
                .collection("city").document(information.city)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Picks the city text by the same rule as the state: the field named by
                        // the current language code, or nothing if the code is not listed.
                        if (language == "ar") {
                            binding.textTouristInformationCity.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textTouristInformationCity.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textTouristInformationCity.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textTouristInformationCity.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textTouristInformationCity.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textTouristInformationCity.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textTouristInformationCity.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textTouristInformationCity.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textTouristInformationCity.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textTouristInformationCity.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textTouristInformationCity.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textTouristInformationCity.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textTouristInformationCity.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textTouristInformationCity.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textTouristInformationCity.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textTouristInformationCity.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textTouristInformationCity.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textTouristInformationCity.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textTouristInformationCity.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textTouristInformationCity.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textTouristInformationCity.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textTouristInformationCity.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textTouristInformationCity.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textTouristInformationCity.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textTouristInformationCity.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textTouristInformationCity.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textTouristInformationCity.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textTouristInformationCity.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textTouristInformationCity.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textTouristInformationCity.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textTouristInformationCity.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textTouristInformationCity.text =
                                document.getString("mr").toString()
                        }

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // with(this) ties the request to this fragment's lifecycle. The placeholder is shown
            // until information.image has loaded.
            GlideApp.with(this)
                .load(information.image)
                .placeholder(R.drawable.ic_account_circle)
                .into(binding.imageViewTouristInformation)

            // This is the same document getTouristInformation already read. It is fetched again
            // here for its per-language name fields.
            val docRef1 =
                db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
                    .collection("touristUid").document(arguments?.getString("touristUID").toString())
            docRef1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // The place name follows the same selection rule as the state and city
                        // texts, with one field per language code.
                        if (language == "ar") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ar").toString()
                        }
                        if (language == "en") {
                            binding.textViewTouristInformationName.text =
                                document.getString("en").toString()
                        }
                        if (language == "es") {
                            binding.textViewTouristInformationName.text =
                                document.getString("es").toString()
                        }
                        if (language == "fr") {
                            binding.textViewTouristInformationName.text =
                                document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            binding.textViewTouristInformationName.text =
                                document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            binding.textViewTouristInformationName.text =
                                document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            binding.textViewTouristInformationName.text =
                                document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            binding.textViewTouristInformationName.text =
                                document.getString("fa").toString()
                        }
                        if (language == "it") {
                            binding.textViewTouristInformationName.text =
                                document.getString("it").toString()
                        }
                        if (language == "vi") {
                            binding.textViewTouristInformationName.text =
                                document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            binding.textViewTouristInformationName.text =
                                document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            binding.textViewTouristInformationName.text =
                                document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            binding.textViewTouristInformationName.text =
                                document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            binding.textViewTouristInformationName.text =
                                document.getString("tr").toString()
                        }
                        if (language == "de") {
                            binding.textViewTouristInformationName.text =
                                document.getString("de").toString()
                        }
                        if (language == "ps") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ms").toString()
                        }
                        if (language == "in") {
                            binding.textViewTouristInformationName.text =
                                document.getString("in").toString()
                        }
                        if (language == "uk") {
                            binding.textViewTouristInformationName.text =
                                document.getString("uk").toString()
                        }
                        if (language == "am") {
                            binding.textViewTouristInformationName.text =
                                document.getString("am").toString()
                        }
                        if (language == "sw") {
                            binding.textViewTouristInformationName.text =
                                document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ko").toString()
                        }
                        if (language == "el") {
                            binding.textViewTouristInformationName.text =
                                document.getString("el").toString()
                        }
                        if (language == "sq") {
                            binding.textViewTouristInformationName.text =
                                document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            binding.textViewTouristInformationName.text =
                                document.getString("pl").toString()
                        }
                        if (language == "th") {
                            binding.textViewTouristInformationName.text =
                                document.getString("th").toString()
                        }
                        if (language == "ta") {
                            binding.textViewTouristInformationName.text =
                                document.getString("ta").toString()
                        }
                        if (language == "te") {
                            binding.textViewTouristInformationName.text =
                                document.getString("te").toString()
                        }
                        if (language == "mr") {
                            binding.textViewTouristInformationName.text =
                                document.getString("mr").toString()
                        }
                        // The bookmark stores this English name as merchant, whatever language is
                        // shown. name stays empty until this read succeeds.
                        name = document.getString("en").toString()

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

        }

        // Forwards all six incoming arguments unchanged: touristBac, the three list keys, and the
        // tourist and touristUID pair that locates this place.
        binding.imageViewTouristInformation.setOnClickListener {
            val args = Bundle()
            args.putString("touristBac", arguments?.getString("touristBac").toString())
            args.putString("cityList", arguments?.getString("cityList").toString())
            args.putString("stateList", arguments?.getString("stateList").toString())
            args.putString("countryList", arguments?.getString("countryList").toString())
            args.putString("tourist", arguments?.getString("tourist").toString())
            args.putString("touristUID", arguments?.getString("touristUID").toString())
            view.findNavController()
                .navigate(
                    R.id.action_touristInformationFragment_to_touristInformationImageFragment,
                    args
                )
        }
        // Reads the cached coordinates at tap time, not when the listener is set.
        binding.fabLocationTourist.setOnClickListener {

            // Does nothing until getTouristInformation has set both coordinates. A place whose
            // latitude or longitude is exactly 0.0 is treated the same way.
            if (latitudeVal != 0.0 && longitudeVal != 0.0) {
                // For latitude 12.5 and longitude -7.25, the search path ends in "12.5,-7.25",
                // using Kotlin's default Double formatting.
                val gmmIntentUri =
                    Uri.parse("https://maps.google.com/maps/search/$latitudeVal,$longitudeVal")
                // ACTION_VIEW with an https URI leaves the choice of handling app to the system.
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // This call goes to this class's startActivity override. After launching, it also
                // reloads the place fields and the bookmark state.
                startActivity(mapIntent)
            }

        }
        // Sends the same six arguments as the image button, to the service screen.
        binding.fcbServiceTourist.setOnClickListener {
            val args = Bundle()
            args.putString("touristBac", arguments?.getString("touristBac").toString())
            args.putString("cityList", arguments?.getString("cityList").toString())
            args.putString("stateList", arguments?.getString("stateList").toString())
            args.putString("countryList", arguments?.getString("countryList").toString())
            args.putString("tourist", arguments?.getString("tourist").toString())
            args.putString("touristUID", arguments?.getString("touristUID").toString())
            view.findNavController()
                .navigate(
                    R.id.action_touristInformationFragment_to_touristInformationServiceFragment,
                    args
                )
        }

        // Load this user's bookmark state on open
        db.collection("users").document(currentUsersId)
            .collection("TouristFavorite").document(arguments?.getString("tourist").toString())
            .collection("favorite seller")
            .document(arguments?.getString("touristUID").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // getString returns null when the document or field is missing, and toString
                    // turns that into "null". Any value other than "1", that case included, shows
                    // the add button. Only one of the two buttons is made visible here, and
                    // neither is hidden.
                    varFavorite = document.getString("varFavorite").toString()
                    if (varFavorite == "1") {
                        binding.btnFavoriteTourist.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteTourist.visibility = View.VISIBLE
                    }
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //bookmark save or delete
        binding.btnAddFavoriteTourist.setOnClickListener {
            // Built from the cached fields at tap time. If the reads have not finished, city,
            // state, country, image and merchant are still empty strings.
            val user: MutableMap<String, Any> = HashMap()
            user["city"] = cityVal
            user["country"] = countryVal
            user["state"] = stateVal
            user["merchant"] = name
            user["touristUID"] = arguments?.getString("touristUID").toString()
            user["image"] = imageVal
            // Stored as the text "1", which is the value the opening read compares against.
            user["varFavorite"] = "1"
            // Both strings are resolved once per tap and captured by the success and failure
            // listeners of both writes.
            val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
            val errorMessage = getString(R.string.Error_writing_document)

            // First copy: under the current user, in TouristFavorite/{tourist}/favorite seller,
            // keyed by touristUID. This is the path the opening read checks.
            listUser.document(currentUsersId)
                .collection("TouristFavorite").document(arguments?.getString("tourist").toString())
                .collection("favorite seller")
                .document(arguments?.getString("touristUID").toString()).set(user)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMessage
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

            // Mirror copy under the users document whose id is the touristUID, keyed by the
            // current user's id under favorite Subscribers. The two writes are independent: one
            // can succeed while the other fails, and each only logs its outcome.
            listUser.document(arguments?.getString("touristUID").toString())
                .collection("TouristFavorite").document(arguments?.getString("tourist").toString())
                .collection("favorite Subscribers").document(currentUsersId).set(user)
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMessage
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

            // The buttons are swapped as soon as the writes are issued. No write listener changes
            // them afterwards.
            binding.btnFavoriteTourist.visibility = View.VISIBLE
            binding.btnAddFavoriteTourist.visibility = View.INVISIBLE

            //Toast message
            Toast.makeText(
                context, getString(R.string.add_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }
        // Removes the two copies the add button writes, at the same two paths. Firestore completes
        // a delete of a missing document without error.
        binding.btnFavoriteTourist.setOnClickListener {
            val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
            val errorMessage = getString(R.string.Error_writing_document)
            listUser.document(currentUsersId)
                .collection("TouristFavorite").document(arguments?.getString("tourist").toString())
                .collection("favorite seller")
                .document(arguments?.getString("touristUID").toString()).delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMessage
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

            // Deletes the mirror entry under the touristUID document, keyed by the current user's
            // id, independently of the first delete.
            listUser.document(arguments?.getString("touristUID").toString())
                .collection("TouristFavorite").document(arguments?.getString("tourist").toString())
                .collection("favorite Subscribers").document(currentUsersId).delete()
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        writtenMessage
                    )
                }
                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

            // Reverses the swap done on add, again without waiting for the deletes to complete.
            binding.btnFavoriteTourist.visibility = View.INVISIBLE
            binding.btnAddFavoriteTourist.visibility = View.VISIBLE

            //Toast message
            Toast.makeText(
                context, getString(R.string.romove_in_favorite_list),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * Creates the binding that onViewCreated and all its listeners use. attachToParent is false
     * because the fragment manager attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTouristInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Passes the place document to onComplete as a TouristInformation. No failure listener is
     * attached, so onComplete runs once on success and not at all otherwise.
     */
    private fun getTouristInformation(
        onComplete: (TouristInformation) -> Unit
    ) {
        // Path segments come from the arguments through a string template, so a missing argument
        // becomes the segment "null".
        firestoreInstance.document("mapsTourist/${arguments?.getString("tourist")}/touristUid/${arguments?.getString("touristUID")}")
            .get().addOnSuccessListener { snapshot ->
                val information = snapshot.toObject<TouristInformation>() ?: return@addOnSuccessListener
                onComplete(information)
            }
    }

    /**
     * Reached from the map button. super launches the intent first, then the place is read again
     * into the cached fields and the bookmark state is reloaded.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)

        // Refreshes only the cached fields. The texts and image set in onViewCreated are left as
        // they are.
        getTouristInformation { information ->
            imageVal = information.image
            touristVal = information.tourist
            cityVal = information.city
            stateVal = information.state
            countryVal = information.country

            latitudeVal = information.latitude
            longitudeVal = information.longitude
        }

        // Looks up the bookmark under the same TouristFavorite path, but keyed by the
        // currentSellerId argument. The result sets the same varFavorite field and buttons as the
        // read in onViewCreated.
        db.collection("users").document(currentUsersId)
            .collection("TouristFavorite").document(arguments?.getString("tourist").toString())
            .collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    varFavorite = document.getString("varFavorite").toString()

                    // Only ever makes a button visible and never hides one, so a button that is
                    // already showing stays shown after this read.
                    if (varFavorite == "1") {
                        binding.btnFavoriteTourist.visibility = View.VISIBLE
                    } else {
                        binding.btnAddFavoriteTourist.visibility = View.VISIBLE
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

}
