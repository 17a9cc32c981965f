/*
 * Shows the chefs registered under one kitchen type in one city, and lets the user open, inspect
 * or favorite each one. The navigation arguments countryList, stateList, cityList, kitchen, chef
 * and work pick the Firestore paths that are read. onViewCreated reads a localized action-bar
 * title and installs the back handler. onCreateView attaches a snapshot listener whose rows pass
 * through servicesTypeListener into initRecyclerView. A tap on a row navigates to the chef's info
 * screen. A long press opens a dialog that fills itself from several independent Firestore reads
 * and writes favorites to both the user's and the chef's documents.
 */
package com.melvilio.elzajeeldz.fragment.kitchen

import android.app.AlertDialog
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
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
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
import com.xwray.groupie.kotlinandroidextensions.Item as KotlinItem
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentKitchenChefCityListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.kitchen.KitchenChefList
import com.melvilio.elzajeeldz.recyclerview.kitchen.KitchenChefListItem

/**
 * Needs a signed-in Firebase user when the fragment is constructed, because currentUsersId is read
 * with a non-null assertion during field initialization. Every argument is read with toString(),
 * so a missing argument becomes the literal text "null" inside a Firestore path instead of
 * failing.
 */
class KitchenChefCityListFragment : Fragment() {
    /**
     * db, firestoreInstantiate and firestoreInstance all resolve to the default Firestore
     * instance, so they all reach the same database. db serves the one-shot reads,
     * firestoreInstantiate the list listener, and firestoreInstance backs listUser for the
     * favorite writes.
     */
    private val db: FirebaseFirestore = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * lateinit: it is assigned in onCreateView, and any read before that throws.
     */
    private lateinit var binding: FragmentKitchenChefCityListBinding
    /**
     * A fresh Section replaces this on every list rebuild, so it only ever refers to the latest
     * one.
     */
    private var handmadeListSection: Section? = null
    /**
     * Turns a chef's profileImage path into a storage reference that Glide can load.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Evaluated once at construction. It is the current user's uid that keys the favorite
     * documents on both sides.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of the per-user documents. Both sides of a favorite are written beneath it.
     */
    private val listUser: CollectionReference = firestoreInstance.collection("users")
    /**
     * Kept so the snapshot listener can be detached in onDestroyView and before a new one is
     * attached in onCreateView. It is null whenever no listener is active.
     */
    private var servicesListenerRegistration: ListenerRegistration? = null

    override fun onStart() {
        super.onStart()
        // Records this screen in the shared aFragmentView global. The snapshot listener compares
        // against this exact string, so the two must stay identical or list updates stop.
        aFragmentView = "KitchenChefCityListFragment"
    }

    /**
     * Sets the action-bar title from Firestore and installs the back handler. Both depend only on
     * the navigation arguments, not on the list listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The document path is kitchen/{kitchen}/kitchenType/{chef}. Its fields are keyed by
        // language code, and each holds the title text for that language.
        val docRef = db.collection("kitchen")
            .document(arguments?.getString("kitchen").toString())
            .collection("kitchenType").document(arguments?.getString("chef").toString())

        // Asynchronous: the title stays as it was until the read succeeds, and a failure only
        // logs.
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Falls back to the literal "Country" when the current language code matches
                    // none of the checks below. Each check is independent and at most one can
                    // match, so for language "de" only the "de" field is read. A matched code
                    // whose field is missing yields the text "null", because toString() on a null
                    // String? returns that word.
                    var city = "Country"
                    if (language == "ar") {
                        city = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        city = document.getString("en").toString()
                    }
                    if (language == "es") {
                        city = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        city = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        city = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        city = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        city = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        city = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        city = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        city = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        city = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        city = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        city = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        city = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        city = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        city = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        city = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        city = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        city = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        city = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        city = document.getString("th").toString()
                    }
                    if (language == "te") {
                        city = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        city = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        city = document.getString("mr").toString()
                    }
                    // The code "in" is looked up here under the field named "in", while the
                    // long-press dialog reads the chef's ind property for the same code.
                    if (language == "in") {
                        city = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        city = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        city = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        city = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        city = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        city = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        city = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        city = document.getString("pl").toString()
                    }

                    // The safe cast and the optional chain leave the title unchanged in three
                    // cases: the host is not an AppCompatActivity, it has no support action bar,
                    // or the fragment has no activity when the read returns.
                    val appCompatActivity = activity as? AppCompatActivity
                    val actionBar = appCompatActivity?.supportActionBar
                    actionBar?.title = city
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        // Tied to viewLifecycleOwner, so the callback is removed with the view, and a recreated
        // view registers a fresh one instead of stacking handlers.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Carries the location, kitchen and work arguments back. The chef argument is not part
            // of this bundle.
            val bundle = bundleOf(
                "countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "cityList" to arguments?.getString("cityList").toString(),
                "kitchen" to arguments?.getString("kitchen").toString(),
                "work" to arguments?.getString("work").toString()
            )
            // An enabled callback intercepts the back press, so the user goes to the city screen
            // through this explicit action rather than by a default pop of the back stack.
            view.findNavController().navigate(
                R.id.action_kitchenChefCityListFragment_to_kitchenChefCityFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated. Firestore delivers snapshot
        // callbacks later on the main thread, so binding is assigned by the time initRecyclerView
        // runs. The returned ListenerRegistration is kept and removed in onDestroyView.
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = servicesTypeListener(::initRecyclerView)
        binding = FragmentKitchenChefCityListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the listener before the view goes away, so no later snapshot reaches
     * initRecyclerView for a destroyed view. Clearing the field keeps the remove in onCreateView
     * from acting on a stale registration.
     */
    override fun onDestroyView() {
        servicesListenerRegistration?.remove()
        servicesListenerRegistration = null
        super.onDestroyView()
    }

    /**
     * Listens to the chef documents at
     * maps/{countryList}/state/{stateList}/city/{cityList}/kitchenChefs/{chef}/kitchen and hands
     * each rebuilt row list to onListen. It returns the registration so that the caller owns the
     * listener's lifetime.
     */
    private fun servicesTypeListener(onListen: (List<KotlinItem>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("maps")
            .document(arguments?.getString("countryList").toString()).collection("state")
            .document(arguments?.getString("stateList").toString()).collection("city")
            .document(arguments?.getString("cityList").toString()).collection("kitchenChefs")
            .document(arguments?.getString("chef").toString()).collection("kitchen")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // An error ends this callback without touching the list, so the rows already
                    // on screen stay.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }
                // The registration is removed in onDestroyView, so snapshots stop once this view
                // is gone. This marker check lets them rebuild the list only
                // while this fragment is the one that last ran onStart.
                if (aFragmentView == "KitchenChefCityListFragment") {

                    // Built fresh for every snapshot. Each snapshot carries the whole collection,
                    // so the list mirrors the current documents rather than applying changes.
                    val items = mutableListOf<KotlinItem>()
                    // A null snapshot skips the update entirely and leaves the old rows.
                    if (snapshot == null) {
                        return@addSnapshotListener
                    }
                    // Each document id becomes the row's uid, which is later used as
                    // currentSellerId and as the favorites key. A document whose toObject result
                    // is null is dropped, so three documents with one null mapping give two rows.
                    // An empty collection gives an empty list, which clears the screen.
                    // requireActivity() needs the fragment to be attached when the snapshot
                    // arrives.
                    snapshot.documents.forEach {
                        val uid = it.id
                        it.toObject(KitchenChefList::class.java)?.let { its ->
                            items.add(KitchenChefListItem(uid, its, requireActivity()))
                        }
                    }
                    onListen(items)
                }
            }
    }

    /**
     * Rebuilds the list from scratch for each snapshot. It installs a new layout manager and a new
     * single-Section adapter holding every item, and wires up the shared click listeners. The
     * previous adapter and its rows are discarded rather than diffed.
     */
    fun initRecyclerView(item: List<KotlinItem>) {
        binding.apply {
            // LinearLayoutManager defaults to a vertical list.
            kitchenChefCityListRecycler.layoutManager = LinearLayoutManager(activity)

            val adapter = GroupAdapter<GroupieViewHolder>().apply {
                // The !! on the next line holds because the section is assigned immediately before
                // it.
                handmadeListSection = Section(item)
                add(handmadeListSection!!)
                // onItemClick and onItemLongClick are properties created at construction, so the
                // same listener instances serve every adapter built here.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
            // Assigning the new adapter replaces the previous one and all of its rows.
            kitchenChefCityListRecycler.adapter = adapter
        }
    }

    /**
     * A tap on a chef row briefly shows the chef's name and opens the chef's info screen. Rows of
     * any other type do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is KitchenChefListItem) {
            // Shows the unlocalized name field, not the per-language name that the long-press
            // toast uses.
            Toast.makeText(context, item.kitchenChefList.name, Toast.LENGTH_SHORT).show()

            // Forwards every location argument, plus backKitchen set to this screen's marker
            // string and currentSellerId set to the tapped row's document id.
            val bundle = bundleOf(
                "countryList" to arguments?.getString("countryList").toString(),
                "stateList" to arguments?.getString("stateList").toString(),
                "cityList" to arguments?.getString("cityList").toString(),
                "kitchen" to arguments?.getString("kitchen").toString(),
                "work" to arguments?.getString("work").toString(),
                "chef" to arguments?.getString("chef").toString(),
                "backKitchen" to "KitchenChefCityListFragment",
                "currentSellerId" to item.uid
            )
            // findNavController walks up from the row's view to the NavController hosting this
            // screen.
            view.findNavController().navigate(
                R.id.action_kitchenChefCityListFragment_to_kitchenChefInfoFragment,
                bundle
            )
        }
    }

    /**
     * A long press opens an information dialog for the chef. It returns true to consume the press
     * for chef rows and false for any other row.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->
        if (item is KitchenChefListItem) {
            // Picks the chef's display name for the current language through a chain in which each
            // step keeps the previous value unless its own code matches. The start value is ""
            // unless the language is "ar", so an unlisted code such as "xx" ends with an empty
            // name. For example, language "ko" passes unchanged through every earlier step and
            // takes kitchenChefList.ko at country23.
            val country: String =
                if (language == "ar") {
                    item.kitchenChefList.ar
                } else {
                    ""
                }
            // country1 to country30 are only intermediate steps. Only the final result, name, is
            // used afterwards.
            val country1: String =
                if (language == "en") {
                    item.kitchenChefList.en
                } else {
                    country
                }
            val country2: String = if (language == "es") {
                item.kitchenChefList.es
            } else {
                country1
            }
            val country3: String = if (language == "fr") {
                item.kitchenChefList.fr
            } else {
                country2
            }
            val country4: String = if (language == "pt") {
                item.kitchenChefList.pt
            } else {
                country3
            }
            val country5: String = if (language == "zh") {
                item.kitchenChefList.zh
            } else {
                country4
            }
            val country6: String = if (language == "hi") {
                item.kitchenChefList.hi
            } else {
                country5
            }
            val country7: String = if (language == "fa") {
                item.kitchenChefList.fa
            } else {
                country6
            }
            val country8: String = if (language == "de") {
                item.kitchenChefList.de
            } else {
                country7
            }
            val country9: String = if (language == "ps") {
                item.kitchenChefList.ps
            } else {
                country8
            }
            val country10: String = if (language == "tr") {
                item.kitchenChefList.tr
            } else {
                country9
            }
            val country11: String = if (language == "bn") {
                item.kitchenChefList.bn
            } else {
                country10
            }
            val country12: String = if (language == "ru") {
                item.kitchenChefList.ru
            } else {
                country11
            }
            val country13: String = if (language == "ja") {
                item.kitchenChefList.ja
            } else {
                country12
            }
            val country14: String = if (language == "jv") {
                item.kitchenChefList.jv
            } else {
                country13
            }
            val country15: String = if (language == "ms") {
                item.kitchenChefList.ms
            } else {
                country14
            }
            val country16: String = if (language == "pa") {
                item.kitchenChefList.pa
            } else {
                country15
            }
            val country17: String = if (language == "vi") {
                item.kitchenChefList.vi
            } else {
                country16
            }
            val country18: String = if (language == "it") {
                item.kitchenChefList.it
            } else {
                country17
            }
            val country19: String = if (language == "ur") {
                item.kitchenChefList.ur
            } else {
                country18
            }
            // Language code "in" reads the property named ind.
            val country20: String = if (language == "in") {
                item.kitchenChefList.ind
            } else {
                country19
            }
            val country21: String = if (language == "am") {
                item.kitchenChefList.am
            } else {
                country20
            }
            val country22: String = if (language == "sw") {
                item.kitchenChefList.sw
            } else {
                country21
            }
            val country23: String = if (language == "ko") {
                item.kitchenChefList.ko
            } else {
                country22
            }
            val country24: String = if (language == "uk") {
                item.kitchenChefList.uk
            } else {
                country23
            }
            val country25: String = if (language == "sq") {
                item.kitchenChefList.sq
            } else {
                country24
            }
            val country26: String = if (language == "pl") {
                item.kitchenChefList.pl
            } else {
                country25
            }
            val country27: String = if (language == "el") {
                item.kitchenChefList.el
            } else {
                country26
            }
            val country28: String = if (language == "th") {
                item.kitchenChefList.th
            } else {
                country27
            }
            val country29: String = if (language == "ta") {
                item.kitchenChefList.ta
            } else {
                country28
            }
            val country30: String = if (language == "te") {
                item.kitchenChefList.te
            } else {
                country29
            }
            // Last link in the chain: "mr" selects the mr property, and otherwise the accumulated
            // value stands.
            val name: String = if (language == "mr") item.kitchenChefList.mr else country30
            // The toast shows the localized name, while the dialog title set below uses the
            // unlocalized name field.
            Toast.makeText(context, name, Toast.LENGTH_SHORT).show()

            // Inflated without a parent because setView supplies the container. Layout params on
            // the XML root are therefore not applied.
            val BuilderSocialMedia = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_main_information, null)

            // Each of these ids must exist in dialog_box_main_information, since the results are
            // used below without null checks.
            val bHeadText = BuilderSocialMedia.findViewById<TextView>(
                R.id.textDialogMainInformationName
            )
            val bHeadState = BuilderSocialMedia.findViewById<TextView>(
                R.id.textDialogMainInformationState
            )
            val bHeadCity = BuilderSocialMedia.findViewById<TextView>(
                R.id.textDialogMainInformationCity
            )
            val bHeadJob = BuilderSocialMedia.findViewById<TextView>(
                R.id.textDialogMainInformationJob
            )
            val bImageProfile = BuilderSocialMedia.findViewById<ImageView>(
                R.id.imageDialogMainInformation
            )
            // From their click handlers, bBtnSMFav removes the favorite and bBtnAddSMFav adds it.
            // This code makes one of them visible after the favorite read and swaps them on each
            // click.
            val bBtnGoodBye = BuilderSocialMedia.findViewById<Button>(
                R.id.btnDialogMainInformationOk
            )
            val bBtnSMLocation = BuilderSocialMedia.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationLocation
            )
            val bBtnSMFav = BuilderSocialMedia.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationFavorite
            )
            val bBtnSMPhone = BuilderSocialMedia.findViewById<FloatingActionButton>(
                R.id.btnDialogMainInformationPhone
            )
            val bBtnAddSMFav = BuilderSocialMedia.findViewById<FloatingActionButton>(
                R.id.btnAddDialogMainInformationFavorite
            )

            val dialogBuilder =
                AlertDialog.Builder(context).setView(BuilderSocialMedia)
                    .setTitle(item.kitchenChefList.name)

            // show() builds and displays the dialog at once. The favorite buttons and the job,
            // state and city labels are filled afterwards as their reads complete, so the dialog
            // can first appear partly empty. The returned dialog is kept so the OK button can
            // dismiss it.
            val notesInfo = dialogBuilder.show()

            // An empty profileImage shows the bundled placeholder. Otherwise the string is treated
            // as a Firebase Storage path and loaded by Glide, with the same placeholder shown
            // while it loads.
            if (0 < item.kitchenChefList.profileImage.length) {
                GlideApp.with(requireContext())
                    .load(storageInstance.getReference(item.kitchenChefList.profileImage))
                    .placeholder(R.drawable.image_ss)
                    .into(bImageProfile)
            } else {
                bImageProfile.setImageResource(R.drawable.image_ss)
            }

            // Holds the flag read from users/{me}/KitchenFavorite/{kitchen}/favorite seller/{chef
            // uid}. It is only used inside the success callback.
            var varFavorite: String? = null
            db.collection("users").document(currentUsersId).collection("KitchenFavorite")
                .document(arguments?.getString("kitchen").toString()).collection("favorite seller")
                .document(item.uid)
                .get()?.addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // A missing document still arrives as a snapshot, and its absent field
                        // becomes "null", so the add button is shown. Only the exact string "1"
                        // counts as already favorited.
                        varFavorite = document.getString("varFavorite").toString()
                        if (varFavorite == "1") {
                            bBtnSMFav.visibility = View.VISIBLE
                        } else {
                            bBtnAddSMFav.visibility = View.VISIBLE
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                ?.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }


            // Adds the chef to favorites with two separate writes of the same map, both keyed by
            // the kitchen argument. One goes under the current user's favorite seller collection
            // and one under the chef's favorite Subscribers collection. The writes are
            // independent, so one can succeed while the other fails, and each only logs its
            // outcome.
            bBtnAddSMFav.setOnClickListener {
                // varFavorite "1" is the marker that the read above checks. The coordinates and
                // image path are copied so the stored entry holds the chef's details on its own.
                val dataUsers = hashMapOf(
                    "city" to item.kitchenChefList.city,
                    "country" to item.kitchenChefList.country,
                    "state" to item.kitchenChefList.state,
                    "sector" to item.kitchenChefList.sector,
                    "phone" to item.kitchenChefList.phone,
                    "merchant" to item.kitchenChefList.name,
                    "merchant_uid" to item.uid,
                    "image" to item.kitchenChefList.profileImage,
                    "latitude" to item.kitchenChefList.latitudeVar,
                    "longitude" to item.kitchenChefList.longitudeVar,
                    "varFavorite" to "1"
                )

                // set() overwrites any earlier document at
                // users/{me}/KitchenFavorite/{kitchen}/favorite seller/{chef uid}, so adding twice
                // still leaves one entry.
                listUser.document(currentUsersId).collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite seller").document(item.uid)
                    .set(dataUsers)
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // Mirror entry on the chef's side at users/{chef
                // uid}/KitchenFavorite/{kitchen}/favorite Subscribers/{me}.
                listUser.document(item.uid).collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .set(dataUsers)
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // The buttons swap and the toast shows right away, before either write confirms. A
                // failed write leaves the dialog showing the new state until it is reopened and
                // the flag is read again.
                bBtnSMFav.visibility = View.VISIBLE
                bBtnAddSMFav.visibility = View.GONE
                Toast.makeText(
                    context,
                    getString(R.string.add_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Removes the favorite by deleting the same two documents that the add handler writes.
            bBtnSMFav.setOnClickListener {

                // Firestore treats deleting an absent document as success, so removing twice only
                // logs success again.
                listUser.document(currentUsersId).collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite seller").document(item.uid)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                listUser.document(item.uid).collection("KitchenFavorite")
                    .document(arguments?.getString("kitchen").toString())
                    .collection("favorite Subscribers").document(currentUsersId)
                    .delete()
                    .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                    .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

                // The same immediate swap as when adding, in reverse.
                bBtnSMFav.visibility = View.GONE
                bBtnAddSMFav.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    getString(R.string.romove_in_favorite_list),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Set synchronously from the localized name chosen above. It is empty when the
            // language matched none of the chain's codes.
            bHeadText.text = name
            bBtnSMPhone.setOnClickListener {
                val phone = item.kitchenChefList.phone
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call. Uri.encode escapes characters such as spaces, so "0555 12" becomes
                // "tel:0555%2012".
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone)))
                startActivity(intent)
            }
            bBtnGoodBye.setOnClickListener {
                // Dismisses the dialog that show() returned.
                notesInfo.dismiss()
            }
            bBtnSMLocation.setOnClickListener {
                val latitude = item.kitchenChefList.latitudeVar
                val longitude = item.kitchenChefList.longitudeVar

                // Only open the map when both coordinates are set
                if (latitude != 0.0 && longitude != 0.0) {
                    // Example: latitude 12.5 and longitude -4.25 append "12.5,-4.25" to the search
                    // base, and ACTION_VIEW hands the result to whatever app handles it.
                    val location = "https://maps.google.com/maps/search/" + latitude + "," + longitude
                    val u = Uri.parse(location)
                    val intent = Intent(Intent.ACTION_VIEW, u)
                    startActivity(intent)
                }
            }

            // Reads the job title at job/{sector}/{sector}/{job}, where the sector string names
            // both the document and its subcollection. The job, state and city reads run in
            // parallel and may finish in any order, each filling only its own label.
            db.collection("job")
                .document(item.kitchenChefList.sector)
                .collection(item.kitchenChefList.sector)
                .document(item.kitchenChefList.job)
                .get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)
                        // Same per-language lookup as the action-bar title, but with no fallback:
                        // an unmatched code leaves the job label as inflated, and a matched code
                        // with no field shows "null".
                        if (language == "ar") {
                            bHeadJob.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            bHeadJob.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            bHeadJob.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            bHeadJob.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            bHeadJob.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            bHeadJob.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            bHeadJob.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            bHeadJob.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            bHeadJob.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            bHeadJob.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            bHeadJob.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            bHeadJob.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            bHeadJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            bHeadJob.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            bHeadJob.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            bHeadJob.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            bHeadJob.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            bHeadJob.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            bHeadJob.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            bHeadJob.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            bHeadJob.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            bHeadJob.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            bHeadJob.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            bHeadJob.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            bHeadJob.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            bHeadJob.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            bHeadJob.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            bHeadJob.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            bHeadJob.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            bHeadJob.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            bHeadJob.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            bHeadJob.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            bHeadJob.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            bHeadJob.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            bHeadJob.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            bHeadJob.text = document.getString("pl").toString()
                        }

                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The state label comes from maps/{country}/state/{state}, the same tree the list
            // listener walks. It is keyed by the chef's own country and state fields rather than
            // by the navigation arguments.
            val db1: DocumentReference = db.collection("maps")
                .document(item.kitchenChefList.country)
                .collection("state")
                .document(item.kitchenChefList.state)
            db1.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // An unmatched code leaves the state label unchanged, and a matched code
                        // with no field shows "null".
                        if (language == "ar") {
                            bHeadState.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            bHeadState.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            bHeadState.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            bHeadState.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            bHeadState.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            bHeadState.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            bHeadState.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            bHeadState.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            bHeadState.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            bHeadState.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            bHeadState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            bHeadState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            bHeadState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            bHeadState.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            bHeadState.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            bHeadState.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            bHeadState.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            bHeadState.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            bHeadState.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            bHeadState.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            bHeadState.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            bHeadState.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            bHeadState.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            bHeadState.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            bHeadState.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            bHeadState.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            bHeadState.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            bHeadState.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            bHeadState.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            bHeadState.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            bHeadState.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            bHeadState.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            bHeadState.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            bHeadState.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            bHeadState.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            bHeadState.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // The city label reads one level deeper, at maps/{country}/state/{state}/city/{city},
            // again from the chef's own fields.
            val db2: DocumentReference = db.collection("maps")
                .document(item.kitchenChefList.country)
                .collection("state")
                .document(item.kitchenChefList.state)
                .collection("city")
                .document(item.kitchenChefList.city)
            db2.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: " + document.data)

                        // Same rule as the state label: no fallback text for unmatched codes.
                        if (language == "ar") {
                            bHeadCity.text = document.getString("ar").toString()
                        }
                        if (language == "en") {
                            bHeadCity.text = document.getString("en").toString()
                        }
                        if (language == "es") {
                            bHeadCity.text = document.getString("es").toString()
                        }
                        if (language == "fr") {
                            bHeadCity.text = document.getString("fr").toString()
                        }
                        if (language == "pt") {
                            bHeadCity.text = document.getString("pt").toString()
                        }
                        if (language == "zh") {
                            bHeadCity.text = document.getString("zh").toString()
                        }
                        if (language == "hi") {
                            bHeadCity.text = document.getString("hi").toString()
                        }
                        if (language == "fa") {
                            bHeadCity.text = document.getString("fa").toString()
                        }
                        if (language == "it") {
                            bHeadCity.text = document.getString("it").toString()
                        }
                        if (language == "vi") {
                            bHeadCity.text = document.getString("vi").toString()
                        }
                        if (language == "th") {
                            bHeadCity.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            bHeadCity.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            bHeadCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            bHeadCity.text = document.getString("mr").toString()
                        }
                        if (language == "jv") {
                            bHeadCity.text = document.getString("jv").toString()
                        }
                        if (language == "pa") {
                            bHeadCity.text = document.getString("pa").toString()
                        }
                        if (language == "bn") {
                            bHeadCity.text = document.getString("bn").toString()
                        }
                        if (language == "ru") {
                            bHeadCity.text = document.getString("ru").toString()
                        }
                        if (language == "ja") {
                            bHeadCity.text = document.getString("ja").toString()
                        }
                        if (language == "tr") {
                            bHeadCity.text = document.getString("tr").toString()
                        }
                        if (language == "de") {
                            bHeadCity.text = document.getString("de").toString()
                        }
                        if (language == "ps") {
                            bHeadCity.text = document.getString("ps").toString()
                        }
                        if (language == "ur") {
                            bHeadCity.text = document.getString("ur").toString()
                        }
                        if (language == "ms") {
                            bHeadCity.text = document.getString("ms").toString()
                        }
                        if (language == "th") {
                            bHeadCity.text = document.getString("th").toString()
                        }
                        if (language == "te") {
                            bHeadCity.text = document.getString("te").toString()
                        }
                        if (language == "ta") {
                            bHeadCity.text = document.getString("ta").toString()
                        }
                        if (language == "mr") {
                            bHeadCity.text = document.getString("mr").toString()
                        }
                        if (language == "in") {
                            bHeadCity.text = document.getString("in").toString()
                        }
                        if (language == "uk") {
                            bHeadCity.text = document.getString("uk").toString()
                        }
                        if (language == "am") {
                            bHeadCity.text = document.getString("am").toString()
                        }
                        if (language == "sw") {
                            bHeadCity.text = document.getString("sw").toString()
                        }
                        if (language == "ko") {
                            bHeadCity.text = document.getString("ko").toString()
                        }
                        if (language == "el") {
                            bHeadCity.text = document.getString("el").toString()
                        }
                        if (language == "sq") {
                            bHeadCity.text = document.getString("sq").toString()
                        }
                        if (language == "pl") {
                            bHeadCity.text = document.getString("pl").toString()
                        }
                    } else {
                        Log.d("ContentValues", "No such document")
                    }
                }
                .addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
            // Consumes the long press once the dialog is open. The pending reads and any later
            // button clicks carry on after this returns.
            return@OnItemLongClickListener true
        } else {
            // Rows that are not chef rows leave the press unconsumed.
            return@OnItemLongClickListener false
        }
    }

    /**
     * Reports whether the active network uses Wi-Fi, cellular or Ethernet transport. No active
     * network gives null capabilities and therefore false. A network over some other transport,
     * such as Bluetooth alone, also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork and getNetworkCapabilities require API 23 or higher.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        )
                || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }

}
