package com.melvilio.elzajeeldz.fragment.guarantor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidmads.library.qrgenearator.QRGEncoder
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.zxing.WriterException
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorBinding
import com.melvilio.elzajeeldz.model.UsersJobAdd

/**
 * Shows the signed-in user's guarantor id as a QR code. The FAB opens the screen for adding a new
 * guarantor.
 */
class GuarantorFragment : Fragment() {

    private lateinit var binding: FragmentGuarantorBinding
    private var qrgEncoder: QRGEncoder? = null
    private var qrDimen = 0

    private var bitmap: Bitmap? = null
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * This starts as the text "null" and is replaced only when the Firestore read started in
     * onStart succeeds.
     */
    private var currentUsersIdGuarantor: String = "null"

    /**
     * The read is asynchronous. The field is assigned later, in the success callback, not before
     * onStart returns.
     */
    override fun onStart() {
        super.onStart()
        getUsersJobAdd { usersJobAdd ->
            currentUsersIdGuarantor = usersJobAdd.currentUsersIdGuarantor
            if (TextUtils.isEmpty(currentUsersIdGuarantor)) return@getUsersJobAdd
            qrgEncoder = QRGEncoder(currentUsersIdGuarantor, null, "TEXT_TYPE", qrDimen)
            try {
                bitmap = qrgEncoder!!.encodeAsBitmap()
                binding.idIVQrcodeGuarantor.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                Log.e("Tag", e.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered disabled, so it only runs once isEnabled is set true. It is
        // removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,false){
            view.findNavController().navigate(R.id.mainFragment)
        }

            // below line is for checking
            // whether the string is empty or not.
            if (TextUtils.isEmpty(currentUsersIdGuarantor)) {
                // if the string is empty then
                // display a toast message.
                Toast.makeText(context, "Enter some text to generate QR Code", Toast.LENGTH_SHORT)
                    .show()
            } else {

                // initializing our variables.
                val manager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                val display = manager!!.defaultDisplay
                val point = Point()
                display.getSize(point)

                // getting width and
                // height of a point
                val width = point.x
                val height = point.y

                // generating dimension from width and height.
                var dimen = if (width < height) width else height
                // The QR side is three quarters of the shorter screen side. For example, a 1080 x
                // 2340 display gives a 810 px square.
                dimen = dimen * 3 / 4
                qrDimen = dimen

                // setting this dimensions inside our qr code
                // encoder to generate our qr code.
                qrgEncoder = QRGEncoder(currentUsersIdGuarantor, null, "TEXT_TYPE", dimen)
                // If encoding throws a WriterException, the image view keeps its previous content
                // and the error is only logged.
                try {
                    // getting our qrcode in the form of bitmap.
                    bitmap = qrgEncoder!!.encodeAsBitmap()
                    // the bitmap is set inside our image
                    // view using .setimagebitmap method.
                    binding.idIVQrcodeGuarantor.setImageBitmap(bitmap)
                } catch (e: WriterException) {
                    // this method is called for
                    // exception handling.
                    Log.e("Tag", e.toString())
                }
            }

        binding.fabQrCodeGuarantor.setOnClickListener {
            // The guarantee's parts and its payment are read and written under this id.
            requireView().findNavController().navigate(R.id.action_guarantorFragment_to_guarantorNewFragment,
                Bundle().apply { putString("newGuarantorAddId", currentUsersIdGuarantor) })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentGuarantorBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads the document at users/<uid>. onComplete runs only when the document exists and maps to
     * UsersJobAdd; otherwise nothing is called.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        firestoreInstance.document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener {
                val usersJobAdd = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(usersJobAdd)
            }
    }

}
