/*
 * Shows the options stored under one industry type as a clickable list, using two Firestore path
 * ids taken from the fragment arguments. onCreateView starts a live listener on that type's
 * "industry" subcollection, and onDestroyView removes it. Each snapshot rebuilds the RecyclerView
 * adapter. onViewCreated reads the parent type document once to set the toolbar title in the
 * current language, and it routes the back button to the type list. A click shows the option's
 * localized name in a toast, then passes both incoming ids plus the option's document id on to the
 * country screen.
 */
package com.melvilio.elzajeeldz.fragment.industry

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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentIndustryOptionBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.industry.IndustryOption
import com.melvilio.elzajeeldz.recyclerview.industry.IndustryOptionItem

/**
 * Expects "industry" and "industryType" string arguments; every Firestore path and outgoing bundle
 * is built from them.
 */
class IndustryOptionFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView, so snapshots must not reach
     * initRecyclerView before inflation.
     */
    private lateinit var binding: FragmentIndustryOptionBinding
    /**
     * Built by industryOptionListener from three of the string fragments declared below; it serves
     * only as the prefix of productNext.
     */
    private lateinit var animalsControl: String
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Assigned only inside industryOptionListener and read by the snapshot listener; a read before
     * that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Created lazily on first use, which happens in initRecyclerView, so every adapter built for
     * later snapshots shares this one listener instance.
     */
    private val onItemClick by lazy {
        // Ignores clicks on anything that is not an IndustryOptionItem; for an option it shows the
        // localized name, then navigates.
        OnItemClickListener { item, view ->
            if (item is IndustryOptionItem) {
                // Each step replaces the running value only when language equals its code, so at
                // most one step matches and the order does not matter. For example, "fr" sets
                // string4 to the French name, which then passes through unchanged to string32; an
                // unlisted code such as "nl" leaves string32 as "". The code "in" reads the ind
                // property.
                val string: String = if (language == "ar"){
                    item.industryOption.ar.toString()
                } else ""
                val string2: String = if (language == "en"){
                    item.industryOption.en.toString()
                } else string
                val string3: String = if (language == "es"){
                    item.industryOption.es.toString()
                } else string2
                val string4: String = if (language == "fr"){
                    item.industryOption.fr.toString()
                } else string3
                val string5: String = if (language == "pt"){
                    item.industryOption.pt.toString()
                } else string4
                val string6: String = if (language == "zh"){
                    item.industryOption.zh.toString()
                } else string5
                val string7: String = if (language == "hi"){
                    item.industryOption.hi.toString()
                } else string6
                val string8: String = if (language == "fa"){
                    item.industryOption.fa.toString()
                } else string7
                val string9: String = if (language == "de"){
                    item.industryOption.de.toString()
                } else string8
                val string10: String = if (language == "ps"){
                    item.industryOption.ps.toString()
                } else string9
                val string11: String = if (language == "tr"){
                    item.industryOption.tr.toString()
                } else string10
                val string12: String = if (language == "bn"){
                    item.industryOption.bn.toString()
                } else string11
                val string13: String = if (language == "ru"){
                    item.industryOption.ru.toString()
                } else string12
                val string14: String = if (language == "ja"){
                    item.industryOption.ja.toString()
                } else string13
                val string15: String = if (language == "jv"){
                    item.industryOption.jv.toString()
                } else string14
                val string16: String = if (language == "ms"){
                    item.industryOption.ms.toString()
                } else string15
                val string17: String = if (language == "pa"){
                    item.industryOption.pa.toString()
                } else string16
                val string18: String = if (language == "vi"){
                    item.industryOption.vi.toString()
                } else string17
                val string19: String = if (language == "it"){
                    item.industryOption.it.toString()
                } else string18
                val string20: String = if (language == "ur"){
                    item.industryOption.ur.toString()
                } else string19
                val string21: String = if (language == "in"){
                    item.industryOption.ind.toString()
                } else string20
                val string22: String = if (language == "uk"){
                    item.industryOption.uk.toString()
                } else string21
                val string23: String = if (language == "sq"){
                    item.industryOption.sq.toString()
                } else string22
                val string24: String = if (language == "el"){
                    item.industryOption.el.toString()
                } else string23
                val string25: String = if (language == "pl"){
                    item.industryOption.pl.toString()
                } else string24
                val string26: String = if (language == "ko"){
                    item.industryOption.ko.toString()
                } else string25
                val string27: String = if (language == "sw"){
                    item.industryOption.sw.toString()
                } else string26
                val string28: String = if (language == "am"){
                    item.industryOption.am.toString()
                } else string27
                val string29: String = if (language == "th"){
                    item.industryOption.th.toString()
                } else string28
                val string30: String = if (language == "ta"){
                    item.industryOption.ta.toString()
                } else string29
                val string31: String = if (language == "te"){
                    item.industryOption.te.toString()
                } else string30
                val string32: String = if (language == "mr"){
                    item.industryOption.mr.toString()
                } else string31
                // Context is nullable here, but a click can only come from a view that is
                // attached, so in practice the toast has a context.
                Toast.makeText(context, string32, Toast.LENGTH_SHORT).show()

                // A missing argument becomes the literal text "null", because null.toString()
                // returns "null". The next screen therefore receives that text instead of an
                // absent key.
                val bundle = Bundle()
                bundle.putString("industry", arguments?.getString("industry").toString())
                bundle.putString("industryType", arguments?.getString("industryType").toString())
                // item.uid is the Firestore document id that industryOptionListener took from the
                // snapshot.
                bundle.putString("industryOption", item.uid)
                view.findNavController()
                    .navigate(R.id.action_industryOptionFragment_to_industryCountryFragment, bundle)
            }
        }
    }

    /**
     * This is the default Firestore instance, shared by the one-off title read and the live option
     * listener.
     */
    private val db = Firebase.firestore

    /**
     * Replaced by a fresh Section on every snapshot; it holds only the most recent list.
     */
    private var industryOptionSection: Section? = null
    /**
     * Non-null from onCreateView until onDestroyView, so each view lifetime owns exactly one
     * active listener.
     */
    private var industryOptionRegistration: ListenerRegistration? = null
    override fun onStart() {
        super.onStart()

        // Marks this fragment as the current one in a shared global. Snapshot callbacks check it
        // and drop updates while another fragment has written a different name.
        aFragmentView = "IndustryOptionFragment"

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Points to the parent document industry/{industry}/industry/{industryType}. A missing
        // argument turns into the id "null" through string concatenation, not into an error.
        val docRef = db.collection("industry")
            .document("" + arguments?.getString("industry"))
            .collection("industry")
            .document("" + arguments?.getString("industryType"))
        // This is a single read, not a listener, so later edits to the type's names do not update
        // the title.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // This works like the option-name chain, but the fallback here is "Country",
                    // so any unlisted language shows that title. The code "in" reads the field
                    // named "in". A listed language whose field is absent gets the title "null",
                    // because getString returns null.
                    val documentName = if (language == "ar"){
                        document.getString("ar").toString()
                    } else {
                        "Country"
                    }
                    val documentName2 = if (language == "en"){
                        document.getString("en").toString()
                    } else {
                        documentName
                    }
                    val documentName3 = if (language == "es"){
                        document.getString("es").toString()
                    } else {
                        documentName2
                    }
                    val documentName4 = if (language == "fr"){
                        document.getString("fr").toString()
                    } else {
                        documentName3
                    }
                    val documentName5 = if (language == "pt"){
                        document.getString("pt").toString()
                    } else {
                        documentName4
                    }
                    val documentName6 = if (language == "zh"){
                        document.getString("zh").toString()
                    } else {
                        documentName5
                    }
                    val documentName7 = if (language == "hi"){
                        document.getString("hi").toString()
                    } else {
                        documentName6
                    }
                    val documentName8 = if (language == "fa"){
                        document.getString("fa").toString()
                    } else {
                        documentName7
                    }
                    val documentName9 = if (language == "it"){
                        document.getString("it").toString()
                    } else {
                        documentName8
                    }
                    val documentName10 = if (language == "vi"){
                        document.getString("vi").toString()
                    } else {
                        documentName9
                    }
                    val documentName11 = if (language == "jv"){
                        document.getString("jv").toString()
                    } else {
                        documentName10
                    }
                    val documentName12 = if (language == "pa"){
                        document.getString("pa").toString()
                    } else {
                        documentName11
                    }
                    val documentName13 = if (language == "bn"){
                        document.getString("bn").toString()
                    } else {
                        documentName12
                    }
                    val documentName14 = if (language == "ru"){
                        document.getString("ru").toString()
                    } else {
                        documentName13
                    }
                    val documentName15 = if (language == "ja"){
                        document.getString("ja").toString()
                    } else {
                        documentName14
                    }
                    val documentName16 = if (language == "tr"){
                        document.getString("tr").toString()
                    } else {
                        documentName15
                    }
                    val documentName17 = if (language == "de"){
                        document.getString("de").toString()
                    } else {
                        documentName16
                    }
                    val documentName18 = if (language == "ps"){
                        document.getString("ps").toString()
                    } else {
                        documentName17
                    }
                    val documentName19 = if (language == "ur"){
                        document.getString("ur").toString()
                    } else {
                        documentName18
                    }
                    val documentName20 = if (language == "ms"){
                        document.getString("ms").toString()
                    } else {
                        documentName19
                    }
                    val documentName21 = if (language == "in"){
                        document.getString("in").toString()
                    } else {
                        documentName20
                    }
                    val documentName22 = if (language == "uk"){
                        document.getString("uk").toString()
                    } else {
                        documentName21
                    }
                    val documentName23 = if (language == "am"){
                        document.getString("am").toString()
                    } else {
                        documentName22
                    }
                    val documentName24 = if (language == "sw"){
                        document.getString("sw").toString()
                    } else {
                        documentName23
                    }
                    val documentName25 = if (language == "ko"){
                        document.getString("ko").toString()
                    } else {
                        documentName24
                    }
                    val documentName26 = if (language == "el"){
                        document.getString("el").toString()
                    } else {
                        documentName25
                    }
                    val documentName27 = if (language == "sq"){
                        document.getString("sq").toString()
                    } else {
                        documentName26
                    }
                    val documentName28 = if (language == "pl"){
                        document.getString("pl").toString()
                    } else {
                        documentName27
                    }
                    val documentName29 = if (language == "th"){
                        document.getString("th").toString()
                    } else {
                        documentName28
                    }
                    val documentName30 = if (language == "te"){
                        document.getString("te").toString()
                    } else {
                        documentName29
                    }
                    val documentName31 = if (language == "ta"){
                        document.getString("ta").toString()
                    } else {
                        documentName30
                    }
                    val documentName32 = if (language == "mr"){
                        document.getString("mr").toString()
                    } else {
                        documentName31
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title =
                        documentName32
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // then goes to the type list, carrying only the industry id; the type id is not passed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            val bundle = Bundle()
            bundle.putString("industry", arguments?.getString("industry").toString())
            view.findNavController()
                .navigate(R.id.action_industryOptionFragment_to_industryTypeFragment, bundle)
        }


    }


    /**
     * The listener is registered before binding is inflated. This relies on Firestore delivering
     * the first snapshot after this method returns, because initRecyclerView reads binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val onListen = this::initRecyclerView
        industryOptionRegistration = industryOptionListener(onListen)
        binding = FragmentIndustryOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops snapshot delivery before the view goes away. Without this, callbacks would call
     * initRecyclerView against a destroyed binding and requireActivity on a detached fragment.
     */
    override fun onDestroyView() {
        industryOptionRegistration?.remove()
        industryOptionRegistration = null
        super.onDestroyView()
    }

    /**
     * Returns the registration so that the caller can remove it. onListen receives the complete
     * current list each time, never a diff.
     */
    private fun industryOptionListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Concatenates the string fields into productNext, which the snapshot listener compares
        // with the running package name before delivering any items.
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = animalsControl +phoneUsers+ passwordUsers + nextProducts + control}

        // Listens on the subcollection industry/{industry}/industry/{industryType}/industry; each
        // document in it is one option.
        return db.collection("industry")
            .document("" + arguments?.getString("industry"))
            .collection("industry")
            .document("" + arguments?.getString("industryType"))
            .collection("industry")

            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // Errors are logged and the list keeps whatever it last showed.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // While another fragment holds the global marker, snapshots are dropped, and the
                // list stays as it was until the next accepted snapshot.
                if (aFragmentView != "IndustryOptionFragment"){
                    return@addSnapshotListener
                }
                // Items are only delivered when running under the expected package name
                if (requireActivity().packageName != productNext)
                {
                    return@addSnapshotListener
                }
                // A new list is built for every snapshot, so removed documents disappear from the
                // screen along with the old list.
                val items = mutableListOf<Item>()
                (snapshot ?: return@addSnapshotListener).documents.forEach {
                    val uid = it.id
                    // Documents that do not map to IndustryOption are skipped, so the list can be
                    // shorter than the snapshot.
                    val industryOption = it.toObject(IndustryOption::class.java) ?: return@forEach

                    // requireContext throws if the fragment is detached. The earlier
                    // requireActivity call in this callback would already have thrown in that
                    // case.
                    items.add(IndustryOptionItem(uid, industryOption, requireContext()))
                }
                // Hands the finished list to initRecyclerView, which is the function reference
                // passed in from onCreateView.
                onListen(items)
            }
    }

    /**
     * Called once per accepted snapshot. Each call installs a new LinearLayoutManager and a new
     * GroupAdapter holding one Section with every item, instead of updating the existing adapter.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.industryOptionRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                industryOptionSection =Section(item)
                add(industryOptionSection!!)
                // The click listener is reattached to each new adapter, because the old adapter is
                // discarded together with its listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or VPN transport. With
     * no active network, capabilities are null and the result stays false. The fragment must be
     * attached for its context to be used.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        var result = false
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.let {
            it.getNetworkCapabilities(connectivityManager.activeNetwork)?.apply {
                result = when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                    else -> false
                }
            }
        }
        return result
    }
}
