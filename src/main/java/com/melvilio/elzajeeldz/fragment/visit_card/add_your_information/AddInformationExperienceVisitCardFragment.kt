/*
 * Shows the signed-in user's work-experience entries as a list that follows Firestore live, and
 * lets the user add an entry through a dialog. The floating button opens a dialog with three
 * linked spinners. Sectors load from the top-level "job" collection, choosing a sector loads its
 * jobs from a nested subcollection, and choosing a job loads its occupations one level deeper.
 * Each level keeps two parallel lists: English names, which become Firestore ids, and localized
 * labels, which are shown. The add button writes one map to the user's own subcollection and to a
 * shared tree keyed by sector, job, occupation and mCountry. The list comes from a snapshot
 * listener registered in onCreateView and removed in onDestroyView, and it is redrawn only while
 * the global aFragmentView names this fragment.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.icu.text.SimpleDateFormat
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
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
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
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddInformationExperienceVisitCardBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.visit_card.AddInformationExperience
import com.melvilio.elzajeeldz.recyclerview.visit_card.AddInformationExperienceItem

import java.util.Calendar
import java.util.Locale

/**
 * The fragment reads the global language when each query result arrives, to pick labels, and
 * mCountry when the add button is pressed, to route the shared write. A change to either global
 * takes effect at its next use, not when the dialog opens.
 */
class AddInformationExperienceVisitCardFragment : Fragment() {

    /**
     * Assigned in onCreateView and used by onViewCreated and initRecyclerView. Any use before
     * onCreateView throws UninitializedPropertyAccessException. The snapshot listener is
     * registered a line before the inflate, but its callbacks are asynchronous, so they arrive
     * after binding is set.
     */
    private lateinit var binding: FragmentAddInformationExperienceVisitCardBinding
    /**
     * Replaced with a new Section on every snapshot that initRecyclerView receives, so it always
     * holds the newest full set of items.
     */
    private lateinit var citySection: Section
    /**
     * One Firestore instance serves the three cascading lookups, both writes on add and the live
     * list listener.
     */
    val db = Firebase.firestore
    /**
     * Read with !! when the fragment is constructed, so the fragment requires a signed-in user;
     * with no current user the construction throws a NullPointerException.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Handle returned by addSnapshotListener. onDestroyView removes it so that snapshots stop
     * reaching initRecyclerView once the view and binding are gone.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * onStart runs each time the fragment becomes visible, so the marker is set again after any
     * other screen has overwritten it.
     */
    override fun onStart() {
        super.onStart()

        // The snapshot listener in cityListener compares against this exact string, so renaming
        // one without the other stops the list from ever being filled.
        aFragmentView = "AddInformationExperienceVisitCardFragment"
    }

    /**
     * Runs after onCreateView, so binding is already inflated here. It sets the title, builds the
     * add dialog on each button press and takes over the back button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the host is not an AppCompatActivity. The safe
        // call sets the title only when the activity has an action bar.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.title =
            context?.getString(R.string.experience).toString()

        // Every click builds a new dialog with its own local state. The vars below are captured by
        // the spinner, date and add listeners of this one dialog and are discarded with it.
        binding.fabAddInformationExperienceVisitCard.setOnClickListener {
            // Each English list and its localized twin are filled in the same loop, so index i in
            // one matches index i in the other. Spinners show the localized list, and the
            // listeners read the English list by the same position.
            var sectorEnGenerality = ArrayList<String>()
            var jobGenerality = ArrayList<String>()
            // The literal string "null" marks sector, job, occupation and both dates as not chosen
            // yet. The add handler tests this marker only for startDate.
            var sector = "null"
            var job = "null"
            var jobEnGenerality = ArrayList<String>()
            var sectorGenerality = ArrayList<String>()
            var occupationGenerality = ArrayList<String>()
            var occupation = "null"
            var occupationEnGenerality = ArrayList<String>()
            var endDate = "null"
            var startDate = "null"
            // Inflated with a null parent because the AlertDialog supplies its own container
            // through setView.
            val dialogLayout = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_add_information_experience, null)
            val spinnerSector: Spinner =
                dialogLayout.findViewById(R.id.spinnerDialogAddInformationExperienceSector)
            val spinnerJob: Spinner =
                dialogLayout.findViewById(R.id.spinnerDialogAddInformationExperienceJob)
            val spinnerOccupation: Spinner =
                dialogLayout.findViewById(R.id.spinnerDialogAddInformationExperienceOccupation)
            val edNameCompany: EditText =
                dialogLayout.findViewById(R.id.editDialogAddInformationExperience)
            val edStart: TextView =
                dialogLayout.findViewById(R.id.textDialogAddInformationExperienceStart)
            val edEnd: TextView =
                dialogLayout.findViewById(R.id.textDialogAddInformationExperienceEnd)
            val add: Button = dialogLayout.findViewById(R.id.buttonDialogAddInformationExperience)

            val builder = AlertDialog.Builder(context)
                .setView(dialogLayout)

            // show() returns the live AlertDialog. The add handler keeps that reference so it can
            // dismiss this dialog after starting the writes.
            val alertDialog = builder.setTitle(
                context?.getString(R.string.experience).toString()
            ).show()

            // Backs the job spinner. ArrayAdapter keeps the passed list itself, not a copy, so
            // clearing or adding to jobGenerality and then calling notifyDataSetChanged is how the
            // spinner content is replaced.
            val adPanel: ArrayAdapter<String> =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, jobGenerality)
            // Backs the sector spinner and wraps sectorGenerality by reference, in the same way as
            // adPanel.
            val typeAccommodationAdPanel: ArrayAdapter<String> =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    sectorGenerality
                )
            // Backs the occupation spinner and wraps occupationGenerality by reference.
            val counterOccupationAdPanel: ArrayAdapter<String> =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    occupationGenerality
                )
            // Fetches every sector document once per dialog. Each document carries one string
            // field per language code plus "en". This query has no failure handler, so a failed
            // fetch leaves the sector spinner empty and the cascade never starts.
            val citiesRef = db.collection("job")
            citiesRef.get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Documents are appended in the order the query returns them, and that
                        // order becomes the spinner's row order.
                        for (document in task.result) {
                            // This default label stays when language matches none of the codes
                            // below. A matching code whose field is absent gives the text "null",
                            // because toString is called on the null result of getString.
                            var country = "country"
                            // Each when tests one code, and language holds one value, so at most
                            // one branch assigns. For example, language "fr" leaves the "fr" field
                            // as the label and skips all other branches.
                            when (language) {
                                "ar" -> {
                                    country = document.getString("ar").toString()
                                }
                            }
                            when (language) {
                                "en" -> {
                                    country = document.getString("en").toString()
                                }
                            }
                            when (language) {
                                "es" -> {
                                    country = document.getString("es").toString()
                                }
                            }
                            when (language) {
                                "fr" -> {
                                    country = document.getString("fr").toString()
                                }
                            }
                            when (language) {
                                "pt" -> {
                                    country = document.getString("pt").toString()
                                }
                            }
                            when (language) {
                                "zh" -> {
                                    country = document.getString("zh").toString()
                                }
                            }
                            when (language) {
                                "hi" -> {
                                    country = document.getString("hi").toString()
                                }
                            }
                            when (language) {
                                "fa" -> {
                                    country = document.getString("fa").toString()
                                }
                            }
                            when (language) {
                                "it" -> {
                                    country = document.getString("it").toString()
                                }
                            }
                            when (language) {
                                "vi" -> {
                                    country = document.getString("vi").toString()
                                }
                            }
                            when (language) {
                                "jv" -> {
                                    country = document.getString("jv").toString()
                                }
                            }
                            when (language) {
                                "pa" -> {
                                    country = document.getString("pa").toString()
                                }
                            }
                            when (language) {
                                "bn" -> {
                                    country = document.getString("bn").toString()
                                }
                            }
                            when (language) {
                                "ru" -> {
                                    country = document.getString("ru").toString()
                                }
                            }
                            when (language) {
                                "ja" -> {
                                    country = document.getString("ja").toString()
                                }
                            }
                            when (language) {
                                "tr" -> {
                                    country = document.getString("tr").toString()
                                }
                            }
                            when (language) {
                                "de" -> {
                                    country = document.getString("de").toString()
                                }
                            }
                            when (language) {
                                "ps" -> {
                                    country = document.getString("ps").toString()
                                }
                            }
                            when (language) {
                                "ur" -> {
                                    country = document.getString("ur").toString()
                                }
                            }
                            when (language) {
                                "ms" -> {
                                    country = document.getString("ms").toString()
                                }
                            }
                            when (language) {
                                "th" -> {
                                    country = document.getString("th").toString()
                                }
                            }
                            when (language) {
                                "te" -> {
                                    country = document.getString("te").toString()
                                }
                            }
                            when (language) {
                                "ta" -> {
                                    country = document.getString("ta").toString()
                                }
                            }
                            when (language) {
                                "mr" -> {
                                    country = document.getString("mr").toString()
                                }
                            }
                            when (language) {
                                "in" -> {
                                    country = document.getString("in").toString()
                                }
                            }
                            when (language) {
                                "uk" -> {
                                    country = document.getString("uk").toString()
                                }
                            }
                            when (language) {
                                "am" -> {
                                    country = document.getString("am").toString()
                                }
                            }
                            when (language) {
                                "sw" -> {
                                    country = document.getString("sw").toString()
                                }
                            }
                            when (language) {
                                "ko" -> {
                                    country = document.getString("ko").toString()
                                }
                            }
                            when (language) {
                                "el" -> {
                                    country = document.getString("el").toString()
                                }
                            }
                            when (language) {
                                "sq" -> {
                                    country = document.getString("sq").toString()
                                }
                            }
                            when (language) {
                                "pl" -> {
                                    country = document.getString("pl").toString()
                                }
                            }
                            // The English value is kept apart because it becomes the Firestore
                            // document and collection name in the job and occupation queries and
                            // in both writes. It must therefore match those ids exactly.
                            sectorEnGenerality.add(document.getString("en").toString())
                            sectorGenerality.add(country)
                        }
                        // One notify after the whole loop makes the spinner redraw once with all
                        // sectors instead of once per document.
                        typeAccommodationAdPanel.notifyDataSetChanged()
                    }
                }

            // The closed spinner uses simple_spinner_item given in the constructor. This sets the
            // row layout only for the opened dropdown.
            typeAccommodationAdPanel.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerSector.adapter =
                typeAccommodationAdPanel


            // Selecting a sector starts the second level of the cascade: it resets jobs and
            // occupations, then queries the jobs of the chosen sector.
            spinnerSector.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A new sector makes the previous job and occupation choices invalid, so
                        // both lower levels are emptied and their spinners told at once.
                        jobEnGenerality.clear()
                        jobGenerality.clear()
                        occupationEnGenerality.clear()
                        occupationGenerality.clear()
                        adPanel.notifyDataSetChanged()
                        counterOccupationAdPanel.notifyDataSetChanged()
                        // The stored sector is the English name at the selected row. For example,
                        // position 2 gives the third English sector name, not its localized label.
                        sector = sectorEnGenerality[position]
                        // Captured so the completion can tell whether the user has changed the
                        // sector meanwhile. If sector A is picked and then B, and A's result
                        // arrives last, "A" differs from the current "B" and A's jobs are dropped.
                        val requestedSector = sector
                        // Jobs live at job/{sector}/{sector}. The subcollection has the same name
                        // as its parent document.
                        val citiesRef = db.collection("job").document(
                            sector
                        )
                            .collection(sector)
                        // The completion listener runs on success and on failure, but only a
                        // success for the still-current sector fills the job list.
                        citiesRef.get()
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful && requestedSector == sector) {
                                    // Cleared again because the same sector can be selected twice
                                    // before either response arrives. Both responses then pass the
                                    // check, and without this clear the second would append
                                    // duplicates.
                                    jobEnGenerality.clear()
                                    jobGenerality.clear()
                                    for (document in task.result) {
                                        // Default label for jobs when language matches no code
                                        // below. It follows the same rule as the sector default.
                                        var specialization = "specialization"
                                        // The same per-language selection as for sectors: at most
                                        // one of the branches below assigns, and the English field
                                        // is still read separately for the id.
                                        when (language) {
                                            "ar" -> {
                                                specialization = document.getString("ar").toString()
                                            }
                                        }
                                        when (language) {
                                            "en" -> {
                                                specialization = document.getString("en").toString()
                                            }
                                        }
                                        when (language) {
                                            "es" -> {
                                                specialization = document.getString("es").toString()
                                            }
                                        }
                                        when (language) {
                                            "fr" -> {
                                                specialization = document.getString("fr").toString()
                                            }
                                        }
                                        when (language) {
                                            "pt" -> {
                                                specialization = document.getString("pt").toString()
                                            }
                                        }
                                        when (language) {
                                            "zh" -> {
                                                specialization = document.getString("zh").toString()
                                            }
                                        }
                                        when (language) {
                                            "hi" -> {
                                                specialization = document.getString("hi").toString()
                                            }
                                        }
                                        when (language) {
                                            "fa" -> {
                                                specialization = document.getString("fa").toString()
                                            }
                                        }
                                        when (language) {
                                            "it" -> {
                                                specialization = document.getString("it").toString()
                                            }
                                        }
                                        when (language) {
                                            "vi" -> {
                                                specialization = document.getString("vi").toString()
                                            }
                                        }
                                        when (language) {
                                            "jv" -> {
                                                specialization = document.getString("jv").toString()
                                            }
                                        }
                                        when (language) {
                                            "pa" -> {
                                                specialization = document.getString("pa").toString()
                                            }
                                        }
                                        when (language) {
                                            "bn" -> {
                                                specialization = document.getString("bn").toString()
                                            }
                                        }
                                        when (language) {
                                            "ru" -> {
                                                specialization = document.getString("ru").toString()
                                            }
                                        }
                                        when (language) {
                                            "ja" -> {
                                                specialization = document.getString("ja").toString()
                                            }
                                        }
                                        when (language) {
                                            "tr" -> {
                                                specialization = document.getString("tr").toString()
                                            }
                                        }
                                        when (language) {
                                            "de" -> {
                                                specialization = document.getString("de").toString()
                                            }
                                        }
                                        when (language) {
                                            "ps" -> {
                                                specialization = document.getString("ps").toString()
                                            }
                                        }
                                        when (language) {
                                            "ur" -> {
                                                specialization = document.getString("ur").toString()
                                            }
                                        }
                                        when (language) {
                                            "ms" -> {
                                                specialization = document.getString("ms").toString()
                                            }
                                        }
                                        when (language) {
                                            "th" -> {
                                                specialization = document.getString("th").toString()
                                            }
                                        }
                                        when (language) {
                                            "te" -> {
                                                specialization = document.getString("te").toString()
                                            }
                                        }
                                        when (language) {
                                            "ta" -> {
                                                specialization = document.getString("ta").toString()
                                            }
                                        }
                                        when (language) {
                                            "mr" -> {
                                                specialization = document.getString("mr").toString()
                                            }
                                        }
                                        when (language) {
                                            "in" -> {
                                                specialization = document.getString("in").toString()
                                            }
                                        }
                                        when (language) {
                                            "uk" -> {
                                                specialization = document.getString("uk").toString()
                                            }
                                        }
                                        when (language) {
                                            "am" -> {
                                                specialization = document.getString("am").toString()
                                            }
                                        }
                                        when (language) {
                                            "sw" -> {
                                                specialization = document.getString("sw").toString()
                                            }
                                        }
                                        when (language) {
                                            "ko" -> {
                                                specialization = document.getString("ko").toString()
                                            }
                                        }
                                        when (language) {
                                            "el" -> {
                                                specialization = document.getString("el").toString()
                                            }
                                        }
                                        when (language) {
                                            "sq" -> {
                                                specialization = document.getString("sq").toString()
                                            }
                                        }
                                        when (language) {
                                            "pl" -> {
                                                specialization = document.getString("pl").toString()
                                            }
                                        }
                                        // English and localized job names are appended together so
                                        // their positions stay aligned for the job listener.
                                        jobEnGenerality.add(
                                            document.getString("en").toString()
                                        )
                                        jobGenerality.add(
                                            specialization
                                        )
                                    }
                                    // The job spinner is reset to the first row and its listener is
                                    // run directly, which starts the occupation lookup.
                                    adPanel.notifyDataSetChanged()
                                    // Pre-sets job to the first row, or to the "null" marker when
                                    // the sector has no jobs. Occupation goes back to the marker
                                    // so a save never pairs the new job with an occupation from
                                    // the previous one.
                                    job = jobEnGenerality.firstOrNull() ?: "null"
                                    occupation = "null"
                                    // Guarded because the job listener reads
                                    // jobEnGenerality[position] and would throw
                                    // IndexOutOfBoundsException at position 0 of an empty list.
                                    if (jobEnGenerality.isNotEmpty()) {
                                        spinnerJob.setSelection(0)
                                        // Called directly because setSelection(0) does not report
                                        // a change when row 0 is already selected. If the spinner
                                        // also reports it, the job listener's request check and
                                        // clearing keep the occupation list from doubling.
                                        spinnerJob.onItemSelectedListener?.onItemSelected(spinnerJob, spinnerJob, 0, 0L)
                                    }

                                }
                            }
                            .addOnFailureListener { exception ->
                                Log.d(
                                    "error db",
                                    "get failed with ",
                                    exception
                                )
                            }
                    }

                    // No selection leaves sector, job and occupation at their last values.
                    override fun onNothingSelected(parent: AdapterView<*>) {
                    }
                }
            // Sets the row layout used when the job dropdown is open.
            adPanel.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerJob.adapter =
                adPanel


            // Selecting a job starts the third level of the cascade: it resets occupations and
            // queries those of the chosen job.
            spinnerJob.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Cleared at once so the previous job's occupations are not shown while
                        // the new query is pending.
                        occupationEnGenerality.clear()
                        occupationGenerality.clear()
                        counterOccupationAdPanel.notifyDataSetChanged()

                        // Reads the English job name at the chosen row. This runs from a real
                        // spinner event or from the direct call in the sector completion, which
                        // passes position 0.
                        job = jobEnGenerality[position]
                        // Both keys are captured, so a late response is applied only when both the
                        // sector and the job are unchanged since this request.
                        val requestedSector = sector
                        val requestedJob = job

                        // Occupations live at job/{sector}/{sector}/{job}/{job}. For example,
                        // sector "IT" and job "Dev" query job/IT/IT/Dev/Dev.
                        val citiesRef = db.collection("job").document(sector).collection(sector)
                            .document(job).collection(job)
                        // This query has no failure handler. A failed fetch leaves the occupation
                        // spinner empty.
                        citiesRef.get()
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful && requestedSector == sector && requestedJob == job) {
                                    // Cleared again for the same reason as the job list: two
                                    // responses for the same sector and job would otherwise both
                                    // append.
                                    occupationEnGenerality.clear()
                                    occupationGenerality.clear()
                                    for (document in task.result) {
                                        // Default label for occupations when language matches no
                                        // code below.
                                        var country = "country"
                                        // The same one-branch-at-most language selection as the
                                        // two levels above.
                                        when (language) {
                                            "ar" -> {
                                                country = document.getString("ar").toString()
                                            }
                                        }
                                        when (language) {
                                            "en" -> {
                                                country = document.getString("en").toString()
                                            }
                                        }
                                        when (language) {
                                            "es" -> {
                                                country = document.getString("es").toString()
                                            }
                                        }
                                        when (language) {
                                            "fr" -> {
                                                country = document.getString("fr").toString()
                                            }
                                        }
                                        when (language) {
                                            "pt" -> {
                                                country = document.getString("pt").toString()
                                            }
                                        }
                                        when (language) {
                                            "zh" -> {
                                                country = document.getString("zh").toString()
                                            }
                                        }
                                        when (language) {
                                            "hi" -> {
                                                country = document.getString("hi").toString()
                                            }
                                        }
                                        when (language) {
                                            "fa" -> {
                                                country = document.getString("fa").toString()
                                            }
                                        }
                                        when (language) {
                                            "it" -> {
                                                country = document.getString("it").toString()
                                            }
                                        }
                                        when (language) {
                                            "vi" -> {
                                                country = document.getString("vi").toString()
                                            }
                                        }
                                        when (language) {
                                            "jv" -> {
                                                country = document.getString("jv").toString()
                                            }
                                        }
                                        when (language) {
                                            "pa" -> {
                                                country = document.getString("pa").toString()
                                            }
                                        }
                                        when (language) {
                                            "bn" -> {
                                                country = document.getString("bn").toString()
                                            }
                                        }
                                        when (language) {
                                            "ru" -> {
                                                country = document.getString("ru").toString()
                                            }
                                        }
                                        when (language) {
                                            "ja" -> {
                                                country = document.getString("ja").toString()
                                            }
                                        }
                                        when (language) {
                                            "tr" -> {
                                                country = document.getString("tr").toString()
                                            }
                                        }
                                        when (language) {
                                            "de" -> {
                                                country = document.getString("de").toString()
                                            }
                                        }
                                        when (language) {
                                            "ps" -> {
                                                country = document.getString("ps").toString()
                                            }
                                        }
                                        when (language) {
                                            "ur" -> {
                                                country = document.getString("ur").toString()
                                            }
                                        }
                                        when (language) {
                                            "ms" -> {
                                                country = document.getString("ms").toString()
                                            }
                                        }
                                        when (language) {
                                            "th" -> {
                                                country = document.getString("th").toString()
                                            }
                                        }
                                        when (language) {
                                            "te" -> {
                                                country = document.getString("te").toString()
                                            }
                                        }
                                        when (language) {
                                            "ta" -> {
                                                country = document.getString("ta").toString()
                                            }
                                        }
                                        when (language) {
                                            "mr" -> {
                                                country = document.getString("mr").toString()
                                            }
                                        }
                                        when (language) {
                                            "in" -> {
                                                country = document.getString("in").toString()
                                            }
                                        }
                                        when (language) {
                                            "uk" -> {
                                                country = document.getString("uk").toString()
                                            }
                                        }
                                        when (language) {
                                            "am" -> {
                                                country = document.getString("am").toString()
                                            }
                                        }
                                        when (language) {
                                            "sw" -> {
                                                country = document.getString("sw").toString()
                                            }
                                        }
                                        when (language) {
                                            "ko" -> {
                                                country = document.getString("ko").toString()
                                            }
                                        }
                                        when (language) {
                                            "el" -> {
                                                country = document.getString("el").toString()
                                            }
                                        }
                                        when (language) {
                                            "sq" -> {
                                                country = document.getString("sq").toString()
                                            }
                                        }
                                        when (language) {
                                            "pl" -> {
                                                country = document.getString("pl").toString()
                                            }
                                        }

                                        // The English occupation name is appended together with
                                        // its label so the occupation listener can map a row back
                                        // to its id.
                                        occupationEnGenerality.add(
                                            document.getString("en").toString()
                                        )
                                        occupationGenerality.add(
                                            country
                                        )
                                    }
                                    counterOccupationAdPanel.notifyDataSetChanged()
                                    // Pre-sets occupation to the first row, or to "null" when the
                                    // job has none, so a save made without touching the third
                                    // spinner still records an occupation.
                                    occupation = occupationEnGenerality.firstOrNull() ?: "null"
                                    // Selecting row 0 only when rows exist. On an empty list the
                                    // occupation listener would throw when indexing.
                                    if (occupationEnGenerality.isNotEmpty()) spinnerOccupation.setSelection(0)
                                }
                            }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }
            // Sets the row layout used when the occupation dropdown is open.
            counterOccupationAdPanel.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
            spinnerOccupation.adapter =
                counterOccupationAdPanel


            // Selecting an occupation is the last step of the cascade and starts no query. It only
            // records the English name.
            spinnerOccupation.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // Stores the English name at the selected row, which is the value both
                        // writes use.
                        occupation = occupationEnGenerality[position]
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {

                    }
                }

            // The picker opens on today's date because Calendar.getInstance returns the current
            // time in the default time zone.
            edStart.setOnClickListener {
                val dateTime = Calendar.getInstance()

                DatePickerDialog(
                    requireContext(),
                    { _, year, month, dayOfMonth ->
                        dateTime.set(Calendar.YEAR, year)
                        // DatePickerDialog and Calendar both number months from 0, so the month is
                        // passed through unchanged.
                        dateTime.set(Calendar.MONTH, month)
                        dateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                        // The pattern pads day and month to two digits and writes a four-digit
                        // year. For example, picker month index 2 with day 5 yields "05/03/"
                        // followed by the year.
                        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                        // The label and the saved value are formatted from the same Calendar, so
                        // what the user sees is what gets written.
                        edStart.text = sdf.format(dateTime.time)

                        // Replacing the "null" marker here is what lets the add handler's
                        // start-date check pass.
                        startDate = sdf.format(dateTime.time)
                    }, dateTime.get(Calendar.YEAR),
                    dateTime.get(Calendar.MONTH),
                    dateTime.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            // Works the same way as the start picker. The end date is optional, and if it is never
            // picked, the marker "null" is saved as endDateVal.
            edEnd.setOnClickListener {
                val dateTime = Calendar.getInstance()

                DatePickerDialog(
                    requireContext(),
                    { _, year, month, dayOfMonth ->
                        dateTime.set(Calendar.YEAR, year)
                        dateTime.set(Calendar.MONTH, month)
                        dateTime.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                        edEnd.text = sdf.format(dateTime.time)

                        // Captured by the add handler at click time, so the last pick before
                        // pressing add is the one saved.
                        endDate = sdf.format(dateTime.time)
                    }, dateTime.get(Calendar.YEAR),
                    dateTime.get(Calendar.MONTH),
                    dateTime.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            // Validates the company name and the start date, then starts two independent writes
            // and closes the dialog.
            add.setOnClickListener {
                val nameCompanyEdit: String = edNameCompany.text.toString()


                // An empty name sets an error on the field and moves focus to it. Nothing is
                // written, and the dialog stays open.
                if (nameCompanyEdit.isEmpty()) {
                    edNameCompany.error = getString(R.string.enter_price)
                    edNameCompany.requestFocus()
                    return@setOnClickListener
                }

                // A start date is required because it is part of both write paths. The end date is
                // not checked.
                if (startDate == "null") {
                    Toast.makeText(
                        context,
                        context?.getString(R.string.enter_start_date).toString(),
                        Toast.LENGTH_LONG
                    ).show()

                    return@setOnClickListener
                }

                // Writes to users/{uid}/InformationExperience with the id
                // sector-job-occupation-startDate. The snapshot listener watches this same
                // collection, so a successful write redraws the list. With merge, adding the same
                // four keys again updates that one document. For example, a different company name
                // with the same sector, job, occupation and start date overwrites nameCompany.
                db.collection("users")
                    .document(currentUsersId).collection("InformationExperience")
                    .document(
                        sector + "-" + job + "-" + occupation + "-" + startDate
                    )
                    .set(
                        mapOf(
                            "uid" to currentUsersId,
                            "nameCompany" to nameCompanyEdit,
                            "sector" to sector,
                            "job" to job,
                            "occupation" to occupation,
                            "endDateVal" to endDate,
                            "startDateVal" to startDate
                        ),
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // The write can finish after the fragment is detached. The let runs only
                        // while a context exists, so the toast is skipped then.
                        context?.let { ctx ->
                            Toast.makeText(
                                ctx,
                                "location save data",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            "Error writing document",
                            e
                        )
                    }

                // Writes the same map to a shared tree:
                // InformationExperience/{sector}/{job}/{occupation}/{mCountry}/{uid}/Experience/{startDate}.
                // The two writes are not in a batch, so each reports its own success or failure,
                // and one can land without the other.
                db.collection("InformationExperience")
                    .document(sector)
                    .collection(job)
                    .document(occupation)
                    .collection(mCountry)
                    .document(currentUsersId)
                    .collection("Experience").document(startDate)
                    .set(
                        mapOf(
                            "uid" to currentUsersId,
                            "nameCompany" to nameCompanyEdit,
                            "sector" to sector,
                            "job" to job,
                            "occupation" to occupation,
                            "endDateVal" to endDate,
                            "startDateVal" to startDate
                        ),
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // Same guard as the first write: no toast once the fragment has lost its
                        // context.
                        context?.let { ctx ->
                            Toast.makeText(
                                ctx,
                                ctx.getString(R.string.save),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            "Error writing document",
                            e
                        )
                    }

                // Dismissed right after both writes are started, without waiting for them. Their
                // toasts and log lines appear after the dialog has closed.
                alertDialog.dismiss()

            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, back runs this navigation action instead of the default back behavior.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            view.findNavController().navigate(R.id.action_addInformationExperienceVisitCardFragment_to_addInformationVisitCardFragment)
        }
    }

    /**
     * Registers the list listener, then inflates the binding. Each new view gets a new
     * registration, which onDestroyView removes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initRecyclerView is passed as the callback, so every accepted snapshot rebuilds the
        // list.
        cityRegistration = cityListener(::initRecyclerView)

        binding = FragmentAddInformationExperienceVisitCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removes the listener before the view is torn down. Setting the handle to null keeps a second
     * onDestroyView from acting on a removed registration.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * Shows the company name of a tapped AddInformationExperienceItem. Taps on items of other
     * types do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is AddInformationExperienceItem -> {
                Toast.makeText(
                    context,
                    item.addInformationExperience.nameCompany,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Returns true for AddInformationExperienceItem, which marks the long press as consumed. It
     * returns false for any other item type, leaving the press unhandled.
     */
    private val onItemLongClick = OnItemLongClickListener { item: Item<*>, view: View ->
        when (item) {
            is AddInformationExperienceItem -> {
                Toast.makeText(
                    context,
                    item.addInformationExperience.nameCompany,
                    Toast.LENGTH_SHORT
                ).show()
                return@OnItemLongClickListener true
            }
        }
        false
    }


    /**
     * Attaches a snapshot listener to the user's InformationExperience collection. It maps every
     * readable document to an item and hands the full list to onListen, but only when two
     * conditions hold: the visible-fragment marker names this fragment, and the host package name
     * equals productNext.
     */
    private fun cityListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        val com = "com"
        val oneUsers = ".zaj"
        val eel = "eel"
        val two = "soo"
        val three = "ks.el"
        val four = "zajee"
        val five = "ldz"
        // Joins the first three pieces. The rest are added below to form productNext.
        val animalsControl = com + oneUsers + eel
        lateinit var productNext: String
        // Both conditions compare a constant with the same literal, so they are always true and
        // productNext is always assigned before the listener can read it.
        if (two == "soo") {
            if (four == "zajee") {

                // The pieces join to "com.melvilio.elzajeeldz". Both if-conditions compare
                // constants to themselves, so this assignment always runs.
                productNext = animalsControl + two + three + four + five
            }
        }
        // The query covers every document in the subcollection with no filter or ordering, so the
        // list shows all entries in the order Firestore returns them.
        return db.collection("users")
            .document(currentUsersId)
            .collection("InformationExperience")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) return@addSnapshotListener
                // Snapshots that arrive while another fragment has set the marker are dropped. The
                // list then keeps its previous items until the next snapshot is accepted.
                if (aFragmentView == "AddInformationExperienceVisitCardFragment") {
                    val packageName = requireActivity().packageName
                    // When the host package name differs from productNext, every snapshot is
                    // ignored and the list stays empty.
                    if (packageName == productNext) {
                        val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            val id = it.id
                            val addInformationExperience =
                                it.toObject<AddInformationExperience>() ?: return@forEach
                            items.add(
                                AddInformationExperienceItem(
                                    id,
                                    addInformationExperience,
                                    requireActivity()
                                )
                            )
                        }
                        // The full item list is passed each time, not only the changes, so the
                        // receiver has to replace what it shows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager, the adapter and citySection on every call, so each snapshot
     * rebuilds the whole list rather than updating the rows in place.
     */
    internal fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.addInformationExperienceVisitCardRecycler.apply {

            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(item)
                add(citySection)
                // The click listeners are attached to each new adapter, because the previous
                // adapter and its listeners are discarded with every rebuild.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Returns true when the active network offers a Wi-Fi, cellular or Ethernet transport. It
     * returns false when there is no active network or its capabilities are unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        // Requires an attached fragment: with no context the safe call yields null, and the cast
        // to the non-null ConnectivityManager then throws.
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        val actNw = cm.getNetworkCapabilities(network)

        // getNetworkCapabilities returns null for a missing network, and the elvis operator turns
        // that into false.
        return actNw?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }
}
