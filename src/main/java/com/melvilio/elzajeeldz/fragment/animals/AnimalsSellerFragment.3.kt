package com.melvilio.elzajeeldz.fragment.animals

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentAnimalsSellerBinding
import com.melvilio.elzajeeldz.model.UsersInformation

class AnimalsSellerFragment : Fragment() {

    private lateinit var binding: FragmentAnimalsSellerBinding

    /**
     * These lateinit fields are read by addToFavorites and dialCustomerPhone. Calling either
     * before the fields are assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var customerProfileImage: String
    private lateinit var customerJob: String
    private lateinit var customerName: String
    private lateinit var customerOccupation:String
    /**
     * City, country and state may stay null. In that case they are stored as null values in the
     * favorite document.
     */
    private var customerCity : String? = null
    private var customerCountry: String? = null
    private var customerState: String? = null
    private lateinit var customerSector: String
    private lateinit var customerPhone: String

    private val listUser: CollectionReference = FirebaseFirestore.getInstance().collection("users")
    /**
     * The `!!` throws when no user is signed in, and it runs as soon as the fragment is
     * constructed, before any view exists.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid


    // Stores the favorite both under the current user and under the seller's subscribers.
    private fun addToFavorites(it: View) {
        // A missing argument makes `?.getString(...).toString()` produce the text "null", so the
        // merchant_uid and document paths would use "null" as an id.
        val like = hashMapOf(
            "city" to customerCity,
            "country" to customerCountry,
            "state" to customerState,
            "job" to customerJob,
            "occupation" to customerOccupation,
            "sector" to customerSector,
            "phone" to customerPhone,
            "merchant" to customerName,
            "merchant_uid" to arguments?.getString("currentSellerId").toString(),
            "image" to customerProfileImage,
            "job" to customerJob,
            "varFavorite" to "1"

        )
        // This record and the mirrored one under the seller are written independently, so one can
        // succeed while the other fails.
        listUser
            .document(currentUsersId)
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
            .set(like)
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", getString(R.string.Error_writing_document), e)
            }
        // The path is the reverse of the one above: seller, then product, then "favorite
        // Subscribers", then current user.
        listUser
            .document(arguments?.getString("currentSellerId").toString())
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite Subscribers")
            .document(currentUsersId)
            .set(like)
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", getString(R.string.Error_writing_document), e)
            }

        // The buttons swap and the toast shows right away, before either write completes and even
        // if one fails.
        binding.fcbFavoriteCustomerAnimals.visibility = View.VISIBLE
        binding.fcbAddFavoriteCustomerAnimals.visibility = View.INVISIBLE
        Toast.makeText(context, getString(R.string.add_in_favorite_list), Toast.LENGTH_LONG)
            .show()
    }

    /**
     * The paths must match those used in addToFavorites exactly, or the deletes miss the stored
     * documents.
     */
    private fun removeFromFavorites(it: View) {
        listUser
            .document(currentUsersId)
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite seller")
            .document(arguments?.getString("currentSellerId").toString())
            .delete()
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", getString(R.string.Error_writing_document), e)
            }
        listUser
            .document(arguments?.getString("currentSellerId").toString())
            .collection("AnimalsFavorite")
            .document(arguments?.getString("products").toString())
            .collection("favorite Subscribers")
            .document(currentUsersId)
            .delete()
            .addOnSuccessListener { documentReference ->
                Log.d(
                    "TAG",
                    getString(R.string.DocumentSnapshot_successfully_written)
                )
            }
            .addOnFailureListener { e ->
                Log.w("TAG", getString(R.string.Error_writing_document), e)
            }

        binding.fcbFavoriteCustomerAnimals.visibility = View.INVISIBLE
        binding.fcbAddFavoriteCustomerAnimals.visibility = View.VISIBLE
        Toast.makeText(context, getString(R.string.romove_in_favorite_list), Toast.LENGTH_LONG)
            .show()

    }
     private fun openContactInformation(view: View){
        val bundle = Bundle()
         bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
         view.findNavController()
             .navigate(R.id.action_animalsSellerFragment_to_sellerContactInformationFragment, bundle)
    }
    /**
     * Forwards the same five arguments. Any absent one is passed on as the text "null".
     */
    private fun openAnimalsSellerList(view: View){
        val bundle = Bundle()
        bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())
        bundle.putString("nameSeller", arguments?.getString("nameSeller").toString())
        bundle.putString("products", arguments?.getString("products").toString())
        bundle.putString("productsType", arguments?.getString("productsType").toString())
        bundle.putString("productsAdjective", arguments?.getString("productsAdjective").toString())
        view.findNavController().navigate(R.id.action_animalsSellerFragment_to_animalsSellerListFragment, bundle)
    }


    private fun dialCustomerPhone(it: View) {

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + customerPhone)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the Fragment adds the returned root to its container
        // itself.
        binding = FragmentAnimalsSellerBinding.inflate(inflater, container, false)


        return binding.root
    }


    private fun getCustomerInformation(onComplete: (UsersInformation) -> Unit){
        // onComplete is called only when the read succeeds and the document maps to
        // UsersInformation. A missing document or a failed read never calls it.
        getFirestormInstance().document("users/"+ arguments?.getString("currentSellerId").toString()).get().addOnSuccessListener { documentSnapshot ->
            val customUser = documentSnapshot.toObject(UsersInformation::class.java)?: return@addOnSuccessListener
            onComplete(customUser)
        }
    }

}
