/*
 * Loads the signed-in user's holiday entries for the current year from Firestore into four
 * parallel lists, and sends the system back button to the health parameters screen. onStart maps
 * the "Parameters" argument to a collection name and records today's date fields. Only when that
 * name is non-empty does it query users/{uid}/{product}/parameters Ad/Holidays/{year}/Holidays. On
 * success it clears and refills the lists in result order, then calls readParameters. onCreateView
 * inflates the binding, and onViewCreated registers a back callback bound to the view's lifecycle.
 */
package com.melvilio.elzajeeldz.fragment.parameters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddHolidaysBinding
import java.util.Calendar

class ParametersAddHolidaysFragment : Fragment(){

    /**
     * Set in onCreateView and null before that.
     */
    private var binding: FragmentParametersAddHolidaysBinding? = null

    private val db = Firebase.firestore

    /**
     * This is read when the fragment is constructed, so the fragment must only be created while a
     * user is signed in; with no user the !! throws.
     */
    private val currentUsersId = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Only "Transport" and "Health" give a non-empty value, and an empty value means no holiday
     * query is made.
     */
    private var productVal = ""

    /**
     * These are text forms of the date fields, holding "null" until onStart runs. Only yearNow is
     * read, as the document id in the query path.
     */
    private var yearNow = "null"
    private var monthNow = "null"
    private var dayNow = "null"
    private var dayOfYearNow = "null"

    /**
     * Integer copies of the same four calendar fields.
     */
    private var yearNowVal = 0
    private var monthNowVal = 0
    private var dayNowVal = 0
    private var dayOfYearVal = 0

    /**
     * Parallel lists: index i in each list comes from the same Firestore document.
     */
    private val subjectsYearStart = ArrayList<String>()
    private val subjectsYearEnd = ArrayList<String>()
    private val subjectsDayStart = ArrayList<String>()
    private val subjectsDayEnd = ArrayList<String>()

    fun getDb(): FirebaseFirestore = db

    override fun onStart() {
        super.onStart()

        // Each check compares the whole argument. A missing argument becomes the text "null"
        // through toString, matches no label, and leaves productVal unchanged, which starts empty.
        if (arguments?.getString("Parameters").toString() == "Main") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Maps") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Transport") {
            productVal = "transport"
        }

        if (arguments?.getString("Parameters").toString() == "Health") {
            productVal = "health"
        }

        if (arguments?.getString("Parameters").toString() == "Animals") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Tourist") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Services") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Marketplace") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Nurseries") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Real Estate") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Industry") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Visit Card") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Mosque") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Associations") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Kitchen") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Handmade") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Take MeWith You") {
            productVal = ""
        }

        if (arguments?.getString("Parameters").toString() == "Construction Materials") {
            productVal = ""
        }

        val calendar = Calendar.getInstance()

        yearNow = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so January gives "0".
        monthNow = calendar.get(Calendar.MONTH).toString()
        // dayNow gets the day within the year and dayOfYearNow the day within the month; on 1
        // February these are 32 and 1.
        dayNow = calendar.get(Calendar.DAY_OF_YEAR).toString()
        dayOfYearNow = calendar.get(Calendar.DATE).toString()

        yearNowVal = calendar.get(Calendar.YEAR)
        monthNowVal = calendar.get(Calendar.MONTH)
        dayNowVal = calendar.get(Calendar.DAY_OF_YEAR)
        dayOfYearVal = calendar.get(Calendar.DATE)

        // Ends onStart here for every label mapped to an empty name.
        if (productVal.isEmpty()) return

        val myRef = db.collection("users").document(currentUsersId).
        collection(productVal).document("parameters Ad").
        collection("Holidays").document(yearNow).collection("Holidays")
        // The query is asynchronous, so this callback can run after onStart returns. A failed task
        // leaves the lists as they were.
        myRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // onStart runs each time the fragment becomes visible again, so clearing first
                // stops the lists from filling with repeated entries.
                subjectsYearStart.clear()
                subjectsYearEnd.clear()
                subjectsDayStart.clear()
                subjectsDayEnd.clear()
                for (document in task.result) {
                    // A missing field gives null, which toString turns into "null", so each list
                    // still gets exactly one entry per document.
                    val yearStart = document.getString("yearStart").toString()
                    val yearEnd = document.getString("yearEnd").toString()
                    val dayStart = document.getString("dayStart").toString()
                    val dayEnd = document.getString("dayEnd").toString()

                    subjectsYearStart.add(yearStart)
                    subjectsYearEnd.add(yearEnd)
                    subjectsDayStart.add(dayStart)
                    subjectsDayEnd.add(dayEnd)
                }

                // Called only after all four lists hold the full result.
                readParameters()
            }
        }
    }

    private fun readParameters() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. It
        // passes the same "Parameters" value on, or "null" if the argument was absent.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())
            view.findNavController().navigate(R.id.action_parametersAddHolidaysFragment_to_parametersAddHealthFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParametersAddHolidaysBinding.inflate(inflater, container, false)
        val view = binding!!.root

        return view
    }
}
