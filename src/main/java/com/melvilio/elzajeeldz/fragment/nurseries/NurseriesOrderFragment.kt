package com.melvilio.elzajeeldz.fragment.nurseries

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
import com.melvilio.elzajeeldz.databinding.FragmentNurseriesOrderBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesFamily
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesFamilyItem

/**
 * Lists the entries under one "nurseries" document, sets the title in the current language, and
 * opens the chosen entry.
 */
class NurseriesOrderFragment : Fragment() {

    // Access a Cloud Firestore instance
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    private lateinit var nurseriesFamilySection: Section
    private lateinit var binding: FragmentNurseriesOrderBinding
    private val db = Firebase.firestore
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        aFragmentView = "NurseriesOrderFragment"
        // Until this runs, the package check in the snapshot listener cannot pass.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    }

    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    private var nameVal: String = " TODO()"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "nurseries" argument turns into the id "null" through toString(). The snapshot
        // listener derives its id the same way.
        val docRef = db.collection("nurseries").document(arguments?.getString("nurseries").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // "Country" stays the title when language matches none of the codes below. If
                    // the field for a matched code is absent, the title shows the text "null".
                    var myRef0 = "Country"
                    if (language == "ar") {
                        myRef0 = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        myRef0 = document.getString("en").toString()
                    }
                    if (language == "es") {
                        myRef0 = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        myRef0 = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        myRef0 = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        myRef0 = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        myRef0 = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        myRef0 = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        myRef0 = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        myRef0 = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        myRef0 = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        myRef0 = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        myRef0 = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        myRef0 = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        myRef0 = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        myRef0 = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        myRef0 = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        myRef0 = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        myRef0 = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        myRef0 = document.getString("ms").toString()
                    }
                    if (language == "in") {
                        myRef0 = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        myRef0 = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        myRef0 = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        myRef0 = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        myRef0 = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        myRef0 = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        myRef0 = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        myRef0 = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        myRef0 = document.getString("th").toString()
                    }
                    if (language == "te") {
                        myRef0 = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        myRef0 = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        myRef0 = document.getString("mr").toString()
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = myRef0
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        //backpressed
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {
            // The callback is added disabled, so this runs only once it is enabled. It is tied to
            // the view lifecycle and goes away with the view.
            view.findNavController().navigate(R.id.action_nurseriesOrderFragment_to_nurseriesFragment)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each snapshot update rebuilds the list through initRecyclerView. The callback uses
        // binding, which is assigned a few lines below, so it relies on snapshots arriving after
        // onCreateView returns.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = nurseriesFamilyListener {
            initRecyclerView(it)
        }

        binding = FragmentNurseriesOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    private fun nurseriesFamilyListener(
        onListen: (List<Item>) -> Unit
    ): ListenerRegistration {

        return firestoreInstantiate.collection("nurseries")
            .document(arguments?.getString("nurseries").toString())
            .collection("nurseries")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) {
                    // On a listener error the list keeps whatever it last showed.
                    Log.w("NurseriesOrderFragment", "Listen failed.", e)
                    return@addSnapshotListener
                }

                // only fill the list while this fragment is shown and the package name matches
                if (aFragmentView == "NurseriesOrderFragment") {
                    // The list is built only when the running package name equals nameVal. onStart
                    // assembles nameVal from the five pieces below. Before that it holds the
                    // placeholder text, so no snapshot is shown until then.
                    if (requireActivity().packageName == nameVal) {
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            val uid = it.id
                            val shortNews =
                                it.toObject(NurseriesFamily::class.java) ?: return@forEach
                            items.add(
                                NurseriesFamilyItem(uid, shortNews, requireActivity())
                            )
                        }
                        onListen(items)
                    }
                }

            }
    }

    private fun initRecyclerView(it: List<Item>) {
        binding.nurseriesOrderRecyclerView.layoutManager = LinearLayoutManager(
            activity
        )
        val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            // Each update creates a new adapter and Section that replace the previous ones, so the
            // whole list is redrawn.
            nurseriesFamilySection = Section(it)
            add(nurseriesFamilySection)

            setOnItemClickListener(onItemClick)
        }
        binding.nurseriesOrderRecyclerView.adapter = groupAdapter
    }


    val onItemClick: OnItemClickListener = OnItemClickListener { item, view ->
        if (item is NurseriesFamilyItem) {

            //arabic
            var myRef0 = ""
            // myRef0 stays empty for codes not listed, and the toast then shows only the "clicked"
            // text.
            if (language == "ar") {
                myRef0 = item.nurseriesFamily.ar

            }
            //english
            if (language == "en") {
                myRef0 = item.nurseriesFamily.en
            }
            //spanish
            if (language == "es") {
                myRef0 = item.nurseriesFamily.es
            }
            //french
            if (language == "fr") {
                myRef0 = item.nurseriesFamily.fr
            }
            //portuguese
            if (language == "pt") {
                myRef0 = item.nurseriesFamily.pt
            }
            //chinese
            if (language == "zh") {
                myRef0 = item.nurseriesFamily.zh
            }
            //hindi
            if (language == "hi") {
                myRef0 = item.nurseriesFamily.hi
            }
            //persian
            if (language == "fa") {
                myRef0 = item.nurseriesFamily.fa
            }
            //german
            if (language == "de") {
                myRef0 = item.nurseriesFamily.de
            }
            //pashto
            if (language == "ps") {
                myRef0 = item.nurseriesFamily.ps
            }
            //turkish
            if (language == "tr") {
                myRef0 = item.nurseriesFamily.tr
            }
            //bengali
            if (language == "bn") {
                myRef0 = item.nurseriesFamily.bn
            }
            //russian
            if (language == "ru") {
                myRef0 = item.nurseriesFamily.ru
            }
            //japanese
            if (language == "ja") {
                myRef0 = item.nurseriesFamily.ja
            }
            //javanese
            if (language == "jv") {
                myRef0 = item.nurseriesFamily.jv
            }
            //malay
            if (language == "ms") {
                myRef0 = item.nurseriesFamily.ms
            }
            //punjabi
            if (language == "pa") {
                myRef0 = item.nurseriesFamily.pa
            }
            //vietnamese
            if (language == "vi") {
                myRef0 = item.nurseriesFamily.vi
            }

            //italian
            if (language == "it") {
                myRef0 = item.nurseriesFamily.it
            }

            //urdu
            if (language == "ur") {
                myRef0 = item.nurseriesFamily.ur
            }

            //indonesian
            if (language == "id" || language == "in") {
                // The "id" and "in" codes read the ind field.
                myRef0 = item.nurseriesFamily.ind
            }

            //amharic
            if (language == "am") {
                myRef0 = item.nurseriesFamily.am
            }

            //swahili
            if (language == "sw") {
                myRef0 = item.nurseriesFamily.sw
            }

            //korean
            if (language == "ko") {
                myRef0 = item.nurseriesFamily.ko
            }

            //ukrainian
            if (language == "uk") {
                myRef0 = item.nurseriesFamily.uk
            }

            //albanian
            if (language == "sq") {
                myRef0 = item.nurseriesFamily.sq
            }

            //polish
            if (language == "pl") {
                myRef0 = item.nurseriesFamily.pl
            }

            //greek
            if (language == "el") {
                myRef0 = item.nurseriesFamily.el
            }

            //thai
            if (language == "th") {
                myRef0 = item.nurseriesFamily.th
            }
            //telugu
            if (language == "te") {
                myRef0 = item.nurseriesFamily.te
            }
            //tamil
            if (language == "ta") {
                myRef0 = item.nurseriesFamily.ta
            }
            //marathi
            if (language == "mr") {
                myRef0 = item.nurseriesFamily.mr
            }

            Toast.makeText(
                context,
                "$myRef0 ${getString(R.string.clicked)}",
                Toast.LENGTH_SHORT
            ).show()

            val bundle = Bundle()
            // The next screen receives the same nurseries document id, plus the clicked document's
            // id as "order".
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("order", item.uid)


            view.findNavController().navigate(R.id.action_nurseriesOrderFragment_to_nurseriesFamilyFragment, bundle)
        }

    }

    /**
     * Needs an attached context. With none, casting null to ConnectivityManager throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns false when there is no active network or no capabilities. Only Wi-Fi, cellular
        // and Ethernet count, so a network with only another transport gives false.
        val hasInternetConnection =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.let { connection ->
                    when {
                        connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        connection.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                } ?: return false
        return hasInternetConnection
    }
}
