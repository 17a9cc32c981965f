package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.melvilio.elzajeeldz.model.UsersJobAdd

class AddListNewRegionFragment : Fragment() {

    /**
     * Reports whether the active network has a Wi-Fi, cellular or Ethernet transport. Call only
     * while the fragment is attached.
     */
    fun isNetworkAvailable(): Boolean {
        // A null context makes this cast throw rather than return false.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // With no active network the capabilities come back null, so the result is false.
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Any other transport on its own, such as a VPN or Bluetooth, reports false.
        return capabilities != null && (capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * Loads the signed-in user's document and hands it to onComplete. The callback fires only when
     * the read succeeds and the snapshot maps to UsersJobAdd. A failed read or a missing document
     * leaves it uncalled.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // The document id is the current user's uid, under the users collection.
        val usersJobAddRef = getFirestormInstance().document("users/" + FirebaseAuth.getInstance().currentUser?.uid)
        usersJobAddRef.get().addOnSuccessListener {documentSnapshot ->
            val userJobAdd = documentSnapshot.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
            onComplete(userJobAdd)
        }
    }

    /**
     * Success and failure listeners for Firestore writes. Each numbered pair only logs, under the
     * TAG constant imported from ContentValues.
     */
    companion object {
        private fun onItemClickWriteSuccess1(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure1(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess2(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure2(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        /**
         * This pair logs under the literal tag "TAG", not the imported constant, so a filter on
         * that constant misses these lines.
         */
        private fun onItemClickWriteSuccess3(it: Void?) =
            Log.d("TAG", "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure3(it: Exception) =
            Log.w("TAG", "Error writing document", it)

        private fun onItemClickWriteSuccess4(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure4(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess5(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure5(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess6(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure6(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess7(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure7(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess8(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure8(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess9(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure9(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess10(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure10(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess11(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure11(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess12(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure12(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess13(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure13(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess14(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure14(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess15(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure15(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        private fun onItemClickWriteSuccess16(it: Void?) =
            Log.d(TAG, "DocumentSnapshot successfully written!")
        private fun onItemClickWriteFailure16(it: Exception) =
            Log.w(TAG, "Error writing document", it)

        /**
         * Closes the dialog that the clicked view belongs to.
         */
        private fun onItemClickDismiss(dialog: AlertDialog, view: View) =
            dialog.dismiss()

        // No action; the dialog closes itself.
        private fun onItemClickDialogButton(dialog: DialogInterface, id: Int) {
        }
        /**
         * Leaves the dialog to close itself, as the item-click button does.
         */
        private fun onStartDialogButton(dialog: DialogInterface, which: Int) {
        }
    }
}
