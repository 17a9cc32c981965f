/*
 * Shows a vertical list of eight help topics and, on a tap, opens the matching help screen.
 * onCreateView builds the topic list and binds it to the RecyclerView through a HomeHelpItem
 * adapter, and each tap comes back to listItemClicked. onViewCreated runs after that and sets the
 * action bar title. listItemClicked picks the destination by comparing the tapped item's en key
 * with the literals used in generateDummyList, then passes a "valHelp" string in the Bundle.
 */
package com.melvilio.elzajeeldz.fragment.settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentHomeHelpBinding
import com.melvilio.elzajeeldz.model.settings.help.HomeHelp
import com.melvilio.elzajeeldz.recyclerview.settings.help.HomeHelpItem


class HomeHelpFragment : Fragment() {

    /**
     * Set in onCreateView, which the framework calls before onViewCreated; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeHelpBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the activity's supportActionBar and change the title
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The host activity must be an AppCompatActivity or the cast throws; when it has no
        // support action bar, the title is left unchanged.
        if (actionBar != null) {
            // If the fragment has no context, the safe call yields null and toString() turns it
            // into the text "null".
            actionBar.title = context?.getString(R.string.help).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeHelpBinding.inflate(inflater, container, false)

        val homeHelpLists = generateDummyList()
        // The adapter hands the tapped HomeHelp back through this lambda.
        val myRecyclerAdapter = HomeHelpItem(homeHelpLists) {
            listItemClicked(it)
        }

        binding.homeHelpRecyclerView.adapter = myRecyclerAdapter

        val linearLayoutManager = LinearLayoutManager(this.requireContext())
        binding.homeHelpRecyclerView.layoutManager = linearLayoutManager

        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // can skip a full layout pass.
        binding.homeHelpRecyclerView.setHasFixedSize(true)
        return binding.root
    }

    /**
     * Items appear in the order they are added. The first argument is the key that listItemClicked
     * matches exactly, case included, so "Develop your business" must be spelled the same in both
     * places. The second argument is the localized label and the third is the icon.
     */
    private fun generateDummyList(): List<HomeHelp> {
        val list = ArrayList<HomeHelp>()

        list.add(
            HomeHelp("setting", context?.getString(R.string.settings).toString(), R.drawable.ic_settings)
        )

        list.add(
            HomeHelp("search", context?.getString(R.string.search).toString(), R.drawable.search_man)
        )

        list.add(
            HomeHelp("announcements", context?.getString(R.string.announcements).toString(), R.drawable.announcements_150)
        )

        list.add(
            HomeHelp("information analysis", context?.getString(R.string.information_analysis).toString(), R.drawable.information_analysis)
        )

        list.add(
            HomeHelp("statistics", context?.getString(R.string.statistics).toString(), R.drawable.statistics)
        )

        list.add(
            HomeHelp("additional services", context?.getString(R.string.additional_services).toString(), R.drawable.additional_services)
        )

        list.add(
            HomeHelp("Develop your business", context?.getString(R.string.develop_your_business).toString(), R.drawable.develop_your_business)
        )

        list.add(
            HomeHelp("Definitions and FAQ", context?.getString(R.string.definitions_and_faq).toString(), R.drawable.book)
        )

        return list
    }

    // When a list item is clicked
    private fun listItemClicked(homeHelp: HomeHelp) {
        // Setting
        if (homeHelp.en == "setting") {
            // Every branch is a separate if; the eight keys are distinct, so at most one branch
            // runs, and an unknown key does nothing.
            Toast.makeText(context, context?.getString(R.string.settings).toString(), Toast.LENGTH_LONG).show()

            val bundle = Bundle()
            // For single-word topics the value equals the en key. Multi-word topics pass an
            // underscored form instead, for example "information analysis" becomes
            // "information_analysis".
            bundle.putString( "valHelp" , "setting")
            // If the fragment has no view, the safe calls skip navigation, while the toast above
            // has already been shown.
            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_settingsHelpFragment,bundle)
        }

        //  Search
        if (homeHelp.en == "search") {
            Toast.makeText(context, context?.getString(R.string.search).toString(), Toast.LENGTH_LONG).show()

            val bundle = Bundle()
            bundle.putString( "valHelp" , "search")
            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_searchHelpFragment,bundle)
        }

        // Announcements
        if (homeHelp.en == "announcements") {
            val bundle = Bundle()
            bundle.putString( "valHelp" , "announcements")
            Toast.makeText(context, context?.getString(R.string.announcements).toString(), Toast.LENGTH_LONG).show()

            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_announcementsHelpFragment,bundle)
        }

        // Information analysis
        if (homeHelp.en == "information analysis") {
            Toast.makeText(context, context?.getString(R.string.information_analysis).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString( "valHelp" , "information_analysis")
            // Five topics share this action to helpFragment, so the destination can tell them
            // apart only by the "valHelp" value.
            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_helpFragment,bundle)
        }

        // Statistics
        if (homeHelp.en == "statistics") {
            Toast.makeText(context, context?.getString(R.string.statistics).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // "statistics" is sent unchanged because its key has no space to replace.
            bundle.putString( "valHelp" , "statistics")
            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_helpFragment,bundle)
        }

        // Additional services
        if (homeHelp.en == "additional services") {
            Toast.makeText(context, context?.getString(R.string.additional_services).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString( "valHelp" , "additional_services")
            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_helpFragment,bundle)
        }

        // Develop your business
        if (homeHelp.en == "Develop your business") {
            Toast.makeText(context, context?.getString(R.string.develop_your_business).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString( "valHelp" , "develop_your_business")
            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_helpFragment,bundle)
        }

        // Definitions and FAQ
        if (homeHelp.en == "Definitions and FAQ") {
            Toast.makeText(context, context?.getString(R.string.definitions_and_faq).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString( "valHelp" , "definitions_and_faq")
            // The value here is lower-case and underscored, while the key compared above is
            // "Definitions and FAQ".
            view?.findNavController()?.navigate(R.id.action_homeHelpFragment_to_helpFragment,bundle)
        }
    }
}
