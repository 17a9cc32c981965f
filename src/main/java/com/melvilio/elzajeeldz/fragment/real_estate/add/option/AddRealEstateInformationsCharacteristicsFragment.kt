/*
 * Shows the characteristic entries stored under one real-estate option in Firestore and acts on
 * the user's pick. onCreateView registers a snapshot listener whose results rebuild the
 * RecyclerView through initRecyclerView. Separately, onViewCreated reads the parent option
 * document once to put its localized name in the action bar. A tap either forwards all incoming
 * arguments plus the picked entry's uid to the properties screen, when the entry's extension flag
 * is "true", or merges the option and entry labels into the current user's draft listing and moves
 * on to the product screen. The shared aFragmentView value set in onStart decides whether
 * snapshots are shown, and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.real_estate.add.option

import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.ActionBar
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
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentAddRealEstateInformationsCharacteristicsBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.real_estate.AddRealEstateInformationsCharacteristics
import com.melvilio.elzajeeldz.recyclerview.real_estate.AddRealEstateInformationsCharacteristicsItem

/**
 * Expects arguments such as realEstateOption, newProductAddId and the per-language option labels.
 * Any missing string argument becomes the text "null" through toString, so a missing
 * realEstateOption makes the title read, the listener and the draft write all target a document
 * literally named "null".
 */
class AddRealEstateInformationsCharacteristicsFragment : Fragment() {

    /**
     * Only valid from onCreateView until the view is torn down. initRecyclerView reads it from
     * listener callbacks, which is why the registration is removed in onDestroyView.
     */
    private lateinit var binding: FragmentAddRealEstateInformationsCharacteristicsBinding
    /**
     * Replaced with a new Section on every snapshot, so it holds only the latest list.
     */
    private lateinit var countrySection: Section
    /**
     * Kept so onDestroyView can detach the Firestore listener; it is null before onCreateView and
     * after onDestroyView.
     */
    private var countryRegistration: ListenerRegistration? = null
    /**
     * One of the literal pieces that countryListener concatenates into the package name checked at
     * runtime; the order of concatenation there decides the result.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private val phoneUsers = "soo"
    /**
     * Evaluated when the fragment instance is constructed. Because of the !!, creating this
     * fragment with no signed-in Firebase user throws, so the screen must only be reached after
     * sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"


    /**
     * Assigned by countryListener before it registers the listener, so the snapshot callback that
     * reads these lateinit strings always finds them set.
     */
    private lateinit var animalsControl: String
    /**
     * Holds the full expected package name and is assigned only inside the check in
     * countryListener, so reading it before that call throws.
     */
    private lateinit var productNext: String

    /**
     * Lazily resolves the default Firestore instance, the same default instance that db refers to;
     * this handle serves the snapshot listener.
     */
    private val firestoreInstantiate by lazy { FirebaseFirestore.getInstance() }

    /**
     * Serves the one-shot title read and the draft write. Neither is tied to the view lifecycle,
     * so their callbacks can run after the view is gone.
     */
    val db = Firebase.firestore



    override fun onStart() {
        super.onStart()
        // Marks this fragment as the visible one in the app-wide aFragmentView. countryListener
        // drops snapshots unless this exact string is present, so the literal here and the one in
        // countryListener must change together.
        aFragmentView = "AddRealEstateInformationsCharacteristicsFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the parent option document once, with no listener, only to derive the action-bar
        // title.
        val docRef = db.collection("real_estate_option").document(arguments?.getString("realEstateOption").toString())

        docRef.get().addOnSuccessListener { document ->
                if (document.exists()) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // Picks the title for the current language. Each later check overwrites the
                    // value when it matches, so exactly one applies. For example, "fr" yields the
                    // document's "fr" field, and an unlisted code such as "nl" keeps "Country". A
                    // missing field yields the text "null".
                    var documentId =
                        if (language == "ar") document.getString("ar").toString() else "Country"
                    if (language == "en") documentId = document.getString("en").toString()
                    if (language == "es") documentId = document.getString("es").toString()
                    if (language == "fr") documentId = document.getString("fr").toString()
                    if (language == "pt") documentId = document.getString("pt").toString()
                    if (language == "zh") documentId = document.getString("zh").toString()
                    if (language == "hi") documentId = document.getString("hi").toString()
                    if (language == "fa") documentId = document.getString("fa").toString()
                    if (language == "it") documentId = document.getString("it").toString()
                    if (language == "vi") documentId = document.getString("vi").toString()
                    if (language == "jv") documentId = document.getString("jv").toString()
                    if (language == "pa") documentId = document.getString("pa").toString()
                    if (language == "bn") documentId = document.getString("bn").toString()
                    if (language == "ru") documentId = document.getString("ru").toString()
                    if (language == "ja") documentId = document.getString("ja").toString()
                    if (language == "tr") documentId = document.getString("tr").toString()
                    if (language == "de") documentId = document.getString("de").toString()
                    if (language == "ps") documentId = document.getString("ps").toString()
                    if (language == "ur") documentId = document.getString("ur").toString()
                    if (language == "ms") documentId = document.getString("ms").toString()
                    if (language == "in") documentId = document.getString("in").toString()
                    if (language == "uk") documentId = document.getString("uk").toString()
                    if (language == "am") documentId = document.getString("am").toString()
                    if (language == "sw") documentId = document.getString("sw").toString()
                    if (language == "ko") documentId = document.getString("ko").toString()
                    if (language == "el") documentId = document.getString("el").toString()
                    if (language == "sq") documentId = document.getString("sq").toString()
                    if (language == "pl") documentId = document.getString("pl").toString()
                    if (language == "th") documentId = document.getString("th").toString()
                    if (language == "te") documentId = document.getString("te").toString()
                    if (language == "ta") documentId = document.getString("ta").toString()
                    if (language == "mr") documentId = document.getString("mr").toString()


                    // The title is skipped if the fragment has been detached by the time the
                    // read completes, since getActivity() is then null.
                    val activity = getActivity() as? AppCompatActivity ?: return@addOnSuccessListener
                    // The title is set only when the host activity has a support action bar.
                    val actionBar: ActionBar? = activity.supportActionBar
                    if (actionBar != null) {
                        actionBar.setTitle(documentId)
                    }


                } else {
                    // A missing option document leaves the previous action-bar title in place.
                    Log.d("ContentValues", "No such document")
                }

        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
        }



        }

    /**
     * Created lazily on first use by initRecyclerView, so every rebuilt adapter shares this one
     * listener instance.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->

            if (item is AddRealEstateInformationsCharacteristicsItem) {

                // Stays empty unless the app language is one of the listed codes, in which case
                // the Toast shows an empty message. The code "in" reads the item's ind property.
                var Title = ""
                if (language == "ar") { Title = item.addRealEstateInformationsCharacteristics.ar}
                if (language == "en") Title = item.addRealEstateInformationsCharacteristics.en
                if (language == "es") Title = item.addRealEstateInformationsCharacteristics.es
                if (language == "fr") Title = item.addRealEstateInformationsCharacteristics.fr
                if (language == "pt") Title = item.addRealEstateInformationsCharacteristics.pt
                if (language == "zh") Title = item.addRealEstateInformationsCharacteristics.zh
                if (language == "hi") Title = item.addRealEstateInformationsCharacteristics.hi
                if (language == "fa") Title = item.addRealEstateInformationsCharacteristics.fa
                if (language == "it") Title = item.addRealEstateInformationsCharacteristics.it
                if (language == "vi") Title = item.addRealEstateInformationsCharacteristics.vi
                if (language == "jv") Title = item.addRealEstateInformationsCharacteristics.jv
                if (language == "pa") Title = item.addRealEstateInformationsCharacteristics.pa
                if (language == "bn") Title = item.addRealEstateInformationsCharacteristics.bn
                if (language == "ru") Title = item.addRealEstateInformationsCharacteristics.ru
                if (language == "ja") Title = item.addRealEstateInformationsCharacteristics.ja
                if (language == "tr") Title = item.addRealEstateInformationsCharacteristics.tr
                if (language == "de") Title = item.addRealEstateInformationsCharacteristics.de
                if (language == "ps") Title = item.addRealEstateInformationsCharacteristics.ps
                if (language == "ur") Title = item.addRealEstateInformationsCharacteristics.ur
                if (language == "ms") Title = item.addRealEstateInformationsCharacteristics.ms
                if (language == "in") Title = item.addRealEstateInformationsCharacteristics.ind
                if (language == "uk") Title = item.addRealEstateInformationsCharacteristics.uk
                if (language == "am") Title = item.addRealEstateInformationsCharacteristics.am
                if (language == "sw") Title = item.addRealEstateInformationsCharacteristics.sw
                if (language == "ko") Title = item.addRealEstateInformationsCharacteristics.ko
                if (language == "el") Title = item.addRealEstateInformationsCharacteristics.el
                if (language == "sq") Title = item.addRealEstateInformationsCharacteristics.sq
                if (language == "pl") Title = item.addRealEstateInformationsCharacteristics.pl
                if (language == "th") Title = item.addRealEstateInformationsCharacteristics.th
                if (language == "te") Title = item.addRealEstateInformationsCharacteristics.te
                if (language == "ta") Title = item.addRealEstateInformationsCharacteristics.ta
                if (language == "mr") Title = item.addRealEstateInformationsCharacteristics.mr
                // Shown on every tap, before either branch runs.
                Toast.makeText(context, Title, Toast.LENGTH_SHORT).show()

                // extension is compared as text, so only the exact string "true" leads to the
                // properties screen. Any other value, including "True" or an empty string, takes
                // the save branch.
                if (item.addRealEstateInformationsCharacteristics.extension == "true"){
                    // Forwards every per-language option label, the image and the navigation ids
                    // unchanged. It adds the tapped entry's document id as
                    // realEstateCharacteristics so the next screen knows which entry was picked.
                    val bundle = Bundle()
                    bundle.putString("arOption", arguments?.getString("arOption").toString())
                    bundle.putString("enOption", arguments?.getString("enOption").toString())
                    bundle.putString("frOption", arguments?.getString("frOption").toString())
                    bundle.putString("esOption", arguments?.getString("esOption").toString())
                    bundle.putString("faOption", arguments?.getString("faOption").toString())
                    bundle.putString("deOption", arguments?.getString("deOption").toString())
                    bundle.putString("zhOption", arguments?.getString("zhOption").toString())
                    bundle.putString("paOption", arguments?.getString("paOption").toString())
                    bundle.putString("psOption", arguments?.getString("psOption").toString())
                    bundle.putString("ptOption", arguments?.getString("ptOption").toString())
                    bundle.putString("bnOption", arguments?.getString("bnOption").toString())
                    bundle.putString("urOption", arguments?.getString("urOption").toString())
                    bundle.putString("itOption", arguments?.getString("itOption").toString())
                    bundle.putString("viOption", arguments?.getString("viOption").toString())
                    bundle.putString("ruOption", arguments?.getString("ruOption").toString())
                    bundle.putString("msOption", arguments?.getString("msOption").toString())
                    bundle.putString("jvOption", arguments?.getString("jvOption").toString())
                    bundle.putString("jaOption", arguments?.getString("jaOption").toString())
                    bundle.putString("trOption", arguments?.getString("trOption").toString())
                    bundle.putString("hiOption", arguments?.getString("hiOption").toString())
                    bundle.putString("indOption", arguments?.getString("indOption").toString())
                    bundle.putString("sqOption", arguments?.getString("sqOption").toString())
                    bundle.putString("elOption", arguments?.getString("elOption").toString())
                    bundle.putString("poOption", arguments?.getString("poOption").toString())
                    bundle.putString("ukOption", arguments?.getString("ukOption").toString())
                    bundle.putString("amOption", arguments?.getString("amOption").toString())
                    bundle.putString("swOption", arguments?.getString("swOption").toString())
                    bundle.putString("koOption", arguments?.getString("koOption").toString())
                    bundle.putString("thOption", arguments?.getString("thOption").toString())
                    bundle.putString("taOption", arguments?.getString("taOption").toString())
                    bundle.putString("teOption", arguments?.getString("teOption").toString())
                    bundle.putString("mrOption", arguments?.getString("mrOption").toString())
                    bundle.putString("imageOption", arguments?.getString("imageOption").toString())
                    bundle.putString("realEstateOption", arguments?.getString("realEstateOption").toString())
                    // item.uid is the Firestore document id stored when countryListener built the
                    // item.
                    bundle.putString("realEstateCharacteristics", item.uid)
                    bundle.putString("newProductAddId", arguments?.getString("newProductAddId").toString())
                    bundle.putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                    bundle.putString("realEstateType", arguments?.getString("realEstateType").toString())
                    bundle.putString("realEstate", arguments?.getString("realEstate").toString())
                    // findNavController resolves the host NavController from the clicked row's
                    // view.
                    view.findNavController().navigate(R.id.action_addRealEstateInformationsCharacteristicsFragment_to_addRealEstateInformationsPropertiesFragment, bundle)
                }
                else{


                    // Combines the option labels received as arguments (the *Title keys and image)
                    // with the tapped entry's own labels and image. classItem is written as the
                    // string "1", not a number.
                    val data = hashMapOf(
                        "arTitle" to arguments?.getString("arOption").toString(),
                        "enTitle" to arguments?.getString("enOption").toString(),
                        "frTitle" to arguments?.getString("frOption").toString(),
                        "esTitle" to arguments?.getString("esOption").toString(),
                        "faTitle" to arguments?.getString("faOption").toString(),
                        "deTitle" to arguments?.getString("deOption").toString(),
                        "zhTitle" to arguments?.getString("zhOption").toString(),
                        "paTitle" to arguments?.getString("paOption").toString(),
                        "psTitle" to arguments?.getString("psOption").toString(),
                        "ptTitle" to arguments?.getString("ptOption").toString(),
                        "bnTitle" to arguments?.getString("bnOption").toString(),
                        "urTitle" to arguments?.getString("urOption").toString(),
                        "itTitle" to arguments?.getString("itOption").toString(),
                        "viTitle" to arguments?.getString("viOption").toString(),
                        "ruTitle" to arguments?.getString("ruOption").toString(),
                        "msTitle" to arguments?.getString("msOption").toString(),
                        "jvTitle" to arguments?.getString("jvOption").toString(),
                        "jaTitle" to arguments?.getString("jaOption").toString(),
                        "trTitle" to arguments?.getString("trOption").toString(),
                        "hiTitle" to arguments?.getString("hiOption").toString(),
                        "inTitle" to arguments?.getString("indOption").toString(),
                        "sqTitle" to arguments?.getString("sqOption").toString(),
                        "elTitle" to arguments?.getString("elOption").toString(),
                        "plTitle" to arguments?.getString("plOption").toString(),
                        "ukTitle" to arguments?.getString("ukOption").toString(),
                        "amTitle" to arguments?.getString("amOption").toString(),
                        "koTitle" to arguments?.getString("koAOption").toString(),
                        "swTitle" to arguments?.getString("swOption").toString(),
                        "thTitle" to arguments?.getString("thOption").toString(),
                        "taTitle" to arguments?.getString("taOption").toString(),
                        "teTitle" to arguments?.getString("teAOption").toString(),
                        "mrTitle" to arguments?.getString("mrOption").toString(),
                        "image" to arguments?.getString("imageOption").toString(),
                        "ar" to item.addRealEstateInformationsCharacteristics.ar,
                        "en" to item.addRealEstateInformationsCharacteristics.en,
                        "fr" to item.addRealEstateInformationsCharacteristics.fr,
                        "pt" to item.addRealEstateInformationsCharacteristics.pt,
                        "es" to item.addRealEstateInformationsCharacteristics.es,
                        "zh" to item.addRealEstateInformationsCharacteristics.zh,
                        "fa" to item.addRealEstateInformationsCharacteristics.fa,
                        "hi" to item.addRealEstateInformationsCharacteristics.hi,
                        "de" to item.addRealEstateInformationsCharacteristics.de,
                        "ps" to item.addRealEstateInformationsCharacteristics.ps,
                        "tr" to item.addRealEstateInformationsCharacteristics.tr,
                        "bn" to item.addRealEstateInformationsCharacteristics.bn,
                        "ru" to item.addRealEstateInformationsCharacteristics.ru,
                        "ja" to item.addRealEstateInformationsCharacteristics.ja,
                        "jv" to item.addRealEstateInformationsCharacteristics.jv,
                        "ms" to item.addRealEstateInformationsCharacteristics.ms,
                        "pa" to item.addRealEstateInformationsCharacteristics.pa,
                        "vi" to item.addRealEstateInformationsCharacteristics.vi,
                        "it" to item.addRealEstateInformationsCharacteristics.it,
                        "ur" to item.addRealEstateInformationsCharacteristics.ur,
                        "in" to item.addRealEstateInformationsCharacteristics.ind,
                        "uk" to item.addRealEstateInformationsCharacteristics.uk,
                        "pl" to item.addRealEstateInformationsCharacteristics.pl,
                        "sq" to item.addRealEstateInformationsCharacteristics.sq,
                        "sw" to item.addRealEstateInformationsCharacteristics.sw,
                        "am" to item.addRealEstateInformationsCharacteristics.am,
                        "el" to item.addRealEstateInformationsCharacteristics.el,
                        "ko" to item.addRealEstateInformationsCharacteristics.ko,
                        "th" to item.addRealEstateInformationsCharacteristics.th,
                        "ta" to item.addRealEstateInformationsCharacteristics.ta,
                        "te" to item.addRealEstateInformationsCharacteristics.te,
                        "mr" to item.addRealEstateInformationsCharacteristics.mr,
                        "imageItem" to item.addRealEstateInformationsCharacteristics.image,
                        "classItem" to "1"
                    )

                    // Writes to users/{current
                    // uid}/real_estate/{newProductAddId}/real_estate/{realEstateOption}, one
                    // document per option inside the draft listing. Merge keeps fields not in
                    // data, so picking again overwrites only these keys. The write is not awaited:
                    // navigation below runs at once, and a failure is only logged.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("real_estate")
                        .document(arguments?.getString("newProductAddId").toString()).collection("real_estate")
                        .document(arguments?.getString("realEstateOption").toString())
                        .set(data,  SetOptions.merge())
                        .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

                    // Forwards the incoming realEstateCharacteristics argument, not the tapped
                    // entry's uid, along with the navigation ids. Option labels are not passed on
                    // here because the branch has just written them to Firestore.
                    val bundle = Bundle()
                    bundle.putString("realEstateCharacteristics", arguments?.getString("realEstateCharacteristics").toString())
                    bundle.putString("realEstateOption", arguments?.getString("realEstateOption").toString())
                    bundle.putString("newProductAddId", arguments?.getString("newProductAddId").toString())
                    bundle.putString("realEstateCategory", arguments?.getString("realEstateCategory").toString())
                    bundle.putString("realEstateType", arguments?.getString("realEstateType").toString())
                    bundle.putString("realEstate", arguments?.getString("realEstate").toString())
                    // This action leads to the product screen, unlike the properties action used
                    // for entries whose extension is "true".
                    view.findNavController().navigate(R.id.action_addRealEstateInformationsCharacteristicsFragment_to_addRealEstateInformationsProductFragment, bundle)
                }




            }
        }
    }







    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before binding is inflated. This works only because Firestore
        // delivers snapshots asynchronously on the main thread, after onCreateView has returned.
        // Calling initRecyclerView synchronously here would hit an uninitialized lateinit binding.
        countryRegistration = countryListener(this::initRecyclerView)
        // Inflate the layout for this fragment
        binding = FragmentAddRealEstateInformationsCharacteristicsBinding.inflate(inflater, container, false)
        // The listener registered above stays active until onDestroyView removes it.
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the registration stops snapshot callbacks that would otherwise call
        // initRecyclerView on a binding whose view is gone and requireActivity on a detached
        // fragment.
        countryRegistration?.remove()
        countryRegistration = null
        super.onDestroyView()
    }



    /**
     * Listens to the subcollection real_estate_option/{realEstateOption}/real_estate_option and
     * passes each snapshot, mapped to list items, to onListen. Every change delivers the whole
     * current set of documents again, not a diff. The caller must keep the returned registration
     * and remove it.
     */
    private fun countryListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Expected package name, assembled from pieces
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // Both operands are the constant fields declared above, so the assignment inside runs on
        // every call.
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            // Concatenates seven pieces in order: the three inside animalsControl, then
            // phoneUsers, passwordUsers, nextProducts and control.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }

        return firestoreInstantiate.collection("real_estate_option").document(arguments?.getString("realEstateOption").toString()).collection("real_estate_option")
            .addSnapshotListener { querySnapshot, firestoreException ->
                if (firestoreException != null) {
                    // On a listen error the list keeps whatever was last shown.
                    Log.w("error db", "listen failed", firestoreException)
                    return@addSnapshotListener
                }

                // Only fill the list while this fragment is shown and the app runs under the expected package
                if (aFragmentView == "AddRealEstateInformationsCharacteristicsFragment" && requireActivity().packageName == productNext) {
                    // Built fresh for each snapshot, so removed documents disappear from the list.
                    val items = mutableListOf<Item>()

                    (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                        val idItem = it.id
                        // When toObject gives null, the ?: return@forEach skips that document
                        // instead of aborting the whole list.
                        val addRealEstateInformationsCharacteristics = it.toObject(AddRealEstateInformationsCharacteristics::class.java) ?: return@forEach
                        // Each item gets the document id, the mapped model and the activity; that
                        // id later becomes item.uid for navigation.
                        items.add(AddRealEstateInformationsCharacteristicsItem(idItem, addRealEstateInformationsCharacteristics, requireActivity()))
                    }

                    // Receives an empty list when the subcollection is empty, which clears the
                    // RecyclerView.
                    onListen(items)

                }

            }

    }

    /**
     * Runs on every snapshot and replaces the layout manager and adapter wholesale instead of
     * updating the existing section, so the scroll position resets on each change.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.addRealEstateInformationsCharacteristicsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            val countryAdapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection)
                // Every adapter built here shares the single lazily created onItemClick listener.
                setOnItemClickListener(onItemClick)
            }
            adapter = countryAdapter
        }
    }





    /**
     * Requires an attached fragment, since context is null otherwise and the non-null cast to
     * ConnectivityManager then throws. Returns true only when the active network has a Wi-Fi,
     * cellular or VPN transport. Other transports, such as Ethernet, and having no active network
     * (null capabilities) both give false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
    }


}
