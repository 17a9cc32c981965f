/*
 * Shows the entries stored under one animals product document in Firestore as a list, and sends
 * the user on with the entry they tap. onCreateView opens a snapshot listener on
 * animals/{products}/animals. Each accepted snapshot becomes AddAnimalsItem rows, which
 * initRecyclerView puts into a fresh adapter whose click handler is onItemClick. The product's
 * localized names arrive as "xxProducts" arguments: one of them sets the action-bar title, and all
 * are copied into the outgoing bundles along with the tapped entry's "xxProductsType" names, its
 * image and its document id. The screen that follows a tap depends on the "ad_method_animals"
 * preference read in onStart, which either routes directly or opens a dialog where the user picks
 * the route.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentAddAnimalsOneBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.animals.add_animal.AddAnimals
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.AddAnimalsItem

/**
 * Lifecycle order matters here: onCreateView registers the listener and inflates binding,
 * onViewCreated sets the title, nameVal and the button and back handlers, onStart marks the screen
 * as current and reads the ad method, and onDestroyView detaches the listener so no snapshot
 * reaches a destroyed view.
 */
class AddAnimalsOneFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by initRecyclerView and onViewCreated, so nothing may
     * touch it before inflation or after the view is destroyed.
     */
    private lateinit var binding: FragmentAddAnimalsOneBinding
    /**
     * Recreated on every accepted snapshot in initRecyclerView; it always wraps the rows currently
     * on screen.
     */
    private lateinit var addAnimalsOneSection: Section
    /**
     * Localized action-bar title. It stays empty when language matches none of the codes in
     * onViewCreated. It becomes the text "null" when the matching argument is absent, because
     * toString() on a null String? returns "null".
     */
    private var titleVar = ""
    /**
     * Handle of the live Firestore listener. It is set in onCreateView and cleared in
     * onDestroyView, so each recreated view gets its own registration and no two stay active for
     * one view.
     */
    private var addAnimalsOneRegistration: ListenerRegistration? = null
    /**
     * Created on first use, which is when onCreateView registers the listener.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }
    /**
     * The five pieces are joined in onViewCreated in order 1 through 5 to set nameVal. Changing
     * any piece or the order changes the package name the listener accepts.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds this placeholder until onViewCreated assigns the joined pieces. The listener compares
     * the running package name with whatever this holds when a snapshot arrives.
     */
    private var nameVal = " TODO()"
    /**
     * Expected to be "origin", "type" or "my_choice", read from preferences in onStart;
     * onItemClick branches on it. Any other stored value makes a tap show only the toast, with no
     * navigation and no dialog.
     */
    private var adMethodAnimalsVar = "my_choice"

    /**
     * Runs after onCreateView, so binding is already inflated and the snapshot listener is already
     * registered when these handlers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the argument whose key prefix equals the current language is read; for example,
        // language "de" reads "deProducts". The checks are separate ifs rather than else-if, but
        // the codes are distinct, so at most one of them assigns titleVar.
        if (language == "ar") titleVar = arguments?.getString("arProducts").toString()
        if (language == "en") titleVar = arguments?.getString("enProducts").toString()
        if (language == "es") titleVar = arguments?.getString("esProducts").toString()
        if (language == "fr") titleVar = arguments?.getString("frProducts").toString()
        if (language == "pt") titleVar = arguments?.getString("ptProducts").toString()
        if (language == "zh") titleVar = arguments?.getString("zhProducts").toString()
        if (language == "hi") titleVar = arguments?.getString("hiProducts").toString()
        if (language == "fa") titleVar = arguments?.getString("faProducts").toString()
        if (language == "de") titleVar = arguments?.getString("deProducts").toString()
        if (language == "ps") titleVar = arguments?.getString("psProducts").toString()
        if (language == "tr") titleVar = arguments?.getString("trProducts").toString()
        if (language == "bn") titleVar = arguments?.getString("bnProducts").toString()
        if (language == "ru") titleVar = arguments?.getString("ruProducts").toString()
        if (language == "ja") titleVar = arguments?.getString("jaProducts").toString()
        if (language == "jv") titleVar = arguments?.getString("jvProducts").toString()
        if (language == "ms") titleVar = arguments?.getString("msProducts").toString()
        if (language == "pa") titleVar = arguments?.getString("paProducts").toString()
        if (language == "vi") titleVar = arguments?.getString("viProducts").toString()
        if (language == "it") titleVar = arguments?.getString("itProducts").toString()
        if (language == "ur") titleVar = arguments?.getString("urProducts").toString()
        // Indonesian is matched under the legacy Java locale code "in", so the key read is
        // "inProducts".
        if (language == "in") titleVar = arguments?.getString("inProducts").toString()
        if (language == "uk") titleVar = arguments?.getString("ukProducts").toString()
        if (language == "sq") titleVar = arguments?.getString("sqProducts").toString()
        if (language == "el") titleVar = arguments?.getString("elProducts").toString()
        if (language == "sw") titleVar = arguments?.getString("swProducts").toString()
        if (language == "ko") titleVar = arguments?.getString("koProducts").toString()
        if (language == "am") titleVar = arguments?.getString("amProducts").toString()
        if (language == "po") titleVar = arguments?.getString("poProducts").toString()
        if (language == "pl") titleVar = arguments?.getString("plProducts").toString()
        if (language == "th") titleVar = arguments?.getString("thProducts").toString()
        if (language == "ta") titleVar = arguments?.getString("taProducts").toString()
        if (language == "te") titleVar = arguments?.getString("teProducts").toString()
        if (language == "mr") titleVar = arguments?.getString("mrProducts").toString()
        (activity as AppCompatActivity).supportActionBar?.title = titleVar
        // Expected package name, compared against the running app before the list is shown
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 +nameVal5
        // The bottom button opens the user's list for this product. It forwards the product names
        // and document id, and adds "Source" set to "Animals One" to mark this screen as the
        // caller.
        binding.fcbAnimalsAddOne.setOnClickListener {
            // Values are read from arguments at click time. A missing key is still put into the
            // bundle, as the text "null", rather than being left out.
            val bundle = bundleOf(
                "arProducts" to arguments?.getString("arProducts").toString(),
                "enProducts" to arguments?.getString("enProducts").toString(),
                "frProducts" to arguments?.getString("frProducts").toString(),
                "esProducts" to arguments?.getString("esProducts").toString(),
                "faProducts" to arguments?.getString("faProducts").toString(),
                "deProducts" to arguments?.getString("deProducts").toString(),
                "zhProducts" to arguments?.getString("zhProducts").toString(),
                "paProducts" to arguments?.getString("paProducts").toString(),
                "psProducts" to arguments?.getString("psProducts").toString(),
                "ptProducts" to arguments?.getString("ptProducts").toString(),
                "bnProducts" to arguments?.getString("bnProducts").toString(),
                "urProducts" to arguments?.getString("urProducts").toString(),
                "itProducts" to arguments?.getString("itProducts").toString(),
                "viProducts" to arguments?.getString("viProducts").toString(),
                "ruProducts" to arguments?.getString("ruProducts").toString(),
                "msProducts" to arguments?.getString("msProducts").toString(),
                "jvProducts" to arguments?.getString("jvProducts").toString(),
                "jaProducts" to arguments?.getString("jaProducts").toString(),
                "trProducts" to arguments?.getString("trProducts").toString(),
                "hiProducts" to arguments?.getString("hiProducts").toString(),
                "inProducts" to arguments?.getString("inProducts").toString(),
                "sqProducts" to arguments?.getString("sqProducts").toString(),
                "elProducts" to arguments?.getString("elProducts").toString(),
                "plProducts" to arguments?.getString("plProducts").toString(),
                "ukProducts" to arguments?.getString("ukProducts").toString(),
                "thProducts" to arguments?.getString("thProducts").toString(),
                "taProducts" to arguments?.getString("taProducts").toString(),
                "teProducts" to arguments?.getString("teProducts").toString(),
                "mrProducts" to arguments?.getString("mrProducts").toString(),
                "products" to arguments?.getString("products").toString(),
                "Source" to "Animals One"
            )
            // Uses the action from this fragment to the my-list fragment. The action id must exist
            // in the navigation graph from the current destination, or navigate throws.
            view.findNavController()
                .navigate(R.id.action_addAnimalsOneFragment_to_animalsProductsMyListFragment, bundle)
        }
        // Added with enabled set to false, so the dispatcher skips it and back presses get the
        // default behaviour unless the callback is enabled. Because it is tied to
        // viewLifecycleOwner, it is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Only the product document id is passed to the new-animal screen; the localized names
            // are not sent back.
            val bundle = bundleOf("products" to arguments?.getString("products").toString())
            view.findNavController()
                .navigate(R.id.action_addAnimalsOneFragment_to_addAnimalsNewFragment, bundle)
        }
    }

    /**
     * Runs every time the screen becomes visible again, so returning from another screen marks it
     * as current once more and picks up any change to the ad method preference.
     */
    override fun onStart() {
        super.onStart()
        // Global screen marker checked by the snapshot listener. While another screen has
        // overwritten it, incoming snapshots are dropped and the list is not redrawn.
        aFragmentView = "AddAnimalsOneFragment"
        // Falls back to "my_choice" when the key is absent, so by default a tap opens the chooser
        // dialog.
        adMethodAnimalsVar = requireActivity().getSharedPreferences("advertisements", Context.MODE_PRIVATE).getString("ad_method_animals", "my_choice").toString()
    }

    /**
     * Starts the data feed before returning the view, so the list fills in once the first accepted
     * snapshot arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers before binding is assigned. Since initRecyclerView reads binding, the first
        // snapshot callback has to be delivered after this method returns. A new registration is
        // made every time the view is recreated, for example on return from the back stack.
        addAnimalsOneRegistration = addAnimalsOneListener(this::initRecyclerView)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAddAnimalsOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops snapshot delivery so later callbacks cannot reach a destroyed binding. Setting the
        // field to null leaves no stale handle for the next view.
        addAnimalsOneRegistration?.remove()
        addAnimalsOneRegistration = null
    }

    /**
     * Watches animals/{products}/animals and calls onListen with the complete row list on each
     * accepted change. It returns the registration, which the caller has to remove.
     */
    private fun addAnimalsOneListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // The parent document id is the "products" argument. If that argument is missing, the id
        // becomes the text "null" and the listener watches that document's subcollection.
        return firestoreInstantiate.collection("animals")
            .document(arguments?.getString("products").toString()).collection("animals")
            .addSnapshotListener { firebaseQuerySnapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException != null) {
                    // On a query error nothing is redrawn, so the list keeps the rows from the
                    // last accepted snapshot.
                    return@addSnapshotListener
                }
                // Both gates must hold: the screen marker set in onStart, and the running package
                // name equal to nameVal. Otherwise the snapshot is ignored and the list stays as
                // it was.
                if (aFragmentView == "AddAnimalsOneFragment" && requireActivity().packageName == nameVal) {
                    val items = mutableListOf<Item>()
                    // A null snapshot ends the callback before any rows are built.
                    if (firebaseQuerySnapshot == null) {
                        return@addSnapshotListener
                    }
                    // Rows follow the snapshot's document order. A document whose toObject returns
                    // null is skipped, so the list can have fewer rows than the snapshot has
                    // documents.
                    firebaseQuerySnapshot.documents.forEach {
                        // The Firestore document id is kept as uid and later forwarded as
                        // "productsType".
                        val uid = it.id
                        it.toObject(AddAnimals::class.java)?.let { items1 ->
                            items.add(
                                AddAnimalsItem(
                                    uid,
                                    items1,
                                    requireActivity()
                                )
                            )
                        }
                    }
                    // The full list is passed every time, so the view is rebuilt from scratch
                    // rather than updated item by item.
                    onListen(items)
                }
            }
    }

    /**
     * Replaces the layout manager, adapter and section on every call. As a result, each snapshot
     * resets the scroll position and drops the previous adapter.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.animalsAddOneRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Wraps the new rows; an empty list gives an empty section and a blank screen.
                addAnimalsOneSection = Section(item)
                add(addAnimalsOneSection)
                // The same onItemClick instance is attached to each new adapter.
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Initialized when the fragment is constructed, before any view exists. It reads arguments,
     * language and adMethodAnimalsVar at click time, not when it is created.
     */
    val onItemClick = OnItemClickListener { item, view ->
        if (item is AddAnimalsItem) {
            // Picks the tapped entry's name in the current language for the toast and the dialog
            // title. It stays empty when no code matches.
            var itemSelect = ""
            if (language == "ar") itemSelect = item.addAnimals.ar
            if (language == "en") itemSelect = item.addAnimals.en
            if (language == "es") itemSelect = item.addAnimals.es
            if (language == "fr") itemSelect = item.addAnimals.fr
            if (language == "pt") itemSelect = item.addAnimals.pt
            if (language == "zh") itemSelect = item.addAnimals.zh
            if (language == "hi") itemSelect = item.addAnimals.hi
            if (language == "fa") itemSelect = item.addAnimals.fa
            if (language == "de") itemSelect = item.addAnimals.de
            if (language == "ps") itemSelect = item.addAnimals.ps
            if (language == "tr") itemSelect = item.addAnimals.tr
            if (language == "bn") itemSelect = item.addAnimals.bn
            if (language == "ru") itemSelect = item.addAnimals.ru
            if (language == "ja") itemSelect = item.addAnimals.ja
            if (language == "jv") itemSelect = item.addAnimals.jv
            if (language == "ms") itemSelect = item.addAnimals.ms
            if (language == "pa") itemSelect = item.addAnimals.pa
            if (language == "vi") itemSelect = item.addAnimals.vi
            if (language == "it") itemSelect = item.addAnimals.it
            if (language == "ur") itemSelect = item.addAnimals.ur
            // The code "in" reads the field named ind.
            if (language == "in") itemSelect = item.addAnimals.ind
            if (language == "uk") itemSelect = item.addAnimals.uk
            if (language == "sq") itemSelect = item.addAnimals.sq
            if (language == "el") itemSelect = item.addAnimals.el
            if (language == "pl") itemSelect = item.addAnimals.pl
            if (language == "sw") itemSelect = item.addAnimals.sw
            if (language == "ko") itemSelect = item.addAnimals.ko
            if (language == "am") itemSelect = item.addAnimals.am
            if (language == "th") itemSelect = item.addAnimals.th
            if (language == "te") itemSelect = item.addAnimals.te
            if (language == "ta") itemSelect = item.addAnimals.ta
            if (language == "mr") itemSelect = item.addAnimals.mr
            // Shown on every tap on an AddAnimalsItem, whatever the ad method; taps on other item
            // types do nothing at all.
            Toast.makeText(context, itemSelect, Toast.LENGTH_SHORT)
                .show()

            // Routes straight to the second add screen without asking. The three method checks are
            // separate ifs, but they compare one value against distinct strings, so at most one
            // branch runs.
            if (adMethodAnimalsVar == "origin") {
                // Product names use the "Products" suffix and the tapped entry's names use the
                // "ProductsType" suffix. "products" is the parent document id and "productsType"
                // is the entry's document id, which together give the path
                // animals/{products}/animals/{productsType}.
                val bundle = bundleOf(
                    "arProducts" to arguments?.getString("arProducts").toString(),
                    "enProducts" to arguments?.getString("enProducts").toString(),
                    "frProducts" to arguments?.getString("frProducts").toString(),
                    "esProducts" to arguments?.getString("esProducts").toString(),
                    "faProducts" to arguments?.getString("faProducts").toString(),
                    "deProducts" to arguments?.getString("deProducts").toString(),
                    "zhProducts" to arguments?.getString("zhProducts").toString(),
                    "paProducts" to arguments?.getString("paProducts").toString(),
                    "psProducts" to arguments?.getString("psProducts").toString(),
                    "ptProducts" to arguments?.getString("ptProducts").toString(),
                    "bnProducts" to arguments?.getString("bnProducts").toString(),
                    "urProducts" to arguments?.getString("urProducts").toString(),
                    "itProducts" to arguments?.getString("itProducts").toString(),
                    "viProducts" to arguments?.getString("viProducts").toString(),
                    "ruProducts" to arguments?.getString("ruProducts").toString(),
                    "msProducts" to arguments?.getString("msProducts").toString(),
                    "jvProducts" to arguments?.getString("jvProducts").toString(),
                    "jaProducts" to arguments?.getString("jaProducts").toString(),
                    "trProducts" to arguments?.getString("trProducts").toString(),
                    "hiProducts" to arguments?.getString("hiProducts").toString(),
                    "inProducts" to arguments?.getString("inProducts").toString(),
                    "sqProducts" to arguments?.getString("sqProducts").toString(),
                    "elProducts" to arguments?.getString("elProducts").toString(),
                    "plProducts" to arguments?.getString("plProducts").toString(),
                    "ukProducts" to arguments?.getString("ukProducts").toString(),
                    "sqProducts" to arguments?.getString("sqProducts").toString(),
                    "amProducts" to arguments?.getString("amProducts").toString(),
                    "swProducts" to arguments?.getString("swProducts").toString(),
                    "koProducts" to arguments?.getString("koProducts").toString(),
                    "thProducts" to arguments?.getString("thProducts").toString(),
                    "teProducts" to arguments?.getString("teProducts").toString(),
                    "taProducts" to arguments?.getString("taProducts").toString(),
                    "mrProducts" to arguments?.getString("mrProducts").toString(),
                    "imageProducts" to arguments?.getString("imageProducts").toString(),
                    "arProductsType" to item.addAnimals.ar,
                    "enProductsType" to item.addAnimals.en,
                    "frProductsType" to item.addAnimals.fr,
                    "esProductsType" to item.addAnimals.es,
                    "faProductsType" to item.addAnimals.fa,
                    "deProductsType" to item.addAnimals.de,
                    "zhProductsType" to item.addAnimals.zh,
                    "paProductsType" to item.addAnimals.pa,
                    "psProductsType" to item.addAnimals.ps,
                    "ptProductsType" to item.addAnimals.pt,
                    "bnProductsType" to item.addAnimals.bn,
                    "urProductsType" to item.addAnimals.ur,
                    "itProductsType" to item.addAnimals.it,
                    "viProductsType" to item.addAnimals.vi,
                    "ruProductsType" to item.addAnimals.ru,
                    "msProductsType" to item.addAnimals.ms,
                    "jvProductsType" to item.addAnimals.jv,
                    "jaProductsType" to item.addAnimals.ja,
                    "trProductsType" to item.addAnimals.tr,
                    "hiProductsType" to item.addAnimals.hi,
                    "inProductsType" to item.addAnimals.ind,
                    "sqProductsType" to item.addAnimals.sq,
                    "elProductsType" to item.addAnimals.el,
                    "plProductsType" to item.addAnimals.pl,
                    "ukProductsType" to item.addAnimals.uk,
                    "amProductsType" to item.addAnimals.am,
                    "swProductsType" to item.addAnimals.sw,
                    "koProductsType" to item.addAnimals.ko,
                    "thProductsType" to item.addAnimals.th,
                    "taProductsType" to item.addAnimals.ta,
                    "teProductsType" to item.addAnimals.te,
                    "mrProductsType" to item.addAnimals.mr,
                    "imageProductsType" to item.addAnimals.image,
                    "products" to arguments?.getString("products").toString(),
                    "productsType" to item.uid
                )
                // Navigates with the view the click listener received, which is the row's view.
                // findNavController walks up from it to the navigation host.
                view.findNavController()
                    .navigate(
                        R.id.action_addAnimalsOneFragment_to_addAnimalsTwoFragment,
                        bundle
                    )
            }
            // Builds the same bundle as the origin branch; only the destination differs, which
            // here is the type screen.
            if (adMethodAnimalsVar == "type") {

                val bundle = bundleOf(
                    "arProducts" to arguments?.getString("arProducts").toString(),
                    "enProducts" to arguments?.getString("enProducts").toString(),
                    "frProducts" to arguments?.getString("frProducts").toString(),
                    "esProducts" to arguments?.getString("esProducts").toString(),
                    "faProducts" to arguments?.getString("faProducts").toString(),
                    "deProducts" to arguments?.getString("deProducts").toString(),
                    "zhProducts" to arguments?.getString("zhProducts").toString(),
                    "paProducts" to arguments?.getString("paProducts").toString(),
                    "psProducts" to arguments?.getString("psProducts").toString(),
                    "ptProducts" to arguments?.getString("ptProducts").toString(),
                    "bnProducts" to arguments?.getString("bnProducts").toString(),
                    "urProducts" to arguments?.getString("urProducts").toString(),
                    "itProducts" to arguments?.getString("itProducts").toString(),
                    "viProducts" to arguments?.getString("viProducts").toString(),
                    "ruProducts" to arguments?.getString("ruProducts").toString(),
                    "msProducts" to arguments?.getString("msProducts").toString(),
                    "jvProducts" to arguments?.getString("jvProducts").toString(),
                    "jaProducts" to arguments?.getString("jaProducts").toString(),
                    "trProducts" to arguments?.getString("trProducts").toString(),
                    "hiProducts" to arguments?.getString("hiProducts").toString(),
                    "inProducts" to arguments?.getString("inProducts").toString(),
                    "sqProducts" to arguments?.getString("sqProducts").toString(),
                    "elProducts" to arguments?.getString("elProducts").toString(),
                    "plProducts" to arguments?.getString("plProducts").toString(),
                    "ukProducts" to arguments?.getString("ukProducts").toString(),
                    "sqProducts" to arguments?.getString("sqProducts").toString(),
                    "amProducts" to arguments?.getString("amProducts").toString(),
                    "swProducts" to arguments?.getString("swProducts").toString(),
                    "koProducts" to arguments?.getString("koProducts").toString(),
                    "thProducts" to arguments?.getString("thProducts").toString(),
                    "teProducts" to arguments?.getString("teProducts").toString(),
                    "taProducts" to arguments?.getString("taProducts").toString(),
                    "mrProducts" to arguments?.getString("mrProducts").toString(),
                    "imageProducts" to arguments?.getString("imageProducts").toString(),
                    "arProductsType" to item.addAnimals.ar,
                    "enProductsType" to item.addAnimals.en,
                    "frProductsType" to item.addAnimals.fr,
                    "esProductsType" to item.addAnimals.es,
                    "faProductsType" to item.addAnimals.fa,
                    "deProductsType" to item.addAnimals.de,
                    "zhProductsType" to item.addAnimals.zh,
                    "paProductsType" to item.addAnimals.pa,
                    "psProductsType" to item.addAnimals.ps,
                    "ptProductsType" to item.addAnimals.pt,
                    "bnProductsType" to item.addAnimals.bn,
                    "urProductsType" to item.addAnimals.ur,
                    "itProductsType" to item.addAnimals.it,
                    "viProductsType" to item.addAnimals.vi,
                    "ruProductsType" to item.addAnimals.ru,
                    "msProductsType" to item.addAnimals.ms,
                    "jvProductsType" to item.addAnimals.jv,
                    "jaProductsType" to item.addAnimals.ja,
                    "trProductsType" to item.addAnimals.tr,
                    "hiProductsType" to item.addAnimals.hi,
                    "inProductsType" to item.addAnimals.ind,
                    "sqProductsType" to item.addAnimals.sq,
                    "elProductsType" to item.addAnimals.el,
                    "plProductsType" to item.addAnimals.pl,
                    "ukProductsType" to item.addAnimals.uk,
                    "amProductsType" to item.addAnimals.am,
                    "swProductsType" to item.addAnimals.sw,
                    "koProductsType" to item.addAnimals.ko,
                    "thProductsType" to item.addAnimals.th,
                    "taProductsType" to item.addAnimals.ta,
                    "teProductsType" to item.addAnimals.te,
                    "mrProductsType" to item.addAnimals.mr,
                    "imageProductsType" to item.addAnimals.image,
                    "products" to arguments?.getString("products").toString(),
                    "productsType" to item.uid
                )
                view.findNavController()
                    .navigate(
                        R.id.action_addAnimalsOneFragment_to_addAnimalsTypeFragment,
                        bundle
                    )
            }
            // Lets the user choose the route on each tap, through a dialog built from
            // dialog_box_animals_method_ad.
            if (adMethodAnimalsVar == "my_choice") {
                // Inflated with a null parent because the AlertDialog attaches the view itself.
                // The root's layout parameters from XML are therefore not applied.
                val dialogAdMethodAnimals = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_box_animals_method_ad, null)
                val buttonOrigin =
                    dialogAdMethodAnimals.findViewById<Button>(R.id.buttonAnimalsMethodAdOrigin)
                val buttonType =
                    dialogAdMethodAnimals.findViewById<Button>(R.id.buttonAnimalsMethodAdType)
                val buttonCancel =
                    dialogAdMethodAnimals.findViewById<Button>(R.id.buttonAnimalsMethodAdCancel)
                val imageAnimalsAd =
                    dialogAdMethodAnimals.findViewById<ImageView>(R.id.imageAnimalsMethodAd)

                // show() builds the dialog, displays it and returns it. The buttons below need
                // that returned instance to dismiss it.
                val dialogBox = AlertDialog.Builder(context)
                    .setView(dialogAdMethodAnimals)
                    .setTitle(itemSelect)
                    .show()
                // An empty image URL skips Glide and shows the placeholder drawable directly.
                // Otherwise Glide shows the placeholder while the image loads.
                if (item.addAnimals.image.isNotEmpty())
                    GlideApp.with(requireContext()).load(item.addAnimals.image)
                        .placeholder(R.drawable.image_ss).into(imageAnimalsAd)
                else imageAnimalsAd.setImageResource(R.drawable.image_ss)
                // Navigates first, then dismisses. The dialog is not tied to the navigation
                // destination, so without the dismiss it would stay open over the next screen.
                buttonOrigin.setOnClickListener {
                    val bundle = bundleOf(
                        "arProducts" to arguments?.getString("arProducts").toString(),
                        "enProducts" to arguments?.getString("enProducts").toString(),
                        "frProducts" to arguments?.getString("frProducts").toString(),
                        "esProducts" to arguments?.getString("esProducts").toString(),
                        "faProducts" to arguments?.getString("faProducts").toString(),
                        "deProducts" to arguments?.getString("deProducts").toString(),
                        "zhProducts" to arguments?.getString("zhProducts").toString(),
                        "paProducts" to arguments?.getString("paProducts").toString(),
                        "psProducts" to arguments?.getString("psProducts").toString(),
                        "ptProducts" to arguments?.getString("ptProducts").toString(),
                        "bnProducts" to arguments?.getString("bnProducts").toString(),
                        "urProducts" to arguments?.getString("urProducts").toString(),
                        "itProducts" to arguments?.getString("itProducts").toString(),
                        "viProducts" to arguments?.getString("viProducts").toString(),
                        "ruProducts" to arguments?.getString("ruProducts").toString(),
                        "msProducts" to arguments?.getString("msProducts").toString(),
                        "jvProducts" to arguments?.getString("jvProducts").toString(),
                        "jaProducts" to arguments?.getString("jaProducts").toString(),
                        "trProducts" to arguments?.getString("trProducts").toString(),
                        "hiProducts" to arguments?.getString("hiProducts").toString(),
                        "inProducts" to arguments?.getString("inProducts").toString(),
                        "sqProducts" to arguments?.getString("sqProducts").toString(),
                        "elProducts" to arguments?.getString("elProducts").toString(),
                        "plProducts" to arguments?.getString("plProducts").toString(),
                        "ukProducts" to arguments?.getString("ukProducts").toString(),
                        "sqProducts" to arguments?.getString("sqProducts").toString(),
                        "amProducts" to arguments?.getString("amProducts").toString(),
                        "swProducts" to arguments?.getString("swProducts").toString(),
                        "koProducts" to arguments?.getString("koProducts").toString(),
                        "thProducts" to arguments?.getString("thProducts").toString(),
                        "taProducts" to arguments?.getString("taProducts").toString(),
                        "teProducts" to arguments?.getString("teProducts").toString(),
                        "mrProducts" to arguments?.getString("mrProducts").toString(),
                        "imageProducts" to arguments?.getString("imageProducts").toString(),
                        "arProductsType" to item.addAnimals.ar,
                        "enProductsType" to item.addAnimals.en,
                        "frProductsType" to item.addAnimals.fr,
                        "esProductsType" to item.addAnimals.es,
                        "faProductsType" to item.addAnimals.fa,
                        "deProductsType" to item.addAnimals.de,
                        "zhProductsType" to item.addAnimals.zh,
                        "paProductsType" to item.addAnimals.pa,
                        "psProductsType" to item.addAnimals.ps,
                        "ptProductsType" to item.addAnimals.pt,
                        "bnProductsType" to item.addAnimals.bn,
                        "urProductsType" to item.addAnimals.ur,
                        "itProductsType" to item.addAnimals.it,
                        "viProductsType" to item.addAnimals.vi,
                        "ruProductsType" to item.addAnimals.ru,
                        "msProductsType" to item.addAnimals.ms,
                        "jvProductsType" to item.addAnimals.jv,
                        "jaProductsType" to item.addAnimals.ja,
                        "trProductsType" to item.addAnimals.tr,
                        "hiProductsType" to item.addAnimals.hi,
                        "inProductsType" to item.addAnimals.ind,
                        "sqProductsType" to item.addAnimals.sq,
                        "elProductsType" to item.addAnimals.el,
                        "plProductsType" to item.addAnimals.pl,
                        "ukProductsType" to item.addAnimals.uk,
                        "amProductsType" to item.addAnimals.am,
                        "swProductsType" to item.addAnimals.sw,
                        "koProductsType" to item.addAnimals.ko,
                        "thProductsType" to item.addAnimals.th,
                        "taProductsType" to item.addAnimals.ta,
                        "teProductsType" to item.addAnimals.te,
                        "mrProductsType" to item.addAnimals.mr,
                        "imageProductsType" to item.addAnimals.image,
                        "products" to arguments?.getString("products").toString(),
                        "productsType" to item.uid
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_addAnimalsOneFragment_to_addAnimalsTwoFragment,
                            bundle
                        )
                    // Closes the chooser after navigation has been requested.
                    dialogBox.dismiss()
                }
                // Works like the origin button, but opens the type screen.
                buttonType.setOnClickListener {
                    val bundle = bundleOf(
                        "arProducts" to arguments?.getString("arProducts").toString(),
                        "enProducts" to arguments?.getString("enProducts").toString(),
                        "frProducts" to arguments?.getString("frProducts").toString(),
                        "esProducts" to arguments?.getString("esProducts").toString(),
                        "faProducts" to arguments?.getString("faProducts").toString(),
                        "deProducts" to arguments?.getString("deProducts").toString(),
                        "zhProducts" to arguments?.getString("zhProducts").toString(),
                        "paProducts" to arguments?.getString("paProducts").toString(),
                        "psProducts" to arguments?.getString("psProducts").toString(),
                        "ptProducts" to arguments?.getString("ptProducts").toString(),
                        "bnProducts" to arguments?.getString("bnProducts").toString(),
                        "urProducts" to arguments?.getString("urProducts").toString(),
                        "itProducts" to arguments?.getString("itProducts").toString(),
                        "viProducts" to arguments?.getString("viProducts").toString(),
                        "ruProducts" to arguments?.getString("ruProducts").toString(),
                        "msProducts" to arguments?.getString("msProducts").toString(),
                        "jvProducts" to arguments?.getString("jvProducts").toString(),
                        "jaProducts" to arguments?.getString("jaProducts").toString(),
                        "trProducts" to arguments?.getString("trProducts").toString(),
                        "hiProducts" to arguments?.getString("hiProducts").toString(),
                        "inProducts" to arguments?.getString("inProducts").toString(),
                        "sqProducts" to arguments?.getString("sqProducts").toString(),
                        "elProducts" to arguments?.getString("elProducts").toString(),
                        "plProducts" to arguments?.getString("plProducts").toString(),
                        "ukProducts" to arguments?.getString("ukProducts").toString(),
                        "sqProducts" to arguments?.getString("sqProducts").toString(),
                        "amProducts" to arguments?.getString("amProducts").toString(),
                        "swProducts" to arguments?.getString("swProducts").toString(),
                        "koProducts" to arguments?.getString("koProducts").toString(),
                        "thProducts" to arguments?.getString("thProducts").toString(),
                        "teProducts" to arguments?.getString("teProducts").toString(),
                        "taProducts" to arguments?.getString("taProducts").toString(),
                        "mrProducts" to arguments?.getString("mrProducts").toString(),
                        "imageProducts" to arguments?.getString("imageProducts").toString(),
                        "arProductsType" to item.addAnimals.ar,
                        "enProductsType" to item.addAnimals.en,
                        "frProductsType" to item.addAnimals.fr,
                        "esProductsType" to item.addAnimals.es,
                        "faProductsType" to item.addAnimals.fa,
                        "deProductsType" to item.addAnimals.de,
                        "zhProductsType" to item.addAnimals.zh,
                        "paProductsType" to item.addAnimals.pa,
                        "psProductsType" to item.addAnimals.ps,
                        "ptProductsType" to item.addAnimals.pt,
                        "bnProductsType" to item.addAnimals.bn,
                        "urProductsType" to item.addAnimals.ur,
                        "itProductsType" to item.addAnimals.it,
                        "viProductsType" to item.addAnimals.vi,
                        "ruProductsType" to item.addAnimals.ru,
                        "msProductsType" to item.addAnimals.ms,
                        "jvProductsType" to item.addAnimals.jv,
                        "jaProductsType" to item.addAnimals.ja,
                        "trProductsType" to item.addAnimals.tr,
                        "hiProductsType" to item.addAnimals.hi,
                        "inProductsType" to item.addAnimals.ind,
                        "sqProductsType" to item.addAnimals.sq,
                        "elProductsType" to item.addAnimals.el,
                        "plProductsType" to item.addAnimals.pl,
                        "ukProductsType" to item.addAnimals.uk,
                        "amProductsType" to item.addAnimals.am,
                        "swProductsType" to item.addAnimals.sw,
                        "koProductsType" to item.addAnimals.ko,
                        "thProductsType" to item.addAnimals.th,
                        "taProductsType" to item.addAnimals.ta,
                        "teProductsType" to item.addAnimals.te,
                        "mrProductsType" to item.addAnimals.mr,
                        "imageProductsType" to item.addAnimals.image,
                        "products" to arguments?.getString("products").toString(),
                        "productsType" to item.uid
                    )
                    view.findNavController()
                        .navigate(
                            R.id.action_addAnimalsOneFragment_to_addAnimalsTypeFragment,
                            bundle
                        )
                    dialogBox.dismiss()
                }
                // Only closes the dialog. Nothing is navigated or stored, so the next tap asks
                // again.
                buttonCancel.setOnClickListener {
                    dialogBox.dismiss()
                }
            }
        }
    }

    /**
     * Reports true only when the active network has Wi-Fi, cellular or Ethernet transport. With no
     * active network the capabilities are null and the result is false, and other transports such
     * as Bluetooth also give false.
     */
    fun isNetworkAvailable(): Boolean {
        // context is nullable, so the cast requires the fragment to be attached when this is
        // called.
        val connectivityManager = context?.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // Reading the active network requires the ACCESS_NETWORK_STATE permission.
        val activeNetwork = connectivityManager.activeNetwork
        val capability = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Checks only the transport type, not whether the network actually reaches the internet.
        return capability != null && (
                capability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

}
