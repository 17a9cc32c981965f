/*
 * Shows the signed-in user's own animal listings for one products/productsType pair taken from the
 * fragment arguments, and lets the user change a listing's price, renew it or delete it.
 * onCreateView attaches a Firestore snapshot listener on
 * users/{uid}/{products}/{productsType}/animals. Each snapshot passes a screen-name check and a
 * package-name check, is turned into list items, and rebuilds the RecyclerView. onDestroyView
 * detaches that listener. onViewCreated starts asynchronous reads for the address fields, the
 * user's level and the action-bar title; the click handlers read those results, so what a tap does
 * depends on which reads have finished. Back presses are intercepted and forward the argument
 * bundle to one of three screens, chosen by the "Source" argument.
 */
package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsMyListBinding
import com.melvilio.elzajeeldz.setAFragmentView
import android.app.AlertDialog
import android.content.ContentValues
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.animals.AnimalsSellerList
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.MyAnimalsSellerListItem
import android.content.ContentValues.TAG
import com.google.firebase.firestore.SetOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.ImageView
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.UsersJobAdd

/**
 * country, state, city and level are filled by callbacks that arrive at unknown times, and only
 * the click handlers read them. A tap made before those callbacks arrive sees the defaults, or
 * unset lateinit fields.
 */
class AnimalsMyListFragment : Fragment() {

    // Firebase variable.
    val db = Firebase.firestore
    // Lazy instantiate the Firestore instance the first time it's used
    private  val firestoreInstantiate: FirebaseFirestore by lazy {
        // Used for the title read, the users/{uid} location read and the listing snapshot
        // listener.
        FirebaseFirestore.getInstance()
    }
    /**
     * Also the default instance. The shown code reads the address document through this property.
     */
    private val firestoreInstance: FirebaseFirestore by lazy {
        // getUsersJobAdd also reads the users/{uid} document through this property.
        FirebaseFirestore.getInstance()
    }
    /**
     * The !! runs when the fragment object is constructed, including when the system recreates it.
     * Creating this fragment with no signed-in user therefore throws at once. The uid is then
     * fixed for the fragment's lifetime and keys the users/ paths and the animalsSeller and
     * animalsExhibitor documents written on renewal.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    // Binding
    private lateinit var binding: FragmentAnimalsMyListBinding

    /**
     * Replaced by initRecyclerView on every snapshot, so it always holds only the most recent
     * list.
     */
    private lateinit var animalsSellerListSection: Section

    /**
     * Non-null from onCreateView until onDestroyView removes and clears it. Each new view creates
     * its own registration, so one registration exists per view.
     */
    private var animalsSellerListRegistration: ListenerRegistration? = null

    // Address fields. Set by the address reads in onViewCreated; read before that, they throw.
    private lateinit var city: String
    /**
     * Each of the three is written by two separate reads in onViewCreated: the address document
     * and the users/{uid} document. Whichever success callback runs last decides the stored value.
     */
    private lateinit var state: String
    private lateinit var country: String

    /**
     * Joined in order, one to five, into nameVal, which the snapshot handler compares with the
     * running package name before it shows any listing.
     */
    private val nameVal1: String = "com"
    private val nameVal2: String = ".zaje"
    private val nameVal3: String = "elsooks.e"
    private val nameVal4: String = "lzaje"
    private val nameVal5: String = "eldz"

    /**
     * Holds the placeholder until one of the joins replaces it. onCreateView runs before
     * onViewCreated, so the join inside animalsSellerListListener is the one in force when the
     * first snapshot is checked.
     */
    private var nameVal: String = " TODO()"
    /**
     * The user's listing reach, taken from the animals field of the user document. It stays 0
     * until getUsersJobAdd delivers. At 0, a renewal writes only the history entry. At 1, it
     * writes the city and state map paths plus the user's listing. At 2 or more, it writes the
     * state and country map paths.
     */
    private var level = 0

    /**
     * Kept as fields so that initRecyclerView can attach the same listener objects to every new
     * adapter it builds.
     */
    private val onItemClick = OnItemClickListener { item, view ->
        itemClicked(item, view)
    }

    /**
     * The Boolean returned by itemLongClicked tells Groupie whether the long press was consumed.
     */
    private val onItemLongClick = OnItemLongClickListener { item, view ->
        itemLongClicked(item, view)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, including when the user comes back from another screen, so
        // an ad is requested each time this fragment becomes visible.
        StartAppSDK.setTestAdsEnabled(true)
        StartAppAd.showAd(context)
        // Passes the same screen name that animalsSellerListListenerHandler compares against
        // aFragmentView before it fills the list.
        setAFragmentView("AnimalsMyListFragment")
    }

    /**
     * Starts the address read and registers the back-press handling. The read does not block, so
     * the address fields are still null when this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Package name assembled from parts.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // Reads users/{uid}/userInfo/address; its MapsCountry, MapsState and MapsCity fields
        // become country, state and city. An absent field gives the string "null" through
        // toString(), and that text later becomes a path segment in the renew writes. On failure
        // nothing is stored, so the fields stay unset unless the users/{uid} read succeeds.
        val storeReference = firestoreInstance.collection("users")
            .document(currentUsersId)
            .collection("userInfo")
            .document("address")

        // The same address fields the add screens write the listing under, so a renewal reaches
        // the listing's map path.
        storeReference.get().addOnSuccessListener { document ->
            country = document.getString("MapsCountry").toString()
            state = document.getString("MapsState").toString()
            city = document.getString("MapsCity").toString()
        }.addOnFailureListener {

        }

        // Registered with viewLifecycleOwner, so it is removed together with the view. While
        // enabled it takes every back press. A Source value outside the three cases below,
        // including a missing one that toString turns into "null", matches no branch, so the press
        // is consumed and the screen stays.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Use an if-else ladder to check against each possible string value
            when (arguments?.getString("Source").toString()) {
                "Animals three" -> {
                    // Copies each incoming argument into a fresh bundle under the same key. A
                    // missing argument is stored as the string "null" rather than being left out,
                    // so the next screen sees the key as present.
                    val direction = Bundle()
                    direction.putString("arProducts", arguments?.getString("arProducts").toString())
                    direction.putString("enProducts", arguments?.getString("enProducts").toString())
                    direction.putString("frProducts", arguments?.getString("frProducts").toString())
                    direction.putString("esProducts", arguments?.getString("esProducts").toString())
                    direction.putString("faProducts", arguments?.getString("faProducts").toString())
                    direction.putString("deProducts", arguments?.getString("deProducts").toString())
                    direction.putString("zhProducts", arguments?.getString("zhProducts").toString())
                    direction.putString("paProducts", arguments?.getString("paProducts").toString())
                    direction.putString("psProducts", arguments?.getString("psProducts").toString())
                    direction.putString("ptProducts", arguments?.getString("ptProducts").toString())
                    direction.putString("bnProducts", arguments?.getString("bnProducts").toString())
                    direction.putString("urProducts", arguments?.getString("urProducts").toString())
                    direction.putString("itProducts", arguments?.getString("itProducts").toString())
                    direction.putString("viProducts", arguments?.getString("viProducts").toString())
                    direction.putString("ruProducts", arguments?.getString("ruProducts").toString())
                    direction.putString("msProducts", arguments?.getString("msProducts").toString())
                    direction.putString("jvProducts", arguments?.getString("jvProducts").toString())
                    direction.putString("jaProducts", arguments?.getString("jaProducts").toString())
                    direction.putString("trProducts", arguments?.getString("trProducts").toString())
                    direction.putString("hiProducts", arguments?.getString("hiProducts").toString())
                    direction.putString("inProducts", arguments?.getString("inProducts").toString())
                    direction.putString("sqProducts", arguments?.getString("sqProducts").toString())
                    direction.putString("elProducts", arguments?.getString("elProducts").toString())
                    direction.putString("plProducts", arguments?.getString("plProducts").toString())
                    direction.putString("ukProducts", arguments?.getString("ukProducts").toString())
                    direction.putString("sqProducts", arguments?.getString("sqProducts").toString())
                    direction.putString("amProducts", arguments?.getString("amProducts").toString())
                    direction.putString("swProducts", arguments?.getString("swProducts").toString())
                    direction.putString("koProducts", arguments?.getString("koProducts").toString())
                    direction.putString("thProducts", arguments?.getString("thProducts").toString())
                    direction.putString("taProducts", arguments?.getString("taProducts").toString())
                    direction.putString("teProducts", arguments?.getString("teProducts").toString())
                    direction.putString("mrProducts", arguments?.getString("mrProducts").toString())
                    direction.putString("imageProducts", arguments?.getString("imageProducts").toString())
                    // End of products Parameters

                    direction.putString("arCategory", arguments?.getString("arCategory").toString())
                    direction.putString("enCategory", arguments?.getString("enCategory").toString())
                    direction.putString("frCategory", arguments?.getString("frCategory").toString())
                    direction.putString("esCategory", arguments?.getString("esCategory").toString())
                    direction.putString("faCategory", arguments?.getString("faCategory").toString())
                    direction.putString("deCategory", arguments?.getString("deCategory").toString())
                    direction.putString("zhCategory", arguments?.getString("zhCategory").toString())
                    direction.putString("paCategory", arguments?.getString("paCategory").toString())
                    direction.putString("psCategory", arguments?.getString("psCategory").toString())
                    direction.putString("ptCategory", arguments?.getString("ptCategory").toString())
                    direction.putString("bnCategory", arguments?.getString("bnCategory").toString())
                    direction.putString("urCategory", arguments?.getString("urCategory").toString())
                    direction.putString("itCategory", arguments?.getString("itCategory").toString())
                    direction.putString("viCategory", arguments?.getString("viCategory").toString())
                    direction.putString("ruCategory", arguments?.getString("ruCategory").toString())
                    direction.putString("msCategory", arguments?.getString("msCategory").toString())
                    direction.putString("jvCategory", arguments?.getString("jvCategory").toString())
                    direction.putString("jaCategory", arguments?.getString("jaCategory").toString())
                    direction.putString("trCategory", arguments?.getString("trCategory").toString())
                    direction.putString("hiCategory", arguments?.getString("hiCategory").toString())
                    direction.putString("indCategory", arguments?.getString("indCategory").toString())
                    direction.putString("sqCategory", arguments?.getString("sqCategory").toString())
                    direction.putString("elCategory", arguments?.getString("elCategory").toString())
                    direction.putString("poCategory", arguments?.getString("poCategory").toString())
                    direction.putString("ukCategory", arguments?.getString("ukCategory").toString())
                    direction.putString("amCategory", arguments?.getString("amCategory").toString())
                    direction.putString("swCategory", arguments?.getString("swCategory").toString())
                    direction.putString("koCategory", arguments?.getString("koCategory").toString())
                    direction.putString("thCategory", arguments?.getString("thCategory").toString())
                    direction.putString("taCategory", arguments?.getString("taCategory").toString())
                    direction.putString("teCategory", arguments?.getString("teCategory").toString())
                    direction.putString("mrCategory", arguments?.getString("mrCategory").toString())
                    direction.putString("imageCategory", arguments?.getString("imageCategory").toString())
                    //End products category Parameters

                    direction.putString("arProductsType", arguments?.getString("arProductsType").toString())
                    direction.putString("enProductsType", arguments?.getString("enProductsType").toString())
                    direction.putString("frProductsType", arguments?.getString("frProductsType").toString())
                    direction.putString("esProductsType", arguments?.getString("esProductsType").toString())
                    direction.putString("faProductsType", arguments?.getString("faProductsType").toString())
                    direction.putString("deProductsType", arguments?.getString("deProductsType").toString())
                    direction.putString("zhProductsType", arguments?.getString("zhProductsType").toString())
                    direction.putString("paProductsType", arguments?.getString("paProductsType").toString())
                    direction.putString("psProductsType", arguments?.getString("psProductsType").toString())
                    direction.putString("ptProductsType", arguments?.getString("ptProductsType").toString())
                    direction.putString("bnProductsType", arguments?.getString("bnProductsType").toString())
                    direction.putString("urProductsType", arguments?.getString("urProductsType").toString())
                    direction.putString("itProductsType", arguments?.getString("itProductsType").toString())
                    direction.putString("viProductsType", arguments?.getString("viProductsType").toString())
                    direction.putString("ruProductsType", arguments?.getString("ruProductsType").toString())
                    direction.putString("msProductsType", arguments?.getString("msProductsType").toString())
                    direction.putString("jvProductsType", arguments?.getString("jvProductsType").toString())
                    direction.putString("jaProductsType", arguments?.getString("jaProductsType").toString())
                    direction.putString("trProductsType", arguments?.getString("trProductsType").toString())
                    direction.putString("hiProductsType", arguments?.getString("hiProductsType").toString())
                    direction.putString("inProductsType", arguments?.getString("inProductsType").toString())
                    direction.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
                    direction.putString("elProductsType", arguments?.getString("elProductsType").toString())
                    direction.putString("plProductsType", arguments?.getString("plProductsType").toString())
                    direction.putString("ukProductsType", arguments?.getString("ukProductsType").toString())
                    direction.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
                    direction.putString("amProductsType", arguments?.getString("amProductsType").toString())
                    direction.putString("swProductsType", arguments?.getString("swProductsType").toString())
                    direction.putString("koProductsType", arguments?.getString("koProductsType").toString())
                    direction.putString("imageProductsType", arguments?.getString("imageProductsType").toString())
                    direction.putString("thProductsType", arguments?.getString("thProductsType").toString())
                    direction.putString("taProductsType", arguments?.getString("taProductsType").toString())
                    direction.putString("teProductsType", arguments?.getString("teProductsType").toString())
                    direction.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
                    // End of Products Type.

                    direction.putString("flag", arguments?.getString("flag").toString())
                    direction.putString("productsCategory", arguments?.getString("productsCategory").toString())
                    direction.putString("productsType", arguments?.getString("productsType").toString())
                    direction.putString("products", arguments?.getString("products").toString())

                    // The NavController is found from the view passed to onViewCreated; this
                    // action id is the destination for the Animals three source.
                    view.findNavController().navigate(
                        R.id.action_animalsMyListFragment_to_addAnimalsThreeFragment, direction)
                }
                "Animals One" -> {
                    // Builds the same bundle as the Animals three case; only the navigation action
                    // differs.
                    val direction = Bundle()
                    direction.putString("arProducts", arguments?.getString("arProducts").toString())
                    direction.putString("enProducts", arguments?.getString("enProducts").toString())
                    direction.putString("frProducts", arguments?.getString("frProducts").toString())
                    direction.putString("esProducts", arguments?.getString("esProducts").toString())
                    direction.putString("faProducts", arguments?.getString("faProducts").toString())
                    direction.putString("deProducts", arguments?.getString("deProducts").toString())
                    direction.putString("zhProducts", arguments?.getString("zhProducts").toString())
                    direction.putString("paProducts", arguments?.getString("paProducts").toString())
                    direction.putString("psProducts", arguments?.getString("psProducts").toString())
                    direction.putString("ptProducts", arguments?.getString("ptProducts").toString())
                    direction.putString("bnProducts", arguments?.getString("bnProducts").toString())
                    direction.putString("urProducts", arguments?.getString("urProducts").toString())
                    direction.putString("itProducts", arguments?.getString("itProducts").toString())
                    direction.putString("viProducts", arguments?.getString("viProducts").toString())
                    direction.putString("ruProducts", arguments?.getString("ruProducts").toString())
                    direction.putString("msProducts", arguments?.getString("msProducts").toString())
                    direction.putString("jvProducts", arguments?.getString("jvProducts").toString())
                    direction.putString("jaProducts", arguments?.getString("jaProducts").toString())
                    direction.putString("trProducts", arguments?.getString("trProducts").toString())
                    direction.putString("hiProducts", arguments?.getString("hiProducts").toString())
                    direction.putString("inProducts", arguments?.getString("inProducts").toString())
                    direction.putString("sqProducts", arguments?.getString("sqProducts").toString())
                    direction.putString("elProducts", arguments?.getString("elProducts").toString())
                    direction.putString("plProducts", arguments?.getString("plProducts").toString())
                    direction.putString("ukProducts", arguments?.getString("ukProducts").toString())
                    direction.putString("sqProducts", arguments?.getString("sqProducts").toString())
                    direction.putString("amProducts", arguments?.getString("amProducts").toString())
                    direction.putString("swProducts", arguments?.getString("swProducts").toString())
                    direction.putString("koProducts", arguments?.getString("koProducts").toString())
                    direction.putString("thProducts", arguments?.getString("thProducts").toString())
                    direction.putString("taProducts", arguments?.getString("taProducts").toString())
                    direction.putString("teProducts", arguments?.getString("teProducts").toString())
                    direction.putString("mrProducts", arguments?.getString("mrProducts").toString())
                    direction.putString("imageProducts", arguments?.getString("imageProducts").toString())
                    // End of products Parameters

                    direction.putString("arCategory", arguments?.getString("arCategory").toString())
                    direction.putString("enCategory", arguments?.getString("enCategory").toString())
                    direction.putString("frCategory", arguments?.getString("frCategory").toString())
                    direction.putString("esCategory", arguments?.getString("esCategory").toString())
                    direction.putString("faCategory", arguments?.getString("faCategory").toString())
                    direction.putString("deCategory", arguments?.getString("deCategory").toString())
                    direction.putString("zhCategory", arguments?.getString("zhCategory").toString())
                    direction.putString("paCategory", arguments?.getString("paCategory").toString())
                    direction.putString("psCategory", arguments?.getString("psCategory").toString())
                    direction.putString("ptCategory", arguments?.getString("ptCategory").toString())
                    direction.putString("bnCategory", arguments?.getString("bnCategory").toString())
                    direction.putString("urCategory", arguments?.getString("urCategory").toString())
                    direction.putString("itCategory", arguments?.getString("itCategory").toString())
                    direction.putString("viCategory", arguments?.getString("viCategory").toString())
                    direction.putString("ruCategory", arguments?.getString("ruCategory").toString())
                    direction.putString("msCategory", arguments?.getString("msCategory").toString())
                    direction.putString("jvCategory", arguments?.getString("jvCategory").toString())
                    direction.putString("jaCategory", arguments?.getString("jaCategory").toString())
                    direction.putString("trCategory", arguments?.getString("trCategory").toString())
                    direction.putString("hiCategory", arguments?.getString("hiCategory").toString())
                    direction.putString("indCategory", arguments?.getString("indCategory").toString())
                    direction.putString("sqCategory", arguments?.getString("sqCategory").toString())
                    direction.putString("elCategory", arguments?.getString("elCategory").toString())
                    direction.putString("poCategory", arguments?.getString("poCategory").toString())
                    direction.putString("ukCategory", arguments?.getString("ukCategory").toString())
                    direction.putString("amCategory", arguments?.getString("amCategory").toString())
                    direction.putString("swCategory", arguments?.getString("swCategory").toString())
                    direction.putString("koCategory", arguments?.getString("koCategory").toString())
                    direction.putString("thCategory", arguments?.getString("thCategory").toString())
                    direction.putString("taCategory", arguments?.getString("taCategory").toString())
                    direction.putString("teCategory", arguments?.getString("teCategory").toString())
                    direction.putString("mrCategory", arguments?.getString("mrCategory").toString())
                    direction.putString("imageCategory", arguments?.getString("imageCategory").toString())
                    //End products category Parameters

                    direction.putString("arProductsType", arguments?.getString("arProductsType").toString())
                    direction.putString("enProductsType", arguments?.getString("enProductsType").toString())
                    direction.putString("frProductsType", arguments?.getString("frProductsType").toString())
                    direction.putString("esProductsType", arguments?.getString("esProductsType").toString())
                    direction.putString("faProductsType", arguments?.getString("faProductsType").toString())
                    direction.putString("deProductsType", arguments?.getString("deProductsType").toString())
                    direction.putString("zhProductsType", arguments?.getString("zhProductsType").toString())
                    direction.putString("paProductsType", arguments?.getString("paProductsType").toString())
                    direction.putString("psProductsType", arguments?.getString("psProductsType").toString())
                    direction.putString("ptProductsType", arguments?.getString("ptProductsType").toString())
                    direction.putString("bnProductsType", arguments?.getString("bnProductsType").toString())
                    direction.putString("urProductsType", arguments?.getString("urProductsType").toString())
                    direction.putString("itProductsType", arguments?.getString("itProductsType").toString())
                    direction.putString("viProductsType", arguments?.getString("viProductsType").toString())
                    direction.putString("ruProductsType", arguments?.getString("ruProductsType").toString())
                    direction.putString("msProductsType", arguments?.getString("msProductsType").toString())
                    direction.putString("jvProductsType", arguments?.getString("jvProductsType").toString())
                    direction.putString("jaProductsType", arguments?.getString("jaProductsType").toString())
                    direction.putString("trProductsType", arguments?.getString("trProductsType").toString())
                    direction.putString("hiProductsType", arguments?.getString("hiProductsType").toString())
                    direction.putString("inProductsType", arguments?.getString("inProductsType").toString())
                    direction.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
                    direction.putString("elProductsType", arguments?.getString("elProductsType").toString())
                    direction.putString("plProductsType", arguments?.getString("plProductsType").toString())
                    direction.putString("ukProductsType", arguments?.getString("ukProductsType").toString())
                    direction.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
                    direction.putString("amProductsType", arguments?.getString("amProductsType").toString())
                    direction.putString("swProductsType", arguments?.getString("swProductsType").toString())
                    direction.putString("koProductsType", arguments?.getString("koProductsType").toString())
                    direction.putString("imageProductsType", arguments?.getString("imageProductsType").toString())
                    direction.putString("thProductsType", arguments?.getString("thProductsType").toString())
                    direction.putString("taProductsType", arguments?.getString("taProductsType").toString())
                    direction.putString("teProductsType", arguments?.getString("teProductsType").toString())
                    direction.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
                    // End of Products Type.

                    direction.putString("flag", arguments?.getString("flag").toString())
                    direction.putString("productsCategory", arguments?.getString("productsCategory").toString())
                    direction.putString("productsType", arguments?.getString("productsType").toString())
                    direction.putString("products", arguments?.getString("products").toString())

                    // Navigates with the action that leads to the animals products list screen.
                    view.findNavController().navigate(
                        R.id.action_animalsMyListFragment_to_animalsProductsMyListFragment, direction)
                }
                "Animals type" -> {
                    // Builds the same bundle again for the Animals type source.
                    val direction = Bundle()
                    direction.putString("arProducts", arguments?.getString("arProducts").toString())
                    direction.putString("enProducts", arguments?.getString("enProducts").toString())
                    direction.putString("frProducts", arguments?.getString("frProducts").toString())
                    direction.putString("esProducts", arguments?.getString("esProducts").toString())
                    direction.putString("faProducts", arguments?.getString("faProducts").toString())
                    direction.putString("deProducts", arguments?.getString("deProducts").toString())
                    direction.putString("zhProducts", arguments?.getString("zhProducts").toString())
                    direction.putString("paProducts", arguments?.getString("paProducts").toString())
                    direction.putString("psProducts", arguments?.getString("psProducts").toString())
                    direction.putString("ptProducts", arguments?.getString("ptProducts").toString())
                    direction.putString("bnProducts", arguments?.getString("bnProducts").toString())
                    direction.putString("urProducts", arguments?.getString("urProducts").toString())
                    direction.putString("itProducts", arguments?.getString("itProducts").toString())
                    direction.putString("viProducts", arguments?.getString("viProducts").toString())
                    direction.putString("ruProducts", arguments?.getString("ruProducts").toString())
                    direction.putString("msProducts", arguments?.getString("msProducts").toString())
                    direction.putString("jvProducts", arguments?.getString("jvProducts").toString())
                    direction.putString("jaProducts", arguments?.getString("jaProducts").toString())
                    direction.putString("trProducts", arguments?.getString("trProducts").toString())
                    direction.putString("hiProducts", arguments?.getString("hiProducts").toString())
                    direction.putString("inProducts", arguments?.getString("inProducts").toString())
                    direction.putString("sqProducts", arguments?.getString("sqProducts").toString())
                    direction.putString("elProducts", arguments?.getString("elProducts").toString())
                    direction.putString("plProducts", arguments?.getString("plProducts").toString())
                    direction.putString("ukProducts", arguments?.getString("ukProducts").toString())
                    direction.putString("sqProducts", arguments?.getString("sqProducts").toString())
                    direction.putString("amProducts", arguments?.getString("amProducts").toString())
                    direction.putString("swProducts", arguments?.getString("swProducts").toString())
                    direction.putString("koProducts", arguments?.getString("koProducts").toString())
                    direction.putString("thProducts", arguments?.getString("thProducts").toString())
                    direction.putString("taProducts", arguments?.getString("taProducts").toString())
                    direction.putString("teProducts", arguments?.getString("teProducts").toString())
                    direction.putString("mrProducts", arguments?.getString("mrProducts").toString())
                    direction.putString("imageProducts", arguments?.getString("imageProducts").toString())
                    // End of products Parameters

                    direction.putString("arCategory", arguments?.getString("arCategory").toString())
                    direction.putString("enCategory", arguments?.getString("enCategory").toString())
                    direction.putString("frCategory", arguments?.getString("frCategory").toString())
                    direction.putString("esCategory", arguments?.getString("esCategory").toString())
                    direction.putString("faCategory", arguments?.getString("faCategory").toString())
                    direction.putString("deCategory", arguments?.getString("deCategory").toString())
                    direction.putString("zhCategory", arguments?.getString("zhCategory").toString())
                    direction.putString("paCategory", arguments?.getString("paCategory").toString())
                    direction.putString("psCategory", arguments?.getString("psCategory").toString())
                    direction.putString("ptCategory", arguments?.getString("ptCategory").toString())
                    direction.putString("bnCategory", arguments?.getString("bnCategory").toString())
                    direction.putString("urCategory", arguments?.getString("urCategory").toString())
                    direction.putString("itCategory", arguments?.getString("itCategory").toString())
                    direction.putString("viCategory", arguments?.getString("viCategory").toString())
                    direction.putString("ruCategory", arguments?.getString("ruCategory").toString())
                    direction.putString("msCategory", arguments?.getString("msCategory").toString())
                    direction.putString("jvCategory", arguments?.getString("jvCategory").toString())
                    direction.putString("jaCategory", arguments?.getString("jaCategory").toString())
                    direction.putString("trCategory", arguments?.getString("trCategory").toString())
                    direction.putString("hiCategory", arguments?.getString("hiCategory").toString())
                    direction.putString("indCategory", arguments?.getString("indCategory").toString())
                    direction.putString("sqCategory", arguments?.getString("sqCategory").toString())
                    direction.putString("elCategory", arguments?.getString("elCategory").toString())
                    direction.putString("poCategory", arguments?.getString("poCategory").toString())
                    direction.putString("ukCategory", arguments?.getString("ukCategory").toString())
                    direction.putString("amCategory", arguments?.getString("amCategory").toString())
                    direction.putString("swCategory", arguments?.getString("swCategory").toString())
                    direction.putString("koCategory", arguments?.getString("koCategory").toString())
                    direction.putString("thCategory", arguments?.getString("thCategory").toString())
                    direction.putString("taCategory", arguments?.getString("taCategory").toString())
                    direction.putString("teCategory", arguments?.getString("teCategory").toString())
                    direction.putString("mrCategory", arguments?.getString("mrCategory").toString())
                    direction.putString("imageCategory", arguments?.getString("imageCategory").toString())
                    //End products category Parameters

                    direction.putString("arProductsType", arguments?.getString("arProductsType").toString())
                    direction.putString("enProductsType", arguments?.getString("enProductsType").toString())
                    direction.putString("frProductsType", arguments?.getString("frProductsType").toString())
                    direction.putString("esProductsType", arguments?.getString("esProductsType").toString())
                    direction.putString("faProductsType", arguments?.getString("faProductsType").toString())
                    direction.putString("deProductsType", arguments?.getString("deProductsType").toString())
                    direction.putString("zhProductsType", arguments?.getString("zhProductsType").toString())
                    direction.putString("paProductsType", arguments?.getString("paProductsType").toString())
                    direction.putString("psProductsType", arguments?.getString("psProductsType").toString())
                    direction.putString("ptProductsType", arguments?.getString("ptProductsType").toString())
                    direction.putString("bnProductsType", arguments?.getString("bnProductsType").toString())
                    direction.putString("urProductsType", arguments?.getString("urProductsType").toString())
                    direction.putString("itProductsType", arguments?.getString("itProductsType").toString())
                    direction.putString("viProductsType", arguments?.getString("viProductsType").toString())
                    direction.putString("ruProductsType", arguments?.getString("ruProductsType").toString())
                    direction.putString("msProductsType", arguments?.getString("msProductsType").toString())
                    direction.putString("jvProductsType", arguments?.getString("jvProductsType").toString())
                    direction.putString("jaProductsType", arguments?.getString("jaProductsType").toString())
                    direction.putString("trProductsType", arguments?.getString("trProductsType").toString())
                    direction.putString("hiProductsType", arguments?.getString("hiProductsType").toString())
                    direction.putString("inProductsType", arguments?.getString("inProductsType").toString())
                    direction.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
                    direction.putString("elProductsType", arguments?.getString("elProductsType").toString())
                    direction.putString("plProductsType", arguments?.getString("plProductsType").toString())
                    direction.putString("ukProductsType", arguments?.getString("ukProductsType").toString())
                    direction.putString("sqProductsType", arguments?.getString("sqProductsType").toString())
                    direction.putString("amProductsType", arguments?.getString("amProductsType").toString())
                    direction.putString("swProductsType", arguments?.getString("swProductsType").toString())
                    direction.putString("koProductsType", arguments?.getString("koProductsType").toString())
                    direction.putString("imageProductsType", arguments?.getString("imageProductsType").toString())
                    direction.putString("thProductsType", arguments?.getString("thProductsType").toString())
                    direction.putString("taProductsType", arguments?.getString("taProductsType").toString())
                    direction.putString("teProductsType", arguments?.getString("teProductsType").toString())
                    direction.putString("mrProductsType", arguments?.getString("mrProductsType").toString())
                    // End of Products Type.

                    direction.putString("flag", arguments?.getString("flag").toString())
                    direction.putString("productsCategory", arguments?.getString("productsCategory").toString())
                    direction.putString("productsType", arguments?.getString("productsType").toString())
                    direction.putString("products", arguments?.getString("products").toString())

                    // Navigates to the add-animals-type screen with the copied arguments.
                    view.findNavController().navigate(
                        R.id.action_animalsMyListFragment_to_addAnimalsTypeFragment, direction
                    )
                }
            }
        }

        // Asynchronous, so level keeps 0 until the user document arrives. A renewal tapped before
        // then writes only the history entry. A missing document, or one that does not convert,
        // leaves level at 0 for the life of the fragment.
        getUsersJobAdd { user ->
            level = user.animals
        }

        // Reads the productsType document, which is the parent of the animals collection listened
        // to in onCreateView, to take a title in the current language for the action bar. Missing
        // arguments make the path use the text "null".
        firestoreInstantiate.collection("users").document(currentUsersId)
          .collection(arguments?.getString("products").toString())
          .document(arguments?.getString("productsType").toString())
          .get()
          .addOnSuccessListener { onViewCreatedTitle(this, it) }
          .addOnFailureListener { onViewCreatedError(it) }

        // A second source for country, state and city, read from fields of the users/{uid}
        // document. It races the address-document read above, and whichever finishes last wins.
        firestoreInstantiate.collection("users").document(currentUsersId)
          .get()
          .addOnSuccessListener { onViewCreatedLocation(this, it) }
          .addOnFailureListener { onViewCreatedLocationError(it) }
    }

  /**
   * Ignores non-listing items. For a listing, it picks the name in the current language; language
   * "in" reads the ind field, and any code not in the list gives "". It shows that name as a toast
   * and as the dialog title. It then wires the four buttons to handlers that receive this fragment
   * and the dialog so that each one can close it.
   */
  private fun itemClicked(item: com.xwray.groupie.Item<*>, view: View) {
    if (item is MyAnimalsSellerListItem) {

      val toastText = when {
        language == "ar" -> {
          item.animalsSellerList.ar
        }
        language == "en" -> {
          item.animalsSellerList.en
        }
        language == "es" -> {
          item.animalsSellerList.es
        }
        language == "fr" -> {
          item.animalsSellerList.fr
        }
        language == "pt" -> {
          item.animalsSellerList.pt
        }
        language == "zh" -> {
          item.animalsSellerList.zh
        }
        language == "hi" -> {
          item.animalsSellerList.hi
        }
        language == "fa" -> {
          item.animalsSellerList.fa
        }
        language == "de" -> {
          item.animalsSellerList.de
        }
        language == "ps" -> {
          item.animalsSellerList.ps
        }
        language == "tr" -> {
          item.animalsSellerList.tr
        }
        language == "bn" -> {
          item.animalsSellerList.bn
        }
        language == "ru" -> {
          item.animalsSellerList.ru
        }
        language == "ja" -> {
          item.animalsSellerList.ja
        }
        language == "jv" -> {
          item.animalsSellerList.jv
        }
        language == "ms" -> {
          item.animalsSellerList.ms
        }
        language == "pa" -> {
          item.animalsSellerList.pa
        }
        language == "vi" -> {
          item.animalsSellerList.vi
        }
        language == "it" -> {
          item.animalsSellerList.it
        }
        language == "ur" -> {
          item.animalsSellerList.ur
        }
        language == "in" -> {
          item.animalsSellerList.ind
        }
        language == "uk" -> {
          item.animalsSellerList.uk
        }
        language == "sq" -> {
          item.animalsSellerList.sq
        }
        language == "el" -> {
          item.animalsSellerList.el
        }
        language == "pl" -> {
          item.animalsSellerList.pl
        }
        language == "sw" -> {
          item.animalsSellerList.sw
        }
        language == "ko" -> {
          item.animalsSellerList.ko
        }
        language == "am" -> {
          item.animalsSellerList.am
        }
        language == "th" -> {
          item.animalsSellerList.th
        }
        language == "ta" -> {
          item.animalsSellerList.ta
        }
        language == "te" -> {
          item.animalsSellerList.te
        }

        language == "mr" -> {
          item.animalsSellerList.mr
        }

        else -> ""
      }

      Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()

      // Inflated with a null parent, so the layout params of the XML root are not applied; the
      // AlertDialog supplies its own container for the view.
      val onItemClickBuilder = LayoutInflater.from(context).inflate(R.layout.dialog_box_animals_my_list, null)
      // The EditText is handed to onItemClickModify, which reads its text only when Modify is
      // pressed, not when the dialog opens.
      val onItemClickTextEdit = onItemClickBuilder!!.findViewById<EditText>(R.id.editTextAnimalsMyList)
      val onItemClickButtonModify: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListModify)
      val onItemClickButtonSync: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListSync)
      val onItemClickButtonDelete: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListDelete)
      val onItemClickButtonCancel: Button = onItemClickBuilder.findViewById(R.id.buttonAnimalsMyListCancel)

      // show() builds the dialog, displays it and returns it. That returned handle is the one
      // every button handler dismisses.
      val dialog = context.let { it1 ->
        AlertDialog.Builder(it1).setView(onItemClickBuilder).setTitle(toastText).show()
      }

      // Modify keeps the dialog open when the field is empty and closes it after starting the
      // price write.
      onItemClickButtonModify.setOnClickListener { onItemClickModify(onItemClickTextEdit, this, item, dialog, it) }

      // Renew uses level and the address fields as they stand at the moment of the tap, not at the
      // moment the dialog opened.
      onItemClickButtonSync.setOnClickListener { onItemClickSync(this, item, dialog, it) }

      // Delete asks for confirmation in a second dialog shown over this one; nothing is removed
      // until that dialog's Delete button is pressed.
      onItemClickButtonDelete.setOnClickListener { onItemClickDelete(this, item, dialog, it) }

      onItemClickButtonCancel.setOnClickListener { onItemClickCancel(dialog, it) }
    }
  }

  /**
   * The listener is attached before binding is assigned, and initRecyclerView reads binding. This
   * order works because Firestore posts snapshot callbacks to the main thread after this method
   * has returned, by which time binding is set.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {

    animalsSellerListRegistration = animalsSellerListListener { items ->
      initRecyclerView(items)
    }

    binding = FragmentAnimalsMyListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Stops further snapshots, which would otherwise call initRecyclerView against the binding of
    // a destroyed view. Setting the field to null lets the next onCreateView start with a fresh
    // registration.
    animalsSellerListRegistration?.remove()
    animalsSellerListRegistration = null
    super.onDestroyView()
  }

  /**
   * Builds the listening path from the products and productsType arguments; if either is missing,
   * toString gives "null" and the listener watches a collection of that name. It returns the
   * registration so that the caller can remove it in onDestroyView.
   */
  private fun animalsSellerListListener(onListen: (List<Item>) -> Unit): ListenerRegistration {

    // Joined here as well because onCreateView, which calls this, runs before onViewCreated.
    // Without this join, the first snapshot would be compared against the placeholder and dropped.
    nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5
    return firestoreInstantiate.collection("users").document(currentUsersId)
      .collection(arguments?.getString("products").toString())
      .document(arguments?.getString("productsType").toString())
      .collection("animals")
      .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
        animalsSellerListListenerHandler(this, onListen, querySnapshot,
          firebaseFirestoreException)
      }
  }

  /**
   * Called for every snapshot. It builds a new adapter and a new Section from the full list
   * instead of applying changes, so the whole list is redrawn each time. An empty list gives an
   * empty section and a blank screen.
   */
  fun initRecyclerView(item: List<Item>) {
    val animalsSellerListRecyclerView: RecyclerView = binding.animalsMyListRecyclerView

    // A new LinearLayoutManager is created on every call and tied to the current activity.
    animalsSellerListRecyclerView.layoutManager = LinearLayoutManager(this.activity)

    val adapter = GroupAdapter<GroupieViewHolder>()

    animalsSellerListSection = Section(item)

    adapter.add(animalsSellerListSection!!)

    // Reattaches the stored click and long-click listener objects, since each call creates an
    // adapter that has none.
    adapter.setOnItemClickListener(onItemClick)

    adapter.setOnItemLongClickListener(onItemLongClick)

    animalsSellerListRecyclerView.adapter = adapter
  }

  /**
   * The handlers here are static, so they receive the fragment as a parameter instead of capturing
   * it, and they reach its private fields through that parameter.
   */
  companion object {

    /**
     * Sets the action bar title from the document field named by the current language. A missing
     * field yields the text "null". A language absent from this list, such as "uk", "pl", "in",
     * "sq" or "el", yields "Country". The cast of the activity to AppCompatActivity throws if the
     * host is of another type.
     */
    private fun onViewCreatedTitle(fragment: AnimalsMyListFragment,
      documentSnapshot: DocumentSnapshot?) {
      // A document that does not exist still arrives as a snapshot. All of its fields read as
      // null, so such a document gives the title "null" rather than reaching the else branch.
      if (documentSnapshot != null) {
        Log.d("exist", "Document Snapshot Data: ${documentSnapshot.data}")

        val productsTitle = when {
          language == "ar" -> {
            documentSnapshot.getString("ar").toString()
          }
          language == "en" -> {
            documentSnapshot.getString("en").toString()
          }
          language == "es" -> {
            documentSnapshot.getString("es").toString()
          }
          language == "fr" -> {
            documentSnapshot.getString("fr").toString()
          }
          language == "pt" -> {
            documentSnapshot.getString("pt").toString()
          }
          language == "zh" -> {
            documentSnapshot.getString("zh").toString()
          }
          language == "hi" -> {
            documentSnapshot.getString("hi").toString()
          }
          language == "fa" -> {
            documentSnapshot.getString("fa").toString()
          }
          language == "it" -> {
            documentSnapshot.getString("it").toString()
          }
          language == "vi" -> {
            documentSnapshot.getString("vi").toString()
          }
          language == "jv" -> {
            documentSnapshot.getString("jv").toString()
          }
          language == "pa" -> {
            documentSnapshot.getString("pa").toString()
          }
          language == "bn" -> {
            documentSnapshot.getString("bn").toString()
          }
          language == "ru" -> {
            documentSnapshot.getString("ru").toString()
          }
          language == "ja" -> {
            documentSnapshot.getString("ja").toString()
          }
          language == "tr" -> {
            documentSnapshot.getString("tr").toString()
          }
          language == "de" -> {
            documentSnapshot.getString("de").toString()
          }
          language == "ps" -> {
            documentSnapshot.getString("ps").toString()
          }
          language == "ur" -> {
            documentSnapshot.getString("ur").toString()
          }
          language == "ms" -> {
            documentSnapshot.getString("ms").toString()
          }
          language == "sw" -> {
            documentSnapshot.getString("sw").toString()
          }
          language == "ko" -> {
            documentSnapshot.getString("ko").toString()
          }
          language == "am" -> {
            documentSnapshot.getString("am").toString()
          }
          language == "th" -> {
            documentSnapshot.getString("th").toString()
          }
          language == "ta" -> {
            documentSnapshot.getString("ta").toString()
          }
          language == "te" -> {
            documentSnapshot.getString("te").toString()
          }

          language == "mr" -> {
            documentSnapshot.getString("mr").toString()
          }
          else -> {
            "Country"
          }
        }

        (fragment.activity as AppCompatActivity).supportActionBar?.title = productsTitle
      } else {
        Log.d(ContentValues.TAG, "No such document")
      }
    }

    private fun onViewCreatedError(it: Exception) {
      Log.d("error db", "get failed with ", it)
    }

    /**
     * Overwrites the three address fields from the users/{uid} document; absent fields become the
     * string "null". It may run before or after the address-document read, and the later of the
     * two decides the values the renew writes use.
     */
    private fun onViewCreatedLocation(fragment: AnimalsMyListFragment,
      documentSnapshot: DocumentSnapshot) {
      Log.d("exist", "DocumentSnapshot data: ${documentSnapshot.data}")

      fragment.country = documentSnapshot.getString("country").toString()
      fragment.state = documentSnapshot.getString("state").toString()
      fragment.city = documentSnapshot.getString("city").toString()
    }

    private fun onViewCreatedLocationError(it: Exception) {
      Log.d("error db", "get failed with ", it)
    }

    /**
     * On an error it returns without calling onListen, so the list keeps showing its last data.
     * Otherwise it fills the list only when aFragmentView names this screen and the running
     * package equals nameVal. A snapshot that fails either check is dropped without any change on
     * screen.
     */
    private fun animalsSellerListListenerHandler(fragment: AnimalsMyListFragment,
      onListen: (List<Item>) -> Unit,
      querySnapshot: QuerySnapshot?,
      firebaseFirestoreException: FirebaseFirestoreException?) {

      if (firebaseFirestoreException != null) return

      // Only fill the list while this screen is shown and the running package matches.
      if (aFragmentView == "AnimalsMyListFragment") {
        // requireActivity throws if the fragment is no longer attached when a late snapshot
        // arrives.
        if (fragment.requireActivity().packageName == fragment.nameVal) {

          val items = mutableListOf<Item>()
          // A null snapshot ends the handler here without touching the list.
          val documents = (querySnapshot ?: return).documents
          documents.forEach {

            val animalsSellerListId = it.id

            // Documents that fail to convert are skipped, so the list can be shorter than the
            // snapshot. Each item also gets the document id and the activity as its context.
            val animalsSellerList = it.toObject(AnimalsSellerList::class.java)

            val context = fragment.requireActivity()

            if (animalsSellerList != null) {

              items.add(MyAnimalsSellerListItem(animalsSellerListId, animalsSellerList, context))
            }
          }
          // Called even with an empty list, which clears the screen once the last listing is gone.
          onListen(items)
        }
      }
    }

  }

    // Writes the renewed date for the selected animal at city, state and country level, then logs it in the user's history
    private fun onItemClickSync(animalsMyListFragment: AnimalsMyListFragment, item: com.xwray.groupie.Item<*>, dialog: AlertDialog, view: View?) {

        // A day-precision date in dd/MM/yyyy form under the device locale. Renewing twice on the
        // same day writes the same value again. SetOptions.merge in every write below keeps all
        // other fields of each target document.
        val dateAdd = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        val newMap = hashMapOf(
            "date" to dateAdd
        )

        // An exact match, so only level 1 writes the city-level paths and the user's own listing.
        // Example: level 1 gives 3 city writes, 1 listing write, 3 state writes and 1 history
        // write, 8 in all. Level 2 gives 3 state, 3 country and 1 history write, 7 in all. Level 0
        // gives only the history write.
        if (animalsMyListFragment.level == 1) {

            // Reading country, state or city throws if neither address read has succeeded yet.
            // productsAdjective comes from the arguments and becomes "null" when absent. The
            // productsCategory document id is the listing's English name, and its !! throws when
            // that name is null.
            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("city").document(animalsMyListFragment.city)
                .collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            // The same path, extended with this seller's own document under animalsSeller, keyed
            // by uid.
            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("city").document(animalsMyListFragment.city)
                .collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .collection("animalsSeller").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            // Stamps the date on the listing in the user's own collection. This write sits only
            // inside the level 1 block.
            animalsMyListFragment.db.collection("users").document(animalsMyListFragment.currentUsersId).collection(animalsMyListFragment.arguments?.getString("products").toString())
                .document(animalsMyListFragment.arguments?.getString("productsType").toString()).collection("animals").document((item as MyAnimalsSellerListItem).uid!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            // The exhibitor marker sits directly under the productsType document, without
            // productsAdjective or the category segment.
            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("city").document(animalsMyListFragment.city)
                .collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("animalsExhibitor").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
        }

        if (animalsMyListFragment.level >= 1) {

            // State-level copies of the maps writes: the same segments with the city segment left
            // out.
            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .collection("animalsSeller").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("animalsExhibitor").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
        }

        // Country-level copies, with both the state and city segments left out.
        if (animalsMyListFragment.level >= 2) {

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("animals")
                .document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("animals")
                .document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .collection("animalsSeller").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("animals")
                .document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("animalsExhibitor").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

        }

        // The history entry is recorded at every level, including 0.
        val historyMap = hashMapOf(
            "process" to "Renew",
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        )

        // Keyed by today's date string, then by the products argument and the listing id. A
        // listing renewed twice on one day therefore merges into a single entry.
        animalsMyListFragment.db.collection("users").document(animalsMyListFragment.currentUsersId).collection("History")
            .document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())).collection(animalsMyListFragment.arguments?.getString("products").toString())
            .document((item as MyAnimalsSellerListItem).uid!!)
            .set(historyMap, SetOptions.merge())
            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

        // Closed at once. The writes above are not awaited, so their outcome shows only in the
        // log.
        dialog.dismiss()
    }

    /**
     * Shows a confirmation dialog titled with the listing name; only that dialog's Delete button
     * removes anything. db, arguments and context are read from the receiver. itemClicked passes
     * this as fragment, so both refer to the same object.
     */
    private fun onItemClickDelete(fragment: AnimalsMyListFragment, item: com.xwray.groupie.Item<*>, dialog: AlertDialog, view: View?) {
        if (item is MyAnimalsSellerListItem) {
            // The same language table as itemLongClicked, read through getLanguage() instead of
            // the language value that itemClicked uses.
            val ar = when (getLanguage()) {
                "ar" -> item.animalsSellerList.ar
                "en" -> item.animalsSellerList.en
                "es" -> item.animalsSellerList.es
                "fr" -> item.animalsSellerList.fr
                "pt" -> item.animalsSellerList.pt
                "zh" -> item.animalsSellerList.zh
                "hi" -> item.animalsSellerList.hi
                "fa" -> item.animalsSellerList.fa
                "de" -> item.animalsSellerList.de
                "ps" -> item.animalsSellerList.ps
                "tr" -> item.animalsSellerList.tr
                "bn" -> item.animalsSellerList.bn
                "ru" -> item.animalsSellerList.ru
                "ja" -> item.animalsSellerList.ja
                "jv" -> item.animalsSellerList.jv
                "ms" -> item.animalsSellerList.ms
                "pa" -> item.animalsSellerList.pa
                "vi" -> item.animalsSellerList.vi
                "it" -> item.animalsSellerList.it
                "ur" -> item.animalsSellerList.ur
                "in" -> item.animalsSellerList.ind
                "am" -> item.animalsSellerList.am
                "sw" -> item.animalsSellerList.sw
                "ko" -> item.animalsSellerList.ko
                "uk" -> item.animalsSellerList.uk
                "sq" -> item.animalsSellerList.sq
                "pl" -> item.animalsSellerList.pl
                "el" -> item.animalsSellerList.el
                "th" -> item.animalsSellerList.th
                "ta" -> item.animalsSellerList.ta
                "te" -> item.animalsSellerList.te
                "mr" -> item.animalsSellerList.mr
                else -> ""
            }

            val dialogView = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)

            val buttonCancelDialog = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDeleteDialog = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)

            val alertDialogBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(ar)
            // Both button listeners capture alertDialog, so either one can close it.
            val alertDialog = alertDialogBuilder.show()

            // Removes the listing and records the deletion in the user's history
            buttonDeleteDialog.setOnClickListener {
                // Deletes only the listing document in the user's own collection; the maps
                // documents written by renew are not touched here.
                val process = "delete"
                val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

                val processMap = hashMapOf(
                    "process" to process,
                    "date" to date
                )

                // Firestore's delete also succeeds for an id that no longer exists. Once the
                // deletion lands, the snapshot listener redraws the list without the item.
                db.collection("users")
                    .document(currentUsersId)
                    .collection(arguments?.getString("products").toString())
                    .document(arguments?.getString("productsType").toString())
                    .collection("animals")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                // Uses the same history path as renew. A delete and a renew of one listing on one
                // day merge into one document, and the later write's process value remains.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("History")
                    .document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
                    .collection(arguments?.getString("products").toString())
                    .document(item.uid)
                    .set(processMap, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                // Closed before either write has finished.
                alertDialog.dismiss()
            }

            buttonCancelDialog.setOnClickListener {
                alertDialog.dismiss()
            }
        }
    }

    /**
     * A shortcut to deletion: a long press skips the action dialog and shows the confirmation
     * dialog along with the listing image. It returns true for listings so the press is consumed,
     * and false for any other item.
     */
    private fun itemLongClicked(item: com.xwray.groupie.Item<*>, view: View): Boolean {
        if (item is MyAnimalsSellerListItem) {
            val ar = when (getLanguage()) {
                "ar" -> item.animalsSellerList.ar
                "en" -> item.animalsSellerList.en
                "es" -> item.animalsSellerList.es
                "fr" -> item.animalsSellerList.fr
                "pt" -> item.animalsSellerList.pt
                "zh" -> item.animalsSellerList.zh
                "hi" -> item.animalsSellerList.hi
                "fa" -> item.animalsSellerList.fa
                "de" -> item.animalsSellerList.de
                "ps" -> item.animalsSellerList.ps
                "tr" -> item.animalsSellerList.tr
                "bn" -> item.animalsSellerList.bn
                "ru" -> item.animalsSellerList.ru
                "ja" -> item.animalsSellerList.ja
                "jv" -> item.animalsSellerList.jv
                "ms" -> item.animalsSellerList.ms
                "pa" -> item.animalsSellerList.pa
                "vi" -> item.animalsSellerList.vi
                "it" -> item.animalsSellerList.it
                "ur" -> item.animalsSellerList.ur
                "in" -> item.animalsSellerList.ind
                "am" -> item.animalsSellerList.am
                "sw" -> item.animalsSellerList.sw
                "ko" -> item.animalsSellerList.ko
                "uk" -> item.animalsSellerList.uk
                "sq" -> item.animalsSellerList.sq
                "pl" -> item.animalsSellerList.pl
                "el" -> item.animalsSellerList.el
                "th" -> item.animalsSellerList.th
                "ta" -> item.animalsSellerList.ta
                "te" -> item.animalsSellerList.te
                "mr" -> item.animalsSellerList.mr
                else -> ""
            }

            // The toast combines the localized name with the clicked string resource; an unknown
            // language leaves only that suffix.
            Toast.makeText(context, "$ar ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()

            val dialogView = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)

            val buttonCancelDialog = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDeleteDialog = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)
            val image = dialogView.findViewById<ImageView>(R.id.imageDeleteProducts)

            val alertDialogBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(ar)
            val alertDialog = alertDialogBuilder.show()

            // An empty image URL shows the placeholder directly. Otherwise Glide shows the
            // placeholder while the image loads.
            if (item.animalsSellerList.image.isNotEmpty()) {
                // requireContext throws if the fragment has detached between the long press and
                // this line.
                GlideApp.with(requireContext())
                    .load(item.animalsSellerList.image)
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            buttonCancelDialog.setOnClickListener {
                alertDialog.dismiss()
            }

            // Removes the listing and records the deletion in the user's history
            buttonDeleteDialog.setOnClickListener {
                val process = "delete"
                val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

                val processMap = hashMapOf(
                    "process" to process,
                    "date" to date
                )

                // The same delete and history writes as the confirm button in onItemClickDelete.
                db.collection("users")
                    .document(currentUsersId)
                    .collection(arguments?.getString("products").toString())
                    .document(arguments?.getString("productsType").toString())
                    .collection("animals")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                db.collection("users")
                    .document(currentUsersId)
                    .collection("History")
                    .document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
                    .collection(arguments?.getString("products").toString())
                    .document(item.uid)
                    .set(processMap, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                alertDialog.dismiss()
            }

            // Returned after the dialog has been shown, without waiting for the user's choice.
            return true
        }
        return false
    }

    /**
     * Returns true only when the active network offers Wi-Fi, cellular or Ethernet transport. With
     * no active network, the capabilities are null and the result is false. A null context makes
     * the cast to ConnectivityManager throw instead of returning false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // Reads users/{uid} and converts it to UsersJobAdd. There is no failure listener, and a
        // null conversion returns early, so onComplete may never run. The uid is inserted by a
        // string template, which gives "users/null" when no user is signed in.
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { snapshot ->
                onComplete(snapshot.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }

    // Re-sets the price of the chosen listing (users/{me}/{products}/{productsType}/animals/{id}).
    private fun onItemClickModify(editText: EditText, fragment: AnimalsMyListFragment, item: com.xwray.groupie.Item<*>, dialog: AlertDialog, view: View?) {
        // Empty text shows a prompt and keeps the dialog open. Any other text, including spaces or
        // non-numbers, is stored as a String price by merge, and the listing's other fields stay
        // unchanged.
        val price = editText.text.toString()
        if (price.isEmpty()) {
            Toast.makeText(fragment.context, fragment.getString(R.string.enter_price), Toast.LENGTH_SHORT).show()
            return
        }
        // The cast throws for non-listing items; itemClicked wires this handler only for
        // MyAnimalsSellerListItem. There are no success or failure listeners, so a failed write
        // leaves no trace.
        fragment.db.collection("users").document(fragment.currentUsersId)
            .collection(fragment.arguments?.getString("products").toString())
            .document(fragment.arguments?.getString("productsType").toString())
            .collection("animals").document((item as MyAnimalsSellerListItem).uid)
            .set(hashMapOf("price" to price), SetOptions.merge())
        // Closed without waiting for the write; the snapshot listener redraws the list when the
        // change arrives.
        dialog.dismiss()
    }

    private fun onItemClickCancel(dialog: AlertDialog, view: View?) {
        // Only closes the dialog; nothing is read or written.
        dialog.dismiss()
    }
}
