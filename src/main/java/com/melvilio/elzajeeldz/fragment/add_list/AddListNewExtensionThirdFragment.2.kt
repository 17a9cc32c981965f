package com.melvilio.elzajeeldz.fragment.add_list

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentThirdExtensionBinding
import com.melvilio.elzajeeldz.model.add.AddListNewExtensionTherd
import com.melvilio.elzajeeldz.recyclerview.add.AddListExtensionSecondItem
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionTherdItem

// This part of the fragment covers the Firestore lookups for the third extension level:
// it loads the product path and address for the screen, sets the action bar title,
// listens for the extension list and builds the recycler view from it.
// Members used here but declared in other parts:
//   private fun getBinding(): FragmentThirdExtensionBinding
//   private fun getFirestoneInstantiate(): FirebaseFirestore
//   private fun getFirestormsInstance(): FirebaseFirestore
//   private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit)
class AddListNewExtensionThirdFragment : Fragment() {

    private val nameVal1: String
    private val nameVal2: String
    private val nameVal3: String
    private val nameVal4: String
    private val nameVal5: String
    private var nameVal: String? = null
    /**
     * FirebaseAuth must have a signed-in user when this fragment is constructed; otherwise the !!
     * throws before any view is created.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    var userJob: String? = null
    var products: String? = null
    var country: String? = null
    var state: String? = null
    var city: String? = null
    private lateinit var extensionThreadSection: Section
    private val db = FirebaseFirestore.getInstance()
    val onItemClick = OnItemClickListener { item, _ ->

        when (item) {
            is AddListExtensionSecondItem -> {

                // The user's job record is fetched again on every tap, so the branch always
                // reflects the current publisher flag.
                getUsersJobAdd { userJobVal ->

                    if (userJobVal.publisher == "false") {

                        // The create-post screen receives the user job, the sub job, the product,
                        // the two extension ids and the three address fields added below.
                        val bundle = bundleOf()
                        bundle.putString("userJob", userJobVal.userJob.toString())
                        bundle.putString("userJobSub", userJobVal.userJobSub.toString())
                        bundle.putString("products", products)
                        bundle.putString("mExtension", item.secondListing.productId)
                        bundle.putString("mExtensionSecond", item.id)
                        // The path alternates document and collection with the same id, three
                        // levels deep, ending in the item's own collection.
                        val reference = db.collection("product")
                            .document(products.toString())
                            .collection(products.toString())
                            .document(item.secondListing.productId.toString())
                            .collection(item.secondListing.productId.toString())
                            .document(item.id)
                            .collection(item.id)
                        // Non-publishers are checked against three counts from the same
                        // collection: posts in their country, posts in country plus state, and
                        // posts in city plus state. All three must be below maxPostCount before
                        // they can post.
                        reference.whereEqualTo("country", country).get().addOnSuccessListener {
                            // post count for the country
                            val check = it.size()

                            reference.whereEqualTo("country", country)
                                .whereEqualTo("state", state).get()
                                .addOnSuccessListener { stateCount ->
                                    val check2 = stateCount.size()

                                    // The city count filters on city and state only, not country.
                                    reference.whereEqualTo("city", city).whereEqualTo(
                                        "state", state
                                    ).get().addOnSuccessListener { cityCount ->
                                        val check3 = cityCount.size()

                                        val maxVal = item.maxPostCount
                                        // The comparison is strictly less-than. With maxPostCount
                                        // 5 and counts of 4, 3 and 5, posting is refused because 5
                                        // is not below 5. A maxPostCount of 0 always refuses.
                                        if (check < maxVal && check2 < maxVal && check3 < maxVal) {
                                            getFirestormsInstance().collection("users")
                                                .document(currentUsersId)
                                                .collection("userInfo").document("address")
                                                .get().addOnSuccessListener { snapshot ->
                                                    Log.d(
                                                        "exist",
                                                        "DocumentSnapshot data: " + snapshot.data
                                                    )
                                                    // A missing address document sends the user to
                                                    // selectCountryFun instead of creating a post. A
                                                    // failed read does the same.
                                                    if (snapshot.data != null) {
                                                        // If MapsCountry is absent, getString returns null
                                                        // and toString() stores the text "null", not an
                                                        // empty value. The same applies to state and city.
                                                        bundle.putString(
                                                            "post_country_data",
                                                            snapshot.getString("MapsCountry")
                                                                .toString()
                                                        )
                                                        bundle.putString(
                                                            "post_state_data",
                                                            snapshot.getString("MapsState")
                                                                .toString()
                                                        )
                                                        bundle.putString(
                                                            "post_city_data",
                                                            snapshot.getString("MapsCity")
                                                                .toString()
                                                        )


                                                        // This marks this screen as the origin before moving
                                                        // to the create-post screen.
                                                        aFragmentView =
                                                            "AddListNewExtensionThirdFragment"

                                                        // These nested callbacks can finish after the view
                                                        // is gone. requireView() then throws
                                                        // IllegalStateException.
                                                        val navController =
                                                            Navigation.findNavController(
                                                                requireView()
                                                            )
                                                        navController.navigate(
                                                            R.id.action_addListNewExtensionThirdFragment_to_createPostFragment,
                                                            bundle
                                                        )


                                                    } else {
                                                        selectCountryFun()
                                                    }
                                                }.addOnFailureListener { exception ->
                                                    Log.d(
                                                        "error db",
                                                        "get failed with ",
                                                        exception
                                                    )
                                                    selectCountryFun()
                                                }
                                        } else {
                                            // With maxPostCount 5, the text reads as the
                                            // limit-reached message, then the max-limit label,
                                            // then "5", then the reached suffix.
                                            val toastVal = "${getString(R.string.limitExtenReach)}: ${
                                                getString(R.string.maxLimitOn)
                                            } $maxVal ${getString(R.string.extenReached)}"
                                            // getActivity() as Context throws if the fragment has
                                            // been detached before the city count returns.
                                            displayToast(
                                                toastVal,
                                                context = getActivity() as Context
                                            )
                                        }

                                    }

                                }


                        }


                    } else {

                        val bundle = bundleOf()
                        bundle.putString("userJob", userJobVal.userJob.toString())
                        bundle.putString("userJobSub", userJobVal.userJobSub.toString())
                        bundle.putString("products", products)
                        bundle.putString("mExtension", item.secondListing.productId)
                        bundle.putString("mExtensionSecond", item.id)

                        val reference = db.collection("product")
                            .document(products.toString())
                            .collection(products.toString())
                            .document(item.secondListing.productId.toString())
                            .collection(item.secondListing.productId.toString())
                            .document(item.id)
                            .collection(item.id)
                        // Publishers are counted against the whole collection with no country
                        // filter, so the first limit here is the total number of posts. The state
                        // and city counts match the non-publisher branch.
                        reference.get().addOnSuccessListener { snapshot ->
                            //total post count
                            val check = snapshot.size()

                            reference.whereEqualTo("country", country)
                                .whereEqualTo("state", state).get()
                                .addOnSuccessListener { stateCount ->
                                    val check2 = stateCount.size()

                                    reference.whereEqualTo("city", city).whereEqualTo(
                                        "state", state
                                    ).get().addOnSuccessListener { cityCount ->
                                        val check3 = cityCount.size()


                                        val maxVal = item.maxPostCount
                                        // Same strict limit as the non-publisher branch. For
                                        // example, with maxPostCount 3 and a total of 2,
                                        // country-state 1 and city-state 0, posting is allowed.
                                        if (check < maxVal && check2 < maxVal && check3 < maxVal) {
                                            getFirestormsInstance().collection("users")
                                                .document(currentUsersId)
                                                .collection("userInfo").document("address")
                                                .get().addOnSuccessListener { snapshot ->
                                                    Log.d(
                                                        "exist",
                                                        "DocumentSnapshot data: " + snapshot.data
                                                    )
                                                    if (snapshot.data != null) {
                                                        bundle.putString(
                                                            "post_country_data",
                                                            snapshot.getString("MapsCountry")
                                                                .toString()
                                                        )
                                                        bundle.putString(
                                                            "post_state_data",
                                                            snapshot.getString("MapsState")
                                                                .toString()
                                                        )
                                                        bundle.putString(
                                                            "post_city_data",
                                                            snapshot.getString("MapsCity")
                                                                .toString()
                                                        )


                                                        aFragmentView =
                                                            "AddListNewExtensionThirdFragment"

                                                        val navController =
                                                            Navigation.findNavController(
                                                                requireView()
                                                            )
                                                        navController.navigate(
                                                            R.id.action_addListNewExtensionThirdFragment_to_createPostFragment,
                                                            bundle
                                                        )

                                                    } else {
                                                        selectCountryFun()
                                                    }
                                                }.addOnFailureListener { exception ->
                                                    Log.d(
                                                        "error db",
                                                        "get failed with ",
                                                        exception
                                                    )
                                                    selectCountryFun()
                                                }
                                        } else {
                                            val toastVal = "${getString(R.string.limitExtenReach)}: ${
                                                getString(R.string.maxLimitOn)
                                            } $maxVal ${getString(R.string.extenReached)}"
                                            displayToast(
                                                toastVal,
                                                context = getActivity() as Context
                                            )
                                        }

                                    }

                                }


                        }
                    }

                }


            }
        }
    }
    /**
     * This reads the same collection as the click path but only to show an information alert.
     * Nothing is written.
     */
    private val onItemLongClick = OnItemLongClickListener { item, _ ->


        when (item) {
            is AddListExtensionSecondItem -> {
                //this is to access the max post data
                db.collection("product").document(products.toString())
                    .collection(products.toString()).document(item.secondListing.productId)
                    .collection(item.secondListing.productId).document(item.id)
                    .collection(item.id).get().addOnSuccessListener { snapshot ->
                        Log.d("exist", "DocumentSnapshot data: " + snapshot.size())
                        // The alert shows maxPostCount from the item, not the size of the snapshot
                        // just read. That size is only logged.
                        val maxPost = "${getString(R.string.maxPost)}: ${item.maxPostCount}"

                        simpleAlert(getActivity() as Context,
                            item.secondListing.productId + ": " + item.productSub,
                            (item.productSub +
                                    getString(R.string.has) + " " + maxPost
                                    + " " + getString(R.string.countries))
                        )
                    }.addOnFailureListener { exception ->
                        Log.d("error db", "get failed with ", exception)

                        // On failure the count is shown as "0".
                        simpleAlert(getActivity() as Context,
                            item.secondListing.productId + ": " + item.productSub,
                            (item.productSub +
                                    getString(R.string.has) + " " + "0" // "0" as the default count
                                    + " " + getString(R.string.countries))
                        )
                    }



            }
        }



        // Returning true consumes the long press, so a normal click does not also fire.
        true
    }

    private var _binding: FragmentThirdExtensionBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getUsersJobAdd {


            // This reassigns the same argument values once the user job has loaded.
            products = arguments?.getString("products").toString()
            userJob = arguments?.getString("userJob").toString()


        }

        //getting the title
        db.collection("product").document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString()).document(
                arguments?.getString("mExtension").toString()
            ).collection(arguments?.getString("mExtension").toString())
            .document(arguments?.getString("mExtensionSecond").toString())
            .collection(arguments?.getString("mExtensionSecond").toString())
            .document(arguments?.getString("mExtensionTherd").toString()).get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    // document is the title source. Its per-language fields hold the action bar
                    // title.
                    Log.d("exist", "Document Snapshot Data: " + document.data)

                    //This is to validate and set user chosen language to title
                    var productNameHolder = "Country"
                    // At most one of these codes can match. An unlisted language keeps "Country",
                    // and a listed language whose field is missing shows "null".
                    if (language == "ar") productNameHolder = document.getString("ar").toString()
                    if (language == "en") productNameHolder = document.getString("en").toString()
                    if (language == "es") productNameHolder = document.getString("es").toString()
                    if (language == "fr") productNameHolder = document.getString("fr").toString()
                    if (language == "pt") productNameHolder = document.getString("pt").toString()
                    if (language == "zh") productNameHolder = document.getString("zh").toString()
                    if (language == "hi") productNameHolder = document.getString("hi").toString()
                    if (language == "fa") productNameHolder = document.getString("fa").toString()
                    if (language == "it") productNameHolder = document.getString("it").toString()
                    if (language == "vi") productNameHolder = document.getString("vi").toString()
                    if (language == "jv") productNameHolder = document.getString("jv").toString()
                    if (language == "pa") productNameHolder = document.getString("pa").toString()
                    if (language == "bn") productNameHolder = document.getString("bn").toString()
                    if (language == "ru") productNameHolder = document.getString("ru").toString()
                    if (language == "ja") productNameHolder = document.getString("ja").toString()
                    if (language == "tr") productNameHolder = document.getString("tr").toString()
                    if (language == "de") productNameHolder = document.getString("de").toString()
                    if (language == "ps") productNameHolder = document.getString("ps").toString()
                    if (language == "ur") productNameHolder = document.getString("ur").toString()
                    if (language == "ms") productNameHolder = document.getString("ms").toString()
                    if (language == "in") productNameHolder = document.getString("in").toString()
                    if (language == "uk") productNameHolder = document.getString("uk").toString()
                    if (language == "am") productNameHolder = document.getString("am").toString()
                    if (language == "sw") productNameHolder = document.getString("sw").toString()
                    if (language == "ko") productNameHolder = document.getString("ko").toString()
                    if (language == "el") productNameHolder = document.getString("el").toString()
                    if (language == "sq") productNameHolder = document.getString("sq").toString()
                    if (language == "pl") productNameHolder = document.getString("pl").toString()
                    if (language == "th") productNameHolder = document.getString("th").toString()
                    if (language == "te") productNameHolder = document.getString("te").toString()
                    if (language == "ta") productNameHolder = document.getString("ta").toString()
                    if (language == "mr") productNameHolder = document.getString("mr").toString()
                    (activity as AppCompatActivity).supportActionBar?.title = productNameHolder


                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }

        // This is set synchronously so products is available to click handlers before the
        // getUsersJobAdd callback assigns it again. A missing argument becomes the string "null".
        products = arguments?.getString("products").toString()
        userJob = arguments?.getString("userJob").toString()

        //name validation key
        nameVal = nameVal1 + nameVal2 + nameVal3 + nameVal4 + nameVal5

        //getting the user address
        getFirestormsInstance().collection("users").document(currentUsersId)
            .collection("userInfo").document("address").get()
            .addOnSuccessListener { document ->
                Log.d("exist", "DocumentSnapshot data: " + document.data)


                // country, state and city stay null until this read succeeds. The click queries
                // read these fields when tapped, so a tap before then filters with the earlier
                // values.
                country = document.getString("MapsCountry").toString()
                state = document.getString("MapsState").toString()
                city = document.getString("MapsCity").toString()

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)

            }


        //calling the back press call back
        val dispatcher = requireActivity().onBackPressedDispatcher

        // The callback is tied to viewLifecycleOwner and removed when the view is destroyed. It is
        // registered disabled, so it does not intercept back presses until it is enabled.
        dispatcher.addCallback(viewLifecycleOwner, false) {

            // This records this screen before navigating back to the second extension screen.
            aFragmentView = "AddListNewExtensionThirdFragment"

            val navController =
                Navigation.findNavController(view)
            navController.navigate(R.id.action_addListNewExtensionThirdFragment_to_addListNewExtensionSecondFragment)


        }


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The snapshot callback arrives later on the main thread, after _binding is set below.
        // initRecyclerView relies on getBinding() being valid by then.
        externThereSections {
            initRecyclerView(it)
        }


        // The binding is created here, so it exists before the snapshot callback calls
        // getBinding().
        _binding = FragmentThirdExtensionBinding.inflate(inflater, container, false)

        return getBinding().root

    }

    /**
     * The path alternates document and collection with the same id:
     * product/{products}/{products}/{mExtension}/{mExtension}/{mExtensionSecond}/{mExtensionSecond}/{mExtensionTherd}/{mExtensionTherd}.
     * Its documents become the list items.
     */
    private fun externThereSections(onListen: (List<com.xwray.groupie.kotlinandroidextensions.Item>) -> Unit): ListenerRegistration {


        return getFirestoneInstantiate().collection("product").document(
            arguments?.getString("products").toString()
        ).collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString())
            .collection(arguments?.getString("mExtension").toString())
            .document(arguments?.getString("mExtensionSecond").toString())
            .collection(arguments?.getString("mExtensionSecond").toString())
            .document(arguments?.getString("mExtensionTherd").toString())
            .collection(arguments?.getString("mExtensionTherd").toString())
            .addSnapshotListener { value, e ->

                if (e != null) {
                    // On a listener error the current list is left as it is and onListen is not
                    // called.
                    @Suppress("UNUSED_EXPRESSION")
                    return@addSnapshotListener


                }


                //only update the list while this fragment is shown and the package name matches nameVal
                if (aFragmentView == "ExtensionThirdFragment" && requireActivity().packageName == nameVal) {


                    val extensionData =
                        mutableListOf<com.xwray.groupie.kotlinandroidextensions.Item>()
                    // A null snapshot also leaves the list unchanged.
                    if (value == null) return@addSnapshotListener
                    value.documents.forEach {

                        //document id for the item
                        val extenID = it.id

                        // Documents that cannot be mapped to AddListNewExtensionTherd are skipped
                        // rather than ending the whole update.
                        val listen =
                            it.toObject(AddListNewExtensionTherd::class.java) ?: return@forEach
                        extensionData.add(
                            AddListNewExtensionTherdItem(
                                extenID, listen, requireActivity()
                            )
                        )
                    }
                    // Every snapshot delivers the full document set, not a diff, so the receiver
                    // rebuilds the list.
                    onListen(extensionData)


                }


            }


    }


    fun initRecyclerView(item: List<com.xwray.groupie.kotlinandroidextensions.Item>) {

        getBinding().thirdExtensionRecyclerView.apply {
            // A new LinearLayoutManager is set on each rebuild, so scroll position is not carried
            // over from the previous adapter.
            layoutManager = LinearLayoutManager(getActivity() as Context)
            adapter =
                GroupAdapter<GroupieViewHolder>().apply {

                    // Each call creates a new adapter and Section, replacing the previous ones.
                    // extensionThreadSection always refers to the latest list.
                    extensionThreadSection = Section(item)

                    add(extensionThreadSection)

                    // The click listeners are attached to each new adapter, so they survive every
                    // rebuild from the snapshot listener.
                    setOnItemClickListener(onItemClick)
                    setOnItemLongClickListener(onItemLongClick)
                }
        }
    }


}
