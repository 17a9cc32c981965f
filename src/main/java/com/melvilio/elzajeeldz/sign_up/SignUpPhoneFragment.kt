/*
 * Collects a phone number for sign-up, checks that no PhoneActivation document already claims it,
 * and starts Firebase phone verification, switching the screen from number entry to code entry
 * once a code is sent. A country spinner sets the dial prefix and digit count that the continue
 * handler uses to build the full number, which is kept in phoneSave for resends and for the final
 * writes. onStart reads the current user's document, caches name and email for those writes, and
 * leaves for another screen when a phone is already stored. signInWithPhoneAuthCredential stores
 * the number under the user and in PhoneActivation, then navigates to the address step.
 * Construction reads the signed-in user's uid, so the fragment expects an authenticated user
 * before it is created.
 */
package com.melvilio.elzajeeldz.sign_up

import android.app.Activity
import android.content.ContentValues.TAG
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSignUpPhoneBinding
import com.melvilio.elzajeeldz.model.CountryList
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.CountryCodeItem
import java.util.concurrent.TimeUnit

class SignUpPhoneFragment : Fragment() {

    /**
     * Assigned in onCreateView; every click listener, spinner callback and verification callback
     * reaches its views through this, so none of them may run before inflation.
     */
    private lateinit var binding: FragmentSignUpPhoneBinding
    /**
     * Set in onViewCreated and passed to PhoneAuthOptions.newBuilder by both the first send and
     * the resend.
     */
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Filled only by onCodeSent and handed to resendVerificationCode, which attaches it with
     * setForceResendingToken.
     */
    private var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Built once in onViewCreated and given to both startPhoneNumberVerification and
     * resendVerificationCode, so a resend reports to the same failure and code-sent handlers as
     * the first send.
     */
    private var mCallBacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
    /**
     * Verification ID from the latest onCodeSent; a resend that leads to another onCodeSent
     * overwrites it.
     */
    private var mVerification: String? = null
    /**
     * The prefixed number from the last continue tap; resend and signInWithPhoneAuthCredential
     * both read it, and reading it before the first tap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneSave: String
    /**
     * Both start empty and are replaced on each spinner selection; phoneCode is the prefix put
     * before the typed digits, so with no selection the built number carries no prefix.
     */
    private var countryCode=""
    private var phoneCode =""
    /**
     * Digit count for the local number, kept as a string and parsed with toIntOrNull() wherever it
     * is used (empty for a country without one); "10" applies until a spinner item is selected.
     */
    private var phoneSeriesNumber = "10"

    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Building these references at construction forces the lazy firestoreInstance right away, so
     * the lazy delegate never actually defers anything.
     */
    private val usersInfo = firestoreInstance.collection("users")
    /**
     * The same PhoneActivation collection the continue handler reads through db, so a document
     * written here under a number makes later lookups of that number report it as existing.
     */
    private val usersPhone = firestoreInstance.collection("PhoneActivation")
    /**
     * Evaluated when the fragment is constructed; the !! throws if no user is signed in at that
     * moment.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Used only for the PhoneActivation lookup in the continue handler; the other Firestore access
     * goes through firestoreInstance and the collection fields above.
     */
    val db = FirebaseFirestore.getInstance()

    /**
     * Indexed by spinner position in onItemSelected, so it must hold the entries in exactly the
     * order the adapter shows them.
     */
    private val list = ArrayList<CountryList>()


    /**
     * The string "null" is the placeholder until onStart's fetch delivers real values; if
     * signInWithPhoneAuthCredential runs before that, these placeholders are what it writes to
     * PhoneActivation.
     */
    private var firstName = "null"
    private var familyName = "null"
    private var email = "null"


    /**
     * Runs on every start, so each return to this screen fetches the user document again. The
     * fetch is asynchronous: the fields and the navigation change only once it succeeds, and
     * nothing happens if the document is missing.
     */
    override fun onStart() {
        super.onStart()
        getUsersJobAdd { usersJobAdd ->
            firstName = usersJobAdd.firstName
            familyName = usersJobAdd.familyName
            email = usersJobAdd.email
            // The test compares against the literal string "null", the same placeholder this
            // fragment uses for unset fields; any other stored value sends the user on to the
            // information screen. If the view is already gone when the fetch returns, the ?. calls
            // skip navigation.
            if (usersJobAdd.phone != "null") {
                view?.findNavController()
                    ?.navigate(R.id.action_mainFragment_to_signUpInformationFragment2)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to container
        // itself.
        binding = FragmentSignUpPhoneBinding.inflate(inflater, container,  /* attachToRoot= */false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // countryList and the list field are the same object, which is what keeps list[position]
        // in the listener below matching the row the user picked.
        val countryList= generateDummyList()
        val adapter= CountryCodeItem(requireContext(), countryList)
        binding.spinnerPhoneSignUp.adapter=adapter

        binding.spinnerPhoneSignUp.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Copies the picked country's dial code and digit count into the fields the continue
            // handler reads, then rebuilds the input filter. Example: picking Andorra sets
            // phoneCode to "+376" and phoneSeriesNumber to "8", so the field accepts at most 8
            // characters and the continue tap needs at least 8.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val clickedItem = list[position]
                val clickedCountryName = clickedItem.country
                Toast.makeText(context, "Selected item: $clickedCountryName", Toast.LENGTH_SHORT).show()
                 countryCode=clickedItem.countryCode
                 phoneCode=clickedItem.phoneCode
                 phoneSeriesNumber=clickedItem.phoneSeriesNumber
                 // Without this call the limit set during onViewCreated would stay at 10 whichever
                 // country is picked.
                 applyPhoneLengthFilter()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Another interface callback
            }
        }

         // This is read when the view is created, before any selection callback has run; each
         // later selection replaces the length filter with the selected country's digit count.
         val maxLength = phoneSeriesNumber.toIntOrNull() ?: Int.MAX_VALUE
        // Local helper applied once below; applyPhoneLengthFilter does the same job for later
        // selections but clears the filter instead of using Int.MAX_VALUE when the count is not a
        // number.
        fun setMaxLength(editText: EditText, maxLength: Int) {
            editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        setMaxLength(binding.phoneEditTextSignUp, maxLength)




        // Start in number-entry mode; onCodeSent swaps these two layouts.
        binding.phoneLinearLayoutSignUp.visibility = View.VISIBLE
        binding.codeLinearLayoutSignUp.visibility = View.GONE
        // Must be set before any continue or resend tap, since both build PhoneAuthOptions from
        // it.
        firebaseAuth = FirebaseAuth.getInstance()

        mCallBacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {

            }

            // Undoes the lock set by the continue tap so the user can edit the number and try
            // again, and hides the progress views shown by startPhoneNumberVerification or
            // resendVerificationCode.
            override fun onVerificationFailed(e: FirebaseException) {
                binding.phoneContinueBtnSignUp.isEnabled = true
                binding.phoneEditTextSignUp.isEnabled = true
                binding.progressDialogViewSignUp.visibility = View.INVISIBLE
                binding.textViewPhoneDialogSignUp.visibility = View.INVISIBLE
                // The message is wrapped in braces by the format string; a null message shows as
                // "{null}".
                Toast.makeText(
                    context,
                    String.format(
                        "{%s}",
                        e.message
                    ),
                    Toast.LENGTH_LONG
                ).show()
            }

            // Called after a send or a resend succeeds. It stores the ID and token that a resend
            // needs, hides the progress views and switches the screen to code entry.
            override fun onCodeSent(
                verifictionId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                mVerification = verifictionId
                forceResendingToken = token
                binding.progressDialogViewSignUp.visibility = View.INVISIBLE
                binding.textViewPhoneDialogSignUp.visibility = View.INVISIBLE
                binding.phoneLinearLayoutSignUp.visibility = View.GONE
                binding.codeLinearLayoutSignUp.visibility = View.VISIBLE
                Toast.makeText(context, "verification code sent", Toast.LENGTH_LONG).show()
                // The description echoes the raw text in the number field, not the prefixed
                // phoneSave that the code was sent to.
                binding.codeSentDescriptionTvSignUp.text =
                    "please type the verification code we sent to ${binding.phoneEditTextSignUp.text.toString().trim()}"
            }
        }

        // Validates the typed number, builds the full number, checks PhoneActivation for it and
        // only then starts verification; the button and field stay disabled from the lookup until
        // it is refused, fails, or verification fails.
        binding.phoneContinueBtnSignUp.setOnClickListener {
            val phone = binding.phoneEditTextSignUp.text.toString().trim()
            // This length check rejects numbers shorter than the selected country's digit count.
            if (phone.length < (phoneSeriesNumber.toIntOrNull() ?: 0)) {
                // The message uses the digit count as stored, e.g. "10 Char Required".
                binding.phoneEditTextSignUp.error = phoneSeriesNumber+" Char Required"
                binding.phoneEditTextSignUp.requestFocus()
                return@setOnClickListener
            }

            // Drop the first digit and prepend the selected country's phone code
            val phoneFinished=phone.drop(1)
            // Worked example with Algeria selected (phoneCode "+213"): typing "0551234567" gives
            // phoneFinished "551234567" and finalPhoneNumber "+213551234567". With an empty
            // phoneCode the result is just the typed text minus its first character.
            val finalPhoneNumber="$phoneCode$phoneFinished"
            Toast.makeText(context, finalPhoneNumber, Toast.LENGTH_LONG).show()


                // Stored before the empty check and before the lookup, so it holds this attempt's
                // number even when the attempt is then refused.
                phoneSave = finalPhoneNumber
                // Empty input only gets this far when the digit count is empty or not above 0,
                // because the length check above then requires no characters.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "please enter phone number", Toast.LENGTH_LONG).show()
                } else {

                    // Locked so a second tap cannot start another lookup while this one is
                    // pending; each refusal and failure path re-enables both.
                    binding.phoneContinueBtnSignUp.isEnabled = false
                    binding.phoneEditTextSignUp.isEnabled = false

                    // The document ID is the full prefixed number, the same key
                    // signInWithPhoneAuthCredential writes under, so a number is looked up exactly
                    // as it was saved.
                    val docRef = db.collection("PhoneActivation").document(finalPhoneNumber)
                    docRef.get()
                        .addOnSuccessListener { documentSnapshot ->
                            if (documentSnapshot != null) {
                                val phoneAc =
                                    documentSnapshot.getString("phone")
                                // Any stored phone value blocks the number. A missing or empty
                                // field or a missing document all go on to verification.
                                if (!phoneAc.isNullOrEmpty()) {
                                    binding.phoneContinueBtnSignUp.isEnabled = true
                                    binding.phoneEditTextSignUp.isEnabled = true
                                    Toast.makeText(
                                        context,
                                        " phone number exist",
                                        Toast.LENGTH_LONG
                                    ).show()
                                } else {
                                    // The button and field stay disabled here; only
                                    // onVerificationFailed re-enables them on this path.
                                    startPhoneNumberVerification(
                                        finalPhoneNumber
                                    )
                                }
                            } else {
                                startPhoneNumberVerification(finalPhoneNumber)
                            }
                        }
                        .addOnFailureListener { exception ->
                            Log.d(TAG, "get failed with ", exception)
                            binding.phoneContinueBtnSignUp.isEnabled = true
                            binding.phoneEditTextSignUp.isEnabled = true
                            Toast.makeText(context, exception.message, Toast.LENGTH_LONG).show()
                        }


                }

        }

        // The field text is only tested for emptiness; editing it after the first send does not
        // change which number the code is resent to.
        binding.resendCodeTvSignUp.setOnClickListener {
            val phone = binding.phoneEditTextSignUp.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(context, "please enter phone number", Toast.LENGTH_LONG).show()
            } else {
                // The !! needs onCodeSent to have run first. The number resent here is the same
                // prefixed number used for the first send.
                resendVerificationCode(phoneSave, forceResendingToken!!)
            }
        }

        // The two checks are independent, not if/else, so an empty code gets both the toast and
        // the "6 Number Required" error, while a code of 6 or more characters passes both.
        binding.codeSubmitBtnSignUp.setOnClickListener {
            val code = binding.codeEditTextSignUp.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(context, "please enter verification code", Toast.LENGTH_LONG).show()
            }
            if (code.length < 6) {
                binding.codeEditTextSignUp.error = "6 Number Required"
                binding.codeEditTextSignUp.requestFocus()
            }
        }

    }

    /**
     * An empty or non-numeric digit count yields an empty filter array, which removes any earlier
     * length limit instead of failing. Example: "8" gives a single LengthFilter(8); "" gives no
     * filter, so input of any length is accepted.
     */
    private fun applyPhoneLengthFilter() {
        binding.phoneEditTextSignUp.filters = phoneSeriesNumber.toIntOrNull()
            ?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: arrayOf()
    }

    /**
     * Shows the progress views, then asks Firebase to send a code to phone with a 60-second
     * timeout; results arrive through mCallBacks. The cast of context to Activity and the !! on
     * mCallBacks require the fragment to be attached and onViewCreated to have built the
     * callbacks.
     */
    private fun startPhoneNumberVerification(phone: String) {
        Toast.makeText(context, " phone number 01", Toast.LENGTH_LONG).show()
        binding.progressDialogViewSignUp.visibility = View.VISIBLE
        binding.textViewPhoneDialogSignUp.visibility = View.VISIBLE
        binding.textViewPhoneDialogSignUp.text = getString(R.string.verifying_phone_number)
        val options =
            PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phone).setTimeout(
                60L,
                TimeUnit.SECONDS
            ).setActivity(context as Activity)
                .setCallbacks(mCallBacks!!).build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Same request as startPhoneNumberVerification plus the token from onCodeSent, sent to the
     * same number. When mCallBacks is null, options stays null and the call does nothing, without
     * showing any progress.
     */
    private fun resendVerificationCode(
        phone: String,
        token: PhoneAuthProvider.ForceResendingToken
    ) {
        var options: PhoneAuthOptions? = null
        if (mCallBacks != null) {
            binding.progressDialogViewSignUp.visibility = View.VISIBLE
            binding.textViewPhoneDialogSignUp.visibility = View.VISIBLE
            binding.textViewPhoneDialogSignUp.text = getString(R.string.resending_code)
            options =
                PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(phone).setTimeout(
                    60L,
                    TimeUnit.SECONDS
                ).setActivity(context as Activity)
                    .setCallbacks(mCallBacks!!).setForceResendingToken(token).build()
        }
        if (options != null) {
            PhoneAuthProvider.verifyPhoneNumber(
                options
            )
        }
    }

    /**
     * Stores the verified number through three independent merge writes and navigates only after
     * the third succeeds; the first two are not awaited, so navigation can come before they
     * finish. SetOptions.merge() keeps any fields already in each document.
     */
    private fun signInWithPhoneAuthCredential() {
        binding.progressDialogViewSignUp.visibility = View.VISIBLE
        binding.textViewPhoneDialogSignUp.visibility = View.VISIBLE
        binding.textViewPhoneDialogSignUp.text = getString(R.string.save)
        // Profile entry with the fixed ID "12phone" under users/{uid}/info; the localized titles
        // label the entry and valProfile carries the number.
        val originalPlace = usersInfo.document(currentUsersId).collection("info").document("12phone")
        val info = mapOf(
            "arTitle" to "رقم الهاتف",
            "enTitle" to "Phone",
            "frTitle" to "téléphone",
            "esTitle" to "teléfono",
            "faTitle" to "تلفن",
            "deTitle" to "Telefon",
            "paTitle" to "ਫ਼ੋਨ",
            "psTitle" to "تلیفون",
            "ptTitle" to "Telefone",
            "bnTitle" to "ফোন",
            "urTitle" to "فون",
            "itTitle" to "Telefono",
            "viTitle" to "Điện thoại",
            "ruTitle" to "Телефон",
            "msTitle" to "telefon",
            "jvTitle" to "Telpon",
            "jaTitle" to "電話",
            "trTitle" to "Telefon",
            "hiTitle" to "फ़ोन",
            "inTitle" to "Telepon",
            "sqTitle" to "Telefoni",
            "elTitle" to "Τηλέφωνο",
            "zhTitle" to "电话",
            "plTitle" to "تلفن",
            "ukTitle" to "Телефон",
            "amTitle" to "ስልክ",
            "koTitle" to "핸드폰",
            "swTitle" to "simu",
            "thTitle" to "โทรศัพท์",
            "taTitle" to "தொலைபேசி",
            "teTitle" to "ఫోన్",
            "mrTitle" to "फोन",
            "valProfile" to phoneSave,
            "varProfile" to 12  // Set varProfile to 12 for this document
        )
        originalPlace.set(info, SetOptions.merge())
            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }


        // Keyed by the same prefixed number the continue handler looks up; its non-empty phone
        // field is exactly what that lookup treats as taken. The name and email values are
        // whatever onStart's fetch has set by now.
        val originalPlace2 = usersPhone.document(phoneSave)
        val info2 = mapOf(
            "phone" to phoneSave,
            "firstName" to firstName,
            "familyName" to familyName,
            "email" to email
        )
        originalPlace2.set(info2, SetOptions.merge())
            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }

        // Puts phone on the user document itself; this is the field onStart tests against "null",
        // so once this write lands a later start of this fragment navigates away.
        val userDocument = usersInfo.document(currentUsersId)
        val phoneField = mapOf(
            "phone" to phoneSave
        )

        userDocument.set(phoneField, SetOptions.merge())
            .addOnSuccessListener {
                Log.d(TAG, "DocumentSnapshot successfully written!")

                // Navigation waits for this write only, not for the two above.
                view?.findNavController()
                    ?.navigate(R.id.action_signUpPhoneFragment2_to_signUpAddressFragment2)
            }

    }



    /**
     * Reads users/{uid} once and maps it to UsersJobAdd; onComplete runs only when the read
     * succeeds and the document converts, so a missing document or a failed read never calls it.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { document ->
                val addressOfProductUser = document.toObject(UsersJobAdd::class.java)
                    ?: return@addOnSuccessListener

                onComplete(addressOfProductUser)
            }
    }

    /**
     * Appends to the list field instead of building a new list, so the entries the adapter shows
     * are the ones onItemSelected reads by position. Each call clears it and appends the whole set.
     */
    private fun generateDummyList(): List<CountryList> {
        // Clearing first keeps repeated calls, such as another onViewCreated on the same fragment
        // instance, from doubling the entries.
        list.clear()


        // The order here is the spinner order and the index onItemSelected uses. Entries through
        // Azerbaijan carry a dial code and a digit count.
        list.add(CountryList("Afghanistan", "AF", "+93","10", R.drawable.flag_afghanistan))
        list.add(CountryList("Albania", "AL", "+355","10", R.drawable.flag_albania))
        list.add(CountryList("Algeria", "DZ", "+213","10", R.drawable.flag_algeria))
        list.add(CountryList("Andorra", "AD", "+376","8", R.drawable.flag_andorra))
        list.add(CountryList("Angola", "AO", "+244","10", R.drawable.flag_angola))
        list.add(CountryList("Antigua and Barbuda", "AG", "+1268","8", R.drawable.flag_antigua_and_barbuda))
        list.add(CountryList("Argentina", "AR", "+54","10", R.drawable.flag_argentina))
        list.add(CountryList("Armenia", "AM", "+374","10", R.drawable.flag_armenia))
        list.add(CountryList("Australia", "AU", "+61","10", R.drawable.flag_australia))
        list.add(CountryList("Austria", "AT", "+43","10", R.drawable.flag_austria))
        list.add(CountryList("Azerbaijan", "AZ", "+994","10", R.drawable.flag_azerbaijan))
        // From here on the code strings and digit count are empty: selecting such a country leaves
        // phoneCode empty, so no prefix is added, and the digit count parses to null, so
        // applyPhoneLengthFilter clears the limit and the continue check needs no characters.
        list.add(CountryList("Bahamas", "", "", "", R.drawable.flag_bahamas))
        list.add(CountryList("Bahrain", "", "", "",R.drawable.flag_bahrain))
        list.add(CountryList("Bangladesh", "", "", "",R.drawable.flag_bangladesh))
        list.add(CountryList("Barbados", "", "", "",R.drawable.flag_barbados))
        list.add(CountryList("Belarus", "", "", "",R.drawable.flag_belarus))
        list.add(CountryList("Belgium", "", "", "",R.drawable.flag_belgium))
        list.add(CountryList("Belize", "", "", "",R.drawable.flag_belize))
        list.add(CountryList("Benin", "", "", "", R.drawable.flag_benin))
        list.add(CountryList("Bhutan", "", "", "",R.drawable.flag_bhutan))
        list.add(CountryList("Bolivia", "", "", "",R.drawable.flag_bolivia))
        list.add(CountryList("Bosnia and Herzegovina", "", "", "",R.drawable.flag_bosnia_and_herzegovina))
        list.add(CountryList("Botswana", "", "", "",R.drawable.flag_botswana))
        list.add(CountryList("Brazil", "", "", "",R.drawable.flag_brazil))
        list.add(CountryList("Brunei", "", "", "",R.drawable.flag_brunei))
        list.add(CountryList("Bulgaria", "", "", "",R.drawable.flag_bulgaria))
        list.add(CountryList("Burkina Faso", "", "", "",R.drawable.flag_burkina_faso))
        list.add(CountryList("Burundi", "", "", "",R.drawable.flag_burundi))
        list.add(CountryList("Cabo Verde", "", "", "",R.drawable.flag_cape_verde))
        list.add(CountryList("Cambodia", "", "", "",R.drawable.flag_cambodia))
        list.add(CountryList("Cameroon", "", "", "",R.drawable.flag_cameroon))
        list.add(CountryList("Canada", "", "", "",R.drawable.flag_canada))
        list.add(CountryList("Central African Republic", "", "", "",R.drawable.flag_central_african_republic))
        list.add(CountryList("Chad", "", "", "",R.drawable.flag_chad))
        list.add(CountryList("Chile", "", "", "",R.drawable.flag_chile))
        list.add(CountryList("China", "", "", "",R.drawable.flag_china))
        list.add(CountryList("Colombia", "", "", "",R.drawable.flag_colombia))
        list.add(CountryList("Comoros", "", "", "",R.drawable.flag_comoros))
        list.add(CountryList("Congo, Democratic Republic of the", "", "", "",R.drawable.flag_democratic_republic_of_the_congo))
        list.add(CountryList("Congo, Republic of the", "", "", "",R.drawable.flag_republic_of_the_congo))
        list.add(CountryList("Costa Rica", "", "", "",R.drawable.flag_costa_rica))
        list.add(CountryList("Côte d’Ivoire", "", "", "",R.drawable.flag_cote_divoire))
        list.add(CountryList("Croatia", "", "", "",R.drawable.flag_croatia))
        list.add(CountryList("Cuba", "", "", "",R.drawable.flag_cuba))
        list.add(CountryList("Cyprus", "", "", "",R.drawable.flag_cyprus))
        list.add(CountryList("Czech Republic", "", "", "",R.drawable.flag_czech_republic))
        list.add(CountryList("Denmark", "", "", "",R.drawable.flag_denmark))
        list.add(CountryList("Djibouti", "", "", "",R.drawable.flag_djibouti))
        list.add(CountryList("Dominica", "", "", "",R.drawable.flag_dominica))
        list.add(CountryList("Dominican Republic", "", "", "",R.drawable.flag_dominican_republic))
        list.add(CountryList("East Timor", "", "", "",R.drawable.flag_timor_leste))
        list.add(CountryList("Ecuador", "", "", "",R.drawable.flag_ecuador))
        list.add(CountryList("Egypt", "", "", "",R.drawable.flag_egypt))
        list.add(CountryList("El Salvador", "", "", "",R.drawable.flag_el_salvador))
        list.add(CountryList("Equatorial Guinea", "", "", "",R.drawable.flag_equatorial_guinea))
        list.add(CountryList("Eritrea", "", "", "",R.drawable.flag_eritrea))
        list.add(CountryList("Estonia", "", "", "",R.drawable.flag_estonia))
        list.add(CountryList("Ethiopia", "", "", "",R.drawable.flag_ethiopia))
        list.add(CountryList("Fiji", "", "", "",R.drawable.flag_fiji))
        list.add(CountryList("Finland", "", "", "",R.drawable.flag_finland))
        // France alone among these sets a country code, but its dial code and digit count are
        // still empty, so the continue handler treats it like its neighbours.
        list.add(CountryList("France", "Fr", "", "",R.drawable.flag_france))
        list.add(CountryList("Gabon", "", "", "",R.drawable.flag_gabon))
        list.add(CountryList("The Gambia", "", "", "",R.drawable.flag_gambia))
        list.add(CountryList("Georgia", "", "", "",R.drawable.flag_georgia))
        list.add(CountryList("Germany", "", "", "",R.drawable.flag_germany))
        list.add(CountryList("Ghana", "", "", "",R.drawable.flag_ghana))
        list.add(CountryList("Greece", "", "", "",R.drawable.flag_greece))
        list.add(CountryList("Grenada", "", "", "",R.drawable.flag_grenada))
        list.add(CountryList("Guatemala", "", "", "",R.drawable.flag_guatemala))
        list.add(CountryList("Guinea", "", "", "",R.drawable.flag_guinea))
        list.add(CountryList("Guinea-Bissau", "", "", "",R.drawable.flag_guinea_bissau))
        list.add(CountryList("Guyana", "", "", "",R.drawable.flag_guyana))
        list.add(CountryList("Haiti", "", "", "",R.drawable.flag_haiti))
        list.add(CountryList("Honduras", "", "", "",R.drawable.flag_honduras))
        list.add(CountryList("Hungary", "", "", "",R.drawable.flag_hungary))
        list.add(CountryList("Iceland", "", "", "",R.drawable.flag_iceland))
        list.add(CountryList("India", "", "", "",R.drawable.flag_india))
        list.add(CountryList("Indonesia", "", "", "",R.drawable.flag_indonesia))
        list.add(CountryList("Iran", "", "", "",R.drawable.flag_iran))
        list.add(CountryList("Iraq", "", "", "",R.drawable.flag_iraq))
        list.add(CountryList("Ireland", "", "", "",R.drawable.flag_ireland))
        list.add(CountryList("Italy", "", "", "",R.drawable.flag_italy))
        list.add(CountryList("Jamaica", "", "", "",R.drawable.flag_jamaica))
        list.add(CountryList("Japan", "", "", "",R.drawable.flag_japan))
        list.add(CountryList("Jordan", "", "", "",R.drawable.flag_jordan))
        list.add(CountryList("Kazakhstan", "", "", "",R.drawable.flag_kazakhstan))
        list.add(CountryList("Kenya", "", "", "",R.drawable.flag_kenya))
        list.add(CountryList("Kiribati", "", "", "",R.drawable.flag_kiribati))
        list.add(CountryList("Korea, North", "", "", "",R.drawable.flag_north_korea))
        list.add(CountryList("Korea, South", "", "", "",R.drawable.flag_south_korea))
        list.add(CountryList("Kosovo", "", "", "",R.drawable.flag_kosovo))
        list.add(CountryList("Kuwait", "", "", "",R.drawable.flag_kuwait))
        list.add(CountryList("Kyrgyzstan", "", "", "",R.drawable.flag_kyrgyzstan))
        list.add(CountryList("Laos", "", "", "",R.drawable.flag_laos))
        list.add(CountryList("Latvia", "", "", "",R.drawable.flag_latvia))
        list.add(CountryList("Lebanon", "", "", "",R.drawable.flag_lebanon))
        list.add(CountryList("Lesotho", "", "", "",R.drawable.flag_lesotho))
        list.add(CountryList("Liberia", "", "", "",R.drawable.flag_liberia))
        list.add(CountryList("Libya", "", "", "",R.drawable.flag_libya))
        list.add(CountryList("Liechtenstein", "", "", "",R.drawable.flag_liechtenstein))
        list.add(CountryList("Lithuania", "", "", "",R.drawable.flag_lithuania))
        list.add(CountryList("Luxembourg", "", "", "",R.drawable.flag_luxembourg))
        list.add(CountryList("Madagascar", "", "", "",R.drawable.flag_madagascar))
        list.add(CountryList("Malawi", "", "", "",R.drawable.flag_malawi))
        list.add(CountryList("Malaysia", "", "", "",R.drawable.flag_malaysia))
        list.add(CountryList("Maldives", "", "", "",R.drawable.flag_maldives))
        list.add(CountryList("Mali", "", "", "",R.drawable.flag_mali))
        list.add(CountryList("Malta", "", "", "",R.drawable.flag_malta))
        list.add(CountryList("Marshall Islands", "", "", "",R.drawable.flag_marshall_islands))
        list.add(CountryList("Mauritania", "", "", "",R.drawable.flag_mauritania))
        list.add(CountryList("Mauritius", "", "", "",R.drawable.flag_mauritius))
        list.add(CountryList("Mexico", "", "", "",R.drawable.flag_mexico))
        list.add(CountryList("Micronesia, Federated States of", "", "", "",R.drawable.flag_micronesia))
        list.add(CountryList("Moldova", "", "", "",R.drawable.flag_moldova))
        list.add(CountryList("Monaco", "", "", "",R.drawable.flag_monaco))
        list.add(CountryList("Mongolia", "", "", "",R.drawable.flag_mongolia))
        list.add(CountryList("Montenegro", "", "", "",R.drawable.flag_montenegro))
        list.add(CountryList("Morocco", "", "", "",R.drawable.flag_morocco))
        list.add(CountryList("Mozambique", "", "", "",R.drawable.flag_mozambique))
        list.add(CountryList("Myanmar (Burma)", "", "", "",R.drawable.flag_myanmar))
        list.add(CountryList("Namibia", "", "", "",R.drawable.flag_namibia))
        list.add(CountryList("Nauru", "", "", "",R.drawable.flag_nauru))
        list.add(CountryList("Nepal", "", "", "",R.drawable.flag_nepal))
        list.add(CountryList("Netherlands", "", "", "",R.drawable.flag_netherlands))
        list.add(CountryList("New Zealand", "", "", "",R.drawable.flag_new_zealand))
        list.add(CountryList("Nicaragua", "", "", "",R.drawable.flag_nicaragua))
        list.add(CountryList("Niger", "", "", "",R.drawable.flag_niger))
        list.add(CountryList("Nigeria", "", "", "",R.drawable.flag_nigeria))
        list.add(CountryList("North Macedonia", "", "", "",R.drawable.flag_macedonia))
        list.add(CountryList("Norway", "", "", "",R.drawable.flag_norway))
        list.add(CountryList("Oman", "", "", "",R.drawable.flag_oman))
        list.add(CountryList("Pakistan", "", "", "",R.drawable.flag_pakistan))
        list.add(CountryList("Palau", "", "", "",R.drawable.flag_palau))
        list.add(CountryList("Panama", "", "", "",R.drawable.flag_panama))
        list.add(CountryList("Papua New Guinea", "", "", "",R.drawable.flag_papua_new_guinea))
        list.add(CountryList("Paraguay", "", "", "",R.drawable.flag_paraguay))
        list.add(CountryList("Peru", "", "", "",R.drawable.flag_peru))
        list.add(CountryList("Philippines", "", "", "",R.drawable.flag_philippines))
        list.add(CountryList("Poland", "", "", "",R.drawable.flag_poland))
        list.add(CountryList("Portugal", "", "", "",R.drawable.flag_portugal))
        list.add(CountryList("Qatar", "", "", "",R.drawable.flag_qatar))
        list.add(CountryList("Romania", "", "", "",R.drawable.flag_romania))
        list.add(CountryList("Russia", "", "", "",R.drawable.flag_russian_federation))
        list.add(CountryList("Rwanda", "", "", "",R.drawable.flag_rwanda))
        list.add(CountryList("Saint Kitts and Nevis", "", "", "",R.drawable.flag_saint_kitts_and_nevis))
        list.add(CountryList("Saint Lucia", "", "", "",R.drawable.flag_saint_lucia))
        list.add(CountryList("Saint Vincent and the Grenadines", "", "", "",R.drawable.flag_saint_vincent_and_the_grenadines))
        list.add(CountryList("Samoa", "", "", "",R.drawable.flag_samoa))
        list.add(CountryList("San Marino", "", "", "",R.drawable.flag_san_marino))
        list.add(CountryList("Sao Tome and Principe", "", "", "",R.drawable.flag_sao_tome_and_principe))
        list.add(CountryList("Saudi Arabia", "", "", "",R.drawable.flag_saudi_arabia))
        list.add(CountryList("Senegal", "", "", "",R.drawable.flag_senegal))
        list.add(CountryList("Serbia", "", "", "",R.drawable.flag_serbia))
        list.add(CountryList("Seychelles", "", "", "",R.drawable.flag_seychelles))
        list.add(CountryList("Sierra Leone", "", "", "",R.drawable.flag_sierra_leone))
        list.add(CountryList("Singapore", "", "", "",R.drawable.flag_singapore))
        list.add(CountryList("Slovakia", "", "", "",R.drawable.flag_slovakia))
        list.add(CountryList("Slovenia", "", "", "",R.drawable.flag_slovenia))
        list.add(CountryList("Solomon Islands", "", "", "",R.drawable.flag_solomon_islands))
        list.add(CountryList("Somalia", "", "", "",R.drawable.flag_somalia))
        list.add(CountryList("South Africa", "", "", "",R.drawable.flag_south_africa))
        list.add(CountryList("Spain", "", "", "",R.drawable.flag_spain))
        list.add(CountryList("Sri Lanka", "", "", "",R.drawable.flag_sri_lanka))
        list.add(CountryList("Sudan", "", "", "",R.drawable.flag_sudan))
        list.add(CountryList("Sudan, South", "", "", "",R.drawable.flag_south_sudan))
        list.add(CountryList("Suriname", "", "", "",R.drawable.flag_suriname))
        list.add(CountryList("Sweden", "", "", "",R.drawable.flag_sweden))
        list.add(CountryList("Switzerland", "", "", "",R.drawable.flag_switzerland))
        list.add(CountryList("Syria", "", "", "",R.drawable.flag_syria))
        list.add(CountryList("Taiwan", "", "", "",R.drawable.flag_taiwan))
        list.add(CountryList("Tajikistan", "", "", "",R.drawable.flag_tajikistan))
        list.add(CountryList("Tanzania", "", "", "",R.drawable.flag_tanzania))
        list.add(CountryList("Thailand", "", "", "",R.drawable.flag_thailand))
        list.add(CountryList("Togo", "", "", "",R.drawable.flag_togo))
        list.add(CountryList("Tonga", "", "", "",R.drawable.flag_tonga))
        list.add(CountryList("Trinidad and Tobago", "", "", "",R.drawable.flag_trinidad_and_tobago))
        list.add(CountryList("Tunisia", "", "", "",R.drawable.flag_tunisia))
        list.add(CountryList("Turkey", "", "", "",R.drawable.flag_turkey))
        list.add(CountryList("Turkmenistan", "", "", "",R.drawable.flag_turkmenistan))
        list.add(CountryList("Tuvalu", "", "", "",R.drawable.flag_tuvalu))
        list.add(CountryList("Uganda", "", "", "",R.drawable.flag_uganda))
        list.add(CountryList("Ukraine", "", "", "",R.drawable.flag_ukraine))
        list.add(CountryList("United Kingdom", "", "", "",R.drawable.flag_united_kingdom))
        list.add(CountryList("United States", "", "", "",R.drawable.flag_united_states))
        list.add(CountryList("Uruguay", "", "", "",R.drawable.flag_uruguay))
        list.add(CountryList("Uzbekistan", "", "", "",R.drawable.flag_uzbekistan))
        list.add(CountryList("Vanuatu", "", "", "",R.drawable.flag_vanuatu))
        list.add(CountryList("Vatican City", "", "", "",R.drawable.flag_vatican_city))
        list.add(CountryList("Venezuela", "", "", "",R.drawable.flag_venezuela))
        list.add(CountryList("Vietnam", "", "", "",R.drawable.flag_vietnam))
        list.add(CountryList("Yemen", "", "", "",R.drawable.flag_yemen))
        list.add(CountryList("Zambia", "", "", "",R.drawable.flag_zambia))
        list.add(CountryList("Zimbabwe", "", "", "",R.drawable.flag_zimbabwe))

        return list
    }

}
