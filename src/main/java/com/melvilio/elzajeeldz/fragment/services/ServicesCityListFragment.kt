/*
 * Shows a live list of service providers for one place and service path taken from the fragment
 * arguments, and lets the user open, inspect or favorite a provider. onCreateView registers a
 * Firestore snapshot listener before the binding is inflated. Each snapshot is turned into
 * ServicesListItem rows and handed to initRecyclerView, which rebuilds the Groupie adapter, and
 * onDestroyView removes the registration. A tap navigates to an information screen with the same
 * path plus the provider's uid; a long press opens a dialog whose texts are filled by several
 * independent localized document reads, with add and remove buttons that write or delete two
 * mirrored favorite documents. onViewCreated sets the toolbar title to the localized city name and
 * replaces back navigation, while onStart writes the shared aFragmentView value that gates every
 * snapshot delivery.
 */
package com.melvilio.elzajeeldz.fragment.services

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
import android.widget.Button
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
import com.google.firebase.firestore.CollectionReference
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
import com.melvilio.elzajeeldz.databinding.FragmentServicesCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.services.ServicesList
import com.melvilio.elzajeeldz.recyclerview.services.ServicesListItem

/**
 * Expects string arguments countryList, stateList, cityList, services, servicesType and
 * servicesCategory. Every read goes through toString() on a nullable String, so a missing argument
 * becomes the literal text "null" and is used as a document id in queries and passed on in
 * bundles.
 */
class ServicesCityListFragment : Fragment() {

    /**
     * These text fragments are joined in a fixed order by countryListener into animalsControl and
     * then productNext. productNext is compared with the host activity's package name before any
     * snapshot reaches the list, so changing any fragment or the join order changes that
     * comparison.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    /**
     * Only assigned inside countryListener; it is read nowhere before that, and reading it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var animalsControl: String
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"

    /**
     * Lazily resolved the first time countryListener builds its query, so the first use is inside
     * onCreateView. It backs only the live provider list; dialog reads, favorite lookups and the
     * toolbar title go through db instead.
     */
    private val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Only touched when a long-pressed provider has a non-empty profileImage path, so storage is
     * first resolved on the first such dialog.
     */
    private val storageInstance: FirebaseStorage by lazy {
        FirebaseStorage.getInstance()
    }

    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * Reading this during construction also forces the lazy firestoreInstance above.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Evaluated once when the fragment object is constructed, and the !! means construction throws
     * NullPointerException when no user is signed in. All favorite reads and writes key the
     * current user's documents with this id.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Assigned in countryListener before the snapshot listener is attached, because the callback
     * compares it with the package name on every snapshot.
     */
    private lateinit var productNext: String
    /**
     * Set in onCreateView right after the listener is registered. initRecyclerView reads it, so it
     * has to be set before the first snapshot callback runs.
     */
    private lateinit var binding: FragmentServicesCityListBinding

    /**
     * Replaced with a new Section on every initRecyclerView call; it always holds the rows of the
     * latest delivered snapshot.
     */
    private lateinit var countrySection: Section
    /**
     * Used for the one-shot document reads in the long-press dialog and onViewCreated, including
     * the lookup of the current user's favorite document.
     */
    private val db = Firebase.firestore

    /**
     * Builds the provider query and attaches a live listener. The caller must keep the returned
     * registration and remove it, which onDestroyView does. onListen receives a full replacement
     * list on each accepted snapshot, never a diff.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Both strings must be built before addSnapshotListener, because the callback reads
        // productNext as soon as the first snapshot arrives.
        animalsControl = "$animalsJob$animalsUsers$animalsProduct"
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = "$animalsControl$phoneUsers$passwordUsers$nextProducts$control"
        }
        // The path alternates document and collection, for example
        // maps/{countryList}/state/{stateList}/city/{cityList}/services/{services}/services/{servicesType}/services/{servicesCategory}/services.
        // The listener watches that last collection, so adding, removing or editing a provider
        // document there triggers a new list.
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString()).collection("services")
            .document(arguments?.getString("services").toString()).collection("services")
            .document(arguments?.getString("servicesType").toString()).collection("services")
            .document(arguments?.getString("servicesCategory").toString()).collection("services")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are logged; the list keeps whatever it showed last.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }

                // aFragmentView is a shared value that onStart sets to this screen's name. When
                // another screen has written its own name since then, snapshots arriving here are
                // dropped and the list keeps its last contents.
                if (aFragmentView == "ServicesCityListFragment") {
                    // requireActivity throws IllegalStateException if a snapshot arrives while the
                    // fragment is not attached to an activity.
                    val packageName = requireActivity().packageName

                    // When the package name differs from productNext, onListen is not called, so
                    // the list stays empty or unchanged.
                    if (packageName == productNext) {

                        // A fresh list is built per snapshot, which initRecyclerView then uses to
                        // replace the whole section.
                        val item = mutableListOf<Item>()
                        // A null snapshot returns without calling onListen; an empty result still
                        // calls onListen with an empty list, which clears the section.
                        val documents = (snapshot ?: return@addSnapshotListener).documents
                        documents.forEach {
                            val id = it.id
                            // Documents whose toObject result is null are skipped, so the row
                            // count can be smaller than the document count. Each row keeps the
                            // document id alongside the mapped ServicesList.
                            it.toObject(ServicesList::class.java)?.let { it1 ->
                                item.add(
                                    ServicesListItem(
                                        id, it1, requireActivity()
                                    )
                                )
                            }
                        }
                        // Called on the listener's callback thread with the complete list. With
                        // initRecyclerView as the callback, this rebuilds the adapter every time.
                        onListen(item)
                    }
                }
            }
    }

    /**
     * Creates a new LinearLayoutManager, GroupAdapter and Section on every call instead of
     * updating the existing section. The click and long-click listeners are attached to each new
     * adapter, so each rebuild keeps tap and long-press handling.
     */
    fun initRecyclerView(item: List<Item>) {

        val recyclerView = binding.servicesCityListRecycler

        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val groupAdapter = GroupAdapter<GroupieViewHolder>()

            countrySection = Section(item)
            groupAdapter.add(countrySection)
            groupAdapter.setOnItemClickListener(onItemClick)
            groupAdapter.setOnItemLongClickListener(onItemLongClick)

            adapter = groupAdapter
        }
    }

    /**
     * Built lazily the first time initRecyclerView attaches it, which is after arguments are
     * available.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is ServicesListItem) {
                val message = item.servicesList.name
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                // The bundle repeats all six path arguments so the destination can rebuild the
                // same Firestore path. servicesVal records this screen's name, and currentSellerId
                // carries the tapped row's uid.
                val bundle = Bundle()
                bundle.putString("servicesVal","ServicesCityListFragment")
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                bundle.putString("services", arguments?.getString("services").toString())
                bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                bundle.putString("currentSellerId", item.uid)
                view.findNavController().navigate(R.id.action_servicesStateListFragment_to_servicesInformationFragment, bundle)
            }
        }
    }

    /**
     * Handles a long press on a provider row by showing a localized toast and then opening a
     * dialog. The name is set at once; state, city, service text, classification and the favorite
     * button each come from a separate asynchronous read and may fill in any order. Returns true
     * only for ServicesListItem rows.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is ServicesListItem) {

            // Chooses the provider's localized name by matching the shared language code against a
            // fixed list of codes. An unmatched code gives an empty toast. For example, language
            // "in" reads the ind property, not a property named in.
            val message = when {
                language == "ar" -> {
                    item.servicesList.ar
                }
                language == "en" -> {
                    item.servicesList.en
                }
                language == "es" -> {
                    item.servicesList.es
                }
                language == "fr" -> {
                    item.servicesList.fr
                }
                language == "pt" -> {
                    item.servicesList.pt
                }
                language == "zh" -> {
                    item.servicesList.zh
                }
                language == "hi" -> {
                    item.servicesList.hi
                }
                language == "fa" -> {
                    item.servicesList.fa
                }
                language == "de" -> {
                    item.servicesList.de
                }
                language == "ps" -> {
                    item.servicesList.ps
                }
                language == "tr" -> {
                    item.servicesList.tr
                }
                language == "bn" -> {
                    item.servicesList.bn
                }
                language == "ru" -> {
                    item.servicesList.ru
                }
                language == "ja" -> {
                    item.servicesList.ja
                }
                language == "jv" -> {
                    item.servicesList.jv
                }
                language == "ms" -> {
                    item.servicesList.ms
                }
                language == "pa" -> {
                    item.servicesList.pa
                }
                language == "vi" -> {
                    item.servicesList.vi
                }
                language == "it" -> {
                    item.servicesList.it
                }
                language == "ur" -> {
                    item.servicesList.ur
                }
                language == "ur" -> {
                    item.servicesList.ur
                }
                language == "in" -> {
                    item.servicesList.ind
                }
                language == "am" -> {
                    item.servicesList.am
                }
                language == "sw" -> {
                    item.servicesList.sw
                }
                language == "ko" -> {
                    item.servicesList.ko
                }
                language == "uk" -> {
                    item.servicesList.uk
                }
                language == "sq" -> {
                    item.servicesList.sq
                }
                language == "pl" -> {
                    item.servicesList.pl
                }
                language == "el" -> {
                    item.servicesList.el
                }
                language == "th" -> {
                    item.servicesList.th
                }
                language == "ta" -> {
                    item.servicesList.ta
                }
                language == "te" -> {
                    item.servicesList.te
                }
                language == "mr" -> {
                    item.servicesList.mr
                }
                else -> {
                    ""
                }
            }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

            // Holds the favorite document's varFavorite field once the lookup finishes; a missing
            // field becomes the text "null".
            var varFavorite = ""

            // Inflated without a parent, so the dialog gets a fresh view tree each time; the
            // root's layout_ attributes are not applied.
            val customLayout =
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_associations_list_info, null)

            val nameT = customLayout.findViewById<TextView>(R.id.textDialogAssociationListInfoName)
            val infoT = customLayout.findViewById<TextView>(R.id.textDialogAssociationListInfo)
            val classificationT =
                customLayout.findViewById<TextView>(R.id.textDialogAssociationListInfoClassification)
            val stateT = customLayout.findViewById<TextView>(R.id.textDialogAssociationListInfoState)
            val cityT = customLayout.findViewById<TextView>(R.id.textDialogAssociationListInfoCity)

            val image = customLayout.findViewById<ImageView>(R.id.imageDialogAssociationListInfo)
            val btnClose = customLayout.findViewById<Button>(R.id.btnDialogAssociationListInfo)

            val fcbPhone =
                customLayout.findViewById<FloatingActionButton>(R.id.fcbPhoneDialogAssociationListInfo)
            val fcbLocation =
                customLayout.findViewById<FloatingActionButton>(R.id.fcbLocationDialogAssociationListInfo)
            val fcbFavorite =
                customLayout.findViewById<FloatingActionButton>(R.id.fcbFavoriteDialogAssociationListInfo)
            val fcbAddFavorite =
                customLayout.findViewById<FloatingActionButton>(R.id.fcbAddFavoriteDialogAssociationListInfo)
            val fcbFacebook =
                customLayout.findViewById<FloatingActionButton>(R.id.fcbFacebookDialogAssociationListInfo)
            val fcbViber =
                customLayout.findViewById<FloatingActionButton>(R.id.fcbViberDialogAssociationListInfo)
            val fcbWhatsApp =
                customLayout.findViewById<FloatingActionButton>(R.id.fcbWhatsAppDialogAssociationListInfo)

            lateinit var builder: AlertDialog.Builder

            builder = AlertDialog.Builder(context)
                .setView(customLayout)

            // show() runs before any of the reads below finish, so the dialog appears at once with
            // partial content that the callbacks fill in later.
            val dialog = builder.setTitle(item.servicesList.name)
                .show()

            // An empty profileImage shows the placeholder drawable directly. Otherwise Glide loads
            // from a storage reference at that path and shows the same placeholder while the load
            // is running.
            if (item.servicesList.profileImage.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.servicesList.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            // Reads users/{currentUsersId}/ServicesFavorite/{services}/favorite seller/{item.uid}.
            // Only the value "1" shows the remove button (fcbFavorite). Any other value shows the
            // add button, including a missing document, where getString yields null and
            // varFavorite becomes "null".
            db.collection("users").document(currentUsersId).collection("ServicesFavorite")
                .document(arguments?.getString("services").toString())
                .collection("favorite seller").document(item.uid).get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        varFavorite = document.getString("varFavorite").toString()

                        if (varFavorite == "1") {
                            fcbFavorite.visibility = FloatingActionButton.VISIBLE
                        } else {
                            fcbAddFavorite.visibility = FloatingActionButton.VISIBLE
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // Adds the provider to favorites by writing the same map twice: to the user's own
            // "favorite seller" document, keyed by the provider uid, and to the provider's
            // "favorite Subscribers" document, keyed by the user's uid. The two writes are
            // independent, so one can succeed while the other fails.
            fcbAddFavorite.setOnClickListener {
                val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMsg = getString(R.string.Error_writing_document)

                // A snapshot of the provider's fields at the time of the tap. The varFavorite
                // value "1" is what the lookup above checks to choose which button to show next
                // time.
                val city = hashMapOf(
                    "city" to item.servicesList.city,
                    "country" to item.servicesList.country,
                    "state" to item.servicesList.state,
                    "associations" to item.servicesList.associations,
                    "sector" to item.servicesList.sector,
                    "phone" to item.servicesList.phone,
                    "merchant" to item.servicesList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.servicesList.profileImage,
                    "latitude" to item.servicesList.latitudeVar,
                    "longitude" to item.servicesList.longitudeVar,
                    "varFavorite" to "1",
                )

                // set replaces the whole document, so repeated adds overwrite it rather than merge
                // into it.
                listUser.document(currentUsersId).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString())
                    .collection("favorite seller")
                    .document(
                        item.uid
                    )
                    .set(city)
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }

                listUser.document(item.uid).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(city)
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }

                // Buttons switch at once, without waiting for either write, so the UI can show a
                // favorite whose write later fails. Only the logs record the outcome.
                fcbFavorite.visibility = FloatingActionButton.VISIBLE
                fcbAddFavorite.visibility = FloatingActionButton.INVISIBLE

                Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)
                    .show()
            }

            // Removes the favorite by deleting both mirrored documents at the same paths the add
            // button writes. Success for each delete is logged with the same written-message
            // string the add path uses.
            fcbFavorite.setOnClickListener {
                val writtenMsg = getString(R.string.DocumentSnapshot_successfully_written)
                val writeErrorMsg = getString(R.string.Error_writing_document)
                listUser.document(currentUsersId).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString())
                    .collection("favorite seller")
                    .document(
                        item.uid
                    )
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }

                listUser.document(item.uid).collection("ServicesFavorite")
                    .document(arguments?.getString("services").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", writtenMsg) }
                    .addOnFailureListener { e -> Log.w("TAG", writeErrorMsg, e) }

                // Like the add path, the buttons switch before either delete has finished.
                fcbFavorite.visibility = FloatingActionButton.INVISIBLE
                fcbAddFavorite.visibility = FloatingActionButton.VISIBLE

                Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG)
                    .show()
            }

            // The only dialog text set synchronously; the others wait on their reads.
            nameT.text = item.servicesList.name

            // The state document is located from the provider's own country and state fields, not
            // from the fragment arguments, so a provider stored with a different state shows that
            // state.
            val cityRef = db.collection("maps")
                .document(item.servicesList.country).collection("state")
                .document(item.servicesList.state)
            cityRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // The state name comes from the field named by the language code; an
                        // absent field gives the text "null", and a code not in the list gives
                        // "Country". For example, with language "de" the text is getString("de").
                        stateT.text = when {
                            language == "ar" -> {
                                document.getString("ar").toString()
                            }
                            language == "en" -> {
                                document.getString("en").toString()
                            }
                            language == "es" -> {
                                document.getString("es").toString()
                            }
                            language == "fr" -> {
                                document.getString("fr").toString()
                            }
                            language == "pt" -> {
                                document.getString("pt").toString()
                            }
                            language == "zh" -> {
                                document.getString("zh").toString()
                            }
                            language == "hi" -> {
                                document.getString("hi").toString()
                            }
                            language == "fa" -> {
                                document.getString("fa").toString()
                            }
                            language == "it" -> {
                                document.getString("it").toString()
                            }
                            language == "vi" -> {
                                document.getString("vi").toString()
                            }
                            language == "jv" -> {
                                document.getString("jv").toString()
                            }
                            language == "pa" -> {
                                document.getString("pa").toString()
                            }
                            language == "bn" -> {
                                document.getString("bn").toString()
                            }
                            language == "ru" -> {
                                document.getString("ru").toString()
                            }
                            language == "ja" -> {
                                document.getString("ja").toString()
                            }
                            language == "tr" -> {
                                document.getString("tr").toString()
                            }
                            language == "de" -> {
                                document.getString("de").toString()
                            }
                            language == "ps" -> {
                                document.getString("ps").toString()
                            }
                            language == "ur" -> {
                                document.getString("ur").toString()
                            }
                            language == "ms" -> {
                                document.getString("ms").toString()
                            }
                            language == "th" -> {
                                document.getString("th").toString()
                            }
                            language == "te" -> {
                                document.getString("te").toString()
                            }
                            language == "ta" -> {
                                document.getString("ta").toString()
                            }
                            language == "mr" -> {
                                document.getString("mr").toString()
                            }
                            language == "in" -> {
                                document.getString("in").toString()
                            }
                            language == "uk" -> {
                                document.getString("uk").toString()
                            }
                            language == "am" -> {
                                document.getString("am").toString()
                            }
                            language == "sw" -> {
                                document.getString("sw").toString()
                            }
                            language == "ko" -> {
                                document.getString("ko").toString()
                            }
                            language == "el" -> {
                                document.getString("el").toString()
                            }
                            language == "sq" -> {
                                document.getString("sq").toString()
                            }
                            language == "pl" -> {
                                document.getString("pl").toString()
                            }
                            else -> {
                                "Country"
                            }
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // One level below the state document, at maps/{country}/state/{state}/city/{city},
            // again taken from the provider's fields.
            val ref = db.collection("maps")
                .document(item.servicesList.country).collection("state")
                .document(item.servicesList.state).collection("city")
                .document(item.servicesList.city)
            ref.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Same language lookup as the state text: an absent field shows "null",
                        // and an unlisted code shows "Country".
                        cityT.text = when {
                            language == "ar" -> {
                                document.getString("ar").toString()
                            }
                            language == "en" -> {
                                document.getString("en").toString()
                            }
                            language == "es" -> {
                                document.getString("es").toString()
                            }
                            language == "fr" -> {
                                document.getString("fr").toString()
                            }
                            language == "pt" -> {
                                document.getString("pt").toString()
                            }
                            language == "zh" -> {
                                document.getString("zh").toString()
                            }
                            language == "hi" -> {
                                document.getString("hi").toString()
                            }
                            language == "fa" -> {
                                document.getString("fa").toString()
                            }
                            language == "it" -> {
                                document.getString("it").toString()
                            }
                            language == "vi" -> {
                                document.getString("vi").toString()
                            }
                            language == "jv" -> {
                                document.getString("jv").toString()
                            }
                            language == "pa" -> {
                                document.getString("pa").toString()
                            }
                            language == "bn" -> {
                                document.getString("bn").toString()
                            }
                            language == "ru" -> {
                                document.getString("ru").toString()
                            }
                            language == "ja" -> {
                                document.getString("ja").toString()
                            }
                            language == "tr" -> {
                                document.getString("tr").toString()
                            }
                            language == "de" -> {
                                document.getString("de").toString()
                            }
                            language == "ps" -> {
                                document.getString("ps").toString()
                            }
                            language == "ur" -> {
                                document.getString("ur").toString()
                            }
                            language == "ms" -> {
                                document.getString("ms").toString()
                            }
                            language == "th" -> {
                                document.getString("th").toString()
                            }
                            language == "te" -> {
                                document.getString("te").toString()
                            }
                            language == "ta" -> {
                                document.getString("ta").toString()
                            }
                            language == "mr" -> {
                                document.getString("mr").toString()
                            }
                            language == "in" -> {
                                document.getString("in").toString()
                            }
                            language == "uk" -> {
                                document.getString("uk").toString()
                            }
                            language == "am" -> {
                                document.getString("am").toString()
                            }
                            language == "sw" -> {
                                document.getString("sw").toString()
                            }
                            language == "ko" -> {
                                document.getString("ko").toString()
                            }
                            language == "el" -> {
                                document.getString("el").toString()
                            }
                            language == "sq" -> {
                                document.getString("sq").toString()
                            }
                            language == "pl" -> {
                                document.getString("pl").toString()
                            }
                            else -> {
                                "Country"
                            }
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The service-level document services/{services}, addressed by the fragment argument,
            // supplies the localized info text.
            val ref3 = db.collection("services")
                .document(arguments?.getString("services").toString())
            ref3.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        infoT.text = when {
                            language == "ar" -> {
                                document.getString("ar").toString()
                            }
                            language == "en" -> {
                                document.getString("en").toString()
                            }
                            language == "es" -> {
                                document.getString("es").toString()
                            }
                            language == "fr" -> {
                                document.getString("fr").toString()
                            }
                            language == "pt" -> {
                                document.getString("pt").toString()
                            }
                            language == "zh" -> {
                                document.getString("zh").toString()
                            }
                            language == "hi" -> {
                                document.getString("hi").toString()
                            }
                            language == "fa" -> {
                                document.getString("fa").toString()
                            }
                            language == "it" -> {
                                document.getString("it").toString()
                            }
                            language == "vi" -> {
                                document.getString("vi").toString()
                            }
                            language == "jv" -> {
                                document.getString("jv").toString()
                            }
                            language == "pa" -> {
                                document.getString("pa").toString()
                            }
                            language == "bn" -> {
                                document.getString("bn").toString()
                            }
                            language == "ru" -> {
                                document.getString("ru").toString()
                            }
                            language == "ja" -> {
                                document.getString("ja").toString()
                            }
                            language == "tr" -> {
                                document.getString("tr").toString()
                            }
                            language == "de" -> {
                                document.getString("de").toString()
                            }
                            language == "ps" -> {
                                document.getString("ps").toString()
                            }
                            language == "ur" -> {
                                document.getString("ur").toString()
                            }
                            language == "ms" -> {
                                document.getString("ms").toString()
                            }
                            language == "th" -> {
                                document.getString("th").toString()
                            }
                            language == "te" -> {
                                document.getString("te").toString()
                            }
                            language == "ta" -> {
                                document.getString("ta").toString()
                            }
                            language == "mr" -> {
                                document.getString("mr").toString()
                            }
                            language == "in" -> {
                                document.getString("in").toString()
                            }
                            language == "uk" -> {
                                document.getString("uk").toString()
                            }
                            language == "am" -> {
                                document.getString("am").toString()
                            }
                            language == "sw" -> {
                                document.getString("sw").toString()
                            }
                            language == "ko" -> {
                                document.getString("ko").toString()
                            }
                            language == "el" -> {
                                document.getString("el").toString()
                            }
                            language == "sq" -> {
                                document.getString("sq").toString()
                            }
                            language == "pl" -> {
                                document.getString("pl").toString()
                            }
                            else -> {
                                "Country"
                            }
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // The type document services/{services}/services/{servicesType} supplies the
            // classification text, using the same language rules as the other reads.
            val ref2 = db.collection("services")
                .document(arguments?.getString("services").toString())
                .collection("services")
                .document(arguments?.getString("servicesType").toString())
            ref2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        classificationT.text = when {
                            language == "ar" -> {
                                document.getString("ar").toString()
                            }
                            language == "en" -> {
                                document.getString("en").toString()
                            }
                            language == "es" -> {
                                document.getString("es").toString()
                            }
                            language == "fr" -> {
                                document.getString("fr").toString()
                            }
                            language == "pt" -> {
                                document.getString("pt").toString()
                            }
                            language == "zh" -> {
                                document.getString("zh").toString()
                            }
                            language == "hi" -> {
                                document.getString("hi").toString()
                            }
                            language == "fa" -> {
                                document.getString("fa").toString()
                            }
                            language == "it" -> {
                                document.getString("it").toString()
                            }
                            language == "vi" -> {
                                document.getString("vi").toString()
                            }
                            language == "jv" -> {
                                document.getString("jv").toString()
                            }
                            language == "pa" -> {
                                document.getString("pa").toString()
                            }
                            language == "bn" -> {
                                document.getString("bn").toString()
                            }
                            language == "ru" -> {
                                document.getString("ru").toString()
                            }
                            language == "ja" -> {
                                document.getString("ja").toString()
                            }
                            language == "tr" -> {
                                document.getString("tr").toString()
                            }
                            language == "de" -> {
                                document.getString("de").toString()
                            }
                            language == "ps" -> {
                                document.getString("ps").toString()
                            }
                            language == "ur" -> {
                                document.getString("ur").toString()
                            }
                            language == "ms" -> {
                                document.getString("ms").toString()
                            }
                            language == "th" -> {
                                document.getString("th").toString()
                            }
                            language == "te" -> {
                                document.getString("te").toString()
                            }
                            language == "ta" -> {
                                document.getString("ta").toString()
                            }
                            language == "mr" -> {
                                document.getString("mr").toString()
                            }
                            language == "in" -> {
                                document.getString("in").toString()
                            }
                            language == "uk" -> {
                                document.getString("uk").toString()
                            }
                            language == "am" -> {
                                document.getString("am").toString()
                            }
                            language == "sw" -> {
                                document.getString("sw").toString()
                            }
                            language == "ko" -> {
                                document.getString("ko").toString()
                            }
                            language == "el" -> {
                                document.getString("el").toString()
                            }
                            language == "sq" -> {
                                document.getString("sq").toString()
                            }
                            language == "pl" -> {
                                document.getString("pl").toString()
                            }
                            else -> {
                                "Country"
                            }
                        }

                    } else {
                        Log.d(ContentValues.TAG, "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // Uri.encode percent-escapes characters such as '+' or '#' so the whole value stays
            // inside the tel: URI.
            fcbPhone.setOnClickListener {
                val number = item.servicesList.phone
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number))))
            }

            // When either coordinate is exactly 0.0, it is treated as unset and the button does
            // nothing.
            fcbLocation.setOnClickListener {
                val longitudeMerchant = item.servicesList.latitudeVar
                val latitudeMerchant = item.servicesList.longitudeVar

                if (longitudeMerchant != 0.0 && latitudeMerchant != 0.0) {
                    // The URL puts latitudeVar first and longitudeVar second. For example,
                    // latitudeVar 36.75 and longitudeVar 3.06 give .../maps/search/36.75,3.06.
                    val gmmIntentUri =
                        Uri.parse("https://maps.google.com/maps/search/$longitudeMerchant,$latitudeMerchant")
                    startActivity(Intent(Intent.ACTION_VIEW, gmmIntentUri))
                }
            }

            fcbFacebook.setOnClickListener {

            }

            // Targets one explicit activity by package and class name, passing the phone as a tel:
            // URI; startActivity throws ActivityNotFoundException when that component is not
            // installed.
            fcbViber.setOnClickListener {
                val uri = Uri.parse("tel:" + Uri.encode(item.servicesList.phone))
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
                intent.data = uri
                startActivity(intent)
            }

            // Builds an smsto: intent restricted to one package and wraps it in a chooser with an
            // empty title, so only that package is offered as a target.
            fcbWhatsApp.setOnClickListener {
                val uri = Uri.parse("smsto:" + item.servicesList.phone)
                val i = Intent(Intent.ACTION_SENDTO, uri)
                i.setPackage("com.whatsapp")
                startActivity(Intent.createChooser(i, ""))
            }

            // Only closes the dialog; reads and writes already started are not cancelled.
            btnClose.setOnClickListener {
                dialog.dismiss()
            }
            // Returning true marks the long press as handled for this row type.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * Creates the view and starts the live provider query for it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Starts the live query before binding exists. initRecyclerView is only reached from the
        // snapshot callback, which runs later. The registration is removed in onDestroyView.
        countryRegistration = countryListener(::initRecyclerView)

        // The root is not attached here; the fragment manager attaches the returned view.
        binding = FragmentServicesCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Holds the live listener for the current view. onCreateView replaces it each time the view is
     * recreated, and onDestroyView removes it.
     */
    private lateinit var countryRegistration: ListenerRegistration

    /**
     * Removing the registration stops further snapshots for this view. A recreated view gets a
     * fresh listener in onCreateView, so at most one listener per fragment view is active.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countryRegistration.remove()
    }

    /**
     * Sets the toolbar title from the city document and installs custom back navigation bound to
     * this view's lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ref = db.collection("maps")

        // Path maps/{countryList}/state/{stateList}/city/{cityList}, built from the arguments.
        // Only an existing document changes the title; otherwise the previous title stays.
        val countryRef2 = ref.document(arguments?.getString("countryList").toString())
            .collection("state").document(arguments?.getString("stateList").toString())
            .collection("city").document(arguments?.getString("cityList").toString())
        countryRef2.get()
            .addOnSuccessListener { document ->
                if (document != null && document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Localized city name using the same language list as the dialog texts. An
                    // absent field gives "null", and an unlisted code gives "Country".
                    val city = when {
                        language == "ar" -> {
                            document.getString("ar").toString()
                        }
                        language == "en" -> {
                            document.getString("en").toString()
                        }
                        language == "es" -> {
                            document.getString("es").toString()
                        }
                        language == "fr" -> {
                            document.getString("fr").toString()
                        }
                        language == "pt" -> {
                            document.getString("pt").toString()
                        }
                        language == "zh" -> {
                            document.getString("zh").toString()
                        }
                        language == "hi" -> {
                            document.getString("hi").toString()
                        }
                        language == "fa" -> {
                            document.getString("fa").toString()
                        }
                        language == "it" -> {
                            document.getString("it").toString()
                        }
                        language == "vi" -> {
                            document.getString("vi").toString()
                        }
                        language == "jv" -> {
                            document.getString("jv").toString()
                        }
                        language == "pa" -> {
                            document.getString("pa").toString()
                        }
                        language == "bn" -> {
                            document.getString("bn").toString()
                        }
                        language == "ru" -> {
                            document.getString("ru").toString()
                        }
                        language == "ja" -> {
                            document.getString("ja").toString()
                        }
                        language == "tr" -> {
                            document.getString("tr").toString()
                        }
                        language == "de" -> {
                            document.getString("de").toString()
                        }
                        language == "ps" -> {
                            document.getString("ps").toString()
                        }
                        language == "ur" -> {
                            document.getString("ur").toString()
                        }
                        language == "ms" -> {
                            document.getString("ms").toString()
                        }
                        language == "th" -> {
                            document.getString("th").toString()
                        }
                        language == "te" -> {
                            document.getString("te").toString()
                        }
                        language == "ta" -> {
                            document.getString("ta").toString()
                        }
                        language == "mr" -> {
                            document.getString("mr").toString()
                        }
                        language == "in" -> {
                            document.getString("in").toString()
                        }
                        language == "uk" -> {
                            document.getString("uk").toString()
                        }
                        language == "am" -> {
                            document.getString("am").toString()
                        }
                        language == "sw" -> {
                            document.getString("sw").toString()
                        }
                        language == "ko" -> {
                            document.getString("ko").toString()
                        }
                        language == "el" -> {
                            document.getString("el").toString()
                        }
                        language == "sq" -> {
                            document.getString("sq").toString()
                        }
                        language == "pl" -> {
                            document.getString("pl").toString()
                        }
                        else -> {
                            "Country"
                        }
                    }

                    (activity as? AppCompatActivity)?.supportActionBar?.title = city


                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // Bound to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, it replaces the default back behavior with one of two navigation actions.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Each key defaults to "false" when it is absent, so a fresh install takes the
            // category branch below.
            val sharedPreferences =
                requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val cityIdiosyncrasy =
                sharedPreferences.getString("city_idiosyncrasy_services", "false").toString()
            val countryIdiosyncrasy =
                sharedPreferences.getString("country_idiosyncrasy_services", "false").toString()
            val stateIdiosyncrasy =
                sharedPreferences.getString("state_idiosyncrasy_services", "false").toString()

            // Without any saved location preference, go back to the category list; otherwise to the city list
            if (countryIdiosyncrasy == "false" && cityIdiosyncrasy == "false" && stateIdiosyncrasy == "false") {
                // The category screen receives only the three service arguments; all location
                // arguments are dropped.
                val bundle = Bundle()
                bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                bundle.putString("services", arguments?.getString("services").toString())
                bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                view.findNavController()
                    .navigate(R.id.action_servicesCityListFragment_to_servicesCategoryFragment, bundle)
            } else {
                // Taken when any one of the three keys holds a value other than "false", for
                // example only city_idiosyncrasy_services set to "true". It passes country and
                // state but not cityList.
                val bundle = Bundle()
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("servicesCategory", arguments?.getString("servicesCategory").toString())
                bundle.putString("services", arguments?.getString("services").toString())
                bundle.putString("servicesType", arguments?.getString("servicesType").toString())
                view.findNavController()
                    .navigate(R.id.action_servicesCityListFragment_to_servicesCityFragment, bundle)
            }
        }
    }

    /**
     * Writes this screen's name into the shared aFragmentView that the snapshot callback checks.
     * The listener is registered earlier, in onCreateView, so a snapshot that arrives before this
     * line, while the value still names another screen, is dropped.
     */
    override fun onStart() {
        super.onStart()

        aFragmentView = "ServicesCityListFragment"
    }

    /**
     * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport. It must be
     * called while the fragment has a context, because the non-null cast of a null service fails.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nw = connectivityManager.activeNetwork
        // With no active network, the capabilities lookup returns null and the method returns
        // false.
        val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
        // A network with none of the three listed transports, for example Bluetooth only, returns
        // false even if it can reach the internet.
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
