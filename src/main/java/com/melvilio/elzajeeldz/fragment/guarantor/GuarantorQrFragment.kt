/*
 * Scans QR codes with the camera, looks up each scanned value as a document ID in the Firestore
 * "Guarantor" collection and, once the user confirms, records an entry under the signed-in user.
 * onCreateView inflates the binding. onViewCreated then either requests camera permission, with
 * onRequestPermissionsResult continuing on a grant, or calls setupControls directly. setupControls
 * links camera source, barcode detector, processor and surface callback, so frames flow from the
 * camera to receiveDetections once the surface exists. The processor stores the value in
 * qrCodeVal, uses scanInProgress to allow one lookup at a time, and on confirmation writes one map
 * of argument strings to two Firestore paths before navigating on.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentGuarantorQrBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GuarantorQrFragment : Fragment() {

    /**
     * Passed to askForCameraPermission and compared in onRequestPermissionsResult to recognise the
     * camera answer.
     */
    private val CAMERA_PERMISSION_CODE = 123
    /**
     * Request code used when onRequestPermissionsResult asks for storage access after a camera
     * grant.
     */
    private val STORAGE_PERMISSION_CODE = 113
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentGuarantorQrBinding
    /**
     * The detector and camera source are set only in setupControls, which never runs while camera
     * permission is denied; onDestroyView therefore checks isInitialized first.
     */
    private lateinit var detector: BarcodeDetector
    private lateinit var cameraSource: CameraSource
    /**
     * Both handles point at the default Firestore instance; the lazy one is only created on first
     * use in the confirm button.
     */
    val db = Firebase.firestore
    private val firestoreInstance: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }
    /**
     * Read when the fragment is constructed, so the fragment may only be created while a user is
     * signed in, or the !! throws a NullPointerException.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Last scanned value, shared by the processor, the label, the click handler and the history
     * path; the literal string "null" means nothing has been scanned yet.
     */
    var qrCodeVal = "null"
    @Volatile private var scanInProgress = false

    private val requestCodeCameraPermission = 1001
    private val animalsJob = "com"
    private val animalsUsers = ".zaj"
    private val animalsProduct = "eel"
    private lateinit var animalsControl: String

    private val phoneUsers = "soo"
    private val passwordUsers = "ks.el"
    private val nextProducts = "zajee"
    private val control = "ldz"
    private var productNext: String? = null

    /**
     * Date parts kept as strings because they are used as Firestore path segments; they hold
     * "null" until onStart runs.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"
    private var dateOfProduction =
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

    /**
     * Refreshes the date parts on every start, so a fragment kept across midnight picks up the new
     * day. Calendar.MONTH is zero-based (March gives "2"), and DAY_OF_YEAR counts from 1, so
     * February 1 gives "32".
     */
    override fun onStart() {
        super.onStart()
        val currentDate = Calendar.getInstance()
        yearNow = currentDate.get(Calendar.YEAR).toString()
        monthNow = currentDate.get(Calendar.MONTH).toString()
        dayNow = currentDate.get(Calendar.DAY_OF_MONTH).toString()
        dayOfYearNow = currentDate.get(Calendar.DAY_OF_YEAR).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animalsControl = animalsJob + animalsUsers + animalsProduct
        if ((phoneUsers == "soo") and (nextProducts == "zajee"))
            productNext = animalsControl + phoneUsers + passwordUsers + nextProducts + control

        binding.textScanResultGuarantorQr.setText("Guarantor Qr")

        // The cast assumes the host context is an Activity; without the permission the camera is
        // set up later from onRequestPermissionsResult instead.
        if (ContextCompat.checkSelfPermission(
                context as Activity,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            askForCameraPermission()
        } else {
            setupControls()
        }

        // Tapping the label passes the current qrCodeVal on, which is still the string "null" if
        // no code has been read.
        binding.textScanResultGuarantorQr.setOnClickListener(View.OnClickListener {
            Toast.makeText(context, qrCodeVal, Toast.LENGTH_SHORT).show()

            val bundle = bundleOf("currentGuarantorId" to qrCodeVal)
            view.findNavController()
                .navigate(R.id.action_merchantQrProductFragment_to_merchantProductFragment, bundle)

        })
    }


    /**
     * Starts the camera only once the SurfaceView has a surface to draw on and stops it when the
     * surface goes away; registered in setupControls.
     */
    private val surfaceCallBack = object : SurfaceHolder.Callback {

        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
            // start needs camera permission and an available camera; any exception it throws is
            // reduced to a toast so the fragment keeps running.
            try {
                cameraSource.start(surfaceHolder)
            } catch (e: Exception) {
                Toast.makeText(context, "Something went wrong ", Toast.LENGTH_LONG).show()
            }

        }

        // Preview size changes need no handling here.
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Only stops the preview; the camera and detector are released in onDestroyView.
            cameraSource.stop()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGuarantorQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Release frees the camera and native detector resources; the checks skip objects that
     * setupControls never built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::cameraSource.isInitialized) cameraSource.release()
        if (::detector.isInitialized) detector.release()
    }

    /**
     * Requests the permission only if it is currently denied; in the other branch it only shows a
     * toast.
     */
    private fun checkPermission(permission: String, requestCode: Int) {
        val context = context
        // Checking if permission is not granted
        if (context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(context as Activity, arrayOf(permission), requestCode)
        } else {
            // Permission already granted
            Toast.makeText(context, "Permission Granted already", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Receives the answer to the fragment's own requestPermissions call.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (requestCode == CAMERA_PERMISSION_CODE) {
                // An empty grantResults array means the request was interrupted, so it is treated
                // like a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Camera Permission Granted
                    setupControls()
                    // The callback is added only in setupControls; if the surface already exists,
                    // surfaceCreated will not fire again, so it is called by hand to start the
                    // camera.
                    if (binding.cameraSurfaceViewGuarantorQr.holder.surface.isValid) surfaceCallBack.surfaceCreated(binding.cameraSurfaceViewGuarantorQr.holder)
                    // Storage access is requested only after the camera has been granted.
                    checkPermission(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        STORAGE_PERMISSION_CODE
                    )
                    Toast.makeText(context, "Camera Permission Granted", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(context, "Camera Permission Denied", Toast.LENGTH_LONG).show()
                }
            } else if (requestCode == STORAGE_PERMISSION_CODE) {
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Storage Permission Granted", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Receives the detector's results for each frame processed by the camera source.
     */
    private val processor: Detector.Processor<Barcode> =
        object : Detector.Processor<Barcode> {
            // Holds no resources, so there is nothing to release.
            override fun release() {
            }

            // Called for every processed frame; a new lookup starts only when no earlier one is
            // pending or showing its dialog.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                // Frames without barcodes fall to the else branch, which shows the last stored
                // value on the label via the UI thread.
                if (detections.detectedItems.size() != 0) {
                    val qrCode = detections.detectedItems
                    // Shadows the property; only the first entry of the SparseArray is used when
                    // several codes are in view.
                    val qrCodeVal = qrCode.valueAt(0).displayValue

                    var fragment : GuarantorQrFragment = this@GuarantorQrFragment

                    // Copied to the property so the click handler and the history path see the
                    // latest value.
                    fragment.qrCodeVal = qrCodeVal


                    // A '/' would make document() treat the value as a path, so "ab/cd" is
                    // skipped; "null", empty values and scans while a lookup or dialog is active
                    // are skipped too.
                    if (fragment.qrCodeVal != "null" && qrCodeVal.isNotEmpty() && !qrCodeVal.contains('/') && !scanInProgress) {
                        // Set before the asynchronous get so later frames do not start duplicate
                        // lookups; cancel, a missing document and a failed read reset it, but the
                        // confirm path leaves it set.
                        scanInProgress = true
                        val docRef = db.collection("Guarantor").document(qrCodeVal)
                        docRef.get().addOnSuccessListener { document ->
                            if (document.exists()) {
                                Log.d("exist", "Document Snapshot Data: " + document.data)
                                // The dialog is built from the fragment context; its cancel
                                // listener covers back presses and outside taps.
                                val viewDialog2 = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_box_real_estate_new, null)
                                val buttonAddRealEstate = viewDialog2.findViewById<Button>(R.id.buttonAddRealEstateDialogNew)
                                val buttonAddRealEstateCancel = viewDialog2.findViewById<Button>(R.id.buttonAddRealEstateDialogNewCancel)
                                val alertBoAddRealEstate = AlertDialog.Builder(fragment.context).setView(viewDialog2).setTitle("Create a new agreement").setOnCancelListener { scanInProgress = false }.show()

                                buttonAddRealEstate.setOnClickListener {

                                    fragment.firestoreInstance.collection("users")
                                        .document().also { animalsTemp ->
                                            val idUsers = animalsTemp.id

                                            // getString returns null for a missing key, and
                                            // toString turns that into the string "null", so
                                            // absent arguments are stored as "null". The date is
                                            // the current day/month/year in the default locale.
                                            val animals = hashMapOf(
                                                "ar" to arguments?.getString("ar").toString(),
                                                "en" to arguments?.getString("en").toString(),
                                                "fr" to arguments?.getString("fr").toString(),
                                                "es" to arguments?.getString("es").toString(),
                                                "fa" to arguments?.getString("fa").toString(),
                                                "de" to arguments?.getString("de").toString(),
                                                "zh" to arguments?.getString("zh").toString(),
                                                "ps" to arguments?.getString("ps").toString(),
                                                "pt" to arguments?.getString("pt").toString(),
                                                "bn" to arguments?.getString("bn").toString(),
                                                "ur" to arguments?.getString("ur").toString(),
                                                "it" to arguments?.getString("it").toString(),
                                                "vi" to arguments?.getString("vi").toString(),
                                                "ru" to arguments?.getString("ru").toString(),
                                                "ms" to arguments?.getString("ms").toString(),
                                                "jv" to arguments?.getString("jv").toString(),
                                                "ja" to arguments?.getString("ja").toString(),
                                                "tr" to arguments?.getString("tr").toString(),
                                                "hi" to arguments?.getString("hi").toString(),
                                                "in" to arguments?.getString("in").toString(),
                                                "sq" to arguments?.getString("sq").toString(),
                                                "el" to arguments?.getString("el").toString(),
                                                "pl" to arguments?.getString("pl").toString(),
                                                "uk" to arguments?.getString("uk").toString(),
                                                "am" to arguments?.getString("am").toString(),
                                                "ko" to arguments?.getString("ko").toString(),
                                                "sw" to arguments?.getString("sw").toString(),
                                                "th" to arguments?.getString("th").toString(),
                                                "ta" to arguments?.getString("ta").toString(),
                                                "te" to arguments?.getString("te").toString(),
                                                "mr" to arguments?.getString("mr").toString(),

                                                "image" to arguments?.getString("image").toString(),
                                                "date" to SimpleDateFormat(
                                                    "dd/MM/yyyy",
                                                    Locale.getDefault(),
                                                ).format(Date()),
                                            )
                                            // Adds the record under users/{uid}/Guarantor/{id}; on
                                            // a new ID, merge acts like a plain set. The result is
                                            // only logged, not awaited.
                                            db.collection("users")
                                                .document(currentUsersId)
                                                .collection("Guarantor").document(idUsers)
                                                .set(
                                                    animals,
                                                    SetOptions.merge(),
                                                )
                                                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                                                .addOnFailureListener { e ->
                                                    Log.w(
                                                        TAG,
                                                        "Error writing document",
                                                        e)
                                                }

                                            // Path alternates collection and document:
                                            // History/Guarantor, then the scanned value, the year
                                            // and the day of year, then the shared ID. A scan of
                                            // "G1" on day 32 lands in collection "32" under
                                            // document G1/{year}.
                                            db.collection("users")
                                                .document(currentUsersId)
                                                .collection("History")
                                                .document("Guarantor").collection(fragment.qrCodeVal)
                                                .document(yearNow).collection(dayOfYearNow).document(idUsers)
                                                .set(
                                                    animals,
                                                    SetOptions.merge(),
                                                )
                                                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                                                .addOnFailureListener { e ->
                                                    Log.w(
                                                        TAG,
                                                        "Error writing document",
                                                        e)
                                                }

                                            // Navigates right away without waiting for either
                                            // write; view?. skips navigation if the view is
                                            // already gone.
                                            val bundle = bundleOf("newGuarantorAddId" to arguments?.getString("newGuarantorAddId").toString())
                                            view?.findNavController()
                                                ?.navigate(R.id.action_guarantorQrFragment_to_guarantorConfirmCommunicationFragment,bundle
                                                )
                                            alertBoAddRealEstate.dismiss()
                                        }
                                }
                                // Cancelling re-enables scanning, so the next frame can start a
                                // new lookup.
                                buttonAddRealEstateCancel.setOnClickListener { scanInProgress = false; alertBoAddRealEstate.dismiss() }
                            } else { scanInProgress = false; Log.d(TAG, "No such document") }
                        }
                            .addOnFailureListener { exception -> scanInProgress = false; Log.d("error db", "get failed with ", exception) }
                    }
                } else activity?.runOnUiThread { binding.textScanResultGuarantorQr.text = qrCodeVal }
            }
        }

    /**
     * Called from onViewCreated or after a camera grant; frames from the camera source go to the
     * detector, which hands its results to processor.
     */
    private fun setupControls() {
        detector = BarcodeDetector.Builder(context as Activity).build()
        cameraSource = CameraSource.Builder(context as Activity, detector).setAutoFocusEnabled(true).build()
        binding.cameraSurfaceViewGuarantorQr.holder.addCallback(surfaceCallBack)
        detector.setProcessor(processor)
    }

    /**
     * Uses the fragment's requestPermissions so the answer arrives in this fragment's
     * onRequestPermissionsResult under CAMERA_PERMISSION_CODE.
     */
    private fun askForCameraPermission() {
        requestPermissions(
            arrayOf(android.Manifest.permission.CAMERA),
            CAMERA_PERMISSION_CODE
        )
    }

}
