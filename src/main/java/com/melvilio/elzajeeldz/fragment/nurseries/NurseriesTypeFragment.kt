/*
 * Shows the nurseries types under one genus, found by the nurseries, order, family and genus ids
 * in the fragment arguments. onCreateView starts a Firestore snapshot listener on the genus
 * document's child collection. Each accepted snapshot becomes a list of NurseriesTypeItem rows
 * that initRecyclerView puts in a fresh adapter. onViewCreated reads the genus document once to
 * set the action bar title in the current language, and sends the back button to the genus list. A
 * tap on a row shows a toast and opens the category screen with the full path plus the tapped
 * item's uid.
 */
package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesTypeBinding
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.model.nurseries.NurseriesType
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesTypeItem
import com.melvilio.elzajeeldz.setAFragmentView

class NurseriesTypeFragment : Fragment() {
    private lateinit var binding: FragmentNurseriesTypeBinding
    /**
     * Holds the Section of the latest list; initRecyclerView replaces it on every snapshot.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Non-null from onCreateView until onDestroyView; it is the handle used to stop the snapshot
     * listener.
     */
    private var nurseriesTypeRegistration: ListenerRegistration? = null
    /**
     * These five pieces are joined in this order in onStart into nameVal, which the snapshot
     * listener compares with the running package name.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Keeps this placeholder until onStart runs. Until then the package-name comparison in the
     * listener fails, so any snapshot that arrives earlier is dropped.
     */
    private var nameVal = " TODO()"
    /**
     * Created on first use, which is the listener registration in onCreateView. This and db are
     * the default Firestore instance, reached through two accessors.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        setAFragmentView("NurseriesTypeFragment")
        // Runs after setAFragmentView is given the same name that the listener later checks with
        // getAFragmentView, so both conditions can hold once onStart has run.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Path is nurseries/{nurseries}/nurseries/{order}/nurseries/{family}/nurseries/{genus}. A
        // missing argument turns into the text "null" through toString, so the path points at a
        // document with that id and no error is raised.
        val docRef =
            db.collection("nurseries").document(arguments?.getString("nurseries").toString())
                .collection("nurseries").document(arguments?.getString("order").toString())
                .collection("nurseries").document(arguments?.getString("family").toString())
                .collection("nurseries").document(arguments?.getString("genus").toString())
        // One-time asynchronous read used only for the title. The title changes only if the
        // document exists.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Each branch calls getLanguage again and reads the field named after the
                    // code; for example "fr" reads field "fr". A code with no branch gives
                    // "Country". A listed code whose field is absent gives the text "null",
                    // because getString returns null and toString is applied to it.
                    val docString = when {
                        getLanguage() == "ar" -> {
                            document.getString("ar").toString()
                        }
                        getLanguage() == "en" -> {
                            document.getString("en").toString()
                        }
                        getLanguage() == "es" -> {
                            document.getString("es").toString()
                        }
                        getLanguage() == "fr" -> {
                            document.getString("fr").toString()
                        }
                        getLanguage() == "pt" -> {
                            document.getString("pt").toString()
                        }
                        getLanguage() == "zh" -> {
                            document.getString("zh").toString()
                        }
                        getLanguage() == "hi" -> {
                            document.getString("hi").toString()
                        }
                        getLanguage() == "fa" -> {
                            document.getString("fa").toString()
                        }
                        getLanguage() == "it" -> {
                            document.getString("it").toString()
                        }
                        getLanguage() == "vi" -> {
                            document.getString("vi").toString()
                        }
                        getLanguage() == "jv" -> {
                            document.getString("jv").toString()
                        }
                        getLanguage() == "pa" -> {
                            document.getString("pa").toString()
                        }
                        getLanguage() == "bn" -> {
                            document.getString("bn").toString()
                        }
                        getLanguage() == "ru" -> {
                            document.getString("ru").toString()
                        }
                        getLanguage() == "ja" -> {
                            document.getString("ja").toString()
                        }
                        getLanguage() == "tr" -> {
                            document.getString("tr").toString()
                        }
                        getLanguage() == "de" -> {
                            document.getString("de").toString()
                        }
                        getLanguage() == "ps" -> {
                            document.getString("ps").toString()
                        }
                        getLanguage() == "ur" -> {
                            document.getString("ur").toString()
                        }
                        getLanguage() == "ms" -> {
                            document.getString("ms").toString()
                        }
                        // Only "in" is matched here, while the click handler also accepts "id".
                        getLanguage() == "in" -> {
                            document.getString("in").toString()
                        }
                        getLanguage() == "uk" -> {
                            document.getString("uk").toString()
                        }
                        getLanguage() == "am" -> {
                            document.getString("am").toString()
                        }
                        getLanguage() == "sw" -> {
                            document.getString("sw").toString()
                        }
                        getLanguage() == "ko" -> {
                            document.getString("ko").toString()
                        }
                        getLanguage() == "el" -> {
                            document.getString("el").toString()
                        }
                        getLanguage() == "sq" -> {
                            document.getString("sq").toString()
                        }
                        getLanguage() == "pl" -> {
                            document.getString("pl").toString()
                        }
                        getLanguage() == "th" -> {
                            document.getString("th").toString()
                        }
                        getLanguage() == "te" -> {
                            document.getString("te").toString()
                        }
                        getLanguage() == "ta" -> {
                            document.getString("ta").toString()
                        }
                        getLanguage() == "mr" -> {
                            document.getString("mr").toString()
                        }
                        else -> {
                            "Country"
                        }
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = docString
                } else {
                    // A missing genus document leaves the action bar title as it was.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is removed with the view. It goes back to
        // the genus list and passes only the three ids above genus, because that list sits one
        // level higher in the path.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = bundleOf()
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", arguments?.getString("order").toString())
            bundle.putString("family", arguments?.getString("family").toString())
            view.findNavController()
                .navigate(
                    R.id.action_nurseriesTypeFragment_to_nurseriesGenusFragment,
                    bundle
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated on the next line. initRecyclerView
        // reads binding only inside a snapshot callback, after this method has returned.
        nurseriesTypeRegistration = nurseriesFamilyListener(::initRecyclerView)
        binding = FragmentNurseriesTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot callbacks once the view is gone. Setting it to null lets the next
        // onCreateView register a fresh listener.
        nurseriesTypeRegistration?.remove()
        nurseriesTypeRegistration = null
    }

    /**
     * Snapshot listener on the "nurseries" subcollection of the genus document. Each snapshot
     * rebuilds the whole list through onListen. Errors are logged and drop the snapshot.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Same document path as docRef in onViewCreated, plus one more "nurseries" collection
        // under the genus document. Its documents become the rows.
        return firestoreInstantiate.collection("nurseries")
            .document(arguments?.getString("nurseries").toString()).collection("nurseries")
            .document(arguments?.getString("order").toString()).collection("nurseries")
            .document(arguments?.getString("family").toString()).collection("nurseries")
            .document(arguments?.getString("genus").toString()).collection("nurseries")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On an error nothing is delivered, so the list keeps what it showed before.
                    Log.w("NurseriesTypeFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }
                // Only deliver items while this fragment is shown and the app runs under its own package name
                if (getAFragmentView() == "NurseriesTypeFragment" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    // Checked only after the fragment and package tests pass. A null snapshot
                    // delivers nothing.
                    if (snapshot == null) return@addSnapshotListener
                    snapshot.documents.forEach {
                        // Documents that toObject cannot map are skipped by return@forEach. The
                        // document id is the first argument, and onItemClick later reads item.uid
                        // as the type id.
                        items.add(NurseriesTypeItem(it.id, it.toObject(NurseriesType::class.java) ?: return@forEach, requireActivity()))
                    }
                    // The whole collection is delivered on every change; nothing is diffed against
                    // the previous list.
                    onListen(items)
                }
            }
    }

    /**
     * Each call sets a new LinearLayoutManager and a new GroupAdapter holding a single Section, so
     * every snapshot replaces the whole list rather than updating it.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.nurseriesTypeRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                nurseriesFamilySection = Section(item)
                add(nurseriesFamilySection ?: return@apply)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Ignores taps on anything that is not a NurseriesTypeItem. For a type row it takes the
     * localized name, shows it in a toast, then navigates one level deeper.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item !is NurseriesTypeItem) return@OnItemClickListener
        // The assignments below are independent ifs, so a later match would overwrite an earlier
        // one. The codes differ, so only one line applies, and "id" and "in" share the ind field.
        // An unlisted code leaves this empty, and the toast then shows a space followed by the
        // clicked text.
        var languageItem = ""
        languageItem = if (getLanguage() == "ar") item.nurseriesType.ar else languageItem
        languageItem = if (getLanguage() == "en") item.nurseriesType.en else languageItem
        languageItem = if (getLanguage() == "es") item.nurseriesType.es else languageItem
        languageItem = if (getLanguage() == "fr") item.nurseriesType.fr else languageItem
        languageItem = if (getLanguage() == "pt") item.nurseriesType.pt else languageItem
        languageItem = if (getLanguage() == "zh") item.nurseriesType.zh else languageItem
        languageItem = if (getLanguage() == "hi") item.nurseriesType.hi else languageItem
        languageItem = if (getLanguage() == "fa") item.nurseriesType.fa else languageItem
        languageItem = if (getLanguage() == "de") item.nurseriesType.de else languageItem
        languageItem = if (getLanguage() == "ps") item.nurseriesType.ps else languageItem
        languageItem = if (getLanguage() == "tr") item.nurseriesType.tr else languageItem
        languageItem = if (getLanguage() == "bn") item.nurseriesType.bn else languageItem
        languageItem = if (getLanguage() == "ru") item.nurseriesType.ru else languageItem
        languageItem = if (getLanguage() == "ja") item.nurseriesType.ja else languageItem
        languageItem = if (getLanguage() == "jv") item.nurseriesType.jv else languageItem
        languageItem = if (getLanguage() == "ms") item.nurseriesType.ms else languageItem
        languageItem = if (getLanguage() == "pa") item.nurseriesType.pa else languageItem
        languageItem = if (getLanguage() == "vi") item.nurseriesType.vi else languageItem
        languageItem = if (getLanguage() == "it") item.nurseriesType.it else languageItem
        languageItem = if (getLanguage() == "ur") item.nurseriesType.ur else languageItem
        // This branch matches the code "id" or "in" and reads the field ind. The title lookup
        // above keys on "in".
        languageItem = if (getLanguage() == "id" || getLanguage() == "in") item.nurseriesType.ind else languageItem
        languageItem = if (getLanguage() == "am") item.nurseriesType.am else languageItem
        languageItem = if (getLanguage() == "sw") item.nurseriesType.sw else languageItem
        languageItem = if (getLanguage() == "ko") item.nurseriesType.ko else languageItem
        languageItem = if (getLanguage() == "uk") item.nurseriesType.uk else languageItem
        languageItem = if (getLanguage() == "sq") item.nurseriesType.sq else languageItem
        languageItem = if (getLanguage() == "pl") item.nurseriesType.pl else languageItem
        languageItem = if (getLanguage() == "el") item.nurseriesType.el else languageItem
        languageItem = if (getLanguage() == "th") item.nurseriesType.th else languageItem
        languageItem = if (getLanguage() == "ta") item.nurseriesType.ta else languageItem
        languageItem = if (getLanguage() == "te") item.nurseriesType.te else languageItem
        languageItem = if (getLanguage() == "mr") item.nurseriesType.mr else languageItem
        Toast.makeText(
            context,
            languageItem + " " + getString(R.string.clicked),
            Toast.LENGTH_SHORT
        ).show()
        // Carries the full path down to genus, the tapped row's uid as "type", and the fixed value
        // "nurseriesType" under addNurseriesBac for the category screen.
        val bundle = bundleOf()
        bundle.putString("nurseries", arguments?.getString("nurseries").toString())
        bundle.putString("order", arguments?.getString("order").toString())
        bundle.putString("family", arguments?.getString("family").toString())
        bundle.putString("genus", arguments?.getString("genus").toString())
        bundle.putString("addNurseriesBac", "nurseriesType")
        bundle.putString("type", item.uid)
        view.findNavController()
            .navigate(R.id.action_nurseriesTypeFragment_to_nurseriesCategoryFragment, bundle)
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network the capabilities are null, and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
