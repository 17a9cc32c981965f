/*
 * Shows the jobs of one sector, chosen by the "sectorVar" argument, as a tappable list. In
 * onViewCreated, a one-shot Firestore read of job/{sectorVar} sets the action bar title to the
 * sector name in the current `language`. Meanwhile, the snapshot listener registered in
 * onCreateView watches the subcollection job/{sectorVar}/{sectorVar}. On each change it hands a
 * fresh list of JobItem rows to initRecyclerView, which rebuilds the adapter. Tapping a row shows
 * the job's localized name in a toast and navigates to the occupation screen, carrying the sector
 * id and the job's document id. The listener registration lives from onCreateView to
 * onDestroyView, which removes it.
 */
package com.melvilio.elzajeeldz.fragment.job

import android.content.ContentValues.TAG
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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentJobBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.job.Job
import com.melvilio.elzajeeldz.recyclerview.job.JobItem

class JobFragment : Fragment() {

    /**
     * Shared Firestore handle; both the title read and the job listener query the top-level "job"
     * collection through it.
     */
    private val db: FirebaseFirestore = Firebase.firestore

    /**
     * Holds the Section built from the latest snapshot; each new snapshot replaces it with a new
     * Section.
     */
    private var jobSection: Section? = null
    /**
     * Set in onCreateView and removed and nulled in onDestroyView, so snapshots stop driving
     * initRecyclerView once the view is gone.
     */
    private var jobRegistration: ListenerRegistration? = null
    /**
     * Assigned in onCreateView; initRecyclerView reads it, so any access before that assignment
     * throws.
     */
    private lateinit var binding: FragmentJobBinding
    /**
     * Built once on first use and attached to every adapter that initRecyclerView creates, so all
     * snapshots share the same click behaviour.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is JobItem) {
                // Stays empty when `language` matches none of the codes below, so the toast then
                // shows no text; for example, "en" yields item.job.en.
                var toastMessage = ""
                if (language == "ar") { toastMessage = item.job.ar }
                if (language == "en") { toastMessage = item.job.en }
                if (language == "es") { toastMessage = item.job.es }
                if (language == "fr") { toastMessage = item.job.fr }
                if (language == "pt") { toastMessage = item.job.pt }
                if (language == "zh") { toastMessage = item.job.zh }
                if (language == "hi") { toastMessage = item.job.hi }
                if (language == "fa") { toastMessage = item.job.fa }
                if (language == "de") { toastMessage = item.job.de }
                if (language == "ps") { toastMessage = item.job.ps }
                if (language == "tr") { toastMessage = item.job.tr }
                if (language == "bn") { toastMessage = item.job.bn }
                if (language == "ru") { toastMessage = item.job.ru }
                if (language == "ja") { toastMessage = item.job.ja }
                if (language == "jv") { toastMessage = item.job.jv }
                if (language == "ms") { toastMessage = item.job.ms }
                if (language == "pa") { toastMessage = item.job.pa }
                if (language == "vi") { toastMessage = item.job.vi }
                if (language == "it") { toastMessage = item.job.it }
                if (language == "ur") { toastMessage = item.job.ur }
                // The "in" code reads the Job field named ind rather than one named "in".
                if (language == "in") { toastMessage = item.job.ind }
                if (language == "uk") { toastMessage = item.job.uk }
                if (language == "sq") { toastMessage = item.job.sq }
                if (language == "el") { toastMessage = item.job.el }
                if (language == "pl") { toastMessage = item.job.pl }
                if (language == "ko") { toastMessage = item.job.ko }
                if (language == "sw") { toastMessage = item.job.sw }
                if (language == "am") { toastMessage = item.job.am }
                if (language == "th") { toastMessage = item.job.th }
                if (language == "ta") { toastMessage = item.job.ta }
                if (language == "te") { toastMessage = item.job.te }
                if (language == "mr") { toastMessage = item.job.mr }
                val toastText = toastMessage
                val toast = Toast.makeText(context, toastText, Toast.LENGTH_SHORT)
                toast.show()
                // If the incoming "sectorVar" argument is absent, calling toString() on null
                // passes the text "null" forward. "jobVar" is the Firestore document id stored in
                // the item as uid.
                val conventionVar = Bundle()
                conventionVar.putString("sectorVar", arguments?.getString("sectorVar").toString())
                conventionVar.putString("jobVar", item.uid)
                view.findNavController().navigate(R.id.action_jobFragment_to_occupationFragment, conventionVar)
            } } }

    /**
     * Runs once per view creation; unlike the list, the title does not update if the sector
     * document changes later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db.collection("job")
            .document(arguments?.getString("sectorVar").toString()).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" remains only when `language` matches no branch. A matched field
                    // missing from the document gives getString null, which toString() turns into
                    // the text "null" shown as the title.
                    var title = "Country"
                    if (language == "ar") { title = document.getString("ar").toString() }
                    if (language == "en") { title = document.getString("en").toString() }
                    if (language == "es") { title = document.getString("es").toString() }
                    if (language == "fr") { title = document.getString("fr").toString() }
                    if (language == "pt") { title = document.getString("pt").toString() }
                    if (language == "zh") { title = document.getString("zh").toString() }
                    if (language == "hi") { title = document.getString("hi").toString() }
                    if (language == "fa") { title = document.getString("fa").toString() }
                    if (language == "it") { title = document.getString("it").toString() }
                    if (language == "vi") { title = document.getString("vi").toString() }
                    if (language == "th") { title = document.getString("th").toString() }
                    if (language == "te") { title = document.getString("te").toString() }
                    if (language == "ta") { title = document.getString("ta").toString() }
                    if (language == "mr") { title = document.getString("mr").toString() }
                    if (language == "jv") { title = document.getString("jv").toString() }
                    if (language == "pa") { title = document.getString("pa").toString() }
                    if (language == "bn") { title = document.getString("bn").toString() }
                    if (language == "ru") { title = document.getString("ru").toString() }
                    if (language == "ja") { title = document.getString("ja").toString() }
                    if (language == "tr") { title = document.getString("tr").toString() }
                    if (language == "de") { title = document.getString("de").toString() }
                    if (language == "ps") { title = document.getString("ps").toString() }
                    if (language == "ur") { title = document.getString("ur").toString() }
                    if (language == "ms") { title = document.getString("ms").toString() }
                    if (language == "in") { title = document.getString("in").toString() }
                    if (language == "uk") { title = document.getString("uk").toString() }
                    if (language == "am") { title = document.getString("am").toString() }
                    if (language == "sw") { title = document.getString("sw").toString() }
                    if (language == "ko") { title = document.getString("ko").toString() }
                    if (language == "el") { title = document.getString("el").toString() }
                    if (language == "sq") { title = document.getString("sq").toString() }
                    if (language == "pl") { title = document.getString("pl").toString() }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                } else { Log.d(TAG, "No such document") }
            }
            .addOnFailureListener { exception -> Log.d("error db", "get failed with ", exception) }
    }

        /**
         * Registers the snapshot listener before inflating the binding. The first snapshot arrives
         * through a callback that calls initRecyclerView, which touches binding, so binding must
         * be set before that callback runs.
         */
        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            jobRegistration = jobListener(::initRecyclerView)
            binding = FragmentJobBinding.inflate(inflater, container, false)
            return binding.root
        }

        /**
         * Removing the registration before super keeps later snapshots from rebuilding a
         * RecyclerView whose binding belongs to a destroyed view.
         */
        override fun onDestroyView() {
            jobRegistration?.remove()
            jobRegistration = null
            super.onDestroyView()
        }

        /**
         * Listens to the subcollection whose name equals the sector document id, for example
         * job/X/X for sectorVar X. A listener error or a null snapshot returns without calling
         * onListen, so the list keeps its last contents.
         */
        private fun jobListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
            return db.collection("job")
                .document(arguments?.getString("sectorVar").toString())
                .collection(arguments?.getString("sectorVar").toString()).addSnapshotListener { snapshot, e -> if (e != null) { return@addSnapshotListener }
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        // The document id becomes the JobItem key, which the click handler later
                        // passes on as "jobVar".
                        val key = it.id
                        // Documents for which toObject returns null are skipped. requireContext()
                        // throws if a snapshot arrives while the fragment is detached.
                        it.toObject(Job::class.java)?.let { it1 ->
                            items.add(JobItem(key, it1, requireContext()))
                        } }
                    // Receives the complete current list on every snapshot, including an empty
                    // list when the subcollection has no documents.
                    onListen(items) }
        }

        /**
         * Replaces the layout manager, adapter and Section wholesale on each call instead of
         * updating the existing adapter in place.
         */
        private fun initRecyclerView(item: List<Item>) {
            binding.jobRecyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                val adapter = GroupAdapter<GroupieViewHolder>()
                jobSection = Section(item)
                // The non-null assertion holds because jobSection was assigned on the previous
                // line.
                adapter.add(jobSection!!)
                this.adapter = adapter.apply {
                    setOnItemClickListener(onItemClick) } } }

        /**
         * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet
         * transport. With no active network, getNetworkCapabilities returns null and the result is
         * false. The fragment must be attached, because the non-null cast fails when context is
         * null.
         */
        fun isNetworkAvailable(): Boolean {
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            return (capabilities != null) &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) } }
