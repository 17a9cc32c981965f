/*
 * Shows a live list of handmade sellers for one country, state, city, sector and classification
 * taken from the fragment arguments, and lets the user open, call or favorite a seller.
 * onCreateView registers a Firestore snapshot listener whose documents become list items passed to
 * initRecyclerView, and onDestroyView removes that listener. onViewCreated separately reads the
 * city document to set a localized action bar title and installs back-press routing. A tap
 * navigates on with the path arguments and the seller id, while a long press opens a dialog filled
 * by three independent reads and offers a favorite toggle that writes mirrored documents for both
 * users. The global aFragmentView and language values decide which snapshots are used and which
 * localized field is read.
 */
package com.melvilio.elzajeeldz.fragment.handmade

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
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentHandmadeCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.handmade.HandmadeList
import com.melvilio.elzajeeldz.recyclerview.handmade.HandmadeListItem

/**
 * Expects the arguments countryList, stateList, cityList, handmade and classification. Each is
 * read with arguments?.getString(...).toString(), so an absent key or absent arguments bundle
 * turns into the text "null", which then appears as a path segment in Firestore references and as
 * a value in forwarded bundles.
 */
class HandmadeCityListFragment : Fragment() {


    /**
     * Serves the one-shot reads (city title, sector, classification, favorite state). The snapshot
     * listener goes through firestoreInstantiate and the favorite writes go through listUser.
     */
    private val db = Firebase.firestore
    private lateinit var binding:FragmentHandmadeCityListBinding
    /**
     * FirebaseFirestore.getInstance() returns the default app's single instance, so this and
     * firestoreInstance refer to the same Firestore object as db.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Created with the fragment object, which forces the lazy firestoreInstance at construction
     * time.
     */
    private val listUser = firestoreInstance.collection("users")
    /**
     * Evaluated when the fragment object is constructed, so a signed-in user must exist by then;
     * with no current user the !! throws during construction. Both favorite paths and the
     * favorite-state read use this id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Replaced on every snapshot by initRecyclerView, so it always refers to the section of the
     * most recently built adapter.
     */
    private var handmadeListSection: Section? = null

    /**
     * Handle of the live snapshot listener. It is set in onCreateView and removed and cleared in
     * onDestroyView, so at most one listener from this fragment is active per view.
     */
    private var handmadeListRegistration: ListenerRegistration? = null

    /**
     * Writes this fragment's name into the shared aFragmentView marker. The snapshot callback in
     * servicesTypeListener rebuilds the list only while the marker still holds exactly this text,
     * so snapshots that arrive after other code has changed the marker are dropped.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "HandmadeCityListFragment"

    }
    /**
     * Does two independent things once the view exists: starts an asynchronous read that sets the
     * action bar title, and installs a back-press handler. Neither depends on the list listener
     * started in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Builds maps/{countryList}/state/{stateList}/city/{cityList}. These are the same first
        // three levels that servicesTypeListener extends further down to reach the seller
        // documents.
        val docRef = db.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
        // A single get() rather than a listener, so the title reflects the city document as it was
        // when the view was created and does not change if the document is edited later.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The default text "Country" is kept only when language matches none of the
                    // codes below. Because every branch compares against a different code, at most
                    // one branch runs. For example, language "fr" sets title to the document's
                    // "fr" field, and language "nl" leaves "Country". A matching code whose field
                    // is missing yields the text "null", because getString returns null and
                    // toString() is applied to it.
                    var title = "Country"
                    if (language == "ar") {
                        title = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        title = document.getString("en").toString()
                    }
                    if (language == "es") {
                        title = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        title = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        title = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        title = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        title = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        title = document.getString("fa").toString()
                    }
                    if(language == "it") {
                        title = document.getString("it").toString()
                    }
                    if(language == "vi") {
                        title = document.getString("vi").toString()
                    }
                    if(language == "jv") {
                        title = document.getString("jv").toString()
                    }
                    if(language == "pa") {
                        title = document.getString("pa").toString()
                    }
                    if(language == "bn") {
                        title = document.getString("bn").toString()
                    }
                    if(language == "ru") {
                        title = document.getString("ru").toString()
                    }
                    if(language == "ja") {
                        title = document.getString("ja").toString()
                    }
                    if(language == "tr") {
                        title = document.getString("tr").toString()
                    }
                    if(language == "de") {
                        title = document.getString("de").toString()
                    }
                    if(language == "ps") {
                        title = document.getString("ps").toString()
                    }
                    if(language == "ur") {
                        title = document.getString("ur").toString()
                    }
                    if(language == "ms") {
                        title = document.getString("ms").toString()
                    }
                    if(language == "th") {
                        title = document.getString("th").toString()
                    }
                    if(language == "te") {
                        title = document.getString("te").toString()
                    }
                    if(language == "ta") {
                        title = document.getString("ta").toString()
                    }
                    if(language == "mr") {
                        title = document.getString("mr").toString()
                    }
                    // Here the code "in" reads the document field "in". The item click handler
                    // maps the same code to the HandmadeList property named ind instead.
                    if (language == "in") {
                        title = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        title = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        title = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        title = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        title = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        title = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        title = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        title = document.getString("pl").toString()
                    }
                    // The title is set only when the fragment is still attached to an
                    // AppCompatActivity that has a support action bar.
                    val activity = (activity as? AppCompatActivity) ?: return@addOnSuccessListener
                    var actionbar = activity.supportActionBar
                    if (actionbar != null) {
                        actionbar.title = title

                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Bound to viewLifecycleOwner, so the callback is active only while this view exists and
        // is removed with it. While active it takes over the back press and navigates explicitly
        // instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val sharedPref1 = requireActivity().getSharedPreferences(
                "idiosyncrasy", Context.MODE_PRIVATE
            )
            // Each of the three flags falls back to "false" when its key is absent from the
            // "idiosyncrasy" preferences. A first run with nothing stored therefore counts as all
            // three being "false".
            val city = sharedPref1.getString("city_idiosyncrasy_handmade", "false").toString()
            val country = sharedPref1.getString("country_idiosyncrasy_handmade", "false").toString()
            val state = sharedPref1.getString("state_idiosyncrasy_handmade", "false").toString()
            // The classification screen is chosen only when all three flags equal exactly "false".
            // For example, city "true" with country and state "false" goes to the city screen, and
            // so does any stored value other than "false".
            if(country == "false" && city == "false" && state == "false"){
                val bundle = Bundle()
                bundle.apply {
                    putString("classification",arguments?.getString("classification").toString())
                    putString("handmade",arguments?.getString("handmade").toString())

                }
                // Only classification and handmade are forwarded on this route; the location
                // arguments are not passed on.
                view.findNavController().navigate(R.id.action_handmadeCityListFragment_to_handmadeClassificationFragment,bundle)

            }else{
                val bundle = Bundle()
                bundle.apply {
                    // This route forwards stateList and countryList but not cityList, so the city
                    // screen receives the state and country it needs to list cities again.
                    putString("stateList",arguments?.getString("stateList").toString())
                    putString("countryList",arguments?.getString("countryList").toString())
                    putString("classification",arguments?.getString("classification").toString())
                    putString("handmade",arguments?.getString("handmade").toString())
                }
                view.findNavController().navigate(R.id.action_handmadeCityListFragment_to_handmadeCityFragment,bundle)
            }



        }

    }
    /**
     * Registers the listener before the binding is inflated. Its callback reaches
     * initRecyclerView, which reads binding, so binding has to be assigned before the first
     * snapshot is handled.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes initRecyclerView as the consumer, so each accepted snapshot rebuilds the adapter
        // from scratch.
        handmadeListRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentHandmadeCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration stops snapshot callbacks that would otherwise touch a destroyed
     * binding. Clearing the field lets the next onCreateView store a fresh registration.
     */
    override fun onDestroyView() {
        handmadeListRegistration?.remove()
        handmadeListRegistration = null
        super.onDestroyView()
    }
    /**
     * Listens to
     * maps/{countryList}/state/{stateList}/city/{cityList}/handmade/{handmade}/handmade/{classification}/handmade
     * and returns the registration so the caller can remove it. Each accepted snapshot is mapped
     * to HandmadeListItem objects, each built from the document id, the mapped HandmadeList and
     * the activity, and the list is handed to onListen. On error the callback returns without
     * calling onListen, so the list on screen stays as it was.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps").document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
            .collection("handmade").document(arguments?.getString("handmade").toString()).
            collection("handmade").document( arguments?.getString("classification").toString())
            .collection("handmade")
            .addSnapshotListener { snapshot, e ->
                if(e != null) return@addSnapshotListener
                // Snapshots are ignored entirely unless the global marker still names this
                // fragment, as set in onStart.
                if(aFragmentView == "HandmadeCityListFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends the callback without calling onListen. An empty
                    // collection, by contrast, still reaches onListen with an empty list, which
                    // clears the displayed rows.
                    if (snapshot == null) return@addSnapshotListener
                    for (document in snapshot.documents) {
                        // Documents whose mapping returns null are skipped through ?.let, so the
                        // item count can be lower than the document count.
                        document.toObject(HandmadeList::class.java)?.let {
                            items.add(HandmadeListItem(document.id, it, requireActivity()))
                        }
                    }
                    // Delivers the complete list for this snapshot. The consumer replaces the
                    // whole display rather than applying individual changes.
                    onListen(items)
                }
            }
    }
    /**
     * Installs a new layout manager and a new GroupAdapter holding one Section of the given items
     * each time it is called. The previous adapter and its section are discarded, and the click
     * listeners are attached again to the new adapter.
     */
    fun initRecyclerView( item:List<Item>){
        binding.handmadeCityListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                handmadeListSection = Section(item)
                add(handmadeListSection ?: return)
                // Both handlers are properties initialised with the fragment object, so they
                // already exist by the time the first snapshot arrives.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)



            }
        }
    }
    /**
     * Acts only on HandmadeListItem rows and ignores any other item type. It shows the seller's
     * localized name, then navigates with all five location and classification arguments plus the
     * seller's uid.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if(item is HandmadeListItem){

            // Stays empty when language matches none of the codes below, in which case the toast
            // shows empty text. As in the title lookup, at most one branch can match.
            var name = ""
            if(language =="ar"){
                name = item.handmadeList.ar
            }
            if(language =="en"){
                name = item.handmadeList.en
            }
            if(language =="es"){
                name = item.handmadeList.es
            }
            if(language =="fr"){
                name = item.handmadeList.fr
            }
            if(language =="pt"){
                name = item.handmadeList.pt
            }
            if(language == "zh"){
                name = item.handmadeList.zh
            }
            if(language == "hi"){
                name = item.handmadeList.hi
            }
            if(language =="fa"){
                name = item.handmadeList.fa
            }
            if(language =="de"){
                name = item.handmadeList.de
            }
            if(language =="ps"){
                name = item.handmadeList.ps
            }
            if(language =="tr"){
                name = item.handmadeList.tr
            }
            if(language == "bn"){
                name = item.handmadeList.bn
            }
            if(language == "ru"){
                name = item.handmadeList.ru
            }
            if(language == "ja"){
                name = item.handmadeList.ja
            }
            if(language == "jv"){
                name = item.handmadeList.jv
            }
            if(language == "ms"){
                name = item.handmadeList.ms
            }
            if(language == "pa"){
                name = item.handmadeList.pa
            }
            if(language == "vi"){
                name = item.handmadeList.vi
            }
            if(language == "it"){
                name = item.handmadeList.it
            }
            if(language == "ur"){
                name = item.handmadeList.ur
            }
            // The code "in" reads the property ind rather than a property named in.
            if (language == "in"){
                name = item.handmadeList.ind
            }
            if (language == "am"){
                name = item.handmadeList.am
            }
            if (language == "sw"){
                name = item.handmadeList.sw
            }
            if (language == "ko"){
                name = item.handmadeList.ko
            }
            if (language == "uk"){
                name = item.handmadeList.uk
            }
            if (language == "sq"){
                name = item.handmadeList.sq
            }
            if (language == "pl"){
                name = item.handmadeList.pl
            }
            if (language == "el") {
                name = item.handmadeList.el
            }
            if (language == "th") {
                name = item.handmadeList.th
            }
            if (language == "ta") {
                name = item.handmadeList.ta
            }
            if (language == "te") {
                name = item.handmadeList.te
            }
            if (language == "mr") {
                name = item.handmadeList.mr
            }
            // The localized name is used only for this toast and is not passed in the bundle.
            Toast.makeText(context,name ,
                Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            bundle.apply {
                // Marks this fragment as the origin in the bundle sent to the next screen.
                putString("handmadeBac","HandmadeCityListFragment")
                putString("countryList",arguments?.getString("countryList").toString())
                putString("stateList",arguments?.getString("stateList").toString())
                putString("cityList",arguments?.getString("cityList").toString())
                putString("classification",arguments?.getString("classification").toString())
                putString("handmade",arguments?.getString("handmade").toString())
                // The seller's uid is the id of the Firestore document the row came from, the same
                // id servicesTypeListener passed to HandmadeListItem.
                putString("currentSellerId",item.uid)
            }

            // Uses the findNavController of the clicked row's view, so the navigation goes through
            // whichever NavController hosts this fragment.
            view.findNavController().navigate(R.id.action_servicesCategoryFragment_to_servicesCountryFragment,bundle)

        }
    }
    /**
     * Returns true and opens a seller dialog for HandmadeListItem rows, or returns false for other
     * rows so the long press is not consumed. The dialog is shown at once, and its sector text,
     * classification text and favorite button visibility are filled in later by three independent
     * reads that can complete in any order.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if(item is HandmadeListItem){
            // Uses the seller's plain name field, not one of the localized fields chosen by
            // language.
            Toast.makeText(context,item.handmadeList.name+" "+getString(R.string.clicked) ,
                Toast.LENGTH_LONG).show()
            // Assigned only inside the favorite-state success callback. It is read right after
            // being assigned there and is not used anywhere else.
            var varFavorite: String
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.dailog_box_transport_list, null)
            val image = mDialogView.findViewById<ImageView>(R.id.dialogBoxTransportImage)
            val textName = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextName)
            val textTransport = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextTransport)
            val textType = mDialogView.findViewById<TextView>(R.id.dialogBoxTransportTextType)
            val buttonPhone = mDialogView.findViewById<FloatingActionButton>(R.id.dialogBoxTransportButtonPhone)
            val bAddF = mDialogView.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogTransportListInfo)
            val bF = mDialogView.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogTransportListInfo)
            // show() runs before the image, texts and buttons are filled in, so the dialog can
            // appear briefly with its layout defaults until the asynchronous reads return.
            val mBuilder = AlertDialog.Builder(context)
                .setView(mDialogView)
                .setTitle(item.handmadeList.name)
            //show dialog
            val mAlertDialog = mBuilder.show()
            // An empty profileImage skips the Storage lookup and shows the local drawable
            // directly. Otherwise Glide loads the image from the Storage reference at that path
            // and shows the same drawable while the load is in progress.
            if (item.handmadeList.profileImage.isNotEmpty()) {


                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.handmadeList.profileImage))
                    .placeholder(R.drawable.image_ss).into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }
            textName.text = item.handmadeList.name

            // Reads the sector document handmade/{handmade} to get the localized sector label for
            // textTransport.
            val docRef = db.collection("handmade").document(arguments?.getString("handmade").toString())
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // Follows the same rules as the title: "Country" stays when no code
                        // matches, and a missing field gives "null".
                        var sectorName = "Country"
                        if (language == "ar") {
                            sectorName = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            sectorName = document.getString("en").toString()
                        }
                        if (language == "es") {
                            sectorName = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            sectorName = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            sectorName = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            sectorName = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            sectorName = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            sectorName = document.getString("fa").toString()
                        }
                        if(language == "it") {
                            sectorName = document.getString("it").toString()
                        }
                        if(language == "vi") {
                            sectorName = document.getString("vi").toString()
                        }
                        if(language == "jv") {
                            sectorName = document.getString("jv").toString()
                        }
                        if(language == "pa") {
                            sectorName = document.getString("pa").toString()
                        }
                        if(language == "bn") {
                            sectorName = document.getString("bn").toString()
                        }
                        if(language == "ru") {
                            sectorName = document.getString("ru").toString()
                        }
                        if(language == "ja") {
                            sectorName = document.getString("ja").toString()
                        }
                        if(language == "tr") {
                            sectorName = document.getString("tr").toString()
                        }
                        if(language == "de") {
                            sectorName = document.getString("de").toString()
                        }
                        if(language == "ps") {
                            sectorName = document.getString("ps").toString()
                        }
                        if(language == "ur") {
                            sectorName = document.getString("ur").toString()
                        }
                        if(language == "ms") {
                            sectorName = document.getString("ms").toString()
                        }
                        if(language == "th") {
                            sectorName = document.getString("th").toString()
                        }
                        if(language == "te") {
                            sectorName = document.getString("te").toString()
                        }
                        if(language == "ta") {
                            sectorName = document.getString("ta").toString()
                        }
                        if(language == "mr") {
                            sectorName = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            sectorName = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            sectorName = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            sectorName = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            sectorName = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            sectorName = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            sectorName = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            sectorName = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            sectorName = document.getString("pl").toString()
                        }
                        // Written inside the success callback, so the dialog may already have been
                        // dismissed when the text is set; the view reference is still valid either
                        // way.
                        textTransport.text= sectorName

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            textName.text = item.handmadeList.name

            // Reads handmade/{handmade}/handmade/{classification}, the classification document
            // nested under the sector, to fill textType.
            val docRef1 = db.collection("handmade").document(arguments?.getString("handmade").toString())
                .collection("handmade").document(arguments?.getString("classification").toString())
            docRef1.get()
                .addOnSuccessListener { document1 ->
                    if (document1 != null) {
                        Log.d("exist", "Document Snapshot Data: ${document1.data}")
                        var classificationName = "Country"
                        if (language == "ar") {
                            classificationName = document1.getString("ar").toString()
                        }
                        if (language == "en") {
                            classificationName = document1.getString("en").toString()
                        }
                        if (language == "es") {
                            classificationName = document1.getString("es").toString()
                        }
                        if (language == "fr") {
                            classificationName = document1.getString("fr").toString()
                        }
                        if (language == "pt") {
                            classificationName = document1.getString("pt").toString()
                        }
                        if (language == "zh") {
                            classificationName = document1.getString("zh").toString()
                        }
                        if (language == "hi") {
                            classificationName = document1.getString("hi").toString()
                        }
                        if (language == "fa") {
                            classificationName = document1.getString("fa").toString()
                        }
                        if(language == "it") {
                            classificationName = document1.getString("it").toString()
                        }
                        if(language == "vi") {
                            classificationName = document1.getString("vi").toString()
                        }
                        if(language == "jv") {
                            classificationName = document1.getString("jv").toString()
                        }
                        if(language == "pa") {
                            classificationName = document1.getString("pa").toString()
                        }
                        if(language == "bn") {
                            classificationName = document1.getString("bn").toString()
                        }
                        if(language == "ru") {
                            classificationName = document1.getString("ru").toString()
                        }
                        if(language == "ja") {
                            classificationName = document1.getString("ja").toString()
                        }
                        if(language == "tr") {
                            classificationName = document1.getString("tr").toString()
                        }
                        if(language == "de") {
                            classificationName = document1.getString("de").toString()
                        }
                        if(language == "ps") {
                            classificationName = document1.getString("ps").toString()
                        }
                        if(language == "ur") {
                            classificationName = document1.getString("ur").toString()
                        }
                        if(language == "ms") {
                            classificationName = document1.getString("ms").toString()
                        }
                        if(language == "th") {
                            classificationName = document1.getString("th").toString()
                        }
                        if(language == "te") {
                            classificationName = document1.getString("te").toString()
                        }
                        if(language == "ta") {
                            classificationName = document1.getString("ta").toString()
                        }
                        if(language == "mr") {
                            classificationName = document1.getString("mr").toString()
                        }
                        if (language == "in") {
                            classificationName = document1.getString("in").toString()
                        }
                        if (language == "uk") {
                            classificationName = document1.getString("uk").toString()
                        }
                        if (language == "am") {
                            classificationName = document1.getString("am").toString()
                        }
                        if (language == "sw") {
                            classificationName = document1.getString("sw").toString()
                        }
                        if (language == "ko") {
                            classificationName = document1.getString("ko").toString()
                        }
                        if (language == "el") {
                            classificationName = document1.getString("el").toString()
                        }
                        if (language == "sq") {
                            classificationName = document1.getString("sq").toString()
                        }
                        if (language == "pl") {
                            classificationName = document1.getString("pl").toString()
                        }
                        // Each field is filled by its own read, so textType can be set before or
                        // after textTransport.
                        textType.text= classificationName

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception1 ->
                    Log.d("error db", "get failed with ", exception1)
                }
            // Looks up the current user's favorite record for this seller under
            // users/{me}/HandmadeFavorite/{handmade}/favorite seller/{seller uid}. This is the
            // same document that the add button writes and the remove button deletes, here reached
            // through db rather than listUser.
            val docRef11 = db.collection("users").document(currentUsersId).collection("HandmadeFavorite")
                .document(arguments?.getString("handmade").toString())
                .collection("favorite seller").document(item.uid)
            docRef11.get()
                .addOnSuccessListener { document11 ->
                    if (document11 != null) {
                        Log.d("exist", "Document Snapshot Data: ${document11.data}")

                        val userProfile: String = document11.getString("varFavorite").toString()
                        varFavorite = userProfile
                        // Only the exact text "1" shows the remove button. A missing document or
                        // missing field gives "null", which shows the add button. Until this read
                        // returns, this code makes neither button visible.
                        if(varFavorite == "1"){
                            bF.visibility = VISIBLE
                        }else{
                            bAddF.visibility = VISIBLE
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }

                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Writes the same map to two mirrored documents: the seller entry under the current
            // user and the subscriber entry under the seller. The two writes are independent, so
            // one can succeed while the other fails; failures are only logged.
            bAddF.setOnClickListener {
                // Stores varFavorite as "1", which is the value the favorite-state read above
                // checks to decide that the seller is already a favorite.
                val phoneHashMap = hashMapOf(
                    "city" to item.handmadeList.city,
                    "country" to item.handmadeList.country,
                    "state" to item.handmadeList.state,
                    "sector" to arguments?.getString("handmade").toString(),
                    "phone" to item.handmadeList.phone,
                    "merchant" to item.handmadeList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.handmadeList.profileImage,
                    "latitude" to item.handmadeList.latitudeVar,
                    "longitude" to item.handmadeList.longitudeVar,
                    "varFavorite" to "1")
                // set() replaces any existing document with this map, so repeating the add
                // overwrites the entry instead of creating a duplicate.
                listUser.document(currentUsersId).collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite seller")
                    .document(item.uid)
                    .set(phoneHashMap)
                    .addOnSuccessListener {
                        // These Logs are used for debugging purposes
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // This is the reverse entry, keyed by the current user's id under the seller's own
                // HandmadeFavorite branch for the same sector.
                listUser.document(item.uid)
                    .collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .set(phoneHashMap)
                    .addOnSuccessListener {
                        // These Logs are used for debugging purposes
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // The buttons switch right away, without waiting for either write, so the screen
                // can show a favorite even when a write later fails.
                bF.visibility = VISIBLE
                bAddF.visibility = INVISIBLE
                Toast.makeText(context, getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG).show()
            }
            // Deletes both mirrored documents written by the add button. Deleting a document that
            // does not exist still counts as success in Firestore, so removing a favorite twice is
            // harmless.
            bF.setOnClickListener {
                listUser.document(currentUsersId)
                    .collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite seller")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener {
                        // These Logs are used for debugging purposes
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // Removes the subscriber entry stored under the seller, keyed by the current
                // user's id.
                listUser.document(item.uid)
                    .collection("HandmadeFavorite")
                    .document(arguments?.getString("handmade").toString())
                    .collection("favorite Subscribers")
                    .document(currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        // These Logs are used for debugging purposes
                        Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                    }
                    .addOnFailureListener { e ->
                        Log.w(
                            "TAG",
                            getString(R.string.Error_writing_document),
                            e
                        )
                    }
                // As with adding, visibility changes immediately and does not depend on the
                // outcome of the deletes.
                bF.visibility = INVISIBLE
                bAddF.visibility = VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG).show()
            }
            // Opens the dialer with the seller's number and then dismisses the dialog.
            buttonPhone.setOnClickListener {
                val phone = item.handmadeList.phone
                // Uri.encode escapes characters such as '#' or spaces in the stored number before
                // "tel:" is prepended. The DIAL action only opens the dialer with the number
                // filled in and does not place the call.
                startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:"+Uri.encode(phone))))
                mAlertDialog.dismiss()
            }
            // Returning true marks the long press as handled.
            true
        }else{
            // Returning false leaves the long press unhandled for rows of other item types.
            false
        }
    }
    /**
     * Reports whether the active network offers Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // With no active network, getNetworkCapabilities returns null and the result is false.
        // Other transports, such as Bluetooth or VPN alone, also give false because none of the
        // three checks match them.
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

    }
}
