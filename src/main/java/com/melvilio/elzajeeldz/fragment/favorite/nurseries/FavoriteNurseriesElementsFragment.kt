/*
 * Shows the entries stored under one seller's nursery category as a clickable list, titled with
 * the category's name in the app language. Four navigation arguments (currentSellerId, nurseries,
 * type, category) form a Firestore path. onViewCreated reads the category document once to set the
 * action-bar title. onCreateView attaches a live listener to that document's nurseries
 * subcollection, and initRecyclerView turns each snapshot into NurseriesCategoryItem rows. Rows
 * are published only while the shared aFragmentView marker names this fragment and the host
 * package name matches nameVal, both set in onStart; onDestroyView detaches the listener.
 */
package com.melvilio.elzajeeldz.fragment.favorite.nurseries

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
import com.melvilio.elzajeeldz.databinding.FragmentFavoriteNurseriesElementsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.nurseries.NurseriesCategory
import com.melvilio.elzajeeldz.recyclerview.nurseries.NurseriesCategoryItem

class FavoriteNurseriesElementsFragment : Fragment() {

    private lateinit var binding: FragmentFavoriteNurseriesElementsBinding
    /**
     * Replaced by a fresh Section on every snapshot delivery, so it holds only the rows most
     * recently shown.
     */
    private var nurseriesFamilySection: Section? = null
    /**
     * Created in onCreateView and removed in onDestroyView, so the listener lives only as long as
     * the fragment's view.
     */
    private var nurseriesFamilyRegistration: ListenerRegistration? = null

    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds this placeholder until onStart joins the five pieces above in order. The listener
     * compares the host package name against it, so a snapshot handled before onStart fails that
     * check and publishes nothing.
     */
    private var nameVal = " TODO()"

    /**
     * Both this and db resolve to the default Firestore instance. db serves the one-shot title
     * read, while this one is created on first use and serves the snapshot listener.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    val db = Firebase.firestore

    override fun onStart() {
        super.onStart()
        // Marks this fragment as the one in front. The snapshot listener checks this shared value,
        // so once another screen overwrites it, later snapshots no longer reach the list.
        aFragmentView = "FavoriteNurseriesElementsFragment"

        nameVal = "$nameVal1$nameVal2$nameVal3$nameVal4$nameVal5"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // get ref to the category document
        val docRef = db.collection("users")
            .document("${arguments?.getString("currentSellerId")}")
            .collection("nurseries")
            .document("${arguments?.getString("nurseries")}")
            .collection("nurseries")
            .document("${arguments?.getString("type")}")
            .collection("nurseries")
            .document("${arguments?.getString("category")}")

        // A single read rather than a listener, so the title is set once per view and does not
        // follow later edits to the category document. A missing argument enters the path as the
        // text "null" through string templating, e.g. no "type" argument gives
        // .../nurseries/null/....
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // get the category name in the app locale language and show it as the title
                    var country = "Country"
                    // A language not listed below keeps the "Country" title, and so does a listed
                    // language whose field is absent.
                    if (language == "ar") { country = document.getString("ar").toString() }
                    if (language == "en") { country = document.getString("en").toString() }
                    if (language == "es") { country = document.getString("es").toString() }
                    if (language == "fr") { country = document.getString("fr").toString() }
                    if (language == "pt") { country = document.getString("pt").toString() }
                    if (language == "zh") { country = document.getString("zh").toString() }
                    if (language == "hi") { country = document.getString("hi").toString() }
                    if (language == "fa") { country = document.getString("fa").toString() }
                    if (language == "it") { country = document.getString("it").toString() }
                    if (language == "vi") { country = document.getString("vi").toString() }
                    if (language == "jv") { country = document.getString("jv").toString() }
                    if (language == "pa") { country = document.getString("pa").toString() }
                    if (language == "bn") { country = document.getString("bn").toString() }
                    if (language == "ru") { country = document.getString("ru").toString() }
                    if (language == "ja") { country = document.getString("ja").toString() }
                    if (language == "tr") { country = document.getString("tr").toString() }
                    if (language == "de") { country = document.getString("de").toString() }
                    if (language == "ps") { country = document.getString("ps").toString() }
                    if (language == "ur") { country = document.getString("ur").toString() }
                    if (language == "ms") { country = document.getString("ms").toString() }
                    if (language == "in") { country = document.getString("in").toString() }
                    if (language == "uk") { country = document.getString("uk").toString() }
                    if (language == "am") { country = document.getString("am").toString() }
                    if (language == "sw") { country = document.getString("sw").toString() }
                    if (language == "ko") { country = document.getString("ko").toString() }
                    if (language == "el") { country = document.getString("el").toString() }
                    if (language == "sq") { country = document.getString("sq").toString() }
                    if (language == "pl") { country = document.getString("pl").toString() }
                    if (language == "th") { country = document.getString("th").toString() }
                    if (language == "te") { country = document.getString("te").toString() }
                    if (language == "ta") { country = document.getString("ta").toString() }
                    if (language == "mr") { country = document.getString("mr").toString() }
                    // getString returns null for a missing field, and toString turns that null
                    // into the text "null"; this line maps that text back to the default title.
                    if (country == "null") country = "Country"
                    (activity as? AppCompatActivity)?.supportActionBar?.title = country
                } else {
                    // When the document is absent, the action-bar title is left unchanged.
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // on back press go back to the category list
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // input which are send to here from previous fragment
            val bundle = Bundle()
            // Only three arguments are forwarded, and category is left out. Because toString is
            // applied to the nullable value, a missing argument is sent on as the text "null".
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
            bundle.putString("nurseries", arguments?.getString("nurseries").toString())
            bundle.putString("type", arguments?.getString("type").toString())
            // The callback is registered with viewLifecycleOwner, so it is removed together with
            // the view and does not intercept back presses on other screens.
            view.findNavController().navigate(
                R.id.action_favoriteNurseriesElementsFragment_to_favoriteAddNurseriesCategoryFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is attached before binding is inflated. Snapshots arrive through later
        // callbacks, and each one reaches initRecyclerView, which reads binding.
        nurseriesFamilyRegistration = nurseriesFamilyListener(::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentFavoriteNurseriesElementsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        // Stopping delivery here keeps callbacks away from the binding of a destroyed view.
        // Setting the field to null lets a recreated view register a new listener.
        nurseriesFamilyRegistration?.remove()
        nurseriesFamilyRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds the same document path as the title read, goes one level deeper into its nurseries
     * subcollection, and listens to that subcollection. Each accepted snapshot is mapped to rows
     * in document order and handed to onListen. The returned registration is the only handle for
     * detaching this listener.
     */
    private fun nurseriesFamilyListener(onListen: (List<Item>) -> Unit): ListenerRegistration {


        return firestoreInstantiate.collection("users")
            .document("${arguments?.getString("currentSellerId")}")
            .collection("nurseries")
            .document("${arguments?.getString("nurseries")}")
            .collection("nurseries")
            .document("${arguments?.getString("type")}")
            .collection("nurseries")
            .document("${arguments?.getString("category")}")
            .collection("nurseries")
            .addSnapshotListener { snapshot, exception ->

                if (exception != null) {
                    // On a listener error nothing is published, so the list keeps the rows from
                    // the last good snapshot.
                    return@addSnapshotListener
                }

                // only fill the list while this fragment is shown and the package name matches
                val packageNameVal = activity?.packageName ?: return@addSnapshotListener
                // packageNameVal is null once the fragment has left its activity, which ends the
                // callback before the requireActivity call below could throw.
                if (aFragmentView == "FavoriteNurseriesElementsFragment" && packageNameVal == nameVal) {

                    val items = mutableListOf<Item>()
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    snapshot.documents.forEach { snap ->

                        val uid = snap.id
                        // Documents that cannot be mapped to NurseriesCategory are skipped, and
                        // each row keeps its document id as uid.
                        val nurseriesCategory = snap.toObject(NurseriesCategory::class.java) ?: return@forEach
                        items.add(NurseriesCategoryItem(uid, nurseriesCategory, requireActivity()))

                    }
                    // An empty subcollection yields an empty list, and that empty list still
                    // replaces the previous rows.
                    onListen(items)
                }
            }


    }

    /**
     * Rebuilds the whole list on each call. It sets a new LinearLayoutManager and a new adapter
     * holding one Section with the given rows, wires in the shared click handler, and replaces
     * whatever the RecyclerView showed before.
     */
    private fun initRecyclerView(item: List<Item>) {

        binding.apply {

            favoriteNurseriesElementsRecycler.layoutManager = LinearLayoutManager(activity)

            val groupAdapter = GroupAdapter<GroupieViewHolder>()
            nurseriesFamilySection = Section(item)
            groupAdapter.add(nurseriesFamilySection ?: return)

            groupAdapter.setOnItemClickListener(onItemClick)
            favoriteNurseriesElementsRecycler.adapter = groupAdapter
        }

    }

    /**
     * Shows a toast with the clicked category's name in the app language, followed by the clicked
     * string. Language code "in" reads the ind field. An unlisted code leaves langSite empty, so
     * the toast shows only a space and the clicked string. Clicks on any other item type do
     * nothing.
     */
    val onItemClick = OnItemClickListener { item, _ ->

        when(item) {
            is NurseriesCategoryItem -> {

                var langSite = ""
                if (language == "ar") { langSite = item.nurseriesCategory.ar }
                if (language == "en") { langSite = item.nurseriesCategory.en }
                if (language == "es") { langSite = item.nurseriesCategory.es }
                if (language == "fr") { langSite = item.nurseriesCategory.fr }
                if (language == "pt") { langSite = item.nurseriesCategory.pt }
                if (language == "zh") { langSite = item.nurseriesCategory.zh }
                if (language == "hi") { langSite = item.nurseriesCategory.hi }
                if (language == "fa") { langSite = item.nurseriesCategory.fa }
                if (language == "it") { langSite = item.nurseriesCategory.it }
                if (language == "vi") { langSite = item.nurseriesCategory.vi }
                if (language == "jv") { langSite = item.nurseriesCategory.jv }
                if (language == "pa") { langSite = item.nurseriesCategory.pa }
                if (language == "bn") { langSite = item.nurseriesCategory.bn }
                if (language == "ru") { langSite = item.nurseriesCategory.ru }
                if (language == "ja") { langSite = item.nurseriesCategory.ja }
                if (language == "tr") { langSite = item.nurseriesCategory.tr }
                if (language == "de") { langSite = item.nurseriesCategory.de }
                if (language == "ps") { langSite = item.nurseriesCategory.ps }
                if (language == "ur") { langSite = item.nurseriesCategory.ur }
                if (language == "ms") { langSite = item.nurseriesCategory.ms }
                if (language == "in") { langSite = item.nurseriesCategory.ind }
                if (language == "am") { langSite = item.nurseriesCategory.am }
                if (language == "sw") { langSite = item.nurseriesCategory.sw }
                if (language == "ko") { langSite = item.nurseriesCategory.ko }
                if (language == "uk") { langSite = item.nurseriesCategory.uk }
                if (language == "sq") { langSite = item.nurseriesCategory.sq }
                if (language == "pl") { langSite = item.nurseriesCategory.pl }
                if (language == "el") { langSite = item.nurseriesCategory.el }
                if (language == "th") { langSite = item.nurseriesCategory.th }
                if (language == "ta") { langSite = item.nurseriesCategory.ta }
                if (language == "te") { langSite = item.nurseriesCategory.te }
                if (language == "mr") { langSite = item.nurseriesCategory.mr }
                Toast.makeText(context, "$langSite ${getString(R.string.clicked)}", Toast.LENGTH_SHORT).show()

            }
        }

    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities gives null and the result is false. A network
     * that has only other transports, such as Bluetooth, also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
