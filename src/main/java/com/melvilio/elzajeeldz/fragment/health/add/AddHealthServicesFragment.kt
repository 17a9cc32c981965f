/*
 * Shows the health services a signed-in user has saved under one health category, titled with the
 * localized name of a chosen specialization. onViewCreated reads the specialization document once
 * to set the action bar title. onCreateView registers a Firestore snapshot listener on the user's
 * services collection, and each change rebuilds a Groupie list through initRecyclerView. The
 * listener delivers items only when the shared aFragmentView value names this fragment and the
 * running package name equals a string built from this fragment's fields; onDestroyView removes
 * it. Tapping a row toasts its name in the current language, and the floating button opens the
 * screen listing services to add.
 */
package com.melvilio.elzajeeldz.fragment.health.add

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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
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
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentAddHealthServicesBinding
import com.melvilio.elzajeeldz.model.health.add.AddHealthServices
import com.melvilio.elzajeeldz.recyclerview.health.add.AddHealthServicesItem

/**
 * Reads "health" and "specialization" string arguments, and forwards them when navigating away.
 */
class AddHealthServicesFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView from the snapshot callback, so that
     * callback must not run before the view is inflated.
     */
    private lateinit var binding: FragmentAddHealthServicesBinding
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Set on every call to healthSpecializationListener by joining animalsJob, animalsUsers and
     * animalsProduct.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned only inside the branch in healthSpecializationListener, before the listener is
     * registered. The snapshot callback compares the package name against it, so that assignment
     * must come first.
     */
    private lateinit var productNext: String
    /**
     * Replaced by a new Section on every snapshot rather than updated in place.
     */
    private var countrySection: Section? = null
    /**
     * Held so onDestroyView can detach the listener, and reset to null there.
     */
    private var servicesListenerRegistration: ListenerRegistration? = null
    /**
     * db serves the one-off title read and firestoreInstantiate the services listener; both
     * resolve to the default Firestore instance.
     */
    val db = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read when the fragment object is constructed, so a user must already be signed in before
     * this fragment is created.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    override fun onStart() {
        super.onStart()
        // Publishes this fragment as the current screen in shared state. The snapshot listener
        // checks this value and drops updates while another fragment has set it.
        aFragmentView = "AddHealthServicesFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Reads the document at health/{health}/health/{specialization}, which holds one field per
        // language code. The field for the current language becomes the action bar title.
        db.collection("health").document(arguments?.getString("health").toString())
            .collection("health").document(arguments?.getString("specialization").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Kept as the title when language matches none of the codes below. Because
                    // language holds a single value, at most one branch assigns; for example "fr"
                    // takes the document's "fr" field.
                    var thisHealthSpecialization = "specialization"

                    if (language == "ar") {
                        thisHealthSpecialization = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        thisHealthSpecialization = document.getString("en").toString()
                    }
                    if (language == "es") {
                        thisHealthSpecialization = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        thisHealthSpecialization = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        thisHealthSpecialization = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        thisHealthSpecialization = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        thisHealthSpecialization = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        thisHealthSpecialization = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        thisHealthSpecialization = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        thisHealthSpecialization = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        thisHealthSpecialization = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        thisHealthSpecialization = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        thisHealthSpecialization = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        thisHealthSpecialization = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        thisHealthSpecialization = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        thisHealthSpecialization = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        thisHealthSpecialization = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        thisHealthSpecialization = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        thisHealthSpecialization = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        thisHealthSpecialization = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        thisHealthSpecialization = document.getString("th").toString()
                    }
                    if (language == "te") {
                        thisHealthSpecialization = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        thisHealthSpecialization = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        thisHealthSpecialization = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        thisHealthSpecialization = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        thisHealthSpecialization = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        thisHealthSpecialization = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        thisHealthSpecialization = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        thisHealthSpecialization = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        thisHealthSpecialization = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        thisHealthSpecialization = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        thisHealthSpecialization = document.getString("pl").toString()
                    }



                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(thisHealthSpecialization)
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Passes both arguments on, so the next screen addresses the same health category and
        // specialization.
        binding.fabAddHealthServices.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("specialization", arguments?.getString("specialization").toString())
            bundle.putString("health", arguments?.getString("health").toString())
            view.findNavController().navigate(
                R.id.action_addHealthServicesFragment_to_addHealthServicesListFragment,
                bundle
            )
        }

        // Registered with enabled set to false, so the dispatcher ignores this callback for back
        // presses until its isEnabled is set true. Once enabled, it returns to the specialization
        // screen carrying only the health argument. It is tied to viewLifecycleOwner, so it goes
        // away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("health", arguments?.getString("health").toString())
            view.findNavController().navigate(
                R.id.action_addHealthServicesFragment_to_addHealthSpecializationFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Registered before binding is inflated. Firestore posts snapshot callbacks to the main
        // thread, so the first initRecyclerView call comes after this method has returned.
        servicesListenerRegistration = healthSpecializationListener(::initRecyclerView)


        binding = FragmentAddHealthServicesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshot updates for the destroyed view. A recreated view registers a fresh
        // listener in onCreateView, so skipping this removal would stack listeners.
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = null
        super.onDestroyView()
    }

    private fun healthSpecializationListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {

        // Expected package name, assembled from parts; items are only listed when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // Appends phoneUsers, passwordUsers, nextProducts and control, in that order, to
            // animalsControl.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control

        }

        // Listens to users/{uid}/health/{health}/services. If the "health" argument is absent, the
        // path segment becomes the text produced by null.toString().
        return firestoreInstantiate.collection("users").
        document(currentUsersId).
        collection("health").document(
            arguments?.getString("health") ?: null.toString()
        ).collection("services").addSnapshotListener { querySnapshot, firestoreException ->
            if (firestoreException != null)
                // On a listener error the snapshot is ignored, and the list keeps its last
                // contents.
                return@addSnapshotListener

            // Drops the snapshot when another fragment has set aFragmentView since this one
            // started.
            if (aFragmentView == "AddHealthServicesFragment") {
                // Builds the list only when the running app's package name equals productNext;
                // otherwise the displayed rows stay as they were.
                if (requireActivity().packageName == productNext) {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()

                    // A null snapshot without an error also leaves the list unchanged.
                    querySnapshot ?: return@addSnapshotListener

                    // Items follow the snapshot's document order, and each keeps its document ID
                    // alongside the parsed fields.
                    querySnapshot.documents.forEach {

                        val addHealthServicesID = it.id

                        // A null result from toObject adds nothing to the list.
                        it.toObject(AddHealthServices::class.java)?.let { addHealthServices ->
                            items.add(
                                AddHealthServicesItem(
                                    addHealthServicesID,
                                    addHealthServices,
                                    requireActivity()
                                )
                            )
                        }
                    }

                    // Hands the whole list to initRecyclerView, which replaces the displayed rows;
                    // an empty collection yields an empty list.
                    onListen(items)
                }// package name if
            } //fragmentview if
        }

    }
    
    

    /**
     * Creates a fresh LinearLayoutManager, adapter and Section on each call instead of updating
     * the existing ones. Every snapshot therefore redraws the whole list, and the scroll position
     * is not carried over.
     */
    internal fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.addHealthServicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                // Every adapter created here shares the one lazily built onItemClick listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // With no active network the capabilities are null, each comparison with true fails, and
        // the result is false.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**
     * Built once on first use and shared by every adapter created in initRecyclerView.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AddHealthServicesItem) {

                // Stays empty when language matches none of the codes below, so the toast then
                // shows no text.
                var services = ""


                if (language == "ar") {
                    services = item.addHealthServices.ar
                }
                if (language == "en") {
                    services = item.addHealthServices.en
                }
                if (language == "es") {
                    services = item.addHealthServices.es
                }
                if (language == "fr") {
                    services = item.addHealthServices.fr
                }
                if (language == "pt") {
                    services = item.addHealthServices.pt
                }
                if (language == "zh") {
                    services = item.addHealthServices.zh
                }
                if (language == "hi") {
                    services = item.addHealthServices.hi
                }
                if (language == "fa") {
                    services = item.addHealthServices.fa
                }
                if (language == "it") {
                    services = item.addHealthServices.it
                }
                if (language == "vi") {
                    services = item.addHealthServices.vi
                }
                if (language == "jv") {
                    services = item.addHealthServices.jv
                }
                if (language == "pa") {
                    services = item.addHealthServices.pa
                }
                if (language == "bn") {
                    services = item.addHealthServices.bn
                }
                if (language == "ru") {
                    services = item.addHealthServices.ru
                }
                if (language == "ja") {
                    services = item.addHealthServices.ja
                }
                if (language == "tr") {
                    services = item.addHealthServices.tr
                }
                if (language == "de") {
                    services = item.addHealthServices.de
                }
                if (language == "ps") {
                    services = item.addHealthServices.ps
                }
                if (language == "ur") {
                    services = item.addHealthServices.ur
                }
                if (language == "ms") {
                    services = item.addHealthServices.ms
                }
                if (language == "th") {
                    services = item.addHealthServices.th
                }
                if (language == "te") {
                    services = item.addHealthServices.te
                }
                if (language == "ta") {
                    services = item.addHealthServices.ta
                }
                if (language == "mr") {
                    services = item.addHealthServices.mr
                }
                // Language code "in" reads the ind property, whereas the other branches read a
                // property named exactly after their code.
                if (language == "in") {
                    services = item.addHealthServices.ind
                }
                if (language == "uk") {
                    services = item.addHealthServices.uk
                }
                if (language == "am") {
                    services = item.addHealthServices.am
                }
                if (language == "sw") {
                    services = item.addHealthServices.sw
                }
                if (language == "ko") {
                    services = item.addHealthServices.ko
                }
                if (language == "el") {
                    services = item.addHealthServices.el
                }
                if (language == "sq") {
                    services = item.addHealthServices.sq
                }
                if (language == "pl") {
                    services = item.addHealthServices.pl
                }



                // Shows the tapped service's name in the current language for a short duration.
                Toast.makeText(context, services, Toast.LENGTH_SHORT).show()
            }
        }
    }


}
