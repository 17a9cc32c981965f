/*
 * Lists six parameter categories in a RecyclerView and turns a tap on one into a toast plus
 * navigation to that category's screen. onCreateView builds the list from string resources and
 * gives the adapter a lambda that routes taps to listItemClicked. Each destination receives the
 * "Parameters" string this fragment was given. The back button goes to the parameters add screen
 * instead of popping the stack.
 */
package com.melvilio.elzajeeldz.fragment.parameters.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentParametersAddHealthBinding
import com.melvilio.elzajeeldz.model.settings.Settings
import com.melvilio.elzajeeldz.recyclerview.settings.SettingsItem

class ParametersAddHealthFragment : Fragment() {

    private lateinit var binding: FragmentParametersAddHealthBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This callback lives only while the view does. Unlike the item taps, this route passes no
        // bundle, so the received "Parameters" value is not carried back.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.action_parametersAddHealthFragment_to_parametersAddFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentParametersAddHealthBinding.inflate(layoutInflater)

        val dataSource = generateDummyList()

        // Any Settings value handed to this lambda goes straight to listItemClicked. The list is
        // rebuilt each time the view is created.
        binding.parametersAddHealthRecycler.adapter = SettingsItem(dataSource) { selectedSettingItem:Settings -> listItemClicked(
            selectedSettingItem
        ) }
        binding.parametersAddHealthRecycler.layoutManager = LinearLayoutManager(requireContext())
        // The list is never modified after it is built, so the RecyclerView's size does not change
        // with adapter content.
        binding.parametersAddHealthRecycler.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Builds six entries in display order, each with the same settings icon. The labels are read
     * from resources at call time and would become "null" if no context were attached.
     */
    private fun generateDummyList(): List<Settings> {
        val list = ArrayList<Settings>()

        // The literal first arguments are the exact strings listItemClicked compares with
        // settings.en. Renaming one here without changing it there makes that row do nothing when
        // tapped.
        list.add(Settings("Working timings",context?.getString(R.string.working_timings).toString(),R.drawable.ic_settings))
        list.add(Settings("Religious holidays",context?.getString(R.string.religious_holidays).toString(),R.drawable.ic_settings))
        list.add(Settings("National holidays",context?.getString(R.string.national_holidays).toString(),R.drawable.ic_settings))
        list.add(Settings("Holidays",context?.getString(R.string.holidays).toString(),R.drawable.ic_settings))
        list.add(Settings("Who can make a reservation",context?.getString(R.string.who_can_make_a_reservation).toString(),R.drawable.ic_settings))
        list.add(Settings("Daily breakdown of reservations",context?.getString(R.string.daily_breakdown_of_reservations).toString(),R.drawable.ic_settings))

        return list
    }

    /**
     * Checks the item against each literal with separate ifs rather than else-if. Since the
     * literals differ, at most one branch runs, and any other value does nothing. A matching
     * branch shows a long toast, copies "Parameters" into a new bundle (missing arguments give the
     * text "null") and navigates.
     */
    private fun listItemClicked(settings: Settings) {
        if (settings.en == "Working timings") {
            Toast.makeText(context, context?.getString(R.string.working_timings).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())

            // If the view is already gone, navigation is skipped, but the toast above has still
            // been shown.
            view?.let {
                it.findNavController()
                    .navigate(R.id.action_parametersAddHealthFragment_to_parametersAddWorkingTimingsFragment,bundle)
            }
        }

        if (settings.en == "Religious holidays") {
            Toast.makeText(context, context?.getString(R.string.religious_holidays).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())

            view?.let {
                it.findNavController()
                    .navigate(R.id.action_parametersAddHealthFragment_to_parametersAddReligiousHolidaysFragment,bundle)
            }
        }

        if (settings.en == "National holidays") {
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())
            // Here the bundle is built before the toast, and that order has no effect on what is
            // passed.
            Toast.makeText(context, context?.getString(R.string.national_holidays).toString(), Toast.LENGTH_LONG).show()
            view?.let {
                it.findNavController()
                    .navigate(R.id.action_parametersAddHealthFragment_to_parametersAddNationalHolidaysFragment,bundle)
            }
        }

        if (settings.en == "Holidays") {
            Toast.makeText(context, context?.getString(R.string.holidays).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())

            view?.let {
                it.findNavController()
                    .navigate(R.id.action_parametersAddHealthFragment_to_parametersAddHolidaysFragment,bundle)
            }
        }

        if (settings.en == "Who can make a reservation") {
            Toast.makeText(context, context?.getString(R.string.who_can_make_a_reservation).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())

            // This leads to the reservation screen, whose back action returns here with the same
            // "Parameters" value.
            view?.let {
                it.findNavController()
                    .navigate(R.id.action_parametersAddHealthFragment_to_parametersAddReservationFragment,bundle)
            }
        }

        if (settings.en == "Daily breakdown of reservations") {
            Toast.makeText(context, context?.getString(R.string.daily_breakdown_of_reservations).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("Parameters", arguments?.getString("Parameters").toString())

            view?.let {
                it.findNavController()
                    .navigate(R.id.action_parametersAddHealthFragment_to_parametersAddDailyBreakdownFragment,bundle)
            }
        }
    }
}
