/*
 * Shows the appointment entries stored under the signed-in user's Firestore document as a list of
 * rows that can be tapped, and carries this screen's navigation arguments on to the next screen.
 * onCreateView starts a snapshot listener on a nested path picked by the "handmade" and
 * "classification" arguments. Each snapshot becomes HealthAppointmentItem rows, which go to
 * initRecyclerView to rebuild the list. onViewCreated sets the action-bar title from the user's
 * "name" field and makes Back return to the information screen with the same arguments. A tap
 * toasts the entry's text in the current language and opens the month screen, and onDestroyView
 * removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.health.appointment

import android.annotation.SuppressLint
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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHealthAppointmentBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthAppointment
import com.melvilio.elzajeeldz.recyclerview.health.HealthAppointmentItem
import com.melvilio.elzajeeldz.setAFragmentView

class HealthAppointmentFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it is usable only from that point until the view is destroyed.
     */
    private lateinit var binding: FragmentHealthAppointmentBinding
    /**
     * Holds the Section from the latest initRecyclerView call; each snapshot replaces it.
     */
    private var handmadeListSection: Section? = null
    /**
     * The live Firestore listener, kept so it can be removed before a new one is added and when
     * the view is destroyed.
     */
    private var servicesListenerRegistration: ListenerRegistration? = null
    /**
     * Both this and firestoreInstantiate return the default Firestore instance; the title lookup
     * uses this one and the list listener uses the lazy one.
     */
    private val db = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance() }
    /**
     * Read once when the fragment is constructed, so a user must already be signed in; with no
     * current user the !! throws during construction.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Marks this screen as the current one, which the snapshot callback checks before it
        // builds any rows.
        setAFragmentView("HealthAppointmentFragment")
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-time read of users/{uid}; only the "name" field is used, for the action-bar title.
        db.collection("users").document(currentUsersId)
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    (activity as? AppCompatActivity)?.supportActionBar?.title = document.getString("name").toString()

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed with the view and a re-created
        // view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf()

            // toString() on a missing argument yields the text "null", so every key is always
            // present in the outgoing bundle.
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString("specialization", arguments?.getString("specialization").toString())
            view.findNavController().navigate(R.id.action_healthAppointmentFragment_to_healthInformationFragment, bundle)
        }



    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { servicesListenerRegistration?.remove()
                // Any earlier registration is removed first so that a re-created view does not
                // leave two listeners running. The callback arrives asynchronously, after binding
                // is assigned below.
                servicesListenerRegistration = servicesTypeListener(::initRecyclerView)

                binding =  FragmentHealthAppointmentBinding.inflate(inflater, container, false)

            return binding.root }

    override fun onDestroyView() {
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens on users/{uid}/handmade/{handmade}/handmade/{classification}/handmade and passes the
     * whole mapped list to onListen on every change. A listener error returns without calling
     * onListen, so the list keeps its last contents.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit):ListenerRegistration {
        return firestoreInstantiate.collection("users").document(currentUsersId).collection("handmade")
            .document(arguments?.getString("handmade").toString()).collection("handmade").document(arguments?.getString("classification").toString()).collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener


                // Snapshots that arrive while another screen has set aFragmentView are dropped, so
                // rows and their requireActivity() call are built only while this screen is
                // current.
                if(aFragmentView=="HealthAppointmentFragment"){
                    val items = mutableListOf<Item>()
                if (snapshot == null) return@addSnapshotListener
                snapshot.documents.forEach {
                    val id = it.id
                    // Documents that do not map to HealthAppointment are skipped; the document id
                    // is kept separately as the row's id.
                    it.toObject(HealthAppointment::class.java)?.let {

                        items.add(
                            HealthAppointmentItem( id,it,
                                requireActivity()
                            )
                        )
                    }
                }
                // Receives the complete list each time, so the shown list is replaced as a whole
                // rather than patched.
                onListen(items)
            } }
    }

    /**
     * Creates a new layout manager, adapter and Section on every call, so after each snapshot the
     * recycler holds only that snapshot's rows.
     */
    private fun initRecyclerView(item: List<Item>) {

        binding.healthAppointmentRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                setOnItemClickListener(onItemClick)
            }
            this.adapter = adapter
        }


    }

    /**
     * Handles only HealthAppointmentItem rows. It picks the text field that matches the language
     * code, for example "fr" gives healthAppointment.fr and "in" gives healthAppointment.ind. A
     * code with no matching branch leaves text as "", so the toast is empty.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is HealthAppointmentItem) {
            var text = ""

            if (language == "ar") {
                text = item.healthAppointment.ar
            }

            if (language == "en") {
                text = item.healthAppointment.en
            }

            if (language == "es") {
                text = item.healthAppointment.es
            }

            if (language == "fr") {
                text = item.healthAppointment.fr
            }

            if (language == "pt") {
                text = item.healthAppointment.pt
            }

            if (language == "zh") {
                text = item.healthAppointment.zh
            }

            if (language == "hi") {
                text = item.healthAppointment.hi
            }

            if (language == "fa") {
                text = item.healthAppointment.fa
            }

            if (language == "de") {
                text = item.healthAppointment.de
            }

            if (language == "ps") {
                text = item.healthAppointment.ps
            }

            if (language == "tr") {
                text = item.healthAppointment.tr
            }

            if (language == "bn") {
                text = item.healthAppointment.bn
            }

            if (language == "ru") {
                text = item.healthAppointment.ru
            }

            if (language == "ja") {
                text = item.healthAppointment.ja
            }

            if (language == "jv") {
                text = item.healthAppointment.jv
            }

            if (language == "ms") {
                text = item.healthAppointment.ms
            }

            if (language == "pa") {
                text = item.healthAppointment.pa
            }

            if (language == "vi") {
                text = item.healthAppointment.vi
            }

            if (language == "it") {
                text = item.healthAppointment.it
            }

            if (language == "ur") {
                text = item.healthAppointment.ur
            }

            if (language == "in") {
                text = item.healthAppointment.ind
            }

            if (language == "am") {
                text = item.healthAppointment.am
            }

            if (language == "sw") {
                text = item.healthAppointment.sw
            }

            if (language == "ko") {
                text = item.healthAppointment.ko
            }

            if (language == "uk") {
                text = item.healthAppointment.uk
            }

            if (language == "sq") {
                text = item.healthAppointment.sq
            }

            if (language == "pl") {
                text = item.healthAppointment.pl
            }

            if (language == "el") {
                text = item.healthAppointment.el
            }

            if (language == "th") {
                text = item.healthAppointment.th
            }

            if (language == "ta") {
                text = item.healthAppointment.ta
            }

            if (language == "te") {
                text = item.healthAppointment.te
            }

            if (language == "mr") {
                text = item.healthAppointment.mr
            }
                // Shown before navigating, so the chosen entry's name appears briefly over the
                // next screen.
                Toast.makeText(context, "$text", Toast.LENGTH_SHORT).show()
            // Passes on the same six arguments the Back handler sends, plus the chosen appointment
            // and the current year and month.
            val bundle = bundleOf()
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            bundle.putString("specialization", arguments?.getString("specialization").toString())
            // The tapped row's uid tells the month screen which appointment was chosen.
            bundle.putString("appointment", item.uid)
            // The month screen counts its six months on from "yearNow" / "monthNow" (zero-based), as the home screen sends them.
            bundle.putString("yearNow", java.util.Calendar.getInstance().get(java.util.Calendar.YEAR).toString())
            bundle.putString("monthNow", java.util.Calendar.getInstance().get(java.util.Calendar.MONTH).toString())
            view.findNavController().navigate(R.id.action_healthAppointmentFragment_to_healthAppointmentMonthFragment, bundle)
        }
    }

    /**
     * True only when the active network reports Wi-Fi, cellular or Ethernet transport. With no
     * active network the capabilities are null and the result is false. Call it only while the
     * fragment is attached, because a null context makes the cast throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetwork
        val networkInfo = connectivityManager.getNetworkCapabilities(activeNetworkInfo)
        return networkInfo != null && (
                networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
