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

/**
 * Screen listing the signed-in user's own animal entries. It reads the user's address and a
 * product document, and sends the back press to one of three earlier screens while passing the
 * received arguments on.
 */
class AnimalsMyListFragment : Fragment() {

    // Firebase variable.
    val db = Firebase.firestore
    // Lazy instantiate the Firestore instance the first time it's used
    private  val firestoneInstantiate: FirebaseFirestore by lazy {
        // Lazy, so no instance is fetched until first use. getInstance() returns the same default
        // Firestore instance as db, so both properties reach the same database.
        FirebaseFirestore.getInstance()
    }
    /**
     * Also the default instance. The shown code reads the address document through this property
     * and the product document through db.
     */
    private val firestormInstance: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance()
    }
    /**
     * Evaluated when the fragment object is constructed, before any lifecycle callback. If no user
     * is signed in at that moment, the !! throws a NullPointerException and the fragment cannot be
     * created.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    // Binding
    private lateinit var binding: FragmentAnimalsMyListBinding

    private lateinit var animalsSellerListSection: Section

    // Address fields.
    private var city: String ?= null
    /**
     * Stays null until the address read succeeds. If that read fails, it keeps its previous value,
     * because the failure listener does nothing.
     */
    private var state: String ?= null
    /**
     * Set only by the address read. A document with no "country" field stores the four-character
     * text "null" here, not a null reference.
     */
    private var country: String ?= null

    /**
     * The five pieces are joined in this order in onViewCreated. Reordering or editing any of them
     * changes the joined value in nameVal.
     */
    private val nameVal1: String = "com"
    private val nameVal2: String = ".zaje"
    private val nameVal3: String = "elsooks.e"
    private val nameVal4: String = "lzaje"
    private val nameVal5: String = "eldz"

    /**
     * Holds this placeholder text until onViewCreated overwrites it. Code that reads it earlier
     * sees the placeholder.
     */
    private var nameVal: String = " TODO()"
    /**
     * Stays 0 until the getUsersJobAdd callback at the end of onViewCreated assigns user.animals.
     * Reads before that callback runs get 0.
     */
    private var level = 0

    private val onItemClick = OnItemClickListener { item, view ->
        itemClicked(item, view)
    }

    private val onItemLongClick = OnItemLongClickListener { item, view ->
        itemLongClicked(item, view)
    }

    /**
     * Runs every time the fragment becomes visible, so an ad request is made on each return to
     * this screen, not only on first entry.
     */
    override fun onStart() {
        super.onStart()
        // Set before showAd so that this request is made with test ads enabled.
        StartAppSDK.setTestAdsEnabled(true)
        // context is nullable here and is passed through unchanged.
        StartAppAd.showAd(context)
        // Called on every start with this fixed name. Renaming the class does not change the value
        // passed.
        setAFragmentView("AnimalsMyListFragment")
    }

    /**
     * Starts two independent Firestore reads and registers the back-press handling. Neither read
     * blocks, so the address fields are still null when this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Public database instantiate
        val documentProduct =
            db.collection("users").document(currentUsersId)
                .collection(arguments?.getString("products").toString())
                .document(arguments?.getString("productsType").toString())

        // Document path is users/{uid}/{products}/{productsType}, built from the fragment
        // arguments. If arguments or either key is missing, toString() on null gives the text
        // "null", which then becomes the path segment. Example: users/abc/null/null.
        documentProduct.get().addOnSuccessListener { document ->
            city = document.getString("city").toString()
        }.addOnFailureListener {

        }

        // Package name assembled from parts.
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        // Fixed path users/{uid}/userInfo/address, independent of the fragment arguments.
        val storeReference = firestormInstance.collection("users")
            .document(currentUsersId)
            .collection("userInfo")
            .document("address")

        // This callback and the product read above both write city, and the two requests finish in
        // no fixed order. The value that remains is whichever callback ran last.
        storeReference.get().addOnSuccessListener { document ->
            country = document.getString("country").toString()
            // getString returns null for a missing field, and toString() turns that into "null". A
            // later check against null will therefore not detect a missing state.
            state = document.getString("state").toString()
            // Overwrites any city set from the product document if this callback runs later.
            city = document.getString("city").toString()
        }.addOnFailureListener {

        }

        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // is not registered twice after a view is recreated. While enabled, it consumes every back
        // press. If "Source" matches none of the three branches, including a missing key that
        // becomes "null", pressing back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Use an if-else ladder to check against each possible string value
            when (arguments?.getString("Source").toString()) {
                "Animals three" -> {
                    // All three branches build the same bundle and differ only in the navigation
                    // action. A key added or renamed in one branch must be changed in the other
                    // two, or that destination will get different arguments.
                    val direction = Bundle()
                    // Each value is copied under the exact key it was read from. A missing
                    // incoming key is forwarded as the text "null", so the next screen receives a
                    // string instead of finding the key absent.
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
                    // Category keys use the spellings indCategory and poCategory, unlike
                    // inProducts and plProducts. The destination has to read these exact keys.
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
                    // Putting a key a second time in the same Bundle replaces the earlier value.
                    // Because every value comes from the same incoming key, repeats here leave the
                    // result unchanged.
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
                    // products and productsType also name the collection and document read in
                    // onViewCreated. Forwarding them unchanged lets the previous screen work with
                    // the same product path.
                    direction.putString("productsCategory", arguments?.getString("productsCategory").toString())
                    direction.putString("productsType", arguments?.getString("productsType").toString())
                    direction.putString("products", arguments?.getString("products").toString())

                    // findNavController() is called on the view captured from onViewCreated. The
                    // action must start at the current destination, or navigate throws
                    // IllegalArgumentException.
                    view.findNavController().navigate(
                        R.id.action_animalsMyListFragment_to_addAnimalsThreeFragment, direction)
                }
                "Animals One" -> {
                    // Same bundle as the "Animals three" branch; only the target action differs.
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

                    // The action ID must exist in the navigation graph from this fragment, or
                    // navigate throws at runtime.
                    view.findNavController().navigate(
                        R.id.action_animalsMyListFragment_to_animalsProductsMyListFragment, direction)
                }
                "Animals type" -> {
                    // Same bundle as the other two branches, sent to the type-selection
                    // destination.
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

                    // Same rule as the other branches: this action has to start at the current
                    // destination.
                    view.findNavController().navigate(
                        R.id.action_animalsMyListFragment_to_addAnimalsTypeFragment, direction
                    )
                }
            }
        }

        // Runs after the back-press callback is registered, so a back press can happen before
        // level is updated.
        getUsersJobAdd { user ->
            level = user.animals
        }

    }
}
