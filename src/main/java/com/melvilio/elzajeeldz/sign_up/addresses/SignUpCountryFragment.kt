/*
 * Shows the countries stored in the Firestore "maps" collection as a clickable list during
 * sign-up, and passes the chosen country on to the state step. onCreateView registers a snapshot
 * listener and inflates the binding. Each snapshot becomes a list of MapsCountryItem rows, which
 * initRecyclerView puts into a new Groupie adapter that replaces the previous one. The shared
 * aFragmentView value, set in onStart, decides whether snapshots are turned into rows. A click
 * shows the country's name in the current language, then navigates onward with the latitudeVar and
 * longitudeVar arguments and the document id; onDestroyView stops the listener and drops the
 * binding.
 */
package com.melvilio.elzajeeldz.sign_up.addresses

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.melvilio.elzajeeldz.databinding.FragmentSignUpCountryBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem

class SignUpCountryFragment : Fragment() {

    /**
     * Section built by the latest initRecyclerView call; each new snapshot replaces it with a
     * fresh one.
     */
    private var countrySection: Section? = null
    private var _binding: FragmentSignUpCountryBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears it; reading it outside that span throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Kept so that onDestroyView can stop the snapshot updates, which would otherwise keep calling
     * initRecyclerView.
     */
    private var countryRegistration: ListenerRegistration? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is cleared, because initRecyclerView reads
        // binding and would throw once _binding is null.
        countryRegistration?.remove()
        countryRegistration = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener drops updates unless this shared value still holds this name, so
        // after another screen writes its own name here, snapshots are ignored.
        aFragmentView = "SignUpCountryFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        countryRegistration = countryListener(this::initRecyclerView)
        _binding = FragmentSignUpCountryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Converts each document to MapsCountry and wraps it with its document id, skipping documents
     * that convert to null. An error or a null snapshot ends the callback and leaves the list as
     * it was. An empty collection passes an empty list, which clears the rows.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps").addSnapshotListener { querySnapshot, firestoreExcpetion ->
            if (firestoreExcpetion != null) return@addSnapshotListener
            if (aFragmentView == "SignUpCountryFragment") {
                val items = mutableListOf<Item>()
                val documents = (querySnapshot ?: return@addSnapshotListener).documents
                documents.forEach {
                    // requireActivity throws IllegalStateException if a snapshot arrives while the
                    // fragment is not attached.
                    it.toObject(MapsCountry::class.java)?.let { it1 -> items.add(MapsCountryItem(it.id, it1, requireActivity())) }
                }
                onListen(items)
            }
        }
    }

    /**
     * Builds a new layout manager, section and adapter on every call, so each snapshot replaces
     * the whole list instead of updating the old adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        val recyclerView = binding.countryRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)

        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        countrySection = Section(item)
        groupAdapter.add(countrySection!!)
        groupAdapter.setOnItemClickListener(onItemClick)
        recyclerView.adapter = groupAdapter
    }

    /**
     * Created on first use, when the first initRecyclerView call attaches it; later adapters reuse
     * the same listener.
     */
    private val onItemClick: OnItemClickListener by lazy {
        OnItemClickListener { item, view ->
            if (item is MapsCountryItem) {
                // Country name in the current app language, empty if the language is not supported
                var language = ""
                // Each line replaces the value only when its code matches. For "fr", only the
                // mapsCountry.fr line applies, so the toast shows that name; a code outside these
                // twenty leaves the empty string.
                language = if (com.melvilio.elzajeeldz.language == "ar") item.mapsCountry.ar else language
                language = if (com.melvilio.elzajeeldz.language == "en") item.mapsCountry.en else language
                language = if (com.melvilio.elzajeeldz.language == "es") item.mapsCountry.es else language
                language = if (com.melvilio.elzajeeldz.language == "fr") item.mapsCountry.fr else language
                language = if (com.melvilio.elzajeeldz.language == "pt") item.mapsCountry.pt else language
                language = if (com.melvilio.elzajeeldz.language == "zh") item.mapsCountry.zh else language
                language = if (com.melvilio.elzajeeldz.language == "hi") item.mapsCountry.hi else language
                language = if (com.melvilio.elzajeeldz.language == "fa") item.mapsCountry.fa else language
                language = if (com.melvilio.elzajeeldz.language == "de") item.mapsCountry.de else language
                language = if (com.melvilio.elzajeeldz.language == "ps") item.mapsCountry.ps else language
                language = if (com.melvilio.elzajeeldz.language == "tr") item.mapsCountry.tr else language
                language = if (com.melvilio.elzajeeldz.language == "bn") item.mapsCountry.bn else language
                language = if (com.melvilio.elzajeeldz.language == "ru") item.mapsCountry.ru else language
                language = if (com.melvilio.elzajeeldz.language == "ja") item.mapsCountry.ja else language
                language = if (com.melvilio.elzajeeldz.language == "jv") item.mapsCountry.jv else language
                language = if (com.melvilio.elzajeeldz.language == "ms") item.mapsCountry.ms else language
                language = if (com.melvilio.elzajeeldz.language == "pa") item.mapsCountry.pa else language
                language = if (com.melvilio.elzajeeldz.language == "vi") item.mapsCountry.vi else language
                language = if (com.melvilio.elzajeeldz.language == "it") item.mapsCountry.it else language
                language = if (com.melvilio.elzajeeldz.language == "ur") item.mapsCountry.ur else language

                Toast.makeText(context, language, Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // If an argument is missing, toString turns the null into the text "null", so the
                // next screen receives that string, not an absent value.
                bundle.putString("latitudeVar", arguments?.getString("latitudeVar").toString())
                bundle.putString("longitudeVar", arguments?.getString("longitudeVar").toString())
                // uid is the Firestore document id that countryListener gave the item.
                bundle.putString("country", item.uid)
                view.findNavController().navigate(R.id.action_signUpCountryFragment_to_signUpStateFragment, bundle)
            }
        }
    }

    /**
     * Returns true only when the active network exists and offers Wi-Fi, cellular or ethernet
     * transport; any other network counts as unavailable. When the fragment has no context, the
     * cast of null to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
