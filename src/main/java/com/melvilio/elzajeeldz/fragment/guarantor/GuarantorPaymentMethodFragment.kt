/*
 * Shows and edits the payment entries stored in Firestore for one guarantor. onCreateView starts a
 * snapshot listener on the signed-in user's copy of the entries. Each snapshot rebuilds the
 * RecyclerView through initRecyclerView, where a tap shows a localized toast and a long press
 * opens a delete dialog. The add button opens a dialog whose save writes one entry, under one
 * generated id, both under the customer named in the arguments and under the signed-in user; a
 * delete removes both copies the same way. The listener depends on onStart having set the shared
 * aFragmentView marker and built nameVal, and onDestroyView stops it.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues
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
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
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
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorPaymentMethodBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.guarantor.GuarantorPaymentMethod
import com.melvilio.elzajeeldz.recyclerview.guarantor.GuarantorPaymentMethodItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads the arguments currentCustomerId and newGuarantorAddId, plus the language keys and image
 * for new entries. Each value is read with toString() on a nullable String, so a missing argument
 * becomes the four-letter text "null", and that text ends up in document paths and stored fields.
 */
class GuarantorPaymentMethodFragment : Fragment() {
    private lateinit var binding: FragmentGuarantorPaymentMethodBinding

    /**
     * Created on first use. Here it only mints fresh document ids in the save handler, while every
     * read and write goes through db.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Joined in order by onStart into nameVal. addListListener compares the activity's package
     * name with the joined text and passes no items on when the two differ.
     */
    private val nameVal1 = "com"
    private val nameVal2 = ".zaje"
    private val nameVal3 = "elsooks.e"
    private val nameVal4 = "lzaje"
    private val nameVal5 = "eldz"
    /**
     * Holds a placeholder until onStart assigns the joined value, so any snapshot handled before
     * onStart yields no list.
     */
    private var nameVal = " TODO()"

    /**
     * Starts with English language names. onStart replaces each one with the matching key from the
     * selected city's map document, and a missing key turns into the text "null".
     */
    private var nameAr = "Arabic"
    private var nameEs = "Spanish"
    private var nameEn = "English"
    private var nameFr = "French"
    private var namePt = "Portuguese"
    private var nameZh = "Chinese"
    private var nameFa = "Persian"
    private var nameHi = "Hindi"
    private var nameDe = "German"
    private var namePa = "Punjabi"
    private var namePs = "Pashto"
    private var nameIt = "Italian"
    private var nameVi = "Vietnamese"
    private var nameJa = "Japanese"
    private var nameJv = "Javanese"
    private var nameUr = "Urdu"
    private var nameMs = "Malay"
    private var nameRu = "Russian"
    private var nameTr = "Turkish"
    private var nameBn = "Bengali"
    private var nameIn = "Indonesian"
    private var namePl = "Polish"
    private var nameSq = "Albanian"
    private var nameEl = "Greek"
    private var nameUk = "Ukrainian"
    private var nameAm = "Amharic"
    private var nameKo = "korea"
    private var nameSw = "Swahili"
    private var nameTh = "Thai "
    private var nameTe = "Telugu"
    private var nameTa = "Tamil"
    private var nameMr = "Marathi"

    /**
     * Shared Firestore handle used by the listener, the saves, the deletes and the address lookup
     * in onStart.
     */
    val db = Firebase.firestore
    /**
     * Read once when the fragment is constructed, so a user must already be signed in; the !!
     * throws if currentUser is null. Later sign-ins or sign-outs do not change this id.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Assigned anew by initRecyclerView on every snapshot, so it always holds the most recently
     * built section.
     */
    private lateinit var addListSection: Section
    /**
     * Set in onCreateView and removed and nulled in onDestroyView, so callbacks stop with the
     * view.
     */
    private var addListRegistration: ListenerRegistration? = null

    /**
     * Hold the text "null" until onStart fills them with the current calendar fields as strings.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    /**
     * Formatted as dd/MM/yyyy in the default locale when the fragment is built, and overwritten
     * when a date is picked. It is not reset between add dialogs, so a later entry keeps the last
     * picked date unless another is chosen.
     */
    private var dateOfInstallment =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /**
     * Built on first use by initRecyclerView. A tap on a payment-method row shows that row's name
     * in the current global language.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, _ ->
            when (item) {
                is GuarantorPaymentMethodItem -> {
                    // Starts with the Arabic field for "ar" and an empty string otherwise. The ifs
                    // below then overwrite it for each other supported code, so an unsupported
                    // code ends with an empty toast. For example, "de" skips the when, takes the
                    // empty branch, and is then replaced by the de field.
                    var addName = when {
                        language == "ar" -> {
                            item.guarantorPaymentMethod.ar
                        }
                        else -> {
                            ""
                        }
                    }
                    if (language == "en") {
                        addName = item.guarantorPaymentMethod.en
                    }
                    if (language == "es") {
                        addName = item.guarantorPaymentMethod.es

                    }
                    if (language == "fr") {
                        addName = item.guarantorPaymentMethod.fr

                    }
                    if (language == "pt") {
                        addName = item.guarantorPaymentMethod.pt

                    }
                    if (language == "zh") {
                        addName = item.guarantorPaymentMethod.zh

                    }
                    if (language == "hi") {
                        addName = item.guarantorPaymentMethod.hi

                    }
                    if (language == "fa") {
                        addName = item.guarantorPaymentMethod.fa

                    }
                    if (language == "de") {
                        addName = item.guarantorPaymentMethod.de

                    }
                    if (language == "ps") {
                        addName = item.guarantorPaymentMethod.ps

                    }
                    if (language == "tr") {
                        addName = item.guarantorPaymentMethod.tr

                    }
                    if (language == "bn") {
                        addName = item.guarantorPaymentMethod.bn

                    }
                    if (language == "ru") {
                        addName = item.guarantorPaymentMethod.ru

                    }
                    if (language == "ja") {
                        addName = item.guarantorPaymentMethod.ja

                    }
                    if (language == "jv") {
                        addName = item.guarantorPaymentMethod.jv

                    }
                    if (language == "ms") {
                        addName = item.guarantorPaymentMethod.ms

                    }
                    if (language == "pa") {
                        addName = item.guarantorPaymentMethod.pa

                    }
                    if (language == "vi") {
                        addName = item.guarantorPaymentMethod.vi

                    }
                    if (language == "it") {
                        addName = item.guarantorPaymentMethod.it

                    }
                    if (language == "ur") {
                        addName = item.guarantorPaymentMethod.ur
                    }
                    // The language code "in" maps to the model field ind, not to a field named in.
                    if (language == "in") {
                        addName = item.guarantorPaymentMethod.ind
                    }
                    if (language == "am") {
                        addName = item.guarantorPaymentMethod.am
                    }
                    if (language == "sw") {
                        addName = item.guarantorPaymentMethod.sw
                    }
                    if (language == "ko") {
                        addName = item.guarantorPaymentMethod.ko
                    }
                    if (language == "uk") {
                        addName = item.guarantorPaymentMethod.uk
                    }
                    if (language == "sq") {
                        addName = item.guarantorPaymentMethod.sq
                    }
                    if (language == "pl") {
                        addName = item.guarantorPaymentMethod.pl
                    }
                    if (language == "el") {
                        addName = item.guarantorPaymentMethod.el
                    }
                    if (language == "th") {
                        addName = item.guarantorPaymentMethod.th
                    }
                    if (language == "ta") {
                        addName = item.guarantorPaymentMethod.ta
                    }
                    if (language == "te") {
                        addName = item.guarantorPaymentMethod.te
                    }
                    if (language == "mr") {
                        addName = item.guarantorPaymentMethod.mr
                    }
                    // Uses the fragment's context, so it needs the fragment to be attached when
                    // the tap arrives.
                    Toast.makeText(context, addName, Toast.LENGTH_SHORT).show()


                    isNetworkAvailable()

                }
                else -> {
                    AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(getString(R.string.internet_connection_alert))
                        .setMessage(getString(R.string.please_check_your_int)).setPositiveButton(
                            "Close"
                        ) { _, _ -> }.show()
                    Toast.makeText(
                        context,
                        getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
    }
    /**
     * A long press on a payment-method row confirms the choice with a toast and then opens a
     * delete dialog for that row. It returns true so the adapter treats the press as handled.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        val clicked = when (item) {
            is GuarantorPaymentMethodItem -> {
                // Same language choice as the tap handler: Arabic or empty first, then one
                // override per supported code.
                var addName = when {
                    language == "ar" -> {
                        item.guarantorPaymentMethod.ar
                    }
                    else -> {
                        ""
                    }
                }
                if (language == "en") {
                    addName = item.guarantorPaymentMethod.en
                }
                if (language == "es") {
                    addName = item.guarantorPaymentMethod.es

                }
                if (language == "fr") {
                    addName = item.guarantorPaymentMethod.fr

                }
                if (language == "pt") {
                    addName = item.guarantorPaymentMethod.pt

                }
                if (language == "zh") {
                    addName = item.guarantorPaymentMethod.zh

                }
                if (language == "hi") {
                    addName = item.guarantorPaymentMethod.hi

                }
                if (language == "fa") {
                    addName = item.guarantorPaymentMethod.fa

                }
                if (language == "de") {
                    addName = item.guarantorPaymentMethod.de

                }
                if (language == "ps") {
                    addName = item.guarantorPaymentMethod.ps

                }
                if (language == "tr") {
                    addName = item.guarantorPaymentMethod.tr

                }
                if (language == "bn") {
                    addName = item.guarantorPaymentMethod.bn

                }
                if (language == "ru") {
                    addName = item.guarantorPaymentMethod.ru

                }
                if (language == "ja") {
                    addName = item.guarantorPaymentMethod.ja

                }
                if (language == "jv") {
                    addName = item.guarantorPaymentMethod.jv

                }
                if (language == "ms") {
                    addName = item.guarantorPaymentMethod.ms

                }
                if (language == "pa") {
                    addName = item.guarantorPaymentMethod.pa

                }
                if (language == "vi") {
                    addName = item.guarantorPaymentMethod.vi

                }
                if (language == "it") {
                    addName = item.guarantorPaymentMethod.it

                }
                if (language == "ur") {
                    addName = item.guarantorPaymentMethod.ur
                }
                if (language == "in") {
                    addName = item.guarantorPaymentMethod.ind
                }
                if (language == "am") {
                    addName = item.guarantorPaymentMethod.am
                }
                if (language == "sw") {
                    addName = item.guarantorPaymentMethod.sw
                }
                if (language == "ko") {
                    addName = item.guarantorPaymentMethod.ko
                }
                if (language == "uk") {
                    addName = item.guarantorPaymentMethod.uk
                }
                if (language == "sq") {
                    addName = item.guarantorPaymentMethod.sq
                }
                if (language == "pl") {
                    addName = item.guarantorPaymentMethod.pl
                }
                if (language == "el") {
                    addName = item.guarantorPaymentMethod.el
                }
                if (language == "th") {
                    addName = item.guarantorPaymentMethod.th
                }
                if (language == "ta") {
                    addName = item.guarantorPaymentMethod.ta
                }
                if (language == "te") {
                    addName = item.guarantorPaymentMethod.te
                }
                if (language == "mr") {
                    addName = item.guarantorPaymentMethod.mr
                }
                // Long toast naming the pressed entry, followed by the localized "clicked" string.
                Toast.makeText(
                    context,
                    "$addName ${getString(R.string.clicked)}",
                    Toast.LENGTH_LONG
                ).show()
                //AlertDialog Setup
                val dialogView = LayoutInflater.from(context)
                    .inflate(R.layout.delete_box_dialog, null)
                // The dialog's buttons and image come from the delete_box_dialog layout, which is
                // inflated with no parent because AlertDialog hosts it.
                val cancelButton = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
                val deleteButton = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)
                val imageView =
                    dialogView.findViewById<ImageView>(R.id.imageDeleteProducts)

                // The dialog title is the localized name resolved above, so it is blank when the
                // language has no matching field.
                val dialogBuilder =
                    AlertDialog.Builder(context).setView(dialogView).setTitle(addName)
                // show() returns the AlertDialog, which the two button handlers below keep so they
                // can dismiss it.
                val alertDialog = dialogBuilder.show()

                // An empty image URL skips Glide and shows the placeholder directly. A non-empty
                // one loads through Glide with the same placeholder while it loads.
                if (item.guarantorPaymentMethod.image.isNotEmpty()) {
                    GlideApp.with(requireContext())
                        .load(item.guarantorPaymentMethod.image)
                        .placeholder(R.drawable.image_ss)
                        .into(imageView)
                } else {
                    imageView.setImageResource(R.drawable.image_ss)
                }
                //delete button Tasks
                deleteButton.setOnClickListener {
                    // Deletes only when Wi-Fi, cellular or Ethernet is reported. Otherwise it
                    // shows a toast and changes nothing.
                    if (isNetworkAvailable()) {
                        alertDialog.dismiss()
                        // Removes the copy stored under the customer from the arguments, keyed by
                        // the row's uid, which came from the snapshot document id.
                        db.collection("users")
                            .document(arguments?.getString("currentCustomerId").toString())
                            .collection("Guarantor")
                            .document(arguments?.getString("newGuarantorAddId").toString())
                            .collection("Guarantor").document("guarantor payment")
                            .collection("guarantor payment method")
                            .document(item.uid)
                            .delete().addOnSuccessListener {
                                Log.d("TAG", "DocumentSnapshot successfully written!")
                            }.addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                        // Removes the signed-in user's copy under the same uid; the listener
                        // watches this copy, so its removal updates the list. The two deletes run
                        // on their own, and one can fail while the other succeeds; failures are
                        // only logged.
                        db.collection("users")
                            .document(currentUsersId).collection("Guarantor")
                            .document(arguments?.getString("newGuarantorAddId").toString())
                            .collection("Guarantor").document("guarantor payment")
                            .collection("guarantor payment method")
                            .document(item.uid)
                            .delete().addOnSuccessListener {
                                Log.d("TAG", "DocumentSnapshot successfully written!")
                            }
                            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.check_internet),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Closes the dialog whether or not the network check passed.
                    alertDialog.dismiss()
                }
                // Closes the dialog without touching Firestore.
                cancelButton.setOnClickListener {
                    alertDialog.dismiss()
                }

                // Returning true marks the long press as consumed.
                true
            }
            else -> {
                // Any other item type is reported as not handled.
                false
            }
        }
        clicked
    }

    /**
     * Refreshes the shared state on every start, before the listener checks it.
     */
    override fun onStart() {
        super.onStart()
        // Marks this fragment as the current one in the global marker. addListListener passes
        // items on only while the marker still holds this exact text.
        aFragmentView = "GuarantorPaymentMethodFragment"
        // Joins the five fragments in declaration order; the listener compares the result with the
        // package name.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // The path comes from the global mCountry, mState and mCity values:
        // maps/{country}/state/{state}/city/{city}.
        val address = db.collection("maps").document(mCountry)
            .collection("state").document(mState)
            .collection("city").document(mCity)
        // The lookup is asynchronous, so the name fields keep their defaults until it succeeds.
        address.get().addOnSuccessListener { documentSnapshot ->
            Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
            // getString returns null for a missing or non-string field, and toString() on that
            // null gives the text "null".
            nameAr = documentSnapshot.getString("ar").toString()
            nameEn = documentSnapshot.getString("en").toString()
            nameEl = documentSnapshot.getString("el").toString()
            nameEs = documentSnapshot.getString("es").toString()
            nameFr = documentSnapshot.getString("fr").toString()
            nameFa = documentSnapshot.getString("fa").toString()
            namePa = documentSnapshot.getString("pa").toString()
            namePl = documentSnapshot.getString("pl").toString()
            namePs = documentSnapshot.getString("ps").toString()
            namePt = documentSnapshot.getString("pt").toString()
            nameBn = documentSnapshot.getString("bn").toString()
            nameMs = documentSnapshot.getString("ms").toString()
            nameUk = documentSnapshot.getString("uk").toString()
            nameUr = documentSnapshot.getString("ur").toString()
            nameDe = documentSnapshot.getString("de").toString()
            nameTr = documentSnapshot.getString("tr").toString()
            nameHi = documentSnapshot.getString("hi").toString()
            nameZh = documentSnapshot.getString("zh").toString()
            nameRu = documentSnapshot.getString("ru").toString()
            nameVi = documentSnapshot.getString("vi").toString()
            nameIn = documentSnapshot.getString("in").toString()
            nameIt = documentSnapshot.getString("it").toString()
            nameJa = documentSnapshot.getString("ja").toString()
            nameJv = documentSnapshot.getString("jv").toString()
            nameSq = documentSnapshot.getString("sq").toString()
            nameSw = documentSnapshot.getString("sw").toString()
            nameAm = documentSnapshot.getString("am").toString()
            nameKo = documentSnapshot.getString("ko").toString()
            nameTh = documentSnapshot.getString("th").toString()
            nameTa = documentSnapshot.getString("ta").toString()
            nameTe = documentSnapshot.getString("te").toString()
            nameMr = documentSnapshot.getString("mr").toString()

        }.addOnFailureListener { exception ->
            Log.d("error db", "get failed with ", exception)
            // A failed lookup shows a dialog whose button only closes it; the name fields keep
            // their earlier values.
            AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("address connection alert").setMessage("please check your address")
                .setPositiveButton(
                    "get address"
                ) { _, _ -> }.show()

        }
        // Calendar.MONTH is zero-based, so monthNow is "0" in January and "11" in December. The
        // other three fields are one-based.
        val calendar: Calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR).toString()
        monthNow = calendar.get(Calendar.MONTH).toString()
        dayNow = calendar.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
    }

    /**
     * Registers the listener before the binding exists. The binding is assigned before the method
     * returns, and initRecyclerView, which uses it, only runs when a snapshot arrives.
     */
    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        addListRegistration = addListListener() {
            // Every snapshot, including the first, replaces the adapter with one built from the
            // full current list.
            initRecyclerView(it)
        }
        // Inflated without attaching to the container; the fragment framework adds the root view
        // itself.
        binding = FragmentGuarantorPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the snapshot listener when the view goes away, so no later callback reaches the
        // old binding.
        addListRegistration?.remove()
        addListRegistration = null
    }

    @SuppressLint("SetTextI18n", "RtlHardcoded", "UseCompatLoadingForDrawables", "InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle and registered with enabled set to false, so it handles back
        // presses only once something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            // Passes both ids on to the guarantor payment screen, with missing ones as the text
            // "null".
            val bundle = Bundle()
            bundle.putString(
                "currentCustomerId",
                arguments?.getString("currentCustomerId").toString()
            )
            bundle.putString(
                "newGuarantorAddId",
                arguments?.getString("newGuarantorAddId").toString()
            )
            view.findNavController()
                .navigate(
                    R.id.action_guarantorPaymentMethodFragment_to_guarantorPaymentFragment,
                    bundle
                )
        }
        // Opens the add dialog. Its save button needs a non-empty price and then writes a new
        // entry.
        binding.fabGuarantorPaymentMethodAdd.setOnClickListener {

            // Inflate the AlertDialog Components
            val dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_guarantor_payment_method,
                null
            )
            // Views are looked up in the inflated dialog layout, not in the fragment binding.
            val cancelButton =
                dialogView.findViewById<Button>(R.id.buttonGuarantorPaymentMethodCancel)
            val saveButton =
                dialogView.findViewById<Button>(R.id.buttonGuarantorPaymentMethod)

            val nameEditText =
                dialogView.findViewById<EditText>(R.id.editTextGuarantorPaymentMethod)
            val imageView =
                dialogView.findViewById<ImageView>(R.id.imageGuarantorPaymentMethod)

            val guarantorPaymentMethodButton =
                dialogView.findViewById<TextView>(R.id.textGuarantorPaymentMethod)
            val editTextDatePayment =
                dialogView.findViewById<TextView>(R.id.textGuarantorPaymentMethodDate)

            // The dialog stays open after a save; only the cancel button in this handler closes
            // it.
            val dialogBuilder =
                AlertDialog.Builder(context).setView(dialogView)
                    .setTitle(getString(R.string.list_add_new))
            val alertDialog = dialogBuilder.show()
            // A missing image argument becomes "null" through toString(), which is not empty, so
            // in that case the Glide branch runs and not the placeholder branch.
            if (arguments?.getString("image").toString().isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(arguments?.getString("image").toString())
                    .placeholder(R.drawable.image_ss)
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.image_ss)
            }
            // Each tap on the date text opens a picker that starts at today.
            editTextDatePayment.setOnClickListener {
                // Get Current Date
                val c = Calendar.getInstance()
                // The picker's month is zero-based, like Calendar.MONTH, so it is stored as is.
                // Day 5 with month index 2 formats as 05/03 followed by the four-digit year.
                val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    c.set(Calendar.YEAR, year)
                    c.set(Calendar.MONTH, month)
                    c.set(Calendar.DAY_OF_MONTH, day)
                    // Uses the ICU SimpleDateFormat with the same dd/MM/yyyy pattern as the
                    // java.text default above, so picked and default dates have the same shape.
                    val simpleDateFormat = android.icu.text.SimpleDateFormat(
                        "dd/MM/yyyy", Locale.getDefault()
                    )
                    editTextDatePayment.setText(simpleDateFormat.format(c.time))
                    // Kept in the fragment field, so the save handler reads the last picked date.
                    dateOfInstallment = simpleDateFormat.format(c.time)
                }
                DatePickerDialog(
                    requireContext(), dateSetListener, c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
            // Set Callback Functions For AlertDialog Components
            saveButton.setOnClickListener {

                // document() with no argument only creates a random id locally. That id is then
                // used for both copies of the new entry.
                val newGuarantor = firestoreInstance.collection("users")
                val newGuarantorId = newGuarantor.document().id
                // Fetches the customer's guarantor payment document to set the dialog label in the
                // current language. The fetch is asynchronous and does not hold up the save below.
                db.collection("users").document(
                    arguments?.getString("currentCustomerId").toString()
                ).collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor")
                    .document("guarantor payment")
                    .get().addOnSuccessListener { documentSnapshot ->

                        if (documentSnapshot != null) {
                            Log.d("exist", "Document Snapshot Data: " + documentSnapshot.data)
                            // As in the click handlers, one branch per supported code sets the
                            // label; an unsupported code leaves the label unchanged. A missing
                            // field shows as the text "null".
                            when {
                                language == "ar" -> {
                                    guarantorPaymentMethodButton.text =
                                        documentSnapshot.getString("ar").toString()
                                }
                            }

                            if (language == "en") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("en").toString()
                            }
                            if (language == "es") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("es").toString()
                            }
                            if (language == "fr") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("fr").toString()
                            }
                            if (language == "pt") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("pt").toString()
                            }
                            if (language == "zh") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("zh").toString()
                            }
                            if (language == "hi") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("hi").toString()
                            }
                            if (language == "fa") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("fa").toString()
                            }
                            if (language == "it") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("it").toString()
                            }
                            if (language == "vi") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("vi").toString()
                            }
                            if (language == "jv") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("jv").toString()
                            }
                            if (language == "pa") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("pa").toString()
                            }
                            if (language == "bn") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("bn").toString()
                            }
                            if (language == "ru") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("ru").toString()
                            }
                            if (language == "ja") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("ja").toString()
                            }
                            if (language == "tr") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("tr").toString()
                            }
                            if (language == "de") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("de").toString()
                            }
                            if (language == "ps") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("ps").toString()
                            }
                            if (language == "ur") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("ur").toString()
                            }
                            if (language == "ms") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("ms").toString()
                            }
                            if (language == "th") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("th").toString()
                            }
                            if (language == "te") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("te").toString()
                            }
                            if (language == "ta") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("ta").toString()
                            }
                            if (language == "mr") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("mr").toString()
                            }
                            if (language == "in") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("in").toString()
                            }
                            if (language == "uk") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("uk").toString()
                            }
                            if (language == "am") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("am").toString()
                            }
                            if (language == "sw") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("sw").toString()
                            }
                            if (language == "ko") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("ko").toString()
                            }
                            if (language == "el") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("el").toString()
                            }
                            if (language == "sq") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("sq").toString()
                            }
                            if (language == "pl") {
                                guarantorPaymentMethodButton.text =
                                    documentSnapshot.getString("pl").toString()
                            }

                        } else {
                            // Logs the absence and leaves the label unchanged.
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }

                // The price is taken as raw text and stored as a string, without any numeric
                // parsing.
                val inputNumber = nameEditText.text.toString()


                when {
                    // Only an empty field is rejected. Spaces count as input, so " " is saved as
                    // the price.
                    inputNumber.isEmpty() -> {
                        nameEditText.error = getString(R.string.enter_price)
                        nameEditText.requestFocus()
                        // Returns from the click handler only, leaving the dialog open for
                        // correction.
                        return@setOnClickListener
                    }
                }

                // The language names and the image are copied from the arguments, not from the
                // label fetched above. "date" is today at save time, and "dateOfInstallment" is
                // the picked or default date.
                val addToList = hashMapOf(
                    "newGuarantorAddId" to arguments?.getString("newGuarantorAddId").toString(),
                    "price" to inputNumber,
                    "ar" to arguments?.getString("ar").toString(),
                    "en" to arguments?.getString("en").toString(),
                    "fr" to arguments?.getString("fr").toString(),
                    "pt" to arguments?.getString("pt").toString(),
                    "es" to arguments?.getString("es").toString(),
                    "zh" to arguments?.getString("zh").toString(),
                    "fa" to arguments?.getString("fa").toString(),
                    "hi" to arguments?.getString("hi").toString(),
                    "de" to arguments?.getString("de").toString(),
                    "ps" to arguments?.getString("ps").toString(),
                    "tr" to arguments?.getString("tr").toString(),
                    "bn" to arguments?.getString("bn").toString(),
                    "ru" to arguments?.getString("ru").toString(),
                    "ja" to arguments?.getString("ja").toString(),
                    "jv" to arguments?.getString("jv").toString(),
                    "ms" to arguments?.getString("ms").toString(),
                    "pa" to arguments?.getString("pa").toString(),
                    "vi" to arguments?.getString("vi").toString(),
                    "it" to arguments?.getString("it").toString(),
                    "ur" to arguments?.getString("ur").toString(),
                    "in" to arguments?.getString("in").toString(),
                    "ko" to arguments?.getString("ko").toString(),
                    "uk" to arguments?.getString("uk").toString(),
                    "sw" to arguments?.getString("sw").toString(),
                    "pl" to arguments?.getString("pl").toString(),
                    "el" to arguments?.getString("el").toString(),
                    "am" to arguments?.getString("am").toString(),
                    "sq" to arguments?.getString("sq").toString(),
                    "th" to arguments?.getString("th").toString(),
                    "ta" to arguments?.getString("ta").toString(),
                    "te" to arguments?.getString("te").toString(),
                    "mr" to arguments?.getString("mr").toString(),
                    "image" to arguments?.getString("image").toString(),
                    "date" to SimpleDateFormat(
                        "dd/MM/yyyy", Locale.getDefault()
                    ).format(Date()).toString(),
                    "dateOfInstallment" to dateOfInstallment
                )
                // Writes the entry under the customer from the arguments, using the generated id.
                db.collection("users").document(
                    arguments?.getString("currentCustomerId").toString()
                ).collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor")
                    .document("guarantor payment")
                    .collection("guarantor payment method").document(newGuarantorId).set(
                        addToList
                    ).addOnSuccessListener {
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                // Writes the same map under the signed-in user. This is the copy the listener
                // reads, so this write is what makes the row appear. The two writes are
                // independent and failures are only logged.
                db.collection("users").document(currentUsersId).collection("Guarantor")
                    .document(arguments?.getString("newGuarantorAddId").toString())
                    .collection("Guarantor").document("guarantor payment")
                    .collection("guarantor payment method").document(newGuarantorId).set(
                        addToList
                    ).addOnSuccessListener {
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
            }

            // Closes the dialog without saving.
            cancelButton.setOnClickListener {
                alertDialog.dismiss()
            }
        }
    }

    /**
     * This listens to the "guarantor payment method" collection of the current guarantor under the signed-in
     * user. An error ends the callback without showing anything. The returned registration is what
     * can stop the listening.
     */
    private fun addListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

        // Reads only the signed-in user's copy, not the customer copy written alongside it.
        return db.collection("users").document(currentUsersId)
            .collection("Guarantor")
            .document(arguments?.getString("newGuarantorAddId").toString())
            .collection("Guarantor").document("guarantor payment")
            .collection("guarantor payment method").addSnapshotListener { querySnapshot, e ->
                e?.let {
                    // Any listener error returns before the list is touched, so the last shown
                    // list stays.
                    return@addSnapshotListener
                }
                // Skips snapshots that arrive while another fragment has set the global marker.
                if (aFragmentView == "GuarantorPaymentMethodFragment") {
                    // The list is built only when the package name equals nameVal, which onStart
                    // builds.
                    if (requireActivity().packageName == nameVal) {
                        val items = mutableListOf<Item>()
                        (querySnapshot ?: return@addSnapshotListener).documents.forEach {
                            // Documents that do not map to GuarantorPaymentMethod are left out,
                            // and the document id becomes the item uid used for deletes.
                            it.toObject(GuarantorPaymentMethod::class.java)?.let { it1 ->
                                items.add(
                                    GuarantorPaymentMethodItem(
                                        it.id,
                                        it1,
                                        requireContext()
                                    )
                                )
                            }
                        }
                        // Hands the full list to the callback given in onCreateView.
                        onListen(items)
                    }
                }
            }
    }

    /**
     * Replaces the layout manager and adapter on each call. The scroll position and any earlier
     * section are dropped, and both click listeners are attached again.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.guarantorPaymentMethodRecyclerView.apply {
            // Uses the host activity as context; it is null if the fragment is detached.
            layoutManager = LinearLayoutManager(this@GuarantorPaymentMethodFragment.activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                // Wraps the whole list in one section, and the fragment field keeps that section.
                addListSection = Section(item)
                add(addListSection)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport.
     */
    fun isNetworkAvailable(): Boolean {
        // Needs an attached fragment, because a null context makes the cast to ConnectivityManager
        // throw.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, this is null and the method returns
        // false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(
            connectivityManager.activeNetwork
        )
        return activeNetwork?.run {
            // The return inside run exits the method directly, so the trailing elvis only applies
            // when the capabilities are null.
            return when {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: false
    }
}
