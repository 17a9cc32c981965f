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

    /** Hands the fragment's own list callback the rows built from seeded documents (behind the gate). */
    fun feed(fragment: Fragment, items: List<Any>) {
        // an internal callback carries the module suffix in its JVM name
        val m = fragment.javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") && it.parameterTypes.size == 1 }
        m.isAccessible = true
        m.invoke(fragment, items); idle()
    }

    fun <T> doc(path: String, type: Class<T>): T = db.document(path).get().answer()!!.toObject(type)!!

    inline fun <reified T> obj(path: String): T = doc(path, T::class.java)

    fun exists(path: String): Boolean = db.document(path).get().answer()!!.data != null

    fun list(activity: MainActivity, id: Int): RecyclerView = current(activity).requireView().findViewById(id)

    /** Clicks the add hub's (AddNewFragment's) row titled [text]; its list is longer than the screen. */
    fun clickHubRow(activity: MainActivity, text: String) {
        val hub = list(activity, R.id.addNewRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = hub.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(hub, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        }.first { it.itemView.findViewById<TextView>(R.id.textViewSettings).text.toString() == text }
        holder.itemView.performClick()
        idle()
    }

    /** Starts the app and picks the row [text] of the add hub. */
    fun openFromAddHub(text: String): MainActivity {
        val activity = startMain()
        navigate(activity, R.id.addNewFragment)
        clickHubRow(activity, text)
        return activity
    }
}
