/*
 * Shows the documents of the "associations advertising" subcollection, under the associations
 * document named by the "associationsName" argument, as a clickable list. It also sets the action
 * bar title from a language-keyed field of that same document. onCreateView starts a Firestore
 * snapshot listener whose results go through typeMosqueListener into initRecyclerView, and
 * onDestroyView detaches it. The global aFragmentView, set in onStart, gates the listener so
 * snapshots only rebuild the list while this screen holds the marker. Tapping a row forwards the
 * incoming arguments plus the tapped document id to the advertising screen, and back navigates to
 * the add-associations screen.
 */
package com.melvilio.elzajeeldz.fragment.associations.add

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

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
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
import com.melvilio.elzajeeldz.databinding.FragmentAssociationsTypeBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.associations.add.AssociationsType
import com.melvilio.elzajeeldz.recyclerview.associations.add.AssociationsTypeItem

class AssociationsTypeFragment : Fragment() {

    /**
     * Assigned in onCreateView; it must not be read before then, and initRecyclerView relies on
     * it.
     */
    private lateinit var binding: FragmentAssociationsTypeBinding

    /**
     * Holds the Section made by the latest initRecyclerView call; each snapshot replaces it.
     */
    private var typeMosqueSection: Section? = null

    /**
     * Kept so onDestroyView can detach the listener that onCreateView started.
     */
    private var typeMosqueRegistration: ListenerRegistration? = null

    private val db = Firebase.firestore

    /**
     * Starts as the literal text "null" and is overwritten with the user's associationsName once
     * getUsersJobAdd delivers a record.
     */
    private var associationsName = "null"

    /**
     * Resolves lazily to the default Firestore instance, the same one db refers to; in this class
     * only getUsersJobAdd uses it.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Runs on every start, so coming back from another screen re-claims the shared aFragmentView
     * marker and reads the signed-in user's record again.
     */
    override fun onStart() {
        super.onStart()

        //this statement to stop listen on firestore when changing to other screen
        aFragmentView = "AssociationsTypeFragment"

        // Asynchronous: associationsName keeps its previous value until the user document loads.
        // If the read fails or the document can't be mapped, it never changes.
        getUsersJobAdd { user ->
            associationsName = user.associationsName
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        //native language
        val docRef = db.collection("associations").document(arguments?.getString("associationsName").toString())

        // This is a one-off read, not a listener, so later edits to the document don't update the
        // title. A missing argument becomes the document id "null", because toString() is called
        // on the null.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")

                    // Used as the title when language matches none of the codes below. If a code
                    // matches but its field is absent, the title becomes the text "null", since
                    // toString() runs on the null result.
                    var countryName = "Country"

                    // The checks are independent, but every code is different, so at most one
                    // assignment runs. For example, language "fr" sets the title to the document's
                    // "fr" field.
                    if(language == "ar"){
                        countryName = document.getString("ar").toString()
                    }
                    if(language == "en"){
                        countryName = document.getString("en").toString()
                    }
                    if(language == "es"){
                        countryName = document.getString("es").toString()
                    }
                    if(language == "fr"){
                        countryName = document.getString("fr").toString()
                    }
                    if(language == "pt"){
                        countryName = document.getString("pt").toString()
                    }
                    if(language == "zh"){
                        countryName = document.getString("zh").toString()
                    }
                    if(language == "hi"){
                        countryName = document.getString("hi").toString()
                    }
                    if(language == "fa"){
                        countryName = document.getString("fa").toString()
                    }

                    if(language == "it"){
                        countryName = document.getString("it").toString()
                    }
                    if(language == "vi"){
                        countryName = document.getString("vi").toString()
                    }
                    if(language == "jv"){
                        countryName = document.getString("jv").toString()
                    }
                    if(language == "pa"){
                        countryName = document.getString("pa").toString()
                    }
                    if(language == "bn"){
                        countryName = document.getString("bn").toString()
                    }
                    if(language == "ru"){
                        countryName = document.getString("ru").toString()
                    }
                    if(language == "ja"){
                        countryName = document.getString("ja").toString()
                    }
                    if(language == "tr"){
                        countryName = document.getString("tr").toString()
                    }

                    if(language == "de"){
                        countryName = document.getString("de").toString()
                    }
                    if(language == "ps"){
                        countryName = document.getString("ps").toString()
                    }
                    if(language == "ur"){
                        countryName = document.getString("ur").toString()
                    }
                    if(language == "ms"){
                        countryName = document.getString("ms").toString()
                    }
                    if(language == "in"){
                        countryName = document.getString("in").toString()
                    }
                    if(language == "uk"){
                        countryName = document.getString("uk").toString()
                    }
                    if(language == "am"){
                        countryName = document.getString("am").toString()
                    }
                    if(language == "sw"){
                        countryName = document.getString("sw").toString()
                    }
                    if(language == "ko"){
                        countryName = document.getString("ko").toString()
                    }
                    if(language == "el"){
                        countryName = document.getString("el").toString()
                    }

                    if(language == "sq"){
                        countryName = document.getString("sq").toString()
                    }
                    if(language == "pl"){
                        countryName = document.getString("pl").toString()
                    }
                    if(language == "th"){
                        countryName = document.getString("th").toString()
                    }
                    if(language == "te"){
                        countryName = document.getString("te").toString()
                    }
                    if(language == "ta"){
                        countryName = document.getString("ta").toString()
                    }
                    if(language == "mr"){
                        countryName = document.getString("mr").toString()
                    }


                    (activity as? AppCompatActivity)?.supportActionBar?.title = countryName
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Handle onBackPressed
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the callback goes away with the view. While
            // enabled, it replaces the default back behaviour with navigation to the
            // add-associations screen.
            view.findNavController().navigate(R.id.action_associationsTypeFragment_to_addAssociationsFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener is started before binding is inflated. Firestore delivers snapshots to the
        // main thread after this method has returned, so binding is set before initRecyclerView
        // first uses it.
        typeMosqueRegistration = typeMosqueListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAssociationsTypeBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        // Stops snapshot callbacks, which would otherwise call requireActivity() and touch binding
        // after the view is gone. The next onCreateView starts a new listener.
        typeMosqueRegistration?.remove()
        // Cleared so a later onDestroyView without a new registration doesn't act on the stale
        // handle.
        typeMosqueRegistration = null
        super.onDestroyView()
    }

    /**
     * Every snapshot carries the whole current set of documents, not a diff. Each one is turned
     * into a full list of items, and onListen replaces what is shown.
     */
    private fun typeMosqueListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        val associationsRef: CollectionReference =  db.collection("associations")

        return associationsRef.document(arguments?.getString("associationsName").toString()).collection("associations advertising")
            .addSnapshotListener { snapshot, e ->

                if (e != null) {
                    // On a listener error, nothing reaches onListen, so the list keeps its last
                    // contents.
                    return@addSnapshotListener
                }

                //this statement to not execution disposal item after change layout
                if(aFragmentView == "AssociationsTypeFragment"){

                    val items = ArrayList<Item>()

                    // A null snapshot also ends the callback without an update. An empty
                    // collection still reaches onListen with an empty list, which clears the rows.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    documents.forEach {
                        val uid = it.id
                        // A document that doesn't map to AssociationsType is skipped and the loop
                        // goes on. The document id becomes the item's uid, which a tap later sends
                        // as "associationsType".
                        val associationsType = it.toObject(AssociationsType::class.java) ?: return@forEach
                        items.add(
                            AssociationsTypeItem(
                                uid,
                                associationsType,
                                requireActivity()
                            )
                        )
                    }

                    // Called only when aFragmentView still names this screen; otherwise the
                    // snapshot is dropped and the list stays as it was.
                    onListen(items)
                }
            }
    }

    /**
     * Each call builds a new layout manager, adapter and Section from the given items, discarding
     * the previous adapter. An empty list gives an empty RecyclerView.
     */
    fun initRecyclerView(item: List<Item>){
        binding.associationsTypeRecycler.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                typeMosqueSection = Section(item)
                add(typeMosqueSection!!)
                // Every new adapter gets the same onItemClick property, so rows keep reacting
                // after each rebuild.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Only AssociationsTypeItem rows react to taps. The localized name is used just for the toast;
     * navigation uses the item's uid.
     */
    val onItemClick = OnItemClickListener { item, view ->

        if (item is AssociationsTypeItem) {

            // Stays empty, so the toast shows blank text, when language matches none of the checks
            // below.
            var associationName = ""

            // Picks the localized name in the same way as the title lookup, but reads it from
            // AssociationsType properties instead of document fields.
            if(language == "ar"){
                associationName = item.associationsType.ar
            }
            if(language == "en"){
                associationName = item.associationsType.en
            }
            if(language == "es"){
                associationName = item.associationsType.es
            }
            if(language == "fr"){
                associationName = item.associationsType.fr
            }
            if(language == "pt"){
                associationName = item.associationsType.pt
            }
            if(language == "zh"){
                associationName = item.associationsType.zh
            }
            if(language == "hi"){
                associationName = item.associationsType.hi
            }
            if(language == "fa"){
                associationName = item.associationsType.fa
            }

            if(language == "de"){
                associationName = item.associationsType.de
            }
            if(language == "ps"){
                associationName = item.associationsType.ps
            }
            if(language == "tr"){
                associationName = item.associationsType.tr
            }
            if(language == "bn"){
                associationName = item.associationsType.bn
            }
            if(language == "ru"){
                associationName = item.associationsType.ru
            }
            if(language == "ja"){
                associationName = item.associationsType.ja
            }
            if(language == "jv"){
                associationName = item.associationsType.jv
            }
            if(language == "ms"){
                associationName = item.associationsType.ms
            }

            if(language == "pa"){
                associationName = item.associationsType.pa
            }
            if(language == "vi"){
                associationName = item.associationsType.vi
            }
            if(language == "it"){
                associationName = item.associationsType.it
            }
            if(language == "ur"){
                associationName = item.associationsType.ur
            }
            if(language == "ur"){
                associationName = item.associationsType.ur
            }
            // The language code "in" reads the property named ind.
            if(language == "in"){
                associationName = item.associationsType.ind
            }
            if(language == "am"){
                associationName = item.associationsType.am
            }
            if(language == "sw"){
                associationName = item.associationsType.sw
            }

            if(language == "ko"){
                associationName = item.associationsType.ko
            }
            if(language == "uk"){
                associationName = item.associationsType.uk
            }
            if(language == "sq"){
                associationName = item.associationsType.sq
            }
            if(language == "pl"){
                associationName = item.associationsType.pl
            }
            if(language == "el"){
                associationName = item.associationsType.el
            }
            if(language == "th"){
                associationName = item.associationsType.th
            }
            if(language == "ta"){
                associationName = item.associationsType.ta
            }
            if(language == "te"){
                associationName = item.associationsType.te
            }
            if(language == "mr"){
                associationName = item.associationsType.mr
            }


            Toast.makeText(context, associationName, Toast.LENGTH_SHORT).show()

            // The four incoming arguments are passed through unchanged, and the tapped document id
            // is added as "associationsType". Any missing argument is forwarded as the string
            // "null", because toString() is called on the null.
            val bundle = Bundle()
            bundle.putString("associationsClassification", arguments?.getString("associationsClassification").toString())
            bundle.putString("nameAdvertising", arguments?.getString("nameAdvertising").toString())
            bundle.putString("associationsName", arguments?.getString("associationsName").toString())
            bundle.putString("associationsType", item.uid)
            bundle.putString("newAssociationsAddId", arguments?.getString("newAssociationsAddId").toString())
            view.findNavController().navigate(R.id.action_associationsTypeFragment_to_associationsAdvertisingFragment, bundle)
        }
    }

    /**
     * Returns true only when the active network reports a Wi-Fi, cellular or Ethernet transport.
     * With no active network, capabilities is null and the result is false. It checks transports,
     * not whether the internet can actually be reached.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * Reads users/<uid> once for the signed-in user. With no signed-in user, the template renders
     * the path as "users/null". onComplete runs only after a successful read whose document exists
     * and maps to UsersJobAdd; a failed read or a missing document calls nothing.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit){

        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {

                val usersJobAdd = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener

                onComplete(usersJobAdd)
            }
    }
}
