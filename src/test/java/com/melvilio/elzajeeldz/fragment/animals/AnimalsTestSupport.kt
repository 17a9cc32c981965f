package com.melvilio.elzajeeldz.fragment.animals

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the animals tests: a signed-in user, the drawer app, its nav host. */
object AnimalsTestSupport {
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    fun reset() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
    }

    /** Creates a verified account, signed in; returns its uid. */
    fun signIn(email: String = "amina@example.com"): String {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "secret123")
        auth.currentUser!!.sendEmailVerification()
        return auth.currentUser!!.uid
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The answer of a stand-in read, once its round trip has passed. */
    fun <T> com.google.android.gms.tasks.Task<T>.answer(): T {
        idle()
        return result
    }

    fun startMain(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    fun nav(activity: MainActivity): NavController = activity.findNavController(R.id.my_nav_host)

    fun navigate(activity: MainActivity, id: Int, args: Bundle? = null): Fragment {
        nav(activity).navigate(id, args)
        idle()
        return current(activity)
    }

    fun current(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host)!!.childFragmentManager.fragments.last()

    /** Lays out the list so its rows are bound, then returns the texts of row [index]. */
    fun rowTexts(list: RecyclerView, index: Int = 0): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val row = list.findViewHolderForAdapterPosition(index)!!.itemView
        return texts(row)
    }

    fun clickRow(list: RecyclerView, index: Int = 0) {
        rowTexts(list, index)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
