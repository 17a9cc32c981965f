/*
 * Shows a screen of transport options where the user picks a place of departure, a destination and
 * a load, then moves on through navigation actions. In onStart it copies the selection strings
 * from the fragment arguments and starts five Firestore reads. One read fetches the action bar
 * title from transport/{transportType}/type/{transportOption}. The other four fetch the departure
 * and destination state and city under maps/{mCountry}/state, and the two reads for one place
 * share fields so that whichever finishes second writes the combined label. onViewCreated wires
 * click listeners that pass the current arguments on in a new Bundle, and it fills the two
 * spinners; the text "null" stands for a missing argument throughout, since toString() on a null
 * String? yields "null".
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTransportationOptionsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry

/**
 * Holds the user's selection as plain instance fields. They keep their values while the fragment
 * instance lives, so a later onStart begins with whatever the previous run and its callbacks left
 * behind.
 */
class TransportationOptionsFragment : Fragment() {
    /**
     * Copied from the arguments in onStart. They hold "null" text rather than null when the key is
     * absent, because of the toString() call.
     */
    private var transportType: String? = null
    private var transportOption: String? = null
    /**
     * Written by the listeners of both spinners. It therefore holds the position most recently
     * reported by either one, and it stays 0 until a selection arrives.
     */
    private var transportWeightVar = 0
    /**
     * These default to the text "null" and are compared against "null", matching what toString()
     * gives for an argument that was never set.
     */
    private var stateDeparture: String = "null"
    private var cityDeparture: String = "null"
    private var stateDestination: String = "null"
    private var cityDestination: String = "null"
    /**
     * Localized state names filled in by the state callbacks in onStart. The value stays "null"
     * until a read succeeds with a non-null field for the current language, and the city callbacks
     * test for that before they write a combined label.
     */
    private var departureStateVal: String = "null"
    private val departureCityVal: String = "null"
    private var destinationStateVal: String = "null"
    /**
     * Localized city names set by the city callbacks. A non-null value tells the matching state
     * callback that the city read has already finished.
     */
    private var departureCityName: String? = null
    private var destinationCityName: String? = null
    /**
     * Assigned in onCreateView. onViewCreated and onStart both run after it, so they can use
     * binding without a check.
     */
    private lateinit var binding: FragmentTransportationOptionsBinding
    /**
     * Created on first access, which is the first Firestore read in onStart.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Starts five asynchronous reads whose callbacks run later in any order, and sets the screen's
     * prompts and the Next button synchronously. Everything that touches binding depends on
     * onCreateView having run, and the lifecycle ensures that before onStart.
     */
    override fun onStart() {
        super.onStart()
        // Builds the path transport/{transportType}/type/{transportOption}. A missing argument
        // turns into a document id of "null".
        val docRefTrans: CollectionReference = firestoreInstance.collection("transport")
        val docRef: CollectionReference =
            docRefTrans.document(arguments?.getString("transportType").toString())
                .collection("type")
        val docRef2: DocumentReference =
            docRef.document(arguments?.getString("transportOption").toString())
        // Action bar title in the current language
        docRef2.get().addOnSuccessListener { document ->
            if (document != null && document.exists()) {
                // Only a snapshot that exists reaches this branch; the state and city reads below
                // skip this check.
                Log.d("exist", "Document Snapshot Data: " + document.data)
                // Selects the field named after the current language code. The first line yields
                // the "ar" text or the default "Country", and each later if overwrites text when
                // its code matches. For example, language "de" leaves text as "Country" until the
                // "de" branch assigns document.getString("de"). A code not in this chain keeps
                // "Country", and a missing field becomes "null" through toString().
                var text = if (language == "ar") document.getString("ar").toString() else "Country"
                if (language == "en")
                    text = document.getString("en").toString()
                if (language == "es")
                    text = document.getString("es").toString()
                if (language == "fr")
                    text = document.getString("fr").toString()
                if (language == "pt")
                    text = document.getString("pt").toString()
                if (language == "zh")
                    text = document.getString("zh").toString()
                if (language == "hi")
                    text = document.getString("hi").toString()
                if (language == "fa")
                    text = document.getString("fa").toString()
                if (language == "it")
                    text = document.getString("it").toString()
                if (language == "vi")
                    text = document.getString("vi").toString()
                if (language == "jv")
                    text = document.getString("jv").toString()
                if (language == "pa")
                    text = document.getString("pa").toString()
                if (language == "bn")
                    text = document.getString("bn").toString()
                if (language == "ru")
                    text = document.getString("ru").toString()
                if (language == "ja")
                    text = document.getString("ja").toString()
                if (language == "tr")
                    text = document.getString("tr").toString()
                if (language == "de")
                    text = document.getString("de").toString()
                if (language == "ps")
                    text = document.getString("ps").toString()
                if (language == "ur")
                    text = document.getString("ur").toString()
                if (language == "ms")
                    text = document.getString("ms").toString()
                if (language == "in")
                    text = document.getString("in").toString()
                if (language == "uk")
                    text = document.getString("uk").toString()
                if (language == "am")
                    text = document.getString("am").toString()
                if (language == "sw")
                    text = document.getString("sw").toString()
                if (language == "ko")
                    text = document.getString("ko").toString()
                if (language == "el")
                    text = document.getString("el").toString()
                if (language == "sq")
                    text = document.getString("sq").toString()
                if (language == "pl")
                    text = document.getString("pl").toString()
                if (language == "th")
                    text = document.getString("th").toString()
                if (language == "te")
                    text = document.getString("te").toString()
                if (language == "ta")
                    text = document.getString("ta").toString()
                if (language == "mr")
                    text = document.getString("mr").toString()
                (activity as AppCompatActivity?)?.supportActionBar?.title = text
            } else {
                // Reached when the document does not exist; the action bar title is left as
                // it was.
                Log.d(TAG, "No such document")
            }
        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }
        // Copies the arguments into fields on every start. An absent key yields "null", which the
        // checks below and the Next button rely on.
        transportType = arguments?.getString("transportType").toString()
        transportOption = arguments?.getString("transportOption").toString()
        cityDeparture = arguments?.getString("cityDeparture").toString()
        stateDeparture = arguments?.getString("stateDeparture").toString()
        stateDestination = arguments?.getString("stateDestination").toString()
        cityDestination = arguments?.getString("cityDestination").toString()
        // Shows the prompt at once for an unchosen city. If the city read later fails, its failure
        // listener writes the same prompt.
        if (cityDeparture == "null") {
            binding.textPlaceOfDeparture.text = getString(R.string.choose_the_place_of_departure)
        }
        if (cityDestination == "null") {
            binding.textDestination.text = getString(R.string.choose_the_destination)
        }
        // departure state
        val docRefCountrySt: CollectionReference =
            firestoreInstance.collection("maps").document(mCountry)
                .collection("state")
        // Builds the path maps/{mCountry}/state/{stateDeparture}, which holds the localized names
        // of the departure state.
        val docRefStateValue: DocumentReference =
            docRefCountrySt.document(arguments?.getString("stateDeparture").toString())
        // There is no exists() check here. For a missing document or field, getString gives null
        // and the chain below produces "null", which the test at the end treats as no state name.
        docRefStateValue.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: " + document.data)
            // Same selection chain as the title, but the fallback for an unknown language code is
            // "state".
            var stateName = if (language == "ar") document.getString("ar").toString() else "state"
            stateName = if (language == "en") document.getString("en").toString() else stateName
            stateName = if (language == "es") document.getString("es").toString() else stateName
            stateName = if (language == "fr") document.getString("fr").toString() else stateName
            stateName = if (language == "pt") document.getString("pt").toString() else stateName
            stateName = if (language == "zh") document.getString("zh").toString() else stateName
            stateName = if (language == "hi") document.getString("hi").toString() else stateName
            stateName = if (language == "fa") document.getString("fa").toString() else stateName
            stateName = if (language == "it") document.getString("it").toString() else stateName
            stateName = if (language == "vi") document.getString("vi").toString() else stateName
            stateName = if (language == "jv") document.getString("jv").toString() else stateName
            stateName = if (language == "pa") document.getString("pa").toString() else stateName
            stateName = if (language == "bn") document.getString("bn").toString() else stateName
            stateName = if (language == "ru") document.getString("ru").toString() else stateName
            stateName = if (language == "ja") document.getString("ja").toString() else stateName
            stateName = if (language == "tr") document.getString("tr").toString() else stateName
            stateName = if (language == "de") document.getString("de").toString() else stateName
            stateName = if (language == "ps") document.getString("ps").toString() else stateName
            stateName = if (language == "ur") document.getString("ur").toString() else stateName
            stateName = if (language == "ms") document.getString("ms").toString() else stateName
            stateName = if (language == "in") document.getString("in").toString() else stateName
            stateName = if (language == "uk") document.getString("uk").toString() else stateName
            stateName = if (language == "am") document.getString("am").toString() else stateName
            stateName = if (language == "sw") document.getString("sw").toString() else stateName
            stateName = if (language == "ko") document.getString("ko").toString() else stateName
            stateName = if (language == "el") document.getString("el").toString() else stateName
            stateName = if (language == "sq") document.getString("sq").toString() else stateName
            stateName = if (language == "pl") document.getString("pl").toString() else stateName
            stateName = if (language == "th") document.getString("th").toString() else stateName
            stateName = if (language == "te") document.getString("te").toString() else stateName
            stateName = if (language == "ta") document.getString("ta").toString() else stateName
            // The last step writes to the field directly. The "mr" branch decides the final value,
            // and every other code falls through to stateName.
            departureStateVal = if (language == "mr") document.getString("mr").toString() else stateName
            // The state and city reads run in parallel and can finish in either order. This branch
            // covers the city finishing first: departureCityName is already set, so the label is
            // written here. On a later onStart the field may still hold the previous run's city
            // name until the new city read replaces it.
            if (departureStateVal != "null" && departureCityName != null) {
                binding.textPlaceOfDeparture.text = departureStateVal + "  " + departureCityName + " "
            }

        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // departure city
        val docRefCountryCt: CollectionReference =
            firestoreInstance.collection("maps").document(mCountry)
                .collection("state")
        // Builds the path maps/{mCountry}/state/{stateDeparture}/city/{cityDeparture}, so the city
        // lookup depends on the departure state argument as well.
        val docRefState: CollectionReference =
            docRefCountryCt.document(arguments?.getString("stateDeparture").toString())
                .collection("city")
        val docRefCityValue: DocumentReference =
            docRefState.document(arguments?.getString("cityDeparture").toString())
        docRefCityValue.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: " + document.data)
            // Unknown language codes fall back to "Country" here.
            var cityName = if (language == "ar") document.getString("ar").toString() else "Country"
            cityName = if (language == "en") document.getString("en").toString() else cityName
            cityName = if (language == "es") document.getString("es").toString() else cityName
            cityName = if (language == "fr") document.getString("fr").toString() else cityName
            cityName = if (language == "pt") document.getString("pt").toString() else cityName
            cityName = if (language == "zh") document.getString("zh").toString() else cityName
            cityName = if (language == "hi") document.getString("hi").toString() else cityName
            cityName = if (language == "fa") document.getString("fa").toString() else cityName
            cityName = if (language == "it") document.getString("it").toString() else cityName
            cityName = if (language == "vi") document.getString("vi").toString() else cityName
            cityName = if (language == "jv") document.getString("jv").toString() else cityName
            cityName = if (language == "pa") document.getString("pa").toString() else cityName
            cityName = if (language == "bn") document.getString("bn").toString() else cityName
            cityName = if (language == "ru") document.getString("ru").toString() else cityName
            cityName = if (language == "ja") document.getString("ja").toString() else cityName
            cityName = if (language == "tr") document.getString("tr").toString() else cityName
            cityName = if (language == "de") document.getString("de").toString() else cityName
            cityName = if (language == "ps") document.getString("ps").toString() else cityName
            cityName = if (language == "ur") document.getString("ur").toString() else cityName
            cityName = if (language == "ms") document.getString("ms").toString() else cityName
            cityName = if (language == "in") document.getString("in").toString() else cityName
            cityName = if (language == "uk") document.getString("uk").toString() else cityName
            cityName = if (language == "am") document.getString("am").toString() else cityName
            cityName = if (language == "sw") document.getString("sw").toString() else cityName
            cityName = if (language == "ko") document.getString("ko").toString() else cityName
            cityName = if (language == "el") document.getString("el").toString() else cityName
            cityName = if (language == "sq") document.getString("sq").toString() else cityName
            cityName = if (language == "pl") document.getString("pl").toString() else cityName
            cityName = if (language == "th") document.getString("th").toString() else cityName
            cityName = if (language == "te") document.getString("te").toString() else cityName
            cityName = if (language == "ta") document.getString("ta").toString() else cityName
            cityName = if (language == "mr") document.getString("mr").toString() else cityName
            // Stored so that the state callback can build the label if it finishes after this one.
            departureCityName = cityName
            // departureStateVal is written by the state lookup's own callback. If that has not run
            // yet, it still holds its earlier value ("null" on a first start), and the prompt is
            // shown until that callback sets the place.
            if (departureStateVal != "null") {
                // Joins the state and city with two spaces and adds a trailing space; a state
                // "StateA" and a city "CityB" give "StateA  CityB ".
                binding.textPlaceOfDeparture.text = departureStateVal + "  " + cityName + " "
            } else {
                binding.textPlaceOfDeparture.text =
                    context?.getString(R.string.choose_the_place_of_departure)
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // On a failed read the prompt replaces any label left from before.
                binding.textPlaceOfDeparture.text = context?.getString(R.string.choose_the_place_of_departure)
            }
        // destination state
        val docRefCountryStD: CollectionReference =
            firestoreInstance.collection("maps").document(mCountry)
                .collection("state")
        // Builds the path maps/{mCountry}/state/{stateDestination}, mirroring the departure state
        // read but filling the destination fields.
        val docRefStateValueD: DocumentReference =
            docRefCountryStD.document(arguments?.getString("stateDestination").toString())
        // As with the departure state, a missing document gives "null" rather than an error.
        docRefStateValueD.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: " + document.data)
            var stateName = if (language == "ar") document.getString("ar").toString() else "Country"
            stateName = if (language == "en") document.getString("en").toString() else stateName
            stateName = if (language == "es") document.getString("es").toString() else stateName
            stateName = if (language == "fr") document.getString("fr").toString() else stateName
            stateName = if (language == "pt") document.getString("pt").toString() else stateName
            stateName = if (language == "zh") document.getString("zh").toString() else stateName
            stateName = if (language == "hi") document.getString("hi").toString() else stateName
            stateName = if (language == "fa") document.getString("fa").toString() else stateName
            stateName = if (language == "it") document.getString("it").toString() else stateName
            stateName = if (language == "vi") document.getString("vi").toString() else stateName
            stateName = if (language == "jv") document.getString("jv").toString() else stateName
            stateName = if (language == "pa") document.getString("pa").toString() else stateName
            stateName = if (language == "bn") document.getString("bn").toString() else stateName
            stateName = if (language == "ru") document.getString("ru").toString() else stateName
            stateName = if (language == "ja") document.getString("ja").toString() else stateName
            stateName = if (language == "tr") document.getString("tr").toString() else stateName
            stateName = if (language == "de") document.getString("de").toString() else stateName
            stateName = if (language == "ps") document.getString("ps").toString() else stateName
            stateName = if (language == "ur") document.getString("ur").toString() else stateName
            stateName = if (language == "ms") document.getString("ms").toString() else stateName
            stateName = if (language == "in") document.getString("in").toString() else stateName
            stateName = if (language == "uk") document.getString("uk").toString() else stateName
            stateName = if (language == "am") document.getString("am").toString() else stateName
            stateName = if (language == "sw") document.getString("sw").toString() else stateName
            stateName = if (language == "ko") document.getString("ko").toString() else stateName
            stateName = if (language == "el") document.getString("el").toString() else stateName
            stateName = if (language == "sq") document.getString("sq").toString() else stateName
            stateName = if (language == "pl") document.getString("pl").toString() else stateName
            stateName = if (language == "th") document.getString("th").toString() else stateName
            stateName = if (language == "te") document.getString("te").toString() else stateName
            stateName = if (language == "ta") document.getString("ta").toString() else stateName
            // Only the "mr" branch writes the field directly, so the final value is either the
            // "mr" text or the result of the earlier chain.
            destinationStateVal = if (language == "mr") document.getString("mr").toString() else stateName
            // Covers the destination city read finishing first; otherwise the city callback writes
            // the label later.
            if (destinationStateVal != "null" && destinationCityName != null) {
                binding.textDestination.text = destinationStateVal + "  " + destinationCityName + " "
            }

        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // destination city
        val docRefCountryStDes: CollectionReference =
            firestoreInstance.collection("maps").document(mCountry)
                .collection("state")
        // Builds the path maps/{mCountry}/state/{stateDestination}/city/{cityDestination}.
        val docRefStateDes: CollectionReference =
            docRefCountryStDes.document(arguments?.getString("stateDestination").toString())
                .collection("city")
        // The document id is the cityDestination argument, or "null" when it is absent.
        val docRefCityValueD: DocumentReference =
            docRefStateDes.document(arguments?.getString("cityDestination").toString())
        // No exists() check; a missing document yields "null" as the city name, which is still
        // written into the label when the state is known.
        docRefCityValueD.get().addOnSuccessListener { document ->
            Log.d("exist", "Document Snapshot Data: " + document.data)
            var cityName = if (language == "ar") document.getString("ar").toString() else "Country"
            cityName = if (language == "en") document.getString("en").toString() else cityName
            cityName = if (language == "es") document.getString("es").toString() else cityName
            cityName = if (language == "fr") document.getString("fr").toString() else cityName
            cityName = if (language == "pt") document.getString("pt").toString() else cityName
            cityName = if (language == "zh") document.getString("zh").toString() else cityName
            cityName = if (language == "hi") document.getString("hi").toString() else cityName
            cityName = if (language == "fa") document.getString("fa").toString() else cityName
            cityName = if (language == "it") document.getString("it").toString() else cityName
            cityName = if (language == "vi") document.getString("vi").toString() else cityName
            cityName = if (language == "jv") document.getString("jv").toString() else cityName
            cityName = if (language == "pa") document.getString("pa").toString() else cityName
            cityName = if (language == "bn") document.getString("bn").toString() else cityName
            cityName = if (language == "ru") document.getString("ru").toString() else cityName
            cityName = if (language == "ja") document.getString("ja").toString() else cityName
            cityName = if (language == "tr") document.getString("tr").toString() else cityName
            cityName = if (language == "de") document.getString("de").toString() else cityName
            cityName = if (language == "ps") document.getString("ps").toString() else cityName
            cityName = if (language == "ur") document.getString("ur").toString() else cityName
            cityName = if (language == "ms") document.getString("ms").toString() else cityName
            cityName = if (language == "in") document.getString("in").toString() else cityName
            cityName = if (language == "uk") document.getString("uk").toString() else cityName
            cityName = if (language == "am") document.getString("am").toString() else cityName
            cityName = if (language == "sw") document.getString("sw").toString() else cityName
            cityName = if (language == "ko") document.getString("ko").toString() else cityName
            cityName = if (language == "el") document.getString("el").toString() else cityName
            cityName = if (language == "sq") document.getString("sq").toString() else cityName
            cityName = if (language == "pl") document.getString("pl").toString() else cityName
            cityName = if (language == "th") document.getString("th").toString() else cityName
            cityName = if (language == "te") document.getString("te").toString() else cityName
            cityName = if (language == "ta") document.getString("ta").toString() else cityName
            cityName = if (language == "mr") document.getString("mr").toString() else cityName
            // Kept for the destination state callback, in case that callback finishes later.
            destinationCityName = cityName
            // destinationStateVal comes from the destination state callback. Until that has run it
            // holds its earlier value, and the prompt is shown until that callback sets the place.
            if (destinationStateVal != "null") {
                // Same format as the departure label: state, two spaces, city, trailing space.
                binding.textDestination.text = destinationStateVal + "  " + cityName + " "
            } else {
                binding.textDestination.text = context?.getString(R.string.choose_the_destination)
            }
        }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // A failed read shows the destination prompt.
                binding.textDestination.text = context?.getString(R.string.choose_the_destination)
            }
        // Enabled only when both city arguments were passed. For example, cityDeparture "X" with
        // cityDestination absent gives "X" != "null" && "null" != "null", which is false, so the
        // button stays disabled. This runs at the end of onStart, so each return to the screen
        // re-evaluates it.
        binding.btnTransportationOptionsNext.isEnabled = cityDeparture != "null" && cityDestination != "null"
    }

    /**
     * Inflates the layout through its view binding and keeps the binding in the lateinit field for
     * later callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the view to container itself.
        binding = FragmentTransportationOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets the prompts, the navigation click listeners and the spinners. The listeners read
     * arguments at click time, not the fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a first creation these fields still hold their "null" defaults, so both prompts
        // appear. After a view is recreated they hold the values copied by an earlier onStart.
        if (cityDeparture == "null") {
            binding.textPlaceOfDeparture.text = getString(R.string.choose_the_place_of_departure)
        }
        if (cityDestination == "null") {
            binding.textDestination.text = getString(R.string.choose_the_destination)
        }
        if (cityDeparture != "null") {

        }
        // Opens the destination picker. The Bundle carries every selection key from the current
        // arguments, so choices already made survive the round trip, and keys not yet set arrive
        // as "null".
        binding.textDestination.setOnClickListener {
            val bundle = Bundle()
            // Each value goes through toString(), so an absent argument is stored as the text
            // "null", not as a missing key.
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            bundle.putString("cityDeparture", arguments?.getString("cityDeparture").toString())
            bundle.putString("stateDestination", arguments?.getString("stateDestination").toString())
            bundle.putString("cityDestination", arguments?.getString("cityDestination").toString())
            view.findNavController().navigate(
                R.id.action_transportationOptionsFragment_to_stateTransportDestinationFragment,
                bundle
            )
        }
        // Opens the departure state picker with the same selection keys as the other listeners.
        binding.textPlaceOfDeparture.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            bundle.putString("cityDeparture", arguments?.getString("cityDeparture").toString())
            // Only this listener forwards destinationVar, so only the departure picker receives
            // it.
            bundle.putString("destinationVar", arguments?.getString("destinationVar").toString())
            bundle.putString("stateDestination", arguments?.getString("stateDestination").toString())
            // The elvis fallback null.toString() also gives "null", the same text the other keys
            // get from toString().
            bundle.putString("cityDestination", arguments?.getString("cityDestination")
                ?: null.toString())
            view.findNavController()
                .navigate(
                    R.id.action_transportationOptionsFragment_to_transportStateFragment,
                    bundle
                )
        }
        // Opens the load type screen and carries the full selection forward.
        binding.textTypeOfLoad.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            bundle.putString("cityDeparture", arguments?.getString("cityDeparture").toString())
            bundle.putString("stateDestination", arguments?.getString("stateDestination").toString())
            bundle.putString("cityDestination", arguments?.getString("cityDestination").toString())
            view.findNavController().navigate(
                R.id.action_transportationOptionsFragment_to_typeOfLoadTransportFragment,
                bundle
            )
        }
        // Goes on to the destination list. It is reachable only when onStart has enabled the
        // button, that is, when both cities are set.
        binding.btnTransportationOptionsNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            bundle.putString("transportOption", arguments?.getString("transportOption").toString())
            bundle.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            bundle.putString("cityDeparture", arguments?.getString("cityDeparture").toString())
            bundle.putString("stateDestination", arguments?.getString("stateDestination").toString())
            bundle.putString("cityDestination", arguments?.getString("cityDestination").toString())
            view.findNavController().navigate(
                R.id.action_transportationOptionsFragment_to_listTransportDestinationFragment,
                bundle
            )
        }

        // Dropdown list
        val items = arrayOf("1 ", "2 ", "4 ", "6", "8", "12", "15", "20", "25", "30", "40", "50", "60")
        // Binds the number labels to spinnerNumber with the framework's standard spinner layouts.
        // Some labels carry a trailing space, and that space shows in the toast.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        // Sets the layout of each row in the open dropdown; the closed spinner keeps
        // simple_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerNumber.adapter = adapter
        // The selection listener stores only the index, not the label.
        binding.spinnerNumber.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                // Stores the position in items; choosing "6" stores 3. The same field is also
                // written by the weight spinner below.
                transportWeightVar = position
                // Shows the label of the chosen item, read back from the adapter at that position.
                Toast.makeText(
                    context,
                    "Spinner selected : ${parent.getItemAtPosition(position)}",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Leaves transportWeightVar at its last value when the selection disappears.
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        // Weight labels for spinnerWeight, listed in increasing order.
        val items1 = arrayOf(
            "1Ton",
            "1.5Ton",
            "2Ton",
            "3Ton",
            "5Ton",
            "10Ton",
            "15Ton",
            "20Ton",
            "25Ton",
            "30Ton",
            "40Ton",
            "50Ton",
            "60Ton"
        )
        // Same adapter setup as the number spinner, over the weight labels.
        val adapter1 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items1)
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerWeight.adapter = adapter1
        binding.spinnerWeight.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View?,
                    position: Int, id: Long
                ) {
                    // Stores the index into items1, so "5Ton" stores 4. This overwrites any value
                    // the number spinner set.
                    transportWeightVar = position
                    Toast.makeText(
                        context,
                        "Spinner selected : ${parent.getItemAtPosition(position)}",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Leaves transportWeightVar unchanged when nothing is selected.
                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


        //back callback
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {
            // The callback is registered with enabled = false. While it is disabled, the
            // dispatcher hands back presses to other callbacks or to the default behaviour. When
            // enabled, it goes to the transport type screen, passes only transportType, and drops
            // the place selections. Being tied to viewLifecycleOwner, it is removed when the view
            // is destroyed.
            val bundle = Bundle()
            bundle.putString("transportType", arguments?.getString("transportType").toString())
            view.findNavController()
                .navigate(R.id.action_transportationOptionsFragment_to_transportTypeFragment, bundle)
        }
    }
}
