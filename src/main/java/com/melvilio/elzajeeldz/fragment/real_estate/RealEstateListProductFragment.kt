/*
 * Shows the signed-in user's real estate listings from Firestore in a Groupie-backed RecyclerView
 * and lets them open or delete each one. onCreateView registers a snapshot listener on
 * users/{uid}/real_estate. Its callback turns the documents into AddRealEstateListProductItem rows
 * and hands them to initRecyclerView, which rebuilds the adapter; onDestroyView removes that
 * listener. A tap passes the listing's location and category fields in a Bundle to the options
 * screen. A long press opens a confirmation dialog that, when a network is available, deletes the
 * listing from the user's collection and from three location-keyed trees under "maps", then
 * records a history entry.
 */
package com.melvilio.elzajeeldz.fragment.real_estate

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.getAFragmentView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.setAFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentRealEstateListProductBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.Level
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.real_estate.RealEstateListProduct
import com.melvilio.elzajeeldz.recyclerview.real_estate.AddRealEstateListProductItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RealEstateListProductFragment : Fragment() {

    /**
     * Assigned in onCreateView; the snapshot callback reaches it through initRecyclerView, so it
     * relies on onCreateView having run first.
     */
    private lateinit var binding: FragmentRealEstateListProductBinding
    /**
     * Replaced by a new Section on every snapshot delivered to initRecyclerView.
     */
    private var countrySection: Section? = null
    /**
     * Kept so onDestroyView can stop the listener, and nulled there so the next view registers a
     * fresh one.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * The fields from here through phone are copied from the users/{uid} document in onStart; they
     * keep null or 0 until that read succeeds.
     */
    private var userJob: String? = null
    private var userSector: String? = null
    private var profileImage: String? = null
    private var ratingBarVar: Double = 0.0
    private var usersName: String? = null
    /**
     * Written from two reads: onStart stores UsersJobAdd.products here and onViewCreated stores
     * Level.realEstate; whichever read finishes last leaves its value.
     */
    private var level: Int = 0
    private var city: String? = null
    private var state: String? = null
    private var country: String? = null
    private var userOccupation: String? = null
    private var phone: String? = null
    /**
     * Built in countryListener by concatenating animalsJob, animalsUsers and animalsProduct.
     */
    private lateinit var animalsControl: String
    /**
     * Assigned in countryListener and compared with the activity's package name in the snapshot
     * callback; as a lateinit, reading it before countryListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var productNext: String
    /**
     * firestoreInstance, firestoreInstantiate and db all resolve to the default Firestore
     * instance.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * A property initializer with !!, so constructing the fragment throws when no user is signed
     * in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    val db: FirebaseFirestore = Firebase.firestore
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * The constant pieces from here through control are only used in countryListener, where they
     * are concatenated into animalsControl and productNext.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * These start as the literal text "null", not a Kotlin null, and are overwritten in onStart.
     */
    private var job: String = "null"
    private var yearNow: String = "null"
    /**
     * Zero-based as Calendar.MONTH returns it: the third month is stored as "2".
     */
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    /**
     * One-based day within the year; the 32nd day gives "32". It is used with yearNow as
     * collection and document names in the history path.
     */
    private var dayOfYearNow: String = "null"

    /**
     * Runs on every start, so the profile read and the calendar values are refreshed each time the
     * fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        // This name must equal the literal compared in the snapshot callback, otherwise incoming
        // snapshots never reach the list.
        setAFragmentView("RealEstateListProductFragment")

        // Asynchronous: the callback runs only if the users/{uid} document is read and maps to
        // UsersJobAdd; on failure or a missing document the fields keep their previous values.
        getUsersJobAdd { usersInformation ->
            usersName = usersInformation.name
            profileImage = usersInformation.profileImage
            ratingBarVar = usersInformation.ratingBarVar
            job = usersInformation.job
            userJob = usersInformation.jobDaily
            userSector = usersInformation.sector
            userOccupation = usersInformation.occupation
            usersName = usersInformation.name
            phone = usersInformation.phone
            level = usersInformation.products
            city = usersInformation.city
            state = usersInformation.state
            country = usersInformation.country
        }

        // Captured once per start. The deletion handler reads yearNow and dayOfYearNow for the
        // history path, while the "date" field of its map is computed at click time.
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
    }

    /**
     * Both steps use the view's NavController, so they run here, once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checks the realEstate counter of the user's document. Until the read completes the
        // screen stays visible, and if the read fails or the document is missing no redirect
        // happens.
        getUserInfoLevel {
            level = it.realEstate

            // A value of 0 sends the user to mainFragment; any other value, negatives included,
            // keeps them here.
            if (level == 0){
                view.findNavController().navigate(R.id.mainFragment)

            }
        }

        // Registered with enabled set to false, so it does not intercept back presses until its
        // isEnabled is switched on; tying it to viewLifecycleOwner removes it when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            view.findNavController()
                .navigate(R.id.action_realEstateListProductFragment_to_addRealEstateFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is attached before binding is inflated. This order works because Firestore
        // delivers snapshot callbacks asynchronously on the main thread, after this method has
        // returned and binding is set.
        countryRegistration = countryListener(::initRecyclerView)

        binding = FragmentRealEstateListProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Removing the registration here pairs with its creation in onCreateView, so each view
     * lifetime registers and releases one listener.
     */
    override fun onDestroyView() {
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }

    /**
     * Builds productNext, then listens to every document in users/{uid}/real_estate. For each
     * snapshot that passes the checks below, it passes the mapped rows to onListen.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit) : ListenerRegistration{

        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are constant vals holding exactly these strings, so this branch runs on
        // every call and productNext is always assigned before the listener reads it.
        if (phoneUsers == "soo" && nextProducts == "zajee"){
            productNext = "$animalsControl" + "$phoneUsers" + "$passwordUsers" + "$nextProducts" + "$control"
        }

        // Uses currentUsersId captured at construction, so the listener stays bound to the user
        // who was signed in when the fragment was created.
        return firestoreInstantiate.collection("users").document(currentUsersId)
            .collection("real_estate")
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On error the callback logs and returns without touching the list, so the
                    // current rows stay on screen.
                    Log.w("error db", "listen failed", e)
                    return@addSnapshotListener
                }

                // Only rebuilds the list when getAFragmentView() returns the name this fragment
                // passes to setAFragmentView in onStart; snapshots arriving while it returns
                // another value are dropped, not queued.
                if (getAFragmentView() == "RealEstateListProductFragment") {

                    // A second gate: rows are built only when the running package name equals
                    // productNext; otherwise the snapshot is ignored and the list is not filled.
                    if (requireActivity().packageName == productNext) {
                        val items = mutableListOf<Item>()
                        // A null snapshot leaves the current list untouched instead of clearing
                        // it.
                        if (snapshot == null) {
                            return@addSnapshotListener
                        }
                        // Each document id becomes the item's uid, which the click and long-click
                        // handlers later use as the key for navigation and deletion.
                        snapshot.documents.forEach { document ->
                            val id = document.id
                            val realEstateListProduct =
                                document.toObject(RealEstateListProduct::class.java)
                            // Documents that toObject cannot map give null and are skipped, so
                            // they never appear in the list.
                            if (realEstateListProduct != null) {
                                items.add(
                                    AddRealEstateListProductItem(
                                        id,
                                        realEstateListProduct,
                                        requireActivity()
                                    )
                                )
                            }
                        }
                        // Called even when the collection is empty, so deleting the last listing
                        // yields an empty list rather than stale rows.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Each call creates a new LinearLayoutManager, GroupAdapter and Section from the full item
     * list, so every snapshot replaces the whole list instead of updating rows in place.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.realEstateListProductRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                // onItemClick is lazy, so the first call here creates that listener;
                // onItemLongClick is a plain val built when the fragment is constructed.
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Opens the option screen for a tapped listing; taps on other item types do nothing.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is AddRealEstateListProductItem) {

                // Each if below compares getLanguage() with one code and copies the matching
                // translation. The checks are independent, so with an unmatched code language
                // stays empty and the toast is blank. Example: "fr" assigns
                // realEstateListProduct.fr and every other test fails.
                var language = ""
                if (getLanguage() == "ar") {
                    language = item.realEstateListProduct.ar

                }

                if (getLanguage() == "en") {
                    language = item.realEstateListProduct.en

                }


                if (getLanguage() == "es") {
                    language = item.realEstateListProduct.es

                }

                if (getLanguage() == "fr") {
                    language = item.realEstateListProduct.fr

                }

                if (getLanguage() == "pt") {
                    language= item.realEstateListProduct.pt

                }

                if (getLanguage() == "zh") {
                    language = item.realEstateListProduct.zh

                }

                if (getLanguage() == "hi") {
                    language = item.realEstateListProduct.hi

                }

                if (getLanguage() == "fa") {
                    language = item.realEstateListProduct.fa

                }

                if (getLanguage() == "de") {
                    language = item.realEstateListProduct.de

                }

                if (getLanguage() == "ps") {
                    language = item.realEstateListProduct.ps

                }

                if (getLanguage() == "tr") {
                    language = item.realEstateListProduct.tr

                }

                if (getLanguage() == "bn") {
                    language = item.realEstateListProduct.bn

                }


                if (getLanguage() == "ru") {
                    language = item.realEstateListProduct.ru

                }

                if (getLanguage() == "ja") {
                    language = item.realEstateListProduct.ja

                }

                if (getLanguage() == "jv") {
                    language = item.realEstateListProduct.jv

                }

                if (getLanguage() == "ms") {
                    language = item.realEstateListProduct.ms

                }

                if (getLanguage() == "pa") {
                    language = item.realEstateListProduct.pa

                }

                if (getLanguage() == "vi") {
                    language = item.realEstateListProduct.vi

                }

                if (getLanguage() == "it") {
                    language = item.realEstateListProduct.it

                }

                if (getLanguage() == "ur") {
                    language = item.realEstateListProduct.ur

                }

                // The code "in" reads the model's ind field.
                if (getLanguage() == "in") {
                    language = item.realEstateListProduct.ind

                }

                if (getLanguage() == "am") {
                    language = item.realEstateListProduct.am

                }

                if (getLanguage() == "sw") {
                    language = item.realEstateListProduct.sw

                }

                if (getLanguage() == "ko") {
                    language = item.realEstateListProduct.ko

                }

                if (getLanguage() == "uk") {
                    language = item.realEstateListProduct.uk

                }

                if (getLanguage() == "sq") {
                    language = item.realEstateListProduct.sq

                }

                if (getLanguage() == "pl") {
                    language = item.realEstateListProduct.pl

                }

                if (getLanguage() == "el") {
                    language = item.realEstateListProduct.el

                }


                if (getLanguage() == "th") {
                    language = item.realEstateListProduct.th

                }

                if (getLanguage() == "ta") {
                    language = item.realEstateListProduct.ta

                }

                if (getLanguage() == "te") {
                    language = item.realEstateListProduct.te

                }

                if (getLanguage() == "mr") {
                    language = item.realEstateListProduct.mr

                }

                Toast.makeText(context, language, Toast.LENGTH_SHORT).show()

                // The option screen receives the English location names, the English category text
                // under realEstateCategory (not the translation shown in the toast), and the
                // document id as newProductAddId.
                val bundle = Bundle()
                bundle.putString("stateEn", item.realEstateListProduct.stateEn)
                bundle.putString("countryEn", item.realEstateListProduct.countryEn)
                bundle.putString("cityEn", item.realEstateListProduct.cityEn)
                bundle.putString("realEstateCategory", item.realEstateListProduct.en)
                bundle.putString("realEstateType", item.realEstateListProduct.realEstateType)
                bundle.putString("realEstate", item.realEstateListProduct.realEstate)
                bundle.putString("newProductAddId", item.uid)


                // Navigates with the NavController found from the tapped row's view.
                view.findNavController().navigate(
                    R.id.action_realEstateListProductFragment_to_realEstateListProductOptionFragment, bundle
                )
            }
        }
    }

    /**
     * Shows a delete dialog for a long-pressed listing; the deletion itself runs only when the
     * dialog's delete button is pressed and a network is available.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is AddRealEstateListProductItem) {

            // Same independent language checks as in onItemClick; the chosen text feeds both the
            // toast and the dialog title.
            var language = ""
            if (getLanguage() == "ar") {
                language = item.realEstateListProduct.ar

            }

            if (getLanguage() == "en") {
                language = item.realEstateListProduct.en

            }


            if (getLanguage() == "es") {
                language = item.realEstateListProduct.es

            }

            if (getLanguage() == "fr") {
                language = item.realEstateListProduct.fr

            }

            if (getLanguage() == "pt") {
                language= item.realEstateListProduct.pt

            }

            if (getLanguage() == "zh") {
                language = item.realEstateListProduct.zh

            }

            if (getLanguage() == "hi") {
                language = item.realEstateListProduct.hi

            }

            if (getLanguage() == "fa") {
                language = item.realEstateListProduct.fa

            }

            if (getLanguage() == "de") {
                language = item.realEstateListProduct.de

            }

            if (getLanguage() == "ps") {
                language = item.realEstateListProduct.ps

            }

            if (getLanguage() == "tr") {
                language = item.realEstateListProduct.tr

            }

            if (getLanguage() == "bn") {
                language = item.realEstateListProduct.bn

            }


            if (getLanguage() == "ru") {
                language = item.realEstateListProduct.ru

            }

            if (getLanguage() == "ja") {
                language = item.realEstateListProduct.ja

            }

            if (getLanguage() == "jv") {
                language = item.realEstateListProduct.jv

            }

            if (getLanguage() == "ms") {
                language = item.realEstateListProduct.ms

            }

            if (getLanguage() == "pa") {
                language = item.realEstateListProduct.pa

            }

            if (getLanguage() == "vi") {
                language = item.realEstateListProduct.vi

            }

            if (getLanguage() == "it") {
                language = item.realEstateListProduct.it

            }

            if (getLanguage() == "ur") {
                language = item.realEstateListProduct.ur

            }

            if (getLanguage() == "in") {
                language = item.realEstateListProduct.ind

            }

            if (getLanguage() == "am") {
                language = item.realEstateListProduct.am

            }

            if (getLanguage() == "sw") {
                language = item.realEstateListProduct.sw

            }

            if (getLanguage() == "ko") {
                language = item.realEstateListProduct.ko

            }

            if (getLanguage() == "uk") {
                language = item.realEstateListProduct.uk

            }

            if (getLanguage() == "sq") {
                language = item.realEstateListProduct.sq

            }

            if (getLanguage() == "pl") {
                language = item.realEstateListProduct.pl

            }

            if (getLanguage() == "el") {
                language = item.realEstateListProduct.el

            }


            if (getLanguage() == "th") {
                language = item.realEstateListProduct.th

            }

            if (getLanguage() == "ta") {
                language = item.realEstateListProduct.ta

            }

            if (getLanguage() == "te") {
                language = item.realEstateListProduct.te

            }

            if (getLanguage() == "mr") {
                language = item.realEstateListProduct.mr

            }

            // Shown before the dialog opens; it joins the translated name with the clicked string
            // resource.
            Toast.makeText(context, "$language " + getString(R.string.clicked),
                Toast.LENGTH_LONG).show()



            // The three views looked up below must exist in delete_box_dialog, because
            // findViewById returns null for a missing id.
            val dialogView = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)
            val buttonCancel = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDelete = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)
            val imageDelete = dialogView.findViewById<ImageView>(R.id.imageDeleteProducts)

            // show() builds and displays the dialog and returns it, so the button handlers can
            // dismiss it.
            val alertDialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(language).show()

            // An empty image string skips Glide and sets the placeholder directly; otherwise Glide
            // shows the same placeholder while the image loads.
            if (item.realEstateListProduct.image.isNotEmpty()) {

                GlideApp.with(requireContext()).load(item.realEstateListProduct.image)
                    .placeholder(R.drawable.image_ss).into(imageDelete)
            }
            else{
                imageDelete.setImageResource(R.drawable.image_ss)
            }

            // The dialog closes whether or not the network check passes, so after a failed check
            // the user must long-press again.
            buttonDelete.setOnClickListener{

                // Only checks that the active network reports Wi-Fi, cellular or Ethernet
                // transport, not that Firestore is reachable.
                if (isNetworkAvailable()){
                    alertDialog.dismiss()

                    // What follows builds the history map and then starts five Firestore calls
                    // that do not wait on each other. They delete the user's copy, delete the
                    // copies under maps at city, state and country level, and merge the history
                    // entry. A failure in one does not stop the rest, and each only logs its
                    // outcome.
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // Pattern dd/MM/yyyy in the default locale: the fifth day of the third month
                    // gives "05/03/" followed by the four-digit year.
                    val currentDate = sdf.format(Date())

                    //History
                    val userMap = hashMapOf(
                        "ar" to item.realEstateListProduct.ar,
                        "en" to item.realEstateListProduct.en,
                        "fr" to item.realEstateListProduct.fr,
                        "pt" to item.realEstateListProduct.pt,
                        "es" to item.realEstateListProduct.es,
                        "zh" to item.realEstateListProduct.zh,
                        "fa" to item.realEstateListProduct.fa,
                        "hi" to item.realEstateListProduct.hi,
                        "de" to item.realEstateListProduct.de,
                        "ps" to item.realEstateListProduct.ps,
                        "tr" to item.realEstateListProduct.tr,
                        "bn" to item.realEstateListProduct.bn,
                        "ru" to item.realEstateListProduct.ru,
                        "ja" to item.realEstateListProduct.ja,
                        "jv" to item.realEstateListProduct.jv,
                        "ms" to item.realEstateListProduct.ms,
                        "pa" to item.realEstateListProduct.pa,
                        "vi" to item.realEstateListProduct.vi,
                        "it" to item.realEstateListProduct.it,
                        "ur" to item.realEstateListProduct.ur,
                        "in" to item.realEstateListProduct.ind,
                        "uk" to item.realEstateListProduct.uk,
                        "pl" to item.realEstateListProduct.pl,
                        "sq" to item.realEstateListProduct.sq,
                        "sw" to item.realEstateListProduct.sw,
                        "am" to item.realEstateListProduct.am,
                        "el" to item.realEstateListProduct.el,
                        "ko" to item.realEstateListProduct.ko,
                        "th" to item.realEstateListProduct.th,
                        "ta" to item.realEstateListProduct.ta,
                        "te" to item.realEstateListProduct.te,
                        "mr" to item.realEstateListProduct.mr,
                        "image" to item.realEstateListProduct.image,
                        "date" to currentDate,
                        "name" to item.realEstateListProduct.name,
                        "city" to item.realEstateListProduct.cityEn,
                        "state" to item.realEstateListProduct.stateEn,
                        "country" to item.realEstateListProduct.countryEn


                    )


                    //user
                    db.collection("users").document(currentUsersId)
                        .collection("real_estate").document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            // The same success text is logged for every delete and for the history
                            // write.
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener {
                                // Failures are only logged. The row leaves the list only when the
                                // snapshot listener sees the document removed.
                                e ->
                            Log.w(
                                TAG,
                                "Error writing document",
                                e
                            )
                        }

                    //map
                    db.collection("maps").document(item.realEstateListProduct.countryEn)
                        .collection("state").document(item.realEstateListProduct.stateEn)
                        .collection("city").document(item.realEstateListProduct.cityEn)
                        .collection("real_estate").document(item.realEstateListProduct.realEstate)
                        .collection("real_estate").document(item.realEstateListProduct.realEstateType)
                        .collection("real_estate").document(item.uid)
                        .delete().addOnSuccessListener { Log.d(
                            TAG,
                            "DocumentSnapshot successfully written!"
                        ) } .addOnFailureListener { e -> Log.w(
                            TAG,
                            "Error writing document",
                            e
                        ) }

                    //map
                    db.collection("maps").document(item.realEstateListProduct.countryEn)
                        .collection("state").document(item.realEstateListProduct.stateEn)
                        .collection("real_estate").document(item.realEstateListProduct.realEstate)
                        .collection("real_estate").document(item.realEstateListProduct.realEstateType)
                        .collection("real_estate").document(item.uid).delete()
                        .addOnSuccessListener { Log.d(
                            TAG,
                            "DocumentSnapshot successfully written!"
                        ) }
                        .addOnFailureListener { e -> Log.w(
                            TAG,
                            "Error writing document",
                            e
                        ) }



                    //map
                    db.collection("maps").document(item.realEstateListProduct.countryEn)
                        .collection("real_estate").document(item.realEstateListProduct.realEstate)
                        .collection("real_estate").document(item.realEstateListProduct.realEstateType)
                        .collection("real_estate").document(item.uid).delete()
                        .addOnSuccessListener { Log.d(
                            TAG,
                            "DocumentSnapshot successfully written!"
                        ) }
                        .addOnFailureListener { e -> Log.w(
                            TAG,
                            "Error writing document",
                            e
                        ) }


                    //history
                    db.collection("users").document(currentUsersId)
                        .collection("History").document("real estate")
                        .collection(item.uid).document(yearNow)
                        .collection(dayOfYearNow).document(item.uid)
                        .set(userMap, SetOptions.merge())
                        .addOnSuccessListener {
                            // History path: users/{uid}/History/"real estate"/{listing
                            // id}/{yearNow}/{dayOfYearNow}/{listing id}. SetOptions.merge()
                            // updates fields of an existing entry for the same listing and day
                            // instead of replacing it.
                            Log.d(
                                TAG,
                                "DocumentSnapshot successfully written!"
                            )
                        }.addOnFailureListener { e ->

                            Log.w(

                                TAG,
                                "Error writing document",
                                e
                            )
                        }
                }
                else{
                    // Offline branch: nothing is written and the listing stays.
                    Toast.makeText(context,
                    getString(R.string.check_internet),
                            Toast.LENGTH_SHORT).show()

                }

                // Runs on both branches; on the online branch the dialog was already dismissed
                // above.
                alertDialog.dismiss()
            }

            buttonCancel.setOnClickListener{
                alertDialog.dismiss()
            }
            // Returning true marks the long press as handled.
            return@OnItemLongClickListener true
        }
        // Other item types return false, leaving the long press unhandled.
        return@OnItemLongClickListener false
    }

    /**
     * Call only while the fragment is attached: with no context, the cast to ConnectivityManager
     * throws instead of returning false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetwork can be null, and getNetworkCapabilities then returns null, which the check
        // below turns into false.
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // Wi-Fi, cellular or Ethernet each suffices alone; a network with only other transports
        // counts as unavailable.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Reads users/{uid} once and maps it to Level. onComplete runs only on success with a mappable
     * document, so a failed read never calls back.
     */
    private fun getUserInfoLevel(onComplete: (Level) -> Unit){
        // Uses currentUser?.uid, so with no signed-in user the path becomes "users/null" instead
        // of throwing.
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid).get()
            .addOnSuccessListener {
                it.toObject(Level::class.java)?.also { res ->
                    onComplete(res)
                }
            }
    }

    /**
     * Same one-shot read of users/{uid} as getUserInfoLevel, mapped to UsersJobAdd; each call
     * issues its own request.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/" + FirebaseAuth.getInstance().currentUser?.uid).get()
            .addOnSuccessListener {
                it.toObject(UsersJobAdd::class.java)?.also { res ->
                    onComplete(res)
                }
            }
    }
}
