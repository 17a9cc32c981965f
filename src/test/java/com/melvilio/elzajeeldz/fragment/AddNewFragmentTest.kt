package com.melvilio.elzajeeldz.fragment

import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The add hub (job 110) and the working parameters of an advertised service (job 53). */
@RunWith(RobolectricTestRunner::class)
class AddNewFragmentTest {

    private val db get() = FirebaseFirestore.getInstance()
    private lateinit var uid: String

    @Before
    fun signedIn() {
        FirebaseFirestore.reset(); FirebaseAuth.reset(); FirebaseStorage.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("amina@example.com", "secret123")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** Seeds the user's rights, starts the app and opens the add hub. */
    private fun openHub(rights: Map<String, Any>): MainActivity {
        db.document("users/$uid").set(mapOf("name" to "Amina", "email" to "amina@example.com",
            "country" to "Algeria", "state" to "Oran", "city" to "Oran") + rights)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findNavController(R.id.my_nav_host).navigate(R.id.addNewFragment)
        idle()
        return main
    }

    /** Clicks the row of the list [recycler] whose text is [text]. */
    private fun clickRow(main: MainActivity, recycler: Int, text: String) {
        val list = main.findViewById<RecyclerView>(recycler)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            if (holder.itemView.findViewById<TextView>(R.id.textViewSettings).text.toString() == text) {
                holder.itemView.performClick(); idle(); return
            }
        }
        throw AssertionError("no row $text")
    }

    private fun destination(main: MainActivity) = main.findNavController(R.id.my_nav_host).currentDestination!!.id

    @Test
    fun hubRefusesASectionWithoutRightsAndOpensTheParameters() {
        val main = openHub(mapOf("products" to 0))
        clickRow(main, R.id.addNewRecyclerView, main.getString(R.string.daily))
        assertEquals(main.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addNewFragment, destination(main))

        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        assertEquals(R.id.parametersAddFragment, destination(main))
    }

    @Test
    fun workingTimingsOfAHealthServiceAreSaved() {
        val main = openHub(mapOf("health" to 1))
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        clickRow(main, R.id.parametersRecycler, main.getString(R.string.health))
        assertEquals(R.id.parametersAddHealthFragment, destination(main))
        clickRow(main, R.id.parametersAddHealthRecycler, main.getString(R.string.working_timings))
        assertEquals(R.id.parametersAddWorkingTimingsFragment, destination(main))

        main.findViewById<android.view.View>(R.id.switchWeekendFriday).performClick(); idle()
        val saved = db.document("users/$uid/health/parameters Ad").get(); idle()
        assertEquals("1", saved.result!!.getString("dayOfWeekFriday"))
        assertEquals(main.getString(R.string.save), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun parametersRefuseASectionWithoutRights() {
        val main = openHub(mapOf("health" to 0))
        main.findViewById<android.view.View>(R.id.fabAddNewList).performClick(); idle()
        clickRow(main, R.id.parametersRecycler, main.getString(R.string.health))
        assertEquals(main.getString(R.string.you_do_not_have_the_right_to_access_the_add_ons), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.parametersAddFragment, destination(main))
    }
}
