package com.melvilio.elzajeeldz.fragment.settings

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import org.junit.Assert.assertEquals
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

/** Settings (issue 14): from the drawer's settings item to each settings screen and what it stores. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun signedIn() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        language = "en"
    }

    @After
    fun restoreGlobals() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Locale.setDefault(Locale.ENGLISH)
        language = "en"
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Starts the app and opens the drawer's settings item. */
    private fun openSettings(): MainActivity {
        val activity = start()
        activity.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.settings_navigation, 0)
        idle()
        return activity
    }

    private fun destination(activity: MainActivity) = activity.findNavController(R.id.my_nav_host).currentDestination!!.id

    /** Taps the row at [position] of the list [listId] on screen. */
    private fun tapRow(activity: MainActivity, listId: Int, position: Int) {
        val list = activity.findViewById<RecyclerView>(listId)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun drawerOpensSettingsAndARowLeadsToItsScreen() {
        val activity = openSettings()
        assertEquals(R.id.settingsFragment, destination(activity))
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
        assertEquals("true", prefs("theme").getString("Light_dark_theme", null))

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        start()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun chosenLanguageIsStoredAndMainActivityUsesIt() {
        val activity = openSettings()
        activity.findNavController(R.id.my_nav_host).navigate(R.id.languageFragment)
        idle()
        tapRow(activity, R.id.languageSecondRecyclerView, 3)
        assertEquals("fr", prefs("settings").getString("my_lang", null))
        assertEquals("fr", language)

        Locale.setDefault(Locale.ENGLISH)
        start()
        assertEquals("fr", Locale.getDefault().language)
    }
}
