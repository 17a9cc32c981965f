/*
 * Shows a fixed list of contact channels for one seller and, when a row is tapped, starts an
 * intent built from that seller's stored contact details. onCreateView builds the rows and binds
 * an adapter whose click callback goes to listItemClicked. onViewCreated starts a Firestore read
 * of the seller's user document and copies its fields into this fragment's properties, which the
 * click handler reads later. Until that read succeeds the handler sees the defaults, except for
 * the phone-based rows, which do nothing. Back navigation rebuilds a bundle from the incoming
 * arguments and moves to the customer information screen.
 */
package com.melvilio.elzajeeldz.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSellerContactInformationBinding
import com.melvilio.elzajeeldz.model.SellerContactInformation
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.recyclerview.SellerContactInformationItem
import java.net.URLEncoder

class SellerContactInformationFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding : FragmentSellerContactInformationBinding
    /**
     * Assigned only inside the Firestore success callback; until then the rows that need it do
     * nothing.
     */
    private lateinit var customerPhone: String
    /**
     * Overwritten together in the success callback of getCustomerInformation, which runs after
     * onViewCreated has returned.
     */
    private var customerJob: String? = null
    private var customerSector: String? = null
    private var customerOccupation: String? = null
    private var customerName: String? = null
    private var customerProfileImage: String? = null
    private var customerRatingBarVar: Float = 0f
    /**
     * With these zero defaults, a maps tap before the read succeeds opens geo:0.0,0.0.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Created on first access, which is the read started from onViewCreated.
     */
    private val firestoreInstance by lazy { FirebaseFirestore.getInstance() }

    /**
     * These defaults are the four-letter text "null", not a null reference, so a URL built before
     * loading contains that word.
     */
    private var customerCity: String? = "null"
    private var customerState: String? = "null"
    private var customerCountry: String? = "null"


    private var facebook: String? = "null"
    private var youtube: String? = "null"
    private var whatsapp: String? = "null"




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs asynchronously, so rows tapped before it fires use the default values.
        getCustomerInformation { userInformation ->
            customerJob = userInformation.job
            customerSector = userInformation.sector
            customerOccupation = userInformation.occupation
            customerName = userInformation.name
            // Setting customerPhone is what lets the guard at the top of listItemClicked pass for
            // the phone, Telegram, WhatsApp and Viber rows.
            customerPhone = userInformation.phone
            customerProfileImage = userInformation.profileImage
            customerRatingBarVar = userInformation.ratingBarVar.toFloat()
            customerCity = userInformation.city
            customerState = userInformation.state
            customerCountry = userInformation.country
            latitude = userInformation.latitude
            longitude = userInformation.longitude
            facebook = userInformation.facebook
            youtube = userInformation.youtube
            whatsapp = userInformation.whatsapp
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // it replaces the default back behaviour while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // Calling toString on a missing argument gives the text "null", so an absent key is
            // passed on as that string rather than left out.
            bundle.putString(
                "CustomerInformationFragmentVar",
                arguments?.getString("CustomerInformationFragmentVar").toString()
            )
            bundle.putString("productsType", arguments?.getString("productsType").toString())
            bundle.putString("productType", arguments?.getString("productType").toString())
            bundle.putString(
                "commodityFragmentVar",
                arguments?.getString("commodityFragmentVar").toString()
            )
            bundle.putString("cityList", arguments?.getString("cityList").toString())
            bundle.putString("stateList", arguments?.getString("stateList").toString())
            bundle.putString("countryList", arguments?.getString("countryList").toString())
            // Putting the same key again replaces the earlier entry with an equal value, so the
            // bundle holds one commodityFragmentVar; currentSellerId below is handled the same
            // way.
            bundle.putString(
                "commodityFragmentVar",
                arguments?.getString("commodityFragmentVar").toString()
            )
            bundle.putString(
                "currentSellerId",
                arguments?.getString("currentSellerId").toString()
            )
            bundle.putString("products", arguments?.getString("products").toString())
            bundle.putString("profileImage", arguments?.getString("profileImage").toString())
            bundle.putString("currentSellerId", arguments?.getString("currentSellerId").toString())

            // The destination receives the copied arguments, including currentSellerId, which it
            // can use to reopen this seller.
            view.findNavController().navigate(
                R.id.action_sellerContactInformationFragment3_to_customerInformationFragment,
                bundle
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root is returned below as the fragment's view.
        binding = FragmentSellerContactInformationBinding.inflate(layoutInflater)
        val list = generateDummyList()

        // The adapter hands the tapped item to this lambda, which routes it to listItemClicked.
        binding.sellerContactInformationRecyclerView.adapter = SellerContactInformationItem(list) {
            listItemClicked(it)
        }
        binding.sellerContactInformationRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.sellerContactInformationRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * The first argument of each entry is the key that listItemClicked compares, so it must match
     * exactly, including case, as with "Telegram". The second is display text from resources,
     * which would read "null" if no context were attached.
     */
    private fun generateDummyList(): List<SellerContactInformation> {
        val list = ArrayList<SellerContactInformation>()
        list += SellerContactInformation(
            "phone",
            "${context?.getString(R.string.phone)}",
            R.drawable.phone
        )
        list += SellerContactInformation(
            "facebook",
            "${context?.getString(R.string.facebook)}",
            R.drawable.facebook
        )
        list += SellerContactInformation(
            "Telegram",
            "${context?.getString(R.string.telegram)}",
            R.drawable.telegram
        )
        list += SellerContactInformation(
            "whatsapp",
            "${context?.getString(R.string.phone)}",
            R.drawable.whatsapp
        )
        list += SellerContactInformation(
            "maps google",
            "${context?.getString(R.string.maps_google)}",
            R.drawable.google_maps
        )
        list += SellerContactInformation(
            "viber",
            "${context?.getString(R.string.viber)}",
            R.drawable.viber
        )
        list += SellerContactInformation(
            "messenger",
            "${context?.getString(R.string.messenger)}",
            R.drawable.messenger
        )
        return list
    }

    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    private fun listItemClicked(sellerContactInformation: SellerContactInformation) {
        // Returns early for the rows that build their URI from the phone number, because reading
        // an unassigned lateinit property throws.
        if (!this::customerPhone.isInitialized && sellerContactInformation.en in listOf("phone", "Telegram", "whatsapp", "viber")) return
        // The branches are separate if statements, but each compares against a different key, so
        // at most one runs for a tap.
        if (sellerContactInformation.en == "phone") {
            Toast.makeText(
                context,
                "${context?.getString(R.string.phone)}",
                Toast.LENGTH_LONG
            ).show()
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            val i = Intent(Intent.ACTION_DIAL)
            i.data = Uri.parse("tel:${customerPhone}")
            startActivity(i)
        }

        if (sellerContactInformation.en == "maps google") {
            Toast.makeText(
                context,
                "${context?.getString(R.string.maps_google)}",
                Toast.LENGTH_LONG
            ).show()
            // For example, a latitude of 36.7 and a longitude of 3.05 give geo:36.7,3.05.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:$latitude,$longitude")
            ) // a geo uri requires this format:geo:latitude,longitude

            intent.setPackage("com.google.android.apps.maps") // restricts the intent to Google Maps
            startActivity(intent)
        }

        if (sellerContactInformation.en == "facebook") {
            Toast.makeText(
                context,
                "${context?.getString(R.string.facebook)}",
                Toast.LENGTH_LONG
            ).show()
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://web.facebook.com/profile.php?id=$facebook/")
            startActivity(i)
        }

        if (sellerContactInformation.en == "Telegram") {

            Toast.makeText(
                context,
                "${context?.getString(R.string.telegram)}",
                Toast.LENGTH_LONG
            ).show()
            // The phone number is used as the path segment of the Telegram link.
            val uri = Uri.parse("https://telegram.me/$customerPhone")
            val i = Intent(Intent.ACTION_VIEW, uri)
            startActivity(i)

        }

        if (sellerContactInformation.en == "whatsapp") {
            Toast.makeText(
                context,
                "${context?.getString(R.string.youtube)}",
                Toast.LENGTH_LONG
            ).show()

            // For a phone value of 0555, this builds callto:0555.
            val number = "callto:$customerPhone"

            val call = Uri.parse(number)
            val whatsappCallIntent = Intent(Intent.ACTION_CALL, call)

            // Limits resolution to the WhatsApp package, so no other calling app is offered.
            whatsappCallIntent.setPackage("com.whatsapp")
            startActivity(whatsappCallIntent)

        }



        if (sellerContactInformation.en == "viber") {
            Toast.makeText(
                context,
                "${context?.getString(R.string.viber)}",
                Toast.LENGTH_LONG
            ).show()

            // Uri.encode escapes characters outside its allowed set, so a leading + becomes %2B,
            // as in tel:%2B213.
            val uri = Uri.parse("tel:" + Uri.encode(customerPhone))
            val viberIntent = Intent(Intent.ACTION_VIEW)
            // Names an explicit component, so only that activity in the Viber package can receive
            // the intent.
            viberIntent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
            viberIntent.data = uri
            requireContext().startActivity(viberIntent)
        }

        if (sellerContactInformation.en == "messenger") {
            Toast.makeText(
                context,
                "${context?.getString(R.string.messenger)}",
                Toast.LENGTH_LONG
            ).show()
            val uri = Uri.parse("fb://messaging/${facebook}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)

        }

        if (sellerContactInformation.en == "imo") {
            Toast.makeText(
                context,
                "${context?.getString(R.string.imo)}",
                Toast.LENGTH_LONG
            ).show()

            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://${facebook}/")
            startActivity(i)

        }

    }



    /**
     * The document path is users/ followed by the currentSellerId argument, which becomes
     * users/null when the argument is absent. Only success is handled: if the document cannot be
     * mapped to UsersInformation, the callback returns without calling onComplete, and the fields
     * keep their defaults.
     */
    private fun getCustomerInformation(
        onComplete: (UsersInformation) -> Unit
    ) {
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}").get()
            .addOnSuccessListener {
                val userInformation = it.toObject(
                    UsersInformation::class.java
                ) ?: return@addOnSuccessListener
                onComplete(userInformation)
            }

    }

    /**
     * Opens a WhatsApp chat with phoneNumber through the api.whatsapp.com send link, with a
     * prefilled greeting.
     */
    private fun whatsApp(phoneNumber: String) {


        try {
            val packageManager: PackageManager? = context?.packageManager
            val messageTxt = "Hello I am "

            // The single-argument URLEncoder.encode turns spaces into plus signs, so the message
            // becomes Hello+I+am+.
            val url =
                "https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + URLEncoder.encode(
                    messageTxt
                )
            val i = Intent(Intent.ACTION_VIEW)
            i.setPackage("com.whatsapp")
            i.data = Uri.parse(url)
            // If the package manager is null or no activity resolves the intent, the install
            // message is shown instead of starting the intent.
            if (packageManager?.let { i.resolveActivity(it) } != null) {
                startActivity(i)
            } else {
                Toast.makeText(context, "Please Install Whats App", Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(context, "" + e.stackTrace, Toast.LENGTH_SHORT).show()
        }
    }


}
