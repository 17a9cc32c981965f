/*
 * Robolectric tests that drive the guarantor flow of MainActivity, from the drawer item through
 * the location, sector, job, occupation, payment, instalment and QR steps, and then read back what
 * was written to Firestore. Sign-in, navigation, row clicks and document reads come from
 * AnimalsTestSupport, while the QR detection processor and the fused location client are reached
 * by reflection so scans and fixes can be fed in directly. setUp clears the global mCountry,
 * mState and mCity and writes the profile, and each test sets those globals or the idiosyncrasy
 * preferences before navigating to the screen that reads them. Saved parts are read through
 * guarantee under users/<owner>/Guarantor/g1/Guarantor, for the signed-in account and for
 * customer1.
 */
package com.melvilio.elzajeeldz.fragment.guarantor

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.SparseArray
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.clickRow
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.nav
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.navigate
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.rowTexts
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.mCity
import com.melvilio.elzajeeldz.mCountry
import com.melvilio.elzajeeldz.mState
import com.melvilio.elzajeeldz.model.navigation_main.MapsCountry
import com.melvilio.elzajeeldz.recyclerview.maps.MapsCountryItem
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GuarantorTest {
    private lateinit var me: String
    /**
     * Passed as currentCustomerId by ids(); several checks expect a part to be written under this
     * id as well as under me.
     */
    private val customer = "customer1"

    @Before
    fun setUp() {
        AnimalsTestSupport.reset()
        // These are top-level globals that outlive a single test in the same process, so each test
        // starts from empty strings and sets its own place.
        mCountry = ""; mState = ""; mCity = ""
        me = AnimalsTestSupport.signIn()
        // Written with plain set, so it replaces the whole document; tests that need
        // currentUsersIdGuarantor merge it in afterwards to keep these fields.
        db.document("users/$me").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "algeria", "state" to "oran", "city" to "oran"))
    }

    /**
     * The preference file holding the guarantor location choice; keys such as
     * country_idiosyncrasy_guarantor hold the strings "true" or "false", as
     * guarantorLocationPreference asserts.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("idiosyncrasy", Context.MODE_PRIVATE)

    private fun startGuarantor(): MainActivity {
        val activity = AnimalsTestSupport.startMain()
        // Opens the screen through the drawer item rather than navigate, so a change in drawer
        // routing fails the assertion below before the test's own steps run.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.guarantor_navigation, 0)
        idle()
        assertEquals(R.id.guarantorFragment, nav(activity).currentDestination!!.id)
        return activity
    }

    /**
     * Arguments for screens past the guarantor screen; newGuarantorAddId g1 is the segment that
     * guarantee() puts in every path it reads.
     */
    private fun ids() = Bundle().apply {
        putString("currentCustomerId", customer); putString("newGuarantorAddId", "g1")
    }

    /**
     * data is null when the document was never written, which the refusal tests assert with
     * assertNull.
     */
    private fun guarantee(owner: String, part: String) =
        db.document("users/$owner/Guarantor/g1/Guarantor/$part").get().answer().data

    /** No city known yet, so the new-location step opens the countries; then sector, job, occupation. */
    @Test
    fun createGuaranteeWithLocationSectorJobAndOccupation() {
        // Stored as a string, matching how the settings screen writes it.
        prefs().edit().putString("country_idiosyncrasy_guarantor", "true").commit()
        db.document("maps/algeria").set(mapOf("en" to "Algeria"))
        db.document("job_guarantor/trades").set(mapOf("en" to "Trades"))
        db.document("job_guarantor/trades/trades/plumber").set(mapOf("en" to "Plumber"))
        db.document("job_guarantor/trades/trades/plumber/plumber/fitter").set(mapOf("en" to "Pipe fitter"))
        val activity = startGuarantor()
        // The literal text "null", set after startup and before navigating, is the city value
        // under which the assertion below expects the country list to open.
        mCity = "null"
        navigate(activity, R.id.guarantorNewLocationFragment, ids())
        assertEquals(R.id.guarantorCountryFragment, nav(activity).currentDestination!!.id)
        // The country list fills only behind the package-name gate: hand it the seeded country.
        val country = current(activity) as GuarantorCountryFragment
        val algeria = db.document("maps/algeria").get().answer().toObject(MapsCountry::class.java)!!
        country.initRecyclerView(listOf(MapsCountryItem("algeria", algeria, activity)))
        clickRow(country.requireView().findViewById(R.id.countryGuarantorRecyclerView))
        assertEquals(R.id.guarantorStateFragment, nav(activity).currentDestination!!.id)
        // The country choice is checked only under customer; the later steps are checked under me,
        // and sector and occupation under customer too.
        assertEquals("Algeria", guarantee(customer, "country")!!["en"])

        // Jumps straight to the sector step with the same arguments instead of walking through the
        // state and city lists.
        navigate(activity, R.id.guarantorSectorFragment, ids())
        val sectors = current(activity).requireView().findViewById<RecyclerView>(R.id.sectorGuarantorRecyclerView)
        assertTrue(rowTexts(sectors).contains("Trades"))
        clickRow(sectors)
        assertEquals(R.id.guarantorJobFragment, nav(activity).currentDestination!!.id)
        assertEquals("Trades", guarantee(me, "sector")!!["en"])
        assertEquals("Trades", guarantee(customer, "sector")!!["en"])

        val jobs = current(activity).requireView().findViewById<RecyclerView>(R.id.jobGuarantorRecyclerView)
        assertTrue(rowTexts(jobs).contains("Plumber"))
        clickRow(jobs)
        assertEquals(R.id.guarantorOccupationFragment, nav(activity).currentDestination!!.id)
        assertEquals("Plumber", guarantee(me, "job")!!["en"])

        val occupations = current(activity).requireView().findViewById<RecyclerView>(R.id.occupationGuarantorRecyclerView)
        assertTrue(rowTexts(occupations).contains("Pipe fitter"))
        clickRow(occupations)
        assertEquals(R.id.guarantorNewFragment, nav(activity).currentDestination!!.id)
        assertEquals("Pipe fitter", guarantee(me, "occupation")!!["en"])
        assertEquals("Pipe fitter", guarantee(customer, "occupation")!!["en"])
    }

    /** Guarantor -> new guarantee -> payment: the country's currency, an amount, the payment switch, save. */
    @Test
    fun setGuaranteePayment() {
        mCountry = "algeria"
        db.document("maps/algeria/Currency/Currency").set(mapOf("en" to "Algerian dinar"))
        // merge keeps the profile fields from setUp and adds the id that the assertions below find
        // as g1 in the guarantee path.
        db.document("users/$me").set(mapOf("currentUsersIdGuarantor" to "g1"), com.google.firebase.firestore.SetOptions.merge())
        val activity = startGuarantor()
        // Reached by the two buttons rather than navigate, so no ids() bundle is passed and the
        // screens supply the arguments themselves.
        current(activity).requireView().findViewById<FloatingActionButton>(R.id.fabQrCodeGuarantor).performClick()
        idle()
        assertEquals(R.id.guarantorNewFragment, nav(activity).currentDestination!!.id)
        current(activity).requireView().findViewById<FloatingActionButton>(R.id.fabGuarantorNewLocation).performClick()
        idle()
        assertEquals(R.id.guarantorPaymentFragment, nav(activity).currentDestination!!.id)

        val view = current(activity).requireView()
        assertEquals("Algerian dinar", view.findViewById<TextView>(R.id.textGuarantorPaymentCurrency).text.toString())
        view.findViewById<EditText>(R.id.editGuarantorPayment).setText("5000")
        view.findViewById<Switch>(R.id.switchThroughFinancialPayments).isChecked = true
        view.findViewById<Button>(R.id.buttonGuarantorPayment).performClick()
        idle()
        // The guarantor screen's id, handed on through the new-guarantee screen, names the guarantee.
        val payment = guarantee(me, "guarantor payment")!!
        // Both the amount and the switch state are stored as strings.
        assertEquals("5000", payment["price"])
        assertEquals("true", payment["Payments"])
        assertEquals("Algerian dinar", guarantee(me, "Currency")!!["en"])
    }

    /** With the currency switch on, the currency picked in the spinner is saved, and so are the switches. */
    @Test
    fun paymentInACurrencyPickedInTheSpinner() {
        mCountry = "algeria"
        db.document("maps/algeria/Currency/Currency").set(mapOf("en" to "Algerian dinar"))
        db.document("Currency/dzd").set(mapOf("en" to "Algerian dinar", "fr" to "Dinar algérien"))
        db.document("Currency/eur").set(mapOf("en" to "Euro", "fr" to "Euro"))
        val activity = startGuarantor()
        val view = navigate(activity, R.id.guarantorPaymentFragment, ids()).requireView()
        view.findViewById<EditText>(R.id.editGuarantorPayment).setText("5000")
        view.findViewById<Switch>(R.id.switchGuaranteeAmount).isChecked = true
        view.findViewById<Switch>(R.id.switchGuarantorPaymentCurrency).isChecked = true
        // With dzd and eur seeded, position 1 is expected to be Euro, as the assertion after
        // saving checks; idle then lets the selection callback run before the save.
        view.findViewById<Spinner>(R.id.spinnerGuarantorPayment).setSelection(1)
        idle()
        view.findViewById<Button>(R.id.buttonGuarantorPayment).performClick()
        idle()
        assertEquals("Euro", guarantee(me, "Currency")!!["en"])
        val payment = guarantee(me, "guarantor payment")!!
        assertEquals("true", payment["Amount"])
        assertEquals("true", payment["Currency"])
    }

    /** New guarantee, back, the new guarantee again, then its payment saved: the screen left no longer listens. */
    @Test
    fun paymentSavedAfterOpeningTheNewGuaranteeAgain() {
        db.document("users/$me").set(mapOf("currentUsersIdGuarantor" to "g1"), com.google.firebase.firestore.SetOptions.merge())
        val activity = startGuarantor()
        // Local helper: tap a button on the current screen and let the resulting navigation
        // finish.
        fun tap(id: Int) { current(activity).requireView().findViewById<FloatingActionButton>(id).performClick(); idle() }
        tap(R.id.fabQrCodeGuarantor)
        // The back press pops the first new-guarantee screen, so the second tap opens a new
        // instance and the payment reached from it is the one saved.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        tap(R.id.fabQrCodeGuarantor)
        tap(R.id.fabGuarantorNewLocation)
        val view = current(activity).requireView()
        view.findViewById<EditText>(R.id.editGuarantorPayment).setText("5000")
        view.findViewById<Button>(R.id.buttonGuarantorPayment).performClick()
        idle()
        assertEquals("5000", guarantee(me, "guarantor payment")!!["price"])
    }

    /** Rule: an empty amount is refused on the field and nothing is written. */
    @Test
    fun emptyPaymentIsRefused() {
        val activity = startGuarantor()
        navigate(activity, R.id.guarantorPaymentFragment, ids())
        val view = current(activity).requireView()
        view.findViewById<Button>(R.id.buttonGuarantorPayment).performClick()
        idle()
        // The refusal shows as the field's error text, equal to the enter_price resource.
        assertEquals(activity.getString(R.string.enter_price), view.findViewById<EditText>(R.id.editGuarantorPayment).error.toString())
        assertNull(guarantee(me, "guarantor payment"))
    }

    /** The guarantor screen shows its QR; a scanned code that names a guarantee opens the agreement and confirms it. */
    @Test
    fun generateAndScanGuaranteeQr() {
        val activity = startGuarantor()
        val qr = current(activity).requireView().findViewById<ImageView>(R.id.idIVQrcodeGuarantor)
        // The screen builds the QR as a BitmapDrawable at startup; the cast throws if the image
        // holds anything else.
        assertNotNull((qr.drawable as BitmapDrawable).bitmap)

        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        db.document("Guarantor/g1").set(mapOf("en" to "Guarantee"))
        val scanner = navigate(activity, R.id.guarantorQrFragment) as GuarantorQrFragment
        // The scanner's private processor field is read by reflection so detections can be
        // delivered directly, with no camera frames; the cast to Detector.Processor<Barcode> is
        // unchecked.
        val processor = GuarantorQrFragment::class.java.getDeclaredField("processor")
            .apply { isAccessible = true }.get(scanner) as Detector.Processor<Barcode>
        // The code's displayValue and rawValue are both g1, the id seeded in Guarantor/g1 just
        // above.
        val codes = SparseArray<Barcode>().apply { put(0, Barcode().apply { displayValue = "g1"; rawValue = "g1" }) }
        // Detections takes the items, frame metadata left null, and a flag marking the detector as
        // operational.
        processor.receiveDetections(Detector.Detections(codes, null, true))
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Create a new agreement", shadowOf(dialog).title.toString())
        dialog.findViewById<Button>(R.id.buttonAddRealEstateDialogNew).performClick()
        idle()
        assertEquals(R.id.guarantorConfirmCommunicationFragment, nav(activity).currentDestination!!.id)
        // Confirming writes one agreement under the user's Guarantor collection, carrying a date
        // field.
        val agreements = db.collection("users/$me/Guarantor").get().answer().documents
        assertEquals(1, agreements.size)
        assertTrue(agreements[0].data!!.containsKey("date"))
    }

    /** Country step: a country whose maps document has no English name is not saved; leaving before the write returns stays put. */
    @Test
    fun countryStepRules() {
        prefs().edit().putString("country_idiosyncrasy_guarantor", "true").commit()
        mCountry = "algeria"
        // The country document carries only an ar name, so there is no en value to save.
        db.document("maps/algeria").set(mapOf("ar" to "الجزائر"))
        val activity = startGuarantor()
        navigate(activity, R.id.guarantorCountryFragment, ids())
        current(activity).requireView().findViewById<FloatingActionButton>(R.id.fabLocationCountryGuarantor).performClick()
        idle()
        assertNull(guarantee(customer, "country"))

        val country = current(activity) as GuarantorCountryFragment
        val algeria = db.document("maps/algeria").get().answer().toObject(MapsCountry::class.java)!!
        country.initRecyclerView(listOf(MapsCountryItem("algeria", algeria, activity)))
        val list = country.requireView().findViewById<RecyclerView>(R.id.countryGuarantorRecyclerView)
        // Its return value is discarded; it runs before the holder lookup below, which needs the
        // row bound.
        rowTexts(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Back is pressed right after the row click and before idle, so it happens before the
        // write the click started has been answered; the screen must end on the guarantor screen.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.guarantorFragment, nav(activity).currentDestination!!.id)
    }

    /** The guarantor screen's QR carries the guarantor id read from the account, not a placeholder. */
    @Test
    fun guarantorQrCarriesTheGuarantorId() {
        db.document("users/$me").set(mapOf("currentUsersIdGuarantor" to "g1"), com.google.firebase.firestore.SetOptions.merge())
        val activity = startGuarantor()
        val qr = (current(activity).requireView().findViewById<ImageView>(R.id.idIVQrcodeGuarantor).drawable as BitmapDrawable).bitmap
        // getPixels copies the ARGB pixels row by row; RGBLuminanceSource turns them into
        // luminance and HybridBinarizer into black and white, and QRCodeReader.decode throws if no
        // code is found.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(
            com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("g1", read.text)
    }

    /** An instalment saved from the dialog is stored once under the guarantee's payment. */
    @Test
    fun paymentMethodInstalmentIsSaved() {
        mCountry = "algeria"; mState = "oran"; mCity = "oran"
        val activity = startGuarantor()
        navigate(activity, R.id.guarantorPaymentMethodFragment, ids())
        current(activity).requireView().findViewById<FloatingActionButton>(R.id.fabGuarantorPaymentMethodAdd).performClick()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.editTextGuarantorPaymentMethod).setText("1000")
        dialog.findViewById<Button>(R.id.buttonGuarantorPaymentMethod).performClick()
        idle()
        // Each owner must hold exactly one instalment with price "1000"; a duplicate write would
        // show as a second list entry.
        for (owner in listOf(me, customer)) {
            val saved = db.collection("users/$owner/Guarantor/g1/Guarantor/guarantor payment/guarantor payment method")
                .get().answer().documents
            assertEquals(listOf("1000"), saved.map { it.getString("price") })
        }
    }

    /** A scanned code that names no guarantee opens nothing; a code held in view opens one agreement. */
    @Test
    fun scannedCodeOpensOneAgreementOnlyForAGuarantee() {
        val activity = startGuarantor()
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        db.document("Guarantor/g1").set(mapOf("en" to "Guarantee"))
        val scanner = navigate(activity, R.id.guarantorQrFragment) as GuarantorQrFragment
        val processor = GuarantorQrFragment::class.java.getDeclaredField("processor")
            .apply { isAccessible = true }.get(scanner) as Detector.Processor<Barcode>
        // Local helper that delivers one barcode whose display and raw values are the given code.
        fun scan(code: String) = processor.receiveDetections(Detector.Detections(
            SparseArray<Barcode>().apply { put(0, Barcode().apply { displayValue = code; rawValue = code }) }, null, true))
        // getShownDialogs counts every dialog shown in the test so far, so counts are compared
        // with the value taken before scanning.
        fun dialogs() = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        val before = dialogs()
        // g9 has no Guarantor document, so no dialog may appear.
        scan("g9")
        idle()
        assertEquals(before, dialogs())
        // Two detections of g1 before any idle model a code held in view across frames; only one
        // extra dialog is allowed.
        scan("g1"); scan("g1")
        idle()
        assertEquals(before + 1, dialogs())
    }

    /** A sector list left behind no longer listens: a later change to the sectors does not reach it. */
    @Test
    fun sectorsChangeAfterTheSectorListWasLeft() {
        val activity = startGuarantor()
        navigate(activity, R.id.guarantorSectorFragment, ids())
        // Leaving first and then creating the sector document means any snapshot delivered by idle
        // finds the list screen already gone; the test passes if the activity stays on the
        // guarantor screen without failing.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        db.document("job_guarantor/trades").set(mapOf("en" to "Trades"))
        idle()
        assertEquals(R.id.guarantorFragment, nav(activity).currentDestination!!.id)
    }

    /** From the new-location screen to the guarantor's location preference; "state" is kept. */
    @Test
    fun guarantorLocationPreference() {
        val activity = startGuarantor()
        navigate(activity, R.id.guarantorNewLocationFragment, ids())
        assertEquals(R.id.guarantorNewLocationFragment, nav(activity).currentDestination!!.id)
        current(activity).requireView().findViewById<FloatingActionButton>(R.id.fabGuarantorNewSetting).performClick()
        idle()
        assertEquals(R.id.settingsIdiosyncrasyGuarantorFragment2, nav(activity).currentDestination!!.id)
        // Checking the state radio is expected to write state_idiosyncrasy_guarantor as "true" and
        // set the country key to "false", both as strings.
        current(activity).requireView().findViewById<RadioGroup>(R.id.radioMapsIdiosyncrasyGuarantor)
            .check(R.id.radioStateIdiosyncrasyGuarantor)
        idle()
        assertEquals("true", prefs().getString("state_idiosyncrasy_guarantor", null))
        assertEquals("false", prefs().getString("country_idiosyncrasy_guarantor", null))
    }

    /** With a city chosen, the new-location screen shows the city and the state, each on its own line. */
    @Test
    fun newLocationShowsTheChosenCityAndState() {
        val activity = startGuarantor()
        // Set after startup and before navigating, so they are in place when the new-location
        // screen opens.
        mCity = "Bir El Djir"; mState = "Oran"
        val view = navigate(activity, R.id.guarantorNewLocationFragment, ids()).requireView()
        assertEquals("Bir El Djir", view.findViewById<TextView>(R.id.cityTextGuarantorNewLocation).text.toString())
        assertEquals("Oran", view.findViewById<TextView>(R.id.stateTextGuarantorNewLocation).text.toString())
    }

    /** Opens the new-location screen and taps the location button, the device's last fix being near Oran. */
    private fun locate(activity: MainActivity): Fragment {
        val screen = navigate(activity, R.id.guarantorNewLocationFragment, ids())
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val fix = Location("gps").apply { latitude = 35.7; longitude = -0.6 }
        // A dynamic proxy implements the client interface: every call on it, whatever the method,
        // returns an already completed task holding fix.
        val client = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { _, _, _ -> Tasks.forResult(fix) }
        // The fragment's private client is swapped after its view exists and before the tap, so
        // the button reaches the proxy.
        GuarantorNewLocationFragment::class.java.getDeclaredField("fusedLocationProviderClient")
            .apply { isAccessible = true }.set(screen, client)
        screen.requireView().findViewById<Button>(R.id.btnLocationGuarantorNewLocation).performClick()
        idle()
        return screen
    }

    /** A location the geocoder finds no address for: the screen stays and nothing is saved. */
    @Test
    fun locationWithoutAnAddressIsNotSaved() {
        val activity = startGuarantor()
        // Run without the OranGeocoder shadow, so the lookup for this fix yields no address.
        locate(activity)
        assertEquals(R.id.guarantorNewLocationFragment, nav(activity).currentDestination!!.id)
        assertNull(guarantee(me, "country"))
    }

    /** A geocoder that knows every point as Oran, Algeria, and counts the lookups made on the main thread. */
    @Implements(Geocoder::class)
    class OranGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            // Counts lookups made on the main looper's thread; the test using this shadow asserts
            // the count stays zero.
            if (Looper.myLooper() == Looper.getMainLooper()) onMainThread++
            return listOf(Address(Locale.US).apply { locality = "Oran"; adminArea = "Oran"; countryName = "Algeria" })
        }

        companion object {
            /**
             * Volatile because the lookup may run on a worker thread while the test reads the
             * count on the main thread.
             */
            @Volatile var onMainThread = 0
        }
    }

    /** The address lookups leave the main thread free; the city then shows, and both guarantees get the place. */
    @Test
    @Config(shadows = [OranGeocoder::class])
    fun locationIsLookedUpOffTheMainThreadThenShownAndSaved() {
        // Companion state persists across tests in the same process, so the count is cleared
        // first.
        OranGeocoder.onMainThread = 0
        val activity = startGuarantor()
        val address = locate(activity).requireView().findViewById<TextView>(R.id.addressTextGuarantorNewLocation)
        // Polls for up to ten seconds: sleeping lets the background lookup progress and idle runs
        // the main-thread callbacks it posts; the loop stops once the address shows Oran and the
        // customer's city part exists, and the assertions then report any timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while ((address.text.toString() != "Oran" || guarantee(customer, "city") == null) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20); idle()
        }
        assertEquals(0, OranGeocoder.onMainThread)
        assertEquals("Oran", address.text.toString())
        assertEquals("Algeria", guarantee(me, "country")!!["en"])
        assertEquals("Oran", guarantee(customer, "city")!!["en"])
    }

    /** Without location permission, the location button asks for it and can be tapped again once it is granted. */
    @Test
    fun locationButtonCanBeTappedAgainAfterThePermissionRequest() {
        val activity = startGuarantor()
        val button = navigate(activity, R.id.guarantorNewLocationFragment, ids()).requireView()
            .findViewById<Button>(R.id.btnLocationGuarantorNewLocation)
        button.performClick()
        idle()
        // A non-null last requested permission shows the tap asked for location access; the button
        // must still be enabled for a second tap.
        assertNotNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(button.isEnabled)
    }

    /** Offline, the new-location screen refuses to look the address up. */
    @Test
    fun offlineAddressLookupIsRefused() {
        val activity = startGuarantor()
        navigate(activity, R.id.guarantorNewLocationFragment, ids())
        // Going offline after the screen has opened, so only the address lookup meets the missing
        // connection.
        com.melvilio.elzajeeldz.AccountTestSupport.offline()
        val button = current(activity).requireView().findViewById<Button>(R.id.btnLocationGuarantorNewLocation)
        button.performClick()
        idle()
        // The refusal is a toast with the check_internet text, and the button stays usable.
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertTrue(button.isEnabled)
    }
}
