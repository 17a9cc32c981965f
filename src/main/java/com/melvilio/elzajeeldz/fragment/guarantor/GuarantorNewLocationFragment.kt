/*
 * Captures the device's current position for a guarantor, turns it into country, state and city
 * names in 33 locales, and stores those names in Firestore under both the signed-in user and the
 * customer passed in the arguments. Control enters through onStart, which checks the package-level
 * mCity and either shows the location button or moves on to the country screen. The location
 * button runs a network check and a permission check, then getLastLocation, which either uses the
 * cached fix or asks for one through newLocationData and locationCallback. Both paths pass
 * coordinates to getCityName on a worker thread, and that method issues six merge writes; when the
 * last one succeeds, the fragment navigates onward. The view binding, the location client set in
 * onViewCreated, and the argument keys currentCustomerId and newGuarantorAddId are shared by every
 * step.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorNewLocationBinding
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.User
import java.util.Locale

/**
 * Screen state lives in instance fields that asynchronous callbacks fill in: Firestore listeners,
 * the fused location task, and worker threads that post back through runOnUiThread. The order of
 * lifecycle calls matters: onCreateView creates the binding, onViewCreated creates the location
 * client and wires the buttons, and onStart reads the binding. All three must run before any click
 * handler uses these objects.
 */
class GuarantorNewLocationFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy. Code that may run after the view is gone reads
     * it through the safe call _binding?., so a cleared binding turns those UI updates into no-ops
     * instead of throwing.
     */
    private var _binding: FragmentGuarantorNewLocationBinding? = null
    /**
     * Stays at 0.0 until a lookup from the lastLocation path succeeds. Only then are this field
     * and longitudeVar assigned, both on the worker thread, after getCityName returns.
     */
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * Copied from the loaded User in the getUserInfo callback. Until that asynchronous read
     * succeeds it holds 0.0.
     */
    private var ratingBarVar = 0.0
    // Lazily created Cloud Firestore instance
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read once, when the fragment object is constructed. Because of the !!, creating this
     * fragment with no signed-in Firebase user throws before any lifecycle method runs. The value
     * becomes the first document id in the first three getCityName write paths.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * The Kotlin extension returns the default Firestore instance, the same object as
     * FirebaseFirestore.getInstance(). The getCityName writes go through this field, while
     * getUserInfo reads through firestoreInstance.
     */
    val db = Firebase.firestore
    /**
     * Assigned in onViewCreated and again in newLocationData. Any access before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult compares against it to
     * pick out its own permission result.
     */
    private val permissionId = 1010
    /**
     * These four hold the text "null" until the getUserInfo callback replaces them with the stored
     * User values. If the profile document is missing or cannot be mapped to User, they keep that
     * text.
     */
    private var usersName = "null"
    private var profileImage = "null"
    private var address = "null"
    private var job = "null"

    // This property is only valid between onCreateView and
    // onDestroy.
    internal val binding get() = _binding!!

    /**
     * Clears the binding only when the fragment itself is destroyed, not when its view is
     * destroyed. Callbacks that run later must therefore go through _binding?. rather than
     * binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }



    /**
     * Runs each time the fragment becomes visible, including on return from the country screen, so
     * the decision below is re-evaluated with the current mCity value.
     */
    override fun onStart() {
        super.onStart()

        // mCity is compared with the literal text "null", not with a Kotlin null. For example, if
        // mCity is "Oran" the button appears; if it is "null" the user is sent to the country
        // picker.
        if (mCity != "null"){
            binding.btnLocationGuarantorNewLocation.visibility = View.VISIBLE
        }else{
            // Both argument ids are forwarded so the next screen keeps the same customer and
            // guarantor. A missing argument becomes the text "null" through toString() on a null
            // String?.
            val bundle = Bundle()
            bundle.putString(
                "currentCustomerId",
                arguments?.getString("currentCustomerId").toString()
            )
            bundle.putString(
                "newGuarantorAddId",
                arguments?.getString("newGuarantorAddId").toString()
            )
            // The safe calls make this a no-op when the view is not attached yet. Execution then
            // falls through to the text updates below in either branch.
            view?.findNavController()?.navigate(R.id.action_guarantorNewLocationFragment_to_guarantorCountryFragment,bundle)
        }

        // Runs in both branches, so the labels show whatever mCity and mState hold, including the
        // text "null".
        binding.cityTextGuarantorNewLocation.text = mCity
        binding.stateTextGuarantorNewLocation.text = mState

    }




    /**
     * Wires the three buttons. The location client is created here, so getLastLocation and
     * newLocationData depend on this method having run. The cast context as Activity throws if the
     * fragment has no host activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize the fusedLocationClient variable
         fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context as Activity)

        // The Firestore read is asynchronous. These fields are filled some time after the view
        // exists, and only if the profile document maps to a User.
        getUserInfo { user ->
            usersName = user.name
            profileImage = user.profileImage
            ratingBarVar = user.ratingBarVar
            address = user.address
            job = user.job
        }

        binding.btnLocationGuarantorNewLocation.setOnClickListener {
            // Disabled before the network check. The no-network branch turns it back on, and so
            // does getLastLocation when it asks for permission or finds location off.
            binding.btnLocationGuarantorNewLocation.isEnabled = false
            // The check only asks whether the active network has a Wi-Fi, cellular or Ethernet
            // transport. See isNetworkAvailable.
            if (isNetworkAvailable()) {
                // getLastLocation returns as soon as it has queued the location request or the
                // permission prompt. These four lines therefore run before any coordinates or
                // addresses arrive, and the address button is shown at that point whatever the
                // outcome.
                binding.progressBarAddressGuarantorNewLocation.visibility = View.VISIBLE
                getLastLocation()
                binding.progressBarAddressGuarantorNewLocation.visibility = View.INVISIBLE
                binding.btnAddressGuarantorNewLocation.visibility = View.VISIBLE


            } else {
                binding.btnLocationGuarantorNewLocation.isEnabled = true
                Toast.makeText(
                    context,
                    getString(R.string.check_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        // Copies the package-level mCountry, mState and mCity into preferences, but only when a
        // network is present. Without a network it restores the progress bar and button and shows
        // the same toast as the location button.
        binding.btnAddressGuarantorNewLocation.setOnClickListener {
            // Click event
            if (isNetworkAvailable()) {
                binding.progressBarAddressGuarantorNewLocation.visibility = View.VISIBLE
                binding.btnAddressGuarantorNewLocation.isEnabled = false

                // The preferences file named "address" is private to the app. If the fragment is
                // detached, context is null and every editor call below is skipped through the
                // safe calls.
                val editor = context?.getSharedPreferences("address", Context.MODE_PRIVATE)?.edit()
                editor?.putString("maps_country", mCountry)
                editor?.putString("maps_state", mState)
                editor?.putString("maps_city", mCity)
                // apply commits the three keys to memory at once and writes them to disk in the
                // background. A reader in the same process sees the new values immediately.
                editor?.apply()

            } else {
                binding.progressBarAddressGuarantorNewLocation.visibility = View.INVISIBLE
                binding.btnAddressGuarantorNewLocation.isEnabled = true
                Toast.makeText(
                    context,
                    getString(R.string.check_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Unlike the onStart navigation, only newGuarantorAddId is forwarded here;
        // currentCustomerId is not put in this bundle.
        binding.fabGuarantorNewSetting.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "newGuarantorAddId",
                arguments?.getString("newGuarantorAddId").toString()
            )
            // The view parameter of onViewCreated is captured by the lambda, so navigation uses
            // this fragment's own root view.
            view.findNavController().navigate(R.id.action_guarantorNewLocationFragment_to_settingsIdiosyncrasyGuarantorFragment2,bundle)
        }

    }

    /**
     * Inflates without attaching to the container, as Fragment requires, and stores the binding
     * for the rest of the lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGuarantorNewLocationBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Location access is gated by checkPermission first and then by isLocationEnabled. Each
     * failing gate shows a prompt and re-enables the location button so the user can retry. The
     * lint warning is suppressed because the permission is checked inline before lastLocation is
     * read.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {

        // Without coarse or fine permission, this only shows the system request and returns. The
        // location is read on a later call, not from the permission result, so the location button
        // is enabled again for that call.
        if (checkPermission()) {
            // Needs either the GPS or the network provider enabled. Otherwise the fused provider
            // has no source and the user gets the toast below.
            if (isLocationEnabled()) {

                // getting last
                // location from
                // FusedLocationClient
                // object
                if(ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){

                    // Returns the provider's cached fix without starting new measurements. The
                    // listener runs on the main thread.
                    fusedLocationProviderClient.lastLocation
                        .addOnCompleteListener { task ->
                            val location: Location? = task.result
                            // With no cached fix, one fresh high-accuracy update is requested. Its
                            // result goes to locationCallback, not back to this listener.
                            if (location == null) {
                                newLocationData()
                            } else {
                                Log.d("Debug:", "Your Location:" + location.longitude)
                                // getCityName also starts the Firestore writes, so looking the
                                // address up here is what saves the location. Its lookups block,
                                // so they run on a worker thread and the text is posted back.
                                Thread {
                                    try {
                                        // Throws on an empty geocoder result or any missing field.
                                        // The catch below then logs it, leaves the address text
                                        // unchanged, and skips the coordinate assignment.
                                        val cityName = getCityName(location.latitude, location.longitude)
                                        // Posted to the main thread because view text must not be
                                        // set from this worker thread. The safe calls make it a
                                        // no-op once onDestroy has cleared the binding.
                                        activity?.runOnUiThread { _binding?.addressTextGuarantorNewLocation?.text = cityName }
                                        // Assigned only after getCityName has returned without
                                        // throwing, so the coordinates are stored only when all 33
                                        // lookups produced a locality, admin area and country
                                        // name.
                                        latitudeVar = location.latitude
                                        longitudeVar = location.longitude
                                    } catch (e: Exception) {
                                        Log.w("Debug:", "No address found for this location", e)
                                    }
                                }.start()

                            }
                        }
                    // Returns once the request is queued. Everything after that happens in the
                    // task listener and on the worker thread.
                    return
                }

            } else {
                // Location is off: the lookup is abandoned and the button is enabled again so the
                // user can retry after turning location on.
                Toast.makeText(
                    context,
                    "Please Turn on Your device Location",
                    Toast.LENGTH_SHORT
                ).show()
                // The click handler disabled this button. This branch turns it back on because no
                // location work is pending.
                binding.btnLocationGuarantorNewLocation.isEnabled = true
            }
        } else {
            // if permissions aren't available,
            // request for permissions
            requestPermission()
            binding.btnLocationGuarantorNewLocation.isEnabled = true
        }
    }

    /**
     * Requests exactly one new fix and routes it to locationCallback. It is reached only from the
     * lastLocation listener when no cached fix exists.
     */
    @SuppressLint("MissingPermission")
    private fun newLocationData() {

        // Initializing LocationRequest
        // object with appropriate methods
        val locationRequest = LocationRequest()
        // With interval and fastestInterval at 0 and numUpdates at 1, the provider delivers a
        // single fix as soon as it can and then stops, so there is no matching
        // removeLocationUpdates call.
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 0
        locationRequest.fastestInterval = 0
        locationRequest.numUpdates = 1

        // setting LocationRequest
        // on FusedLocationClient
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context as Activity)


        // Either fine or coarse permission allows the request. Without both, the method returns
        // without requesting anything.
        if(ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context as Activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            // myLooper is the current thread's looper. Called from the lastLocation listener this
            // is the main looper, so locationCallback runs on the main thread. On a thread with no
            // looper, the let block is skipped and no update is requested.
            Looper.myLooper()?.let {
                fusedLocationProviderClient!!.requestLocationUpdates(
                    locationRequest, locationCallback,
                    it
                )
            }
            return
        }


    }

    /**
     * Receives the single fix asked for by newLocationData. Unlike the lastLocation path, it does
     * not copy the coordinates into latitudeVar and longitudeVar.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The !! throws if the result carries no location, and this code does not catch that.
            val mLastLocation: Location = locationResult.lastLocation!!
            Log.d("Debug:", "your last last location: " + mLastLocation.longitude.toString())
            // The blocking geocoder lookups and the Firestore writes run off the main thread, the
            // same way as on the lastLocation path.
            Thread {
                try {
                    val cityName = getCityName(mLastLocation.latitude, mLastLocation.longitude)
                    // This path writes to addressTextGuarantorNewLocation1, a different view from
                    // the one the lastLocation path updates.
                    activity?.runOnUiThread { _binding?.addressTextGuarantorNewLocation1?.text = cityName }
                } catch (e: Exception) {
                    Log.w("Debug:", "No address found for this location", e)
                }
            }.start()

        }
    }

    /**
     * Returns true when either coarse or fine location is granted. For example, coarse granted and
     * fine denied gives true. Throws if the fragment has no host activity, because of the cast.
     */
    private fun checkPermission(): Boolean {
        if (ActivityCompat.checkSelfPermission(
                context as Activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                context as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }

        return false
    }

    /**
     * Asks for both location permissions at once under permissionId. The dialog is asynchronous
     * and this method returns at once; the location is read only on a later button press.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            context as Activity,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            permissionId
        )
    }

    /**
     * The cast throws when the fragment is detached, because a null context is then cast to a
     * non-null LocationManager.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager: LocationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either enabled provider counts, so network-only location passes even with GPS off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Only logs. Index 0 is the first permission requested, coarse location, so a grant of fine
     * alone does not produce the log. No location request is started from here.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionId) {
            // An empty grantResults array, which occurs when the request is interrupted, is
            // skipped by the isNotEmpty check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("Debug:", "You have the Permission")
            }
        }
    }

    /**
     * Reverse-geocodes one point in 33 locales and, as a side effect, writes country, state and
     * city names to six Firestore documents before returning the default-locale city name.
     * Geocoder.getFromLocation is synchronous, so every lookup blocks the calling thread. Both
     * callers, the lastLocation task listener and locationCallback, run it on a worker thread and
     * post the returned name back to the main thread.
     */
    internal fun getCityName(lat: Double, long: Double): String {

        /** default locale */
        val geocoder_en_us = Geocoder(this.requireContext(), Locale.getDefault())

        /** Spanish language */
        val geocoder_es_es = Geocoder(this.requireContext(), Locale.forLanguageTag("es"))

        /** arabic language */
        val geocoder_ar_ae = Geocoder(this.requireContext(), Locale.forLanguageTag("ar"))

        /** English language */
        val geocoder_en_en = Geocoder(this.requireContext(), Locale.forLanguageTag("en"))

        /** french language */
        val geocoder_fr_fr = Geocoder(this.requireContext(), Locale.forLanguageTag("fr"))

        /** Portuguese language */
        val geocoder_pt_pt = Geocoder(this.requireContext(), Locale.forLanguageTag("pt"))

        /** Turkish language */
        val geocoder_tr_tr = Geocoder(this.requireContext(), Locale.forLanguageTag("tr"))

        /** Persian language */
        val geocoder_fa_fa = Geocoder(this.requireContext(), Locale.forLanguageTag("fa"))

        /** Chinese language */
        val geocoder_zh_cn = Geocoder(this.requireContext(), Locale.forLanguageTag("zh"))

        /** Bengali language */
        val geocoder_bn_bd = Geocoder(this.requireContext(), Locale.forLanguageTag("bn"))

        /** Russian language */
        val geocoder_ru_ru = Geocoder(this.requireContext(), Locale.forLanguageTag("ru"))

        /** hindi language */
        val geocoder_hi_in = Geocoder(this.requireContext(), Locale.forLanguageTag("hi"))

        /** German language */
        val geocoder_de_de = Geocoder(this.requireContext(), Locale.forLanguageTag("de"))

        /** Pashto language */
        val geocoder_ps_pf = Geocoder(this.requireContext(), Locale.forLanguageTag("ps"))

        /** italian language */
        val geocoder_it_it = Geocoder(this.requireContext(), Locale.forLanguageTag("it"))

        /** Vietnamese language */
        val geocoder_vi_vn = Geocoder(this.requireContext(), Locale.forLanguageTag("vi"))

        /** Japanese language */
        val geocoder_ja_jp = Geocoder(this.requireContext(), Locale.forLanguageTag("ja"))

        /** Punjabi language */
        val geocoder_pa_in = Geocoder(this.requireContext(), Locale.forLanguageTag("pa"))

        /** Malay language */
        val geocoder_ms_my = Geocoder(this.requireContext(), Locale.forLanguageTag("ms"))

        /** Javanese language */
        val geocoder_jv_ID = Geocoder(this.requireContext(), Locale.forLanguageTag("jv"))

        /** Urdu language */
        val geocoder_ur_pk = Geocoder(this.requireContext(), Locale.forLanguageTag("ur"))

        /** Indonesian language */
        val geocoder_in_id = Geocoder(this.requireContext(), Locale.forLanguageTag("in"))

        /** Polish language */
        val geocoder_pl_pl = Geocoder(this.requireContext(), Locale.forLanguageTag("pl"))

        /** Albanian language */
        val geocoder_sq_al = Geocoder(this.requireContext(), Locale.forLanguageTag("sq"))

        /** Greek language */
        val geocoder_el_gr = Geocoder(this.requireContext(), Locale.forLanguageTag("el"))

        /** Ukrainian language */
        val geocoder_uk_ua = Geocoder(this.requireContext(), Locale.forLanguageTag("uk"))

        /** Swahili language */
        val geocoder_sw_ke = Geocoder(this.requireContext(), Locale.forLanguageTag("sw"))

        /** Korean language */
        val geocoder_ko_kr = Geocoder(this.requireContext(), Locale.forLanguageTag("ko"))

        /** Amharic language */
        val geocoder_am_et = Geocoder(this.requireContext(), Locale.forLanguageTag("am"))

        /** Thai language */
        val geocoder_th_th = Geocoder(this.requireContext(), Locale.forLanguageTag("th"))

        /** Tamil language */
        val geocoder_ta_in = Geocoder(this.requireContext(), Locale.forLanguageTag("ta"))

        /** Telugu language */
        val geocoder_te_in = Geocoder(this.requireContext(), Locale.forLanguageTag("te"))

        /** marathi language */
        val geocoder_mr_in = Geocoder(this.requireContext(), Locale.forLanguageTag("mr"))

        // Each lookup asks for up to 3 matches but only index 0 is read. A null or empty list
        // fails here. Because the results are declared as non-null String, a missing locality,
        // adminArea or countryName throws NullPointerException. In every such case nothing below
        // runs: no document is written, and the caller catches the exception and does not store
        // the coordinates. This first, default-locale result only feeds the return value and the
        // debug log.
        val list_lang_english =
            geocoder_en_us.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_english: String = list_lang_english !![0].locality
        val stateText_lang_english: String = list_lang_english !![0].adminArea
        val countryName_lang_english: String = list_lang_english !![0].countryName

        // From here on, each locale's first match supplies one locality, admin area and country
        // name for the maps written below. A failure in any single locale aborts every write.
        val list_lang_arabic = geocoder_ar_ae.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_arabic: String = list_lang_arabic !![0].locality
        val stateText_lang_arabic: String = list_lang_arabic !![0].adminArea
        val countryName_lang_arabic: String = list_lang_arabic !![0].countryName

        // The lookups run one after another on the calling thread, so the total wait is the sum of
        // 33 geocoder round trips before the first Firestore write starts.
        val list_lang_spanish = geocoder_es_es.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_spanish: String = list_lang_spanish !![0].locality
        val stateText_lang_spanish: String = list_lang_spanish !![0].adminArea
        val countryName_lang_spanish: String = list_lang_spanish !![0].countryName

        // This explicit "en" result, not the default-locale one, is what the documents store under
        // the "en" key. On a device set to French, for example, the return value is the French
        // locality while the "en" field holds the English one.
        val list_lang_english_en = geocoder_en_en.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_english_en: String = list_lang_english_en !![0].locality
        val stateText_lang_english_en: String = list_lang_english_en !![0].adminArea
        val countryName_lang_english_en: String = list_lang_english_en !![0].countryName

        val list_lang_french = geocoder_fr_fr.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_french: String = list_lang_french !![0].locality
        val stateText_lang_french: String = list_lang_french !![0].adminArea
        val countryName_lang_french: String = list_lang_french !![0].countryName

        val list_lang_portuguese = geocoder_pt_pt.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_portuguese: String = list_lang_portuguese !![0].locality
        val stateText_lang_portuguese: String = list_lang_portuguese !![0].adminArea
        val countryName_lang_portuguese: String = list_lang_portuguese !![0].countryName

        val list_lang_turkish = geocoder_tr_tr.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_turkish: String = list_lang_turkish !![0].locality
        val stateText_lang_turkish: String = list_lang_turkish !![0].adminArea
        val countryName_lang_turkish: String = list_lang_turkish !![0].countryName

        val list_lang_persian = geocoder_fa_fa.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_persian: String = list_lang_persian !![0].locality
        val stateText_lang_persian: String = list_lang_persian !![0].adminArea
        val countryName_lang_persian: String = list_lang_persian !![0].countryName

        val list_lang_china = geocoder_zh_cn.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_china: String = list_lang_china !![0].locality
        val stateText_lang_china: String = list_lang_china !![0].adminArea
        val countryName_lang_china: String = list_lang_china !![0].countryName

        val list_lang_bengali = geocoder_bn_bd.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_bengali: String = list_lang_bengali !![0].locality
        val stateText_lang_bengali: String = list_lang_bengali !![0].adminArea
        val countryName_lang_bengali: String = list_lang_bengali !![0].countryName

        val list_lang_russian = geocoder_ru_ru.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_russian: String = list_lang_russian !![0].locality
        val stateText_lang_russian: String = list_lang_russian !![0].adminArea
        val countryName_lang_russian: String = list_lang_russian !![0].countryName

        val list_lang_hindi = geocoder_hi_in.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_hindi: String = list_lang_hindi !![0].locality
        val stateText_lang_hindi: String = list_lang_hindi !![0].adminArea
        val countryName_lang_hindi: String = list_lang_hindi !![0].countryName

        val list_lang_german = geocoder_de_de.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_german: String = list_lang_german !![0].locality
        val stateText_lang_german: String = list_lang_german !![0].adminArea
        val countryName_lang_german: String = list_lang_german !![0].countryName

        val list_lang_pashto = geocoder_ps_pf.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_pashto: String = list_lang_pashto !![0].locality
        val stateText_lang_pashto: String = list_lang_pashto !![0].adminArea
        val countryName_lang_pashto: String = list_lang_pashto !![0].countryName

        val list_lang_italian = geocoder_it_it.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_italian: String = list_lang_italian !![0].locality
        val stateText_lang_italian: String = list_lang_italian !![0].adminArea
        val countryName_lang_italian: String = list_lang_italian !![0].countryName

        val list_lang_vietnam = geocoder_vi_vn.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_vietnam: String = list_lang_vietnam !![0].locality
        val stateText_lang_vietnam: String = list_lang_vietnam !![0].adminArea
        val countryName_lang_vietnam: String = list_lang_vietnam !![0].countryName

        val list_lang_japanese = geocoder_ja_jp.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_japanese: String = list_lang_japanese !![0].locality
        val stateText_lang_japanese: String = list_lang_japanese !![0].adminArea
        val countryName_lang_japanese: String = list_lang_japanese !![0].countryName

        val list_lang_punjabi = geocoder_pa_in.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_punjabi: String = list_lang_punjabi !![0].locality
        val stateText_lang_punjabi: String = list_lang_punjabi !![0].adminArea
        val countryName_lang_punjabi: String = list_lang_punjabi !![0].countryName

        val list_lang_malay = geocoder_ms_my.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_malay: String = list_lang_malay !![0].locality
        val stateText_lang_malay: String = list_lang_malay !![0].adminArea
        val countryName_lang_malay: String = list_lang_malay !![0].countryName

        val list_lang_javanese = geocoder_jv_ID.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_javanese: String = list_lang_javanese !![0].locality
        val stateText_lang_javanese: String = list_lang_javanese !![0].adminArea
        val countryName_lang_javanese: String = list_lang_javanese !![0].countryName

        val list_lang_urdu = geocoder_ur_pk.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_urdu: String = list_lang_urdu !![0].locality
        val stateText_lang_urdu: String = list_lang_urdu !![0].adminArea
        val countryName_lang_urdu: String = list_lang_urdu !![0].countryName

        val list_lang_indonesian = geocoder_in_id.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_indonesian: String = list_lang_indonesian !![0].locality
        val stateText_lang_indonesian: String = list_lang_indonesian !![0].adminArea
        val countryName_lang_indonesian: String = list_lang_indonesian !![0].countryName

        val list_lang_polish = geocoder_pl_pl.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_polish: String = list_lang_polish !![0].locality
        val stateText_lang_polish: String = list_lang_polish !![0].adminArea
        val countryName_lang_polish: String = list_lang_polish !![0].countryName

        val list_lang_albanian = geocoder_sq_al.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_albanian: String = list_lang_albanian !![0].locality
        val stateText_lang_albanian: String = list_lang_albanian !![0].adminArea
        val countryName_lang_albanian: String = list_lang_albanian !![0].countryName

        val list_lang_greek = geocoder_el_gr.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_greek: String = list_lang_greek !![0].locality
        val stateText_lang_greek: String = list_lang_greek !![0].adminArea
        val countryName_lang_greek: String = list_lang_greek !![0].countryName

        val list_lang_ukrainian = geocoder_uk_ua.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_ukrainian: String = list_lang_ukrainian !![0].locality
        val stateText_lang_ukrainian: String = list_lang_ukrainian !![0].adminArea
        val countryName_lang_ukrainian: String = list_lang_ukrainian !![0].countryName

        val list_lang_swahili = geocoder_sw_ke.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_swahili: String = list_lang_swahili !![0].locality
        val stateText_lang_swahili: String = list_lang_swahili !![0].adminArea
        val countryName_lang_swahili: String = list_lang_swahili !![0].countryName

        val list_lang_korean = geocoder_ko_kr.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_korean: String = list_lang_korean !![0].locality
        val stateText_lang_korean: String = list_lang_korean !![0].adminArea
        val countryName_lang_korean: String = list_lang_korean !![0].countryName

        val list_lang_amharic = geocoder_am_et.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_amharic: String = list_lang_amharic !![0].locality
        val stateText_lang_amharic: String = list_lang_amharic !![0].adminArea
        val countryName_lang_amharic: String = list_lang_amharic !![0].countryName

        val list_lang_thai = geocoder_th_th.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_thai: String = list_lang_thai !![0].locality
        val stateText_lang_thai: String = list_lang_thai !![0].adminArea
        val countryName_lang_thai: String = list_lang_thai !![0].countryName

        val list_lang_tamil = geocoder_ta_in.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_tamil: String = list_lang_tamil !![0].locality
        val stateText_lang_tamil: String = list_lang_tamil !![0].adminArea
        val countryName_lang_tamil: String = list_lang_tamil !![0].countryName

        val list_lang_telugu = geocoder_te_in.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_telugu: String = list_lang_telugu !![0].locality
        val stateText_lang_telugu: String = list_lang_telugu !![0].adminArea
        val countryName_lang_telugu: String = list_lang_telugu !![0].countryName

        // This is the last of the 33 lookups. Once it returns, every name used in the maps below
        // is non-null, because a null would already have thrown when assigned to a String.
        val list_lang_marati = geocoder_mr_in.getFromLocation(lat, long, 3) as MutableList<Address>
        val cityName_lang_marati: String = list_lang_marati !![0].locality
        val stateText_lang_marati: String = list_lang_marati !![0].adminArea
        val countryName_lang_marati: String = list_lang_marati !![0].countryName

        // Writes to users/{signed-in uid}/Guarantor/{newGuarantorAddId}/Guarantor/country. With
        // SetOptions.merge, only the listed language keys are replaced and any other fields
        // already in the document remain. The six writes are issued without waiting on one
        // another, so they may finish in any order.
        db.collection("users").document(currentUsersId).collection("Guarantor").document(
            arguments?.getString("newGuarantorAddId").toString()
        )
            .collection("Guarantor").document("country")
            // Set the value
            .set(
                mapOf(
                    "ar" to countryName_lang_arabic,
                    "es" to countryName_lang_spanish,
                    "en" to countryName_lang_english_en,
                    "fr" to countryName_lang_french,
                    "pt" to countryName_lang_portuguese,
                    "fa" to countryName_lang_persian,
                    "zh" to countryName_lang_china,
                    "hi" to countryName_lang_hindi,
                    "de" to countryName_lang_german,
                    "ja" to countryName_lang_japanese,
                    "it" to countryName_lang_italian,
                    "Ps" to countryName_lang_pashto,
                    "ru" to countryName_lang_russian,
                    "pa" to countryName_lang_punjabi,
                    "jv" to countryName_lang_javanese,
                    "ur" to countryName_lang_urdu,
                    "vi" to countryName_lang_vietnam,
                    "ms" to countryName_lang_malay,
                    "tr" to countryName_lang_turkish,
                    "bn" to countryName_lang_bengali,
                    "in" to countryName_lang_indonesian,
                    "el" to countryName_lang_greek,
                    "sq" to countryName_lang_albanian,
                    "uk" to countryName_lang_ukrainian,
                    "pl" to countryName_lang_polish,
                    "sw" to countryName_lang_swahili,
                    "ko" to countryName_lang_korean,
                    "am" to countryName_lang_amharic,
                    "th" to countryName_lang_thai,
                    "ta" to countryName_lang_tamil,
                    "te" to countryName_lang_telugu,
                    "mr" to countryName_lang_marati,
                ), SetOptions.merge()
            )
            .addOnSuccessListener {
                // Firestore success listeners run on the main thread, so the toast is allowed
                // here. Each of the six writes that succeeds shows its own toast.
                Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                    .show()
                Log.d("TAG", "DocumentSnapshot successfully written!")
            }
            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

        db.collection("users").document(currentUsersId).collection("Guarantor").document(
            arguments?.getString("newGuarantorAddId").toString()
        )
            .collection("Guarantor").document("state")
            // Set the value
            .set(
                mapOf(
                    "ar" to stateText_lang_arabic,
                    "es" to stateText_lang_spanish,
                    "en" to stateText_lang_english_en,
                    "fr" to stateText_lang_french,
                    "pt" to stateText_lang_portuguese,
                    "Fa" to stateText_lang_persian,
                    "zh" to stateText_lang_china,
                    "de" to stateText_lang_german,
                    "hi" to stateText_lang_hindi,
                    "it" to stateText_lang_italian,
                    "vi" to stateText_lang_vietnam,
                    "ps" to stateText_lang_pashto,
                    "pa" to stateText_lang_punjabi,
                    "ja" to stateText_lang_japanese,
                    "jv" to stateText_lang_javanese,
                    "ur" to stateText_lang_urdu,
                    "ms" to stateText_lang_malay,
                    "ru" to stateText_lang_russian,
                    "tr" to stateText_lang_turkish,
                    "bn" to stateText_lang_bengali,
                    "in" to stateText_lang_indonesian,
                    "el" to stateText_lang_greek,
                    "sq" to stateText_lang_albanian,
                    "uk" to stateText_lang_ukrainian,
                    "pl" to stateText_lang_polish,
                    "sw" to stateText_lang_swahili,
                    "ko" to stateText_lang_korean,
                    "am" to stateText_lang_amharic,
                    "th" to stateText_lang_thai,
                    "ta" to stateText_lang_tamil,
                    "te" to stateText_lang_telugu,
                    "mr" to stateText_lang_marati,
                ), SetOptions.merge()
            )
            .addOnSuccessListener {
                Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                    .show()
                Log.d("TAG", "DocumentSnapshot successfully written!")
            }
            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

        db.collection("users").document(currentUsersId).collection("Guarantor").document(
            arguments?.getString("newGuarantorAddId").toString()
        )
            .collection("Guarantor").document("city")
            // Set the value
            .set(
                mapOf(
                    "ar" to cityName_lang_arabic,
                    "es" to cityName_lang_spanish,
                    "en" to cityName_lang_english_en,
                    "fr" to cityName_lang_french,
                    "pt" to cityName_lang_portuguese,
                    "fa" to cityName_lang_persian,
                    "zh" to cityName_lang_china,
                    "hi" to cityName_lang_hindi,
                    "de" to cityName_lang_german,
                    "pa" to cityName_lang_punjabi,
                    "ps" to cityName_lang_pashto,
                    "it" to cityName_lang_italian,
                    "vi" to cityName_lang_vietnam,
                    "ja" to cityName_lang_japanese,
                    "jv" to cityName_lang_javanese,
                    "ur" to cityName_lang_urdu,
                    "ms" to cityName_lang_malay,
                    "ru" to cityName_lang_russian,
                    "tr" to cityName_lang_turkish,
                    "bn" to cityName_lang_bengali,
                    "in" to cityName_lang_indonesian,
                    "el" to cityName_lang_greek,
                    "sq" to cityName_lang_albanian,
                    "uk" to cityName_lang_ukrainian,
                    "pl" to cityName_lang_polish,
                    "sw" to cityName_lang_swahili,
                    "ko" to cityName_lang_korean,
                    "am" to cityName_lang_amharic,
                    "th" to cityName_lang_thai,
                    "ta" to cityName_lang_tamil,
                    "te" to cityName_lang_telugu,
                    "mr" to cityName_lang_marati,
                ), SetOptions.merge()
            )
            .addOnSuccessListener {
                Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                    .show()
                Log.d("TAG", "DocumentSnapshot successfully written!")
                // Of the three writes under the signed-in user, only the city write hides the
                // progress bar when it succeeds.
                binding.progressBarAddressGuarantorNewLocation.visibility = View.INVISIBLE
            }
            .addOnFailureListener { e ->
                Log.w(
                    "TAG",
                    getString(R.string.error_writing_document),
                    e
                )
            }
        /** the same step above as code for customer confirmed with Guarantor **/
        db.collection("users")
            .document(arguments?.getString("currentCustomerId").toString())
            .collection("Guarantor")
            .document(arguments?.getString("newGuarantorAddId").toString())
            .collection("Guarantor").document("country")
            // Set the value
            .set(
                mapOf(
                    "ar" to countryName_lang_arabic,
                    "es" to countryName_lang_spanish,
                    "en" to countryName_lang_english_en,
                    "fr" to countryName_lang_french,
                    "pt" to countryName_lang_portuguese,
                    "fa" to countryName_lang_persian,
                    "zh" to countryName_lang_china,
                    "hi" to countryName_lang_hindi,
                    "de" to countryName_lang_german,
                    "ja" to countryName_lang_japanese,
                    "it" to countryName_lang_italian,
                    "Ps" to countryName_lang_pashto,
                    "ru" to countryName_lang_russian,
                    "pa" to countryName_lang_punjabi,
                    "jv" to countryName_lang_javanese,
                    "ur" to countryName_lang_urdu,
                    "vi" to countryName_lang_vietnam,
                    "ms" to countryName_lang_malay,
                    "tr" to countryName_lang_turkish,
                    "bn" to countryName_lang_bengali,
                    "in" to countryName_lang_indonesian,
                    "el" to countryName_lang_greek,
                    "sq" to countryName_lang_albanian,
                    "uk" to countryName_lang_ukrainian,
                    "pl" to countryName_lang_polish,
                    "sw" to countryName_lang_swahili,
                    "ko" to countryName_lang_korean,
                    "am" to countryName_lang_amharic,
                    "th" to countryName_lang_thai,
                    "ta" to countryName_lang_tamil,
                    "te" to countryName_lang_telugu,
                    "mr" to countryName_lang_marati,
                ), SetOptions.merge()
            )
            .addOnSuccessListener {
                // This write stores the same country map under users/{currentCustomerId} instead
                // of the signed-in user. A missing currentCustomerId argument becomes the document
                // id "null".
                Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                    .show()
                Log.d("TAG", "DocumentSnapshot successfully written!")
            }
            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

        // Mirror of the state write, placed under the customer's document path.
        db.collection("users")
            .document(arguments?.getString("currentCustomerId").toString())
            .collection("Guarantor")
            .document(arguments?.getString("newGuarantorAddId").toString())
            .collection("Guarantor").document("state")
            // Set the value
            .set(
                mapOf(
                    "ar" to stateText_lang_arabic,
                    "es" to stateText_lang_spanish,
                    "en" to stateText_lang_english_en,
                    "fr" to stateText_lang_french,
                    "pt" to stateText_lang_portuguese,
                    "Fa" to stateText_lang_persian,
                    "zh" to stateText_lang_china,
                    "de" to stateText_lang_german,
                    "hi" to stateText_lang_hindi,
                    "it" to stateText_lang_italian,
                    "vi" to stateText_lang_vietnam,
                    "ps" to stateText_lang_pashto,
                    "pa" to stateText_lang_punjabi,
                    "ja" to stateText_lang_japanese,
                    "jv" to stateText_lang_javanese,
                    "ur" to stateText_lang_urdu,
                    "ms" to stateText_lang_malay,
                    "ru" to stateText_lang_russian,
                    "tr" to stateText_lang_turkish,
                    "bn" to stateText_lang_bengali,
                    "in" to stateText_lang_indonesian,
                    "el" to stateText_lang_greek,
                    "sq" to stateText_lang_albanian,
                    "uk" to stateText_lang_ukrainian,
                    "pl" to stateText_lang_polish,
                    "sw" to stateText_lang_swahili,
                    "ko" to stateText_lang_korean,
                    "am" to stateText_lang_amharic,
                    "th" to stateText_lang_thai,
                    "ta" to stateText_lang_tamil,
                    "te" to stateText_lang_telugu,
                    "mr" to stateText_lang_marati,

                    ), SetOptions.merge()
            )
            .addOnSuccessListener {
                Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                    .show()
                Log.d("TAG", "DocumentSnapshot successfully written!")

            }
            .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }


        // Here the missing-argument case is handled with the elvis operator: null.toString()
        // yields the text "null", the same id that toString() on a null argument gives in the
        // other paths.
        db.collection("users")
            .document(arguments?.getString("currentCustomerId").toString())
            .collection("Guarantor")
            .document(arguments?.getString("newGuarantorAddId") ?: null.toString())
            .collection("Guarantor").document("city")
            // Set the value
            .set(
                mapOf(
                    "ar" to cityName_lang_arabic,
                    "es" to cityName_lang_spanish,
                    "en" to cityName_lang_english_en,
                    "fr" to cityName_lang_french,
                    "pt" to cityName_lang_portuguese,
                    "fa" to cityName_lang_persian,
                    "zh" to cityName_lang_china,
                    "hi" to cityName_lang_hindi,
                    "de" to cityName_lang_german,
                    "pa" to cityName_lang_punjabi,
                    "ps" to cityName_lang_pashto,
                    "it" to cityName_lang_italian,
                    "vi" to cityName_lang_vietnam,
                    "ja" to cityName_lang_japanese,
                    "jv" to cityName_lang_javanese,
                    "ur" to cityName_lang_urdu,
                    "ms" to cityName_lang_malay,
                    "ru" to cityName_lang_russian,
                    "tr" to cityName_lang_turkish,
                    "bn" to cityName_lang_bengali,
                    "in" to cityName_lang_indonesian,
                    "el" to cityName_lang_greek,
                    "sq" to cityName_lang_albanian,
                    "uk" to cityName_lang_ukrainian,
                    "pl" to cityName_lang_polish,
                    "sw" to cityName_lang_swahili,
                    "ko" to cityName_lang_korean,
                    "am" to cityName_lang_amharic,
                    "th" to cityName_lang_thai,
                    "ta" to cityName_lang_tamil,
                    "te" to cityName_lang_telugu,
                    "mr" to cityName_lang_marati,

                ), SetOptions.merge()
            )
            .addOnSuccessListener {
                // Only this write's success moves the user on. If it fails, the screen stays put
                // even when the other five writes succeeded.
                Toast.makeText(context, "location save data", Toast.LENGTH_LONG)
                    .show()
                Log.d("TAG", "DocumentSnapshot successfully written!")
                // Uses binding directly. If onDestroy has already run when this listener fires,
                // the getter throws.
                binding.progressBarAddressGuarantorNewLocation.visibility = View.INVISIBLE

                val bundle = Bundle()
                bundle.putString(
                    "currentCustomerId",
                    arguments?.getString("currentCustomerId").toString()
                )
                bundle.putString(
                    "newGuarantorAddId",
                    arguments?.getString("newGuarantorAddId").toString()
                )
                // Forwards both ids to the next guarantor screen. The safe calls skip navigation
                // when the fragment no longer has a view.
                view?.findNavController()?.navigate(R.id.action_guarantorNewLocationFragment_to_guarantorNewFragment,bundle)
            }
            .addOnFailureListener { e ->
                Log.w(
                    "TAG",
                    getString(R.string.error_writing_document),
                    e
                )
            }


        // Logs the default-locale values from the first lookup, the same ones whose locality is
        // returned below.
        Log.d(
            "Debug:", "Your City: " + cityName_lang_english
                    + " ; your Country " + countryName_lang_english
                    + "; your state" + stateText_lang_english
        )

        // Returns the default-locale locality. The callers put it in an address text view; the
        // stored documents are not affected by this value.
        return ("$cityName_lang_english")
    }

    /**
     * Returns false when there is no active network, since activeNetwork is then null and so are
     * the capabilities. Throws when called while detached, because of the cast on a null context.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Only these three transports count. An active network with none of them, such as a
        // VPN-only or Bluetooth link, reports false even if it carries traffic.
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
    }

    /**
     * Reads users/{uid} from the default Firestore instance. If no user is signed in, the template
     * produces the path "users/null". The callback runs on the main thread and only on success.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance
            .document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // toObject returns null for a missing document. In that case onComplete is never
                // called and the fields keep their "null" text.
                val user = it.toObject(User::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }


}
