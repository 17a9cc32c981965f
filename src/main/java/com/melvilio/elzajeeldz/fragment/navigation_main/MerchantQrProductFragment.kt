/*
 * Scans barcodes from the camera shown on a SurfaceView and lets the user open the scanned seller.
 * onViewCreated asks for camera permission, and setUpScanner runs there or after the grant.
 * setUpScanner builds the detector and the camera source, attaches the surface callback that
 * starts and stops the camera, and installs the processor. The processor writes the first
 * detection of each frame into qrCodeVal and the result text. onDestroyView releases only what
 * setUpScanner actually built.
 */
package com.melvilio.elzajeeldz.fragment.navigation_main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentMerchantQrProductBinding

/**
 * Main2Fragment's QR button: scans a merchant's code with the camera, as its sibling
 * GuarantorQrFragment scans a guarantor's (that screen still navigates by this one's action id,
 * `action_merchantQrProductFragment_to_merchantProductFragment`). The scanned text shows in the
 * result line; tapping it opens MerchantProductFragment with the code as "currentSellerId", the
 * seller whose products that screen lists.
 */
class MerchantQrProductFragment : Fragment() {

    private lateinit var binding: FragmentMerchantQrProductBinding
    /**
     * detector and cameraSource exist only after setUpScanner has run, which never happens while
     * the permission is refused.
     */
    private lateinit var detector: BarcodeDetector
    private lateinit var cameraSource: CameraSource
    /** The last scanned code; the text "null" until a code is seen, as in GuarantorQrFragment. */
    var qrCodeVal = "null"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMerchantQrProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult under request code 1001.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1001)
        } else {
            setUpScanner()
        }
        // Tapping the result before any scan sends the text "null" as currentSellerId.
        binding.textScanResultMerchant.setOnClickListener {
            Toast.makeText(context, qrCodeVal, Toast.LENGTH_SHORT).show()
            view.findNavController().navigate(R.id.action_merchantQrProductFragment_to_merchantProductFragment,
                bundleOf("currentSellerId" to qrCodeVal))
        }
    }

    private fun setUpScanner() {
        detector = BarcodeDetector.Builder(requireContext()).build()
        cameraSource = CameraSource.Builder(requireContext(), detector).setAutoFocusEnabled(true).build()
        val holder = binding.cameraSurfaceViewMerchant.holder
        holder.addCallback(surfaceCallBack)
        detector.setProcessor(processor)
        // If the surface already exists, its surfaceCreated fired before the callback was added.
        // It is called directly here so that the camera still starts.
        if (holder.surface?.isValid == true) surfaceCallBack.surfaceCreated(holder)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // view != null skips setup when the answer arrives after the view is destroyed, because
        // binding would then point to a dead layout. A refusal leaves the scanner unbuilt.
        if (requestCode == 1001 && view != null && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setUpScanner()
        }
    }

    override fun onDestroyView() {
        // Both checks cover the path where permission was never granted. Removing the callback
        // first keeps a later surfaceDestroyed from stopping a released source.
        if (::cameraSource.isInitialized) {
            binding.cameraSurfaceViewMerchant.holder.removeCallback(surfaceCallBack)
            cameraSource.release()
        }
        if (::detector.isInitialized) detector.release()
        super.onDestroyView()
    }

    private val surfaceCallBack = object : SurfaceHolder.Callback {
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
            try {
                cameraSource.start(surfaceHolder)
            } catch (e: Exception) {
                // Any failure to start only shows a toast and leaves the preview blank.
                Toast.makeText(context, "Something went wrong ", Toast.LENGTH_LONG).show()
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Stops the camera whenever the surface goes away. surfaceCreated starts it again if
            // the surface comes back.
            cameraSource.stop()
        }
    }

    /** Keeps the first detected code and shows it in the result line (on the view's thread). */
    private val processor: Detector.Processor<Barcode> = object : Detector.Processor<Barcode> {
        override fun release() {}

        override fun receiveDetections(detections: Detector.Detections<Barcode>) {
            // Frames with nothing detected return early, so the last code stays on screen.
            if (detections.detectedItems.size() == 0) return
            // Only one code is kept: with two codes in view, the one at index 0 wins.
            val code = detections.detectedItems.valueAt(0).displayValue
            // Detections arrive off the main thread. Posting to the view moves both writes onto
            // the main thread, where the click listener reads qrCodeVal.
            binding.textScanResultMerchant.post {
                qrCodeVal = code
                binding.textScanResultMerchant.text = code
            }
        }
    }
}
