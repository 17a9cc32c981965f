/*
 * Collects a signed-in user's names on a sign-up screen, checks each field as it is typed, and on
 * the next button writes a profile into Firestore before moving on to the address screen. Text
 * watchers on five fields call the enter* validators. Each validator sets the field's colour and
 * error text and unlocks the next field, in a fixed chain that ends at the button. onStart loads
 * the stored user document to fill the email and password fields that the submit step reads. On
 * submit, if a network transport exists, it writes fourteen label documents under users/<uid>/info
 * and a merged root document, and only the root write's success navigates on.
 */
package com.melvilio.elzajeeldz.sign_up

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSignUpInformationBinding
import com.melvilio.elzajeeldz.model.UsersInformationStart
import java.util.regex.Pattern

/**
 * Fragment behind the sign-up information form. Its state is the view binding, the uid of the user
 * being written, and the email and password copied from that user's stored document.
 */
class SignUpInformationFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by every handler and validator, so none of them may run
     * before the view is created; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignUpInformationBinding

    /**
     * Created on first access, which happens while the fragment is being constructed, because the
     * usersInfo initializer below reads it.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Reference to the top-level users collection. The root document and all fourteen info
     * documents written on submit live under it, in the document named by currentUsersId.
     */
    private val usersInfo = firestoreInstance.collection("users")
    /**
     * Read once, when the fragment object is constructed; the !! throws if no user is signed in at
     * that moment, so the fragment may only be created after authentication. Later sign-in changes
     * are not picked up here.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Holds the sentinel string "null" until getUsersJobAdd delivers the stored document. The
     * email info document falls back to it only when FirebaseAuth reports no email for the current
     * user.
     */
    private var email = "null"
    /**
     * Also starts as the sentinel "null". The root write adds a password field only when this
     * differs from the sentinel, so a submit made before the load delivers leaves any stored
     * password in place under merge.
     */
    private var password = "null"

    /**
     * Runs every time the fragment starts, so coming back to this screen reloads the stored
     * document and refreshes email and password. The read is asynchronous, so both fields can
     * still hold "null" if the button is pressed right after the screen appears.
     */
    override fun onStart() {
        super.onStart()
        getUsersJobAdd({
            email = it.email
            password = it.password
        })
    }

    /**
     * Wires the five live validators and the submit handler. binding is already assigned here
     * because onCreateView runs before onViewCreated in the fragment lifecycle.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editTextUserNameInfo.addTextChangedListener { }
        // onTextChanged passes the whole current text of the username field, so enterName sees the
        // field after every edit, including deletions down to the empty string. When the username
        // passes, the family-name field is enabled.
        binding.editTextUserNameInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // toString on the CharSequence gives the full field contents, not just the changed
            // span that start and count describe.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                enterName(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editTextFamilyNameInfo.addTextChangedListener { }
        // When the family name passes its checks, the first-name field is enabled, which is the
        // next step of the unlock chain.
        binding.editTextFamilyNameInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                enterFamilyName(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editTextFirstNameInfo.addTextChangedListener { }
        // A valid first name enables the Arabic first-name field.
        binding.editTextFirstNameInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                enterFirstName(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editFamilyNameArabic.addTextChangedListener { }
        // The Arabic family name is the last link of the chain: once it passes,
        // enterFamilyNameArabic enables the next button.
        binding.editFamilyNameArabic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                enterFamilyNameArabic(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editFirstNameArabic.addTextChangedListener { }
        // A valid Arabic first name enables the Arabic family-name field. The Arabic fields are
        // therefore unlocked first name before family name, the reverse of their order in the
        // submit checks.
        binding.editFirstNameArabic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                enterFirstNameArabic(charSequence.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Submit handler. It checks connectivity, then requires all five fields to be non-empty
        // after trimming, then starts fifteen independent Firestore writes. It re-checks only
        // emptiness, not the length, digit or symbol rules of the enter* validators, so text shown
        // in red can still be submitted.
        binding.buttonNextInfo.setOnClickListener {
            // Without a Wi-Fi, cellular or Ethernet transport nothing is validated or written, and
            // only the toast in the else branch is shown.
            if (isNetworkAvailable()) {
                // Each value is trimmed, so a field holding only spaces counts as empty and
                // leading or trailing spaces are never stored.
                val familyName = binding.editTextFamilyNameInfo.text.toString().trim()
                val firstName = binding.editTextFirstNameInfo.text.toString().trim()
                val name = binding.editTextUserNameInfo.text.toString().trim()
                val familyNameArabic = binding.editFamilyNameArabic.text.toString().trim()
                val firstNameArabic = binding.editFirstNameArabic.text.toString().trim()
                // The checks run in a fixed order and stop at the first empty field, which gets
                // the error text and the focus. For example, with name and first name filled but
                // family name blank, only the family-name field is flagged, even if both Arabic
                // fields are blank too.
                if (name.isEmpty()) {
                    binding.editTextUserNameInfo.error = "User Name Required"
                    binding.editTextUserNameInfo.requestFocus()

                } else if (firstName.isEmpty()) {
                    binding.editTextFirstNameInfo.error = "First Name Required"
                    binding.editTextFirstNameInfo.requestFocus()

                } else if (familyName.isEmpty()) {
                    binding.editTextFamilyNameInfo.error = "Family Name Required"
                    binding.editTextFamilyNameInfo.requestFocus()

                } else if (familyNameArabic.isEmpty()) {
                    binding.editFamilyNameArabic.error = "User Name Required"
                    binding.editFamilyNameArabic.requestFocus()

                } else if (firstNameArabic.isEmpty()) {
                    binding.editFirstNameArabic.error = "First Name Required"
                    binding.editFirstNameArabic.requestFocus()

                } else {
                    // Every write below targets users/<currentUsersId>, the uid captured when the
                    // fragment was built, not one re-read at click time.
                    val usersInfoStart = usersInfo.document(currentUsersId)
                    // Each info document holds label strings under keys ending in Title, an
                    // integer varProfile equal to the two-digit prefix of its document id, and for
                    // some documents a valProfile. SetOptions.merge keeps fields not listed, so a
                    // repeated submit rewrites only these keys. The writes are neither awaited nor
                    // chained, and a failure is not reported.
                    usersInfoStart.collection("info").document("01firstName").set(
                        mapOf(
                            "arTitle" to "الاسم الشخصي",
                            "enTitle" to "First Name",
                            "frTitle" to "prénom",
                            "esTitle" to "nombre de pila",
                            "faTitle" to "نام کوچک",
                            "deTitle" to "Vorname",
                            "paTitle" to "ਪਹਿਲਾ ਨਾਂ",
                            "psTitle" to "لومړی نوم",
                            "ptTitle" to "Nome próprio",
                            "bnTitle" to "নামের প্রথম অংশ",
                            "urTitle" to "پہلا نام",
                            "itTitle" to "Nome di battesimo",
                            "viTitle" to "Tên đầu tiên",
                            "ruTitle" to "Имя",
                            "msTitle" to "Nama pertama",
                            "jvTitle" to "Jeneng pisanan",
                            "jaTitle" to "ファーストネーム",
                            "trTitle" to "İlk adı",
                            "hiTitle" to "पहला नाम",
                            "inTitle" to "Nama depan",
                            "sqTitle" to "Emri",
                            "elTitle" to "Ονομα",
                            "zhTitle" to "名",
                            "plTitle" to "اولی نام",
                            "ukTitle" to "ім'я",
                            "amTitle" to "የመጀመሪያ ስም",
                            "koTitle" to "이름",
                            "swTitle" to "jina la kwanza",
                            "thTitle" to "ชื่อจริง",
                            "taTitle" to "முதல் பெயர்",
                            "teTitle" to "మొదటి పేరు",
                            "mrTitle" to "पहिले नाव",
                            "valProfile" to firstName,
                            "varProfile" to 1
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        // Every info write logs the same message, so the log shows that some
                        // document finished but not which one.
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    // Document 02 stores the trimmed family name as valProfile. Document 01 above
                    // holds the first name with varProfile 1.
                    usersInfoStart.collection("info").document("02familyName").set(
                        mapOf(
                            "arTitle" to "اسم العائلة",
                            "enTitle" to "family Name",
                            "frTitle" to "nom de famille",
                            "esTitle" to "apellido",
                            "faTitle" to "نام خانوادگی",
                            "deTitle" to "Familienname",
                            "paTitle" to "ਖਾਨਦਾਨ ਦਾ ਨਾ",
                            "psTitle" to "کورنی نوم",
                            "ptTitle" to "nome de família",
                            "bnTitle" to "পরিবারের নাম",
                            "urTitle" to "خاندانی نام",
                            "itTitle" to "nome di famiglia",
                            "viTitle" to "tên gia đình",
                            "ruTitle" to "фамилия",
                            "msTitle" to "nama keluarga",
                            "jvTitle" to "Jeneng kulawarga",
                            "jaTitle" to "苗字",
                            "trTitle" to "soyadı",
                            "hiTitle" to "पारिवारिक नाम",
                            "inTitle" to "nama keluarga",
                            "sqTitle" to "Emri i familjes",
                            "elTitle" to "όνομα οικογένειας",
                            "zhTitle" to "姓",
                            "plTitle" to "\u06be\u0627\u0646\u062f\u0627\u0646 \u0621\u0650 \u0646\u0627\u0645",
                            "ukTitle" to "прізвище",
                            "amTitle" to "የቤተሰብ ስም",
                            "koTitle" to "성",
                            "swTitle" to "jina la ukoo",
                            "thTitle" to "นามสกุล",
                            "taTitle" to "குடும்பப் பெயர்",
                            "teTitle" to "ఇంటి పేరు",
                            "mrTitle" to "कुटुंबाचे नाव",
                            "valProfile" to familyName,
                            "varProfile" to 2
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    // Document 03 stores the trimmed username field's value, the same string that
                    // also goes into the root document's name field.
                    usersInfoStart.collection("info").document("03name").set(
                        mapOf(
                            "arTitle" to "اسم المستخدم",
                            "enTitle" to "username",
                            "frTitle" to "nom d'utilisateur",
                            "esTitle" to "nombre de usuario",
                            "faTitle" to "نام کاربری",
                            "deTitle" to "Nutzername",
                            "paTitle" to "ਉਪਭੋਗਤਾ ਨਾਮ",
                            "psTitle" to "کارن نوم",
                            "ptTitle" to "nome de utilizador",
                            "bnTitle" to "ব্যবহারকারীর নাম",
                            "urTitle" to "صارف نام",
                            "itTitle" to "nome utente",
                            "viTitle" to "tên tài khoản",
                            "ruTitle" to "имя пользователя",
                            "msTitle" to "nama pengguna",
                            "jvTitle" to "jeneng panganggo",
                            "jaTitle" to "ユーザー名",
                            "trTitle" to "Kullanıcı adı",
                            "hiTitle" to "उपयोगकर्ता नाम",
                            "inTitle" to "nama belakang",
                            "sqTitle" to "emri i përdoruesit",
                            "elTitle" to "όνομα χρήστη",
                            "zhTitle" to "用户名",
                            "plTitle" to "کارمرز کنوخ ئے نام",
                            "ukTitle" to "ім'я користувача",
                            "amTitle" to "የተጠቃሚ ስም",
                            "koTitle" to "사용자 이름",
                            "swTitle" to "jina la mtumiaji",
                            "thTitle" to "ชื่อผู้ใช้",
                            "taTitle" to "பயனர் பெயர்",
                            "teTitle" to "వినియోగదారు పేరు",
                            "mrTitle" to "वापरकर्तानाव",
                            "valProfile" to name,
                            "varProfile" to 3
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                   // valProfile prefers the address FirebaseAuth holds for the current user. Only
                   // when that is null does it use the email loaded in onStart, which is still
                   // "null" if that read has not delivered yet.
                   usersInfoStart.collection("info").document("04email").set(
                        mapOf(
                            "arTitle" to "بريد إلكتروني",
                            "enTitle" to "Email",
                            "frTitle" to "e-mail",
                            "esTitle" to "correo electrónico",
                            "faTitle" to "پست الکترونیک",
                            "deTitle" to "Email",
                            "paTitle" to "ਈ - ਮੇਲ",
                            "psTitle" to "ایمیل",
                            "ptTitle" to "e-mail",
                            "bnTitle" to "ইমেইল",
                            "urTitle" to "ای میل",
                            "itTitle" to "E-mail",
                            "viTitle" to "E-mail",
                            "ruTitle" to "Электронная почта",
                            "msTitle" to "E-mel",
                            "jvTitle" to "Email",
                            "jaTitle" to "Eメール",
                            "trTitle" to "E-posta",
                            "hiTitle" to "ईमेल",
                            "inTitle" to "Surel",
                            "sqTitle" to "Email",
                            "elTitle" to "ΗΛΕΚΤΡΟΝΙΚΗ ΔΙΕΥΘΥΝΣΗ",
                            "zhTitle" to "电子邮件",
                            "plTitle" to "ای میل",
                            "ukTitle" to "електронною поштою",
                            "amTitle" to "ኢሜይል",
                            "koTitle" to "이메일",
                            "swTitle" to "Barua pepe",
                            "thTitle" to "อีเมล",
                            "taTitle" to "மின்னஞ்சல்",
                            "teTitle" to "ఇమెయిల్",
                            "mrTitle" to "ईमेल",
                            "valProfile" to (FirebaseAuth.getInstance().currentUser?.email ?: email),
                            "varProfile" to 4
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    // This document and the state, country, sector, job and occupation documents
                    // carry no valProfile. Under merge, any value stored there by another screen
                    // survives a new submit, and for a new document the field is simply absent.
                    usersInfoStart.collection("info").document("05city").set(
                        mapOf(
                            "arTitle" to "المدينة",
                            "enTitle" to "city",
                            "frTitle" to "Ville",
                            "esTitle" to "Ciudad",
                            "faTitle" to "شهر",
                            "deTitle" to "Stadt",
                            "paTitle" to "ਸ਼ਹਿਰ",
                            "psTitle" to "ښار",
                            "ptTitle" to "Cidade",
                            "bnTitle" to "শহর",
                            "urTitle" to "شہر",
                            "itTitle" to "Città",
                            "viTitle" to "Thành phố",
                            "ruTitle" to "Город",
                            "msTitle" to "Bandar",
                            "jvTitle" to "kutha",
                            "jaTitle" to "街",
                            "trTitle" to "Şehir",
                            "hiTitle" to "शहर",
                            "inTitle" to "Kota",
                            "sqTitle" to "Qyteti",
                            "elTitle" to "Πόλη",
                            "plTitle" to "Miasto",
                            "ukTitle" to "Місто",
                            "amTitle" to "ከተማ",
                            "koTitle" to "도시",
                            "swTitle" to "Jiji",
                            "zhTitle" to "城市",
                            "thTitle" to "เมือง",
                            "taTitle" to "நகரம்",
                            "teTitle" to "నగరం",
                            "mrTitle" to "शहर",
                            "varProfile" to 5
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    usersInfoStart.collection("info").document("06state").set(
                        mapOf(
                            "arTitle" to "الولاية",
                            "enTitle" to "state",
                            "frTitle" to "l'état",
                            "esTitle" to "el estado",
                            "faTitle" to "\u0627\u0633\u062a\u0627\u0646\u062f\u0627\u0631\u06cc",
                            "deTitle" to "Gouvernement",
                            "paTitle" to "ਗਵਰਨਰੇਟ",
                            "psTitle" to "والي",
                            "ptTitle" to "Governadoria",
                            "bnTitle" to "গভর্নরেট",
                            "urTitle" to "ریاست",
                            "itTitle" to "Governatorato",
                            "viTitle" to "nhà nước",
                            "ruTitle" to "мухафаза",
                            "msTitle" to "Gabenor",
                            "jvTitle" to "gubernur",
                            "jaTitle" to "県",
                            "trTitle" to "Valilik",
                            "hiTitle" to "राज्य",
                            "inTitle" to "negara",
                            "sqTitle" to "Guvernatori",
                            "elTitle" to "Κυβερνείο",
                            "plTitle" to "państwo",
                            "ukTitle" to "стан",
                            "amTitle" to "ግዛት",
                            "koTitle" to "주지사",
                            "swTitle" to "Utawala",
                            "zhTitle" to "国家",
                            "thTitle" to "สถานะ",
                            "taTitle" to "நிலை",
                            "teTitle" to "రాష్ట్రం",
                            "mrTitle" to "राज्य",
                            "varProfile" to 6
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    usersInfoStart.collection("info").document("07country").set(
                        mapOf(
                            "arTitle" to "الدولة",
                            "enTitle" to "country",
                            "frTitle" to "Pays",
                            "esTitle" to "País",
                            "faTitle" to "کشور",
                            "deTitle" to "Land",
                            "paTitle" to "ਦੇਸ਼",
                            "zhTitle" to "国家",
                            "psTitle" to "\u0627\u064a\u0627\u0644\u062a",
                            "ptTitle" to "País",
                            "bnTitle" to "দেশ",
                            "urTitle" to "ملک",
                            "itTitle" to "Paese",
                            "viTitle" to "Quốc gia",
                            "ruTitle" to "Страна",
                            "msTitle" to "Negara",
                            "jvTitle" to "Negara",
                            "jaTitle" to "国",
                            "trTitle" to "Ülke",
                            "hiTitle" to "देश",
                            "inTitle" to "Negara",
                            "sqTitle" to "Vendi",
                            "elTitle" to "Χώρα",
                            "plTitle" to "kraj",
                            "ukTitle" to "Країна",
                            "amTitle" to "ሀገር",
                            "koTitle" to "국가",
                            "swTitle" to "Nchi",
                            "thTitle" to "ประเทศ",
                            "taTitle" to "நாடு",
                            "teTitle" to "దేశం",
                            "mrTitle" to "देश",
                            "varProfile" to 7
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    // Location, phone, birthday and administrative information set valProfile to
                    // the string "null". Unlike the documents without the field, these four are
                    // reset on every submit, even if a value was stored before.
                    usersInfoStart.collection("info").document("08location").set(
                        mapOf(
                            "arTitle" to "الموقع",
                            "enTitle" to "location",
                            "frTitle" to "emplacement",
                            "esTitle" to "ubicación",
                            "faTitle" to "محل",
                            "deTitle" to "Lage",
                            "paTitle" to "ਟਿਕਾਣਾ",
                            "psTitle" to "ځای",
                            "ptTitle" to "localização",
                            "bnTitle" to "অবস্থান",
                            "urTitle" to "مقام",
                            "itTitle" to "Posizione",
                            "viTitle" to "địa điểm",
                            "ruTitle" to "расположение",
                            "msTitle" to "lokasi",
                            "jvTitle" to "lokasi",
                            "jaTitle" to "位置",
                            "trTitle" to "yer",
                            "hiTitle" to "स्थान",
                            "inTitle" to "lokasi",
                            "sqTitle" to "vendndodhjen",
                            "elTitle" to "τοποθεσία",
                            "plTitle" to "Lokalizacja",
                            "ukTitle" to "Місцезнаходження",
                            "amTitle" to "አካባቢ",
                            "koTitle" to "위치",
                            "swTitle" to "eneo",
                            "zhTitle" to "地点",
                            "thTitle" to "ที่ตั้ง",
                            "taTitle" to "இடம்",
                            "teTitle" to "స్థానం",
                            "mrTitle" to "स्थान",
                            "valProfile" to "null",
                            "varProfile" to 8
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    usersInfoStart.collection("info").document("09sector").set(
                        mapOf(
                            "arTitle" to "القطاع",
                            "enTitle" to "Sector",
                            "frTitle" to "secteur",
                            "esTitle" to "sector",
                            "faTitle" to "بخش",
                            "deTitle" to "Sektor",
                            "paTitle" to "ਸੈਕਟਰ",
                            "psTitle" to "سکتور",
                            "ptTitle" to "setor",
                            "bnTitle" to "সেক্টর",
                            "urTitle" to "شعبہ",
                            "itTitle" to "settore",
                            "viTitle" to "lĩnh vực",
                            "ruTitle" to "сектор",
                            "msTitle" to "Sektor",
                            "jvTitle" to "Sektor",
                            "jaTitle" to "セクタ",
                            "trTitle" to "Sektör",
                            "hiTitle" to "क्षेत्र",
                            "inTitle" to "Sektor",
                            "sqTitle" to "Sektor",
                            "elTitle" to "Τομέας",
                            "zhTitle" to "部门",
                            "plTitle" to "شعبہ",
                            "ukTitle" to "Сектор",
                            "amTitle" to "ዘርፍ",
                            "koTitle" to "부문",
                            "swTitle" to "sekta",
                            "thTitle" to "ภาค",
                            "taTitle" to "துறை",
                            "teTitle" to "రంగం",
                            "mrTitle" to "क्षेत्र",
                            "varProfile" to 9
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    // Like city and sector, the job document leaves valProfile unset. Only its
                    // labels and varProfile 10 are written.
                    usersInfoStart.collection("info").document("10job").set(
                        mapOf(
                            "arTitle" to "العمل",
                            "enTitle" to "job",
                            "frTitle" to "emploi",
                            "esTitle" to "trabajo",
                            "faTitle" to "کار",
                            "deTitle" to "Arbeit",
                            "paTitle" to "ਨੌਕਰੀ",
                            "psTitle" to "دنده",
                            "ptTitle" to "trabalho",
                            "bnTitle" to "চাকরি",
                            "urTitle" to "نوکری",
                            "itTitle" to "lavoro",
                            "viTitle" to "công việc",
                            "ruTitle" to "работа",
                            "msTitle" to "pekerjaan",
                            "jvTitle" to "proyek",
                            "jaTitle" to "仕事",
                            "trTitle" to "iş",
                            "hiTitle" to "काम",
                            "inTitle" to "pekerjaan",
                            "sqTitle" to "punë",
                            "elTitle" to "δουλειά",
                            "zhTitle" to "工作",
                            "plTitle" to "نوکری",
                            "ukTitle" to "робота",
                            "amTitle" to "ሥራ",
                            "koTitle" to "직업",
                            "swTitle" to "kazi",
                            "thTitle" to "งาน",
                            "taTitle" to "வேலை",
                            "teTitle" to "ఉద్యోగం",
                            "mrTitle" to "नोकरी",
                            "varProfile" to 10
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    usersInfoStart.collection("info").document("11occupation").set(
                        mapOf(
                            "arTitle" to "الوظيفة",
                            "enTitle" to "occupation",
                            "frTitle" to "Occupation",
                            "esTitle" to "ocupación",
                            "faTitle" to "اشتغال",
                            "deTitle" to "Beruf",
                            "paTitle" to "ਕਿੱਤਾ",
                            "psTitle" to "شغل",
                            "ptTitle" to "profissão",
                            "bnTitle" to "পেশা",
                            "urTitle" to "پیشہ",
                            "itTitle" to "occupazione",
                            "viTitle" to "nghề nghiệp",
                            "ruTitle" to "занятие",
                            "msTitle" to "pekerjaan",
                            "jvTitle" to "pendhudhukan",
                            "jaTitle" to "職業",
                            "trTitle" to "meslek",
                            "hiTitle" to "पेशा",
                            "inTitle" to "pekerjaan",
                            "sqTitle" to "profesion",
                            "elTitle" to "κατοχή",
                            "zhTitle" to "职业",
                            "plTitle" to "زورگیری",
                            "ukTitle" to "професія",
                            "amTitle" to "ሥራ",
                            "koTitle" to "직업",
                            "swTitle" to "kazi",
                            "thTitle" to "อาชีพ",
                            "taTitle" to "தொழில்",
                            "teTitle" to "వృత్తి",
                            "mrTitle" to "व्यवसाय",
                            "varProfile" to 11
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    // Phone is one of the documents that reset valProfile to "null". Its
                    // varProfile is 12, matching the id prefix.
                    usersInfoStart.collection("info").document("12phone").set(
                        mapOf(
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
                            "valProfile" to "null",
                            "varProfile" to 12
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    usersInfoStart.collection("info").document("13Birthday").set(
                        mapOf(
                            "arTitle" to "تاريخ الميلاد",
                            "enTitle" to "Birthday",
                            "frTitle" to "Anniversaire",
                            "esTitle" to "Cumpleaños",
                            "faTitle" to "روز تولد",
                            "deTitle" to "Geburtstag",
                            "paTitle" to "ਜਨਮਦਿਨ",
                            "psTitle" to "د زیږیدو نیټه",
                            "ptTitle" to "Data de nascimento",
                            "bnTitle" to "জন্মদিন",
                            "urTitle" to "سالگرہ",
                            "itTitle" to "Compleanno",
                            "viTitle" to "Sinh nhật",
                            "ruTitle" to "День рождения",
                            "msTitle" to "hari jadi",
                            "jvTitle" to "ulang tahun",
                            "jaTitle" to "誕生日",
                            "trTitle" to "Doğum günü",
                            "hiTitle" to "जन्मदिन",
                            "inTitle" to "Hari ulang tahun",
                            "sqTitle" to "ditëlindjen",
                            "elTitle" to "Γενέθλια",
                            "zhTitle" to "生日",
                            "plTitle" to "سالروچ",
                            "ukTitle" to "день народження",
                            "amTitle" to "የልደት ቀን",
                            "koTitle" to "생일",
                            "swTitle" to "Siku ya kuzaliwa",
                            "thTitle" to "วันเกิด",
                            "taTitle" to "பிறந்தநாள்",
                            "teTitle" to "పుట్టినరోజు",
                            "mrTitle" to "वाढदिवस",
                            "valProfile" to "null",
                            "varProfile" to 13
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }

                    usersInfoStart.collection("info").document("14AdministrativeInformation").set(
                        mapOf(
                            "arTitle" to "المعلومات الإدارية",
                            "enTitle" to "Administrative information",
                            "frTitle" to "Informations administratives",
                            "esTitle" to "Información administrativa",
                            "faTitle" to "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u062f\u0627\u0631\u06cc",
                            "deTitle" to "Administrative Informationen",
                            "paTitle" to "ਪ੍ਰਬੰਧਕੀ ਜਾਣਕਾਰੀ",
                            "psTitle" to "اداري معلومات",
                            "ptTitle" to "Informações administrativas",
                            "bnTitle" to "প্রশাসনিক তথ্য",
                            "urTitle" to "انتظامی معلومات",
                            "itTitle" to "Informazioni amministrative",
                            "viTitle" to "Thông tin hành chính",
                            "ruTitle" to "Административная информация",
                            "msTitle" to "Informazions aministrativis",
                            "jvTitle" to "Maklumat pentadbiran",
                            "jaTitle" to "行政情報",
                            "trTitle" to "İdari bilgiler",
                            "hiTitle" to "प्रशासनिक जानकारी",
                            "inTitle" to "Informasi administratif",
                            "sqTitle" to "Informacione administrative",
                            "elTitle" to "Διοικητικές πληροφορίες",
                            "zhTitle" to "行政信息",
                            "plTitle" to "اداري معلومات",
                            "ukTitle" to "Адміністративна інформація",
                            "amTitle" to "አስተዳደራዊ መረጃ",
                            "koTitle" to "행정정보",
                            "swTitle" to "Taarifa za kiutawala",
                            "thTitle" to "ข้อมูลการบริหารจัดการ",
                            "taTitle" to "நிர்வாகத் தகவல்",
                            "teTitle" to "పరిపాలనా సమాచారం",
                            "mrTitle" to "प्रशासकीय माहिती",
                            "valProfile" to "null",
                            "varProfile" to 14
                        ),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                    }
                    // The root user document is written with merge. Every listed field is set on
                    // each submit, so the counters go back to 0, the coordinates to 0.0 and the
                    // text fields to "null", even if they held data; fields not listed are kept.
                    // The plus operator appends password only for a loaded value; with the
                    // sentinel, the base map goes alone.
                    usersInfoStart.set(
                        mapOf(
                            "name" to name,
                            "firstName" to firstName,
                            "familyName" to familyName,
                            "firstNameArabic" to firstNameArabic,
                            "familyNameArabic" to familyNameArabic,

                            "birthDay " to "null",

                            "ratingBarVar" to 0.0,
                            "job" to "null",

                            "level" to 0,

                            "phone" to "null",

                            "address" to "null",

                            "visitCard" to 0,
                            "tourist" to 0,
                            "animals" to 0,
                            "takeMeWithYou" to 0,
                            "transport" to 0,
                            "services" to 0,
                            "marketplace" to 0,
                            "handmade" to 0,
                            "industry" to 0,
                            "nurseries" to 0,
                            "health" to 0,
                            "associationsClassification" to "null",

                            "longitudeVar" to 0.0,
                            "latitudeVar" to 0.0,
                            "associationsName" to "null",
                            "currentUsersIdGuarantor" to "null",
                            "kitchen" to 0,
                            "associations" to 0,
                            "currentUsersIdJob" to "null",
                            "mosque" to 0,
                            "realEstate" to 0,
                            "jobClaas" to "null",
                            "products" to 0,
                            "whatsapp" to "null",
                            "youtube" to "null",
                            "facebook" to "null",
                            "longitude" to 0.0,
                            "latitude" to 0.0,
                            "pinCode" to "null",
                            "country" to "null",
                            "city" to "null",
                            "state" to "null"
                        ) + (if (password != "null") mapOf("password" to password) else mapOf()),
                        SetOptions.merge()
                    ).addOnSuccessListener {
                        // Runs only when the root write succeeds. A failed root write neither
                        // navigates nor shows a message.
                        Log.d(
                            ContentValues.TAG, "DocumentSnapshot successfully written!"
                        )
                        // Navigation waits only for the root document. The info writes started
                        // above may still be pending, and their outcome is not checked before the
                        // address screen opens; view is the root passed to onViewCreated.
                        view.findNavController().navigate(R.id.action_signUpInformationFragment3_to_addressFragment)
                    }
                }
            } else {
                // Offline branch. The typed values stay in the form, so the user can press the
                // button again once a transport is available.
                Toast.makeText(context,
                    getString(R.string.check_internet),
                    Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Inflates the layout through the generated binding and returns its root as the fragment's
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Stores the binding in the lateinit field. This must happen before onViewCreated, which
        // reads it immediately to attach the watchers.
        binding = FragmentSignUpInformationBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Live check for the username. Each failing check assigns error in turn, so the last failure's
     * message shows: "abc" fails only the length test; "abcdefgh1" passes length but isNumber
     * matches, giving the numbers message; "abcdefg@1" matches both isNumber and isSpecial, and
     * the symbols message overwrites the numbers one.
     */
    @SuppressLint("SetTextI18n")
    internal fun enterName(name: String) {
        val editTextValidator = binding.editTextUserNameInfo

        // length counts UTF-16 code units, so at least 8 are needed to pass. Text of 7 or fewer,
        // including the empty string after clearing the field, gets this message.
        if (name.length <= 7) {
            binding.editTextUserNameInfo.error = "Enter a name that has more than 7 characters"
        }

        // isNumber only matches text made entirely of ASCII letters, spaces, digits and the listed
        // symbols, with at least one digit. A digit mixed with any other character does not
        // trigger this message.
        if (isNumber(name)) {
            binding.editTextUserNameInfo.error = "Do not enter numbers"
        }


        if (isSpecial(name)) {
            binding.editTextUserNameInfo.error = ("Do not enter the symbols")
        }

         // Passing requires more than 7 units and no isSpecial or isNumber match. Success turns
         // the text black and enables the family-name field; nothing here disables it again, so
         // later invalid text leaves the next field usable.
         if (name.length > 7 && !isSpecial(name) && !isNumber(name)) {
            editTextValidator.setTextColor(Color.BLACK)
            binding.editTextFamilyNameInfo.isEnabled = true

        } else {
            // Any failure, including a length-only failure, turns the text red. The error text set
            // above stays on the field.
            editTextValidator.setTextColor(Color.RED)
        }
    }

    /**
     * Same scheme as enterName but with a lower length bound of more than 2. A too-short value
     * sets no error text; it only turns red, so "Li" shows in red without a message.
     */
    @SuppressLint("SetTextI18n")
    internal fun enterFamilyName(familyName: String) {
        val editTextValidator = binding.editTextFamilyNameInfo

        if (isNumber(familyName)) {
            binding.editTextFamilyNameInfo.error = "Do not enter numbers"
        }

        if (isSpecial(familyName)) {
            binding.editTextFamilyNameInfo.error = ("Do not enter the symbols")
        }

         // On success the text turns black and the first-name field is enabled. The same rule
         // applies in enterFirstName below.
         if (familyName.length > 2 && !isSpecial(familyName) && !isNumber(familyName)) {
            editTextValidator.setTextColor(Color.BLACK)
            binding.editTextFirstNameInfo.isEnabled = true

        } else {
            editTextValidator.setTextColor(Color.RED)
        }
    }

    /**
     * Same checks as enterFamilyName. On success the Arabic first-name field is enabled.
     */
    @SuppressLint("SetTextI18n")
    internal fun enterFirstName(firstName: String) {
        val editTextValidator = binding.editTextFirstNameInfo

        if (isNumber(firstName)) {
            binding.editTextFirstNameInfo.error = "Do not enter numbers"
        }

        if (isSpecial(firstName)) {
            binding.editTextFirstNameInfo.error = ("Do not enter the symbols")
        }

         // More than 2 characters with no digit or symbol match passes. For example, "Sam" passes
         // and "Sa" does not.
         if (firstName.length > 2 && !isSpecial(firstName) && !isNumber(firstName)) {
            editTextValidator.setTextColor(Color.BLACK)
            binding.editFirstNameArabic.isEnabled = true

        } else {
            editTextValidator.setTextColor(Color.RED)
        }
    }

    /**
     * Arabic variant of the family-name check. It tests symbols with isSpecialArabic but digits
     * with the same isNumber as the Latin fields. On success it enables the next button, which
     * completes the unlock chain.
     */
    @SuppressLint("SetTextI18n")
    internal fun enterFamilyNameArabic(familyNameArabic: String) {
        val editTextValidator = binding.editFamilyNameArabic

        if (isNumber(familyNameArabic)) {
            binding.editFamilyNameArabic.error = "Do not enter numbers"
        }

        // isSpecialArabic matches only when the text contains one of @$!%*#?& and every other
        // character is Arabic-script, a space or a digit. Arabic letters plus "#" match, while
        // Latin letters plus "#" do not, so symbols inside Latin text get no message in this
        // field.
        if (isSpecialArabic(familyNameArabic)) {
            binding.editFamilyNameArabic.error = ("Do not enter the symbols")
        }

         // The length bound is again more than 2 characters. A failing check leaves the button's
         // enabled state as it was and only turns the text red.
         if (familyNameArabic.length > 2 && !isSpecialArabic(familyNameArabic) && !isNumber(familyNameArabic)) {
            editTextValidator.setTextColor(Color.BLACK)
            binding.buttonNextInfo.isEnabled = true

        } else {
            editTextValidator.setTextColor(Color.RED)
        }
    }

    /**
     * Same checks as enterFamilyNameArabic. On success the Arabic family-name field is enabled,
     * which is why that field becomes editable only after this one passes.
     */
    @SuppressLint("SetTextI18n")
    internal fun enterFirstNameArabic(firstNameArabic: String) {
        val editTextValidator = binding.editFirstNameArabic

        if (isNumber(firstNameArabic)) {
            binding.editFirstNameArabic.error = "Do not enter numbers"
        }

        if (isSpecialArabic(firstNameArabic)) {
            binding.editFirstNameArabic.error = ("Do not enter the symbols")
        }

         // Passing needs more than 2 characters and no match from isSpecialArabic or isNumber.
         if (firstNameArabic.length > 2 && !isSpecialArabic(firstNameArabic) && !isNumber(firstNameArabic)) {
            editTextValidator.setTextColor(Color.BLACK)
            binding.editFamilyNameArabic.isEnabled = true

        } else {
            editTextValidator.setTextColor(Color.RED)
        }
    }

    /**
     * True when the string is non-empty, contains at least one of @$!%*#?&, and consists only of
     * ASCII letters, spaces, digits and those symbols. The lookahead demands the symbol, and
     * matches() demands that the whole string fits the class: "ab#c" is true, "abc" is false (no
     * symbol), and "ab#é" is false because é is outside the class.
     */
    private fun isSpecial(string: String): Boolean {
        // The pattern is compiled again on every call, and these validators run on every
        // keystroke. Inside a character class, $ and the other listed symbols stand for
        // themselves.
        val patPassword = Pattern.compile("(?=.*[@$!%*#?&])[A-Za-z \\d@$!%*#?&]*")
        return !TextUtils.isEmpty(string) && patPassword.matcher(string).matches()
    }

    /**
     * Same rule as isSpecial, with the letter range replaced by Arabic-script Unicode ranges. It
     * shares the same symbol list, the empty-string guard and the whole-string match.
     */
    private fun isSpecialArabic(string: String): Boolean {
        val patPassword = Pattern.compile("(?=.*[@$!%*#?&])[\\u0600-\\u06ff\\u0750-\\u077f\\ufb50-\\ufc3f\\ufe70-\\ufefc \\d@$!%*#?&]*")
        return !TextUtils.isEmpty(string) && patPassword.matcher(string).matches()
    }

    /**
     * True when the string is non-empty, has at least one digit, and every character is an ASCII
     * letter, space, digit or one of @$!%*#?&. \\d means 0-9 here, as no Unicode flag is set. For
     * example, "ab1" is true, "ab" is false, "" is false through the isEmpty guard, and any
     * character outside the class makes it false.
     */
    private fun isNumber(string: String): Boolean {
        val patPassword = Pattern.compile("(?=.*\\d)[A-Za-z \\d@$!%*#?&]*")
        return !TextUtils.isEmpty(string) && patPassword.matcher(string).matches()
    }

    /**
     * Returns true only if the active network reports a Wi-Fi, cellular or Ethernet transport. No
     * active network gives null capabilities and false, and any other transport alone also gives
     * false. It checks transports only, not whether the network actually reaches the internet.
     */
    fun isNetworkAvailable(): Boolean {
        var result = false
        // The fragment must be attached so that context is non-null when this runs. The system
        // service is cast straight to ConnectivityManager.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is the default network. getNetworkCapabilities returns null when there is
        // no such network, which the first branch below handles.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        // Branches are tried in order, and the first transport found decides the result. A network
        // with several transports returns true as soon as one of the three is present.
        result = when {
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
        return result
    }

    /**
     * Reads users/<uid> once and maps it onto UsersInformationStart. onComplete runs only when the
     * read succeeds and toObject yields a value; a missing document gives null, and a failed read
     * has no listener, so in both cases the caller's fields keep their previous values. The uid is
     * re-read from FirebaseAuth here, not taken from currentUsersId.
     */
    private fun getUsersJobAdd(onComplete: (usersInformationStart: UsersInformationStart) -> Unit) {
        val doc = FirebaseAuth.getInstance().currentUser
        // The path is built by string interpolation of the uid; get() reads it asynchronously, and
        // the listener runs later on the main thread.
        firestoreInstance.document("users/${doc?.uid}").get().addOnSuccessListener { data ->
            val notes = data.toObject(UsersInformationStart::class.java)
            // let skips the callback when the snapshot has no data. That way onStart never
            // receives a null object to copy email and password from.
            notes?.let {
                onComplete(it)
            }
        }
    }
}
