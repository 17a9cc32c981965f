package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.add.AddListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddListFragment : Fragment() {
    private val db = getFirestormInstance()

    private lateinit var userJob: String

    private lateinit var state: String
    private lateinit var city: String
    private lateinit var country: String
    /**
     * Computed once when the fragment is created, so a fragment kept open past midnight or New
     * Year still files history under the old year and day.
     */
    private var yearNow: String = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())

    /**
     * "D" is the day of the year without padding, 1 to 366; for example the 1st of February gives
     * "32".
     */
    private var dayOfYearNow: String = SimpleDateFormat("D", Locale.getDefault()).format(Date())
    /**
     * With no signed-in user this is the text "null", and every path below is then built under
     * that id.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser?.uid.toString()
    private lateinit var products: String
    private var level: Int = 0

    // Deletes the long-pressed item from the user's list and from every map level it was
    // published to, then records the deletion in the user's history.
    private fun onItemLongClickConfirm(
        fragment: AddListFragment,
        alertDialog: AlertDialog,
        item: Item,
        v: View?
    ) {
        if (fragment.isNetworkAvailable()) {
            alertDialog.dismiss()
            // Levels add up. Level 1 removes the user's own copy and the city entry, level 2 also
            // the state entry, and level 3 also the country entry. At level 0 nothing is deleted,
            // but the history entry is still written.
            if (fragment.level >= 1) {
                // The user's copy sits under the products field, while the map paths use the
                // "products" argument. If that argument is absent, the segment becomes the text
                // "null".
                fragment.db.collection("users")
                    .document(fragment.currentUsersId)
                    .collection(fragment.products)
                    .document((item as AddListItem).uid)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
                // This deletes only this user's commodity document under the item. The other
                // users' commodity documents and the item document stay in place.
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("city")
                    .document(fragment.city)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document((item ).list.productsTypeVal)
                    .collection("products")
                    .document((item).uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
            }
            if (fragment.level >= 2) {
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("state")
                    .document(fragment.state)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document((item as AddListItem).list.productsTypeVal)
                    .collection("products")
                    .document((item).uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
            }
            if (fragment.level == 3) {
                fragment.db.collection("maps")
                    .document(fragment.country)
                    .collection("job")
                    .document(fragment.userJob)
                    .collection("products")
                    .document(fragment.arguments?.getString("products").toString())
                    .collection("productsType")
                    .document((item as AddListItem).list.productsTypeVal)
                    .collection("products")
                    .document((item).uid)
                    .collection("commodity")
                    .document(fragment.currentUsersId)
                    .delete()
                    .addOnSuccessListener {
                        Log.d(TAG, "DocumentSnapshot successfully written!")
                    }
                    .addOnFailureListener { e ->
                        Log.w(TAG, "Error writing document", e)
                    }
            }
            // Snapshot of every translated name plus the image, so the history keeps what was
            // removed after the list entry is gone.
            val listMap = hashMapOf(
                "ar" to (item as AddListItem).list.ar,
                "en" to (item).list.en,
                "fr" to (item).list.fr,
                "pt" to (item).list.pt,
                "es" to (item).list.es,
                "zh" to (item).list.zh,
                "fa" to (item).list.fa,
                "hi" to (item).list.hi,
                "de" to (item).list.de,
                "ps" to (item).list.ps,
                "tr" to (item).list.tr,
                "bn" to (item).list.bn,
                "ru" to (item).list.ru,
                "ja" to (item).list.ja,
                "jv" to (item).list.jv,
                "ms" to (item).list.ms,
                "pa" to (item).list.pa,
                "vi" to (item).list.vi,
                "it" to (item).list.it,
                "ur" to (item).list.ur,
                "th" to (item).list.th,
                "ta" to (item).list.ta,
                "te" to (item).list.te,
                "mr" to (item).list.mr,
                "image" to (item).list.image,
                "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
            )
            // The history write does not wait for the deletes above and runs whether they succeed
            // or fail. products, country, state, city and userJob must already be set, or the
            // lateinit access throws.
            fragment.db.collection("users")
                .document(fragment.currentUsersId)
                .collection("History delete")
                .document(fragment.products)
                .collection((item as AddListItem).uid)
                .document(fragment.yearNow)
                .collection(fragment.dayOfYearNow)
                .document(
                    SimpleDateFormat("yyy.MMMM M.dd GGG hh:mm aaa", Locale.getDefault()).format(
                        Date()
                    )
                )
                .set(listMap, SetOptions.merge())
                .addOnSuccessListener {
                    Log.d(TAG, "DocumentSnapshot successfully written!")
                }
                .addOnFailureListener { e ->
                    Log.w(TAG, "Error writing document", e)
                }
        } else {
            // Offline, nothing is deleted or recorded; the dialog stays open until the dismiss
            // below.
            Toast.makeText(
                fragment.context,
                fragment.getString(R.string.check_internet), Toast.LENGTH_SHORT
            )
                .show()
        }
        // Also reached on the offline path. In the online path the dialog was already dismissed,
        // so this second call has no further effect.
        alertDialog.dismiss()
    }

    private fun onItemLongClickCancel(alertDialog: AlertDialog, v: View?) {
        alertDialog.dismiss()
    }

    /**
     * Must be called while attached to a context; otherwise the null result fails the cast. Only
     * Wi-Fi, cellular and Ethernet count; a network with any other transport reports false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }

    private fun getUsersJobAdd(callback: (UsersJobAdd) -> Unit) {
        // If the document is missing or cannot be mapped, or the read fails, the callback is never
        // called.
        getFirestormInstance().document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener { documentSnapshot ->
                val usersJob = documentSnapshot.toObject(UsersJobAdd::class.java)?:return@addOnSuccessListener
                callback(usersJob)
            }
    }

}
