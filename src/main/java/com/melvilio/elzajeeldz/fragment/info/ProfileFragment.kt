/*
 * Shows the signed-in user's profile as a list of Firestore entries and lets the user pick,
 * compress and upload a new avatar. A snapshot listener on users/<uid>/info rebuilds the Groupie
 * list on every change. Two one-shot reads of users/<uid> fill fields: onViewCreated loads name,
 * email, password and the avatar path, and onStart loads address, phone, job, birthday and
 * location. Item clicks read those fields to decide whether to open the address, sector, phone or
 * birthday screen, so most navigation waits for the onStart read. Image selection runs through
 * startActivityForResult, onActivityResult and uploadProfileImage, and ends with an update of the
 * user document.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.app.Activity
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentProfileBinding
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.User
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.model.profile.Profile
import com.melvilio.elzajeeldz.recyclerview.profile.ProfileItem
import java.io.ByteArrayOutputStream
import java.util.UUID

class ProfileFragment : Fragment() {
    private lateinit var binding: FragmentProfileBinding
    /**
     * Replaced by a new Section each time the info snapshot fires, because initRecyclerView builds
     * a fresh adapter on every call.
     */
    private var profileSection: Section? = null
    /**
     * Used only by getUsersJobAdd; the listener uses db and the avatar code uses
     * firestoreInstantiate, and all of them come from the default Firestore instance.
     */
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    //UserInformation
    private lateinit var usersName: String
    private var ratingBarVar = 0.0
    /**
     * The literal string "null" marks a value that is not loaded or not yet entered; a click on
     * the birthday item navigates while it still holds this value.
     */
    private var birthDay = "null"
    private lateinit var profileImage: String
    private lateinit var userSector: String
    private lateinit var userOccupation: String
    /**
     * address and phone stay uninitialized until the onStart read succeeds, so the click handler
     * checks isInitialized before reading them, because reading an unset lateinit throws.
     */
    private lateinit var address: String
    private lateinit var phone: String
    private lateinit var city: String
    private lateinit var state: String
    private lateinit var country: String
    private var latitudeVar = 0.0
    private var longitudeVar = 0.0
    /**
     * Same "null" sentinel as birthDay; the sector screen opens only while job holds it.
     */
    private var job = "null"

    var db = FirebaseFirestore.getInstance()
    /**
     * Resolved when the fragment is constructed, so a signed-in user is a precondition; with no
     * user the !! throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser?.uid!!
    /**
     * Set in onCreateView and removed in onDestroyView, so the listener stops when the view goes
     * away.
     */
    private lateinit var profileRegistration: ListenerRegistration
    /**
     * Listens to users/<uid>/info and passes each snapshot to onListen as a list of ProfileItem
     * objects. Documents that do not map to Profile are skipped, and an empty collection still
     * reaches onListen as an empty list. On an error a toast shows the message and onListen is not
     * called.
     */
    private fun profileListener(onListen: (List<Item>) ->Unit): ListenerRegistration {
        return db.collection("users")
            .document(currentUsersId).collection("info")
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                //In case of exception
                if (firebaseFirestoreException != null) {
                    Toast.makeText(requireContext(), "Error:${firebaseFirestoreException.message}",
                        Toast.LENGTH_LONG).show()
                    return@addSnapshotListener
                }
                val items = mutableListOf<Item>()
                if (querySnapshot == null) return@addSnapshotListener
                querySnapshot.documents.forEach {
                    it.toObject(Profile::class.java)?.let { profile ->
                        items.add(ProfileItem(it.id, profile, requireContext()))
                    }//look for matching documents and create a list
                }
                onListen(items)
            }
    }
    /**
     * Builds a new layout manager, adapter and Section for the given items on every call instead
     * of updating the existing section, so each snapshot replaces the whole list.
     */
    internal fun initRecyclerView(items: List<com.xwray.groupie.kotlinandroidextensions.Item>) {
        binding.profileRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                profileSection = Section(items)
                add(profileSection!!)
                setOnItemClickListener(onItemClick)
            }
        }
    }//initialize the section

    /**
     * Created lazily so it exists when initRecyclerView first attaches it; it reacts only to
     * ProfileItem clicks.
     */
    private val onItemClick by lazy {
        OnItemClickListener { item, view ->
            if (item is ProfileItem) {
                // Picks the label for the current app language. Each line re-tests language and
                // keeps the previous value on no match, so at most one line applies. For example,
                // "fr" leaves itemName as profile.fr, and the code "in" maps to the ind field. An
                // unlisted code keeps the empty string, so the toast is blank.
                var itemName = ""
                itemName = if (language == "ar")item.profile.ar else itemName
                itemName = if (language == "en")item.profile.en else itemName
                itemName = if (language == "es")item.profile.es else itemName
                itemName = if (language == "fr")item.profile.fr else itemName
                itemName = if (language == "pt")item.profile.pt else itemName
                itemName = if (language == "zh")item.profile.zh else itemName
                itemName = if (language == "hi")item.profile.hi else itemName
                itemName = if (language == "fa")item.profile.fa else itemName
                itemName = if (language == "de")item.profile.de else itemName
                itemName = if (language == "ps")item.profile.ps else itemName
                itemName = if (language == "tr")item.profile.tr else itemName
                itemName = if (language == "bn")item.profile.bn else itemName
                itemName = if (language == "ru")item.profile.ru else itemName
                itemName = if (language == "ja")item.profile.ja else itemName
                itemName = if (language == "jv")item.profile.jv else itemName
                itemName = if (language == "ms")item.profile.ms else itemName
                itemName = if (language == "pa")item.profile.pa else itemName
                itemName = if (language == "vi")item.profile.vi else itemName
                itemName = if (language == "it")item.profile.it else itemName
                itemName = if (language == "ur")item.profile.ur else itemName
                itemName = if (language == "in")item.profile.ind else itemName
                itemName = if (language == "uk")item.profile.uk else itemName
                itemName = if (language == "sq")item.profile.sq else itemName
                itemName = if (language == "el")item.profile.el else itemName
                itemName = if (language == "pl")item.profile.pl else itemName
                itemName = if (language == "ko")item.profile.ko else itemName
                itemName = if (language == "sw")item.profile.sw else itemName
                itemName = if (language == "am")item.profile.am else itemName
                itemName = if (language == "th")item.profile.th else itemName
                itemName = if (language == "ta")item.profile.ta else itemName
                itemName = if (language == "te")item.profile.te else itemName
                itemName = if (language == "mr")item.profile.mr else itemName
                Toast.makeText(context, itemName, LENGTH_SHORT).show()
                // varProfile values 1 to 4, and 14, only show valProfile as a second toast.
                if (item.profile.varProfile == 1) {
                    Toast.makeText(context, item.profile.valProfile, LENGTH_SHORT).show()
                }
                if (item.profile.varProfile == 2) {
                    Toast.makeText(context, item.profile.valProfile, LENGTH_SHORT).show()
                }
                if (item.profile.varProfile == 3) {
                    Toast.makeText(context, item.profile.valProfile, LENGTH_SHORT).show()
                }
                if (item.profile.varProfile == 4) {
                    Toast.makeText(context, item.profile.valProfile, LENGTH_SHORT).show()
                }
                // Items 5 to 12 depend on the address and phone from onStart; until that read
                // returns, the click stops after the label toast instead of throwing on the unset
                // lateinit fields.
                if (item.profile.varProfile in 5..12 && (!::address.isInitialized || !::phone.isInitialized)) return@OnItemClickListener
                // Items 5 to 8 open the address screen only while no address is stored; once it is
                // set, clicking them only shows the label.
                if (item.profile.varProfile == 5) {
                    if (address == "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_addressFragment) }
                }
                if (item.profile.varProfile == 6) {
                    if (address == "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_addressFragment) }
                }
                if (item.profile.varProfile == 7) {
                    if (address == "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_addressFragment) }
                }
                if (item.profile.varProfile == 8) {
                    if (address == "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_addressFragment) }
                }//function to enter details for Address
                // Items 9 to 11 open the sector screen only when job is unset and an address
                // exists, so the address must be entered first. For example, address "null" with
                // job "null" does nothing.
                if (item.profile.varProfile == 9 && job == "null") {
                    if (address != "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_sectorFragment) }
                }//function to enter details for profileJOB
                if (item.profile.varProfile == 10 && job == "null") {
                    if (address != "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_sectorFragment) }
                }//function to enter details for profileSector
                if (item.profile.varProfile == 11 && job == "null") {
                    if (address != "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_sectorFragment) }
                }//function to enter details for Occupation
                // Item 12 opens the phone screen while phone is unset.
                if (item.profile.varProfile == 12) {
                    if (phone == "null") { Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_phoneFragment) }
                }//function to enter details for phone
                // Item 13 is not covered by the isInitialized check; birthDay starts as "null", so
                // a click before the onStart read returns still opens the save screen.
                if (item.profile.varProfile == 13 && birthDay == "null") {
                    Navigation.findNavController(view).navigate(R.id.action_profileFragment_to_saveFragment)
                }//function to enter details for BirthDay
                if (item.profile.varProfile == 14) {
                    Toast.makeText(context, item.profile.valProfile, LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * The listener is registered before binding is inflated; its callback arrives asynchronously,
     * after this method has assigned binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {  // Inflate the layout for this fragment
        profileRegistration = profileListener(::initRecyclerView)
        binding = FragmentProfileBinding.inflate(inflater, container, false).apply {}
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        profileRegistration.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle so it is removed with the view; it is registered disabled,
        // and the dispatcher skips disabled callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            Navigation.findNavController(view).navigate(R.id.mainFragment)
        }
        // Caches name, email and password so onActivityResult can write them back together with
        // the new image path, and loads the avatar through Glide from the stored Storage path.
        // Nothing happens if the read fails or the document does not map to User.
        getUserInfo { user ->
            userName = user.name
            email = user.email
            password = user.password
            if(user.profileImage.isNotEmpty()) {
                GlideApp.with(this@ProfileFragment)
                    .load(storageInstance.getReference(user.profileImage))
                    .placeholder(R.drawable.ic_account_circle)
                    .into(binding.circleImageViewProfileImage)
            }//to display the avatar of the user
        }

        // Offline taps only show a toast. Online taps open a chooser limited to JPEG and PNG, and
        // the result arrives in onActivityResult under RC_SELECT_IMAGE.
        binding.circleImageViewProfileImage.setOnClickListener {
            if(isNetworkAvailable()){
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(Intent.createChooser(intent, "select image"),
                    RC_SELECT_IMAGE
                )
            }else{
                Toast.makeText(context, getString(R.string.check_internet), LENGTH_SHORT).show()
            }
        }
        // This button becomes visible only in onStart, when the stored firstName is "null".
        binding.fabMyProfileSync.setOnClickListener {
            view.findNavController()
                .navigate(R.id.action_profileFragment_to_signUpInformationFragment3)
        }
    }
    private val firestoreInstantiate: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Recomputed on every access from the current user's uid, giving users/<uid>, the same
     * document that getUsersJobAdd reads.
     */
    private val currentUserDocRef: DocumentReference
        get() = firestoreInstantiate.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
    /**
     * Folder for this user's avatars; uploadProfileImage adds a further profilePictures/<uuid>
     * below it.
     */
    private val currentUserStorageRef: StorageReference
        get() = storageInstance.reference
            .child("profilePictures/${FirebaseAuth.getInstance().currentUser?.uid}")

    /**
     * Runs on every start, so coming back from the address, sector, phone or birthday screens
     * refreshes the fields the click handler checks. The progress bar is hidden only after a
     * successful read that maps to UsersInformation.
     */
    override fun onStart() {
        super.onStart()
        binding.progressProfile.visibility = View.VISIBLE
        getUsersJobAdd { users ->
            usersName = users.name
            profileImage = users.profileImage
            ratingBarVar = users.ratingBarVar
            job = users.job
            birthDay = users.birthDay
            userSector = users.sector
            userOccupation = users.occupation
            usersName = users.name
            phone = users.phone
            address = users.address
            city = users.city
            state = users.state
            country = users.country
            latitudeVar = users.latitude
            longitudeVar = users.longitude
            binding.progressProfile.visibility = View.INVISIBLE
            if (users.firstName == "null") {
                binding.fabMyProfileSync.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Acts only on a successful image pick with a non-null URI. It shows the URI at once, then
     * re-encodes the bitmap as JPEG at quality 20 out of 100 before upload. After upload, fields
     * still holding "null" are left out of the update; for example, if getUserInfo has not
     * returned yet, only profileImage is written.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == RC_SELECT_IMAGE && resultCode == Activity.RESULT_OK &&
            data != null && data.data != null){
            val selectedImagePath = data.data
            binding.circleImageViewProfileImage.setImageURI(data.data)
            binding.progressProfile.visibility = View.VISIBLE
            val selectedImageBmp = MediaStore.Images.Media.getBitmap(context?.contentResolver, selectedImagePath)
            val outputStream = ByteArrayOutputStream()
            selectedImageBmp.compress(Bitmap.CompressFormat.JPEG, 20, outputStream)
            val selectedImageBytes = outputStream.toByteArray()
            uploadProfileImage(selectedImageBytes) { path ->
                val userFieldMap = mutableMapOf<String, Any>()
                if (userName != "null") userFieldMap["name"] = userName
                if (email != "null") userFieldMap["email"] = email
                if (password != "null") userFieldMap["password"] = password
                userFieldMap["profileImage"] = path
                currentUserDocRef.update(userFieldMap)
            }
        }
    }
    /**
     * Names the file with a name-based UUID computed from the bytes, so uploading the same
     * compressed bytes again targets the same object. onSuccess receives the storage path, not a
     * download URL, and getUserInfo later resolves that path with getReference. The progress bar
     * is hidden on both success and failure.
     */
    private fun uploadProfileImage(
        selectedImageBytes: ByteArray,
        onSuccess: (imagePath: String) -> Unit
    ) {
        val ref = currentUserStorageRef.child(
            "profilePictures/${UUID.nameUUIDFromBytes(selectedImageBytes)}")
        ref.putBytes(selectedImageBytes).addOnCompleteListener {
            if (it.isSuccessful) {
                onSuccess(ref.path)
                binding.progressProfile.visibility = View.GONE
            } else {
                binding.progressProfile.visibility = View.GONE
                Toast.makeText(context, "Error:${it.exception?.message}",
                    Toast.LENGTH_LONG).show()
            }
        }
    }
    /**
     * "null" means not loaded yet, and onActivityResult leaves out any key that still holds it.
     */
    private var userName = "null"
    private var email = "null"
    private var password = "null"
    private fun getUserInfo(onComplete: (User) -> Unit){
        currentUserDocRef.get().addOnSuccessListener {
            it.toObject(User::class.java)?.let(onComplete)
        }
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport;
     * with no active network the capabilities are null and the result is false. It needs an
     * attached context, because a null context fails the cast.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager: ConnectivityManager =
            context?.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        }
        return false
    }
    companion object {
        /**
         * Request code that links the chooser launched from the avatar click to onActivityResult.
         */
        const val RC_SELECT_IMAGE = 2
    }
    /**
     * Reads users/<uid> once as UsersInformation. onComplete runs only on success with a non-null
     * mapping, so a failed read leaves the progress bar showing.
     */
    private fun getUsersJobAdd(onComplete: (UsersInformation) -> Unit){
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
            it.toObject(UsersInformation::class.java)?.let(onComplete)
        }
    }
}
