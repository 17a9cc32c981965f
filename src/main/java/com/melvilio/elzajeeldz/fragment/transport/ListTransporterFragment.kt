/*
 * Shows a live list of transporters for one departure state, city, transport type and option, and
 * lets the user open, inspect or favourite each one. onCreateView starts a Firestore snapshot
 * listener whose results flow through initRecyclerView into a Groupie list, and onDestroyView
 * removes that listener. The global aFragmentView, set in onStart, decides whether incoming
 * snapshots are applied. onViewCreated titles the action bar with a localized city name and
 * installs a back handler whose target depends on flags onStart reads from shared preferences. A
 * long press opens a dialog that loads names, status, phone and favourite state, and that writes
 * or deletes mirrored favourite documents.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentListTransporterBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.model.transport.ListTransporter
import com.melvilio.elzajeeldz.recyclerview.transport.ListTransporterItem

/**
 * Reads its route from fragment arguments: stateDeparture, cityDeparture, transportType,
 * transportOption and destinationVar. Each one is read with toString, so an absent argument
 * becomes the text null, which is then used as a document id or passed on as that text.
 */
class ListTransporterFragment : Fragment() {

    /**
     * The one-shot reads go through this handle: the action bar title, the dialog's transport and
     * type names, and the favourite flag. The snapshot listener and the favourite writes use the
     * lazily created handles below.
     */
    private val db = Firebase.firestore


    /**
     * Assigned anew on each onCreateView, so after the view is recreated the next snapshot fills
     * the new RecyclerView rather than the old one.
     */
    private lateinit var binding: FragmentListTransporterBinding

    /**
     * Reassigned on every snapshot in initRecyclerView, so it always refers to the section of the
     * most recently built adapter.
     */
    private lateinit var transportSection: Section

    /**
     * Non-null only between onCreateView and onDestroyView. Calling remove on it stops snapshot
     * delivery to initRecyclerView.
     */
    private var transportRegistration: ListenerRegistration? = null


    /**
     * firestoreInstantiate, firestoreInstance and db all resolve to the default FirebaseFirestore
     * instance, so every query here goes through one shared instance.
     */
    private val firestoreInstantiate by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Turns a transporter's profileImage path into a StorageReference that Glide loads in the
     * long-press dialog. It is created on first use only.
     */
    private val storageInstance by lazy {
        FirebaseStorage.getInstance()
    }
    private val firestoreInstance by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Initialising this at construction forces the firestoreInstance lazy immediately.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Evaluated when the fragment object is constructed, so a signed-in Firebase user must exist
     * by then or the !! throws NullPointerException. This id names the current user's documents in
     * every favourite path below.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Three flags read from shared preferences in onStart. They hold the string false when nothing
     * is stored under their keys. The back handler compares the city and state flags to choose
     * where back navigation goes.
     */
    private var cityIdiosyncrasyVal: String = "false"
    private var countryIdiosyncrasyVal: String = "false"
    private var stateIdiosyncrasyVal: String = "false"


    /**
     * Runs each time the fragment becomes visible, after onViewCreated on the first show. Because
     * of this the flags are refreshed on every return to the screen.
     */
    override fun onStart() {
        super.onStart()

        StartAppSDK.setTestAdsEnabled(true)

        // Called on every onStart, so each return to this screen asks the StartApp SDK to show an
        // ad through the current context.
        StartAppAd.showAd(context)

        // Marks this fragment as current in a global that transportListener checks. While another
        // screen has overwritten this value, incoming snapshots are ignored and the list keeps its
        // last contents.
        aFragmentView = "ListTransporterFragment"

        // A missing key gets the default false. getString returns a nullable value, and toString
        // turns that into a non-null String for the fields.
        val idiosyncrasy = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
        val cityIdiosyncrasySet = idiosyncrasy.getString("city_idiosyncrasy_transport", "false").toString()
        val countryIdiosyncrasySet = idiosyncrasy.getString("country_idiosyncrasy_transport", "false").toString()
        val stateIdiosyncrasySet = idiosyncrasy.getString("state_idiosyncrasy_transport", "false").toString()

        // Copied into fields so the back handler, created in onViewCreated, reads the values at
        // press time instead of capturing them once.
        cityIdiosyncrasyVal = cityIdiosyncrasySet
        countryIdiosyncrasyVal = countryIdiosyncrasySet
        stateIdiosyncrasyVal = stateIdiosyncrasySet
    }

    /**
     * Starts two independent things: a one-shot read that titles the action bar, and a back
     * handler tied to viewLifecycleOwner. The handler is therefore dropped when the view is
     * destroyed and added again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)




        // Reads maps/{mCountry}/state/{stateDeparture}/city/{cityDeparture}. The document carries
        // one name field per language code, and the field whose key equals language becomes the
        // action bar title. The title is skipped when activity is null.
        db.collection("maps").document(mCountry)
            .collection("state").document(arguments?.getString("stateDeparture").toString())
            .collection("city").document(arguments?.getString("cityDeparture").toString())
            .get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // Fallback used when language matches none of the codes below. When a code
                    // does match but its field is absent, getString gives null and toString turns
                    // it into the text null. For example, with language fr only field fr is read
                    // and shown.
                    var namePage = "Country"

                    // Each if is tested on its own, but language equals at most one code, so at
                    // most one assignment runs.
                    if (language == "ar"){
                        namePage = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        namePage = document.getString("en").toString()
                    }
                    if (language == "es"){
                        namePage = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        namePage = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        namePage = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        namePage = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        namePage = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        namePage = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        namePage = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        namePage = document.getString("vi").toString()
                    }
                    if (language == "jv"){
                        namePage = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        namePage = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        namePage = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        namePage = document.getString("ru").toString()
                    }
                    if (language == "ja"){
                        namePage = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        namePage = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        namePage = document.getString("de").toString()
                    }
                    if (language == "ps"){
                        namePage = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        namePage = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        namePage = document.getString("ms").toString()
                    }
                    if (language == "th"){
                        namePage = document.getString("th").toString()
                    }
                    if (language == "te"){
                        namePage = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        namePage = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        namePage = document.getString("mr").toString()
                    }
                    // Here the Firestore field is named in, exactly like the language code. The
                    // item model used on click stores this language in a property named ind
                    // instead.
                    if (language == "in"){
                        namePage = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        namePage = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        namePage = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        namePage = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        namePage = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        namePage = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        namePage = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        namePage = document.getString("pl").toString()
                    }

                    (activity as AppCompatActivity?)?.supportActionBar?.setTitle(namePage)

                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }




        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            // If both the city and state flags are the text false, back goes to the transport type
            // screen carrying only transportOption and transportType. Any other value in either
            // flag, such as true, sends the user to the transport city screen instead.
            if (cityIdiosyncrasyVal == "false" && stateIdiosyncrasyVal == "false"){
                val bundle = bundleOf("transportOption" to arguments?.getString("transportOption").toString(), "transportType" to arguments?.getString("transportType").toString())
                view.findNavController().navigate(R.id.action_listTransporterFragment_to_transportTypeFragment, bundle)
            }else{
                // Forwards destinationVar and stateDeparture along with the transport arguments,
                // but not cityDeparture.
                val bundle = bundleOf("destinationVar" to arguments?.getString("destinationVar").toString(),"transportOption" to arguments?.getString("transportOption").toString(),"stateDeparture" to arguments?.getString("stateDeparture").toString(),"transportOption" to arguments?.getString("transportOption").toString(),"transportType" to arguments?.getString("transportType").toString())
                view.findNavController().navigate(R.id.action_listTransporterFragment_to_transportCityFragment, bundle)
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The listener is attached before binding is inflated. initRecyclerView reads binding, so
        // this relies on the first snapshot arriving only after this method returns. The returned
        // registration is kept and removed in onDestroyView.
        transportRegistration = transportListener(::initRecyclerView)
        binding = FragmentListTransporterBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * The registration is removed before super, so snapshots stop reaching initRecyclerView once
     * the view and its binding are gone. Nulling the field makes a repeated call do nothing.
     */
    override fun onDestroyView() {
        transportRegistration?.remove()
        transportRegistration = null
        super.onDestroyView()
    }

    /**
     * Receives the complete mapped list of one snapshot. An empty list produces an empty section,
     * so the screen then shows no rows rather than stale ones.
     */
    private fun initRecyclerView(item: List<Item>) {

        // The layout manager, adapter and section are all rebuilt on every snapshot instead of
        // updating the existing section. Each update therefore replaces the whole list, and both
        // click listeners are attached again to the new adapter.
        binding.listTransporterRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val adapter = GroupAdapter<GroupieViewHolder>()
            // The section is built directly from the snapshot's items, in the order Firestore
            // returned the documents.
            transportSection = Section(item)
            adapter.add(transportSection)
            adapter.setOnItemClickListener(onItemClick)
            adapter.setOnItemLongClickListener(onItemLongClick)
            this.adapter = adapter
        }
    }

    /**
     * Ignores clicks on anything that is not a ListTransporterItem. For a transporter row it shows
     * the row's localized label as a short toast, then navigates to the customer information
     * screen.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is ListTransporterItem) {

            // Stays empty when language matches none of the codes, which gives a toast with no
            // text.
            var toastMessage: String = ""

            if (language == "ar") {
                toastMessage = item.listTransporter.ar
            }
            if (language == "en") {
                toastMessage = item.listTransporter.en
            }
            if (language == "es") {
                toastMessage = item.listTransporter.es
            }
            if (language == "fr") {
                toastMessage = item.listTransporter.fr
            }
            if (language == "pt") {
                toastMessage = item.listTransporter.pt
            }
            if (language == "zh") {
                toastMessage = item.listTransporter.zh
            }
            if (language == "hi") {
                toastMessage = item.listTransporter.hi
            }
            if (language == "fa") {
                toastMessage = item.listTransporter.fa
            }
            if (language == "de") {
                toastMessage = item.listTransporter.de
            }
            if (language == "ps") {
                toastMessage = item.listTransporter.ps
            }
            if (language == "tr") {
                toastMessage = item.listTransporter.tr
            }
            if (language == "bn") {
                toastMessage = item.listTransporter.bn
            }
            if (language == "ru") {
                toastMessage = item.listTransporter.ru
            }
            if (language == "ja") {
                toastMessage = item.listTransporter.ja
            }
            if (language == "jv") {
                toastMessage = item.listTransporter.jv
            }
            if (language == "ms") {
                toastMessage = item.listTransporter.ms
            }
            if (language == "pa") {
                toastMessage = item.listTransporter.pa
            }
            if (language == "vi") {
                toastMessage = item.listTransporter.vi
            }
            if (language == "it") {
                toastMessage = item.listTransporter.it
            }
            if (language == "ur") {
                toastMessage = item.listTransporter.ur
            }
            // The in code reads the model property ind, while the Firestore reads in this class
            // use a field named in.
            if (language == "in") {
                toastMessage = item.listTransporter.ind
            }
            if (language == "uk") {
                toastMessage = item.listTransporter.uk
            }
            if (language == "sq") {
                toastMessage = item.listTransporter.sq
            }
            if (language == "el") {
                toastMessage = item.listTransporter.el
            }
            if (language == "pl") {
                toastMessage = item.listTransporter.pl
            }
            if (language == "ko") {
                toastMessage = item.listTransporter.ko
            }
            if (language == "sw") {
                toastMessage = item.listTransporter.sw
            }
            if (language == "am") {
                toastMessage = item.listTransporter.am
            }
            if (language == "th") {
                toastMessage = item.listTransporter.th
            }
            if (language == "ta") {
                toastMessage = item.listTransporter.ta
            }
            if (language == "te") {
                toastMessage = item.listTransporter.te
            }
            if (language == "mr") {
                toastMessage = item.listTransporter.mr
            }

            // Shown before navigation, so the toast stays on screen while the next fragment opens.
            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()


            // item.uid carries the transporter's document id from transportListener under the key
            // products, and the transporter's own user id goes under currentSellerId. The route
            // arguments this fragment received are forwarded unchanged, including cityDeparture.
            val bundle = bundleOf(
                "products" to item.uid,
                "currentSellerId" to item.listTransporter.currentUsersId,
                "destinationVar" to arguments?.getString("destinationVar").toString(),
                "transportOption" to arguments?.getString("transportOption").toString(),
                "stateDeparture" to arguments?.getString("stateDeparture").toString(),
                "transportOption" to arguments?.getString("transportOption").toString(),
                "transportType" to arguments?.getString("transportType").toString(),
                "cityDeparture" to arguments?.getString("cityDeparture").toString()

            )
            // Navigates from the clicked row's view. findNavController walks up the view tree to
            // the host of the navigation graph.
            view.findNavController().navigate(
                R.id.action_listTransporterFragment_to_transportCustomerInformationFragment,
                bundle
            )
        }
    }

    /**
     * Returns true for transporter rows, which consumes the long press, and false for anything
     * else. The dialog is shown at once, and its fields fill in as three separate Firestore reads
     * complete, in whatever order they finish.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is ListTransporterItem) {
            Toast.makeText(
                context,
                item.listTransporter.carName + " " + getString(R.string.clicked),
                Toast.LENGTH_LONG
            ).show()

            // Inflated with a null parent, so the dialog's content view is only placed once the
            // AlertDialog hosts it through setView.
            val mDialogView =
                LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)

            val dialogBoxTransportImage =
                mDialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val dialogBoxTransportTextName =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val dialogBoxTransportTextTransport =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val dialogBoxTransportTextType =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val dialogBoxTransportTextStatus =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextStatus)
            val dialogBoxTransportTextPhone =
                mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextPhone)
            val dialogBoxTransportButtonPhone =
                mDialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)

            // The add button and the already-favourite button. The favourite read and the click
            // handlers below make one of them visible and hide the other.
            val fcbAddFavoriteDialogTransportListInfo = mDialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val fcbFavoriteDialogTransportListInfo = mDialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)

            //AlertDialogBuilder
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(item.listTransporter.carName)
            //show dialog
            val mAlertDialog = mBuilder.show()

            // The dialog is already visible here, so the image and texts appear in it as they are
            // set. An empty profileImage skips Glide and shows the placeholder directly. A
            // non-empty one is treated as a Storage path and loaded with the same placeholder
            // while it downloads.
            if (item.listTransporter.profileImage.length > 0) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.listTransporter.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(dialogBoxTransportImage)
            } else {
                dialogBoxTransportImage.setImageResource(R.drawable.image_ss)
            }
            // The name comes straight from the item. The transport and type names need lookups
            // because the item stores only their document ids.
            dialogBoxTransportTextName.text =  item.listTransporter.usersName
            // Get Transport name
            db.collection("transport").document(item.listTransporter.transport)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // Looks up transport/{transport} and picks the field for the current
                        // language. It follows the same fallback rules as the action bar title:
                        // Country when no code matches, and the text null when the matched field
                        // is missing.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        var namePage = "Country"

                        if (language == "ar"){
                            namePage = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            namePage = document.getString("en").toString()
                        }
                        if (language == "es"){
                            namePage = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            namePage = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            namePage = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            namePage = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            namePage = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            namePage = document.getString("fa").toString()
                        }
                        if (language == "de"){
                            namePage = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            namePage = document.getString("ps").toString()
                        }
                        if (language == "tr"){
                            namePage = document.getString("tr").toString()
                        }
                        if (language == "bn"){
                            namePage = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            namePage = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            namePage = document.getString("ja").toString()
                        }
                        if (language == "jv"){
                            namePage = document.getString("jv").toString()
                        }
                        if (language == "ms"){
                            namePage = document.getString("ms").toString()
                        }
                        if (language == "pa"){
                            namePage = document.getString("pa").toString()
                        }
                        if (language == "vi"){
                            namePage = document.getString("vi").toString()
                        }
                        if (language == "it"){
                            namePage = document.getString("it").toString()
                        }
                        if (language == "ur"){
                            namePage = document.getString("ur").toString()
                        }
                        if (language == "in"){
                            namePage = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            namePage = document.getString("uk").toString()
                        }
                        if (language == "sq"){
                            namePage = document.getString("sq").toString()
                        }
                        if (language == "el"){
                            namePage = document.getString("el").toString()
                        }
                        if (language == "pl"){
                            namePage = document.getString("pl").toString()
                        }
                        if (language == "ko"){
                            namePage = document.getString("ko").toString()
                        }
                        if (language == "sw"){
                            namePage = document.getString("sw").toString()
                        }
                        if (language == "am"){
                            namePage = document.getString("am").toString()
                        }
                        if (language == "th"){
                            namePage = document.getString("th").toString()
                        }
                        if (language == "te"){
                            namePage = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            namePage = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            namePage = document.getString("mr").toString()
                        }

                        dialogBoxTransportTextTransport.text = namePage

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            dialogBoxTransportTextName.text = item.listTransporter.usersName
            // Get Type name
            db.collection("transport").document(item.listTransporter.transport).
            collection("type").document(item.listTransporter.transportType)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        // The type lookup nests under the same transport document, at
                        // transport/{transport}/type/{transportType}, and resolves the language
                        // field the same way.
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        var namePage = "Country"

                        if (language == "ar"){
                            namePage = document.getString("ar").toString()
                        }
                        if (language == "en"){
                            namePage = document.getString("en").toString()
                        }
                        if (language == "es"){
                            namePage = document.getString("es").toString()
                        }
                        if (language == "fr"){
                            namePage = document.getString("fr").toString()
                        }
                        if (language == "pt"){
                            namePage = document.getString("pt").toString()
                        }
                        if (language == "zh"){
                            namePage = document.getString("zh").toString()
                        }
                        if (language == "hi"){
                            namePage = document.getString("hi").toString()
                        }
                        if (language == "fa"){
                            namePage = document.getString("fa").toString()
                        }
                        if (language == "de"){
                            namePage = document.getString("de").toString()
                        }
                        if (language == "ps"){
                            namePage = document.getString("ps").toString()
                        }
                        if (language == "tr"){
                            namePage = document.getString("tr").toString()
                        }
                        if (language == "bn"){
                            namePage = document.getString("bn").toString()
                        }
                        if (language == "ru"){
                            namePage = document.getString("ru").toString()
                        }
                        if (language == "ja"){
                            namePage = document.getString("ja").toString()
                        }
                        if (language == "jv"){
                            namePage = document.getString("jv").toString()
                        }
                        if (language == "ms"){
                            namePage = document.getString("ms").toString()
                        }
                        if (language == "pa"){
                            namePage = document.getString("pa").toString()
                        }
                        if (language == "vi"){
                            namePage = document.getString("vi").toString()
                        }
                        if (language == "it"){
                            namePage = document.getString("it").toString()
                        }
                        if (language == "ur"){
                            namePage = document.getString("ur").toString()
                        }
                        if (language == "in"){
                            namePage = document.getString("in").toString()
                        }
                        if (language == "uk"){
                            namePage = document.getString("uk").toString()
                        }
                        if (language == "sq"){
                            namePage = document.getString("sq").toString()
                        }
                        if (language == "el"){
                            namePage = document.getString("el").toString()
                        }
                        if (language == "pl"){
                            namePage = document.getString("pl").toString()
                        }
                        if (language == "ko"){
                            namePage = document.getString("ko").toString()
                        }
                        if (language == "sw"){
                            namePage = document.getString("sw").toString()
                        }
                        if (language == "am"){
                            namePage = document.getString("am").toString()
                        }
                        if (language == "th"){
                            namePage = document.getString("th").toString()
                        }
                        if (language == "te"){
                            namePage = document.getString("te").toString()
                        }
                        if (language == "ta"){
                            namePage = document.getString("ta").toString()
                        }
                        if (language == "mr"){
                            namePage = document.getString("mr").toString()
                        }

                        dialogBoxTransportTextType.text = namePage

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // situation 0 shows busy and 1 shows waiting. Any other value leaves the status text
            // as the layout defines it.
            if (item.listTransporter.situation == 0){
                dialogBoxTransportTextStatus.text = context?.getString(R.string.busy)
            }
            if (item.listTransporter.situation == 1){
                dialogBoxTransportTextStatus.text = context?.getString(R.string.waiting)
            }

            // situationPhone controls both the label and the call button. A value of 0 hides the
            // button with INVISIBLE, which keeps its space, and 1 shows it. Any other value leaves
            // the button's visibility as the layout sets it.
            if (item.listTransporter.situationPhone == 0){
                dialogBoxTransportTextPhone.text = context?.getString(R.string.phone) + " : " + context?.getString(R.string.closed)
                dialogBoxTransportButtonPhone.visibility = View.INVISIBLE
            }
            if (item.listTransporter.situationPhone == 1){
                dialogBoxTransportTextPhone.text = context?.getString(R.string.phone) + " : " + context?.getString(R.string.open)
                dialogBoxTransportButtonPhone.visibility = View.VISIBLE
            }

            // Holds the favourite flag as a scratch value for the read below.
            var varFavorite: String? = null

            // Get favorite
            db.collection("users").document(currentUsersId)
                .collection("TransportFavorite").document(arguments?.getString("transportType").toString())
                .collection("favorite seller").document(item.listTransporter.currentUsersId)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")

                        // The path is users/{current user}/TransportFavorite/{transportType
                        // argument}/favorite seller/{transporter user id}. A missing document or
                        // field gives null, which toString turns into the text null. Only the
                        // exact string 1 shows the favourite button; every other result shows the
                        // add button.
                        varFavorite = document.getString("varFavorite").toString()

                        if (varFavorite == "1") {
                            fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        } else {
                            fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                        }


                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Add in Favorite
            fcbAddFavoriteDialogTransportListInfo.setOnClickListener {

                // The same map is written to both sides. One copy goes under the current user's
                // favorite seller collection, keyed by the transporter's id. The other goes under
                // the transporter's favorite Subscribers collection, keyed by the current user's
                // id. Both paths use the transportType argument as the middle document. Because
                // set replaces any earlier document at those ids, adding twice leaves a single
                // copy.
                val data = hashMapOf(
                    "city" to item.listTransporter.cityTransport,
                    "country" to mCountry,
                    "state" to item.listTransporter.stateTransport,
                    "sector" to item.listTransporter.transport,
                    "phone" to item.listTransporter.phone,
                    "merchant" to item.listTransporter.usersName,
                    "merchant_uid" to item.listTransporter.currentUsersId,
                    "image" to item.listTransporter.profileImage,
                    "varFavorite" to "1"
                )

                //Add transporter in Favorite seller list
                listUser.document(currentUsersId).collection("TransportFavorite").document(arguments?.getString("transportType").toString())
                    .collection("favorite seller").document(item.listTransporter.currentUsersId)
                    .set(data)
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                //Add information of sender in receiver
                listUser.document(item.listTransporter.currentUsersId).collection("TransportFavorite").document(arguments?.getString("transportType").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(data)
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // The buttons swap and the toast shows right away, without waiting for either
                // write. The two writes are independent, so a failure reaches only the log.
                fcbFavoriteDialogTransportListInfo.visibility = View.VISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.INVISIBLE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()



            }
            // Remove from Favorite
            fcbFavoriteDialogTransportListInfo.setOnClickListener {

                // Remove transporter from Favorite seller list
                listUser.document(currentUsersId).collection("TransportFavorite").document(arguments?.getString("transportType").toString())
                    .collection("favorite seller").document(item.listTransporter.currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                //Remove information of sender from receiver
                listUser.document(item.listTransporter.currentUsersId).collection("TransportFavorite").document(arguments?.getString("transportType").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written)) }
                    .addOnFailureListener { e -> Log.w("TAG", getString(R.string.Error_writing_document), e) }

                // Mirrors the add: both documents are deleted, and the buttons swap back
                // immediately whatever the outcome of the deletes.
                fcbFavoriteDialogTransportListInfo.visibility = View.INVISIBLE
                fcbAddFavoriteDialogTransportListInfo.visibility = View.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
            }
            // Call number phone
            dialogBoxTransportButtonPhone.setOnClickListener {

                // The flag is checked again here, so a tap does nothing unless the phone is marked
                // open.
                if (item.listTransporter.situationPhone == 1) {
                    val number = item.listTransporter.phone
                    // Uri.encode escapes characters such as + or # in the stored number before it
                    // follows tel:. ACTION_DIAL opens the dialer with the number filled in and
                    // does not place the call itself.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)))
                    startActivity(intent)
                    // The dialog is dismissed only after the dial intent has been started.
                    mAlertDialog.dismiss()
                }

            }
            true
        } else {
            false
        }
    }


    // Listens in real time to the transporters of the selected type
    private fun transportListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Listens on
        // maps/{mCountry}/state/{stateDeparture}/city/{cityDeparture}/transport/{transportType}/type/{transportOption}/transport.
        // Every change to any transporter document under that option delivers the full current set
        // again. The caller must remove the returned registration.
        return firestoreInstantiate.collection("maps").document(mCountry)
            .collection("state").document(arguments?.getString("stateDeparture").toString())
            .collection("city").document(arguments?.getString("cityDeparture").toString())
            .collection("transport").document(arguments?.getString("transportType").toString())
            .collection("type").document(arguments?.getString("transportOption").toString())
            .collection("transport")
            .addSnapshotListener { querySnapshot, e ->
                if (e != null) {
                    // On error the callback returns without calling onListen, so the list keeps
                    // whatever the last successful snapshot put there.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }
                // Snapshots are dropped while aFragmentView names another screen. When onStart
                // sets the value back, nothing is replayed, so the list updates only on the next
                // change in Firestore.
                if (aFragmentView == "ListTransporterFragment") {
                    val items = mutableListOf<Item>()
                    if (querySnapshot == null) return@addSnapshotListener
                    // Each document becomes a ListTransporterItem keyed by its document id, and a
                    // document for which toObject returns null is skipped. requireActivity throws
                    // if a snapshot is handled while the fragment is detached from its activity.
                    querySnapshot.documents.forEach {
                        it.id?.let { it1 ->
                            it.toObject(ListTransporter::class.java)?.let { it2 ->
                                ListTransporterItem(
                                    it1, it2, requireActivity()
                                )
                            }
                        }?.let { item -> items.add(item) }
                    }
                    // Always passes the whole mapped list rather than a difference, which matches
                    // the full rebuild done in initRecyclerView.
                    onListen(items)
                }
            }
    }



    /**
     * Checks only the active network. It returns true when that network has Wi-Fi, cellular or
     * Ethernet transport, and false when capabilities are null or none of those transports is
     * present. Transport type alone does not show whether the internet is actually reachable.
     */
    fun isNetworkAvailable():Boolean{
        // The fragment must be attached: a null context yields null here, and casting null to the
        // non-null ConnectivityManager type throws.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activityNetwork = connectivityManager.activeNetwork
        val isNetworkAvailable = connectivityManager.getNetworkCapabilities(activityNetwork)
        return isNetworkAvailable?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                isNetworkAvailable?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                isNetworkAvailable?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

    }

}
