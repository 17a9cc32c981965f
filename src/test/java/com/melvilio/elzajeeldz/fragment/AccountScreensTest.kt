/*
 * Tests the drawer's sign-out screen, the language picker and the update flow on MainActivity with
 * AccountTestSupport helpers: resetStores and signedIn seed a signed-in user with a profile before
 * each test, startMain launches the activity, go navigates to a destination and returns its
 * fragment, and nav exposes the NavController. The language picker changes both the global
 * language value and the default Locale, so englishAgain restores English after each test to keep
 * later tests from running in French. layOut gives a RecyclerView a fixed size so its holders
 * exist and can be found by adapter position.
 */
package com.melvilio.elzajeeldz.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.AccountTestSupport.go
import com.melvilio.elzajeeldz.AccountTestSupport.idle
import com.melvilio.elzajeeldz.AccountTestSupport.nav
import com.melvilio.elzajeeldz.AccountTestSupport.resetStores
import com.melvilio.elzajeeldz.AccountTestSupport.signedIn
import com.melvilio.elzajeeldz.AccountTestSupport.startMain
import com.melvilio.elzajeeldz.AccountTestSupport.view
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.SignInActivity
import com.melvilio.elzajeeldz.UpdateActivity
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Update
import com.melvilio.elzajeeldz.recyclerview.UpdateItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Jobs A9 (sign out), the language change (drawer "Language") and A10 (the update screen). */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @org.junit.After
    fun closeActivities() = com.melvilio.elzajeeldz.AccountTestSupport.closeActivities()

    @Before
    fun seed() {
        resetStores()
        // Seeds the signed-in user with a name, an e-mail and a country; cancelSignOutGoesHome
        // checks that this e-mail is still signed in.
        signedIn(mapOf("name" to "amina_b", "email" to "amina@example.com", "country" to "Algeria"))
    }

    @After
    fun englishAgain() {
        // Both the top-level language variable and the JVM default Locale are changed by the
        // picker, so both are reset.
        language = "en"
        Locale.setDefault(Locale.ENGLISH)
    }

    /**
     * Without measure and layout a RecyclerView attaches no children and
     * findViewHolderForAdapterPosition returns null; 1080×6000 px is tall enough for the rows read
     * here.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
    }

    @Test
    fun signOutFromTheDrawer() {
        val main = startMain()
        // go returns the exit fragment shown by the drawer, whose view holds the sign-out and
        // cancel buttons.
        val exit = go(main, R.id.exitFragment)
        exit.view<Button>(R.id.btnExit).performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        // A fresh task: Back does not return to the signed-out drawer.
        val fresh = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(fresh, next.flags and fresh)
    }

    @Test
    fun cancelSignOutGoesHome() {
        val main = startMain()
        // Cancel navigates back to mainFragment instead of finishing the activity, and the account
        // stays signed in.
        go(main, R.id.exitFragment).view<Button>(R.id.btnCancelExit).performClick()
        idle()
        assertEquals(R.id.mainFragment, nav(main).currentDestination!!.id)
        assertEquals("amina@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun changeTheAppLanguage() {
        val main = startMain()
        val screen = go(main, R.id.languageActivity)
        val list = screen.view<RecyclerView>(R.id.languageRecyclerView)
        layOut(list)
        // Position 3 is français; the label check makes a change of list order fail here rather
        // than later.
        val french = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("français", french.findViewById<TextView>(R.id.textViewLanguage).text.toString())
        french.performClick()

        // The choice is stored under my_lang in the settings preferences and also copied into the
        // global language.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
        assertEquals("fr", prefs.getString("my_lang", null))
        assertEquals("fr", language)
        // The screen finishes MainActivity and starts a new one, which is how the new locale takes
        // effect.
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)

        // The restarted MainActivity applies the saved language.
        Locale.setDefault(Locale.ENGLISH)
        com.melvilio.elzajeeldz.AccountTestSupport.launch(MainActivity::class.java, restart)
        assertEquals("fr", Locale.getDefault().language)
    }

    @Test
    fun theUpdateScreenListsVersionsAndOpensTheChosenOne() {
        // The stored version is "1" while Firestore holds "2.0"; with this seed startMain shows an
        // update AlertDialog whose positive button opens UpdateActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("update", Context.MODE_PRIVATE)
            .edit().putString("update", "1").commit()
        val db = FirebaseFirestore.getInstance()
        db.document("update/version").set(mapOf("version" to "2.0"))
        // Version entries live under the nested path update/update/update; this one carries an
        // English text and its link.
        db.document("update/update/update/v2").set(mapOf("en" to "Faster maps", "version" to "2.0",
            "urlUpdate" to "https://zajeel.example/v2"))
        val main = startMain()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, open.component!!.className)

        val update = com.melvilio.elzajeeldz.AccountTestSupport.launch(UpdateActivity::class.java, open)
        idle()
        val fragment = update.supportFragmentManager.findFragmentById(R.id.updateFragment) as UpdateListFragment
        // The list fills behind the package-name gate: hand it the items of the seeded versions.
        val versions = db.collection("update").document("update").collection("update").get()
        idle()
        // Each document becomes an UpdateItem built from its id (v2), its Update object and the
        // activity.
        fragment.initRecyclerView(versions.result.documents.map { UpdateItem(it.id, it.toObject(Update::class.java)!!, update) })
        val list = fragment.view<RecyclerView>(R.id.recyclerUpdateList)
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Faster maps", row.findViewById<TextView>(R.id.textUpdateListStore).text.toString())
        // The tap shows the item's English text as a toast and starts an ACTION_VIEW intent on its
        // urlUpdate.
        row.performClick()
        assertEquals("Faster maps", ShadowToast.getTextOfLatestToast())
        val view = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://zajeel.example/v2", view.data.toString())
    }
}
