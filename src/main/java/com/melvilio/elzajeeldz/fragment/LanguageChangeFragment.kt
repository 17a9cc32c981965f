/*
 * Lists selectable app languages in a RecyclerView. A tap on a row sets the default Locale, saves
 * the language code to the "settings" preferences and passes it to setLanguage. It then relaunches
 * MainActivity and finishes the current activity so the interface is rebuilt under the new
 * language.
 */
package com.melvilio.elzajeeldz.fragment

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvilio.elzajeeldz.MainActivity
import com.melvilio.elzajeeldz.R
import com.melvilio.elzajeeldz.databinding.FragmentLanguageChangeBinding
import com.melvilio.elzajeeldz.model.Language
import com.melvilio.elzajeeldz.recyclerview.LanguageItem
import com.melvilio.elzajeeldz.setLanguage
import java.util.Locale

class LanguageChangeFragment : Fragment() {
    private lateinit var binding: FragmentLanguageChangeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentLanguageChangeBinding.inflate(layoutInflater)

        // The list is built once per view creation and handed to the adapter, which owns it from
        // then on.
        val list: MutableList<Language> = generateDummyList()
        // The adapter calls this lambda with the tapped row's Language, so all selection handling
        // lives in listItemClicked.
        binding.languageRecyclerView.adapter = LanguageItem(list) {
            listItemClicked(it)
        }
        binding.languageRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Fixed size is declared because the list never changes while shown, which lets
        // RecyclerView skip relayout on item updates.
        binding.languageRecyclerView.setHasFixedSize(true)

        return binding.root

    }

    /**
     * Each entry holds a language code, the language's own display name and a flag drawable. The
     * order here is the order shown on screen. Some flags are shared; for example, flag_india is
     * used for hi, pa, mr and te.
     */
    private fun generateDummyList(): MutableList<Language> {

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
        list.add(Language("uk", "українській", R.drawable.flag_ukraine))
        list.add(Language("el", "Ελληνικά", R.drawable.flag_greece))
        list.add(Language("in", "bahasa Indonesia", R.drawable.flag_indonesia))
        list.add(Language("pl", "Polski", R.drawable.flag_poland))
        list.add(Language("mr", "मराठी", R.drawable.flag_india))
        list.add(Language("ta", "தமிழ்", R.drawable.flag_sri_lanka))
        list.add(Language("te", "తెలుగు", R.drawable.flag_india))
        list.add(Language("th", "แบบไทย", R.drawable.flag_thailand))

        return list
    }

    /**
     * Order matters: the code is applied and stored before the activity restarts, so the new
     * MainActivity starts after the choice is saved.
     */
    private fun listItemClicked(languages: Language) {
        // Builds a Locale from the bare code, for example "fr", with no country part.
        Locale.setDefault(Locale(languages.languages))
        val configuration = Configuration()
        getContext()?.resources?.updateConfiguration(
            configuration,
            getContext()?.resources!!.displayMetrics
        )

        // The code is stored under "my_lang" in the private "settings" file so it persists past
        // this screen. apply() writes asynchronously and does not block the click.
        val pref = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString("my_lang", languages.languages)
        editor.apply()
        setLanguage(languages.languages)

        // Starting MainActivity and finishing this one replaces the current screen instead of
        // stacking a second copy over it.
        startActivity(Intent(activity, MainActivity::class.java))
        activity?.finish()
    }
}
