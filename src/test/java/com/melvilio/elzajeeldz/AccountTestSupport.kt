package com.melvilio.elzajeeldz

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Small helpers of the account and profile tests. */
object AccountTestSupport {

    fun resetStores() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        resetGlobals()
    }

    /** The location globals outlive a test; MainActivity and the address screen fill them. */
    fun resetGlobals() {
        mCountry = ""; mState = ""; mCity = ""; language = "en"
    }

    /** Runs the main looper past the stand-in's read round trips. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** A verified account, signed in, with its users/{uid} document holding the given fields. */
    fun signedIn(fields: Map<String, Any>): String {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("amina@example.com", "secret123")
        auth.currentUser!!.sendEmailVerification()
        val uid = auth.currentUser!!.uid
        FirebaseFirestore.getInstance().document("users/$uid").set(fields)
        return uid
    }

    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Starts an activity (with the intent that opened it) and keeps it, to close after the test. */
    fun <T : android.app.Activity> launch(cls: Class<T>, intent: android.content.Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        launched.add(controller)
        return controller.get()
    }

    /** Destroys the activities the test started, so none outlives it (night-mode changes recreate live ones). */
    fun closeActivities() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        resetGlobals()
    }

    /** MainActivity as SignInActivity opens it after a verified sign-in. */
    fun startMain(): MainActivity {
        val activity = launch(MainActivity::class.java)
        idle()
        return activity
    }

    fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.my_nav_host)

    /** Navigates as the drawer item or action would, and lets the screen load. */
    fun go(activity: MainActivity, id: Int, args: android.os.Bundle? = null): Fragment {
        nav(activity).navigate(id, args)
        idle()
        return screen(activity)
    }

    fun screen(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    /** The stored fields of a document, read through the stand-in. */
    fun stored(path: String): Map<String, Any>? {
        val task = FirebaseFirestore.getInstance().document(path).get()
        idle()
        return task.result.data
    }

    fun offline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
    }
}
