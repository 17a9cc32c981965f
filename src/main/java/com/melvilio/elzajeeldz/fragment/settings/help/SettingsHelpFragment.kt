/*
 * Shows a help menu of settings topics as a vertical list and opens a detail help screen for the
 * chosen topic. onCreateView builds eleven Settings rows, each with a fixed English label, a
 * localized title and an icon, and gives them to a SettingsItem adapter along with a callback into
 * listItemClicked. On a tap, listItemClicked compares the row's en value with the same English
 * labels, shows the localized title in a toast and navigates with a Bundle that names the topic.
 * onViewCreated runs after the view exists and sets the action bar title.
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
import com.melvilio.elzajeeldz.databinding.FragmentSettingsHelpBinding
import com.melvilio.elzajeeldz.model.settings.Settings
import com.melvilio.elzajeeldz.recyclerview.settings.SettingsItem

class SettingsHelpFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsHelpBinding

    /**
     * Runs after onCreateView returns the root view. The cast throws ClassCastException if the
     * host activity is not an AppCompatActivity. If no context is attached, the safe call yields
     * null and toString() turns it into the text "null".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.title = getContext()?.getString(R.string.settings).toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach the view to container; the fragment manager adds the returned root
        // itself.
        binding = FragmentSettingsHelpBinding.inflate(layoutInflater)

        val list = generateDummyList()

        // The adapter gets the row list and a lambda that forwards a Settings value to
        // listItemClicked.
        binding.settingsHelpRecyclerView.adapter = SettingsItem(list) { listItemClicked(it) }

        binding.settingsHelpRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Tells RecyclerView that adapter content changes do not change the list's own size, so it
        // can skip a full relayout on item updates.
        binding.settingsHelpRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Row order here is the display order. The English literals are also what listItemClicked
     * compares settings.en against, so a literal changed here must change there too or that row's
     * tap finds no match.
     */
    private fun generateDummyList(): List<Settings> {
        val list = ArrayList<Settings>()

        // getString reads the localized title, while the literal stays the same in every language.
        // With no attached context, the title becomes the text "null".
        list.add(Settings("Qr Code Image", getContext()?.getString(R.string.qr_code).toString(), R.drawable.qr_code_150))
        list.add(Settings("Light Dark Theme", getContext()?.getString(R.string.light_dark_theme).toString(), R.drawable.baseline_brightness_24))
        list.add(Settings("Notifications", getContext()?.getString(R.string.notifications).toString(), R.drawable.notifications_150))
        list.add(Settings("Idiosyncrasy", getContext()?.getString(R.string.idiosyncrasy).toString(), R.drawable.ic_twotone_group_24))
        list.add(Settings("Help", getContext()?.getString(R.string.help).toString(), R.drawable.help_150))
        list.add(Settings("Announcements", getContext()?.getString(R.string.announcements).toString(), R.drawable.announcements_150))
        list.add(Settings("Update", getContext()?.getString(R.string.update).toString(), R.drawable.update_150))
        list.add(Settings("Language", getContext()?.getString(R.string.language).toString(), R.drawable.language_150))
        list.add(Settings("Address", getContext()?.getString(R.string.address).toString(), R.drawable.location_150))
        list.add(Settings("interfaces", getContext()?.getString(R.string.interfaces).toString(), R.drawable.interfaces_150))
        list.add(Settings("Security and privacy", getContext()?.getString(R.string.security_and_privacy).toString(), R.drawable.security_and_privacy_150))

        return list
    }

    /**
     * Each block is a separate if rather than else-if, but en equals at most one literal, so at
     * most one block runs per tap. Matching uses ==, which is exact and case-sensitive, so
     * "interfaces" must stay lowercase to match its row.
     */
    private fun listItemClicked(settings: Settings) {

        if (settings.en == "Qr Code Image") {
            // The toast text is the same localized string used as the row title. With a null
            // context, makeText gets null as its context.
            Toast.makeText(getContext(), getContext()?.getString(R.string.qr_code).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // "valHelpComponents" carries the topic key the destination reads. For this row it is
            // "qr_code", and the other branches use the matching resource-style name, such as
            // "light_dark_theme".
            bundle.putString("valHelpComponents", "qr_code")
            // "valHelp" is "setting" in every branch here.
            bundle.putString("valHelp", "setting")
            // The safe calls mean that no navigation happens while the fragment has no view. The
            // action id must exist in the navigation graph from this fragment, or navigate throws.
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Light Dark Theme") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.light_dark_theme).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "light_dark_theme")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Notifications") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.notifications).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "notifications")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Idiosyncrasy") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.idiosyncrasy).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "idiosyncrasy")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Announcements") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.announcements).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "announcements")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Update") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.update).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "update")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Language") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.language).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "language")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Address") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.address).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "address")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "interfaces") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.interfaces).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            bundle.putString("valHelpComponents", "interfaces")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }
        if (settings.en == "Security and privacy") {
            Toast.makeText(getContext(), getContext()?.getString(R.string.security_and_privacy).toString(), Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // The last branch uses the same steps and keys as the others. A new topic needs a row
            // in generateDummyList and a matching block here with its own key.
            bundle.putString("valHelpComponents", "security_and_privacy")
            bundle.putString("valHelp", "setting")
            view?.findNavController()?.navigate(
                R.id.action_settingsHelpFragment_to_settingsComponentsHelpFragment,
                bundle
            )
        }

    }
}
