/*
 * Shows the settings documents stored under one interface in Firestore as a list and, when a row
 * is tapped, saves that row's texts and image into the signed-in user's own copy of that interface
 * before navigating on. onCreateView registers a snapshot listener; each snapshot is turned into
 * SettingsInterfacesItem rows and passed to initRecyclerView, which rebuilds the list. The
 * "interfaces" fragment argument supplies the document id for both the read path and the write
 * path. The shared aFragmentView value is set in onStart and checked by the listener, and the
 * listener is removed in onDestroyView.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsInterfacesBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.recyclerview.settings.SettingsInterfacesItem
import model.settings.SettingsInterfaces

class SettingsInterfacesFragment : Fragment() {

    /**
     * Assigned in onCreateView after the listener is registered. Firestore delivers snapshot
     * callbacks on the main thread by default, so the first initRecyclerView call runs only after
     * onCreateView has returned and set this.
     */
    private lateinit var binding: FragmentSettingsInterfacesBinding

    val db = Firebase.firestore

    /**
     * Read once when the fragment is constructed, so a user must already be signed in by then or
     * the non-null assertion throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Replaced by the section built from each new snapshot.
     */
    private var settingsInterfacesSection: Section? = null

    /**
     * Kept so onDestroyView can stop updates; null whenever no view exists.
     */
    private var settingsInterfacesRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()

        // The listener builds rows only while this shared value holds exactly this string, so
        // snapshots that arrive after another screen has overwritten it are dropped.
        aFragmentView = "SettingsInterfacesFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {

        // The listener must exist before the view is returned so that rows arrive as soon as
        // Firestore answers; it is paired with the removal in onDestroyView.
        settingsInterfacesRegistration = settingsInterfacesListener(::initRecyclerView)

        binding = FragmentSettingsInterfacesBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onDestroyView() {
        // Without removal, later snapshots would call requireContext and touch binding after the
        // view is gone; clearing the field lets the next onCreateView register a fresh listener.
        settingsInterfacesRegistration?.remove()
        settingsInterfacesRegistration = null
        super.onDestroyView()
    }

    private fun settingsInterfacesListener(onListen: (List<Item>) -> Unit) : ListenerRegistration {
        // Listens to every document in interfaces/{id}/settings. If the argument is missing,
        // toString on null gives the text "null", so the listener reads a document literally named
        // "null" and does not fail.
        return db.collection("interfaces").document(arguments?.getString("interfaces").toString())
            .collection("settings").addSnapshotListener { value, error ->
                // Handle any errors
                if(error != null){
                    // Errors end the callback without changing the list, so the rows from the last
                    // good snapshot stay on screen.
                    return@addSnapshotListener
                }

                // Checked on every snapshot, not just once, because the shared value can change
                // while the listener stays registered.
                if (aFragmentView == "SettingsInterfacesFragment") {

                    // Create a new list for adding the info
                    val settingsInterfacesList = mutableListOf<Item>()

                    // Loop through the documents and add the info to settingsInterfacesList.
                    (value ?: return@addSnapshotListener).documents.forEach {
                        // The document id is carried into each row next to its mapped fields.
                        val uid = it.id
                        // Documents that map to null are skipped, so the list can be shorter than
                        // the snapshot.
                        it.toObject(SettingsInterfaces::class.java)?.let { it1 ->
                            settingsInterfacesList.add(
                                SettingsInterfacesItem(
                                    uid,
                                    it1,
                                    requireContext()
                                )
                            )
                        }
                    }

                    // Pass the updated settingsInterfacesList to initRecyclerView to actually load it
                    // on the UI.
                    onListen(settingsInterfacesList)
                }
            }
    }

    /**
     * Each call makes a new layout manager, adapter and section from the full list, so every
     * snapshot replaces the rows instead of merging into them.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.settingsInterfacesRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val section = Section(item)
                settingsInterfacesSection = section
                add(section)
                // The same lazily created listener is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Created on first use and then reused by every adapter that initRecyclerView builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is SettingsInterfacesItem) {

                // Each term adds its field only when language equals its code, so at most one
                // field ends up in the label: with language "fr" only settingsInterfaces.fr is
                // used, and code "in" reads the field ind. A language with no matching term gives
                // an empty label.
                val myString = "" +
                        (if(language == "ar")item.settingsInterfaces.ar else "") +
                        (if(language == "en")item.settingsInterfaces.en else "") +
                        (if(language == "es")item.settingsInterfaces.es else "") +
                        (if(language == "fr")item.settingsInterfaces.fr else "") +
                        (if(language == "pt")item.settingsInterfaces.pt else "") +
                        (if(language == "zh")item.settingsInterfaces.zh else "") +
                        (if(language == "hi")item.settingsInterfaces.hi else "") +
                        (if(language == "fa")item.settingsInterfaces.fa else "") +
                        (if(language == "de")item.settingsInterfaces.de else "") +
                        (if(language == "ps")item.settingsInterfaces.ps else "") +
                        (if(language == "tr")item.settingsInterfaces.tr else "") +
                        (if(language == "bn")item.settingsInterfaces.bn else "") +
                        (if(language == "ru")item.settingsInterfaces.ru else "") +
                        (if(language == "ja")item.settingsInterfaces.ja else "") +
                        (if(language == "jv")item.settingsInterfaces.jv else "") +
                        (if(language == "ms")item.settingsInterfaces.ms else "") +
                        (if(language == "pa")item.settingsInterfaces.pa else "") +
                        (if(language == "vi")item.settingsInterfaces.vi else "") +
                        (if(language == "it")item.settingsInterfaces.it else "") +
                        (if(language == "ur")item.settingsInterfaces.ur else "") +
                        (if(language == "in")item.settingsInterfaces.ind else "") +
                        (if(language == "am")item.settingsInterfaces.am else "") +
                        (if(language == "sw")item.settingsInterfaces.sw else "") +
                        (if(language == "ko")item.settingsInterfaces.ko else "") +
                        (if(language == "uk")item.settingsInterfaces.uk else "") +
                        (if(language == "sq")item.settingsInterfaces.sq else "") +
                        (if(language == "pl")item.settingsInterfaces.pl else "") +
                        (if(language == "el")item.settingsInterfaces.el else "") +
                        (if(language == "th")item.settingsInterfaces.th else "") +
                        (if(language == "ta")item.settingsInterfaces.ta else "") +
                        (if(language == "te")item.settingsInterfaces.te else "") +
                        (if(language == "mr")item.settingsInterfaces.mr else "") +
                        ""

                // Appends " Clicked" to the chosen label, so with an empty label the toast shows
                // only " Clicked".
                Toast.makeText(context, myString + " Clicked" , Toast.LENGTH_LONG).show()

                // Save the selected interface for the current user.
                val interfaces = hashMapOf(
                    "en" to item.settingsInterfaces.en,
                    "ar" to item.settingsInterfaces.ar,
                    "fr" to item.settingsInterfaces.fr,
                    "pt" to item.settingsInterfaces.pt,
                    "es" to item.settingsInterfaces.es,
                    "zh" to item.settingsInterfaces.zh,
                    "fa" to item.settingsInterfaces.fa,
                    "hi" to item.settingsInterfaces.hi,
                    "de" to item.settingsInterfaces.de,
                    "ps" to item.settingsInterfaces.ps,
                    "tr" to item.settingsInterfaces.tr,
                    "bn" to item.settingsInterfaces.bn,
                    "ru" to item.settingsInterfaces.ru,
                    "ja" to item.settingsInterfaces.ja,
                    "jv" to item.settingsInterfaces.jv,
                    "ms" to item.settingsInterfaces.ms,
                    "pa" to item.settingsInterfaces.pa,
                    "vi" to item.settingsInterfaces.vi,
                    "it" to item.settingsInterfaces.it,
                    "ur" to item.settingsInterfaces.ur,
                    "in" to item.settingsInterfaces.ind,
                    "uk" to item.settingsInterfaces.uk,
                    "ko" to item.settingsInterfaces.ko,
                    "am" to item.settingsInterfaces.am,
                    "sq" to item.settingsInterfaces.sq,
                    "sw" to item.settingsInterfaces.sw,
                    "pl" to item.settingsInterfaces.pl,
                    "el" to item.settingsInterfaces.el,
                    "th" to item.settingsInterfaces.th,
                    "ta" to item.settingsInterfaces.ta,
                    "te" to item.settingsInterfaces.te,
                    "mr" to item.settingsInterfaces.mr,
                    "image" to item.settingsInterfaces.image,
                )

                // Writes to the user's interfaces subcollection under the same id that was read,
                // and the merge option overwrites only these 33 keys (32 language codes plus
                // image), leaving any other fields in that user document as they are.
                db.collection("users").document(currentUsersId).collection("interfaces")
                    .document(arguments?.getString("interfaces").toString())
                    .set(interfaces, SetOptions.merge())
                    .addOnSuccessListener {

                    // Navigation happens only once the write succeeds; on failure the error is
                    // only logged and the user stays on this screen.
                    view.findNavController()
                        .navigate(R.id.action_settingsInterfacesFragment_to_interfacesFragment)

                }
                    .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
            }
        }
    }
}
