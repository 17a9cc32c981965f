/*
 * Lets a signed-in user turn five national-holiday advertisement flags on or off for one category,
 * stored in Firestore. onStart maps the "Parameters" argument to a per-user collection name and
 * reads that collection's "parameters Ad" document into five string fields holding "0" or "1".
 * readParameters then ticks the matching switches. Each switch click, wired in onViewCreated,
 * updates its field and calls saveList, which merges all five fields back into the same document.
 * The loaded flag, set only after a successful read, keeps saveList from writing defaults over
 * stored values.
 */
package com.melvilio.elzajeeldz.fragment.parameters

import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddNationalHolidaysBinding

class ParametersAddNationalHolidaysFragment : Fragment() {

    private lateinit var binding: FragmentParametersAddNationalHolidaysBinding
    val db: FirebaseFirestore = Firebase.firestore
    /**
     * Read once when the fragment is constructed; the !! throws if no user is signed in, so this
     * screen needs an authenticated session.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * Name of the per-user Firestore collection for the chosen category; empty means the category
     * has no stored holiday settings, which turns off both reading and saving.
     */
    private var productVal = ""
    /**
     * Each holiday flag is kept as text, "1" for on and "0" for off, matching the field values in
     * the Firestore document.
     */
    private var firstOfMay = "0"
    private var firstOfJanuary = "0"
    private var january13 = "0"
    private var revolutionDayVal = "0"
    private var independenceDayVal = "0"
    /**
     * Becomes true only after a successful read; saveList refuses to write while it is false.
     */
    private var loaded = false

    override fun onStart() {
        super.onStart()
        // Only "Transport" and "Health" select a collection, so "Health" gives productVal
        // "health". Every other listed category sets it empty. An absent argument, which toString
        // turns into the text "null", matches nothing and leaves productVal as it was, which
        // starts empty.
        if (arguments?.getString("Parameters").toString() == "Main")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Maps")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Transport")
            productVal = "transport"
        if (arguments?.getString("Parameters").toString() == "Health")
            productVal = "health"
        if (arguments?.getString("Parameters").toString() == "Animals")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Tourist")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Services")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Marketplace")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Nurseries")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Real Estate")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Industry")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Visit Card")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Mosque")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Associations")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Kitchen")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Handmade")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Take MeWith You")
            productVal = ""
        if (arguments?.getString("Parameters").toString() == "Construction Materials")
            productVal = ""
        // With no collection the read is skipped, so loaded stays false and the switches are never
        // set from storage.
        if (productVal.isEmpty()) return
        binding!!.progressParametersAddNationalHolidays.visibility = View.VISIBLE
        // For "Health" this addresses users/<uid>/health/"parameters Ad".
        val docRef = db.collection("users").document(currentUsersId)
            .collection(productVal).document("parameters Ad")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // getString gives null for a missing field, and toString turns that into the
                    // text "null", which readParameters treats like "0".
                    firstOfMay = document.getString("firstOfMay").toString()
                    revolutionDayVal = document.getString("revolutionDayVal").toString()
                    independenceDayVal = document.getString("independenceDayVal").toString()
                    firstOfJanuary = document.getString("firstOfJanuary").toString()
                    january13 = document.getString("January13").toString()
                    // From here on saveList is allowed to write.
                    loaded = true

                    binding!!.progressParametersAddNationalHolidays.visibility = View.INVISIBLE

                    readParameters()
                } else {
                    Log.d(TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // On a failed read loaded stays false, so later switch clicks show the connection
                // message instead of writing.
                binding!!.progressParametersAddNationalHolidays.visibility = View.INVISIBLE
                Toast.makeText(context, context?.getString(R.string.check_internet).toString(), Toast.LENGTH_SHORT).show()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            switchFirstOfMayAdvertisements.setOnClickListener {
                // The click listener runs after the switch has toggled, so isChecked already holds
                // the new state.
                firstOfMay = if (switchFirstOfMayAdvertisements.isChecked)
                    "1" else
                    "0"
                saveList()
            }

            switchRevolutionDayAdvertisements.setOnClickListener {
                revolutionDayVal = if (switchRevolutionDayAdvertisements.isChecked)
                    "1" else
                    "0"

                // The progress indicator shown here is hidden by saveList on its early returns or
                // when the write succeeds.
                binding!!.progressParametersAddNationalHolidays.visibility = View.VISIBLE

                saveList()
            }

            switchIndependenceDayAdvertisements.setOnClickListener {
                independenceDayVal = if (switchIndependenceDayAdvertisements.isChecked)
                    "1" else
                    "0"
                binding!!.progressParametersAddNationalHolidays.visibility = View.VISIBLE

                saveList()
            }

            switchFirstOfJanuaryAdvertisements.setOnClickListener {
                firstOfJanuary = if (switchFirstOfJanuaryAdvertisements.isChecked)
                    "1" else
                    "0"
                binding!!.progressParametersAddNationalHolidays.visibility = View.VISIBLE

                saveList()
            }

            switchJanuary13AdvertisementsHealth.setOnClickListener {
                january13 = if (switchJanuary13AdvertisementsHealth.isChecked)
                    "1" else
                    "0"
                binding!!.progressParametersAddNationalHolidays.visibility = View.VISIBLE

                saveList()
            }
        }
        // Back always returns to the health parameters screen, passing the category on
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            // The same "Parameters" value is passed on so the health screen keeps the category.
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())
            view.findNavController().navigate(
                R.id.action_parametersAddNationalHolidaysFragment_to_parametersAddHealthFragment,
                bundle
            )
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding must exist before onViewCreated and onStart, which both dereference it; the
        // fragment lifecycle calls onCreateView before either.
        binding=FragmentParametersAddNationalHolidaysBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Writes the current values of all five flags, not just the one that changed, into the
     * category's "parameters Ad" document.
     */
    private fun saveList() {
        // A category without its own collection has nothing to save.
        if (productVal.isEmpty()) {
            binding!!.progressParametersAddNationalHolidays.visibility = View.INVISIBLE
            return
        }

        // All five flags are written on every toggle, so nothing is written until they have been
        // loaded.
        if (!loaded) {
            binding!!.progressParametersAddNationalHolidays.visibility = View.INVISIBLE
            Toast.makeText(context, context?.getString(R.string.check_internet).toString(), Toast.LENGTH_SHORT).show()
            return
        }
        // Keys match those read in onStart, including the capitalised "January13", so a saved
        // document reads back into the same fields.
        val saveParameters = hashMapOf(
            "firstOfMay" to firstOfMay,
            "revolutionDayVal" to revolutionDayVal,
            "independenceDayVal" to independenceDayVal,
            "firstOfJanuary" to firstOfJanuary,
            "January13" to january13

        )

        db.collection("users").document(currentUsersId).collection(productVal)
            .document("parameters Ad")
            .set(saveParameters, SetOptions.merge())
            .addOnSuccessListener {
                Log.d(TAG, "DocumentSnapshot successfully written!")

                binding!!.progressParametersAddNationalHolidays.visibility = View.INVISIBLE
            }
            .addOnFailureListener { e ->
                Log.w(TAG, "Error writing document", e)

            }

        // This toast appears as soon as the write is issued, before either listener above has run.
        Toast.makeText(context, context?.getString(R.string.save).toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Only sets switches whose flag is "1". A "0" or "null" value leaves the switch as it already
     * is, so this never unchecks one.
     */
    private fun readParameters() {
        if (firstOfMay == "1")
            binding!!.switchFirstOfMayAdvertisements.isChecked = true
        if (revolutionDayVal == "1")
            binding!!.switchRevolutionDayAdvertisements.isChecked = true
        if (independenceDayVal == "1")
            binding!!.switchIndependenceDayAdvertisements.isChecked = true
        if (firstOfJanuary == "1")
            binding!!.switchFirstOfJanuaryAdvertisements.isChecked = true
        if (january13 == "1")
            binding!!.switchJanuary13AdvertisementsHealth.isChecked = true
    }
}
