package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.OnItemLongClickListener
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.getLanguage
import com.melvilio.elzajeeldz.glide.GlideApp
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.MyAnimalsSellerListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Click and long-click handling for the user's own animal listings: both open a dialog
// that can delete the listing and record the deletion in the user's history.
class AnimalsMyListFragment : Fragment() {

    private val db = Firebase.firestore
    /**
     * Read once when the fragment is created. With no signed-in user this is the string "null",
     * and every path below then uses "null" as the user document id.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser?.uid.toString()

    private val onItemClick = OnItemClickListener { item, _ ->
        if (item is MyAnimalsSellerListItem) {
            // An unlisted language code gives an empty dialog title rather than falling back to
            // another language.
            val ar = when (getLanguage()) {
                "ar" -> item.animalsSellerList.ar
                "en" -> item.animalsSellerList.en
                "es" -> item.animalsSellerList.es
                "fr" -> item.animalsSellerList.fr
                "pt" -> item.animalsSellerList.pt
                "zh" -> item.animalsSellerList.zh
                "hi" -> item.animalsSellerList.hi
                "fa" -> item.animalsSellerList.fa
                "de" -> item.animalsSellerList.de
                "ps" -> item.animalsSellerList.ps
                "tr" -> item.animalsSellerList.tr
                "bn" -> item.animalsSellerList.bn
                "ru" -> item.animalsSellerList.ru
                "ja" -> item.animalsSellerList.ja
                "jv" -> item.animalsSellerList.jv
                "ms" -> item.animalsSellerList.ms
                "pa" -> item.animalsSellerList.pa
                "vi" -> item.animalsSellerList.vi
                "it" -> item.animalsSellerList.it
                "ur" -> item.animalsSellerList.ur
                "in" -> item.animalsSellerList.ind
                "am" -> item.animalsSellerList.am
                "sw" -> item.animalsSellerList.sw
                "ko" -> item.animalsSellerList.ko
                "uk" -> item.animalsSellerList.uk
                "sq" -> item.animalsSellerList.sq
                "pl" -> item.animalsSellerList.pl
                "el" -> item.animalsSellerList.el
                "th" -> item.animalsSellerList.th
                "ta" -> item.animalsSellerList.ta
                "te" -> item.animalsSellerList.te
                "mr" -> item.animalsSellerList.mr
                else -> ""
            }

            val dialogView = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)

            val buttonCancelDialog = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDeleteDialog = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)

            val alertDialogBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(ar)
            // show() returns the dialog instance that both buttons need in order to dismiss it.
            val alertDialog = alertDialogBuilder.show()

            // Removes the listing and records the deletion in the user's history
            buttonDeleteDialog.setOnClickListener {
                val process = "delete"
                // Formatted with the device locale, so the stored date string follows that
                // locale's digits.
                val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

                val processMap = hashMapOf(
                    "process" to process,
                    "date" to date
                )

                // The delete and the history write run independently and are not batched, so
                // either can succeed while the other fails. Failures are only logged, and the
                // dialog closes without waiting for either result.
                db.collection("users")
                    .document(currentUsersId)
                    .collection(arguments?.getString("products").toString())
                    .document(arguments?.getString("productsType").toString())
                    .collection("animals")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                // History is grouped per day under the same "products" collection name, so
                // deleting the same uid twice on one day leaves one entry.
                db.collection("users")
                    .document(currentUsersId)
                    .collection("History")
                    .document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
                    .collection(arguments?.getString("products").toString())
                    .document(item.uid)
                    .set(processMap, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                alertDialog.dismiss()
            }

            buttonCancelDialog.setOnClickListener {
                alertDialog.dismiss()
            }
        }
    }

    private val onItemLongClick = OnItemLongClickListener { item, _ ->
        if (item is MyAnimalsSellerListItem) {
            val ar = when (getLanguage()) {
                "ar" -> item.animalsSellerList.ar
                "en" -> item.animalsSellerList.en
                "es" -> item.animalsSellerList.es
                "fr" -> item.animalsSellerList.fr
                "pt" -> item.animalsSellerList.pt
                "zh" -> item.animalsSellerList.zh
                "hi" -> item.animalsSellerList.hi
                "fa" -> item.animalsSellerList.fa
                "de" -> item.animalsSellerList.de
                "ps" -> item.animalsSellerList.ps
                "tr" -> item.animalsSellerList.tr
                "bn" -> item.animalsSellerList.bn
                "ru" -> item.animalsSellerList.ru
                "ja" -> item.animalsSellerList.ja
                "jv" -> item.animalsSellerList.jv
                "ms" -> item.animalsSellerList.ms
                "pa" -> item.animalsSellerList.pa
                "vi" -> item.animalsSellerList.vi
                "it" -> item.animalsSellerList.it
                "ur" -> item.animalsSellerList.ur
                "in" -> item.animalsSellerList.ind
                "am" -> item.animalsSellerList.am
                "sw" -> item.animalsSellerList.sw
                "ko" -> item.animalsSellerList.ko
                "uk" -> item.animalsSellerList.uk
                "sq" -> item.animalsSellerList.sq
                "pl" -> item.animalsSellerList.pl
                "el" -> item.animalsSellerList.el
                "th" -> item.animalsSellerList.th
                "ta" -> item.animalsSellerList.ta
                "te" -> item.animalsSellerList.te
                "mr" -> item.animalsSellerList.mr
                else -> ""
            }

            // The long-click path announces the item before opening the same delete dialog that a
            // plain click opens.
            Toast.makeText(context, "$ar ${getString(R.string.clicked)}", Toast.LENGTH_LONG).show()

            val dialogView = LayoutInflater.from(context).inflate(R.layout.delete_box_dialog, null)

            val buttonCancelDialog = dialogView.findViewById<Button>(R.id.buttonCancelDialog)
            val buttonDeleteDialog = dialogView.findViewById<Button>(R.id.buttonDeleteDialog)
            val image = dialogView.findViewById<ImageView>(R.id.imageDeleteProducts)

            val alertDialogBuilder = AlertDialog.Builder(context)
                .setView(dialogView)
                .setTitle(ar)
            val alertDialog = alertDialogBuilder.show()

            // An empty image URL skips Glide and shows the placeholder straight away.
            if (item.animalsSellerList.image.isNotEmpty()) {
                GlideApp.with(requireContext())
                    .load(item.animalsSellerList.image)
                    .placeholder(R.drawable.image_ss)
                    .into(image)
            } else {
                image.setImageResource(R.drawable.image_ss)
            }

            buttonCancelDialog.setOnClickListener {
                alertDialog.dismiss()
            }

            // Removes the listing and records the deletion in the user's history
            buttonDeleteDialog.setOnClickListener {
                val process = "delete"
                val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

                val processMap = hashMapOf(
                    "process" to process,
                    "date" to date
                )

                db.collection("users")
                    .document(currentUsersId)
                    .collection(arguments?.getString("products").toString())
                    .document(arguments?.getString("productsType").toString())
                    .collection("animals")
                    .document(item.uid)
                    .delete()
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                db.collection("users")
                    .document(currentUsersId)
                    .collection("History")
                    .document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date()))
                    .collection(arguments?.getString("products").toString())
                    .document(item.uid)
                    .set(processMap, SetOptions.merge())
                    .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!") }
                    .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e) }

                alertDialog.dismiss()
            }

            // Returning true consumes the long press, so the plain click handler does not also
            // fire for this item. Other item types return false and pass the event on.
            return@OnItemLongClickListener true
        }
        false
    }

    /**
     * True only for Wi-Fi, cellular or Ethernet transports. Any other transport, or no active
     * network, gives false. The fragment must be attached: with a null context the cast throws.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * onComplete runs only when the user document loads and maps to UsersJobAdd. A missing
     * document or a failed read never calls it.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // With no signed-in user, the path becomes "users/null".
        getFirestormInstance().document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { snapshot ->
                onComplete(snapshot.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener)
            }
    }
}
