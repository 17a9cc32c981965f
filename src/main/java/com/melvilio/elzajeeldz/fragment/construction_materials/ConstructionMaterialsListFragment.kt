/*
 * Shows the construction-material entries one seller keeps under a given material, and lets the
 * signed-in user mark or unmark that seller as a favorite. onCreateView attaches a Firestore
 * snapshot listener whose results rebuild the RecyclerView through initRecyclerView, and
 * onDestroyView detaches it. onStart loads the seller's profile into the customer fields and reads
 * the favorite flag to pick which of the two FABs to show; the add-favorite click depends on that
 * profile having arrived. Favorite state is stored twice, once under the current user and once
 * mirrored under the seller, and both click handlers write or delete both copies. The arguments
 * currentConstructionMaterialsId and constructionMaterials select every Firestore path and are
 * forwarded on back and long-click navigation.
 */
package com.melvilio.elzajeeldz.fragment.construction_materials

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentConstructionMaterialsListBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.constructions_materials.MyListConstructionsMaterials
import com.melvilio.elzajeeldz.recyclerview.constructions_materials.ListConstructionsMaterialsItem

class ConstructionMaterialsListFragment : Fragment() {
    private lateinit var binding: FragmentConstructionMaterialsListBinding
    /**
     * Latest Section built by initRecyclerView; a new one replaces it on every snapshot.
     */
    private var countrySection : Section? = null
    /**
     * Handle from marketplaceListener, created in onCreateView and removed in onDestroyView so
     * snapshots stop reaching a destroyed view.
     */
    private var marketplaceRegistration: ListenerRegistration? = null

    private  val animalsJob = "com"
    /**
     * Assigned only inside marketplaceListener, from the string parts around it.
     */
    private lateinit var animalsControl: String
    private  val animalsUsers = ".zaj"
    private  val animalsProduct = "eel"
    private  val phoneUsers = "soo"
    private  val passwordUsers = "ks.el"
    private  val nextProducts = "zajee"
    private  val control = "ldz"
    /**
     * Set in marketplaceListener before the snapshot listener is attached, so this lateinit is
     * initialized by the time the callback compares it with the activity package name.
     */
    private lateinit var productNext: String

    /**
     * This, firestoreInstantiate and db all come from FirebaseFirestore.getInstance(), the default
     * instance, so they share one client.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Evaluated when the fragment object is constructed; the !! throws if no user is signed in at
     * that moment, so this screen requires an authenticated session.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Root of all per-user documents; both favorite copies are written below it.
     */
    private val listUser = firestoreInstance.collection("users")

    private  val firestoreInstantiate: FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance() }

    override fun onStart() {
        super.onStart()
        // Global marker read by the snapshot listener; while another screen has set a different
        // value, incoming snapshots are dropped.
        aFragmentView = "ConstructionMaterialsListFragment"
        // Fills the customer fields asynchronously from the seller's user document;
        // customerProfileImage is assigned after job, sector, occupation, name and phone in this
        // same block, so once it is initialized the others are too.
        getCustomerInformation {
            customerJob = it.job
            customerSector = it.sector
            customerOccupation = it.occupation
            customerName = it.name
            customerPhone = it.phone
            customerProfileImage = it.profileImage
            customerRatingBarVar = it.ratingBarVar.toFloat()
            customerCity = it.city
            customerState = it.state
            customerCountry= it.country
        }

        // Path users/{current user}/ConstructionMaterialsFavorite/{material}/favorite
        // seller/{seller id}, the same document the add and remove clicks write.
        val customerFavoriteColl = db.collection("users").document(currentUsersId).collection("ConstructionMaterialsFavorite")
        val customerFavoriteDocProduit = customerFavoriteColl.document(arguments?.getString("constructionMaterials").toString())
        val customerFavoriteExistDoc = customerFavoriteDocProduit.collection("favorite seller")

        val docRef = customerFavoriteExistDoc.document(arguments?.getString("currentConstructionMaterialsId").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    varFavorite = document.getString("varFavorite").toString()
                    val varFavoriteCheck = varFavorite == "1"
                    if (varFavoriteCheck) {
                        binding.fabFavoriteConstructionMaterials.visibility = View.VISIBLE
                    } else {
                        binding.fabAddFavoriteConstructionMaterials.visibility = View.VISIBLE
                    }
                } else {
                    Log.d("ContentValues", "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }
    }

    /**
     * These hold "null" strings until the customer load has finished.
     */
    private var customerCity = "null"
    private var customerState = "null"
    private var customerCountry = "null"
    /**
     * Last flag read in onStart; "1" means the seller is already a favorite of the current user.
     */
    private var varFavorite = "0"

    /**
     * Used only by onStart to read the favorite flag.
     */
    private val db = FirebaseFirestore.getInstance()



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fabAddFavoriteConstructionMaterials.setOnClickListener {
            // Ignores clicks until getCustomerInformation has delivered, because the map below
            // reads the lateinit customer fields and would throw before then.
            if (!::customerProfileImage.isInitialized) return@setOnClickListener
            // The map describes the seller loaded from the currentConstructionMaterialsId user and
            // is stored unchanged in both copies; varFavorite "1" is the value onStart checks.
            val newfollow = hashMapOf<String, Any>(
                "city" to customerCity,
                "country" to customerCountry,
                "state" to customerState,
                "job" to customerJob,
                "occupation" to customerOccupation,
                "sector" to customerSector,
                "phone" to customerPhone,
                "merchant" to  customerName,
                "merchant_uid" to arguments?.getString("currentConstructionMaterialsId").toString(),
                "image" to customerProfileImage,
                "varFavorite" to "1"
            )

            val customerFavoriteColl = listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
            val customerFavoriteDocProduit = customerFavoriteColl.document(arguments?.getString("constructionMaterials").toString())
            val customerFavoriteExistDoc = customerFavoriteDocProduit.collection("favorite seller")

            // Copy under the current user, keyed by seller id; set replaces any earlier copy
            // instead of merging.
            customerFavoriteExistDoc.document(arguments?.getString("currentConstructionMaterialsId").toString())
                .set(newfollow)
                .addOnSuccessListener {
                    Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                .addOnFailureListener { e ->
                    Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }


            // Mirror copy under the seller, in "favorite Subscribers", keyed by the current user's
            // id.
            var userFavorite = listUser.document(arguments?.getString("currentConstructionMaterialsId").toString())
            var userFavoriteColl = userFavorite.collection("ConstructionMaterialsFavorite")
            var userFavoriteDocProduit = userFavoriteColl.document(arguments?.getString("constructionMaterials").toString())
            var userFavoriteExistDoc = userFavoriteDocProduit.collection("favorite Subscribers")

            userFavoriteExistDoc.document(currentUsersId)
                .set(newfollow)
                .addOnSuccessListener {
                    Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                .addOnFailureListener { e ->
                    Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }

            // The FABs swap immediately, without waiting for either write to finish or checking
            // whether it failed.
            binding.fabFavoriteConstructionMaterials.visibility = View.VISIBLE
            binding.fabAddFavoriteConstructionMaterials.visibility = View.INVISIBLE
            Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG).show()
        }
        // Removing deletes both copies at the same paths used when adding; the FABs swap back
        // right away regardless of the delete results.
        binding.fabFavoriteConstructionMaterials.setOnClickListener {
            val customerFavoriteColl = listUser.document(currentUsersId).collection("ConstructionMaterialsFavorite")
            val customerFavoriteDocProduit = customerFavoriteColl.document(arguments?.getString("constructionMaterials").toString())
            val customerFavoriteExistDoc = customerFavoriteDocProduit.collection("favorite seller")

            customerFavoriteExistDoc.document(arguments?.getString("currentConstructionMaterialsId").toString())
                .delete()
                .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }


            var userFavorite = listUser.document(arguments?.getString("currentConstructionMaterialsId").toString())
            var userFavoriteColl = userFavorite.collection("ConstructionMaterialsFavorite")
            var userFavoriteDocProduit = userFavoriteColl.document(arguments?.getString("constructionMaterials").toString())
            var userFavoriteExistDoc = userFavoriteDocProduit.collection("favorite Subscribers")

            userFavoriteExistDoc.document(currentUsersId)
                .delete()
                .addOnSuccessListener { Log.d("TAG", context?.getString(R.string.DocumentSnapshot_successfully_written).orEmpty()) }
                .addOnFailureListener { e -> Log.w("TAG", context?.getString(R.string.Error_writing_document).orEmpty(), e) }
            binding.fabFavoriteConstructionMaterials.visibility = View.INVISIBLE
            binding.fabAddFavoriteConstructionMaterials.visibility = View.VISIBLE
            Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()

        }

        // Bound to viewLifecycleOwner, so the callback is removed together with the view; it is
        // registered with enabled set to false.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Each branch returns to the list named in constructionMaterialsBacList, forwarding
            // only the location keys that list uses: the city list gets countryList, stateList and
            // cityList, the state list drops cityList, and the country list keeps only
            // countryList. A missing argument is forwarded as the string "null".
            if (arguments?.getString("constructionMaterialsBacList").toString() == "CityConstructionMaterialsListFragment") {
                val bundle = Bundle()

                bundle.putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())
                bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("cityList", arguments?.getString("cityList").toString())
                bundle.putString("constructionMaterials", (arguments?.getString("constructionMaterials")
                ).toString())
                view.findNavController().navigate(
                    R.id.action_constructionMaterialsListFragment_to_cityConstructionMaterialsListFragment, bundle)

            }
            if (arguments?.getString("constructionMaterialsBacList").toString() == "StateConstructionMaterialsListFragment") {
                val bundle = Bundle()

                bundle.putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())
                bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("stateList", arguments?.getString("stateList").toString())
                bundle.putString("constructionMaterials", (arguments?.getString("constructionMaterials")
                ).toString())
                view.findNavController().navigate(
                    R.id.action_constructionMaterialsListFragment_to_stateConstructionMaterialsListFragment, bundle)
            }
            if (arguments?.getString("constructionMaterialsBacList").toString() == "CountryConstructionMaterialsListFragment") {
                val bundle = Bundle()

                bundle.putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())
                bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
                bundle.putString("countryList", arguments?.getString("countryList").toString())
                bundle.putString("constructionMaterials", (arguments?.getString("constructionMaterials")
                    ).toString())
                view.findNavController().navigate(
                    R.id.action_constructionMaterialsListFragment_to_countryConstructionMaterialsListFragment, bundle)
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The listener is attached before binding is inflated; its callbacks are delivered
        // asynchronously on the main thread after this method returns, so initRecyclerView finds
        // binding set.
        marketplaceRegistration = marketplaceListener(::initRecyclerView)
        binding = FragmentConstructionMaterialsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching here stops snapshots from calling requireActivity or touching binding after
        // the view is gone.
        marketplaceRegistration?.remove()
        marketplaceRegistration = null
        super.onDestroyView()
    }

    private fun marketplaceListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // The expected package name is assembled from parts; results are only delivered when it matches
        animalsControl = animalsJob + animalsUsers + animalsProduct
        if (phoneUsers == "soo" && nextProducts == "zajee") {
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control
        }
            // Reads users/{seller id}/ConstructionsMaterials/{material}/ConstructionsMaterials,
            // with both ids taken from the arguments.
            val postsCollRef = firestoreInstantiate.collection("users")
                .document(arguments?.getString("currentConstructionMaterialsId").toString()).collection("ConstructionsMaterials")
                .document(arguments?.getString("constructionMaterials").toString()).collection("ConstructionsMaterials")
            return postsCollRef.addSnapshotListener{ value, e ->
                if (e != null) return@addSnapshotListener

                // Snapshots are ignored unless this fragment is the one recorded in aFragmentView
                // by onStart.
                if (aFragmentView == "ConstructionMaterialsListFragment") {
                val packageName = requireActivity().packageName
                if (packageName == productNext){
                // A fresh list per snapshot: every document that converts to
                // MyListConstructionsMaterials becomes one item carrying its document id,
                // documents that fail conversion are skipped, and an empty collection yields an
                // empty list.
                val profilesList = ArrayList<Item>()

                    (value ?: return@addSnapshotListener).documents.forEach {
                        val firestoreDoc = it.id
                        it.toObject(MyListConstructionsMaterials::class.java)?.let { firestoreM ->
                            profilesList.add(ListConstructionsMaterialsItem(firestoreDoc, firestoreM, requireActivity()))
                    } } ; onListen(profilesList) } } }
    }

    /**
     * Each call installs a new LinearLayoutManager, adapter and Section holding the given items,
     * replacing whatever the previous snapshot showed; the click and long-click listeners are
     * reattached to every new adapter.
     */
    internal fun initRecyclerView(item: List<Item>) {
        binding.recyclerConstructionMaterialsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                countrySection = Section(item)
                add(countrySection!!)
                setOnItemClickListener(onItemClick)
                setOnItemLongClickListener(onItemLongClick)
            }
        }
    }

    /**
     * Created on first access, which is the first initRecyclerView call.
     */
    private val onItemClick by lazy { OnItemClickListener { item, _ ->

        if (item is ListConstructionsMaterialsItem) {
            // Picks the item's name field for the global language code; "in" reads the ind field,
            // and an unlisted code shows an empty toast.
            val itemName = when(language){
                "ar" -> item.myListConstructionsMaterials.ar
                "en" -> item.myListConstructionsMaterials.en
                "es" -> item.myListConstructionsMaterials.es
                "fr" -> item.myListConstructionsMaterials.fr
                "pt" -> item.myListConstructionsMaterials.pt
                "zh" -> item.myListConstructionsMaterials.zh
                "hi" -> item.myListConstructionsMaterials.hi
                "fa" -> item.myListConstructionsMaterials.fa
                "de" -> item.myListConstructionsMaterials.de
                "ps" -> item.myListConstructionsMaterials.ps
                "tr" -> item.myListConstructionsMaterials.tr
                "bn" -> item.myListConstructionsMaterials.bn
                "ru" -> item.myListConstructionsMaterials.ru
                "ja" -> item.myListConstructionsMaterials.ja
                "jv" -> item.myListConstructionsMaterials.jv
                "ms" -> item.myListConstructionsMaterials.ms
                "pa" -> item.myListConstructionsMaterials.pa
                "vi" -> item.myListConstructionsMaterials.vi
                "it" -> item.myListConstructionsMaterials.it
                "ur" -> item.myListConstructionsMaterials.ur
                "in" -> item.myListConstructionsMaterials.ind
                "am" -> item.myListConstructionsMaterials.am
                "sw" -> item.myListConstructionsMaterials.sw
                "ko" -> item.myListConstructionsMaterials.ko
                "uk" -> item.myListConstructionsMaterials.uk
                "sq" -> item.myListConstructionsMaterials.sq
                "pl" -> item.myListConstructionsMaterials.pl
                "el" -> item.myListConstructionsMaterials.el
                "th" -> item.myListConstructionsMaterials.th
                "ta" -> item.myListConstructionsMaterials.ta
                "te" -> item.myListConstructionsMaterials.te
                "mr" -> item.myListConstructionsMaterials.mr
                else -> ""
            }
            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()

            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
            bundle.putString("constructionMaterialsBacList", arguments?.getString("constructionMaterialsBacList").toString())
            bundle.putString("constructionMaterials", (arguments?.getString("constructionMaterials")
            ).toString())
            bundle.putString("constructionMaterialsType", item.uid)
        }
    } }
    /**
     * A long press shows the localized name with the same language mapping, then opens the
     * category screen for that item.
     */
    val onItemLongClick = OnItemLongClickListener { item, view ->

        if (item is ListConstructionsMaterialsItem) {
            val itemName = when(language){
                "ar" -> item.myListConstructionsMaterials.ar
                "en" -> item.myListConstructionsMaterials.en
                "es" -> item.myListConstructionsMaterials.es
                "fr" -> item.myListConstructionsMaterials.fr
                "pt" -> item.myListConstructionsMaterials.pt
                "zh" -> item.myListConstructionsMaterials.zh
                "hi" -> item.myListConstructionsMaterials.hi
                "fa" -> item.myListConstructionsMaterials.fa
                "de" -> item.myListConstructionsMaterials.de
                "ps" -> item.myListConstructionsMaterials.ps
                "tr" -> item.myListConstructionsMaterials.tr
                "bn" -> item.myListConstructionsMaterials.bn
                "ru" -> item.myListConstructionsMaterials.ru
                "ja" -> item.myListConstructionsMaterials.ja
                "jv" -> item.myListConstructionsMaterials.jv
                "ms" -> item.myListConstructionsMaterials.ms
                "pa" -> item.myListConstructionsMaterials.pa
                "vi" -> item.myListConstructionsMaterials.vi
                "it" -> item.myListConstructionsMaterials.it
                "ur" -> item.myListConstructionsMaterials.ur
                "in" -> item.myListConstructionsMaterials.ind
                "am" -> item.myListConstructionsMaterials.am
                "sw" -> item.myListConstructionsMaterials.sw
                "ko" -> item.myListConstructionsMaterials.ko
                "uk" -> item.myListConstructionsMaterials.uk
                "sq" -> item.myListConstructionsMaterials.sq
                "pl" -> item.myListConstructionsMaterials.pl
                "el" -> item.myListConstructionsMaterials.el
                "th" -> item.myListConstructionsMaterials.th
                "ta" -> item.myListConstructionsMaterials.ta
                "te" -> item.myListConstructionsMaterials.te
                "mr" -> item.myListConstructionsMaterials.mr
                else -> ""
            }
            Toast.makeText(context, itemName, Toast.LENGTH_SHORT).show()

            val bundle = Bundle()
            // item.uid becomes constructionMaterialsType; the remaining keys forward this screen's
            // own arguments so the next screen can address the same seller, material and location.
            bundle.putString("constructionMaterialsType", item.uid)
            bundle.putString("constructionMaterialsBac", arguments?.getString("constructionMaterialsBac").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("constructionMaterials", arguments?.getString("constructionMaterials").toString())
            bundle.putString("currentConstructionMaterialsId", (arguments?.getString("currentConstructionMaterialsId")
            ).toString())
            bundle.putString("constructionMaterialsBacList", (arguments?.getString("constructionMaterialsBacList")
            ).toString())

            view.findNavController().navigate(
                R.id.action_constructionMaterialsListFragment_to_listConstructionsMaterialsCategoryFragment, bundle)

            // Returning true reports the long press as handled; other item types fall through and
            // return false.
            return@OnItemLongClickListener true
        }
        return@OnItemLongClickListener false
    }

    /**
     * These lateinit fields throw if read before getCustomerInformation completes; the
     * add-favorite click avoids that by checking customerProfileImage first.
     */
    private lateinit var customerJob: String
    private lateinit var customerSector: String
    private lateinit var customerOccupation: String
    private lateinit var customerName: String
    private lateinit var customerPhone: String
    private lateinit var customerProfileImage: String
    /**
     * Stays 0 until the seller profile loads.
     */
    private var customerRatingBarVar: Float = 0F

    /**
     * Returns true only for an active network with Wi-Fi, cellular or Ethernet transport; with no
     * active network the capabilities are null and the result is false. The fragment must be
     * attached, since a null context fails the cast to ConnectivityManager.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Reads the user document once with get, not as a listener, so later profile changes do not
     * reach the customer fields.
     */
    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit) {
        // The user id comes from the "currentConstructionMaterialsId" argument that every caller
        // hands on, so a missing argument reads "users/null". Failures are ignored, and onComplete
        // runs only when the document converts to UsersInformation.
        firestoreInstance.document("users/" + arguments?.getString("currentConstructionMaterialsId"))
            .get()
            .addOnSuccessListener {
                // A missing document converts to null, so onComplete is skipped and the customer
                // fields keep their defaults.
                it.toObject(UsersInformation::class.java)?.let { userInformationM ->
                    onComplete(userInformationM)
                }
            }
    }


}
