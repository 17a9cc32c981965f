/*
 * Shows a scrollable list of fixed language choices and, when one is tapped, switches the app's
 * locale to it. onCreateView builds the list and hands it to the LanguageItem adapter with a click
 * callback that leads to listItemClicked. That method compares the chosen code with the shared
 * top-level language value. If they differ, it applies the code to the default Locale and the
 * resources configuration, saves it under "my_lang" in the "settings" preferences, and writes it
 * back to language.
 */
package com.melvilio.elzajeeldz.fragment.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.databinding.FragmentLanguage2Binding
import com.melvilio.elzajeeldz.model.Language
import com.melvilio.elzajeeldz.recyclerview.LanguageItem

import java.util.Locale

class LanguageFragment : Fragment() {
    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentLanguage2Binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding= FragmentLanguage2Binding.inflate(layoutInflater)

        val myList: List<Language> = generateDummyList()
        // Each tap on a row passes that row's Language to listItemClicked, so the adapter holds no
        // locale logic of its own.
        binding.languageSecondRecyclerView.adapter= LanguageItem(myList){
                language -> listItemClicked(language)
        }
        binding.languageSecondRecyclerView.layoutManager= LinearLayoutManager(requireContext())
        // The list is built once with 32 entries, so the RecyclerView's size need not follow its
        // contents.
        binding.languageSecondRecyclerView.setHasFixedSize(true)

        return binding.root
    }

    /**
     * Each entry pairs a code, used for Locale and stored in preferences, with a display name and
     * a flag drawable; several entries share a flag, such as India for hi, pa, mr and te.
     */
    private fun generateDummyList() = arrayListOf(
        Language("en", "english", R.drawable.english_flag),
        Language("ar", "عربي", R.drawable.arab_flag),
        Language("es", "española", R.drawable.flag_spain),
        Language("fr", "français", R.drawable.flag_france),
        Language("pt", "Português", R.drawable.flag_portugal),
        Language("zh", "中国人", R.drawable.flag_china),
        Language("ru", "Русский", R.drawable.flag_russian_federation),
        Language("fa", "فارسی", R.drawable.flag_iran),
        Language("hi", "भारतीय", R.drawable.flag_india),
        Language("de", "Deutsch", R.drawable.flag_germany),
        Language("ps", "پښتو", R.drawable.flag_afghanistan),
        Language("tr", "Türkçe", R.drawable.flag_turkey),
        Language("bn", "বাংলা", R.drawable.flag_bangladesh),
        Language("ur", "اردو", R.drawable.flag_pakistan),
        Language("jv", "basa jawa", R.drawable.flag_indonesia),
        Language("ja", "日本", R.drawable.flag_japan),
        Language("pa", "ਪੰਜਾਬੀ", R.drawable.flag_india),
        Language("it", "Italiano", R.drawable.flag_italy),
        Language("vi", "Tiếng Việt", R.drawable.flag_vietnam),
        Language("ms", "Melayu", R.drawable.flag_malaysia),
        Language("am", "አማርኛ", R.drawable.flag_ethiopia),
        Language("sq", "shqiptare", R.drawable.flag_albania),
        Language("ko", "한국인", R.drawable.flag_south_korea),
        Language("sw", "kiswahili", R.drawable.flag_kenya),
        Language("uk", "українській", R.drawable.flag_ukraine),
        Language("el", "Ελληνικά", R.drawable.flag_greece),
        Language("in", "bahasa Indonesia", R.drawable.flag_indonesia),
        Language("pl", "Polski", R.drawable.flag_poland),
        Language("mr", "मराठी", R.drawable.flag_india),
        Language("ta", "தமிழ்", R.drawable.flag_sri_lanka),
        Language("te", "తెలుగు", R.drawable.flag_india),
        Language("th", "แบบไทย", R.drawable.flag_thailand),
        )

    /**
     * With language "en", tapping "fr" sets the locale to fr, saves my_lang = "fr" and sets
     * language to "fr". Tapping "fr" again then reaches the toast branch.
     */
    private fun listItemClicked(languages: Language) {
        if (languages.languages != language) {
            Locale.setDefault(Locale(languages.languages))
            // The configuration is copied so that only the locale changes and the resources'
            // current configuration is not edited in place.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(Locale(languages.languages))
            context?.resources?.updateConfiguration(
                configuration,
                context?.resources!!.displayMetrics
            )

            // apply() writes asynchronously and reports no failure.
            val sp = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putString("my_lang", languages.languages)
            editor.apply()
            // Updated last so that the next tap on the same code is caught by the comparison
            // above.
            language = languages.languages


        } else {
            Toast.makeText(context, "Please enter another language", Toast.LENGTH_LONG).show()

        }
    }

}
