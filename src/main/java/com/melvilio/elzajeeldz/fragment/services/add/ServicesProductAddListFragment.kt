/*
 * Shows a live list of product entries from Firestore for the services, type and product named in
 * the arguments, and lets the signed-in user add one of them with a price. onCreateView starts a
 * snapshot listener that rebuilds the RecyclerView on each change. onViewCreated and onStart each
 * read the user's profile, the current clock values and the type's translations into fields, and
 * the Add handler later copies those fields. Tapping a row opens a price dialog, and Add sends the
 * entry to two daily documents, the user's own catalogue, up to three map levels chosen by the
 * profile's services count, and a history record; only the history write's success leaves the
 * screen. The fragment also loads an interstitial ad, shows it once loaded, and routes Back to
 * ServicesProductAddFragment.
 */
package com.melvilio.elzajeeldz.fragment.services.add

import android.app.Activity
import android.app.AlertDialog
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
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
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
import com.melvilio.elzajeeldz.databinding.FragmentServicesProductAddListBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.model.services.add.ServicesProductAddList
import com.melvilio.elzajeeldz.recyclerview.services.add.ServicesProductAddListItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Reads the arguments services, servicesType and servicesProduct to locate the listed products,
 * and countryList, stateList, cityList and servicesCategory for the map writes. A missing argument
 * becomes the text "null" through toString(), and that text is then used as the path segment.
 */
class ServicesProductAddListFragment : Fragment() {

    /**
     * Used only by the ad callbacks' log lines. Other logs in this class pass fixed tags instead.
     */
    private var TAG = "ServicesTypeFragment"

    /**
     * Firebase.firestore and FirebaseFirestore.getInstance() return the same default instance, so
     * db, firestoreInstance and firestoreInstantiate all address one database.
     */
    val db = Firebase.firestore

    /**
     * Although declared lazy, it is created during construction because listUser below reads it at
     * once. getUsersJobAdd reads the profile through it too.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * This is built at construction, which forces the lazy firestoreInstance immediately.
     */
    private val listUser = firestoreInstance.collection("users")

    /**
     * Read once when the fragment object is built. The !! throws when no user is signed in, so
     * this screen may only be created after sign-in. The uid then names the daily document ids,
     * the user's catalogue and history paths, and the document id of each map listing.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Assigned in onCreateView and read by initRecyclerView, so snapshot results must not reach
     * the list before inflation.
     */
    private lateinit var binding: FragmentServicesProductAddListBinding

    /**
     * usersName, profileImage, phone, city, state, country and userSector are lateinit and set
     * only inside the getUsersJobAdd callbacks. Reading any of them earlier throws
     * UninitializedPropertyAccessException, which is why Add checks country first.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String

    private lateinit var phone: String

    private lateinit var city: String

    private lateinit var state: String

    private lateinit var country: String

    /**
     * Both coordinates stay 0.0 until the profile arrives. They are copied into the map listings
     * and the daily entries.
     */
    private var latitudeVar = 0.0

    private var longitudeVar = 0.0

    private var userJob: String? = null

    private var userOccupation: String? = null

    private lateinit var userSector: String

    private var ratingBarVar = 0.0

    /**
     * Replaced by a new Section every time initRecyclerView runs, so it always refers to the
     * latest snapshot's list.
     */
    private var servicesTypeSection : Section? = null

    /**
     * Copied from the profile and used to pick the map levels an add writes to. It stays 0,
     * meaning no map writes, until the profile loads.
     */
    private var servicesVal: Int = 0

    private var level: Int = 0

    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * Holds the literal text "null" until the profile supplies a job, and it is written into the
     * listings as is.
     */
    private var job = "null"

    /**
     * yearNow, monthNow, dayNow and dayOfYearNow start as the text "null" and get Calendar values
     * in onViewCreated and again in onStart. Add does not refresh them, so an add made after
     * midnight on a screen left open still files under the day captured at start.
     */
    private var yearNow = "null"

    private var monthNow = "null"

    private var dayNow = "null"

    private var dayOfYearNow = "null"

    /**
     * This starts at the fragment's creation time and is refreshed on each add, in "h:mm a" form
     * (for example "3:07 PM").
     */
    private var timeVal: String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date()).toString()

    /**
     * The hour, minute and second strings are refreshed on each Add press and form the daily
     * document id.
     */
    private var timeValMinute = "null"

    private var timeValSecond = "null"

    private var timeValHour = "null"

    /**
     * Each of these holds the type's name in one language. The defaults are English language
     * names. Once the servicesType document is read, each takes that document's field, or the text
     * "null" when the field is absent, because a string template turns a null into "null". They
     * are written into daily entries as the xxProduct fields.
     */
    private var productsAr = "Arabic"
    private var productsEs= "Spanish"
    private var productsEn= "English"
    private var productsFr= "French"
    private var productsPt= "Portuguese"
    private var productsZh = "Chinese"
    private var productsFa = "Persian"
    private var productsHi = "Hindi"
    private var productsDe = "German"
    private var productsPa = "Punjabi"
    private var productsPs = "Pashto"
    private var productsIt = "Italian"
    private var productsVi = "Vietnamese"
    private var productsJa = "Japanese"
    private var productsJv = "Javanese"
    private var productsUr = "Urdu"
    private var productsMs = "Malay"
    private var productsRu = "Russian"
    private var productsTr = "Turkish"
    private var productsBn = "Bengali"
    private var productsIn = "Indonesian"
    private var productsPl = "Polish"
    private var productsSq = "Albanian"
    private var productsEl = "Greek"
    private var productsUk = "Ukrainian"
    private var productsAm = "Amharic"
    private var productsKo = "korea"
    private var productsSw = "Swahili"
    private var productsTh = "Thai "
    private var productsTe = "Telugu"
    private var productsTa = "Tamil"
    private var productsMr = "Marathi"

    /**
     * Holds an ad that has loaded but not yet been shown. It is cleared when the ad shows or when
     * a load fails.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Created in onCreateView and removed in onDestroyView, so each view owns exactly one product
     * listener.
     */
    private var servicesTypeRegistration: ListenerRegistration? = null

    /**
     * Runs after onViewCreated and again whenever the screen returns to the foreground. Each run
     * repeats the profile, clock and translation reads, which also moves the captured day forward.
     */
    override fun onStart() {
        super.onStart()

        // servicesTypeListener drops snapshots unless this shared value names this fragment. Once
        // the value changes, this screen's listener stops rebuilding the list.
        aFragmentView = "ServicesProductAddListFragment"

        // The profile read is asynchronous, so the fields fill in later. An Add press before it
        // lands returns at the country check.
        getUsersJobAdd {userInformation->

            servicesVal = userInformation.services

            usersName = userInformation.name

            profileImage = userInformation.profileImage

            ratingBarVar = userInformation.ratingBarVar

            job = userInformation.job

            userJob = userInformation.jobDaily

            userSector = userInformation.sector

            userOccupation = userInformation.occupation

            usersName = userInformation.name

            phone = userInformation.phone

            level = userInformation.products

            city = userInformation.city

            state = userInformation.state

            country = userInformation.country

            latitudeVar = userInformation.latitudeVar

            longitudeVar = userInformation.longitudeVar

        }

        // Calendar.getInstance uses the device's default time zone and locale, so the captured day
        // and hour are local time.
        val now = Calendar.getInstance()

        yearNow = now.get(Calendar.YEAR).toString()

        // Calendar.MONTH counts from zero: the first month gives "0" and the twelfth gives "11".
        monthNow = now.get(Calendar.MONTH).toString()

        // dayNow and dayOfYearNow both take DAY_OF_YEAR, which runs from 1 to 366; for example,
        // the 34th day of the year gives "34". dayNow names the daily collection and dayOfYearNow
        // names the history collection, so both paths carry the same day number.
        dayNow = now.get(Calendar.DAY_OF_YEAR).toString()

        dayOfYearNow = now.get(Calendar.DAY_OF_YEAR).toString()

        timeValMinute = now.get(Calendar.MINUTE).toString()

        timeValSecond = now.get(Calendar.SECOND).toString()

        // HOUR_OF_DAY runs from 0 to 23, so 3 PM gives "15" even though timeVal shows "3:07 PM".
        timeValHour = now.get(Calendar.HOUR_OF_DAY).toString()

        //language products

        db.collection("services").document(arguments?.getString("services").toString())
            .collection("services").document(arguments?.getString("servicesType").toString()).get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")

                // Reads the servicesType document, one level above the product whose name becomes
                // the title, and keeps each language field. This read is asynchronous, so an add
                // made before it lands writes the default English language names into the
                // xxProduct fields.
                productsAr = "${document.getString("ar")}"

                productsEn = "${document.getString("en")}"

                productsEl = "${document.getString("el")}"

                productsEs = "${document.getString("es")}"

                productsFr = "${document.getString("fr")}"

                productsFa = "${document.getString("fa")}"

                productsPa = "${document.getString("pa")}"

                productsPl = "${document.getString("pl")}"

                productsPs = "${document.getString("ps")}"

                productsPt = "${document.getString("pt")}"

                productsBn = "${document.getString("bn")}"

                productsMs = "${document.getString("ms")}"

                productsUk = "${document.getString("uk")}"

                productsUr = "${document.getString("ur")}"

                productsDe = "${document.getString("de")}"

                productsTr = "${document.getString("tr")}"

                productsHi = "${document.getString("hi")}"

                productsZh = "${document.getString("zh")}"

                productsRu = "${document.getString("ru")}"

                productsVi = "${document.getString("vi")}"

                productsIn = "${document.getString("in")}"

                productsIt = "${document.getString("it")}"

                productsJa = "${document.getString("ja")}"

                productsJv = "${document.getString("jv")}"

                productsSq = "${document.getString("sq")}"

                productsSw = "${document.getString("sw")}"

                productsAm = "${document.getString("am")}"

                productsKo = "${document.getString("ko")}"

                productsTh = "${document.getString("th")}"

                productsTa = "${document.getString("ta")}"

                productsTe = "${document.getString("te")}"

                productsMr = "${document.getString("mr")}"

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // Shown only when the translation read fails. The button's handler is empty, so
                // pressing it only closes the dialog, as any AlertDialog button does.
                AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)

                        .setTitle("address connection alert" )
                        .setMessage(
                                "please check your address"
                        )
                        .setPositiveButton("get address") { dialog, which ->

                        }
                        .show()
            }


    }

/**
 * Called after onCreateView and before onStart. It sets the title, starts the ad, repeats the
 * profile, clock and translation reads that onStart also performs, and takes over Back for the
 * view's lifetime.
 */
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Reads services/{services}/services/{servicesType}/services/{servicesProduct}, the document
    // whose child collection servicesTypeListener watches, to name the screen.
    db.collection("services").document(arguments?.getString("services").toString())
        .collection("services").document(arguments?.getString("servicesType").toString())
        .collection("services").document(arguments?.getString("servicesProduct").toString()).get()
        .addOnSuccessListener { document ->
    if (document != null && document.exists()) {
        Log.d("exist", "Document Snapshot Data: ${document.data}")

        // The default title stays only when language matches none of the codes below. With a
        // match, the title becomes that field's value; for example, language "de" uses the "de"
        // field, and a missing field gives the text "null".
        var setTitle = "Services Type"

        if (language == "ar"){
            setTitle = "${document.getString("ar")}"

        }
        if (language == "en"){
            setTitle = "${document.getString("en")}"

        }
        if (language == "es"){
            setTitle = "${document.getString("es")}"

        }
        if (language == "fr"){
            setTitle = "${document.getString("fr")}"

        }
        if (language == "pt"){
            setTitle = "${document.getString("pt")}"

        }

        if (language == "zh"){
            setTitle = "${document.getString("zh")}"

        }
        if (language == "hi"){
            setTitle = "${document.getString("hi")}"

        }
        if (language == "fa"){
            setTitle = "${document.getString("fa")}"

        }
        if (language == "it"){
            setTitle = "${document.getString("it")}"

        }
        if (language == "vi"){
            setTitle = "${document.getString("vi")}"

        }
        if (language == "jv"){
            setTitle = "${document.getString("jv")}"

        }
        if (language == "pa"){
            setTitle = "${document.getString("pa")}"

        }
        if (language == "bn"){
            setTitle = "${document.getString("bn")}"

        }
        if (language == "ru"){
            setTitle = "${document.getString("ru")}"

        }
        if (language == "ja"){
            setTitle = "${document.getString("ja")}"

        }
        if (language == "tr"){
            setTitle = "${document.getString("tr")}"

        }
        if (language == "de"){
            setTitle = "${document.getString("de")}"

        }
        if (language == "ps"){
            setTitle = "${document.getString("ps")}"

        }
        if (language == "ur"){
            setTitle = "${document.getString("ur")}"

        }
        if (language == "ms"){
            setTitle = "${document.getString("ms")}"

        }
        if (language == "th"){
            setTitle = "${document.getString("th")}"

        }
        if (language == "te"){
            setTitle = "${document.getString("te")}"

        }
        if (language == "ta"){
            setTitle = "${document.getString("ta")}"

        }
        if (language == "mr"){
            setTitle = "${document.getString("mr")}"

        }
        if (language == "in"){
            setTitle = "${document.getString("in")}"

        }
        if (language == "uk"){
            setTitle = "${document.getString("uk")}"

        }
        if (language == "am"){
            setTitle = "${document.getString("am")}"

        }
        if (language == "sw"){
            setTitle = "${document.getString("sw")}"

        }
        if (language == "ko"){
            setTitle = "${document.getString("ko")}"

        }
        if (language == "el"){
            setTitle = "${document.getString("el")}"

        }
        if (language == "sq"){
            setTitle = "${document.getString("sq")}"

        }
        if (language == "pl"){
            setTitle = "${document.getString("pl")}"

        }

        (activity as? AppCompatActivity)?.supportActionBar?.title = setTitle

    } else {
        // When the product document is missing, the action bar title stays as it was.
        Log.d(ContentValues.TAG, "No such document")
    }

}.addOnFailureListener { exception ->
    Log.d("error db", "get failed with ", exception)
}


        // Runs on every view creation, before the ad load below.
        MobileAds.initialize(requireContext())

        // One callback object is attached to whichever ad loads, either in onAdLoaded or at the
        // check further down.
        val adContentCallback = object: FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "Ad was dismissed.")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "Ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "Ad showed fullscreen content.")
                // Clearing the field on show keeps the check below from showing the same ad again
                // on a later view creation.
                mInterstitialAd = null
            }
        }

        var adRequest = AdRequest.Builder().build()

        // Loading is asynchronous; the result arrives through one of the two callbacks below.
        InterstitialAd.load(requireContext(),"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError?.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                    interstitialAd.fullScreenContentCallback = adContentCallback
                    // The ad is shown straight away only while the fragment is attached to an
                    // activity. Otherwise it stays in mInterstitialAd for the check below on the
                    // next view creation.
                    activity?.let { interstitialAd.show(it) }
                }
            })

        // This code runs before the load started above can report, because both run on the main
        // thread. So mInterstitialAd here can only hold an ad left from an earlier view; otherwise
        // it is null and the else branch logs.
        mInterstitialAd?.fullScreenContentCallback = adContentCallback

        if (mInterstitialAd != null) {
            mInterstitialAd?.show(requireContext() as Activity)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }

        // Repeats onStart's profile read. Both callbacks write the same fields, and the one that
        // finishes last decides their values.
        getUsersJobAdd {userInformation->

            servicesVal = userInformation.services

            usersName = userInformation.name

            profileImage = userInformation.profileImage

            ratingBarVar = userInformation.ratingBarVar

            job = userInformation.job

            userJob = userInformation.jobDaily

            userSector = userInformation.sector

            userOccupation = userInformation.occupation

            usersName = userInformation.name

            phone = userInformation.phone

            level = userInformation.products

            city = userInformation.city

            state = userInformation.state

            country = userInformation.country

            latitudeVar = userInformation.latitudeVar

            longitudeVar = userInformation.longitudeVar

        }

        // This is the same clock capture as in onStart, and onStart, which runs next, overwrites
        // these values with slightly later ones.
        val nows = Calendar.getInstance()

        yearNow = nows.get(Calendar.YEAR).toString()

        monthNow = nows.get(Calendar.MONTH).toString()

        dayNow = nows.get(Calendar.DAY_OF_YEAR).toString()

        dayOfYearNow = nows.get(Calendar.DAY_OF_YEAR).toString()

        timeValMinute = nows.get(Calendar.MINUTE).toString()

        timeValSecond = nows.get(Calendar.SECOND).toString()

        timeValHour = nows.get(Calendar.HOUR_OF_DAY).toString()

        //language products

        db.collection("services").document(arguments?.getString("services").toString())
            .collection("services").document(arguments?.getString("servicesType").toString()).get()
            .addOnSuccessListener { document ->
                Log.d("exist", "Document Snapshot Data: ${document.data}")

                // This is the same translation read as in onStart, and whichever completes last
                // sets the productsXx values.
                productsAr = "${document.getString("ar")}"

                productsEn = "${document.getString("en")}"

                productsEl = "${document.getString("el")}"

                productsEs = "${document.getString("es")}"

                productsFr = "${document.getString("fr")}"

                productsFa = "${document.getString("fa")}"

                productsPa = "${document.getString("pa")}"

                productsPl = "${document.getString("pl")}"

                productsPs = "${document.getString("ps")}"

                productsPt = "${document.getString("pt")}"

                productsBn = "${document.getString("bn")}"

                productsMs = "${document.getString("ms")}"

                productsUk = "${document.getString("uk")}"

                productsUr = "${document.getString("ur")}"

                productsDe = "${document.getString("de")}"

                productsTr = "${document.getString("tr")}"

                productsHi = "${document.getString("hi")}"

                productsZh = "${document.getString("zh")}"

                productsRu = "${document.getString("ru")}"

                productsVi = "${document.getString("vi")}"

                productsIn = "${document.getString("in")}"

                productsIt = "${document.getString("it")}"

                productsJa = "${document.getString("ja")}"

                productsJv = "${document.getString("jv")}"

                productsSq = "${document.getString("sq")}"

                productsSw = "${document.getString("sw")}"

                productsAm = "${document.getString("am")}"

                productsKo = "${document.getString("ko")}"

                productsTh = "${document.getString("th")}"

                productsTa = "${document.getString("ta")}"

                productsTe = "${document.getString("te")}"

                productsMr = "${document.getString("mr")}"

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)

                        .setTitle("address connection alert" )
                        .setMessage(
                                "please check your address"
                        )
                        .setPositiveButton("get address") { dialog, which ->

                        }
                        .show()
            }

    // The callback is bound to viewLifecycleOwner, so it is removed with the view. While
    // registered, it replaces the default Back action with navigation to
    // servicesProductAddFragment, passing on only services and servicesType.
    @Suppress("DEPRECATION")
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

        val bundleToServicesProductAddListFragment = Bundle()
        bundleToServicesProductAddListFragment.putString(
            "services",
            arguments?.getString("services").toString()
        )
        bundleToServicesProductAddListFragment.putString(
            "servicesType",
            arguments?.getString("servicesType").toString()
        )
        // view is onViewCreated's root view, which findNavController resolves to the hosting nav
        // controller.
        view.findNavController()
            .navigate(
                R.id.action_servicesProductAddListFragment_to_servicesProductAddFragment,
                bundleToServicesProductAddListFragment
            )

    }
}
    /**
     * Shared by every adapter that initRecyclerView builds. Taps on items that are not
     * ServicesProductAddListItem do nothing.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when(item){
            is ServicesProductAddListItem ->{

                // The name stays "" when language matches none of the codes below, which leaves
                // the toast and the dialog title empty.
                var servicesType = ""
                if (language == "ar"){
                    servicesType = item.servicesProductAddList.ar
                }
                if (language == "en"){
                    servicesType = item.servicesProductAddList.en
                }
                if (language == "es"){
                    servicesType = item.servicesProductAddList.es
                }
                if (language == "fr"){
                    servicesType = item.servicesProductAddList.fr
                }
                if (language == "pt"){
                    servicesType = item.servicesProductAddList.pt
                }
                if (language == "zh"){
                    servicesType = item.servicesProductAddList.zh
                }
                if (language == "hi"){
                    servicesType = item.servicesProductAddList.hi
                }
                if (language == "fa"){
                    servicesType = item.servicesProductAddList.fa
                }
                if (language == "de"){
                    servicesType = item.servicesProductAddList.de
                }
                if (language == "ps"){
                    servicesType = item.servicesProductAddList.ps
                }
                if (language == "tr"){
                    servicesType = item.servicesProductAddList.tr
                }
                if (language == "bn"){
                    servicesType = item.servicesProductAddList.bn
                }
                if (language == "ru"){
                    servicesType = item.servicesProductAddList.ru
                }
                if (language == "ja"){
                    servicesType = item.servicesProductAddList.ja
                }
                if (language == "jv"){
                    servicesType = item.servicesProductAddList.jv
                }
                if (language == "ms"){
                    servicesType = item.servicesProductAddList.ms
                }
                if (language == "pa"){
                    servicesType = item.servicesProductAddList.pa
                }
                if (language == "vi"){
                    servicesType = item.servicesProductAddList.vi
                }
                if (language == "it"){
                    servicesType = item.servicesProductAddList.it
                }
                if (language == "ur"){
                    servicesType = item.servicesProductAddList.ur
                }
                // The language code "in" reads the model's ind property, and the maps below store
                // it under the key "in" again.
                if (language == "in"){
                    servicesType = item.servicesProductAddList.ind
                }
                if (language == "am"){
                    servicesType = item.servicesProductAddList.am
                }
                if (language == "sw"){
                    servicesType = item.servicesProductAddList.sw
                }
                if (language == "ko"){
                    servicesType = item.servicesProductAddList.ko
                }
                if (language == "uk"){
                    servicesType = item.servicesProductAddList.uk
                }
                if (language == "sq"){
                    servicesType = item.servicesProductAddList.sq
                }
                if (language == "pl"){
                    servicesType = item.servicesProductAddList.pl
                }
                if (language == "el"){
                    servicesType = item.servicesProductAddList.el
                }
                if (language == "th"){
                    servicesType = item.servicesProductAddList.th
                }
                if (language == "ta"){
                    servicesType = item.servicesProductAddList.ta
                }
                if (language == "te"){
                    servicesType = item.servicesProductAddList.te
                }
                if (language == "mr"){
                    servicesType = item.servicesProductAddList.mr
                }
                Toast.makeText(context, servicesType,Toast.LENGTH_SHORT).show()

                // Inflated without a parent because setView hands the layout to the dialog.
                val dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_box_new_products_services, null)
                val buttonAdd = dialogLayout.findViewById<Button>(R.id.buttonAddNewProductServices)
                val buttonCancel = dialogLayout.findViewById<Button>(R.id.buttonCancelNewProductServices)
                val imageProduct = dialogLayout.findViewById<ImageView>(R.id.imageNewProductsServices)
                val newPrice = dialogLayout.findViewById<EditText>(R.id.editTextNewProductsServices)
                // show() returns the open dialog, and both button handlers close it through
                // dialogBox.
                val dialogBox = AlertDialog.Builder(context)
                    .setView(dialogLayout)
                    .setTitle(servicesType)

                    .show()

                // An empty image string shows the placeholder directly. A non-empty one is loaded
                // by Glide, which shows the same placeholder until the image arrives.
                if (item.servicesProductAddList.image.isNotEmpty()){
                    GlideApp.with(requireContext()).load(item.servicesProductAddList.image)   .placeholder(R.drawable.image_ss)

                        .into(imageProduct)
                }else{
                    imageProduct.setImageResource(R.drawable.image_ss)
                }

                // Validates the price, refreshes the clock, builds three maps and starts every
                // write independently. The writes are not batched, so a failed write leaves the
                // others in place.
                buttonAdd.setOnClickListener {

                    // The price is kept exactly as typed and stored as a string in both the
                    // listing and the daily maps; it is never parsed as a number.
                    val productPriceVar = newPrice.text.toString()

                    // Only empty text is rejected. Any other text is accepted, including text that
                    // is only spaces.
                    if (productPriceVar.isEmpty()){
                        newPrice.error = getString(R.string.enter_price)
                        newPrice.requestFocus()
                        return@setOnClickListener
                    }
                    // Inside the getUsersJobAdd callback, country is assigned after usersName,
                    // profileImage, userSector, phone, city and state, so once it is set all of
                    // those lateinit fields are set too. The return is silent and the dialog stays
                    // open.
                    if (!::country.isInitialized) return@setOnClickListener
                    // Only the time of day is refreshed here; yearNow and dayNow keep the values
                    // captured at start.
                    val addNow = Calendar.getInstance()
                    timeVal = SimpleDateFormat("h:mm a", Locale.getDefault()).format(addNow.time)
                    timeValHour = addNow.get(Calendar.HOUR_OF_DAY).toString()
                    timeValMinute = addNow.get(Calendar.MINUTE).toString()
                    timeValSecond = addNow.get(Calendar.SECOND).toString()
                    // Holds the names in every language, the image, and "products" set to the
                    // tapped item's uid, with no price. It goes to the user's catalogue and to
                    // history.
                    val servicesProductAddListCategoryHashMap = hashMapOf(
                        "ar" to item.servicesProductAddList.ar,
                        "en" to item.servicesProductAddList.en,
                        "fr" to item.servicesProductAddList.fr,
                        "pt" to item.servicesProductAddList.pt,
                        "es" to item.servicesProductAddList.es,
                        "zh" to item.servicesProductAddList.zh,
                        "fa" to item.servicesProductAddList.fa,
                        "hi" to item.servicesProductAddList.hi,
                        "de" to item.servicesProductAddList.de,
                        "ps" to item.servicesProductAddList.ps,
                        "tr" to item.servicesProductAddList.tr,
                        "bn" to item.servicesProductAddList.bn,
                        "ru" to item.servicesProductAddList.ru,
                        "ja" to item.servicesProductAddList.ja,
                        "jv" to item.servicesProductAddList.jv,
                        "ms" to item.servicesProductAddList.ms,
                        "pa" to item.servicesProductAddList.pa,
                        "vi" to item.servicesProductAddList.vi,
                        "it" to item.servicesProductAddList.it,
                        "ur" to item.servicesProductAddList.ur,
                        "in" to item.servicesProductAddList.ind,
                        "ko" to item.servicesProductAddList.ko,
                        "uk" to item.servicesProductAddList.uk,
                        "sw" to item.servicesProductAddList.sw,
                        "pl" to item.servicesProductAddList.pl,
                        "el" to item.servicesProductAddList.el,
                        "am" to item.servicesProductAddList.am,
                        "sq" to item.servicesProductAddList.sq,
                        "th" to item.servicesProductAddList.th,
                        "ta" to item.servicesProductAddList.ta,
                        "te" to item.servicesProductAddList.te,
                        "mr" to item.servicesProductAddList.mr,
                        "image" to item.servicesProductAddList.image,
                        "products" to item.uid,

                    )
                    // The listing map holds the price, the names, the date as dd/MM/yyyy, the
                    // profile fields and the coordinates. It is written at each chosen map level
                    // under the document id currentUsersId.
                    val servicesProductAddListHashMap = hashMapOf(
                        "price" to productPriceVar,
                        "ar" to item.servicesProductAddList.ar,
                        "en" to item.servicesProductAddList.en,
                        "fr" to item.servicesProductAddList.fr,
                        "pt" to item.servicesProductAddList.pt,
                        "es" to item.servicesProductAddList.es,
                        "zh" to item.servicesProductAddList.zh,
                        "fa" to item.servicesProductAddList.fa,
                        "hi" to item.servicesProductAddList.hi,
                        "de" to item.servicesProductAddList.de,
                        "ps" to item.servicesProductAddList.ps,
                        "tr" to item.servicesProductAddList.tr,
                        "bn" to item.servicesProductAddList.bn,
                        "ru" to item.servicesProductAddList.ru,
                        "ja" to item.servicesProductAddList.ja,
                        "jv" to item.servicesProductAddList.jv,
                        "ms" to item.servicesProductAddList.ms,
                        "pa" to item.servicesProductAddList.pa,
                        "vi" to item.servicesProductAddList.vi,
                        "it" to item.servicesProductAddList.it,
                        "ur" to item.servicesProductAddList.ur,
                        "th" to item.servicesProductAddList.th,
                        "ta" to item.servicesProductAddList.ta,
                        "te" to item.servicesProductAddList.te,
                        "mr" to item.servicesProductAddList.mr,
                        "in" to item.servicesProductAddList.ind,
                        "ko" to item.servicesProductAddList.ko,
                        "uk" to item.servicesProductAddList.uk,
                        "sw" to item.servicesProductAddList.sw,
                        "pl" to item.servicesProductAddList.pl,
                        "el" to item.servicesProductAddList.el,
                        "am" to item.servicesProductAddList.am,
                        "sq" to item.servicesProductAddList.sq,
                        "image" to item.servicesProductAddList.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "profileImage" to profileImage,
                        "currentUsersId" to currentUsersId,
                        "name" to usersName,
                        "time" to timeVal,
                        "codeRef" to item.servicesProductAddList.codeRef,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to job,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )
                    // Carries the listing fields plus productsTypeVal set to the item uid, the
                    // fixed 100 values, and the xxProduct names from the servicesType
                    // translations. It is merged into the two daily documents.
                    val servicesTypesProductArrayListHashMap = hashMapOf(

                        "productsTypeVal" to item.uid,
                        "price" to productPriceVar,
                        "sortUnit" to 100,
                        "unit" to 100,
                        "statusVar" to 100,
                        "ar" to item.servicesProductAddList.ar,
                        "en" to item.servicesProductAddList.en,
                        "fr" to item.servicesProductAddList.fr,
                        "pt" to item.servicesProductAddList.pt,
                        "es" to item.servicesProductAddList.es,
                        "zh" to item.servicesProductAddList.zh,
                        "fa" to item.servicesProductAddList.fa,
                        "hi" to item.servicesProductAddList.hi,
                        "de" to item.servicesProductAddList.de,
                        "ps" to item.servicesProductAddList.ps,
                        "tr" to item.servicesProductAddList.tr,
                        "bn" to item.servicesProductAddList.bn,
                        "ru" to item.servicesProductAddList.ru,
                        "ja" to item.servicesProductAddList.ja,
                        "jv" to item.servicesProductAddList.jv,
                        "ms" to item.servicesProductAddList.ms,
                        "pa" to item.servicesProductAddList.pa,
                        "vi" to item.servicesProductAddList.vi,
                        "it" to item.servicesProductAddList.it,
                        "ur" to item.servicesProductAddList.ur,
                        "th" to item.servicesProductAddList.th,
                        "ta" to item.servicesProductAddList.ta,
                        "te" to item.servicesProductAddList.te,
                        "mr" to item.servicesProductAddList.mr,
                        "in" to item.servicesProductAddList.ind,
                        "ko" to item.servicesProductAddList.ko,
                        "uk" to item.servicesProductAddList.uk,
                        "sw" to item.servicesProductAddList.sw,
                        "pl" to item.servicesProductAddList.pl,
                        "el" to item.servicesProductAddList.el,
                        "am" to item.servicesProductAddList.am,
                        "sq" to item.servicesProductAddList.sq,
                        "image" to item.servicesProductAddList.image,
                        "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()),
                        "arProduct" to productsAr ,
                        "enProduct" to productsEn,
                        "frProduct" to productsFr,
                        "ptProduct" to productsPt,
                        "esProduct" to productsEs,
                        "zhProduct" to productsZh,
                        "faProduct" to productsFa,
                        "hiProduct" to productsHi,
                        "deProduct" to productsDe ,
                        "psProduct" to productsPs ,
                        "trProduct" to productsTr ,
                        "bnProduct" to productsBn ,
                        "ruProduct" to productsRu ,
                        "jaProduct" to productsJa ,
                        "jvProduct" to productsJv ,
                        "msProduct" to productsMs ,
                        "paProduct" to productsPa ,
                        "viProduct" to productsVi ,
                        "itProduct" to productsIt,
                        "urProduct" to productsUr,
                        "thProduct" to productsTh,
                        "taProduct" to productsTa,
                        "teProduct" to productsTe,
                        "mrProduct" to productsMr,
                        "inProduct" to productsIn,
                        "koProduct" to productsKo,
                        "ukProduct" to productsUk ,
                        "swProduct" to productsSw ,
                        "plProduct" to productsPl,
                        "elProduct" to productsEl,
                        "amProduct" to productsAm,
                        "sqProduct" to productsSq ,
                        "profileImage" to profileImage,
                        "currentUsersId" to currentUsersId,
                        "name" to usersName,
                        "time" to timeVal,
                        "codeRef" to item.servicesProductAddList.codeRef,
                        "city" to city,
                        "state" to state,
                        "country" to country,
                        "job" to job,
                        "sector" to userSector,
                        "phone" to phone,
                        "latitudeVar" to latitudeVar,
                        "longitudeVar" to longitudeVar
                    )

                    // The id joins the unpadded hour, minute and second captured when Add was
                    // pressed, plus the user id. For example, 9:05:07 gives "9 5 7 <uid>". Adds
                    // made in different seconds therefore target different documents.
                    db.collection("daily").document(yearNow).collection(dayNow).document(country)
                        .collection(
                            state
                        ).document(city).collection("main")
                        .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")
                        .set(servicesTypesProductArrayListHashMap, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }

                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // Writes the same id under the state's "services" document instead of the city
                    // document. As a result, this collection gathers that day's entries from every
                    // city in the state.
                    db.collection("daily").document(yearNow).collection(dayNow).document(country)
                        .collection(
                            state
                        ).document("services").collection("main")
                        .document("$timeValHour $timeValMinute $timeValSecond $currentUsersId")

                        .set(servicesTypesProductArrayListHashMap, SetOptions.merge())
                        .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }

                        .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                    // Writes to
                    // users/{uid}/services/{services}/services/{servicesType}/services/{item.uid}
                    // with a plain set. Adding the same item again replaces the earlier entry.
                    listUser.document(currentUsersId).collection("services")
                        .document(arguments?.getString("services").toString())
                        .collection("services").document(arguments?.getString("servicesType").toString())
                        .collection("services").document(item.uid)
                        .set(servicesProductAddListCategoryHashMap)
                        .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }

                        .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                    // Levels add up: servicesVal 1 writes the city listing, 2 writes city and
                    // state, and 3 writes city, state and country. A value of 4 or more writes
                    // only city and state, because the country check is == 3.
                    if (servicesVal >= 1){

                        // countryList, stateList, cityList and servicesCategory are handed on by
                        // ServicesProductAddFragment: the user's place and the tapped category.
                        db.collection("maps")
                            .document(arguments?.getString("countryList").toString())
                            .collection("state").document(arguments?.getString("stateList").toString())
                            .collection("city").document(arguments?.getString("cityList").toString())
                            .collection("services").document(arguments?.getString("services").toString())
                            .collection("services").document(arguments?.getString("servicesType").toString())
                            .collection("services").document(
                                arguments?.getString("servicesCategory").toString()
                            )
                            .collection("services").document(currentUsersId)
                            .set(servicesProductAddListHashMap)
                            .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }

                            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                    }
                    // The state-level path leaves out the city step but otherwise matches the city
                    // path.
                    if (servicesVal >= 2){

                        db.collection("maps")
                            .document(arguments?.getString("countryList").toString())
                            .collection("state").document(arguments?.getString("stateList").toString())
                            .collection("services").document(
                                arguments?.getString("services").toString()
                            )
                            .collection("services").document(arguments?.getString("servicesType").toString())
                            .collection("services").document(
                                arguments?.getString("servicesCategory").toString()
                            )
                            .collection("services").document(currentUsersId)
                            .set(servicesProductAddListHashMap)
                            .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }

                            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                    }
                    // The country-level path leaves out both the state and city steps.
                    if (servicesVal == 3){

                        db.collection("maps")
                            .document(arguments?.getString("countryList").toString())
                            .collection("services").document(
                                arguments?.getString("services").toString()
                            )
                            .collection("services").document(
                                arguments?.getString("servicesType").toString()
                            )
                            .collection("services").document(
                                arguments?.getString("servicesCategory").toString()
                            )
                            .collection("services").document(currentUsersId)
                            .set(servicesProductAddListHashMap)
                            .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }

                            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                    }

                    // The document id uses the pattern "yyy.MMMM M.dd GGG hh:mm aaa", which
                    // includes the month name and era in the default locale and stops at the
                    // minute on a 12-hour clock. Two adds of the same item within one minute
                    // therefore share an id, and the second overwrites the first.
                    listUser.document(currentUsersId).collection("History").document("services")
                        .collection(arguments?.getString("services").toString())
                        .document(arguments?.getString("servicesType").toString())
                        .collection(item.uid)
                        .document(yearNow)
                        .collection(dayOfYearNow)
                        .document(
                            SimpleDateFormat(
                                "yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()
                            ).format(Date())
                        )
                        .set(servicesProductAddListCategoryHashMap)
                        .addOnSuccessListener {
                            // Only this write's success leaves the screen; the other writes may
                            // still be pending and are not awaited. On failure, the dialog stays
                            // open and the error is only logged.
                            Log.d("TAG", getString(R.string.DocumentSnapshot_successfully_written))
                            val bundleToServicesProductAddListFragment = Bundle()
                            bundleToServicesProductAddListFragment.putString(
                                "services",
                                arguments?.getString("services").toString()
                            )
                            bundleToServicesProductAddListFragment.putString(
                                "servicesType",
                                arguments?.getString("servicesType").toString()
                            )
                            // view is the tapped row handed to onItemClick, and findNavController
                            // resolves the controller through that row's parents.
                            view.findNavController()
                                .navigate(
                                    R.id.action_servicesProductAddListFragment_to_addServicesProductListFragment,
                                    bundleToServicesProductAddListFragment
                                )
                            // Runs after navigate, so the dialog closes once the next screen has
                            // been requested.
                            dialogBox.dismiss()
                        }
                        .addOnFailureListener { e ->
                            Log.w("TAG", getString(R.string.Error_writing_document), e)


                        }

                }

                buttonCancel.setOnClickListener {
                    dialogBox.dismiss()

                }
            }
        }
    }


    /**
     * Watches the collection under the product document. Every snapshot carries the whole
     * collection, which is mapped to a fresh item list and passed to onListen.
     */
    private fun servicesTypeListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return firestoreInstantiate.collection("services").document(arguments?.getString("services").toString())
            .collection("services").document(arguments?.getString("servicesType").toString()).collection("services").document(arguments?.getString("servicesProduct").toString())
            .collection("services")

            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On an error, the failure is logged and no list is produced for that event.
                    Log.w("error db", "listen failed with ", e)
                    return@addSnapshotListener
                }
                // Snapshots that arrive while another screen holds aFragmentView are dropped
                // entirely.
                if (aFragmentView == "ServicesProductAddListFragment"){
                    var stocks = mutableListOf<Item>()
                    if (snapshot != null) {
                        val documents = snapshot.documents
                        documents.forEach {
                            val uid = it.id
                            // A document that does not map to ServicesProductAddList is skipped;
                            // return@forEach moves on to the next document rather than ending the
                            // loop.
                            val category =
                                it.toObject(ServicesProductAddList::class.java)?: return@forEach
                            // requireActivity needs the fragment to be attached when the snapshot
                            // arrives. Each item receives the host activity as its context.
                            val context = requireActivity()
                            stocks.add(ServicesProductAddListItem(uid, category, context))
                        }
                        // onListen is called even for an empty snapshot, which gives the list no
                        // rows.
                        onListen(stocks)
                    }
                }

            }

    }

    /**
     * Builds a new layout manager, adapter and Section on each call, so the list is rebuilt from
     * scratch on every change.
     */
    internal fun initRecyclerView(item: List<Item>) {

        binding.servicesProductAddListRecycler.apply {
            layoutManager = LinearLayoutManager(activity)

            adapter = GroupAdapter<GroupieViewHolder>().apply {

                servicesTypeSection = Section(item)
                add(servicesTypeSection!!)
                setOnItemClickListener(onItemClick)
            }

        }

    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport.
     * With no active network, getNetworkCapabilities returns null and the result is false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return networkCapabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {

        // Registered before binding is inflated. Firestore delivers snapshots later on the main
        // thread, after this method has returned, so initRecyclerView finds binding assigned.
        servicesTypeRegistration = servicesTypeListener { list -> initRecyclerView(list) }

        binding = FragmentServicesProductAddListBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        // Removing the listener stops snapshots from reaching the destroyed view's binding, and
        // the next onCreateView registers a new one.
        servicesTypeRegistration?.remove()
        servicesTypeRegistration = null
        super.onDestroyView()
    }

    /**
     * onComplete runs only when the profile document exists and maps to UsersJobAdd. Otherwise the
     * lateinit fields stay unset, and pressing Add does nothing.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Builds the path from currentUser?.uid again rather than from currentUsersId. There is no
        // failure listener, so a failed read leaves the fields unset without any message.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                it.toObject(UsersJobAdd::class.java)?.let {
                    onComplete(it)
                }

            }
    }
}
