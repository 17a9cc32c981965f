package com.melvilio.elzajeeldz.fragment.add_list

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.model.UsersJobAdd
import java.util.HashMap
import kotlin.jvm.internal.Ref

// Members used here but declared elsewhere in the class:
//   private fun getFirestormInstance(): FirebaseFirestore
//   companion: private fun onItemClickLambda46(priceListExt: EditText, fragment: AddListNewExtensionFragment, dialog: AlertDialog, item: Item, infoProductsAdd: HashMap<*, *>, viewName: Ref.ObjectRef<*>, view: View)
//   companion: private fun onItemClickLambda80(editText: EditText, fragment: AddListNewExtensionFragment, secondEditText: EditText, dialog: AlertDialog, item: Item, infoProductsAdd: HashMap<*, *>, viewName: Ref.ObjectRef<*>, view: View)
class AddListNewExtensionFragment : Fragment() {

    fun isNetworkAvailable(): Boolean {
        // With no context (fragment not attached), the cast of null throws instead of returning
        // false, so call this only while attached.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when nothing is connected; getNetworkCapabilities(null) then
        // yields null and the check below returns false.
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Only Wi-Fi, cellular and Ethernet count, so a network with only another transport
        // reports false. True means such a transport is present, not that a request will reach the
        // server.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    private fun getUsersJobAdd(onComplete: (UsersJobAdd) -> Unit) {
        // With no signed-in user the uid is null and the path becomes "users/null". Only success
        // is handled, so on a failed read onComplete never runs and the caller gets no signal.
        getFirestormInstance().document("users/${FirebaseAuth.getInstance().currentUser?.uid}")
            .get().addOnSuccessListener { getUsersJobAddCallback122(onComplete, it) }
    }

    companion object {
        /**
         * Each onWriteOk/onWriteFail pair only logs; a failed write is reported to the log and
         * nowhere else, under either the "ContentValues" or the "TAG" tag.
         */
        @JvmStatic
        private fun onWriteOk84(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail85(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk86(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail87(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk88(v: Void) = Log.d("TAG", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail89(e: Exception) = Log.w("TAG", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk90(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail91(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk92(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail93(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk94(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail95(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk96(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail97(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk98(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail99(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk100(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail101(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk102(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail103(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk104(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail105(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk106(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail107(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk108(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail109(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk110(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail111(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk112(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail113(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        @JvmStatic
        private fun onWriteOk114(v: Void) = Log.d("ContentValues", "DocumentSnapshot successfully written!")

        @JvmStatic
        private fun onWriteFail115(e: Exception) = Log.w("ContentValues", "Error writing document", e)

        /**
         * The clicked view is ignored; any click closes the dialog.
         */
        @JvmStatic
        private fun onItemClickDismiss117(dialog: AlertDialog, v: View) = dialog.dismiss()

        /**
         * Empty on purpose: the button needs a listener, and any dismissal is left to the dialog
         * itself.
         */
        @JvmStatic
        private fun onItemClickNoop118(dd: DialogInterface, ried: Int) {}

        @JvmStatic
        private fun onStartNoop1(dialog: DialogInterface, which: Int) {}

        // Passes the loaded user document to the callback, skipping missing documents
        @JvmStatic
        private fun getUsersJobAddCallback122(
            onComplete: (UsersJobAdd) -> Unit,
            it: DocumentSnapshot
        ) {
            // toObject returns null for a document that does not exist, so a user without a stored
            // document never reaches onComplete.
            val usersJobAdd = it.toObject(UsersJobAdd::class.java) ?: return
            onComplete(usersJobAdd)
        }

        // Public forwarder to the item-click handler
        @JvmStatic
        fun forwardItemClick46(
            priceListExt: EditText,
            fragment: AddListNewExtensionFragment,
            dialog: AlertDialog,
            item: Item,
            infoProductsAdd: HashMap<*, *>,
            viewName: Ref.ObjectRef<*>,
            view: View
        ) {
            // Keeps the handler private while letting click listeners built outside the companion
            // call it; arguments pass through unchanged and in the same order.
            onItemClickLambda46(priceListExt, fragment, dialog, item, infoProductsAdd, viewName, view)
        }

        // Public forwarder to the item-click handler
        @JvmStatic
        fun forwardItemClick80(
            editText: EditText,
            fragment: AddListNewExtensionFragment,
            secondEditText: EditText,
            dialog: AlertDialog,
            item: Item,
            infoProductsAdd: HashMap<*, *>,
            viewName: Ref.ObjectRef<*>,
            view: View
        ) {
            // Both EditText arguments keep their positions; swapping editText and secondEditText
            // would hand the handler the wrong fields.
            onItemClickLambda80(editText, fragment, secondEditText, dialog, item, infoProductsAdd, viewName, view)
        }
    }

}
