/*
 * Drives the settings area of MainActivity under Robolectric and checks what each settings screen
 * writes. The path runs from the drawer's settings item, through the settings lists, to each
 * screen, and then to shared preferences, Firestore or a toast. signedIn runs before every test,
 * creating a user and pinning the global language and night mode, and restoreGlobals runs after
 * each one. start builds the activity, openSettings adds the drawer tap, and tapRow scrolls before
 * clicking. idle follows every step, because main-looper work and store listeners only run when it
 * does.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.content.Context
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsCodePinBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Settings: from the drawer's settings item to each settings screen and what it stores. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * This is a getter, so each test reads the application of its own Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Preferences are opened by file name, such as "theme", "settings" or "advertisements". A key
     * that was never written reads back as the null default.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Advances the paused main looper's clock by 100 ms and runs every task due by then, such as
     * fragment transactions and store callbacks. An assert placed before an idle would see the
     * state from before the click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    @Before
    fun signedIn() {
        // The Firestore, Auth and Storage instances are reset and a new account is created, so
        // users/{uid} paths belong to a fresh user. currentUser!! throws at once if no user is
        // signed in.
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        // Screens start on "en", so they show English fields, such as "Blue" rather than "Bleu",
        // and the literal English toasts below match.
        language = "en"
        // Activities of earlier tests are never destroyed; a night-mode change would recreate them.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // Starting from MODE_NIGHT_NO means a later MODE_NIGHT_YES can only come from the stored
        // theme being applied.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @After
    fun restoreGlobals() {
        // Night mode, the default Locale and language are global rather than per activity. A test
        // that changes them would otherwise carry the change into the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Locale.setDefault(Locale.ENGLISH)
        language = "en"
    }

    private fun start(): MainActivity {
        // setup() takes the activity through create, start and resume and makes it visible. The
        // idle afterwards lets the first navigation and store reads settle.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Starts the app and opens the drawer's settings item. */
    private fun openSettings(): MainActivity {
        val activity = start()
        // performIdentifierAction runs the menu item's selection as if it were tapped, without
        // opening the drawer.
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.settings_navigation, 0)
        idle()
        return activity
    }

    /**
     * Returns the nav host's current destination id. The !! throws if the controller has no
     * destination.
     */
    private fun destination(activity: MainActivity) = activity.findNavController(R.id.my_nav_host).currentDestination!!.id

    /** Taps the row at [position] of the list [listId] on screen. */
    private fun tapRow(activity: MainActivity, listId: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(listId)
        // findViewHolderForAdapterPosition only returns holders for rows that are laid out. Far
        // rows such as 13 or 17 must therefore be scrolled to and laid out by the idle first, or
        // the !! below fails.
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun drawerOpensSettingsAndARowLeadsToItsScreen() {
        val activity = openSettings()
        assertEquals(R.id.settingsFragment, destination(activity))
        // Row 6 of the settings list leads to the update screen; updateBehaviourIsStored uses the
        // same row.
        tapRow(activity, R.id.settingsRecyclerView, 6)
        assertEquals(R.id.updateFragment, destination(activity))
    }

    @Test
    fun themeSwitchIsStoredAndMainActivityAppliesIt() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 1)
        assertEquals(R.id.lightDarkThemeFragment, destination(activity))
        activity.findViewById<android.widget.CompoundButton>(R.id.switchLightDark).performClick()
        idle()
        // The switch stores the text "true", not a boolean, under Light_dark_theme.
        assertEquals("true", prefs("theme").getString("Light_dark_theme", null))

        // Night mode is set back to NO before a second MainActivity starts. The MODE_NIGHT_YES
        // checked next must therefore be set by MainActivity from the stored "true".
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        start()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun chosenLanguageIsStoredAndMainActivityUsesIt() {
        val activity = openSettings()
        // The language screen is reached by navigating to it directly. Its list shares the id
        // languageSecondRecyclerView with the second-language screen.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.languageFragment)
        idle()
        // Row 3 stores "fr" in both the my_lang preference and the language global.
        tapRow(activity, R.id.languageSecondRecyclerView, 3)
        assertEquals("fr", prefs("settings").getString("my_lang", null))
        assertEquals("fr", language)

        // The default locale is reset to English, so "fr" after the new start shows that
        // MainActivity read my_lang and applied it.
        Locale.setDefault(Locale.ENGLISH)
        start()
        assertEquals("fr", Locale.getDefault().language)
    }

    @Test
    fun choosingTheCurrentLanguageIsRefused() {
        val activity = openSettings()
        val nav = activity.findNavController(R.id.my_nav_host)
        nav.navigate(R.id.languageFragment)
        idle()
        // With language "en" from signedIn, row 0 is refused. The toast is compared as literal
        // English text, and my_lang stays unwritten.
        tapRow(activity, R.id.languageSecondRecyclerView, 0)
        assertEquals("Please enter another language", ShadowToast.getTextOfLatestToast())
        assertNull(prefs("settings").getString("my_lang", null))

        // The second-language screen refuses row 0 the same way, checked through the string
        // resource. Nothing is stored, and the screen stays current instead of going back as a
        // valid pick does.
        nav.navigate(R.id.secondLanguageFragment)
        idle()
        tapRow(activity, R.id.languageSecondRecyclerView, 0)
        assertEquals(activity.getString(R.string.please_enter_another_language), ShadowToast.getTextOfLatestToast())
        assertNull(prefs("SecondLanguage").getString("second_language", null))
        assertEquals(R.id.secondLanguageFragment, destination(activity))
    }

    /**
     * Clicks a radio button or switch by id, which fires its check listener. The idle lets the
     * listener's write finish before the asserts.
     */
    private fun check(activity: MainActivity, id: Int) {
        activity.findViewById<android.widget.CompoundButton>(id).performClick()
        idle()
    }

    @Test
    fun secondLanguageIsStoredAndLeadsBackToInterfaces() {
        val activity = openSettings()
        // Row 8 of settings opens the interfaces list, whose row 0 leads to the second-language
        // screen.
        tapRow(activity, R.id.settingsRecyclerView, 8)
        tapRow(activity, R.id.interfacesRecyclerView, 0)
        assertEquals(R.id.secondLanguageFragment, destination(activity))
        // Row 1 stores "ar" in both the preference and the secondLanguage global, then returns to
        // the interfaces list.
        tapRow(activity, R.id.languageSecondRecyclerView, 1)
        assertEquals("ar", prefs("SecondLanguage").getString("second_language", null))
        assertEquals("ar", secondLanguage)
        assertEquals(R.id.interfacesFragment, destination(activity))
    }

    @Test
    fun updateBehaviourIsStored() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 6)
        check(activity, R.id.radioUpdateShow)
        // The update choice is stored as the text "1", and a toast names it.
        assertEquals("1", prefs("update").getString("update", null))
        assertEquals(activity.getString(R.string.show_new_version), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun defaultLocationOfACategoryIsStored() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 3)
        // Row 3 of settings opens the per-category location list, and row 4 there is the animals
        // screen.
        tapRow(activity, R.id.IdiosyncrasyRecyclerView, 4)
        assertEquals(R.id.settingsIdiosyncrasyAnimalsFragment, destination(activity))
        check(activity, R.id.radioStateIdiosyncrasyAnimals)
        check(activity, R.id.radioIdiosyncrasyAnimalsLongClick)
        // The keys are "{city|state|country|dialog}_idiosyncrasy_animals". After the two clicks
        // they must read "true", "true", "false" and "long_click", in that order.
        val stored = prefs("idiosyncrasy")
        assertEquals(listOf("true", "true", "false", "long_click"), listOf("city", "state", "country", "dialog")
            .map { stored.getString("${it}_idiosyncrasy_animals", null) })
    }

    @Test
    fun guarantorRowOpensItsLocationSettings() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 3)
        // Row 17 lies past the first screenful, so tapRow's scroll is what lets it be tapped.
        tapRow(activity, R.id.IdiosyncrasyRecyclerView, 17)
        assertEquals(R.id.settingsIdiosyncrasyGuarantorFragment, destination(activity))
    }

    @Test
    fun dateAndTimeDisplayOfACategoryIsStored() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 8)
        tapRow(activity, R.id.interfacesRecyclerView, 1)
        // Interfaces row 1 opens the date-and-time list, and row 4 there is the animals screen.
        tapRow(activity, R.id.timeAndDateRecyclerView, 4)
        assertEquals(R.id.settingsDateAndTimeAnimalsFragment, destination(activity))
        check(activity, R.id.radioButtonAnimalsTimeMethodWeek)
        assertEquals("week", prefs("date_and_time").getString("time_method_animals", null))
    }

    @Test
    fun chosenInterfaceIsSavedForTheUser() {
        val db = FirebaseFirestore.getInstance()
        // Seeds one interface choice with "en" and "fr" names and an empty image.
        db.document("interfaces/daily/settings/blue").set(mapOf("en" to "Blue", "fr" to "Bleu", "image" to ""))
        val activity = openSettings()
        // The "interfaces" argument "daily" selects which collection the screen lists.
        activity.findNavController(R.id.my_nav_host).navigate(R.id.settingsInterfacesFragment, bundleOf("interfaces" to "daily"))
        idle()
        assertEquals("Blue", activity.findViewById<TextView>(R.id.settingsInterfacesText).text.toString())
        tapRow(activity, R.id.settingsInterfacesRecyclerView, 0)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        var saved: Map<String, Any?>? = null
        // The saved document is read through a listener that only runs during the next idle. If
        // the read fails or finds no data, saved stays null and the !! below throws.
        db.document("users/$uid/interfaces/daily").get().addOnSuccessListener { saved = it.data }
        idle()
        // Checking the "fr" field shows the saved copy holds more than the English name that was
        // shown.
        assertEquals("Bleu", saved!!["fr"])
        assertEquals(R.id.interfacesFragment, destination(activity))
    }

    @Test
    fun advertPreferencesOfACategoryAreStored() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 5)
        // Row 5 of settings opens the advertisement list, and row 4 there is the animals screen.
        tapRow(activity, R.id.pubRecyclerView, 4)
        assertEquals(R.id.settingsPubAnimalsFragment, destination(activity))
        check(activity, R.id.switchCityAdvertisementsAnimals)
        check(activity, R.id.radioButtonAnimalsOrigin)
        // Both values are stored as text: the switch as "true" and the radio as "origin".
        assertEquals("true", prefs("advertisements").getString("city_advertisements_animals", null))
        assertEquals("origin", prefs("advertisements").getString("ad_method_animals", null))
    }

    @Test
    fun notificationsScreenListsTheCategories() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 2)
        assertEquals(R.id.notificationsFragment, destination(activity))
        // The notifications list must hold exactly 15 category rows.
        assertEquals(15, activity.findViewById<RecyclerView>(R.id.notificationRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun myQrCodeEncodesMyUid() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 0)
        // The cast assumes the image holds a BitmapDrawable; any other drawable throws
        // ClassCastException.
        val bitmap = (activity.findViewById<ImageView>(R.id.idIVQrcode).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels copies ARGB ints row by row with a stride equal to the width, so pixel (x, y)
        // sits at index y * width + x. For example, a 300×300 image fills 90,000 entries.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing converts the pixels to luminance and HybridBinarizer thresholds them to black and
        // white. QRCodeReader throws NotFoundException if it finds no code.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, text)
    }

    @Test
    fun helpTopicShowsTheHelpTexts() {
        FirebaseFirestore.getInstance().document("help/first").set(mapOf("en" to "How to publish", "image" to ""))
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 4)
        assertEquals(R.id.homeHelpFragment, destination(activity))
        // Row 3 of the help home list opens the topics screen. Tapping its row 0 must toast the
        // seeded "en" text.
        tapRow(activity, R.id.homeHelpRecyclerView, 3)
        assertEquals(R.id.helpFragment, destination(activity))
        tapRow(activity, R.id.helpRecyclerView, 0)
        assertEquals("How to publish", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun helpTextsShowInThai() {
        FirebaseFirestore.getInstance().document("help/first").set(mapOf("en" to "How to publish", "th" to "วิธีเผยแพร่", "image" to ""))
        val activity = openSettings()
        // language changes after the activity has started but before the help screens open. Those
        // screens must therefore read "th" and pick the "th" field over "en".
        language = "th"
        tapRow(activity, R.id.settingsRecyclerView, 4)
        tapRow(activity, R.id.homeHelpRecyclerView, 3)
        assertEquals("วิธีเผยแพร่", activity.findViewById<TextView>(R.id.textHelp).text.toString())
    }

    /** Opens settings, seeds the account's password in users/{me}, then opens security, PIN change. */
    private fun openPinChange(): MainActivity {
        val activity = openSettings()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // set replaces users/{uid} with only this password, which is the value the PIN form's
        // password field is checked against.
        FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("password" to "123456789012"))
        // Row 9 of settings opens security and privacy, and row 3 there opens the PIN change
        // screen.
        tapRow(activity, R.id.settingsRecyclerView, 9)
        tapRow(activity, R.id.securityAndPrivacyRecyclerView, 3)
        assertEquals(R.id.settingsCodePinFragment, destination(activity))
        return activity
    }

    private fun submitPin(activity: MainActivity, password: String, pin: String, confirmation: String): FragmentSettingsCodePinBinding {
        // Binds the generated binding to the OK button's parent, which this helper takes to be the
        // PIN layout's root.
        val binding = FragmentSettingsCodePinBinding.bind(activity.findViewById<View>(R.id.btnSettingsCodePinOk).parent as View)
        binding.editSettingsPasswordCodePin.setText(password)
        binding.editSettingsCodePinNew.setText(pin)
        binding.editSettingsCodePinNewConfirmation.setText(confirmation)
        binding.btnSettingsCodePinOk.performClick()
        idle()
        return binding
    }

    private fun storedPin(): Any? {
        var pin: Any? = null
        FirebaseFirestore.getInstance().document("users/${FirebaseAuth.getInstance().currentUser!!.uid}").get()
            .addOnSuccessListener { pin = it.data?.get("codePin") }
        idle()
        return pin
    }

    @Test
    fun newPinCodeIsSavedForTheLock() {
        val activity = openPinChange()
        val binding = submitPin(activity, "123456789012", "654321", "654321")
        // A valid change shows the saved message, writes codePin "654321" to the user document,
        // and enables the local lock with the same PIN.
        assertEquals(activity.getString(R.string.new_pin_code_saved), binding.textSettingsCodePin.text.toString())
        assertEquals("654321", storedPin())
        val lock = prefs("security_and_privacy")
        assertEquals("true", lock.getString("security_and_privacy_enabled", null))
        assertEquals("654321", lock.getString("security_and_privacy_pin", null))
    }

    @Test
    fun pinRulesRefuseBeforeSaving() {
        val activity = openPinChange()
        // A 4-digit PIN is refused, with the four_number_required error on the new-PIN field.
        var binding = submitPin(activity, "123456789012", "1234", "1234")
        assertEquals(activity.getString(R.string.four_number_required), binding.editSettingsCodePinNew.error.toString())

        // A confirmation that differs ("654329") puts an error on the confirmation field. The
        // error is compared as literal text, including its spacing.
        binding = submitPin(activity, "123456789012", "654321", "654329")
        assertEquals("Error rewriting PIN code", binding.editSettingsCodePinNewConfirmation.error.toString())

        // A password other than the seeded 123456789012 puts an error on the password field. A
        // null storedPin afterwards shows that none of the three submits wrote codePin.
        binding = submitPin(activity, "999999999999", "654321", "654321")
        assertEquals("Error rewriting  password", binding.editSettingsPasswordCodePin.error.toString())
        assertNull(storedPin())
    }

    @Test
    fun offlinePinChangeAsksToCheckTheInternet() {
        val activity = openPinChange()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The default network is marked inactive and the active network info is cleared. The toast
        // checked below shows the screen then treats the device as offline.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        submitPin(activity, "123456789012", "654321", "654321")
        assertEquals(activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
        assertNull(storedPin())
    }

    @Test
    fun associationsAdvertMethodIsStoredAndShownOnReopening() {
        val activity = openSettings()
        tapRow(activity, R.id.settingsRecyclerView, 5)
        // Row 13 of the advertisement list opens the associations screen, and the order radio
        // stores "order".
        tapRow(activity, R.id.pubRecyclerView, 13)
        assertEquals(R.id.settingsPubAssociationsFragment, destination(activity))
        check(activity, R.id.radioButtonAssociationsOrder)
        assertEquals("order", prefs("advertisements").getString("status_idiosyncrasy_associations", null))

        // Popping back and tapping the row again builds the screen anew. The radio being checked
        // therefore shows the screen restored the stored "order".
        activity.findNavController(R.id.my_nav_host).popBackStack()
        idle()
        tapRow(activity, R.id.pubRecyclerView, 13)
        assertTrue(activity.findViewById<android.widget.CompoundButton>(R.id.radioButtonAssociationsOrder).isChecked)
    }
}
