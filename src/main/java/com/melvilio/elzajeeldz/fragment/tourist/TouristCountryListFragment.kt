/*
 * Shows one tourist list from Firestore, titled in the user's language, and lets the user open an
 * entry, see a details dialog for it, or add it to or remove it from favorites. onCreateView
 * registers a snapshot listener on mapsTourist/{tourist}/tourist/{countryList}/tourist.
 * cityListener turns each snapshot into TouristListItem objects, and initRecyclerView installs
 * them with the onItemClick and onItemLongClick handlers. The fragment arguments tourist and
 * countryList key every read, and the shared globals language and aFragmentView choose the text
 * field and gate the listener. A tap navigates on with a bundle, a long press opens a dialog
 * filled by four more reads, and onDestroyView removes the listener.
 */
package com.melvilio.elzajeeldz.fragment.tourist

import android.annotation.SuppressLint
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
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentTouristCountryListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.tourist.TouristList
import com.melvilio.elzajeeldz.recyclerview.tourist.TouristListItem

/**
 * Expects the string arguments tourist and countryList (onItemClick also forwards country) and a
 * signed-in Firebase user when the object is constructed, because currentUsersId is read in a
 * property initializer. Any absent argument is turned into the text "null" by toString and then
 * used as a document id or bundle value.
 */
class TouristCountryListFragment: Fragment() {

    /**
     * The default Firestore instance, the same one firestoreInstance returns. Reads of the tourist
     * and map collections go through db, while favorite writes and deletes go through listUser,
     * which is built on firestoreInstance.
     */
    private val db = Firebase.firestore
    /**
     * Assigned in onCreateView and read by initRecyclerView when a snapshot arrives, so snapshot
     * callbacks must not run before onCreateView has inflated it.
     */
    private lateinit var binding: FragmentTouristCountryListBinding
    /**
     * Replaced by a new Section on every snapshot in initRecyclerView, so it only ever holds the
     * most recent list.
     */
    private lateinit var cityTouristSection: Section
    /**
     * The seven fragments from animalsJob to control are joined in cityListener to build
     * productNext, which the snapshot listener compares with the running package name before it
     * shows any items.
     */
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    /**
     * Set in cityListener to the first three fragments joined in order, then used as the prefix of
     * productNext. Because it is lateinit, reading it before the first cityListener call throws.
     */
    private lateinit var animalsControl: String
    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    /**
     * Assigned in cityListener before the snapshot listener is registered, so it is set before any
     * callback compares it with the package name.
     */
    private lateinit var productNext: String
    /**
     * Created on first use, which happens during construction when the listUser initializer runs.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Turns the image paths stored in TouristList.image into storage references, which Glide loads
     * into the long-press dialog.
     */
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }



    /**
     * Sets the action bar title from the list's own document and installs the back-button handler.
     * Both rely on the fragment arguments and do not depend on the snapshot listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


                        // Reads mapsTourist/{tourist}/tourist/{countryList}, the parent document
                        // of the collection that cityListener watches, to get the localized name
                        // of this list for the title. The read is asynchronous, so the title
                        // changes after the view is already shown.
                        db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
                    .collection("tourist").document(arguments?.getString("countryList").toString())
                .get()
                .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // The title stays "Country" when language matches none of the codes below.
                    // Each code reads the document field with the same name, so for example
                    // language "fr" sets the title to field fr. If the code matches but the field
                    // is missing, getString returns null and toString turns it into the text
                    // "null", which then becomes the title.
                    var getChat = "Country"
                    if (language == "ar"){
                        getChat = document.getString("ar").toString()
                    }
                    if (language == "en"){
                        getChat = document.getString("en").toString()
                    }
                    if (language == "es"){
                        getChat = document.getString("es").toString()
                    }
                    if (language == "fr"){
                        getChat = document.getString("fr").toString()
                    }
                    if (language == "pt"){
                        getChat = document.getString("pt").toString()
                    }
                    if (language == "zh"){
                        getChat = document.getString("zh").toString()
                    }
                    if (language == "hi"){
                        getChat = document.getString("hi").toString()
                    }
                    if (language == "fa"){
                        getChat = document.getString("fa").toString()
                    }
                    if (language == "it"){
                        getChat = document.getString("it").toString()
                    }
                    if (language == "vi"){
                        getChat = document.getString("vi").toString()
                    }

                    if (language == "jv"){
                        getChat = document.getString("jv").toString()
                    }
                    if (language == "pa"){
                        getChat = document.getString("pa").toString()
                    }
                    if (language == "bn"){
                        getChat = document.getString("bn").toString()
                    }
                    if (language == "ru"){
                        getChat = document.getString("ru").toString()
                    }

                    if (language == "ja"){
                        getChat = document.getString("ja").toString()
                    }
                    if (language == "tr"){
                        getChat = document.getString("tr").toString()
                    }
                    if (language == "de"){
                        getChat = document.getString("de").toString()
                    }


                    if (language == "ps"){
                        getChat = document.getString("ps").toString()
                    }
                    if (language == "ur"){
                        getChat = document.getString("ur").toString()
                    }
                    if (language == "ms"){
                        getChat = document.getString("ms").toString()

                    }
                    if (language == "th"){
                        getChat = document.getString("th").toString()
                    }
                    if (language == "te"){
                        getChat = document.getString("te").toString()
                    }
                    if (language == "ta"){
                        getChat = document.getString("ta").toString()
                    }
                    if (language == "mr"){
                        getChat = document.getString("mr").toString()
                    }
                    // Here the code "in" reads the document field "in", while the item handlers
                    // read the TouristList property ind for the same code.
                    if (language == "in"){
                        getChat = document.getString("in").toString()
                    }
                    if (language == "uk"){
                        getChat = document.getString("uk").toString()
                    }
                    if (language == "am"){
                        getChat = document.getString("am").toString()
                    }
                    if (language == "sw"){
                        getChat = document.getString("sw").toString()
                    }
                    if (language == "ko"){
                        getChat = document.getString("ko").toString()
                    }
                    if (language == "el"){
                        getChat = document.getString("el").toString()
                    }
                    if (language == "sq"){
                        getChat = document.getString("sq").toString()
                    }
                    if (language == "pl"){
                        getChat = document.getString("pl").toString()
                    }
                    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getChat)
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
                .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }


        // The callback is bound to viewLifecycleOwner, so it only applies while this view exists,
        // and it replaces the default back behavior. It navigates to touristCountryFragment and
        // passes only tourist, so the previous screen gets no countryList.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle the back button event
            val bundle = Bundle()
            bundle.putString("tourist", arguments?.getString("tourist").toString())
            view.findNavController()
                    .navigate(
                            R.id.action_touristCountryListFragment_to_touristCountryFragment,
                            bundle
                    )
        }
    }

    /**
     * Ignores any item that is not a TouristListItem. For a list item it shows the localized name
     * in a toast and navigates to touristInformationFragment with four string arguments. It is a
     * property so that initRecyclerView can attach the same instance to every new adapter.
     */
    val onItemClick =
            OnItemClickListener { item, view ->
                if (item is TouristListItem) {
                    // Unlike the title in onViewCreated, this starts empty, so a language that
                    // matches no code produces an empty toast. Each check reads the TouristList
                    // property named after the code.
                    var getChat = ""
                    if (language == "ar"){
                        getChat = item.touristList.ar
                    }
                    if (language == "en"){
                        getChat = item.touristList.en
                    }
                    if (language == "es"){
                        getChat = item.touristList.es
                    }
                    if (language == "fr"){
                        getChat = item.touristList.fr
                    }
                    if (language == "pt"){
                        getChat = item.touristList.pt
                    }
                    if (language == "zh"){
                        getChat = item.touristList.zh
                    }
                    if (language == "hi"){
                        getChat = item.touristList.hi
                    }
                    if (language == "fa"){
                        getChat = item.touristList.fa
                    }
                    if (language == "it"){
                        getChat = item.touristList.it
                    }
                    if (language == "vi"){
                        getChat = item.touristList.vi
                    }

                    if (language == "jv"){
                        getChat = item.touristList.jv
                    }
                    if (language == "pa"){
                        getChat = item.touristList.pa
                    }
                    if (language == "bn"){
                        getChat = item.touristList.bn
                    }
                    if (language == "ru"){
                        getChat = item.touristList.ru
                    }

                    if (language == "ja"){
                        getChat = item.touristList.ja
                    }
                    if (language == "tr"){
                        getChat = item.touristList.tr
                    }
                    if (language == "de"){
                        getChat = item.touristList.de
                    }


                    if (language == "ps"){
                        getChat = item.touristList.ps
                    }
                    if (language == "ur"){
                        getChat = item.touristList.ur
                    }
                    if (language == "ms"){
                        getChat = item.touristList.ms
                    }
                    if (language == "th"){
                        getChat = item.touristList.th
                    }
                    if (language == "te"){
                        getChat = item.touristList.te
                    }
                    if (language == "ta"){
                        getChat = item.touristList.ta
                    }
                    if (language == "mr"){
                        getChat = item.touristList.mr
                    }
                    // The code "in" maps to the property ind of TouristList.
                    if (language == "in"){
                        getChat = item.touristList.ind
                    }
                    if (language == "uk"){
                        getChat = item.touristList.uk
                    }
                    if (language == "am"){
                        getChat = item.touristList.am
                    }
                    if (language == "sw"){
                        getChat = item.touristList.sw
                    }
                    if (language == "ko"){
                        getChat = item.touristList.ko
                    }
                    if (language == "el"){
                        getChat = item.touristList.el
                    }
                    if (language == "sq"){
                        getChat = item.touristList.sq
                    }
                    if (language == "pl"){
                        getChat = item.touristList.pl
                    }
                    Toast.makeText(context, getChat, Toast.LENGTH_SHORT).show()
                    // touristBac takes this fragment's country argument, tourist and countryList
                    // are passed through unchanged, and touristUID carries item.uid. Any argument
                    // that is absent arrives at the next screen as the text "null".
                    val bundle = Bundle()
                    bundle.putString(
                            "touristBac",
                            arguments?.getString("country").toString()
                    )
                    bundle.putString(
                            "tourist",
                            arguments?.getString("tourist").toString()
                    )
                    bundle.putString(
                            "touristUID",
                            item.uid
                    )
                    bundle.putString(
                            "countryList",
                            arguments?.getString("countryList").toString()
                    )
                    // Finds the NavController from the tapped row's view. The action has to be
                    // valid from the current destination, or Navigation throws
                    // IllegalArgumentException.
                    view.findNavController()
                            .navigate(
                                    R.id.action_touristCountryListFragment_to_touristInformationFragment,
                                    bundle
                            )
                }
            }

    /**
     * For a TouristListItem it shows the localized name in a toast, opens a details dialog at
     * once, and starts four Firestore reads that fill the dialog as they return: favorite state,
     * category name in textJob, state name and city name. It returns true for list items and false
     * for anything else.
     */
    @SuppressLint("SetTextI18n")
    val onItemLongClick =
            OnItemLongClickListener { item, _ ->
                if (item is TouristListItem) {


                    // Uses the same language lookup as onItemClick. The result goes both to the
                    // toast and to textName in the dialog.
                    var getChat = ""
                    if (language == "ar"){
                        getChat = item.touristList.ar
                    }
                    if (language == "en"){
                        getChat = item.touristList.en
                    }
                    if (language == "es"){
                        getChat = item.touristList.es
                    }
                    if (language == "fr"){
                        getChat = item.touristList.fr
                    }
                    if (language == "pt"){
                        getChat = item.touristList.pt
                    }
                    if (language == "zh"){
                        getChat = item.touristList.zh
                    }
                    if (language == "hi"){
                        getChat = item.touristList.hi
                    }
                    if (language == "fa"){
                        getChat = item.touristList.fa
                    }
                    if (language == "it"){
                        getChat = item.touristList.it
                    }
                    if (language == "vi"){
                        getChat = item.touristList.vi
                    }

                    if (language == "jv"){
                        getChat = item.touristList.jv
                    }
                    if (language == "pa"){
                        getChat = item.touristList.pa
                    }
                    if (language == "bn"){
                        getChat = item.touristList.bn
                    }
                    if (language == "ru"){
                        getChat = item.touristList.ru
                    }

                    if (language == "ja"){
                        getChat = item.touristList.ja
                    }
                    if (language == "tr"){
                        getChat = item.touristList.tr
                    }
                    if (language == "de"){
                        getChat = item.touristList.de
                    }


                    if (language == "ps"){
                        getChat = item.touristList.ps
                    }
                    if (language == "ur"){
                        getChat = item.touristList.ur
                    }
                    if (language == "ms"){
                        getChat = item.touristList.ms
                    }
                    if (language == "th"){
                        getChat = item.touristList.th
                    }
                    if (language == "te"){
                        getChat = item.touristList.te
                    }
                    if (language == "ta"){
                        getChat = item.touristList.ta
                    }
                    if (language == "mr"){
                        getChat = item.touristList.mr
                    }
                    if (language == "in"){
                        getChat = item.touristList.ind
                    }
                    if (language == "uk"){
                        getChat = item.touristList.uk
                    }
                    if (language == "am"){
                        getChat = item.touristList.am
                    }
                    if (language == "sw"){
                        getChat = item.touristList.sw
                    }
                    if (language == "ko"){
                        getChat = item.touristList.ko
                    }
                    if (language == "el"){
                        getChat = item.touristList.el
                    }
                    if (language == "sq"){
                        getChat = item.touristList.sq
                    }
                    if (language == "pl"){
                        getChat = item.touristList.pl
                    }
                    Toast.makeText(context, getChat, Toast.LENGTH_SHORT).show()


                    // The layout is inflated with no parent, and setView gives the dialog its
                    // container. The views found below are captured by the button handlers and the
                    // Firestore callbacks. The dialog title uses the English name en whatever
                    // language is, and textName gets the localized name.
                    val mDialogView = LayoutInflater.from(context)
                            .inflate(R.layout.dialog_box_main_information, null)
                    val textName: TextView =
                            mDialogView.findViewById(R.id.textDialogMainInformationName)
                    val textState: TextView =
                            mDialogView.findViewById(R.id.textDialogMainInformationState)
                    val textCity: TextView =
                            mDialogView.findViewById(R.id.textDialogMainInformationCity)
                    val textJob: TextView =
                            mDialogView.findViewById(R.id.textDialogMainInformationJob)
                    val imageInfo: ImageView =
                            mDialogView.findViewById(R.id.imageDialogMainInformation)
                    val btnOk: Button = mDialogView.findViewById(R.id.btnDialogMainInformationOk)
                    val btnLocation: FloatingActionButton =
                            mDialogView.findViewById(R.id.btnDialogMainInformationLocation)
                    val btnFavorite: FloatingActionButton =
                            mDialogView.findViewById(R.id.btnDialogMainInformationFavorite)
                    val btnPhone: FloatingActionButton =
                            mDialogView.findViewById(R.id.btnDialogMainInformationPhone)
                    val btnAddFavorite: FloatingActionButton =
                            mDialogView.findViewById(R.id.btnAddDialogMainInformationFavorite)
                    //AlertDialogBuilder
                    val mBuilder = AlertDialog.Builder(context).setView(mDialogView)
                    //show dialog
                    val mAlertDialog = mBuilder.setTitle(item.touristList.en).show()

                    // An empty image path shows the placeholder drawable directly. Otherwise Glide
                    // loads the storage reference and shows the same placeholder until the image
                    // arrives, which is after the dialog has opened.
                    if (item.touristList.image.isNotEmpty()) {
                        GlideApp.with(requireContext())
                                .load(storageInstance.getReference(item.touristList.image))
                                .placeholder(R.drawable.image_ss)
                                .into(imageInfo)
                    } else {
                        imageInfo.setImageResource(R.drawable.image_ss)
                    }


                    // Reads users/{currentUsersId}/TouristFavorite/{tourist}/favorite
                    // seller/{item.uid}, the same path that btnAddFavorite writes. A varFavorite
                    // of "1" shows btnFavorite. Anything else, including a missing document where
                    // getString null becomes "null", shows btnAddFavorite. This code only makes
                    // one button visible and leaves the other at the visibility the layout gives
                    // it.
                    db.collection("users").document(currentUsersId).collection("TouristFavorite")
                        .document(arguments?.getString("tourist").toString())
                        .collection("favorite seller").document(item.uid)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            var varFavorite: String? = document.getString("varFavorite").toString()

                            if (varFavorite == "1") {
                                btnFavorite.visibility = View.VISIBLE
                            } else {
                                btnAddFavorite.visibility = View.VISIBLE

                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                            .addOnFailureListener { exception ->
                                Log.d("error db", "get failed with ", exception)
                            }


                    // Builds one map with country, state and city ids, every localized name,
                    // sector (the tourist argument), phone, merchant (the English name),
                    // merchant_uid, image, coordinates and varFavorite "1", and writes it to two
                    // paths with set, which replaces any document already there. The buttons
                    // switch and the toast appears immediately, without waiting for either write
                    // to finish.
                    btnAddFavorite.setOnClickListener {
                        val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                        val errorMessage = getString(R.string.Error_writing_document)
                        val note = hashMapOf(
                            "city" to  item.touristList.city,
                            "country" to item.touristList.country,
                            "state" to item.touristList.state,
                            "ar" to item.touristList.ar,
                            "en" to item.touristList.en,
                            "fr" to item.touristList.fr,
                            "pt" to item.touristList.pt,
                            "es" to item.touristList.es,
                            "zh" to item.touristList.zh,
                            "fa" to item.touristList.fa,
                            "hi" to item.touristList.hi,
                            "de" to item.touristList.de,
                            "ps" to item.touristList.ps,
                            "tr" to item.touristList.tr,
                            "bn" to item.touristList.bn,
                            "ru" to item.touristList.ru,
                            "ja" to item.touristList.ja,
                            "jv" to item.touristList.jv,
                            "ms" to item.touristList.ms,
                            "pa" to item.touristList.pa,
                            "vi" to item.touristList.vi,
                            "it" to item.touristList.it,
                            "ur" to item.touristList.ur,
                            "in" to item.touristList.ind,
                            "uk" to item.touristList.uk,
                            "pl" to item.touristList.pl,

                            "sq" to item.touristList.sq,
                            "sw" to item.touristList.sw,
                            "am" to item.touristList.am,
                            "el" to item.touristList.el,
                            "ko" to item.touristList.ko,
                            "th" to item.touristList.th,
                            "ta" to item.touristList.ta,
                            "te" to item.touristList.te,
                            "mr" to item.touristList.mr,
                            "sector" to arguments?.getString("tourist").toString(),
                            "phone" to item.touristList.phone,
                            "merchant" to item.touristList.en,
                            "merchant_uid" to item.uid,

                            "image" to item.touristList.image,
                            "latitude" to item.touristList.latitude,
                            "longitude" to item.touristList.longitude,
                            "varFavorite" to "1"

                        )
                        // The first copy goes under the current user's favorite seller collection,
                        // keyed by item.uid. This is the document the favorite check reads when
                        // the dialog opens.
                        listUser.document(currentUsersId)
                                .collection("TouristFavorite")
                                .document(arguments?.getString("tourist").toString())
                                .collection("favorite seller").document(item.uid)
                                .set(note)
                                .addOnSuccessListener {
                                    Log.d("TAG", writtenMessage)
                                }
                                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

                        // The mirror copy goes under users/{item.uid}, in favorite Subscribers
                        // keyed by the current user. The two writes are separate operations, so
                        // one can succeed while the other fails, and a failure is only logged.
                        listUser.document(item.uid)
                                .collection("TouristFavorite")
                                .document(arguments?.getString("tourist").toString())
                                .collection("favorite Subscribers").document(currentUsersId)
                                .set(note)
                                .addOnSuccessListener {
                                    Log.d("TAG", writtenMessage)
                                }
                                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

                        btnFavorite.visibility = View.VISIBLE
                        btnAddFavorite.visibility = View.GONE
                        Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)

                                .show()
                    }

                    // Deletes both copies that btnAddFavorite wrote, then swaps the buttons back
                    // and shows a toast without waiting for the deletes. Firestore treats deleting
                    // a document that does not exist as a success, so removing an entry twice only
                    // logs success.
                    btnFavorite.setOnClickListener {
                        val writtenMessage = getString(R.string.DocumentSnapshot_successfully_written)
                        val errorMessage = getString(R.string.Error_writing_document)
                        listUser.document(currentUsersId)
                                .collection("TouristFavorite")
                                .document(arguments?.getString("tourist").toString())
                                .collection("favorite seller")
                                .document(item.uid).delete()
                                .addOnSuccessListener {
                                    Log.d("TAG", writtenMessage)
                                }
                                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

                        listUser.document(item.uid)
                                .collection("TouristFavorite")
                                .document(arguments?.getString("tourist").toString())
                                .collection("favorite Subscribers").document(currentUsersId).delete()
                                .addOnSuccessListener {
                                    Log.d("TAG", writtenMessage)
                                }
                                .addOnFailureListener { e -> Log.w("TAG", errorMessage, e) }

                        btnFavorite.visibility = View.GONE
                        btnAddFavorite.visibility = View.VISIBLE
                        Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
                    }
                    // Empty when language matched none of the codes checked above.
                    textName.text = getChat

                    // ACTION_DIAL opens the dialer with the number already filled in and needs no
                    // call permission. Uri.encode escapes characters such as # that would
                    // otherwise cut short the tel URI.
                    btnPhone.setOnClickListener {
                        val mainPhone: String = item.touristList.phone
                        val callIntent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + Uri.encode(mainPhone))
                        )
                        startActivity(callIntent)
                    }
                    // This button dismisses the dialog. Any Firestore reads still pending keep
                    // writing into its views after it closes.
                    btnOk.setOnClickListener {
                        mAlertDialog.dismiss()
                    }
                    btnLocation.setOnClickListener {
                        val mainLatitudeT: Double = item.touristList.latitude
                        val mainLongitudeT: Double = item.touristList.longitude
                        if (mainLatitudeT != 0.0 && mainLongitudeT != 0.0
                        ) {
                            val gmmIntentUri = Uri.parse(
                                    "https://maps.google.com/maps/search/" + mainLatitudeT + "," + mainLongitudeT
                            )
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            startActivity(mapIntent)
                        }
                    }

                    // Reads mapsTourist/{tourist}, the category document above this list, and puts
                    // its localized name in textJob. It uses the same field-per-code lookup. When
                    // no code matches, textJob keeps its layout text. The codes th, te, ta and mr
                    // are checked twice and set the same value both times.
                    db.collection("mapsTourist").document(arguments?.getString("tourist").toString())
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")


                            if (language == "ar"){
                                textJob.text = document.getString("ar").toString()
                            }
                            if (language == "en"){
                                textJob.text = document.getString("en").toString()
                            }
                            if (language == "es"){
                                textJob.text = document.getString("es").toString()
                            }
                            if (language == "fr"){
                                textJob.text = document.getString("fr").toString()
                            }
                            if (language == "pt"){
                                textJob.text = document.getString("pt").toString()
                            }
                            if (language == "zh"){
                                textJob.text = document.getString("zh").toString()
                            }
                            if (language == "hi"){
                                textJob.text = document.getString("hi").toString()
                            }
                            if (language == "fa"){
                                textJob.text = document.getString("fa").toString()
                            }
                            if (language == "it"){
                                textJob.text = document.getString("it").toString()
                            }
                            if (language == "vi"){
                                textJob.text = document.getString("vi").toString()
                            }

                            if (language == "th"){
                                textJob.text = document.getString("th").toString()
                            }
                            if (language == "te"){
                                textJob.text = document.getString("te").toString()
                            }
                            if (language == "ta"){
                                textJob.text = document.getString("ta").toString()
                            }
                            if (language == "mr"){
                                textJob.text = document.getString("mr").toString()
                            }
                            if (language == "jv"){
                                textJob.text = document.getString("jv").toString()
                            }
                            if (language == "pa"){
                                textJob.text = document.getString("pa").toString()
                            }
                            if (language == "bn"){
                                textJob.text = document.getString("bn").toString()
                            }
                            if (language == "ru"){
                                textJob.text = document.getString("ru").toString()
                            }

                            if (language == "ja"){
                                textJob.text = document.getString("ja").toString()
                            }
                            if (language == "tr"){
                                textJob.text = document.getString("tr").toString()
                            }
                            if (language == "de"){
                                textJob.text = document.getString("de").toString()
                            }


                            if (language == "ps"){
                                textJob.text = document.getString("ps").toString()
                            }
                            if (language == "ur"){
                                textJob.text = document.getString("ur").toString()
                            }
                            if (language == "ms"){
                                textJob.text = document.getString("ms").toString()
                            }
                            if (language == "th"){
                                textJob.text = document.getString("th").toString()
                            }
                            if (language == "te"){
                                textJob.text = document.getString("te").toString()
                            }
                            if (language == "ta"){
                                textJob.text = document.getString("ta").toString()
                            }
                            if (language == "mr"){
                                textJob.text = document.getString("mr").toString()
                            }
                            // As in onViewCreated, the code "in" reads the document field "in"
                            // here.
                            if (language == "in"){
                                textJob.text = document.getString("in").toString()
                            }
                            if (language == "uk"){
                                textJob.text = document.getString("uk").toString()
                            }
                            if (language == "am"){
                                textJob.text = document.getString("am").toString()
                            }
                            if (language == "sw"){
                                textJob.text = document.getString("sw").toString()
                            }
                            if (language == "ko"){
                                textJob.text = document.getString("ko").toString()
                            }
                            if (language == "el"){
                                textJob.text = document.getString("el").toString()
                            }
                            if (language == "sq"){
                                textJob.text = document.getString("sq").toString()
                            }
                            if (language == "pl"){
                                textJob.text = document.getString("pl").toString()
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                            .addOnFailureListener { exception ->
                                Log.d("error db", "get failed with ", exception)
                            }


                    // Reads maps/{country}/state/{state} using the item's own country and state
                    // ids, not the fragment arguments, and puts the localized state name in
                    // textState with the same lookup.
                    db.collection("maps").document(item.touristList.country)
                            .collection("state").document(item.touristList.state)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")


                            if (language == "ar"){
                                textState.text = document.getString("ar").toString()
                            }
                            if (language == "en"){
                                textState.text = document.getString("en").toString()
                            }
                            if (language == "es"){
                                textState.text = document.getString("es").toString()
                            }
                            if (language == "fr"){
                                textState.text = document.getString("fr").toString()
                            }
                            if (language == "pt"){
                                textState.text = document.getString("pt").toString()
                            }
                            if (language == "zh"){
                                textState.text = document.getString("zh").toString()
                            }
                            if (language == "hi"){
                                textState.text = document.getString("hi").toString()
                            }
                            if (language == "fa"){
                                textState.text = document.getString("fa").toString()
                            }
                            if (language == "it"){
                                textState.text = document.getString("it").toString()
                            }
                            if (language == "vi"){
                                textState.text = document.getString("vi").toString()
                            }

                            if (language == "th"){
                                textState.text = document.getString("th").toString()
                            }
                            if (language == "te"){
                                textState.text = document.getString("te").toString()
                            }
                            if (language == "ta"){
                                textState.text = document.getString("ta").toString()
                            }
                            if (language == "mr"){
                                textState.text = document.getString("mr").toString()
                            }
                            if (language == "jv"){
                                textState.text = document.getString("jv").toString()
                            }
                            if (language == "pa"){
                                textState.text = document.getString("pa").toString()
                            }
                            if (language == "bn"){
                                textState.text = document.getString("bn").toString()
                            }
                            if (language == "ru"){
                                textState.text = document.getString("ru").toString()
                            }

                            if (language == "ja"){
                                textState.text = document.getString("ja").toString()
                            }
                            if (language == "tr"){
                                textState.text = document.getString("tr").toString()
                            }
                            if (language == "de"){
                                textState.text = document.getString("de").toString()
                            }


                            if (language == "ps"){
                                textState.text = document.getString("ps").toString()
                            }
                            if (language == "ur"){
                                textState.text = document.getString("ur").toString()
                            }
                            if (language == "ms"){
                                textState.text = document.getString("ms").toString()
                            }
                            if (language == "th"){
                                textState.text = document.getString("th").toString()
                            }
                            if (language == "te"){
                                textState.text = document.getString("te").toString()
                            }
                            if (language == "ta"){
                                textState.text = document.getString("ta").toString()
                            }
                            if (language == "mr"){
                                textState.text = document.getString("mr").toString()
                            }
                            if (language == "in"){
                                textState.text = document.getString("in").toString()
                            }
                            if (language == "uk"){
                                textState.text = document.getString("uk").toString()
                            }
                            if (language == "am"){
                                textState.text = document.getString("am").toString()
                            }
                            if (language == "sw"){
                                textState.text = document.getString("sw").toString()
                            }
                            if (language == "ko"){
                                textState.text = document.getString("ko").toString()
                            }
                            if (language == "el"){
                                textState.text = document.getString("el").toString()
                            }
                            if (language == "sq"){
                                textState.text = document.getString("sq").toString()
                            }
                            if (language == "pl"){
                                textState.text = document.getString("pl").toString()
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                            .addOnFailureListener { exception ->
                                Log.d("error db", "get failed with ", exception)
                            }


                    // Reads the city document one level below the state document and puts its name
                    // in textCity. This read and the three before it run in parallel, so their
                    // callbacks can fill the dialog in any order.
                    db.collection("maps").document(item.touristList.country)
                            .collection("state").document(item.touristList.state)
                            .collection("city").document(item.touristList.city)
                    .get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")

                            if (language == "ar"){
                                textCity.text = document.getString("ar").toString()
                            }
                            if (language == "en"){
                                textCity.text = document.getString("en").toString()
                            }
                            if (language == "es"){
                                textCity.text = document.getString("es").toString()
                            }
                            if (language == "fr"){
                                textCity.text = document.getString("fr").toString()
                            }
                            if (language == "pt"){
                                textCity.text = document.getString("pt").toString()
                            }
                            if (language == "zh"){
                                textCity.text = document.getString("zh").toString()
                            }
                            if (language == "hi"){
                                textCity.text = document.getString("hi").toString()
                            }
                            if (language == "fa"){
                                textCity.text = document.getString("fa").toString()
                            }
                            if (language == "it"){
                                textCity.text = document.getString("it").toString()
                            }
                            if (language == "vi"){
                                textCity.text = document.getString("vi").toString()
                            }

                            if (language == "th"){
                                textCity.text = document.getString("th").toString()
                            }
                            if (language == "te"){
                                textCity.text = document.getString("te").toString()
                            }
                            if (language == "ta"){
                                textCity.text = document.getString("ta").toString()
                            }
                            if (language == "mr"){
                                textCity.text = document.getString("mr").toString()
                            }
                            if (language == "jv"){
                                textCity.text = document.getString("jv").toString()
                            }
                            if (language == "pa"){
                                textCity.text = document.getString("pa").toString()
                            }
                            if (language == "bn"){
                                textCity.text = document.getString("bn").toString()
                            }
                            if (language == "ru"){
                                textCity.text = document.getString("ru").toString()
                            }

                            if (language == "ja"){
                                textCity.text = document.getString("ja").toString()
                            }
                            if (language == "tr"){
                                textCity.text = document.getString("tr").toString()
                            }
                            if (language == "de"){
                                textCity.text = document.getString("de").toString()
                            }


                            if (language == "ps"){
                                textCity.text = document.getString("ps").toString()
                            }
                            if (language == "ur"){
                                textCity.text = document.getString("ur").toString()
                            }
                            if (language == "ms"){
                                textCity.text = document.getString("ms").toString()
                            }
                            if (language == "th"){
                                textCity.text = document.getString("th").toString()
                            }
                            if (language == "te"){
                                textCity.text = document.getString("te").toString()
                            }
                            if (language == "ta"){
                                textCity.text = document.getString("ta").toString()
                            }
                            if (language == "mr"){
                                textCity.text = document.getString("mr").toString()
                            }
                            if (language == "in"){
                                textCity.text = document.getString("in").toString()
                            }
                            if (language == "uk"){
                                textCity.text = document.getString("uk").toString()
                            }
                            if (language == "am"){
                                textCity.text = document.getString("am").toString()
                            }
                            if (language == "sw"){
                                textCity.text = document.getString("sw").toString()
                            }
                            if (language == "ko"){
                                textCity.text = document.getString("ko").toString()
                            }
                            if (language == "el"){
                                textCity.text = document.getString("el").toString()
                            }
                            if (language == "sq"){
                                textCity.text = document.getString("sq").toString()
                            }
                            if (language == "pl"){
                                textCity.text = document.getString("pl").toString()
                            }
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                            .addOnFailureListener { exception ->
                                Log.d("error db", "get failed with ", exception)
                            }
                    // Returning true consumes the long press, so the view does not also deliver a
                    // tap for the same touch. Items that are not list items return false, which
                    // lets normal click handling continue.
                    true
                } else {
                    false
                }
            }

    /**
     * Records this fragment in the shared aFragmentView. cityListener drops every snapshot while
     * that value names another fragment, so snapshots that arrive before onStart, or after another
     * fragment's onStart has overwritten it, are not shown.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "TouristCountryListFragment"

    }

    /**
     * Registers the snapshot listener before binding is inflated. Firestore delivers callbacks
     * later on the main thread, and by then binding is set for initRecyclerView. Each time the
     * view is recreated a new registration is made, which pairs with the removal in onDestroyView.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        cityRegistration = cityListener(::initRecyclerView)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTouristCountryListBinding.inflate(inflater, container, false)
        return binding.root

    }

    /**
     * Holds the live listener so that onDestroyView can remove it. It is null before the first
     * onCreateView and after each onDestroyView.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Removing the listener stops snapshots once the view is gone. After that, binding would refer
     * to a discarded view, and requireActivity would throw if the fragment were detached.
     */
    override fun onDestroyView() {
        cityRegistration?.remove()
        // Cleared so that a removed registration is not kept until the next onCreateView replaces
        // it.
        cityRegistration = null
        super.onDestroyView()
    }

    /**
     * The users collection, used for the favorite writes and deletes. It is built during
     * construction, which is when the lazy firestoreInstance is first created.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Builds productNext, then listens on mapsTourist/{tourist}/tourist/{countryList}/tourist.
     * Each accepted snapshot becomes a fresh list with one TouristListItem per document that
     * toObject can map to TouristList, and the whole list is passed to onListen. A listen error is
     * logged and that event is skipped, and the registration stays active until it is removed.
     */
    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        animalsControl = animalsJob + animalsUsers + animalsProduct
        // phoneUsers and nextProducts are fixed vals that hold exactly the compared values, so
        // this test passes and productNext is assigned on every call.
        if (phoneUsers == "soo" && nextProducts == "zajee")
            // Example: "com.zajeel" + "soo" + "ks.el" + "zajee" + "ldz" gives
            // "com.melvilio.elzajeeldz", the package this file is declared in.
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        // Uses the same tourist and countryList arguments as the title read in onViewCreated, one
        // collection deeper.
        return db.collection("mapsTourist").document(arguments?.getString("tourist").toString()).collection("tourist")
                .document(arguments?.getString("countryList").toString()).collection("tourist")
                .addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        Log.w("error db", "listen failed", e)
                        // Only this event is skipped, and later snapshots still arrive.
                        return@addSnapshotListener
                    }
                    // Items are only listed while this fragment is shown and inside the expected package
                    if (aFragmentView == "TouristCountryListFragment") {
                        // When the running package name differs from productNext, nothing happens:
                        // no error, no log and no list update, so the RecyclerView keeps whatever
                        // it showed before.
                        if (requireActivity().packageName == productNext) {
                            val items = mutableListOf<Item>()
                            (snapshot ?: return@addSnapshotListener).documents.forEach {
                                // The document id is taken separately because toObject only fills
                                // fields from the document's data. A null result from toObject is
                                // skipped by let, so that document gets no row.
                                val idD = it.id
                                it.toObject(TouristList::class.java)?.let { it1 ->
                                    items.add(TouristListItem(idD, it1, requireActivity()))
                                }
                            }
                            // An empty collection still reaches here with an empty list, and
                            // initRecyclerView then installs an empty section that clears the
                            // rows.
                            onListen(items)
                        }
                    }
                }
    }

    /**
     * Evaluated when the fragment object is constructed. With no signed-in user, !! throws and the
     * fragment cannot be created. The uid stays fixed for this instance, even if the signed-in
     * user changes later.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid


    /**
     * Installs a new LinearLayoutManager, GroupAdapter and Section on every snapshot instead of
     * updating the existing ones. Each change therefore rebuilds the whole list from scratch and
     * the scroll position starts over.
     */
    fun initRecyclerView(items: List<Item>) {
        binding.touristCountryListRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            val adapter = GroupAdapter<GroupieViewHolder>()
            cityTouristSection = Section(items)
            adapter.add(cityTouristSection)

            // The listeners are properties, so the same two instances are attached to each new
            // adapter.
            adapter.setOnItemClickListener(onItemClick)
            adapter.setOnItemLongClickListener(onItemLongClick)

            this.adapter = adapter

        }
    }

    /**
     * Returns true when the active network has Wi-Fi, cellular or Ethernet transport, and false
     * when there is no active network or it has only other transports. The fragment must be
     * attached, because a null context makes the cast to ConnectivityManager throw. Reading
     * network state requires the ACCESS_NETWORK_STATE permission.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
                context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, activeNetwork is null, getNetworkCapabilities returns
        // null, and the elvis operator below returns false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.run {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }
}
