/*
 * Shows a scrollable list of languages and records the one the user taps as the second language.
 * onCreateView builds a fixed list of Language entries and hands it to the LanguageItem adapter
 * with a click callback. A tap goes to listItemClicked, which compares the picked code with the
 * top-level language value. It then either updates secondLanguage, saves it to the
 * "SecondLanguage" preferences and navigates to the interfaces screen, or shows a message asking
 * for a different choice.
 */
package com.melvilio.elzajeeldz.fragment.settings.interfaces

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.secondLanguage
import com.melvilio.elzajeeldz.databinding.FragmentSecondLanguageBinding
import com.melvilio.elzajeeldz.model.Language
import com.melvilio.elzajeeldz.recyclerview.LanguageItem

class SecondLanguageFragment : Fragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentSecondLanguageBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecondLanguageBinding.inflate(layoutInflater)
        val list = generateDummyList()
        // The lambda sends each tapped item to listItemClicked; the adapter decides when it fires.
        binding.languageSecondRecyclerView.adapter = LanguageItem(list) { listItemClicked(it) }
        binding.languageSecondRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list is built once and not changed afterwards, so the RecyclerView's size does not
        // depend on its content.
        binding.languageSecondRecyclerView.setHasFixedSize(true)
        return binding.root
    }
    /**
     * Builds 32 entries in display order, each with a code, a label and a flag drawable; several
     * share a flag, e.g. four use R.drawable.flag_india and two use R.drawable.flag_indonesia.
     */
    private fun generateDummyList(): List<Language> {
        val list = ArrayList<Language>()
        list.add(Language("en", "english", R.drawable.english_flag))
        list.add(Language("ar", "عربي", R.drawable.arab_flag))
        list.add(Language("es", "española", R.drawable.flag_spain))
        list.add(Language("fr", "français", R.drawable.flag_france))
        list.add(Language("pt", "Português", R.drawable.flag_portugal))
        list.add(Language("zh", "中国人", R.drawable.flag_china))
        list.add(Language("ru", "Русский", R.drawable.flag_russian_federation))
        list.add(Language("fa", "فارسی", R.drawable.flag_iran))
        list.add(Language("hi", "भारतीय", R.drawable.flag_india))
        list.add(Language("de", "Deutsch", R.drawable.flag_germany))
        list.add(Language("ps", "پښتو", R.drawable.flag_afghanistan))
        list.add(Language("tr", "Türkçe", R.drawable.flag_turkey))
        list.add(Language("bn", "বাংলা", R.drawable.flag_bangladesh))
        list.add(Language("ur", "اردو", R.drawable.flag_pakistan))
        list.add(Language("jv", "basa jawa", R.drawable.flag_indonesia))
        list.add(Language("ja", "日本", R.drawable.flag_japan))
        list.add(Language("pa", "ਪੰਜਾਬੀ", R.drawable.flag_india))
        list.add(Language("it", "Italiano", R.drawable.flag_italy))
        list.add(Language("vi", "Tiếng Việt", R.drawable.flag_vietnam))
        list.add(Language("ms", "Melayu", R.drawable.flag_malaysia))
        list.add(Language("am", "አማርኛ", R.drawable.flag_ethiopia))
        list.add(Language("sq", "shqiptare", R.drawable.flag_albania))
        list.add(Language("ko", "한국인", R.drawable.flag_south_korea))
        list.add(Language("sw", "kiswahili", R.drawable.flag_kenya))
        list.add(Language("uk", "український", R.drawable.flag_ukraine))
        list.add(Language("el", "Ελληνικά", R.drawable.flag_greece))
        list.add(Language("in", "bahasa Indonesia", R.drawable.flag_indonesia))
        list.add(Language("pl", "Polski", R.drawable.flag_poland))
        list.add(Language("mr", "मराठी", R.drawable.flag_india))
        list.add(Language("ta", "தமிழ்", R.drawable.flag_sri_lanka))
        list.add(Language("te", "తెలుగు", R.drawable.flag_india))
        list.add(Language("th", "แบบไทย", R.drawable.flag_thailand))
        return list
    }
    // Stores the chosen language as second language unless it equals the primary one
    private fun listItemClicked(languages: Language) {
        // The comparison is on the code strings, so picking "en" while language is "en" takes the
        // else branch and nothing is stored.
        if (languages.languages != language) {
            // Sets the in-memory value before the preference write, which apply() below only
            // queues to run in the background.
            secondLanguage = languages.languages
            val editor =
                requireActivity().getSharedPreferences("SecondLanguage", Context.MODE_PRIVATE)
                    .edit()
            editor.putString("second_language", languages.languages)
            editor.apply()
            Toast.makeText(context, languages.valString, Toast.LENGTH_LONG).show()
            // If the fragment has no view at this moment, the safe calls skip navigation and the
            // user stays on this screen even though the choice was saved.
            view?.findNavController()
                ?.navigate(R.id.action_secondLanguageFragment_to_interfacesFragment)
        } else {
            // Nothing changes in this branch, so the list stays open for another pick.
            Toast.makeText(
                context,
                getString(R.string.please_enter_another_language),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
