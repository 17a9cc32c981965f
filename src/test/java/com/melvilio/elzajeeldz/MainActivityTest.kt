/*
 * Checks how MainActivity reacts to the version stored at update/version under each value of the
 * "update" preference. Each run writes the preference and the cloud version, builds the activity
 * through its full setup, and idles the main looper so the version read completes. Only then is
 * any dialog or toast checked.
 */
package com.melvilio.elzajeeldz

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun signedIn() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
    }

    /**
     * updatePreference goes to the "update" key of the "update" preferences, and cloudVersion
     * becomes the version field of update/version; both are written before the activity is built.
     */
    private fun start(updatePreference: String, cloudVersion: String): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("update", Context.MODE_PRIVATE)
            .edit().putString("update", updatePreference).commit()
        FirebaseFirestore.getInstance().document("update/version").set(mapOf("version" to cloudVersion))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        return activity
    }

    @Test
    fun newVersionWithAskPreferenceOpensTheUpdateScreen() {
        val activity = start("1", "9.9")
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.update_new_v), shadowOf(dialog).message.toString())
        // The positive button leads to UpdateActivity once its click has run on the idled looper.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UpdateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun updatePreferenceDecidesHowANewVersionIsTold() {
        start("2", "9.9")
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Under preference "2", a newer cloud version shows the auto_update toast and no dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.auto_update), ShadowToast.getTextOfLatestToast())

        // The first run left a toast behind; without clearing it, the null check below would see
        // that toast.
        ShadowToast.reset()
        // A cloud version equal to versionVal gives neither a dialog nor a toast, even with
        // preference "1".
        start("1", versionVal)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(ShadowToast.getLatestToast())
    }
}
