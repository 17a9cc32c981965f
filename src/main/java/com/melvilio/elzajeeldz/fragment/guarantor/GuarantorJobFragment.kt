/*
 * Shows the jobs stored for one guarantor sector and records the job the user taps. The sector id
 * from the arguments drives two reads. A one-shot read of the sector document sets the action bar
 * title from the field for the current language. A live listener on the sector's job subcollection
 * rebuilds the RecyclerView on every snapshot. The listener is attached in onCreateView and
 * removed in onDestroyView, so it lives only as long as the view. A tap merges the job's
 * translated names into a "job" document under two users' guarantor records, then navigates on
 * once the second write succeeds.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorJobBinding
import com.melvilio.elzajeeldz.model.job.Job
import com.melvilio.elzajeeldz.recyclerview.job.JobItem

/**
 * Reads the sectorVar, newGuarantorAddId and currentCustomerId arguments. Every lookup goes
 * through toString, so a missing key becomes the text "null" and is used as that literal id in
 * Firestore paths and in the forwarded bundle.
 */
class GuarantorJobFragment : Fragment() {
    /**
     * Set in onCreateView; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentGuarantorJobBinding
    /**
     * Replaced by a new Section on every snapshot, so only the latest one is kept.
     */
    private var jobSection: Section? = null
    /**
     * Filled from the sectorVar argument each time jobListener runs; it holds "null" text if the
     * argument is absent.
     */
    private var sectorVar: String? = null
    /**
     * One Firestore instance shared by the title read, the job listener and both writes.
     */
    private val db = Firebase.firestore
    /**
     * Non-null only between onCreateView and onDestroyView, while the job listener is live.
     */
    private var jobRegistration: ListenerRegistration? = null
    /**
     * Read once when the fragment is constructed, so a signed-in user must exist by then or the !!
     * throws NullPointerException.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Runs after onCreateView, so the list listener is already attached; this separate one-shot
     * read only sets the title and never touches the list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sector id is the document id here and also the subcollection name in jobListener.
        val docRef = db.collection("job_guarantor").document(arguments?.getString("sectorVar").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // The title starts as "Country" and keeps it only if language matches none of
                    // the 32 codes below. The ifs are not chained with else, but the codes all
                    // differ, so at most one assigns. Example: with language "de" the title
                    // becomes the document's "de" field. If that field is missing, getString gives
                    // null and toString turns it into the text "null".
                    var appTitle = "Country"
                    if (language == "ar") {
                        appTitle = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        appTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        appTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        appTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        appTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        appTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        appTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        appTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        appTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        appTitle = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        appTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        appTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        appTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        appTitle = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        appTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        appTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        appTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        appTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        appTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        appTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        appTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        appTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        appTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        appTitle = document.getString("ms").toString()
                    }
                    // Code "in" reads the field "in" here, while the click handler takes the same
                    // language from job.ind.
                    if (language == "in") {
                        appTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        appTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        appTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        appTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        appTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        appTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        appTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        appTitle = document.getString("pl").toString()
                    }


                    (activity as? AppCompatActivity)?.supportActionBar?.title = appTitle

                } else {
                    // The title is not touched in this branch or on failure, so the action bar
                    // keeps whatever it already showed.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * Each call, including a return from the back stack, builds a new binding and a new listener;
     * the previous listener was removed in onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?)
        : View {
        // The listener is attached before the binding is inflated. Snapshot callbacks are
        // delivered later on the main thread, after this method has returned and binding is set.
        jobRegistration = jobListener {
            initRecyclerView(it)
        }

        binding = FragmentGuarantorJobBinding.inflate(inflater,container,false)
        val view = binding.root

        return view
    }

    /**
     * Removing the registration stops further snapshots, so initRecyclerView is not called for a
     * view that is gone. Clearing the field lets the next onCreateView install a fresh listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        jobRegistration?.remove()
        jobRegistration = null
    }

    /**
     * Listens to job_guarantor/{sectorVar}/{sectorVar} and passes onListen the full list of items
     * on every change, not a diff. The returned registration is the only handle for stopping it.
     */
    private fun jobListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        sectorVar = arguments?.getString("sectorVar").toString()
        return db.collection("job_guarantor")
            .document(arguments?.getString("sectorVar").toString())
            .collection(arguments?.getString("sectorVar").toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the callback returns without calling onListen. The list
                    // then keeps the last good snapshot, or stays empty if none has arrived yet.
                    return@addSnapshotListener
                }

                val items = mutableListOf<Item>()

                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // Documents that toObject cannot map to Job give null and are skipped, so the
                    // list can hold fewer items than the snapshot has documents. Each JobItem is
                    // built with the document id, the Job and the fragment's context.
                    it.toObject(Job::class.java)?.let { get ->
                        items.add(JobItem(it.id, get, requireContext()))
                    }
                }
                // Called even with an empty list, which then shows no rows.
                onListen(items)
            }
    }

    /**
     * Builds a new LayoutManager, adapter and Section for each snapshot instead of updating the
     * old adapter, so the list is redrawn from scratch each time.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.jobGuarantorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                jobSection = Section(item)
                add(jobSection!!)
                // Every adapter reuses the same lazily created click listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created on first use and kept for the fragment's lifetime. Clicks on items that are not
     * JobItem do nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is JobItem) {
                val job = item.job

                // Holds the localized job name shown in the last toast. It stays empty if language
                // matches none of the codes, which are the same 32 as in the title lookup.
                var string = ""

                if (language == "ar") {
                    string = job.ar
                }
                if (language == "en") {
                    string = job.en
                }
                if (language == "es") {
                    string = job.es
                }
                if (language == "fr") {
                    string = job.fr
                }
                if (language == "pt") {
                    string = job.pt
                }
                if (language == "zh") {
                    string = job.zh
                }
                if (language == "hi") {
                    string = job.hi
                }
                if (language == "fa") {
                    string = job.fa
                }
                if (language == "de") {
                    string = job.de
                }
                if (language == "ps") {
                    string = job.ps
                }
                if (language == "tr") {
                    string = job.tr
                }
                if (language == "bn") {
                    string = job.bn
                }
                if (language == "ru") {
                    string = job.ru
                }
                if (language == "ja") {
                    string = job.ja
                }
                if (language == "jv") {
                    string = job.jv
                }
                if (language == "ms") {
                    string = job.ms
                }
                if (language == "pa") {
                    string = job.pa
                }
                if (language == "vi") {
                    string = job.vi
                }
                if (language == "it") {
                    string = job.it
                }
                if (language == "ur") {
                    string = job.ur
                }
                if (language == "in") {
                    // Code "in" maps to the property ind. The writes below store it under key
                    // "in".
                    string = job.ind
                }
                if (language == "uk") {
                    string = job.uk
                }
                if (language == "sq") {
                    string = job.sq
                }
                if (language == "el") {
                    string = job.el
                }
                if (language == "pl") {
                    string = job.pl
                }
                if (language == "ko") {
                    string = job.ko
                }
                if (language == "sw") {
                    string = job.sw
                }
                if (language == "am") {
                    string = job.am
                }
                if (language == "th") {
                    string = job.th
                }
                if (language == "ta") {
                    string = job.ta
                }
                if (language == "te") {
                    string = job.te
                }
                if (language == "mr") {
                    string = job.mr
                }

                // The chosen job is stored under both the current user's and the customer's guarantor record
                db.collection("users")
                    .document(currentUsersId)
                    .collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor")
                    .document("job")
                    .set(
                        mapOf(
                            "arTitle" to "عمل",
                            "enTitle" to "Job",
                            "frTitle" to "travail",
                            "esTitle" to "trabajo",
                            "faTitle" to "کار",
                            "deTitle" to "Arbeit",
                            "paTitle" to "ਨੌਕਰੀ",
                            "psTitle" to "دنده",
                            "ptTitle" to "trabalho",
                            "bnTitle" to "চাকরি",
                            "urTitle" to "نوکری",
                            "itTitle" to "lavoro",
                            "viTitle" to "công việc",
                            "ruTitle" to "работа",
                            "msTitle" to "pekerjaan",
                            "jvTitle" to "proyek",
                            "jaTitle" to "仕事",
                            "trTitle" to "iş",
                            "hiTitle" to "काम",
                            "inTitle" to "pekerjaan",
                            "sqTitle" to "punë",
                            "elTitle" to "δουλειά",
                            "plTitle" to "praca",
                            "ukTitle" to "робота",
                            "amTitle" to "ሥራ",
                            "koTitle" to "직업",
                            "swTitle" to "kazi",
                            "zhTitle" to "工作",
                            "thTitle" to "งาน",
                            "taTitle" to "வேலை",
                            "teTitle" to "ఉద్యోగం",
                            "mrTitle" to "नोकरी",
                            "ar" to item.job.ar,
                            "es" to item.job.es,
                            "en" to item.job.en,
                            "fr" to item.job.fr,
                            "pt" to item.job.pt,
                            "fa" to item.job.fa,
                            "zh" to item.job.zh,
                            "hi" to item.job.hi,
                            "de" to item.job.de,
                            "pa" to item.job.pa,
                            "ps" to item.job.ps,
                            "it" to item.job.it,
                            "vi" to item.job.vi,
                            "ja" to item.job.ja,
                            "jv" to item.job.jv,
                            "ur" to item.job.ur,
                            "ms" to item.job.ms,
                            "ru" to item.job.ru,
                            "tr" to item.job.tr,
                            "bn" to item.job.bn,
                            "in" to item.job.ind,
                            "el" to item.job.el,
                            "sq" to item.job.sq,
                            "uk" to item.job.uk,
                            "pl" to item.job.pl,
                            "sw" to item.job.sw,
                            "ko" to item.job.ko,
                            "am" to item.job.am,
                            "th" to item.job.th,
                            "ta" to item.job.ta,
                            "te" to item.job.te,
                            "mr" to item.job.mr
                        ), SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // This write's result only shows a toast and a log. It does not gate
                        // navigation.
                        Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                // Sends the same map as the first write, this time to the customer's guarantor
                // record. The two writes run independently and are not atomic, so one can land
                // while the other fails. SetOptions.merge keeps any other fields already in the
                // job document and overwrites only these keys. The title keys are fixed text; the
                // language keys copy the tapped job's names.
                db.collection("users").document(arguments?.getString("currentCustomerId").toString())
                    .collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor")
                    .document("job")
                    .set(
                        mapOf(
                            "arTitle" to "عمل",
                            "enTitle" to "Job",
                            "frTitle" to "travail",
                            "esTitle" to "trabajo",
                            "faTitle" to "کار",
                            "deTitle" to "Arbeit",
                            "paTitle" to "ਨੌਕਰੀ",
                            "psTitle" to "دنده",
                            "ptTitle" to "trabalho",
                            "bnTitle" to "চাকরি",
                            "urTitle" to "نوکری",
                            "itTitle" to "lavoro",
                            "viTitle" to "công việc",
                            "ruTitle" to "работа",
                            "msTitle" to "pekerjaan",
                            "jvTitle" to "proyek",
                            "jaTitle" to "仕事",
                            "trTitle" to "iş",
                            "hiTitle" to "काम",
                            "inTitle" to "pekerjaan",
                            "sqTitle" to "punë",
                            "elTitle" to "δουλειά",
                            "plTitle" to "praca",
                            "ukTitle" to "робота",
                            "amTitle" to "ሥራ",
                            "koTitle" to "직업",
                            "swTitle" to "kazi",
                            "zhTitle" to "工作",
                            "thTitle" to "งาน",
                            "taTitle" to "வேலை",
                            "teTitle" to "ఉద్యోగం",
                            "mrTitle" to "नोकरी",
                            "ar" to item.job.ar,
                            "es" to item.job.es,
                            "en" to item.job.en,
                            "fr" to item.job.fr,
                            "pt" to item.job.pt,
                            "fa" to item.job.fa,
                            "zh" to item.job.zh,
                            "hi" to item.job.hi,
                            "de" to item.job.de,
                            "pa" to item.job.pa,
                            "ps" to item.job.ps,
                            "it" to item.job.it,
                            "vi" to item.job.vi,
                            "ja" to item.job.ja,
                            "jv" to item.job.jv,
                            "ur" to item.job.ur,
                            "ms" to item.job.ms,
                            "ru" to item.job.ru,
                            "tr" to item.job.tr,
                            "bn" to item.job.bn,
                            "in" to item.job.ind,
                            "el" to item.job.el,
                            "sq" to item.job.sq,
                            "uk" to item.job.uk,
                            "pl" to item.job.pl,
                            "sw" to item.job.sw,
                            "ko" to item.job.ko,
                            "am" to item.job.am,
                            "th" to item.job.th,
                            "ta" to item.job.ta,
                            "te" to item.job.te,
                            "mr" to item.job.mr
                        ), SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // If the view was destroyed before this write finished, no toast is shown
                        // and nothing navigates, although the data is already saved.
                        val fragmentView = this@GuarantorJobFragment.view ?: return@addOnSuccessListener
                        Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!")

                        // Shows the name chosen above for the current language; for an unmatched
                        // language the toast text is empty.
                        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                        // Forwards the three incoming ids unchanged and adds the tapped item's uid
                        // as jobVar.
                        val args = Bundle().apply{
                            putString("currentCustomerId", arguments?.getString("currentCustomerId").toString())
                            putString("newGuarantorAddId", arguments?.getString("newGuarantorAddId").toString())
                            putString("sectorVar", arguments?.getString("sectorVar").toString())
                            putString("jobVar", item.uid)
                        }

                        // Navigation goes through the fragment's current view, while the current
                        // destination still offers this action. It runs only after the
                        // customer-side write succeeds, so a failed write leaves the user on this
                        // list.
                        val navController = fragmentView.findNavController()
                        // A second tap can finish its write after the first one has already
                        // navigated. The current destination then no longer has this action, so
                        // the call is skipped instead of navigate throwing.
                        if (navController.currentDestination?.getAction(R.id.action_jobFragment_to_occupationFragment) != null)
                            navController.navigate(R.id.action_jobFragment_to_occupationFragment, args)
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.error_writing_document), e) }
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * No active network gives null capabilities and false, and a network with only some other
     * transport also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (networkCapabilities != null) {
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            return false
        }
    }
}
