/*
 * Lets a signed-in user create, list, sync and delete their own entries of one mosque type, which
 * arrives in the fragment arguments together with one name per language code and an image.
 * onCreateView starts a Firestore listener on the user's mosque collection, and each snapshot
 * rebuilds the list through initRecyclerView; onDestroyView stops that listener. onStart fills the
 * date fields and the country, state and city fields that the tap and long-press handlers use to
 * build "maps" paths. The add button writes a new record and a dated history record, then moves to
 * the type screen. A tap copies a record into three location levels under "maps", a long press
 * deletes it from the user copy and those same levels, and each of these logs to its own history
 * collection.
 */
package com.melvilio.elzajeeldz.fragment.mosque.add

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
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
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
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentPropertiesMosqueBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.mosque.PropertiesMosque
import com.melvilio.elzajeeldz.recyclerview.mosque.PropertiesMosqueItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Expects arguments holding a "mosque" type id, an "image" url and one name per language code;
 * each lookup ends in toString(), so a missing argument is read as the text "null" rather than
 * failing.
 */
class PropertiesMosqueFragment : Fragment()
{
    /**
     * Assigned in onCreateView; the snapshot callback and the add button both read it, and both
     * run only after onCreateView has returned.
     */
    private lateinit var binding: FragmentPropertiesMosqueBinding

    /**
     * Both this and firestoreInstance below resolve to the default Firestore instance, and the
     * code uses them interchangeably.
     */
    private val db = Firebase.firestore

    /**
     * Read once, when the fragment object is created; the !! throws at that point if no user is
     * signed in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * These three are only assigned when the users document loads in onStart. The sync and delete
     * handlers build "maps" paths from them, so until then those handlers only ask the user to
     * check the connection.
     */
    private lateinit var country: String
    private lateinit var state: String
    private lateinit var city: String


    /**
     * Created on first use, which is the users read started from onStart.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }

    /**
     * These hold the text "null" until onStart replaces them; yearNow and dayOfYearNow become
     * collection and document names in every history path.
     */
    private var yearNow: String = "null"
    private var monthNow: String = "null"
    private var dayNow: String = "null"
    private var dayOfYearNow: String = "null"

    /**
     * Runs each time the fragment becomes visible, so the dates and the location fields are
     * refreshed on every return to this screen, not only once.
     */
    override fun onStart()
    {
        super.onStart()

        // The snapshot listener compares this global and drops snapshots while it names another
        // screen, so setting it here is what lets updates reach the list.
        aFragmentView = "PropertiesMosqueFragment"

        // A single Calendar read keeps the year and the day of the year consistent with each
        // other.
        val time = Calendar.getInstance()
        yearNow = time[Calendar.YEAR].toString()
        // Calendar.MONTH counts from zero, so March is stored as "2".
        monthNow = time[Calendar.MONTH].toString() //MONTH
        dayNow = time[Calendar.DAY_OF_MONTH].toString()

        // Ranges from 1 to 366; the first of February gives "32".
        dayOfYearNow = time[Calendar.DAY_OF_YEAR].toString()


        // The callback fires only after the asynchronous read succeeds, so right after a start the
        // three location fields can still be unset, and they stay unset if the read fails.
        getUsersJobAdd {
            city = it.city
            state = it.state
            country = it.country
        }
    }


    /**
     * Titles the action bar from the type document, then wires the add button and the back
     * handler; the list itself is wired from onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Reads mosque/{type}, where type is the "mosque" argument; without that argument the path
        // segment becomes "null".
        db.collection("mosque")
            .document(arguments?.getString("mosque" ).toString())
            .get()
            .addOnSuccessListener {
                if (it != null) {
                    Log.d("exist", "Document Snapshot Data: " + it.data)

                    // Picks the name stored under the current language code. A code outside this
                    // list keeps the fallback "Country", and a field missing from the document
                    // gives the text "null".
                    var country = "Country"
                    if (language == "ar") country = it.getString("ar").toString()
                    if (language == "en") country = it.getString("en").toString()
                    if (language == "es") country = it.getString("es").toString()
                    if (language == "fr") country = it.getString("fr").toString()
                    if (language == "pt") country = it.getString("pt").toString()
                    if (language == "zh") country = it.getString("zh").toString()
                    if (language == "hi") country = it.getString("hi").toString()
                    if (language == "fa") country = it.getString("fa").toString()
                    if (language == "it") country = it.getString("it").toString()
                    if (language == "vi") country = it.getString("vi").toString()
                    if (language == "jv") country = it.getString("jv").toString()
                    if (language == "pa") country = it.getString("pa").toString()
                    if (language == "bn") country = it.getString("bn").toString()
                    if (language == "ru") country = it.getString("ru").toString()
                    if (language == "ja") country = it.getString("ja").toString()
                    if (language == "tr") country = it.getString("tr").toString()
                    if (language == "de") country = it.getString("de").toString()
                    if (language == "ps") country = it.getString("ps").toString()
                    if (language == "ur") country = it.getString("ur").toString()
                    if (language == "ms") country = it.getString("ms").toString()
                    if (language == "in") country = it.getString("in").toString()
                    if (language == "uk") country = it.getString("uk").toString()
                    if (language == "am") country = it.getString("am").toString()
                    if (language == "sw") country = it.getString("sw").toString()
                    if (language == "ko") country = it.getString("ko").toString()
                    if (language == "el") country = it.getString("el").toString()
                    if (language == "sq") country = it.getString("sq").toString()
                    if (language == "pl") country = it.getString("pl").toString()
                    if (language == "th") country = it.getString("th").toString()
                    if (language == "te") country = it.getString("te").toString()
                    if (language == "ta") country = it.getString("ta").toString()
                    if (language == "mr") country = it.getString("mr").toString()

                    (activity as AppCompatActivity?)?.supportActionBar?.title = country

                }
                else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }




        // Opens a dialog for naming a new entry of this type, then stores the entry and moves on
        // to the type screen.
        binding.fabPropertiesMosqueAdd.setOnClickListener {
            // Localised type name taken from the arguments. It serves as the dialog title and as
            // the toast after saving, and it stays empty for a language code not listed.
            var viewTitle = ""

            if (language == "ar") viewTitle = arguments?.getString("ar" ).toString()
            if (language == "en") viewTitle = arguments?.getString("en" ).toString()
            if (language == "es") viewTitle = arguments?.getString("es" ).toString()
            if (language == "fr") viewTitle = arguments?.getString("fr" ).toString()
            if (language == "pt") viewTitle = arguments?.getString("pt" ).toString()
            if (language == "zh") viewTitle = arguments?.getString("zh" ).toString()
            if (language == "hi") viewTitle = arguments?.getString("hi" ).toString()
            if (language == "fa") viewTitle = arguments?.getString("fa" ).toString()
            if (language == "it") viewTitle = arguments?.getString("it" ).toString()
            if (language == "vi") viewTitle = arguments?.getString("vi" ).toString()
            if (language == "jv") viewTitle = arguments?.getString("jv" ).toString()
            if (language == "pa") viewTitle = arguments?.getString("pa" ).toString()
            if (language == "bn") viewTitle = arguments?.getString("bn" ).toString()
            if (language == "ru") viewTitle = arguments?.getString("ru" ).toString()
            if (language == "ja") viewTitle = arguments?.getString("ja" ).toString()
            if (language == "tr") viewTitle = arguments?.getString("tr" ).toString()
            if (language == "de") viewTitle = arguments?.getString("de" ).toString()
            if (language == "ps") viewTitle = arguments?.getString("ps" ).toString()
            if (language == "ur") viewTitle = arguments?.getString("ur" ).toString()
            if (language == "ms") viewTitle = arguments?.getString("ms" ).toString()
            if (language == "in") viewTitle = arguments?.getString("in" ).toString()
            if (language == "uk") viewTitle = arguments?.getString("uk" ).toString()
            if (language == "am") viewTitle = arguments?.getString("am" ).toString()
            if (language == "sw") viewTitle = arguments?.getString("sw" ).toString()
            if (language == "ko") viewTitle = arguments?.getString("ko" ).toString()
            if (language == "el") viewTitle = arguments?.getString("el" ).toString()
            if (language == "sq") viewTitle = arguments?.getString("sq" ).toString()
            if (language == "pl") viewTitle = arguments?.getString("pl" ).toString()
            if (language == "th") viewTitle = arguments?.getString("th" ).toString()
            if (language == "te") viewTitle = arguments?.getString("te" ).toString()
            if (language == "ta") viewTitle = arguments?.getString("ta" ).toString()
            if (language == "mr") viewTitle = arguments?.getString("mr" ).toString()

            // Reuses the generic new-item dialog layout; with a null root, the layout params come
            // from the dialog window and not from a parent view.
            val mosqueNewDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box_real_estate_new, null)

            val productName = mosqueNewDialogView.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew)
            val buttonAdd = mosqueNewDialogView.findViewById<Button>(R.id.buttonAddRealEstateDialogNew)
            val buttonCancel = mosqueNewDialogView.findViewById<Button>(R.id.buttonAddRealEstateDialogNewCancel)

            val productImage = mosqueNewDialogView.findViewById<ImageView>(R.id.imageAddRealEstateDialogNew)


            val builder = AlertDialog.Builder(context).setView(mosqueNewDialogView)
                .setTitle(viewTitle)

            // show() both builds and displays the dialog; the returned instance is the one the
            // buttons later dismiss.
            val show = builder.show()




            // A missing "image" argument becomes the text "null", which is not empty, so only an
            // empty string reaches the fallback branch.
            if (arguments?.getString("image").toString().isNotEmpty()) {
                val imageUrl = arguments?.getString("image").toString()
                // Glide shows the placeholder while the url loads into the dialog's image view.
                GlideApp.with(requireContext()).load(imageUrl)
                    .placeholder(R.drawable.image_ss)
                    .into(productImage)
            }
            else
            {
                productImage.setImageResource(R.drawable.image_ss)
            }


            // Validates the name, builds the record, starts two writes and leaves the dialog; the
            // navigation does not wait for either write to finish.
            buttonAdd.setOnClickListener{

                val name = productName.text.toString()
                // An empty name keeps the dialog open with an inline error on the field; a name
                // made only of spaces passes this check.
                if (name.isEmpty()) {
                    productName.error = getString(R.string.enter_your_name )
                    productName.requestFocus()
                    return@setOnClickListener
                }


                // document().id only generates a Firestore auto id and writes nothing. "mosque"
                // and the user id are appended to it, and the result names the record in both
                // writes and is passed to the next screen.
                val documentProductsId = firestoreInstance.collection("users")
                    .document().id + "mosque" + currentUsersId

                // Copies every per-language name and the image from the arguments, stamps the day
                // as dd/MM/yyyy in the default locale, and adds the name the user entered.
                val addType = hashMapOf(
                    "ar" to arguments?.getString("ar").toString(),
                    "en" to arguments?.getString("en").toString(),
                    "fr" to arguments?.getString("fr").toString(),
                    "es" to arguments?.getString("es").toString(),
                    "fa" to arguments?.getString("fa").toString(),
                    "de" to arguments?.getString("de").toString(),
                    "zh" to arguments?.getString("zh").toString(),
                    "ps" to arguments?.getString("ps").toString(),
                    "pt" to arguments?.getString("pt").toString(),
                    "bn" to arguments?.getString("bn").toString(),
                    "ur" to arguments?.getString("ur").toString(),
                    "it" to arguments?.getString("it").toString(),
                    "vi" to arguments?.getString("vi").toString(),
                    "ru" to arguments?.getString("ru").toString(),
                    "ms" to arguments?.getString("ms").toString(),
                    "jv" to arguments?.getString("jv").toString(),
                    "ja" to arguments?.getString("ja").toString(),
                    "tr" to arguments?.getString("tr").toString(),
                    "hi" to arguments?.getString("hi").toString(),
                    "in" to arguments?.getString("in").toString(),
                    "sq" to arguments?.getString("sq").toString(),
                    "el" to arguments?.getString("el").toString(),
                    "pl" to arguments?.getString("pl").toString(),
                    "uk" to arguments?.getString("uk").toString(),
                    "am" to arguments?.getString("am").toString(),
                    "ko" to arguments?.getString("ko").toString(),
                    "sw" to arguments?.getString("sw").toString(),
                    "th" to arguments?.getString("th").toString(),
                    "ta" to arguments?.getString("ta").toString(),
                    "te" to arguments?.getString("te").toString(),
                    "mr" to arguments?.getString("mr").toString(),
                    "pa" to arguments?.getString("pa").toString(),
                    "image" to arguments?.getString("image").toString(),
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                    "name" to name,
                )

                // Merge keeps any fields already on the document; for a freshly generated id it
                // simply creates the document.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("mosque")
                    .document(documentProductsId)
                    .set(addType,  SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e) }



                // The history path is users/{uid}/History/mosque/{year}/{dayOfYear}/{type}/{id};
                // for example, an entry added on the first of February lands under
                // .../{year}/32/{type}/{id}.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("History")
                    .document("mosque")
                    .collection(yearNow)
                    .document(dayOfYearNow)
                    .collection(arguments?.getString("mosque" ).toString())
                    .document(documentProductsId)
                    .set(addType,  SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)

                    }




                // The toast shows the type name, not the entered name, and it appears before
                // either write has been confirmed.
                Toast.makeText(context, viewTitle, Toast.LENGTH_SHORT).show()


                // The next screen receives the new record id under "newMosqueAddId" and the same
                // type id under "mosque".
                val bundle = Bundle()

                bundle.putString("newMosqueAddId", documentProductsId)
                bundle.putString("mosque",arguments?.getString("mosque" ).toString())

                // Navigation uses the view passed to onViewCreated, so this runs against the
                // fragment's own NavController.
                view.findNavController()
                    .navigate(R.id.action_propertiesMosqueFragment_to_typeMosqueFragment, bundle)


                // The dialog belongs to the activity window and not to the fragment view, so it is
                // dismissed explicitly after navigating.
                show.dismiss()
            }


            // Closes the dialog without writing anything.
            buttonCancel.setOnClickListener {

                show.dismiss()

            }



        }




        // Registered against the view lifecycle, so it is removed when the view is destroyed.
        // While it is active, back always goes to nav_mosque instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_propertiesMosqueFragment_to_nav_mosque)
        }



    }


    /**
     * Replaced by initRecyclerView on every snapshot and holds only the latest section.
     */
    private var propertiesMosqueSection: Section? = null// creating a section
    /**
     * Set in onCreateView and cleared in onDestroyView; remove() stops any further callbacks.
     */
    private var propertiesMosqueRegistration: ListenerRegistration? = null
    /**
     * Listens to users/{uid}/mosque and turns each document into a PropertiesMosqueItem carrying
     * its document id, handing the whole list to onListen. It returns the registration so the
     * caller can stop the listener.
     */
    private fun propertiesMosqueListener(onListen: (List<Item>) -> Unit) =
        db.collection("users")
            .document(currentUsersId)
            .collection("mosque")
            .addSnapshotListener { snapshot, error ->

                if (error != null) {
                    // Once Firestore reports an error, that listener receives no more events, so
                    // the list stays as it was last shown.
                    Log.w("error db", "listen failed", error)
                    return@addSnapshotListener
                }

                // Snapshots that arrive while another screen has set aFragmentView are dropped,
                // not queued; the list only catches up on the next change to the collection.
                if (aFragmentView == "PropertiesMosqueFragment") {
                    val items = mutableListOf<Item>()
                    // A null snapshot without an error ends the callback with no update.
                    val documents = (snapshot ?: return@addSnapshotListener).documents
                    documents.forEach {
                        val products = it.toObject(PropertiesMosque::class.java)
                        // Each item keeps the document id, which the tap and long-press handlers
                        // use as the record name in every path they write or delete.
                        if (products != null) items.add(PropertiesMosqueItem(it.id, products, requireActivity()))
                    }
                    // An empty collection still calls onListen with an empty list, which clears
                    // the shown rows.
                    onListen(items)
                }
            }

    /**
     * Starts listening before the binding exists; the first snapshot is delivered asynchronously,
     * after this method has returned and binding is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Each new view gets its own registration, and onDestroyView removes it, so views
        // recreated from the back stack do not pile up listeners.
        propertiesMosqueRegistration = propertiesMosqueListener(this::initRecyclerView)

        binding = FragmentPropertiesMosqueBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    /**
     * Removing the registration before the view goes keeps later snapshots from calling
     * initRecyclerView on a binding whose view is gone.
     */
    override fun onDestroyView() {
        propertiesMosqueRegistration?.remove()
        propertiesMosqueRegistration = null
        super.onDestroyView()
    }

    // the view is pass to item and return click and long
    val onItemClick = OnItemClickListener { item, _ ->
        if (item is PropertiesMosqueItem)
        {
            // Localised type name read from the tapped record rather than from the arguments; the
            // "in" code reads the field named ind, and a code not listed leaves the name empty.
            var viewName = ""

            if (language == "ar") viewName = item.propertiesMosque.ar
            if (language == "en") viewName = item.propertiesMosque.en
            if (language == "es") viewName = item.propertiesMosque.es
            if (language == "fr") viewName = item.propertiesMosque.fr
            if (language == "pt") viewName = item.propertiesMosque.pt
            if (language == "zh") viewName = item.propertiesMosque.zh
            if (language == "hi") viewName = item.propertiesMosque.hi
            if (language == "fa") viewName = item.propertiesMosque.fa
            if (language == "de") viewName = item.propertiesMosque.de
            if (language == "ps") viewName = item.propertiesMosque.ps
            if (language == "tr") viewName = item.propertiesMosque.tr
            if (language == "bn") viewName = item.propertiesMosque.bn
            if (language == "ru") viewName = item.propertiesMosque.ru
            if (language == "ja") viewName = item.propertiesMosque.ja
            if (language == "jv") viewName = item.propertiesMosque.jv
            if (language == "ms") viewName = item.propertiesMosque.ms
            if (language == "pa") viewName = item.propertiesMosque.pa
            if (language == "vi") viewName = item.propertiesMosque.vi
            if (language == "it") viewName = item.propertiesMosque.it
            if (language == "ur") viewName = item.propertiesMosque.ur
            if (language == "ur") viewName = item.propertiesMosque.ur
            if (language == "in") viewName = item.propertiesMosque.ind
            if (language == "am") viewName = item.propertiesMosque.am
            if (language == "sw") viewName = item.propertiesMosque.sw
            if (language == "ko") viewName = item.propertiesMosque.ko
            if (language == "uk") viewName = item.propertiesMosque.uk
            if (language == "sq") viewName = item.propertiesMosque.sq
            if (language == "pl") viewName = item.propertiesMosque.pl
            if (language == "el") viewName = item.propertiesMosque.el
            if (language == "th") viewName = item.propertiesMosque.th
            if (language == "ta") viewName = item.propertiesMosque.ta
            if (language == "te") viewName = item.propertiesMosque.te
            if (language == "mr") viewName = item.propertiesMosque.mr

            Toast.makeText(context, viewName, Toast.LENGTH_SHORT).show()

            // Reuses the add dialog layout for syncing: the text field is hidden, the button is
            // relabelled and the entry's stored name is shown read-only.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_box_real_estate_new, null)

            val productName = view.findViewById<EditText>(R.id.editTextAddRealEstateDialogNew)
            val buttonAdd = view.findViewById<Button>(R.id.buttonAddRealEstateDialogNew)
            val buttonCancel = view.findViewById<Button>(R.id.buttonAddRealEstateDialogNewCancel)

            val productImage = view.findViewById<ImageView>(R.id.imageAddRealEstateDialogNew)
            val productNameText = view.findViewById<TextView>(R.id.textAddRealEstateDialogNew)



            val builder = AlertDialog.Builder(context).setView(view)
                .setTitle(viewName)

            // As in the add dialog, the buttons dismiss this returned instance.
            val show = builder.show()





            // The image comes from the fragment arguments, which is the type image, not from the
            // tapped record.
            if (arguments?.getString("image").toString().isNotEmpty()) {
                val imageUrl = arguments?.getString("image").toString()
                GlideApp.with(requireContext()).load(imageUrl)
                    .placeholder(R.drawable.image_ss)
                    .into(productImage)
            }
            else
            {
                productImage.setImageResource(R.drawable.image_ss)
            }




            buttonAdd.text = context?.getString(R.string.sync ).toString()
            // INVISIBLE hides the field but keeps its space in the layout, so the dialog keeps the
            // same size as the add dialog.
            productName.visibility = View.INVISIBLE





            // The read-only text shows the user's own name for the entry, while the dialog title
            // shows the type name.
            productNameText.text = item.propertiesMosque.name


            // Copies the record to four places (the user's copy plus the city, state and country
            // levels under maps), then logs a sync history entry.
            buttonAdd.setOnClickListener{


                // The location comes from the users read in onStart; without it the maps paths
                // cannot be built, so the handler stops here and leaves the dialog open.
                if (!::country.isInitialized || !::state.isInitialized || !::city.isInitialized) {
                    Toast.makeText(context, getString(R.string.check_internet ), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Holds the same fields as at creation minus "name", so with merge the user copy
                // keeps its stored name, and the maps copies get no name from this write.
                val addType = hashMapOf(
                    "ar" to arguments?.getString("ar").toString(),
                    "en" to arguments?.getString("en").toString(),
                    "fr" to arguments?.getString("fr").toString(),
                    "es" to arguments?.getString("es").toString(),
                    "fa" to arguments?.getString("fa").toString(),
                    "de" to arguments?.getString("de").toString(),
                    "zh" to arguments?.getString("zh").toString(),
                    "ps" to arguments?.getString("ps").toString(),
                    "pt" to arguments?.getString("pt").toString(),
                    "bn" to arguments?.getString("bn").toString(),
                    "ur" to arguments?.getString("ur").toString(),
                    "it" to arguments?.getString("it").toString(),
                    "vi" to arguments?.getString("vi").toString(),
                    "ru" to arguments?.getString("ru").toString(),
                    "ms" to arguments?.getString("ms").toString(),
                    "jv" to arguments?.getString("jv").toString(),
                    "ja" to arguments?.getString("ja").toString(),
                    "tr" to arguments?.getString("tr").toString(),
                    "hi" to arguments?.getString("hi").toString(),
                    "in" to arguments?.getString("in").toString(),
                    "sq" to arguments?.getString("sq").toString(),
                    "el" to arguments?.getString("el").toString(),
                    "pl" to arguments?.getString("pl").toString(),
                    "uk" to arguments?.getString("uk").toString(),
                    "am" to arguments?.getString("am").toString(),
                    "ko" to arguments?.getString("ko").toString(),
                    "sw" to arguments?.getString("sw").toString(),
                    "th" to arguments?.getString("th").toString(),
                    "ta" to arguments?.getString("ta").toString(),
                    "te" to arguments?.getString("te").toString(),
                    "mr" to arguments?.getString("mr").toString(),
                    "image" to arguments?.getString("image").toString(),
                    "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                )


            // Overwrites the per-language names, image and date of the existing user record with
            // the current argument values.
            db.collection("users")
                    .document(currentUsersId)
                    .collection("mosque")
                    .document(item.uid)
                    .set(addType,  SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e) }



                // City level: maps/{country}/state/{state}/city/{city}/mosque/{type}/mosque/{uid}.
                db.collection("maps")
                    .document(country)
                    .collection("state")
                    .document(state)
                    .collection("city")
                    .document(city)
                    .collection("mosque")
                    .document(arguments?.getString("mosque" ).toString())
                    .collection("mosque")
                    .document(item.uid)
                    .set(addType,  SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e) }






                // State level: the same record directly under the state, with no city segment.
                db.collection("maps")
                    .document(country)
                    .collection("state")
                    .document(state)
                    .collection("mosque")
                    .document(arguments?.getString("mosque" ).toString())
                    .collection("mosque")
                    .document(item.uid)
                    .set(addType,  SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e) }


                // Country level, the widest of the three paths.
                db.collection("maps")
                    .document(country)
                    .collection("mosque")
                    .document(arguments?.getString("mosque" ).toString())
                    .collection("mosque")
                    .document(item.uid)
                    .set(addType,  SetOptions.merge())
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e) }




                // The history document id is the current time down to the minute, built from the
                // pattern below, so two syncs of one entry within the same minute share an id and
                // the second set replaces the first.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("History Sync")
                    .document("mosque")
                    .collection(yearNow)
                    .document(dayOfYearNow)
                    .collection(item.uid)
                    .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                    .set(addType)
                    .addOnSuccessListener {
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                        // This toast is the only success signal the user sees, and it follows only
                        // the history write, not the four writes above.
                        Toast.makeText(context, getString(R.string.sync ), Toast.LENGTH_SHORT).show()



                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }




                // Dismissed straight away, before any write completes; failures only reach the
                // log.
                show.dismiss()
            }


            buttonCancel.setOnClickListener {

                // Closes the dialog without syncing.
                show.dismiss()

            }












        }

    }

    /**
     * Asks for confirmation, then deletes the entry from the user copy and the three maps levels
     * and records the deletion.
     */
    val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is PropertiesMosqueItem)
        {

            // Same per-language lookup as for a tap, including the ind field for the "in" code.
            var viewName = ""

            if (language == "ar") viewName = item.propertiesMosque.ar
            if (language == "en") viewName = item.propertiesMosque.en
            if (language == "es") viewName = item.propertiesMosque.es
            if (language == "fr") viewName = item.propertiesMosque.fr
            if (language == "pt") viewName = item.propertiesMosque.pt
            if (language == "zh") viewName = item.propertiesMosque.zh
            if (language == "hi") viewName = item.propertiesMosque.hi
            if (language == "fa") viewName = item.propertiesMosque.fa
            if (language == "de") viewName = item.propertiesMosque.de
            if (language == "ps") viewName = item.propertiesMosque.ps
            if (language == "tr") viewName = item.propertiesMosque.tr
            if (language == "bn") viewName = item.propertiesMosque.bn
            if (language == "ru") viewName = item.propertiesMosque.ru
            if (language == "ja") viewName = item.propertiesMosque.ja
            if (language == "jv") viewName = item.propertiesMosque.jv
            if (language == "ms") viewName = item.propertiesMosque.ms
            if (language == "pa") viewName = item.propertiesMosque.pa
            if (language == "vi") viewName = item.propertiesMosque.vi
            if (language == "it") viewName = item.propertiesMosque.it
            if (language == "ur") viewName = item.propertiesMosque.ur
            if (language == "ur") viewName = item.propertiesMosque.ur
            if (language == "in") viewName = item.propertiesMosque.ind
            if (language == "am") viewName = item.propertiesMosque.am
            if (language == "sw") viewName = item.propertiesMosque.sw
            if (language == "ko") viewName = item.propertiesMosque.ko
            if (language == "uk") viewName = item.propertiesMosque.uk
            if (language == "sq") viewName = item.propertiesMosque.sq
            if (language == "pl") viewName = item.propertiesMosque.pl
            if (language == "el") viewName = item.propertiesMosque.el
            if (language == "th") viewName = item.propertiesMosque.th
            if (language == "ta") viewName = item.propertiesMosque.ta
            if (language == "te") viewName = item.propertiesMosque.te
            if (language == "mr") viewName = item.propertiesMosque.mr

            // Two toasts are queued back to back: this one with the type name, then one with the
            // entry's own name.
            Toast.makeText(context, viewName + " " + getString(R.string.clicked ) , Toast.LENGTH_LONG).show()


            // A short record of what was removed, with its image, its id under "products" and the
            // day it was removed.
            val addHistoryDelete = hashMapOf(
                "image" to item.propertiesMosque.image,
                "products" to item.uid,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )

            Toast.makeText(context, item.propertiesMosque.name + " " + getString(R.string.clicked ) , Toast.LENGTH_LONG).show()

            // The delete dialog layout has only a confirm button, a cancel button and a picture.
            val view = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)
            val buttonCancel = view.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDelete = view.findViewById<Button>(R.id.buttonDeleteDialog)
            val imageDelete = view.findViewById<ImageView>(R.id.imageDeleteProducts)

            val builder = AlertDialog.Builder(context).setView(view)
                .setTitle(item.propertiesMosque.name)

            val show = builder.show()

            // Unlike the tap dialog, this one shows the record's own imageProduct, and the
            // placeholder when that value is empty.
            if (item.propertiesMosque.imageProduct.isNotEmpty()) {

                val imageUrl = item.propertiesMosque.imageProduct

                GlideApp.with(requireContext()).load(imageUrl)
                    .placeholder(R.drawable.image_ss)
                    .into(imageDelete)
            }
            else
            {
                imageDelete.setImageResource(R.drawable.image_ss)
            }

            // Checks the location first and connectivity second; only when both hold are the
            // deletes started and the dialog closed.
            buttonDelete.setOnClickListener{

                if (!::country.isInitialized || !::state.isInitialized || !::city.isInitialized) {
                    Toast.makeText(context, getString(R.string.check_internet ), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // Offline, only a toast appears and the dialog stays open. Online, the five
                // requests are started one after another without waiting for each other.
                if (isNetworkAvailable()) {

                    // Removing the user copy makes the live listener drop the row from the list on
                    // its next snapshot.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("mosque")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e) }


                    // City-level copy, the same path the sync handler writes.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("city")
                        .document(city)
                        .collection("mosque")
                        .document(arguments?.getString("mosque" ).toString())
                        .collection("mosque")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e) }


                    // State-level copy.
                    db.collection("maps")
                        .document(country)
                        .collection("state")
                        .document(state)
                        .collection("mosque")
                        .document(arguments?.getString("mosque" ).toString())
                        .collection("mosque")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e) }


                    // Country-level copy.
                    db.collection("maps")
                        .document(country)
                        .collection("mosque")
                        .document(arguments?.getString("mosque" ).toString())
                        .collection("mosque")
                        .document(item.uid)
                        .delete()
                        .addOnSuccessListener {
                            Log.d(TAG, "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e ->
                            Log.w(TAG, "Error writing document", e) }



                    // Logged under "History delete", keyed by the same minute-resolution time id
                    // as the sync history.
                    db.collection("users")
                        .document(currentUsersId)
                        .collection("History delete")
                        .document("mosque")
                        .collection(yearNow)
                        .document(dayOfYearNow)
                        .collection(item.uid)
                        .document(SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(Date()))
                        .set(addHistoryDelete)
                        .addOnSuccessListener {
                            Log.d("TAG", "DocumentSnapshot successfully written!")
                            Toast.makeText(context, getString(R.string.delete ), Toast.LENGTH_SHORT).show()
                        }
                        .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }






                    // Closes as soon as the requests are started; their results reach only the log
                    // and the toast above.
                    show.dismiss()


                } else {
                    Toast.makeText(context, getString(R.string.check_internet ), Toast.LENGTH_SHORT).show()
                }











            }

            // Closes the dialog without deleting anything.
            buttonCancel.setOnClickListener {

                show.dismiss()

            }











            // Returning true consumes the long press, so the tap listener does not fire as well.
            true

        } else false

    }

    // fill the list with the given items and attach the click listeners
    fun initRecyclerView(item: List<Item>) {
        // Called for every snapshot. It builds a new layout manager and a new adapter each time
        // rather than updating the existing section, so every row is rebound on each change.
        binding.propertiesMosqueRecyclerView.layoutManager = LinearLayoutManager(this@PropertiesMosqueFragment.activity)

        val adapters = GroupAdapter<GroupieViewHolder>().apply {
            propertiesMosqueSection = Section(item)// creating a section
            // The !! cannot fail here because the section was assigned on the line above.
            add(propertiesMosqueSection!!)
            // Both listeners are attached to each new adapter, because a fresh adapter replaces
            // the old one on every snapshot.
            setOnItemClickListener (onItemClick)
            setOnItemLongClickListener (onItemLongClick)
        }
        binding.propertiesMosqueRecyclerView.adapter = adapters
    }

    /**
     * Returns true when the active network offers Wi-Fi, cellular or Ethernet transport. With no
     * active network the capabilities are null and the result is false, and a network offering
     * only other transports also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }


    /**
     * Reads users/{uid}. A null current user puts the text "null" in the path. onComplete runs
     * only on success with a mappable document, and a failure is only logged.
     */
    private fun getUsersJobAdd(onComplete: (usersJobAdd: UsersJobAdd) -> Unit){
        // The path uses a fresh currentUser lookup rather than currentUsersId, so it names the
        // same document only while the same user is still signed in.
        firestoreInstance
            .document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                // A missing users document maps to null, which skips onComplete and leaves the
                // location fields as they were.
                val type = it.toObject(UsersJobAdd::class.java)

                type?.let(onComplete)
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

}
