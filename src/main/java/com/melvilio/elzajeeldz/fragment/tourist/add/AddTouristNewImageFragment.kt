/*
 * Shows a screen that loads a localized title for one Firestore document and lets the user pick a
 * gallery image, upload it to Firebase Storage and display it. onViewCreated reads the document at
 * product/{products}/{products}/{mExtension}, sets the action bar title and stores it in
 * titleVarName, which the dialog opened by the floating button later uses as its title. Tapping
 * the dialog's image launches the picker through imagePickerActivityResult, whose callback names
 * the file with getFileName, uploads it under file/, then fetches its download URL and loads it
 * with Glide. Failures at each stage are only logged.
 */
package com.melvilio.elzajeeldz.fragment.tourist.add

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAddTouristNewImageBinding
import com.melvilio.elzajeeldz.getLanguage

class AddTouristNewImageFragment : Fragment ()

{
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAddTouristNewImageBinding
    private val storageInstance: FirebaseStorage by lazy { FirebaseStorage.getInstance() }
    /**
     * Reading reference at construction resolves the lazy storage instance at once, so both exist
     * before any upload.
     */
    private val storageRef = storageInstance.reference
    /**
     * Stays "image" until the Firestore read succeeds, so a dialog opened before then shows this
     * default title.
     */
    private var titleVarName:String="image"
    val db = Firebase.firestore
    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; the lambda runs when the picker returns.
     */
    private var imagePickerActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    {result ->
        if (null != result && null != result.data?.data)
        {
            val value = result.data?.data
            val fileName = getFileName(requireContext(), value!!)
            // The upload and the later download URL use the same path, so two picks with the same
            // display name write to the same object.
            val uploadTask = storageRef.child("file/$fileName").putFile(value)
            uploadTask.addOnSuccessListener {

                // The URL is requested only after the upload succeeds, because the object does not
                // exist before that.
                storageRef.child("file/$fileName").downloadUrl.addOnSuccessListener{

                    Glide.with(this).load(it).into(view!!.findViewById<ImageView>(R.id.imageAddTouristNewImage))
                    Log.e("Firebase", "download passed")
                }.addOnFailureListener{
                    Log.e("Firebase", "Failed in downloading")
                }


            }.addOnFailureListener{
                Log.e("Firebase", "Image Upload fail")
            }

        }


    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentAddTouristNewImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View,  savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The "products" argument names both the top-level document and its subcollection, and
        // "mExtension" names the document read.
        val docRef = db.collection("product")
            .document(arguments?.getString("products").toString())
            .collection(arguments?.getString("products").toString())
            .document(arguments?.getString("mExtension").toString())
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    var title:String

                    // The "ar" branch also sets the fallback: a language code not listed below
                    // leaves the title as "Country". Each later check overrides it with that
                    // language's field, e.g. for "de" the title becomes the document's "de" field.
                    if (getLanguage() == "ar" ) { title = document?.getString("ar").toString() }else{title="Country"}
                    if (getLanguage() == "en" ) { title = document?.getString("en").toString() }
                    if (getLanguage() == "es" ) { title = document?.getString("es").toString() }
                    if (getLanguage() == "fr" ) { title = document?.getString("fr").toString() }
                    if (getLanguage() == "pt" ) { title = document?.getString("pt").toString() }
                    if (getLanguage() == "zh" ) { title = document?.getString("zh").toString() }
                    if (getLanguage() == "hi" ) { title = document?.getString("hi").toString() }
                    if (getLanguage() == "fa" ) { title = document?.getString("fa").toString() }
                    if (getLanguage() == "it" ) { title = document?.getString("it").toString() }
                    if (getLanguage() == "vi" ) { title = document?.getString("vi").toString() }
                    if (getLanguage() == "jv" ) { title = document?.getString("jv").toString() }
                    if (getLanguage() == "pa" ) { title = document?.getString("pa").toString() }
                    if (getLanguage() == "bn" ) { title = document?.getString("bn").toString() }
                    if (getLanguage() == "ru" ) { title = document?.getString("ru").toString() }
                    if (getLanguage() == "ja" ) { title = document?.getString("ja").toString() }
                    if (getLanguage() == "tr" ) { title = document?.getString("tr").toString() }
                    if (getLanguage() == "de" ) { title = document?.getString("de").toString() }
                    if (getLanguage() == "ps" ) { title = document?.getString("ps").toString() }
                    if (getLanguage() == "ur" ) { title = document?.getString("ur").toString() }
                    if (getLanguage() == "ms" ) { title = document?.getString("ms").toString() }
                    if (getLanguage() == "in" ) { title = document?.getString("in").toString() }
                    if (getLanguage() == "uk" ) { title = document?.getString("uk").toString() }
                    if (getLanguage() == "am" ) { title = document?.getString("am").toString() }
                    if (getLanguage() == "sw" ) { title = document?.getString("sw").toString() }
                    if (getLanguage() == "ko" ) { title = document?.getString("ko").toString() }
                    if (getLanguage() == "el" ) { title = document?.getString("el").toString() }
                    if (getLanguage() == "sq" ) { title = document?.getString("sq").toString() }
                    if (getLanguage() == "pl" ) { title = document?.getString("pl").toString() }
                    if (getLanguage() == "th" ) { title = document?.getString("th").toString() }
                    if (getLanguage() == "te" ) { title = document?.getString("te").toString() }
                    if (getLanguage() == "ta" ) { title = document?.getString("ta").toString() }
                    if (getLanguage() == "mr" ) { title = document?.getString("mr").toString() }
                    (activity as? AppCompatActivity)?.supportActionBar?.title = title
                    // Saved so a dialog built on a later button tap can reuse it.
                    titleVarName=title
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        binding.fabAddTouristNewImage.setOnClickListener {

            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_box_image_tourist, null)
            val imageView: ImageView = itemView.findViewById(R.id.imageAddTouristNewImage)
            val buttonOk: Button = itemView.findViewById(R.id.btnAddTouristNewImageOk)
            val buttonCancel: Button = itemView.findViewById(R.id.btnAddTouristNewImageCancel)
            val builder = android.app.AlertDialog.Builder(context)
                .setView(itemView)
                .setTitle(titleVarName)
            // show() creates and displays the dialog; the returned instance is what the OK and
            // Cancel buttons dismiss.
            val dialog = builder.show()

            imageView.setOnClickListener {
                // choose image from Gallery
                val intent = Intent(Intent.ACTION_PICK)
                // Limits the picker to image MIME types; the chosen URI arrives in
                // imagePickerActivityResult.
                intent.type = "image/*"
                imagePickerActivityResult.launch(intent)

            }
            // OK only closes the dialog; the upload has already started when the image was picked.
            buttonOk.setOnClickListener{
                dialog.dismiss()
            }
            buttonCancel.setOnClickListener{
                dialog.dismiss()
            }

        }

    }

    /**
     * For content URIs, reads the provider's DISPLAY_NAME from the first row; otherwise, or when
     * the cursor is null or empty, takes the path from its last slash, e.g. "/a/b/pic.jpg" gives
     * "/pic.jpg". Returns null when the URI has no path.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            // use closes the cursor even when returning from inside the block.
            cursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        return uri.path?.lastIndexOf('/')?.let { uri.path?.substring(it) }
    }


}
