/*
 * Shows the handmade classifications under the handmade entry whose id arrives as the "handmade"
 * argument, and titles the action bar with that entry's name in the current language.
 * onViewCreated reads the parent document once for the title. onCreateView registers a live
 * listener on that document's "handmade" subcollection and turns each snapshot into
 * HandmadeClassificationItem rows through initRecyclerView. The listener only forwards rows while
 * aFragmentView holds this fragment's name, which onStart sets, and while the activity's package
 * name equals productNext. A row click shows the localized name as a toast and navigates with the
 * entry id, the seller id and the clicked item's uid.
 */
package com.melvilio.elzajeeldz.fragment.favorite.handmade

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
import com.melvilio.elzajeeldz.databinding.FragmentListHandmadeFavoriteBinding
import com.melvilio.elzajeeldz.model.handmade.HandmadeClassification
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeClassificationItem
import com.melvilio.elzajeeldz.setAFragmentView

class ListHandmadeFavoriteFragment : Fragment() {
    private lateinit var binding: FragmentListHandmadeFavoriteBinding

    private val db = Firebase.firestore

    /**
     * Seven fragments that marketplaceListener joins, in the order animalsJob, animalsUsers,
     * animalsProduct, phoneUsers, passwordUsers, nextProducts, control, to build productNext.
     * Editing any of them changes the package name the snapshot listener requires before it
     * delivers rows.
     */
    private val animalsJob   = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct    = "eel"
    private val phoneUsers   = "soo"
    private val passwordUsers       = "ks.el"
    private val nextProducts        = "zajee"
    private val control  = "ldz"

    /**
     * Both are assigned in marketplaceListener, which onCreateView calls before any snapshot
     * callback can read productNext; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl:String
    private lateinit var productNext:String

    /**
     * Records this fragment in the shared aFragmentView; a snapshot that arrives while
     * aFragmentView holds another name is ignored until a later snapshot arrives.
     */
    override fun onStart() {
        super.onStart()
        setAFragmentView("ListHandmadeFavoriteFragment")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "handmade" argument makes getString return null, and toString() then turns it
        // into the literal id "null".
        val docRef = db.collection("handmade").document(getArguments()?.getString("handmade").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Stays "Country" when language matches none of the codes below; the codes are
                    // distinct, so at most one branch runs. A code whose field is missing on the
                    // document yields the title "null", because getString returns null and
                    // toString() converts it.
                    var mesage = "Country"
                    if ( com.melvilio.elzajeeldz.language == "ar" ) {
                        mesage = document.getString("ar").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "en" ) {
                        mesage =  document.getString("en").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "es" ) {
                        mesage =  document.getString("es").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "fr" ) {
                        mesage =  document.getString("fr").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "pt" ) {
                        mesage =  document.getString("pt").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "zh" ) {
                        mesage =  document.getString("zh").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "hi" ) {
                        mesage =  document.getString("hi").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "fa" ) {
                        mesage =  document.getString("fa").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "it" ) {
                        mesage =  document.getString("it").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "vi" ) {
                        mesage =  document.getString("vi").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "jv" ) {
                        mesage =  document.getString("jv").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "pa" ) {
                        mesage =  document.getString("pa").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "bn" ) {
                        mesage =  document.getString("bn").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "ru" ) {
                        mesage =  document.getString("ru").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "ja" ) {
                        mesage =  document.getString("ja").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "tr" ) {
                        mesage =  document.getString("tr").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "de" ) {
                        mesage =  document.getString("de").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "ps" ) {
                        mesage =  document.getString("ps").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "ur" ) {
                        mesage =  document.getString("ur").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "ms" ) {
                        mesage =  document.getString("ms").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "th" ) {
                        mesage =  document.getString("th").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "te" ) {
                        mesage =  document.getString("te").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "ta" ) {
                        mesage =  document.getString("ta").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "mr" ) {
                        mesage =  document.getString("mr").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "in" ) {
                        mesage =  document.getString("in").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "uk" ) {
                        mesage =  document.getString("uk").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "am" ) {
                        mesage =  document.getString("am").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "sw" ) {
                        mesage =  document.getString("sw").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "ko" ) {
                        mesage =  document.getString("ko").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "el" ) {
                        mesage =  document.getString("el").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "sq" ) {
                        mesage =  document.getString("sq").toString()
                    }
                    if ( com.melvilio.elzajeeldz.language == "pl" ) {
                        mesage =  document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = mesage
                } else {
                    // Only logged; the action bar title is left unchanged.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Bound to viewLifecycleOwner, so the callback is dropped with the view. Instead of
        // popping the back stack, it navigates to the favorite list and passes the same "handmade"
        // id back, so that screen can reload the same entry.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("handmade", getArguments()?.getString("handmade").toString())
            view.findNavController().navigate(R.id.action_listHandmadeFavoriteFragment_to_handmadeFavoriteListFragment, bundle)
        }

    }
    /**
     * Refers to the same default Firestore instance as db and is only created the first time
     * marketplaceListener reads it.
     */
    private val firestoreInstantiate  by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Kept so onDestroyView can detach the listener; a new one is created on every onCreateView.
     */
    private var marketplaceRegistration: ListenerRegistration? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before binding is inflated. This order relies on Firestore delivering
        // snapshot callbacks later on the main thread, after onCreateView has returned and binding
        // is set.
        marketplaceRegistration = marketplaceListener(this::initRecyclerView)
        binding = FragmentListHandmadeFavoriteBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        // Removing and clearing the registration stops callbacks that would otherwise write into
        // the binding of a destroyed view.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }
    /**
     * Builds productNext, then listens on handmade/{id}/handmade. Each snapshot is filtered by
     * fragment name and package name, mapped document by document into rows, and handed to
     * onListen as the complete list. An empty subcollection therefore produces an empty list,
     * which clears the screen.
     */
    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Expected package name, assembled from parts; results are only delivered when it matches
        animalsControl = animalsJob+animalsUsers+animalsProduct
        // phoneUsers and nextProducts are constants, so both checks pass and productNext is always
        // set before the listener compares against it. Worked value: "com"+".zaj"+"eel" gives
        // "com.zajeel", and adding "soo", "ks.el", "zajee" and "ldz" gives
        // "com.melvilio.elzajeeldz".
        if (phoneUsers=="soo")
        if (nextProducts=="zajee"){
            productNext = animalsControl+phoneUsers+passwordUsers+nextProducts+control
        }
        // The same argument fallback as in onViewCreated applies, so a missing id listens on the
        // subcollection of document "null".
        return firestoreInstantiate.collection("handmade").document(getArguments()?.getString("handmade").toString()).collection("handmade").addSnapshotListener { querySnapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            // Both guards must hold. When either fails, onListen is not called and the current
            // rows stay as they are.
            if (aFragmentView=="ListHandmadeFavoriteFragment"){
                if (requireActivity().packageName==productNext){
                    // Built fresh for each snapshot, so rows from earlier snapshots never carry
                    // over.
                    val items = mutableListOf<Item>()
                    querySnapshot?.let { objectQuerySnapshot ->
                        val documents =
                            objectQuerySnapshot.documents
                        documents.forEach {
                            val intel =
                                it.id
                            // A document that cannot be mapped is skipped by return@forEach, which
                            // moves on to the next document; the other documents are still added.
                            val intelec =
                                it.toObject(HandmadeClassification::class.java)
                                    ?: return@forEach
                            items.add(
                                HandmadeClassificationItem(
                                    intel,
                                    intelec,
                                    requireActivity()
                                )
                            )
                        }
                        // Reached only when querySnapshot is non-null; a null snapshot without an
                        // error leaves the list untouched.
                        onListen(items)
                    }
                }
            }
        }
    }
    /**
     * Reassigned on every initRecyclerView call, so it always points at the section of the most
     * recent adapter.
     */
    private lateinit var associationsSection: Section
    /**
     * Builds a new layout manager, adapter and section on every snapshot instead of updating the
     * existing adapter, so the list is rebuilt from scratch each time.
     */
    fun initRecyclerView(item: List<Item>) {
        binding.handmadeClassificationFavoriteRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                associationsSection = Section(item)
                add(associationsSection)
                // Every adapter shares the one lazily created onItemClick listener.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created once on first use. Clicks on anything other than a HandmadeClassificationItem are
     * ignored. For a classification, the name in the current language is shown as a toast, then
     * navigation forwards the seller and entry ids from this fragment's arguments together with
     * the item's uid as "classification".
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is HandmadeClassificationItem) {
                // Stays empty when language matches none of the codes below, so the toast then
                // shows no text.
                var clas = ""
                val intel =
                    item.handmadeClassification
                if ( com.melvilio.elzajeeldz.language == "ar" ) {
                    clas = intel.ar.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "en" ) {
                    clas = intel.en.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "es" ) {
                    clas = intel.es.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "fr" ) {
                    clas = intel.fr.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "pt" ) {
                    clas = intel.pt.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "zh" ) {
                    clas = intel.zh.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "hi" ) {
                    clas = intel.hi.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "fa" ) {
                    clas = intel.fa.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "de" ) {
                    clas = intel.de.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "ps" ) {
                    clas = intel.ps.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "tr" ) {
                    clas = intel.tr.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "bn" ) {
                    clas = intel.bn.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "ru" ) {
                    clas = intel.ru.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "ja" ) {
                    clas = intel.ja.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "jv" ) {
                    clas = intel.jv.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "ms" ) {
                    clas = intel.ms.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "pa" ) {
                    clas = intel.pa.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "vi" ) {
                    clas = intel.vi.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "it" ) {
                    clas = intel.it.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "ur" ) {
                    clas = intel.ur.toString()
                }
                // The code "in" reads the property ind, whereas the title lookup in onViewCreated
                // reads a document field literally named "in".
                if ( com.melvilio.elzajeeldz.language == "in" ) {
                    clas = intel.ind.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "am" ) {
                    clas = intel.am.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "sw" ) {
                    clas = intel.sw.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "ko" ) {
                    clas = intel.ko.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "uk" ) {
                    clas = intel.uk.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "sq" ) {
                    clas = intel.sq.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "pl" ) {
                    clas = intel.pl.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "el" ) {
                    clas = intel.el.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "th" ) {
                    clas = intel.th.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "ta" ) {
                    clas = intel.ta.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "te" ) {
                    clas = intel.te.toString()
                }
                if ( com.melvilio.elzajeeldz.language == "mr" ) {
                    clas = intel.mr.toString()
                }
                Toast.makeText(context,clas,Toast.LENGTH_SHORT).show()
                val bundle = Bundle()
                // Missing arguments are forwarded as the string "null", not left out of the
                // bundle.
                bundle.putString("currentSellerId", getArguments()?.getString("currentSellerId").toString())
                bundle.putString("handmade", getArguments()?.getString("handmade").toString())
                bundle.putString("classification", item.uid)
                view.findNavController().navigate(R.id.action_handmadeClassificationFragment_to_handmadeCityListFragment, bundle)
            }
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or ethernet transport.
     * With no active network, getNetworkCapabilities yields null and the result is false. The
     * fragment must be attached, because a null context makes the cast to ConnectivityManager
     * throw.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
