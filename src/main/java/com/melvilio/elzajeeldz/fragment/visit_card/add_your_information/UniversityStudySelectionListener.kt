/*
 * Fills the faculty and phase spinners of a university-study form whenever a university is picked
 * in another spinner. On each pick it empties the faculty, specialization and option lists and
 * stores the chosen university's English name in a holder shared with the caller. It then starts
 * two independent Firestore reads, the "University" and "Phase" subcollections under that
 * university's document. Each reply becomes a pair of index-aligned lists, one with the English
 * text and one with text in the app's current language, and the matching adapter is told to
 * redraw. A counter stamps every pick so that replies arriving after a newer pick are dropped.
 */
package com.melvilio.elzajeeldz.fragment.visit_card.add_your_information

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.melvilio.elzajeeldz.language
import kotlin.jvm.internal.Ref

/**
 * Every list passed in is changed in place rather than replaced, so the changes reach anything
 * else holding the same instance, such as an adapter built on it.
 */
class UniversityStudySelectionListener(subjectsFacultyEn: MutableList<String>, subjectsFaculty: MutableList<String>, subjectsSpecializationEn: MutableList<String>, subjectsSpecialization: MutableList<String>, subjectsOptionEn: MutableList<String>, subjectsOption: MutableList<String>, universityName: Ref.ObjectRef<String?>, subjectsNameEn: MutableList<String>, fragment: AddInformationUniversityStudyVisitCardFragment, adapterFaculty: ArrayAdapter<String>, subjectsPhaseEn: MutableList<String>, subjectsPhase: MutableList<String>, adapterPhase: ArrayAdapter<String>) :
    AdapterView.OnItemSelectedListener {
    /**
     * Each En list and its localized twin stay index-aligned because every document adds one entry
     * to both, so position i in the displayed list maps to the English value at position i.
     */
    private val subjectsFacultyEn: MutableList<String>
    private val subjectsFaculty: MutableList<String>
    private val subjectsSpecializationEn: MutableList<String>
    private val subjectsSpecialization: MutableList<String>
    private val subjectsOptionEn: MutableList<String>
    private val subjectsOption: MutableList<String>
    /**
     * A mutable holder shared with the caller. After a pick, its element is the English name of
     * the chosen university, which is also used as the Firestore document id below.
     */
    private val universityName: Ref.ObjectRef<String?>
    private val subjectsNameEn: MutableList<String>
    private val fragment: AddInformationUniversityStudyVisitCardFragment
    private val adapterFaculty: ArrayAdapter<String>
    private val subjectsPhaseEn: MutableList<String>
    private val subjectsPhase: MutableList<String>
    private val adapterPhase: ArrayAdapter<String>
    /**
     * Counts picks. Each call takes the incremented value as its ticket, and a reply is applied
     * only if that ticket still equals this counter. Example: the user picks A (ticket 1), then B
     * (ticket 2). If A's reply lands after that, 1 != 2 and it is ignored.
     */
    private var selectionCount = 0

    // Loads the faculties and phases of the selected university in the current language
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The ticket is taken before either query starts, so both callbacks for this pick compare
        // against the same value.
        val selection = ++selectionCount
        // The faculty, specialization and option lists are emptied at once, before any read
        // finishes. This listener empties the specialization and option lists but never refills
        // them.
        subjectsFacultyEn.clear()
        subjectsFaculty.clear()
        subjectsSpecializationEn.clear()
        subjectsSpecialization.clear()
        subjectsOptionEn.clear()
        subjectsOption.clear()
        // Position indexes subjectsNameEn, so that list has to match the university spinner's
        // items in order and length. A position past its end throws IndexOutOfBoundsException.
        universityName.element = subjectsNameEn[position].toString()
        // Reads the path University/{name}/University. fragment.db has to be set before any pick,
        // or the !! throws. universityName.element was just assigned, so its !! holds.
        val refZodiac = fragment.db!!.collection("University").document(
            universityName.element!!
        ).collection("University")
        // The callback runs later, when the read completes. It needs both success and a current
        // ticket, so a failed or outdated read leaves the faculty lists as they were after the
        // clear above.
        refZodiac.get().addOnCompleteListener { task: Task<QuerySnapshot?> ->
            if (task.isSuccessful && selection == selectionCount) {
                // A successful task carries a non-null result. Each document adds exactly one
                // faculty entry, so an empty subcollection leaves the faculty lists empty.
                for (document in task.result!!) {
                    // The default "specialization" stays when the language matches none of the 32
                    // codes below. Each matching branch reads the field named after the code
                    // itself. Example: language "de" reads field "de", while "nl" keeps
                    // "specialization". A missing field gives null, which toString turns into the
                    // text "null".
                    var specializationText = "specialization"
                    // These are separate ifs rather than else-ifs, so every test runs. At most one
                    // can match because the codes all differ.
                    if (language == "ar") {
                        specializationText = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        specializationText = document.getString("en").toString()
                    }
                    if (language == "es") {
                        specializationText = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        specializationText = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        specializationText = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        specializationText = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        specializationText = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        specializationText = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        specializationText = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        specializationText = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        specializationText = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        specializationText = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        specializationText = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        specializationText = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        specializationText = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        specializationText = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        specializationText = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        specializationText = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        specializationText = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        specializationText = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        specializationText = document.getString("th").toString()
                    }
                    if (language == "te") {
                        specializationText = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        specializationText = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        specializationText = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        specializationText = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        specializationText = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        specializationText = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        specializationText = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        specializationText = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        specializationText = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        specializationText = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        specializationText = document.getString("pl").toString()
                    }
                    // The English text always comes from field "en", whatever the language, and is
                    // stored at the same index as the displayed text.
                    subjectsFacultyEn.add(document.getString("en").toString())
                    subjectsFaculty.add(specializationText)
                }
                // The adapter is notified only after the loop, so it redraws once with the full
                // list.
                adapterFaculty.notifyDataSetChanged()
            }
        }.addOnFailureListener { exception: Exception ->
            adapterFaculty.notifyDataSetChanged()
            // Just before this, the faculty adapter is notified so it shows the lists emptied at
            // selection. This failure handler does not compare tickets, so it also runs for a read
            // from an older pick.
            Log.d(
                "error db",
                "get failed with ",
                exception
            )
        }

        // A second read with no link to the first. The two can complete in either order, and each
        // touches only its own lists and adapter.
        val refMonth = fragment.db!!.collection("University").document(
            universityName.element!!
        ).collection("Phase")
        refMonth.get().addOnCompleteListener { task: Task<QuerySnapshot?> ->
            if (task.isSuccessful && selection == selectionCount) {
                // Unlike the faculty lists, the phase lists are cleared only here, inside a
                // successful and current reply. Until that reply arrives, and after a failed read,
                // they still hold the previous university's phases.
                subjectsPhaseEn.clear()
                subjectsPhase.clear()
                for (document in task.result!!) {
                    // Uses the same per-language field lookup as the faculty loop, including the
                    // "specialization" default and the text "null" for a missing field.
                    var monthText = "specialization"
                    if (language == "ar") {
                        monthText = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        monthText = document.getString("en").toString()
                    }
                    if (language == "es") {
                        monthText = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        monthText = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        monthText = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        monthText = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        monthText = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        monthText = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        monthText = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        monthText = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        monthText = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        monthText = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        monthText = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        monthText = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        monthText = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        monthText = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        monthText = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        monthText = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        monthText = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        monthText = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        monthText = document.getString("th").toString()
                    }
                    if (language == "te") {
                        monthText = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        monthText = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        monthText = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        monthText = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        monthText = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        monthText = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        monthText = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        monthText = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        monthText = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        monthText = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        monthText = document.getString("pl").toString()
                    }
                    // The English and localized phase texts are added together, so both lists stay
                    // index-aligned.
                    subjectsPhaseEn.add(document.getString("en").toString())
                    subjectsPhase.add(monthText)
                }
                // The phase adapter redraws once, after the whole reply has been copied in.
                adapterPhase.notifyDataSetChanged()
            }
        }.addOnFailureListener { exception: Exception ->
            Log.d(
                "error db",
                "get failed with ",
                exception
            )
        }
    }

    /**
     * When the selection is cleared, nothing changes: every list and the shared name keep their
     * last contents.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}

    /**
     * Only stores the constructor arguments. No query runs until the first onItemSelected call.
     */
    init {
        this.subjectsFacultyEn = subjectsFacultyEn
        this.subjectsFaculty = subjectsFaculty
        this.subjectsSpecializationEn = subjectsSpecializationEn
        this.subjectsSpecialization = subjectsSpecialization
        this.subjectsOptionEn = subjectsOptionEn
        this.subjectsOption = subjectsOption
        this.universityName = universityName
        this.subjectsNameEn = subjectsNameEn
        this.fragment = fragment
        this.adapterFaculty = adapterFaculty
        this.subjectsPhaseEn = subjectsPhaseEn
        this.subjectsPhase = subjectsPhase
        this.adapterPhase = adapterPhase
    }
}
