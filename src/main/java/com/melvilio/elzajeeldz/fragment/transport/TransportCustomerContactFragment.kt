/*
 * Lists contact channels for a seller and opens the matching app or web page when one is tapped,
 * using details read from that seller's Firestore user record. onCreateView builds the
 * RecyclerView from a fixed list of channel rows. onViewCreated then starts a one-time read of
 * "users/<currentSellerId>" and copies the fields into properties when it succeeds.
 * listItemClicked builds its intents from those properties. A back-press handler forwards seven of
 * the fragment's own arguments to the customer information screen.
 */
package com.melvilio.elzajeeldz.fragment.transport

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentTransportCustomerContactBinding
import com.melvilio.elzajeeldz.model.SellerContactInformation
import com.melvilio.elzajeeldz.model.UsersInformation
import com.melvilio.elzajeeldz.recyclerview.SellerContactInformationItem
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class TransportCustomerContactFragment : Fragment() {

    // view binding initialization
    private lateinit var binding: FragmentTransportCustomerContactBinding

    // for creating, reading, updating, deleting cloud firebase firestore operations
    private val firestoreInstance : FirebaseFirestore by lazy {
        FirebaseFirestore.getInstance() }

    // cloud customer info
    private var customerJob : String?= null
    private var customerSector : String? = null
    private var customerOccupation : String? = null
    private var customerName : String? = null
    /**
     * Set only after the Firestore read succeeds. listItemClicked ignores a tap on a row that
     * reads it before then.
     */
    private lateinit var customerPhone : String
    private var customerProfileImage: String? = null
    private var customerRatingBarVar = 0f
    /**
     * These start as the literal text "null", not Kotlin null, and keep that value until the
     * Firestore read succeeds.
     */
    private var customerCity : String? = "null"
    private var customerState : String? = "null"
    private var customerCountry : String? = "null"
    /**
     * Both stay at 0.0 until the read succeeds, so a maps tap before then opens
     * geo:0.000000,0.000000.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var facebook : String ? = "null"
    private var youtube : String ? = "null"
    private var whatsapp : String ? = "null"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs asynchronously and only on success, so for a while after the view
        // appears every field still holds its default. Nothing on screen is refreshed when the
        // values arrive; they are only read later by listItemClicked.
        getCustomerInformation {
            customerJob    = it.job
            customerSector = it.sector
            customerOccupation  = it.occupation
            customerName   = it.name
            customerPhone  = it.phone
            customerProfileImage = it.profileImage
            customerRatingBarVar = it.ratingBarVar.toFloat()
            customerCity   = it.city
            customerState  = it.state
            customerCountry = it.country
            latitude  = it.latitude
            longitude = it.longitude
            facebook  = it.facebook
            youtube   = it.youtube
            whatsapp  = it.whatsapp
        }

        //Custom Back Button from navigation
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle  = Bundle()

            // Calling toString on a nullable String forwards a missing argument as the text "null"
            // rather than leaving the key out.
            bundle.putString("destinationVar", arguments?.getString("destinationVar").toString())
            bundle.putString("transportOption",arguments?.getString("transportOption").toString())
            bundle.putString("stateDeparture", arguments?.getString("stateDeparture").toString())
            bundle.putString("transport",arguments?.getString("transport").toString())
            bundle.putString("transportType",arguments?.getString("transportType").toString())
            bundle.putString("cityDeparture",arguments?.getString("cityDeparture").toString())
            bundle.putString("currentSellerId",arguments?.getString("currentSellerId").toString())

            view.findNavController().navigate(R.id.action_transportCustomerContactFragment_to_transportCustomerInformationFragment,bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
//         Inflate the layout for this fragment
        binding  = FragmentTransportCustomerContactBinding.inflate(layoutInflater)

        // recycler view list
        val sellerContactInformation = generateDummyList()

        // The adapter receives the row list and a click lambda, and every tap is routed to
        // listItemClicked with the tapped row's model.
        binding.transportCustomerContactRecyclerView.adapter = SellerContactInformationItem(sellerContactInformation) { listItem: SellerContactInformation ->
            listItemClicked(listItem)
        }
        binding.transportCustomerContactRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.transportCustomerContactRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Returns seven rows. The first constructor argument is the key that listItemClicked matches
     * exactly, case included, so "Telegram" and "maps google" must stay spelled as here. The
     * second argument is the localized label and the third is the icon.
     */
    private fun generateDummyList(): List<SellerContactInformation> {
        val list = ArrayList<SellerContactInformation>()
        list.add(SellerContactInformation("phone", context?.getString(R.string.phone).toString(),
            R.drawable.phone))
        list.add(SellerContactInformation("facebook", context?.getString(R.string.facebook).toString(),
            R.drawable.facebook))
        list.add(SellerContactInformation("Telegram", context?.getString(R.string.telegram).toString(),
            R.drawable.telegram))
        list.add(SellerContactInformation("whatsapp", context?.getString(R.string.whatsapp).toString(),
            R.drawable.whatsapp))
        list.add(SellerContactInformation("maps google", context?.getString(R.string.maps_google).toString(),
            R.drawable.google_maps))
        list.add(SellerContactInformation("viber", context?.getString(R.string.viber).toString(),
            R.drawable.viber))
        list.add(SellerContactInformation("messenger", context?.getString(R.string.messenger).toString(),
            R.drawable.messenger))

        return list

    }

    private fun listItemClicked(sellerContactInformation: SellerContactInformation) {
        val enName = sellerContactInformation.en
        // Only the rows built from the phone number return early here. Facebook, maps and
        // messenger still run and use whatever defaults those fields hold at that moment.
        if (!::customerPhone.isInitialized && enName in listOf("phone", "Telegram", "whatsapp", "viber")) return
        //phone
        if (enName == "phone") {
            Toast.makeText(context, context?.getString(R.string.phone).toString(),Toast.LENGTH_LONG).show()
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            intent.data = Uri.parse("tel:$customerPhone")
            startActivity(intent)
        }

        //maps google
        if (sellerContactInformation.en == "maps google") {
            Toast.makeText(context, context?.getString(R.string.maps_google).toString(), Toast.LENGTH_LONG).show()
            // Locale.ENGLISH keeps a decimal point in locales that would print a comma, which
            // would otherwise break the geo URI. For example, 36.75 and 3.06 format as
            // geo:36.750000,3.060000 because %f prints six decimals.
            val uri           = "geo:%f,%f".format(Locale.ENGLISH,latitude,longitude)
                .toUri()
            val intent        = Intent(Intent.ACTION_VIEW, uri)
            requireContext().startActivity(intent)
        }

        //facebook
        if (sellerContactInformation.en == "facebook") {
            Toast.makeText(context,
                context?.getString(R.string.facebook).toString(), Toast.LENGTH_LONG).show()
            val viewIntent  =
                Intent("android.intent.action.VIEW",

                    Uri.parse("https://www.facebook.com/"
                            + facebook))
            startActivity(viewIntent)
        }

        //telegram
        if (sellerContactInformation.en == "Telegram") {
            Toast.makeText(context,
                context?.getString(R.string.telegram).toString(), Toast.LENGTH_LONG).show()
            val intent      = Intent(Intent.ACTION_VIEW, ("https://telegram.me/" +
                    customerPhone).toUri())
            startActivity(intent)
        }

        //whatsapp
        if (sellerContactInformation.en == "whatsapp") {
            Toast.makeText(context, context?.getString(R.string.whatsapp).toString(), Toast.LENGTH_LONG).show()
            val url = "https://api.whatsapp.com/send?phone=$customerPhone"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        //viber
        if (sellerContactInformation.en == "viber") {
            Toast.makeText(context,
                context?.getString(R.string.viber).toString(), Toast.LENGTH_LONG).show()

            val intent0A =
                Uri.parse("tel:${Uri.encode(customerPhone)}")
            val intent0      = Intent(Intent.ACTION_VIEW)
            // Setting an explicit class makes the intent target that activity in the named package
            // instead of letting the system choose a handler.
            intent0.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity")
            intent0.data    = intent0A
            requireContext().startActivity(intent0)
        }

        //messenger
        if (sellerContactInformation.en == "messenger") {
            Toast.makeText(context,
                context?.getString(R.string.messenger).toString(), Toast.LENGTH_LONG).show()
            val intent2 = Intent()
            intent2.action = "android.intent.action.VIEW"
            // setPackage limits resolution to that one package, and the m.me link supplies the
            // facebook value as the recipient.
            intent2.setPackage("com.facebook.orca") //Facebook Messenger package name
            intent2.data = Uri.parse(("https://m.me/$facebook"))
            startActivity(intent2)
        }

        //imo
        if (sellerContactInformation.en == "imo") {
            Toast.makeText(context,
                context?.getString(R.string.imo).toString(), Toast.LENGTH_LONG).show()
            val intent3 =
                Intent("android.intent.action.VIEW",
                    Uri.parse("https://" +
                            "$facebook/"))
            startActivity(intent3)
        }
    }

    private fun getCustomerInformation(onComplete : (UsersInformation) -> Unit) {
        // A single get() is made, not a snapshot listener, so later changes to the document are
        // not seen until the view is created again. Each onViewCreated starts a fresh read.
        firestoreInstance.document("users/${arguments?.getString("currentSellerId")}").get().addOnSuccessListener { it ->
            val myUserInfo = it.toObject(UsersInformation::class.java)?: return@addOnSuccessListener
            onComplete(myUserInfo)
        }
    }

    /**
     * Unlike the whatsapp branch in listItemClicked, this method also attaches a prefilled
     * message.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun shareTextOnWhatsapp(message : String, phoneNumber : String) {
        // Convert message text as utf-8
        val text  = URLEncoder.encode(message,"UTF-8")
        // Create intent to send message on whatsapp
        val url   = "https://api.whatsapp.com/send?phone=$phoneNumber&text=$text"
        val whatsApp = Intent(Intent.ACTION_VIEW)
        whatsApp.data = Uri.parse(url)
        // Activate intent
        startActivity(whatsApp)
    }
}
