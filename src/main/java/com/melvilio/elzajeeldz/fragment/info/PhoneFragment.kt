/*
 * Runs a two-step phone check for the signed-in user against Firestore. When the local number
 * field is full, the watcher turns it into an international number and looks it up in
 * PhoneActivation to see if another account holds it. The submit click then writes a request under
 * PhoneActivationCode, keyed by year and day of year, and sets a shared-preferences flag that
 * shows the code field. The code watcher compares a six-character entry with the
 * phoneActivationCode stored for that number. On a match it records the number on this profile and
 * in PhoneActivation, and blanks the previous holder if the user accepted a takeover. The fields
 * phone, codeSend, phoneExists, uidPhoneExists and iVal carry state between these asynchronous
 * callbacks, so their values depend on which reads and listeners have already run.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.MainNavigationDirections
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentPhoneBinding
import com.melvilio.elzajeeldz.model.CountryList
import com.melvilio.elzajeeldz.recyclerview.CountryCodeItem
import java.util.Calendar

/**
 * onStart and onViewCreated both read binding, which is only assigned in onCreateView; the
 * fragment lifecycle calls onCreateView first, then onViewCreated, then onStart.
 */
class PhoneFragment : Fragment() {
    /**
     * Any access before onCreateView has assigned it throws UninitializedPropertyAccessException,
     * as lateinit requires.
     */
    private lateinit var binding: FragmentPhoneBinding
    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() both give the default instance, so
     * reads through db and writes through usersInfo and usersPhone go to the same database.
     */
    val db = Firebase.firestore
    /**
     * Read once when the fragment object is constructed. The !! throws NullPointerException if no
     * user is signed in at that moment, so the fragment may only be created after sign-in, and a
     * later sign-out does not change this value.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Local number length kept as text and parsed with toInt() for the input filter, the click
     * check and the substring end. With "10", the characters at index 1 through 9 follow the
     * country prefix.
     */
    private var phoneSeriesNumber = "10"
    /**
     * Declared lazy, but it is forced during construction because the usersInfo and usersPhone
     * initializers below call it.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Last phoneActivationCode read from PhoneActivation/{phone}. It is "null" until a read
     * completes, and a missing field also becomes "null", because toString on a null String? gives
     * that text.
     */
    private var codeSend: String = "null"
    /**
     * Profile documents keyed by uid. A confirmed code writes a top-level phone field and an
     * info/12phone subdocument here.
     */
    private val usersInfo: CollectionReference = firestoreInstance.collection("users")
    /**
     * Documents keyed by international number that record the uid holding it. The number watcher
     * reads them to detect a taken number, and a confirmed code writes them.
     */
    private val usersPhone: CollectionReference = firestoreInstance.collection("PhoneActivation")
    /**
     * Number written to the profile on a confirmed code. It is set by the submit click; if the
     * fragment was recreated after the request, the code watcher falls back to phone.
     */
    private lateinit var phoneSave: String
    /**
     * Together with dayOfYearNow, forms the date key captured in onStart.
     * PhoneActivationCode/{yearNow}/{dayOfYearNow}/{number} is the path that both the request and
     * the activation flag use.
     */
    private var yearNow = 0
    private var dayOfYearNow = 0
    /**
     * International number built once the input reaches full length. It is the document id for
     * every PhoneActivation read and for the activation update, and it stays "null" until the
     * number field has been filled in this instance.
     */
    private var phone: String = "null"
    /**
     * Becomes 1 only when the user accepts the "number exists" dialog; a confirmed code then
     * blanks the previous holder's profile. It is set back to 0 when a full-length number has no
     * PhoneActivation document.
     */
    private var phoneExists = 0
    /**
     * uid read from the existing PhoneActivation document for phone. It names the account that is
     * blanked when phoneExists is 1.
     */
    private var uidPhoneExists: String = "null"
    /**
     * Count of wrong six-character codes in this fragment instance; at 3 the code field is locked.
     * As a plain field, it starts again at 0 whenever the fragment object is recreated.
     */
    private var iVal = 0
    /**
     * Prefix placed before the local digits: with "0551234567" typed, phone becomes
     * "+213551234567". The spinner's selection listener only shows a toast and leaves this value
     * as it is.
     */
    private var phoneCode: String = "+213"
    /**
     * Holds the phone field of the profile as read in onStart. A missing document or field yields
     * the string "null".
     */
    private var phoneOld: String = "null"
    /**
     * Backing list for the spinner. generateDummyList hands this same list to the adapter, so a
     * spinner position indexes it directly.
     */
    private val countryList = arrayListOf<CountryList>()

    /**
     * Runs each time the fragment becomes visible, after onCreateView, so binding is ready. It
     * turns submit off, loads the profile's phone, captures today's date key and, if a code
     * request is pending in shared preferences, returns the screen to the code-entry state.
     */
    override fun onStart() {
        super.onStart()
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = context?.getString(R.string.add_phone_number).toString()
        // Submit stays off until the number watcher's lookup or its dialog turns it on, so a click
        // cannot come before the existence check.
        binding.buttonPhoneNumber.isEnabled = false
        // The read is asynchronous, so phoneOld is set after onStart has returned.
        val docRef = db.collection("users").document(currentUsersId)
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    phoneOld = document.getString("phone").toString()
                } else {
                    phoneOld = "null"
                }
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
        // Recomputed on every onStart; the request and activation writes use whichever date was
        // captured last.
        val calendar = Calendar.getInstance()
        yearNow = calendar.get(Calendar.YEAR)
        dayOfYearNow = calendar.get(Calendar.DAY_OF_YEAR)
        // Under key "phone", the value is "1" after a code request was written and "0" after three
        // wrong codes; the default "0" applies when nothing was saved yet.
        val sharedPref =
            requireActivity().getSharedPreferences("phone", Context.MODE_PRIVATE)
        val nm = sharedPref.getString("phone", "0").toString()
        // Restores the waiting-for-code state when the fragment is recreated: number input and
        // submit off, code layout shown.
        if (nm == "1") {
            binding.textPhoneNumber.isEnabled = false
            binding.buttonPhoneNumber.isEnabled = false
            binding.llPhoneCode.visibility = View.VISIBLE
            // Uses phone as it stands now. In a newly created fragment it is still "null" until
            // the number field is filled again, and the code watcher's own reads refresh codeSend
            // from then on.
            val docRef = db.collection("PhoneActivation").document(phone)
            docRef.get()
                .addOnSuccessListener { document ->
                    if (document != null) {
                        Log.d("exist", "Document Snapshot Data: ${document.data}")
                        // A missing field stores "null", which has four characters and so cannot
                        // equal a six-character entry.
                        codeSend = document.getString("phoneActivationCode").toString()

                    }
                }.addOnFailureListener { exception ->
                    Log.d("error db", "get failed with ", exception)
                }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editPhoneNumber.addTextChangedListener()
        binding.editPhoneCode.addTextChangedListener()
        // Registered with enabled set to false, so it does not take back presses until its
        // isEnabled becomes true; when enabled, it navigates home through the global action.
        // Because it is tied to viewLifecycleOwner, it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
            val action =
                MainNavigationDirections.actionGlobalHomeFragment()
            view.findNavController().navigate(action)
        }
        val fragmentContext = requireContext()
        // generateDummyList refills countryList and returns it, so the adapter and the selection
        // listener below work on the same list in the same order.
        val list = generateDummyList()
        val adapter = CountryCodeItem(fragmentContext, list)
        binding.spinnerPhoneNumber.apply {
            this.adapter = adapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // position comes from the adapter built on countryList, so it is in range as
                    // long as both use this one list.
                    val item = countryList[position]
                    // Handle item selection here
                    Toast.makeText(
                        this@PhoneFragment.context,
                        "Selected item: ${item.country}",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
        // "10" becomes 10. The same value is the exact length that starts the lookup below, and
        // with the filter the field cannot exceed it, so the equality test fires when the field is
        // full.
        val maxLengthOfEditText = phoneSeriesNumber.toInt()
        binding.editPhoneNumber.setMaxLength(maxLengthOfEditText)
        binding.llAddInformationPhoneNumber.visibility = View.VISIBLE
        binding.editPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit, so the lookup fires each time the text is exactly 10
                // characters, including an edit that swaps one digit without changing the length.
                if (binding.editPhoneNumber.text.length == maxLengthOfEditText) {
                    // subSequence(1, 10) drops the first typed character and keeps nine:
                    // "0551234567" gives "551234567" and phone "+213551234567".
                    phone = "$phoneCode${binding.editPhoneNumber.text.subSequence(1, maxLengthOfEditText)}"
                    val docRef = db.collection("PhoneActivation").document(phone)
                    docRef.get()
                        .addOnSuccessListener { document ->
                            if (document != null && document.exists()) {
                                Log.d("exist", "Document Snapshot Data: ${document.data}")
                                // Kept so that a confirmed code can later blank that account's
                                // profile entries.
                                uidPhoneExists = document.getString("uid").toString()
                                AlertDialog.Builder(context!!)
                                    .setMessage(context?.getString(R.string.this_number_exists).toString())
                                    .setTitle(context?.getString(R.string.add_phone_number).toString())
                                    .setPositiveButton(context?.getString(R.string.add_phone_number).toString()) { dialog, which ->
                                        binding.buttonPhoneNumber.isEnabled = true
                                        // Set only by the positive button; cancel leaves
                                        // phoneExists and the submit button as they were.
                                        phoneExists = 1
                                        dialog.dismiss()
                                    }
                                    .setNegativeButton(context?.getString(R.string.cancel).toString()) { dialog, which -> dialog.dismiss() }.create().show()
                            } else {
                                // A free number turns submit on directly and clears any takeover
                                // flag left from a number typed earlier.
                                phoneExists = 0
                                binding.buttonPhoneNumber.isEnabled = true
                            }
                        }.addOnFailureListener { exception ->
                            Log.d("error db", "get failed with ", exception)
                        }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Checks the length again and builds the same international form as the watcher. It then
        // writes a request document under today's date key, and only a successful write switches
        // the screen to code entry.
        binding.buttonPhoneNumber.setOnClickListener {
            val phoneN = binding.editPhoneNumber.text.toString().trim()
            // The filter caps input at 10, so this rejects anything shorter after trimming; for
            // example, 9 digits show the error and keep focus on the field.
            if (phoneN.length < phoneSeriesNumber.toInt()) {
                binding.editPhoneNumber.error = "$phoneSeriesNumber Char Required"
                binding.editPhoneNumber.requestFocus()
                return@setOnClickListener
            }
            // The leading digit is dropped and replaced by the country code
            val sub = phoneN.subSequence(1, phoneSeriesNumber.toInt())
            // Built the same way as phone in the watcher, so for the same text the request
            // document and the later activation update address the same path.
            val resultPhoneNawmber = "$phoneCode$sub"
            Toast.makeText(context, resultPhoneNawmber, Toast.LENGTH_LONG).show()
            // Stored in a field because the code watcher, a separate callback, needs the number
            // the request was made for.
            phoneSave = resultPhoneNawmber
            if (TextUtils.isEmpty(phoneN)) {
                Toast.makeText(context, "please enter phone number", Toast.LENGTH_LONG).show()
            } else {
                // Path PhoneActivationCode/{year}/{dayOfYear}/{number}. With merge, a repeated
                // request for the same number on the same day keeps fields not named here, and
                // sets "activation" and "send" back to "0".
                db.collection("PhoneActivationCode")
                    .document(yearNow.toString())
                    .collection(dayOfYearNow.toString())
                    .document(resultPhoneNawmber)
                    .set(
                        mapOf(
                            "uid" to currentUsersId,
                            "activation" to "0",
                            "send" to "0",
                            "phone" to resultPhoneNawmber
                        ), SetOptions.merge()
                    )
                    .addOnSuccessListener {
                        Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                        // Saving "1" is what lets onStart restore the code-entry state if the
                        // fragment is recreated.
                        val sharedPref =
                            requireActivity().getSharedPreferences(
                                "phone",
                                Context.MODE_PRIVATE
                            )
                                ?.edit()
                        sharedPref?.putString("phone", "1")
                        sharedPref?.apply()
                        // Locks the number inputs so that phone and phoneSave keep the requested
                        // number while the code is being entered.
                        binding.textPhoneNumber.isEnabled = false
                        binding.buttonPhoneNumber.isEnabled = false
                        binding.llPhoneCode.visibility = View.VISIBLE
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
            }
        }
        // Each of the three callbacks re-reads PhoneActivation/{phone} to refresh codeSend; only
        // onTextChanged checks a full six-character entry.
        binding.editPhoneCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Started before the edit is applied; its result arrives asynchronously.
                val docRef = db.collection("PhoneActivation").document(phone)
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            codeSend = document.getString("phoneActivationCode").toString()
                        }
                    }.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The get completes after this method returns, so the comparison below uses
                // codeSend from an earlier finished read, not from this one.
                val docRef = db.collection("PhoneActivation").document(phone)
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            codeSend = document.getString("phoneActivationCode").toString()
                        }
                    }.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
                // Only an exact length of 6 is checked. No length filter is set on this field
                // here, so longer text skips the check.
                if (binding.editPhoneCode.text!!.length == 6) {
                    // Shows the number of failures before this attempt is counted; for example,
                    // "2" appears on the third try.
                    binding.textPhoneCode.text = iVal.toString()
                    // codeSend starts as "null", four characters long, so no six-character entry
                    // matches until a read has stored the real code.
                    if (binding.editPhoneCode.text.toString() == codeSend) {
                        // After a restart the code was asked for earlier: the number typed now is the one checked.
                        if (!this@PhoneFragment::phoneSave.isInitialized) phoneSave = phone
                        // The writes below are each started on their own, without a batch, so one
                        // may succeed while another fails, and they complete in no fixed order.
                        // info/12phone gets one title per language key, valProfile with the number
                        // and varProfile 12; merge keeps the document's other fields.
                        usersInfo.document(currentUsersId).collection("info")
                            .document("12phone").set(
                                mapOf(
                                    "arTitle" to "رقم الهاتف",
                                    "deTitle" to "Telefon",
                                    "enTitle" to "Phone",
                                    "esTitle" to "teléfono",
                                    "faTitle" to "تلفن",
                                    "frTitle" to "téléphone",
                                    "itTitle" to "Telefono",
                                    "psTitle" to "تلیفون",
                                    "ptTitle" to "Telefone",
                                    "urTitle" to "فون",
                                    "paTitle" to "\u0a2b\u0a3c\u0a4b\u0a28",
                                    "bnTitle" to "\u09ab\u09cb\u09a8",
                                    "viTitle" to "\u0110i\u1ec7n tho\u1ea1i",
                                    "ruTitle" to "Телефон",
                                    "msTitle" to "telefon",
                                    "jvTitle" to "Telpon",
                                    "jaTitle" to "電話",
                                    "trTitle" to "Telefon",
                                    "hiTitle" to "\u092b\u093c\u094b\u0928",
                                    "inTitle" to "Telepon",
                                    "sqTitle" to "Telefoni",
                                    "elTitle" to "Τηλέφωνο",
                                    "zhTitle" to "电话",
                                    "plTitle" to "تلفن",
                                    "ukTitle" to "Телефон",
                                    "amTitle" to "\u1235\u120d\u12ad",
                                    "koTitle" to "\ud578\ub4dc\ud3f0",
                                    "swTitle" to "simu",
                                    "thTitle" to "\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c",
                                    "taTitle" to "\u0ba4\u0bca\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf",
                                    "teTitle" to "\u0c2b\u0c4b\u0c28\u0c4d",
                                    "mrTitle" to "\u092b\u094b\u0928",
                                    "valProfile" to phoneSave,
                                    "varProfile" to 12
                                ), SetOptions.merge()
                            ).addOnSuccessListener { Log.d("ContentValues", "DocumentSnapshot successfully written!") }
                        // Claims the number: its PhoneActivation document now carries this user's
                        // uid, which the number watcher reads as the holder next time.
                        usersPhone.document(phoneSave).set(
                            mapOf(
                                "phone" to phoneSave,
                                "uid" to currentUsersId
                            ),
                            SetOptions.merge()
                        )
                            .addOnSuccessListener {
                                Log.d(
                                    "ContentValues",
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                        // Top-level phone field of the profile, the same field onStart reads into
                        // phoneOld.
                        usersInfo.document(currentUsersId).set(
                        mapOf(
                                "phone" to phoneSave,
                                ), SetOptions.merge()
                        )
                            .addOnSuccessListener {
                                Log.d(
                                    "ContentValues",
                                    "DocumentSnapshot successfully written!"
                                )
                            }
                        // Marks the request under the current date key as activated. It uses
                        // phone, which equals phoneSave when both come from the same typed number.
                        db.collection("PhoneActivationCode")
                            .document(yearNow.toString())
                            .collection(dayOfYearNow.toString())
                            .document(phone)
                            .set(
                                mapOf(
                                    "uid" to currentUsersId,
                                    "activation" to "1"
                                ), SetOptions.merge()
                            )
                            .addOnSuccessListener {
                                // The status text changes to the save label only after this write
                                // succeeds.
                                binding.textPhoneCode.text =
                                    context?.getString(R.string.save).toString()
                                Log.d("TAG", "DocumentSnapshot successfully written!")
                            }
                            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                        // Takeover: the previous holder's info/12phone valProfile and top-level
                        // phone are set to the string "null" with merge, so the other fields of
                        // those documents stay.
                        if (phoneExists == 1) {
                            usersInfo.document(uidPhoneExists).collection("info")
                                .document("12phone").set(
                                    mapOf(
                                        "arTitle" to "رقم الهاتف",
                                        "deTitle" to "Telefon",
                                        "enTitle" to "Phone",
                                        "esTitle" to "teléfono",
                                        "faTitle" to "تلفن",
                                        "frTitle" to "téléphone",
                                        "itTitle" to "Telefono",
                                        "psTitle" to "تلیفون",
                                        "ptTitle" to "Telefone",
                                        "urTitle" to "فون",
                                        "paTitle" to "\u0a2b\u0a3c\u0a4b\u0a28",
                                        "bnTitle" to "\u09ab\u09cb\u09a8",
                                        "viTitle" to "\u0110i\u1ec7n tho\u1ea1i",
                                        "ruTitle" to "Телефон",
                                        "msTitle" to "telefon",
                                        "jvTitle" to "Telpon",
                                        "jaTitle" to "電話",
                                        "trTitle" to "Telefon",
                                        "hiTitle" to "\u092b\u093c\u094b\u0928",
                                        "inTitle" to "Telepon",
                                        "sqTitle" to "Telefoni",
                                        "elTitle" to "Τηλέφωνο",
                                        "zhTitle" to "电话",
                                        "plTitle" to "تلفن",
                                        "ukTitle" to "Телефон",
                                        "amTitle" to "\u1235\u120d\u12ad",
                                        "koTitle" to "\ud578\ub4dc\ud3f0",
                                        "swTitle" to "simu",
                                        "thTitle" to "\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c",
                                        "taTitle" to "\u0ba4\u0bca\u0bb2\u0bc8\u0baa\u0bc7\u0b9a\u0bbf",
                                        "teTitle" to "\u0c2b\u0c4b\u0c28\u0c4d",
                                        "mrTitle" to "\u092b\u094b\u0928",
                                        "valProfile" to "null",
                                        "varProfile" to 12
                                    ), SetOptions.merge()
                                ).addOnSuccessListener { Log.d("ContentValues", "DocumentSnapshot successfully written!") }
                            usersInfo.document(uidPhoneExists).set(
                                mapOf(
                                    "phone" to "null",
                                ), SetOptions.merge()
                            )
                                .addOnSuccessListener {
                                    Log.d(
                                        "ContentValues",
                                        "DocumentSnapshot successfully written!"
                                    )
                                }
                        }
                    } else {
                        // A full-length entry that differs from codeSend counts as one failed
                        // attempt.
                        binding.textPhoneCode.text = context?.getString(R.string.erorr_code).toString()
                        iVal += 1
                        // iVal goes 1, 2, 3 over three mismatches, and the third one locks the
                        // field; only a new fragment instance resets the counter.
                        if (iVal >= 3) {
                            val sharedPref =
                                requireActivity().getSharedPreferences(
                                    "phone",
                                    Context.MODE_PRIVATE
                                )
                                    ?.edit()
                            // "0" stops onStart from returning to code entry, so a new request
                            // through the submit button is needed.
                            sharedPref?.putString("phone", "0")
                            sharedPref?.apply()
                            binding.editPhoneCode.isEnabled = false
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Third refresh, started after the edit has been applied.
                val docRef = db.collection("PhoneActivation").document(phone)
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            codeSend = document.getString("phoneActivationCode").toString()
                        }
                    }.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                    }
            }
        })
    }

    /**
     * Inflates without attaching (false) because the fragment manager adds the returned root to
     * container itself. binding must be set here, since onViewCreated and onStart use it next.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneBinding.inflate(inflater, container, false)
        val rootView: View = binding.root
        return rootView
    }

    /**
     * Clears first because onViewCreated can run again for the same fragment instance when its
     * view is recreated from the back stack, and appending again would duplicate entries. The
     * order here is the spinner's order. Most entries have empty strings in the three text
     * arguments after the name; Algeria's carries the same "+213" and "10" as the phoneCode and
     * phoneSeriesNumber defaults.
     */
    private fun generateDummyList(): List<CountryList> {
        countryList.clear()
        countryList.add(CountryList("Afghanistan", "AF", "+93", "10", R.drawable.flag_afghanistan))
        countryList.add(CountryList("Albania", "AL", "+355", "10", R.drawable.flag_albania))
        countryList.add(CountryList("Algeria", "DZ", "+213", "10", R.drawable.flag_algeria))
        countryList.add(CountryList("Andorra", "AD", "+376", "8", R.drawable.flag_andorra))
        countryList.add(CountryList("Angola", "AO ", "+244", "10", R.drawable.flag_angola))
        countryList.add(CountryList("Antigua and Barbuda", "AG", "+1268", "8", R.drawable.flag_antigua_and_barbuda))
        countryList.add(CountryList("Argentina", "AR", "+54", "10", R.drawable.flag_argentina))
        countryList.add(CountryList("Armenia", "AM", "+374", "10", R.drawable.flag_armenia))
        countryList.add(CountryList("Australia", "AU", "+61", "10", R.drawable.flag_australia))
        countryList.add(CountryList("Austria", "AT", "+43", "10", R.drawable.flag_austria))
        countryList.add(CountryList("Azerbaijan", "AZ", "+994", "10", R.drawable.flag_azerbaijan))
        countryList.add(CountryList("Bahamas", "", "", "", R.drawable.flag_bahamas))
        countryList.add(CountryList("Bahrain", "", "", "", R.drawable.flag_bahrain))
        countryList.add(CountryList("Bangladesh", "", "", "", R.drawable.flag_bangladesh))
        countryList.add(CountryList("Barbados", "", "", "", R.drawable.flag_barbados))
        countryList.add(CountryList("Belarus", "", "", "", R.drawable.flag_belarus))
        countryList.add(CountryList("Belgium", "", "", "", R.drawable.flag_belgium))
        countryList.add(CountryList("Belize", "", "", "", R.drawable.flag_belize))
        countryList.add(CountryList("Benin", "", "", "", R.drawable.flag_benin))
        countryList.add(CountryList("Bhutan", "", "", "", R.drawable.flag_bhutan))
        countryList.add(CountryList("Bolivia", "", "", "", R.drawable.flag_bolivia))
        countryList.add(CountryList("Bosnia and Herzegovina", "", "", "", R.drawable.flag_bosnia_and_herzegovina))
        countryList.add(CountryList("Botswana", "", "", "", R.drawable.flag_botswana))
        countryList.add(CountryList("Brazil", "", "", "", R.drawable.flag_brazil))
        countryList.add(CountryList("Brunei", "", "", "", R.drawable.flag_brunei))
        countryList.add(CountryList("Bulgaria", "", "", "", R.drawable.flag_bulgaria))
        countryList.add(CountryList("Burkina Faso", "", "", "", R.drawable.flag_burkina_faso))
        countryList.add(CountryList("Burundi", "", "", "", R.drawable.flag_burundi))
        countryList.add(CountryList("Cabo Verde", "", "", "", R.drawable.flag_cabo_verde))
        countryList.add(CountryList("Cambodia", "", "", "", R.drawable.flag_cambodia))
        countryList.add(CountryList("Cameroon", "", "", "", R.drawable.flag_cameroon))
        countryList.add(CountryList("Canada", "", "", "", R.drawable.flag_canada))
        countryList.add(CountryList("Central African Republic", "", "", "", R.drawable.flag_central_african_republic))
        countryList.add(CountryList("Chad", "", "", "", R.drawable.flag_chad))
        countryList.add(CountryList("Chile", "", "", "", R.drawable.flag_chile))
        countryList.add(CountryList("China", "", "", "", R.drawable.flag_china))
        countryList.add(CountryList("Colombia", "", "", "", R.drawable.flag_colombia))
        countryList.add(CountryList("Comoros", "", "", "", R.drawable.flag_comoros))
        countryList.add(CountryList("Congo, Democratic Republic of the", "", "", "", R.drawable.flag_congo_democratic_republic_of_the))
        countryList.add(CountryList("Congo, Republic of the", "", "", "", R.drawable.flag_republic_of_the_congo))
        countryList.add(CountryList("Costa Rica", "", "", "", R.drawable.flag_costa_rica))
        countryList.add(CountryList("Côte d’Ivoire", "", "", "", R.drawable.flag_cote_d_ivoire))
        countryList.add(CountryList("Croatia", "", "", "", R.drawable.flag_croatia))
        countryList.add(CountryList("Cuba", "", "", "", R.drawable.flag_cuba))
        countryList.add(CountryList("Cyprus", "", "", "", R.drawable.flag_cyprus))
        countryList.add(CountryList("Czech Republic", "", "", "", R.drawable.flag_czech_republic))
        countryList.add(CountryList("Denmark", "", "", "", R.drawable.flag_denmark))
        countryList.add(CountryList("Djibouti", "", "", "", R.drawable.flag_djibouti))
        countryList.add(CountryList("Dominica", "", "", "", R.drawable.flag_dominica))
        countryList.add(CountryList("Dominican Republic", "", "", "", R.drawable.flag_dominican_republic))
        countryList.add(CountryList("East Timor", "", "", "", R.drawable.flag_east_timor))
        countryList.add(CountryList("Ecuador", "", "", "", R.drawable.flag_ecuador))
        countryList.add(CountryList("Egypt", "", "", "", R.drawable.flag_egypt))
        countryList.add(CountryList("El Salvador", "", "", "", R.drawable.flag_el_salvador))
        countryList.add(CountryList("Equatorial Guinea", "", "", "", R.drawable.flag_equatorial_guinea))
        countryList.add(CountryList("Eritrea", "", "", "", R.drawable.flag_eritrea))
        countryList.add(CountryList("Estonia", "", "", "", R.drawable.flag_estonia))
        countryList.add(CountryList("Ethiopia", "", "", "", R.drawable.flag_ethiopia))
        countryList.add(CountryList("Fiji", "", "", "", R.drawable.flag_fiji))
        countryList.add(CountryList("Finland", "", "", "", R.drawable.flag_finland))
        countryList.add(CountryList("France", "Fr", "", "", R.drawable.flag_france))
        countryList.add(CountryList("Gabon", "", "", "", R.drawable.flag_gabon))
        countryList.add(CountryList("The Gambia", "", "", "", R.drawable.flag_the_gambia))
        countryList.add(CountryList("Georgia", "", "", "", R.drawable.flag_georgia))
        countryList.add(CountryList("Germany", "", "", "", R.drawable.flag_germany))
        countryList.add(CountryList("Ghana", "", "", "", R.drawable.flag_ghana))
        countryList.add(CountryList("Greece", "", "", "", R.drawable.flag_greece))
        countryList.add(CountryList("Grenada", "", "", "", R.drawable.flag_grenada))
        countryList.add(CountryList("Guatemala", "", "", "", R.drawable.flag_guatemala))
        countryList.add(CountryList("Guinea", "", "", "", R.drawable.flag_guinea))
        countryList.add(CountryList("Guinea-Bissau", "", "", "", R.drawable.flag_guinea_bissau))
        countryList.add(CountryList("Guyana", "", "", "", R.drawable.flag_guyana))
        countryList.add(CountryList("Haiti", "", "", "", R.drawable.flag_haiti))
        countryList.add(CountryList("Honduras", "", "", "", R.drawable.flag_honduras))
        countryList.add(CountryList("Hungary", "", "", "", R.drawable.flag_hungary))
        countryList.add(CountryList("Iceland", "", "", "", R.drawable.flag_iceland))
        countryList.add(CountryList("India", "", "", "", R.drawable.flag_india))
        countryList.add(CountryList("Indonesia", "", "", "", R.drawable.flag_indonesia))
        countryList.add(CountryList("Iran", "", "", "", R.drawable.flag_iran))
        countryList.add(CountryList("Iraq", "", "", "", R.drawable.flag_iraq))
        countryList.add(CountryList("Ireland", "", "", "", R.drawable.flag_ireland))
        countryList.add(CountryList("Italy", "", "", "", R.drawable.flag_italy))
        countryList.add(CountryList("Jamaica", "", "", "", R.drawable.flag_jamaica))
        countryList.add(CountryList("Japan", "", "", "", R.drawable.flag_japan))
        countryList.add(CountryList("Jordan", "", "", "", R.drawable.flag_jordan))
        countryList.add(CountryList("Kazakhstan", "", "", "", R.drawable.flag_kazakhstan))
        countryList.add(CountryList("Kenya", "", "", "", R.drawable.flag_kenya))
        countryList.add(CountryList("Kiribati", "", "", "", R.drawable.flag_kiribati))
        countryList.add(CountryList("Korea, North", "", "", "", R.drawable.flag_north_korea))
        countryList.add(CountryList("Korea, South", "", "", "", R.drawable.flag_south_korea))
        countryList.add(CountryList("Kosovo", "", "", "", R.drawable.flag_kosovo))
        countryList.add(CountryList("Kuwait", "", "", "", R.drawable.flag_kuwait))
        countryList.add(CountryList("Kyrgyzstan", "", "", "", R.drawable.flag_kyrgyzstan))
        countryList.add(CountryList("Laos", "", "", "", R.drawable.flag_laos))
        countryList.add(CountryList("Latvia", "", "", "", R.drawable.flag_latvia))
        countryList.add(CountryList("Lebanon", "", "", "", R.drawable.flag_lebanon))
        countryList.add(CountryList("Lesotho", "", "", "", R.drawable.flag_lesotho))
        countryList.add(CountryList("Liberia", "", "", "", R.drawable.flag_liberia))
        countryList.add(CountryList("Libya", "", "", "", R.drawable.flag_libyan_arab_jamahiriya))
        countryList.add(CountryList("Liechtenstein", "", "", "", R.drawable.flag_liechtenstein))
        countryList.add(CountryList("Lithuania", "", "", "", R.drawable.flag_lithuania))
        countryList.add(CountryList("Luxembourg", "", "", "", R.drawable.flag_luxembourg))
        countryList.add(CountryList("Madagascar", "", "", "", R.drawable.flag_madagascar))
        countryList.add(CountryList("Malawi", "", "", "", R.drawable.flag_malawi))
        countryList.add(CountryList("Malaysia", "", "", "", R.drawable.flag_malaysia))
        countryList.add(CountryList("Maldives", "", "", "", R.drawable.flag_maldives))
        countryList.add(CountryList("Mali", "", "", "", R.drawable.flag_mali))
        countryList.add(CountryList("Malta", "", "", "", R.drawable.flag_malta))
        countryList.add(CountryList("Marshall Islands", "", "", "", R.drawable.flag_marshall_islands))
        countryList.add(CountryList("Mauritania", "", "", "", R.drawable.flag_mauritania))
        countryList.add(CountryList("Mauritius", "", "", "", R.drawable.flag_mauritius))
        countryList.add(CountryList("Mexico", "", "", "", R.drawable.flag_mexico))
        countryList.add(CountryList("Micronesia, Federated States of", "", "", "", R.drawable.flag_micronesia))
        countryList.add(CountryList("Moldova", "", "", "", R.drawable.flag_moldova))
        countryList.add(CountryList("Monaco", "", "", "", R.drawable.flag_monaco))
        countryList.add(CountryList("Mongolia", "", "", "", R.drawable.flag_mongolia))
        countryList.add(CountryList("Montenegro", "", "", "", R.drawable.flag_montenegro))
        countryList.add(CountryList("Morocco", "", "", "", R.drawable.flag_morocco))
        countryList.add(CountryList("Mozambique", "", "", "", R.drawable.flag_mozambique))
        countryList.add(CountryList("Myanmar (Burma)", "", "", "", R.drawable.flag_myanmar))
        countryList.add(CountryList("Namibia", "", "", "", R.drawable.flag_namibia))
        countryList.add(CountryList("Nauru", "", "", "", R.drawable.flag_nauru))
        countryList.add(CountryList("Nepal", "", "", "", R.drawable.flag_nepal))
        countryList.add(CountryList("Netherlands", "", "", "", R.drawable.flag_netherlands))
        countryList.add(CountryList("New Zealand", "", "", "", R.drawable.flag_new_zealand))
        countryList.add(CountryList("Nicaragua", "", "", "", R.drawable.flag_nicaragua))
        countryList.add(CountryList("Niger", "", "", "", R.drawable.flag_niger))
        countryList.add(CountryList("Nigeria", "", "", "", R.drawable.flag_nigeria))
        countryList.add(CountryList("North Macedonia", "", "", "", R.drawable.flag_north_macedonia))
        countryList.add(CountryList("Norway", "", "", "", R.drawable.flag_norway))
        countryList.add(CountryList("Oman", "", "", "", R.drawable.flag_oman))
        countryList.add(CountryList("Pakistan", "", "", "", R.drawable.flag_pakistan))
        countryList.add(CountryList("Palau", "", "", "", R.drawable.flag_palau))
        countryList.add(CountryList("Panama", "", "", "", R.drawable.flag_panama))
        countryList.add(CountryList("Papua New Guinea", "", "", "", R.drawable.flag_papua_new_guinea))
        countryList.add(CountryList("Paraguay", "", "", "", R.drawable.flag_paraguay))
        countryList.add(CountryList("Peru", "", "", "", R.drawable.flag_peru))
        countryList.add(CountryList("Philippines", "", "", "", R.drawable.flag_philippines))
        countryList.add(CountryList("Poland", "", "", "", R.drawable.flag_poland))
        countryList.add(CountryList("Portugal", "", "", "", R.drawable.flag_portugal))
        countryList.add(CountryList("Qatar", "", "", "", R.drawable.flag_qatar))
        countryList.add(CountryList("Romania", "", "", "", R.drawable.flag_romania))
        countryList.add(CountryList("Russia", "", "", "", R.drawable.flag_russian_federation))
        countryList.add(CountryList("Rwanda", "", "", "", R.drawable.flag_rwanda))
        countryList.add(CountryList("Saint Kitts and Nevis", "", "", "", R.drawable.flag_st_kitts_and_nevis))
        countryList.add(CountryList("Saint Lucia", "", "", "", R.drawable.flag_st_lucia))
        countryList.add(CountryList("Saint Vincent and the Grenadines", "", "", "", R.drawable.flag_st_vincent_and_the_grenadines))
        countryList.add(CountryList("Samoa", "", "", "", R.drawable.flag_samoa))
        countryList.add(CountryList("San Marino", "", "", "", R.drawable.flag_san_marino))
        countryList.add(CountryList("Sao Tome and Principe", "", "", "", R.drawable.flag_sao_tome_and_principe))
        countryList.add(CountryList("Saudi Arabia", "", "", "", R.drawable.flag_saudi_arabia))
        countryList.add(CountryList("Senegal", "", "", "", R.drawable.flag_senegal))
        countryList.add(CountryList("Serbia", "", "", "", R.drawable.flag_serbia))
        countryList.add(CountryList("Seychelles", "", "", "", R.drawable.flag_seychelles))
        countryList.add(CountryList("Sierra Leone", "", "", "", R.drawable.flag_sierra_leone))
        countryList.add(CountryList("Singapore", "", "", "", R.drawable.flag_singapore))
        countryList.add(CountryList("Slovakia", "", "", "", R.drawable.flag_slovakia))
        countryList.add(CountryList("Slovenia", "", "", "", R.drawable.flag_slovenia))
        countryList.add(CountryList("Solomon Islands", "", "", "", R.drawable.flag_solomon_islands))
        countryList.add(CountryList("Somalia", "", "", "", R.drawable.flag_somalia))
        countryList.add(CountryList("South Africa", "", "", "", R.drawable.flag_south_africa))
        countryList.add(CountryList("Spain", "", "", "", R.drawable.flag_spain))
        countryList.add(CountryList("Sri Lanka", "", "", "", R.drawable.flag_sri_lanka))
        countryList.add(CountryList("Sudan", "", "", "", R.drawable.flag_sudan))
        countryList.add(CountryList("Sudan, South", "", "", "", R.drawable.flag_south_sudan))
        countryList.add(CountryList("Suriname", "", "", "", R.drawable.flag_suriname))
        countryList.add(CountryList("Sweden", "", "", "", R.drawable.flag_sweden))
        countryList.add(CountryList("Switzerland", "", "", "", R.drawable.flag_switzerland))
        countryList.add(CountryList("Syria", "", "", "", R.drawable.flag_syrian_arab_republic))
        countryList.add(CountryList("Taiwan", "", "", "", R.drawable.flag_taiwan))
        countryList.add(CountryList("Tajikistan", "", "", "", R.drawable.flag_tajikistan))
        countryList.add(CountryList("Tanzania", "", "", "", R.drawable.flag_tanzania))
        countryList.add(CountryList("Thailand", "", "", "", R.drawable.flag_thailand))
        countryList.add(CountryList("Togo", "", "", "", R.drawable.flag_togo))
        countryList.add(CountryList("Tonga", "", "", "", R.drawable.flag_tonga))
        countryList.add(CountryList("Trinidad and Tobago", "", "", "", R.drawable.flag_trinidad_and_tobago))
        countryList.add(CountryList("Tunisia", "", "", "", R.drawable.flag_tunisia))
        countryList.add(CountryList("Turkey", "", "", "", R.drawable.flag_turkey))
        countryList.add(CountryList("Turkmenistan", "", "", "", R.drawable.flag_turkmenistan))
        countryList.add(CountryList("Tuvalu", "", "", "", R.drawable.flag_tuvalu))
        countryList.add(CountryList("Uganda", "", "", "", R.drawable.flag_uganda))
        countryList.add(CountryList("Ukraine", "", "", "", R.drawable.flag_ukraine))
        countryList.add(CountryList("United Kingdom", "", "", "", R.drawable.flag_united_kingdom))
        countryList.add(CountryList("United States", "", "", "", R.drawable.flag_united_states))
        countryList.add(CountryList("Uruguay", "", "", "", R.drawable.flag_uruguay))
        countryList.add(CountryList("Uzbekistan", "", "", "", R.drawable.flag_uzbekistan))
        countryList.add(CountryList("Vanuatu", "", "", "", R.drawable.flag_vanuatu))
        countryList.add(CountryList("Vatican City", "", "", "", R.drawable.flag_vatican_city))
        countryList.add(CountryList("Venezuela", "", "", "", R.drawable.flag_venezuela))
        countryList.add(CountryList("Vietnam", "", "", "", R.drawable.flag_vietnam))
        countryList.add(CountryList("Yemen", "", "", "", R.drawable.flag_yemen))
        countryList.add(CountryList("Zambia", "", "", "", R.drawable.flag_zambia))
        countryList.add(CountryList("Zimbabwe", "", "", "", R.drawable.flag_zimbabwe))
        return countryList
    }
    /**
     * Replaces the whole filters array with a single length filter, so any filter set earlier on
     * the field, such as one from an XML maxLength, is dropped.
     */
    private fun EditText.setMaxLength(maxLength: Int) {
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(maxLength)
        this.filters = filters
    }
}
