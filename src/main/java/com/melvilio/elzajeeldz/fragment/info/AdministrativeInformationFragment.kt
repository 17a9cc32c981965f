/*
 * Lets the user pick an image from device content, preview it and upload it to Firebase Storage in
 * a folder named from the "products" and "uid" fragment arguments, then stores its download URL in
 * Firestore. onViewCreated runs initVars, which sets the storage folder, and then wires the
 * clicks. Tapping the image opens the picker, whose result fills imageUri. The button calls
 * uploadImage, which chains the file upload, the download-URL fetch, a merged Firestore write and
 * a UI reset with a Glide reload. imageUri and storageRef are the state shared between these
 * steps.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAdministrativeInformationBinding
import com.melvilio.elzajeeldz.glide.GlideApp

class AdministrativeInformationFragment : Fragment() {
    /**
     * Set only by the picker callback, and null after a cancelled pick, so uploadImage does
     * nothing until an image is chosen; it is never cleared, so pressing the button again
     * re-uploads the same file under a new timestamp.
     */
    private var imageUri: Uri? = null
    /**
     * Folder for this fragment's arguments, assigned in initVars and only extended per upload,
     * never replaced.
     */
    private lateinit var storageRef: StorageReference
    private lateinit var firebaseFirestore: FirebaseFirestore
    val db = Firebase.firestore
    private lateinit var binding: FragmentAdministrativeInformationBinding
    /**
     * Registered as a property initializer, so it happens before the fragment starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()) {
        imageUri = it
        binding.imageAdministrativeInformationFrontEnd.setImageURI(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentAdministrativeInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swallows back presses while this view is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        }
        // Must run before registerClickEvents so storageRef is set before any click can reach
        // uploadImage.
        initVars()
        registerClickEvents()
    }

    private fun registerClickEvents() {
        binding.buttonAdministrativeInformation.setOnClickListener {
            uploadImage()
        }
        binding.imageAdministrativeInformationFrontEnd.setOnClickListener {
            resultLauncher.launch("image/*") }
    }

    private fun initVars() {
        // A missing argument is rendered by the string template as "null", giving a path such as
        // product/null/null instead of an error.
        storageRef = FirebaseStorage.getInstance().getReference()
            .child("product" +"/" + "${arguments?.getString("products")}" + "/" + "${arguments?.getString("uid")}")
        firebaseFirestore = FirebaseFirestore.getInstance()

    }

    private fun uploadImage() {
        // Returns silently, with no message, when no image has been picked.
        if (imageUri == null) return
        binding.progressAdministrativeInformation.setVisibility(View.VISIBLE)
        // Each upload goes to its own child of the product folder, e.g. product/a/b/2000.
        val storageRef = this.storageRef.child(System.currentTimeMillis().toString())
        imageUri?.let {
            storageRef.putFile(it).addOnCompleteListener { task ->
                if (task.isSuccessful) {

                    // Runs only after a successful upload, because the URL exists only once the
                    // file is stored.
                    storageRef.downloadUrl.addOnSuccessListener { uri ->
                        val s  = uri.toString()
                        val hashMap = HashMap<String, String>()
                        hashMap["image"] = uri.toString()
                        // Writes to product/{products}/{products}/{uid}; merge replaces only the
                        // "image" field and keeps the document's other fields.
                        firebaseFirestore.collection("product")
                            .document("${arguments?.getString("products")}").collection("${arguments?.getString("products")}")
                            .document("${arguments?.getString("uid")}").set(hashMap, SetOptions.merge())
                            .addOnCompleteListener {
                                if (it.isSuccessful) {
                                    Toast.makeText(context, "Uploaded Successfully",
                                        Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(context, it.exception?.message,
                                        Toast.LENGTH_SHORT).show()
                                }
                                // Runs whether the Firestore write succeeded or failed.
                                binding.progressAdministrativeInformation.setVisibility(View.GONE)
                                // Shows the placeholder first; Glide then replaces it with the
                                // uploaded image loaded from its download URL in s.
                                binding.imageAdministrativeInformationFrontEnd.setImageResource(R.drawable.image_ss)
                                if (s.isNotEmpty()) {
                                    GlideApp.with(requireContext())
                                        .load(s)
                                        .placeholder(R.drawable.image_ss)
                                        .into(binding.imageAdministrativeInformationFrontEnd)
                                } else {
                                    binding.imageAdministrativeInformationFrontEnd.setImageResource(R.drawable.image_ss)
                                }
                            }


                    }


                } else {
                    // A failed storage upload skips Firestore entirely; imageUri is kept, so
                    // pressing the button retries the same file.
                    Toast.makeText(context, task.exception?.message,Toast.LENGTH_SHORT).show()
                    binding.progressAdministrativeInformation.setVisibility(View.GONE)
                    binding.imageAdministrativeInformationFrontEnd.setImageResource(R.drawable.image_ss)


                }
            }
        }
    }
}
