/*
 * Shows the signed-in user's saved university-study entries in a list and lets them add one
 * through a dialog of chained spinners. A Firestore snapshot listener on the user's
 * InformationUniversityStudy collection is registered in onCreateView and removed in
 * onDestroyView. It feeds initRecyclerView, which rebuilds the RecyclerView from the delivered
 * items. The floating button opens a dialog whose spinners are fed from parallel display and
 * English lists; selection listeners copy English names into shared holders, and the save button
 * writes those holders to two Firestore locations. Snapshots reach the list only while the global
 * aFragmentView names this fragment: onStart sets it and the back handler changes it.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddInformationUniversityStudyVisitCardBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.visit_card.AddInformationUniversityStudyVisitCard
import com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationUniversityStudyVisitCardItem
import kotlin.jvm.internal.Ref

class AddInformationUniversityStudyVisitCardFragment : Fragment() {

    /**
     * Replaced with a fresh Section each time initRecyclerView runs.
     */
    private lateinit var citySection: Section
    /**
     * Live snapshot registration for the user's entries. It is removed before re-registering and
     * in onDestroyView, so at most one listener from this fragment is active.
     */
    private var cityRegistration: ListenerRegistration? = null
    internal val db = Firebase.firestore
    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in at that
     * moment, so this screen needs an authenticated session.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private lateinit var binding: FragmentAddInformationUniversityStudyVisitCardBinding

    /**
     * These fragments are concatenated in cityListener into productNext, which the snapshot
     * handler compares with the running activity's package name.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private var animalsControl = ""

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var productNext = ""

    /**
     * Marks this fragment as current in the global aFragmentView. The snapshot handler only
     * delivers items while that value matches, so returning to this screen re-enables list
     * updates.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddInformationUniversityStudyVisitCardFragment"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removing any earlier registration first keeps a re-created view from stacking a second
        // listener on the same collection.
        cityRegistration?.remove()
        cityRegistration = cityListener { initRecyclerView(it) }

        binding = FragmentAddInformationUniversityStudyVisitCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration here stops snapshots from rebuilding a list whose view no longer
     * exists; nulling it makes the next onCreateView start clean.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.supportActionBar?.title = context?.getString(R.string.university_study).toString()
        // Each click builds new lists, holders, adapters and a new dialog, so no selection carries
        // over from a previous dialog.
        binding.fabAddInformationUniversityStudyVisitCard.setOnClickListener {
            // Unselected fields stay as the string "null" and are written as such, including into
            // document ids and path segments. The selection listeners write the English names
            // into these holders.
            fun box() = Ref.ObjectRef<String>().apply { element = "null" }
            val countryBox = box()
            // Display lists hold the names shown in the spinners. The matching *En lists below
            // hold English names at the same positions, and those are what get saved.
            val countries = ArrayList<String>()
            val states = ArrayList<String>()
            val stateBox = box()

            val countriesEn = ArrayList<String>()
            val statesEn = ArrayList<String>()
            val universityNamesEn = ArrayList<String>()
            val facultiesEn = ArrayList<String>()
            val specializationsEn = ArrayList<String>()
            val optionsEn = ArrayList<String>()
            val phasesEn = ArrayList<String>()

            val universityNameBox = box()
            val universityNames = ArrayList<String>()

            val facultyBox = box()
            val faculties = ArrayList<String>()

            val specializationBox = box()
            val specializations = ArrayList<String>()

            val optionBox = box()
            val options = ArrayList<String>()

            val phaseBox = box()
            val phases = ArrayList<String>()

            val academicYearBox = box()
            val academicYears = ArrayList<String>()

            val academicYearEndBox = box()
            val academicYearEnds = ArrayList<String>()

            // Inflated with no parent because AlertDialog.Builder.setView attaches it.
            val view1 = LayoutInflater.from(context).inflate(R.layout.dialog_box_add_information_university_study, null)
            val userCountrySpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyCountry)
            val userStateSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyState )
            val userUniversityNameSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyName)
            val userFacultyNameSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyFaculty)
            val userPhaseSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyPhase)
            val userSpecializationsNameSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudySpecialization)
            val userOptionsNameSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyOption)
            val userAcademicYearSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyAcademicYear)
            val userAcademicYearEndSpinner = view1.findViewById<Spinner>(R.id.spinnerAddUniversityStudyAcademicYearEnd)

            // The dialog's save button; its click handler further down writes the current holders
            // to Firestore.
            val userPhoneEditText = view1.findViewById<Button>(R.id.btnAddUniversityStudy)
            val builder = AlertDialog.Builder(context).setView(view1)
            // show() returns the dialog, kept so the save handler can dismiss it.
            val dialog = builder.setTitle(context?.getString(R.string.university_study).toString()).show()

            // Each ArrayAdapter keeps a reference to its list. Code that adds to or clears a list
            // must call that adapter's notifyDataSetChanged for the spinner to show the change.
            val stateAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, states)
            val countryAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, countries)
            val universityNameAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, universityNames)
            val facultyAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, faculties)
            val specializationAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                specializations
            )
            val optionAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, options)
            val phaseAdapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, phases)
            val academicYearAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                academicYears
            )
            val academicYearEndAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                academicYearEnds
            )

            // Loads every country document once per dialog. Each document carries its name under
            // language-code fields, and "en" is always read for storage.
            val colRef = db.collection("maps")
            colRef.get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    for (document in task.getResult()) {
                        // If the global language matches none of the codes below, the spinner
                        // shows the literal "country". If the matching field is missing, getString
                        // returns null and toString() makes it the text "null".
                        var country = "country"
                        if (language == "ar") {
                            country = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            country = document.getString("en").toString()
                        }

                        if (language == "es") {
                            country = document.getString("es").toString()
                        }

                        if (language == "fr") {
                            country = document.getString("fr").toString()
                        }

                        if (language == "pt") {
                            country = document.getString("pt").toString()
                        }

                        if (language == "zh") {
                            country = document.getString("zh").toString()
                        }

                        if (language == "hi") {
                            country = document.getString("hi").toString()
                        }

                        if (language == "fa") {
                            country = document.getString("fa").toString()
                        }

                        if (language == "it") {
                            country = document.getString("it").toString()
                        }

                        if (language == "vi") {
                            country = document.getString("vi").toString()
                        }

                        if (language == "jv") {
                            country = document.getString("jv").toString()
                        }

                        if (language == "pa") {
                            country = document.getString("pa").toString()
                        }

                        if (language == "bn") {
                            country = document.getString("bn").toString()
                        }

                        if (language == "ru") {
                            country = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            country = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            country = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            country = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            country = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            country = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            country = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            country = document.getString("th").toString()
                        }
                        if (language == "te") {
                            country = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            country = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            country = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            country = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            country = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            country = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            country = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            country = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            country = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            country = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            country = document.getString("pl").toString()
                        }


                        // Added in the same iteration as the display name, so countries[i] and
                        // countriesEn[i] always describe the same document; a position from the
                        // country spinner indexes both.
                        val en = document.getString("en").toString()
                        countriesEn.add(en)
                        countries.add(country)
                    }
                    // Called once after all documents are added. A failed read leaves the country
                    // list empty with no message.
                    countryAdapter.notifyDataSetChanged()
                }
            }

            countryAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userCountrySpinner.adapter = countryAdapter

            // Built once and reused; it receives the English country list and the country holder,
            // plus every dependent list and the state adapter.
            val countrySelection = CountrySelectionListener(statesEn, states, universityNamesEn, universityNames, facultiesEn, faculties, specializationsEn, specializations, optionsEn, options, countryBox, countriesEn, this, stateAdapter)
            userCountrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Changing country resets every dependent list and loads the country's states,
                    // so a stale state, university, faculty, specialization or option can't survive
                    // under a different country.
                    countrySelection.onItemSelected(parent!!, view, position, id)
                    // Refreshes each dependent spinner after the listener has changed their lists;
                    // a list that changed without its adapter being notified would not update on
                    // screen.
                    stateAdapter.notifyDataSetChanged()
                    universityNameAdapter.notifyDataSetChanged()
                    facultyAdapter.notifyDataSetChanged()
                    specializationAdapter.notifyDataSetChanged()
                    optionAdapter.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            stateAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userStateSpinner.adapter = stateAdapter

            // Also given the country holder, so the state step can see which country the user
            // picked.
            val stateSelection = StateSelectionListener(universityNamesEn, universityNames, facultiesEn, faculties, specializationsEn, specializations, optionsEn, options, stateBox, statesEn, this, countryBox, universityNameAdapter)
            userStateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The !! relies on the Spinner always passing itself as parent.
                    stateSelection.onItemSelected(parent!!, view, position, id)
                    universityNameAdapter.notifyDataSetChanged()
                    facultyAdapter.notifyDataSetChanged()
                    specializationAdapter.notifyDataSetChanged()
                    optionAdapter.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            universityNameAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userUniversityNameSpinner.adapter = universityNameAdapter

            // Generics are erased, so this cast only changes the static type. The listener writes
            // into the same holder object that the save handler later reads as universityNameBox.
            val universitySelection = UniversityStudySelectionListener(facultiesEn, faculties, specializationsEn, specializations, optionsEn, options, universityNameBox as Ref.ObjectRef<String?>, universityNamesEn, this, facultyAdapter, phasesEn, phases, phaseAdapter)
            userUniversityNameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    universitySelection.onItemSelected(parent!!, view, position, id)
                    // Runs after the university listener returns and empties the phase lists, so
                    // phases from the previously selected university are dropped from the phase
                    // spinner.
                    phasesEn.clear()
                    phases.clear()
                    facultyAdapter.notifyDataSetChanged()
                    phaseAdapter.notifyDataSetChanged()
                    specializationAdapter.notifyDataSetChanged()
                    optionAdapter.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            facultyAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userFacultyNameSpinner.adapter = facultyAdapter

            // Given the university holder as well as its own, so faculty-level work can refer to
            // the university chosen above it.
            val facultySelection = UniversityStudyFacultySelectedListener(specializationsEn, specializations, optionsEn, options, facultyBox, facultiesEn, this, universityNameBox, specializationAdapter)
            userFacultyNameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    facultySelection.onItemSelected(parent!!, view, position, id)
                    specializationAdapter.notifyDataSetChanged()
                    optionAdapter.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            phaseAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userPhaseSpinner.adapter = phaseAdapter

            // Phase has no dependent spinner, so a plain listener that only fills phaseBox from
            // phasesEn is enough.
            userPhaseSpinner.onItemSelectedListener = UniversityStudyPhaseSelectedListener(phaseBox, phasesEn)

            specializationAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userSpecializationsNameSpinner.adapter = specializationAdapter
            // Receives both the university and faculty holders, and refreshes only the option
            // spinner, the one level below specialization.
            val specializationSelection = UniversityStudySpecializationSelectedListener(optionsEn, options, specializationBox, specializationsEn, this, universityNameBox, facultyBox, optionAdapter)
            userSpecializationsNameSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    specializationSelection.onItemSelected(parent!!, view, position, id)
                    optionAdapter.notifyDataSetChanged()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            optionAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userOptionsNameSpinner.adapter = optionAdapter

            // Option, academic year and academic year end are leaf choices. Their listeners only
            // receive a holder and a list, and no adapter is refreshed after them.
            userOptionsNameSpinner.onItemSelectedListener = UniversityStudyOptionSelectedListener(optionBox, optionsEn)

            academicYearAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userAcademicYearSpinner.adapter = academicYearAdapter

            // Unlike the other leaf spinners, academic years are stored from the displayed list
            // itself, since no separate English list exists for them.
            userAcademicYearSpinner.onItemSelectedListener = UniversityStudyAcademicYearSelectedListener(academicYearBox, academicYears)

            academicYearEndAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            userAcademicYearEndSpinner.adapter = academicYearEndAdapter

            userAcademicYearEndSpinner.onItemSelectedListener = AcademicYearEndSelectionListener(academicYearEndBox, academicYearEnds)


            userPhoneEditText.setOnClickListener {
                // Built at click time from the holders, so it captures whatever the spinners last
                // selected. Any field never chosen is saved as "null".
                val user =
                    mapOf(
                        "uid" to currentUsersId,
                        "university" to universityNameBox.element,
                        "faculty" to facultyBox.element,
                        "phase" to phaseBox.element,
                        "option" to optionBox.element,
                        "specialization" to specializationBox.element,
                        "academicYear" to academicYearBox.element,
                        "academicYearEnd" to academicYearEndBox.element,
                    )
                // Saves into the collection watched by cityListener, so a successful write
                // triggers a snapshot and the list rebuilds. The document id joins university,
                // option and phase with dashes: university "U", option "O", phase "P" gives
                // "U-O-P". Saving the same triple again merges into that document rather than
                // adding one.
                db.collection("users")
                    .document(currentUsersId).collection("InformationUniversityStudy")
                    .document("${universityNameBox.element}-${optionBox.element}-${phaseBox.element}")
                    .set(user, SetOptions.merge())
                    .addOnSuccessListener {
                        // context?.let skips the toast if the fragment is detached by the time the
                        // write completes.
                        context?.let { Toast.makeText(it,"location save data", Toast.LENGTH_LONG).show() }
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                // Second copy indexed by university, faculty, phase and option, with the user's id
                // as the last document, so each user has one entry per combination. Faculty and
                // option values are used as collection names here.
                db.collection("UniversityStudy")
                    .document(universityNameBox.element)
                    .collection(facultyBox.element)
                    .document(phaseBox.element).collection(optionBox.element)
                    .document(currentUsersId)
                    .set(user, SetOptions.merge())
                    .addOnSuccessListener {
                        context?.let { Toast.makeText(it,"location save data", Toast.LENGTH_LONG).show() }

                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                // Dismissed immediately without waiting for either write; results are only
                // reported through the toasts and logs above.
                dialog.dismiss()
            }
        }

        val onBackPressed = requireActivity().onBackPressedDispatcher
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // cannot fire for a stale view.
        onBackPressed.addCallback(viewLifecycleOwner) {
            val directions =
                AddInformationUniversityStudyVisitCardFragmentDirections.actionAddInformationUniversityStudyVisitCardFragmentToLastItemVisitCardFragment()
            view.findNavController().navigate(directions)

            // Changing aFragmentView makes this fragment's snapshot handler stop delivering items,
            // even before the listener is removed.
            aFragmentView = "LastItemVisitCardFragment"
        }
    }

    /**
     * Listens to the signed-in user's InformationUniversityStudy collection and, on each accepted
     * snapshot, maps every document into a list item and hands the whole list to onListen. It
     * returns the registration, and the caller must remove it. Delivery needs three conditions: no
     * error, aFragmentView naming this fragment, and the running package name equal to
     * productNext.
     */
    private fun cityListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // Builds the expected package name; items are only delivered when it matches the running app
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo") {
            if (nextProducts == "zajee") {
                productNext =  "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
            }
        }

        // The listener fires once with the current contents and again after every change,
        // including the writes made by the dialog's save button.
        val registrationCityName = db.collection("users").document(currentUsersId).collection("InformationUniversityStudy")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are ignored, and the list keeps whatever it last showed.
                    return@addSnapshotListener
                }

                if (aFragmentView == "AddInformationUniversityStudyVisitCardFragment") {
                    if (requireActivity().packageName == productNext) {
                        val item = ArrayList<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            // Documents that can't be mapped to the model are skipped, so one bad
                            // document doesn't hide the others.
                            val burgerItem =
                                it.toObject(AddInformationUniversityStudyVisitCard::class.java)
                                    ?: return@forEach
                            // requireActivity throws if the fragment is detached. Removing the
                            // registration in onDestroyView keeps callbacks from arriving after
                            // the view is gone.
                            val context = requireActivity() as Context
                            item.add(
                                AddInformationUniversityStudyVisitCardItem(
                                    id,
                                    burgerItem,
                                    context
                                )
                            )

                        }
                        // Called with the complete list, which may be empty, so the receiver
                        // replaces the shown list rather than appending to it.
                        onListen(item)
                    }

                }
            }

        return registrationCityName
    }

    /**
     * Creates a new layout manager, adapter and Section on each call, so every snapshot replaces
     * the RecyclerView's contents wholesale instead of diffing against the old list.
     */
    internal fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        val recyclerViews = binding.addInformationUniversityStudyVisitCardRecycle

        val layoutManager0 = LinearLayoutManager(activity)
        recyclerViews.layoutManager = layoutManager0


        val adapter = GroupAdapter<GroupieViewHolder>()
        citySection = Section(item)
        adapter.add(citySection)


        adapter.setOnItemClickListener(onItemClick)
        adapter.setOnItemLongClickListener(onItemLongClick)

        recyclerViews.adapter = adapter
    }


    /**
     * Tapping an entry shows its university; other item types are ignored.
     */
    val onItemClick: OnItemClickListener = OnItemClickListener { item, _ ->
        if (item is AddInformationUniversityStudyVisitCardItem) {
            Toast.makeText(context, item.addInformationUniversityStudyVisitCard.university, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Returns true only for entry items, marking the long press as handled; for anything else it
     * returns false, so the press is not consumed.
     */
    private val onItemLongClick: OnItemLongClickListener =
        OnItemLongClickListener { item, _ ->
            if (item is AddInformationUniversityStudyVisitCardItem) {
                Toast.makeText(context, item.addInformationUniversityStudyVisitCard.university, Toast.LENGTH_SHORT).show()

                return@OnItemLongClickListener true
            }
            false
        }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities gets null and returns null, so the result is false. A
     * network with only other transports also gives false. If the fragment has no context, the
     * cast on the next line throws instead of returning false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
