/*
 * Shows seven fixed contact channels in a list while an asynchronous Firestore read loads the
 * provider's user record. The two paths meet only in the provider field: the load fills it, and
 * the click handler reads it, shows a toast and launches an Intent built from the provider's
 * phone, Facebook name or coordinates. There is no ordering guarantee between the read and the
 * user's first tap.
 */
package com.melvilio.elzajeeldz.fragment.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentServicesContactInformationBinding
import com.melvilio.elzajeeldz.model.SellerContactInformation
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.recyclerview.SellerContactInformationItem

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A service provider's ways of contact (ServicesInformationFragment's contact icon), as the seller and
 * transporter contact lists show them: phone, Facebook, Telegram, WhatsApp, the map, Viber and Messenger,
 * each opening the provider's number, page or place read from users/{currentSellerId}.
 */
class ServicesContactInformationFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentServicesContactInformationBinding
    /**
     * Lazy, so the Firestore instance is first fetched during onCreateView.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }
    /**
     * Null until the Firestore read succeeds, and stays null if it fails.
     */
    private var provider: UsersInformation? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentServicesContactInformationBinding.inflate(inflater, container, false)
        // The first argument is the key that listItemClicked matches. Matching is case-sensitive
        // ("Telegram" is capitalised), so a key changed here must also be changed there. Any key
        // not listed there falls to the Messenger branch.
        val contacts = listOf(
            SellerContactInformation("phone", getString(R.string.phone), R.drawable.phone),
            SellerContactInformation("facebook", getString(R.string.facebook), R.drawable.facebook),
            SellerContactInformation("Telegram", getString(R.string.telegram), R.drawable.telegram),
            SellerContactInformation("whatsapp", getString(R.string.whatsapp), R.drawable.whatsapp),
            SellerContactInformation("maps google", getString(R.string.maps_google), R.drawable.google_maps),
            SellerContactInformation("viber", getString(R.string.viber), R.drawable.viber),
            SellerContactInformation("messenger", getString(R.string.messenger), R.drawable.messenger))
        binding.servicesContactInformationRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.servicesContactInformationRecycler.adapter = SellerContactInformationItem(contacts, ::listItemClicked)
        // A missing argument turns into the path "users/null" through string templating. There is
        // no failure listener, so an error just leaves provider null.
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}").get()
            .addOnSuccessListener { provider = it.toObject(UsersInformation::class.java) }
        return binding.root
    }

    /** Until the provider's document has loaded (or if it is missing) a tap does nothing. */
    private fun listItemClicked(contact: SellerContactInformation) {
        val seller = provider ?: return
        Toast.makeText(context, contact.valString, Toast.LENGTH_LONG).show()
        val intent = when (contact.en) {
            "phone" -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:${seller.phone}"))
            "facebook" -> Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/${seller.facebook}"))
            "Telegram" -> Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/${seller.phone}"))
            "whatsapp" -> Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=${seller.phone}"))
            "maps google" -> Intent(Intent.ACTION_VIEW, Uri.parse("geo:${seller.latitude},${seller.longitude}"))
            "viber" -> Intent(Intent.ACTION_VIEW, Uri.parse("tel:${Uri.encode(seller.phone)}"))
                .setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
            else -> Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/${seller.facebook}")).setPackage("com.facebook.orca")
        }
        startActivity(intent)
    }
}
