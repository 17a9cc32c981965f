/*
 * Lets the signed-in user add computer-program entries to their visit card and shows the entries
 * already stored for them. A floating button opens a dialog with three chained spinners: choosing
 * a program loads its types from Firestore, and choosing a type loads its certificates, with each
 * step first clearing the lists below it. The Add button writes the chosen English names, plus a
 * level from a radio group, to two Firestore locations: one under the user, and one grouped by
 * country, state, program and type. A snapshot listener registered in onCreateView rebuilds the
 * recycler list on each change and is removed in onDestroyView.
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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.databinding.FragmentAddInformationComputerProgramsVisitCardBinding
import com.melvilio.elzajeeldz.model.visit_card.AddInformationComputerPrograms
import com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationComputerProgramsItem

/**
 * Dialog selections live in fields shared by the spinner callbacks and the Add button, so
 * whichever callback ran last decides what gets saved.
 */
class AddInformationComputerProgramsVisitCardFragment : Fragment() {
    /**
     * Assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException; initRecyclerView therefore relies on snapshots
     * arriving only after the view has been created.
     */
    private lateinit var binding : FragmentAddInformationComputerProgramsVisitCardBinding
    /**
     * Replaced with a new Section on every call to initRecyclerView.
     */
    private var citySection : Section? = null
    /**
     * Handle returned by cityListener, kept so onDestroyView can stop the snapshot listener; it is
     * null again once removed.
     */
    private var cityRegistration : ListenerRegistration? = null
    private val db = Firebase.firestore
    /**
     * Display names of top-level programs in the current language, index-aligned with
     * subjectsComputerProgramsEn because both lists get one entry per document in the same loop.
     */
    private val subjectsComputerPrograms: MutableList<String> = mutableListOf()
    /**
     * Display names of the types under the chosen program, aligned by index with
     * subjectsComputerProgramsTypeEn.
     */
    private val subjectsComputerProgramsType: MutableList<String> = mutableListOf()
    /**
     * English name of the selected program, used both as a Firestore document ID and as the saved
     * value; the literal "null" means nothing has been chosen yet.
     */
    private var computerProgramsVal: String = "null"
    /**
     * English name of the selected type; it stays "null" until a type query returns at least one
     * row, and it also forms part of the saved document ID.
     */
    private var computerProgramsTypeVal: String = "null"
    /**
     * English names read from each document's "en" field, used for IDs and saving whatever the
     * display language is.
     */
    private val subjectsComputerProgramsEn: MutableList<String> = mutableListOf()
    private val subjectsComputerProgramsTypeEn: MutableList<String> = mutableListOf()
    /**
     * Read when the fragment object is constructed, so a signed-in user must exist at that moment,
     * or the !! throws before any lifecycle method runs.
     */
    private val currentUserId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Display names of certificates, aligned by index with subjectsComputerProgramsCertificateEn.
     */
    private val subjectsComputerProgramsCertificate: MutableList<String> = mutableListOf()
    /**
     * English certificate name saved with the entry; reset to "null" whenever a new type list
     * arrives and before any certificate is chosen.
     */
    private var computerProgramsCertificateVal: String = "null"
    private val subjectsComputerProgramsCertificateEn: MutableList<String> = mutableListOf()
    /**
     * Set in cityListener by joining constants below; lateinit, so it must not be read before
     * cityListener runs.
     */
    private lateinit var animalsControl: String
    /**
     * Set only inside the condition branch in cityListener, then compared with the running app's
     * package name in the snapshot callback.
     */
    private lateinit var productNext : String
    /**
     * These constant pieces are joined in cityListener; the order in which they are joined there,
     * not the order declared here, decides the result.
     */
    private val animalsJob : String = "com"
    private val animalsUsers: String = ".zaj"
    private val animalsProduct : String = "eel"
    private val phoneUsers: String = "soo"
    private val passwordUsers: String = "ks.el"
    private val nextProducts : String = "zajee"
    private val control : String = "ldz"

    /**
     * Marks this fragment as the visible one in the shared aFragmentView global; the snapshot
     * callback in cityListener rebuilds the list only while this value matches.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "AddInformationComputerProgramsVisitCardFragment"
    }

    /**
     * Wires up the add dialog and the back-press route once the view exists; binding is already
     * set, because onCreateView runs first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not an AppCompatActivity, and supportActionBar
        // may still be null, hence the safe call.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = context?.getString(R.string.computer_programs).toString()
        // Each click builds a fresh dialog with its own adapters and listeners, but the lists and
        // selected values are fragment fields, so they carry over between dialogs until a new
        // query clears them.
        binding.fabAddInformationComputerProgramsVisitCard.setOnClickListener {
            // Level chosen in the radio group; if no radio button is ever checked, it keeps its
            // initial value and is saved that way.
            var varReading = ""
            val inflater = LayoutInflater.from(context)
            // Inflated with a null parent because AlertDialog provides its own container through
            // setView.
            val subView = inflater.inflate(R.layout.dialog_box_add_information_computer_programs, null)

            val spinnerAddInformationComputerProgramsType = subView.findViewById<Spinner>(R.id.spinnerAddInformationComputerProgramsType)
            val spinnerAddInformationComputerPrograms = subView.findViewById<Spinner>(R.id.spinnerAddInformationComputerPrograms)
            val rgAddInformationComputerPrograms = subView.findViewById<RadioGroup>(R.id.rgAddInformationComputerPrograms)
            val radioAddInformationComputerProgramsBad = subView.findViewById<RadioButton>(R.id.radioAddInformationComputerProgramsBad)
            val radioAddInformationComputerProgramsMiddle = subView.findViewById<RadioButton>(R.id.radioAddInformationComputerProgramsMiddle)
            val radioAddInformationComputerProgramsGood = subView.findViewById<RadioButton>(R.id.radioAddInformationComputerProgramsGood)
            val buttonAddInformationComputerProgramsAdd = subView.findViewById<Button>(R.id.buttonAddInformationComputerProgramsAdd)
            val buttonAddInformationComputerProgramsCancel = subView.findViewById<Button>(R.id.buttonAddInformationComputerProgramsCancel)
            val builder = AlertDialog.Builder(context).setView(subView)
            // show() displays the dialog at once, before any Firestore data arrives, so the
            // spinners start empty and fill in as queries complete.
            val dialog = builder.setTitle(context?.getString(R.string.computer_programs).toString()).show()

            // The adapters wrap the field lists themselves, so a spinner is refreshed by changing
            // its list and then calling notifyDataSetChanged.
            val aAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsComputerPrograms)
            val bAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsComputerProgramsType)
            val cAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjectsComputerProgramsCertificate)

            // First stage: reads every document in the top-level collection and builds the program
            // list from them.
            val docRef = db.collection("computer programs")
            docRef.get().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Both lists are cleared together before refilling, so reopening the dialog
                    // does not duplicate entries and the two lists stay index-aligned.
                    subjectsComputerProgramsEn.clear()
                    subjectsComputerPrograms.clear()
                    for (document in task.result!!) {
                        // Placeholder kept when language matches none of the codes below;
                        // getString returns null for a missing field, and calling toString on that
                        // null gives the text "null".
                        var nameComputerPrograms = "country"
                        // Each check compares against a different code, so at most one branch
                        // assigns; together they read the field named after the current language,
                        // e.g. language "de" reads the "de" field.
                        if (language == "ar") {
                            nameComputerPrograms = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            nameComputerPrograms = document.getString("en").toString()
                        }
                        if (language == "es") {
                            nameComputerPrograms = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            nameComputerPrograms = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            nameComputerPrograms = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            nameComputerPrograms = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            nameComputerPrograms = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            nameComputerPrograms = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            nameComputerPrograms = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            nameComputerPrograms = document.getString("vi").toString()
                        }
                        if (language == "jv") {
                            nameComputerPrograms = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            nameComputerPrograms = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            nameComputerPrograms = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            nameComputerPrograms = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            nameComputerPrograms = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            nameComputerPrograms = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            nameComputerPrograms = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            nameComputerPrograms = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            nameComputerPrograms = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            nameComputerPrograms = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            nameComputerPrograms = document.getString("th").toString()
                        }
                        if (language == "te") {
                            nameComputerPrograms = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            nameComputerPrograms = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            nameComputerPrograms = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            nameComputerPrograms = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            nameComputerPrograms = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            nameComputerPrograms = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            nameComputerPrograms = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            nameComputerPrograms = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            nameComputerPrograms = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            nameComputerPrograms = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            nameComputerPrograms = document.getString("pl").toString()
                        }
                        // The English name is read for every document whatever the language, so a
                        // document without an "en" field still adds the string "null", keeping
                        // both lists the same length.
                        val nameComputerProgramsEn = document.getString("en").toString()
                        subjectsComputerProgramsEn.add(nameComputerProgramsEn)
                        subjectsComputerPrograms.add(nameComputerPrograms)
                    }
                    // Runs only on success; on failure nothing is shown and the spinner stays
                    // empty.
                    aAdapter.notifyDataSetChanged()
                }
            }
            aAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // Despite its name, this spinner shows the top-level program list backed by aAdapter.
            spinnerAddInformationComputerProgramsType.adapter = aAdapter
            // Program selection clears everything below it, then loads the types for the chosen
            // program.
            spinnerAddInformationComputerProgramsType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>, p1: View?, position: Int, p3: Long){
                    // Clearing before the query leaves the type and certificate spinners empty
                    // while the request is in flight, so no row left over from the previous
                    // program can be picked.
                    subjectsComputerProgramsTypeEn.clear()
                    subjectsComputerProgramsType.clear()
                    subjectsComputerProgramsCertificateEn.clear()
                    subjectsComputerProgramsCertificate.clear()
                    bAdapter.notifyDataSetChanged()
                    cAdapter.notifyDataSetChanged()
                    // position indexes the English list, which lines up with the displayed one;
                    // picking row 2 of the localized names stores the "en" value of that same
                    // document.
                    computerProgramsVal = subjectsComputerProgramsEn[position].toString()
                    // Captured so the completion handler can tell whether the user changed the
                    // program while this request was pending.
                    val requestedProgram = computerProgramsVal
                    // Types live in a subcollection of the program document, whose ID is the
                    // English program name.
                    val is2Ref = db.collection("computer programs")
                        .document(computerProgramsVal).collection("computer programs").get()
                    // A failed type query is only logged, leaving the type and certificate
                    // spinners empty.
                    is2Ref.addOnCompleteListener { task ->
                        if (task.isSuccessful && requestedProgram == computerProgramsVal) {
                            // Reached only if the selection is unchanged: if the user picks
                            // program A and then B, and A's types arrive last, requestedProgram is
                            // A while computerProgramsVal is B, so A's list is discarded.
                            subjectsComputerProgramsTypeEn.clear()
                            subjectsComputerProgramsType.clear()
                            for (document in task.result!!) {
                                // Same language lookup as the program list, with its own
                                // placeholder for unmatched codes.
                                var nameComputerProgramsType = "specialization"
                                if (language == "ar") {
                                    nameComputerProgramsType =
                                        document.getString("ar").toString()
                                }
                                if (language == "en") {
                                    nameComputerProgramsType =
                                        document.getString("en").toString()
                                }
                                if (language == "es") {
                                    nameComputerProgramsType =
                                        document.getString("es").toString()
                                }
                                if (language == "fr") {
                                    nameComputerProgramsType =
                                        document.getString("fr").toString()
                                }
                                if (language == "pt") {
                                    nameComputerProgramsType =
                                        document.getString("pt").toString()
                                }
                                if (language == "zh") {
                                    nameComputerProgramsType =
                                        document.getString("zh").toString()
                                }
                                if (language == "hi") {
                                    nameComputerProgramsType =
                                        document.getString("hi").toString()
                                }
                                if (language == "fa") {
                                    nameComputerProgramsType =
                                        document.getString("fa").toString()
                                }
                                if (language == "it") {
                                    nameComputerProgramsType =
                                        document.getString("it").toString()
                                }
                                if (language == "vi") {
                                    nameComputerProgramsType =
                                        document.getString("vi").toString()
                                }
                                if (language == "jv") {
                                    nameComputerProgramsType =
                                        document.getString("jv").toString()
                                }
                                if (language == "pa") {
                                    nameComputerProgramsType =
                                        document.getString("pa").toString()
                                }
                                if (language == "bn") {
                                    nameComputerProgramsType =
                                        document.getString("bn").toString()
                                }
                                if (language == "ru") {
                                    nameComputerProgramsType =
                                        document.getString("ru").toString()
                                }
                                if (language == "ja") {
                                    nameComputerProgramsType =
                                        document.getString("ja").toString()
                                }
                                if (language == "tr") {
                                    nameComputerProgramsType =
                                        document.getString("tr").toString()
                                }
                                if (language == "de") {
                                    nameComputerProgramsType =
                                        document.getString("de").toString()
                                }
                                if (language == "ps") {
                                    nameComputerProgramsType =
                                        document.getString("ps").toString()
                                }
                                if (language == "ur") {
                                    nameComputerProgramsType =
                                        document.getString("ur").toString()
                                }
                                if (language == "ms") {
                                    nameComputerProgramsType =
                                        document.getString("ms").toString()
                                }
                                if (language == "th") {
                                    nameComputerProgramsType =
                                        document.getString("th").toString()
                                }
                                if (language == "te") {
                                    nameComputerProgramsType =
                                        document.getString("te").toString()
                                }
                                if (language == "ta") {
                                    nameComputerProgramsType =
                                        document.getString("ta").toString()
                                }
                                if (language == "mr") {
                                    nameComputerProgramsType =
                                        document.getString("mr").toString()
                                }
                                if (language == "in") {
                                    nameComputerProgramsType =
                                        document.getString("in").toString()
                                }
                                if (language == "uk") {
                                    nameComputerProgramsType =
                                        document.getString("uk").toString()
                                }
                                if (language == "am") {
                                    nameComputerProgramsType =
                                        document.getString("am").toString()
                                }
                                if (language == "sw") {
                                    nameComputerProgramsType =
                                        document.getString("sw").toString()
                                }
                                if (language == "ko") {
                                    nameComputerProgramsType =
                                        document.getString("ko").toString()
                                }
                                if (language == "el") {
                                    nameComputerProgramsType =
                                        document.getString("el").toString()
                                }
                                if (language == "sq") {
                                    nameComputerProgramsType =
                                        document.getString("sq").toString()
                                }
                                if (language == "pl") {
                                    nameComputerProgramsType =
                                        document.getString("pl").toString()
                                }
                                // The English type name is kept aligned with the display name, as
                                // in the first stage.
                                val nameComputerProgramsTypeEn = document.getString("en").toString()
                                subjectsComputerProgramsTypeEn.add(nameComputerProgramsTypeEn)
                                subjectsComputerProgramsType.add(nameComputerProgramsType)
                            }
                            // The type list is filled before the selection reset below, so row 0
                            // exists when setSelection runs.
                            bAdapter.notifyDataSetChanged()
                            // The type spinner is reset to the first row and its listener is run
                            // directly, which starts the certificate lookup.
                            computerProgramsTypeVal = subjectsComputerProgramsTypeEn.firstOrNull() ?: "null"
                            // Cleared because a certificate chosen under the previous type no
                            // longer applies.
                            computerProgramsCertificateVal = "null"
                            if (subjectsComputerProgramsTypeEn.isNotEmpty()) {
                                spinnerAddInformationComputerPrograms.setSelection(0)
                                // Calling the listener by hand makes the certificate lookup run
                                // even when row 0 was already selected, since setSelection to the
                                // current position does not report a change.
                                spinnerAddInformationComputerPrograms.onItemSelectedListener?.onItemSelected(spinnerAddInformationComputerPrograms, spinnerAddInformationComputerPrograms, 0, 0L)
                            }
                        }
                    }.addOnFailureListener { exception ->
                            Log.d("error db", "get failed with ", exception)
                        }
                }
                // Nothing is reset here, so the selected-value fields keep their last values.
                override fun onNothingSelected(p0: AdapterView<*>) {}
            }
            bAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // Despite its name, this spinner shows the type list backed by bAdapter.
            spinnerAddInformationComputerPrograms.adapter = bAdapter
            spinnerAddInformationComputerPrograms.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Type selection clears the certificates, then loads those under the chosen
                // program and type.
                override fun onItemSelected(p0: AdapterView<*>, p1: View?, position: Int, p3: Long){
                    subjectsComputerProgramsCertificateEn.clear()
                    subjectsComputerProgramsCertificate.clear()
                    cAdapter.notifyDataSetChanged()
                    // The index is valid for the English type list because it and the displayed
                    // list are filled in the same loop.
                    computerProgramsTypeVal = subjectsComputerProgramsTypeEn[position].toString()
                    // Both keys are captured so that a late response for an earlier program or
                    // type is ignored.
                    val requestedProgram = computerProgramsVal
                    val requestedType = computerProgramsTypeVal
                    // The path goes from the program document through its type subcollection to
                    // the type's "Certificate" subcollection, and each document ID along it is an
                    // English name.
                    db.collection("computer programs")
                        .document(computerProgramsVal).collection("computer programs")
                        .document(computerProgramsTypeVal).collection("Certificate").get().addOnCompleteListener { task ->
                            if (task.isSuccessful && requestedProgram == computerProgramsVal && requestedType == computerProgramsTypeVal) {
                                // Reached only when both captured keys still match; e.g. switching
                                // from type T1 to T2 before T1's certificates return drops T1's
                                // result.
                                subjectsComputerProgramsCertificateEn.clear()
                                subjectsComputerProgramsCertificate.clear()
                                for (document in task.result!!) {
                                    // Placeholder kept for an unmatched language code, as in the
                                    // stages above.
                                    var nameComputerProgramsCertificate = "country"
                                    if (language == "ar") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ar").toString()
                                    }
                                    if (language == "en") {
                                        nameComputerProgramsCertificate =
                                            document.getString("en").toString()
                                    }
                                    if (language == "es") {
                                        nameComputerProgramsCertificate =
                                            document.getString("es").toString()
                                    }
                                    if (language == "fr") {
                                        nameComputerProgramsCertificate =
                                            document.getString("fr").toString()
                                    }
                                    if (language == "pt") {
                                        nameComputerProgramsCertificate =
                                            document.getString("pt").toString()
                                    }
                                    if (language == "zh") {
                                        nameComputerProgramsCertificate =
                                            document.getString("zh").toString()
                                    }
                                    if (language == "hi") {
                                        nameComputerProgramsCertificate =
                                            document.getString("hi").toString()
                                    }
                                    if (language == "fa") {
                                        nameComputerProgramsCertificate =
                                            document.getString("fa").toString()
                                    }
                                    if (language == "it") {
                                        nameComputerProgramsCertificate =
                                            document.getString("it").toString()
                                    }
                                    if (language == "vi") {
                                        nameComputerProgramsCertificate =
                                            document.getString("vi").toString()
                                    }
                                    if (language == "jv") {
                                        nameComputerProgramsCertificate =
                                            document.getString("jv").toString()
                                    }
                                    if (language == "pa") {
                                        nameComputerProgramsCertificate =
                                            document.getString("pa").toString()
                                    }
                                    if (language == "bn") {
                                        nameComputerProgramsCertificate =
                                            document.getString("bn").toString()
                                    }
                                    if (language == "ru") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ru").toString()
                                    }
                                    if (language == "ja") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ja").toString()
                                    }
                                    if (language == "tr") {
                                        nameComputerProgramsCertificate =
                                            document.getString("tr").toString()
                                    }
                                    if (language == "de") {
                                        nameComputerProgramsCertificate =
                                            document.getString("de").toString()
                                    }
                                    if (language == "ps") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ps").toString()
                                    }
                                    if (language == "ur") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ur").toString()
                                    }
                                    if (language == "ms") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ms").toString()
                                    }
                                    if (language == "th") {
                                        nameComputerProgramsCertificate =
                                            document.getString("th").toString()
                                    }
                                    if (language == "te") {
                                        nameComputerProgramsCertificate =
                                            document.getString("te").toString()
                                    }
                                    if (language == "ta") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ta").toString()
                                    }
                                    if (language == "mr") {
                                        nameComputerProgramsCertificate =
                                            document.getString("mr").toString()
                                    }
                                    if (language == "in") {
                                        nameComputerProgramsCertificate =
                                            document.getString("in").toString()
                                    }
                                    if (language == "uk") {
                                        nameComputerProgramsCertificate =
                                            document.getString("uk").toString()
                                    }
                                    if (language == "am") {
                                        nameComputerProgramsCertificate =
                                            document.getString("am").toString()
                                    }
                                    if (language == "sw") {
                                        nameComputerProgramsCertificate =
                                            document.getString("sw").toString()
                                    }
                                    if (language == "ko") {
                                        nameComputerProgramsCertificate =
                                            document.getString("ko").toString()
                                    }
                                    if (language == "el") {
                                        nameComputerProgramsCertificate =
                                            document.getString("el").toString()
                                    }
                                    if (language == "sq") {
                                        nameComputerProgramsCertificate =
                                            document.getString("sq").toString()
                                    }
                                    if (language == "pl") {
                                        nameComputerProgramsCertificate =
                                            document.getString("pl").toString()
                                    }
                                    // The English name is what gets saved; the localized one is
                                    // only displayed.
                                    val nameComputerProgramsCertificateEn =
                                        document.getString("en").toString()
                                    subjectsComputerProgramsCertificateEn.add(
                                        nameComputerProgramsCertificateEn
                                    )
                                    subjectsComputerProgramsCertificate.add(
                                        nameComputerProgramsCertificate
                                    )
                                }
                                cAdapter.notifyDataSetChanged()
                                // Sets the saved certificate to the first row, matching what the
                                // spinner shows after setSelection(0), or to "null" when the type
                                // has no certificates.
                                computerProgramsCertificateVal = subjectsComputerProgramsCertificateEn.firstOrNull() ?: "null"
                                // The certificate spinner is looked up by ID each time and is the
                                // same view inside subView.
                                if (subjectsComputerProgramsCertificateEn.isNotEmpty()) subView.findViewById<Spinner>(R.id.spinnerAddInformationComputerProgramsCertificate).setSelection(0)
                            }
                        }
                }
                override fun onNothingSelected(p0: AdapterView<*>) {}
            }
            // Maps whichever radio button is checked to a fixed English level string.
            rgAddInformationComputerPrograms.setOnCheckedChangeListener { _, _ ->
                if (radioAddInformationComputerProgramsBad.isChecked) varReading = "Bad"
                if (radioAddInformationComputerProgramsMiddle.isChecked) varReading = "Middle"
                if (radioAddInformationComputerProgramsGood.isChecked) varReading = "Good"
            }
            cAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            // The certificate spinner is not held in a local variable, so it is fetched from
            // subView on each use.
            subView.findViewById<Spinner>(R.id.spinnerAddInformationComputerProgramsCertificate).adapter = cAdapter
            // Certificate selection ends the chain: it updates only the saved certificate value
            // and starts no further query.
            subView.findViewById<Spinner>(R.id.spinnerAddInformationComputerProgramsCertificate).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>, p1: View?, position: Int, p3: Long){
                    // The index matches the English certificate list because both lists are filled
                    // in the same loop.
                    computerProgramsCertificateVal = subjectsComputerProgramsCertificateEn[position].toString()
                }
                override fun onNothingSelected(p0: AdapterView<*>) {}
            }
            // This call replaces the listener set above with one that does the same mapping, so
            // only one level listener is active.
            rgAddInformationComputerPrograms.setOnCheckedChangeListener { _, _ ->
                if (radioAddInformationComputerProgramsBad.isChecked) varReading = "Bad"
                if (radioAddInformationComputerProgramsMiddle.isChecked) varReading = "Middle"
                if (radioAddInformationComputerProgramsGood.isChecked) varReading = "Good"
            }
            // No check runs before saving, so any field never chosen is written with its
            // placeholder value.
            buttonAddInformationComputerProgramsAdd.setOnClickListener {
                // First write: the document ID is program and type joined by "-", e.g. program "A"
                // and type "B" give "A-B", so adding the same pair again merges into the same
                // document.
                db.collection("users").document(currentUserId)
                    .collection("Computer Programs").document("$computerProgramsVal" + "-" + "$computerProgramsTypeVal").set(mapOf(
                    "uid" to currentUserId,
                    "city" to mCity,
                    "computerPrograms" to computerProgramsVal,
                    "computerProgramsType" to computerProgramsTypeVal,
                    "computerProgramsCertificate" to computerProgramsCertificateVal,
                    "varLevel" to varReading), SetOptions.merge()).addOnSuccessListener {
                    // Shows the toast only if the fragment is still attached; this handler does
                    // not close the dialog.
                    context?.let { Toast.makeText(it, "location save data", Toast.LENGTH_LONG).show() }
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                }.addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                // Second write: the path is ComputerPrograms, country, state, program, type, user,
                // so each user has one document per program and type in a given country and state;
                // mCountry, mState and mCity are read at click time.
                db.collection("ComputerPrograms").document(mCountry).collection(mState)
                    .document(computerProgramsVal).collection(computerProgramsTypeVal).document(currentUserId)
                    .set(mapOf(
                        "uid" to currentUserId,
                        "city" to mCity,
                        "computerPrograms" to computerProgramsVal,
                        "computerProgramsType" to computerProgramsTypeVal,
                        "computerProgramsCertificate" to computerProgramsCertificateVal,
                        "varLevel" to varReading), SetOptions.merge()).addOnSuccessListener {
                        // The dialog closes only when this second write succeeds; if it fails, the
                        // dialog stays open even if the first write succeeded.
                        context?.let { Toast.makeText(it, "location save data", Toast.LENGTH_LONG).show() }
                        dialog.dismiss()
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }.addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
            }
            // Dismissing keeps the fragment fields, so the next dialog starts with the previous
            // lists and values until new queries replace them.
            buttonAddInformationComputerProgramsCancel.setOnClickListener {
                dialog.dismiss()
            }
        }
        // Registered with viewLifecycleOwner, so the callback goes away with the view; back press
        // always navigates to the add-information screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            view.findNavController().navigate(
                R.id.action_addInformationComputerProgramsVisitCardFragment_to_addInformationVisitCardFragment
            )
        }
    }
    /**
     * The Firestore listener is registered before inflation; its callbacks arrive later, after
     * binding has been assigned below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each call registers a new listener, and onDestroyView removes it, so at most one stays
        // active per view.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentAddInformationComputerProgramsVisitCardBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops updates so the listener no longer reaches for the binding of a destroyed view.
        cityRegistration?.remove()
        cityRegistration = null
    }
    /**
     * Builds the expected package string, then listens to the user's InformationComputerPrograms
     * collection and turns each document into a list item passed to onListen.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, compared with the running app's package before listing items
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both compared values are fixed constants, so this branch always runs and productNext is
        // always set.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
        // The returned registration is the only handle for stopping this listener.
        return db.collection("users").document(currentUserId)
            .collection("InformationComputerPrograms").addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the update is skipped without notice, and the list keeps
                    // its last contents.
                    return@addSnapshotListener
                }
                // Updates are ignored while aFragmentView names another screen, so the list waits
                // for a later snapshot to catch up.
                if(aFragmentView == "AddInformationComputerProgramsVisitCardFragment" ) {
                    // Items are built only when the running app's package name equals productNext;
                    // otherwise onListen is never called and the list stays empty.
                    if (requireActivity().packageName == productNext){
                        val items = mutableListOf<Item>()
                        // A null snapshot ends the callback without touching the list.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        snapshot.documents.forEach {
                            // Documents that deserialize to null are skipped, so there can be
                            // fewer items than documents.
                            val profile = it.toObject(AddInformationComputerPrograms::class.java)
                            if (profile != null) {
                                // Each item keeps the document ID and the host activity;
                                // requireActivity throws if the fragment is detached when a
                                // snapshot arrives.
                                items.add(AddInformationComputerProgramsItem(it.id, profile, requireActivity()))
                            }
                        }
                        // Passes the full list each time, and initRecyclerView rebuilds the
                        // adapter instead of updating it.
                        onListen(items)
                    }
                }
            }
    }
    /**
     * Sets a new layout manager and adapter on each call, so every snapshot replaces the recycler
     * contents.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.addInformationComputerProgramsRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // citySection points to the newest section; older sections go away with their
                // adapters.
                citySection = Section(item)
                add(citySection!!)
                // The click handlers are fields set up when the fragment is constructed, so they
                // exist before this runs.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }
    /**
     * Shows the program name from the item's model in the current language; language "in" reads
     * the model's ind property.
     */
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is AddInformationComputerProgramsItem) {
            // Keeps its initial value when language matches none of the codes, and the model
            // property read may itself be null.
            var pickedComputerPrograms: String? = ""
            if (language == "ar") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ar
            }
            if (language == "en") {
                pickedComputerPrograms = item.addInformationComputerPrograms.en
            }
            if (language == "es") {
                pickedComputerPrograms = item.addInformationComputerPrograms.es
            }
            if (language == "fr") {
                pickedComputerPrograms = item.addInformationComputerPrograms.fr
            }
            if (language == "pt") {
                pickedComputerPrograms = item.addInformationComputerPrograms.pt
            }
            if (language == "zh") {
                pickedComputerPrograms = item.addInformationComputerPrograms.zh
            }
            if (language == "hi") {
                pickedComputerPrograms = item.addInformationComputerPrograms.hi
            }
            if (language == "fa") {
                pickedComputerPrograms = item.addInformationComputerPrograms.fa
            }
            if (language == "de") {
                pickedComputerPrograms = item.addInformationComputerPrograms.de
            }
            if (language == "ps") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ps
            }
            if (language == "tr") {
                pickedComputerPrograms = item.addInformationComputerPrograms.tr
            }
            if (language == "bn") {
                pickedComputerPrograms = item.addInformationComputerPrograms.bn
            }
            if (language == "ru") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ru
            }
            if (language == "ja") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ja
            }
            if (language == "jv") {
                pickedComputerPrograms = item.addInformationComputerPrograms.jv
            }
            if (language == "ms") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ms
            }
            if (language == "pa") {
                pickedComputerPrograms = item.addInformationComputerPrograms.pa
            }
            if (language == "vi") {
                pickedComputerPrograms = item.addInformationComputerPrograms.vi
            }
            if (language == "it") {
                pickedComputerPrograms = item.addInformationComputerPrograms.it
            }
            if (language == "ur") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ur
            }
            if (language == "in") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ind
            }
            if (language == "am") {
                pickedComputerPrograms = item.addInformationComputerPrograms.am
            }
            if (language == "sw") {
                pickedComputerPrograms = item.addInformationComputerPrograms.sw
            }
            if (language == "ko") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ko
            }
            if (language == "uk") {
                pickedComputerPrograms = item.addInformationComputerPrograms.uk
            }
            if (language == "sq") {
                pickedComputerPrograms = item.addInformationComputerPrograms.sq
            }
            if (language == "pl") {
                pickedComputerPrograms = item.addInformationComputerPrograms.pl
            }
            if (language == "el") {
                pickedComputerPrograms = item.addInformationComputerPrograms.el
            }
            if (language == "th") {
                pickedComputerPrograms = item.addInformationComputerPrograms.th
            }
            if (language == "ta") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ta
            }
            if (language == "te") {
                pickedComputerPrograms = item.addInformationComputerPrograms.te
            }
            if (language == "mr") {
                pickedComputerPrograms = item.addInformationComputerPrograms.mr
            }
            // A short toast with the picked name; unlike the long-click handler, this one returns
            // no result.
            Toast.makeText(context, pickedComputerPrograms, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Same language lookup as onItemClick, but returns true for program items so the long press
     * counts as handled, and false for any other item.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AddInformationComputerProgramsItem) {
            // Starts at the same initial value as in onItemClick and is kept when no language
            // branch matches.
            var pickedComputerPrograms: String? = ""
            if (language == "ar") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ar
            }
            if (language == "en") {
                pickedComputerPrograms = item.addInformationComputerPrograms.en
            }
            if (language == "es") {
                pickedComputerPrograms = item.addInformationComputerPrograms.es
            }
            if (language == "fr") {
                pickedComputerPrograms = item.addInformationComputerPrograms.fr
            }
            if (language == "pt") {
                pickedComputerPrograms = item.addInformationComputerPrograms.pt
            }
            if (language == "zh") {
                pickedComputerPrograms = item.addInformationComputerPrograms.zh
            }
            if (language == "hi") {
                pickedComputerPrograms = item.addInformationComputerPrograms.hi
            }
            if (language == "fa") {
                pickedComputerPrograms = item.addInformationComputerPrograms.fa
            }
            if (language == "de") {
                pickedComputerPrograms = item.addInformationComputerPrograms.de
            }
            if (language == "ps") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ps
            }
            if (language == "tr") {
                pickedComputerPrograms = item.addInformationComputerPrograms.tr
            }
            if (language == "bn") {
                pickedComputerPrograms = item.addInformationComputerPrograms.bn
            }
            if (language == "ru") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ru
            }
            if (language == "ja") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ja
            }
            if (language == "jv") {
                pickedComputerPrograms = item.addInformationComputerPrograms.jv
            }
            if (language == "ms") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ms
            }
            if (language == "pa") {
                pickedComputerPrograms = item.addInformationComputerPrograms.pa
            }
            if (language == "vi") {
                pickedComputerPrograms = item.addInformationComputerPrograms.vi
            }
            if (language == "it") {
                pickedComputerPrograms = item.addInformationComputerPrograms.it
            }
            if (language == "ur") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ur
            }
            if (language == "ur") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ur
            }
            // Language code "in" maps to the model property ind, as in onItemClick.
            if (language == "in") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ind
            }
            if (language == "am") {
                pickedComputerPrograms = item.addInformationComputerPrograms.am
            }
            if (language == "sw") {
                pickedComputerPrograms = item.addInformationComputerPrograms.sw
            }
            if (language == "ko") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ko
            }
            if (language == "uk") {
                pickedComputerPrograms = item.addInformationComputerPrograms.uk
            }
            if (language == "sq") {
                pickedComputerPrograms = item.addInformationComputerPrograms.sq
            }
            if (language == "pl") {
                pickedComputerPrograms = item.addInformationComputerPrograms.pl
            }
            if (language == "el") {
                pickedComputerPrograms = item.addInformationComputerPrograms.el
            }
            if (language == "th") {
                pickedComputerPrograms = item.addInformationComputerPrograms.th
            }
            if (language == "ta") {
                pickedComputerPrograms = item.addInformationComputerPrograms.ta
            }
            if (language == "te") {
                pickedComputerPrograms = item.addInformationComputerPrograms.te
            }
            if (language == "mr") {
                pickedComputerPrograms = item.addInformationComputerPrograms.mr
            }
            Toast.makeText(context, pickedComputerPrograms, Toast.LENGTH_SHORT).show()
            // Returning true tells Groupie the long click was consumed.
            true
        }
        else false
    }
    /**
     * Returns true when the active network has Wi-Fi, cellular or Ethernet transport; any other
     * transport, or no active network, gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // Call only while attached: with a null context the non-null cast throws instead of
        // returning false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return when {
            // Null capabilities are treated as having no usable network.
            capabilities == null -> false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
