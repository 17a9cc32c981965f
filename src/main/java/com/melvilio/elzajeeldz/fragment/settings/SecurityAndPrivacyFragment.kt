/*
 * Builds a four-entry security menu and turns taps on it into navigation. onCreateView inflates
 * the view binding, fills the list from generateDummyList and hands it to the
 * SecurityAndPrivacyItem adapter with a callback that passes each tapped entry to listItemClicked.
 * listItemClicked compares the entry's en value with fixed English labels, shows a long toast with
 * the localized title and follows the matching navigation action. The English literals in
 * generateDummyList and in listItemClicked must stay spelled exactly alike for a tap to navigate.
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
import com.melvilio.elzajeeldz.databinding.FragmentSecurityAndPrivacyBinding
import com.melvilio.elzajeeldz.model.settings.SecurityAndPrivacy
import com.melvilio.elzajeeldz.recyclerview.settings.SecurityAndPrivacyItem

class SecurityAndPrivacyFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSecurityAndPrivacyBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecurityAndPrivacyBinding.inflate(layoutInflater)
        val data = generateDummyList()
        binding.securityAndPrivacyRecyclerView.adapter =
            SecurityAndPrivacyItem(data) { selectedSecurityAndPrivacyItem -> listItemClicked(
                selectedSecurityAndPrivacyItem
            ) }
        binding.securityAndPrivacyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Tells the RecyclerView that adapter changes never resize it, so it can skip relayout;
        // the four entries are fixed.
        binding.securityAndPrivacyRecyclerView.setHasFixedSize(true)
        return binding.root
    }
    /**
     * Entries appear in insertion order. Each localized title comes from
     * context?.getString(...).toString(); with no attached context, getString is skipped and
     * toString() on null yields the text "null" rather than throwing.
     */
    private fun generateDummyList(): List<SecurityAndPrivacy> {
        val list = ArrayList<SecurityAndPrivacy>()
        val item1 = SecurityAndPrivacy("Security and privacy method" , context?.getString(R.string.security_and_privacy_method).toString(), R.drawable.security_and_privacy_method)
        list.add(item1)
        val item2 = SecurityAndPrivacy("Screen Lock Pattern modification" , context?.getString(R.string.screen_Lock_pattern_modification).toString(), R.drawable.password_drawing)
        list.add(item2)
        val item3 = SecurityAndPrivacy("Password modification" , context?.getString(R.string.password_modification).toString(), R.drawable.password_email)
        list.add(item3)
        val item4 = SecurityAndPrivacy("pin code modification" , context?.getString(R.string.pin_code_modification).toString(), R.drawable.code_pin)
        list.add(item4)
        return list
    }
    private fun listItemClicked(securityAndPrivacyItem: SecurityAndPrivacy) {
        // The checks are separate ifs, not else-if; since the four labels differ, at most one
        // branch runs, and an entry whose en matches none does nothing.
        if(securityAndPrivacyItem.en == "Password modification"){
            Toast.makeText(context, "${context?.getString(R.string.password_modification)}", Toast.LENGTH_LONG).show()
            // Once the fragment's view is destroyed, view is null, so the safe calls drop the
            // navigation while the toast above still appears.
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_securityAndPrivacyFragment_to_settingsPasswordFragment)
        }
        if(securityAndPrivacyItem.en == "pin code modification"){
            Toast.makeText(context, "${context?.getString(R.string.pin_code_modification)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_securityAndPrivacyFragment_to_settingsCodePinFragment)
        }
        if(securityAndPrivacyItem.en == "Screen Lock Pattern modification"){
            Toast.makeText(context, "${context?.getString(R.string.screen_Lock_pattern_modification)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_securityAndPrivacyFragment_to_settingsDrawingFragment)
        }
        if(securityAndPrivacyItem.en == "Security and privacy method"){
            Toast.makeText(context, "${context?.getString(R.string.security_and_privacy_method)}", Toast.LENGTH_LONG).show()
            val findNavController = view?.findNavController()
            findNavController?.navigate(R.id.action_securityAndPrivacyFragment_to_securityAndPrivacyOptionsFragment)
        }
    }
}
