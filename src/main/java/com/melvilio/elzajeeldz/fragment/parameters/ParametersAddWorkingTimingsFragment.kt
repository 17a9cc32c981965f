/*
 * Lets a signed-in user mark which of the seven weekdays are on for a category's ad. Each day is
 * stored as the string "1" or "0" in the Firestore document "parameters Ad" under
 * users/{uid}/{collection}. onStart picks the collection from the "Parameters" argument, loads the
 * seven flags into fields and hands them to readParameters to set the switches. Each switch click
 * sets its field and calls saveList, which writes all seven fields back with a merge. The fields
 * are the only state shared by loading, the switches and saving, so a write carries whatever the
 * last load or clicks left in them.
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
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddWorkingTimingsBinding

class ParametersAddWorkingTimingsFragment: Fragment() {
    private lateinit var binding: FragmentParametersAddWorkingTimingsBinding
    /**
     * Read once when the fragment object is built. The !! makes construction throw if no user is
     * signed in, so the fragment must only be created after sign-in.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    val db: FirebaseFirestore = Firebase.firestore

    /**
     * Name of the sub-collection under the user's document; empty means the category has none, and
     * both loading and saving then stop early. It is set only in onStart.
     */
    private var productVal = ""
    /**
     * Each day flag holds "1" for on and "0" for off. It starts at "0" and is overwritten by the
     * read in onStart.
     */
    private var dayOfWeekSaturday = "0"
    private var dayOfWeekSunday = "0"
    private var dayOfWeekMonday = "0"
    private var dayOfWeekTuesday = "0"
    private var dayOfWeekWednesday = "0"
    private var dayOfWeekThursday = "0"
    private var dayOfWeekFriday = "0"

    /**
     * The binding is assigned here, and the fragment lifecycle runs this before onViewCreated and
     * onStart, which both use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentParametersAddWorkingTimingsBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OnBackPressedCallback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())
            view.findNavController().navigate(R.id.action_parametersAddWorkingTimingsFragment_to_parametersAddHealthFragment, bundle)

        }
        // The click listener runs after the switch has toggled, so `isChecked` is already the new
        // state. Every toggle calls saveList straight away.
        binding.switchWeekendSaturday.setOnClickListener {
            if (binding.switchWeekendSaturday.isChecked) {
                dayOfWeekSaturday = "1"
            } else {
                dayOfWeekSaturday = "0"
            }
            // The progress bar is hidden again when saveList's write completes.
            binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
            saveList()
        }
        binding.switchWeekendSunday.setOnClickListener {
            if (binding.switchWeekendSunday.isChecked) {
                dayOfWeekSunday = "1"
            } else {
                dayOfWeekSunday = "0"
            }
            binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
            saveList()
        }
        binding.switchWeekendMonday.setOnClickListener {
            if (binding.switchWeekendMonday.isChecked) {
                dayOfWeekMonday = "1"
            } else {
                dayOfWeekMonday = "0"
            }
            binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
            saveList()
        }
        binding.switchWeekendTuesday.setOnClickListener {
            if (binding.switchWeekendTuesday.isChecked) {
                dayOfWeekTuesday = "1"
            } else {
                dayOfWeekTuesday = "0"
            }
            binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
            saveList()
        }
        binding.switchWeekendWednesday.setOnClickListener {
            if (binding.switchWeekendWednesday.isChecked) {
                dayOfWeekWednesday = "1"
            } else {
                dayOfWeekWednesday = "0"
            }
            binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
            saveList()
        }
        binding.switchWeekendThursday.setOnClickListener {
            if (binding.switchWeekendThursday.isChecked) {
                dayOfWeekThursday = "1"
            } else {
                dayOfWeekThursday = "0"
            }
            binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
            saveList()
        }
        // The two separate ifs act as an if/else here: isChecked does not change between the
        // checks, so exactly one branch runs per click.
        binding.switchWeekendFriday.setOnClickListener {
            if (binding.switchWeekendFriday.isChecked) {
                dayOfWeekFriday = "1"
                binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
                saveList()
            }
            if (!binding.switchWeekendFriday.isChecked) {
                dayOfWeekFriday = "0"
                binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
                saveList()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Each check compares the whole argument, and only "Transport" and "Health" give a
        // collection name ("transport", "health"). Any other value, including a missing argument
        // that toString turns into "null", leaves productVal as it was, which starts empty.
        // Because this runs on every onStart, coming back to the screen reloads the flags.
        if (arguments?.getString("Parameters").toString()=="Main") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Maps") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Transport") {
            productVal = "transport"
        }
        if (arguments?.getString("Parameters").toString()=="Health") {
            productVal = "health"
        }
        if (arguments?.getString("Parameters").toString()=="Animals") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Tourist") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Services") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Marketplace") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Nurseries") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Real Estate") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Industry") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Visit Card") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Mosque") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Associations") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Kitchen") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Handmade") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Take MeWith You") {
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString()=="Construction Materials") {
            productVal = ""
        }
        // With no collection there is nothing to read, so the switches keep their layout defaults
        // and the progress bar is not shown.
        if (productVal.isEmpty()) return
        binding.progressParametersAddWorkingTimings.visibility=View.VISIBLE
        // For example, with "Health" the path is users/{uid}/health/parameters Ad, the same
        // document saveList writes.
        val docRef = db.collection("users")
            .document(currentUsersId)
            .collection(productVal)
            .document("parameters Ad")
        docRef.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // getString gives null for a missing or non-string field, and toString turns
                    // that into the text "null" rather than "0", which readParameters leaves as
                    // off.
                    dayOfWeekSaturday=document.getString("dayOfWeekSaturday").toString()
                    dayOfWeekSunday=document.getString("dayOfWeekSunday").toString()
                    dayOfWeekMonday=document.getString("dayOfWeekMonday").toString()
                    dayOfWeekTuesday=document.getString("dayOfWeekTuesday").toString()
                    dayOfWeekWednesday=document.getString("dayOfWeekWednesday").toString()
                    dayOfWeekThursday=document.getString("dayOfWeekThursday").toString()
                    dayOfWeekFriday=document.getString("dayOfWeekFriday").toString()
                    binding.progressParametersAddWorkingTimings.visibility=View.INVISIBLE
                    // The switches are set only after all seven fields are filled, because
                    // readParameters reads the fields, not the snapshot.
                    readParameters()
                } else {
                    Log.d(TAG, "No such document",)
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                // On a failed read the switches are set from whatever the fields already hold,
                // which is "0" for every day on a first load.
                binding.progressParametersAddWorkingTimings.visibility=View.INVISIBLE
                readParameters()
            }
    }

    /**
     * Writes all seven flags from memory on every call for a category with its own collection.
     * `SetOptions.merge()` keeps other fields in "parameters Ad" unchanged but overwrites all seven
     * day fields. For example, toggling Monday also rewrites the six other days with their current
     * values.
     */
    private fun saveList(){
        // A category without its own collection has nothing to save.
        if (productVal.isEmpty()) {
            // The caller showed the progress bar before calling, so it has to be hidden on this
            // early return too.
            binding.progressParametersAddWorkingTimings.visibility=View.INVISIBLE
            return
        }
        // Save Ad parameters in Ad data Fire-store
        val user = hashMapOf(
            "dayOfWeekSaturday" to dayOfWeekSaturday,
            "dayOfWeekSunday" to dayOfWeekSunday,
            "dayOfWeekMonday" to dayOfWeekMonday,
            "dayOfWeekTuesday" to dayOfWeekTuesday,
            "dayOfWeekWednesday" to dayOfWeekWednesday,
            "dayOfWeekThursday" to dayOfWeekThursday,
            "dayOfWeekFriday" to dayOfWeekFriday
        )
        // Each click starts a separate write. Its map holds the seven string values as they were
        // when it was built above, so later clicks do not change a write already sent.
        db.collection("users").document(currentUsersId).collection(productVal)
            .document("parameters Ad")
            .set(user, SetOptions.merge())
            .addOnSuccessListener {
                Log.d(TAG, "DocumentSnapshot successfully written!")
                binding.progressParametersAddWorkingTimings.visibility=View.INVISIBLE
                // The toast appears only once the write has succeeded.
                context?.let { Toast.makeText(it, it.getString(R.string.save), Toast.LENGTH_SHORT).show() }
            }
            .addOnFailureListener { e ->
                Log.w(TAG, "Error writing document", e)
                // Both outcomes hide the progress bar, so every click that shows it also hides it
                // once its write ends.
                binding.progressParametersAddWorkingTimings.visibility=View.INVISIBLE
            }
    }

    /**
     * Only turns switches on: a value other than "1", such as "0" or "null", leaves the switch in
     * its current state. Setting isChecked from code does not fire the click listeners, so loading
     * never calls saveList.
     */
    private fun readParameters(){
        if (dayOfWeekSaturday == "1") {
            binding.switchWeekendSaturday.isChecked = true
        }
        if (dayOfWeekSunday == "1") {
            binding.switchWeekendSunday.isChecked = true
        }
        if (dayOfWeekMonday == "1") {
            binding.switchWeekendMonday.isChecked = true
        }
        if (dayOfWeekTuesday == "1") {
            binding.switchWeekendTuesday.isChecked = true
        }
        if (dayOfWeekWednesday == "1") {
            binding.switchWeekendWednesday.isChecked = true
        }
        if (dayOfWeekThursday == "1") {
            binding.switchWeekendThursday.isChecked = true
        }
        if (dayOfWeekFriday == "1") {
            binding.switchWeekendFriday.isChecked = true
        }
    }
}
