/*
 * Shows the occupations under one guarantor sector and job as a tappable list, titles the action
 * bar with the job's name in the app's language, and stores the tapped occupation for a guarantor.
 * The sectorVar and jobVar arguments pick the Firestore path used by both the title read and the
 * live list, while currentCustomerId and newGuarantorAddId pick where a choice is written.
 * onCreateView starts a snapshot listener, and each snapshot rebuilds the list through
 * initRecyclerView. A tap merges the occupation into two guarantor records, and only the second
 * write's success navigates onward; onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorOccupationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.job.Occupation
import com.melvilio.elzajeeldz.recyclerview.job.OccupationItem

/**
 * Arguments are read as nullable strings and turned into ids with toString(), so a missing
 * argument becomes the literal id "null" in every path below rather than an exception.
 */
class GuarantorOccupationFragment : Fragment() {

    /**
     * Used for the job data, the live listener and both guarantor writes; getUserInfo reads
     * through firestoreInstance instead, which also resolves to the default Firestore instance.
     */
    val db = Firebase.firestore
    /**
     * Resolved when the fragment object is built, so a signed-in user is a precondition: with
     * none, the !! throws before any lifecycle method runs.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Filled asynchronously by the getUserInfo callback started in onStart, so both stay null
     * until that read succeeds and stay null if the user document cannot be mapped.
     */
    private var usersName: String? = null
    private var profileImage: String? = null

    //Firestore
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Assigned in onCreateView; initRecyclerView reads it, which is fine only because snapshot
     * callbacks arrive after onCreateView has returned.
     */
    private lateinit var binding: FragmentGuarantorOccupationBinding

    /**
     * Replaced by a fresh Section on every snapshot, so it always refers to the section in the
     * adapter most recently set.
     */
    private lateinit var occupationSection: Section

    /**
     * Held so the live listener can be removed both before a new one is added and when the view is
     * destroyed, keeping at most one listener active per fragment.
     */
    private var occupationRegistration: ListenerRegistration? = null

    /**
     * Marks this screen as active in the shared aFragmentView before the user read starts; the
     * snapshot listener checks this exact string before building items.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "OccupationFragment"

        // The lambda runs only if the user document is read and mapped to User; on any failure the
        // two fields keep their previous values.
        getUserInfo { user ->
            usersName = user.name
            profileImage = user.profileImage
        }

    }

    /**
     * Reads the job document once to title the action bar; this read is separate from the live
     * listener and does not refresh when the document changes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sector id is used twice, as a document and as the name of its subcollection, and the
        // job id the same way: sectorVar "health" with jobVar "nursing" gives
        // job_guarantor/health/health/nursing.
        val docRef2 = db
            .collection("job_guarantor")
            .document(arguments?.getString("sectorVar").toString())
            .collection(arguments?.getString("sectorVar").toString())
            .document(arguments?.getString("jobVar").toString())

        // Runs asynchronously, so the title is set some time after the view appears and may land
        // after the user has already left.
        docRef2.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // Any language code without a matching check below keeps this starting value;
                    // each later matching check overwrites setTitle, so the last match decides. If
                    // the document lacks that language's field, getString gives null and
                    // toString() turns it into the text "null".
                    var setTitle = if (language == "ar") {
                        document.getString("ar").toString()
                    } else {
                        "Country"
                    }
                    if (language == "en") {
                        setTitle = document.getString("en").toString()
                    }
                    if (language == "es") {
                        setTitle = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        setTitle = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        setTitle = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        setTitle = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        setTitle = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        setTitle = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        setTitle = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        setTitle = document.getString("vi").toString()
                    }
                    if (language == "th") {
                        setTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        setTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        setTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        setTitle = document.getString("mr").toString()
                    }
                    if (language == "jv") {
                        setTitle = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        setTitle = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        setTitle = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        setTitle = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        setTitle = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        setTitle = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        setTitle = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        setTitle = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        setTitle = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        setTitle = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        setTitle = document.getString("th").toString()
                    }
                    if (language == "te") {
                        setTitle = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        setTitle = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        setTitle = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        setTitle = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        setTitle = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        setTitle = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        setTitle = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        setTitle = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        setTitle = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        setTitle = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        setTitle = document.getString("pl").toString()
                    }
                    // With no AppCompatActivity host (e.g. detached before this read completes),
                    // the title is skipped.
                    val actionBar = (activity as? AppCompatActivity)?.supportActionBar
                    // With a null support action bar the safe call skips the assignment and the
                    // title stays as it was.
                    actionBar?.title = setTitle
                } else {
                    // Reached only when the success callback hands over a null snapshot; the title
                    // is then left unchanged.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

    }

    /**
     * The listener is registered before the binding is inflated; this order works because
     * Firestore delivers snapshots asynchronously, after this method has returned and binding is
     * assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Drops any registration left from an earlier view, so a recreated view does not end up
        // with two listeners both rebuilding the list.
        occupationRegistration?.remove()
        // Every snapshot, including the first one delivered right after registration, replaces the
        // whole adapter through initRecyclerView.
        occupationRegistration = occupationListener { initRecyclerView(it) }
        binding = FragmentGuarantorOccupationBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Removing the listener here stops snapshots that would otherwise call requireContext() and
     * touch a binding whose view is gone; the field is nulled so onCreateView has nothing stale to
     * remove.
     */
    override fun onDestroyView() {
        occupationRegistration?.remove()
        occupationRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the collection one level below the job document, named after jobVar: with the
     * example ids above this is job_guarantor/health/health/nursing/nursing, and each document
     * there is one occupation.
     */
    private fun occupationListener(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {
        return db
            .collection("job_guarantor")
            .document(arguments?.getString("sectorVar").toString())
            .collection(arguments?.getString("sectorVar").toString())
            .document(arguments?.getString("jobVar").toString())
            .collection(arguments?.getString("jobVar").toString())
            .addSnapshotListener { querySnapshot, firestoreException ->
                if (firestoreException != null) {
                    // On a listener error nothing is built and onListen is not called, so the list
                    // keeps whatever the previous snapshot showed.
                    return@addSnapshotListener
                }
                // Snapshots are ignored while the shared aFragmentView holds any other value, so
                // another screen that sets it freezes this list until onStart sets it back.
                if (aFragmentView == "OccupationFragment") {
                    val items = mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        // Documents that do not map to Occupation are skipped rather than failing
                        // the whole list; each item keeps its Firestore document id as its key.
                        it.toObject(Occupation::class.java)?.let { occupation ->
                            items.add(OccupationItem(it.id, occupation, requireContext()))
                        }
                    }

                    // Delivers the complete list, empty if the collection is empty, so an empty
                    // collection still replaces the adapter with an empty section.
                    onListen(items)
                }

            }
    }

    // Saves the chosen occupation for the customer's guarantor and the current user's guarantor, then moves on
    private val onItemClick by lazy {
        // Items other than OccupationItem are ignored, so a tap on any other row type writes and
        // navigates nothing.
        OnItemClickListener { item, view ->
            if (item is OccupationItem) {

                // Stays empty for any language code without a matching branch and is then shown as
                // an empty toast after saving; the app code "in" reads the field named ind.
                var occupationName = ""

                if (language == "ar") {
                    occupationName = item.occupation.ar
                }
                if (language == "en") {
                    occupationName = item.occupation.en
                }
                if (language == "es") {
                    occupationName = item.occupation.es
                }
                if (language == "fr") {
                    occupationName = item.occupation.fr
                }
                if (language == "pt") {
                    occupationName = item.occupation.pt
                }
                if (language == "zh") {
                    occupationName = item.occupation.zh
                }
                if (language == "hi") {
                    occupationName = item.occupation.hi
                }
                if (language == "fa") {
                    occupationName = item.occupation.fa
                }
                if (language == "de") {
                    occupationName = item.occupation.de
                }
                if (language == "ps") {
                    occupationName = item.occupation.ps
                }
                if (language == "tr") {
                    occupationName = item.occupation.tr
                }
                if (language == "bn") {
                    occupationName = item.occupation.bn
                }
                if (language == "ru") {
                    occupationName = item.occupation.ru
                }
                if (language == "ja") {
                    occupationName = item.occupation.ja
                }
                if (language == "jv") {
                    occupationName = item.occupation.jv
                }
                if (language == "ms") {
                    occupationName = item.occupation.ms
                }
                if (language == "pa") {
                    occupationName = item.occupation.pa
                }
                if (language == "vi") {
                    occupationName = item.occupation.vi
                }
                if (language == "it") {
                    occupationName = item.occupation.it
                }
                if (language == "ur") {
                    occupationName = item.occupation.ur
                }
                if (language == "in") {
                    occupationName = item.occupation.ind
                }
                if (language == "uk") {
                    occupationName = item.occupation.uk
                }
                if (language == "sq") {
                    occupationName = item.occupation.sq
                }
                if (language == "el") {
                    occupationName = item.occupation.el
                }
                if (language == "pl") {
                    occupationName = item.occupation.pl
                }
                if (language == "ko") {
                    occupationName = item.occupation.ko
                }
                if (language == "sw") {
                    occupationName = item.occupation.sw
                }
                if (language == "am") {
                    occupationName = item.occupation.am
                }
                if (language == "th") {
                    occupationName = item.occupation.th
                }
                if (language == "ta") {
                    occupationName = item.occupation.ta
                }
                if (language == "te") {
                    occupationName = item.occupation.te
                }
                if (language == "mr") {
                    occupationName = item.occupation.mr
                }

                // The customer's copy of the record, addressed by the currentCustomerId and
                // newGuarantorAddId arguments; the record's Guarantor subcollection holds one
                // document per guarantor detail, here "occupation".
                val ref2 = db.collection("users")
                    .document(arguments?.getString("currentCustomerId").toString())
                    .collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor")
                    .document("occupation")

                // Merge writes only the keys in this map and leaves any other fields already on
                // the document in place. The map holds a fixed set of title keys for the detail
                // name plus every language's occupation name, so a later language switch can
                // display the choice without another lookup.
                ref2
                    .set(
                        mapOf(
                            "arTitle" to "إشغال",
                            "enTitle" to "occupation",
                            "frTitle" to "Occupation",
                            "esTitle" to "ocupación",
                            "faTitle" to "اشتغال",
                            "deTitle" to "Beruf",
                            "paTitle" to "ਕਿੱਤਾ",
                            "psTitle" to "شغل",
                            "ptTitle" to "ocupação",
                            "bnTitle" to "পেশা",
                            "urTitle" to "پیشہ",
                            "itTitle" to "occupazione",
                            "viTitle" to "occupation",
                            "ruTitle" to "занятие",
                            "msTitle" to "pekerjaan",
                            "jvTitle" to "pendhudhukan",
                            "jaTitle" to "職業",
                            "trTitle" to "meslek",
                            "hiTitle" to "पेशा",
                            "inTitle" to "pekerjaan",
                            "sqTitle" to "profesion",
                            "elTitle" to "κατοχή",
                            "plTitle" to "zawód",
                            "ukTitle" to "професія",
                            "amTitle" to "ሥራ",
                            "koTitle" to "직업",
                            "swTitle" to "kazi",
                            "zhTitle" to "职业",
                            "thTitle" to "อาชีพ",
                            "taTitle" to "தொழில்",
                            "teTitle" to "వృత్తి",
                            "mrTitle" to "व्यवसाय",
                            "ar" to item.occupation.ar,
                            "es" to item.occupation.es,
                            "en" to item.occupation.en,
                            "fr" to item.occupation.fr,
                            "pt" to item.occupation.pt,
                            "fa" to item.occupation.fa,
                            "zh" to item.occupation.zh,
                            "hi" to item.occupation.hi,
                            "de" to item.occupation.de,
                            "pa" to item.occupation.pa,
                            "ps" to item.occupation.ps,
                            "it" to item.occupation.it,
                            "vi" to item.occupation.vi,
                            "ja" to item.occupation.ja,
                            "jv" to item.occupation.jv,
                            "ur" to item.occupation.ur,
                            "ms" to item.occupation.ms,
                            "ru" to item.occupation.ru,
                            "tr" to item.occupation.tr,
                            "bn" to item.occupation.bn,
                            "in" to item.occupation.ind,
                            "el" to item.occupation.el,
                            "sq" to item.occupation.sq,
                            "uk" to item.occupation.uk,
                            "pl" to item.occupation.pl,
                            "sw" to item.occupation.sw,
                            "ko" to item.occupation.ko,
                            "am" to item.occupation.am,
                            "th" to item.occupation.th,
                            "ta" to item.occupation.ta,
                            "te" to item.occupation.te,
                            "mr" to item.occupation.mr,
                        ),
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // This write has no follow-up step: its success only shows a toast, and
                        // its failure is only logged, so navigation never waits for it.
                        Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                // Same document path as ref2 but under the signed-in user's id, so the guarantor
                // record is stored for both the customer and the current user.
                val ref3 = db.collection("users")
                    .document(currentUsersId)
                    .collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor")
                    .document("occupation")

                // Written with the same map and merge as ref2; the two writes run concurrently
                // with no ordering between them, and one can succeed while the other fails.
                ref3
                    .set(
                        mapOf(
                            "arTitle" to "إشغال",
                            "enTitle" to "occupation",
                            "frTitle" to "Occupation",
                            "esTitle" to "ocupación",
                            "faTitle" to "اشتغال",
                            "deTitle" to "Beruf",
                            "paTitle" to "ਕਿੱਤਾ",
                            "psTitle" to "شغل",
                            "ptTitle" to "ocupação",
                            "bnTitle" to "পেশা",
                            "urTitle" to "پیشہ",
                            "itTitle" to "occupazione",
                            "viTitle" to "occupation",
                            "ruTitle" to "занятие",
                            "msTitle" to "pekerjaan",
                            "jvTitle" to "pendhudhukan",
                            "jaTitle" to "職業",
                            "trTitle" to "meslek",
                            "hiTitle" to "पेशा",
                            "inTitle" to "pekerjaan",
                            "sqTitle" to "profesion",
                            "elTitle" to "κατοχή",
                            "plTitle" to "zawód",
                            "ukTitle" to "професія",
                            "amTitle" to "ሥራ",
                            "koTitle" to "직업",
                            "swTitle" to "kazi",
                            "zhTitle" to "职业",
                            "thTitle" to "อาชีพ",
                            "taTitle" to "தொழில்",
                            "teTitle" to "వృత్తి",
                            "mrTitle" to "व्यवसाय",
                            "ar" to item.occupation.ar,
                            "es" to item.occupation.es,
                            "en" to item.occupation.en,
                            "fr" to item.occupation.fr,
                            "pt" to item.occupation.pt,
                            "fa" to item.occupation.fa,
                            "zh" to item.occupation.zh,
                            "hi" to item.occupation.hi,
                            "de" to item.occupation.de,
                            "pa" to item.occupation.pa,
                            "ps" to item.occupation.ps,
                            "it" to item.occupation.it,
                            "vi" to item.occupation.vi,
                            "ja" to item.occupation.ja,
                            "jv" to item.occupation.jv,
                            "ur" to item.occupation.ur,
                            "ms" to item.occupation.ms,
                            "ru" to item.occupation.ru,
                            "tr" to item.occupation.tr,
                            "bn" to item.occupation.bn,
                            "in" to item.occupation.ind,
                            "el" to item.occupation.el,
                            "sq" to item.occupation.sq,
                            "uk" to item.occupation.uk,
                            "pl" to item.occupation.pl,
                            "sw" to item.occupation.sw,
                            "ko" to item.occupation.ko,
                            "am" to item.occupation.am,
                            "th" to item.occupation.th,
                            "ta" to item.occupation.ta,
                            "te" to item.occupation.te,
                            "mr" to item.occupation.mr,
                        ),
                        SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        // If the fragment's view is gone by the time the write completes, the
                        // callback stops here, so no toasts appear and no navigation is attempted.
                        val fragmentView = this@GuarantorOccupationFragment.view ?: return@addOnSuccessListener
                        Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!")

                        // Shows the name resolved for the current language, which is empty when no
                        // language branch matched.
                        Toast.makeText(context, occupationName, Toast.LENGTH_SHORT).show()

                        // Customer, guarantor and sector ids are passed forward unchanged, each
                        // through toString(), so a missing one travels on as "null".
                        val bundle = Bundle().apply {
                            putString("currentCustomerId", this@GuarantorOccupationFragment.arguments?.getString("currentCustomerId").toString())
                            putString("newGuarantorAddId", this@GuarantorOccupationFragment.arguments?.getString("newGuarantorAddId").toString())
                            putString("sectorVar", this@GuarantorOccupationFragment.arguments?.getString("sectorVar").toString())
                            // The tapped item's uid replaces the job argument, so the next screen
                            // receives the occupation rather than the job this screen listed.
                            putString("jobVar", item.uid)
                        }
                        // The fragment's current view is used, and navigation runs only while
                        // the current destination still offers this action.
                        val navController = fragmentView.findNavController()
                        // Without this check a second completed write, or one arriving after the
                        // user already moved on, would call navigate from a destination lacking
                        // the action and throw.
                        if (navController.currentDestination?.getAction(R.id.action_guarantorOccupationFragment_to_guarantorNewFragment) != null)
                            navController.navigate(
                                R.id.action_guarantorOccupationFragment_to_guarantorNewFragment,
                                bundle
                            )
                    }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.error_writing_document), e) }

            }
        }
    }


    /**
     * Builds a new adapter, section and layout manager on every call instead of updating the
     * existing section, so each snapshot swaps in a whole new list.
     */
    private fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {

        binding.occupationGuarantorRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Kept in the field as well as added to the adapter; the click listener is
                // attached to every new adapter, since the previous adapter is discarded.
                occupationSection = Section(item)
                add(occupationSection)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Reads the signed-in user's profile document once and passes the mapped User to onComplete.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        // With no signed-in user the template writes "null" into the path; there is no failure
        // listener, so a failed read calls nothing and logs nothing.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // A missing document or one that cannot be mapped yields null, which ends the
                // callback without calling onComplete.
                val user = it.toObject(User::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when the device has no default network; getNetworkCapabilities
        // then returns null and every check below is false.
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Each test is compared with true because a null capabilities object makes the safe call
        // yield null, so only a confirmed transport counts and other transports such as VPN alone
        // give false.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }


}
