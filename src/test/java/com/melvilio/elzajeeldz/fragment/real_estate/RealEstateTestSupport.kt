package com.melvilio.elzajeeldz.fragment.real_estate

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.answer
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.current
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.db
import com.melvilio.elzajeeldz.fragment.animals.AnimalsTestSupport.idle

/** Steps the real-estate and services tests share (on top of AnimalsTestSupport). */
object RealEstateTestSupport {
    /** Hands the fragment's own list callback the rows built from seeded documents (behind the gate). */
    fun feed(fragment: Fragment, items: List<Any>) {
        val m = fragment.javaClass.declaredMethods.first { it.name.startsWith("initRecyclerView") }
        m.isAccessible = true
        m.invoke(fragment, items); idle()
    }

    fun <T> doc(path: String, type: Class<T>): T = db.document(path).get().answer()!!.toObject(type)!!

    fun exists(path: String): Boolean = db.document(path).get().answer()!!.data != null

    fun list(activity: MainActivity, id: Int): RecyclerView = current(activity).requireView().findViewById(id)

    /** Starts the app and picks the row [text] of the add hub (AddNewFragment). */
    fun openFromAddHub(text: String): MainActivity {
        val activity = AnimalsTestSupport.startMain()
        AnimalsTestSupport.navigate(activity, R.id.addNewFragment)
        val hub = list(activity, R.id.addNewRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = hub.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(hub, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            if (holder.itemView.findViewById<TextView>(R.id.textViewSettings).text.toString() == text) {
                holder.itemView.performClick(); idle(); return activity
            }
        }
        throw AssertionError("no row $text")
    }
}
