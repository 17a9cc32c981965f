package com.melvilio.elzajeeldz.fragment.favorite

import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R

/**
 * The favourite lists' heart button: unfollows the seller as the areas' own screens do, by deleting
 * both mirrored documents, users/{me}/{area}/{category}/favorite seller/{seller} and
 * users/{seller}/{area}/{category}/favorite Subscribers/{me}. The list's snapshot listener then
 * drops the seller, and the dialog closes.
 */
fun Fragment.unfollowSeller(area: String, category: String?, currentUsersId: String, sellerId: String, dialog: DialogInterface) {
    val users = FirebaseFirestore.getInstance().collection("users")
    users.document(currentUsersId).collection(area).document(category.toString())
        .collection("favorite seller").document(sellerId).delete()
    users.document(sellerId).collection(area).document(category.toString())
        .collection("favorite Subscribers").document(currentUsersId).delete()
    Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG).show()
    dialog.dismiss()
}
