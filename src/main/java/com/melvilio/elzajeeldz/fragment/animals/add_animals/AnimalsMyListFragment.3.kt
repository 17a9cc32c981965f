package com.melvilio.elzajeeldz.fragment.animals.add_animals

import android.app.AlertDialog
import android.content.ContentValues.TAG
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.xwray.groupie.Item
import com.melvilio.elzajeeldz.recyclerview.animals.animal_add.MyAnimalsSellerListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnimalsMyListFragment: Fragment() {

    private val db: FirebaseFirestore = Firebase.firestore
    /**
     * Selects which map tiers saveSelectedAnimal writes to. 1 writes city and state, 2 or more
     * writes state and country, and 0 or below writes only the user history.
     */
    private var level = 0
    /**
     * These lateinit fields must be assigned before saveSelectedAnimal runs at level 1 or above,
     * or the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var country: String
    private lateinit var state: String
    private lateinit var city: String
    private lateinit var currentUsersId: String

    // Writes the renewed date for the selected animal at city, state and country level, then logs it in the user's history
    private fun saveSelectedAnimal(animalsMyListFragment: AnimalsMyListFragment, item: Item<*>, dialog: AlertDialog, view: View?) {

        // The day-precision date is the only field written to every listing path, so renewing
        // twice on one day leaves the same value.
        val dateAdd = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        // Each set uses SetOptions.merge() with this map, so only "date" is replaced. The document
        // is created if absent and its other fields are kept.
        val newMap = hashMapOf(
            "date" to dateAdd
        )

        // Only level 1 touches the city tier. A level of 2 or more skips it and writes the country
        // tier instead.
        if (animalsMyListFragment.level == 1) {

            // A missing argument still yields a path, because null.toString() gives the text
            // "null" as the document id. The cast throws if the item is not a
            // MyAnimalsSellerListItem, and en!! throws if en is null.
            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("city").document(animalsMyListFragment.city)
                .collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            // The seller entry sits under the category and is keyed by the current user's id.
            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("city").document(animalsMyListFragment.city)
                .collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .collection("animalsSeller").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            // This is the user's own copy, keyed by the item's uid rather than its category name.
            // uid!! throws if uid is null.
            animalsMyListFragment.db.collection("users").document(animalsMyListFragment.currentUsersId).collection(animalsMyListFragment.arguments?.getString("products").toString())
                .document(animalsMyListFragment.arguments?.getString("productsType").toString()).collection("animals").document((item as MyAnimalsSellerListItem).uid!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            // The exhibitor entry sits one level higher than the seller entry, directly under the
            // product type.
            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("city").document(animalsMyListFragment.city)
                .collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("animalsExhibitor").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
        }

        // The state tier mirrors the city writes, with the city segments dropped from the path.
        if (animalsMyListFragment.level >= 1) {

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .collection("animalsSeller").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("state")
                .document(animalsMyListFragment.state).collection("animals").document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("animalsExhibitor").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }
        }

        // The country tier mirrors them again, with both state and city segments dropped.
        if (animalsMyListFragment.level >= 2) {

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("animals")
                .document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("animals")
                .document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("productsType").document(animalsMyListFragment.arguments?.getString("productsAdjective").toString())
                .collection("productsCategory").document((item as MyAnimalsSellerListItem).animalsSellerList.en!!)
                .collection("animalsSeller").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

            animalsMyListFragment.db.collection("maps").document(animalsMyListFragment.country).collection("animals")
                .document(animalsMyListFragment.arguments?.getString("products").toString())
                .collection("products").document(animalsMyListFragment.arguments?.getString("productsType").toString())
                .collection("animalsExhibitor").document(animalsMyListFragment.currentUsersId)
                .set(newMap, SetOptions.merge())
                .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

        }

        // A renewal is recorded whatever the level, including level 0, where no map document is
        // written.
        val historyMap = hashMapOf(
            "process" to "Renew",
            "date" to SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        )

        // Firestore reads the slashes in the date string as path separators. The entry therefore
        // nests as History/day/month/year before the products collection.
        animalsMyListFragment.db.collection("users").document(animalsMyListFragment.currentUsersId).collection("History")
            .document(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())).collection(animalsMyListFragment.arguments?.getString("products").toString())
            .document((item as MyAnimalsSellerListItem).uid!!)
            .set(historyMap, SetOptions.merge())
            .addOnSuccessListener { Log.d(TAG, "DocumentSnapshot successfully written!") }
            .addOnFailureListener { e -> Log.w(TAG, "Error writing document", e) }

        // Every write above is asynchronous and independent, so the dialog closes before any of
        // them completes. A failure is only logged, which can leave some tiers updated and others
        // not.
        dialog.dismiss()
    }
}
