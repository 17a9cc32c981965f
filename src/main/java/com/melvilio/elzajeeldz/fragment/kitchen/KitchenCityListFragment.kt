/*
 * Shows the documents under one kitchen entry of a selected city as a clickable list, and titles
 * the screen with the city document's name in the app language. The country, state, city and
 * kitchen ids arrive as fragment arguments and build the Firestore paths for both the one-time
 * title read and the live list listener. onCreateView starts the snapshot listener, onStart marks
 * this screen as current in the shared aFragmentView value that the listener checks before
 * redrawing, and onDestroyView stops the listener. Taps and long presses on a row forward all
 * received arguments plus the row's document id to the next destination, while Back returns to the
 * city screen without the city id.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenCityListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenHome
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenHomeItem

class KitchenCityListFragment : Fragment() {
    /**
     * Assigned in onCreateView; initRecyclerView reads it, so any list update must be applied only
     * after the layout has been inflated.
     */
    private lateinit var binding: FragmentKitchenCityListBinding
    /**
     * Replaced with a new Section on every snapshot in initRecyclerView; it holds the rows
     * currently shown.
     */
    private var kitchenListSection: Section? = null
    /**
     * Keeps at most one live listener: onCreateView removes an old one before registering, and
     * onDestroyView removes it and clears the field.
     */
    private var kitchenListRegistration: ListenerRegistration? = null
    private val db = Firebase.firestore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The city document path is maps/{countryList}/state/{stateList}/city/{cityList}; with
        // arguments A, B and C it reads maps/A/state/B/city/C. A missing argument becomes the text
        // "null" through toString and is used as that id.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Action bar title in the current language, "Country" for any language not listed
                    var theCountry = if (language == "ar") document.getString("ar").toString() else "Country"
                    if (language == "en") theCountry = document.getString("en").toString()
                    if (language == "es") theCountry = document.getString("es").toString()
                    if (language == "fr") theCountry = document.getString("fr").toString()
                    if (language == "pt") theCountry = document.getString("pt").toString()
                    if (language == "zh") theCountry = document.getString("zh").toString()
                    if (language == "hi") theCountry = document.getString("hi").toString()
                    if (language == "fa") theCountry = document.getString("fa").toString()
                    if (language == "it") theCountry = document.getString("it").toString()
                    if (language == "vi") theCountry = document.getString("vi").toString()
                    if (language == "jv") theCountry = document.getString("jv").toString()
                    if (language == "pa") theCountry = document.getString("pa").toString()
                    if (language == "bn") theCountry = document.getString("bn").toString()
                    if (language == "ru") theCountry = document.getString("ru").toString()
                    if (language == "ja") theCountry = document.getString("ja").toString()
                    if (language == "tr") theCountry = document.getString("tr").toString()
                    if (language == "de") theCountry = document.getString("de").toString()
                    if (language == "ps") theCountry = document.getString("ps").toString()
                    if (language == "ur") theCountry = document.getString("ur").toString()
                    if (language == "ms") theCountry = document.getString("ms").toString()
                    if (language == "th") theCountry = document.getString("th").toString()
                    if (language == "te") theCountry = document.getString("te").toString()
                    if (language == "ta") theCountry = document.getString("ta").toString()
                    if (language == "mr") theCountry = document.getString("mr").toString()
                    if (language == "in") theCountry = document.getString("in").toString()
                    if (language == "uk") theCountry = document.getString("uk").toString()
                    if (language == "am") theCountry = document.getString("am").toString()
                    if (language == "sw") theCountry = document.getString("sw").toString()
                    if (language == "ko") theCountry = document.getString("ko").toString()
                    if (language == "el") theCountry = document.getString("el").toString()
                    if (language == "sq") theCountry = document.getString("sq").toString()
                    if (language == "pl") theCountry = document.getString("pl").toString()
                    // The title goes on the hosting activity's support action bar; if the activity
                    // is not an AppCompatActivity or has no action bar, the safe calls set
                    // nothing.
                    val myTextView = ((activity as? AppCompatActivity)?.supportActionBar)
                    myTextView?.title = theCountry
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Back goes to the kitchen city screen with the current selection
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is dropped with this view.
            // cityList is not put in the bundle, so the target screen receives no city selection.
            val bundle1 = Bundle()

            bundle1.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle1.putString("work", arguments?.getString("work").toString())
            bundle1.putString("countryList", arguments?.getString("countryList").toString())
            bundle1.putString("stateList", arguments?.getString("stateList").toString())

            view.findNavController().navigate(R.id.action_kitchenCityListFragment_to_kitchenCityFragment, bundle1)
        }
    }

    override fun onStart() {
        super.onStart()
        // The snapshot listener compares against this exact string, so it must match the literal
        // in kitchenListListener; once another screen writes its own name here, list updates stop
        // being applied.
        aFragmentView = "KitchenCityListFragment"
    }

    override fun onDestroyView() {
        // Removing on view destruction stops callbacks that would reach binding and
        // requireActivity after the view is gone; clearing the field lets the next onCreateView
        // start fresh.
        kitchenListRegistration?.remove()
        kitchenListRegistration = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes any listener left from an earlier view before starting a new one, so two
        // listeners never feed the same list.
        kitchenListRegistration?.remove()
        // The listener is started before the binding below is inflated; each callback delivers the
        // whole current list to initRecyclerView.
        kitchenListRegistration = kitchenListListener(this::initRecyclerView)

        binding = FragmentKitchenCityListBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    /**
     * Listens to the subcollection holding this kitchen entry's items and hands each snapshot,
     * converted to list rows, to onListen; the returned registration is the one onDestroyView
     * removes.
     */
    private fun kitchenListListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        // The path is
        // maps/{countryList}/state/{stateList}/city/{cityList}/kitchen/{kitchen}/kitchen; with
        // arguments A, B, C and K it is maps/A/state/B/city/C/kitchen/K/kitchen.
        val ref = db.collection("maps").document(arguments?.getString("countryList").toString()).collection("state").document(arguments?.getString("stateList").toString()).collection("city").document(arguments?.getString("cityList").toString()).collection("kitchen").document(arguments?.getString("kitchen").toString()).collection("kitchen")

        return ref.addSnapshotListener { snapshot, e ->
            if (e != null) { Log.w("error db", "listen failed", e); return@addSnapshotListener }
            // Only update the list while this fragment is the one shown
            if (aFragmentView == "KitchenCityListFragment") {
                // Each snapshot carries the whole collection, so the list is rebuilt from scratch
                // rather than patched. A snapshot that arrives while another screen is current is
                // dropped, not queued, and its data shows only after the next change.
                val kitchenList = ArrayList<com.xwray.groupie.kotlinandroidextensions.Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    // Documents that cannot be mapped to KitchenHome are skipped, so the list may
                    // hold fewer rows than the snapshot has documents.
                    val kitchenHome = it.toObject(KitchenHome::class.java) ?: return@forEach

                    // Each row keeps its document id, which is sent on as kitchenList when the row
                    // is tapped or long pressed.
                    kitchenList.add(KitchenHomeItem(it.id, kitchenHome, requireActivity()))
                }
                // An empty collection still calls onListen with an empty list, which clears the
                // rows.
                onListen(kitchenList)
            }
        }
    }

    /**
     * Every call creates a new layout manager, Section and adapter instead of updating the
     * existing section, so the RecyclerView content is fully replaced with each snapshot.
     */
    fun initRecyclerView(
        kitchenList: List<com.xwray.groupie.kotlinandroidextensions.Item>
    ) {
        val recyclerView = binding.kitchenCityListRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            kitchenListSection = Section(kitchenList)
            add(kitchenListSection!!)
            // Both handlers are fields of this fragment, so every rebuilt adapter reuses the same
            // listener objects.
            setOnItemClickListener(onItemClick)
            setOnItemLongClickListener(onItemLongClick)
        }
        binding.kitchenCityListRecyclerView.adapter = groupAdapter
    }

    /**
     * Lazy, so the listener is created when the first adapter is built; rows of any type other
     * than KitchenHomeItem are ignored.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is KitchenHomeItem) {
                // Chain of fallbacks: each step takes the item's field for its code or keeps the
                // previous value, so the result is the field for the current language, or theName
                // when the code is not listed. For "fr" the result is item.kitchenHome.fr whatever
                // the other steps hold.
                val theName = ""
                val kitchenHome_name = if (language == "ar") item.kitchenHome.ar else theName
                val kitchenHome_name_en = if (language == "en") item.kitchenHome.en else kitchenHome_name
                val kitchenHome_name_es = if (language == "es") item.kitchenHome.es else kitchenHome_name_en
                val kitchenHome_name_fr = if (language == "fr") item.kitchenHome.fr else kitchenHome_name_es
                val kitchenHome_name_pt = if (language == "pt") item.kitchenHome.pt else kitchenHome_name_fr
                val kitchenHome_name_zh = if (language == "zh") item.kitchenHome.zh else kitchenHome_name_pt
                val kitchenHome_name_hi = if (language == "hi") item.kitchenHome.hi else kitchenHome_name_zh
                val kitchenHome_name_fa = if (language == "fa") item.kitchenHome.fa else kitchenHome_name_hi
                val kitchenHome_name_de = if (language == "de") item.kitchenHome.de else kitchenHome_name_fa
                val kitchenHome_name_ps = if (language == "ps") item.kitchenHome.ps else kitchenHome_name_de
                val kitchenHome_name_tr = if (language == "tr") item.kitchenHome.tr else kitchenHome_name_ps
                val kitchenHome_name_bn = if (language == "bn") item.kitchenHome.bn else kitchenHome_name_tr
                val kitchenHome_name_ru = if (language == "ru") item.kitchenHome.ru else kitchenHome_name_bn
                val kitchenHome_name_ja = if (language == "ja") item.kitchenHome.ja else kitchenHome_name_ru
                val kitchenHome_name_pa = if (language == "pa") item.kitchenHome.pa else kitchenHome_name_ja
                val kitchenHome_name_vi = if (language == "vi") item.kitchenHome.vi else kitchenHome_name_pa
                val kitchenHome_name_it = if (language == "it") item.kitchenHome.it else kitchenHome_name_vi
                val kitchenHome_name_ur = if (language == "ur") item.kitchenHome.ur else kitchenHome_name_it
                val kitchenHome_name_jv = if (language == "jv") item.kitchenHome.jv else kitchenHome_name_ur
                val kitchenHome_name_ms = if (language == "ms") item.kitchenHome.ms else kitchenHome_name_jv
                // The code "in" reads the field named ind.
                val kitchenHome_name_in = if (language == "in") item.kitchenHome.ind else kitchenHome_name_ms
                val kitchenHome_name_uk = if (language == "uk") item.kitchenHome.uk else kitchenHome_name_in
                val kitchenHome_name_sw = if (language == "sw") item.kitchenHome.sw else kitchenHome_name_uk
                val kitchenHome_name_am = if (language == "am") item.kitchenHome.am else kitchenHome_name_sw
                val kitchenHome_name_ko = if (language == "ko") item.kitchenHome.ko else kitchenHome_name_am
                val kitchenHome_name_el = if (language == "el") item.kitchenHome.el else kitchenHome_name_ko
                val kitchenHome_name_sq = if (language == "sq") item.kitchenHome.sq else kitchenHome_name_el
                val kitchenHome_name_pl = if (language == "pl") item.kitchenHome.pl else kitchenHome_name_sq
                val kitchenHome_name_th = if (language == "th") item.kitchenHome.th else kitchenHome_name_pl
                val kitchenHome_name_ta = if (language == "ta") item.kitchenHome.ta else kitchenHome_name_th
                val kitchenHome_name_te = if (language == "te") item.kitchenHome.te else kitchenHome_name_ta
                val kitchenHome_name_mr = if (language == "mr") item.kitchenHome.mr else kitchenHome_name_te

                // The chosen name is toasted before navigation.
                Toast.makeText(context, kitchenHome_name_mr, Toast.LENGTH_SHORT).show()
                // The bundle carries all five received arguments plus the tapped row's document id
                // under kitchenList.
                val bundle1 = Bundle()

                bundle1.putString("kitchen", arguments?.getString("kitchen").toString())
                bundle1.putString("work", arguments?.getString("work").toString())
                bundle1.putString("countryList", arguments?.getString("countryList").toString())
                bundle1.putString("stateList", arguments?.getString("stateList").toString())
                bundle1.putString("cityList", arguments?.getString("cityList").toString())
                bundle1.putString("kitchenList", item.uid)

                view.findNavController().navigate(R.id.action_kitchenCityFragment_to_kitchenCityListFragment, bundle1)
            }
        }
    }

    /**
     * Unlike onItemClick this is created with the fragment. It returns true only for
     * KitchenHomeItem rows, marking the long press as handled; other rows get false, so the press
     * is not consumed.
     */
    private val onItemLongClick =
        OnItemLongClickListener { item, view ->
            if (item is KitchenHomeItem) {
                // Same fallback chain as in onItemClick in a different order; since at most one
                // code matches, the order does not change the result.
                val theName = ""
                val kitchenHome_name = if (language == "ar") item.kitchenHome.ar else theName
                val kitchenHome_name_en = if (language == "en") item.kitchenHome.en else kitchenHome_name
                val kitchenHome_name_es = if (language == "es") item.kitchenHome.es else kitchenHome_name_en
                val kitchenHome_name_fr = if (language == "fr") item.kitchenHome.fr else kitchenHome_name_es
                val kitchenHome_name_pt = if (language == "pt") item.kitchenHome.pt else kitchenHome_name_fr
                val kitchenHome_name_zh = if (language == "zh") item.kitchenHome.zh else kitchenHome_name_pt
                val kitchenHome_name_hi = if (language == "hi") item.kitchenHome.hi else kitchenHome_name_zh
                val kitchenHome_name_fa = if (language == "fa") item.kitchenHome.fa else kitchenHome_name_hi
                val kitchenHome_name_de = if (language == "de") item.kitchenHome.de else kitchenHome_name_fa
                val kitchenHome_name_ps = if (language == "ps") item.kitchenHome.ps else kitchenHome_name_de
                val kitchenHome_name_tr = if (language == "tr") item.kitchenHome.tr else kitchenHome_name_ps
                val kitchenHome_name_bn = if (language == "bn") item.kitchenHome.bn else kitchenHome_name_tr
                val kitchenHome_name_ru = if (language == "ru") item.kitchenHome.ru else kitchenHome_name_bn
                val kitchenHome_name_ja = if (language == "ja") item.kitchenHome.ja else kitchenHome_name_ru
                val kitchenHome_name_jv = if (language == "jv") item.kitchenHome.jv else kitchenHome_name_ja
                val kitchenHome_name_ms = if (language == "ms") item.kitchenHome.ms else kitchenHome_name_jv
                val kitchenHome_name_pa = if (language == "pa") item.kitchenHome.pa else kitchenHome_name_ms
                val kitchenHome_name_vi = if (language == "vi") item.kitchenHome.vi else kitchenHome_name_pa
                val kitchenHome_name_it = if (language == "it") item.kitchenHome.it else kitchenHome_name_vi
                val kitchenHome_name_ur = if (language == "ur") item.kitchenHome.ur else kitchenHome_name_it
                val kitchenHome_name_ur_again = if (language == "ur") item.kitchenHome.ur else kitchenHome_name_ur
                val kitchenHome_name_in = if (language == "in") item.kitchenHome.ind else kitchenHome_name_ur_again
                val kitchenHome_name_am = if (language == "am") item.kitchenHome.am else kitchenHome_name_in
                val kitchenHome_name_sw = if (language == "sw") item.kitchenHome.sw else kitchenHome_name_am
                val kitchenHome_name_ko = if (language == "ko") item.kitchenHome.ko else kitchenHome_name_sw
                val kitchenHome_name_uk = if (language == "uk") item.kitchenHome.uk else kitchenHome_name_ko
                val kitchenHome_name_sq = if (language == "sq") item.kitchenHome.sq else kitchenHome_name_uk
                val kitchenHome_name_pl = if (language == "pl") item.kitchenHome.pl else kitchenHome_name_sq
                val kitchenHome_name_el = if (language == "el") item.kitchenHome.el else kitchenHome_name_pl
                val kitchenHome_name_th = if (language == "th") item.kitchenHome.th else kitchenHome_name_el
                val kitchenHome_name_ta = if (language == "ta") item.kitchenHome.ta else kitchenHome_name_th
                val kitchenHome_name_te = if (language == "te") item.kitchenHome.te else kitchenHome_name_ta
                val kitchenHome_name_mr = if (language == "mr") item.kitchenHome.mr else kitchenHome_name_te

            // A long press toasts the name and navigates with the same bundle and action as a tap.
            Toast.makeText(context, kitchenHome_name_mr, Toast.LENGTH_SHORT).show()
            val bundle1 = Bundle()

            bundle1.putString("kitchen", arguments?.getString("kitchen").toString())
            bundle1.putString("work", arguments?.getString("work").toString())
            bundle1.putString("countryList", arguments?.getString("countryList").toString())
            bundle1.putString("stateList", arguments?.getString("stateList").toString())
            bundle1.putString("cityList", arguments?.getString("cityList").toString())
            bundle1.putString("kitchenList", item.uid)

            view.findNavController()
                .navigate(R.id.action_kitchenCityFragment_to_kitchenCityListFragment, bundle1)

            // The labelled return leaves the lambda with true; a bare return is not allowed inside
            // this lambda.
            return@OnItemLongClickListener true
        }
        // Reached for any row that is not a KitchenHomeItem.
        false
    }

    /**
     * Reports whether the active network has a cellular, Wi-Fi or Ethernet transport. No active
     * network gives null capabilities and so false. The fragment must be attached, because the
     * non-null cast throws when context is null.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // A network with capabilities but none of the three transports also falls through to
        // false.
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }
}
