/*
 * Lets a signed-in user turn on advertisements for three religious holidays, choose a duration for
 * two of them, and store those choices in Firestore. In onStart, the "Parameters" navigation
 * argument selects a per-user subcollection. The "parameters Ad" document there is read, its
 * fields are copied into the five state fields, and readParameters applies them to the switches
 * and spinners. The switches and the add button write all five fields back through saveList, while
 * spinner changes only update the fields in memory until the next save. Loading and saving both do
 * nothing when the argument yields no collection name.
 */
package com.melvilio.elzajeeldz.fragment.parameters

import android.annotation.SuppressLint
import android.content.ContentValues.TAG
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddReligiousHolidaysBinding

class ParametersAddReligiousHolidaysFragment : Fragment() {
    private lateinit var binding : FragmentParametersAddReligiousHolidaysBinding
    val db = Firebase.firestore
    /**
     * Read once when the fragment object is created. The !! means a user must already be signed
     * in, or construction throws NullPointerException. The same id addresses both the read and the
     * write.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Holiday flags are kept as the strings "1" (on) or "0" (off), exactly as stored in Firestore.
     * Only "1" is treated as on when the view is filled.
     */
    private var firstOfMuharramVal = "0"
    private var eidAlFitrVal = "0"
    private var eidAlAdhaVal = "0"
    /**
     * Spinner positions 0 to 3, indexing dayList. They are stored as strings, so position 2 (the
     * third entry, three days) is written as "2".
     */
    private var eidAlFitrVal1 = 0
    private var eidAlAdhaVal1 = 0

    private var dayList = arrayOf("1 day","2 day","3 day","week")
    /**
     * Name of the subcollection under the user's document. Empty means the category has no stored
     * parameters.
     */
    private var productVal = ""


    override fun onStart() {
        super.onStart()
        // Only Transport, Health, Animals, Tourist and Services set a collection name. Every other
        // listed value, any unlisted value, and a missing argument (which becomes the string
        // "null") all leave productVal empty.
        if (arguments?.getString("Parameters").toString() == "Main") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Maps") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Transport") {productVal = "transport"}
        if (arguments?.getString("Parameters").toString() == "Health") {productVal = "health"}
        if (arguments?.getString("Parameters").toString() == "Animals") {productVal = "Animals"}
        if (arguments?.getString("Parameters").toString() == "Tourist") {productVal ="tourist"}
        if (arguments?.getString("Parameters").toString() == "Services") {productVal = "services"}
        if (arguments?.getString("Parameters").toString() == "Marketplace") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Nurseries") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Real Estate") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Industry") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Visit Card") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Mosque") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Associations") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Kitchen") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Handmade") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Take MeWith You") {productVal = ""}
        if (arguments?.getString("Parameters").toString() == "Construction Materials") {productVal = ""}

        // With no collection name, this returns before the progress bar is shown, so nothing is
        // read and the widgets keep their layout state.
        if (productVal.isEmpty()) return
        binding.progressParametersAddReligiousHolidays.visibility =View.VISIBLE
        val docRef = db.collection("users").document(currentUsersId)
            .collection(productVal).document("parameters Ad")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: " + document.data)
                    // getString returns null for a missing field, and toString turns that into
                    // "null". That is not "1", so a missing flag reads as off.
                    firstOfMuharramVal = document.getString("firstOfMuharramVal").toString()
                    eidAlFitrVal = document.getString("eidAlFitrVal").toString()
                    eidAlAdhaVal = document.getString("eidAlAdhaVal").toString()
                    // A missing or non-numeric duration falls back to 0, the first spinner entry.
                    eidAlFitrVal1 = document.getString("eidAlFitrVal1")?.toIntOrNull() ?: 0
                    eidAlAdhaVal1 = document.getString("eidAlAdhaVal1")?.toIntOrNull() ?: 0
                    binding.progressParametersAddReligiousHolidays.visibility =View.INVISIBLE
                    // Called only after every field is filled, so the widgets reflect the stored
                    // values rather than the defaults.
                    readParameters()

                } else
                    Log.d(TAG, "No such document")
            }.addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
            }

        dayList = arrayOf("1 ${context?.getString(R.string.day)}","2 ${context?.getString(R.string.day)}",
                "3 ${context?.getString(R.string.day)} ","1 ${context?.getString(R.string.week)}")

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isChecked already holds the new state when the click listener runs, so checked means the
        // user just turned the holiday on. The whole parameter set is saved at once, including the
        // current spinner positions.
        binding.switchEidAlAdhaAdvertisements.setOnClickListener {
            if (binding.switchEidAlAdhaAdvertisements.isChecked) {
                eidAlAdhaVal = "1"
                binding.spinnerEidAlAdhaAdvertisements.visibility = View.VISIBLE
            }else {
                eidAlAdhaVal = "0"
                binding.spinnerEidAlAdhaAdvertisements.visibility = View.INVISIBLE
            }
            // The spinner stays visible until the write completes.
            binding.progressParametersAddReligiousHolidays.visibility =View.VISIBLE
            saveList()
        }

        binding.switchEidAlFitrAdvertisements.setOnClickListener {
            if (binding.switchEidAlFitrAdvertisements.isChecked) {
                eidAlFitrVal = "1"
                binding.spinnerEidAlFitrAdvertisements.visibility = View.VISIBLE
            }else {
                eidAlFitrVal = "0"
                binding.spinnerEidAlFitrAdvertisements.visibility = View.INVISIBLE
            }
            binding.progressParametersAddReligiousHolidays.visibility =View.VISIBLE
            saveList()
        }

        // First of Muharram has no duration spinner, so only the flag changes before saving.
        binding.switchFirstOfMuharramAdvertisements.setOnClickListener {
            if (binding.switchFirstOfMuharramAdvertisements.isChecked){
                firstOfMuharramVal = "1"
            }else{
                firstOfMuharramVal = "0"
            }
            binding.progressParametersAddReligiousHolidays.visibility =View.VISIBLE
            saveList()
        }

        // Built with the localized day and week words. Each spinner gets its own adapter over this
        // same array, so the four positions mean the same durations for both holidays.
        dayList = arrayOf("1 ${getString(R.string.day)}","2 ${getString(R.string.day)}",
                "3 ${getString(R.string.day)} ","1 ${getString(R.string.week)}")
        val adapter = ArrayAdapter(requireContext(),android.R.layout.simple_spinner_item, dayList)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerEidAlFitrAdvertisements.adapter = adapter
        // Only updates the field. Nothing is written until a switch or the add button calls
        // saveList.
        binding.spinnerEidAlFitrAdvertisements.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                eidAlFitrVal1 = position
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        val adapter1 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, dayList)
        adapter1.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        binding.spinnerEidAlAdhaAdvertisements.adapter = adapter1
        binding.spinnerEidAlAdhaAdvertisements.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                eidAlAdhaVal1 = position
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Persists the current spinner choices, which selecting an item alone does not do.
        binding.buttonAddReligiousHolidays.setOnClickListener {
            saveList()

        }
        // Passing false registers the callback disabled, so as written it does not intercept back
        // presses. When enabled, it forwards the same Parameters argument to the health parameters
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("Parameters",arguments?.getString("Parameters").toString())
            view.findNavController().navigate(
                R.id.action_parametersAddReligiousHolidaysFragment_to_parametersAddHealthFragment
                ,bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here, before onViewCreated and onStart, both of which dereference
        // it.
        binding = FragmentParametersAddReligiousHolidaysBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun saveList(){
        // A category without its own collection has nothing to save.
        if (productVal.isEmpty()) {
            binding.progressParametersAddReligiousHolidays.visibility =View.INVISIBLE
            return
        }
        // All five values are sent as strings, matching how onStart parses them back: flags
        // compared as text, durations through toIntOrNull.
        val parameterList = hashMapOf(
            "firstOfMuharramVal" to firstOfMuharramVal,
            "eidAlFitrVal" to eidAlFitrVal,
            "eidAlAdhaVal" to eidAlAdhaVal,
            "eidAlFitrVal1" to eidAlFitrVal1.toString(),
            "eidAlAdhaVal1" to eidAlAdhaVal1.toString()
        )
        // merge keeps any other fields already in the document and overwrites only these five.
        db.collection("users").document(currentUsersId)
                .collection(productVal).document("parameters Ad")
                .set(parameterList, SetOptions.merge())
            .addOnSuccessListener {
                Log.d(TAG, "DocumentSnapshot successfully written!")
                binding.progressParametersAddReligiousHolidays.visibility =View.INVISIBLE
                // The toast is shown only once Firestore reports that the write succeeded.
                context?.let { Toast.makeText(it, it.getString(R.string.save), Toast.LENGTH_SHORT).show() }
            }
            .addOnFailureListener { e ->
                Log.w(TAG, "Error writing document", e)
                binding.progressParametersAddReligiousHolidays.visibility =View.INVISIBLE
            }
    }

    /**
     * Only ever checks switches and shows spinners; a "0" flag leaves the widget as it is rather
     * than unchecking it. Setting isChecked in code does not fire the click listeners, so filling
     * the view triggers no save.
     */
    private fun readParameters(){

        if (firstOfMuharramVal == "1") binding.switchFirstOfMuharramAdvertisements.isChecked = true

        if (eidAlFitrVal == "1") {
            binding.switchEidAlFitrAdvertisements.isChecked = true
            binding.spinnerEidAlFitrAdvertisements.visibility = View.VISIBLE
        }

        if (eidAlAdhaVal == "1") {
            binding.switchEidAlAdhaAdvertisements.isChecked = true
            binding.spinnerEidAlAdhaAdvertisements.visibility = View.VISIBLE
        }

        // Restores the stored durations even when their holiday is off, so turning the switch on
        // later shows the earlier choice.
        binding.spinnerEidAlFitrAdvertisements.setSelection(eidAlFitrVal1)
        binding.spinnerEidAlAdhaAdvertisements.setSelection(eidAlAdhaVal1)

    }

}
