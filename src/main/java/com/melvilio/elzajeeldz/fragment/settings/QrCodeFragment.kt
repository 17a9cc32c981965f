package com.melvilio.elzajeeldz.fragment.settings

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
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.zxing.WriterException
import com.melvilio.elzajeeldz.databinding.FragmentQrCodeBinding

class QrCodeFragment : Fragment() {

    private lateinit var binding: FragmentQrCodeBinding

    /**
     * This runs when the fragment object is constructed. Its `!!` throws if no user is signed in,
     * so the fragment must only be created after sign-in. The uid is the text the QR code encodes.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    // creating variable for bitmap.
    private var bitmap: Bitmap? = null

    // creating a variable
    // for our qr code encoder.
    private var qrgEncoder: QRGEncoder? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (TextUtils.isEmpty(currentUsersId)) {
            // if the user id is empty
            // then we will prompt a toast message.
            Toast.makeText(context, "Enter some text to generate QR Code", Toast.LENGTH_SHORT).show()

        } else {
            // on below line initializing our qr code encoder with our text.
            // the below method is calculate the width and height method.
            val manager =  context?.
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = manager.defaultDisplay
            val point = Point()
            display.getSize(point)
            val width = point.x
            val height = point.y
            // The side is three quarters of the shorter screen edge, using integer math: a 1080 x
            // 2340 screen gives 1080 * 3 / 4 = 810 px.
            var dimen = if (width < height) width else height
            dimen = dimen * 3 / 4
            qrgEncoder = QRGEncoder(
                currentUsersId, null,
                "TEXT_TYPE", dimen
            )
            // Only WriterException is caught, and then the image view stays empty.
            try {
                // on below line we are getting
                // our qr code in the form of bitmap.
                bitmap = qrgEncoder!!.encodeAsBitmap()
                // the bitmap is set inside our image view using .setimagebitmap method.
                binding.idIVQrcode.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                // this method is called for
                // exception handling and printing exception.
                Log.e("Tag", e.toString())
            }
        }


    }

    /**
     * This runs before onViewCreated, so binding is set before the bitmap is placed.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentQrCodeBinding.inflate(inflater, container, false)

        return binding.root
    }

}
