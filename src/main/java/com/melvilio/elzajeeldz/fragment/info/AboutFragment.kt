/*
 * Shows an About screen as a list of fixed rows built from string resources, and opens an outside
 * app when certain rows are tapped. onStart loads the "about" Firestore document and replaces the
 * contact fields with any values it holds. The load is asynchronous, so a tap made before it
 * finishes uses the default values. listItemClicked matches the tapped row's en key against fixed
 * labels and starts a browser or dialer intent.
 */
package com.melvilio.elzajeeldz.fragment.info

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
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
import com.melvilio.elzajeeldz.databinding.FragmentAboutBinding
import com.melvilio.elzajeeldz.model.About
import com.melvilio.elzajeeldz.recyclerview.AboutItem

class AboutFragment : Fragment() {
    private lateinit var binding: FragmentAboutBinding
    /**
     * Firestore handle shared by every onStart load.
     */
    val db = FirebaseFirestore.getInstance()
    // Youtube
    private var mYoutube = "https://www.youtube.com"
    // facebook
    private var mFacebook = "https://www.facebook.com/"
    // Phone
    private var mTelephone = "+213000000000"
    // Email
    private var mEmail = ""
    //web
    private var mWeb = "https://www.app.example"

    override fun onStart() {
        super.onStart()

        val docRef = db.collection("about").document("about")
        // Runs on each onStart, so returning to the screen fetches the document again and
        // refreshes the fields.
        docRef.get()
            .addOnSuccessListener { document ->
                Log.d("Exist", "Augment Sna Doctors da: ${document.data}")
                // getString gives null when a key is missing, and the elvis keeps the current
                // value; a document without "email" leaves mEmail as "".
                mYoutube = document.getString("youtube") ?: mYoutube
                mFacebook = document.getString("facebook") ?: mFacebook
                mTelephone = document.getString("telephone") ?: mTelephone
                mEmail = document.getString("email") ?: mEmail
                mWeb = document.getString("web") ?: mWeb
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with", exception)
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAboutBinding.inflate(layoutInflater)

        // generating data for the rows
        val dummyList = generateDummyList()

        // To handle each item click, we pass a lambda to the adapter
        binding.aboutRecyclerView.adapter = AboutItem(dummyList) { listItemClicked(it) }

        // The adapter needs a Layout Manager which positions all the list items
        binding.aboutRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The size hint is valid because the adapter gets one list built once per view and the
        // list is never changed later.
        binding.aboutRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Builds seven rows whose first argument is the key tested in listItemClicked; rows "1", "2"
     * and "3" match no branch, so tapping them does nothing. When the fragment has no context, the
     * null text becomes the string "null" through toString().
     */
    private fun generateDummyList(): List<About> {

        val list = ArrayList<About>()
        list.add(About("1",
            context?.getString(R.string.el_zajeel_dz_1_0_0).toString()))
        list.add(About("2",
            context?.getString(R.string.app_name).toString()))
        list.add(About("Facebook",
            context?.getString(R.string.facebook).toString()))
        list.add(About("Youtube",
            context?.getString(R.string.youtube).toString()))
        list.add(About("Phone",
            context?.getString(R.string.phone).toString()))
        list.add(About("web",
            context?.getString(R.string.website).toString()))
        list.add(About("3",
            context?.getString(R.string.all_rights_are_save_simple_smart_system_company_2021).toString()))



        return list
    }

    /**
     * Each if compares the key exactly, case included, and the row keys differ, so at most one
     * branch runs per tap.
     */
    private fun listItemClicked(about: About) {

        if (about.en == "Facebook"){
            Toast.makeText(context, context?.getString(R.string.facebook).toString(), Toast.LENGTH_LONG).show()

            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://web.facebook.com/profile.php?id=000000000000000"))
            startActivity(browserIntent)
        }

        if (about.en == "Youtube"){
            Toast.makeText(context, context?.getString(R.string.youtube).toString(), Toast.LENGTH_LONG).show()

            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/CHANNEL_ID"))
            startActivity(browserIntent)
        }

        if (about.en == "Phone"){
            Toast.makeText(context, context?.getString(R.string.phone).toString(), Toast.LENGTH_LONG).show()
            val callIntent = Intent(Intent.ACTION_DIAL)
            // Uri.encode escapes the plus sign, so "+213000000000" becomes "tel:%2B213000000000"
            // and the dialer still gets the international prefix.
            callIntent.data = Uri.parse("tel:${Uri.encode(mTelephone)}")
            startActivity(callIntent)
        }

        if (about.en == "web"){
            Toast.makeText(context, context?.getString(R.string.qr_code).toString(), Toast.LENGTH_LONG).show()
            // Uses mWeb as loaded from Firestore, or the default if the load has not finished or
            // the document had no "web" value.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mWeb))
            startActivity(browserIntent)
        }

        if (about.en == "Qr Code Image"){
            Toast.makeText(context, context?.getString(R.string.qr_code).toString(), Toast.LENGTH_LONG).show()
        }


    }



    // Back Button Action
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // to let us know the version we are using
        getAppVersion(requireContext())
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is added with enabled set to false, a back press is handled by the default
        // dispatcher until the callback is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(
            (viewLifecycleOwner), false
        ){
            view.findNavController().navigate(R.id.action_aboutFragment_to_mainFragment)
        }
    }
    // Method to get the app version
    private fun getAppVersion(context: Context): String {
        // Stays empty when the package lookup throws NameNotFoundException.
        var result = ""
        try {
            result = context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }


}
