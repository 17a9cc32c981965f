/*
 * Shows the jobs of one sector, whose id arrives in the "sectorVar" argument, as a clickable list.
 * One Firestore read of job/<sectorVar> sets the action bar title to the name stored under the
 * current language code. A snapshot listener on the subcollection job/<sectorVar>/<sectorVar>
 * turns each document into a JobItem and rebuilds the Groupie-backed RecyclerView. The listener is
 * registered in onCreateView and removed in onDestroyView, and it only delivers while the global
 * aFragmentView still names this fragment. A click shows a toast with the job's localized name and
 * navigates on with the sector and job ids.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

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
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateInformationsProductBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.job.Job
import com.melvilio.elzajeeldz.recyclerview.job.JobItem

class RealEstateInformationsProductFragment : Fragment() {

    private lateinit var binding: FragmentRealEstateInformationsProductBinding
    /**
     * Holds the Section built by the most recent initRecyclerView call; each call replaces it.
     */
    private var jobSection: Section? = null
    /**
     * Assigned in jobListener from the argument, so it reads "null" when the argument is absent.
     */
    private lateinit var sectorVar: String
    private val db = Firebase.firestore
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while a view
     * exists.
     */
    private var jobRegistration: ListenerRegistration? = null


    override fun onStart() {
        super.onStart()
        // The snapshot listener checks this global before rebuilding the list, so setting it here
        // on every start lets updates through again after another screen has overwritten it.
        aFragmentView = "RealEstateInformationsProductFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes the document id "null", because toString on a null String?
        // yields that text.
        val docRef = db.collection("job").document(arguments?.getString("sectorVar").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // "Country" stays as the title when language matches none of the codes below.
                    // A matching code whose field is absent gives the text "null". For example,
                    // language "fr" reads the document's "fr" field.
                    var name = "Country"
                    if (language == "ar") {
                        name = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    // The title is set only while the fragment is still hosted by an
                    // AppCompatActivity when the read completes.
                    val activity = activity as? AppCompatActivity ?: return@addOnSuccessListener
                    // With no support action bar the title is simply not set.
                    activity.supportActionBar?.title = name
                } else {
                    // The title keeps its previous value when the sector document does not exist.
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Firestore delivers snapshots on the main thread after this method returns, so binding is
        // assigned before initRecyclerView first runs.
        jobRegistration = jobListener(::initRecyclerView)

        binding = FragmentRealEstateInformationsProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops further snapshots once the view is gone, so the callback no longer reaches a
        // binding whose view was destroyed. Nulling the field keeps a later remove from reusing
        // it.
        jobRegistration?.remove()
        jobRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the path job/<id>/<id>: the subcollection has the same name as its parent document.
     * For example, id "x" gives job/x/x.
     */
    private fun jobListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        sectorVar = arguments?.getString("sectorVar").toString()
        return db.collection("job")
            .document(arguments?.getString("sectorVar").toString())
            .collection(arguments?.getString("sectorVar").toString())
            .addSnapshotListener { snapshot, e ->
                if(e != null) {
                    // On a listener error the list is left as it was; no empty list is pushed.
                    Log.w(TAG, "Job listener failed", e)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another fragment's name is in aFragmentView are
                // dropped, not queued. The next snapshot after this fragment starts again brings
                // the whole list.
                if (aFragmentView == "RealEstateInformationsProductFragment") {
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val uid = it.id
                        it.toObject(Job::class.java)?.let { model ->
                            items.add(
                                JobItem(
                                    uid,
                                    model,
                                    requireContext()
                                )
                            )
                        }
                    }
                    // Each call carries the complete current list, not a change set, so the
                    // receiver rebuilds from scratch.
                    onListen(items)
                }
            }
    }

    /**
     * Every snapshot installs a fresh layout manager, adapter and Section, so earlier scroll
     * position and adapter state are replaced.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.realEstateInformationsProductRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                jobSection = Section(item)
                add(
                    jobSection!!
                )
                // Every adapter gets the same lazily created listener.
                setOnItemClickListener(onItemClick)
            }
        }

    }

    /**
     * Created once on first use and then shared by every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is JobItem) {
                // The text starts as the Arabic name or "". Each following step replaces it only
                // when language equals that step's code, so the last match wins. Since language
                // holds one value, at most one step matches. An unlisted code ends with an empty
                // toast.
                var toastText = if (language == "ar") item.job.ar
                else ""
                toastText = if (language == "en") item.job.en
                else toastText
                toastText = if (language == "es") item.job.es
                else toastText
                toastText = if (language == "fr") item.job.fr
                else toastText
                toastText = if (language == "pt") item.job.pt
                else toastText
                toastText = if (language == "zh") item.job.zh
                else toastText
                toastText = if (language == "hi") item.job.hi
                else toastText
                toastText = if (language == "fa") item.job.fa
                else toastText
                toastText = if (language == "de") item.job.de
                else toastText
                toastText = if (language == "ps") item.job.ps
                else toastText
                toastText = if (language == "tr") item.job.tr
                else toastText
                toastText = if (language == "bn") item.job.bn
                else toastText
                toastText = if (language == "ru") item.job.ru
                else toastText
                toastText = if (language == "ja") item.job.ja
                else toastText
                toastText = if (language == "jv") item.job.jv
                else toastText
                toastText = if (language == "ms") item.job.ms
                else toastText
                toastText = if (language == "pa") item.job.pa
                else toastText
                toastText = if (language == "vi") item.job.vi
                else toastText
                toastText = if (language == "it") item.job.it
                else toastText
                toastText = if (language == "ur") item.job.ur
                else toastText
                // The code "in" reads the Job field named ind, not in.
                toastText = if (language == "in") item.job.ind
                else toastText
                toastText = if (language == "uk") item.job.uk
                else toastText
                toastText = if (language == "sq") item.job.sq
                else toastText
                toastText = if (language == "el") item.job.el
                else toastText
                toastText = if (language == "pl") item.job.pl
                else toastText
                toastText = if (language == "ko") item.job.ko
                else toastText
                toastText = if (language == "sw") item.job.sw
                else toastText
                toastText = if (language == "am") item.job.am
                else toastText
                toastText = if (language == "th") item.job.th
                else toastText
                toastText = if (language == "ta") item.job.ta
                else toastText
                toastText = if (language == "te") item.job.te
                else toastText
                toastText = if (language == "mr") item.job.mr
                else toastText
                // The toast needs the fragment's context, which is null once the fragment is
                // detached.
                val toast = Toast.makeText(context, toastText, Toast.LENGTH_SHORT)
                toast.show()

                val bundle = Bundle()
                // The sector id is passed on unchanged, including "null" when the argument was
                // absent.
                bundle.putString("sectorVar", arguments?.getString("sectorVar").toString())
                // The clicked item's uid is the Firestore id of the job document.
                bundle.putString("jobVar", item.uid)

                // This runs after the toast, so the toast appears as the next screen opens.
                view.findNavController().navigate(R.id.action_jobFragment_to_occupationFragment, bundle)
            }
        }
    }
    /**
     * Returns true only when the active network offers cellular, Wi-Fi or Ethernet transport. Any
     * other transport, such as Bluetooth or a VPN alone, gives false. The fragment must be
     * attached, since a null context fails the cast to a non-null ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the capabilities are null and the method returns false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                return true
            else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                return true
            else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                return true
        }
        return false
    }

}
