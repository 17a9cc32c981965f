/*
 * The language step of sign-up lists the app's supported languages, each with a label and a flag.
 * Tapping an entry switches the locale for the process and for this context's resources. It also
 * stores the chosen code in shared preferences and in the global language value. Then it moves on
 * to the country phone-code step.
 */
package com.melvilio.elzajeeldz.sign_up

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentSignUpLanguageBinding
import com.melvilio.elzajeeldz.language
import com.melvilio.elzajeeldz.model.Language
import com.melvilio.elzajeeldz.recyclerview.LanguageItem
import java.util.Locale

class SignUpLanguageFragment : Fragment() {

    private lateinit var binding: FragmentSignUpLanguageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent; the root is returned directly as the fragment's view.
        binding = FragmentSignUpLanguageBinding.inflate(layoutInflater)

        val dummyList = generateDummyList()
        binding.languageSignUpRecyclerView.adapter =
            LanguageItem(dummyList) { selectedItem: Language -> listItemClicked(selectedItem) }
        binding.languageSignUpRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list is built once and never changes size, so fixed size holds.
        binding.languageSignUpRecyclerView.setHasFixedSize(true)


        return binding.root
    }

    /**
     * Returns 28 entries in on-screen order. Some flags are shared: hi and pa both use the India
     * flag, and jv and in both use the Indonesia flag.
     */
    private fun generateDummyList(): List<Language> {
        val list = ArrayList<Language>()
        list += Language(
            "en",
            "english",
            R.drawable.english_flag
        )
        list += Language(
            "ar",
            "عربي",
            R.drawable.arab_flag
        )
        list += Language(
            "es",
            "española",
            R.drawable.flag_spain
        )
        list += Language(
            "fr",
            "français",
            R.drawable.flag_france
        )
        list += Language(
            "pt",
            "Português",
            R.drawable.flag_portugal
        )
        list += Language(
            "zh",
            "中国人",
            R.drawable.flag_china
        )
        list += Language(
            "ru",
            "Русский",
            R.drawable.flag_russian_federation
        )
        list += Language(
            "fa",
            "فارسی",
            R.drawable.flag_iran
        )
        list += Language(
            "hi",
            "भारतीय",
            R.drawable.flag_india
        )
        list += Language(
            "de",
            "Deutsch",
            R.drawable.flag_germany
        )
        list += Language(
            "ps",
            "پښتو",
            R.drawable.flag_afghanistan
        )
        list += Language(
            "tr",
            "Türkçe",
            R.drawable.flag_turkey
        )
        list += Language(
            "bn",
            "বাংলা",
            R.drawable.flag_bangladesh
        )
        list += Language(
            "ur",
            "اردو",
            R.drawable.flag_pakistan
        )
        list += Language(
            "jv",
            "basa jawa",
            R.drawable.flag_indonesia
        )
        list += Language(
            "ja",
            "日本",
            R.drawable.flag_japan
        )
        list += Language(
            "pa",
            "ਪੰਜਾਬੀ",
            R.drawable.flag_india
        )
        list += Language(
            "it",
            "Italiano",
            R.drawable.flag_italy
        )
        list += Language(
            "vi",
            "Tiếng Việt",
            R.drawable.flag_vietnam
        )
        list += Language(
            "ms",
            "Melayu",
            R.drawable.flag_malaysia
        )
        // From here on, the codes am, sq, ko, sw, uk, el, in and pl have no branch in
        // SignUpJobFragment's job-name lookup.
        list += Language(
            "am",
            "አማርኛ",
            R.drawable.flag_ethiopia
        )
        list += Language(
            "sq",
            "shqiptare",
            R.drawable.flag_albania
        )
        list += Language(
            "ko",
            "한국인",
            R.drawable.flag_south_korea
        )
        list += Language(
            "sw",
            "kiswahili",
            R.drawable.flag_kenya
        )
        list += Language(
            "uk",
            "український",
            R.drawable.flag_ukraine
        )
        list += Language(
            "el",
            "Ελληνικά",
            R.drawable.flag_greece
        )
        list += Language(
            "in",
            "bahasa Indonesia",
            R.drawable.flag_indonesia
        )
        list += Language(
            "pl",
            "Polski",
            R.drawable.flag_poland
        )
        return list
    }

    /**
     * The chosen code is read from the entry's languages field.
     */
    private fun listItemClicked(settings: Language) {
        val lang = settings.languages
        val locale = Locale(lang)
        // Locale.setDefault changes the process-wide default locale used by locale-sensitive
        // formatting.
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        // updateConfiguration applies the locale to this context's resources, so strings loaded
        // afterwards come out in the new language.
        getContext()?.getResources()?.updateConfiguration(
            config,
            getContext()?.getResources()!!.getDisplayMetrics()
        )
        //save data to shared preference
        val editor = requireActivity().getSharedPreferences("Settings", Context.MODE_PRIVATE).edit()
        editor.putString("My_Lang", lang)
        // apply() writes the value to disk in the background; the in-memory preferences are
        // updated at once.
        editor.apply()
        // Set before navigating, so the screens that follow, such as the job list, read the new
        // code.
        language = lang
        // When the view is null the safe call skips navigation entirely.
        view?.findNavController()
            ?.navigate(R.id.action_signUpLanguageFragment_to_signUpCountryPhoneCodeFragment)
    }
}
