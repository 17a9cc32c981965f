/*
 * Shows a list of interface-setting rows in a RecyclerView and sends a tap on a row to the screen
 * for that row. generateDummyList builds the rows. The InterfacesItem adapter gets a lambda that
 * passes the tapped Interfaces object to listItemClicked. listItemClicked matches the row by its
 * fixed English key, shows a toast and calls the matching navigation action. Each time the
 * fragment starts, it passes its own name to setAFragmentView.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.setAFragmentView
import com.melvilio.elzajeeldz.databinding.FragmentInterfacesBinding
import com.melvilio.elzajeeldz.model.settings.Interfaces
import com.melvilio.elzajeeldz.recyclerview.settings.InterfacesItem

class InterfacesFragment : Fragment() {
    private lateinit var binding: FragmentInterfacesBinding

    override fun onStart() {
        super.onStart()
        setAFragmentView("InterfacesFragment")
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentInterfacesBinding.inflate(layoutInflater)



        // The rows are rebuilt every time the view is created, so their titles follow the current
        // locale.
        val listDummy = generateDummyList()
        binding.interfacesRecyclerView.adapter = InterfacesItem(
            listDummy
        ) { selectedFruitItem: Interfaces ->
            listItemClicked(
                selectedFruitItem
            )
        }

        binding.interfacesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // setHasFixedSize tells the RecyclerView that changes to the adapter's contents do not
        // change the view's own size.
        binding.interfacesRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    private fun generateDummyList(): List<Interfaces> {



        val list = ArrayList<Interfaces>()

        val secondLanguage = getString(R.string.the_second_language)
        // The first argument is the fixed English key that listItemClicked compares. The second is
        // the localized title that is shown. Routing therefore does not depend on the display
        // language.
        list.add(Interfaces("the second language", secondLanguage, R.drawable.ic_language_black_24dp))
        val timeDivision = getString(R.string.time_division)
        list.add(Interfaces("time division", timeDivision, R.drawable.baseline_brightness_24))
        val dailyUpdate = getString(R.string.daily_update)
        list.add(Interfaces("Daily update", dailyUpdate, R.drawable.baseline_add_alert_24))

        // This row has an empty key, so listItemClicked matches it to no branch, and tapping it
        // does nothing.
        list.add(Interfaces("", "", R.drawable.ic_twotone_group_24))

        return list
    }
    private fun listItemClicked(interfaces: Interfaces) {
        // Matching is by the en field and must use the same literal strings as generateDummyList.
        // A renamed key on one side only would leave that row with no action.
        if(interfaces.en == "the second language") {
            Toast.makeText(context, getString(R.string.the_second_language).toString(), Toast.LENGTH_LONG).show()
            // If the fragment has no view, the safe calls skip navigation, but the toast has
            // already been shown.
            view?.findNavController()?.navigate(R.id.action_interfacesFragment_to_secondLanguageFragment)
        }
        if(interfaces.en == "time division") {
            Toast.makeText(context, getString(R.string.time_division).toString(), Toast.LENGTH_LONG).show()
            view?.findNavController()?.navigate(R.id.action_interfacesFragment_to_interfacesTimeFragment)
        }
        if(interfaces.en == "Daily update") {
            Toast.makeText(context, getString(R.string.daily_update).toString(), Toast.LENGTH_LONG).show()
            view?.findNavController()?.navigate(R.id.action_interfacesFragment_to_interfacesDailyUpdateFragment)
        }
        if(interfaces.en == "Idiosyncrasy") {
            Toast.makeText(context, getString(R.string.daily_update).toString(), Toast.LENGTH_LONG).show()
        }
    }

}
