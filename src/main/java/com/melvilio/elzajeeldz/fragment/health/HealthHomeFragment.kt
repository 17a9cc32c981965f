/*
 * Lists the documents of the Firestore "health" collection in a RecyclerView and sends taps on
 * them to other screens. onCreateView registers a snapshot listener, and each snapshot is turned
 * into HealthHomeItem rows that initRecyclerView shows. Rows are built only while the shared
 * aFragmentView marker, set in onStart, names this fragment, and only when the running package
 * name equals a string joined from the private fields. onDestroyView removes the listener. A row
 * tap shows a localized toast and navigates with the document id, and the two buttons and the back
 * press each navigate elsewhere.
 */
package com.melvilio.elzajeeldz.fragment.health

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHealthHomeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.health.HealthHome
import com.melvilio.elzajeeldz.recyclerview.health.HealthHomeItem
import java.util.Calendar

/**
 * Run the fragments together in field order: "com" + ".zaj" + "eel" + "soo" + "ks.el" + "zajee" +
 * "ldz" gives "com.melvilio.elzajeeldz", which must match the running package name.
 */
class HealthHomeFragment : Fragment() {
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Both strings are filled in countryListener before the listener is added, so snapshot
     * callbacks can read productNext; any earlier read would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private lateinit var productNext: String
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Replaced with a new Section on every snapshot, so it only ever holds the latest list of
     * rows.
     */
    private var countrySection: Section? = null
    /**
     * Kept so that onDestroyView can stop Firestore callbacks once the view is gone.
     */
    private var healthListener: ListenerRegistration? = null
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is HealthHomeItem) {
                // Each line below overwrites health only when language equals its code, so the
                // matching field wins. For example, "fr" picks healthHome.fr, and the code "in"
                // reads the field ind. A code that is not listed leaves health at its initial
                // value.
                var health = ""
                health = if (language == "ar") item.healthHome.ar else health
                health = if (language == "en") item.healthHome.en else health
                health = if (language == "es") item.healthHome.es else health
                health = if (language == "fr") item.healthHome.fr else health
                health = if (language == "pt") item.healthHome.pt else health
                health = if (language == "zh") item.healthHome.zh else health
                health = if (language == "hi") item.healthHome.hi else health
                health = if (language == "fa") item.healthHome.fa else health
                health = if (language == "de") item.healthHome.de else health
                health = if (language == "ps") item.healthHome.ps else health
                health = if (language == "tr") item.healthHome.tr else health
                health = if (language == "bn") item.healthHome.bn else health
                health = if (language == "ru") item.healthHome.ru else health
                health = if (language == "ja") item.healthHome.ja else health
                health = if (language == "jv") item.healthHome.jv else health
                health = if (language == "ms") item.healthHome.ms else health
                health = if (language == "pa") item.healthHome.pa else health
                health = if (language == "vi") item.healthHome.vi else health
                health = if (language == "it") item.healthHome.it else health
                health = if (language == "ur") item.healthHome.ur else health
                health = if (language == "in") item.healthHome.ind else health
                health = if (language == "am") item.healthHome.am else health
                health = if (language == "sw") item.healthHome.sw else health
                health = if (language == "ko") item.healthHome.ko else health
                health = if (language == "uk") item.healthHome.uk else health
                health = if (language == "sq") item.healthHome.sq else health
                health = if (language == "pl") item.healthHome.pl else health
                health = if (language == "el") item.healthHome.el else health
                health = if (language == "th") item.healthHome.th else health
                health = if (language == "ta") item.healthHome.ta else health
                health = if (language == "te") item.healthHome.te else health
                health = if (language == "mr") item.healthHome.mr else health
                Toast.makeText(context,health, Toast.LENGTH_SHORT).show()
                // The uid is the Firestore document id given to the item in countryListener. It is
                // passed under the "health" key.
                val healthUid = item.uid
                val navController = view.findNavController()
                val bundle = Bundle()
                bundle.putString("health", healthUid)
                navController.navigate(R.id.action_healthHomeFragment_to_healthSpecializationFragment,bundle)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        aFragmentView  = "HealthHomeFragment"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fabHealthSettings1.setOnClickListener {
            val c: Calendar = Calendar.getInstance()
            val yearNow: Int = c.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so a tap in March passes "2". Both values are sent
            // as strings.
            val monthNow: Int = c.get(Calendar.MONTH)
            val navController = view.findNavController()
            val bundle = Bundle()
            bundle.putString("yearNow", yearNow.toString())
            bundle.putString("monthNow", monthNow.toString())
            navController.navigate(R.id.action_healthHomeFragment_to_healthAppointmentCalendarFragment,bundle)
        }
        binding.fabHealthSettings.setOnClickListener {
            val navController = view.findNavController()
            navController.navigate(R.id.action_healthHomeFragment_to_settingsIdiosyncrasyHealthFragment2)

        }
        // The callback is bound to viewLifecycleOwner, so it is dropped with the view. Back goes
        // straight to mainFragment rather than popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val navController = view.findNavController()
            navController.navigate(R.id.mainFragment)
        }
    }
    private lateinit var binding: FragmentHealthHomeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        healthListener = countryListener(this::initRecyclerView)
        binding = FragmentHealthHomeBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onDestroyView() {
        // Without this, later snapshots would still call requireActivity and touch the binding of
        // a destroyed view.
        healthListener?.remove()
        healthListener = null
        super.onDestroyView()
    }
    private fun countryListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {
        // The fields are joined in declaration order. The appended parts follow in productNext,
        // which is then compared with the package name.
        animalsControl  = animalsJob + animalsUsers + animalsProduct
        // Both tests compare a val with its own initializer, so productNext is always assigned
        // here.
        if(phoneUsers == "soo"){
            if(nextProducts == "zajee"){
                productNext  = animalsControl  + phoneUsers + passwordUsers + nextProducts + control
            }

        }
        val listener = firestoreInstantiate.collection("health")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    return@addSnapshotListener
                }
                // aFragmentView is a shared marker that onStart sets. Snapshots that arrive while
                // another screen has changed the marker are dropped.
                if(aFragmentView  == "HealthHomeFragment") {
                    if (requireActivity().packageName == productNext) {
                        val item = mutableListOf<HealthHomeItem>()
                        (snapshot ?: return@addSnapshotListener).documents.forEach { document ->
                            val healthUid = document.id
                            // Documents that toObject cannot map to HealthHome are skipped, so the
                            // list can have fewer rows than there are documents.
                            document.toObject(HealthHome::class.java)?.let {
                                val health = requireActivity()
                                val item1 = HealthHomeItem(healthUid,it, health)
                                item.add(item1)
                            }
                        }
                        // The whole list replaces what is shown. An empty collection gives an
                        // empty list.
                        onListen(item)
                    }
                }
            }
        return listener
    }
    fun initRecyclerView(item: List<Item>) {
        binding.HealthRecyclerView.apply {
            // Each call makes a new layout manager and adapter, so the scroll position resets on
            // every snapshot. The click listener is attached again each time.
            layoutManager =  LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }
    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport. With
     * no active network, getNetworkCapabilities gives null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetwork
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
