/*
 * Finds the device position during sign-up, turns it into city, state and country names, and
 * stores them for the signed-in user. The location button checks network, permission and location
 * settings, then uses the last known location or one fresh update delivered to locationCallback.
 * Both paths end in getCityName, which fills three text views in the current language, puts
 * English names into the shared mCity, mState and mCountry, and writes per-language city, state
 * and country documents. The save button then copies the shared names and latitudeVar/longitudeVar
 * into two preference files and four Firestore writes, and navigates when the final user-document
 * write succeeds.
 */
package com.melvilio.elzajeeldz.sign_up

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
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
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.databinding.FragmentSignUpAddressBinding
import java.util.Locale

/**
 * Lifecycle order matters here. binding is set in onCreateView and fusedLocationProviderClient in
 * onViewCreated, and both are lateinit, so code that runs before those points finds them unset.
 * The Firestore references and currentUsersId are evaluated when the object is constructed, before
 * any view exists.
 */
class SignUpAddressFragment : Fragment() {


    /**
     * Used by the click handlers, the Firestore callbacks and locationCallback, all of which run
     * after onCreateView. Nothing in this class clears it, so after onDestroyView it still points
     * at the last inflated layout.
     */
    private lateinit var binding: FragmentSignUpAddressBinding

    /**
     * Created from the hosting activity in onViewCreated and replaced in newLocationData.
     * onDestroyView uses whichever instance is current to remove locationCallback.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    //FusedLocationProviderClient object, which is used to get the location of
    //the device.

    private var latitudeVar = 0.0
    /**
     * Together with latitudeVar, holds the most recent position in degrees. getLastLocation or
     * locationCallback writes it, and only the save handler reads it. Both stay 0.0 until a
     * location arrives, so a save before that stores 0.0 and the coordinate text "0.0 ,0.0".
     */
    private var longitudeVar = 0.0
    /**
     * firestoreInstance, db and both collection references use the default Firestore instance and
     * the same "users" collection. usersAddress and usersInfo therefore address the same user
     * documents.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { Firebase.firestore }
    val db = Firebase.firestore
    /**
     * Built from db at construction. The save handler writes the user document users/{uid} and its
     * userInfo subcollection through it, while getCityName never uses it.
     */
    private val usersAddress : CollectionReference = db.collection("users")
    /**
     * The !! runs when the fragment object is created, so constructing it with no signed-in user
     * throws a NullPointerException. The uid is then fixed for the life of this instance, and a
     * later sign-out or account switch does not change which documents are written.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * This property is initialized eagerly, so reading firestoreInstance here runs its lazy block
     * during construction rather than on first use. The info subcollection documents 05city,
     * 06state, 07country and 08location are all written through this reference.
     */
    private val usersInfo : CollectionReference = firestoreInstance.collection("users")


    /**
     * binding is already set here, because onCreateView precedes onStart. Once getCityName
     * succeeds it hides the location button, and from then on this check leaves the save button
     * alone on later starts.
     */
    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background. While the location button
        // is shown, save stays disabled until that button is pressed again.
        if (binding.buttonLocationSignUp.visibility == View.VISIBLE) {
            binding.buttonLocationSignUpSave.isEnabled = false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removal is matched by the locationCallback instance, the same object newLocationData
        // registers. A still-pending single-update request is therefore dropped, and no location
        // is delivered to the views after they are gone. The call is made even when no request was
        // ever registered.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * requestPermission sends this code, and onRequestPermissionsResult reacts only to an answer
     * that carries it back. Any value works as long as both places use the same field.
     */
    private val permissionId = 1010
    //Request code used when asking for the location permissions.

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only wires the two buttons. Nothing is looked up or saved until one of them is pressed.
        super.onViewCreated(view, savedInstanceState)


        // The cast throws if the fragment has no host activity. By the time the view exists, the
        // host is present.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context as Activity)
        //Initialize the fusedLocationProviderClient from the hosting activity
        binding.buttonLocationSignUp.setOnClickListener {
            // Every Geocoder lookup in getCityName needs a connection, so the location flow only
            // starts when this check passes. The check only asks for a wifi, cellular or ethernet
            // transport, not for a working connection.
            if(isNetworkAvailable()){
                // Disabling the location button keeps a second lookup from starting while one
                // runs. It is enabled again by getLastLocation's error branches, getCityName's
                // catch, or the save success. Save is enabled at this point, before any location
                // exists, and a press then saves whatever latitudeVar, longitudeVar and the shared
                // names hold.
                binding.buttonLocationSignUp.isEnabled = false
                binding.buttonLocationSignUpSave.isEnabled = true
                binding.progressLocationSignUp.visibility = View.VISIBLE
                getLastLocation()

            } else {
                // Nothing else changes, so the user can press again once a connection is
                // available.
                Toast.makeText(context,getString(R.string.check_internet),Toast.LENGTH_SHORT).show()
            }
        }
        binding.buttonLocationSignUpSave.setOnClickListener{
            // Stays visible until the final user-document write succeeds. If that write fails,
            // only a warning is logged, and the indicator and buttons keep their current state.
            binding.progressLocationSignUp.visibility = View.VISIBLE
            // requireActivity throws if the fragment is detached, while the Address file below
            // uses context?. and is skipped silently in that case. Both files take the shared
            // names as they are at the moment of the press, and getCityName fills those from its
            // English lookups.
            val sharedPreferencesMap = requireActivity().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)
            val editor = sharedPreferencesMap.edit()
            editor.putString("city_main",mCity)
            editor.putString("country_main",mCountry)
            editor.putString("state_main",mState)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting a failure.
            editor.apply()

            // Holds the same three names as the idiosyncrasy file, under MapsCountry, MapsState
            // and MapsCity. These are the same keys used for the userInfo/address document below.
            val AddressMaps = context?.getSharedPreferences("Address", Context.MODE_PRIVATE)
            val editorMaps = AddressMaps?.edit()

            editorMaps?.putString("MapsCountry",mCountry)
            editorMaps?.putString("MapsState",mState)
            editorMaps?.putString("MapsCity",mCity)
            editorMaps?.apply()

            // Only the country name goes into the address field. City and state reach the same
            // document through addressCity further down.
            val Addresss = hashMapOf("address" to mCountry)

            // merge keeps the user document's other fields. This write and the addressCity write
            // below target the same document at almost the same time. Both merge and touch
            // different fields, so the order in which they complete does not matter.
            usersAddress.document(currentUsersId).set(Addresss, SetOptions.merge())
                .addOnSuccessListener {
                    // This toast depends only on this write. Navigation is tied to the later
                    // addressCity write, so either can happen first.
                    Toast.makeText(context,"location save data",Toast.LENGTH_LONG).show()
                    Log.d("TAG", "DocumentSnapshot successfully written!")

                }
                .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }



            // Coordinates are stored as numbers under latitude and longitude here, but as
            // latitudeVar and longitudeVar in the user document below.
            val addressCountry = hashMapOf(
                "MapsCountry" to mCountry,
                "MapsState" to mState,
                "MapsCity" to mCity,
                "latitude" to latitudeVar,
                "longitude" to longitudeVar,

            )
            // set without merge replaces the whole userInfo/address document, so any field not in
            // addressCountry is dropped on every save.
            usersAddress.document(currentUsersId).collection("userInfo").document("address")

                .set(addressCountry)
                .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }



            // Uses the same layout as the city, state and country documents in getCityName: one
            // title per language, then valProfile and varProfile. valProfile is the coordinate
            // text. With latitudeVar 36.5 and longitudeVar 3.25, the two templates give "36.5 ,"
            // and "3.25", joined as "36.5 ,3.25". varProfile 8 equals the numeric prefix of the
            // document ID 08location.
            val docDataLocation = mapOf(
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
                "valProfile" to "$latitudeVar ," + "$longitudeVar",
                "varProfile" to 8,

                )
            // merge keeps fields already in 08location that this map does not set. Only success is
            // logged here.
            usersInfo.document(currentUsersId).collection("info").document("08location")
                .set(docDataLocation, SetOptions.merge())
                .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }

            // Writes the shared names as city, state and country, and the coordinates as
            // latitudeVar and longitudeVar, into the user document itself rather than a
            // subcollection.
            val addressCity = hashMapOf(
                "latitudeVar" to latitudeVar,
                "longitudeVar" to longitudeVar,
                "city" to mCity,
                "state" to mState,
                "country" to mCountry,
            )
            // Only this write's outcome drives the screen. On success the buttons are reset, the
            // progress indicator is hidden and the app navigates to the main screen, whatever
            // state the other three Firestore writes are in. On failure a warning is logged and
            // the progress indicator stays visible.
            usersAddress.document(currentUsersId).set(addressCity, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d("TAG", "DocumentSnapshot successfully written!")
                    binding.buttonLocationSignUp.isEnabled = true
                    binding.buttonLocationSignUpSave.isEnabled = false
                    binding.progressLocationSignUp.visibility = View.INVISIBLE
                    Toast.makeText(context,getString(R.string.save),Toast.LENGTH_SHORT).show()
                    // Uses the view passed to onViewCreated, which this listener captured. The
                    // action ID names the route from this screen to the main fragment in the
                    // navigation graph.
                    view.findNavController()
                        .navigate(R.id.action_signUpAddressFragment2_to_mainFragment)
                }
                .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

        }
    }
    /**
     * Returns true only when the active network reports a wifi, cellular or ethernet transport.
     * With no active network, activeNetwork is null, getNetworkCapabilities returns null and the
     * result is false. A network whose only transport is Bluetooth or VPN also gives false.
     */
    fun isNetworkAvailable(): Boolean {
        // The cast throws if context is null, so this must run while the fragment is attached.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        ))
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment

        binding = FragmentSignUpAddressBinding.inflate(inflater,container,false)
        return binding.root
    }




    /**
     * Chooses between three outcomes. With no location permission, it asks for one and resets the
     * UI. With location services off, it shows a hint and resets the UI. Otherwise it reads the
     * cached last location and either uses it directly or falls back to newLocationData. After a
     * reset the user has to press the location button again, because nothing retries
     * automatically.
     */
    @Suppress("DuplicatedCode")
    @SuppressLint("MissingPermission")
    private fun getLastLocation(){
        if (checkPermission()) {
            if(isLocationEnabled()){

                // Repeats the test checkPermission just passed. If neither permission is held, it
                // returns without resetting the progress indicator or the button.
                if (ActivityCompat.checkSelfPermission(
                        context as Activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(
                        context as Activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                    return
                }

                // The listener runs on the main thread. That is why it can touch binding, and why
                // newLocationData finds a Looper there.
                fusedLocationProviderClient.lastLocation.addOnCompleteListener {

                    //Get the last location of the device and add a completion listener to it. This
                    //means that the code inside the curly braces will be executed when the last
                    //location of the device is found.
                    task ->
                    var location: Location? = task.result
                    // lastLocation completes with null when the provider has no cached location,
                    // for example right after location was switched on. newLocationData then asks
                    // for one fresh update, which arrives in locationCallback.
                    if(location == null){
                        newLocationData()
                    } else {
                        Log.d("Debug:" ,"Your Location:"+ location!!.longitude)
                        // Coordinates are stored before the lookup, so the save handler sees this
                        // location. textLocationSignUp receives getCityName's fixed return string,
                        // while the place names themselves appear in the separate country, city
                        // and state views.
                        latitudeVar = location.latitude
                        longitudeVar = location.longitude
                        binding.textLocationSignUp.text = getCityName(location.latitude,location.longitude)
                    }
                }
            }else{
                // Location settings are off, so the UI is reset and the button works again once
                // the user turns them on.
                Toast.makeText(context,"Please Turn on Your device Location",
                    Toast.LENGTH_SHORT).show()
                binding.progressLocationSignUp.visibility = View.INVISIBLE
                binding.buttonLocationSignUp.isEnabled = true
            }
        }else{
            // requestPermission only shows the system dialog, and the lookup is not resumed after
            // the answer. The UI is reset so the user can press a second time.
            requestPermission()
            binding.progressLocationSignUp.visibility = View.INVISIBLE
            binding.buttonLocationSignUp.isEnabled = true
        }
    }
    /**
     * Builds the request, recreates the client from the hosting activity and registers
     * locationCallback. It is called only from getLastLocation, when no cached location exists.
     */
    @SuppressLint("MissingPermission")
    private fun newLocationData(){

        var locationRequest =  com.google.android.gms.location.LocationRequest()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 0

        //Set the interval at which the location should be updated to 0, meaning that the
        //location will be updated as often as possible by the system. Set the fastest interval
        //at which the location should be updated to 0.

        locationRequest.fastestInterval = 0
        // After that single delivery the request ends by itself. onDestroyView's removal covers
        // the case where the view goes away before any location arrives.
        locationRequest.numUpdates = 1

        //This sets the number of updates to be 1, meaning that the location will be updated only once.

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context as Activity)

        //This initializes the fusedLocationProviderClient with the context

        if (ActivityCompat.checkSelfPermission(
                context as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context as Activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            // Returning here leaves the progress indicator visible and the location button
            // disabled.
            return
        }
        // Updates are delivered on this thread's Looper. The caller is the main-thread task
        // listener, so this is the main Looper and locationCallback may update views. On a thread
        // without a Looper, no request is made.
        val myLooper = Looper.myLooper()
        if (myLooper != null) {
            fusedLocationProviderClient!!.requestLocationUpdates(locationRequest,locationCallback,
                myLooper)
        }
    }
    /**
     * Either permission is enough, so a user who granted only approximate location passes this
     * check.
     */
    private fun checkPermission(): Boolean{
        if(
            ActivityCompat.checkSelfPermission(
                context as Activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                context as Activity,
                Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED){
            return true
        }
        return false
    }

    /**
     * Asks for both permissions in one dialog, and the user may end up granting only coarse. The
     * request code lets onRequestPermissionsResult pick out this answer.
     */
    private fun requestPermission() {

        ActivityCompat.requestPermissions(
            context as Activity, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), permissionId

        )
    }
    /**
     * True when either the GPS provider or the network provider is enabled. It says nothing about
     * permission, which checkPermission covers first. The cast throws if the fragment is detached.
     */
    private fun isLocationEnabled():Boolean{
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Built once per fragment instance. The same object must go to requestLocationUpdates and
     * removeLocationUpdates, because removal matches this exact instance.
     */
    private val locationCallback = object : LocationCallback(){
        //The locationCallback object receives the device's location updates.

        override fun onLocationResult(locationResult: com.google.android.gms.location.LocationResult) {

            //Override the onLocationResult method, which is called when a new location
            //is received.

            var lastLocation: Location = locationResult.lastLocation!!

            //Get the last location of the device

            Log.d("Debug:" ,"your last last location: "+ lastLocation.longitude)
            //Log the last location of the device
            binding.textLocationSignUp.text = getCityName(lastLocation.latitude,lastLocation.longitude)
            //Show the result of getCityName in textLocationSignUp.
            latitudeVar = lastLocation.latitude
            // Both coordinates are set after getCityName has already run with the same values as
            // parameters, so the order does not affect the lookup. The save handler reads them
            // later.
            longitudeVar = lastLocation.longitude
            //Store the coordinates of the last location.
            getCityName(lastLocation.latitude,lastLocation.longitude)


            //Call getCityName(latitude: Double,longitude: Double) function with the latitude
            //and longitude of the last location of the device
        }
    }


    /**
     * Only logs a grant and does not resume the lookup, so after granting the user presses the
     * location button again.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionId){
            // Index 0 is ACCESS_COARSE_LOCATION, the first entry requestPermission asks for. An
            // empty array counts as not granted, and nothing is logged.
            if((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                Log.d("Debug:" ,"You have the Permission")
            }
        }
    }


    /**
     * Turns coordinates into place names through side effects, and returns the same fixed string
     * whenever it returns. Four stages run in order. An English lookup fills the three views and
     * the shared names. A second English lookup refreshes only the shared names. The block
     * matching language relabels the views in that language. Finally, one lookup per listed locale
     * feeds the city, state and country documents. Each getFromLocation call blocks the calling
     * thread, here the main thread, until it answers.
     */
    internal fun getCityName(lat: Double, lng: Double): String {

        // context!! sits outside any try, so it throws if the fragment is detached. One result is
        // enough because only the first entry is read.
        var geoCoder = Geocoder(context!!, Locale.forLanguageTag("en"))

        try {
            var Address = geoCoder.getFromLocation(lat, lng, 1)
            // A null list makes Address!! throw, and the catch below handles it. An empty list
            // skips the block. Both cases leave the views and shared names unchanged.
            if (Address!!.isNotEmpty()) {
                // Each field is read into a non-null String, so a null locality, adminArea or
                // countryName throws before any view or shared name changes. All three are applied
                // or none. For a point whose result has no locality, the views keep their previous
                // text.
                var cityName: String = Address!![0].locality
                var stateName: String = Address!![0].adminArea
                var countryName: String = Address!![0].countryName
                // These English names are what the user sees, unless a language block below
                // matches and overwrites them.
                binding.textLocationSignUpCountry.text = countryName
                binding.textLocationSignUpCity.text = cityName
                binding.textLocationSignUpState.text = stateName

                // The shared names stay English even when the views are relabelled below. The save
                // handler's preference files therefore receive names from an English lookup.
                mCity = cityName
                mState = stateName
                mCountry = countryName
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs whether or not the first lookup succeeded, and updates only the shared names, not
        // the views.
        geoCoder = Geocoder(context!!, Locale.forLanguageTag("en"))

        try {
            var Address = geoCoder.getFromLocation(lat, lng, 1)
            if (Address!!.isNotEmpty()) {
                var cityName: String = Address!![0].locality
                var stateName: String = Address!![0].adminArea
                var countryName: String = Address!![0].countryName

                mCity = cityName
                mState = stateName
                mCountry = countryName
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Each block compares the same language value to a different code, so at most one runs.
        // These blocks change only the three views, and the shared names keep their English
        // values. A language with no block here, such as "mr", leaves the English text from the
        // first lookup in place, even though the documents below carry "mr" names.
        if (language == "en") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("en"))

            // A failed lookup or a null field here is caught by this block's own try. The views
            // keep the English text, and the remaining checks still run.
            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameEn: String = Address!![0].locality
                    var stateNameEn: String = Address!![0].adminArea
                    var countryNameEn: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameEn
                    binding.textLocationSignUpCity.text = cityNameEn
                    binding.textLocationSignUpState.text = stateNameEn

                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same steps as the English block, with the geocoder locale set to Arabic, so the names
        // come back in Arabic wherever the geocoder has them.
        if (language == "ar") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ar"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameAr: String = Address!![0].locality
                    var stateNameAr: String = Address!![0].adminArea
                    var countryNameAr: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameAr
                    binding.textLocationSignUpCity.text = cityNameAr
                    binding.textLocationSignUpState.text = stateNameAr

                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "es") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("es"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameEs: String = Address!![0].locality
                    var stateNameEs: String = Address!![0].adminArea
                    var countryNameEs: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameEs
                    binding.textLocationSignUpCity.text = cityNameEs
                    binding.textLocationSignUpState.text = stateNameEs
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "fa") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("fa"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameFa: String = Address!![0].locality
                    var stateNameFa: String = Address!![0].adminArea
                    var countryNameFa: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameFa
                    binding.textLocationSignUpCity.text = cityNameFa
                    binding.textLocationSignUpState.text = stateNameFa
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "fr") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("fr"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameFr: String = Address!![0].locality
                    var stateNameFr: String = Address!![0].adminArea
                    var countryNameFr: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameFr
                    binding.textLocationSignUpCity.text = cityNameFr
                    binding.textLocationSignUpState.text = stateNameFr
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "hi") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("hi"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameHi: String = Address!![0].locality
                    var stateNameHi: String = Address!![0].adminArea
                    var countryNameHi: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameHi
                    binding.textLocationSignUpCity.text = cityNameHi
                    binding.textLocationSignUpState.text = stateNameHi
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "de") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("de"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameDe: String = Address!![0].locality
                    var stateNameDe: String = Address!![0].adminArea
                    var countryNameDe: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameDe
                    binding.textLocationSignUpCity.text = cityNameDe
                    binding.textLocationSignUpState.text = stateNameDe
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "ps") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ps"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNamePs: String = Address!![0].locality
                    var stateNamePs: String = Address!![0].adminArea
                    var countryNamePs: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNamePs
                    binding.textLocationSignUpCity.text = cityNamePs
                    binding.textLocationSignUpState.text = stateNamePs
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "pt") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("pt"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNamePt: String = Address!![0].locality
                    var stateNamePt: String = Address!![0].adminArea
                    var countryNamePt: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNamePt
                    binding.textLocationSignUpCity.text = cityNamePt
                    binding.textLocationSignUpState.text = stateNamePt
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "tr") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("tr"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameTr: String = Address!![0].locality
                    var stateNameTr: String = Address!![0].adminArea
                    var countryNameTr: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameTr
                    binding.textLocationSignUpCity.text = cityNameTr
                    binding.textLocationSignUpState.text = stateNameTr
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The tag has only a language subtag, with no script or region.
        if (language == "zh") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("zh"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameZh: String = Address!![0].locality
                    var stateNameZh: String = Address!![0].adminArea
                    var countryNameZh: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameZh
                    binding.textLocationSignUpCity.text = cityNameZh
                    binding.textLocationSignUpState.text = stateNameZh
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "bn") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("bn"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameBn: String = Address!![0].locality
                    var stateNameBn: String = Address!![0].adminArea
                    var countryNameBn: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameBn
                    binding.textLocationSignUpCity.text = cityNameBn
                    binding.textLocationSignUpState.text = stateNameBn
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (language == "ru") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ru"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameRu: String = Address!![0].locality
                    var stateNameRu: String = Address!![0].adminArea
                    var countryNameRu: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameRu
                    binding.textLocationSignUpCity.text = cityNameRu
                    binding.textLocationSignUpState.text = stateNameRu
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "ja") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ja"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameJa: String = Address!![0].locality
                    var stateNameJa: String = Address!![0].adminArea
                    var countryNameJa: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameJa
                    binding.textLocationSignUpCity.text = cityNameJa
                    binding.textLocationSignUpState.text = stateNameJa
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "pa") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("pa"))
            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNamePa: String = Address!![0].locality
                    var stateNamePa: String = Address!![0].adminArea
                    var countryNamePa: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNamePa
                    binding.textLocationSignUpCity.text = cityNamePa
                    binding.textLocationSignUpState.text = stateNamePa
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (language == "ms") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ms"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameMs: String = Address!![0].locality
                    var stateNameMs: String = Address!![0].adminArea
                    var countryNameMs: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameMs
                    binding.textLocationSignUpCity.text = cityNameMs
                    binding.textLocationSignUpState.text = stateNameMs
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "jv") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("jv"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameJv: String = Address!![0].locality
                    var stateNameJv: String = Address!![0].adminArea
                    var countryNameJv: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameJv
                    binding.textLocationSignUpCity.text = cityNameJv
                    binding.textLocationSignUpState.text = stateNameJv
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "vi") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("vi"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameVi: String = Address!![0].locality
                    var stateNameVi: String = Address!![0].adminArea
                    var countryNameVi: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameVi
                    binding.textLocationSignUpCity.text = cityNameVi
                    binding.textLocationSignUpState.text = stateNameVi
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (language == "it") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("it"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameIt: String = Address!![0].locality
                    var stateNameIt: String = Address!![0].adminArea
                    var countryNameIt: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameIt
                    binding.textLocationSignUpCity.text = cityNameIt
                    binding.textLocationSignUpState.text = stateNameIt
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "ur") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ur"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameUr: String = Address!![0].locality
                    var stateNameUr: String = Address!![0].adminArea
                    var countryNameUr: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameUr
                    binding.textLocationSignUpCity.text = cityNameUr
                    binding.textLocationSignUpState.text = stateNameUr
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The tag "in" is passed to forLanguageTag as written. It is the same code used for the
        // "in" keys in the documents below.
        if (language == "in") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("in"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameIn: String = Address!![0].locality
                    var stateNameIn: String = Address!![0].adminArea
                    var countryNameIn: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameIn
                    binding.textLocationSignUpCity.text = cityNameIn
                    binding.textLocationSignUpState.text = stateNameIn
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "pl") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("pl"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNamePl: String = Address!![0].locality
                    var stateNamePl: String = Address!![0].adminArea
                    var countryNamePl: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNamePl
                    binding.textLocationSignUpCity.text = cityNamePl
                    binding.textLocationSignUpState.text = stateNamePl
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "sq") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("sq"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameSq: String = Address!![0].locality
                    var stateNameSq: String = Address!![0].adminArea
                    var countryNameSq: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameSq
                    binding.textLocationSignUpCity.text = cityNameSq
                    binding.textLocationSignUpState.text = stateNameSq
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "el") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("el"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameEl: String = Address!![0].locality
                    var stateNameEl: String = Address!![0].adminArea
                    var countryNameEl: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameEl
                    binding.textLocationSignUpCity.text = cityNameEl
                    binding.textLocationSignUpState.text = stateNameEl
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "uk") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("uk"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameUk: String = Address!![0].locality
                    var stateNameUk: String = Address!![0].adminArea
                    var countryNameUk: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameUk
                    binding.textLocationSignUpCity.text = cityNameUk
                    binding.textLocationSignUpState.text = stateNameUk
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "sw") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("sw"))


            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameSw: String = Address!![0].locality
                    var stateNameSw: String = Address!![0].adminArea
                    var countryNameSw: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameSw
                    binding.textLocationSignUpCity.text = cityNameSw
                    binding.textLocationSignUpState.text = stateNameSw
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (language == "ko") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ko"))

            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameKo: String = Address!![0].locality
                    var stateNameKo: String = Address!![0].adminArea
                    var countryNameKo: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameKo
                    binding.textLocationSignUpCity.text = cityNameKo
                    binding.textLocationSignUpState.text = stateNameKo
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "am") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("am"))
            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameAm: String = Address!![0].locality
                    var stateNameAm: String = Address!![0].adminArea
                    var countryNameAm: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameAm
                    binding.textLocationSignUpCity.text = cityNameAm
                    binding.textLocationSignUpState.text = stateNameAm
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "ta") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("ta"))
            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameTa: String = Address!![0].locality
                    var stateNameTa: String = Address!![0].adminArea
                    var countryNameTa: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameTa
                    binding.textLocationSignUpCity.text = cityNameTa
                    binding.textLocationSignUpState.text = stateNameTa
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (language == "te") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("te"))
            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameTe: String = Address!![0].locality
                    var stateNameTe: String = Address!![0].adminArea
                    var countryNameTe: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameTe
                    binding.textLocationSignUpCity.text = cityNameTe
                    binding.textLocationSignUpState.text = stateNameTe
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This is the last display block, and after it the views are final for this call.
        if (language == "th") {
            geoCoder = Geocoder(context!!, Locale.forLanguageTag("th"))
            try {
                var Address = geoCoder.getFromLocation(lat, lng, 1)
                if (Address!!.isNotEmpty()) {
                    var cityNameTh: String = Address!![0].locality
                    var stateNameTh: String = Address!![0].adminArea
                    var countryNameTh: String = Address!![0].countryName
                    binding.textLocationSignUpCountry.text = countryNameTh
                    binding.textLocationSignUpCity.text = cityNameTh
                    binding.textLocationSignUpState.text = stateNameTh
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Resolve the address in every supported language for the profile documents
        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ar"))
        // These lookups and the writes below share one try. An empty result, a null
        // locality/adminArea/countryName, or a geocoder error goes to its catch. When that
        // happens, none of the three info documents is written, the progress indicator is hidden
        // and the location button is enabled again. Three results are requested, but only the first is read.
        try {
        // The plain cityName, stateName and countryName come from this Arabic lookup and fill the
        // "ar" keys of the three documents.
        var Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityName: String = Address!![0].locality
        var stateName: String = Address!![0].adminArea
        var countryName: String = Address!![0].countryName

        // Address is reused for each locale. Each step overwrites it and reads only entry 0 before
        // the next lookup.
        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("en"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameEn: String = Address!![0].locality
        var stateNameEn: String = Address!![0].adminArea
        var countryNameEn: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("es"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameEs: String = Address!![0].locality
        var stateNameEs: String = Address!![0].adminArea
        var countryNameEs: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("fa"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameFa: String = Address!![0].locality
        var stateNameFa: String = Address!![0].adminArea
        var countryNameFa: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("fr"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameFr: String = Address!![0].locality
        var stateNameFr: String = Address!![0].adminArea
        var countryNameFr: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("hi"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameHi: String = Address!![0].locality
        var stateNameHi: String = Address!![0].adminArea
        var countryNameHi: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("de"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameDe: String = Address!![0].locality
        var stateNameDe: String = Address!![0].adminArea
        var countryNameDe: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ps"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNamePs: String = Address!![0].locality
        var stateNamePs: String = Address!![0].adminArea
        var countryNamePs: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("pt"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNamePt: String = Address!![0].locality
        var stateNamePt: String = Address!![0].adminArea
        var countryNamePt: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("tr"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameTr: String = Address!![0].locality
        var stateNameTr: String = Address!![0].adminArea
        var countryNameTr: String = Address!![0].countryName

        // Since every lookup shares the one try, a failure at any locale, say zh, means the
        // lookups for the locales after it are never attempted.
        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("zh"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameZh: String = Address!![0].locality
        var stateNameZh: String = Address!![0].adminArea
        var countryNameZh: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("bn"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameBn: String = Address!![0].locality
        var stateNameBn: String = Address!![0].adminArea
        var countryNameBn: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ru"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameRu: String = Address!![0].locality
        var stateNameRu: String = Address!![0].adminArea
        var countryNameRu: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ja"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameJa: String = Address!![0].locality
        var stateNameJa: String = Address!![0].adminArea
        var countryNameJa: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("pa"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNamePa: String = Address!![0].locality
        var stateNamePa: String = Address!![0].adminArea
        var countryNamePa: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ms"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameMs: String = Address!![0].locality
        var stateNameMs: String = Address!![0].adminArea
        var countryNameMs: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("jv"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameJv: String = Address!![0].locality
        var stateNameJv: String = Address!![0].adminArea
        var countryNameJv: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("vi"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameVi: String = Address!![0].locality
        var stateNameVi: String = Address!![0].adminArea
        var countryNameVi: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("it"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameIt: String = Address!![0].locality
        var stateNameIt: String = Address!![0].adminArea
        var countryNameIt: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ur"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameUr: String = Address!![0].locality
        var stateNameUr: String = Address!![0].adminArea
        var countryNameUr: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("in"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameIn: String = Address!![0].locality
        var stateNameIn: String = Address!![0].adminArea
        var countryNameIn: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("pl"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNamePl: String = Address!![0].locality
        var stateNamePl: String = Address!![0].adminArea
        var countryNamePl: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("sq"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameSq: String = Address!![0].locality
        var stateNameSq: String = Address!![0].adminArea
        var countryNameSq: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("el"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameEl: String = Address!![0].locality
        var stateNameEl: String = Address!![0].adminArea
        var countryNameEl: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("uk"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameUk: String = Address!![0].locality
        var stateNameUk: String = Address!![0].adminArea
        var countryNameUk: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("sw"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameSw: String = Address!![0].locality
        var stateNameSw: String = Address!![0].adminArea
        var countryNameSw: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ko"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameKo: String = Address!![0].locality
        var stateNameKo: String = Address!![0].adminArea
        var countryNameKo: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("am"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameAm: String = Address!![0].locality
        var stateNameAm: String = Address!![0].adminArea
        var countryNameAm: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("th"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameTh: String = Address!![0].locality
        var stateNameTh: String = Address!![0].adminArea
        var countryNameTh: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("ta"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameTa: String = Address!![0].locality
        var stateNameTa: String = Address!![0].adminArea
        var countryNameTa: String = Address!![0].countryName

        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("te"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameTe: String = Address!![0].locality
        var stateNameTe: String = Address!![0].adminArea
        var countryNameTe: String = Address!![0].countryName

        // This is the last lookup. Once it returns, every name the three maps need is available,
        // and the writes follow.
        geoCoder = Geocoder(requireContext(), Locale.forLanguageTag("mr"))
        Address = geoCoder.getFromLocation(lat, lng, 3)
        var cityNameMr: String = Address!![0].locality
        var stateNameMr: String = Address!![0].adminArea
        var countryNameMr: String = Address!![0].countryName


        // Each of the three maps combines fixed per-language titles, an empty valProfile, a
        // varProfile equal to the document ID prefix (5 for 05city), and one name per language
        // code taken from the lookup in that locale. For example, the "en" key holds locality from
        // the English geocoder, and "ar" holds cityName from the Arabic one.
        val docDataCity = mapOf(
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
            "valProfile" to "",
            "varProfile" to 5,
            "ar" to cityName,
            "es" to cityNameEs,
            "en" to cityNameEn,
            "fr" to cityNameFr,
            "pt" to cityNamePt,
            "fa" to cityNameFa,
            "zh" to cityNameZh,
            "hi" to cityNameHi,
            "de" to cityNameDe,
            "pa" to cityNamePa,
            "ps" to cityNamePs,
            "it" to cityNameIt,
            "vi" to cityNameVi,
            "ja" to cityNameJa,
            "jv" to cityNameJv,
            "ur" to cityNameUr,
            "ms" to cityNameMs,
            "ru" to cityNameRu,
            "tr" to cityNameTr,
            "bn" to cityNameBn,
            "in" to cityNameIn,
            "el" to cityNameEl,
            "sq" to cityNameSq,
            "uk" to cityNameUk,
            "pl" to cityNamePl,
            "sw" to cityNameSw,
            "ko" to cityNameKo,
            "am" to cityNameAm,
            "th" to cityNameTh,
            "ta" to cityNameTa,
            "te" to cityNameTe,
            "mr" to cityNameMr


            )

        // merge leaves other fields of 05city in place, and only success is logged. The three
        // documents are sent one after another without waiting for each other. The two-digit
        // prefixes keep 05city, 06state, 07country and 08location in numeric order when the IDs
        // are compared as strings.
        usersInfo.document(currentUsersId).collection("info").document("05city")
            .set(docDataCity,SetOptions.merge())
            .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }

        ////state
        val docDataState = mapOf(
            "arTitle" to "الولاية",
            "enTitle" to "state",
            "frTitle" to "l'état",
            "esTitle" to "el estado",
            "faTitle" to "استانداری",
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
            "valProfile" to "",
            "varProfile" to 6,
            "ar" to stateName,
            "es" to stateNameEs,
            "en" to stateNameEn,
            "fr" to stateNameFr,
            "pt" to stateNamePt,
            "fa" to stateNameFa,
            "zh" to stateNameZh,
            "de" to stateNameDe,
            "hi" to stateNameHi,
            "it" to stateNameIt,
            "vi" to stateNameVi,
            "ps" to stateNamePs,
            "pa" to stateNamePa,
            "ja" to stateNameJa,
            "jv" to stateNameJv,
            "ur" to stateNameUr,
            "ms" to stateNameMs,
            "ru" to stateNameRu,
            "tr" to stateNameTr,
            "bn" to stateNameBn,
            "in" to stateNameIn,
            "el" to stateNameEl,
            "sq" to stateNameSq,
            "uk" to stateNameUk,
            "pl" to stateNamePl,
            "sw" to stateNameSw,
            "ko" to stateNameKo,
            "am" to stateNameAm,
            "th" to stateNameTh,
            "ta" to stateNameTa,
            "te" to stateNameTe,
            "mr" to stateNameMr


            )

        // Holds the adminArea names from each locale, with varProfile 6 matching the 06state
        // prefix. Merging and logging work as for the city document.
        usersInfo.document(currentUsersId).collection("info").document("06state")
            .set(docDataState,SetOptions.merge())
            .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }

        ////country
        val docDataCountry = mapOf(
            "arTitle" to "الدولة",
            "enTitle" to "country",
            "frTitle" to "Pays",
            "esTitle" to "País",
            "faTitle" to "کشور",
            "deTitle" to "Land",
            "paTitle" to "ਦੇਸ਼",
            "zhTitle" to "国家",
            "psTitle" to "هېواد",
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
            "valProfile" to "",
            "varProfile" to 7,
            "ar" to countryName,
            "es" to countryNameEs,
            "en" to countryNameEn,
            "fr" to countryNameFr,
            "pt" to countryNamePt,
            "fa" to countryNameFa,
            "zh" to countryNameZh,
            "hi" to countryNameHi,
            "de" to countryNameDe,
            "ja" to countryNameJa,
            "it" to countryNameIt,
            "ps" to countryNamePs,
            "ru" to countryNameRu,
            "pa" to countryNamePa,
            "jv" to countryNameJv,
            "ur" to countryNameUr,
            "vi" to countryNameVi,
            "ms" to countryNameMs,
            "tr" to countryNameTr,
            "bn" to countryNameBn,
            "in" to countryNameIn,
            "el" to countryNameEl,
            "sq" to countryNameSq,
            "uk" to countryNameUk,
            "pl" to countryNamePl,
            "sw" to countryNameSw,
            "ko" to countryNameKo,
            "am" to countryNameAm,
            "th" to countryNameTh,
            "ta" to countryNameTa,
            "te" to countryNameTe,
            "mr" to countryNameMr


            )

        // Holds the countryName values from each locale, with varProfile 7 matching the 07country
        // prefix.
        usersInfo.document(currentUsersId).collection("info").document("07country")
            .set(docDataCountry,SetOptions.merge())
            .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }

        // Runs as soon as the three writes are sent, not when they finish. With the location
        // button hidden, onStart stops disabling save on later starts. Save keeps whatever enabled
        // state it had, normally the one the location click set.
        binding.progressLocationSignUp.visibility = View.INVISIBLE
        binding.buttonLocationSignUpSave.visibility = View.VISIBLE
        binding.buttonLocationSignUp.visibility= View.INVISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
            // After a failed lookup, the location button is enabled again so the user can retry.
            // The save button's visibility is left as it was.
            binding.progressLocationSignUp.visibility = View.INVISIBLE
            binding.buttonLocationSignUp.isEnabled = true
        }
        // Callers put this fixed string into textLocationSignUp. The place names reach the user
        // only through the three views set above.
        return "Waiting for GPS signal…"
    }
}
