/*
 * Lets a signing-up user pick an occupation within the sector and job passed as the fragment
 * arguments "sectorVar" and "jobVar", then records the choice in Firestore. onCreateView starts a
 * live listener on the matching job collection, and each of its snapshots rebuilds the
 * RecyclerView. Separately, onStart fetches the user's name and profile image, then their stored
 * state, country and city, into lateinit fields. A click on an item reads those fields, so it is
 * ignored until both fetches have succeeded; it then writes the job fields and, depending on the
 * occupation's level, a listing entry, and navigates to the main activity.
 */
package com.melvilio.elzajeeldz.sign_up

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
import com.google.firebase.firestore.ktx.toObject
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.aFragmentView as AFragmentView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSignUpOccupationBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.job.Occupation
import com.melvilio.elzajeeldz.recyclerview.job.OccupationItem

class SignUpOccupationFragment : Fragment() {
    val db = Firebase.firestore
    private var occupationSection: Section? = null
    /**
     * Read once when the fragment is constructed; the !! makes construction throw when no user is
     * signed in. Serves as the document id for the per-user reads and writes below.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    private var _binding: FragmentSignUpOccupationBinding? = null
    /**
     * Handle of the snapshot listener opened in onCreateView, kept so onDestroyView can detach it.
     */
    private var occupationRegistration: ListenerRegistration? = null
    /**
     * These five lateinit fields are filled asynchronously by onStart; reading one before its
     * fetch succeeds throws, which is why the click handler checks isInitialized first.
     */
    private lateinit var usersName: String
    private lateinit var profileImage: String
    private lateinit var state: String
    private lateinit var country: String
    private lateinit var city: String
    /**
     * Lazy, but forced during construction because listAddress and listAddress1 below read it in
     * their initializers.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detach before dropping the binding: a later snapshot would otherwise reach
        // initRecyclerView, whose binding getter throws once _binding is null.
        occupationRegistration?.remove()
        occupationRegistration = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Marks this screen in the shared global; the snapshot listener only rebuilds the list
        // while the global still reads "OccupationFragment", so another screen overwriting it
        // stops updates here.
        AFragmentView = "OccupationFragment"
        // Runs on every start, so the fields are fetched again each time; the address read is
        // nested so it only begins after the user document has loaded.
        getUserInfo {
            usersName = it.name
            profileImage = it.profileImage
            val docRef = db.collection("users")
                .document(currentUsersId).collection("userInfo").document("address")
            docRef.get().addOnSuccessListener { document ->
                Log.d("Exist", "AugmentSnaDoctors da: ${document.data}")

                // A missing field makes getString return null, and the remaining fields are then
                // left unset.
                state = document.getString("MapsState") ?: return@addOnSuccessListener
                country = document.getString("MapsCountry") ?: return@addOnSuccessListener
                // city is assigned last, so once it is initialized, state and country are too; the
                // click handler relies on this.
                city = document.getString("MapsCity") ?: return@addOnSuccessListener

            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with", exception)
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the binding is inflated; Firestore delivers snapshot callbacks later
        // on the main thread, after _binding has been set.
        occupationRegistration = occupationListener(::initRecyclerView)
        _binding = FragmentSignUpOccupationBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val firestoresInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Collection references built during construction: usersAddress holds each user's document,
     * while listAddress and listAddress1 are the roots of the per-location listings written on
     * click.
     */
    private val usersAddress = firestoresInstance.collection("users")
    private val listAddress = firestoreInstance.collection("address")
    private val listAddress1 = firestoreInstance.collection("maps")

    /**
     * The path nests each argument twice: with sectorVar "s" and jobVar "j" it listens to
     * job/s/s/j/j. A missing argument becomes the literal string "null" through toString on a null
     * receiver.
     */
    private fun occupationListener(onListen: (List<Item>) -> Unit): ListenerRegistration {
        return db.collection("job")
            .document(arguments?.getString("sectorVar").toString())
            .collection(arguments?.getString("sectorVar").toString())
            .document(arguments?.getString("jobVar").toString())
            .collection(arguments?.getString("jobVar").toString())
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // Errors are dropped silently, and the list keeps whatever it last showed.
                    return@addSnapshotListener
                }
                if (AFragmentView == "OccupationFragment") {
                    // Map each document to an OccupationItem
                    val items = mutableListOf<Item>()
                    (snapshot ?: return@addSnapshotListener).documents.forEach {
                        val id = it.id
                        // Documents that fail to map are skipped rather than aborting the whole
                        // list.
                        val occupation = it.toObject<Occupation>() ?: return@forEach
                        items.add(OccupationItem(id, occupation, requireContext()))
                    }
                    // Every snapshot passes on the full list, not only the changes.
                    onListen(items)
                }
            }
    }

    /**
     * Called with each snapshot's full item list; it replaces the layout manager and adapter
     * outright instead of updating the existing section.
     */
    private fun initRecyclerView(item: List<Item>) {
        binding.occupationRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                val section = Section(item)
                occupationSection = section
                add(section)
                setOnItemClickListener(onItemClick)
            }
        }
    }

    /**
     * Lazy, so one listener instance is created and shared by every adapter that initRecyclerView
     * builds.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is OccupationItem) {
                // Bails out until onStart's fetches have filled the fields. Checking city also
                // covers state and country, and usersName covers profileImage, since each is
                // assigned together with the other.
                if (!::usersName.isInitialized || !::city.isInitialized) return@OnItemClickListener
                // Picks the occupation's label for the global language code; a code not listed
                // leaves it empty, so the toast below shows a blank message.
                var currentLanguage = ""
                if (language == "ar") currentLanguage = item.occupation.ar
                if (language == "en") currentLanguage = item.occupation.en
                if (language == "es") currentLanguage = item.occupation.es
                if (language == "fr") currentLanguage = item.occupation.fr
                if (language == "pt") currentLanguage = item.occupation.pt
                if (language == "zh") currentLanguage = item.occupation.zh
                if (language == "hi") currentLanguage = item.occupation.hi
                if (language == "fa") currentLanguage = item.occupation.fa
                if (language == "de") currentLanguage = item.occupation.de
                if (language == "ps") currentLanguage = item.occupation.ps
                if (language == "tr") currentLanguage = item.occupation.tr
                if (language == "bn") currentLanguage = item.occupation.bn
                if (language == "ru") currentLanguage = item.occupation.ru
                if (language == "ja") currentLanguage = item.occupation.ja
                if (language == "jv") currentLanguage = item.occupation.jv
                if (language == "ms") currentLanguage = item.occupation.ms
                if (language == "pa") currentLanguage = item.occupation.pa
                if (language == "vi") currentLanguage = item.occupation.vi
                if (language == "it") currentLanguage = item.occupation.it
                if (language == "ur") currentLanguage = item.occupation.ur

                // post and address carry identical fields; userAddress omits name and profileImage
                // because it goes into the user's own document.
                val post = hashMapOf(
                    "name" to usersName,
                    "profileImage" to profileImage,
                    "job" to arguments?.getString("jobVar").toString(),
                    "sector" to arguments?.getString("sectorVar").toString(),
                    "occupation" to item.uid
                )
                val userAddress = hashMapOf(
                    "job" to arguments?.getString("jobVar").toString(),
                    "sector" to arguments?.getString("sectorVar").toString(),
                    "occupation" to item.uid
                )
                val address = hashMapOf(
                    "name" to usersName,
                    "profileImage" to profileImage,
                    "job" to arguments?.getString("jobVar").toString(),
                    "sector" to arguments?.getString("sectorVar").toString(),
                    "occupation" to item.uid
                )
                Toast.makeText(
                    context,
                    currentLanguage,
                    Toast.LENGTH_SHORT
                ).show()
                // When offline nothing is written and there is no navigation; the user only gets
                // the check_internet toast and can tap again.
                if (isNetworkAvailable()) {
                    // update changes only these three fields and, per Firestore, fails if
                    // users/{uid} does not exist; a failure is only logged.
                    usersAddress.document(currentUsersId)
                        .update(userAddress as Map<String, Any>)
                        .addOnSuccessListener { Log.d("TAG", "DocumentSnapshot successfully written!") }
                        .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                    usersAddress.document(currentUsersId).collection("userInfo").document("job")
                        .set(post)
                        .addOnSuccessListener {
                            Log.d(
                                "TAG",
                                "DocumentSnapshot successfully written!"
                            )
                        }
                        .addOnFailureListener { e -> Log.w("TAG", "Error writing document", e) }
                    // The level decides how deep the listing is filed. With country C, state S,
                    // city T and occupation uid O, level "1" writes to address/C/S/T/O/{uid} and
                    // to maps/C/state/S/city/T/O/{uid}; "2" writes to maps/C/state/S/O/{uid}; "3"
                    // writes to maps/C/O/{uid}. Any other level writes no listing but still
                    // navigates.
                    if (item.occupation.level == "1") {
                        listAddress.document(country).collection(state)
                            .document(city).collection(item.uid)
                            .document(currentUsersId)
                            .set(address)
                            .addOnSuccessListener {
                                Log.d(
                                    "TAG",
                                    getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "TAG",
                                    getString(R.string.Error_writing_document),
                                    e
                                )
                            }
                        listAddress1.document(country).collection("state")
                            .document(state).collection("city").document(city).collection(item.uid)
                            .document(currentUsersId)
                            .set(address)
                            .addOnSuccessListener {
                                Log.d(
                                    "TAG",
                                    getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "TAG",
                                    getString(R.string.Error_writing_document),
                                    e
                                )
                            }
                    }
                    if (item.occupation.level == "2") {
                        listAddress1.document(country).collection("state")
                            .document(state).collection(item.uid)
                            .document(currentUsersId)
                            .set(address)
                            .addOnSuccessListener {
                                Log.d(
                                    "TAG",
                                    getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "TAG",
                                    getString(R.string.Error_writing_document),
                                    e
                                )
                            }
                    }
                    if (item.occupation.level == "3") {
                        listAddress1.document(country).collection(item.uid)
                            .document(currentUsersId)
                            .set(address)
                            .addOnSuccessListener {
                                Log.d(
                                    "TAG",
                                    getString(R.string.DocumentSnapshot_successfully_written)
                                )
                            }
                            .addOnFailureListener { e ->
                                Log.w(
                                    "TAG",
                                    getString(R.string.Error_writing_document),
                                    e
                                )
                            }
                    }

                    // Navigates straight away without waiting for any write; the writes finish or
                    // fail in the background, and their outcomes are only logged.
                    view.findNavController()
                        .navigate(R.id.action_signUpOccupationFragment_to_mainActivity)
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.check_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Loads users/{uid} and calls onComplete only when the document maps to a User. A failed read
     * or a missing document leaves the caller's fields unset and shows no message.
     */
    private fun getUserInfo(onComplete: (User) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener {
                val user = it.toObject(User::class.java) ?: return@addOnSuccessListener
                onComplete(user)
            }
    }

    /**
     * Returns true only if the active network has Wi-Fi, cellular or Ethernet transport. With no
     * active network, getNetworkCapabilities gives null and the method falls through to false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // apply is inline, so the return inside it exits isNetworkAvailable itself.
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.apply {
            return hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        return false
    }
}
