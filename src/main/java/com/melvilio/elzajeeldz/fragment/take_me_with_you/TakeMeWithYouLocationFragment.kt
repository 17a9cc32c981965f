/*
 * Lets the user pick a departure place and an arrival place (a state, then a city) from
 * Firestore-loaded dialogs, or a search radius, then navigates with the picks in a bundle. Every
 * dialog loads the states of mCountry, and each state pick queries that state's cities. Names are
 * shown in the app language, while parallel English lists supply the values that are stored and
 * passed on. Picks live in fields where the text "null" means unset. Separately, onStart fetches
 * the device location into the shared mLatitude and mLongitude, asking for permission first when
 * needed.
 */
package com.melvilio.elzajeeldz.fragment.take_me_with_you

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTakeMeWithYouLocationBinding
import com.melvilio.elzajeeldz.fragment.transport.mLatitude
import com.melvilio.elzajeeldz.fragment.transport.mLongitude
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry

/**
 * Search radius shared through this top-level var. The seek bar sets it to 0.01 + progress / 5000
 * and displays it multiplied by 100 as kilometres, so the starting 0.01 reads as 1.00 km. It is
 * not put into any bundle; other code reads it from here.
 */
var meWithYouLocation = 0.01
/**
 * Arrival picks as English names, kept at top level, so they outlive this fragment instance and
 * are not reset when it is recreated. The text "null" marks that no arrival has been confirmed.
 * The two navigation buttons read the fragment fields, not these.
 */
var meWithYouCity = "null"
var meWithYouState = "null"

/**
 * Holds the picked places in String fields where "null" means unset. It also holds four pairs of
 * parallel lists (display and English names, for departure and arrival, states and cities). The
 * dialogs and the state and city listener classes fill these lists by index.
 */
@Suppress("DEPRECATION")
@SuppressLint("SetTextI18n")
class TakeMeWithYouLocationFragment : Fragment() {
    /**
     * Created in onStart and again in newLocationData. onStop reads it, so onStop must follow an
     * onStart, as the lifecycle guarantees.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Not private, because the state listener classes query through fragment.db.
     */
    val db = Firebase.firestore

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private val permissionId = 1010

    /**
     * Departure display lists. ArrayAdapter keeps the list it is given, so the departure dialogs'
     * adapter.clear() and notifyDataSetChanged act on these same lists.
     */
    val subjectsCityStart = mutableListOf<String>()
    val subjectsStateStart = mutableListOf<String>()
    /**
     * Arrival display lists, wrapped by the arrival dialogs' adapters. The state and city listener
     * classes also clear and refill subjectsCity together with subjectsCityEn and read it by
     * position.
     */
    val subjectsCity = mutableListOf<String>()
    val subjectsState = mutableListOf<String>()
    /**
     * Confirmed picks as English names, with "null" meaning unset. cityStartVal and cityVal gate
     * both navigation buttons; the state values only travel along in the bundle.
     */
    private var stateStartVal = "null"
    private var stateVal = "null"
    private var cityStartVal = "null"
    private var cityVal = "null"
    private var meWithYouLocationVal = "null"
    /**
     * English twins of the display lists. Index i here and in the matching display list come from
     * one Firestore document, because every fill appends to both in the same loop step and every
     * reset clears both.
     */
    val subjectsStateStartEn = mutableListOf<String>()
    val subjectsCityStartEn = mutableListOf<String>()
    val subjectsStateEn = mutableListOf<String>()
    val subjectsCityEn = mutableListOf<String>()

    /**
     * Set in onCreateView. As with any lateinit, reading it before that throws.
     */
    private lateinit var binding: FragmentTakeMeWithYouLocationBinding

    /**
     * Hides the search button on every start, so it reappears only when an Add click finds both a
     * departure and an arrival city. It then creates the location client and starts the location
     * lookup.
     */
    override fun onStart() {
        super.onStart()
        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
        // The cast requires the fragment to be attached to an Activity.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context as Activity)
        getLastLocation()
    }

    /**
     * Unregisters the callback used by newLocationData, so a pending one-shot request stops
     * delivering to this fragment once it is stopped.
     */
    override fun onStop() {
        super.onStop()
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Wires every control: the title chosen by the "type" argument, four picker dialogs (departure
     * from the city or state text, arrival from the city or state text), the two navigation
     * buttons, and the radius controls. All handlers run on the main thread.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered disabled (second argument false), so back presses pass to other handlers
        // while it stays disabled. Because it is tied to viewLifecycleOwner, it is removed
        // together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController().navigate(R.id.mainFragment)
        }

        // A missing argument becomes the text "null" through toString, so none of the three titles
        // applies and the layout's text stays. The same "type" value is forwarded unchanged by
        // both navigation buttons.
        if ((arguments?.getString("type")).toString() == "1") {
            binding.textViewMeWithYouLocation.text = (context?.getString(R.string.take_me_with_you)).toString()
        }

        if ((arguments?.getString("type")).toString() == "2") {
            binding.textViewMeWithYouLocation.text = (context?.getString(R.string.shared_transport)).toString()
        }

        if ((arguments?.getString("type")).toString() == "3") {
            binding.textViewMeWithYouLocation.text = (context?.getString(R.string.road_companion)).toString()

        }

        // Departure picker opened from the city text. It builds a dialog with a state spinner and
        // a city spinner. The state list comes from Firestore, each state pick reloads the cities,
        // and Add copies the pick into the departure fields and updates both departure text views.
        binding.textTakeMeWithYouLocationCityStart.setOnClickListener {

            // Dialog-local picks that shadow the fragment fields of the same names. They start at
            // "null" on each opening, so Add does nothing until the city spinner reports a city.
            var cityVal = "null"
            var stateVal = "null"

            // Display names, written to the fragment's text views on Add.
            var cityLv = ""
            var stateLv = ""

            // The shared departure lists are emptied on every opening, so a list loaded by an
            // earlier dialog is not shown again before the new query returns.
            subjectsStateStartEn.clear()
            subjectsStateStart.clear()
            subjectsCityStartEn.clear()
            subjectsCityStart.clear()

            //Inflate the dialog box with custom view
            val dialogBox = LayoutInflater.from(context).inflate(R.layout.dialog_box_take_me_with_you_location, null)
            //AlertDialogBox Builder
            val mBuilder = AlertDialog.Builder(context).setView(dialogBox)

            //show dialog box
            val mAlertDialog = mBuilder.setTitle((context?.getString(R.string.departure)).toString()).show()

            //get the dialog views
            val stateSpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationStateStart)
            // The departure and arrival dialogs use the same layout and view ids; only the backing
            // lists differ.
            val citySpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationCityStart)
            val buttonAdd: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCityAdd)
            val buttonCancel: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCancel)

            // Adapters are built on the fragment lists themselves. Filling a list and then calling
            // notifyDataSetChanged is how new names reach the spinners.
            val adapterStateStart = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsStateStart)
            val adapterCityStart = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsCityStart)

            // Reads all documents of maps/{mCountry}/state. There is no failure listener: a failed
            // task skips the loop, the state spinner stays empty and no city can be chosen.
            val document = db.collection("maps").document(mCountry).collection("state")

            document.get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Each state document appends one display name and one English name, keeping
                    // both lists at the same index.
                    for (document in task.result) {
                        // Kept only when language matches none of the codes below.
                        var subject = "country"

                        // Only one test can match. toString turns a missing field into the text
                        // "null": with language "de" and no "de" field, the state is listed as
                        // "null".
                        if (language == "ar") {
                            subject = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            subject = document.getString("en").toString()
                        }
                        if (language == "es") {
                            subject = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            subject = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            subject = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            subject = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            subject = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            subject = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            subject = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            subject = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            subject = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            subject = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            subject = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            subject = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            subject = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            subject = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            subject = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            subject = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            subject = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            subject = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            subject = document.getString("th").toString()
                        }
                        if (language == "te") {
                            subject = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            subject = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            subject = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            subject = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            subject = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            subject = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            subject = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            subject = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            subject = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            subject = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            subject = document.getString("pl").toString()
                        }

                        // The English name is read for every language. It is the key the city
                        // query filters on, and the value later stored and passed to the next
                        // screen.
                        val subjectEn = document.getString("en").toString()
                        subjectsStateStartEn.add(subjectEn)
                        subjectsStateStart.add(subject)

                    }

                    // One refresh after all states are appended, so the spinner offers the whole
                    // list at once.
                    adapterStateStart.notifyDataSetChanged()

                }
            }

            // The drop-down reuses the same single-row layout as the closed spinner.
            adapterStateStart.setDropDownViewResource(android.R.layout.simple_spinner_item)
            stateSpinner.adapter = adapterStateStart

            // State pick: records the English and display names in the dialog locals, empties the
            // city lists, and queries that state's cities.
            stateSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                // Counts state picks so that only the query of the latest pick fills the city list.
                var request = 0
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Example: two quick picks give current 1 and then 2. A reply to the first
                    // that arrives after the second pick sees request == 2 and is dropped.
                    val current = ++request
                    // Writes the dialog locals, not the fragment fields; Add copies them out
                    // later. Position must lie inside both state lists.
                    stateVal = subjectsStateStartEn[position]
                    stateLv = subjectsStateStart[position]

                    // adapter.clear() empties subjectsCityStart itself, because the adapter holds
                    // that list, and notifies the spinner. The English list is cleared next, so
                    // the two stay the same length.
                    adapterCityStart.clear()
                    subjectsCityStartEn.clear()
                    // Cities come from the flat maps/{mCountry}/cities collection, filtered by a
                    // "state" field equal to the English state name, unlike the nested path the
                    // listener classes read. A state with no matching documents yields an empty
                    // city list.
                    val document = db.collection("maps").document(mCountry).collection("cities").whereEqualTo("state", stateVal)
                    document.get().addOnCompleteListener { task ->
                        if (task.isSuccessful && current == request) {
                            // Each city document adds its display name and its English name at the
                            // same index.
                            for (document in task.result) {
                                // Placeholder for a language code that is not listed.
                                var subject = "country"

                                // At most one branch matches. A missing field becomes "null", as
                                // in the state list.
                                if (language == "ar") {
                                    subject = document.getString("ar").toString()
                                }
                                if (language == "en") {
                                    subject = document.getString("en").toString()
                                }
                                if (language == "es") {
                                    subject = document.getString("es").toString()
                                }
                                if (language == "fr") {
                                    subject = document.getString("fr").toString()
                                }
                                if (language == "pt") {
                                    subject = document.getString("pt").toString()
                                }
                                if (language == "zh") {
                                    subject = document.getString("zh").toString()
                                }
                                if (language == "hi") {
                                    subject = document.getString("hi").toString()
                                }
                                if (language == "fa") {
                                    subject = document.getString("fa").toString()
                                }
                                if (language == "it") {
                                    subject = document.getString("it").toString()
                                }
                                if (language == "vi") {
                                    subject = document.getString("vi").toString()
                                }
                                if (language == "jv") {
                                    subject = document.getString("jv").toString()
                                }
                                if (language == "pa") {
                                    subject = document.getString("pa").toString()
                                }
                                if (language == "bn") {
                                    subject = document.getString("bn").toString()
                                }
                                if (language == "ru") {
                                    subject = document.getString("ru").toString()
                                }
                                if (language == "ja") {
                                    subject = document.getString("ja").toString()
                                }
                                if (language == "tr") {
                                    subject = document.getString("tr").toString()
                                }
                                if (language == "de") {
                                    subject = document.getString("de").toString()
                                }
                                if (language == "ps") {
                                    subject = document.getString("ps").toString()
                                }
                                if (language == "ur") {
                                    subject = document.getString("ur").toString()
                                }
                                if (language == "ms") {
                                    subject = document.getString("ms").toString()
                                }
                                if (language == "th") {
                                    subject = document.getString("th").toString()
                                }
                                if (language == "te") {
                                    subject = document.getString("te").toString()
                                }
                                if (language == "ta") {
                                    subject = document.getString("ta").toString()
                                }
                                if (language == "mr") {
                                    subject = document.getString("mr").toString()
                                }
                                if (language == "in") {
                                    subject = document.getString("in").toString()
                                }
                                if (language == "uk") {
                                    subject = document.getString("uk").toString()
                                }
                                if (language == "am") {
                                    subject = document.getString("am").toString()
                                }
                                if (language == "sw") {
                                    subject = document.getString("sw").toString()
                                }
                                if (language == "ko") {
                                    subject = document.getString("ko").toString()
                                }
                                if (language == "el") {
                                    subject = document.getString("el").toString()
                                }
                                if (language == "sq") {
                                    subject = document.getString("sq").toString()
                                }
                                if (language == "pl") {
                                    subject = document.getString("pl").toString()
                                }
                                // The English city name: the value Add stores and the navigation
                                // buttons put in the bundle.
                                val subjectEn = document.getString("en").toString()

                                subjectsCityStartEn.add(subjectEn)
                                subjectsCityStart.add(subject)

                            }

                            // One refresh after the loop. A stale or failed reply skips it, so the
                            // city list stays as cleared above.
                            adapterCityStart.notifyDataSetChanged()
                        }
                    }
                }

                // With no selection, the last picks are kept.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            adapterCityStart.setDropDownViewResource(android.R.layout.simple_spinner_item)
            citySpinner.adapter = adapterCityStart

            // City pick: copies the names at the reported position into the dialog locals.
            citySpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // An empty list resets the pick to "null", which keeps Add inert. Otherwise
                    // both lists are read at the same position.
                    if (subjectsCityStart.isEmpty()) {
                        cityVal = "null"
                        cityLv = ""
                    }else {
                        cityVal = subjectsCityStartEn[position]
                        cityLv = subjectsCityStart[position]
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Add: with no city picked, the click is ignored and the dialog stays open. Otherwise
            // the pick becomes the departure and the dialog closes.
            buttonAdd.setOnClickListener {
                if (cityVal == "null") {
                } else {
                    // Only cityVal and stateVal are shadowed. So the left sides here are fragment
                    // fields and the right sides are the dialog locals.
                    cityStartVal = cityVal
                    stateStartVal = stateVal

                    // Shows the display names. The English names stay in the fields for
                    // navigation.
                    binding.textTakeMeWithYouLocationStateStart.text = stateLv
                    binding.textTakeMeWithYouLocationCityStart.text = cityLv

                    // Inside this lambda, this is the fragment, so this.cityVal is the fragment's
                    // arrival city. Example: with the arrival still "null", the second test hides
                    // the button; with an arrival set, the button shows. cityStartVal was just
                    // copied from a non-"null" pick.
                    if (this.cityVal != "null" && cityStartVal != "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.VISIBLE
                    }
                    if (this.cityVal == "null") {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }
                    if (cityStartVal == "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }


                    // Dismissed only after a successful pick.
                    mAlertDialog.dismiss()
                }
            }
            // Cancel closes the dialog without touching the fields. The lists keep what was loaded
            // until the next opening clears them.
            buttonCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }

        // Departure picker opened from the state text. It behaves like the city-text handler
        // above: same dialog, lists, queries and Add rules.
        binding.textTakeMeWithYouLocationStateStart.setOnClickListener {

            // Fresh "null" locals for each opening, shadowing the fragment fields of the same
            // names.
            var cityVal = "null"
            var stateVal = "null"

            var cityLv = ""
            var stateLv = ""

            // Clears the shared departure lists, which the city-text dialog also fills.
            subjectsStateStartEn.clear()
            subjectsStateStart.clear()
            subjectsCityStartEn.clear()
            subjectsCityStart.clear()

            //Inflate the dialog box with custom view
            val dialogBox = LayoutInflater.from(context).inflate(R.layout.dialog_box_take_me_with_you_location, null)
            //AlertDialogBox Builder
            val mBuilder = AlertDialog.Builder(context).setView(dialogBox)

            //show dialog box
            val mAlertDialog = mBuilder.setTitle((context?.getString(R.string.departure)).toString()).show()

            //get the dialog views
            val stateSpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationStateStart)
            val citySpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationCityStart)
            val buttonAdd: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCityAdd)
            val buttonCancel: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCancel)

            // Adapters wrap the departure lists directly, so list changes followed by a notify
            // update the spinners.
            val adapterStateStart = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsStateStart)
            val adapterCityStart = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsCityStart)

            // Loads every state of mCountry. On failure nothing is added, because there is no
            // failure handler.
            val document = db.collection("maps").document(mCountry).collection("state")

            document.get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Appends one display name and one English name per state, at matching
                    // indexes.
                    for (document in task.result) {
                        var subject = "country"

                        // At most one branch matches. A missing field yields "null"; an unlisted
                        // code keeps "country".
                        if (language == "ar") {
                            subject = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            subject = document.getString("en").toString()
                        }
                        if (language == "es") {
                            subject = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            subject = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            subject = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            subject = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            subject = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            subject = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            subject = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            subject = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            subject = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            subject = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            subject = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            subject = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            subject = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            subject = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            subject = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            subject = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            subject = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            subject = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            subject = document.getString("th").toString()
                        }
                        if (language == "te") {
                            subject = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            subject = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            subject = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            subject = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            subject = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            subject = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            subject = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            subject = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            subject = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            subject = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            subject = document.getString("pl").toString()
                        }

                        // The English name: the key for the city query and the value Add stores.
                        val subjectEn = document.getString("en").toString()
                        subjectsStateStartEn.add(subjectEn)
                        subjectsStateStart.add(subject)

                    }

                    // Refresh once, after the loop is done.
                    adapterStateStart.notifyDataSetChanged()

                }
            }

            adapterStateStart.setDropDownViewResource(android.R.layout.simple_spinner_item)
            stateSpinner.adapter = adapterStateStart

            // State pick: stores both names in the dialog locals and reloads the city lists for
            // that state.
            stateSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                // Counts state picks so that only the query of the latest pick fills the city list.
                var request = 0
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Tag taken before the query. The reply fills the list only if no newer pick
                    // happened since; for example, current 3 checked against request 4 is dropped.
                    val current = ++request
                    stateVal = subjectsStateStartEn[position]
                    stateLv = subjectsStateStart[position]

                    // Clears subjectsCityStart through the adapter that holds it, then its English
                    // twin, so the two stay aligned.
                    adapterCityStart.clear()
                    subjectsCityStartEn.clear()
                    // City documents in maps/{mCountry}/cities whose "state" field equals the
                    // English state name.
                    val document = db.collection("maps").document(mCountry).collection("cities").whereEqualTo("state", stateVal)
                    document.get().addOnCompleteListener { task ->
                        if (task.isSuccessful && current == request) {
                            // One display name and one English name per city, appended together.
                            for (document in task.result) {
                                var subject = "country"

                                // Same language selection as for the states; a missing field reads
                                // "null".
                                if (language == "ar") {
                                    subject = document.getString("ar").toString()
                                }
                                if (language == "en") {
                                    subject = document.getString("en").toString()
                                }
                                if (language == "es") {
                                    subject = document.getString("es").toString()
                                }
                                if (language == "fr") {
                                    subject = document.getString("fr").toString()
                                }
                                if (language == "pt") {
                                    subject = document.getString("pt").toString()
                                }
                                if (language == "zh") {
                                    subject = document.getString("zh").toString()
                                }
                                if (language == "hi") {
                                    subject = document.getString("hi").toString()
                                }
                                if (language == "fa") {
                                    subject = document.getString("fa").toString()
                                }
                                if (language == "it") {
                                    subject = document.getString("it").toString()
                                }
                                if (language == "vi") {
                                    subject = document.getString("vi").toString()
                                }
                                if (language == "jv") {
                                    subject = document.getString("jv").toString()
                                }
                                if (language == "pa") {
                                    subject = document.getString("pa").toString()
                                }
                                if (language == "bn") {
                                    subject = document.getString("bn").toString()
                                }
                                if (language == "ru") {
                                    subject = document.getString("ru").toString()
                                }
                                if (language == "ja") {
                                    subject = document.getString("ja").toString()
                                }
                                if (language == "tr") {
                                    subject = document.getString("tr").toString()
                                }
                                if (language == "de") {
                                    subject = document.getString("de").toString()
                                }
                                if (language == "ps") {
                                    subject = document.getString("ps").toString()
                                }
                                if (language == "ur") {
                                    subject = document.getString("ur").toString()
                                }
                                if (language == "ms") {
                                    subject = document.getString("ms").toString()
                                }
                                if (language == "th") {
                                    subject = document.getString("th").toString()
                                }
                                if (language == "te") {
                                    subject = document.getString("te").toString()
                                }
                                if (language == "ta") {
                                    subject = document.getString("ta").toString()
                                }
                                if (language == "mr") {
                                    subject = document.getString("mr").toString()
                                }
                                if (language == "in") {
                                    subject = document.getString("in").toString()
                                }
                                if (language == "uk") {
                                    subject = document.getString("uk").toString()
                                }
                                if (language == "am") {
                                    subject = document.getString("am").toString()
                                }
                                if (language == "sw") {
                                    subject = document.getString("sw").toString()
                                }
                                if (language == "ko") {
                                    subject = document.getString("ko").toString()
                                }
                                if (language == "el") {
                                    subject = document.getString("el").toString()
                                }
                                if (language == "sq") {
                                    subject = document.getString("sq").toString()
                                }
                                if (language == "pl") {
                                    subject = document.getString("pl").toString()
                                }
                                // The English value that Add stores.
                                val subjectEn = document.getString("en").toString()

                                subjectsCityStartEn.add(subjectEn)
                                subjectsCityStart.add(subject)

                            }

                            // A failed or stale reply skips this, leaving the cities cleared.
                            adapterCityStart.notifyDataSetChanged()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            adapterCityStart.setDropDownViewResource(android.R.layout.simple_spinner_item)
            citySpinner.adapter = adapterCityStart

            // City pick: copies the names at the reported position into the locals.
            citySpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // With an empty list, the pick resets to "null" so Add stays inert.
                    if (subjectsCityStart.isEmpty()) {
                        cityVal = "null"
                        cityLv = ""
                    }else {
                        cityVal = subjectsCityStartEn[position]
                        cityLv = subjectsCityStart[position]
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            // Ignores the click until a city is picked, then saves the departure and closes the
            // dialog.
            buttonAdd.setOnClickListener {
                if (cityVal == "null") {
                } else {
                    // The left sides are fragment fields; the right sides are the dialog locals.
                    cityStartVal = cityVal
                    stateStartVal = stateVal

                    // The text views show the display names; the English names stay in the fields.
                    binding.textTakeMeWithYouLocationStateStart.text = stateLv
                    binding.textTakeMeWithYouLocationCityStart.text = cityLv

                    // this.cityVal is the fragment's arrival city. The search button shows only
                    // when it and the new departure are both set.
                    if (this.cityVal != "null" && cityStartVal != "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.VISIBLE
                    }
                    if (this.cityVal == "null") {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }
                    if (cityStartVal == "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }


                    mAlertDialog.dismiss()
                }
            }
            // Closes the dialog without saving.
            buttonCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }

        // Arrival picker opened from the city text. It uses the same dialog layout as the
        // departure pickers, but fills the arrival lists and is titled with the address string. On
        // Add, it writes the fragment's cityVal and stateVal and the top-level meWithYouCity and
        // meWithYouState.
        binding.textTakeMeWithYouLocationCity.setOnClickListener {

            // Dialog locals shadowing the fragment's cityVal and stateVal. They stay "null" until
            // the city spinner reports a city.
            var cityVal = "null"
            var stateVal = "null"

            var cityLv = ""
            var stateLv = ""

            // Empties the arrival lists, which the state listener classes also fill.
            subjectsCityEn.clear()
            subjectsCity.clear()
            subjectsStateEn.clear()
            subjectsState.clear()

            //Inflate the dialog box with custom view
            val dialogBox = LayoutInflater.from(context).inflate(R.layout.dialog_box_take_me_with_you_location, null)
            //AlertDialogBox Builder
            val mBuilder = AlertDialog.Builder(context).setView(dialogBox)

            //show dialog box
            val mAlertDialog = mBuilder.setTitle((context?.getString(R.string.address)).toString()).show()

            //get the dialog views
            val stateSpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationStateStart)
            val citySpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationCityStart)
            val buttonAdd: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCityAdd)
            val buttonCancel: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCancel)

            // Adapters built on subjectsState and subjectsCity themselves, so clear and notify
            // calls reach the spinners.
            val adapterState = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsState)
            val adapterCity = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsCity)

            // Reads every state of mCountry. A failed read leaves the spinner empty.
            val document = db.collection("maps").document(mCountry).collection("state")

            document.get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Each document adds a display name and an English name at one shared index.
                    for (document in task.result) {
                        var subject = "country"

                        // At most one test matches; a missing field gives "null". Example:
                        // language "ja" reads the "ja" field.
                        if (language == "ar") {
                            subject = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            subject = document.getString("en").toString()
                        }
                        if (language == "es") {
                            subject = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            subject = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            subject = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            subject = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            subject = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            subject = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            subject = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            subject = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            subject = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            subject = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            subject = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            subject = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            subject = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            subject = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            subject = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            subject = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            subject = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            subject = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            subject = document.getString("th").toString()
                        }
                        if (language == "te") {
                            subject = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            subject = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            subject = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            subject = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            subject = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            subject = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            subject = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            subject = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            subject = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            subject = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            subject = document.getString("pl").toString()
                        }

                        // The English state name: later the city query key and the value saved as
                        // stateVal.
                        val subjectEn = document.getString("en").toString()
                        subjectsStateEn.add(subjectEn)
                        subjectsState.add(subject)

                    }

                    // A single refresh after the loop.
                    adapterState.notifyDataSetChanged()

                }
            }

            adapterState.setDropDownViewResource(android.R.layout.simple_spinner_item)
            stateSpinner.adapter = adapterState

            // State pick: saves both names to the locals, empties the city lists and queries that
            // state's cities.
            stateSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                // Counts state picks so that only the query of the latest pick fills the city list.
                var request = 0
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Tags this query. A reply whose tag is no longer the latest is dropped.
                    val current = ++request
                    // Position must lie inside both state lists, which are filled in step.
                    stateVal = subjectsStateEn[position]
                    stateLv = subjectsState[position]

                    // adapterCity.clear() empties subjectsCity, the list it wraps, and notifies
                    // the spinner. subjectsCityEn is cleared to match.
                    adapterCity.clear()
                    subjectsCityEn.clear()
                    // Flat cities collection, filtered by the English state name in the "state"
                    // field.
                    val document = db.collection("maps").document(mCountry).collection("cities").whereEqualTo("state", stateVal)
                    document.get().addOnCompleteListener { task ->
                        if (task.isSuccessful && current == request) {
                            // Appends the display and English city names in the same step.
                            for (document in task.result) {
                                var subject = "country"

                                // Same language branch as above; missing fields show as "null".
                                if (language == "ar") {
                                    subject = document.getString("ar").toString()
                                }
                                if (language == "en") {
                                    subject = document.getString("en").toString()
                                }
                                if (language == "es") {
                                    subject = document.getString("es").toString()
                                }
                                if (language == "fr") {
                                    subject = document.getString("fr").toString()
                                }
                                if (language == "pt") {
                                    subject = document.getString("pt").toString()
                                }
                                if (language == "zh") {
                                    subject = document.getString("zh").toString()
                                }
                                if (language == "hi") {
                                    subject = document.getString("hi").toString()
                                }
                                if (language == "fa") {
                                    subject = document.getString("fa").toString()
                                }
                                if (language == "it") {
                                    subject = document.getString("it").toString()
                                }
                                if (language == "vi") {
                                    subject = document.getString("vi").toString()
                                }
                                if (language == "jv") {
                                    subject = document.getString("jv").toString()
                                }
                                if (language == "pa") {
                                    subject = document.getString("pa").toString()
                                }
                                if (language == "bn") {
                                    subject = document.getString("bn").toString()
                                }
                                if (language == "ru") {
                                    subject = document.getString("ru").toString()
                                }
                                if (language == "ja") {
                                    subject = document.getString("ja").toString()
                                }
                                if (language == "tr") {
                                    subject = document.getString("tr").toString()
                                }
                                if (language == "de") {
                                    subject = document.getString("de").toString()
                                }
                                if (language == "ps") {
                                    subject = document.getString("ps").toString()
                                }
                                if (language == "ur") {
                                    subject = document.getString("ur").toString()
                                }
                                if (language == "ms") {
                                    subject = document.getString("ms").toString()
                                }
                                if (language == "th") {
                                    subject = document.getString("th").toString()
                                }
                                if (language == "te") {
                                    subject = document.getString("te").toString()
                                }
                                if (language == "ta") {
                                    subject = document.getString("ta").toString()
                                }
                                if (language == "mr") {
                                    subject = document.getString("mr").toString()
                                }
                                if (language == "in") {
                                    subject = document.getString("in").toString()
                                }
                                if (language == "uk") {
                                    subject = document.getString("uk").toString()
                                }
                                if (language == "am") {
                                    subject = document.getString("am").toString()
                                }
                                if (language == "sw") {
                                    subject = document.getString("sw").toString()
                                }
                                if (language == "ko") {
                                    subject = document.getString("ko").toString()
                                }
                                if (language == "el") {
                                    subject = document.getString("el").toString()
                                }
                                if (language == "sq") {
                                    subject = document.getString("sq").toString()
                                }
                                if (language == "pl") {
                                    subject = document.getString("pl").toString()
                                }
                                // The English city name, the value Add keeps.
                                val subjectEn = document.getString("en").toString()

                                subjectsCityEn.add(subjectEn)
                                subjectsCity.add(subject)

                            }

                            // Runs only for the newest successful reply.
                            adapterCity.notifyDataSetChanged()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_item)
            citySpinner.adapter = adapterCity

            // City pick into the dialog locals; the position indexes both city lists.
            citySpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // With no cities, the pick reverts to "null" and Add does nothing.
                    if (subjectsCity.isEmpty()) {
                        cityVal = "null"
                        cityLv = ""
                    }else {
                        cityVal = subjectsCityEn[position]
                        cityLv = subjectsCity[position]
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            buttonAdd.setOnClickListener {
                // `this.cityVal` and `this.stateVal` are the fragment fields; the unqualified
                // names are this dialog's locals, which shadow them. After these copies both hold
                // the same value.
                // Ignored with no arrival city; the dialog stays open.
                if (cityVal == "null") {
                } else {
                    this.cityVal = cityVal
                    this.stateVal = stateVal
                    // Written only once an arrival city is chosen.
                    meWithYouState = stateVal
                    meWithYouCity = cityVal

                    // Shows the display names; the English names stay in the fields and the
                    // top-level vars.
                    binding.textTakeMeWithYouLocationState.text = stateLv
                    binding.textTakeMeWithYouLocationCity.text = cityLv

                    // Unqualified cityVal is the local, equal to the field after the copy.
                    // Example: if no departure was chosen (cityStartVal is "null"), the button
                    // stays hidden; if one was chosen earlier, the button appears.
                    if (cityVal != "null" && cityStartVal != "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.VISIBLE
                    }
                    if (cityVal == "null") {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }
                    if (cityStartVal == "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }
                    // Closes only after a city is saved.
                    mAlertDialog.dismiss()
                }
            }
            // Closes with no change to the fields or the top-level vars.
            buttonCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }

        // Arrival picker opened from the state text. It uses the same code and rules as the
        // arrival city-text handler above.
        binding.textTakeMeWithYouLocationState.setOnClickListener {

            // Per-opening locals that shadow the fragment fields; "null" blocks Add until a city
            // is reported.
            var cityVal = "null"
            var stateVal = "null"

            var cityLv = ""
            var stateLv = ""

            // Resets the arrival lists, which the state listener classes also use.
            subjectsCityEn.clear()
            subjectsCity.clear()
            subjectsStateEn.clear()
            subjectsState.clear()

            //Inflate the dialog box with custom view
            val dialogBox = LayoutInflater.from(context).inflate(R.layout.dialog_box_take_me_with_you_location, null)
            //AlertDialogBox Builder
            val mBuilder = AlertDialog.Builder(context).setView(dialogBox)

            //show dialog box
            val mAlertDialog = mBuilder.setTitle((context?.getString(R.string.address)).toString()).show()

            //get the dialog views
            val stateSpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationStateStart)
            val citySpinner: Spinner = dialogBox.findViewById(R.id.spinnerMeWithYouLocationCityStart)
            val buttonAdd: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCityAdd)
            val buttonCancel: Button = dialogBox.findViewById(R.id.buttonMeWithYouLocationCancel)

            // Adapters wrap the arrival lists, so list edits followed by a notify reach the
            // spinners.
            val adapterState = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsState)
            val adapterCity = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsCity)

            // States of mCountry. With no failure handler, a failed read leaves both spinners
            // empty.
            val document = db.collection("maps").document(mCountry).collection("state")

            document.get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Parallel append of the display and English state names.
                    for (document in task.result) {
                        var subject = "country"

                        // Picks the field named by language; toString gives "null" when it is
                        // absent.
                        if (language == "ar") {
                            subject = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            subject = document.getString("en").toString()
                        }
                        if (language == "es") {
                            subject = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            subject = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            subject = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            subject = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            subject = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            subject = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            subject = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            subject = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            subject = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            subject = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            subject = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            subject = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            subject = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            subject = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            subject = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            subject = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            subject = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            subject = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            subject = document.getString("th").toString()
                        }
                        if (language == "te") {
                            subject = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            subject = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            subject = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            subject = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            subject = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            subject = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            subject = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            subject = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            subject = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            subject = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            subject = document.getString("pl").toString()
                        }

                        // The English state name, used as the city filter.
                        val subjectEn = document.getString("en").toString()
                        subjectsStateEn.add(subjectEn)
                        subjectsState.add(subject)

                    }

                    // Refresh once, after the loop.
                    adapterState.notifyDataSetChanged()

                }
            }

            adapterState.setDropDownViewResource(android.R.layout.simple_spinner_item)
            stateSpinner.adapter = adapterState

            // Reloads the cities each time a state is picked.
            stateSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                // Counts state picks so that only the query of the latest pick fills the city list.
                var request = 0
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Counter tag used to drop replies to older picks.
                    val current = ++request
                    // Writes the locals only; the fragment fields change on Add.
                    stateVal = subjectsStateEn[position]
                    stateLv = subjectsState[position]

                    // Clearing through the adapter empties subjectsCity; the English list follows
                    // so the indexes match.
                    adapterCity.clear()
                    subjectsCityEn.clear()
                    // Cities whose "state" field equals the English state name.
                    val document = db.collection("maps").document(mCountry).collection("cities").whereEqualTo("state", stateVal)
                    document.get().addOnCompleteListener { task ->
                        if (task.isSuccessful && current == request) {
                            // Each city adds one entry to each list.
                            for (document in task.result) {
                                var subject = "country"

                                // Same single-match language branch; absent fields read "null".
                                if (language == "ar") {
                                    subject = document.getString("ar").toString()
                                }
                                if (language == "en") {
                                    subject = document.getString("en").toString()
                                }
                                if (language == "es") {
                                    subject = document.getString("es").toString()
                                }
                                if (language == "fr") {
                                    subject = document.getString("fr").toString()
                                }
                                if (language == "pt") {
                                    subject = document.getString("pt").toString()
                                }
                                if (language == "zh") {
                                    subject = document.getString("zh").toString()
                                }
                                if (language == "hi") {
                                    subject = document.getString("hi").toString()
                                }
                                if (language == "fa") {
                                    subject = document.getString("fa").toString()
                                }
                                if (language == "it") {
                                    subject = document.getString("it").toString()
                                }
                                if (language == "vi") {
                                    subject = document.getString("vi").toString()
                                }
                                if (language == "jv") {
                                    subject = document.getString("jv").toString()
                                }
                                if (language == "pa") {
                                    subject = document.getString("pa").toString()
                                }
                                if (language == "bn") {
                                    subject = document.getString("bn").toString()
                                }
                                if (language == "ru") {
                                    subject = document.getString("ru").toString()
                                }
                                if (language == "ja") {
                                    subject = document.getString("ja").toString()
                                }
                                if (language == "tr") {
                                    subject = document.getString("tr").toString()
                                }
                                if (language == "de") {
                                    subject = document.getString("de").toString()
                                }
                                if (language == "ps") {
                                    subject = document.getString("ps").toString()
                                }
                                if (language == "ur") {
                                    subject = document.getString("ur").toString()
                                }
                                if (language == "ms") {
                                    subject = document.getString("ms").toString()
                                }
                                if (language == "th") {
                                    subject = document.getString("th").toString()
                                }
                                if (language == "te") {
                                    subject = document.getString("te").toString()
                                }
                                if (language == "ta") {
                                    subject = document.getString("ta").toString()
                                }
                                if (language == "mr") {
                                    subject = document.getString("mr").toString()
                                }
                                if (language == "in") {
                                    subject = document.getString("in").toString()
                                }
                                if (language == "uk") {
                                    subject = document.getString("uk").toString()
                                }
                                if (language == "am") {
                                    subject = document.getString("am").toString()
                                }
                                if (language == "sw") {
                                    subject = document.getString("sw").toString()
                                }
                                if (language == "ko") {
                                    subject = document.getString("ko").toString()
                                }
                                if (language == "el") {
                                    subject = document.getString("el").toString()
                                }
                                if (language == "sq") {
                                    subject = document.getString("sq").toString()
                                }
                                if (language == "pl") {
                                    subject = document.getString("pl").toString()
                                }
                                // The English city name, kept for Add.
                                val subjectEn = document.getString("en").toString()

                                subjectsCityEn.add(subjectEn)
                                subjectsCity.add(subject)

                            }

                            // Skipped for stale or failed replies.
                            adapterCity.notifyDataSetChanged()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_item)
            citySpinner.adapter = adapterCity

            // City pick into the locals, read at the same position in both lists.
            citySpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // An empty list resets the pick to "null".
                    if (subjectsCity.isEmpty()) {
                        cityVal = "null"
                        cityLv = ""
                    }else {
                        cityVal = subjectsCityEn[position]
                        cityLv = subjectsCity[position]
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

            buttonAdd.setOnClickListener {
                // `this.` picks the fragment fields over the shadowing locals; after the copy both
                // hold the same value.
                // Ignored with no arrival city; the dialog stays open.
                if (cityVal == "null") {
                } else {
                    this.cityVal = cityVal
                    this.stateVal = stateVal
                    // Written only once an arrival city is chosen.
                    meWithYouState = stateVal
                    meWithYouCity = cityVal

                    // Display names into the two arrival text views.
                    binding.textTakeMeWithYouLocationState.text = stateLv
                    binding.textTakeMeWithYouLocationCity.text = cityLv

                    // Shows the search button only when a departure was saved earlier.
                    if (cityVal != "null" && cityStartVal != "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.VISIBLE
                    }
                    if (cityVal == "null") {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }
                    if (cityStartVal == "null" ) {
                        binding.buttonMeWithYouLocation.visibility = View.INVISIBLE
                    }
                    // The dialog closes only on a saved pick.
                    mAlertDialog.dismiss()
                }
            }
            // Closes the dialog without saving.
            buttonCancel.setOnClickListener {
                mAlertDialog.dismiss()
            }
        }

        // Search between departure and arrival. It does nothing unless both cityVal and
        // cityStartVal differ from "null". Otherwise it passes the six place values as English
        // names, the forwarded type and the mode flag "simple" to the advertisement list.
        binding.buttonMeWithYouLocation.setOnClickListener {
            if (cityVal == "null") {
            }else {
                if (cityStartVal == "null") {
                }else {
                    // Both country keys get mCountry, the country whose states every picker reads.
                    val bundle = Bundle()
                    // A missing type argument is forwarded as the text "null".
                    bundle.putString("type", (arguments?.getString("type")).toString())
                    bundle.putString("cityListStart", cityStartVal)
                    bundle.putString("stateListStart", stateStartVal)
                    bundle.putString("countryListStart", mCountry)
                    bundle.putString("cityListArrivals", cityVal)
                    bundle.putString("stateListArrivals", stateVal)
                    bundle.putString("countryListArrivals", mCountry)
                    bundle.putString("bacTakeMeWithYou", "simple")
                    view.findNavController()
                        .navigate(R.id.action_takeMeWithYouLocationFragment_to_takeMeWithYouListAdvertisementFragment, bundle)
                }
            }
        }

        // Radius search: needs only an arrival city and sends no departure keys. The radius itself
        // is not in the bundle; it stays in the top-level meWithYouLocation.
        binding.buttonMeWithYouLocationSeek.setOnClickListener {
            if (cityVal == "null") {
            }else {
                val bundle = Bundle()
                bundle.putString("type", (arguments?.getString("type")).toString())
                bundle.putString("cityListArrivals", cityVal)
                bundle.putString("stateListArrivals", stateVal)
                bundle.putString("countryListArrivals", mCountry)
                bundle.putString("bacTakeMeWithYou", "simple")
                view.findNavController()
                    .navigate(R.id.action_takeMeWithYouLocationFragment_to_takeMeWithYouLocationListFragment, bundle)
            }
        }

        // Switches the screen to radius mode: hides the departure row and shows the seek bar and
        // its search button. The button still does nothing until an arrival city exists.
        binding.fabMeWithYouLocation.setOnClickListener {
            binding.llTakeMeWithYouLocationStart.visibility = View.GONE
            binding.seekMeWithYouLocation.visibility = View.VISIBLE
            binding.buttonMeWithYouLocationSeek.visibility = View.VISIBLE
        }

        // Only the release of the thumb is acted on; progress changes while dragging are ignored.
        binding.seekMeWithYouLocation.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
            }
            override fun onStartTrackingTouch(seek: SeekBar) {
            }
            @SuppressLint("SetTextI18n")
            override fun onStopTrackingTouch(seek: SeekBar) {
                // Worked values: progress 0 gives 0.01, shown as 1.00 km; progress 50 gives 0.02,
                // shown as 2.00 km. Each progress step adds 0.0002, which is 0.02 km on screen.
                meWithYouLocation = 0.01 + seek.progress.toDouble() / 5000
                // "%.2f" formats with the default locale, so the decimal separator may be a comma.
                val mMeWithYouLocation = "%.2f".format(meWithYouLocation*100)
                Toast.makeText(context, "$mMeWithYouLocation ${context?.getString(R.string.kilometer)}", Toast.LENGTH_SHORT).show()
                binding.buttonMeWithYouLocationSeek.text = "${context?.getString(R.string.search)} $mMeWithYouLocation ${context?.getString(R.string.kilometer)}"
                // The search button is shown only when an arrival city is set.
                if (cityVal != "null") {
                    binding.buttonMeWithYouLocationSeek.visibility = View.VISIBLE
                    meWithYouLocationVal = "1"
                }
            }
        })

    }

    /**
     * Inflates the binding that the other methods use. It runs before onViewCreated and onStart,
     * which both read binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTakeMeWithYouLocationBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities gives null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
    /**
     * Without permission, it asks for it and stops. With location services off, it shows a toast.
     * Otherwise it reads the cached last fix and falls back to newLocationData when that fix is
     * null. A fix is stored in mLatitude and mLongitude and hides the progress indicator, which
     * stays visible in every other outcome.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation(){
        if (checkPermission()){
            if (isLocationEnabled()){
                // Same either-permission rule as checkPermission, repeated right before the
                // location call.
                if (ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                // A failed task is treated like a missing cached fix and leads to a fresh request.
                fusedLocationProviderClient.lastLocation.addOnCompleteListener{ task ->
                    val location: Location ?= if (task.isSuccessful) task.result else null
                    if (location == null){
                        newLocationData()
                    } else {
                        Log.d("Debug:","Your Location:"+ location.longitude)
                        // Writes the shared coordinates declared in the transport package.
                        mLatitude = location.latitude
                        mLongitude = location.longitude
                        binding.progressMeWithYouLocation.visibility = View.INVISIBLE
                    }
                }
            }else{
                Toast.makeText(context,"Please Turn on Your device Location",Toast.LENGTH_SHORT).show()
            }
        }else{
            // Once the grant is given, onRequestPermissionsResult calls getLastLocation again.
            requestPermission()
        }
    }

    /**
     * Asks for one fresh fix when no cached one exists. Results go to locationCallback on the
     * calling thread's looper.
     */
    @SuppressLint("MissingPermission")
    private fun newLocationData() {
        // single high-accuracy update, delivered immediately
        val locationRequest = LocationRequest()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(0L)
        locationRequest.setFastestInterval(0L)
        // One update ends the request after the first result; onStop removes the callback when
        // no result has arrived.
        locationRequest.setNumUpdates(1)
        // A detached fragment has no context, so the request is skipped.
        if (context == null) return
        // Recreates the client from the current Activity before requesting.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context as Activity)
        if (ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // myLooper is the current thread's looper; on a thread without one, no request is made.
        // This is called from the Task listener in getLastLocation, which runs on the main thread
        // by default.
        Looper.myLooper()?.let {
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,locationCallback,it
            )
        }
    }

    /**
     * Receives the fix requested by newLocationData, stores it as getLastLocation does, and hides
     * the progress indicator. onStop unregisters it.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Uses the newest location in the result.
            val  lastLocation: Location = locationResult.lastLocation!!
            Log.d("Debug:","your last last location: "+ lastLocation.longitude)
            mLatitude = lastLocation.latitude
            mLongitude = lastLocation.longitude
            binding.progressMeWithYouLocation.visibility = View.INVISIBLE
        }
    }

    /**
     * True if either coarse or fine location is granted, so coarse alone is enough.
     */
    private fun checkPermission(): Boolean{
        if (ActivityCompat.checkSelfPermission(
                context as Activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                context as Activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            return true
        }
        return false
    }

    /**
     * Asks for both permissions under permissionId; the answer comes back in
     * onRequestPermissionsResult.
     */
    private fun requestPermission(){
        requestPermissions(
            arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION), permissionId)
    }

    /**
     * True if the GPS provider or the network provider is enabled.
     */
    private fun isLocationEnabled(): Boolean{
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * A denial, an empty result or another request code does nothing, so the location is not
     * fetched and the progress indicator stays.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionId){
            // grantResults follows the requested order, so index 0 is ACCESS_COARSE_LOCATION. A
            // grant is logged and the location is fetched.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Log.d("Debug:","You have the Permission")
                getLastLocation()
            }
        }
    }
}
