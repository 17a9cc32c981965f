/*
 * Collects a price and three yes/no choices and saves them, with currency names in many languages,
 * under the signed-in user's guarantor record in Firestore. Each start reads the currency document
 * for the country in mCountry, copies its per-language names into the name fields and shows the
 * name for the app language. onViewCreated loads every document of the top-level Currency
 * collection into a spinner, keeping a display list, an English list and a full-data list in step.
 * The switches set string flags, and the currency switch also shows the spinner or, when turned
 * off, reads the country currency again. The save button writes a payment document and, when names
 * are available, a currency document, both merged into existing data.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorPaymentBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCountry

/**
 * State is shared between asynchronous callbacks and click handlers: the name fields and currency
 * are written by both country reads, the three lists only by the collection load, and the save
 * reads whatever values are current when it is clicked.
 */
class GuarantorPaymentFragment : Fragment() {

    /**
     * Set in onCreateView. onStart and every listener read it, so they rely on the lifecycle
     * running onCreateView before them.
     */
    private lateinit var binding: FragmentGuarantorPaymentBinding
    /**
     * The default Firestore instance; every read and write in this fragment goes through it.
     */
    private val db = Firebase.firestore
    /**
     * Label text in the app language. It stays "Currency" until a read finds the key for the
     * current language, and a later read that lacks the key keeps the previous value.
     */
    private var currency: String = "Currency"
    /**
     * varAmount, varPayments and varCurrency hold the strings "true" and "false", not Booleans,
     * and are written in that form. Each changes only in its switch's listener, and the switch
     * reset in onStart puts a switch that is on back to "false".
     */
    private var varAmount = "false"
    private var varPayments = "false"
    private var varCurrency = "false"
    /**
     * Read once, when the fragment object is built. The !! throws a NullPointerException if no
     * user is signed in at that moment, and every later save uses this id even if the signed-in
     * user changes.
     */
    private val currentUsersId =  FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * These defaults stay until the fetch fills them. While nameEn is still "English" the Currency
     * save writes nothing.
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
     * Backing list of the spinner adapter, holding each currency's name in the app language.
     */
    private val subjects: MutableList<String> = ArrayList()
    /**
     * English name of the current spinner selection. Its starting text "null" matches no entry in
     * subjectsEn unless a currency document lacks "en", since such entries are stored as "null"
     * too.
     */
    private var currencyVal: String = "null"
    /**
     * English names, read by position on selection and searched by value at save time. If two
     * currencies share an English name, indexOf finds the first one, so the save uses that
     * document's data.
     */
    private val subjectsEn = mutableListOf<String>()
    /**
     * Each currency's names by language code, parallel by index to subjectsEn.
     */
    private val subjectsNames = mutableListOf<Map<String, Any>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here, because the fragment manager attaches the returned view
        // itself.
        binding = FragmentGuarantorPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs every time the fragment is started, after onViewCreated, so the country read repeats on
     * each return to the screen and the switch listeners are already attached when the switches
     * are reset below.
     */
    override fun onStart() {
        super.onStart()
        // Shown before the asynchronous get and hidden in its callbacks.
        binding.progressGuarantorPayment.visibility = View.VISIBLE
        // Path maps/{mCountry}/Currency/Currency. mCountry is read at call time, so a change to it
        // takes effect on the next start.
        val docRef = db.collection("maps").document(mCountry)
            .collection("Currency").document("Currency")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // getString returns null for a missing key, and the previous name is then
                    // kept. A snapshot for a document that does not exist also arrives here,
                    // with every key missing.
                    nameAr = document.getString("ar") ?: nameAr
                    nameEn = document.getString("en") ?: nameEn
                    nameEs = document.getString("es") ?: nameEs
                    nameFr = document.getString("fr") ?: nameFr
                    namePt = document.getString("pt") ?: namePt
                    nameZh = document.getString("zh") ?: nameZh
                    nameHi = document.getString("hi") ?: nameHi
                    nameFa = document.getString("fa") ?: nameFa
                    nameIt = document.getString("it") ?: nameIt
                    nameVi = document.getString("vi") ?: nameVi
                    nameJv = document.getString("jv") ?: nameJv
                    namePa = document.getString("pa") ?: namePa
                    nameBn = document.getString("bn") ?: nameBn
                    nameRu = document.getString("ru") ?: nameRu
                    nameJa = document.getString("ja") ?: nameJa
                    nameTr = document.getString("tr") ?: nameTr
                    nameDe = document.getString("de") ?: nameDe
                    namePs = document.getString("ps") ?: namePs
                    nameUr = document.getString("ur") ?: nameUr
                    nameMs = document.getString("ms") ?: nameMs
                    nameIn = document.getString("in") ?: nameIn
                    nameUk = document.getString("uk") ?: nameUk
                    nameAm = document.getString("am") ?: nameAm
                    nameSw = document.getString("sw") ?: nameSw
                    nameKo = document.getString("ko") ?: nameKo
                    nameEl = document.getString("el") ?: nameEl
                    nameSq = document.getString("sq") ?: nameSq
                    namePl = document.getString("pl") ?: namePl
                    nameTh = document.getString("th") ?: nameTh
                    nameTe = document.getString("te") ?: nameTe
                    nameTa = document.getString("ta") ?: nameTa
                    nameMr = document.getString("mr") ?: nameMr

                    // Only the branch equal to language runs. A language with no branch leaves
                    // currency unchanged. For example, with language "de" and a document holding
                    // de = "Euro", the label reads "Euro"; without a "de" key it keeps "Currency"
                    // or the value from an earlier read.
                    if (language == "ar") {
                        currency = document.getString("ar") ?: currency
                    }
                    if (language == "en") {
                        currency = document.getString("en") ?: currency
                    }
                    if (language == "es") {
                        currency = document.getString("es") ?: currency
                    }
                    if (language == "fr") {
                        currency = document.getString("fr") ?: currency
                    }
                    if (language == "pt") {
                        currency = document.getString("pt") ?: currency
                    }
                    if (language == "zh") {
                        currency = document.getString("zh") ?: currency
                    }
                    if (language == "hi") {
                        currency = document.getString("hi") ?: currency
                    }
                    if (language == "fa") {
                        currency = document.getString("fa") ?: currency
                    }
                    if (language == "it") {
                        currency = document.getString("it") ?: currency
                    }
                    if (language == "vi") {
                        currency = document.getString("vi") ?: currency
                    }
                    if (language == "jv") {
                        currency = document.getString("jv") ?: currency
                    }
                    if (language == "pa") {
                        currency = document.getString("pa") ?: currency
                    }
                    if (language == "bn") {
                        currency = document.getString("bn") ?: currency
                    }
                    if (language == "ru") {
                        currency = document.getString("ru") ?: currency
                    }
                    if (language == "ja") {
                        currency = document.getString("ja") ?: currency
                    }
                    if (language == "tr") {
                        currency = document.getString("tr") ?: currency
                    }
                    if (language == "de") {
                        currency = document.getString("de") ?: currency
                    }
                    if (language == "ps") {
                        currency = document.getString("ps") ?: currency
                    }
                    if (language == "ur") {
                        currency = document.getString("ur") ?: currency
                    }
                    if (language == "ms") {
                        currency = document.getString("ms") ?: currency
                    }
                    if (language == "in") {
                        currency = document.getString("in") ?: currency
                    }
                    if (language == "uk") {
                        currency = document.getString("uk") ?: currency
                    }
                    if (language == "am") {
                        currency = document.getString("am") ?: currency
                    }
                    if (language == "sw") {
                        currency = document.getString("sw") ?: currency
                    }
                    if (language == "ko") {
                        currency = document.getString("ko") ?: currency
                    }
                    if (language == "el") {
                        currency = document.getString("el") ?: currency
                    }
                    if (language == "sq") {
                        currency = document.getString("sq") ?: currency
                    }
                    if (language == "pl") {
                        currency = document.getString("pl") ?: currency
                    }
                    if (language == "th") {
                        currency = document.getString("th") ?: currency
                    }
                    if (language == "te") {
                        currency = document.getString("te") ?: currency
                    }
                    if (language == "ta") {
                        currency = document.getString("ta") ?: currency
                    }
                    if (language == "mr") {
                        currency = document.getString("mr") ?: currency
                    }
                    // The label shows only the country currency; picking in the spinner does not
                    // change it.
                    binding.textGuarantorPaymentCurrency.setText(currency)
                    // The indicator is hidden here and also after a failed read.
                    binding.progressGuarantorPayment.visibility = View.INVISIBLE
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                binding.progressGuarantorPayment.visibility = View.INVISIBLE
            }

        // CompoundButton calls its listener only when the state actually changes. A switch that is
        // on at this point therefore fires its listener, which sets its flag back to "false". For
        // the currency switch, that also hides the spinner and starts a second read of the same
        // country document.
        binding.switchGuarantorPaymentCurrency.isChecked = false
        binding.switchGuaranteeAmount.isChecked = false
        binding.switchThroughFinancialPayments.isChecked = false

    }

    /**
     * Runs once per created view. It builds the spinner adapter, starts the collection load and
     * attaches every listener the save flow depends on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ArrayAdapter keeps the subjects list itself as its data. Filling subjects and then
        // calling notifyDataSetChanged is how the loaded names reach the spinner.
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, subjects)
        // Reads every document of the top-level Currency collection, one per currency, in the
        // order the query returns them.
        val languageRef = db.collection("Currency")
        languageRef.get().addOnCompleteListener {
            // On failure the lists are left as they were, empty on first load, so the spinner
            // offers nothing and no currency can be picked.
            if (it.isSuccessful) {
                // The fields outlive the view. Without the clears, a recreated view would append a
                // second copy of every currency and break the index match between the lists.
                subjects.clear()
                subjectsEn.clear()
                subjectsNames.clear()
                // On success the result is present, and the loop adds exactly one entry to each of
                // the three lists per document.
                for (document in it.result!!) {
                    // This placeholder is what the spinner shows when language has no branch
                    // below.
                    var name = "country"
                    if (language == "ar") {
                        // Calling toString on a null result gives the text "null". A document
                        // missing the key for the app language therefore appears as "null" in the
                        // list. The same holds for each branch below.
                        name = document.getString("ar").toString()
                    }
                    if (language == "en") {
                        name = document.getString("en").toString()
                    }
                    if (language == "es") {
                        name = document.getString("es").toString()
                    }
                    if (language == "fr") {
                        name = document.getString("fr").toString()
                    }
                    if (language == "pt") {
                        name = document.getString("pt").toString()
                    }
                    if (language == "zh") {
                        name = document.getString("zh").toString()
                    }
                    if (language == "hi") {
                        name = document.getString("hi").toString()
                    }
                    if (language == "fa") {
                        name = document.getString("fa").toString()
                    }
                    if (language == "it") {
                        name = document.getString("it").toString()
                    }
                    if (language == "vi") {
                        name = document.getString("vi").toString()
                    }
                    if (language == "jv") {
                        name = document.getString("jv").toString()
                    }
                    if (language == "pa") {
                        name = document.getString("pa").toString()
                    }
                    if (language == "bn") {
                        name = document.getString("bn").toString()
                    }
                    if (language == "ru") {
                        name = document.getString("ru").toString()
                    }
                    if (language == "ja") {
                        name = document.getString("ja").toString()
                    }
                    if (language == "tr") {
                        name = document.getString("tr").toString()
                    }
                    if (language == "de") {
                        name = document.getString("de").toString()
                    }
                    if (language == "ps") {
                        name = document.getString("ps").toString()
                    }
                    if (language == "ur") {
                        name = document.getString("ur").toString()
                    }
                    if (language == "ms") {
                        name = document.getString("ms").toString()
                    }
                    if (language == "th") {
                        name = document.getString("th").toString()
                    }
                    if (language == "te") {
                        name = document.getString("te").toString()
                    }
                    if (language == "ta") {
                        name = document.getString("ta").toString()
                    }
                    if (language == "mr") {
                        name = document.getString("mr").toString()
                    }
                    if (language == "in") {
                        name = document.getString("in").toString()
                    }
                    if (language == "uk") {
                        name = document.getString("uk").toString()
                    }
                    if (language == "am") {
                        name = document.getString("am").toString()
                    }
                    if (language == "sw") {
                        name = document.getString("sw").toString()
                    }
                    if (language == "ko") {
                        name = document.getString("ko").toString()
                    }
                    if (language == "el") {
                        name = document.getString("el").toString()
                    }
                    if (language == "sq") {
                        name = document.getString("sq").toString()
                    }
                    if (language == "pl") {
                        name = document.getString("pl").toString()
                    }
                    // This local shadows the nameEn field, so the loop leaves the country name
                    // used by the save untouched. A document with no "en" key adds "null" here.
                    val nameEn = document.getString("en").toString()
                    subjectsEn.add(nameEn)
                    // The whole map of the document is kept so the save can merge it into the
                    // currency document.
                    subjectsNames.add(document.data)
                    // subjects, subjectsEn and subjectsNames are appended together in the same
                    // order, so one spinner position indexes all three. The display list follows
                    // the app language, while the English list feeds currencyVal.
                    subjects.add(name)
                }
                // This refreshes the spinner. When items first arrive, the spinner selects
                // position 0 and onItemSelected fills currencyVal.
                adapter.notifyDataSetChanged()
            }
        }
        // This layout is used only for the opened list. The closed spinner keeps
        // simple_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)

        // The adapter is attached before the load finishes, so the spinner starts empty and
        // currencyVal stays "null" until items arrive.
        binding.spinnerGuarantorPayment.adapter = adapter
        binding.spinnerGuarantorPayment.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // The position is valid in subjectsEn because the three lists are always refilled
                // together to the same length.
                currencyVal = subjectsEn[position].toString()
            }

            // Nothing is reset here, so currencyVal keeps the last selection.
            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        })

        // After validation, two independent writes are started without waiting on each other.
        // Their callbacks can finish in either order, and one can fail while the other succeeds.
        binding.buttonGuarantorPayment.setOnClickListener {
            val price = binding.editGuarantorPayment.text.toString()
            // Only an empty field is rejected. Spaces or non-numeric text pass and are stored
            // exactly as typed, as a string.
            if (price.isEmpty()) {
                binding.editGuarantorPayment.error = getString(R.string.enter_price)
                binding.editGuarantorPayment.requestFocus()
                return@setOnClickListener
            }
            // Path users/{uid}/Guarantor/{newGuarantorAddId}/Guarantor/guarantor payment. If the
            // argument is missing, toString turns the null into the text "null", which then serves
            // as the document id. With merge, fields not listed here stay as they were in the
            // stored document.
            db.collection("users").document(currentUsersId).collection("Guarantor")
                .document(arguments?.getString("newGuarantorAddId").toString())
                .collection("Guarantor").document("guarantor payment")
                .set(mapOf(
                    "arTitle" to "قسط",
                    "enTitle" to "payment",
                    "frTitle" to "paiement",
                    "esTitle" to "pago",
                    "faTitle" to "پرداخت",
                    "deTitle" to "Zahlung",
                    "paTitle" to "ਭੁਗਤਾਨ",
                    "psTitle" to "تادیه",
                    "ptTitle" to "pagamento",
                    "bnTitle" to "পেমেন্ট",
                    "urTitle" to "ادائیگی",
                    "itTitle" to "pagamento",
                    "viTitle" to "sự chi trả",
                    "ruTitle" to "оплата",
                    "msTitle" to "bayaran",
                    "jvTitle" to "pambayaran",
                    "jaTitle" to "支払い",
                    "trTitle" to "ödeme",
                    "hiTitle" to "भुगतान",
                    "inTitle" to "pembayaran",
                    "sqTitle" to "pagesa",
                    "elTitle" to "πληρωμή",
                    "plTitle" to "płatność",
                    "ukTitle" to "оплата",
                    "amTitle" to "ክፍያ", // ethiopian language
                    "koTitle" to "지불", // korean language
                    "swTitle" to "malipo", // swahili
                    "zhTitle" to "支付", // chinese
                    "thTitle" to "การชำระเงิน",
                    "taTitle" to "கட்டணம்",
                    "teTitle" to "చెల్లింపు",
                    "mrTitle" to "पेमेंट",

                    "price" to price,
                    "Payments" to varPayments,
                    "Amount" to varAmount,
                    "Currency" to varCurrency
                ), SetOptions.merge())
                .addOnSuccessListener {
                    // One toast per successful write, so a save that writes both documents shows
                    // this twice.
                    Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.error_writing_document), e) }

            // This writes the names the last country-currency fetch left in the fields or, with the
            // currency switch on, those of the currency picked in the spinner. Until a fetch has
            // brought the country currency's English name, nameEn holds its default "English", and
            // nothing is written unless a currency was picked.
            val picked = if (varCurrency == "true") subjectsNames.getOrNull(subjectsEn.indexOf(currencyVal)) else null
            // The map plus picked.orEmpty() lets the picked entries replace equal keys. If the
            // country read gave en = "Dinar" and the picked document has en = "Euro", "en" is
            // written as "Euro". Language keys the picked document lacks keep the country names,
            // and any other fields it holds are written as well.
            if (nameEn != "English" || picked != null) db.collection("users").document(currentUsersId).collection("Guarantor")
                .document(arguments?.getString("newGuarantorAddId").toString())
                .collection("Guarantor").document("Currency")
                .set(mapOf(
                    "arTitle" to "العملة",
                    "enTitle" to "Currency",
                    "frTitle" to "Devise",
                    "esTitle" to "Divisa",
                    "faTitle" to "واحد پول",
                    "deTitle" to "Währung",
                    "paTitle" to "ਮੁਦਰਾ",
                    "psTitle" to "اسعارو",
                    "ptTitle" to "Moeda",
                    "bnTitle" to "মুদ্রা",
                    "urTitle" to "کرنسی",
                    "itTitle" to "Valuta",
                    "viTitle" to "Tiền tệ",
                    "ruTitle" to "Валюта",
                    "msTitle" to "mata wang",
                    "jvTitle" to "mata uang",
                    "jaTitle" to "ああ",
                    "trTitle" to "Para birimi",
                    "hiTitle" to "मुद्रा",
                    "inTitle" to "Mata uang",
                    "sqTitle" to "Monedha",
                    "elTitle" to "Νόμισμα",
                    "plTitle" to "Waluta",
                    "ukTitle" to "Валюта",
                    "amTitle" to "ምንዛሪ", // ethiopian language
                    "koTitle" to "통화", // korean language
                    "swTitle" to "Sarafu", // swahili
                    "zhTitle" to "货币", // chinese
                    "thTitle" to "สกุลเงิน",
                    "taTitle" to "நாணய",
                    "teTitle" to "కరెన్సీ",
                    "mrTitle" to "चलन",
                    "ar" to nameAr,
                    "es" to nameEs,
                    "en" to nameEn,
                    "fr" to nameFr,
                    "pt" to namePt,
                    "fa" to nameFa,
                    "zh" to nameZh,
                    "hi" to nameHi,
                    "de" to nameDe,
                    "pa" to namePa,
                    "ps" to namePs,
                    "it" to nameIt,
                    "vi" to nameVi,
                    "ja" to nameJa,
                    "jv" to nameJv,
                    "ur" to nameUr,
                    "ms" to nameMs,
                    "ru" to nameRu,
                    "tr" to nameTr,
                    "bn" to nameBn,
                    "in" to nameIn,
                    "el" to nameEl,
                    "sq" to nameSq,
                    "uk" to nameUk,
                    "pl" to namePl,
                    "sw" to nameSw,
                    "ko" to nameKo,
                    "am" to nameAm,
                    "th" to nameTh,
                    "ta" to nameTa,
                    "te" to nameTe,
                    "mr" to nameMr

                ) + picked.orEmpty(), SetOptions.merge())
                .addOnSuccessListener {
                    // Shown separately from the payment write's toast; this one appears only if
                    // the currency write succeeds.
                    Toast.makeText(context, "location save data", Toast.LENGTH_LONG).show()
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e -> Log.w("TAG", getString(R.string.error_writing_document), e) }
        }

        // The flag follows the switch state directly; it is read only when the save button is
        // clicked.
        binding.switchThroughFinancialPayments.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                varPayments = "true"
            } else {
                varPayments = "false"
            }
        }
        // Same pattern as the payments switch; the value lands in the "Amount" field of the
        // payment document.
        binding.switchGuaranteeAmount.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                varAmount = "true"
            } else {
                varAmount = "false"
            }
        }
        // With the switch on, the save takes the currency from the spinner's selection at click
        // time, looked up through currencyVal.
        binding.switchGuarantorPaymentCurrency.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                varCurrency = "true"
                binding.spinnerGuarantorPayment.visibility = View.VISIBLE
            } else {
                // Turning the switch off hides the spinner and clears the flag, so the next save
                // stops merging the picked currency and writes the country names alone.
                binding.spinnerGuarantorPayment.visibility = View.INVISIBLE
                varCurrency = "false"
                binding.progressGuarantorPayment.visibility = View.VISIBLE
                // The same read as in onStart. It refills the name fields and the label, so a save
                // after this writes the latest country names.
                val docRef = db.collection("maps").document(mCountry)
                    .collection("Currency").document("Currency")
                docRef.get()
                    .addOnSuccessListener { document ->
                        if (document != null) {
                            Log.d("exist", "Document Snapshot Data: ${document.data}")
                            nameAr = document.getString("ar") ?: nameAr
                            nameEn = document.getString("en") ?: nameEn
                            nameEs = document.getString("es") ?: nameEs
                            nameFr = document.getString("fr") ?: nameFr
                            namePt = document.getString("pt") ?: namePt
                            nameZh = document.getString("zh") ?: nameZh
                            nameHi = document.getString("hi") ?: nameHi
                            nameFa = document.getString("fa") ?: nameFa
                            nameIt = document.getString("it") ?: nameIt
                            nameVi = document.getString("vi") ?: nameVi
                            nameJv = document.getString("jv") ?: nameJv
                            namePa = document.getString("pa") ?: namePa
                            nameBn = document.getString("bn") ?: nameBn
                            nameRu = document.getString("ru") ?: nameRu
                            nameJa = document.getString("ja") ?: nameJa
                            nameTr = document.getString("tr") ?: nameTr
                            nameDe = document.getString("de") ?: nameDe
                            namePs = document.getString("ps") ?: namePs
                            nameUr = document.getString("ur") ?: nameUr
                            nameMs = document.getString("ms") ?: nameMs
                            nameIn = document.getString("in") ?: nameIn
                            nameUk = document.getString("uk") ?: nameUk
                            nameAm = document.getString("am") ?: nameAm
                            nameSw = document.getString("sw") ?: nameSw
                            nameKo = document.getString("ko") ?: nameKo
                            nameEl = document.getString("el") ?: nameEl
                            nameSq = document.getString("sq") ?: nameSq
                            namePl = document.getString("pl") ?: namePl
                            nameTh = document.getString("th") ?: nameTh
                            nameTe = document.getString("te") ?: nameTe
                            nameTa = document.getString("ta") ?: nameTa
                            nameMr = document.getString("mr") ?: nameMr

                            // The same language selection as in onStart: only the matching branch
                            // runs, and a missing key keeps the previous label text.
                            if (language == "ar") {
                                currency = document.getString("ar") ?: currency
                            }
                            if (language == "en") {
                                currency = document.getString("en") ?: currency
                            }
                            if (language == "es") {
                                currency = document.getString("es") ?: currency
                            }
                            if (language == "fr") {
                                currency = document.getString("fr") ?: currency
                            }
                            if (language == "pt") {
                                currency = document.getString("pt") ?: currency
                            }
                            if (language == "zh") {
                                currency = document.getString("zh") ?: currency
                            }
                            if (language == "hi") {
                                currency = document.getString("hi") ?: currency
                            }
                            if (language == "fa") {
                                currency = document.getString("fa") ?: currency
                            }
                            if (language == "it") {
                                currency = document.getString("it") ?: currency
                            }
                            if (language == "vi") {
                                currency = document.getString("vi") ?: currency
                            }
                            if (language == "jv") {
                                currency = document.getString("jv") ?: currency
                            }
                            if (language == "pa") {
                                currency = document.getString("pa") ?: currency
                            }
                            if (language == "bn") {
                                currency = document.getString("bn") ?: currency
                            }
                            if (language == "ru") {
                                currency = document.getString("ru") ?: currency
                            }
                            if (language == "ja") {
                                currency = document.getString("ja") ?: currency
                            }
                            if (language == "tr") {
                                currency = document.getString("tr") ?: currency
                            }
                            if (language == "de") {
                                currency = document.getString("de") ?: currency
                            }
                            if (language == "ps") {
                                currency = document.getString("ps") ?: currency
                            }
                            if (language == "ur") {
                                currency = document.getString("ur") ?: currency
                            }
                            if (language == "ms") {
                                currency = document.getString("ms") ?: currency
                            }
                            if (language == "in") {
                                currency = document.getString("in") ?: currency
                            }
                            if (language == "uk") {
                                currency = document.getString("uk") ?: currency
                            }
                            if (language == "am") {
                                currency = document.getString("am") ?: currency
                            }
                            if (language == "sw") {
                                currency = document.getString("sw") ?: currency
                            }
                            if (language == "ko") {
                                currency = document.getString("ko") ?: currency
                            }
                            if (language == "el") {
                                currency = document.getString("el") ?: currency
                            }
                            if (language == "sq") {
                                currency = document.getString("sq") ?: currency
                            }
                            if (language == "pl") {
                                currency = document.getString("pl") ?: currency
                            }
                            if (language == "th") {
                                currency = document.getString("th") ?: currency
                            }
                            if (language == "te") {
                                currency = document.getString("te") ?: currency
                            }
                            if (language == "ta") {
                                currency = document.getString("ta") ?: currency
                            }
                            if (language == "mr") {
                                currency = document.getString("mr") ?: currency
                            }
                            binding.textGuarantorPaymentCurrency.setText(currency)
                            binding.progressGuarantorPayment.visibility = View.INVISIBLE
                        } else {
                            Log.d(ContentValues.TAG, "No such document")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)
                        // The indicator is hidden on failure so it does not stay visible after the
                        // read ends.
                        binding.progressGuarantorPayment.visibility = View.INVISIBLE
                    }
            }
        }
    }
}
