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
import com.google.firebase.firestore.DocumentSnapshot
import com.melvilio.elzajeeldz.model.UsersJobAdd

class AddListNewFragment : Fragment() {

    /**
     * The handlers in each pair only log. The outcome is not passed on, so a failed write is
     * visible only in the log.
     */
    private fun logWriteSuccess83(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure84(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess85(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure86(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    /**
     * Logs under the literal tag "TAG", unlike the other handlers, which use ContentValues.TAG, so
     * log filters must match both tags.
     */
    private fun logWriteSuccess87(v: Void?) {
        Log.d("TAG", "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure88(e: Exception) {
        Log.w("TAG", "Error writing document", e)
    }

    private fun logWriteSuccess89(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure90(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess91(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure92(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess93(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure94(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess95(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure96(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess97(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure98(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess99(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure100(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess101(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure102(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess103(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure104(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess105(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure106(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess107(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure108(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess109(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure110(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess111(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure112(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }

    private fun logWriteSuccess113(v: Void?) {
        Log.d(TAG, "DocumentSnapshot successfully written!")
    }

    private fun logWriteFailure114(e: Exception) {
        Log.w(TAG, "Error writing document", e)
    }


    private fun dismissDialog116(dialog: AlertDialog, view: View) {
        dialog.dismiss() // Dismiss the dialog when the button is clicked
    }

    /**
     * Must run while the fragment is attached: with no context, the null result of the
     * system-service lookup fails the cast and throws instead of returning false.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // No active network gives null capabilities and so false. Only Wi-Fi, cellular or Ethernet
        // transports count. Others, such as VPN-only or Bluetooth, report false, and reachability
        // of the internet is not checked.
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }


    /**
     * onComplete is called at most once, only when the read succeeds and maps. A failed read has
     * no listener here, so the caller gets no callback.
     */
    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        getFirestormInstance().document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get()
            .addOnSuccessListener { documentSnapshot ->
                onUsersJobAddLoaded(onComplete, documentSnapshot)
            }
    }


    private fun onUsersJobAddLoaded(
        onComplete: (UsersJobAdd) -> Unit,
        documentSnapshot: DocumentSnapshot
    ) {
        // toObject yields null for a missing document, and then the method returns without calling
        // onComplete.
        val usersJob =
            documentSnapshot
                .toObject(UsersJobAdd::class.java)
                ?: return

        onComplete(usersJob)
    }

    /**
     * AlertDialog buttons close the dialog on their own, so an empty handler still dismisses it.
     */
    private fun ignoreDialogClick117(di: DialogInterface, i: Int) {
    }

    private fun ignoreStartDialogClick1(di: DialogInterface, i: Int) {
    }


}
