/*
 * Lists the cities stored under the country and state given in the arguments and, when one is
 * tapped, saves it as the signed-in user's address before moving on to the birthday step.
 * onCreateView registers a Firestore snapshot listener on that city collection. Each snapshot
 * becomes a list of MapsCityItem rows handed to initRecyclerView, which rebuilds the list with
 * onItemClick attached. Snapshots are used only while the shared aFragmentView marker, set in
 * onStart, names this screen, and the listener is removed in onDestroyView. A tap starts three
 * independent Firestore writes, and only the last one's success leads to navigation.
 */
package com.melvilio.elzajeeldz.sign_up.addresses

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.aFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentSignUpCityBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.navigation_main.MapsCity
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCityItem

class SignUpCityFragment : Fragment() {
    private val db = Firebase.firestore
    private lateinit var binding: FragmentSignUpCityBinding
    private val firestoresInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val usersAddress = firestoresInstance.collection("users")
    /**
     * Read once when the fragment is constructed, so a user must already be signed in by then or
     * the !! throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Replaced with a new Section on every snapshot; only the latest one is held here.
     */
    private var citySection: Section? = null
    /**
     * Handle of the active snapshot listener, kept so it can be removed before re-registering and
     * when the view is destroyed.
     */
    private var cityRegistration: ListenerRegistration? = null

    /**
     * Shared by every adapter initRecyclerView builds, so each rebuilt list keeps the same tap
     * behaviour; clicks on anything other than a MapsCityItem are ignored.
     */
    val onItemClick = OnItemClickListener { item, view ->
        when (item) {
            is MapsCityItem -> {
                // Taken from the tapped view now, because it is only used later inside the
                // asynchronous success callback.
                val navController = view.findNavController()
                // City name in the current app language
                val mSubStreet: String = when (language) {
                    "ar" -> item.mapCity.ar
                    "en" -> item.mapCity.en
                    "zh" -> item.mapCity.zh
                    "hi" -> item.mapCity.hi
                    "es" -> item.mapCity.es
                    "fa" -> item.mapCity.fa
                    "fr" -> item.mapCity.fr
                    "de" -> item.mapCity.de
                    "ps" -> item.mapCity.ps
                    "tr" -> item.mapCity.tr
                    "bn" -> item.mapCity.bn
                    "ru" -> item.mapCity.ru
                    "pt" -> item.mapCity.pt
                    "ja" -> item.mapCity.ja
                    "jv" -> item.mapCity.jv
                    "ms" -> item.mapCity.ms
                    "pa" -> item.mapCity.pa
                    "vi" -> item.mapCity.vi
                    "it" -> item.mapCity.it
                    "ur" -> item.mapCity.ur
                    else -> ""
                }

                Toast.makeText(context, mSubStreet, Toast.LENGTH_SHORT).show()
                // A missing argument becomes the text "null" through toString() and is stored that
                // way. The coordinates come from "latitudeVar" and "longitudeVar"; users/{uid} below
                // takes them as numbers (0.0 when missing), as its readers map them.
                val mapCountry = hashMapOf(
                    "MapsCountry" to arguments?.getString("country").toString(),
                    "MapsState" to arguments?.getString("state").toString(),
                    "MapsCity" to item.uid,
                    "latitude" to arguments?.getString("latitudeVar").toString(),
                    "longitude" to arguments?.getString("longitudeVar").toString()

                )

                // set replaces the whole users/{uid}/userInfo/address document, so any fields left
                // over from an earlier save are dropped.
                usersAddress.document(currentUsersId).collection("userInfo").document("address")
                    .set(mapCountry)
                    .addOnSuccessListener {
                        Toast.makeText(
                            context,
                            "location save data",
                            Toast.LENGTH_LONG
                        ).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                val map = mapOf(
                    "country" to arguments?.getString("country").toString(),
                    "state" to arguments?.getString("state").toString(),
                    "city" to item.uid,
                    "latitude" to (arguments?.getString("latitudeVar")?.toDoubleOrNull() ?: 0.0),
                    "longitude" to (arguments?.getString("longitudeVar")?.toDoubleOrNull() ?: 0.0),

                    )
                // Firestore update fails if users/{uid} does not exist yet; that failure is only
                // logged and does not stop the next write or navigation.
                usersAddress.document(currentUsersId).update(map)
                    .addOnSuccessListener {

                    }
                    .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }

                // The top-level address field holds only the country argument, not the state or
                // city.
                val user = mapOf("address" to arguments?.getString("country").toString())

                // This is the only write whose result gates navigation; the two writes above run
                // concurrently and are not awaited, so the user can move on even if they fail.
                usersAddress.document(currentUsersId).update(user)
                    .addOnSuccessListener {
                        Toast.makeText(
                            context,
                            "location save data",
                            Toast.LENGTH_LONG
                        ).show()
                        Log.d("TAG", "DocumentSnapshot successfully written!")

                        // Passes the chosen city uid along with the incoming state and country to
                        // the birthday screen.
                        val bundle = Bundle().apply {
                            putString("city", item.uid)
                            putString("state", arguments?.getString("state").toString())
                            putString("country", arguments?.getString("country").toString())
                        }


                        // navigate throws when the current destination has no such action, for
                        // example after an earlier tap has already left this screen, so the check
                        // skips navigation in that case.
                        if (navController.currentDestination
                                ?.getAction(R.id.action_signUpCityFragment_to_signUpBirthdayFragment) != null
                        ) {
                            navController.navigate(
                                R.id.action_signUpCityFragment_to_signUpBirthdayFragment,
                                bundle
                            )
                        }
                    }
                    .addOnFailureListener { e ->
                        Log.w("TAG", "Error writing document", e)
                        // The failure can arrive after the fragment is detached, when context is
                        // null, so the toast is then skipped.
                        context?.let {
                            Toast.makeText(it, "Error writing document", Toast.LENGTH_LONG).show()
                        }
                    }
            }
            else -> {}
        }

    }

    /**
     * Marks this screen as current so that cityListener's callback starts acting on snapshots.
     */
    override fun onStart() {
        super.onStart()
        aFragmentView = "SignUpCityFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The fragment instance outlives its view, so a view recreated from the back stack would
        // otherwise stack a second listener on the same collection.
        cityRegistration?.remove()
        // The callback arrives asynchronously, so binding is assigned on the next line before
        // initRecyclerView can read it.
        cityRegistration = cityListener(this::initRecyclerView)
        binding = FragmentSignUpCityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops snapshots from reaching initRecyclerView once the binding's view is gone.
        cityRegistration?.remove()
        cityRegistration = null
        super.onDestroyView()
    }

    private fun cityListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        // Reads maps/{country}/state/{state}/city; each document id becomes the item uid saved
        // when that city is tapped.
        return db.collection("maps").document(arguments?.getString("country").toString())
            .collection("state")
            .document(arguments?.getString("state").toString()).collection("city")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                firebaseFirestoreException?.let {
                    // On a listener error the snapshot is ignored and the current list stays as it
                    // is.
                    return@addSnapshotListener
                }
                // Any other screen that changes the shared marker makes this listener ignore
                // snapshots while that screen is current.
                if (aFragmentView == "SignUpCityFragment") {
                    val itemList = ArrayList<Item>()
                    querySnapshot?.let { querySnapshots ->
                        querySnapshots.documents.forEach { documentSnapshot ->
                            val id = documentSnapshot.id
                            val filterMainStreetQuery =
                                documentSnapshot.toObject(MapsCity::class.java)
                            // Only documents that convert to MapsCity are added; a null conversion
                            // is skipped.
                            filterMainStreetQuery
                                ?.let { itemList.add(MapsCityItem(id, it, requireActivity())) }
                        }
                        // Called once per snapshot with the complete list, so an empty collection
                        // clears the shown list.
                        onListen(itemList)
                    }
                }
            }
    }

    fun initRecyclerView(items: List<Item>) {
        // Every call installs a new layout manager and adapter instead of updating the existing
        // section.
        binding.cityRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                citySection = Section(items)
                add(citySection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    fun isNetworkAvailable(): Boolean {
        // Uses the active network only, so it reports false when there is none (capabilities
        // null).
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Only Wi-Fi, cellular and Ethernet transports count as available; any other transport on
        // the active network gives false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }
}
