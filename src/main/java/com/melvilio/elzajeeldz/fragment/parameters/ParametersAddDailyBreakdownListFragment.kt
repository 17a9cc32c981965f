/*
 * Lets a signed-in user view and edit a morning and an evening entry (time, number of places,
 * on/off flag) for one day, stored in a Firestore document under the user's record. The
 * "Parameters" argument picks the product collection, and "dayVal" picks the day sub-collection.
 * In onStart the document is read into the string fields, and readParameters copies them into the
 * views. The pickers, number dialogs and switches change those same fields. saveList merges all
 * six back into the same document, so every save writes the fields' current values.
 */
package com.melvilio.elzajeeldz.fragment.parameters

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddDailyBreakdownListBinding
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The views are reached only through binding, which onCreateView sets before onViewCreated and
 * onStart run.
 */
class ParametersAddDailyBreakdownListFragment : Fragment() {

    private lateinit var binding: FragmentParametersAddDailyBreakdownListBinding
    val db = Firebase.firestore
    /**
     * Read once when the fragment is constructed, so a user must already be signed in at that
     * point or the !! throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid
    /**
     * These six strings are both the form state and the exact values saveList writes, so a field
     * left unedited is saved with whatever it last held.
     */
    private var timeValEvening: String = ""
    private var timeValMorning: String = ""
    private var numberValEvening: String = ""
    private var numberValMorning: String = ""
    private var productVal: String = ""
    /**
     * The flags hold "1" when a section is on and "0" when it is off, and readParameters treats
     * only "1" as on.
     */
    private var dayOfWeekEvening: String = ""
    private var dayOfWeekMorning: String = ""



    override fun onStart() {
        super.onStart()

        // Only "Transport" and "Health" give a non-empty collection name. Every other listed
        // value, or a missing argument (which toString turns into "null"), leaves productVal
        // empty, so the early return below skips the load.
        if (arguments?.getString("Parameters").toString() == "Main") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Maps") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Transport") productVal = "transport"
        if (arguments?.getString("Parameters").toString() == "Health") productVal = "health"
        if (arguments?.getString("Parameters").toString() == "Animals") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Tourist") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Services") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Marketplace") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Nurseries") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Real Estate") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Industry") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Visit Card") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Mosque") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Associations") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Kitchen") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Handmade") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Take MeWith You") productVal = ""
        if (arguments?.getString("Parameters").toString() == "Construction Materials") productVal = ""

        if (productVal.isEmpty()) return
        binding.progressParametersAddDailyBreakdownList.visibility = View.VISIBLE
        // With Parameters "Health", the path is users/<uid>/health/parameters
        // Ad/<dayVal>/parameters. saveList writes this same path, so the two must stay in step.
        val test = db.collection("users").document(currentUsersId).collection(productVal).document("parameters Ad")
            .collection(arguments?.getString("dayVal").toString()).document("parameters")
        test.get()
            .addOnSuccessListener { document ->
                if (document != null) {
                    Log.d("exist", "Document Snapshot Data: ${document.data}")
                    // toString turns a missing field into the text "null". For the two flags, that
                    // means readParameters leaves the section off.
                    timeValEvening = document.getString("timeValEvening").toString()
                    timeValMorning = document.getString("timeValMorning").toString()
                    numberValEvening = document.getString("numberValEvening").toString()
                    numberValMorning = document.getString("numberValMorning").toString()
                    dayOfWeekEvening = document.getString("dayOfWeekEvening").toString()
                    dayOfWeekMorning = document.getString("dayOfWeekMorning").toString()
                    binding.progressParametersAddDailyBreakdownList.visibility = View.INVISIBLE
                    // This runs only after all six fields are filled, because readParameters reads
                    // them rather than the snapshot.
                    readParameters()
                } else {
                    Log.d(ContentValues.TAG, "No such document")
                }
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                binding.progressParametersAddDailyBreakdownList.visibility = View.INVISIBLE
                Toast.makeText(context, exception.localizedMessage, Toast.LENGTH_SHORT).show()
            }
    }


    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

/////////////////evening time////////////////////////

        binding.textViewEveningTime.setOnClickListener {

            // The picker opens at the current time. The listener changes only the hour and minute
            // on this same Calendar, so picking 19 and 5 formats as "19:05".
            val c = Calendar.getInstance()
            val timeSetListener = TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                c.set(Calendar.HOUR_OF_DAY, hour)// time with format hours:minutes
                c.set(Calendar.MINUTE, minute)
                binding.textViewEveningTime.text = SimpleDateFormat("HH:mm").format(c.time)//text view set
                // The field is copied from the view text, so the stored value always matches the
                // "HH:mm" text that is shown.
                timeValEvening = binding.textViewEveningTime.text.toString()
            }
            // The last argument, true, asks for a 24-hour picker, matching the "HH" format.
            TimePickerDialog(context, timeSetListener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()

        }
        ///////////////////////////////morning time
        binding.textViewMorningTime.setOnClickListener {

            // This works the same way as the evening picker, but writes timeValMorning and the
            // morning text view.
            val c = Calendar.getInstance()
            val timeSetListener = TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
                c.set(Calendar.HOUR_OF_DAY, hour)
                c.set(Calendar.MINUTE, minute)
                binding.textViewMorningTime.text = SimpleDateFormat("HH:mm").format(c.time)
                timeValMorning = binding.textViewMorningTime.text.toString()

            }
            TimePickerDialog(context, timeSetListener, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()

        }
///////////////////morning numbers//////////////
        binding.textMorningNumber.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.number_of_places)

            val input = EditText(context)
            // Only the keyboard is limited to digits. The text is stored as typed, so confirming
            // an empty box stores "".
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.setRawInputType(Configuration.KEYBOARD_12KEY)
            builder.setView(input)

            // The view text and the field are updated together only on the positive button. Cancel
            // leaves both as they were.
            builder.setPositiveButton(R.string.add) { _, _ ->
                binding.textMorningNumber.text = input.text.toString()
                numberValMorning = input.text.toString()
            }
            builder.setNegativeButton(R.string.cancel) { _, _ ->  }

            builder.show()
        }
        //////////////evening numbers//////////////
        binding.textViewEveningNumber.setOnClickListener {
            // This mirrors the morning dialog, but targets the evening view and numberValEvening.
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.number_of_places)

            val input = EditText(context)
            input.inputType = InputType.TYPE_CLASS_NUMBER
            input.setRawInputType(Configuration.KEYBOARD_12KEY)
            builder.setView(input)

            builder.setPositiveButton(R.string.add) { _, _ ->
                binding.textViewEveningNumber.text = input.text.toString()
                numberValEvening = input.text.toString()
            }

            builder.setNegativeButton(R.string.cancel) { _, _ ->  }

            builder.show()
        }
//////////ADD BUTTON////////
        binding.btnParametersAddDailyBreakdownList.setOnClickListener {
            // The spinner is shown here and hidden by saveList's success or failure listener.
            binding.progressParametersAddDailyBreakdownList.visibility = View.VISIBLE
            saveList()

        }
///////////back button to parameter frag////////////
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            // Only "Parameters" is passed back to the previous screen. "dayVal" is not included in
            // the bundle.
            val bundle = Bundle()
            bundle.putString(
                "Parameters", arguments?.getString("Parameters").toString())
            view.findNavController().navigate(
                R.id.action_parametersAddDailyBreakdownListFragment_to_parametersAddDailyBreakdownFragment, bundle
            )
        }
//////////////SWitch morning/////////////
        binding.switchMorning.setOnClickListener {
            // Each toggle sets the flag and saves at once. The save also writes whatever times and
            // numbers are currently held, not just the flag.
            if (binding.switchMorning.isChecked){
            binding.llMorning.visibility = View.VISIBLE
                dayOfWeekMorning = "1"
                binding.progressParametersAddDailyBreakdownList.visibility = View.VISIBLE
                saveList()
            }else{
                // INVISIBLE hides the morning inputs but keeps their space in the layout. The time
                // and number values stay in their fields and are saved along with the flag.
                binding.llMorning.visibility = View.INVISIBLE
                dayOfWeekMorning = "0"
                binding.progressParametersAddDailyBreakdownList.visibility = View.VISIBLE
                saveList()
            }
        }
//////////////////Switch Evening//////////
        binding.switchEvening.setOnClickListener{
            // The evening switch follows the same steps as the morning one, using dayOfWeekEvening
            // and llEvening.
            if (binding.switchEvening.isChecked){
                dayOfWeekEvening = "1"
                binding.llEvening.visibility = View.VISIBLE
                binding.progressParametersAddDailyBreakdownList.visibility = View.VISIBLE
                saveList()
            }else {
                binding.llEvening.visibility = View.INVISIBLE
                dayOfWeekEvening = "0"
                binding.progressParametersAddDailyBreakdownList.visibility = View.VISIBLE
                saveList()
            }
        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle? ): View {
        // The binding is inflated without attaching it to the container, because the fragment
        // framework adds the returned root itself.
        binding = FragmentParametersAddDailyBreakdownListBinding.inflate( inflater, container, false )
        return binding.root
    }

    /**
     * This method only turns sections on. A flag other than "1" leaves that section's switch,
     * layout and texts as the layout defines them. It is called only from the successful read in
     * onStart.
     */
    private fun readParameters() {
        if (dayOfWeekEvening == "1") {
            binding.switchEvening.isChecked = true
            binding.llEvening.visibility = View.VISIBLE
            binding.textViewEveningNumber.text = numberValEvening
            binding.textViewEveningTime.text = timeValEvening
        }
        if (dayOfWeekMorning == "1") {
            binding.llMorning.visibility = View.VISIBLE
            binding.switchMorning.isChecked = true
            binding.textMorningNumber.text = numberValMorning
            binding.textViewMorningTime.text = timeValMorning
        }
        // The add button is made visible here, so it depends on a load having completed.
        binding.btnParametersAddDailyBreakdownList.visibility = View.VISIBLE
    }

    private fun saveList() {
        // The keys match the names read in onStart. Renaming one on either side breaks the round
        // trip.
        val parameters = hashMapOf<String?, Any?>(
            "timeValEvening" to timeValEvening, "timeValMorning" to timeValMorning, "numberValEvening" to numberValEvening,
            "numberValMorning" to numberValMorning, "dayOfWeekEvening" to dayOfWeekEvening, "dayOfWeekMorning" to dayOfWeekMorning
        )

        // SetOptions.merge overwrites only these six fields and creates the document if it does
        // not exist. Any other fields already in the document are kept.
        db.collection("users").document(currentUsersId).collection(productVal).document("parameters Ad")
            .collection(arguments?.getString("dayVal").toString()).document("parameters")
            .set(
                parameters,
                SetOptions.merge()
            )
            .addOnSuccessListener { Log.d(ContentValues.TAG, "DocumentSnapshot successfully written!")
                // The spinner is hidden once the write completes, and the saved toast shows only on success.
                binding.progressParametersAddDailyBreakdownList.visibility = View.INVISIBLE
                Toast.makeText(context, context?.getString(R.string.save).toString(), Toast.LENGTH_SHORT).show()}
            .addOnFailureListener { e -> Log.w(ContentValues.TAG, "Error writing document", e)
                // On failure, the spinner is hidden and the backend's localized message is shown.
                // The fields keep their edited values, so the next save sends them again.
                binding.progressParametersAddDailyBreakdownList.visibility = View.INVISIBLE
                Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show() }
    }
}
