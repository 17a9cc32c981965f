package com.melvilio.elzajeeldz.fragment.add_list

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import com.google.firebase.auth.FirebaseAuth
import com.xwray.groupie.OnItemLongClickListener
import com.melvilio.elzajeeldz.model.UsersJobAdd
import com.melvilio.elzajeeldz.recyclerview.add.AddListNewExtensionTherdItem

class AddListNewExtensionThirdFragment : Fragment() {

    // Lambda untuk RecyclerView LongClick

    val onItemLongClick =
        OnItemLongClickListener { item, view ->
            if (item is AddListNewExtensionTherdItem) {
                // True consumes the long click, so nothing else handles it.
                return@OnItemLongClickListener true
            }
            return@OnItemLongClickListener false
        }

    fun isNetworkAvailable(): Boolean { // untuk mengecek ketersedian network
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val netwokrCapabilies = connectivityManager.getNetworkCapabilities(activeNetwork)
        // Networks with none of these three transports count as unavailable.
        return netwokrCapabilies != null &&
                (netwokrCapabilies.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || // wifi
                    netwokrCapabilies.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || // signal
                    netwokrCapabilies.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) // kabel
    }

    private fun getUsersJobAdd(
        onComplete: (UsersJobAdd) -> Unit
    ) {
        getFirestormInstance().document("users/${FirebaseAuth.getInstance().currentUser?.uid}").get()
            .addOnSuccessListener {
                // onComplete runs only when the read succeeds and the document exists; on failure
                // or a missing document it is never called.
                val userJob = it.toObject(UsersJobAdd::class.java) ?: return@addOnSuccessListener
                onComplete(userJob)
            }
    }

}
