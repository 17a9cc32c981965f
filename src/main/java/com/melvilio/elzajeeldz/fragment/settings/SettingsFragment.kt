/*
 * Shows the main settings menu of ten entries and turns a tap on one into a toast plus a
 * navigation action. onCreateView inflates the view binding, builds the entries with
 * generateDummyList and gives them to the SettingsItem adapter with a callback that hands each
 * tapped entry to listItemClicked. listItemClicked compares the entry's en value with the same
 * English literals used when building the list, so a label must be spelled identically, including
 * case, in both methods for the tap to navigate. The binding field is only usable after
 * onCreateView has run.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSettingsBinding
import com.melvilio.elzajeeldz.model.settings.Settings
import com.melvilio.elzajeeldz.recyclerview.settings.SettingsItem

class SettingsFragment : Fragment() {
    /**
     * Replaced by a fresh binding each time onCreateView runs, for example when the fragment's
     * view is recreated after coming back from another destination.
     */
    private lateinit var binding: FragmentSettingsBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        // The list is rebuilt on every onCreateView, so titles are read from resources again each
        // time.
        val data = generateDummyList()
        binding.settingsRecyclerView.adapter =
            SettingsItem(data) { settingsItem -> listItemClicked(
                settingsItem
            ) }
        binding.settingsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Lets the RecyclerView skip relayout of itself on adapter changes; the ten entries never
        // change after this point.
        binding.settingsRecyclerView.setHasFixedSize(true)
        return binding.root
    }
    /**
     * Entries are shown in insertion order. The first argument of each Settings call is the
     * English literal that listItemClicked tests against. With no attached context,
     * context?.getString returns null and toString() turns that into the title "null".
     */
    private fun generateDummyList(): List<Settings> {
        val list = ArrayList<Settings>()
        val item1 = Settings("Qr Code Image" , context?.getString(R.string.qr_code).toString(), R.drawable.qr_code_150)
        list.add(item1)
        val item2 = Settings("Light Dark Theme" , context?.getString(R.string.light_dark_theme).toString(), R.drawable.baseline_brightness_24)
        list.add(item2)
        val item3 = Settings("Notifications" , context?.getString(R.string.notifications).toString(), R.drawable.notifications_150)
        list.add(item3)
        val item4 = Settings("Idiosyncrasy" , context?.getString(R.string.idiosyncrasy).toString() , R.drawable.ic_twotone_group_24)
        list.add(item4)
        val item5 = Settings("Help", context?.getString(R.string.help).toString() , R.drawable.help_150 )
        list.add(item5)
        val item6 = Settings("Announcements" , context?.getString(R.string.announcements).toString() , R.drawable.announcements_150)
        list.add(item6)
        val item7 = Settings("Update" , context?.getString(R.string.update).toString() , R.drawable.update_150)
        list.add(item7)
        val item8 = Settings("Language" , context?.getString(R.string.language).toString() , R.drawable.language_150)
        list.add(item8)
        // Labels work as case-sensitive keys: this one is lowercase, and its branch in
        // listItemClicked uses the same lowercase spelling.
        val item9 = Settings("interfaces" , context?.getString(R.string.interfaces).toString() , R.drawable.interfaces_150)
        list.add(item9)
        val item10 = Settings("Security and privacy" , context?.getString(R.string.security_and_privacy).toString() , R.drawable.security_and_privacy_150)
        list.add(item10)
        return list
    }
    /**
     * Every label is tested by its own if rather than when/else; with distinct labels only one
     * branch runs per tap, and an unmatched label returns without toast or navigation. For
     * example, tapping the "Update" entry fails every check but the one for "Update", shows the
     * localized update title and navigates with action_settingsFragment_to_updateFragment.
     */
    private fun listItemClicked(settingsItem: Settings) {
        if(settingsItem.en == "Qr Code Image"){
            Toast.makeText(context, "${context?.getString(R.string.qr_code)}", Toast.LENGTH_LONG).show()
            // view is null once the fragment's view is destroyed, and the safe calls then skip
            // navigation silently while the toast still shows.
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_qrCodeFragment)
        }
        if(settingsItem.en == "Light Dark Theme"){
            Toast.makeText(context, "${context?.getString(R.string.light_dark_theme)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_lightDarkThemeFragment)
        }
        if(settingsItem.en == "Notifications"){
            Toast.makeText(context, "${context?.getString(R.string.notifications)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_notificationsFragment)
        }
        if (settingsItem.en == "Idiosyncrasy"){
            Toast.makeText(context, "${context?.getString(R.string.idiosyncrasy)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_idiosyncrasyFragment)
        }
        if (settingsItem.en == "Help"){
            Toast.makeText(context, "${context?.getString(R.string.help)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_help_navigation)
        }
        if (settingsItem.en == "Announcements"){
            Toast.makeText(context, "${context?.getString(R.string.announcements)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_pubFragment)
        }
        if (settingsItem.en == "Update"){
            Toast.makeText(context, "${context?.getString(R.string.update)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_updateFragment)
        }
        if (settingsItem.en == "Language"){
            Toast.makeText(context, "${context?.getString(R.string.language)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_languageActivity2)
        }
        if (settingsItem.en == "Address"){
            Toast.makeText(context, "${context?.getString(R.string.address)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_locationSettingsFragment)
        }
        if (settingsItem.en == "interfaces"){
            Toast.makeText(context, "${context?.getString(R.string.interfaces)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_interfacesFragment)
        }
        // Leads to SecurityAndPrivacyFragment, which builds its own entry list and routes taps the
        // same way, by matching en against fixed English labels.
        if(settingsItem.en == "Security and privacy"){
            Toast.makeText(context, "${context?.getString(R.string.security_and_privacy)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_settingsFragment_to_securityAndPrivacyFragment)
        }
    }
}
