/*
 * Hosts the app's main screen: a navigation drawer bound to a NavController, ads, a drawer header
 * filled from the signed-in user's Firestore profile, and preference-driven theme, language and
 * update checks. onCreate builds the layout, starts loading ads and wires the drawer destinations.
 * onStart runs after onCreate and again on every return to the foreground, so it reapplies the
 * saved theme and locale, compares the cloud version with versionVal and refreshes the location
 * values each time. Both profile reads go through getUserInformation, which fetches the user's
 * document and calls back only when the read succeeds. The interstitial ad is shared between its
 * load callback and a delayed show.
 */
package com.melvilio.elzajeeldz

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.startapp.sdk.adsbase.StartAppSDK
import com.melvilio.elzajeeldz.databinding.ActivityMainBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.UsersInformationStart
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class MainActivity : AppCompatActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    /**
     * Set by the load callback in onCreate and read by the delayed runnable; it stays null if
     * loading failed or had not finished.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Lazy, so the Firestore client is first fetched inside getUserInformation; db below gets the
     * same default instance through the ktx accessor and serves the update check.
     */
    private val firestoreInstance:
            FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    val db = Firebase.firestore
    /**
     * Turns profile image paths into storage references that Glide can load.
     */
    private val storageInstance:
            FirebaseStorage by lazy { FirebaseStorage.getInstance() }


    override fun onStart() {

        super.onStart()
        // The theme is stored as the text "true" or "false". A missing key reads as "false", so
        // day mode is the default, and any other value leaves the current night mode unchanged.
        val settings = getSharedPreferences("theme", MODE_PRIVATE)
        val theme: String = settings.getString("Light_dark_theme", "false").toString()
        if (theme == "true") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        if (theme == "false") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // The language code defaults to "en". A fresh Configuration holding only this locale is
        // pushed into the base context's resources, so later string lookups use it.
        val appPrefs = this.getSharedPreferences("settings", MODE_PRIVATE)
        val langName = appPrefs.getString("my_lang", "en")
        val locale = Locale(langName.toString())
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )


        // The update mode is a string: "1" asks with a dialog, "2" only shows a toast, and the
        // default "0" or any other value does nothing when the versions differ.
        val settingsAutoUpdate = getSharedPreferences("update", MODE_PRIVATE)
        val autoUpdate: String = settingsAutoUpdate.getString("update", "0").toString()
        val docRefCheckUpdate = db.collection("update").document("version")
        docRefCheckUpdate.get()
            .addOnSuccessListener { document ->
                Log.d("Exist", "AugmentSnaDoctors da: " + document.data)
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    // If the field is absent, getString returns null and toString turns it into
                    // the text "null", which is compared with versionVal like any other value.
                    val valUpdateCloud: String = document.getString("version").toString()
                    if (valUpdateCloud != versionVal && autoUpdate == "1") {
                        val builder =
                            AlertDialog.Builder(this)
                                .setMessage(getString(R.string.update_new_v))

                        // Accepting opens UpdateActivity and finishes this activity, so Back does
                        // not return here; Cancel only closes the dialog.
                        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                            val intent = Intent(this, UpdateActivity::class.java)
                            startActivity(intent)
                            Toast.makeText(
                                this,
                                getString(R.string.show_new_version),
                                Toast.LENGTH_SHORT
                            ).show()
                            finish()
                        }
                        builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->

                        }
                        val dialog: AlertDialog = builder.create()
                        dialog.show()
                    }
                    if (valUpdateCloud != versionVal && autoUpdate == "2") {
                        Toast.makeText(
                            this,
                            getString(R.string.auto_update),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }

            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with", exception)
            }


        //get location
        getUserInformation { userInformation ->
            if (!userInformation.country.equals(
                    "null"
                )
            ) {
                // All location handling is skipped when the profile's country is the literal text
                // "null".
                val text = mState
                // State names shorter than 8 characters are copied straight from the profile
                // without asking. This guard also ensures the two substring calls below have at
                // least 8 characters to work with.
                if (text.length < 8) {
                    mCountry = userInformation.country
                    mState = userInformation.state
                    mCity = userInformation.city
                } else {
                    val second = text.substring(0, 6)
                    // Example: for mState "Wilaya X City", the last 8 characters are "a X City",
                    // not "Province", so the first prompt shows. The prefix "Wilaya" also matches,
                    // so the second prompt shows as well.
                    val three = text.substring(text.length - 8)
                    if (three != "Province") {
                        val builder = AlertDialog.Builder(this)
                            .setIcon(R.drawable.location_128)
                            .setTitle(getString(R.string.get_address_local))
                            .setMessage(getString(R.string.get_location))
                        // Confirming re-reads the profile and overwrites the three location
                        // values. There is no negative button, so dismissing the dialog keeps the
                        // old values.
                        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                            getUserInformation { userInformation ->
                                mCountry = userInformation.country
                                mState = userInformation.state
                                mCity = userInformation.city
                            }
                        }.show()
                    }
                    if (second == "Wilaya") {
                        val builder = AlertDialog.Builder(this)
                            .setIcon(R.drawable.location_128)
                            .setTitle(getString(R.string.get_address_local))
                            .setMessage(getString(R.string.get_location))
                        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                            getUserInformation { userInformation ->
                                mCountry = userInformation.country
                                mState = userInformation.state
                                mCity = userInformation.city
                            }
                        }.show()
                    }
                }

                // Set whenever the country is not "null", whichever branch ran above.
                nCountry = userInformation.country
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating and setting the content view must come before setSupportActionBar,
        // findViewById and findNavController, because all of them look up views in this layout.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this)
        // Records consent as granted, stamped with the current time.
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), true)
        //native ad
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        // A loaded native ad is destroyed only if the activity is already gone; otherwise it is
        // not attached to any view here.
        val adLoader = AdLoader.Builder(
            this,
            "YOUR_NATIVE_AD_UNIT_ID"
        )
            .forNativeAd {
                if (isDestroyed) {
                    it.destroy()
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    // Methods in the NativeAdOptions.Builder class can be
                    // used here to specify individual options settings.
                    .build()
            )
            .build()
        adLoader.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
        // Loads asynchronously; the result is kept in mInterstitialAd for the delayed show below.
        InterstitialAd.load(this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Handle the error
                    Log.d(ContentValues.TAG, adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Ad was loaded.
                    Log.d(ContentValues.TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })

        // Shows the interstitial once, 3000 ms after onCreate, and only if loading had already
        // succeeded by then. An ad that loads later is kept but is not shown by this code.
        Handler(Looper.getMainLooper()).postDelayed({

            if (mInterstitialAd != null) {
                mInterstitialAd?.show(this)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }

        }, 3000)

        //user info
        getUserInformation { user ->
            val userName: TextView = findViewById(R.id.textUserHeader)
            val userEmail: TextView = findViewById(R.id.textHeaderEmail)
            val userImage: CircleImageView = findViewById(R.id.imageHeader)
            userName.text = user.name
            userEmail.text = user.email
            val picture = user.profileImage
            // An empty image path keeps the layout's default image. Otherwise the path is resolved
            // as a storage reference, and Glide shows the placeholder until the image loads.
            if (picture.isNotEmpty()) {
                val storageRef =
                    storageInstance.getReference(user.profileImage)
                GlideApp.with(this)
                    .load(storageRef).placeholder(R.drawable.ic_account_circle)
                    .into(userImage)
            }
            // onStart sets nCountry too, so whichever profile read finishes last decides its
            // value.
            nCountry = user.country
        }

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.my_nav_host)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.add_list_navigation,
                R.id.animals_navigation,
                R.id.associations_navigation,
                R.id.aboutFragment,
                R.id.guarantor_navigation,
                R.id.industry_navigation,
                R.id.informations_navigation,
                R.id.exitFragment,
                R.id.updateActivity,
                R.id.languageActivity,
                R.id.favorite_navigation,
                R.id.handmade_navigation,
                R.id.health_navigation,
                R.id.visit_card_navigation,
                R.id.transport_navigation,
                R.id.take_me_with_you_navigation,
                R.id.tourist_navigation,
                R.id.mainFragment,
                R.id.marketplace_navigation,
                R.id.mosque_navigation,
                R.id.maps_navigation,
                R.id.nurseries_navigation,
                R.id.real_estate_navigation,
                R.id.settings_navigation,
                R.id.constructions_materials_navigation,
                R.id.services_navigation
            ), drawerLayout,
            fallbackOnNavigateUpListener = {
                // Custom behaviour for cases when NavController cannot handle Up navigation
                // e.g. Return true if Up was handled, or false to trigger the OnBackPressedDispatcher
                false
            }
        )


        // Keeps the toolbar title and drawer icon in step with the current destination, and makes
        // drawer item clicks navigate.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.my_nav_host)
        // navigateUp opens the drawer at a top-level destination and pops the back stack
        // otherwise; the default handling runs only if it returns false.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    //get user information
    private fun getUserInformation(onComplete: (UsersInformationStart) -> Unit) {
        // With no signed-in user, the string template produces "users/null".
        val uid = "users/${FirebaseAuth.getInstance().currentUser?.uid}"

        firestoreInstance.document(uid).get()
            .addOnSuccessListener {
                // Failed reads and documents that map to null are ignored, so onComplete runs at
                // most once per call and may never run.
                val user = it.toObject(UsersInformationStart::class.java)
                if (user != null) {
                    onComplete(user)
                }

            }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true shows the options menu, with no items added to it.
        return true
    }

}
