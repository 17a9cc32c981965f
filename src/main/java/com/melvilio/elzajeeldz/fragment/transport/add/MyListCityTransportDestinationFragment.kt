/*
 * Shows the cities of one destination state for the current country and lets the signed-in user
 * save a price for a chosen city into their own transport records. When the view is created it
 * reads the state document under maps to set the action bar title in the current language. In
 * onCreateView it opens a live listener on that state's city subcollection, and each snapshot
 * rebuilds the RecyclerView through initRecyclerView. Tapping a city opens a dialog, and
 * confirming a non-empty price writes a new document under the user's transport subcollection. The
 * global aFragmentView marker, set in onStart, gates the listener, and onDestroyView detaches that
 * listener.
 */
package com.melvilio.elzajeeldz.fragment.transport.add

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentMyListCityTransportDestinationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.transport.MyListCityTransportDestination
import com.melvilio.elzajeeldz.recyclerview.transport.MyListCityTransportDestinationItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyListCityTransportDestinationFragment : Fragment() {

    /**
     * Both this and db resolve to the default Firestore instance, so ids generated here and writes
     * made through db target the same database.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Read once when the fragment object is constructed, so a signed-in user must already exist
     * then, or the !! throws a NullPointerException before any lifecycle method runs.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    private val db = Firebase.firestore
    /**
     * Assigned in onCreateView after the listener is registered, so initRecyclerView depends on
     * the first snapshot being delivered later, as Firestore's asynchronous callbacks are.
     */
    private lateinit var binding: FragmentMyListCityTransportDestinationBinding
    /**
     * Replaced by a fresh Section on every snapshot, so it only ever holds the latest city list.
     */
    private lateinit var cityTransportSection: Section

    /**
     * Publishes this fragment's name in the shared aFragmentView marker, which
     * cityTransportListener compares against before touching the list.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "MyListCityTransportDestinationFragment"
    }

    /**
     * Title lookup is a one-shot get, unlike the city list, so a later edit to the state's names
     * is not reflected until the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        //Showing the destination state name as a title on the top of the screen

        val docRef = db
            .collection("maps")
            .document(mCountry)
            .collection("state")
            .document(arguments?.getString("stateDestination").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback title kept when the current language matches none of the codes
                    // below.
                    var cityString = "Country"
                    // At most one branch matches, because each compares language against a
                    // different code, so the chain acts like a lookup of the field named by the
                    // language code.
                    if (language == "ar") {
                        cityString = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        cityString = document.getString("en").toString()
                    }
                    if (language == "fr") {
                        cityString = document.getString("fr").toString()
                    }
                    if (language == "zh") {
                        cityString = document.getString("zh").toString()
                    }
                    if (language == "es") {
                        cityString = document.getString("es").toString()
                    }
                    if (language == "hi") {
                        cityString = document.getString("hi").toString()
                    }
                    if (language == "it") {
                        cityString = document.getString("it").toString()
                    }
                    if (language == "de") {
                        cityString = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        cityString = document.getString("ps").toString()
                    }
                    if (language == "pt") {
                        cityString = document.getString("pt").toString()
                    }
                    if (language == "tr") {
                        cityString = document.getString("tr").toString()
                    }
                    if (language == "fa") {
                        cityString = document.getString("fa").toString()
                    }
                    if (language == "ur") {
                        cityString = document.getString("ur").toString()
                    }
                    if (language == "bn") {
                        cityString = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        cityString = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        cityString = document.getString("ja").toString()
                    }
                    if (language == "jv") {
                        cityString = document.getString("jv").toString()
                    }
                    if (language == "ms") {
                        cityString = document.getString("ms").toString()
                    }
                    if (language == "pa") {
                        cityString = document.getString("pa").toString()
                    }
                    if (language == "vi") {
                        cityString = document.getString("vi").toString()
                    }
                    if (language == "in") {
                        cityString = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        cityString = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        cityString = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        cityString = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        cityString = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        cityString = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        cityString = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        cityString = document.getString("pl").toString()
                    }
                    if (language == "th") {
                        cityString = document.getString("th").toString()
                    }
                    if (language == "te") {
                        cityString = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        cityString = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        cityString = document.getString("mr").toString()
                    }
                    (activity as AppCompatActivity?)?.supportActionBar?.title = cityString
                } else {

                    // Reached only when the success callback receives no snapshot; the title then
                    // stays as the activity set it.
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    // Creating Firebase calls to receive City data

    private var cityTransportRegistration: ListenerRegistration? = null

    /**
     * Removing the registration before the view goes away stops further snapshots from calling
     * initRecyclerView on a binding whose views are gone; nulling it lets a recreated view
     * register afresh.
     */
    override fun onDestroyView() {
        cityTransportRegistration?.remove()
        cityTransportRegistration = null
        super.onDestroyView()
    }

    /**
     * Every new view creates its own listener, paired with the removal in onDestroyView, so at
     * most one registration from this fragment is live at a time.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //Initialising city recyclerView

        cityTransportRegistration = cityTransportListener(::initRecyclerView)
        binding = FragmentMyListCityTransportDestinationBinding
            .inflate(inflater, container, false)

        return binding.root

    }

    //Listening to the cities of the destination state

    private fun cityTransportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Listens to the same state document path used for the title, one level deeper in its city
        // subcollection. Each event carries the whole collection, so the list is rebuilt from
        // scratch rather than patched.
        return db
            .collection("maps")
            .document(mCountry)
            .collection("state")
            .document(arguments?.getString("stateDestination").toString())
            .collection("city")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // A failed listen only logs; the list keeps whatever the last successful
                    // snapshot produced.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while the marker names another screen are dropped, so the
                // list is only rebuilt while this fragment has claimed the marker in onStart.
                if (aFragmentView == "MyListCityTransportDestinationFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot without an error ends the callback without calling onListen,
                    // leaving the current list untouched.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    documents.forEach {
                        val uid = it.id
                        // Documents that do not map onto MyListCityTransportDestination are
                        // skipped, so the item count can be lower than the document count; the
                        // document id is kept separately as the item's uid.
                        it.toObject(MyListCityTransportDestination::class.java)?.let {
                            items.add(
                                MyListCityTransportDestinationItem(uid, it, requireActivity())
                            )
                        }

                    }
                    // Called even with an empty list, which clears the RecyclerView when the
                    // subcollection is empty.
                    onListen(items)
                }
            }
    }

    //Creating city recyclerView

    fun initRecyclerView(item: List<Item>) {

        // A new layout manager and a new adapter are installed on every snapshot, replacing the
        // previous ones wholesale rather than diffing items.
        binding.cityMyListTransportDestinationRecyclerView.layoutManager = LinearLayoutManager(activity)
        val cityGroupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            // The section is built before being added, and the click listener is attached on each
            // new adapter, so taps keep working after every rebuild.
            cityTransportSection = Section(item)
            add(cityTransportSection)
            setOnItemClickListener(onItemClick)
        }
        binding.cityMyListTransportDestinationRecyclerView.apply {
            adapter = cityGroupAdapter
        }

    }


    //Making the city list items clickable, a dialog lets the user add a price for the destination

    val onItemClick = OnItemClickListener { item, view ->
        if (item is MyListCityTransportDestinationItem) {

            // Stays empty when the language matches none of the codes below, giving a blank toast
            // and dialog title.
            var yourClickedTitle: String = ""
            if (language == "ar") {
                yourClickedTitle = item.myListCityTransportDestination.ar
            }
            if (language == "en") {
                yourClickedTitle = item.myListCityTransportDestination.en
            }
            if (language == "fr") {
                yourClickedTitle = item.myListCityTransportDestination.fr
            }
            if (language == "pt") {
                yourClickedTitle = item.myListCityTransportDestination.pt
            }
            if (language == "es") {
                yourClickedTitle = item.myListCityTransportDestination.es
            }
            if (language == "hi") {
                yourClickedTitle = item.myListCityTransportDestination.hi
            }
            if (language == "zh") {
                yourClickedTitle = item.myListCityTransportDestination.zh
            }
            if (language == "fa") {
                yourClickedTitle = item.myListCityTransportDestination.fa

            }
            if (language == "de") {
                yourClickedTitle = item.myListCityTransportDestination.de
            }
            if (language == "ps") {
                yourClickedTitle = item.myListCityTransportDestination.ps

            }
            if (language == "tr") {
                yourClickedTitle = item.myListCityTransportDestination.tr

            }
            if (language == "bn") {
                yourClickedTitle = item.myListCityTransportDestination.bn

            }
            if (language == "ru") {
                yourClickedTitle = item.myListCityTransportDestination.ru

            }
            if (language == "ja") {
                yourClickedTitle = item.myListCityTransportDestination.ja

            }
            if (language == "jv") {
                yourClickedTitle = item.myListCityTransportDestination.jv

            }
            if (language == "ms") {
                yourClickedTitle = item.myListCityTransportDestination.ms

            }
            if (language == "pa") {
                yourClickedTitle = item.myListCityTransportDestination.pa

            }
            if (language == "vi") {
                yourClickedTitle = item.myListCityTransportDestination.vi

            }
            if (language == "it") {
                yourClickedTitle = item.myListCityTransportDestination.it

            }
            if (language == "ur") {
                yourClickedTitle = item.myListCityTransportDestination.ur

            }
            // The language code "in" reads the model field ind; the same mapping is used when the
            // record is written below.
            if (language == "in") {
                yourClickedTitle = item.myListCityTransportDestination.ind

            }
            if (language == "ko") {
                yourClickedTitle = item.myListCityTransportDestination.ko

            }
            if (language == "uk") {
                yourClickedTitle = item.myListCityTransportDestination.uk

            }
            if (language == "am") {
                yourClickedTitle = item.myListCityTransportDestination.am

            }
            if (language == "sw") {
                yourClickedTitle = item.myListCityTransportDestination.sw

            }
            if (language == "sq") {
                yourClickedTitle = item.myListCityTransportDestination.sq

            }
            if (language == "ta") {
                yourClickedTitle = item.myListCityTransportDestination.ta

            }
            if (language == "el") {
                yourClickedTitle = item.myListCityTransportDestination.el

            }
            if (language == "th") {
                yourClickedTitle = item.myListCityTransportDestination.th

            }
            if (language == "pl") {
                yourClickedTitle = item.myListCityTransportDestination.pl

            }
            if (language == "te") {
                yourClickedTitle = item.myListCityTransportDestination.te

            }
            if (language == "mr") {
                yourClickedTitle = item.myListCityTransportDestination.mr

            }

            // Inflated with no parent because the view is handed to the dialog, which attaches it
            // itself.
            val vi = LayoutInflater.from(context).inflate(R.layout.dialog_box_destination_car_transport, null)
            val addDestinationBtn: Button = vi.findViewById(R.id.buttonAddDestinationNewCar)
            val cancelBtn: Button = vi.findViewById(R.id.buttonCancelDestinationNewCar)
            val destinationPrice: EditText = vi.findViewById(R.id.textAddDestinationNewCarPrice)


            // Shown before the dialog opens, so the chosen city's name appears even if the user
            // cancels straight away.
            Toast.makeText(context, yourClickedTitle, Toast.LENGTH_SHORT).show()

            // show() both builds and displays the dialog, and the returned reference is what both
            // buttons later dismiss.
            val dialog = AlertDialog.Builder(context)
                .setView(vi)
                .setTitle(yourClickedTitle)
                .show()
            // The handler stays attached for the dialog's lifetime, so the user can retry after a
            // validation error or a failed write without reopening it.
            addDestinationBtn.setOnClickListener {
                val priceString = destinationPrice.text.toString()
                // Only emptiness is checked; any other text, including spaces, is stored exactly
                // as typed, as a string rather than a number.
                if (priceString.isEmpty()){
                    destinationPrice.error = getString(R.string.enter_price)
                    destinationPrice.requestFocus()
                    return@setOnClickListener
                }

                // Firebase
                val doc =
                    firestoreInstance.collection("users").document()
                // document() without a path only generates a random id locally and writes nothing
                // to users; the id then names the new transport record. A new id is made on each
                // accepted press, so two presses before the dialog closes produce two records.
                val docId = doc.id
                //get curr date
                val currDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

                // Keys mirror the model's fields, except "transportType", which holds the city's
                // document id, and "transport", which holds the transportType argument passed to
                // this fragment. The date uses the dd/MM/yyyy pattern in the device locale.
                val city = hashMapOf(
                    "destinationNewCarPrice" to priceString,
                    "transportType" to item.uid,
                    "transport" to arguments?.getString("transportType").toString(),
                    "ar" to item.myListCityTransportDestination.ar,
                    "en" to item.myListCityTransportDestination.en,
                    "fr" to item.myListCityTransportDestination.fr,
                    "pt" to item.myListCityTransportDestination.pt,
                    "es" to item.myListCityTransportDestination.es,
                    "zh" to item.myListCityTransportDestination.zh,
                    "fa" to item.myListCityTransportDestination.fa,
                    "hi" to item.myListCityTransportDestination.hi,
                    "de" to item.myListCityTransportDestination.de,
                    "ps" to item.myListCityTransportDestination.ps,
                    "tr" to item.myListCityTransportDestination.tr,
                    "bn" to item.myListCityTransportDestination.bn,
                    "ru" to item.myListCityTransportDestination.ru,
                    "ja" to item.myListCityTransportDestination.ja,
                    "jv" to item.myListCityTransportDestination.jv,
                    "ms" to item.myListCityTransportDestination.ms,
                    "pa" to item.myListCityTransportDestination.pa,
                    "vi" to item.myListCityTransportDestination.vi,
                    "it" to item.myListCityTransportDestination.it,
                    "ur" to item.myListCityTransportDestination.ur,
                    "in" to item.myListCityTransportDestination.ind,
                    "ko" to item.myListCityTransportDestination.ko,
                    "uk" to item.myListCityTransportDestination.uk,
                    "sw" to item.myListCityTransportDestination.sw,
                    "pl" to item.myListCityTransportDestination.pl,
                    "el" to item.myListCityTransportDestination.el,
                    "am" to item.myListCityTransportDestination.am,
                    "sq" to item.myListCityTransportDestination.sq,
                    "th" to item.myListCityTransportDestination.th,
                    "ta" to item.myListCityTransportDestination.ta,
                    "te" to item.myListCityTransportDestination.te,
                    "mr" to item.myListCityTransportDestination.mr,
                    "image" to item.myListCityTransportDestination.image,
                    "date" to currDate
                )

                // Because docId is fresh, merge has the same effect here as a plain set: the
                // document is created with exactly these fields.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("transport")
                    .document(docId)
                    .set(city, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                        // The dialog closes only after the server write succeeds; on failure it
                        // stays open and the error is only logged.
                        dialog.dismiss()
                    }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

            }
            // Cancel closes the dialog without writing anything.
            cancelBtn.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
    // Checks if there is internet connection or not
    fun isNetworkAvailable(): Boolean {
        // Requires the fragment to be attached: a null context makes the cast fail with an
        // exception instead of returning false.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Looks only at the currently active network; with none, the capabilities come back null.
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // Returns true when the active network runs over Wi-Fi, cellular or Ethernet, and false
        // when there is no active network or it uses any other transport.
        return if (networkCapabilities == null) {
            false
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            true
        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            true
        } else networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

}
