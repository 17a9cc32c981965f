/*
 * Shows the seven weekdays as a list and lets the user open a day's list screen only when a stored
 * flag allows it. In onStart, the "Parameters" argument picks a Firestore subcollection name. The
 * fragment then fetches that subcollection's "parameters Ad" document for the signed-in user and
 * copies one flag string per day into fields. listItemClicked reads those fields and navigates
 * with dayVal and the forwarded Parameters. onCreateView must run before onStart, because onStart
 * and its listeners use the binding.
 */
package com.melvilio.elzajeeldz.fragment.parameters

import android.app.AlertDialog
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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddDailyBreakdownBinding
import com.melvilio.elzajeeldz.model.settings.Settings
import com.melvilio.elzajeeldz.recyclerview.settings.SettingsItem

class ParametersAddDailyBreakdownFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentParametersAddDailyBreakdownBinding
    val db = Firebase.firestore
    /**
     * Evaluated when the fragment instance is constructed; with no signed-in user the !! throws,
     * so this screen can only be reached after sign-in.
     */
    private val currentUsersId: String = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Each day's flag enables navigation only when it equals "1". Every flag starts at "0", so no
     * day reacts to a tap until a fetch succeeds.
     */
    private var dayOfWeekSaturday: String = "0"
    private var dayOfWeekSunday: String = "0"
    private var dayOfWeekMonday: String = "0"
    private var dayOfWeekTuesday: String = "0"
    private var dayOfWeekWednesday: String = "0"
    private var dayOfWeekThursday: String = "0"
    private var dayOfWeekFriday: String = "0"
    /**
     * Name of the user's Firestore subcollection to read; empty means no request is made.
     */
    private var productVal = ""

    /**
     * onStart runs after onCreateView, so binding is ready here, and it runs again each time the
     * fragment restarts, repeating the fetch.
     */
    override fun onStart() {
        super.onStart()


        // Only "Transport" and "Health" yield a non-empty name; every other listed value sets "".
        // A missing argument becomes the string "null" through toString(), matches no branch, and
        // leaves productVal unchanged.
        if (arguments?.getString("Parameters").toString() == "Main"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Maps"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Transport"){
            productVal = "transport"
        }
        if (arguments?.getString("Parameters").toString() == "Health"){
            productVal = "health"
        }
        if (arguments?.getString("Parameters").toString() == "Animals"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Tourist"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Services"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Marketplace"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Nurseries"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Real Estate"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Industry"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Visit Card"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Mosque"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Associations"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Kitchen"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Handmade"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Take MeWith You"){
            productVal = ""
        }
        if (arguments?.getString("Parameters").toString() == "Construction Materials"){
            productVal = ""
        }

        // With an empty name, the progress bar is never shown and all flags stay "0", so tapping
        // any day does nothing.
        if (productVal.isEmpty()) {
            return
        }
        // The progress bar is shown before the request and hidden when it completes.
        binding.progressParametersAddDailyBreakdown.visibility = View.VISIBLE
        // For "Health" this resolves to users/{uid}/health/parameters Ad.
        val parametersAdRef = db.collection("users").document(currentUsersId).collection(productVal).document("parameters Ad")

        // The request is asynchronous; onStart returns at once and the flags are filled in later
        // by the success listener.
        parametersAdRef.get()
            .addOnSuccessListener {
                    document -> Log.d("exist", "Document Snapshot Data: ${document.data}")
                // A missing field, or a missing document (which still reports success), yields
                // null, which toString() stores as "null"; that day then stays non-clickable.
                dayOfWeekSaturday = document.getString("dayOfWeekSaturday").toString()
                dayOfWeekSunday = document.getString("dayOfWeekSunday").toString()
                dayOfWeekMonday = document.getString("dayOfWeekMonday").toString()
                dayOfWeekTuesday = document.getString("dayOfWeekTuesday").toString()
                dayOfWeekWednesday = document.getString("dayOfWeekWednesday").toString()
                dayOfWeekThursday = document.getString("dayOfWeekThursday").toString()
                dayOfWeekFriday = document.getString("dayOfWeekFriday").toString()
                // The bar is hidden here or in the failure listener, whichever branch completes
                // the request.
                binding.progressParametersAddDailyBreakdown.visibility = View.INVISIBLE
            }
            .addOnFailureListener { exception ->
                Log.d("error db", "get failed with ", exception)
                binding.progressParametersAddDailyBreakdown.visibility = View.INVISIBLE
                // If the fragment has lost its context by the time the request fails, the lambda
                // returns early and no dialog is shown; only this listener is exited.
                val ctx = context ?: return@addOnFailureListener
                val builder = AlertDialog.Builder(ctx)
                builder.setIcon(android.R.drawable.ic_dialog_alert)
                builder.setTitle("address connection alert")
                builder.setMessage("please check your address")
                builder.setPositiveButton("get address") { _, _ ->

                }
                builder.show()
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against viewLifecycleOwner, so it replaces the default back behaviour only
        // while this view exists and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            val bundle = Bundle()

            // Forwards the category to the previous screen; a missing argument is forwarded as the
            // string "null".
            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())

            // Goes to the same destination for every category value.
            view.findNavController().navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddHealthFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the view binding layout
        binding = FragmentParametersAddDailyBreakdownBinding.inflate(inflater, container, false)

        // Context is attached by the time onCreateView runs, so the day labels resolve here.
        val list = generateDummyList()
        // The adapter receives a lambda that routes each tapped row's Settings object to
        // listItemClicked.
        binding.parametersAddDailyBreakdownRecycler.adapter = SettingsItem(list){ selectedSettingItem :Settings ->listItemClicked(selectedSettingItem)}

        binding.parametersAddDailyBreakdownRecycler.layoutManager = LinearLayoutManager(requireContext())

        // the item size of the recyclerView does not change
        binding.parametersAddDailyBreakdownRecycler.setHasFixedSize(true)

        return binding.root

    }

    /**
     * Builds one entry per weekday, in the displayed order. The first argument is the key that
     * listItemClicked compares against. The second is the localised label, which becomes "null" if
     * no context is available.
     */
    private fun generateDummyList(): List<Settings> {

        val list = ArrayList<Settings>()

        list.add(Settings("tuesday", getContext()?.getString(R.string.tuesday).toString(), R.drawable.baseline_today_24))
        list.add(Settings("sunday", getContext()?.getString(R.string.sunday).toString(), R.drawable.baseline_today_24))
        list.add(Settings("thursday", getContext()?.getString(R.string.thursday).toString(), R.drawable.baseline_today_24))
        list.add(Settings("saturday", getContext()?.getString(R.string.saturday).toString(), R.drawable.baseline_today_24))
        list.add(Settings("monday", getContext()?.getString(R.string.monday).toString(), R.drawable.baseline_today_24))
        list.add(Settings("wednesday", getContext()?.getString(R.string.wednesday).toString(), R.drawable.baseline_today_24))
        list.add(Settings("friday", getContext()?.getString(R.string.friday).toString(), R.drawable.baseline_today_24))

        return list

    }

    /**
     * Compares the tapped key with each day and acts only when that day's flag is "1". The keys
     * are distinct, so at most one branch runs. For example, after a fetch sets dayOfWeekSaturday
     * to "1", tapping saturday shows a toast and navigates with dayVal "saturday". If the flag is
     * "0" or "null", the tap is ignored without any message.
     */
    private fun listItemClicked(settings: Settings) {

        if(settings.en == "tuesday" && dayOfWeekTuesday == "1"){
            Toast.makeText(context,  getContext()?.getString(R.string.tuesday).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("dayVal", "tuesday")

            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())

            // The safe calls skip navigation silently when the view no longer exists.
            view?.findNavController()?.navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddDailyBreakdownListFragment, bundle)
        }

        if(settings.en == "sunday" && dayOfWeekSunday == "1"){
            Toast.makeText(context,  getContext()?.getString(R.string.sunday).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("dayVal", "sunday")

            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())

            view?.findNavController()?.navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddDailyBreakdownListFragment, bundle)
        }

        // Builds the bundle before showing the toast; the order does not change the result.
        if(settings.en == "thursday" && dayOfWeekThursday == "1"){
            val bundle = Bundle()
            bundle.putString("dayVal", "thursday")

            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())
            Toast.makeText(context,  getContext()?.getString(R.string.thursday).toString(), Toast.LENGTH_LONG).show()
            view?.findNavController()?.navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddDailyBreakdownListFragment, bundle)
        }

        if(settings.en == "saturday" && dayOfWeekSaturday == "1"){
            Toast.makeText(context,  getContext()?.getString(R.string.saturday).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("dayVal", "saturday")

            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())

            view?.findNavController()?.navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddDailyBreakdownListFragment, bundle)
        }

        if(settings.en == "monday" && dayOfWeekMonday == "1"){
            Toast.makeText(context,  getContext()?.getString(R.string.monday).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("dayVal", "monday")

            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())

            view?.findNavController()?.navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddDailyBreakdownListFragment, bundle)
        }

        if(settings.en == "wednesday" && dayOfWeekWednesday == "1"){
            Toast.makeText(context,  getContext()?.getString(R.string.wednesday).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("dayVal", "wednesday")

            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())

            view?.findNavController()?.navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddDailyBreakdownListFragment, bundle)
        }

        if(settings.en == "friday" && dayOfWeekFriday == "1"){
            Toast.makeText(context,  getContext()?.getString(R.string.friday).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("dayVal", "friday")

            bundle.putString("Parameters", (arguments?.getString("Parameters")).toString())

            view?.findNavController()?.navigate(R.id.action_parametersAddDailyBreakdownFragment_to_parametersAddDailyBreakdownListFragment, bundle)
        }

    }

}
