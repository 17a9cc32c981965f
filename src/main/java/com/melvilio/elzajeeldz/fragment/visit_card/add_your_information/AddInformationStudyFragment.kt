/*
 * Lists the user's studies and adds new ones through a dialog. A snapshot listener on
 * users/{me}/InformationStudy is set up in onCreateView and removed in onDestroyView. It turns
 * documents into rows and passes them through InitRecyclerViewReference to initRecyclerView, but
 * only while the shared marker set in onStart names this screen and the package name matches the
 * one joined from the fields. The dialog's spinners are backed by this fragment's lists. The
 * selection listeners receive the fragment, so they can refill those lists and set the *Val fields
 * that the save button writes.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddInformationStudyBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.visit_card.AddInformationUniversityStudyVisitCard
import com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationUniversityStudyVisitCardItem

/**
 * The visit card's "education" screen: the user's studies (users/{me}/InformationStudy), and a
 * dialog that picks country, state, university (the state's "University" list, which the state
 * spinner's listener loads as its cities), school, phase and academic year, then saves them.
 */
class AddInformationStudyFragment : Fragment() {

    internal val db = Firebase.firestore
    /**
     * Read at construction, so creating the fragment with nobody signed in throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private lateinit var binding: FragmentAddInformationStudyBinding
    private var studyRegistration: ListenerRegistration? = null

    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Holds an empty string until studyListener builds it.
     */
    private var productNext = ""

    /**
     * These belong to the fragment rather than the dialog, so each dialog reuses them. The
     * listener classes reach them through the fragment they are given.
     */
    val subjectsCountry = ArrayList<String>()
    val subjectsCountryEn = ArrayList<String>()
    val subjectsState = ArrayList<String>()
    val subjectsStateEn = ArrayList<String>()
    val subjectsCity = ArrayList<String>()
    val subjectsCityEn = ArrayList<String>()
    val subjectsSchool = ArrayList<String>()
    val subjectsSchoolEn = ArrayList<String>()
    val subjectsPhase = ArrayList<String>()
    val subjectsPhaseEn = ArrayList<String>()
    val subjectsDate = ArrayList<String>()

    // Unselected fields stay "null" and are saved as such, as in the university study screen.
    var countryVal = "null"
    var stateVal = "null"
    var cityVal = "null"
    var schoolVal = "null"
    var phaseVal = "null"
    var academicYear = "null"

    override fun onStart() {
        super.onStart()
        aFragmentView = "AddInformationStudyFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddInformationStudyBinding.inflate(inflater, container, false)
        // Removes any registration still held before making the new one, so at most one listener
        // feeds this fragment.
        studyRegistration?.remove()
        studyRegistration = studyListener(InitRecyclerViewReference(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabAddInformationStudy.setOnClickListener { showAddDialog() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true, BackToVisitCardCallback(view))
    }

    override fun onDestroyView() {
        studyRegistration?.remove()
        studyRegistration = null
        super.onDestroyView()
    }

    private fun showAddDialog() {
        // Inflated with no parent, because the dialog supplies its own.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_add_information_study, null)
        val dialog = AlertDialog.Builder(context).setView(dialogView)
            .setTitle(context?.getString(R.string.education).toString()).show()
        // The adapter wraps the given list itself, so later additions followed by
        // notifyDataSetChanged appear in the spinner.
        fun spinner(id: Int, items: List<String>): ArrayAdapter<String> {
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
            adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            dialogView.findViewById<Spinner>(id).adapter = adapter
            return adapter
        }
        val countryAdapter = spinner(R.id.spinnerAddStudyCountry, subjectsCountry)
        val stateAdapter = spinner(R.id.spinnerAddStudyState, subjectsState)
        val cityAdapter = spinner(R.id.spinnerAddStudyCity, subjectsCity)
        // The school, phase and year adapters are not kept, so this method can refresh only the
        // country, state and city spinners.
        spinner(R.id.spinnerAddStudySchool, subjectsSchool)
        spinner(R.id.spinnerAddStudyPhase, subjectsPhase)
        spinner(R.id.spinnerAddStudyAcademicYear, subjectsDate)
        // The country listener gets both the state and city adapters, so a new country can refresh
        // both lists below it. The state listener gets only the city adapter.
        dialogView.findViewById<Spinner>(R.id.spinnerAddStudyCountry).onItemSelectedListener = CountrySelectedListener(this, stateAdapter, cityAdapter)
        dialogView.findViewById<Spinner>(R.id.spinnerAddStudyState).onItemSelectedListener = StateSelectedListener(this, cityAdapter)
        dialogView.findViewById<Spinner>(R.id.spinnerAddStudyCity).onItemSelectedListener = CitySelectedListener(this)
        dialogView.findViewById<Spinner>(R.id.spinnerAddStudySchool).onItemSelectedListener = SchoolSelectedListener(this)
        dialogView.findViewById<Spinner>(R.id.spinnerAddStudyPhase).onItemSelectedListener = PhaseSelectedListener(this)
        dialogView.findViewById<Spinner>(R.id.spinnerAddStudyAcademicYear).onItemSelectedListener = AcademicYearSelectedListener(this)

        // Countries are maps/{country}; the English name, the document's key, sits at the same
        // index as the shown one.
        subjectsCountry.clear()
        subjectsCountryEn.clear()
        // A country without the language field or "en" gets the string "null" from toString. Both
        // lists therefore keep the same length, and their indexes stay paired.
        db.collection("maps").get().addOnSuccessListener { result ->
            for (document in result) {
                subjectsCountry.add(document.getString(language).toString())
                subjectsCountryEn.add(document.getString("en").toString())
            }
            countryAdapter.notifyDataSetChanged()
        }

        dialogView.findViewById<Button>(R.id.btnAddStudy).setOnClickListener {
            // The *Val fields are not reset when a dialog opens. They hold whatever the listeners
            // last set, which may come from an earlier dialog.
            val study = mapOf(
                "uid" to currentUsersId,
                "country" to countryVal,
                "state" to stateVal,
                "university" to cityVal,
                "faculty" to schoolVal,
                "phase" to phaseVal,
                "academicYear" to academicYear,
                // The list's rows read the university-study shape; a study has no specialization
                // or option, which stay "null" as unselected fields do.
                "specialization" to "null",
                "option" to "null",
            )
            // The id joins university, faculty and phase, for example "A-B-C". Saving the same
            // three values again merges into that document instead of adding a row. Saving with
            // nothing chosen writes to "null-null-null".
            db.collection("users").document(currentUsersId).collection("InformationStudy")
                .document("$cityVal-$schoolVal-$phaseVal").set(study, SetOptions.merge())
                .addOnSuccessListener {
                    // The toast appears only if the fragment still has a context when the write
                    // succeeds.
                    context?.let { Toast.makeText(it, it.getString(R.string.education), Toast.LENGTH_LONG).show() }
                }
            // The dialog is dismissed at once, not after the write; only success has a listener.
            dialog.dismiss()
        }
    }

    /** The user's studies, handed on only while this screen is shown and behind the package-name gate. */
    private fun studyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Both compared fields are private constants holding these same literals, so productNext
        // is always built here.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsJob$animalsUsers$animalsProduct$phoneUsers$passwordUsers$nextProducts$control"
        }
        return db.collection("users").document(currentUsersId).collection("InformationStudy")
            .addSnapshotListener { snapshot, e ->
                if (e != null || snapshot == null) return@addSnapshotListener
                if (aFragmentView == "AddInformationStudyFragment" && requireActivity().packageName == productNext) {
                    // Rows use the university-study model, which is why the save map fills in
                    // specialization and option.
                    onListen(snapshot.documents.mapNotNull { document ->
                        document.toObject(AddInformationUniversityStudyVisitCard::class.java)
                            ?.let { AddInformationUniversityStudyVisitCardItem(document.id, it, requireActivity()) }
                    })
                }
            }
    }

    fun initRecyclerView(items: List<Item>) {
        // Each snapshot installs a new adapter and layout manager rather than updating the old
        // ones.
        binding.addInformationStudyRecycler.layoutManager = LinearLayoutManager(activity)
        binding.addInformationStudyRecycler.adapter = GroupAdapter<GroupieViewHolder>().apply { add(Section(items)) }
    }
}
