/*
 * Lets the signed-in user publish or remove a "transport back" listing in Firestore. onStart loads
 * the user's profile and transport fields and reads the listing published earlier. onViewCreated
 * fills linked state and city spinners, plus a second pair shown only when the switch is on, from
 * the maps collection of the user's country. Each spinner keeps localized names for display and
 * English names for document paths. Publishing writes the user's own record, a dated history entry
 * and three index documents at country, state and city level, after deleting index entries left
 * under an older state or city; removing deletes the own record and those three entries.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentMyListTransportBackBinding
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.getMCountry
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.transport.UsersTransport
import com.melvilio.elzajeeldz.setAFragmentView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * All choices are held in fields that start as the text "null", meaning "not chosen". The
 * Firestore callbacks and spinner listeners fill them in, and the two button listeners read them.
 */
class MyListTransportBackFragment : Fragment() {

    /**
     * Set in onCreateView. onStart and onViewCreated both run after it, so their uses find it set.
     */
    private lateinit var binding: FragmentMyListTransportBackBinding
    /**
     * usersName and profileImage are set only in the getUserInfo callback. A publish tap reads
     * them, so it throws if that callback has not run yet.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String
    /**
     * FirebaseFirestore.getInstance() returns the default instance each time, so these three
     * handles and db all reach the same database.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoresInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Localized state names that back the first state spinner's adapter. They are appended in
     * place, so the adapter has to be notified after each load.
     */
    private val subjectsState = ArrayList<String>()
    private val subjectsCity = ArrayList<String>()
    /**
     * The literal "null" stands for "nothing picked". The publish listener compares stateVal and
     * cityVal against it before writing.
     */
    private var stateVal: String = "null"
    private var cityVal: String = "null"
    /**
     * 1 while the return switch is on and 0 while it is off. It is written as "situation", and 0
     * also blanks the return state and city at publish.
     */
    private var situationValSync = 0
    /**
     * Stays "null" until a date is picked, and publishing is refused while it does. Once set, it
     * is in dd/MM/yyyy form and becomes the document id of the history entry.
     */
    private var dateReturn="null"
    /**
     * English state names, kept index-aligned with subjectsState. A spinner position picks the
     * display name from one list and the path segment from the other.
     */
    private val subjectsStateEn = ArrayList<String>()
    private val subjectsCityEn = ArrayList<String>()
    /**
     * stateValBac, cityValBac, transportBac and transportTypeBac hold the listing read in onStart.
     * They stay "null" if that read finds no document or fails.
     */
    private var stateValBac: String = "null"
    private var cityValBac: String = "null"
    private var transportBac: String = "null"
    private var transportTypeBac: String = "null"
    private var timeReturn: String = "null"
    /**
     * Display and English lists for the return spinners, filled the same way as the first pair.
     */
    private val subjectsStateReturn = ArrayList<String>()
    private val subjectsCityReturn = ArrayList<String>()
    private var stateValReturn: String = "null"
    private var cityValReturn: String = "null"
    private val subjectsStateEnReturn = ArrayList<String>()
    private val subjectsCityEnReturn = ArrayList<String>()
    /**
     * Used only to read the state and city lists under maps.
     */
    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * Read once, when the fragment is built. The !! means building this fragment with no signed-in
     * user throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * phone, transport, transportType and image come from the profile reads in onStart. facebook
     * starts empty rather than "null".
     */
    private  var phone: String = "null"
    private  var transport: String = "null"
    private  var facebook: String = ""
    private  var transportType: String = "null"
    private  var image: String = "null"
    /**
     * Building this reference at construction forces the lazy firestoresInstance right away.
     */
    private val usersAddress: CollectionReference = firestoresInstance.collection("users")

    /**
     * Runs on every start. It shows an ad, starts both profile reads and rereads the published
     * listing, so the Bac fields and the remove button reflect the stored record each time.
     */
    override fun onStart() {
        super.onStart()

        // Turns on StartApp test ads, then shows an ad with the current context.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)

        setAFragmentView("MyListTransportFragment")
        (activity as AppCompatActivity).supportActionBar?.title=context?.getString(R.string.transport).toString()

        // Fills the fields that go into the published map. The read is asynchronous, so they stay
        // unset until it completes.
        getUserInfo { users ->
            usersName = users.name
            profileImage = users.profileImage
            phone = users.phone
            facebook = users.facebook
        }


        // Supplies the transport and transport type used as path segments at publish. While
        // transport is still "null", a publish tap does nothing.
        getUserInfoTransport { users ->
             transport = users.transports
             transportType = users.transportType
            image = users.imageTransports
        }


        // The user's own copy of the listing, the same document that publish merges into and
        // remove deletes.
        val docRef= usersAddress.document(currentUsersId).collection("transport sync").document("transport back")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    // With no such document this branch is skipped. If the get fails, neither
                    // branch runs: the progress bar stays visible and the Bac fields stay "null".
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // A missing field becomes the text "null" here. The remove button
                    // treats that value, and an empty one, as nothing to delete.
                    cityValBac = document.getString("city").toString()
                    stateValBac = document.getString("state").toString()
                    transportBac = document.getString("transport").toString()
                    transportTypeBac = document.getString("transportType").toString()

                    // The remove button stays visible here, because there is a listing to remove.
                    binding.progressMyListTransportBack.visibility=View.INVISIBLE
                } else {
                    // No published listing, so the remove button is hidden.
                    binding.progressMyListTransportBack.visibility=View.INVISIBLE
                    binding.buttonMyListTransportBack.visibility=View.GONE
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }





    }


    /**
     * Wires the whole screen: the back callback, two pairs of state and city spinners, the date
     * picker, the return switch, the publish button and the remove button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with enabled set to false. A disabled callback is skipped by the dispatcher,
        // so this navigation does not run on back press while it stays disabled.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            view.findNavController().navigate(R.id.action_myListTransportBackFragment_to_addTransportFragment)


        }


        // Both adapters wrap the field lists directly, so items added to those lists appear after
        // notifyDataSetChanged.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsState)
        val adapterCity = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsCity)


        // Each document under maps/{country}/state is one state. It carries one name field per
        // language code plus "en", whose value is also the state's document id in the paths below.
        val docIdRef = db!!.collection("maps").document(getMCountry()).collection("state")
        docIdRef!!.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                for (document in task.result!!) {

                    // Each if overwrites x, and the codes are distinct, so at most one branch
                    // applies. "ar" is read up front. A code not listed leaves the placeholder
                    // "country". A field missing from the document gives the text "null" through
                    // toString. For example, language "de" starts x as "country", then the de
                    // branch replaces it.
                    @SuppressLint("DefaultLocale")
                    var x = if (getLanguage() == "ar") document.getString("ar").toString() else "country"
                    if (getLanguage() == "en") {
                        x = document.getString("en").toString()
                    }
                    if (getLanguage() == "es") {
                        x = document.getString("es").toString()
                    }
                    if (getLanguage() == "fr") {
                        x = document.getString("fr").toString()
                    }
                    if (getLanguage() == "pt") {
                        x = document.getString("pt").toString()
                    }
                    if (getLanguage() == "zh") {
                        x = document.getString("zh").toString()
                    }
                    if (getLanguage() == "hi") {
                        x = document.getString("hi").toString()
                    }
                    if (getLanguage() == "fa") {
                        x = document.getString("fa").toString()
                    }
                    if (getLanguage() == "it") {
                        x = document.getString("it").toString()
                    }
                    if (getLanguage() == "vi") {
                        x = document.getString("vi").toString()
                    }
                    if (getLanguage() == "jv") {
                        x = document.getString("jv").toString()
                    }
                    if (getLanguage() == "pa") {
                        x = document.getString("pa").toString()
                    }
                    if (getLanguage() == "bn") {
                        x = document.getString("bn").toString()
                    }
                    if (getLanguage() == "ru") {
                        x = document.getString("ru").toString()
                    }
                    if (getLanguage() == "ja") {
                        x = document.getString("ja").toString()
                    }
                    if (getLanguage() == "tr") {
                        x = document.getString("tr").toString()
                    }
                    if (getLanguage() == "de") {
                        x = document.getString("de").toString()
                    }
                    if (getLanguage() == "ps") {
                        x = document.getString("ps").toString()
                    }
                    if (getLanguage() == "ur") {
                        x = document.getString("ur").toString()
                    }
                    if (getLanguage() == "ms") {
                        x = document.getString("ms").toString()
                    }
                    if (getLanguage() == "th") {
                        x = document.getString("th").toString()
                    }
                    if (getLanguage() == "te") {
                        x = document.getString("te").toString()
                    }
                    if (getLanguage() == "ta") {
                        x = document.getString("ta").toString()
                    }
                    if (getLanguage() == "mr") {
                        x = document.getString("mr").toString()
                    }
                    if (getLanguage() == "in") {
                        x = document.getString("in").toString()
                    }
                    if (getLanguage() == "uk") {
                        x = document.getString("uk").toString()
                    }
                    if (getLanguage() == "am") {
                        x = document.getString("am").toString()
                    }
                    if (getLanguage() == "sw") {
                        x = document.getString("sw").toString()
                    }
                    if (getLanguage() == "ko") {
                        x = document.getString("ko").toString()
                    }
                    if (getLanguage() == "el") {
                        x = document.getString("el").toString()
                    }
                    if (getLanguage() == "sq") {
                        x = document.getString("sq").toString()
                    }
                    if (getLanguage() == "pl") {
                        x = document.getString("pl").toString()
                    }

                    // Appended in the same pass as x, so index i of subjectsStateEn and
                    // subjectsState always names the same document.
                    val e = document.getString("en").toString()
                    subjectsStateEn.add(e)
                    subjectsState.add(x)
                }
                // Without this the spinner keeps showing the empty list it was given before the
                // fetch returned.
                adapter.notifyDataSetChanged()
            }
        }
        // The adapter is attached while its list is still empty. The fetch above fills it later.
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerMyListTransportBackState.adapter = adapter
        // Choosing a state resets the city choice and fetches that state's cities. Until a city is
        // resolved, cityVal is "null" and publish is refused.
        binding.spinnerMyListTransportBackState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                subjectsCityEn.clear()
                subjectsCity.clear()
                // The English name is stored because it is the document id used in every maps path
                // at publish.
                stateVal = subjectsStateEn[position]
                // Cleared so a city from the previous state can't be published under the new one.
                cityVal = "null"
                binding!!.textMyListTransportBackState.text = subjectsState[position]
                binding!!.textMyListTransportBackCity.text = ""

                // maps/{country}/state/{English state}/city lists the cities of the chosen state,
                // each with the same per-language fields.
                val docIdRef = db!!.collection("maps").document(getMCountry()).collection("state").document(subjectsStateEn[position]!!).collection("city")
                docIdRef!!.get().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        for (document in task.result!!) {

                            // Same language choice as for states, except that an unlisted language
                            // shows the placeholder "specialization".
                            @SuppressLint("DefaultLocale")
                            var x = if (getLanguage() == "ar") document.getString("ar").toString() else "specialization"
                            if (getLanguage() == "en") {
                                x = document.getString("en").toString()
                            }
                            if (getLanguage() == "es") {
                                x = document.getString("es").toString()
                            }
                            if (getLanguage() == "fr") {
                                x = document.getString("fr").toString()
                            }
                            if (getLanguage() == "pt") {
                                x = document.getString("pt").toString()
                            }
                            if (getLanguage() == "zh") {
                                x = document.getString("zh").toString()
                            }
                            if (getLanguage() == "hi") {
                                x = document.getString("hi").toString()
                            }
                            if (getLanguage() == "fa") {
                                x = document.getString("fa").toString()
                            }
                            if (getLanguage() == "it") {
                                x = document.getString("it").toString()
                            }
                            if (getLanguage() == "vi") {
                                x = document.getString("vi").toString()
                            }
                            if (getLanguage() == "jv") {
                                x = document.getString("jv").toString()
                            }
                            if (getLanguage() == "pa") {
                                x = document.getString("pa").toString()
                            }
                            if (getLanguage() == "bn") {
                                x = document.getString("bn").toString()
                            }
                            if (getLanguage() == "ru") {
                                x = document.getString("ru").toString()
                            }
                            if (getLanguage() == "ja") {
                                x = document.getString("ja").toString()
                            }
                            if (getLanguage() == "tr") {
                                x = document.getString("tr").toString()
                            }
                            if (getLanguage() == "de") {
                                x = document.getString("de").toString()
                            }
                            if (getLanguage() == "ps") {
                                x = document.getString("ps").toString()
                            }
                            if (getLanguage() == "ur") {
                                x = document.getString("ur").toString()
                            }
                            if (getLanguage() == "ms") {
                                x = document.getString("ms").toString()
                            }
                            if (getLanguage() == "th") {
                                x = document.getString("th").toString()
                            }
                            if (getLanguage() == "te") {
                                x = document.getString("te").toString()
                            }
                            if (getLanguage() == "ta") {
                                x = document.getString("ta").toString()
                            }
                            if (getLanguage() == "mr") {
                                x = document.getString("mr").toString()
                            }
                            if (getLanguage() == "in") {
                                x = document.getString("in").toString()
                            }
                            if (getLanguage() == "uk") {
                                x = document.getString("uk").toString()
                            }
                            if (getLanguage() == "am") {
                                x = document.getString("am").toString()
                            }
                            if (getLanguage() == "sw") {
                                x = document.getString("sw").toString()
                            }
                            if (getLanguage() == "ko") {
                                x = document.getString("ko").toString()
                            }
                            if (getLanguage() == "el") {
                                x = document.getString("el").toString()
                            }
                            if (getLanguage() == "sq") {
                                x = document.getString("sq").toString()
                            }
                            if (getLanguage() == "pl") {
                                x = document.getString("pl").toString()
                            }

                            // English city name, index-aligned with subjectsCity, used later as
                            // the city path segment.
                            val e = document.getString("en").toString()
                            subjectsCityEn.add(e)
                            subjectsCity.add(x)
                        }
                        adapterCity.notifyDataSetChanged()
                        // The city spinner may keep its selected position when its data changes,
                        // and then its listener need not fire again, so cityVal is read back from
                        // that position here. Example: position 0 stays selected after a new state
                        // loads, and cityVal becomes the new subjectsCityEn[0]. An empty list
                        // gives position -1, and getOrElse returns "null".
                        cityVal = subjectsCityEn.getOrElse(binding.spinnerMyListTransportBackCity.selectedItemPosition) { "null" }
                    }
                }
                    ?.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }


        adapterCity.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerMyListTransportBackCity.adapter = adapterCity
        // The user's pick overrides the value set after the city fetch. The English name goes to
        // cityVal and the localized one to the label.
        binding.spinnerMyListTransportBackCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                cityVal = subjectsCityEn[position]
                binding.textMyListTransportBackCity.text = subjectsCity[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        // Replaced by the listener set right after it
        binding.buttonMyListTransportBackAdd.setOnClickListener {
            // Map for the earlier listener. It lacks the return, situation and situationPhone
            // fields of the map built in the listener that replaces it.
            val jobMap = hashMapOf(
                "transportType" to transportType,
                "transport" to transport,
                "image" to image,
                "date" to SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.getDefault()
                ).format(Date()),
                "profileImage" to profileImage,
                "usersName" to usersName,
                "currentUsersId" to currentUsersId,
                "state" to stateVal,
                "city" to cityVal,
                "phone" to phone,
                "facebook" to facebook
            )

            usersAddress.document(currentUsersId).collection("transport sync").document("transport back")
                .set(jobMap, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }

            firestoreInstantiate.collection("maps")
                .document(getMCountry())
                .collection("transport")
                .document(transport).collection("type")
                .document(transportType).collection("transport back").document(currentUsersId)
                .set(jobMap, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )
                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }
        }

        // Publishes the listing. It checks date, city, profile transport and state in that order
        // and stops at the first missing one. The return state and city are not checked.
        binding.buttonMyListTransportBackAdd.setOnClickListener {


            // Only the date field gets an error message. The other checks just move focus, or for
            // transport do nothing visible.
            if (dateReturn == "null") {
                binding.textMyListTransportBackDate.error = getString(R.string.selected_date)
                binding.textMyListTransportBackDate.requestFocus()
                return@setOnClickListener
            }
            if (cityVal == "null") {
                binding.spinnerMyListTransportBackCity.requestFocus()
                return@setOnClickListener
            }
            // transport is filled by getUserInfoTransport in onStart. A tap before that read
            // lands, or with no transport in the profile, is ignored.
            if (transport == "null") {
                return@setOnClickListener
            }
            if (stateVal == "null") {
                binding.spinnerMyListTransportBackState.requestFocus()
                return@setOnClickListener
            }
            // With the switch off, the return place is written as empty strings whatever the
            // return spinners hold.
            if (situationValSync == 0) {
                cityValReturn = ""
                stateValReturn = ""

            }


            // One map is used for all five writes, so every copy of the listing has the same
            // fields. "date" is today in dd/MM/yyyy, and "situation" is 0 or 1 from the switch.
            val jobMap = hashMapOf(

                    "transportType" to transportType,
                    "transport" to transport,
                    "image" to image,
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date()),
                    "dateReturn" to dateReturn,
                    "timeReturn" to timeReturn,
                    "profileImage" to profileImage,
                    "usersName" to usersName,
                    "currentUsersId" to currentUsersId,
                    "state" to stateVal,
                    "city" to cityVal,
                    "cityReturn" to cityValReturn,
                    "stateReturn" to stateValReturn,
                    "phone" to phone,
                    "facebook" to facebook,
                "situation" to situationValSync,
                    "situationPhone" to 1
            )

            // A listing published earlier under another state or city leaves index entries that
            // the writes below don't replace, so those are deleted here.
            if (cityValBac != "null" && cityValBac != "") {
                // The state-level path has no city segment. With the same state, the write below
                // overwrites that entry, so it is deleted only when the state changed.
                if (stateValBac != stateVal) {
                    firestoreInstantiate.collection("maps")
                        .document(getMCountry())
                        .collection("state").document(stateValBac)
                        .collection("transport").document(transportBac)
                        .collection("type").document(transportTypeBac)
                        .collection("transport back").document(currentUsersId)
                        .delete()
                }
                // The city-level path includes both segments. Example: state S with city A before
                // and S with B now keeps the state entry but deletes the one under city A.
                if (stateValBac != stateVal || cityValBac != cityVal) {
                    firestoreInstantiate.collection("maps")
                        .document(getMCountry()).collection("state")
                        .document(stateValBac).collection("city")
                        .document(cityValBac).collection("transport")
                        .document(transportBac).collection("type")
                        .document(transportTypeBac).collection("transport back").document(currentUsersId)
                        .delete()
                }
            }

            // Merge keeps any stored field that is not in jobMap. This is the document onStart
            // reads to fill the Bac fields.
            usersAddress.document(currentUsersId).collection("transport sync").document("transport back")
                ?.set(jobMap, SetOptions.merge())
                ?.addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )
                }
                ?.addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }

            // Firestore splits path strings at "/", so each dd/MM/yyyy value here becomes three
            // path segments. Today's date nests as collection/document/collection, and dateReturn
            // adds three more segments ending in a document, so one entry per return date is kept
            // under each posting day.
            usersAddress.document(currentUsersId)
                .collection("transport sync").document("transport back History")
                .collection(
                    SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    ).format(Date())
                ).document(dateReturn)
                .set(jobMap, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )

                }
                .addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }

            // State-level index entry, keyed by user id so that a later publish overwrites it
            // instead of adding a second one.
            firestoreInstantiate?.collection("maps")!!
                .document(getMCountry())
                .collection("state")  .document(stateVal)
                .collection("transport").document(transport)
                .collection("type").document(transportType)
                .collection("transport back").document(currentUsersId)
                .set(jobMap, SetOptions.merge())
                ?.addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )
                }
                ?.addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }


        // City-level index entry. Its path is the state-level one with the city segment inserted.
        firestoreInstantiate?.collection("maps")!!
                .document(getMCountry()).collection("state")
                .document(stateVal!!).collection("city")
            .document(cityVal).collection("transport")
            .document(transport).collection("type")
            .document(transportType).collection("transport back").document(currentUsersId)
                .set(jobMap, SetOptions.merge())
                ?.addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )
                }
                ?.addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }




     // Country-wide index entry. Only its success navigates away. The other writes run
     // independently, and their results are only logged.
     firestoreInstantiate?.collection("maps")!!
                .document(getMCountry())
                .collection("transport")
         .document(transport).collection("type")
         .document(transportType).collection("transport back").document(currentUsersId)
          .set(jobMap, SetOptions.merge())
          ?.addOnSuccessListener {
              Log.d(
                  "TAG",
                  "DocumentSnapshot successfully written!"
              )

              // Returns to the add-transport screen once the country-wide entry is stored.
              view.findNavController().navigate(R.id.action_myListTransportBackFragment_to_addTransportFragment)

          }
          ?.addOnFailureListener { e ->
              Log.w(
                  "TAG",
                  "Error writing document",
                  e
              )
          }

        }


        // Opens a date picker that starts on today. The picked date becomes dateReturn, the text
        // the publish check waits for.
        binding.textMyListTransportBackDate.setOnClickListener {
            // Created on each tap, so the dialog always opens on the current date rather than the
            // last pick.
            val myCalendar = Calendar.getInstance()

            val datePicker =
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    myCalendar[Calendar.YEAR] = year
                    // DatePickerDialog reports a zero-based month, the same base Calendar.MONTH
                    // uses, so it is stored unchanged.
                    myCalendar[Calendar.MONTH] = monthOfYear
                    myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                    val myFormat = "dd/MM/yyyy"
                    // The pattern matches the "date" field and the history path, so all dates in a
                    // listing share one form.
                    val sdf = android.icu.text.SimpleDateFormat(myFormat, Locale.getDefault())

                    binding.textMyListTransportBackDate.text = sdf.format(myCalendar.time)
                    // From this point the publish check on dateReturn passes.
                    dateReturn = sdf.format(myCalendar.time)

                }
            DatePickerDialog(
                requireContext(), datePicker,
                myCalendar[Calendar.YEAR], myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }


        // Sets the situation flag and shows or hides the block holding the return spinners.
        binding.switchMyListTransportBack.setOnCheckedChangeListener { _, isChecked ->

            situationValSync = if (isChecked) {

                1
            } else {

                0
            }

            // The two ifs cover both states, because situationValSync is set from isChecked just
            // above.
            if (isChecked) {

                binding.llMyListTransportBack.visibility = View.VISIBLE
            }
            if (situationValSync == 0) {

                binding.llMyListTransportBack.visibility = View.GONE
            }

        }


        // Second pair of adapters, for the return place, filled the same way as the first pair.
        val adapter2 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsStateReturn)
        val adapterCityReturn = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsCityReturn)


        // The same state list is read again into separate lists, so the return choice is
        // independent of the departure choice.
        val docIdRefReturn = db!!.collection("maps").document(getMCountry()).collection("state")
        docIdRefReturn!!.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                for (document in task.result!!) {

                    @SuppressLint("DefaultLocale")
                    var x = if (getLanguage() == "ar") document.getString("ar").toString() else "country"
                    if (getLanguage() == "en") {
                        x = document.getString("en").toString()
                    }
                    if (getLanguage() == "es") {
                        x = document.getString("es").toString()
                    }
                    if (getLanguage() == "fr") {
                        x = document.getString("fr").toString()
                    }
                    if (getLanguage() == "pt") {
                        x = document.getString("pt").toString()
                    }
                    if (getLanguage() == "zh") {
                        x = document.getString("zh").toString()
                    }
                    if (getLanguage() == "hi") {
                        x = document.getString("hi").toString()
                    }
                    if (getLanguage() == "fa") {
                        x = document.getString("fa").toString()
                    }
                    if (getLanguage() == "it") {
                        x = document.getString("it").toString()
                    }
                    if (getLanguage() == "vi") {
                        x = document.getString("vi").toString()
                    }
                    if (getLanguage() == "jv") {
                        x = document.getString("jv").toString()
                    }
                    if (getLanguage() == "pa") {
                        x = document.getString("pa").toString()
                    }
                    if (getLanguage() == "bn") {
                        x = document.getString("bn").toString()
                    }
                    if (getLanguage() == "ru") {
                        x = document.getString("ru").toString()
                    }
                    if (getLanguage() == "ja") {
                        x = document.getString("ja").toString()
                    }
                    if (getLanguage() == "tr") {
                        x = document.getString("tr").toString()
                    }
                    if (getLanguage() == "de") {
                        x = document.getString("de").toString()
                    }
                    if (getLanguage() == "ps") {
                        x = document.getString("ps").toString()
                    }
                    if (getLanguage() == "ur") {
                        x = document.getString("ur").toString()
                    }
                    if (getLanguage() == "ms") {
                        x = document.getString("ms").toString()
                    }
                    if (getLanguage() == "th") {
                        x = document.getString("th").toString()
                    }
                    if (getLanguage() == "te") {
                        x = document.getString("te").toString()
                    }
                    if (getLanguage() == "ta") {
                        x = document.getString("ta").toString()
                    }
                    if (getLanguage() == "mr") {
                        x = document.getString("mr").toString()
                    }
                    if (getLanguage() == "in") {
                        x = document.getString("in").toString()
                    }
                    if (getLanguage() == "uk") {
                        x = document.getString("uk").toString()
                    }
                    if (getLanguage() == "am") {
                        x = document.getString("am").toString()
                    }
                    if (getLanguage() == "sw") {
                        x = document.getString("sw").toString()
                    }
                    if (getLanguage() == "ko") {
                        x = document.getString("ko").toString()
                    }
                    if (getLanguage() == "el") {
                        x = document.getString("el").toString()
                    }
                    if (getLanguage() == "sq") {
                        x = document.getString("sq").toString()
                    }
                    if (getLanguage() == "pl") {
                        x = document.getString("pl").toString()
                    }

                    val e = document.getString("en").toString()
                    subjectsStateEnReturn.add(e)
                    subjectsStateReturn.add(x)
                }
                adapter2.notifyDataSetChanged()
            }
        }
        // No drop-down resource is set on this adapter, so its drop-down uses simple_spinner_item,
        // the adapter's view layout.
        binding.spinnerMyListTransportBackStateReturn.adapter = adapter2
        // Unlike the first state spinner, this one updates no label. It only stores the English
        // name and reloads the return cities.
        binding.spinnerMyListTransportBackStateReturn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                subjectsCityEnReturn.clear()
                subjectsCityReturn.clear()
                // Becomes "stateReturn" in the published map when the switch is on.
                stateValReturn = subjectsStateEnReturn[position]
                // Reset so a city from the previous return state is not kept.
                cityValReturn = "null"

                // Same city collection layout as the first pair, under the return state.
                val docIdRefReturnSpinner = db!!.collection("maps").document(getMCountry()).collection("state").document(subjectsStateEnReturn[position]!!).collection("city")
                docIdRefReturnSpinner!!.get().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        for (document in task.result!!) {

                            @SuppressLint("DefaultLocale")
                            var x = if (getLanguage() == "ar") document.getString("ar").toString() else "specialization"
                            if (getLanguage() == "en") {
                                x = document.getString("en").toString()
                            }
                            if (getLanguage() == "es") {
                                x = document.getString("es").toString()
                            }
                            if (getLanguage() == "fr") {
                                x = document.getString("fr").toString()
                            }
                            if (getLanguage() == "pt") {
                                x = document.getString("pt").toString()
                            }
                            if (getLanguage() == "zh") {
                                x = document.getString("zh").toString()
                            }
                            if (getLanguage() == "hi") {
                                x = document.getString("hi").toString()
                            }
                            if (getLanguage() == "fa") {
                                x = document.getString("fa").toString()
                            }
                            if (getLanguage() == "it") {
                                x = document.getString("it").toString()
                            }
                            if (getLanguage() == "vi") {
                                x = document.getString("vi").toString()
                            }
                            if (getLanguage() == "jv") {
                                x = document.getString("jv").toString()
                            }
                            if (getLanguage() == "pa") {
                                x = document.getString("pa").toString()
                            }
                            if (getLanguage() == "bn") {
                                x = document.getString("bn").toString()
                            }
                            if (getLanguage() == "ru") {
                                x = document.getString("ru").toString()
                            }
                            if (getLanguage() == "ja") {
                                x = document.getString("ja").toString()
                            }
                            if (getLanguage() == "tr") {
                                x = document.getString("tr").toString()
                            }
                            if (getLanguage() == "de") {
                                x = document.getString("de").toString()
                            }
                            if (getLanguage() == "ps") {
                                x = document.getString("ps").toString()
                            }
                            if (getLanguage() == "ur") {
                                x = document.getString("ur").toString()
                            }
                            if (getLanguage() == "ms") {
                                x = document.getString("ms").toString()
                            }
                            if (getLanguage() == "th") {
                                x = document.getString("th").toString()
                            }
                            if (getLanguage() == "te") {
                                x = document.getString("te").toString()
                            }
                            if (getLanguage() == "ta") {
                                x = document.getString("ta").toString()
                            }
                            if (getLanguage() == "mr") {
                                x = document.getString("mr").toString()
                            }
                            if (getLanguage() == "in") {
                                x = document.getString("in").toString()
                            }
                            if (getLanguage() == "uk") {
                                x = document.getString("uk").toString()
                            }
                            if (getLanguage() == "am") {
                                x = document.getString("am").toString()
                            }
                            if (getLanguage() == "sw") {
                                x = document.getString("sw").toString()
                            }
                            if (getLanguage() == "ko") {
                                x = document.getString("ko").toString()
                            }
                            if (getLanguage() == "el") {
                                x = document.getString("el").toString()
                            }
                            if (getLanguage() == "sq") {
                                x = document.getString("sq").toString()
                            }
                            if (getLanguage() == "pl") {
                                x = document.getString("pl").toString()
                            }

                            val e = document.getString("en").toString()
                            subjectsCityEnReturn.add(e)
                            subjectsCityReturn.add(x)
                        }
                        adapterCityReturn.notifyDataSetChanged()
                        // Same read-back as for the departure city. The position is kept when the
                        // data changes, and an empty list gives "null".
                        cityValReturn = subjectsCityEnReturn.getOrElse(binding.spinnerMyListTransportBackCityReturn.selectedItemPosition) { "null" }
                    }
                }
                    ?.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }


        adapterCityReturn.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerMyListTransportBackCityReturn.adapter = adapterCityReturn
        binding.spinnerMyListTransportBackCityReturn.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // English name of the return city, written as "cityReturn".
                cityValReturn = subjectsCityEnReturn[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }


        // Deletion uses cityValBac, stateValBac, transportBac and transportTypeBac loaded in
        // onStart, which is what was last published, not the current spinner picks or profile.
        binding.buttonMyListTransportBack.setOnClickListener {
            // "null" means onStart found no listing or its read failed. An empty city means the
            // stored record had a blank city.
            if (cityValBac == "null") {
                return@setOnClickListener
            }
            if (cityValBac == "") {
                return@setOnClickListener
            }


            // Removes the user's own record. The history entries written at publish are not
            // touched.
            usersAddress.document(currentUsersId).collection("transport sync").document("transport back")
                .delete()
            .addOnSuccessListener {
                Log.d(
                    "TAG",
                    "DocumentSnapshot successfully written!"
                )
            }
            .addOnFailureListener { e ->
                Log.w(
                    "TAG",
                    "Error writing document",
                    e
                )
            }

            // State-level entry of the previously published listing, found through the values read
            // in onStart.
            firestoreInstantiate?.collection("maps")!!
                .document(getMCountry())
                .collection("state").document(stateValBac)
                .collection("transport").document(transportBac)
                .collection("type").document(transportTypeBac)
                .collection("transport back").document(currentUsersId)
                .delete()
                ?.addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )
                }
                ?.addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }


            // City-level entry of that listing.
            firestoreInstantiate?.collection("maps")!!
                .document(getMCountry()).collection("state")
                .document(stateValBac).collection("city")
                .document(cityValBac).collection("transport")
                .document(transportBac).collection("type")
                .document(transportTypeBac).collection("transport back").document(currentUsersId)
                .delete()
                ?.addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )
                }
                ?.addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )
                }


            // Country-wide entry. Its success navigates away, and the other deletes finish on
            // their own.
            firestoreInstantiate?.collection("maps")!!
                .document(getMCountry())
                .collection("transport").document(transportBac)
                .collection("type").document(transportTypeBac)
                .collection("transport back").document(currentUsersId)
                .delete()
                ?.addOnSuccessListener {
                    Log.d(
                        "TAG",
                        "DocumentSnapshot successfully written!"
                    )


                    // Returns to the add-transport screen after the country-wide entry is gone.
                    view.findNavController().navigate(R.id.action_myListTransportBackFragment_to_addTransportFragment)


                }
                ?.addOnFailureListener { e ->
                    Log.w(
                        "TAG",
                        "Error writing document",
                        e
                    )

                }

        }


    }


    /**
     * Inflates the binding, which onStart and onViewCreated both use after this returns.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false, because the fragment manager adds the returned root to the
        // container.
        binding = FragmentMyListTransportBackBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * Reads users/{uid} once and maps it to UsersJobAdd. There is no failure listener, so a failed
     * read never calls onComplete.
     */
    private fun getUserInfo(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // toObject yields null when the document does not exist. The callback is then
                // skipped, and usersName and profileImage stay unset.
                val user = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }

    /**
     * Reads the same users document as getUserInfo, mapped to UsersTransport for the transport
     * fields. It has the same silent skip on failure or a missing document.
     */
    private fun getUserInfoTransport(onComplete: (UsersTransport) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // A missing document leaves transport at "null", so publishing is refused by the
                // transport check.
                val user = it.toObject(UsersTransport::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }
}
